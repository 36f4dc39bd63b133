/*
 * Maps each full-screen flow to a route string and carries mutable arguments, a response and a
 * clear-stack flag on each entry. Enum entries are singletons, so values set on an entry stay
 * there for every later reader until they are reassigned. The extension helpers read this state:
 * casts that narrow fullScreenArgs, checks by route that also count the X_TO_Y entries, checks by
 * name that match one entry, and a lookup from a route string back to an entry.
 */
package com.bralenor.domcommons.presentation.fullscreen

import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.dompiecraftdsm.extensions.isTrue

/**
 * The full-screen flows. Each entry is one shared instance: callers set its arguments before
 * opening it. Entries named X_TO_Y reuse the route of X; their response tells where the flow returns.
 */
enum class FullScreenState(val route: String, var response: FullScreenResponse = FullScreenResponse()) {
    CLOSED("CLOSED"),
    SERVICE_METHOD("SERVICE_METHOD"),
    SERVICE_METHOD_TO_CART("SERVICE_METHOD", FullScreenResponse(redirectToCart = true)),
    SERVICE_METHOD_TO_MENU("SERVICE_METHOD", FullScreenResponse(redirectToMENUCategoryList = true)),
    SERVICE_METHOD_TO_DEALS("SERVICE_METHOD", FullScreenResponse(redirectToDealsList = true)),
    ORDER_SETTINGS("ORDER_SETTINGS"),
    ORDER_SETTINGS_TO_CART("ORDER_SETTINGS", FullScreenResponse(redirectToCart = true)),
    ORDER_SETTINGS_TO_MENU("ORDER_SETTINGS", FullScreenResponse(redirectToMENUCategoryList = true)),
    CART("CART"),
    MENU("MENU"),
    MENU_TO_MENU("MENU"),
    PROFILE("PROFILE"),
    PROFILE_SETTINGS("PROFILE_SETTINGS_FS"),
    STORE_INFO("STORE_INFO_FS"),
    TRACKER("TRACKER"),
    MORE("MORE"),
    RESET_PASSWORD("RESET_PASSWORD"),
    RE_PIZZA("RE_PIZZA"),
    TERMS_AND_CONDITIONS("TERMS_AND_CONDITIONS"),
    LEGAL_AND_DISCLOSURE("LEGAL_AND_DISCLOSURE"),
    LOYALTY_WEB_VIEW("LOYALTY_WEB_VIEW");

    /**
     * Renaming the generated setter keeps it from clashing on the JVM with setFullScreenArgs
     * below, which has the same signature.
     */
    @set:JvmName("assignFullScreenArgs")
    var fullScreenArgs: FullScreenArgs = FullScreenArgs.DefaultFlow
    /**
     * Stays null until setClearStack is called, so readers must treat null as unset.
     */
    var clearStack: Boolean? = null

    fun setFullScreenArgs(fullScreenArgs: FullScreenArgs) {
        this.fullScreenArgs = fullScreenArgs
    }

    fun setClearStack(clearStack: Boolean) {
        this.clearStack = clearStack
    }
}

// Helper functions
fun FullScreenState.isClosed(): Boolean{
    return this == FullScreenState.CLOSED
}

fun FullScreenState.isNotClosed(): Boolean{
    return this != FullScreenState.CLOSED
}

/**
 * For list args, the first matching flag wins, in this order: deals view, then edit mode, then
 * loyalty; edit mode gives the same deal value. A list with none of these true gives
 * FROM_MAIN_MENU_ADD_ITEM. Any other args give the builder's openBuilderForFlow, or null.
 */
fun FullScreenState.getBuilderCTAText(): BuilderFlowEnum? {
    return when {
        this.fullScreenArgs is FullScreenArgs.MENUCategoryList
                || this.fullScreenArgs is FullScreenArgs.MENUProductList -> {
            when {
                this.asMenuCategoryList()?.isFromDealsView.isTrue() || this.asMENUProductList()?.isFromDealsView.isTrue() -> {
                    BuilderFlowEnum.FROM_DEAL_ADD_ITEM
                }
                this.asMenuCategoryList()?.isEditMode.isTrue() || this.asMENUProductList()?.isEditMode.isTrue() -> {
                    BuilderFlowEnum.FROM_DEAL_ADD_ITEM
                }
                this.asMenuCategoryList()?.isFromLoyaltyView.isTrue() || this.asMENUProductList()?.isFromLoyaltyView.isTrue() -> {
                    BuilderFlowEnum.FROM_REWARD_ADD_ITEM
                }
                else -> {
                    BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM
                }
            }
        }
        else -> (this.fullScreenArgs as? FullScreenArgs.MENUProductBuilder)?.openBuilderForFlow
    }
}

fun FullScreenState.asMenuCategoryList(): FullScreenArgs.MENUCategoryList? {
    return this.fullScreenArgs as? FullScreenArgs.MENUCategoryList
}

fun FullScreenState.asMENUProductList(): FullScreenArgs.MENUProductList? {
    return this.fullScreenArgs as? FullScreenArgs.MENUProductList
}

fun FullScreenState.asMENUProductBuilder(): FullScreenArgs.MENUProductBuilder? {
    return this.fullScreenArgs as? FullScreenArgs.MENUProductBuilder
}

fun FullScreenState.asCart(): FullScreenArgs.Cart? {
    return this.fullScreenArgs as? FullScreenArgs.Cart
}

/**
 * Checks only the args type, not which entry this is.
 */
fun FullScreenState.asOrderSettingsToCart(): FullScreenArgs.OrderSettings? {
    return when (val fullScreenArgs = this.fullScreenArgs) {
        is FullScreenArgs.OrderSettings -> {
            fullScreenArgs
        }
        else -> null
    }
}

private const val NONE = "NONE"
const val TRANSITION_DELAY = 400L

/**
 * Compares routes, so SERVICE_METHOD_TO_CART, _TO_MENU and _TO_DEALS also return true.
 */
fun FullScreenState.isServiceMethodFlow(): Boolean{
    return this.route == FullScreenState.SERVICE_METHOD.route
}

fun FullScreenState.isCartFlow(): Boolean{
    return this.route == FullScreenState.CART.route
}

fun FullScreenState.isLoyaltyMyPerksGameFlow(): Boolean {
    return this.name == "LOYALTY_WEB_VIEW" && (this.fullScreenArgs as? FullScreenArgs.Loyalty)?.isMyPerksGameFlow == true
}

/**
 * Matches exactly one entry by name, so plain SERVICE_METHOD returns false.
 */
fun FullScreenState.isServiceMethodToCartFlow(): Boolean{
    return this.name == "SERVICE_METHOD_TO_CART"
}

fun FullScreenState.isOrderSettingsReturnToCartFlow(): Boolean{
    return this.name == "ORDER_SETTINGS_TO_CART"
}

/**
 * Returns the first entry in declaration order, so "SERVICE_METHOD" resolves to SERVICE_METHOD and
 * never to its _TO_ variants, and "MENU" resolves to MENU. An unknown route gives null.
 */
fun String.findFullScreenState(): FullScreenState? {
    return FullScreenState.entries.find { it.route == this }
}
