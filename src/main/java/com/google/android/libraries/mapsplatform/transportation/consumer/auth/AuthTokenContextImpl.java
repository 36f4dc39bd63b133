/*
 * Immutable value holder for an optional trip id, with equality, hashing and text form based on
 * that id alone.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

import javax.annotation.Nullable;

final class AuthTokenContextImpl extends AuthTokenContext {
  private final @Nullable String tripId;

  // The byte array parameter is not used.
  public AuthTokenContextImpl(@Nullable String tripId, byte[] unused) {
    this.tripId = tripId;
  }

  @Override
  public @Nullable String getTripId() {
    return tripId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthTokenContext) {
      AuthTokenContext that = ((AuthTokenContext) o);
      // This compares against any AuthTokenContext through getTripId(), not only this class, so
      // two contexts that both have no trip id are equal.
      return (this.tripId == null) ? (that.getTripId() == null) : this.tripId.equals(that.getTripId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null trip id contributes 0, which keeps equal contexts with no trip id at the same hash.
    h$ ^= (tripId == null) ? 0 : this.tripId.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "AuthTokenContext{"
        + "tripId=" + tripId
        + "}";
  }
}
