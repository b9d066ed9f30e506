// Stand-in for the Facebook SDK's LoginButton: Facebook sign-in is not rebuilt here, so a click reports an error
// to the registered callback; a login result reaches it through CallbackManager.onActivityResult.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("Log in with Facebook");
        setOnClickListener(v -> {
            if (callback != null) callback.onError(new FacebookException("Facebook sign-in is not available"));
        });
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        callbackManager.registerCallback(CallbackManager.LOGIN_REQUEST_CODE, callback);
    }
}
