// Stand-in for com.raygun:raygun4android (not served): the event types the app reports.
package com.raygun.raygun4android;

public enum RaygunRUMEventType {
    NETWORK_CALL
}
