/*
 * Check-in body that names a group member and carries an attendance status under the keys
 * groupMemberName and attendanceStatus. The status travels as its MemberAttendance wire string, so
 * DECLINE is sent as "Decline".
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberCheckInDTO implements Serializable {

	@SerializedName("groupMemberName")
	private String groupMemberName;

	@SerializedName("attendanceStatus")
	private MemberAttendance attendanceStatus;

    /*
	 *
     * GETTERS
	 *
     */

	public MemberAttendance getAttendanceStatus() {
		return attendanceStatus;
	}

	public String getGroupMemberName() {
		return groupMemberName;
	}

    /*
	 *
     * SETTERS
	 *
     */

	public void setAttendanceStatus(MemberAttendance attendanceStatus) {
		this.attendanceStatus = attendanceStatus;
	}

	public void setGroupMemberName(String groupMemberName) {
		this.groupMemberName = groupMemberName;
	}

}
