// Stand-in for com.launchdarkly.sdk.android.LDStatusListener (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android;

/** Told when the client's connection mode changes and when the SDK fails internally. */
public interface LDStatusListener {
    void onConnectionModeChanged(ConnectionInformation connectionInformation);

    void onInternalFailure(LDFailure ldFailure);
}
