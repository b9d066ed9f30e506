/*
 * Registration reply that Gson reads from JSON using the serialized names status, code, data and
 * errors, and that can pass between Android components as a Parcelable. The parcel carries status,
 * code and the error list, in that order. The Parcel constructor reads them back in that same
 * order, so the two methods must always change together.
 */
package com.veldavio.android.data.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationResponse implements Parcelable {
    public static final Parcelable.Creator<RegistrationResponse> CREATOR = new Parcelable.Creator<RegistrationResponse>() {
        @Override
        public RegistrationResponse createFromParcel(Parcel in) {
            return new RegistrationResponse(in);
        }

        @Override
        public RegistrationResponse[] newArray(int size) {
            return new RegistrationResponse[size];
        }
    };
    @SerializedName("status")
    private int mStatus;
    @SerializedName("code")
    private int mCode;
    /**
     * Untyped, so with Gson it holds whatever the JSON gives, such as a map, list, string, number
     * or boolean.
     */
    @SerializedName("data")
    Object mData;
    @SerializedName("errors")
    List<String> mErrors;

    /**
     * Read order must match writeToParcel exactly; fields not read here keep their defaults.
     */
    protected RegistrationResponse(Parcel in) {
        mStatus = in.readInt();
        mCode = in.readInt();
        mErrors = in.createStringArrayList();
    }

    public int getCode() {
        return mCode;
    }

    public Object getData() {
        return mData;
    }

    public List<String> getErrors() {
        return mErrors;
    }

    public int getStatus() {
        return mStatus;
    }

    @Override
    public String toString() {
        return "RegistrationResponse{" +
                "mStatus=" + mStatus +
                ", mCode=" + mCode +
                ", mData=" + mData +
                ", mErrors=" + mErrors +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mStatus);
        parcel.writeInt(mCode);
        parcel.writeStringList(mErrors);
    }
}
