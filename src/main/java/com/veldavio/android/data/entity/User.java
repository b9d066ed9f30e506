/*
 * Holds the user and cohort ids, the data version, and the current session id and start date, read
 * from JSON keys such as "user_id" and "v". It moves between components as a Parcelable and can
 * also be Java-serialized; the two formats carry different sets of fields.
 */
package com.veldavio.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * POJO for User entity
 */
public class User implements Parcelable, Serializable {

    /**
     * Key strings. COHORT_ID and USER_ID match the JSON names of their fields, while VERSION
     * differs from the "v" key used for version.
     */
    public static final String COHORT_ID = "cohort_id";
    public static final String USER_ID = "user_id";
    public static final String VERSION = "version";

    @SerializedName("user_id") long userId;
    @SerializedName("cohort_id") long cohortId;
    @SerializedName("v") int version; //version of the data
    @SerializedName("session_id") long sessionId;
    @SerializedName("date_start") String sessionStartDate;

    public User() {
    }

    public User(long userId, long cohortId, int version) {
        this.userId = userId;
        this.cohortId = cohortId;
        this.version = version;
    }

    public User(long userId, long cohortId, int version, long sessionId) {
        this.userId = userId;
        this.cohortId = cohortId;
        this.version = version;
        this.sessionId = sessionId;
    }

    public long getCohortId() {
        return cohortId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSessionStartDate() {
        return sessionStartDate;
    }

    public long getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Both ids must be non-zero. userId 12 with cohortId 0 is not valid, and a default-constructed
     * User never is.
     */
    public boolean isValid() {
        return userId != 0 && cohortId != 0;
    }

    public void setCohortId(long cohortId) {
        this.cohortId = cohortId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionStartDate(String sessionStartDate) {
        this.sessionStartDate = sessionStartDate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Shows only the two ids and validity; version and session fields are left out.
     */
    @Override public String toString() {
        return "userId: " + userId + ", cohortId: " + cohortId + ", isValid: " + isValid();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes four numbers in a fixed order that User(Parcel) reads back. sessionStartDate is not
     * included, so it comes back null.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeLong(this.cohortId);
        dest.writeInt(this.version);
        dest.writeLong(this.sessionId);
    }

    /**
     * Reads the four numbers in the same order writeToParcel wrote them.
     */
    protected User(Parcel in) {
        this.userId = in.readLong();
        this.cohortId = in.readLong();
        this.version = in.readInt();
        this.sessionId = in.readLong();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override public User[] newArray(int size) {
            return new User[size];
        }
    };
}
