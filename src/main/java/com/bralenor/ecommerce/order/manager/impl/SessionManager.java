package com.bralenor.ecommerce.order.manager.impl;

/**
 * Base of the SDK's managers: each works on the session it was made for.
 */
abstract class SessionManager {

    private final Session mSession;

    protected SessionManager(Session session) {
        mSession = session;
    }

    protected Session getSession() {
        return mSession;
    }
}
