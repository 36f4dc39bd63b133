/*
 * Customer group as read through Gson: id, name, timestamps kept as raw strings, the member list,
 * the owner and a join URL, each mapped by its @SerializedName key. The owner and the members
 * share the nested Member type, which pairs an advertisement id with a customer id, member id,
 * display name and push token.
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DinnerBellCustomer implements Serializable {

	@SerializedName("id")
	private String id;

	@SerializedName("name")
	private String name;

	/**
	 * The timestamps stay strings; this class does no parsing and no time zone handling.
	 */
	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("updatedAt")
	private String updatedAt;

	/**
	 * Null when the JSON omits members, because Gson leaves absent fields at their defaults.
	 */
	@SerializedName("members")
	private List<Member> members;

	@SerializedName("owner")
	private Member owner;

	@SerializedName("urlToJoinGroup")
	private String urlToJoinGroup;

	private String requestingMemberAdvId;

    /*
	 *
     * GETTERS
	 *
     */

	public String getCreatedAt() {
		return createdAt;
	}

	public String getId() {
		return id;
	}

	public List<Member> getMembers() {
		return members;
	}

	public String getName() {
		return name;
	}

	public Member getOwner() {
		return owner;
	}

	public String getRequestingMemberAdvId() {
		return requestingMemberAdvId;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getUrlToJoinGroup() {
		return urlToJoinGroup;
	}

    /*
	 *
     * SETTERS
	 *
     */

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMembers(List<Member> members) {
		this.members = members;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwner(Member owner) {
		this.owner = owner;
	}

	public void setRequestingMemberAdvId(String requestingMemberAdvId) {
		this.requestingMemberAdvId = requestingMemberAdvId;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUrlToJoinGroup(String urlToJoinGroup) {
		this.urlToJoinGroup = urlToJoinGroup;
	}

	/**
	 * One group member; the owner field and the members list both use this type.
	 */
	public static class Member implements Serializable {

		@SerializedName("advertisementId")
		private String advertisementId;

		@SerializedName("customerId")
		private String customerId;

		@SerializedName("memberId")
		private String memberId;

		@SerializedName("name")
		private String name;

		@SerializedName("pushToken")
		private String pushToken;

        /*
		 *
         * GETTERS
		 *
         */

		public String getAdvertisementId() {
			return advertisementId;
		}

		public String getCustomerId() {
			return customerId;
		}

		public String getMemberId() {
			return memberId;
		}

		public String getName() {
			return name;
		}

		public String getPushToken() {
			return pushToken;
		}

        /*
		 *
         * SETTERS
		 *
         */

		public void setAdvertisementId(String advertisementId) {
			this.advertisementId = advertisementId;
		}

		public void setCustomerId(String customerId) {
			this.customerId = customerId;
		}

		public void setMemberId(String memberId) {
			this.memberId = memberId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPushToken(String pushToken) {
			this.pushToken = pushToken;
		}

	}

}
