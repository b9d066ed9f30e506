// Stand-in for the MoPub SDK's MoPubErrorCode (MoPub ads are not served here; see MoPubView).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
