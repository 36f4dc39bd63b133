/*
 * Declares suspend calls to save, read and clear a stored AddressInfo, plus a Flow reporting its
 * current value.
 */
package com.bralenor.domcommons.domain.location

import com.bralenor.domcommons.domain.models.AddressInfo
import kotlinx.coroutines.flow.Flow

public interface AddressInfoUseCase {
    public suspend fun saveAddressInfo(addressInfo: AddressInfo)
    public suspend fun getAddressInfo(): AddressInfo?
    public suspend fun clearAddressInfo()
    public fun getAddressInfoState(): Flow<AddressInfo?>
}
