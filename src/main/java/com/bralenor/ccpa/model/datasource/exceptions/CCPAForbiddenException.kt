/*
 * Signals a forbidden outcome; holding no message, it is told apart only by type.
 */
package com.bralenor.ccpa.model.datasource.exceptions

class CCPAForbiddenException : Exception()
