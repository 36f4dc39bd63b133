/*
 * Offers a direct stored-store check and a Flow of location state.
 */
package com.bralenor.domcommons.domain.location

import kotlinx.coroutines.flow.Flow

public interface UserLocationUseCase {
    public suspend fun userIsLocated(): Boolean
    public fun getUserLocationState(): Flow<UserLocationState>
}
