/*
 * Decides which single in-feed native dialog, if any, to show, using usage counters, rating
 * states, invite state and 'later' click times stored in Preferences. getNativeDialogEntity is the
 * entry point. It returns null on the Huawei build flag. Otherwise it routes to the after-install
 * path for the first four days of a non-updated install, or to the after-update path whenever an
 * update was recorded. Both paths decode stored rating ints through RateAppStatus and compare day
 * differences from Utils.calculateDiffInDays against zero to show a postponed dialog again. Each
 * call returns a fresh NativeDialogItem with an empty NativeDialogInfo, or null.
 */
package com.veldavio.android.presentation.native_dialogs;

import android.content.Context;

import androidx.annotation.Nullable;

import com.veldavio.android.BuildConfig;
import com.veldavio.android.R;
import com.veldavio.android.data.Utils;
import com.veldavio.android.data.entity.RateAppStatus;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.FeedItemType;

import javax.inject.Inject;

import timber.log.Timber;

/***
 * Class is used to provide BaseFeedAdapterEntity that should be displayed as native dialogs
 * Data is read from {@link Preferences}
 */
public class NativeDialogsProvider {

    /**
     * Source of every counter, flag and timestamp the dialog rules use; this class only reads from
     * it.
     */
    private final Preferences preferences;
    /**
     * Used only to load the update feature list from resources.
     */
    private final Context context;

    @Inject
    public NativeDialogsProvider(Preferences preferences, Context context) {
        this.preferences = preferences;
        this.context = context;
    }

