/*
 * Unchecked network error whose getType reports NO_INTERNET instead of the base UNKNOWN.
 */
package com.veldavio.android.data.network.exception;

public class NoInternetException extends BaseException {

    public NoInternetException(String message) {
        super(message);
    }

    @Override
    public Type getType() {
        return Type.NO_INTERNET;
    }
}
