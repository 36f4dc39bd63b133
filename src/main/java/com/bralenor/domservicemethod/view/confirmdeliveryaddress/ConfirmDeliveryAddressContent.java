/*
 * Holds eighteen values captured from the confirm-delivery-address screen and exposes them as a
 * three-argument Kotlin function whose arguments are a y1, a Composer and an int. Each invoke
 * passes the stored values unchanged, in constructor order, to
 * ConfirmDeliveryAddressViewKt.confirmDeliveryAddressContent, then appends the three call
 * arguments. No field is reassigned after construction, so every call hands over the same captured
 * objects. Any change between calls can only come from inside those objects.
 */
package com.bralenor.domservicemethod.view.confirmdeliveryaddress;

import android.content.Context;

import androidx.compose.foundation.layout.y1;
import androidx.compose.foundation.lazy.e0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.focus.v;

import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewAction;
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmDeliveryAddressViewData;
import com.bralenor.domservicemethod.data.deliveryaddressform.DeliveryAddressFormFieldsState;
import com.bralenor.domservicemethod.presentation.viewModel.ConfirmDeliveryAddressViewModel;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ConfirmDeliveryAddressContent implements Function3 {
    public final e0 listState;
    /**
     * The numbered x2 fields mean nothing beyond their position. They reach the target's
     * parameters purely by the order in which invoke passes them. Reordering the fields or the
     * constructor arguments would silently change which state object each parameter receives, with
     * no compile error, since all of them share one type.
     */
    public final x2 firstState;
    public final x2 secondState;
    public final Function1 callback;
    public final ConfirmDeliveryAddressViewData viewData;
    public final x2 thirdState;
    public final x2 fourthState;
    public final Context context;
    public final ConfirmDeliveryAddressViewAction viewAction;
    public final x2 fifthState;
    public final DeliveryAddressFormFieldsState.Success fieldsState;
    public final Map fieldMap;
    public final ConfirmDeliveryAddressViewModel viewModel;
    public final x2 sixthState;
    public final x2 seventhState;
    public final androidx.compose.foundation.relocation.a relocationRequester;
    public final x2 eighthState;
    public final v focusTarget;

    /**
     * Each b1 argument is stored into an x2 field, so b1 must be assignable to x2. The class keeps
     * them only through the wider type and never touches them itself.
     */
    public ConfirmDeliveryAddressContent(e0 listState, b1 firstState, b1 secondState, Function1 callback, ConfirmDeliveryAddressViewData viewData, b1 thirdState, b1 fourthState, Context context, ConfirmDeliveryAddressViewAction viewAction, b1 fifthState, DeliveryAddressFormFieldsState.Success fieldsState, Map fieldMap, ConfirmDeliveryAddressViewModel viewModel, b1 sixthState, b1 seventhState, androidx.compose.foundation.relocation.a relocationRequester, b1 eighthState, v focusTarget) {
        this.listState = listState;
        this.firstState = firstState;
        this.secondState = secondState;
        this.callback = callback;
        this.viewData = viewData;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.context = context;
        this.viewAction = viewAction;
        this.fifthState = fifthState;
        this.fieldsState = fieldsState;
        this.fieldMap = fieldMap;
        this.viewModel = viewModel;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.relocationRequester = relocationRequester;
        this.eighthState = eighthState;
        this.focusTarget = focusTarget;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three arguments are cast by position: y1 first, Composer second, Integer third. A
        // wrong type throws ClassCastException, and a null third argument throws
        // NullPointerException when it is unboxed.
        y1 innerPadding = (y1) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // The captured values fill the start of the target's parameter list and the call arguments
        // fill the end. The target's return value is passed back as is.
        return ConfirmDeliveryAddressViewKt.confirmDeliveryAddressContent(this.listState, this.firstState, this.secondState, this.callback, this.viewData, this.thirdState, this.fourthState, this.context, this.viewAction, this.fifthState, this.fieldsState, this.fieldMap, this.viewModel, this.sixthState, this.seventhState, this.relocationRequester, this.eighthState, this.focusTarget, innerPadding, composer, intValue);
    }
}
