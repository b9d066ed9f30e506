/*
 * Passes straight through to SubscriptionRepository.getSubscriptionsDetails and returns its
 * nullable SkuDetails list. It extends SyncUseCase and calls the suspending method directly,
 * without asyncAwait.
 */
package com.veldavio.android.domain.subscription

import com.android.billingclient.api.SkuDetails
import com.veldavio.android.domain.core.SyncUseCase
import com.veldavio.android.domain.repository.SubscriptionRepository
import javax.inject.Inject

class GetSubscriptionDetailsUseCase @Inject constructor(
        private val subscriptionRepository: SubscriptionRepository
) : SyncUseCase<List<SkuDetails>?>() {

    override suspend fun execute(): List<SkuDetails>? {
        return subscriptionRepository.getSubscriptionsDetails()
    }
}
