package com.bralenor.analytics;

import com.squareup.otto.Bus;

/**
 * A thin wrapper around a single Otto Bus instance, which this class creates and owns.
 */
class ApplicationEventBus {

    private Bus bus = new Bus();

    public ApplicationEventBus() {}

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
