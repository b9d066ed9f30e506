/*
 * Element of type MOPUB_NATIVE_AD that wraps a MoPub native ad so the ad can be placed among a
 * post's elements.
 */
package com.veldavio.android.data.entity.elements;

import com.mopub.nativeads.NativeAd;

public class NativeAdElement extends AbstractElement {

    private NativeAd nativeAd;

    public NativeAdElement(NativeAd nativeAd) {
        super(ElementType.MOPUB_NATIVE_AD);
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
