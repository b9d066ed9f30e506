/*
 * Element of type UNDERRECOMMENDED_MOPUB_NATIVE_AD that wraps a MoPub native ad. It differs from
 * NativeAdElement only in the type it reports.
 */
package com.veldavio.android.data.entity.elements;

import com.mopub.nativeads.NativeAd;

public class UnderrecommendedNativeAdElement extends AbstractElement {

    private NativeAd nativeAd;

    public UnderrecommendedNativeAdElement(NativeAd nativeAd) {
        super(ElementType.UNDERRECOMMENDED_MOPUB_NATIVE_AD);
        this.nativeAd = nativeAd;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
