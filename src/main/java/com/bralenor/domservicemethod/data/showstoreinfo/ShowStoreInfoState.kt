/*
 * Screen states for store info: initial, loading, or success holding the StoreUiModel to display.
 */
package com.bralenor.domservicemethod.data.showstoreinfo

import com.bralenor.domservicemethod.data.models.StoreUiModel

sealed class ShowStoreInfoState {
        data object Initial : ShowStoreInfoState()
        data object Loading : ShowStoreInfoState()
        data class Success(val storeUiModel: StoreUiModel) : ShowStoreInfoState()
}
