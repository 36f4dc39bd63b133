package com.bralenor.mobile.sdk;

import com.bralenor.ecommerce.order.manager.impl.SessionManagerFactory;

/**
 *
 * Root entry point for the SDK.
 *
 * The SDK can be configured by setting properties on the {@link SDKConfiguration} object.
 *
 * Once the SDK is configured, use {@link #getManagerFactory()} to obtain a {@link ManagerFactory} used to manage all data access.
 */
public final class DominosSDK {

  /**
   * Static defaults let the SDK work without setup; a setter replaces the instance for every later
   * caller.
   */
  private static SDKConfiguration sConfiguration = new SDKConfiguration();
  private static ManagerFactory sManagerFactory = new SessionManagerFactory();

  private DominosSDK() {
  }

  public static SDKConfiguration getConfiguration() {
    return sConfiguration;
  }

  public static void setConfiguration(SDKConfiguration configuration) {
    sConfiguration = configuration;
  }

  public static ManagerFactory getManagerFactory() {
    return sManagerFactory;
  }

  /**
   * Replacing the factory changes which managers every later getManagerFactory caller gets, for
   * example in tests.
   */
  public static void setManagerFactory(ManagerFactory managerFactory) {
    sManagerFactory = managerFactory;
  }

}
