/*
 * Replaces the view model's store info state with the given store info, whatever value it held
 * before.
 */
package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.domain.models.StoreInfo
import kotlinx.coroutines.flow.update

class FetchUserLocationStateCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(storeInfo: StoreInfo) {
        viewModel._storeInfoState.update { storeInfo }
    }
}
