// Stand-in for MoPub's Facebook mediation adapter FacebookAdRenderer and its FacebookViewBinder.
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class FacebookAdRenderer implements MoPubAdRenderer {
    private final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    public static class FacebookViewBinder {
        public final int layoutId;
        public final Map<String, Integer> ids;

        private FacebookViewBinder(Builder builder) {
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

            public Builder adIconViewId(int id) {
                ids.put("adIconView", id);
                return this;
            }

            public Builder mediaViewId(int id) {
                ids.put("mediaView", id);
                return this;
            }

            public Builder adChoicesRelativeLayoutId(int id) {
                ids.put("adChoicesRelativeLayout", id);
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(this);
            }
        }
    }
}
