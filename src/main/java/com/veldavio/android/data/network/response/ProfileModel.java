/*
 * Plain mutable holder for a user's profile, where each field has a getter and a setter and no
 * logic runs between them.
 */
package com.veldavio.android.data.network.response;

public class ProfileModel {
    private long   mFbUserId;
    /**
     * Boxed, so it stays null until setKarma runs; callers unboxing getKarma before then get a
     * NullPointerException.
     */
    private Integer mKarma;
    private String mName;
    private String mPictureUrl;
    private int mServerId;
    private String mUserToken;

    public long getFbUserId() {
        return mFbUserId;
    }

    public Integer getKarma() {
        return mKarma;
    }

    public String getName() {
        return mName;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public int getServerId() {
        return mServerId;
    }

    public String getUserToken() {
        return mUserToken;
    }

    public void setFbUserId(long fbUserId) {
        mFbUserId = fbUserId;
    }

    /**
     * Takes a primitive and autoboxes it, so karma can be set but never cleared back to null
     * through this setter.
     */
    public void setKarma(int karma) {
        mKarma = karma;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
    }

    public void setServerId(int serverId) {
        mServerId = serverId;
    }

    public void setUserToken(String userToken) {
        mUserToken = userToken;
    }
}
