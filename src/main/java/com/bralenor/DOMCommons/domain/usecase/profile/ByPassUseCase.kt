/*
 * A suspending session bypass with an optional store-assignment callback that defaults to doing
 * nothing.
 */
package com.bralenor.domcommons.domain.usecase.profile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
interface ByPassUseCase {
    suspend fun byPassSession(onAssignStoreExecute: () -> Unit = {})
}
