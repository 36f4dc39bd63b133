/*
 * Holds four values captured at construction plus a case number. When invoked with two more
 * arguments, it forwards all six in a fixed order to one of thirty static render or update
 * functions in other classes. The constructor fills the fields and invoke only reads them, so one
 * instance can be invoked any number of times and each call reaches the same target with the same
 * captured values. The first invoke argument is cast to p and passed fifth, and the second is
 * unboxed from Integer and passed sixth. Whatever the chosen function returns is handed back
 * unchanged.
 */
package com.bralenor.dompiecraftdsm.atoms.dealCard;

import androidx.compose.foundation.layout.b0;
import androidx.compose.ui.s;
import androidx.constraintlayout.compose.i;

import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeaderAction;
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandableColumnHeaderState;
import com.bralenor.dompiecraftdsm.atoms.expandableColumn.ExpandleColumnHeaderKt;
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonActionState;
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonKt;
import com.bralenor.dompiecraftdsm.atoms.outlinedButton.OutlinedButtonStates;
import com.bralenor.dompiecraftdsm.atoms.priceribbon.PriceRibbonDollarKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageAction;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageData;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageKt;
import com.bralenor.dompiecraftdsm.components.baseSelectorWithoutImage.BaseSelectorWithoutImageState;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetDataState;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderAction;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderData;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetHeaderState;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellAction;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellData;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellKt;
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingInstructionsRadioCellState;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorActions;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorData;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorKt;
import com.bralenor.dompiecraftdsm.components.dippingSelector.SidesSelectorState;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardAction;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardButtonSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardFooterSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardButtonSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardFooterSection;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops.LoyaltyDropsCardTitleSection;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.InfoItem;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswers.LoyaltyQuestionsAndAnswersContentKt;
import com.bralenor.dompiecraftdsm.components.loyaltyQuestionsAndAnswersItem.ContentType;
import com.bralenor.dompiecraftdsm.components.map.MapMarkerAction;
import com.bralenor.dompiecraftdsm.components.map.MapMarkerData;
import com.bralenor.dompiecraftdsm.components.map.MapMarkerKt;
import com.bralenor.dompiecraftdsm.components.map.MapMarkerState;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.RewardsPointsTallyState;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlKt;
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlState;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeData;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorAction;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorKt;
import com.bralenor.dompiecraftdsm.components.sizeSelector.SizeSelectorState;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountAction;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountData;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountState;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseSectionData;
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction;
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewAction;
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewData;
import com.bralenor.domproduct.presentation.data.builder.floatbutton.BuilderFloatButtonViewState;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction;
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionData;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewAction;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewData;
import com.bralenor.domproduct.presentation.data.builder.topbar.BuilderTopBarViewState;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsActionViewKt;
import com.bralenor.domproduct.presentation.sections.builder.cheese.BuilderCheeseSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.floatbutton.BuilderFloatButtonSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.sauce.BuilderSauceSectionKt;
import com.bralenor.domproduct.presentation.sections.builder.topbar.BuilderTopBarSectionKt;
import com.bralenor.domproduct.presentation.sections.category.CategoryListViewNotificationKt;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProduct;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProducts;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionAction;
import com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection.RecentItemsProductsSectionKt;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewActions;
import com.bralenor.domproduct.presentation.sections.repizza.RePizzaViewKt;
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsActionState;
import com.bralenor.domproduct.presentation.states.category.CategoryNotificationState;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaActionState;
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaNotificationState;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;

// Shared recomposition callback; caseIndex selects which composable is re-invoked with the captured arguments.
public final class ComposableCallAdapter implements Function2 {
    /**
     * Picks the target in invoke. Values 0 through 28 each reach their own case, and every other
     * value, including negatives and anything from 29 up, falls to the default branch. It is set
     * only from the constructor's last parameter.
     */
    public final int caseIndex;
    /**
     * Passed first to every target, and its expected type depends on caseIndex: a
     * DealCardInternalStyle for case 0, a String for case 1, and so on. A wrongly typed value is
     * only caught as a ClassCastException when invoke runs.
     */
    public final Object firstArg;
    /**
     * Despite its name, this int is passed fourth, after all three object fields, in every branch.
     * It comes from the constructor's fourth parameter, not its second.
     */
    public final int secondArg;
    /**
     * Passed second to each target, between firstArg and trailingArg, and filled from the
     * constructor's second parameter.
     */
    public final Object thirdArg;
    /**
     * Passed third to each target and filled from the constructor's third parameter. In cases 6,
     * 14, 17, 20, 25, 28 and the default it is cast to a function type rather than to a data or
     * action object.
     */
    public final Object trailingArg;

