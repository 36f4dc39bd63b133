/*
 * Lifecycle states of a group order; each @SerializedName equals its constant's name, so the wire
 * strings match the names.
 */
package com.bralenor.dinnerbell.model;

import com.google.gson.annotations.SerializedName;

public enum OrderStatus {

	@SerializedName("NEW")
	NEW,
	@SerializedName("RANG_BELL")
	RANG_BELL,
	@SerializedName("STAGE_FIVE")
	STAGE_FIVE,
	@SerializedName("CLOSED")
	CLOSED
}
