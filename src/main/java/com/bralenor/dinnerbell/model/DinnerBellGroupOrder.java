/*
 * Group order record: ids for the order, customer and customer group, the group name, the order
 * key, pulse order GUID and store number, a lifecycle status, attendance per member and raw string
 * timestamps. Gson fills the fields by their @SerializedName keys, and status and attendanceStatus
 * go through the OrderStatus and MemberAttendance enums. DinnerBellHelper keeps one instance as
 * its auto-track order. The nested OrderAttendance type records one member's name, advertisement
 * id, attendance status, owner flag and timestamps.
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DinnerBellGroupOrder implements Serializable {

	@SerializedName("id")
	private String id;

	@SerializedName("customerId")
	private String customerId;

	@SerializedName("customerGroupId")
	private String customerGroupId;

	@SerializedName("customerGroupName")
	private String customerGroupName;

	@SerializedName("pulseOrderGuid")
	private String pulseOrderGuid;

	@SerializedName("orderKey")
	private String orderKey;

	@SerializedName("storeNumber")
	private String storeNumber;

	/**
	 * Parsed through OrderStatus; under Gson's enum handling a status string not listed there
	 * leaves this null, and a switch on null throws, so check it first.
	 */
	@SerializedName("status")
	private OrderStatus status;

	/**
	 * Null when the JSON omits orderAttendance; otherwise it holds one entry for each member the
	 * service lists.
	 */
	@SerializedName("orderAttendance")
	private List<OrderAttendance> orderAttendance;

	/**
	 * Kept as the raw string, like createdAt and updatedAt.
	 */
	@SerializedName("orderAcceptedAt")
	private String orderAcceptedAt;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("updatedAt")
	private String updatedAt;

	/**
	 * Not annotated, unlike the other fields, so its JSON key follows Gson's field naming, which
	 * by default is requestingMemberAdvId.
	 */
	private String requestingMemberAdvId;

    /*
	 *
     * GETTERS
	 *
     */

	public String getCreatedAt() {
		return createdAt;
	}

	public String getCustomerGroupId() {
		return customerGroupId;
	}

	public String getCustomerGroupName() {
		return customerGroupName;
	}

	public String getCustomerId() {
		return customerId;
	}

	public String getId() {
		return id;
	}

	public String getOrderAcceptedAt() {
		return orderAcceptedAt;
	}

	public List<OrderAttendance> getOrderAttendance() {
		return orderAttendance;
	}

	public String getOrderKey() {
		return orderKey;
	}

	public String getPulseOrderGuid() {
		return pulseOrderGuid;
	}

	public String getRequestingMemberAdvId() {
		return requestingMemberAdvId;
	}

	public OrderStatus getStatus() {
		return status;
	}

	public String getStoreNumber() {
		return storeNumber;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

    /*
	 *
     * SETTERS
	 *
     */

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setCustomerGroupId(String customerGroupId) {
		this.customerGroupId = customerGroupId;
	}

	public void setCustomerGroupName(String customerGroupName) {
		this.customerGroupName = customerGroupName;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrderAcceptedAt(String orderAcceptedAt) {
		this.orderAcceptedAt = orderAcceptedAt;
	}

	public void setOrderAttendance(List<OrderAttendance> orderAttendance) {
		this.orderAttendance = orderAttendance;
	}

	public void setOrderKey(String orderKey) {
		this.orderKey = orderKey;
	}

	public void setPulseOrderGuid(String pulseOrderGuid) {
		this.pulseOrderGuid = pulseOrderGuid;
	}

	public void setRequestingMemberAdvId(String requestingMemberAdvId) {
		this.requestingMemberAdvId = requestingMemberAdvId;
	}

	public void setStatus(OrderStatus status) {
		this.status = status;
	}

	public void setStoreNumber(String storeNumber) {
		this.storeNumber = storeNumber;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * One member's entry in orderAttendance; owner is primitive, so a missing flag reads as false.
	 */
	public static class OrderAttendance implements Serializable {

		@SerializedName("advertisementId")
		private String advertisementId;

		@SerializedName("groupMemberName")
		private String groupMemberName;

		/**
		 * Behaves like status: a value outside MemberAttendance deserializes to null.
		 */
		@SerializedName("attendanceStatus")
		private MemberAttendance attendanceStatus;

		@SerializedName("createdAt")
		private String createdAt;

		@SerializedName("updatedAt")
		private String updatedAt;

		@SerializedName("owner")
		private boolean owner;

        /*
		 *
         * GETTERS
		 *
         */

		public String getAdvertisementId() {
			return advertisementId;
		}

		public MemberAttendance getAttendanceStatus() {
			return attendanceStatus;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public String getGroupMemberName() {
			return groupMemberName;
		}

		public String getUpdatedAt() {
			return updatedAt;
		}

		public boolean isOwner() {
			return owner;
		}

        /*
		 *
         * SETTERS
		 *
         */

		public void setAdvertisementId(String advertisementId) {
			this.advertisementId = advertisementId;
		}

		public void setAttendanceStatus(MemberAttendance attendanceStatus) {
			this.attendanceStatus = attendanceStatus;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public void setGroupMemberName(String groupMemberName) {
			this.groupMemberName = groupMemberName;
		}

		public void setOwner(boolean owner) {
			this.owner = owner;
		}

		public void setUpdatedAt(String updatedAt) {
			this.updatedAt = updatedAt;
		}

	}

}
