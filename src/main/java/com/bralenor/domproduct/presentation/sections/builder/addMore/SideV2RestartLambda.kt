/*
 * Puts twenty-nine different four-argument calls behind one (Any?) -> Any? value. A constructor
 * stores three captured values and a case number. Later, invoke adds its single argument as the
 * fourth value and forwards to the call that the number selects. The four constructors differ only
 * in which captured value goes into which of the fields it, newContent and oldContent, and each
 * case of invoke reads those fields back in the order its target expects. The instance holds no
 * state beyond these four read-only fields, so choosing the right constructor and id when building
 * it is the only ordering the code relies on.
 */
package com.bralenor.domproduct.presentation.sections.builder.addMore

import android.content.Context

import androidx.compose.foundation.lazy.grid.u
import androidx.compose.foundation.lazy.v
import androidx.compose.foundation.text.z0
import androidx.compose.runtime.a1
import androidx.compose.runtime.b1
import androidx.compose.runtime.x2
import androidx.compose.ui.focus.k
import androidx.compose.ui.platform.g2
import androidx.navigation.b0
import androidx.navigation.z

import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.dompiecraftdsm.components.builderToppingsSelector.BuilderToppingsSelectorData
import com.bralenor.dompiecraftdsm.components.optionsSelector.SelectedOptionData
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewBottomSheetOption
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewAction
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewData
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningSectionData
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningViewAction
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseNoImageViewKt
import com.bralenor.domproduct.presentation.sections.builder.cheese.BuilderCheeseSectionKt
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningGridViewKt
import com.bralenor.domproduct.presentation.sections.builder.size.BuilderSizeGridViewKt
import com.bralenor.domproduct.presentation.states.builder.BuilderIncludedState
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCaseImpl
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection.CheeseSelectorSectionKt
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSelectorGridViewSectionKt
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionSelectorSectionData
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionSelectorSectionState
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection.SidesOptionsSelectorSectionKt
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorGridViewSectionKt
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSectionAction
import com.bralenor.domproduct.productBuilder.presentation.components.sizeSelectorSection.SizeSelectorSectionData
import com.bralenor.domprofile.presentation.navigation.ProfileSettingsNavigationKt
import com.bralenor.domprofile.presentation.state.ProfileInfoFormState
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountAction
import com.bralenor.domprofile.presentation.view.deleteAccount.DeleteAccountBottomSheetKt
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoActionState
import com.bralenor.domprofile.presentation.view.settings.personalinfo.PersonalInfoViewKt
import com.bralenor.domprofile.presentation.view.signIn.SinglePageSignInViewContentKt
import com.bralenor.domprofile.presentation.viewModel.ProfileSettingsViewModel
import com.bralenor.domservicemethod.component.SearchFieldBottomSheetKt
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoViewAction
import com.bralenor.domservicemethod.presentation.viewModel.ShowStoreInfoViewModel
import com.bralenor.domservicemethod.view.confirmdeliveryaddress.ConfirmDeliveryAddressViewKt
import com.bralenor.domservicemethod.view.futureTime.FutureTimeViewKt
import com.bralenor.domservicemethod.view.showstoreinfo.ShowStoreInfoViewKt
import com.bralenor.domsettings.presentation.actions.DOMSettingsExternalActions
import com.bralenor.domsettings.presentation.view.SettingsViewKt
import com.bralenor.domsettings.presentation.viewModel.SettingsViewModel
import com.bralenor.domtracker.domain.model.NotifyStore
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.model.RatingQuestion
import com.bralenor.domtracker.domain.model.RatingQuestions
import com.bralenor.domtracker.presentation.components.FAQBannerKt
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetAction
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetData
import com.bralenor.domtracker.presentation.components.bounceback.BounceBackBottomSheetKt
import com.bralenor.domtracker.presentation.components.redesign.orderRating.OrderRatingBottomSheetKt
import com.bralenor.domtracker.presentation.components.redesign.orderRating.RatingQuestionCardItemKt
import com.bralenor.domtracker.presentation.view.TrackerViewPageKt
import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.loyalty.actions.DOMLoyaltyExternalActions
import com.bralenor.loyalty.presentation.data.LoyaltyViewModels
import com.bralenor.loyalty.presentation.view.LoyaltyNonProfiledContentKt
import com.bralenor.loyalty.presentation.view.LoyaltyViewKt
import com.bralenor.product.builder.ProductBuilderUIInitDelegate
import com.bralenor.product.builder.view.CrustSeasoningView
import com.bralenor.product.builder.view.NonPizzaToppingsSectionView

