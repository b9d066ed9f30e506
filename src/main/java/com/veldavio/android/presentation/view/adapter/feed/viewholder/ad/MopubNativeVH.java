package com.veldavio.android.presentation.view.adapter.feed.viewholder.ad;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.NativeAdElement;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.mopub.nativeads.NativeAd;

public class MopubNativeVH extends RecyclerView.ViewHolder {
    private LinearLayout adContainer;
    private View adView;

    public MopubNativeVH(View itemView) {
        super(itemView);
        adContainer = (LinearLayout) itemView.findViewById(R.id.ll_ad_container);
    }

    /**
     * The entity must wrap a MopubNative NativeAd, or the cast throws ClassCastException.
     */
    public void bind(BaseFeedAdapterEntity entity) {
        NativeAd nativeAd = (NativeAd) entity.getEntity();
        // The ad view is built, prepared, rendered and added only once per holder. Later binds,
        // even with a different ad, keep the first ad on screen, which stops views from piling up
        // in the container.
        if(this.adView == null) {
            this.adView = nativeAd.createAdView(itemView.getContext(), null);
            nativeAd.prepare(this.adView);
            nativeAd.renderAdView(this.adView);
            adContainer.addView(this.adView);
        }
    }

    /**
     * Same one-time build as the other bind, but the NativeAd comes from a NativeAdElement; any
     * other element type fails the cast.
     */
    public void bind(AbstractElement abstractElement) {
        NativeAdElement nativeAdElement = (NativeAdElement) abstractElement;
        NativeAd nativeAd = nativeAdElement.getNativeAd();

        if(this.adView == null) {
            this.adView = nativeAd.createAdView(itemView.getContext(), null);
            nativeAd.prepare(this.adView);
            nativeAd.renderAdView(this.adView);
            adContainer.addView(this.adView);
        }
    }
}
