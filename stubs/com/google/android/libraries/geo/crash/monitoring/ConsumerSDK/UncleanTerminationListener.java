// Stand-in for the Maps transportation consumer SDK's crash monitoring (transportation-consumer is not served): the
// listener the first commit's UncleanTerminationDetector tells when the last run ended uncleanly (its marker file
// was left behind). Called members only.
package com.google.android.libraries.geo.crash.monitoring.ConsumerSDK;

/** Told that the previous run ended without pausing (a crash or kill while resumed). */
public interface UncleanTerminationListener {
    void zza();
}
