/*
 * Declares suspending Billing Library queries for purchases and SKU details, each returning a
 * nullable list.
 */
package com.veldavio.android.domain.repository

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

interface SubscriptionRepository {
    suspend fun getSubscriptions(): List<Purchase>?
    suspend fun getSubscriptionsDetails(): List<SkuDetails>?
}
