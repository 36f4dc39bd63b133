/*
 * Relays campus lookups for DeliveryAddressFormViewModel to a caller-supplied Function1 rather
 * than to a view model. Branches come in success and error pairs: regions (0, 1), buildings (2, 3)
 * and sites (4 and default). Each branch casts the argument to a List or a DOMHandlingError and
 * hands it to the matching fetch handler along with the stored callback.
 */
package com.bralenor.domservicemethod.presentation.viewModel;

import com.bralenor.domnetworksdk.handler.DOMHandlingError;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeliveryAddressCampusHandler implements Function1 {
    /**
     * Passed to every handler. Success handlers receive it after the list and error handlers
     * before the error, matching each handler's parameter order.
     */
    public final Function1 callback;
    public final int branch;

    public DeliveryAddressCampusHandler(Function1 callback, int branch) {
        this.branch = branch;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0:
                Function1 regionCallback = this.callback;
                List regions = (List) obj;
                return DeliveryAddressFormViewModel$fetchAndUpdateCampusRegion$1.handleSuccess(regions, regionCallback);
            case 1:
                Function1 regionErrorCallback = this.callback;
                DOMHandlingError regionError = (DOMHandlingError) obj;
                return DeliveryAddressFormViewModel$fetchAndUpdateCampusRegion$1.handleError(regionErrorCallback, regionError);
            case 2:
                Function1 buildingsCallback = this.callback;
                List buildings = (List) obj;
                return DeliveryAddressFormViewModel$fetchCampusBuildings$1.handleSuccess(buildings, buildingsCallback);
            case 3:
                Function1 buildingsErrorCallback = this.callback;
                DOMHandlingError buildingsError = (DOMHandlingError) obj;
                return DeliveryAddressFormViewModel$fetchCampusBuildings$1.handleError(buildingsErrorCallback, buildingsError);
            case 4:
                Function1 sitesCallback = this.callback;
                List sites = (List) obj;
                return DeliveryAddressFormViewModel$fetchCampusSites$1.handleSuccess(sites, sitesCallback);
            // Any branch above 4 or below 0 arrives here and is treated as a sites fetch failure.
            default:
                Function1 sitesErrorCallback = this.callback;
                DOMHandlingError sitesError = (DOMHandlingError) obj;
                return DeliveryAddressFormViewModel$fetchCampusSites$1.handleError(sitesErrorCallback, sitesError);
        }
    }
}
