/*
 * Contract that supplies the device fingerprint as a plain string.
 */
package com.bralenor.domcheckout.domain.checkout

interface GetDeviceFingerPrintUseCase {
    operator fun invoke(): String
}
