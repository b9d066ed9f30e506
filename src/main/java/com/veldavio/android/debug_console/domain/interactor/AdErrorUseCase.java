/*
 * Creates an AdErrorRepository in its constructor; unSubscribe and logAdError have empty bodies
 * and return at once without touching storage.
 */
package com.veldavio.android.debug_console.domain.interactor;

import android.content.Context;

import com.veldavio.android.debug_console.data.entity.model.AdError;
import com.veldavio.android.debug_console.data.repository.AdErrorRepository;

public class AdErrorUseCase
{
    private static final String TAG = AdErrorUseCase.class.getSimpleName();

    private AdErrorRepository repository;

    public AdErrorUseCase()
    {
        repository = new AdErrorRepository();
    }

    public void unSubscribe()
    {
    }

    public void logAdError(Context context, AdError adError)
    {
    }
}
