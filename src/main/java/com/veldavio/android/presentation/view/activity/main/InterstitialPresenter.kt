/*
 * Fetches one native ad for the main screen and holds it until the screen shows it.
 * loadMopubNative first checks whether an ad is wanted. It then configures the request with three
 * layout binders that all map onto the same ad layout and launches the fetch on the main thread.
 * When the fetch completes, the ad is stored and the view is told there is an update. show hands
 * the stored ad to the view once and clears it, so the next load can fetch another. As a
 * singleton, its stored ad and scope outlive any one attached view.
 */
package com.veldavio.android.presentation.view.activity.main

import android.app.Activity
import com.veldavio.android.R
import com.veldavio.android.data.network.request.NativeAdRequest
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.ad.GetNativeAdUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.mopub.nativeads.FacebookAdRenderer.FacebookViewBinder
import com.mopub.nativeads.GooglePlayServicesViewBinder
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.ViewBinder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Loads the daily native ad and hands it to the main screen on the next show call.
 */
@Singleton
class InterstitialPresenter @Inject constructor(
    private val preferences: Preferences,
    private val getNativeAdUseCase: GetNativeAdUseCase,
    private val analytics: Analytics
) : BasePresenter<MainView>() {

    /**
     * Fetches launched here keep running while no view is attached; the ad is still stored, and
     * the null-safe view call skips the notification.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * A non-null value means an ad is waiting to be shown, and it blocks further loads until show
     * clears it.
     */
    private var dailyAd: NativeAd? = null

    override fun onResume() {}
    override fun onPause() {}

    // Loads only without a subscription, once the time set when the last daily ad was shown has
    // passed.
    fun loadMopubNative() {
        // Any one of three conditions skips the load: a subscription expiration date other than
        // -1, an ad already waiting, or a current time before the stored dailyInterstitialToShow.
        // For example, with no subscription (-1) and dailyInterstitialToShow one second in the
        // future, nothing is fetched until that second has passed.
        if (preferences.subscriptionExpirationDate != -1L || dailyAd != null
                || System.currentTimeMillis() < preferences.dailyInterstitialToShow) return
        // Each binder names the same title, text and call-to-action views in item_daily_ad, so
        // whichever binder the served ad uses fills the same layout. They differ only in the media
        // and privacy views each one needs.
        val viewBinder = ViewBinder.Builder(R.layout.item_daily_ad)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .mainImageId(R.id.iv_main)
                .callToActionId(R.id.tv_call_to_action)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .build()
        val googleViewBinder = GooglePlayServicesViewBinder.Builder(R.layout.item_daily_ad)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .callToActionId(R.id.tv_call_to_action)
                .mediaLayoutId(R.id.video_ad_media_layout)
                .build()
        val facebookViewBinder = FacebookViewBinder.Builder(R.layout.item_daily_ad)
                .titleId(R.id.tv_title)
                .textId(R.id.tv_description)
                .callToActionId(R.id.tv_call_to_action)
                .adChoicesRelativeLayoutId(R.id.native_ad_choices_icon_container)
                .mediaViewId(R.id.mediaView)
                .build()
        getNativeAdUseCase.nativeAdRequest = NativeAdRequest(viewBinder, googleViewBinder,
                facebookViewBinder, "YOUR_DAILY_AD_UNIT_ID", "daily", "")
        // If the fetch yields null, dailyAd stays null and the next call may load again; the view
        // is notified either way.
        uiScope.launch {
            dailyAd = getNativeAdUseCase.execute()
            view?.notifyAdUpdate()
        }
    }

    fun show(activity: Activity) {
        // With nothing to show the call returns quietly, and a finishing activity leaves the ad
        // stored for a later call.
        val ad = dailyAd ?: return
        if (activity.isFinishing) return
        // The ad is cleared before the view gets it, so the same ad is never shown twice and
        // loadMopubNative is no longer blocked.
        dailyAd = null
        analytics.sendAnalyticsEvent("ads", "ads", "daily_ad_show", "")
        view?.showDailyAd(ad)
    }
}
