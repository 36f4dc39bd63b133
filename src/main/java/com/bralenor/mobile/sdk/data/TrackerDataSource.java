package com.bralenor.mobile.sdk.data;

import com.bralenor.ecommerce.order.models.tracker.TrackerResult;

/**
 * Root URL comes from SDKInitialization.setTrackerDataSource.
 */
public abstract class TrackerDataSource extends HttpDataSource {

  public TrackerDataSource(String rootURL) {
    super(rootURL);
  }

  /**
   * Both identifiers are needed to select a single order.
   */
  public abstract TrackerResult getOrderStatusByOrderKey(String legacyId, String orderKey);

  /**
   * Returns all orders placed using this phone number.
   *
   * @param phoneNumber Phone number
   * @return Orders placed using this phone number.
   */
  public abstract TrackerResult getOrderStatusByPhone(String phoneNumber);
}
