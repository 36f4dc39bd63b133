/*
 * Contract for listing the legal options available to the user.
 */
package com.bralenor.domsettings.domain.usecase

interface GetAvailableLegalOptionsUseCase {

    fun execute(): List<String>
}
