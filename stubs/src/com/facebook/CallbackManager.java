// Stand-in for the Facebook SDK's CallbackManager. No Facebook sign-in runs here: a login result arrives as an
// activity result with LOGIN_REQUEST_CODE whose Intent carries EXTRA_TOKEN and EXTRA_USER_ID (a test can send one);
// RESULT_OK with a token is a success, anything else a cancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import com.facebook.login.LoginResult;

public interface CallbackManager {
    int LOGIN_REQUEST_CODE = 0xface;
    String EXTRA_TOKEN = "com.facebook.token";
    String EXTRA_USER_ID = "com.facebook.user_id";

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    void registerCallback(int requestCode, FacebookCallback<LoginResult> callback);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                private final SparseArray<FacebookCallback<LoginResult>> callbacks = new SparseArray<>();

                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    FacebookCallback<LoginResult> callback = callbacks.get(requestCode);
                    if (callback == null) return false;
                    String token = data == null ? null : data.getStringExtra(EXTRA_TOKEN);
                    if (resultCode == Activity.RESULT_OK && token != null) {
                        AccessToken accessToken = new AccessToken(token, data.getStringExtra(EXTRA_USER_ID));
                        AccessToken.setCurrentAccessToken(accessToken);
                        callback.onSuccess(new LoginResult(accessToken));
                    } else {
                        // Any failed login here gives onCancel, never onError as the SDK can.
                        callback.onCancel();
                    }
                    return true;
                }

                @Override
                public void registerCallback(int requestCode, FacebookCallback<LoginResult> callback) {
                    callbacks.put(requestCode, callback);
                }
            };
        }
    }
}
