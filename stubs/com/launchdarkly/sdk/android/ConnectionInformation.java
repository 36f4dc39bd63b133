// Stand-in for com.launchdarkly.sdk.android.ConnectionInformation (LaunchDarkly Android client SDK v5), not served.
package com.launchdarkly.sdk.android;

/** The client's connection state: its mode and the times (epoch ms) of the last successful and failed connections. */
public class ConnectionInformation {
    /** How the client gets its flags; the stand-in has no flag server, so it is always OFFLINE. */
    public enum ConnectionMode { STREAMING, POLLING, OFFLINE, SET_OFFLINE, SHUTDOWN }

    private final ConnectionMode connectionMode;
    private final Long lastSuccessfulConnection;
    private final Long lastFailedConnection;
    private final LDFailure lastFailure;

    public ConnectionInformation(ConnectionMode connectionMode, Long lastSuccessfulConnection, Long lastFailedConnection, LDFailure lastFailure) {
        this.connectionMode = connectionMode;
        this.lastSuccessfulConnection = lastSuccessfulConnection;
        this.lastFailedConnection = lastFailedConnection;
        this.lastFailure = lastFailure;
    }

    public ConnectionMode getConnectionMode() {
        return connectionMode;
    }

    public Long getLastSuccessfulConnection() {
        return lastSuccessfulConnection;
    }

    public Long getLastFailedConnection() {
        return lastFailedConnection;
    }

    public LDFailure getLastFailure() {
        return lastFailure;
    }
}
