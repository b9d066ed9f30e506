/*
 * Gson model of a YouTube oEmbed reply, with SerializedName mapping the keys author_name and
 * thumbnail_url; fields missing from the reply stay null.
 */
package com.veldavio.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * YouTube video as the oEmbed endpoint describes it.
 */
public class YouTubeVideo {
    String title;
    @SerializedName("author_name") String authorName;
    @SerializedName("thumbnail_url") String thumbnailUrl;

    public String getTitle() { return title; }

    public String getAuthorName() { return authorName; }

    public String getThumbnailUrl() { return thumbnailUrl; }
}
