/*
 * Wraps the Play Billing client in suspend functions. Each call starts a new billing connection
 * and resumes the coroutine from inside the setup callback. getSubscriptions reads owned
 * subscription purchases and stores an order id and expiration time in Preferences before
 * returning them. getSubscriptionsDetails queries details for the same three subscription SKUs.
 * The coroutine resumes only when the responses are OK and the returned list is not null.
 */
package com.veldavio.android.data.repository

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.repository.SubscriptionRepository
import com.veldavio.android.presentation.view.activity.SubscriptionsActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

@Singleton
class SubscriptionDataRepository @Inject constructor(private val context: Context, val preferences: Preferences) : SubscriptionRepository {

    /**
     * Purchase updates reported to this listener are only printed. Nothing is stored or passed on
     * from here.
     */
    val billingClient = BillingClient.newBuilder(context)
            .setListener({ responseCode, purchases ->
                println("sometag ------------------ onPurchasesUpdated$responseCode")
            })
            .build()

    override suspend fun getSubscriptions(): List<Purchase>? = suspendCancellableCoroutine { continuation ->
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(responseCode: Int) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    result.purchasesList?.let {
                        var orderId = ""
                        var expirationDate = -1L
                        // Each matching purchase overwrites both values, so the last matching
                        // purchase in list order wins. If nothing matches, the initial -1
                        // expiration is stored.
                        it.forEach { purchase ->
                            when (purchase.sku) {
                                "1_month_aug2018" -> {
                                    orderId = purchase.orderId
                                    // The duration is added to purchaseTime, which is in epoch
                                    // milliseconds, so subscriptionDuration has to be in
                                    // milliseconds as well.
                                    expirationDate = purchase.purchaseTime + SubscriptionsActivity.Type.MONTH_50.subscriptionDuration

                                }
                                "6_months_aug2018" -> {
                                    orderId = purchase.orderId
                                    expirationDate = purchase.purchaseTime + SubscriptionsActivity.Type.MONTH_75.subscriptionDuration
                                }

                                "1_year_aug2018" -> {
                                    orderId = purchase.orderId
                                    expirationDate = purchase.purchaseTime + SubscriptionsActivity.Type.MONTH_100.subscriptionDuration
                                }
                            }
                        }
                        preferences.setSubscriptionExpirationDate(expirationDate)
                        preferences.setOrderId(orderId)

                        // isActive is false once the continuation has resumed or been cancelled,
                        // so a repeated setup callback cannot resume it twice, which would throw.
                        if (continuation.isActive) {
                            continuation.resume(it)
                        }
                    }
                }
            }

            // A disconnect does not resume the coroutine; it keeps waiting on the setup callback.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override suspend fun getSubscriptionsDetails(): List<SkuDetails>? {
        // These ids have to match the SKU cases handled in getSubscriptions.
        val skuList = ArrayList<String>()
        skuList.add("1_month_aug2018")
        skuList.add("6_months_aug2018")
        skuList.add("1_year_aug2018")
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(responseCode: Int) {
                    if (responseCode == BillingClient.BillingResponse.OK) {
                        // The details arrive in this asynchronous callback, which is the only
                        // place the continuation is resumed for this query.
                        billingClient.querySkuDetailsAsync(params.build(), object : SkuDetailsResponseListener {
                            override fun onSkuDetailsResponse(responseCode: Int, skuDetailsList: List<SkuDetails>?) {
                                if (responseCode == BillingClient.BillingResponse.OK) {
                                    skuDetailsList?.let {
                                        if (continuation.isActive) {
                                            continuation.resume(it)
                                        }
                                    }
                                }
                            }
                        })
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }
}
