/*
 * Serves as a two-argument callback bound to one TrackerViewModel; it casts its arguments and
 * forwards them to TrackerNavigationKt. With arity 0 it validates a ContactInfoFormState against a
 * ContactInfoValidationType; any other value reports a selected OrderTrackerInfo together with a
 * String.
 */
package com.bralenor.domtracker.navigation;

import com.bralenor.domcommons.utils.ContactInfoValidationType;
import com.bralenor.domtracker.domain.model.OrderTrackerInfo;
import com.bralenor.domtracker.presentation.ContactInfoFormState;
import com.bralenor.domtracker.presentation.viewModel.TrackerViewModel;

import kotlin.jvm.functions.Function2;

public final class TrackerValidationCallback implements Function2 {
    public final TrackerViewModel viewModel;
    // Selects which callback body this instance runs.
    public final int arity;

    public TrackerValidationCallback(TrackerViewModel trackerViewModel, int arity) {
        this.arity = arity;
        this.viewModel = trackerViewModel;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // The casts depend on the branch. An instance built with arity 0 must be called with a
        // form state and a validation type, and any other instance with an OrderTrackerInfo and a
        // String; a mismatched pair throws ClassCastException.
        switch (this.arity) {
            case 0:
                ContactInfoFormState contactInfoFormState = (ContactInfoFormState) first;
                return TrackerNavigationKt.validateContactInfo(this.viewModel, contactInfoFormState, (ContactInfoValidationType) second);
            default:
                OrderTrackerInfo orderTrackerInfo = (OrderTrackerInfo) first;
                return TrackerNavigationKt.onOrderTrackerInfoSelected(this.viewModel, orderTrackerInfo, (String) second);
        }
    }
}
