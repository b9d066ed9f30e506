/*
 * Loads one MoPub banner or native ad per call and turns the SDK's listener callbacks into a
 * suspending result. Each method builds the SDK object and attaches a listener that resumes the
 * coroutine on load and cancels it on failure. It sets local extras carrying the request's public
 * URL, and only then starts the load. Callers get the loaded view or ad, or a
 * CancellationException when the SDK reports a failure. The banner path destroys its view when the
 * wait is cancelled, and the native path reports impressions to analytics.
 */
package com.veldavio.android.data.repository.datasource.ad

import android.content.Context
import android.view.View

import com.veldavio.android.R
import com.veldavio.android.data.network.request.BannerAdRequest
import com.veldavio.android.data.network.request.NativeAdRequest
import com.veldavio.android.domain.repository.AdRepository
import com.veldavio.android.presentation.anlytics.Analytics
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.FacebookAdRenderer
import com.mopub.nativeads.GooglePlayServicesAdRenderer
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.MoPubStaticNativeAdRenderer
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode

import javax.inject.Inject

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdRestStore @Inject constructor(val analytics : Analytics, private val context: Context) : AdRepository {
    /**
     * Suspends until the banner loads; a failure cancels the wait, and a cancelled wait destroys the
     * banner view.
     */
    override suspend fun getBannerAd(adRequest: BannerAdRequest): MoPubView = suspendCancellableCoroutine { continuation ->
        val moPubView = MoPubView(context)
                .apply {
                    // Without autorefresh the view loads once, which matches the single resume
                    // this call can deliver.
                    setAutorefreshEnabled(false)
                    setAdUnitId(adRequest.id)
                    setBannerAdListener(object : MoPubView.BannerAdListener {
                        override fun onBannerClicked(banner: MoPubView) = Unit
                        override fun onBannerCollapsed(banner: MoPubView) = Unit
                        override fun onBannerExpanded(banner: MoPubView) = Unit
                        override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
                            // Cancelling instead of resuming makes the awaiting caller throw
                            // CancellationException and triggers the destroy handler below.
                            continuation.cancel()
                        }
                        override fun onBannerLoaded(banner: MoPubView) {
                            // Skips the resume once the wait is cancelled or already resumed, so a
                            // late or repeated load callback is dropped.
                            if (continuation.isActive) {
                                continuation.resume(banner)
                            }
                        }
                    })
                    localExtras = hashMapOf<String, Any?>("contentUrl" to adRequest.publicUrl)
                    loadAd()
                }
        // If the wait was cancelled before this handler is registered, the coroutine library runs
        // it at once, so the view is still destroyed.
        continuation.invokeOnCancellation { moPubView.destroy() }
    }

    /**
     * Suspends until a native ad loads; a failed request cancels the wait.
     */
    override suspend fun getNativeAd(adRequest: NativeAdRequest): NativeAd = suspendCancellableCoroutine { continuation ->
        val moPubNative = MoPubNative(context, adRequest.id, object : MoPubNative.MoPubNativeNetworkListener {
            override fun onNativeFail(errorCode: NativeErrorCode) {
                continuation.cancel()
            }
            override fun onNativeLoad(nativeAd: NativeAd) {
                if (continuation.isActive) {
                    continuation.resume(nativeAd)
                    // The event listener is attached only to an ad that was actually handed to the
                    // caller, so dropped ads send no impression events.
                    nativeAd.setMoPubNativeEventListener(object : NativeAd.MoPubNativeEventListener {
                        override fun onClick(view: View?) {}
                        override fun onImpression(view: View?) {
                            analytics.sendAnalyticsEvent("", "ads", "Ad_impression", "")
                        }
                    })
                }
            }
        })
        // Passes the view id of the ad-choices icon container along with the content URL.
        moPubNative.setLocalExtras(
                hashMapOf<String, Any?>(
                        "ad_choices_container" to R.id.native_ad_choices_icon_container,
                        "contentUrl" to adRequest.publicUrl
                ))
        // All three renderers are registered before makeRequest, so a loaded ad can be paired with
        // one of the caller's view binders.
        moPubNative.registerAdRenderer(GooglePlayServicesAdRenderer(adRequest.googleViewBinder))
        moPubNative.registerAdRenderer(FacebookAdRenderer(adRequest.facebookViewBinder))
        moPubNative.registerAdRenderer(MoPubStaticNativeAdRenderer(adRequest.viewBinder))
        moPubNative.makeRequest()
    }
}
