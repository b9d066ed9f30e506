// Stand-in for the MoPub SDK's MoPubAdRenderer: makes an ad's view from its view binder's layout.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);
}
