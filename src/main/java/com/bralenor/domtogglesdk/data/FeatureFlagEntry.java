/*
 * Bundles a flag key with a provider and a one-argument onChange callback; all three are final and
 * set only in the constructor.
 */
package com.bralenor.domtogglesdk.data;

import kotlin.jvm.functions.Function1;

public final class FeatureFlagEntry {
    public final String flagKey;
    public final FeatureFlagProviderLaunchDarkly provider;
    public final Function1 onChange;

    public FeatureFlagEntry(FeatureFlagProviderLaunchDarkly provider, String flagKey, Function1 onChange) {
        this.provider = provider;
        this.flagKey = flagKey;
        this.onChange = onChange;
    }
}
