/*
 * Member payload with an advertisement id, a name and a push token, and with setters only. With no
 * getters, these private fields can be read only by reflection, as a serializer does.
 */
package com.bralenor.dinnerbell.model;

import java.io.Serializable;

public class DinnerBellMemberDTO implements Serializable {

	private String advertisementId;

	private String name;

	private String pushToken;

    /*
     * SETTERS
     */

	public void setAdvertisementId(String advertisementId) {
		this.advertisementId = advertisementId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPushToken(String pushToken) {
		this.pushToken = pushToken;
	}

}
