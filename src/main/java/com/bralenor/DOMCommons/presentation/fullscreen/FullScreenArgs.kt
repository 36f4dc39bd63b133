/*
 * Gathers the arguments for each full-screen destination into one sealed hierarchy, so a `when`
 * over FullScreenArgs can cover every case. Every variant exposes fullScreenData. Variants that
 * declare `override val fullScreenData` supply their own value, and the others keep the base
 * default. Objects carry no state, while data classes add destination-specific flags and
 * identifiers.
 */
package com.bralenor.domcommons.presentation.fullscreen

import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData

/**
 * Because the property is open, a subclass override is what every read returns, even though
 * subclasses call this constructor with its default.
 */
sealed class FullScreenArgs(open val fullScreenData: FullScreenData = FullScreenData()) {

    data object DefaultFlow : FullScreenArgs()
    data class DealDetails(val dealCode: String = "NONE") : FullScreenArgs()

    data object LegalAndClosure : FullScreenArgs()

    data class Profile(
        val redirectToSignUp: Boolean,
        val redirectToTakeOverSignIn: Boolean = false,
        override val fullScreenData: FullScreenData = FullScreenData()
    ) : FullScreenArgs()

    data class Cart(
        val callbackMessage: String? = null,
        val shouldReturnToDealsPage: Boolean = false,
        val shouldReturnToMenuPage: Boolean = false, // return to menu home screen
        val intentList: List<CheckIntent>? = null,
        override val fullScreenData: FullScreenData = FullScreenData()
    ) : FullScreenArgs()

    data class Loyalty(
        val url: String,
        val title:String = "",
        val isMyPerksGameFlow:Boolean = false,
    ) : FullScreenArgs()

    data class OrderSettings(
        val storeInfo: StoreInfo,
        val isFromCartFlow: Boolean = false
    ) : FullScreenArgs()

    /**
     * Unlike Profile, Cart and ServiceMethod, the menu variants give fullScreenData no default, so
     * callers must always pass it.
     */
    data class MENUCategoryList(
        override val fullScreenData: FullScreenData,
        val isEditMode: Boolean = false,
        val isFromDealsView: Boolean = false,
        val isFromLoyaltyView: Boolean = false
    ) : FullScreenArgs()

    data class MENUProductList(
        override val fullScreenData: FullScreenData,
        val isEditMode: Boolean = false,
        val categoryId: String,
        val categoryTitle: String,
        val isFromDealsView: Boolean = false,
        val isFromLoyaltyView: Boolean = false
    ) : FullScreenArgs()

    data class MENUProductBuilder(
        override val fullScreenData: FullScreenData,
        val productCode: String,
        val productTitle: String,
        val isEditMode: Boolean = false,
        val isAddProductFromUpSell: Boolean = false, // updated when this flow is from addUpSelling purpose
        val isAddDealFromLoyalty: Boolean = false, // updated when this flow is from addLoyalty purpose
        val openBuilderForFlow:BuilderFlowEnum = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM
    ) : FullScreenArgs(){
        // This is true only for a new add that came from up-sell. For example, isEditMode=false
        // with isAddProductFromUpSell=true gives true, while isEditMode=true gives false whatever
        // the flag.
        fun isAddFlowFromUpSellOnly(): Boolean = !isEditMode && isAddProductFromUpSell
    }

    data class Tracker(val tracker: TrackerDetails) : FullScreenArgs()

    /**
     * welcomeMessage is a var and can be reassigned after creation. Being a data class constructor
     * property, the new value also feeds equals, hashCode and copy.
     */
    data class ServiceMethod(var welcomeMessage: String? = null, val orderType: String? = null ,override val fullScreenData: FullScreenData = FullScreenData()) : FullScreenArgs()

    data class ResetPassword(val token: String) : FullScreenArgs()

    data class RePizza(val data: RePizzaViewData) : FullScreenArgs()
}
