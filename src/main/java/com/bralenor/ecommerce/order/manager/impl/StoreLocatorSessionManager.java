/*
 * Looks up stores and related places for the current session's market and locale: stores near an
 * address or coordinates, Deliver To Me spots, hotspots, and the delivery store for a customer
 * address. Each public method queries a data source, turns the outcome into an integer status and
 * wraps it in one of the inner Response subclasses. Calling setCallback on that response returns
 * an executor that calls the callback method matching the status. locateDeliveryStoreForAddress
 * builds on the other lookups: campus addresses go through the store presentation manager's
 * building lookup, and other addresses go through locateStores. A successful locateStores also
 * records the result's source on the session.
 */
package com.bralenor.ecommerce.order.manager.impl;

import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.data.DataProvider;
import com.bralenor.ecommerce.order.manager.StoreLocatorManager;
import com.bralenor.ecommerce.order.manager.StorePresentationManager;
import com.bralenor.ecommerce.order.manager.callback.CallbackExecutor;
import com.bralenor.ecommerce.order.manager.callback.LocateDeliverToMeCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateDeliveryStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateHotspotCallback;
import com.bralenor.ecommerce.order.manager.callback.LocateStoreCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.manager.callback.SimpleCallback;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.models.dto.StoreLocatorResultDTO;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.order.Store;
import com.bralenor.ecommerce.order.models.store_presentation.DeliveryBuilding;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeDTO;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot;
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeStore;
import com.bralenor.ecommerce.order.models.storelocator.Hotspot;
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.CustomerAddressUtil;
import com.bralenor.ecommerce.order.util.StoreUtil;
import com.bralenor.ecommerce.order.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("squid:S1200")
class StoreLocatorSessionManager extends SessionManager implements StoreLocatorManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(StoreLocatorSessionManager.class);

    public StoreLocatorSessionManager(Session session) {
        super(session);
    }

    /**
     * Locates stores near street and/or city.
     *
     * @param streetLine The street.
     * @param cityLine The city.
     * @return A response containing the stores.
     */
    @Override
    public Response<LocateStoreCallback> locateStores(String streetLine, String cityLine, Double lat, Double lng) {
        // A street or city line that appears as a key in the configured short zip map is replaced
        // by its mapped value before the query. Lines that are not keys are passed on unchanged.
        Map<String, String> shortZipMap = DominosSDK.getConfiguration().getShortZipMap();
        if (shortZipMap.containsKey(cityLine)) {
            cityLine = shortZipMap.get(cityLine);
        }

        if (shortZipMap.containsKey(streetLine)) {
            streetLine = shortZipMap.get(streetLine);
        }

        // lat and lng may be null; locateDeliveryStoreForAddress passes null for both, so that
        // lookup relies on the text lines alone.
        StoreLocatorResultDTO dto = DataProvider.getPowerDataSource()
                .locateStores(getSession().getMarket(), getSession().getLocale(), streetLine, cityLine, lat, lng);

        // Status 2 makes LocateStoreResponse call onStoreRequestFailure.
        if (dto == null) {
            return new LocateStoreResponse(2);
        }
        // A negative source status or an empty store list gives status 1 (onStoresNotFound). The
        // stores and resolved customer address are still attached, so callers get the address even
        // when no store matched.
        if (dto.getStatus() < 0 || dto.getStores().isEmpty()) {
            return new LocateStoreResponse(1, dto.getStores(), dto
                    .getCustomerAddress());
        } else {
            // The store locator source is written to the session only on this success path, so a
            // failed or empty lookup leaves any earlier source in place.
            getSession().setStoreLocatorSource(dto.getSource());
            return new LocateStoreResponse(0, dto.getStores(), dto.getCustomerAddress());
        }
    }

    @Override
    public Response<LocateStoreCallback> locateStores(String cityLine, Double lat, Double lng) {
        // The mapped city line is passed as both the street and the city line of the four-argument
        // lookup.
        Map<String, String> shortZipMap = DominosSDK.getConfiguration().getShortZipMap();
        if (shortZipMap.containsKey(cityLine)) {
            cityLine = shortZipMap.get(cityLine);
        }
        return locateStores(cityLine, cityLine, lat, lng);
    }

    /**
     * Locates Deliver To Me stores based on latitude and longitude.
     *
     * @param lat The latitude.
     * @param lng The longitude.
     * @return A response containing the DTM stores.
     */
    @Override
    public Response<LocateDeliverToMeCallback> locateDeliverToMeByLatLng(double lat, double lng,
            boolean useNewValidation, String serviceMethod) {
        // Deliver To Me statuses differ from locateStores: -2 for no result, -1 for nothing
        // available, 0 for a match.
        DeliverToMeDTO dto = DataProvider.getsStoreLocatorInternationalDataSource()
                .locateDeliverToMeByLatLng(getSession().getMarket(), getSession().getLocale(), lat, lng,
                        serviceMethod);
        if (dto == null) {
            return new LocateDeliverToMeResponse(-2);
        }
        // A result without a spot list counts as unavailable, not as a request failure.
        if (dto.getDeliverToMeSpots() == null) {
            return new LocateDeliverToMeResponse(-1);
        } else {
            // Spots are scanned in the order returned, and spots with a null store list are
            // skipped. The first spot that holds a qualifying store decides the response, so later
            // spots are never examined.
            for (DeliverToMeSpot dtmSpot : dto.getDeliverToMeSpots()) {
                if (dtmSpot.getStoreList() != null) {
                    LocateDeliverToMeResponse response = null;
                    // The flag picks the rule set: the new rules check DTM order permission and
                    // the Deliver To Me service; the old rules check delivery order permission and
                    // the delivery service.
                    if (useNewValidation) {
                        response = findDeliverToMeStoreNewValidation(dtmSpot);
                    } else {
                        response = findDeliverToMeStore(dtmSpot);
                    }
                    if (response != null) {
                        return response;
                    }
                }
            }
        }
        // Reached when no spot holds a store that passes the chosen checks.
        return new LocateDeliverToMeResponse(-1);
    }

    /**
     * A store qualifies only if it is a delivery store, allows delivery orders, is online now, is
     * open, and its service-open map marks the first name of DELIVERY as open. That map value is a
     * Boolean used directly in the condition, so the map is expected to hold an entry for that
     * name. The first qualifying store in list order is returned, together with its spot.
     */
    private LocateDeliverToMeResponse findDeliverToMeStore(DeliverToMeSpot dtmSpot) {
        for (DeliverToMeStore dtmStore : dtmSpot.getStoreList()) {
            if (dtmStore.getStoreInformation().isDeliveryStore()
                    && dtmStore.getStoreInformation().isAllowDeliveryOrders()
                    && dtmStore.getStoreInformation().isOnlineNow()
                    && dtmStore.getStoreInformation().isOpen()
                    && dtmStore.getStoreInformation().getServiceIsOpen()
                    .get(ServiceMethod.DELIVERY.getNames()[0])) {
                return new LocateDeliverToMeResponse(0, dtmStore, dtmSpot);
            }
        }
        return null;
    }

    /**
     * Same scan as findDeliverToMeStore, but it requires DTM order permission and reads the
     * service-open entry under the first name of DELIVER_TO_ME.
     */
    private LocateDeliverToMeResponse findDeliverToMeStoreNewValidation(DeliverToMeSpot dtmSpot) {
        for (DeliverToMeStore dtmStore : dtmSpot.getStoreList()) {
            if (dtmStore.getStoreInformation().isDeliveryStore()
                    && dtmStore.getStoreInformation().isAllowDtmOrders()
                    && dtmStore.getStoreInformation().isOnlineNow()
                    && dtmStore.getStoreInformation().isOpen()
                    && dtmStore.getStoreInformation().getServiceIsOpen()
                    .get(ServiceMethod.DELIVER_TO_ME.getNames()[0])) {
                return new LocateDeliverToMeResponse(0, dtmStore, dtmSpot);
            }
        }
        return null;
    }

    /**
     * Finds the delivery store for the given address; campus addresses are resolved
     * through their building.
     *
     * @param defaultAddress The address.
     * @return A response depending on the result.
     */
    @Override
    public Response<LocateDeliveryStoreCallback> locateDeliveryStoreForAddress(CustomerAddress defaultAddress) {
        LOGGER.debug("locateDeliveryStoreForAddress()");
        //Stores status of request
        final int[] status = new int[1];
        // One-element arrays let the anonymous callbacks, which may only capture effectively final
        // locals, hand results back to this method. The starting state is status 0, no store, and
        // the address as given. The final response is built from these arrays right after
        // execute(), so the callbacks must have run by then.
        final LocatorStore[] potentialStore = new LocatorStore[1];
        final CustomerAddress[] updateDeliveryAddress = {defaultAddress};

        // The campus check ignores case here.
        if ("Campus".equalsIgnoreCase(defaultAddress.getAddressType())) {
            LOGGER.debug("Fetching store for given campus address");
            StorePresentationManager storePresentationManager = DominosSDK.getManagerFactory()
                    .getStorePresentationManager(getSession());
            //Get building details associated with this campus address
            storePresentationManager.getBuildingById(defaultAddress.getBuildingId())
                    .setCallback(new SimpleCallback<DeliveryBuilding>() {
                        @Override
                        public void onRequestFailure() {
                            // Status 2 becomes a LocateDeliveryStoreResponse that calls
                            // onStoreRequestFailure.
                            status[0] = 2;
                        }

                        @Override
                        public void onSuccess(DeliveryBuilding deliveryBuilding) {
                            //update the address from campus base structure
                            CustomerAddress campusBaseAddressResponse = CustomerAddressUtil
                                    .getCustomerAddressFromCampusBaseAddress(deliveryBuilding.getAddress());
                            //Takes the building address into account if any
                            updateDeliveryAddress[0] = CustomerAddressUtil.getUpdatedDeliveryAddress(
                                    defaultAddress, campusBaseAddressResponse);
                            // A building with no stores gives status 1, which becomes
                            // onStoresNotFound carrying the address updated from the building.
                            if (CollectionUtil.isEmpty(deliveryBuilding.getStores())) {
                                //Couldn't determine any store around this address
                                status[0] = 1;
                            } else {
                                List<LocatorStore> storesList = StoreUtil.getLocatorStoreFromCampusBaseStore
                                        (deliveryBuilding.getStores());
                                // This can still be null if none of the building's stores is a
                                // delivery store. With status 0, handleLocateDeliveryStoreResponse
                                // then reports not found for a valid address.
                                potentialStore[0] = getPotentialDeliveryStore(storesList);
                                status[0] = 0;
                            }
                        }
                    }).execute();
            //builds the response
            return handleLocateDeliveryStoreResponse(updateDeliveryAddress[0], potentialStore[0], status[0]);
        } else {
            LOGGER.debug("Fetching store for given address");
            String streetAddress = defaultAddress.getStreet();
            //appends the unit number when the street line does not include it
            if (CustomerAddressUtil.isAddressMissingApartmentNumber(defaultAddress.getUnitNumber(),
                    streetAddress)) {
                // For example, street "12 Main St" and unit "4B" become "12 Main St 4B" when the
                // util reports that the unit is missing from the street line.
                streetAddress = streetAddress + " " + defaultAddress.getUnitNumber();
            }
            // The city line comes from CustomerAddressUtil.getCityRegionLine, and the street line
            // is the possibly extended street address.
            Response<LocateStoreCallback> response = locateStores(streetAddress,
                    CustomerAddressUtil.getCityRegionLine(defaultAddress), null, null);
            // These callbacks only record the updated address and the chosen store. The status
            // passed on below comes from the response itself, so locateStores statuses 0, 1 and 2
            // reach handleLocateDeliveryStoreResponse unchanged.
            response.setCallback(new LocateStoreCallback() {
                        @Override
                        public void onStoresFound(List<LocatorStore> stores, CustomerAddress currentAddress) {
                            //Takes currentAddress result into account if any
                            updateDeliveryAddress[0] = CustomerAddressUtil.getUpdatedDeliveryAddress
                                    (defaultAddress, currentAddress);
                            potentialStore[0] = getPotentialDeliveryStore(stores);
                        }

                        // Nothing is recorded here because a failure is already carried by the
                        // response's status 2.
                        @Override
                        public void onStoreRequestFailure() {
                        }

                        // The store stays null, and the address is updated from whatever address
                        // the lookup resolved.
                        @Override
                        public void onStoresNotFound(CustomerAddress currentAddress) {
                            //Takes currentAddress result into account if any
                            updateDeliveryAddress[0] = CustomerAddressUtil.getUpdatedDeliveryAddress
                                    (defaultAddress, currentAddress);
                        }
                    }).execute();

            return handleLocateDeliveryStoreResponse(updateDeliveryAddress[0], potentialStore[0],
                    response.getStatus());
        }
    }

    /**
     * Returns the first delivery store or null
     *
     * @param storeList store list
     * @return LocatorStore
     */
    private LocatorStore getPotentialDeliveryStore(List<LocatorStore> storeList) {
        LocatorStore store = null;
        // The scan stops at the first delivery store in list order. An empty list, or one without
        // delivery stores, yields null.
        for (LocatorStore tempStore : storeList) {
            if (tempStore.isDeliveryStore()) {
                store = tempStore;
                LOGGER.debug("Store found for address: [{}]", store.getId());
                break;
            }
        }

        if (store == null) {
            LOGGER.debug("Store not found for given address");
        }
        return store;
    }

    /**
     * @param addressDetail customer more address details
     * @param store selected delivery store
     * @return LocateDeliveryStoreResponse
     */
    private Response<LocateDeliveryStoreCallback> handleLocateDeliveryStoreResponse(CustomerAddress addressDetail,
                                                                                    LocatorStore store, int status) {

        Response<LocateDeliveryStoreCallback> response;
        // Status 0 is the only case that checks the address. A campus address or one with a
        // non-empty street number is valid, and it gives 0 with a store or 1 without one. Any
        // other address gives 3 (onAddressInvalid) with no store or address attached. For example,
        // a non-campus address with an empty street number gives 3 even when a delivery store was
        // found.
        switch (status) {
            case 0:
                boolean isAddressValid = StringUtil.equals("Campus", addressDetail.getAddressType())
                        || !StringUtil.isEmpty(addressDetail.getStreetNumber());
                if (isAddressValid) {
                    if (store == null) {
                        response = new LocateDeliveryStoreResponse(1, null, addressDetail);
                    } else {
                        response = new LocateDeliveryStoreResponse(0, store, addressDetail);
                    }
                } else {
                    response = new LocateDeliveryStoreResponse(3);
                }
                break;

            // Status 2 carries neither store nor address, so the callback gets only
            // onStoreRequestFailure.
            case 2:
                response = new LocateDeliveryStoreResponse(2);
                break;
            // Status 1 and any other value report not found, with the updated address attached.
            default:
                response = new LocateDeliveryStoreResponse(1, null, addressDetail);
        }
        return response;
    }

    /**
     * Locates Hotspot List based on IP Address
     *
     * @return A response containing the hotspot list
     */
    @Override
    public Response<LocateHotspotCallback> locateHotspotByIP() {
        // Status -2 means no result object came back; -1 means the hotspot list is null or empty;
        // 0 attaches both the hotspots and the stores returned with them.
        StoreLocatorResultDTO resultDTO = DataProvider.getsStoreLocatorInternationalDataSource()
                .locateHotspotByIP(getSession().getMarket(), getSession().getLocale());
        if (resultDTO == null) {
            return new LocateHotspotResponse(-2);
        }
        if (CollectionUtil.isEmpty(resultDTO.getHotspotList())) {
            return new LocateHotspotResponse(-1);
        } else {
            return new LocateHotspotResponse(0, resultDTO.getHotspotList(), resultDTO.getStores());
        }
    }

    /**
     * Locates Hotspot List based on Lat-Lng Address
     *
     * @param lat latitude
     * @param lng longitude
     * @return A response containing the hotspot list
     */
    @Override
    public Response<LocateHotspotCallback> locateHotspotByLatLng(double lat, double lng, double metersFromCustomer,
                                                                 int maxResult, double width, double height) {
        // The search parameters go to the data source unchanged, and the result maps to -2, -1 or
        // 0 as in locateHotspotByIP.
        StoreLocatorResultDTO resultDTO = DataProvider.getsStoreLocatorInternationalDataSource()
                .locateHotspotByLatLng(getSession().getMarket(), getSession().getLocale(), lat, lng,
                        metersFromCustomer, maxResult, width, height);
        if (resultDTO == null) {
            return new LocateHotspotResponse(-2);
        }
        if (CollectionUtil.isEmpty(resultDTO.getHotspotList())) {
            return new LocateHotspotResponse(-1);
        } else {
            return new LocateHotspotResponse(0, resultDTO.getHotspotList(), resultDTO.getStores());
        }
    }


    /**
     * Locates Hotspot List based on Store Address
     *
     * @return A response containing the hotspot list
     */
    @Override
    public Response<LocateHotspotCallback> locateHotspotByStoreAddress(Store.Address storeAddress, double metersFromCustomer,
                                                                       int maxResult) {
        // A null store address returns -2 without calling the data source, so the caller sees the
        // same outcome as a failed request.
        if (storeAddress == null) {
            return new LocateHotspotResponse(-2);
        }
        StoreLocatorResultDTO resultDTO = DataProvider.getsStoreLocatorInternationalDataSource()
                .locateHotspotByStoreAddress(getSession().getMarket(), getSession().getLocale(), storeAddress,
                        metersFromCustomer, maxResult);
        if (resultDTO == null) {
            return new LocateHotspotResponse(-2);
        }
        if (CollectionUtil.isEmpty(resultDTO.getHotspotList())) {
            return new LocateHotspotResponse(-1);
        } else {
            return new LocateHotspotResponse(0, resultDTO.getHotspotList(), resultDTO.getStores());
        }
    }

    /**
     * Status 0 calls onDeliverToMeAvailable with the chosen store and spot, and -1 calls
     * onDeliveryToMeUnavailable. Every other status, including -2, calls
     * onDeliverToMeRequestFailure.
     */
    public class LocateDeliverToMeResponse extends Response<LocateDeliverToMeCallback> {
        private DeliverToMeStore deliverToMeStore;
        private DeliverToMeSpot deliverToMeSpot;

        public LocateDeliverToMeResponse(int status) {
            super(status);
        }

        public LocateDeliverToMeResponse(int status, DeliverToMeStore deliverToMeStore,
                                         DeliverToMeSpot deliverToMeSpot) {
            super(status);
            this.deliverToMeStore = deliverToMeStore;
            this.deliverToMeSpot = deliverToMeSpot;
        }

        @Override
        public CallbackExecutor<LocateDeliverToMeCallback> setCallback(
                LocateDeliverToMeCallback callback) {
            // The executor gets the callback and status, while execute switches on this response's
            // own status.
            return new CallbackExecutor<LocateDeliverToMeCallback>(callback, getStatus()) {

                @Override
                public void execute(LocateDeliverToMeCallback callback) {
                    switch (LocateDeliverToMeResponse.this.getStatus()) {
                        case 0:
                            callback.onDeliverToMeAvailable(deliverToMeStore, deliverToMeSpot);
                            break;
                        case -1:
                            callback.onDeliveryToMeUnavailable();
                            break;
                        default:
                            callback.onDeliverToMeRequestFailure();
                            break;
                    }
                }
            };
        }
    }

    /**
    * Once the address is determined use actual deliveryAddress based on which the order details
    * are fetched.
    */
    public class LocateDeliveryStoreResponse extends Response<LocateDeliveryStoreCallback> {
        private LocatorStore store;
        private CustomerAddress customerAddress;

        public LocateDeliveryStoreResponse(int status) {
            super(status);
        }

        public LocateDeliveryStoreResponse(int status, LocatorStore store,
                                           CustomerAddress customerAddress) {
            super(status);
            this.store = store;
            this.customerAddress = customerAddress;
        }

        @Override
        public CallbackExecutor<LocateDeliveryStoreCallback> setCallback(
                LocateDeliveryStoreCallback callback) {
            return new CallbackExecutor<LocateDeliveryStoreCallback>(callback, getStatus()) {

                @Override
                public void execute(LocateDeliveryStoreCallback callback) {
                    // Only statuses 0, 1, 2 and 3 call a callback method; any other status calls
                    // none of them.
                    switch (LocateDeliveryStoreResponse.this.getStatus()) {
                        case 0:
                            callback.onStoresFound(store, customerAddress);
                            break;
                        case 1:
                            callback.onStoresNotFound(customerAddress);
                            break;
                        case 3:
                            callback.onAddressInvalid();
                            break;
                        case 2:
                            callback.onStoreRequestFailure();
                            break;
                    }
                }
            };
        }
    }

    /**
     * Holds hotspots and their stores only when built with status 0; the single-argument
     * constructor leaves both null.
     */
    public class LocateHotspotResponse extends Response<LocateHotspotCallback> {
        private List<Hotspot> hotspotList;
        private List<LocatorStore> stores;

        public LocateHotspotResponse(int status) {
            super(status);
        }

        public LocateHotspotResponse(int status, List<Hotspot> hotspotList, List<LocatorStore> stores) {
            super(status);
            this.hotspotList = hotspotList;
            this.stores = stores;
        }

        @Override
        public CallbackExecutor<LocateHotspotCallback> setCallback(LocateHotspotCallback callback) {
            return new CallbackExecutor<LocateHotspotCallback>(callback, getStatus()) {
                @Override
                public void execute(LocateHotspotCallback callback) {
                    // Status 0 calls onHotspotFound, -1 onNoHotspotFound, and -2
                    // onHotspotRequestFailure; any other status calls no method.
                    switch (LocateHotspotResponse.this.getStatus()) {
                        case 0:
                            callback.onHotspotFound(hotspotList, stores);
                            break;
                        case -1:
                            callback.onNoHotspotFound();
                            break;
                        case -2:
                            callback.onHotspotRequestFailure();
                    }
                }
            };
        }
    }

    /**
     * Status 0 calls onStoresFound, 1 onStoresNotFound, and 2 onStoreRequestFailure. A status-1
     * response may still carry the store list it was built with.
     */
    public class LocateStoreResponse extends Response<LocateStoreCallback> {
        private List<LocatorStore> stores;
        private CustomerAddress customerAddress;

        public LocateStoreResponse(int status) {
            super(status);
        }

        public LocateStoreResponse(int status, List<LocatorStore> stores, CustomerAddress customerAddress) {
            super(status);
            this.stores = stores;
            this.customerAddress = customerAddress;
        }

        @Override
        public CallbackExecutor<LocateStoreCallback> setCallback(LocateStoreCallback callback) {
            return new CallbackExecutor<LocateStoreCallback>(callback, getStatus()) {

                @Override
                public void execute(LocateStoreCallback callback) {
                    switch (LocateStoreResponse.this.getStatus()) {
                        case 0:
                            callback.onStoresFound(stores, customerAddress);
                            break;
                        case 1:
                            callback.onStoresNotFound(customerAddress);
                            break;
                        case 2:
                            callback.onStoreRequestFailure();
                            break;
                    }
                }
            };
        }


    }

}