    /**
     * Rotates dialogs over the first four usage days: days 1 and 3 run the rating flow, days 2 and
     * 4 offer the invite, and any other day yields null.
     */
    private BaseFeedAdapterEntity getAfterInstallDialog() {
        int day = preferences.getDayOfUsage();
        long feedbackLaterClickTime = preferences.getFeedbackLaterClickTime();
        long inviteLaterClickTime = preferences.getInviteLaterClickTime();
        // A positive day difference lets a postponed dialog return; zero or less keeps it hidden.
        int diffFromFeedbackLaterTime = Utils.calculateDiffInDays(feedbackLaterClickTime, System.currentTimeMillis());
        int diffFromInviteLaterTime= Utils.calculateDiffInDays(inviteLaterClickTime, System.currentTimeMillis());
        int status = preferences.getRateAppStatus();
        // The stored invite status counts as invited when it is 1 and as postponed when it is 2;
        // any other value counts as neither.
        boolean invitedToFriends = preferences.getInvitedToFriendsStatus() == 1;
        boolean invitedToFriendsLater = preferences.getInvitedToFriendsStatus() == 2;
        RateAppStatus rateAppStatus = new RateAppStatus(status);
        Timber.d("getAfterInstallDialog day = %s status = %s", day, rateAppStatus);
        switch (day) {
            case 1:
            case 3:
                // An untouched rating state shows the first question unless it was postponed and
                // the day difference is not yet positive. Example: on day 3 with later set and a
                // difference of 0, this test fails, and every branch below needs liked or
                // disliked, so the method returns null.
                if (!rateAppStatus.voted && !rateAppStatus.liked && !rateAppStatus.disliked && (!rateAppStatus.later || diffFromFeedbackLaterTime > 0)) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK);
                } else if (!rateAppStatus.voted && rateAppStatus.liked && !rateAppStatus.later) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK_POSITIVE);
                } else if (rateAppStatus.liked && rateAppStatus.later && diffFromFeedbackLaterTime > 0) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK_POSITIVE);
                } else if (rateAppStatus.disliked && !rateAppStatus.voted) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK_NEGATIVE);
                }
                break;
            case 2:
            case 4:
                // Invites only after the user liked the app, never once the status is 1, and after
                // a postponement only when the invite-later difference is positive.
                if (!invitedToFriends && rateAppStatus.liked && (!invitedToFriendsLater || diffFromInviteLaterTime > 0)) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.INVITE_FRIEND);
                }
                break;
            // Days outside 1 to 4, including 0, show nothing; the breaks above also end at the
            // final null.
            default:
                return null;
        }
        return null;
    }

    /**
     * Picks a dialog for an updated install: day 0 shows the update message once, and later days
     * run a rating flow on the separate update rating status, then an invite.
     */
    private BaseFeedAdapterEntity getAfterUpdateDialog() {
        int day = preferences.getDayAfterUpdate();
        // An empty feature array disables the whole update flow through the length check below.
        String[] features = context.getResources().getStringArray(R.array.update_new_features);
        // Reuses the same 'later' click time as the install flow to postpone update feedback.
        int diffFromFeedbackLaterTime = Utils.calculateDiffInDays(preferences.getFeedbackLaterClickTime(), System.currentTimeMillis());
        int diffFromInviteLaterTime = Utils.calculateDiffInDays(preferences.getInviteLaterClickTime(), System.currentTimeMillis());
        int appStatus = preferences.getRateAppStatus();
        int updateStatus = preferences.getRateUpdateStatus();
        boolean invitedToFriends = preferences.getInvitedToFriendsStatus() == 1;
        boolean invitedToFriendsLater = preferences.getInvitedToFriendsStatus() == 2;
        RateAppStatus rateUpdateStatus = new RateAppStatus(updateStatus);
        RateAppStatus rateAppStatus = new RateAppStatus(appStatus);
        // Read for day 0 so that the update message is not repeated once it has been shown.
        boolean afterUpdateMessageShowed = preferences.getAfterUpdateMessageShowed();
        Timber.d("getAfterUpdateDialog day = %s updates= %s updateStatus = %s", day, features, rateUpdateStatus);
        if (features.length == 0) return null;
        switch (day) {
            // Day 0 returns the update message until the flag is set, then breaks to the final
            // null.
            case 0:
                if (afterUpdateMessageShowed) {
                    break;
                } else {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.AFTER_UPDATE_MESSAGE);
                }
            default:
                // Users who already liked and voted at the app level get no update dialogs at all.
                if (rateAppStatus.liked && rateAppStatus.voted && !rateAppStatus.disliked) {
                    return null;
                } else if (!rateUpdateStatus.voted && !rateUpdateStatus.liked && !rateUpdateStatus.disliked && (!rateUpdateStatus.later || diffFromFeedbackLaterTime > 0)) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.UPDATE_FEEDBACK);
                } else if (!rateUpdateStatus.voted && rateUpdateStatus.liked && !rateUpdateStatus.disliked && !rateUpdateStatus.later) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK_POSITIVE);
                } else if (rateUpdateStatus.liked && rateUpdateStatus.later && diffFromFeedbackLaterTime > 0) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK_POSITIVE);
                } else if (rateUpdateStatus.disliked && !rateUpdateStatus.voted) {
                    return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.FEEDBACK_NEGATIVE);
                } else {
                    // Reached only when no rating form applies; the invite also needs a non-zero
                    // recorded like time and a positive day difference since that like.
                    long timeLiked = preferences.getTimeUpdateLiked();
                    int diffFromLikeUpdateInDays = Utils.calculateDiffInDays(timeLiked, System.currentTimeMillis());
                    if (!invitedToFriends && rateUpdateStatus.liked && timeLiked > 0 && diffFromLikeUpdateInDays > 0 && (!invitedToFriendsLater || diffFromInviteLaterTime > 0)) {
                        return new NativeDialogItem(new NativeDialogInfo(), FeedItemType.INVITE_FRIEND);
                    }
                }
                return null;
        }

        return null;
    }

    /***
     * Based on preferences, returns item for adapter
     * Huawei flavor disables native dialogs
     * @return NativeDialogItem or null
     */
    @Nullable
    public BaseFeedAdapterEntity getNativeDialogEntity() {
        // The build flag is checked first, so no preference is read on that build.
        if (BuildConfig.isHuawei) {
            return null;
        }
        int daysOfUsage = preferences.getDayOfUsage();
        boolean wasUpdated = preferences.wasUpdated();
        // Example: day 2 without an update goes to the install flow, day 6 without an update
        // returns null, and any day with wasUpdated true goes to the update flow.
        if (daysOfUsage <= 4 && !wasUpdated) {
            return getAfterInstallDialog();
        } else if (wasUpdated) {
            return getAfterUpdateDialog();
        } else {
            return null;
        }
    }

}
