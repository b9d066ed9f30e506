/*
 * Gson model of an Instagram oEmbed reply; SerializedName maps the snake_case JSON keys to fields,
 * and html holds the embed markup text. Fields absent from the reply stay null.
 */
package com.veldavio.android.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Instagram post as the oEmbed endpoint describes it.
 */
public class Instagram {
    String title;
    @SerializedName("author_name") String authorName;
    @SerializedName("author_url") String authorUrl;
    @SerializedName("thumbnail_url") String thumbnailUrl;
    String html;

    public String getTitle() { return title; }

    public String getAuthorName() { return authorName; }

    public String getAuthorUrl() { return authorUrl; }

    public String getThumbnailUrl() { return thumbnailUrl; }

    public String getHtml() { return html; }
}
