package com.bralenor.domnetworksdk;

public final class R {
  private R() {
  }
}
