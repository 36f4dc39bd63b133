/*
 * Packs four captured values and an integer selector into one single-argument function object, so
 * one class can serve as the callback for many cart, deals, home, product, profile,
 * service-method, settings, tracker and loyalty helpers. The selector and the captured values are
 * immutable fields fixed at construction. Each call to invoke reads the selector, casts the
 * captured values back to the parameter types of that branch's helper, and passes the invocation
 * argument last. The secondary constructors only reorder their parameters into the primary one, so
 * the value in each field must match the type its kind's branch expects.
 */
package com.bralenor.domcart.presentation.component

import android.content.Context
import androidx.compose.runtime.a1
import androidx.compose.runtime.b1
import androidx.compose.runtime.k0
import androidx.compose.runtime.x2
import androidx.navigation.b0
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellAction
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData
import com.bralenor.domcommons.presentation.productUpsell.buildLazyColumnContent
import com.bralenor.domdeals.presentation.view.createDisposableEffect
import com.bralenor.domdeals.presentation.viewAction.DealDetailsAction
import com.bralenor.domhomepage.presentation.view.HomeViewUiData
import com.bralenor.domhomepage.presentation.view.lifecycleResumeEffect
import com.bralenor.domhomepage.presentation.viewModel.HomeViewModel
import com.bralenor.dompiecraftdsm.components.allergenDisclosure.setAllergenLinkSemantics
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuActionState
import com.bralenor.dompiecraftdsm.components.dropdownmenu.DropdownMenuOption
import com.bralenor.dompiecraftdsm.components.dropdownmenu.onOptionSelected
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardData
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.cardDescriptionSemantics
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.components.quantityEditor.applyLabelSemantics
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domproduct.presentation.data.ProductNavigationActions
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction
import com.bralenor.domproduct.presentation.navigation.ProductNavigationData
import com.bralenor.domproduct.presentation.navigation.handleFullScreenToast
import com.bralenor.domproduct.presentation.sections.builder.cheese.onToppingsPortionEdited
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.onBuilderPortionSelected
import com.bralenor.domprofile.presentation.state.SendResetPasswordFormState
import com.bralenor.domprofile.presentation.view.buildLazyColumnContent
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData
import com.bralenor.domservicemethod.presentation.navigation.ServiceMethodNavigationViewModels
import com.bralenor.domservicemethod.presentation.navigation.onDispatchTypeSelected
import com.bralenor.domservicemethod.view.onSegmentSelected
import com.bralenor.domsettings.presentation.state.LegalAndDisclosureUIState
import com.bralenor.domsettings.presentation.view.invokeLazyColumnContent
import com.bralenor.domsettings.presentation.view.webView.DOMWebViewAction
import com.bralenor.domsettings.presentation.view.webView.createWebView
import com.bralenor.domtracker.presentation.components.redesign.tray.action.TrayNavigationAction
import com.bralenor.domtracker.presentation.components.redesign.tray.buildNavGraph
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState
import com.bralenor.domtracker.presentation.viewModel.TrackerTrayViewModel
import com.bralenor.loyalty.presentation.components.loyaltyWebView.LoyaltyWebViewAction
import com.bralenor.loyalty.presentation.components.loyaltyWebView.createWebView
import com.bralenor.loyalty.presentation.data.LoyaltyViewAction
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels
import com.bralenor.loyalty.presentation.states.LoyaltyStates
import com.bralenor.loyalty.presentation.view.onAnchorTabSelected
import com.bralenor.loyalty.presentation.view.onCartButtonClicked
import kotlin.jvm.functions.p
import kotlin.jvm.internal.c0

/**
 * Single-argument callback that forwards to one of several screen lambdas, selected by [kind].
 */
class ScreenDispatchLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val fourthArg: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes kind first and secondArg before firstArg; marker is never stored. For example, (3,
     * callback, homeViewModel, uiData, state, false) sets firstArg to homeViewModel and secondArg
     * to callback, which is the order kind 3 casts them in for lifecycleResumeEffect.
     */
    constructor(
        kind: Int,
        secondArg: Any?,
        firstArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        // Unused; only distinguishes this constructor's signature.
        marker: Boolean,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, kind)

    /**
     * Takes thirdArg before secondArg, types secondArg as String? and fourthArg as b1<*>?, and
     * passes kind through unchanged. This parameter order matches the kind 12 call, which also
     * passes firstArg, thirdArg, secondArg, fourthArg.
     */
    constructor(
        firstArg: Any?,
        thirdArg: Any?,
        secondArg: String?,
        fourthArg: b1<*>?,
        kind: Int,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, kind)

    /**
     * Always builds kind 7. Its parameter order (firstArg, thirdArg, fourthArg, secondArg) is the
     * same order the kind 7 branch passes them to applyLabelSemantics, so callers list values in
     * call order.
     */
    constructor(
        firstArg: p?,
        thirdArg: Context?,
        fourthArg: c0?,
        secondArg: String?,
    ) : this(firstArg, secondArg, thirdArg, fourthArg, 7)

    /**
     * Every branch casts with as, so a captured value that is null or of the wrong class makes the
     * call throw instead of reaching the helper. Generic casts such as b1<String?> check only the
     * outer type. Any kind outside 0 to 18, including negative values, falls through to the else
     * branch and calls onCartButtonClicked. The result is whatever the chosen helper returns.
     */
    override fun invoke(p0: Any?): Any =
        when (kind) {
            // Passes the captured values in field order, with the invocation argument last as the
            // list-content receiver.
            0 -> populateUpsellRow(
                firstArg as List<*>,
                secondArg as String,
                thirdArg as CartViewModel,
                fourthArg as FullScreenDelegate,
                p0 as androidx.compose.foundation.lazy.v,
            )
            // Kinds 1 and 11 both call buildLazyColumnContent. The overload is chosen by the first
            // argument's type: ProductUpsellData here and SendResetPasswordFormState at kind 11.
            1 -> buildLazyColumnContent(
                firstArg as ProductUpsellData,
                secondArg as b1<*>,
                thirdArg as kotlinx.coroutines.c0,
                fourthArg as ProductUpsellAction,
                p0 as androidx.compose.foundation.lazy.v,
            )
            // Passes thirdArg before secondArg, so the DealDetailsAction must be stored in
            // thirdArg and the String in secondArg.
            2 -> createDisposableEffect(
                firstArg as Function1<*, *>,
                thirdArg as DealDetailsAction,
                secondArg as String,
                fourthArg as x2<Boolean>,
                p0 as k0,
            )
            // Uses plain field order. The function goes in secondArg and the ui data in thirdArg.
            3 -> lifecycleResumeEffect(
                firstArg as HomeViewModel,
                secondArg as Function1<*, *>,
                thirdArg as HomeViewUiData,
                fourthArg as b1<Boolean>,
                p0 as androidx.lifecycle.compose.d,
            )
            // Passes secondArg before firstArg, and both are Strings, so swapping them at
            // construction compiles and runs but gives the helper its two texts in the other
            // order.
            4 -> setAllergenLinkSemantics(
                secondArg as String,
                firstArg as String,
                thirdArg as Context,
                fourthArg as String,
                p0 as androidx.compose.ui.semantics.c0,
            )
            // Three b1<String?> fields surround the action state, and the selected
            // DropdownMenuOption arrives as the invocation argument.
            5 -> onOptionSelected(
                firstArg as b1<String?>,
                secondArg as DropdownMenuActionState,
                thirdArg as b1<String?>,
                fourthArg as b1<String?>,
                p0 as DropdownMenuOption,
            )
            // All three String fields go in field order after the card data.
            6 -> cardDescriptionSemantics(
                firstArg as LoyaltyDealsCardData,
                secondArg as String,
                thirdArg as String,
                fourthArg as String,
                p0 as androidx.compose.ui.semantics.c0,
            )
            // Same order as the kind 7 constructor: the p value, then Context, then the c0 value,
            // then the String.
            7 -> applyLabelSemantics(
                firstArg as p,
                thirdArg as Context,
                fourthArg as c0,
                secondArg as String,
                p0 as androidx.compose.ui.semantics.c0,
            )
            // The ToastData to show arrives as the invocation argument. The navigation data,
            // actions, b0 value and b1 state are captured.
            8 -> handleFullScreenToast(
                firstArg as ProductNavigationData,
                secondArg as ProductNavigationActions,
                thirdArg as b0,
                fourthArg as b1<String?>,
                p0 as ToastData,
            )
            // Kinds 9 and 10 take the same shape and differ only in the action and section types.
            // Here the String invocation argument goes to onToppingsPortionEdited.
            9 -> onToppingsPortionEdited(
                firstArg as BuilderToppingsSelectorData,
                secondArg as BuilderCheeseViewAction,
                thirdArg as BuilderCheeseSectionData,
                fourthArg as SelectedOptionData,
                p0 as String,
            )
            // Same field layout as kind 9, but with the cheese selector section's action and data
            // types, forwarded to onBuilderPortionSelected.
            10 -> onBuilderPortionSelected(
                firstArg as BuilderToppingsSelectorData,
                secondArg as CheeseSelectorSectionAction,
                thirdArg as CheeseSelectorSectionData,
                fourthArg as SelectedOptionData,
                p0 as String,
            )
            // Resolves to the profile overload of buildLazyColumnContent because firstArg is cast
            // to SendResetPasswordFormState.
            11 -> buildLazyColumnContent(
                firstArg as SendResetPasswordFormState,
                secondArg as p,
                thirdArg as Function1<*, *>,
                fourthArg as kotlin.jvm.functions.a,
                p0 as androidx.compose.foundation.lazy.v,
            )
            // Passes thirdArg before secondArg, the same order the constructor that takes a String
            // secondArg and a b1 fourthArg uses.
            12 -> onDispatchTypeSelected(
                firstArg as ServiceMethodNavigationViewModels,
                thirdArg as b0,
                secondArg as String,
                fourthArg as b1<String?>,
                p0 as SegmentedControlData,
            )
            // The List in firstArg and the b1 state in fourthArg go with the section data and
            // actions; the chosen segment arrives as the invocation argument.
            13 -> onSegmentSelected(
                firstArg as List<*>,
                secondArg as ConfirmServiceMethodFutureTimeSectionData,
                thirdArg as ConfirmServiceMethodFutureTimeSectionActions,
                fourthArg as b1<String?>,
                p0 as SegmentedControlData,
            )
            // Passes secondArg first and firstArg second, so the LegalAndDisclosureUIState must be
            // stored in secondArg even though it reaches the helper first.
            14 -> invokeLazyColumnContent(
                secondArg as LegalAndDisclosureUIState,
                firstArg as List<*>,
                thirdArg as List<*>,
                fourthArg as p,
                p0 as androidx.compose.foundation.lazy.v,
            )
            // Kinds 15 and 17 both call createWebView with three b1<Boolean?> fields. The overload
            // is chosen by secondArg's action type: DOMWebViewAction here, LoyaltyWebViewAction at
            // kind 17. The Context arrives as the invocation argument.
            15 -> createWebView(
                firstArg as b1<Boolean?>,
                secondArg as DOMWebViewAction,
                thirdArg as b1<Boolean?>,
                fourthArg as b1<Boolean?>,
                p0 as Context,
            )
            // The invocation argument is cast to androidx.navigation.z and forwarded with the tray
            // state, view model, theme options and actions.
            16 -> buildNavGraph(
                firstArg as TrayNavigationState,
                secondArg as TrackerTrayViewModel,
                thirdArg as TrackerThemeOptions,
                fourthArg as TrayNavigationAction,
                p0 as androidx.navigation.z,
            )
            // Same layout as kind 15, but the LoyaltyWebViewAction in secondArg selects the
            // loyalty overload of createWebView.
            17 -> createWebView(
                firstArg as b1<Boolean?>,
                secondArg as LoyaltyWebViewAction,
                thirdArg as b1<Boolean?>,
                fourthArg as b1<Boolean?>,
                p0 as Context,
            )
            // The invocation argument is cast to the non-null Int, so a null argument throws here.
            // The else branch below casts it to String? and accepts null.
            18 -> onAnchorTabSelected(
                firstArg as kotlinx.coroutines.c0,
                secondArg as b1<Boolean?>,
                thirdArg as a1<Int?>,
                fourthArg as LoyaltyStates,
                p0 as Int,
            )
            else -> onCartButtonClicked(
                firstArg as LoyaltyViewAction,
                secondArg as Function1<*, *>,
                thirdArg as LoyaltyViewModels,
                fourthArg as x2<String?>,
                p0 as String?,
            )
        }
}
