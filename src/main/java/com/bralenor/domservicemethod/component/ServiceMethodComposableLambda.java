/*
 * Fits Compose's two-argument content-lambda shape, a Composer plus an Int of change flags, to
 * thirty static preview and loading renderers in the service-method module. The renderer is chosen
 * by a selector fixed at construction. A second captured int, argument, is passed as the first
 * parameter of every call along with the composer and flags. Each renderer's result is returned
 * unchanged, so the class adds no rendering logic of its own.
 */
package com.bralenor.domservicemethod.component;

import com.bralenor.domservicemethod.component.datePicker.DOMDatePickerDialogKt;
import com.bralenor.domservicemethod.component.datePicker.DatePickerKt;
import com.bralenor.domservicemethod.component.selectableoptioncard.SelectableOptionCardKt;
import com.bralenor.domservicemethod.component.serviceMethodCard.ServiceMethodCardKt;
import com.bralenor.domservicemethod.component.timePicker.DOMTimePickerKt;
import com.bralenor.domservicemethod.presentation.components.DeliveryNotAvailableBannerKt;
import com.bralenor.domservicemethod.view.ChooseDispatchTypeViewKt;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodFutureTimeSectionKt;
import com.bralenor.domservicemethod.view.ConfirmServiceMethodStoreAddressViewLoadingKt;
import com.bralenor.domservicemethod.view.PermissionRequestButtonKt;
import com.bralenor.domservicemethod.view.choosecarryoutstore.ChooseCarryoutStoreLoadingKt;
import com.bralenor.domservicemethod.view.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodSectionKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormSectionKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormUseOtherSectionKt;
import com.bralenor.domservicemethod.view.deliveryaddressform.DeliveryAddressFormViewLoadingKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ServiceMethodComposableLambda implements Function2 {
    public final /* synthetic */ int selector;
    /**
     * Captured at creation and passed unchanged as the first parameter to each renderer. This
     * class never reads or alters it beyond that.
     */
    public final /* synthetic */ int argument;

    public ServiceMethodComposableLambda(int argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Copied into a local so the switch reads the field once per call.
        int selector = this.selector;
        // The casts assume the Composer-then-Int order. A null second argument throws
        // NullPointerException on unboxing, and a non-Integer one throws ClassCastException,
        // before any renderer runs.
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        // Values 0 to 28 each pick one renderer. The value 29 and any value outside that range use
        // the loading renderer in the default branch.
        switch (selector) {
            case 0:
                // Cases 0 to 5 reach preview entries in this same package, which is why their
                // classes need no import.
                return EmptySearchMessageKt.invokeEmptySearchMessagePreview(argument, composer, changed);
            case 1:
                return EnterAddressManuallyButtonKt.invokeEnterAddressManuallyButtonPreview(argument, composer, changed);
            case 2:
                return SMSegmentedControlKt.invokeSMSegmentedControlPreview(argument, composer, changed);
            case 3:
                return SearchAddressFieldKt.invokeLoadingPreviewLambda(argument, composer, changed);
            case 4:
                return SearchAddressFieldKt.invokePreviewLambda(argument, composer, changed);
            case 5:
                return StoreClosedMessageKt.storeClosedMessagePreviewEntry(argument, composer, changed);
            case 6:
                // Case 6 is the only date-picker-dialog branch. Cases 7 to 11 cover the date
                // picker file's preview variants, and swapping two of those selectors would render
                // a different variant without any error.
                return DOMDatePickerDialogKt.previewDatePickerDialogRestart(argument, composer, changed);
            case 7:
                return DatePickerKt.recomposePreviewNewPlaceholder(argument, composer, changed);
            case 8:
                return DatePickerKt.recomposePreviewRequiredErrorCustom(argument, composer, changed);
            case 9:
                return DatePickerKt.recomposePreviewDomDatePicker(argument, composer, changed);
            case 10:
                return DatePickerKt.recomposePreviewDomDatePickerError(argument, composer, changed);
            case 11:
                return DatePickerKt.recomposePreviewDomDatePickerErrorCustom(argument, composer, changed);
            case 12:
                // Cases 12 to 15 cover the option card and three service-method card previews.
                // Each card case differs only in which named preview helper runs.
                return SelectableOptionCardKt.previewSelectableOptionCard(argument, composer, changed);
            case 13:
                return ServiceMethodCardKt.invokeDeliveryPreview(argument, composer, changed);
            case 14:
                return ServiceMethodCardKt.invokePinpointPreview(argument, composer, changed);
            case 15:
                return ServiceMethodCardKt.invokeCarryoutPreview(argument, composer, changed);
            case 16:
                // Cases 16 to 18 are the time picker's custom-error, error and plain previews, in
                // that order.
                return DOMTimePickerKt.updateDomTimePickerPreviewErrorCustom(argument, composer, changed);
            case 17:
                return DOMTimePickerKt.updateDomTimePickerPreviewError(argument, composer, changed);
            case 18:
                return DOMTimePickerKt.updateDomTimePickerPreview(argument, composer, changed);
            case 19:
                // Cases 19 to 27 each reach a helper in a separate view file, covering banner,
                // title, future-time, store-address loading, permission button, carryout shimmer,
                // carryout method and delivery form sections.
                return DeliveryNotAvailableBannerKt.deliveryNotAvailableBannerPreviewRecompose(argument, composer, changed);
            case 20:
                return ChooseDispatchTypeViewKt.createTitleComposable(argument, composer, changed);
            case 21:
                return ConfirmServiceMethodFutureTimeSectionKt.previewSectionContent(argument, composer, changed);
            case 22:
                return ConfirmServiceMethodStoreAddressViewLoadingKt.invokeStoreAddressViewLoading(argument, composer, changed);
            case 23:
                return PermissionRequestButtonKt.renderPermissionRequestButtonPreview(argument, composer, changed);
            case 24:
                return ChooseCarryoutStoreLoadingKt.invokeChooseCarryoutStoreShimmer(argument, composer, changed);
            case 25:
                return ConfirmCarryoutTypeCarryoutMethodSectionKt.renderCarryoutMethodSectionPreview(argument, composer, changed);
            case 26:
                return DeliveryAddressFormSectionKt.renderDeliveryAddressFormSectionPreview(argument, composer, changed);
            case 27:
                return DeliveryAddressFormUseOtherSectionKt.invokePreview(argument, composer, changed);
            case 28:
                // Case 28 and the default branch both target the delivery-form loading file, one
                // through its preview helper and one through its plain loading helper, so the two
                // selectors are not interchangeable.
                return DeliveryAddressFormViewLoadingKt.invokeLoadingPreview(argument, composer, changed);
            default:
                return DeliveryAddressFormViewLoadingKt.invokeLoading(argument, composer, changed);
        }
    }
}
