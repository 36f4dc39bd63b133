package com.rallelio.merchant.exception;

import androidx.media3.exoplayer.audio.n;

/**
 * Both constructors only forward to the superclass and add no state.
 */
public final class a extends n {

    public a(String message) {
        super(message);
    }

    public a(Throwable cause) {
        super(cause);
    }
}
