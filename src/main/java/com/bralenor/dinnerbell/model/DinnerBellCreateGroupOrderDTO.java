/*
 * Request body for creating a group order; it links a customer group to an order through the order
 * key, pulse order GUID and store number. Gson maps each field to the JSON key in its
 * @SerializedName, so a field can be renamed without touching the wire format, but editing an
 * annotation changes it.
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DinnerBellCreateGroupOrderDTO implements Serializable {

	@SerializedName("customerGroupId")
	private String customerGroupId;

	@SerializedName("orderKey")
	private String orderKey;

	@SerializedName("pulseOrderGuid")
	private String pulseOrderGuid;

	@SerializedName("storeNumber")
	private String storeNumber;

    /*
	 *
     * GETTERS
	 *
     */

	public String getCustomerGroupId() {
		return customerGroupId;
	}

	public String getOrderKey() {
		return orderKey;
	}

	public String getPulseOrderGuid() {
		return pulseOrderGuid;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

    /*
	 *
     * SETTERS
	 *
     */

	public void setCustomerGroupId(String customerGroupId) {
		this.customerGroupId = customerGroupId;
	}

	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	public void setPulseOrderGuid(String pulseOrderGuid) {
		this.pulseOrderGuid = pulseOrderGuid;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

}
