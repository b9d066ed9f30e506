/*
 * Runs on a main-thread coroutine scope. Injection and session counting happen synchronously, and
 * the subscription check, when due, is given at most 1500 ms before MainActivity opens.
 */
package com.veldavio.android.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.domain.subscription.GetSubscriptionsUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.CoreApplication
import com.veldavio.android.presentation.session.SessionTracker
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Launcher: counts the session, refreshes the stored subscription when a check is due, then opens
 * the main screen.
 */
class SplashActivity : AppCompatActivity() {

    @Inject lateinit var preferences: Preferences
    @Inject lateinit var sessionTracker: SessionTracker
    @Inject lateinit var getSubscriptionsUseCase: GetSubscriptionsUseCase
    @Inject lateinit var analytics: Analytics

    private val uiScope = CoroutineScope(Dispatchers.Main + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the session and analytics calls, since these lateinit fields throw if
        // read before injection.
        CoreApplication.get(this).appComponent().inject(this)
        sessionTracker.increaseSessionCounter()
        if (sessionTracker.isFirstSession) {
            analytics.sendAnalyticsEvent("launch", "launch", "first_launch", "")
        }
        uiScope.launch {
            // Billing that does not answer in time leaves the stored subscription as it was.
            if (preferences.isTimeToCheckSubscription
                    && withTimeoutOrNull(SUBSCRIPTION_CHECK_TIMEOUT) { getSubscriptionsUseCase.execute() } != null) {
                // A timeout and a null result are treated alike: both leave the stored check time
                // unchanged.
                preferences.setTimeCheckSubscription(this@SplashActivity)
            }
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        }
    }

    override fun onDestroy() {
        // Cancelling stops a pending check if the activity is destroyed first, and MainActivity is
        // then not started from here.
        uiScope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * In milliseconds, the unit that withTimeoutOrNull takes for a Long.
         */
        private const val SUBSCRIPTION_CHECK_TIMEOUT = 1500L
    }
}
