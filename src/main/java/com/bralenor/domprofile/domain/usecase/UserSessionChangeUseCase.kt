/*
 * Declares a single non-suspending start call that takes no input and returns nothing.
 */
package com.bralenor.domprofile.domain.usecase

interface UserSessionChangeUseCase {
    fun start()
}
