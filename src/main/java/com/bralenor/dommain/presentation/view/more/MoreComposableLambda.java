/*
 * Packs the arguments of one of eleven top-level function calls into a single Function2 object, so
 * that a later call with a Composer and an int repeats that call. Each constructor copies its
 * parameters into five shared slots (primary, secondary, tertiary, flag and callback) plus two
 * ints, and either fixes kind or takes it from the caller. invoke switches on kind and casts the
 * slots back to the types that branch needs. It then calls the matching function with them,
 * followed by the two stored ints and the two invocation arguments. All fields are final, so one
 * instance can be invoked repeatedly with the same stored arguments.
 */
package com.bralenor.dommain.presentation.view.more;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.s;
import androidx.compose.ui.focus.v;
import androidx.navigation.b0;

import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel;
import com.bralenor.dompiecraftdsm.atoms.SelectorsTextKt;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputActionState;
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputState;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseActions;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseData;
import com.bralenor.dompiecraftdsm.components.baseSelector.BaseSelectorKt;
import com.bralenor.dompiecraftdsm.components.dialog.DialogKt;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardActionState;
import com.bralenor.dompiecraftdsm.components.highlightProductCard.HighlightProductCardKt;
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domproduct.presentation.data.recentItems.RecentItemsViewAction;
import com.bralenor.domproduct.presentation.sections.category.CategoryFeaturedDealItemSectionKt;
import com.bralenor.domproduct.presentation.states.category.CategoryFeaturedDealState;
import com.bralenor.domproduct.presentation.view.RecentItemsViewKt;
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel;
import com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet.AddMoreToppingsBottomSheetKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings.AddMoreToppingsUIModel;
import com.bralenor.domservicemethod.component.SearchAddressFieldKt;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreAction;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewData;
import com.bralenor.domservicemethod.data.searchcarryoutstore.SearchCarryoutStoreViewState;
import com.bralenor.domservicemethod.presentation.viewModel.SearchCarryoutStoreViewModel;
import com.bralenor.domservicemethod.view.searchcarryoutstore.SearchCarryoutStoreViewKt;
import com.bralenor.domtracker.presentation.TrackerActionState;
import com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard.StepContentKt;
import com.bralenor.domtracker.presentation.state.TrackerState;

import kotlin.jvm.functions.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Each case reads back the slots its constructor wrote, so one slot may hold a String for one kind
 * and a lambda or view model for another. If a constructor's assignments change without its case
 * changing, or the other way round, invoke throws ClassCastException or quietly passes arguments
 * in swapped positions.
 */
public final class MoreComposableLambda implements Function2 {
    // Selects which composable the shared lambda forwards to.
    public final int kind;
    /**
     * Slot whose type depends on kind: for example an s for kinds 1, 2 and 8, a String for kind 3,
     * a v for kind 4 and a TrackerState for kind 10.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * The single boolean argument of every target, but its position in the call varies by kind:
     * first for the default branch, third for kinds 6 and 7, fifth for kinds 5 and 9, fourth for
     * the rest.
     */
    public final boolean flag;
    /**
     * Holds a String for kind 1, view models for kinds 6 and 9 and a TrackerThemeOptions for kind
     * 10, so it is not limited to callbacks.
     */
    public final Object callback;
    /**
     * Set once at construction and passed to the target unchanged, just before changed2, on every
     * invocation; invoke never recomputes either int.
     */
    public final int changed;
    public final int changed2;

