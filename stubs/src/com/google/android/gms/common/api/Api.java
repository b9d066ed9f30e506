// Stand-in for Google Play services' Api (play-services-base is left out: see GoogleApiClient): an API that a
// GoogleApiClient is built with.
package com.google.android.gms.common.api;

public final class Api {
}
