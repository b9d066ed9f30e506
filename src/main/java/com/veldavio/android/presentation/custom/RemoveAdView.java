/*
 * Row that records an analytics event and opens SubscriptionsActivity when tapped. Its Analytics
 * field is filled from the application component while the view is being constructed.
 */
package com.veldavio.android.presentation.custom;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.view.activity.SubscriptionsActivity;

import javax.inject.Inject;

/**
 * Row that opens the subscriptions screen, where ads can be switched off.
 */
public class RemoveAdView extends AppCompatTextView {

    @Inject
    Analytics analytics;

    public RemoveAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills analytics before the listener below is set, so a tap always finds it set.
        CoreApplication.get(context).appComponent().inject(this);
        setText(R.string.remove_ad_view);
        setOnClickListener(v -> {
            analytics.sendAnalyticsEvent("subscription", "subscription", "remove_ad_tap", "");
            // Starts the activity from the view's own context without FLAG_ACTIVITY_NEW_TASK, so
            // that context must be able to start activities this way.
            getContext().startActivity(new Intent(getContext(), SubscriptionsActivity.class));
        });
    }
}
