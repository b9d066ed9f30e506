/*
 * Shows three subscription offers and the user's subscription status, and runs purchases through
 * the Play Billing client. onCreate injects dependencies, draws the status and buttons from the
 * stored expiration date, replaces button prices with fetched SKU details in a main-thread
 * coroutine, and connects the billing client. Tapping a button while unsubscribed launches the
 * billing flow for that Type's sku. The result arrives in onPurchasesUpdated, which adds the
 * Type's duration to the purchase time and saves the resulting expiration date in Preferences. A
 * stored expiration of -1 means no subscription, and the UI code and both billing callbacks all
 * share that value.
 */
package com.veldavio.android.presentation.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.veldavio.android.R
import com.veldavio.android.data.Utils
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.subscription.GetSubscriptionDetailsUseCase
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase
import com.veldavio.android.presentation.core.CoreApplication
import com.veldavio.android.presentation.di.component.AppComponent
import com.veldavio.android.presentation.di.component.DaggerAppComponent
import com.veldavio.android.presentation.di.module.AppModule
import com.veldavio.android.presentation.di.module.RemoteConfigModule
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_subscription.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity

/**
 * Registered with setListener(this) in onCreate, so results of every launched billing flow come
 * back to onPurchasesUpdated.
 */
class SubscriptionsActivity : AppCompatActivity(), PurchasesUpdatedListener {

    @Inject
    lateinit var getSubscriptionDetailsUseCase: GetSubscriptionDetailsUseCase
    @Inject
    lateinit var getSubscriptionsUseCase: GetSubscriptionsUseCase
    @Inject
    lateinit var preferences: Preferences
    private lateinit var mBillingClient: BillingClient
    /**
     * Epoch-millisecond copy of the stored expiration date, or -1 for none; updateUI sets it
     * before setTexts formats it.
     */
    private var mExpiredDate = 0L

    /**
     * Cancelled in onDestroy, which cancels every coroutine started in uiScope; the Main
     * dispatcher lets those coroutines write to views directly.
     */
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Lazy, so getInstance runs on the first logged event rather than during construction.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * The sku strings must match the literals in onCreate and onPurchasesUpdated. daysDuration is
     * only a constructor parameter and is converted to Long before multiplying, because 368 days
     * is 31,795,200,000 ms, beyond the Int range.
     */
    enum class Type(var backgroundResId: Int, var subscriptionDurationResId: Int, var subscriptionPriceResId: Int,
                    var savingValue: Int, var sku: String, daysDuration: Int) {
        /**
         * A savingValue of -1 hides the saving label in setButton; 92 days gives 7,948,800,000 ms.
         */
        MONTH_50(R.drawable.ic_subscription_orange_50, R.string.subscriptions_months_50, R.string.subscription_price_50, -1, "1_month_aug2018", 92),
        MONTH_75(R.drawable.ic_subscription_orange_75, R.string.subscriptions_months_75, R.string.subscription_price_75, 75, "6_months_aug2018", 182),
        MONTH_100(R.drawable.ic_subscription_orange_100, R.string.subscriptions_months_100, R.string.subscription_price_100, 80, "1_year_aug2018", 368);

        // Duration in milliseconds
        var subscriptionDuration: Long = daysDuration.toLong() * 24 * 3600 * 1000
    }

    private fun createAppComponent(): AppComponent = DaggerAppComponent.builder()
            .appModule(AppModule(application as CoreApplication))
            .remoteConfigModule(RemoteConfigModule())
            .build()

