package com.veldavio.android.presentation.view.adapter.feed.viewholder.ad;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.UnderrecommendedNativeAdElement;
import com.veldavio.android.presentation.view.adapter.feed.BaseFeedAdapterEntity;
import com.mopub.nativeads.NativeAd;

public class UnderrecommendedNativeVH extends RecyclerView.ViewHolder {
    private LinearLayout adContainer;
    private View adView;
    private NativeAd nativeAd;

    public UnderrecommendedNativeVH(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.ll_ad_container);
    }

    /**
     * The entity must wrap a NativeAd, or the cast throws ClassCastException.
     */
    public void bind(BaseFeedAdapterEntity entity) {
        NativeAd nativeAd = (NativeAd) entity.getEntity();
        // Only a bind with a different ad creates and adds the ad view, replacing the last one, so
        // the container never holds more than one view.
        if(this.nativeAd != nativeAd) {
            this.nativeAd = nativeAd;
            adContainer.removeAllViews();
            this.adView = nativeAd.createAdView(itemView.getContext(), null);
            nativeAd.prepare(this.adView);
            nativeAd.renderAdView(this.adView);
            adContainer.addView(this.adView);
        }
    }

    /**
     * Takes the ad from an UnderrecommendedNativeAdElement; other element types fail the cast. It
     * uses the same once-per-ad guard as the entity overload.
     */
    public void bind(AbstractElement abstractElement) {
        UnderrecommendedNativeAdElement nativeAdElement = (UnderrecommendedNativeAdElement) abstractElement;
        NativeAd nativeAd = nativeAdElement.getNativeAd();
        if(this.nativeAd != nativeAd) {
            this.nativeAd = nativeAd;
            adContainer.removeAllViews();
            this.adView = nativeAd.createAdView(itemView.getContext(), null);
            nativeAd.prepare(this.adView);
            nativeAd.renderAdView(this.adView);
            adContainer.addView(this.adView);
        }
    }
}
