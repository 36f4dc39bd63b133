package com.bralenor.android.sdk.common;

/**
 * Holds the ConnectionUtil the app set (App.onCreate), so screens and tests share one.
 */
public final class ConnectionUtilProvider {

    private static final ConnectionUtilProvider INSTANCE = new ConnectionUtilProvider();

    private ConnectionUtil connectionUtil;

    private ConnectionUtilProvider() {
    }

    public static ConnectionUtilProvider getInstance() {
        return INSTANCE;
    }

    public ConnectionUtil getConnectionUtil() {
        return connectionUtil;
    }

    public void setConnectionUtil(ConnectionUtil connectionUtil) {
        this.connectionUtil = connectionUtil;
    }
}
