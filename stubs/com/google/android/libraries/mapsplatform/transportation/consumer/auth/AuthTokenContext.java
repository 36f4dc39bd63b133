// Stand-in for the Maps transportation consumer SDK's auth types (transportation-consumer is not served): the
// context a token is asked for. The first commit's AuthTokenContextImpl is its implementation. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

import javax.annotation.Nullable;

/** What a token is requested for: the trip it must grant access to, if any. */
public abstract class AuthTokenContext {
    @Nullable
    public abstract String getTripId();
}
