package com.bralenor.android.sdk.app;

import com.squareup.otto.Bus;

/**
 * The app's one event bus (Otto): screens post their navigation events on it and register to hear them.
 */
public final class ApplicationEventBus {

    private static final ApplicationEventBus INSTANCE = new ApplicationEventBus();

    private final Bus bus = new Bus();

    private ApplicationEventBus() {
    }

    public static ApplicationEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.post(event);
    }

    public void register(Object object) {
        bus.register(object);
    }

    public void unregister(Object object) {
        bus.unregister(object);
    }
}
