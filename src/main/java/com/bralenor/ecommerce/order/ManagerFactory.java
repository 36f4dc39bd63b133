/*
 * Declares how the SDK obtains manager objects, with one getter for each of the eleven manager
 * types, each taking the Session the returned manager works against. Whether a call builds a new
 * manager or reuses one is left to each implementation. DominosSDK holds the active factory, which
 * is SessionManagerFactory by default, and any later lookup through it uses whichever factory was
 * set last.
 */
package com.bralenor.ecommerce.order;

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
import com.bralenor.ecommerce.order.manager.impl.Session;

/**
 * <p>
 * Factory producing an instance of every supported manager, each bound
 * to the given session.
 * </p>
 */
public interface ManagerFactory {
    /**
     * Only this method names its parameter session rather than currentSession, which does not
     * matter to implementers because Java parameter names are not part of a method's signature.
     */
    CartManager getCartManager(Session session);

    CustomerManager getCustomerManager(Session currentSession);

    GiftCardManager getGiftCardManager(Session currentSession);

    LoyaltyManager getLoyaltyManager(Session currentSession);

    MenuManager getMenuManager(Session currentSession);

    OrderManager getOrderManager(Session currentSession);

    StoreManager getStoreManager(Session currentSession);

    StoreLocatorManager getStoreLocatorManager(Session currentSession);

    StorePresentationManager getStorePresentationManager(Session currentSession);

    TrackerManager getTrackerManager(Session currentSession);

    /**
     * The annotation only suppresses unused-member warnings, so every implementation must still
     * provide this method.
     */
    @SuppressWarnings("unused")
    UpsellManager getUpsellManager(Session currentSession);
}