    /**
     * Fixes kind 1. The parameters reach invokeSelectorsText in this same order, with the fourth
     * in flag and the fifth, a String, in callback.
     */
    public MoreComposableLambda(s modifier, String label, String body, boolean alignRight, String linkUrl, int c, int c2) {
        this.kind = 1;
        this.primary = modifier;
        this.secondary = label;
        this.tertiary = body;
        this.flag = alignRight;
        this.callback = linkUrl;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Takes kind from the caller, so the slot layout must suit that kind. Here the first parameter
     * goes to primary, the second to tertiary and the third to secondary, which is how cases 0, 2
     * and 8 read them, so their targets receive the parameters in constructor order. When the
     * first and third arguments have static type String, Java overload resolution picks the next
     * constructor instead, which puts the first argument in secondary.
     */
    public MoreComposableLambda(Object modifier, Object counter, Object remainingMiles, boolean needsRefresh, Object onNavigateToProfile, int c, int c2, int kind) {
        this.kind = kind;
        this.primary = modifier;
        this.tertiary = counter;
        this.secondary = remainingMiles;
        this.flag = needsRefresh;
        this.callback = onNavigateToProfile;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Also takes kind from the caller. The first parameter goes to secondary and the second to
     * primary, the layout cases 3 and 4 read, so again the target gets the parameters in
     * constructor order. For kind 4 the second argument must be a v, and for kind 3 a String,
     * because that is what each case casts primary to.
     */
    public MoreComposableLambda(String title, Object selectedRewardsOrder, String modifier, boolean displayBackButton, Object subtitle, int c, int c2, int kind) {
        this.kind = kind;
        this.secondary = title;
        this.primary = selectedRewardsOrder;
        this.tertiary = modifier;
        this.flag = displayBackButton;
        this.callback = subtitle;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Fixes kind 5. The four object parameters land in primary, callback, tertiary and secondary,
     * exactly the order case 5 reads them back, and the boolean becomes the fifth target argument.
     */
    public MoreComposableLambda(CategoryFeaturedDealState modifier, Function1 openProduct, a onDealAdded, a currentItems, boolean isLast, int c, int c2) {
        this.kind = 5;
        this.primary = modifier;
        this.callback = openProduct;
        this.tertiary = onDealAdded;
        this.secondary = currentItems;
        this.flag = isLast;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Fixes kind 6. The boolean is stored third because recomposeRecentItemsView takes it as its
     * third argument, ahead of the delegate and the upsell view model.
     */
    public MoreComposableLambda(RecentItemsViewModel modifier, RecentItemsViewAction recentItemsAction, boolean showTitle, FullScreenDelegate onAdd, WaterfallUpsellViewModel product, int c, int c2) {
        this.kind = 6;
        this.primary = modifier;
        this.tertiary = recentItemsAction;
        this.flag = showTitle;
        this.secondary = onAdd;
        this.callback = product;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Fixes kind 7. The last parameter goes into tertiary and is passed last among the objects,
     * after the Function1 held in callback.
     */
    public MoreComposableLambda(AddMoreToppingsUIModel modifier, String ctaButtonText, boolean isSection, Function1 onClickCta, a ctaButton, int c, int c2) {
        this.kind = 7;
        this.primary = modifier;
        this.secondary = ctaButtonText;
        this.flag = isSection;
        this.callback = onClickCta;
        this.tertiary = ctaButton;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Fixes kind 9. The boolean is the last of the five parameters and is passed fifth to
     * renderSearchCarryoutStore, after the view model held in callback.
     */
    public MoreComposableLambda(SearchCarryoutStoreViewData searchCarryoutStoreViewData, SearchCarryoutStoreViewState state, SearchCarryoutStoreAction action, SearchCarryoutStoreViewModel viewModel, boolean modifier, int c, int c2) {
        this.kind = 9;
        this.primary = searchCarryoutStoreViewData;
        this.tertiary = state;
        this.secondary = action;
        this.callback = viewModel;
        this.flag = modifier;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * Fixes kind 10, which has no case of its own and is served by the default branch. The boolean
     * comes first here because stepContentComposable takes it first.
     */
    public MoreComposableLambda(boolean shouldSlideIn, TrackerState state, a currentTrackingPercent, TrackerActionState action, TrackerThemeOptions themeOptions, int c, int c2) {
        this.kind = 10;
        this.flag = shouldSlideIn;
        this.primary = state;
        this.tertiary = currentTrackingPercent;
        this.secondary = action;
        this.callback = themeOptions;
        this.changed = c;
        this.changed2 = c2;
    }

    /**
     * value2 is unboxed from Integer, so a null second argument throws NullPointerException before
     * any target runs, and a first argument that is not a Composer throws ClassCastException.
     * Returns whatever the selected target returns.
     */
    @Override
    public final Object invoke(Object value1, Object value2) {
        // Kinds 0 to 9 each have a case; every other value, including 10 from the tracker
        // constructor, falls to default. A new kind therefore needs its own case, or its slots
        // will be cast to the tracker types.
        switch (kind) {
            // Reachable only through the shared eight-argument constructors with kind 0: primary
            // and tertiary must both be b0, secondary a String and callback a Function1.
            case 0: {
                b0 primary = (b0) this.primary;
                b0 secondary = (b0) this.tertiary;
                String value3 = (String) this.secondary;
                Function1 callback = (Function1) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return MoreNavigationKt.updateMoreNavigation(
                        primary,
                        secondary,
                        value3,
                        flag,
                        callback,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            case 1: {
                s modifier = (s) this.primary;
                String secondary = (String) this.secondary;
                String imageUrl = (String) this.tertiary;
                String linkUrl = (String) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return SelectorsTextKt.invokeSelectorsText(
                        modifier,
                        secondary,
                        imageUrl,
                        flag,
                        linkUrl,
                        changed,
                        changed2,
                        it,
                        it2);
            }

            // Uses the same slot layout as kind 0, but here primary and callback are both s, while
            // tertiary and secondary hold BaseData and BaseActions.
            case 2: {
                s titleStyle = (s) this.primary;
                BaseData contentConsumer = (BaseData) this.tertiary;
                BaseActions eventConsumer = (BaseActions) this.secondary;
                s paddingModifier = (s) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return BaseSelectorKt.baseSelectorContentWithArgs(
                        titleStyle,
                        contentConsumer,
                        eventConsumer,
                        flag,
                        paddingModifier,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            // All three leading slots hold Strings, read as secondary, primary, tertiary. If this
            // kind is built through the Object-typed constructor, the first argument lands in
            // primary and becomes the primary button text with no error raised.
            case 3: {
                String title = (String) this.secondary;
                String primaryButtonText = (String) this.primary;
                String secondaryButtonText = (String) this.tertiary;
                Function1 onDismiss = (Function1) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return DialogKt.recomposeCreateActionButton(
                        title,
                        primaryButtonText,
                        secondaryButtonText,
                        flag,
                        onDismiss,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            // Same layout as kind 3, except that primary is cast to v, so only the second
            // constructor argument may be something other than a String.
            case 4: {
                String cardTitle = (String) this.secondary;
                v modifier = (v) this.primary;
                String buttonText = (String) this.tertiary;
                HighlightProductCardActionState productScreenState = (HighlightProductCardActionState) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return HighlightProductCardKt.renderAddToCartButton(
                        cardTitle,
                        modifier,
                        buttonText,
                        flag,
                        productScreenState,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            case 5: {
                CategoryFeaturedDealState dealState = (CategoryFeaturedDealState) this.primary;
                Function1 onDealClicked = (Function1) this.callback;
                a onAddButtonClicked = (a) this.tertiary;
                a onChangeButtonClicked = (a) this.secondary;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return CategoryFeaturedDealItemSectionKt.categoryFeaturedDealSectionContent(
                        dealState,
                        onDealClicked,
                        onAddButtonClicked,
                        onChangeButtonClicked,
                        flag,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            case 6: {
                RecentItemsViewModel viewModel = (RecentItemsViewModel) this.primary;
                RecentItemsViewAction viewAction = (RecentItemsViewAction) this.tertiary;
                FullScreenDelegate fullScreenDelegate = (FullScreenDelegate) this.secondary;
                WaterfallUpsellViewModel waterfallUpsellViewModel = (WaterfallUpsellViewModel) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return RecentItemsViewKt.recomposeRecentItemsView(
                        viewModel,
                        viewAction,
                        flag,
                        fullScreenDelegate,
                        waterfallUpsellViewModel,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            case 7: {
                AddMoreToppingsUIModel addMoreToppingsUIModel = (AddMoreToppingsUIModel) this.primary;
                String title = (String) this.secondary;
                Function1 onClick = (Function1) this.callback;
                a onDismiss = (a) this.tertiary;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return AddMoreToppingsBottomSheetKt.addMoreToppingsContentWithArgs(
                        addMoreToppingsUIModel,
                        title,
                        flag,
                        onClick,
                        onDismiss,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            // Shares the kind 0 layout: primary is an s, tertiary a GenericInputState, secondary a
            // GenericInputActionState and callback an a.
            case 8: {
                s appliedModifier = (s) this.primary;
                GenericInputState status = (GenericInputState) this.tertiary;
                GenericInputActionState actionState = (GenericInputActionState) this.secondary;
                a dismiss = (a) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return SearchAddressFieldKt.invokeSearchAddressFieldLambda(
                        appliedModifier,
                        status,
                        actionState,
                        flag,
                        dismiss,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            case 9: {
                SearchCarryoutStoreViewData searchCarryoutStoreViewData = (SearchCarryoutStoreViewData) this.primary;
                SearchCarryoutStoreViewState state = (SearchCarryoutStoreViewState) this.tertiary;
                SearchCarryoutStoreAction action = (SearchCarryoutStoreAction) this.secondary;
                SearchCarryoutStoreViewModel viewModel = (SearchCarryoutStoreViewModel) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return SearchCarryoutStoreViewKt.renderSearchCarryoutStore(
                        searchCarryoutStoreViewData,
                        state,
                        action,
                        viewModel,
                        flag,
                        changed,
                        changed2,
                        it,
                        it2);
            }
            // Reached for kind 10 and for any kind without a case, with flag passed as the first
            // argument.
            default: {
                TrackerState state = (TrackerState) this.primary;
                a currentTrackingPercent = (a) this.tertiary;
                TrackerActionState action = (TrackerActionState) this.secondary;
                TrackerThemeOptions themeOptions = (TrackerThemeOptions) this.callback;
                Composer it = (Composer) value1;
                int it2 = (Integer) value2;
                return StepContentKt.stepContentComposable(
                        flag,
                        state,
                        currentTrackingPercent,
                        action,
                        themeOptions,
                        changed,
                        changed2,
                        it,
                        it2);
            }
        }
    }
}
