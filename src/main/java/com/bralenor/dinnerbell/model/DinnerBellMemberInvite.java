package com.bralenor.dinnerbell.model;

import java.io.Serializable;

/**
 * An invite to join a group order, read from an invite link: the group's id and name and its
 * owner's name.
 */
public class DinnerBellMemberInvite implements Serializable {

	private final String groupId;

	private final String groupName;

	private final String ownerName;

	public DinnerBellMemberInvite(String groupId, String groupName, String ownerName) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.ownerName = ownerName;
	}

	//Getters//
	public String getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getOwnerName() {
		return ownerName;
	}
}
