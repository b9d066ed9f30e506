/*
 * Element of type BANNER that wraps an already created MoPub banner view so the view can sit in a
 * post's element list.
 */
package com.veldavio.android.data.entity.elements;

import com.mopub.mobileads.MoPubView;

public class BannerElement extends AbstractElement {

    private MoPubView banner;

    public BannerElement(MoPubView banner) {
        super(ElementType.BANNER);
        this.banner = banner;
    }

    public MoPubView getBanner() {
        return banner;
    }
}
