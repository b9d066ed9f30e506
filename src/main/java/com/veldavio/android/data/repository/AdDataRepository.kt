/*
 * Hands banner and native ad requests straight to the ad REST store from suspend functions and
 * returns its result unchanged, so a null ad from the store reaches the caller as null.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.data.network.request.BannerAdRequest
import com.veldavio.android.data.network.request.NativeAdRequest
import com.veldavio.android.data.repository.datasource.ad.AdRestStore
import com.veldavio.android.domain.repository.AdRepository
import com.mopub.mobileads.MoPubView
import com.mopub.nativeads.NativeAd
import javax.inject.Inject

class AdDataRepository @Inject constructor(
  private val adRestStore: AdRestStore
): AdRepository {

  override suspend fun getBannerAd(adRequest: BannerAdRequest): MoPubView? {
    return adRestStore.getBannerAd(adRequest)
  }

  override suspend fun getNativeAd(adRequest: NativeAdRequest): NativeAd? {
    return adRestStore.getNativeAd(adRequest)
  }
}
