/*
 * A plain mutable holder of the strings that identify one order. Every field starts null, and each
 * setter stores its argument as given, without any checks.
 */
package com.bralenor.android.wear.common;

/**
 * The order a tracker request asks the phone about, sent as JSON.
 */
public class TrackOrderInfo {
    /**
     * May stay null when the caller never sets it.
     */
    private String orderKey;
    private String storeId;
    private String pulseOrderGuid;
    private String phoneNumber;

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPulseOrderGuid() {
        return pulseOrderGuid;
    }

    public void setPulseOrderGuid(String pulseOrderGuid) {
        this.pulseOrderGuid = pulseOrderGuid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
