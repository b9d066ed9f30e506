/*
 * Operations the main screen exposes to its presenters. InterstitialPresenter calls notifyAdUpdate
 * after each fetch and showDailyAd with the ad it has just cleared; showProfile accepts null.
 */
package com.veldavio.android.presentation.view.activity.main

import android.content.Context
import com.veldavio.android.data.network.response.ProfileModel
import com.mopub.nativeads.NativeAd

interface MainView {
    fun showProfile(profile: ProfileModel?)
    fun showDailyAd(ad: NativeAd)
    fun notifyAdUpdate()
    fun getContext(): Context
}
