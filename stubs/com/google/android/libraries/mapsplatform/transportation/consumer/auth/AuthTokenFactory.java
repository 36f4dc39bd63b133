// Stand-in for the Maps transportation consumer SDK's auth types (transportation-consumer is not served): the app
// supplies the tokens the SDK sends to the trip service. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

/** Supplies an access token for a request of the consumer SDK. */
public interface AuthTokenFactory {
    String getToken(AuthTokenContext context);
}
