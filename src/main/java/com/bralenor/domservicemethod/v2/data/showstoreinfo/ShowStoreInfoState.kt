/*
 * The store info screen is Loading or Initial, both without data, or Success, which holds the
 * StoreUiModel for the store.
 */
package com.bralenor.domservicemethod.v2.data.showstoreinfo

import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel

sealed class ShowStoreInfoState {
    data object Loading: ShowStoreInfoState()
    data object Initial: ShowStoreInfoState()
    data class Success(val storeUiModel: StoreUiModel): ShowStoreInfoState()
}
