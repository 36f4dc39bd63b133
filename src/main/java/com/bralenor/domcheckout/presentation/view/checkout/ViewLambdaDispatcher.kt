/*
 * Packs a target selector and two captured values into one function object of a single nullable
 * argument, so many different callbacks can share one class. The constructor fixes kind, firstArg
 * and secondArg, and nothing changes after that, so one instance can be invoked any number of
 * times. On each call, invoke uses kind to pick a target, casts both captured values and the
 * argument to the types that target takes, and calls it with them in that order. Kinds 0 through
 * 28 each pick a fixed target, and any other value, negatives included, reaches the final branch.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.content.Context
import androidx.activity.j0
import androidx.compose.foundation.lazy.v
import androidx.compose.runtime.b1
import androidx.compose.runtime.k0
import androidx.compose.runtime.x2
import androidx.compose.runtime.z0
import androidx.compose.ui.platform.g2
import androidx.compose.ui.semantics.c0
import androidx.media3.exoplayer.ExoPlayer
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.viewModel.CheckoutViewModel
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.presentation.components.applyExpandableSemantics
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.view.onChangeServiceMethodOnCart
import com.bralenor.domdeals.presentation.view.onDealSelected
import com.bralenor.domdeals.presentation.view.onRemoveDealFromCart
import com.bralenor.domdeals.presentation.view.showDealDetailsUpsellSuccessToast
import com.bralenor.domdeals.presentation.view.showUpsellSuccessToast
import com.bralenor.domdeals.presentation.viewAction.DealsAction
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModels
import com.bralenor.domdeals.presentation.viewModel.DealsViewModels
import com.bralenor.domhomepage.presentation.view.showWaterfallUpsellSuccess
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.domlocationsdk.presentation.view.onPermissionResult
import com.bralenor.domlocationsdk.presentation.view.dommapview.initCameraPosition
import com.bralenor.dommain.presentation.view.debugDrawer.buildLazyItems
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.drawCircularProgress
import com.bralenor.dompiecraftdsm.atoms.portionOption.PortionOptionState
import com.bralenor.dompiecraftdsm.atoms.portionOption.selectedStateSemantics
import com.bralenor.dompiecraftdsm.components.BackPressCallback
import com.bralenor.dompiecraftdsm.components.createBackCallbackDisposable
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorData
import com.bralenor.dompiecraftdsm.components.dippingSelector.applySidesSelectorSemantics
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardTitleSection
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.titleTextSemantics
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentData
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.invokeLazyColumnContent
import com.bralenor.dompiecraftdsm.components.map.MapMarkerAction
import com.bralenor.dompiecraftdsm.components.map.onMarkerClick
import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.applyClearAndSetSemantics
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldActionState
import com.bralenor.dompiecraftdsm.components.searchTextField.onSearchKeyboardAction
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.onSegmentSelected
import com.bralenor.dompiecraftdsm.components.toast.buildToastListItems
import com.bralenor.dompiecraftdsm.components.tracker.redesign.drawBlurBehind
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountAction
import com.bralenor.dompiecraftdsm.components.userAccount.profileActionSemanticsSetup
import com.bralenor.dompiecraftdsm.components.userAccount.signOutActionClick
import com.bralenor.dompiecraftdsm.components.videoplayer.createPlayerView
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.anchor.BuilderAnchorViewAction
import com.bralenor.domproduct.presentation.data.product.ProductListViewData
import com.bralenor.domproduct.presentation.sections.builder.anchor.onTabSelected
import com.bralenor.domproduct.presentation.sections.builder.sides.invokeSelectedOption
import com.bralenor.domproduct.presentation.sections.category.onConfirmDealConflict
import com.bralenor.domproduct.presentation.sections.product.onNotificationDismissed
import com.bralenor.domproduct.presentation.states.category.CategoryNotificationState
import com.google.android.gms.maps.model.Marker

// Dispatches bound one-argument callbacks to their implementations, selected by kind.
class ViewLambdaDispatcher(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any,
) : (Any?) -> Any? {
    /**
     * Branches match kind exactly, and whatever the chosen target returns becomes the result.
     * Every cast uses as, so a wrong class or a null argument makes the cast throw before the
     * target runs. Casts to generic types such as List<String> or (String) -> Unit check only the
     * erased class at run time, so wrong element or parameter types pass here and fail later,
     * where the value is used.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        // For kind 0, the view model and the external actions are the captured pair, and the
        // argument must be a SavedCustomerCard.
        0 -> onSavedCardSelected(firstArg as CheckoutViewModel, secondArg as DOMCheckoutExternalActions, p1 as SavedCustomerCard)
        // Kinds 1, 12, 14, 15, 18 and 23 all take the argument as c0. The captured String comes
        // first for 1, 12, 15 and 23 but second for 14 and 18, so building with the pair swapped
        // makes a cast throw.
        1 -> applyExpandableSemantics(firstArg as String, secondArg as b1<Boolean>, p1 as c0)
        2 -> showDealDetailsUpsellSuccessToast(firstArg as DealDetailsViewModels, secondArg as kotlin.jvm.functions.a<Unit>, p1 as String)
        3 -> onDealSelected(firstArg as b1<*>, secondArg as DealsAction, p1 as String)
        4 -> showUpsellSuccessToast(firstArg as DealsViewModels, secondArg as kotlin.jvm.functions.a<Unit>, p1 as String)
        // Kinds 5, 6 and 28 each capture a (String) -> Unit first and a notification state second,
        // then take a String argument. Kinds 5 and 6 need specific nested DealsNotificationState
        // classes, while 28 accepts any CategoryNotificationState.
        5 -> onRemoveDealFromCart(firstArg as (String) -> Unit, secondArg as DealsNotificationState.ShowDialogDealConflictAlert, p1 as String)
        6 -> onChangeServiceMethodOnCart(firstArg as (String) -> Unit, secondArg as DealsNotificationState.ShowDialogServiceMethodDealConflictAlert, p1 as String)
        7 -> showWaterfallUpsellSuccess(firstArg as ToastQueueHandler, secondArg as (String) -> Unit, p1 as String)
        // The argument for kind 8 is cast to Boolean. Both captured values have the same cast
        // type, so building with them swapped is not caught here.
        8 -> onPermissionResult(firstArg as kotlin.jvm.functions.a<Unit>, secondArg as kotlin.jvm.functions.a<Unit>, p1 as Boolean)
        9 -> initCameraPosition(firstArg as LatLng, secondArg as x2<LatLng>, p1 as com.google.maps.android.compose.i)
        // Kinds 10, 16 and 21 all take v as the argument. Kinds 10 and 21 capture a List<*>, whose
        // elements are not checked at this point.
        10 -> buildLazyItems(firstArg as List<*>, secondArg as AnalyticsPayloadListenerViewModel, p1 as v)
        // Kinds 11 and 22 both take androidx.compose.ui.graphics.drawscope.e as the argument, each
        // with a different captured pair.
        11 -> drawCircularProgress(firstArg as CircularProgressBarState, secondArg as z0<Float>, p1 as androidx.compose.ui.graphics.drawscope.e)
        12 -> selectedStateSemantics(firstArg as String, secondArg as PortionOptionState, p1 as c0)
        13 -> createBackCallbackDisposable(firstArg as j0, secondArg as BackPressCallback, p1 as k0)
        14 -> applySidesSelectorSemantics(firstArg as SidesSelectorData, secondArg as String, p1 as c0)
        15 -> titleTextSemantics(firstArg as String, secondArg as LoyaltyDealsCardTitleSection, p1 as c0)
        16 -> invokeLazyColumnContent(firstArg as LoyaltyQuestionsAndAnswersContentData, secondArg as kotlin.jvm.functions.a<Unit>, p1 as v)
        17 -> onMarkerClick(firstArg as MapMarkerAction, secondArg as String, p1 as Marker)
        18 -> applyClearAndSetSemantics(firstArg as OptionsSelectorData, secondArg as String, p1 as c0)
        19 -> onSearchKeyboardAction(firstArg as g2, secondArg as SearchTextFieldActionState, p1 as androidx.compose.foundation.text.z0)
        // Kinds 20, 26 and 27 take an Int argument, so the value must be a boxed Integer. A Long
        // or any other numeric type throws rather than converting.
        20 -> onSegmentSelected(firstArg as SegmentedControlActionState, secondArg as List<String>, p1 as Int)
        21 -> buildToastListItems(firstArg as List<*>, secondArg as (String) -> Unit, p1 as v)
        22 -> drawBlurBehind(firstArg as TrackerThemeOptions, secondArg as androidx.compose.foundation.shape.f, p1 as androidx.compose.ui.graphics.drawscope.e)
        23 -> profileActionSemanticsSetup(firstArg as String, secondArg as DOMUserAccountAction, p1 as c0)
        // Kind 24 captures a DOMUserAccountAction together with a callback that accepts that same
        // type, and takes a String argument.
        24 -> signOutActionClick(firstArg as DOMUserAccountAction, secondArg as (DOMUserAccountAction) -> Unit, p1 as String)
        // Kind 25 uses two Context values: the captured one goes first and the call's argument
        // goes third, so the target can receive two different contexts.
        25 -> createPlayerView(firstArg as Context, secondArg as ExoPlayer, p1 as Context)
        26 -> onTabSelected(firstArg as kotlin.jvm.internal.c0, secondArg as BuilderAnchorViewAction, p1 as Int)
        27 -> invokeSelectedOption(firstArg as kotlin.jvm.functions.p<Value, Value, Unit>, secondArg as Value, p1 as Int)
        // Kind 28 is the last explicit branch. Any kind not matched above goes to
        // onNotificationDismissed, which takes a ProductListViewData callback, a
        // ProductListViewData and a String argument.
        28 -> onConfirmDealConflict(firstArg as (String) -> Unit, secondArg as CategoryNotificationState, p1 as String)
        else -> onNotificationDismissed(firstArg as (ProductListViewData) -> Unit, secondArg as ProductListViewData, p1 as String)
    }
}
