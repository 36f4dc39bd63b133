package com.bralenor.domstoragesdk;

public final class R {
  private R() {
  }
}
