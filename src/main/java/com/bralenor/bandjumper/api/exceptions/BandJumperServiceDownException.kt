/*
 * Defines a second exception type, also carrying no message or cause.
 */
package com.bralenor.bandjumper.api.exceptions

class BandJumperServiceDownException : Exception()
