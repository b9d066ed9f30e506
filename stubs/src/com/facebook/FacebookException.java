// Stand-in for the Facebook SDK's FacebookException (Facebook Login is not run here; see login/widget/LoginButton).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
