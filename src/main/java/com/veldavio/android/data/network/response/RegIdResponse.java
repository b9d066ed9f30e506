/*
 * Serializable wrapper for one boolean result; isSuccessful and isResult both return that same
 * flag.
 */
package com.veldavio.android.data.network.response;

import java.io.Serializable;

public class RegIdResponse implements Serializable{

    private boolean result;


    public boolean isSuccessful() {
        return result;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
