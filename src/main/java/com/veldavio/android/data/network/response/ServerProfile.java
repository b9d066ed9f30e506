/*
 * User profile read from JSON (id, karma, logo, name) that can travel between Android components
 * as a Parcelable. writeToParcel writes id, karma and picture URL, and the Parcel constructor
 * reads the same three in that order, so any change on one side must be matched on the other. The
 * name is not part of the parcel, so a profile rebuilt from a parcel has name null until setName
 * is called.
 */
package com.veldavio.android.data.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServerProfile implements Parcelable {
    public static final Creator<ServerProfile> CREATOR = new Creator<ServerProfile>() {
        @Override
        public ServerProfile createFromParcel(Parcel in) {
            return new ServerProfile(in);
        }

        @Override
        public ServerProfile[] newArray(int size) {
            return new ServerProfile[size];
        }
    };

    @SerializedName("id")
    private int mUserId;
    @SerializedName("karma")
    private int mKarma;
    @SerializedName("logo")
    private String mPictureUrl;
    @SerializedName("name")
    private String name;


    /**
     * Only CREATOR, subclasses and the package can build from a parcel.
     */
    protected ServerProfile(Parcel in) {
        mUserId = in.readInt();
        mKarma = in.readInt();
        mPictureUrl = in.readString();
    }

    public int getKarma() {
        return mKarma;
    }

    public String getName() { return name;}

    public int getUserId() {
        return mUserId;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public void setName(String name) {this.name = name;}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mUserId);
        parcel.writeInt(mKarma);
        parcel.writeString(mPictureUrl);
    }
}
