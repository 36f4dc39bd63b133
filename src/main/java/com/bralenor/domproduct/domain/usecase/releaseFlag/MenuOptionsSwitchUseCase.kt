/*
 * Single suspending query for whether the menu options switch is on.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface MenuOptionsSwitchUseCase {

    suspend fun isEnabled(): Boolean
}
