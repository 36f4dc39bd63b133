// Stand-in for com.launchdarkly.sdk.android.LDConfig (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder;

public final class LDConfig {
    final String mobileKey;
    final ApplicationInfoBuilder applicationInfo;

    LDConfig(String mobileKey, ApplicationInfoBuilder applicationInfo) {
        this.mobileKey = mobileKey;
        this.applicationInfo = applicationInfo;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private final AutoEnvAttributes autoEnvAttributes;
        private String mobileKey;
        private ApplicationInfoBuilder applicationInfo;

        public Builder(AutoEnvAttributes autoEnvAttributes) {
            this.autoEnvAttributes = autoEnvAttributes;
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public Builder applicationInfo(ApplicationInfoBuilder applicationInfo) {
            this.applicationInfo = applicationInfo;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, applicationInfo);
        }
    }
}
