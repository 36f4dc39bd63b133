/*
 * Holds the password re-login form state, with validations and errors kept per validation type,
 * and derives whether login may proceed.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.presentation.state.utils.ReLoginValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.validations.Validation
import java.io.Serializable

data class ReLoginFormState(
    val password: String = "",
    var validations: Map<ReLoginValidationType, List<Validation>> = emptyMap(),
    val errorInfo: Map<ReLoginValidationType, GenericInputErrorInfo?> = emptyMap()
) : Serializable {
    /**
     * Fixed at construction, so reassigning validations afterwards leaves it unchanged; an empty
     * map blocks login.
     */
    val canLogin: Boolean = if (validations.isEmpty()) {
        false
    } else {
        // Login is blocked only by an error whose enabled flag is true; a null error counts as
        // passing.
        ReLoginValidationType.entries.none { validatePassword(type = it)?.enabled ?: false }
    }

    fun validatePassword(type: ReLoginValidationType): GenericInputErrorInfo? =
        when (type) {
            // Yields null when no PASSWORD validations are registered.
            ReLoginValidationType.PASSWORD -> validations[type]?.firstError(field = password)
        }
}
