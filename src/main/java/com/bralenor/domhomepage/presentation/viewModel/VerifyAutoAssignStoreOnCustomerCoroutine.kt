/*
 * Asks the home cards use case to verify the store auto-assigned to the customer. When the use
 * case calls back, the order-online card is fetched through the view model.
 */
package com.bralenor.domhomepage.presentation.viewModel

class VerifyAutoAssignStoreOnCustomerCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke() {
        viewModel.homeCardsUseCase.verifyAutoAssignStoreOnCustomer(
            onAutoAssignAddressChecked = {
                fetchOrderOnline(model = viewModel)
            },
        )
    }

    companion object {
        private fun fetchOrderOnline(model: HomeViewModel) {
            model.fetchOrderOnline()
        }
    }
}
