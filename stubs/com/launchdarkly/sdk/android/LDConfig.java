// Stand-in for com.launchdarkly.sdk.android.LDConfig (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android;

import com.launchdarkly.sdk.android.integrations.ApplicationInfoBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LDConfig {
    final String mobileKey;
    final ApplicationInfoBuilder applicationInfo;
    final Map<String, String> secondaryMobileKeys;

    LDConfig(String mobileKey, ApplicationInfoBuilder applicationInfo, Map<String, String> secondaryMobileKeys) {
        this.mobileKey = mobileKey;
        this.applicationInfo = applicationInfo;
        this.secondaryMobileKeys = secondaryMobileKeys;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        /**
         * Never read in this stub; in the LaunchDarkly SDK, Enabled adds automatic application and
         * device attributes to contexts.
         */
        private final AutoEnvAttributes autoEnvAttributes;
        private String mobileKey;
        private ApplicationInfoBuilder applicationInfo;
        private Map<String, String> secondaryMobileKeys = Collections.emptyMap();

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

        /** Further environments by name (LDClient.getForMobileKey) and their mobile keys. */
        public Builder secondaryMobileKeys(Map<String, String> secondaryMobileKeys) {
            // Unchecked here; LaunchDarkly throws when a key repeats or is the primary one.
            this.secondaryMobileKeys = new HashMap<>(secondaryMobileKeys);
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, applicationInfo, secondaryMobileKeys);
        }
    }
}