import java.util.UUID

import kotlin.jvm.functions.p
import kotlin.jvm.internal.e0

import kotlinx.coroutines.c0

// Shared one-argument callback: [id] selects which captured call is made with the three stored values.
class SideV2RestartLambda : (Any?) -> Any? {
    /**
     * The case number that invoke reads on every call. Values 0 through 27 pick a named branch,
     * and any other value, including negatives, falls to the last branch instead of raising an
     * error.
     */
    @JvmField val id: Int
    /**
     * Passed as the first argument in most cases, but as the second in cases 5, 14 and 19, where a
     * Function1 or b1 value comes first.
     */
    @JvmField val it: Any?
    @JvmField val newContent: Any?
    @JvmField val oldContent: Any?

    constructor(obj: Any?, obj2: Any?, obj3: Any?, i: Int) {
        // Plain positional form: obj, obj2 and obj3 go to it, newContent and oldContent in that
        // order. The caller supplies the id, which must name a case that casts those fields to the
        // types of the values stored here.
        this.id = i
        this.it = obj
        this.newContent = obj2
        this.oldContent = obj3
    }

    /**
     * Stores the function in oldContent and the x2 value in newContent, the reverse of the
     * parameter order. Case 15 reads this layout: it casts oldContent to Function1 and newContent
     * to x2 before calling onOrderTimingChanged.
     */
    constructor(obj: Any?, oneArgFunction: Function1<*, *>?, x2Var: x2<*>?, i: Int) {
        this.id = i
        this.it = obj
        // If these two assignments were swapped, case 15 would cast a non-null function to x2 and
        // throw ClassCastException.
        this.oldContent = oneArgFunction
        this.newContent = x2Var
    }

    /**
     * The only constructor without an id parameter; its instances always reach case 14. Example:
     * given list L, b1 value B and function F, invoke(option) calls invokeOptionUpdateLambda(B, L,
     * F, option), so B moves ahead of L.
     */
    constructor(list: List<*>?, b1Var: b1<*>?, oneArgFunction: Function1<*, *>?) {
        this.id = 14
        this.newContent = b1Var
        this.it = list
        this.oldContent = oneArgFunction
    }

    /**
     * Function-first form. Like the second and third constructors, it keeps the function in
     * oldContent, the slot that cases 0, 4, 5, 14, 15, 19 and 26 cast to Function1. The two
     * following values go to it and newContent.
     */
    constructor(oneArgFunction: Function1<*, *>?, obj: Any?, obj2: Any?, i: Int) {
        this.id = i
        this.oldContent = oneArgFunction
        this.it = obj
        this.newContent = obj2
    }

