/*
 * Launches an invitation screen from an activity or a fragment and handles its result. Both
 * inviteFriends overloads build the same intent from string resources and a fixed deep link and
 * start it under REQUEST_INVITE. The host must forward its result callback to onActivityResult,
 * which acts only on that request code.
 */
package com.veldavio.android.presentation.additional;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.veldavio.android.R;
import com.google.android.gms.appinvite.AppInviteInvitation;

import timber.log.Timber;

public class InviteFriendsHelper {

    /**
     * Shared by both launch paths and the result check, so it must stay distinct from other
     * request codes that the host uses.
     */
    private final static int REQUEST_INVITE = 1;

    public void inviteFriends(Activity activity) {
        Intent intent = new AppInviteInvitation.IntentBuilder(activity.getString(R.string.dynamic_link_invite))
                .setMessage(activity.getString(R.string.dynamic_link_message))
                .setDeepLink(Uri.parse("https://invite.example/link"))
                .setCallToActionText(activity.getString(R.string.dynamic_link_call_to_action))
                .build();
        activity.startActivityForResult(intent, REQUEST_INVITE);
    }

    public void inviteFriends(Fragment fragment) {
        Intent intent = new AppInviteInvitation.IntentBuilder(fragment.getString(R.string.dynamic_link_invite))
                .setMessage(fragment.getString(R.string.dynamic_link_message))
                .setDeepLink(Uri.parse("https://invite.example/link"))
                .setCallToActionText(fragment.getString(R.string.dynamic_link_call_to_action))
                .build();
        // Starting the intent from the fragment routes the result to the fragment's own
        // onActivityResult, not the activity's.
        fragment.startActivityForResult(intent, REQUEST_INVITE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult %s %s", resultCode, data);
        if (requestCode == REQUEST_INVITE) {
            // A cancelled or failed invite falls through without reading any IDs.
            if (resultCode == Activity.RESULT_OK) {
                // Get the invitation IDs of all sent messages
                AppInviteInvitation.getInvitationIds(resultCode, data);
            }
        }
    }
}
