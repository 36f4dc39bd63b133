/*
 * Defines a closed set of argument types, each carrying the inputs for one full-screen
 * destination, so a `when` over FullScreenArgs can be exhaustive. Every variant exposes
 * fullScreenData: some inherit the base default, while others override it as a constructor
 * property.
 */
package com.bralenor.domcommons

sealed class FullScreenArgs {
    /**
     * Variants that don't override this get a new default FullScreenData per instance, except
     * DefaultFlow, whose single object holds one.
     */
    open val fullScreenData : FullScreenData = FullScreenData()

    object DefaultFlow : FullScreenArgs()

    data class LegalAndClosure(
        val list: List<Any?> = emptyList()
    ): FullScreenArgs()

    data class DealDetails(
        val dealCode: String = "NONE"
    ): FullScreenArgs()

    /**
     * welcomeMessage is a var, so it can change after construction and alter equals and hashCode.
     */
    data class ServiceMethod(var welcomeMessage: String? = null, override val fullScreenData: FullScreenData = FullScreenData()): FullScreenArgs(){

    }

    data class Tracker(val tracker: TrackerDetails): FullScreenArgs()

    data class Profile(val redirectToSignUp: Boolean, override val fullScreenData: FullScreenData = FullScreenData()): FullScreenArgs()

    data class Cart(val callbackMessage: String? = null, override val fullScreenData: FullScreenData = FullScreenData()): FullScreenArgs()

    data class MENUCategoryList(override val fullScreenData : FullScreenData,  val isFromDealsView: Boolean = false, val isFromLoyaltyView: Boolean = false): FullScreenArgs()

    data class MENUProductList(
        override val fullScreenData: FullScreenData,
        val categoryId: String,
        val categoryTitle: String,
        val isFromDealsView: Boolean = false,
        val isFromLoyaltyView: Boolean = false
    ): FullScreenArgs()


    data class MENUProductBuilder(
        override val fullScreenData: FullScreenData,
        val productCode: String,
        val productTitle: String,
        val isEditMode: Boolean = false,
        val isAddProductFromUpSell: Boolean = false,
        val isAddDealFromLoyalty: Boolean = false
    ): FullScreenArgs(){
        /**
         * Edit mode wins. For example, isEditMode true with isAddProductFromUpSell true returns
         * false.
         */
        fun isAddFlowFromUpSellOnly(): Boolean{
            return (!isEditMode && isAddProductFromUpSell)
        }
    }


}
