// Stand-in for Twitter Kit's Tweet model: the fields the server stand-in serves.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("id")
    public final long id;
    @SerializedName("id_str")
    public final String idStr;
    @SerializedName("text")
    public final String text;
    @SerializedName("created_at")
    public final String createdAt;
    @SerializedName("user")
    public final User user;

    public Tweet(long id, String idStr, String text, String createdAt, User user) {
        this.id = id;
        this.idStr = idStr;
        this.text = text;
        this.createdAt = createdAt;
        this.user = user;
    }
}
