/*
 * Defines one user-facing apology message for technical failures.
 */
package com.bralenor.domcommons.common

const val GENERIC_ERROR_MESSAGE = "We're sorry, there seems to be a technical problem. Please try again."
