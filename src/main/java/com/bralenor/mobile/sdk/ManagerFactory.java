package com.bralenor.mobile.sdk;

import com.bralenor.mobile.sdk.manager.CampusBaseSiteLocatorManager;
import com.bralenor.mobile.sdk.manager.CartManager;
import com.bralenor.mobile.sdk.manager.CustomerManager;
import com.bralenor.mobile.sdk.manager.GiftCardManager;
import com.bralenor.mobile.sdk.manager.LoyaltyManager;
import com.bralenor.mobile.sdk.manager.MenuManager;
import com.bralenor.mobile.sdk.manager.OrderManager;
import com.bralenor.mobile.sdk.manager.StoreLocatorManager;
import com.bralenor.mobile.sdk.manager.StoreManager;
import com.bralenor.mobile.sdk.manager.TrackerManager;
import com.bralenor.mobile.sdk.manager.UpsellManager;
import com.bralenor.mobile.sdk.manager.impl.Session;

/**
 * Represents a factory for SDK manager objects.
 */
public interface ManagerFactory {

  CartManager getCartManager(Session session);

  /**
   * RememberCustomerLoadTask gets its customer manager here for the remembered login.
   */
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
