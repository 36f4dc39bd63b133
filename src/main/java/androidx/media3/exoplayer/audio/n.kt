/*
 * Defines an open Exception subclass whose constructors forward a message, a cause, or both to
 * Exception.
 */
package androidx.media3.exoplayer.audio

import app.cash.paykit.core.exceptions.c

open class n : Exception {
    constructor(errorType: c) : super()
    constructor(detailMessage: String?) : super(detailMessage)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
