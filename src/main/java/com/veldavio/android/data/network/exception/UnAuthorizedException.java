/*
 * Unchecked error whose getType reports UNAUTHORIZED, constructible with or without a message.
 */
package com.veldavio.android.data.network.exception;

public class UnAuthorizedException extends BaseException {

    public UnAuthorizedException() {
        super();
    }

    public UnAuthorizedException(String message) {
        super(message);
    }

    @Override
    public Type getType(){
        return Type.UNAUTHORIZED;
    }

}
