/*
 * Holds a tracking invite: store id, order key, pulse order GUID and a phone tracking number. With
 * no explicit constructor, every field starts null and is filled only through the setters, and no
 * @SerializedName annotation fixes any JSON names.
 */
package com.bralenor.dinnerbell.model;

import java.io.Serializable;

public class DinnerBellTrackerInvite implements Serializable {

	private String storeId;

	private String orderKey;

	private String pulseOrderGuid;

	private String phoneTrackNumber;

	//Getters//
	public String getOrderKey() {
		return orderKey;
	}

	public String getPhoneTrackNumber() {
		return phoneTrackNumber;
	}

	public String getPulseOrderGuid() {
		return pulseOrderGuid;
	}

	public String getStoreId() {
		return storeId;
	}

	// Setters//
	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	public void setPhoneTrackNumber(String phoneTrackNumber) {
		this.phoneTrackNumber = phoneTrackNumber;
	}

	public void setPulseOrderGuid(String pulseOrderGuid) {
		this.pulseOrderGuid = pulseOrderGuid;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

}
