/*
 * Builds each manager on demand by wrapping the given session in a new session-manager instance.
 * Nothing is cached, so two calls return two objects that share only the session. State set
 * through one manager is seen by the others only because they all read and write the same Session,
 * and each manager stays bound to the session it was built with, since SessionManager keeps it in
 * a final field.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.ManagerFactory;
import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.LoyaltyManager;
import com.bralenor.ecommerce.order.manager.MenuManager;
import com.bralenor.ecommerce.order.manager.OrderManager;
import com.bralenor.ecommerce.order.manager.StoreLocatorManager;
import com.bralenor.ecommerce.order.manager.StoreManager;
import com.bralenor.ecommerce.order.manager.StorePresentationManager;
import com.bralenor.ecommerce.order.manager.TrackerManager;
import com.bralenor.ecommerce.order.manager.UpsellManager;

/**
 * The SDK's default manager factory: a new session manager per call, bound to the given session
 * (managers keep no state of their own; the session holds it).
 */
public class SessionManagerFactory implements ManagerFactory {

    @Override
    public CartManager getCartManager(Session session) {
        // The session is stored as given, with no null check, so a null session only fails once a
        // manager method reads it.
        return new CartSessionManager(session);
    }

    @Override
    public CustomerManager getCustomerManager(Session currentSession) {
        return new CustomerSessionManager(currentSession);
    }

    @Override
    public GiftCardManager getGiftCardManager(Session currentSession) {
        return new GiftCardSessionManager(currentSession);
    }

    @Override
    public LoyaltyManager getLoyaltyManager(Session currentSession) {
        // Besides this session, the loyalty manager reads the SDK's global configuration.
        return new LoyaltySessionManager(currentSession);
    }

    @Override
    public MenuManager getMenuManager(Session currentSession) {
        // The menu manager answers null or empty results while this session has no menu loaded.
        return new MenuSessionManager(currentSession);
    }

    @Override
    public OrderManager getOrderManager(Session currentSession) {
        return new OrderSessionManager(currentSession);
    }

    @Override
    public StoreManager getStoreManager(Session currentSession) {
        return new StoreSessionManager(currentSession);
    }

    @Override
    public StoreLocatorManager getStoreLocatorManager(Session currentSession) {
        return new StoreLocatorSessionManager(currentSession);
    }

    @Override
    public StorePresentationManager getStorePresentationManager(Session currentSession) {
        return new StorePresentationSessionManager(currentSession);
    }

    @Override
    public TrackerManager getTrackerManager(Session currentSession) {
        return new TrackerSessionManager(currentSession);
    }

    @Override
    public UpsellManager getUpsellManager(Session currentSession) {
        return new UpsellSessionManager(currentSession);
    }
}
