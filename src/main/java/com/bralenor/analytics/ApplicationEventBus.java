package com.bralenor.analytics;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * A thin wrapper around a single Otto Bus instance, which this class creates and owns. Events are
 * posted from background threads too (sign-in loaders, view-model scopes), so any thread may post.
 */
class ApplicationEventBus {

    private Bus bus = new Bus(ThreadEnforcer.ANY);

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
