package com.bralenor.domhomepage;

public final class R {
    private R() {
    }
}
