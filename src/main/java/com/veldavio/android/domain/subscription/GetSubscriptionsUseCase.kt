/*
 * Passes straight through to SubscriptionRepository.getSubscriptions and returns its nullable
 * Purchase list. It extends SyncUseCase and calls the suspending method directly, without
 * asyncAwait.
 */
package com.veldavio.android.domain.subscription

import com.android.billingclient.api.Purchase
import com.veldavio.android.domain.core.SyncUseCase
import com.veldavio.android.domain.repository.SubscriptionRepository
import javax.inject.Inject

class GetSubscriptionsUseCase @Inject constructor(
        private val subscriptionRepository: SubscriptionRepository
) : SyncUseCase<List<Purchase>?>() {

    override suspend fun execute(): List<Purchase>? {
        return subscriptionRepository.getSubscriptions()
    }
}
