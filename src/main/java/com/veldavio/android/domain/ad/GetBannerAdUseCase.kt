/*
 * Asks AdRepository for one banner ad built from adRequest, returning null when none is given.
 * adRequest must be assigned before execute runs, or the lateinit read throws.
 */
package com.veldavio.android.domain.ad

import com.veldavio.android.data.network.request.BannerAdRequest
import com.veldavio.android.domain.core.SyncUseCase
import com.veldavio.android.domain.repository.AdRepository
import com.mopub.mobileads.MoPubView
import javax.inject.Inject

class GetBannerAdUseCase @Inject constructor(private val adRepository: AdRepository) : SyncUseCase<MoPubView?>() {
    lateinit var adRequest: BannerAdRequest

    override suspend fun execute(): MoPubView? {
        return adRepository.getBannerAd(adRequest)
    }

}
