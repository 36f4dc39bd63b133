/*
 * Packs a selector, two stored arguments and an integer flag word into one Function2 object, and
 * on each invoke forwards them to exactly one composable function chosen by the selector. The
 * constructors only store values, and all dispatch work happens in invoke. It casts firstArg and
 * secondArg to the types the chosen target expects and passes changedFlags through unchanged.
 * Selectors 0 to 28 each name a specific target, and every other value, including negative ones,
 * falls to the crust seasoning grid. The fields are final, so one instance always redispatches to
 * the same target with the same stored arguments.
 */
package com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation;

import androidx.compose.ui.s;

import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxActionState;
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxAtomKt;
import com.bralenor.dompiecraftdsm.atoms.checkbox.CheckboxStates;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetActionState;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetAlertContentKt;
import com.bralenor.dompiecraftdsm.components.bottomsheet.BottomSheetAlertData;
import com.bralenor.dompiecraftdsm.components.bottomsheet.FullScreenActionState;
import com.bralenor.dompiecraftdsm.components.carryout3.DollarImageKt;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileActionState;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileKt;
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileStates;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardActionState;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardKt;
import com.bralenor.dompiecraftdsm.components.confirmationCard.ConfirmationCardState;
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsData;
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsKt;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarData;
import com.bralenor.dompiecraftdsm.components.fullscreentopbar.DOMFullScreenTopBarKt;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardActionState;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardData;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardKt;
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardTitleSection;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.loyaltyPointsTally.LoyaltyPointsTallyOrdersData;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileKt;
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileKt;
import com.bralenor.dompiecraftdsm.components.orderOnlineTile.OrderOnlineTileLocationData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsColumn.RewardsPointsColumnKt;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyAction;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyData;
import com.bralenor.dompiecraftdsm.components.rewardsPointsTally.nonProfiled.NonProfiledRewardsPointsTallyKt;
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentAction;
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentData;
import com.bralenor.dompiecraftdsm.components.sam.SAMComponentKt;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldActionState;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldData;
import com.bralenor.dompiecraftdsm.components.searchTextField.SearchTextFieldKt;
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillData;
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillsAction;
import com.bralenor.dompiecraftdsm.components.sectionMenuPills.SectionMenuPillsKt;
import com.bralenor.dompiecraftdsm.components.toast.ToastData;
import com.bralenor.dompiecraftdsm.components.toast.ToastKt;
import com.bralenor.dompiecraftdsm.components.upsellProduct.ImageBase;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountAction;
import com.bralenor.dompiecraftdsm.components.userAccount.DOMUserAccountKt;
import com.bralenor.dompiecraftdsm.extensions.ComposeExtensionsKt;
import com.bralenor.dompiecraftdsm.extensions.ListExtensionsKt;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardActionState;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardData;
import com.bralenor.domproduct.presentation.components.bannerCard.BannerCardKt;
import com.bralenor.domproduct.presentation.data.builder.BuilderNotificationViewAction;
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewAction;
import com.bralenor.domproduct.presentation.data.builder.base.BuilderBaseViewData;
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningSectionData;
import com.bralenor.domproduct.presentation.data.builder.crust.CrustSeasoningViewAction;
import com.bralenor.domproduct.presentation.sections.builder.BuilderActionViewKt;
import com.bralenor.domproduct.presentation.sections.builder.BuilderNotificationViewKt;
import com.bralenor.domproduct.presentation.sections.builder.BuilderViewActions;
import com.bralenor.domproduct.presentation.sections.builder.addMore.BuilderAddMoreToppingsNotificationViewKt;
import com.bralenor.domproduct.presentation.sections.builder.base.BuilderBaseNoImageViewKt;
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningGridViewKt;
import com.bralenor.domproduct.presentation.states.builder.BuilderActionState;
import com.bralenor.domproduct.presentation.states.builder.BuilderNotificationState;
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsNotificationState;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.l;
import kotlin.jvm.functions.q;

