/*
 * Renders the delivery-address form with a fixed bundle of form inputs, state holders and
 * callbacks captured at construction. Each invoke supplies only a layout scope, a Composer and an
 * int of flags. All captured values plus those three arguments are passed to
 * DeliveryAddressFormViewKt.RenderDeliveryAddressForm, and its result is returned unchanged as the
 * Object that Function3 requires. The fields are final, so every call of one instance renders from
 * the same captured values; only the three invoke arguments differ between calls.
 */
package com.bralenor.domservicemethod.view.deliveryaddressform;

import androidx.compose.foundation.layout.y1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.a1;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;

import com.bralenor.domcommons.domain.models.AddressType;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormViewState;
import com.bralenor.domservicemethod.presentation.viewModel.DeliveryAddressFormViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function3, so invoke receives untyped Objects and casts them itself; a caller
 * that passes arguments in another order or of another type fails at run time, not at compile
 * time.
 */
public final class DeliveryAddressFormViewLambda implements Function3 {
    /**
     * Each field is set once by the constructor and read only in invoke, where it is passed
     * straight through to the render call.
     */
    public final boolean isEditable;
    public final x2 formState;
    public final androidx.activity.result.b addressLauncher;
    public final Function1 onAddressSelected;
    public final x2 errorState;
    public final x2 fieldErrorState;
    public final a1 pageIndex;
    public final boolean isLoading;
    public final Function1 onDismiss;
    public final x2 addressLine1State;
    public final x2 addressLine2State;
    public final x2 cityState;
    public final x2 zipState;
    public final x2 stateState;
    public final AddressType addressType;
    public final DeliveryAddressFormViewModel viewModel;
    public final Function1 onSaveClick;
    public final Function2 onFieldChange;
    public final Function1 onNavigateBack;
    public final Function0 onSubmit;
    public final x2 phoneState;
    public final x2 nameState;
    public final boolean isValid;
    public final DeliveryAddressFormViewState viewState;
    public final x2 focusState;
    public final x2 dirtyState;
    public final x2 touchedState;

    /**
     * Stores each argument in the field of the same name without checks, so a null is kept and
     * reaches the render call as null. Parameter order matches the argument order invoke uses, so
     * adding a field means adding it in the same position in both lists.
     */
    public DeliveryAddressFormViewLambda(
            boolean isEditable,
            b1 formState,
            androidx.activity.result.b addressLauncher,
            Function1 onAddressSelected,
            b1 errorState,
            b1 fieldErrorState,
            a1 pageIndex,
            boolean isLoading,
            Function1 onDismiss,
            b1 addressLine1State,
            b1 addressLine2State,
            b1 cityState,
            b1 zipState,
            b1 stateState,
            AddressType addressType,
            DeliveryAddressFormViewModel viewModel,
            Function1 onSaveClick,
            Function2 onFieldChange,
            Function1 onNavigateBack,
            Function0 onSubmit,
            b1 phoneState,
            b1 nameState,
            boolean isValid,
            DeliveryAddressFormViewState viewState,
            x2 focusState,
            b1 dirtyState,
            b1 touchedState
    ) {
        this.isEditable = isEditable;
        this.formState = formState;
        this.addressLauncher = addressLauncher;
        this.onAddressSelected = onAddressSelected;
        this.errorState = errorState;
        this.fieldErrorState = fieldErrorState;
        this.pageIndex = pageIndex;
        this.isLoading = isLoading;
        this.onDismiss = onDismiss;
        this.addressLine1State = addressLine1State;
        this.addressLine2State = addressLine2State;
        this.cityState = cityState;
        this.zipState = zipState;
        this.stateState = stateState;
        this.addressType = addressType;
        this.viewModel = viewModel;
        this.onSaveClick = onSaveClick;
        this.onFieldChange = onFieldChange;
        this.onNavigateBack = onNavigateBack;
        this.onSubmit = onSubmit;
        this.phoneState = phoneState;
        this.nameState = nameState;
        this.isValid = isValid;
        this.viewState = viewState;
        this.focusState = focusState;
        this.dirtyState = dirtyState;
        this.touchedState = touchedState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // The casts depend on the caller passing scope, Composer and a boxed Integer in that
        // order; any other type throws ClassCastException before rendering starts.
        y1 scope = (y1) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing a null flags argument throws NullPointerException here.
        int flags = (Integer) flagsArg;
        // Arguments are positional, in field order followed by scope, composer and flags. Swapping
        // two fields of the same type still compiles but feeds the wrong state to the form, so
        // keep this list aligned with the constructor.
        Object result = DeliveryAddressFormViewKt.RenderDeliveryAddressForm(
                this.isEditable,
                this.formState,
                this.addressLauncher,
                this.onAddressSelected,
                this.errorState,
                this.fieldErrorState,
                this.pageIndex,
                this.isLoading,
                this.onDismiss,
                this.addressLine1State,
                this.addressLine2State,
                this.cityState,
                this.zipState,
                this.stateState,
                this.addressType,
                this.viewModel,
                this.onSaveClick,
                this.onFieldChange,
                this.onNavigateBack,
                this.onSubmit,
                this.phoneState,
                this.nameState,
                this.isValid,
                this.viewState,
                this.focusState,
                this.dirtyState,
                this.touchedState,
                scope,
                composer,
                flags
        );
        return result;
    }
}
