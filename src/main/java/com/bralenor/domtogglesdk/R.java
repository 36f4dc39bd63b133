package com.bralenor.domtogglesdk;

public final class R {
  private R() {
  }
}