// Shared restart lambda for several composables; the selector picks which one is recomposed.
public final class DispatchingComposable implements Function2 {
    /**
     * Picks the target in invoke. Values 0 to 28 map to explicit cases, and any other int, such as
     * 29 or -1, reaches the default branch and calls the crust seasoning grid target. Nothing
     * validates the range at construction time.
     */
    public final int selector;
    /**
     * Holds the first target argument in most cases. In cases 7, 13 and 16 it is the callback,
     * which the target receives second, while the data comes from secondArg. Case 22 passes it on
     * without any cast, so any object, or null, is accepted there.
     */
    public final Object firstArg;
    /**
     * Its expected type depends entirely on selector: for example a CheckboxActionState for 1 but
     * an Integer for 16. A value that does not match its selector's case throws ClassCastException
     * only when invoke runs, not when the object is built. A null passes every cast, because Java
     * casts of null always succeed.
     */
    public final Object secondArg;
    /**
     * Forwarded untouched as the third argument of every target call. invoke never reads or alters
     * it, so whatever the creator stored is exactly what each call sees.
     */
    public final int changedFlags;

    /**
     * Stores all four values without checks, in the parameter order firstArg, changedFlags,
     * selector, secondArg, which differs from the other constructor. Swapping the two ints changes
     * the target: new DispatchingComposable(state, 0, 5, actions) routes to case 5 with flags 0.
     * Writing (state, 5, 0, actions) instead routes to case 0, whose cast of firstArg to
     * kotlin.jvm.functions.a then throws.
     */
    public DispatchingComposable(Object firstArg, int changedFlags, int selector, Object secondArg) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes secondArg first and types firstArg as kotlin.jvm.functions.a at compile time. That
     * fits the cases that cast firstArg to that type: 0, 7, 13, 16 and 20. For example, new
     * DispatchingComposable(toastData, callback, flags, 20) leaves the callback in firstArg and
     * the ToastData in secondArg, matching case 20's casts.
     */
    public DispatchingComposable(Object secondArg, kotlin.jvm.functions.a firstArg, int changedFlags, int selector) {
        this.selector = selector;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Every target gets the first argument cast to androidx.compose.runtime.p and the second cast
     * to Integer. Passing any other types throws ClassCastException before the target is entered.
     * The result is whatever the chosen target returns, handed straight back to the caller.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every case ends in a return, so control never falls through from one target into the
        // next.
        switch (selector) {
            // Here the callback is passed before the UI state. Case 20 shares that callback-first
            // order, while most other cases pass data first and an action object second.
            case 0:
                kotlin.jvm.functions.a first = (kotlin.jvm.functions.a) firstArg;
                CMSValidationUIState second = (CMSValidationUIState) secondArg;

                return CMSValidationScreenKt.updateCMSValidationContent(first, second, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Each case keeps the same shape: cast both stored objects, then return the target's
            // result with changedFlags, the p value and the Integer appended in that fixed order.
            case 1:
                CheckboxStates checkboxStates = (CheckboxStates) firstArg;
                CheckboxActionState secondArg2 = (CheckboxActionState) secondArg;

                return CheckboxAtomKt.invokeCheckboxAtom(checkboxStates, secondArg2, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // secondArg must be the one-argument function type l here. Cases 4, 21 and 27 share
            // that shape but pair it with different first types, so their instances are not
            // interchangeable.
            case 2:
                BaseData baseData = (BaseData) firstArg;
                l oneArgFunction = (l) secondArg;

                return BaseSelectorKt.baseSelectorTopContent(baseData, oneArgFunction, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 3:
                BottomSheetAlertData bottomSheetAlertData = (BottomSheetAlertData) firstArg;
                BottomSheetActionState bottomSheetActionState = (BottomSheetActionState) secondArg;

                return BottomSheetAlertContentKt.renderBottomSheetAlertContent(bottomSheetAlertData, bottomSheetActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 4:
                ImageBase imageBase = (ImageBase) firstArg;
                l oneArgFunction2 = (l) secondArg;

                return DollarImageKt.restartDollarImage(imageBase, oneArgFunction2, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 5:
                CategoryTileStates categoryTileStates = (CategoryTileStates) firstArg;
                CategoryTileActionState categoryTileActionState = (CategoryTileActionState) secondArg;

                return CategoryTileKt.renderCategoryTile(categoryTileStates, categoryTileActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 6:
                ConfirmationCardState confirmationCardState = (ConfirmationCardState) firstArg;
                ConfirmationCardActionState confirmationCardActionState = (ConfirmationCardActionState) secondArg;

                return ConfirmationCardKt.invokeConfirmationCard(confirmationCardState, confirmationCardActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Reads the data from secondArg and the callback from firstArg, yet passes the data
            // first to the target. The second constructor stores values in this layout: new
            // DispatchingComposable(termsData, callback, flags, 7) produces exactly these casts.
            case 7:
                TermsAndConditionsData termsAndConditionsData = (TermsAndConditionsData) secondArg;
                kotlin.jvm.functions.a callback = (kotlin.jvm.functions.a) firstArg;

                return TermsAndConditionsKt.TermsAndConditionsBottomSheetWrapper(termsAndConditionsData, callback, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 8:
                DOMFullScreenTopBarData dOMFullScreenTopBarData = (DOMFullScreenTopBarData) firstArg;
                FullScreenActionState fullScreenActionState = (FullScreenActionState) secondArg;

                return DOMFullScreenTopBarKt.renderFullScreenTopBar(dOMFullScreenTopBarData, fullScreenActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 9:
                HighlightProductCardData highlightProductCardData = (HighlightProductCardData) firstArg;
                HighlightProductCardActionState highlightProductCardActionState = (HighlightProductCardActionState) secondArg;

                return HighlightProductCardKt.renderHighlightProductCard(highlightProductCardData, highlightProductCardActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // The type s from androidx.compose.ui is read from secondArg here, but case 11 reads
            // the same type from firstArg. The argument order chosen at construction must
            // therefore match the selector, or the casts throw.
            case 10:
                LoyaltyDealsCardTitleSection loyaltyDealsCardTitleSection = (LoyaltyDealsCardTitleSection) firstArg;
                s modifier2 = (s) secondArg;

                return LoyaltyDealsCardKt.titleSectionContent(loyaltyDealsCardTitleSection, modifier2, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 11:
                s modifier22 = (s) firstArg;
                LoyaltyPointsTallyOrdersData loyaltyPointsTallyOrdersData = (LoyaltyPointsTallyOrdersData) secondArg;

                return LoyaltyPointsTallyKt.renderOrders(modifier22, loyaltyPointsTallyOrdersData, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 12:
                MenuTileStates menuTileStates = (MenuTileStates) firstArg;
                MenuTileActionState menuTileActionState = (MenuTileActionState) secondArg;

                return MenuTileKt.showMenuTile(menuTileStates, menuTileActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Same reversed layout as case 7: the location data comes from secondArg and the
            // callback from firstArg, and they reach the target in data-then-callback order.
            case 13:
                OrderOnlineTileLocationData orderOnlineTileLocationData = (OrderOnlineTileLocationData) secondArg;
                kotlin.jvm.functions.a callback2 = (kotlin.jvm.functions.a) firstArg;

                return OrderOnlineTileKt.renderAddressBar(orderOnlineTileLocationData, callback2, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // firstArg must be a String here. A null reference passes the cast and is handed to
            // the target as null.
            case 14:
                String str = (String) firstArg;
                RewardsPointsColumnData rewardsPointsColumnData = (RewardsPointsColumnData) secondArg;

                return RewardsPointsColumnKt.renderRewardsPointsColumn(str, rewardsPointsColumnData, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 15:
                NonProfiledRewardsPointsTallyData nonProfiledRewardsPointsTallyData = (NonProfiledRewardsPointsTallyData) firstArg;
                NonProfiledRewardsPointsTallyAction nonProfiledRewardsPointsTallyAction = (NonProfiledRewardsPointsTallyAction) secondArg;

                return NonProfiledRewardsPointsTallyKt.invokeCtas(nonProfiledRewardsPointsTallyData, nonProfiledRewardsPointsTallyAction, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // The Integer is taken from secondArg, not from the invoke argument of the same type.
            // A null stored value survives the cast and reaches the target as null.
            case 16:
                Integer num = (Integer) secondArg;
                kotlin.jvm.functions.a callback3 = (kotlin.jvm.functions.a) firstArg;

                return SAMComponentKt.leadingIcon(num, callback3, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Calls a different function in the same SAMComponentKt class as case 16. That class
            // is reachable through two selectors, each with its own argument layout.
            case 17:
                SAMComponentData sAMComponentData = (SAMComponentData) firstArg;
                SAMComponentAction sAMComponentAction = (SAMComponentAction) secondArg;

                return SAMComponentKt.samComponent(sAMComponentData, sAMComponentAction, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 18:
                SearchTextFieldData searchTextFieldData = (SearchTextFieldData) firstArg;
                SearchTextFieldActionState searchTextFieldActionState = (SearchTextFieldActionState) secondArg;

                return SearchTextFieldKt.renderSearchTextField(searchTextFieldData, searchTextFieldActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 19:
                SectionMenuPillData sectionMenuPillData = (SectionMenuPillData) firstArg;
                SectionMenuPillsAction sectionMenuPillsAction = (SectionMenuPillsAction) secondArg;

                return SectionMenuPillsKt.sectionMenuPills(sectionMenuPillData, sectionMenuPillsAction, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 20:
                kotlin.jvm.functions.a callback4 = (kotlin.jvm.functions.a) firstArg;
                ToastData toastData = (ToastData) secondArg;

                return ToastKt.updateCloseIcon(callback4, toastData, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 21:
                DOMUserAccountAction dOMUserAccountAction = (DOMUserAccountAction) firstArg;
                l oneArgFunction3 = (l) secondArg;

                return DOMUserAccountKt.createSignOutActionButtonComposable(dOMUserAccountAction, oneArgFunction3, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // firstArg has no cast, so this selector accepts a stored value of any type, including
            // null. Only secondArg must be a q.
            case 22:
                q content = (q) secondArg;
                return ComposeExtensionsKt.invokeWithValue(firstArg, content, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // firstArg must be a java.util.List or null. The raw List cast checks only the
            // collection type, never its elements, so element types are not verified at this
            // point.
            case 23:
                List list = (List) firstArg;
                q content2 = (q) secondArg;

                return ListExtensionsKt.invokeAnimatedVisibilityNotNullOrEmpty(list, content2, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Cases 24 to 28 and the default call into the product presentation package. Cases 1
            // to 23 call the design system package, and case 0 calls CMSValidationScreenKt, which
            // is referenced without an import.
            case 24:
                BannerCardData bannerCardData = (BannerCardData) firstArg;
                BannerCardActionState bannerCardActionState = (BannerCardActionState) secondArg;

                return BannerCardKt.recomposeBannerCard(bannerCardData, bannerCardActionState, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 25:
                BuilderActionState builderActionState = (BuilderActionState) firstArg;
                BuilderViewActions builderViewActions = (BuilderViewActions) secondArg;

                return BuilderActionViewKt.invokeBuilderActionView(builderActionState, builderViewActions, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Two action-typed arguments are paired here: a notification state first and its
            // matching view action second, following the data-then-action convention.
            case 26:
                BuilderNotificationState builderNotificationState = (BuilderNotificationState) firstArg;
                BuilderNotificationViewAction builderNotificationViewAction = (BuilderNotificationViewAction) secondArg;

                return BuilderNotificationViewKt.restartBuilderNotificationView(builderNotificationState, builderNotificationViewAction, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            case 27:
                BuilderAddMoreToppingsNotificationState builderAddMoreToppingsNotificationState = (BuilderAddMoreToppingsNotificationState) firstArg;
                l oneArgFunction4 = (l) secondArg;

                return BuilderAddMoreToppingsNotificationViewKt.invokeNotificationView(builderAddMoreToppingsNotificationState, oneArgFunction4, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Passes the base view data and its action in the same order the two fields hold them,
            // with no reordering, unlike cases 7, 13 and 16.
            case 28:
                BuilderBaseViewData builderBaseViewData = (BuilderBaseViewData) firstArg;
                BuilderBaseViewAction builderBaseViewAction = (BuilderBaseViewAction) secondArg;

                return BuilderBaseNoImageViewKt.invokeBuilderBaseNoImageView(builderBaseViewData, builderBaseViewAction, changedFlags, (androidx.compose.runtime.p) composer, (Integer) changed);
            // Catches selector 29 and every value outside 0 to 28. Adding an explicit case
            // numbered 29 would therefore pull instances built with 29 away from this branch.
            default:
                CrustSeasoningSectionData crustSeasoningSectionData = (CrustSeasoningSectionData) firstArg;
                CrustSeasoningViewAction crustSeasoningViewAction = (CrustSeasoningViewAction) secondArg;
                // Uses the same data, action, flags, p, Integer argument order as the other cases,
                // so the default target must accept that exact signature.
                return CrustSeasoningGridViewKt.restartCrustSeasoningGridView(
                        crustSeasoningSectionData,
                        crustSeasoningViewAction,
                        changedFlags,
                        (androidx.compose.runtime.p) composer,
                        (Integer) changed
                );
        }
    }
}
