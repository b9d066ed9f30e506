/*
 * Element of type ADS that marks an ad position among a post's elements. It carries only its type
 * and the public tag constant below.
 */
package com.veldavio.android.data.entity.elements;

import java.util.Observable;

public class AdsElement extends AbstractElement{

    private static final String TAG = AdsElement.class.getSimpleName();


    public static final String PUBLISHER_AD_VIEW_TAG = "PUBLISHER_AD_VIEW_TAG";

    private Observable mObservable;

    public AdsElement(Observable observable) {
        super(ElementType.ADS);
    }
}
