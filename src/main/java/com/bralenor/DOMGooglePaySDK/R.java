package com.bralenor.DOMGooglePaySDK;

public final class R {
    private R() {
    }
}
