// Stand-in for the MoPub SDK's ViewBinder: the layout of a MoPub native ad and the ids of its views.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

public class ViewBinder {
    public final int layoutId;
    public final Map<String, Integer> ids;

    private ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        ids = builder.ids;
    }

    public static class Builder {
        private final int layoutId;
        private final Map<String, Integer> ids = new HashMap<>();

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            ids.put("title", id);
            return this;
        }

        public Builder textId(int id) {
            ids.put("text", id);
            return this;
        }

        public Builder callToActionId(int id) {
            ids.put("callToAction", id);
            return this;
        }

        public Builder iconImageId(int id) {
            ids.put("iconImage", id);
            return this;
        }

        public Builder mainImageId(int id) {
            ids.put("mainImage", id);
            return this;
        }

        public Builder privacyInformationIconImageId(int id) {
            ids.put("privacyInformationIconImage", id);
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }
}
