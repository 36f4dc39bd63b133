// Stand-in for com.launchdarkly.sdk.android.LDClient (LaunchDarkly Android client SDK v5), not served.
// No flag server is reachable: flag values live in memory; a variation returns the default value
// unless a value was set with setFlagValue (stand-in only), which also notifies that flag's listeners, or given for
// the run in the system property launchdarkly.flags ("key=true,key=\"text\"": each value as JSON).
package com.launchdarkly.sdk.android;

import android.app.Application;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.LDValueType;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;

public class LDClient {
    /** The clients of the secondary environments (LDConfig.Builder.secondaryMobileKeys), by their name. */
    private static final Map<String, LDClient> secondaryClients = new ConcurrentHashMap<>();

    private final LDConfig config;
    private LDContext context;
    private final Map<String, LDValue> flags = new ConcurrentHashMap<>();
    private final Map<String, Set<FeatureFlagChangeListener>> listeners = new ConcurrentHashMap<>();
    private final Set<LDStatusListener> statusListeners = ConcurrentHashMap.newKeySet();

    private LDClient(LDConfig config, LDContext context) {
        this.config = config;
        this.context = context;
        // the values the flag server would send for this run: system property launchdarkly.flags ("key=json,key=json")
        for (String entry : System.getProperty("launchdarkly.flags", "").split(",")) {
            int eq = entry.indexOf('=');
            if (eq > 0) flags.put(entry.substring(0, eq).trim(), LDValue.parse(entry.substring(eq + 1).trim()));
        }
    }

    public static LDClient init(Application application, LDConfig config, LDContext context, int startWaitSeconds) {
        if (application == null || config == null || context == null) {
            throw new IllegalArgumentException("application, config and context must not be null");
        }
        secondaryClients.clear();
        for (String name : config.secondaryMobileKeys.keySet()) {
            secondaryClients.put(name, new LDClient(config, context));
        }
        return new LDClient(config, context);
    }

    /** The client of the secondary environment with this name; init must have configured it. */
    public static LDClient getForMobileKey(String keyName) {
        LDClient client = secondaryClients.get(keyName);
        if (client == null) {
            throw new IllegalStateException("No secondary environment " + keyName);
        }
        return client;
    }

    /** Switches to the given context; the returned future is already done (no flag server to ask). */
    public Future<Void> identify(LDContext context) {
        this.context = context;
        return CompletableFuture.completedFuture(null);
    }

    /** Registers a status listener (the stand-in's connection never changes mode, so it is not called). */
    public void registerStatusListener(LDStatusListener listener) {
        statusListeners.add(listener);
    }

    public Map<String, LDValue> allFlags() {
        return new HashMap<>(flags);
    }

    public String stringVariation(String flagKey, String defaultValue) {
        LDValue value = flags.get(flagKey);
        return value != null && value.getType() == LDValueType.STRING ? value.stringValue() : defaultValue;
    }

    public int intVariation(String flagKey, int defaultValue) {
        LDValue value = flags.get(flagKey);
        return value != null && value.isNumber() ? value.intValue() : defaultValue;
    }

    public double doubleVariation(String flagKey, double defaultValue) {
        LDValue value = flags.get(flagKey);
        return value != null && value.isNumber() ? value.doubleValue() : defaultValue;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        LDValue value = flags.get(flagKey);
        return value != null && value.getType() == LDValueType.BOOLEAN ? value.booleanValue() : defaultValue;
    }

    public LDValue jsonValueVariation(String flagKey, LDValue defaultValue) {
        LDValue value = flags.get(flagKey);
        return value != null ? value : LDValue.normalize(defaultValue);
    }

    public void registerFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        listeners.computeIfAbsent(flagKey, k -> ConcurrentHashMap.newKeySet()).add(listener);
    }

    public void unregisterFeatureFlagListener(String flagKey, FeatureFlagChangeListener listener) {
        Set<FeatureFlagChangeListener> set = listeners.get(flagKey);
        if (set != null) {
            set.remove(listener);
        }
    }

    /** Stand-in only: sets a flag value as if the flag server had sent it. */
    public void setFlagValue(String flagKey, LDValue value) {
        flags.put(flagKey, LDValue.normalize(value));
        Set<FeatureFlagChangeListener> set = listeners.get(flagKey);
        if (set != null) {
            for (FeatureFlagChangeListener listener : set) {
                listener.onFeatureFlagChange(flagKey);
            }
        }
    }
}
