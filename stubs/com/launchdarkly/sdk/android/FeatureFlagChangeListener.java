// Stand-in for com.launchdarkly.sdk.android.FeatureFlagChangeListener (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android;

public interface FeatureFlagChangeListener {
    void onFeatureFlagChange(String flagKey);
}
