// Stand-in for com.raygun:raygun4android (not served): RUM timing reports go nowhere.
package com.raygun.raygun4android.rum;

import com.raygun.raygun4android.RaygunRUMEventType;

public final class RUM {
    public static final RUM instance = new RUM();

    public void sendRUMTimingEvent(RaygunRUMEventType eventType, String name, long milliseconds) {
    }
}
