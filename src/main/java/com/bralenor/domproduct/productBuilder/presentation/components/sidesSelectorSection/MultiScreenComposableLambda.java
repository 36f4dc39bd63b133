/*
 * Packs three different two-argument composable bodies into one Function2 class, so they share a
 * single set of ten captured values. The constructor stores eight untyped Object slots and two
 * ints. invoke casts the slots to the types the chosen body expects and forwards them, with the
 * Composer and the Integer second argument, to a static function in SidesOptionsSelectorSectionKt,
 * ProductBuilderViewKt or OrderSettingsDetailsViewKt. Callers must fill the slots in the order the
 * chosen variant reads them, because nothing is checked until invoke runs.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection;

import androidx.compose.foundation.lazy.e0;

import androidx.compose.runtime.Composer;

import com.bralenor.domcommons.data.builder.models.SelectedValueItem;
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardActionState;
import com.bralenor.dompiecraftdsm.components.confirmLocationCard.ConfirmLocationCardState;
import com.bralenor.domproduct.domain.model.Value;
import com.bralenor.domproduct.presentation.data.productbuilder.ProductBuilderViewData;
import com.bralenor.domproduct.productBuilder.presentation.view.ProductBuilderViewKt;
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData;
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsData;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsDetailsViewKt;
import com.bralenor.domservicemethod.view.ordersettings.OrderSettingsUiState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.c0;

public final class MultiScreenComposableLambda implements Function2 {
    // Selects which composable lambda body invoke() runs; the Object fields are cast per variant
    public final int variant;
    /**
     * What a slot holds depends on variant: this one holds sides data for 0, the view data for 1
     * and order settings data for any other value. Every Object slot below shifts meaning in the
     * same way.
     */
    public final Object data;
    public final Object value;
    public final Object selectedValue;
    public final Object state;
    public final Object action;
    public final Object sectionData;
    public final Object actions;
    public final Object callback;
    /**
     * For every variant, firstInt and secondInt are passed on unchanged, in the same two positions
     * just before the Composer.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * Values are stored as given, with no casts or null checks, so a wrong type only shows up as a
     * ClassCastException when invoke runs the variant that casts that slot.
     */
    public MultiScreenComposableLambda(Object data, Object value, Object selectedValue, Object state, Object action, Object sectionData, Object actions, Object callback, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.data = data;
        this.value = value;
        this.selectedValue = selectedValue;
        this.state = state;
        this.action = action;
        this.sectionData = sectionData;
        this.actions = actions;
        this.callback = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.variant) {
            // Variant 0 reads sectionData as a boxed Integer, which may be null, and casts the
            // actions and callback slots to c0 and e0.
            case 0 -> {
                SidesOptionSelectorSectionData sidesData = (SidesOptionSelectorSectionData) this.data;
                Value option = (Value) this.value;
                SelectedValueItem currentValue = (SelectedValueItem) this.selectedValue;
                SidesOptionSelectorSectionState uiState = (SidesOptionSelectorSectionState) this.state;
                SidesOptionsSelectorSectionAction sidesAction = (SidesOptionsSelectorSectionAction) this.action;
                Integer selectedPortion = (Integer) this.sectionData;
                c0 coroutineScope = (c0) this.actions;
                e0 pagerState = (e0) this.callback;
                yield SidesOptionsSelectorSectionKt.sideOptionItem$lambda(sidesData, option, currentValue, uiState, sidesAction, selectedPortion, coroutineScope, pagerState, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            }
            // Variant 1 expects function values in the action, sectionData, actions and callback
            // slots: a Function2 first, then three Function1 values.
            case 1 -> {
                ProductBuilderViewData productBuilderViewData = (ProductBuilderViewData) this.data;
                ProductBuilderViewModel productBuilderViewModel = (ProductBuilderViewModel) this.value;
                FullScreenDelegate fullScreenDelegate = (FullScreenDelegate) this.selectedValue;
                androidx.navigation.p navHostController = (androidx.navigation.p) this.state;
                Function2 orderSettingsAction = (Function2) this.action;
                Function1 onItemQuantityChange = (Function1) this.sectionData;
                Function1 onBookingSlotSelected = (Function1) this.actions;
                Function1 onItemDetailsUpdate = (Function1) this.callback;
                yield ProductBuilderViewKt.invoke$lambda$72(productBuilderViewData, productBuilderViewModel, fullScreenDelegate, navHostController, orderSettingsAction, onItemQuantityChange, onBookingSlotSelected, onItemDetailsUpdate, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            }
            // Every variant other than 0 and 1 lands here, so an out-of-range value runs the order
            // settings body instead of failing.
            default -> {
                OrderSettingsData orderSettingsData = (OrderSettingsData) this.data;
                OrderSettingsUiState uiState = (OrderSettingsUiState) this.value;
                ConfirmServiceMethodFutureTimeState futureTimeState = (ConfirmServiceMethodFutureTimeState) this.selectedValue;
                ConfirmLocationCardState deliveryInformationCardState = (ConfirmLocationCardState) this.state;
                ConfirmLocationCardActionState deliveryInformationCardAction = (ConfirmLocationCardActionState) this.action;
                ConfirmServiceMethodFutureTimeSectionData futureTimeData = (ConfirmServiceMethodFutureTimeSectionData) this.sectionData;
                ConfirmServiceMethodFutureTimeSectionActions futureTimeAction = (ConfirmServiceMethodFutureTimeSectionActions) this.actions;
                // Here the callback slot is cast to kotlin.jvm.functions.a, not to a Function1 as
                // in variant 1.
                kotlin.jvm.functions.a onAddressRefresh = (kotlin.jvm.functions.a) this.callback;
                yield OrderSettingsDetailsViewKt.invoke$lambda$1(orderSettingsData, uiState, futureTimeState, deliveryInformationCardState, deliveryInformationCardAction, futureTimeData, futureTimeAction, onAddressRefresh, this.firstInt, this.secondInt, (Composer) obj, ((Integer) obj2).intValue());
            }
        };
    }
}
