/*
 * Declares the application-wide Dagger component, which merges eight modules into one
 * singleton-scoped graph. Its injection targets and its exposed accessor are inherited from
 * BaseAppComponent.
 */
package com.veldavio.android.presentation.di.component

import com.veldavio.android.presentation.di.module.AnalyticsModule
import com.veldavio.android.presentation.di.module.AppDependedDataModule
import com.veldavio.android.presentation.di.module.AppModule
import com.veldavio.android.presentation.di.module.DataModule
import com.veldavio.android.presentation.di.module.DbModule
import com.veldavio.android.presentation.di.module.DomainModule
import com.veldavio.android.presentation.di.module.NetworkModule
import com.veldavio.android.presentation.di.module.RemoteConfigModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, DomainModule::class, DataModule::class, AppDependedDataModule::class, DbModule::class, NetworkModule::class, AnalyticsModule::class, RemoteConfigModule::class])
interface AppComponent : BaseAppComponent
