/*
 * Base reply shape holding the status, code and errors members; subclasses such as
 * CommentServerResponse add constants on top. errors is typed as Object, so with Gson it holds
 * whatever JSON value arrives, for example a list or a map.
 */
package com.veldavio.android.data.network.response;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

    @SerializedName("status")
    private int mStatus;

    @SerializedName("code")
    private int mCode;

    @SerializedName("errors")
    private Object errors;

    public int getCode() {
        return mCode;
    }

    public Object getErrors() {
        return errors;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "CommentServerResponse{" +
                "mStatus=" + mStatus +
                ", mCode=" + mCode +
                ", errors='" + errors + '\'' +
                '}';
    }

}
