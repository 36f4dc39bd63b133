/*
 * Declares eleven factory methods, each taking the Session to work with and returning one manager
 * type: cart, customer, gift card, loyalty, menu, store, order, store locator, tracker, upsell and
 * campus base site locator. DominosSDK in this package holds the active implementation in a static
 * field. That field defaults to SessionManagerFactory and can be replaced through
 * setManagerFactory.
 */
package com.bralenor.mobile.sdk;

import com.bralenor.mobile.sdk.manager.CampusBaseSiteLocatorManager;
import com.bralenor.ecommerce.order.manager.CartManager;
import com.bralenor.ecommerce.order.manager.CustomerManager;
import com.bralenor.ecommerce.order.manager.GiftCardManager;
import com.bralenor.ecommerce.order.manager.LoyaltyManager;
import com.bralenor.ecommerce.order.manager.MenuManager;
import com.bralenor.ecommerce.order.manager.OrderManager;
import com.bralenor.ecommerce.order.manager.StoreLocatorManager;
import com.bralenor.ecommerce.order.manager.StoreManager;
import com.bralenor.ecommerce.order.manager.TrackerManager;
import com.bralenor.ecommerce.order.manager.UpsellManager;
import com.bralenor.ecommerce.order.manager.impl.Session;

/**
 * Represents a factory for SDK manager objects.
 */
public interface ManagerFactory {

  /**
   * The interface sets no rule on whether a call returns a new or shared manager, or on a null
   * session; each implementation decides.
   */
  CartManager getCartManager(Session session);

  CustomerManager getCustomerManager(Session session);

  GiftCardManager getGiftCardManager(Session session);

  LoyaltyManager getLoyaltyManager(Session session);

  MenuManager getMenuManager(Session session);

  StoreManager getStoreManager(Session session);

  OrderManager getOrderManager(Session session);

  StoreLocatorManager getStoreLocatorManager(Session session);

  TrackerManager getTrackerManager(Session session);

  UpsellManager getUpsellManager(Session session);

  CampusBaseSiteLocatorManager getCampusBaseSiteLocatorManager(Session session);

}
