/*
 * States of a member's attendance; Gson reads and writes them as the capitalized strings in each
 * @SerializedName, for example "Joined".
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

public enum MemberAttendance {

	@SerializedName("Joined")
	JOINED,
	@SerializedName("Attending")
	ATTENDING,
	@SerializedName("Pending")
	PENDING,
	@SerializedName("Late")
	LATE,
	@SerializedName("Decline")
	DECLINE


}
