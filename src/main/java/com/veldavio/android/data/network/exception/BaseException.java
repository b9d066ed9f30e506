/*
 * Unchecked base for network errors. getType reports UNKNOWN here and subclasses override it, so
 * handlers can branch on the type.
 */
package com.veldavio.android.data.network.exception;

public class BaseException extends RuntimeException {

    public enum Type {
        UNAUTHORIZED,
        NO_INTERNET,
        UNKNOWN
    }

    public Type getType() {
        return Type.UNKNOWN;
    }

    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }


}
