/*
 * Settings row that logs an analytics event and starts the invite flow when tapped. The Analytics
 * field is injected from the application component inside the constructor.
 */
package com.veldavio.android.presentation.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.additional.InviteFriendsHelper;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.CoreApplication;

import javax.inject.Inject;

/**
 * Row that starts the app invite flow when tapped.
 */
public class InviteFriendView extends AppCompatTextView {

    @Inject
    Analytics analytics;

    public InviteFriendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs before the click listener can fire, so analytics is set by the time a tap
        // uses it.
        CoreApplication.get(context).appComponent().inject(this);
        setText(R.string.invite_friend_view);
        setOnClickListener(v -> {
            analytics.sendAnalyticsEvent("settings", "settings", "settings_invite_tap", "");
            // The cast needs the view's context to be an Activity; any other context throws
            // ClassCastException on tap.
            new InviteFriendsHelper().inviteFriends((Activity) getContext());
        });
    }
}