    /**
     * Returns whatever the selected target returns, and nothing is cached, so each call repeats
     * the dispatch. Every cast is to a nullable type, so null fields and a null obj reach the
     * target unchanged. A non-null value of the wrong type throws ClassCastException at its cast
     * before the target runs.
     */
    override fun invoke(obj: Any?): Any? {
        return when (this.id) {
            // Example: an instance built with the first constructor from a list, a UUID and a
            // function under id 0 turns invoke(x) into addToppingsItems(list, uuid, function, x),
            // with x cast to v.
            0 -> BuilderAddMoreToppingsUiViewKt.addToppingsItems(this.it as List<*>?, this.newContent as UUID?, this.oldContent as Function1<*, *>?, obj as v?)
            1 -> BuilderBaseNoImageViewKt.buildBaseItemsGridContent(this.it as BuilderBaseViewData?, this.newContent as BuilderBaseViewAction?, this.oldContent as b1<*>?, obj as u?)
            2 -> BuilderCheeseSectionKt.onToppingsPartEdited(this.it as BuilderToppingsSelectorData?, this.newContent as BuilderCheeseViewAction?, this.oldContent as SelectedOptionData?, obj as String?)
            3 -> CrustSeasoningGridViewKt.populateGridItems(this.it as CrustSeasoningSectionData?, this.newContent as CrustSeasoningViewAction?, this.oldContent as b1<*>?, obj as u?)
            // Reads oldContent before newContent, so the Function1 is the second argument and the
            // b1 value the third. Built with the first constructor, this case therefore needs the
            // b1 value as obj2 and the function as obj3.
            4 -> BuilderSizeGridViewKt.addSizeGridItems(this.it as BuilderSizeState?, this.oldContent as Function1<*, *>?, this.newContent as b1<*>?, obj as u?)
            // Both oldContent and newContent are cast to Function1 here. oldContent is passed
            // first, ahead of the MapToppingsStateUseCaseImpl held in it, and newContent third.
            5 -> MapToppingsStateUseCaseImpl.bindIncludedStateCallback(this.oldContent as Function1<*, *>?, this.it as MapToppingsStateUseCaseImpl?, this.newContent as Function1<*, *>?, obj as BuilderIncludedState?)
            6 -> CheeseSelectorSectionKt.onBuilderPartSelected(this.it as BuilderToppingsSelectorData?, this.newContent as CheeseSelectorSectionAction?, this.oldContent as SelectedOptionData?, obj as String?)
            7 -> CrustSeasoningSelectorGridViewSectionKt.addGridItems(this.it as com.bralenor.domproduct.productBuilder.presentation.components.crustSeasoningSection.CrustSeasoningSectionData?, this.newContent as CrustSeasoningSectionAction?, this.oldContent as b1<*>?, obj as u?)
            8 -> SidesOptionsSelectorSectionKt.invokeGridViewItems(this.it as SidesOptionSelectorSectionData?, this.newContent as SidesOptionSelectorSectionState?, this.oldContent as SidesOptionsSelectorSectionAction?, obj as u?)
            9 -> SizeSelectorGridViewSectionKt.addSizeSelectorGridItems(this.it as SizeSelectorSectionData?, this.newContent as SizeSelectorSectionAction?, this.oldContent as b1<*>?, obj as u?)
            // The FullScreenDelegate is read from oldContent here, but case 23 reads it from
            // newContent, so instances for the two ids must be built with it in different slots.
            10 -> ProfileSettingsNavigationKt.onTrackAndShowHome(this.it as c0?, this.newContent as ProfileSettingsViewModel?, this.oldContent as FullScreenDelegate?, obj as String?)
            11 -> DeleteAccountBottomSheetKt.onKeyboardDone(this.it as g2?, this.newContent as DeleteAccountAction?, this.oldContent as String?, obj as z0?)
            12 -> PersonalInfoViewKt.profileInfoLazyColumn(this.it as ProfileInfoFormState?, this.newContent as PersonalInfoActionState?, this.oldContent as k?, obj as v?)
            13 -> SinglePageSignInViewContentKt.setHeaderActionSemantics(this.it as String?, this.newContent as String?, this.oldContent as kotlin.jvm.functions.a<*>?, obj as androidx.compose.ui.semantics.c0?)
            // Matches the third constructor's layout: the b1 value from newContent leads, then the
            // list from it, then the function from oldContent.
            14 -> SearchFieldBottomSheetKt.invokeOptionUpdateLambda(this.newContent as b1<*>?, this.it as List<*>?, this.oldContent as Function1<*, *>?, obj as SearchViewBottomSheetOption?)
            // The Context comes from it and the function from oldContent, which is the layout the
            // second constructor produces when its obj is the Context. The value given to invoke
            // must be a Boolean or null.
            15 -> ConfirmDeliveryAddressViewKt.onOrderTimingChanged(this.it as Context?, this.oldContent as Function1<*, *>?, this.newContent as x2<*>?, obj as Boolean?)
            16 -> FutureTimeViewKt.applyClearAndSetSemantics(this.it as String?, this.newContent as FutureTimeState?, this.oldContent as String?, obj as androidx.compose.ui.semantics.c0?)
            17 -> ShowStoreInfoViewKt.handleToastQueueSource(this.it as c0?, this.newContent as ShowStoreInfoViewModel?, this.oldContent as ShowStoreInfoViewAction?, obj as ToastQueueSourceData?)
            18 -> SettingsViewKt.onCustomerSupportPageLinkClicked(this.it as SettingsViewModel?, this.newContent as DOMSettingsExternalActions?, this.oldContent as Context?, obj as String?)
            // The function in oldContent is passed first, followed by the Context in it, the
            // String in newContent and the String given to invoke.
            19 -> FAQBannerKt.onPhoneLabelClicked(this.oldContent as Function1<*, *>?, this.it as Context?, this.newContent as String?, obj as String?)
            20 -> BounceBackBottomSheetKt.buildNavGraph(this.it as BounceBackBottomSheetData?, this.newContent as b0?, this.oldContent as BounceBackBottomSheetAction?, obj as z?)
            21 -> OrderRatingBottomSheetKt.buildLazyColumnContentItems(this.it as RatingQuestions?, this.newContent as p<*, *, *>?, this.oldContent as kotlin.jvm.functions.a<*>?, obj as v?)
            // obj is cast to Int?, so invoke must receive an Int or null here. A boxed value of
            // another numeric type, such as a Long, throws ClassCastException.
            22 -> RatingQuestionCardItemKt.invokeRatingChanged(this.it as p<*, *, *>?, this.newContent as RatingQuestion?, this.oldContent as a1?, obj as Int?)
            23 -> TrackerViewPageKt.bannerButtonAction(this.it as TrackerPageViewModel?, this.newContent as FullScreenDelegate?, this.oldContent as androidx.navigation.p?, obj as String?)
            24 -> TrackerPageViewModel.onNotifyStoreSelected(this.it as TrackerPageViewModel?, this.newContent as kotlin.jvm.functions.a<*>?, this.oldContent as NotifyStoreAction?, obj as NotifyStore?)
            25 -> LoyaltyNonProfiledContentKt.applyRewardsSemantics(this.it as String?, this.newContent as String?, this.oldContent as DOMLoyaltyExternalActions?, obj as androidx.compose.ui.semantics.c0?)
            26 -> LoyaltyViewKt.handleWaterfallUpsellProductAdded(this.it as LoyaltyViewModels?, this.oldContent as Function1<*, *>?, this.newContent as b1<*>?, obj as String?)
            // Case 27 and the fallback below both call static methods on
            // ProductBuilderUIInitDelegate, with the delegate instance held in it. The fallback
            // catches every id not listed above and casts obj to Float?.
            27 -> ProductBuilderUIInitDelegate.onCrustToppingsApplied(this.it as ProductBuilderUIInitDelegate?, this.newContent as OrderProduct?, this.oldContent as CrustSeasoningView?, obj as List<*>?)
            else -> ProductBuilderUIInitDelegate.onMacAndCheeseDrizzleApplied(this.it as ProductBuilderUIInitDelegate?, this.newContent as e0?, this.oldContent as NonPizzaToppingsSectionView?, obj as Float?)
        }
    }
}
