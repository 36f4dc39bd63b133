// Stand-in for com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android.integrations;

public final class ApplicationInfoBuilder {
    private String applicationId;
    private String applicationName;
    private String applicationVersion;
    private String applicationVersionName;

    public ApplicationInfoBuilder applicationId(String applicationId) {
        // Stored unchecked here; the LaunchDarkly builder validates each of these values'
        // characters and length.
        this.applicationId = applicationId;
        return this;
    }

    public ApplicationInfoBuilder applicationName(String applicationName) {
        this.applicationName = applicationName;
        return this;
    }

    public ApplicationInfoBuilder applicationVersion(String applicationVersion) {
        this.applicationVersion = applicationVersion;
        return this;
    }

    public ApplicationInfoBuilder applicationVersionName(String applicationVersionName) {
        this.applicationVersionName = applicationVersionName;
        return this;
    }
}
