/*
 * Contract returning a time text and the source it came from.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.StoredTimeType

interface GetStoredTimeUseCase {
    suspend fun execute(): Pair<String?, StoredTimeType>
}
