/*
 * Deprecated abstract TripModelCallback subtype that adds no members.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

@Deprecated
public abstract class ConsumerTripCallback extends TripModelCallback {}
