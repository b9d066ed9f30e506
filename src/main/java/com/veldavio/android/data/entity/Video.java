/*
 * Gson model for a node with a tagName and an attributes object holding height, id, src and width.
 * Gson fills each field by the JSON key in its @SerializedName, and the getters and setters only
 * read and write those fields.
 */
package com.veldavio.android.data.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {
    @SerializedName("attributes")
    @Expose
    private Attributes attributes;
    @SerializedName("tagName")
    @Expose
    private String tagName;

    public Attributes getAttributes() {
        return attributes;
    }

    public String getTagName() {
        return tagName;
    }

    public void setAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Attributes is the nested attributes object of the node. It is an inner class, not a static
     * one.
     */
    public class Attributes {

        /**
         * Height and width are boxed Integer, so they stay null when the JSON omits them rather
         * than turning into 0.
         */
        @SerializedName("height")
        @Expose
        private Integer height;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("src")
        @Expose
        private String src;
        @SerializedName("width")
        @Expose
        private Integer width;

        public Integer getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getSrc() {
            return src;
        }

        public Integer getWidth() {
            return width;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

    }
}
