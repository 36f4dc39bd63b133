/*
 * Entry in a group list: the group id, the group name and an owner flag. Because owner is a
 * primitive boolean, JSON that lacks it gives false rather than null.
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DinnerBellCustomerGroup implements Serializable {

	@SerializedName("groupId")
	private String groupId;

	@SerializedName("groupName")
	private String groupName;

	@SerializedName("owner")
	private boolean owner;

    /*
	 *
     * GETTERS
	 *
     */

	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public boolean isOwner() {
		return owner;
	}

    /*
	 *
     * SETTERS
	 *
     */

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setOwner(boolean owner) {
		this.owner = owner;
	}

}
