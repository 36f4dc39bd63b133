/*
 * Defines a plain exception type with no message, cause or extra fields.
 */
package com.bralenor.bandjumper.api.exceptions

class BandJumperDefaultException : Exception()
