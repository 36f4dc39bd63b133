/*
 * Delivers results into the tracker view model. Selectors 0 and 1 are the success and
 * DOMHandlingError outcomes for order tracker info, which arrives as a List. Selector 2 and every
 * other value are the success and error outcomes for a single OrderTrackerDetails.
 */
package com.bralenor.domtracker.presentation.viewModel;

import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails;
import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TrackerViewResultHandler implements Function1 {
    public final int selector;
    public final TrackerViewModel viewModel;

    public TrackerViewResultHandler(TrackerViewModel viewModel, int selector) {
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Object viewModel = this.viewModel;
        switch (selector) {
            case 0:
                // Raw List cast, so element types are not checked at this point.
                return TrackerViewModel$fetchOrderTrackerInfo$2.onOrderTrackerInfoSuccess(((TrackerViewModel) viewModel), (List) result);
            case 1:
                return TrackerViewModel$fetchOrderTrackerInfo$2.onOrderTrackerError(((TrackerViewModel) viewModel), (DOMHandlingError) result);
            case 2:
                return TrackerViewModel$fetchTrackerDetails$4.onTrackerDetailsSuccess(((TrackerViewModel) viewModel), (OrderTrackerDetails) result);
            // Unknown selectors also fall here and have their result cast to DOMHandlingError.
            default:
                return TrackerViewModel$fetchTrackerDetails$4.onTrackerDetailsError(((TrackerViewModel) viewModel), (DOMHandlingError) result);
        }
    }
}
