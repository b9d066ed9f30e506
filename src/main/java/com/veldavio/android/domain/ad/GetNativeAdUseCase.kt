/*
 * Asks AdRepository for one native ad built from nativeAdRequest, possibly null. nativeAdRequest
 * must be set before execute runs, or reading the lateinit field throws.
 */
package com.veldavio.android.domain.ad

import com.veldavio.android.data.network.request.NativeAdRequest
import com.veldavio.android.domain.core.SyncUseCase
import com.veldavio.android.domain.repository.AdRepository
import com.mopub.nativeads.NativeAd
import javax.inject.Inject

class GetNativeAdUseCase @Inject constructor(private val adRepository: AdRepository) : SyncUseCase<NativeAd?>() {

    lateinit var nativeAdRequest: NativeAdRequest

    override suspend fun execute(): NativeAd? {
        return adRepository.getNativeAd(nativeAdRequest)
    }

}
