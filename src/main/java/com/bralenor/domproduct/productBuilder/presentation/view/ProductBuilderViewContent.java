/*
 * Captures everything the product builder screen needs for either an error or a success state.
 * When invoked as a Function2 with a Composer and an int, it forwards those values to
 * ProductBuilderViewKt.handleErrorState or handleSuccessState. The constructor chosen fixes the
 * variant, so the state type and the meaning of the two shared Object fields are settled at
 * construction and cannot disagree. Both handlers receive the same notification state, view data,
 * callbacks, flags, navigation controller, scroll state and three counters, but in different
 * argument orders, which invoke reproduces.
 */
package com.bralenor.domproduct.productBuilder.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;

import com.bralenor.domproduct.presentation.data.productbuilder.ProductBuilderViewData;
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState;
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState;
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState;
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Renders the product builder content for an error (variant 0) or a success (variant 1) state.
 */
public final class ProductBuilderViewContent implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the constructors, 0 by the Error one and 1 by the Success one; invoke uses it to
     * choose how to cast state and the two shared fields.
     */
    public final int variant;
    /**
     * Declared as the common ProductBuilderState type; invoke casts it back to Error or Success
     * according to variant.
     */
    public final ProductBuilderState state;
    public final ProductBuilderNotificationState notificationState;
    public final ProductBuilderViewData viewData;
    public final Function1 onEvent;
    public final Function1 onDismiss;
    // Content lambda for the error state, button state for the success state.
    public final Object contentOrButtonState;
    // View model for the error state, upsell options state for the success state.
    public final Object viewModelOrUpsellState;
    /**
     * isEnabled and isVisible go unchanged to whichever handler runs.
     */
    public final boolean isEnabled;
    public final boolean isVisible;
    public final androidx.navigation.p navController;
    public final b1 scrollState;
    /**
     * addOnCount, currentIndex and selectedIndex are passed to both handlers as the last three
     * values before the composer, in this order.
     */
    public final int addOnCount;
    public final int currentIndex;
    public final int selectedIndex;

    /**
     * Stores content in contentOrButtonState and viewModel in viewModelOrUpsellState, and sets
     * variant 0 so invoke casts them back to those types.
     */
    public ProductBuilderViewContent(ProductBuilderState.Error state, ProductBuilderNotificationState notificationState,
            ProductBuilderViewData viewData, Function1 onEvent, Function1 onDismiss,
            kotlin.jvm.functions.Function2 content, ProductBuilderViewModel viewModel, boolean isEnabled,
            boolean isVisible, androidx.navigation.p navController, b1 scrollState, int addOnCount, int currentIndex,
            int selectedIndex) {
        variant = 0;
        this.state = state;
        this.notificationState = notificationState;
        this.viewData = viewData;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        contentOrButtonState = content;
        viewModelOrUpsellState = viewModel;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.navController = navController;
        this.scrollState = scrollState;
        this.addOnCount = addOnCount;
        this.currentIndex = currentIndex;
        this.selectedIndex = selectedIndex;
    }

    /**
     * Its parameter order follows handleSuccessState's; it stores the button state and upsell
     * options state in the two shared fields under variant 1.
     */
    public ProductBuilderViewContent(ProductBuilderState.Success state, b1 scrollState,
            ProductBuilderViewData viewData, ProductButtonState buttonState, boolean isEnabled, boolean isVisible,
            ProductBuilderNotificationState notificationState, UpsellOptionsState upsellOptionsState,
            androidx.navigation.p navController, Function1 onEvent, Function1 onDismiss, int addOnCount,
            int currentIndex, int selectedIndex) {
        variant = 1;
        this.state = state;
        this.scrollState = scrollState;
        this.viewData = viewData;
        contentOrButtonState = buttonState;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.notificationState = notificationState;
        viewModelOrUpsellState = upsellOptionsState;
        this.navController = navController;
        this.onEvent = onEvent;
        this.onDismiss = onDismiss;
        this.addOnCount = addOnCount;
        this.currentIndex = currentIndex;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    // These casts cannot fail for this class's own instances, since variant 0 is
                    // set only by the Error constructor, which stores exactly these types.
                    ProductBuilderState.Error errorState = (ProductBuilderState.Error) state;
                    kotlin.jvm.functions.Function2 content =
                            (kotlin.jvm.functions.Function2) contentOrButtonState;
                    ProductBuilderViewModel viewModel = (ProductBuilderViewModel) viewModelOrUpsellState;
                    Composer composer = (Composer) obj;
                    // Unboxed, so a null second argument throws NullPointerException in either
                    // branch.
                    int i = (Integer) obj2;
                    return ProductBuilderViewKt.handleErrorState(errorState, notificationState, viewData, onEvent,
                            onDismiss, content, viewModel, isEnabled, isVisible, navController, scrollState,
                            addOnCount, currentIndex, selectedIndex, composer, i);
                }
            default:
                {
                    // Reached only with variant 1, the value the Success constructor sets, so
                    // these casts match the stored types.
                    ProductBuilderState.Success successState = (ProductBuilderState.Success) state;
                    ProductButtonState buttonState = (ProductButtonState) contentOrButtonState;
                    UpsellOptionsState upsellOptionsState = (UpsellOptionsState) viewModelOrUpsellState;
                    Composer composer = (Composer) obj;
                    int i = (Integer) obj2;
                    return ProductBuilderViewKt.handleSuccessState(successState, scrollState, viewData, buttonState,
                            isEnabled, isVisible, notificationState, upsellOptionsState, navController, onEvent,
                            onDismiss, addOnCount, currentIndex, selectedIndex, composer, i);
                }
        }
    }
}