    /**
     * Parameters arrive as three objects, then the forwarded int, then the case number, and are
     * not stored in field-name order: obj2 lands in thirdArg and i2 in secondArg. Example: new
     * ComposableCallAdapter(style, data, action, 7, 0) later makes invoke(x, 1) call
     * DealCardKt.renderDealCard(style, data, action, 7, x, 1). Nothing is checked here, and since
     * casting null never fails, null fields reach the target as they are.
     */
    public ComposableCallAdapter(Object obj, Object obj2, Object obj3, int i2, int i3) {
        this.caseIndex = i3;
        this.firstArg = obj;
        this.thirdArg = obj2;
        this.trailingArg = obj3;
        this.secondArg = i2;
    }

    /**
     * Each branch makes exactly one call and returns its result, with nothing cached or mutated,
     * so repeated invocations repeat the call. obj2 must be a non-null Integer: a null throws
     * NullPointerException on unboxing, and any other type throws ClassCastException. A non-null
     * obj that is not a p also throws ClassCastException. Unlike the field casts, these two casts
     * happen in every branch.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cases are grouped by the packages of their targets: the atoms first, then the
        // components, then the product builder and the other product sections. Only the index
        // decides the branch, never the runtime types of the stored values.
        switch (this.caseIndex) {
            case 0:
                // The only branch that calls into this package, with arguments in the order
                // firstArg, thirdArg, trailingArg, secondArg.
                return DealCardKt.renderDealCard((DealCardInternalStyle) this.firstArg, (DealCardData) this.thirdArg, (DealCartAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 1:
                return ExpandleColumnHeaderKt.renderExpandableColumnHeader((String) this.firstArg, (ExpandableColumnHeaderState) this.thirdArg, (ExpandableColumnHeaderAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 2:
                // firstArg is cast to s here and in cases 9, 10, 11, 13 and 27, where it is always
                // the first argument. Case 12 instead expects its s value in trailingArg.
                return OutlinedButtonKt.updateDMPCOutlinedButton((s) this.firstArg, (OutlinedButtonStates) this.thirdArg, (OutlinedButtonActionState) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 3:
                // The one branch whose first and third arguments are constraintlayout types, i and
                // d, with a String between them. A caller building this adapter must supply
                // objects of exactly those types.
                return PriceRibbonDollarKt.priceRibbonLeftItemChain((i) this.firstArg, (String) this.thirdArg, (androidx.constraintlayout.compose.d) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 4:
                return BaseSelectorWithoutImageKt.updateBaseSelectorWithoutImage((BaseSelectorWithoutImageData) this.firstArg, (BaseSelectorWithoutImageState) this.thirdArg, (BaseSelectorWithoutImageAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 5:
                return BottomSheetHeaderKt.updateBottomSheetHeader((BottomSheetHeaderData) this.firstArg, (BottomSheetHeaderState) this.thirdArg, (BottomSheetHeaderAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 6:
                // trailingArg must be a Function2 here, so any instance of this class fits that
                // slot, because it implements Function2 itself.
                return BottomSheetKt.bottomSheetUpdate((BottomSheetDataState) this.firstArg, (BottomSheetActionState) this.thirdArg, (Function2) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 7:
                // Cases 7 and 8, like 4, 5, 15, 16, 18, 22 and 24, take the data object first, the
                // state second and the action third.
                return CookingInstructionsRadioCellKt.updateRadioCell((CookingInstructionsRadioCellData) this.firstArg, (CookingInstructionsRadioCellState) this.thirdArg, (CookingInstructionsRadioCellAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 8:
                return SidesSelectorKt.updateSidesSelector((SidesSelectorData) this.firstArg, (SidesSelectorState) this.thirdArg, (SidesSelectorActions) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 9:
                // Cases 9 and 10 both call LoyaltyDealsCardKt with an s and a
                // LoyaltyDealsCardAction but differ in the middle argument, a button section
                // versus a footer section. The index must therefore match the kind of section
                // stored in thirdArg.
                return LoyaltyDealsCardKt.bodySectionContent((s) this.firstArg, (LoyaltyDealsCardButtonSection) this.thirdArg, (LoyaltyDealsCardAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 10:
                return LoyaltyDealsCardKt.footerSectionContent((s) this.firstArg, (LoyaltyDealsCardFooterSection) this.thirdArg, (LoyaltyDealsCardAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 11:
                // Cases 11 to 13 all target LoyaltyDropsCardKt. Cases 11 and 13 take a
                // LoyaltyDealsCardAction as their action rather than a drops-specific type.
                return LoyaltyDropsCardKt.updateLoyaltyDropsCardFooterSection((s) this.firstArg, (LoyaltyDropsCardFooterSection) this.thirdArg, (LoyaltyDealsCardAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 12:
                // Argument order differs from the neighbouring cases: the title section comes
                // first, a String second and the s value last.
                return LoyaltyDropsCardKt.renderLoyaltyDropsCardTitle((LoyaltyDropsCardTitleSection) this.firstArg, (String) this.thirdArg, (s) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 13:
                return LoyaltyDropsCardKt.renderLoyaltyDropsCardButton((s) this.firstArg, (LoyaltyDropsCardButtonSection.Button) this.thirdArg, (LoyaltyDealsCardAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 14:
                // trailingArg is cast to a, a different function type from the l used by cases 17,
                // 20, 25, 28 and the default.
                return LoyaltyQuestionsAndAnswersContentKt.renderItem((InfoItem) this.firstArg, (ContentType) this.thirdArg, (kotlin.jvm.functions.a) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 15:
                return MapMarkerKt.showMapMarker((MapMarkerData) this.firstArg, (MapMarkerState) this.thirdArg, (MapMarkerAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 16:
                return RewardsPointsTallyKt.invokeRewardsPointTallyContent((RewardsPointsTallyData) this.firstArg, (RewardsPointsTallyState) this.thirdArg, (RewardsPointsTallyAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 17:
                // thirdArg is cast to a raw List, so the element type is not checked at this point
                // and any List passes the cast.
                return SegmentedControlKt.updateSegments((SegmentedControlState) this.firstArg, (List) this.thirdArg, (l) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 18:
                return SizeSelectorKt.updateSizeSelector((SizeData) this.firstArg, (SizeSelectorState) this.thirdArg, (SizeSelectorAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 19:
                // Here firstArg holds the state and thirdArg the data, the reverse of the
                // data-then-state order used by cases 4, 5, 7, 8, 15, 16, 18, 22 and 24.
                return DOMUserAccountKt.domUserAccountComposable((DOMUserAccountState) this.firstArg, (DOMUserAccountData) this.thirdArg, (DOMUserAccountAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 20:
                // Both thirdArg and trailingArg are cast to l here, as in case 25, so only their
                // position tells the target which function is which. Swapping them at construction
                // would pass both casts.
                return BuilderAddMoreToppingsActionViewKt.renderAddMoreToppingsAction((BuilderAddMoreToppingsActionState) this.firstArg, (l) this.thirdArg, (l) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 21:
                // Cases 21 and 23 take a b0 as firstArg, followed by the cheese or sauce section
                // data and then its action.
                return BuilderCheeseSectionKt.renderCheeseSection((b0) this.firstArg, (BuilderCheeseSectionData) this.thirdArg, (BuilderCheeseViewAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 22:
                return BuilderFloatButtonSectionKt.renderFloatButtonSection((BuilderFloatButtonViewData) this.firstArg, (BuilderFloatButtonViewState) this.thirdArg, (BuilderFloatButtonViewAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 23:
                return BuilderSauceSectionKt.renderSauceSection((b0) this.firstArg, (BuilderSauceSectionData) this.thirdArg, (BuilderSauceSectionAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 24:
                return BuilderTopBarSectionKt.renderTopBarSection((BuilderTopBarViewData) this.firstArg, (BuilderTopBarViewState) this.thirdArg, (BuilderTopBarViewAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 25:
                return CategoryListViewNotificationKt.updateCategoryListViewNotification((CategoryNotificationState) this.firstArg, (l) this.thirdArg, (l) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 26:
                // Cases 26 and 27 both call RecentItemsProductsSectionKt with the same action
                // type. Case 26 passes a single RecentItemsProduct and a String, and case 27
                // passes an s and a RecentItemsProducts.
                return RecentItemsProductsSectionKt.renderRecentItemsProduct((RecentItemsProduct) this.firstArg, (String) this.thirdArg, (RecentItemsProductsSectionAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 27:
                return RecentItemsProductsSectionKt.updateRecentItemsProducts((s) this.firstArg, (RecentItemsProducts) this.thirdArg, (RecentItemsProductsSectionAction) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            case 28:
                // Case 28 and the default both call RePizzaViewKt with a RePizzaViewActions second
                // and an l last. They differ only in the state type expected in firstArg.
                return RePizzaViewKt.notificationStateComposable((RePizzaNotificationState) this.firstArg, (RePizzaViewActions) this.thirdArg, (l) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
            // Catches every caseIndex not listed above, not just 29. For example, an adapter built
            // with caseIndex -1 or 40 also calls rePizzaActionStateComposable, and it throws
            // ClassCastException unless firstArg is a RePizzaActionState or null.
            default:
                return RePizzaViewKt.rePizzaActionStateComposable((RePizzaActionState) this.firstArg, (RePizzaViewActions) this.thirdArg, (l) this.trailingArg, this.secondArg, (androidx.compose.runtime.p) obj, ((Integer) obj2).intValue());
        }
    }
}
