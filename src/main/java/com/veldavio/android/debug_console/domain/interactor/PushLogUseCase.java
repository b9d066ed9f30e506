package com.veldavio.android.debug_console.domain.interactor;

import android.content.Context;

import com.veldavio.android.debug_console.data.repository.PushRepository;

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
    }
}
