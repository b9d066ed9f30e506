/*
 * Records a received push. logPush stamps a new Push with the current time in two formats and
 * saves it through PushRepository, which reaches the database via PushDao.
 */
package com.veldavio.android.debug_console.domain.interactor;

import android.content.Context;

import com.veldavio.android.debug_console.data.entity.model.Push;
import com.veldavio.android.debug_console.data.repository.PushRepository;
import com.veldavio.android.debug_console.presentation.util.DateFormats;

import java.util.Date;

public class PushLogUseCase
{
    private static final String TAG = "PushLogUseCase";

    private PushRepository repository;

    public PushLogUseCase()
    {
        repository = new PushRepository();
    }

    public void unSubscribe()
    {
    }

    public void logPush(Context context, int postId)
    {
        Push push = new Push(postId);
        // One Date feeds both formats, so the two stored strings describe the same instant.
        Date now = new Date();
        push.setReceivedDate(DateFormats.RECEIVED_DATE_FORMAT.format(now));
        push.setDateWithTimeZone(DateFormats.DATE_WITH_TIME_ZONE.format(now));
        repository.savePush(context, push);
    }
}
