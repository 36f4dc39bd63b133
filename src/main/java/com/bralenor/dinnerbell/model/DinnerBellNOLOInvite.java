/*
 * Invite parsed from a welcome-stage deep link: a store id and an order key, with an optional
 * pulse order GUID set after construction. The no-argument constructor leaves every field null,
 * and DinnerBellHelper returns that empty invite when the link lacks storeId or orderKey.
 */
package com.bralenor.dinnerbell.model;

import java.io.Serializable;

public class DinnerBellNOLOInvite implements Serializable {

	private String storeId;

	private String orderKey;

	private String pulseOrderGuid;

	public DinnerBellNOLOInvite() {

	}

	public String getOrderKey() {
		return orderKey;
	}

	public String getPulseOrderGuid() {
		return pulseOrderGuid;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	public void setPulseOrderGuid(String pulseOrderGuid) {
		this.pulseOrderGuid = pulseOrderGuid;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public DinnerBellNOLOInvite(String storeId, String orderKey) {
		this.storeId = storeId;
		this.orderKey = orderKey;
	}

}
