package com.bralenor.domcommons.common

import timber.log.Timber

/**
 * Logs a debug message under the given tag.
 *
 * @param tag The log tag to identify the source of the message
 * @param message The debug message content to be logged
 */
fun Timber.Forest.debug(tag: String, message: String) {
    tag(tag)
    d(message)
}
