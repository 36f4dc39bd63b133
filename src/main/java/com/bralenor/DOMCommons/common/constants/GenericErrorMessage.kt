/*
 * Holds one shared user-facing fallback message for technical failures.
 */
package com.bralenor.domcommons.common.constants

const val GENERIC_ERROR_MESSAGE = "We're sorry, there seems to be a technical problem. Please try again."
