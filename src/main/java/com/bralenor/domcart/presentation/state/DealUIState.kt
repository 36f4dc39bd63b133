/*
 * Holds the cart's deal and promo-code input state: the entered code, its validations, the
 * add-deal request result and loading, and flags for conflict and removal dialogs. Being a data
 * class, it is changed through copy(), which re-runs the validation behind canSubmit.
 */
package com.bralenor.domcart.presentation.state

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isError
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.validations.Validation
import java.io.Serializable

@ExcludeFromJacocoGeneratedReport
data class DealUIState(
    val promoCode: String = "",
    val dealCodeToRemove: String = "",
    val isRewardToRemove: Boolean? = false,
    var validations: List<Validation> = listOf(),
    val errorInfo: GenericInputErrorInfo? = null,
    val addDealRequestState: PresentationRequestState<Any?>? = null,
    val addDealErrorMessage: String? = null,
    val addDealLoading: Boolean = false,
    val isConflict: Boolean = false,
    val showDealConflictDialog: Boolean = false,
    val showRemoveProductDialog: Boolean = false,
    val productModel: ProductModel? = null,
    val shouldShowPromoCode: Boolean = false,
    val isBundle: Boolean = false,
    val pendingQuantityUpdate: Int = 0,
) : Serializable {

    /**
     * Computed once at construction from promoCode and validations; assigning validations later
     * leaves it unchanged.
     */
    val canSubmit: Boolean = validatePromoCode() == null

    /**
     * Both must hold: isFalse on isConflict and isError on addDealRequestState; with isConflict
     * true this is false whatever the request state.
     */
    fun shouldShowDealsConflict(): Boolean = isConflict.isFalse() && addDealRequestState.isError()

    /**
     * Runs firstError over validations against the current promoCode; a null result is what
     * canSubmit treats as submittable.
     */
    fun validatePromoCode(): GenericInputErrorInfo? {
        return this.validations.firstError(this.promoCode)
    }
}
