/*
 * Only a TokenRefreshed auth state makes the view model reload its header data and then its home
 * cards. All other states are ignored.
 */
package com.bralenor.domhomepage.presentation.viewModel

import com.bralenor.domcommons.domain.state.AuthState

class ListenAuthStateCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(state: AuthState) {
        if (state is AuthState.TokenRefreshed) {
            viewModel.fetchHomeHeaderData()
            viewModel.getHomeCards()
        }
    }
}
