/*
 * Turns a stored Function0 into another no-argument Function0 whose invoke() hands that callback
 * to one of thirty forwarding functions, picked by the selector fixed at construction. Cases 0 to
 * 18 reach functions in CheckoutWithStepsViewKt. Cases 19 to 28 and the default reach functions in
 * other packages: deals, location, debug drawer, design-system atoms and components. invoke() does
 * nothing beyond the switch, and its result is whatever the chosen function returns.
 */
package com.bralenor.domcheckout.presentation.view.checkout;

import com.bralenor.domdeals.presentation.view.DealDetailsViewKt;
import com.bralenor.domdeals.presentation.view.DealsViewKt;
import com.bralenor.domlocationsdk.presentation.view.domDynamicMapView.DomDynamicMapViewKt;
import com.bralenor.dommain.presentation.view.debugDrawer.cmsValidation.CMSValidationScreenKt;
import com.bralenor.dompiecraftdsm.atoms.AddressSelectorKt;
import com.bralenor.dompiecraftdsm.atoms.RoundedBackArrowKt;
import com.bralenor.dompiecraftdsm.atoms.SummaryButtonKt;
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoKt;
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsKt;
import kotlin.jvm.functions.Function0;

public final class CheckoutComposableNullaryDispatcher implements Function0 {
    /**
     * Indexes the switch in invoke(). A new case needs an unused number; giving it 29 would
     * capture instances that now fall through to forwardConditionsClick.
     */
    public final int selector;
    /**
     * Passed unchanged to whichever forwarder is selected; this class never calls it directly.
     */
    public final Function0 callback;

    public CheckoutComposableNullaryDispatcher(Function0 function0, int i) {
        this.selector = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return CheckoutWithStepsViewKt.forwardBackClick(this.callback);
            case 1:
                return CheckoutWithStepsViewKt.forwardCloseClick(this.callback);
            case 2:
                return CheckoutWithStepsViewKt.forwardContinueClick(this.callback);
            case 3:
                return CheckoutWithStepsViewKt.forwardEditClick(this.callback);
            case 4:
                return CheckoutWithStepsViewKt.forwardSaveClick(this.callback);
            case 5:
                return CheckoutWithStepsViewKt.forwardCancelClick(this.callback);
            case 6:
                return CheckoutWithStepsViewKt.forwardConfirmClick(this.callback);
            case 7:
                return CheckoutWithStepsViewKt.forwardDismissClick(this.callback);
            case 8:
                return CheckoutWithStepsViewKt.forwardRetryClick(this.callback);
            case 9:
                return CheckoutWithStepsViewKt.forwardHelpClick(this.callback);
            case 10:
                return CheckoutWithStepsViewKt.forwardInfoClick(this.callback);
            case 11:
                return CheckoutWithStepsViewKt.forwardLoginClick(this.callback);
            case 12:
                return CheckoutWithStepsViewKt.forwardLogoutClick(this.callback);
            case 13:
                return CheckoutWithStepsViewKt.forwardAddClick(this.callback);
            case 14:
                return CheckoutWithStepsViewKt.forwardRemoveClick(this.callback);
            case 15:
                return CheckoutWithStepsViewKt.forwardApplyClick(this.callback);
            case 16:
                return CheckoutWithStepsViewKt.forwardChangeClick(this.callback);
            case 17:
                return CheckoutWithStepsViewKt.forwardOpenClick(this.callback);
            case 18:
                return CheckoutWithStepsViewKt.forwardToggleClick(this.callback);
            case 19:
                // From this case on the targets live outside CheckoutWithStepsViewKt, though the
                // only argument is still the stored callback.
                return DealDetailsViewKt.forwardDealDetailsClick(this.callback);
            case 20:
                return DealsViewKt.forwardDealsClick(this.callback);
            case 21:
                return DomDynamicMapViewKt.forwardMapAction(this.callback);
            case 22:
                return CMSValidationScreenKt.forwardCmsValidationClick(this.callback);
            case 23:
                return AddressSelectorKt.forwardAddressSelectorClick(this.callback);
            case 24:
                return RoundedBackArrowKt.forwardBackArrowClick(this.callback);
            case 25:
                return SummaryButtonKt.forwardSummaryButtonClick(this.callback);
            case 26:
                // Cases 26 and 27 both use AddressCellInfoKt but call different forwarders, so the
                // two selectors are not interchangeable.
                return AddressCellInfoKt.forwardAddressCellClick(this.callback);
            case 27:
                return AddressCellInfoKt.forwardAddressCellInfoClick(this.callback);
            case 28:
                return TermsAndConditionsKt.forwardTermsClick(this.callback);
            // Any selector other than 0 to 28 ends here, so 29, 100 and -1 all call
            // forwardConditionsClick.
            default:
                return TermsAndConditionsKt.forwardConditionsClick(this.callback);
        }
    }
}
