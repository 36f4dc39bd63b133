/*
 * Internal Exception subclass whose only state is its message.
 */
package com.bralenor.dompiecraftdsm.extensions

internal class FocusRequesterException(message: String) : Exception(message)
