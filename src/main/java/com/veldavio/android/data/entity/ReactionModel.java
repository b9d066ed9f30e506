/*
 * Represents one reaction kind with a key, a label and a count, plus a local selected-or-default
 * status. It travels between components as a Parcelable.
 */
package com.veldavio.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReactionModel implements Parcelable {
    public enum Status {
        SELECTED,
        DEFAULT
    }

    @SerializedName("key") private String mKey;
    @SerializedName("value") private int mValue;
    @SerializedName("label") private String mLabel;
    /**
     * Starts as DEFAULT. Only setStatus or a Parcel read changes it, and a Parcel read can set it
     * to null.
     */
    private Status mStatus = Status.DEFAULT;

    public ReactionModel() {
    }

    public String getKey() {
        return mKey;
    }

    public String getLabel() {
        return mLabel;
    }

    public Status getStatus() {
        return mStatus;
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Adds one to the count that Post.calculateTotalVotesCount sums.
     */
    public void incrementReactionCount() {
        mValue++;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }

    public void setValue(int value) {
        mValue = value;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mKey);
        dest.writeInt(this.mValue);
        dest.writeString(this.mLabel);
        // Status is written as its ordinal, or -1 for null, so reordering the Status constants
        // changes how parcelled values read back.
        dest.writeInt(this.mStatus == null ? -1 : this.mStatus.ordinal());
    }

    protected ReactionModel(Parcel in) {
        this.mKey = in.readString();
        this.mValue = in.readInt();
        this.mLabel = in.readString();
        // Reads in writeToParcel order. A value of -1 restores null, and any other value indexes
        // Status.values(), so 0 becomes SELECTED.
        int tmpMStatus = in.readInt();
        this.mStatus = tmpMStatus == -1 ? null : Status.values()[tmpMStatus];
    }

    public static final Parcelable.Creator<ReactionModel> CREATOR = new Parcelable.Creator<ReactionModel>() {
        @Override public ReactionModel createFromParcel(Parcel source) {
            return new ReactionModel(source);
        }

        @Override public ReactionModel[] newArray(int size) {
            return new ReactionModel[size];
        }
    };
}
