/*
 * Passes calls straight through to PushDao, building a new PushDao from the given Context each
 * time, so this class keeps no state of its own.
 */
package com.veldavio.android.debug_console.data.repository;

import android.content.Context;

import com.veldavio.android.debug_console.data.db.dao.PushDao;
import com.veldavio.android.debug_console.data.entity.model.Push;

import java.util.List;

public class PushRepository
{
    public void savePush(Context context, Push push)
    {
        new PushDao(context).savePush(push);
    }

    public List<Push> getPushesByLastDays(Context context, int daysBack)
    {
        return new PushDao(context).getPushesByLastDays(daysBack);
    }
}
