package com.bralenor.domcart.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCase
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcart.presentation.view.removeitemdialog.RemoveItemDialogCartUIState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.UpsellProduct
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CartViewModel(
    application: Application,
    private val cartInteractor: CartInteractor,
    private val stJudeCartRoundUpUseCase: StJudeCartRoundUpUseCase,
) : AndroidViewModel(application), CoroutineScope {
    
    private val _uiState = MutableStateFlow(CartUIState())
    private val _dealUIState = MutableStateFlow(DealUIState())
    private val DELAY = 500L
    
    fun updateProductMenuQuantity(
        product: UpsellProduct,
        newValue: Int,
        oldValue: Int,
        onFinished: () -> Unit,
    ) {
        // Both request states go to Loading before the coroutine starts, so observers see loading
        // at once, before the interactor call begins.
        _uiState.update {
            it.copy(
                updateProductMenuItemRequestState = PresentationRequestState.Loading(),
                orderSummaryRequestState = PresentationRequestState.Loading(),
            )
        }
        
        launch(coroutineContext) {
            // A null product code or id is sent as an empty string. The promo code is read when
            // the coroutine runs, not when the method is called.
            val result =
                cartInteractor.updateProductMenuQuantity(
                    product.code.orEmpty(),
                    product.productId.orEmpty(),
                    newValue,
                    oldValue,
                    _dealUIState.value.promoCode,
                )
            
            // Only Success and Error are handled. Any other DomainResult leaves the state
            // untouched apart from onFinished.
            if (result is DomainResult.Success) {
                val productName = product.name
                defaultToast(
                    ToastType.INFO,
                    DOMCMSStrings.getValue(DOMCMSEnumKeys.PRODUCTNAME_WAS_ADDED_TO_YOUR_CART.key, productName.orEmpty()),
                )
                
                _uiState.update {
                    val requestState =
                        PresentationRequestState
                            .Success(product)
                    val orderSummaryRequestState =
                        PresentationRequestState
                            .Success(it.cart.orderSummary)
                    it.copy(
                        updateProductMenuItemRequestState = requestState,
                        orderSummaryRequestState =
                            orderSummaryRequestState,
                    )
                }
            }
            
            if (result is DomainResult.Error) {
                defaultToast()
                // Failed update: clear both request states
                _uiState.update {
                    it.copy(
                        updateProductMenuItemRequestState = null,
                        orderSummaryRequestState = null,
                    )
                }
            }
            // Runs after either branch, and also when the result is neither Success nor Error. In
            // that case both request states stay Loading.
            onFinished()
        }.blockCheckoutWhileActive()
    }
    
    fun updateRemoveItemDialog(uiState: RemoveItemDialogCartUIState) {
        _uiState.update {
            it.copy(removeItemDialogCartUIState = uiState)
        }
    }
    
    fun updateStJudeAlwaysRoundUpPreference(alwaysRoundUp: Boolean) {
        launch(coroutineContext) {
            // The in-progress flag is set inside the coroutine, and both branches below reset it
            // to false.
            _uiState.update { it.copy(isStJudeAlwaysRoundUpRequestState = true) }
            
            var updateSuccessful = stJudeCartRoundUpUseCase.updateStJudeCartRoundUpSetting(alwaysRoundUp)
            
            // The new preference is stored only when the use case reports success. On failure the
            // previous isStJudeAlwaysRoundUp value is kept.
            if (updateSuccessful) {
                _uiState.update {
                    it.copy(
                        isStJudeAlwaysRoundUp = alwaysRoundUp,
                        isStJudeAlwaysRoundUpRequestState = false,
                    )
                }
            } else {
                _uiState.update { it.copy(isStJudeAlwaysRoundUpRequestState = false) }
                defaultToast()
            }
        }
    }
    
    /**
     * Suspends for DELAY, which is 500 ms.
     */
    internal suspend fun wait() {
        delay(DELAY)
    }
    
    private companion object {
        val HTML_TAG_REGEX = Regex("<[^>]*>")
    }
}
