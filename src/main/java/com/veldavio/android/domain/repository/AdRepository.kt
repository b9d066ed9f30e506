/*
 * Declares suspending lookups that turn a banner or native ad request into a MoPub view or native
 * ad, either of which may be null.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.network.request.BannerAdRequest
import com.veldavio.android.data.network.request.NativeAdRequest
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.NativeAd

interface AdRepository {
    suspend fun getBannerAd(adRequest: BannerAdRequest): MoPubView?
    suspend fun getNativeAd(adRequest: NativeAdRequest): NativeAd?
}
