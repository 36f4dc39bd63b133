/*
 * Holds one push preference record that Gson maps to and from JSON under the keys status,
 * customerId, advertisementId and pushToken; there is no validation, so any field may be null.
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushPreferenceDTO implements Serializable {
    /**
     * The annotations pin the JSON keys, so renaming these fields leaves the wire format
     * unchanged.
     */
    @SerializedName("status")
    private Status status;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("advertisementId")
    private String advertisementId;
    @SerializedName("pushToken")
    private String pushToken;

    /**
     * Gson writes OPT_IN as "y" and OPT_OUT as "n"; reading any other string leaves status null
     * rather than failing.
     */
    public enum Status {
        @SerializedName("y")
        OPT_IN,
        @SerializedName("n")
        OPT_OUT
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public Status getStatus() {
        return status;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    /**
     * Null is accepted, and Gson by default omits null fields when serializing.
     */
    public void setStatus(Status status) {
        this.status = status;
    }
}
