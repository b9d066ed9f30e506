/*
 * Supplies the application instance as the graph's Context, so Context-dependent providers receive
 * the application.
 */
package com.veldavio.android.presentation.di.module

import android.content.Context
import com.veldavio.android.presentation.core.CoreApplication
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(val app: CoreApplication) {
    @Provides
    @Singleton
    fun provideContext(): Context {
        return app
    }
}
