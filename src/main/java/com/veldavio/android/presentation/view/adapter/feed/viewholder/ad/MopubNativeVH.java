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
    private NativeAd nativeAd;

    public MopubNativeVH(View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.ll_ad_container);
    }

    /**
     * The entity must wrap a MopubNative NativeAd, or the cast throws ClassCastException.
     */
    public void bind(BaseFeedAdapterEntity entity) {
        NativeAd nativeAd = (NativeAd) entity.getEntity();
        // The ad view is built, prepared, rendered and added once per ad. A different ad replaces
        // the view of the last one, which stops views from piling up in the container.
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
     * Same once-per-ad build as the other bind, but the NativeAd comes from a NativeAdElement; any
     * other element type fails the cast.
     */
    public void bind(AbstractElement abstractElement) {
        NativeAdElement nativeAdElement = (NativeAdElement) abstractElement;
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