    private fun initToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.icon_back)
            setTitle(R.string.subscription_title)
        }
    }
    private fun sendFirebaseUserAction(screenName: String, eventCategory: String, eventAction: String, eventLabel: String, eventValue: Map<String, String>?) {
        val params = Bundle()
        params.putString("ScreenName", screenName)
        params.putString("Category", eventCategory)
        params.putString("Label", eventLabel)
        // Map entries are written after the fixed keys, so an entry named "Label" would replace
        // it; a null map adds nothing.
        eventValue?.let {    event-> for (entry in event) {
            params.putString(entry.key, entry.value)
        }}

        // eventAction becomes the event name, while screen, category and label travel as
        // parameters.
        firebaseAnalytics.logEvent(eventAction, params)
    }

    private fun setButton(subscriptionView: View, type: Type, isSubscribed: Boolean, period: String) {
        subscriptionView.setBackgroundResource(if (!isSubscribed) type.backgroundResId else R.drawable.ic_subscription_gray)
        subscriptionView.findViewById<TextView>(R.id.subscriptionTimeTv).setText(type.subscriptionDurationResId)
        subscriptionView.findViewById<TextView>(R.id.subscriptionTimeTv).setTextAppearance(this, if (!isSubscribed) R.style.ActiveSubscriptionButtonDuration else R.style.DisabledSubscriptionButtonDuration)
        subscriptionView.findViewById<TextView>(R.id.subscriptionPrice).setText(type.subscriptionPriceResId)
        subscriptionView.findViewById<TextView>(R.id.subscriptionPrice).setTextAppearance(this, if (!isSubscribed) R.style.ActiveSubscriptionButtonPrice else R.style.DisabledSubscriptionButtonPrice)
        // INVISIBLE keeps the label's space in the layout, so all three buttons line up even when
        // one hides its saving.
        subscriptionView.findViewById<TextView>(R.id.subscriptionSaving).visibility = if (type.savingValue == -1) View.INVISIBLE else View.VISIBLE
        subscriptionView.findViewById<TextView>(R.id.subscriptionSaving).text = getString(R.string.subscriptions_saving, type.savingValue.toString())
        subscriptionView.findViewById<TextView>(R.id.subscriptionSaving).setTextAppearance(this, if (!isSubscribed) R.style.ActiveSubscriptionSaving else R.style.DisabledSubscriptionSaving)

        // Subscribed buttons get no listener here, so they cannot start another purchase.
        if (!isSubscribed) {
            subscriptionView.setOnClickListener {
                val params = BillingFlowParams.newBuilder()
                        .setSku(type.sku)
                        .setType(BillingClient.SkuType.SUBS)
                        .build()
                // mBillingClient is assigned later in onCreate, after updateUI installs this
                // listener; it is read only on click, by which time it is set.
                mBillingClient.launchBillingFlow(this@SubscriptionsActivity, params)
            }
        }
    }

    /**
     * The year Type goes on subscriptionButton100 and the one-month Type on subscriptionButton50,
     * the same pairing the price update in onCreate uses.
     */
    private fun setButtons(isSubscribed: Boolean) {
        setButton(subscriptionButton100, SubscriptionsActivity.Type.MONTH_100, isSubscribed, "1 month")
        setButton(subscriptionButton75, SubscriptionsActivity.Type.MONTH_75, isSubscribed, "3 month")
        setButton(subscriptionButton50, SubscriptionsActivity.Type.MONTH_50, isSubscribed, "1 year")
    }

    private fun setTexts(isSubscribed: Boolean) {
        subscriptionStatusTitle.setText(if(!isSubscribed) R.string.subscribe else R.string.subscription_thank_you)
        // Relies on updateUI having loaded mExpiredDate first; otherwise Date(0) would be
        // formatted.
        subscriptionStatusBody.text = if(!isSubscribed) getString(R.string.subscription_welcome_text)
                                       else getString(R.string.subscription_valid_until, Utils.getDateHumanReadableExplicitly(Date(mExpiredDate)))
        subscriptionCompleteIcon.visibility = if(!isSubscribed) View.GONE else View.VISIBLE
    }

    /**
     * Preferences are read only here, and updateUI is called only from onCreate, so later
     * preference changes do not redraw the screen.
     */
    private fun updateUI() {
        mExpiredDate = preferences.subscriptionExpirationDate
        setTexts(mExpiredDate != -1L)
        setButtons(mExpiredDate != -1L)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must exist before initToolbar touches the toolbar, and injection must precede
        // updateUI, because preferences is lateinit and would throw if read first.
        setContentView(R.layout.activity_subscription)
        initToolbar()
        createAppComponent().inject(this)
        updateUI()
        sendFirebaseUserAction("subscription", "subscriptions", "subscription_view", "", null)
        // Prices already drawn from string resources stay if the fetch returns null; SKUs not
        // listed below are ignored.
        uiScope.launch {
            val details = getSubscriptionDetailsUseCase.execute()
            details?.forEach {
                when (it.sku) {
                    "1_year_aug2018" -> subscriptionButton100.findViewById<TextView>(R.id.subscriptionPrice).text =  it.price
                    "6_months_aug2018" -> subscriptionButton75.findViewById<TextView>(R.id.subscriptionPrice).text =  it.price
                    "1_month_aug2018" -> subscriptionButton50.findViewById<TextView>(R.id.subscriptionPrice).text =  it.price
                }
            }
        }
        mBillingClient = BillingClient.newBuilder(this).setListener(this).build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(@BillingClient.BillingResponse billingResponseCode: Int) {
                if (billingResponseCode == BillingClient.BillingResponse.OK) {
                    // No active subscriptions: forget the stored expiration date
                    val purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
                    // Only the preference is reset; the screen keeps what updateUI drew until it
                    // runs again.
                    if(purchasesResult.purchasesList.size == 0)
                        preferences.subscriptionExpirationDate = -1
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onDestroy() {
        // Cancelling the job first keeps a late price update from writing to views of a destroyed
        // activity.
        job.cancel()
        mBillingClient.endConnection()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // Home goes through onBackPressed, which simply finishes the activity.
                onBackPressed()
                true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Non-OK codes or a null list leave preferences and buttons untouched.
     */
    override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
        if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
            // Declared outside the loop, so a purchase with an unknown sku reuses the previous
            // purchase's date, or -1 for the first. Example: "6_months_aug2018" bought at time T
            // gives T + 182 × 86,400,000 = T + 15,724,800,000 ms.
            var expirationDate = -1L
            purchases.forEach {
                when (it.sku) {
                    "6_months_aug2018" -> expirationDate =  Type.MONTH_75.subscriptionDuration + it.purchaseTime
                    "1_month_aug2018" -> expirationDate =  Type.MONTH_50.subscriptionDuration + it.purchaseTime
                    "1_year_aug2018" -> expirationDate =  Type.MONTH_100.subscriptionDuration + it.purchaseTime
                }
                // Written once per purchase, so the last purchase in the list decides the stored
                // order id and expiration.
                preferences.orderId = it.orderId
                preferences.subscriptionExpirationDate = expirationDate


                // Clearing listeners and graying backgrounds blocks further purchases immediately;
                // the status texts and text styles are not changed here.
                subscriptionButton50.setOnClickListener(null)
                subscriptionButton75.setOnClickListener(null)
                subscriptionButton100.setOnClickListener(null)

                subscriptionButton50.setBackgroundResource(R.drawable.ic_subscription_gray)
                subscriptionButton75.setBackgroundResource(R.drawable.ic_subscription_gray)
                subscriptionButton100.setBackgroundResource(R.drawable.ic_subscription_gray)
            }
        }
    }
}
