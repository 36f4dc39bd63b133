/*
 * Drives the new-order screen by reading the order mode and the saved delivery or carryout address
 * from shared preferences, asking powerService for nearby stores and telling the attached view
 * which alert or screen to show. Every callback goes through the view field, so setView must run
 * before any other call that reaches the view. The locate flows build a street and a city/region
 * line, send an asynchronous request and use only the first store returned. The status checks then
 * write the service method, the address and the store into the current order before opening the
 * cart. The placeholder set by setDefaultEmptyAddress is also the fallback for unset address
 * preferences, so equality with it means that no address is stored.
 */
package com.bralenor.controllers;

import com.bralenor.App;
import com.bralenor.controllers.interfaces.IDominosNewOrderFragment;
import com.bralenor.controllers.interfaces.IDominosView;
import com.bralenor.controllers.interfaces.IDominosViewController;
import com.bralenor.menu.model.LabsAddress;
import com.bralenor.menu.model.LabsOrder;
import com.bralenor.menu.services.PowerRestApi;
import com.bralenor.menu.services.PowerRestCallback;
import com.bralenor.sdk.interfaces.DominosPrefs_;
import com.bralenor.utils.Dom;

import dpz.android.dom.locator.LocatorResult;
import dpz.android.dom.locator.LocatorStore;
import dpz.android.dom.order.Address;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * Singleton scope keeps one instance, so emptyAddress and the view persist between uses, and each
 * setView call replaces the view.
 */
@EBean(scope = EBean.Scope.Singleton)
public class NewOrderFragmentController implements IDominosViewController {

    /**
     * Fallback for an unset order mode; it matches neither "delivery" nor "carryout", so
     * checkOrderMode leaves the view as it is.
     */
    private static final String NONE = "none";
    /**
     * Display placeholder that is also passed as the default to getOr, so a read that equals it
     * means the preference is absent.
     */
    private String emptyAddress;
    private IDominosNewOrderFragment view;
    private String orderMode;

    @Bean
    PowerRestApi powerService;

    @Pref
    DominosPrefs_ prefs;

    @Override
    public IDominosViewController setView(IDominosView view) {
        // The cast throws ClassCastException if the view does not implement the new-order fragment
        // interface.
        this.view = (IDominosNewOrderFragment) view;
        return this;
    }

    @Override
    public void dispose() {
    }

    public void setDefaultEmptyAddress(String address) {
        emptyAddress = address;
    }

    public String getDefaultEmptyAddress() {
        return emptyAddress;
    }

    public void clearPersonalInfo() {
        // If there is no current order, nothing is cleared or written.
        LabsOrder currentOrder = getPersistentOrder();
        if (currentOrder != null) {
            currentOrder.clearPersonalInfo();
            // The cleared order is written back so that the removal persists.
            LabsOrder.writeOrder(currentOrder);
        }
    }

    public void checkOrderMode() {
        // Only the exact strings "delivery" and "carryout" change the toggle.
        String mode = prefs.orderMode().getOr(NONE);
        if (mode.equals("delivery")) {
            view.toggleDelivery();
        } else if (mode.equals("carryout")) {
            view.toggleCarryout();
        }
    }

    public void setOrderMode(String scope) {
        prefs.orderMode().put(scope);
    }

    public String getOrderMode() {
        return prefs.orderMode().get();
    }

    public int getDeliveryMode() {
        // Defaults to 1 when unset; getDeliveryAddress and updateDeliveryAddress treat 1 and 2
        // differently.
        return prefs.deliveryMode().getOr(1);
    }
    public boolean hasAddressOrCampus() {
        // Tests only that a key exists, so a stored empty string still counts as an address.
        return prefs.getSharedPreferences().contains("deliveryAddress") || prefs.getSharedPreferences().contains("deliveryCampusDesc");
    }
    public String getDeliveryAddress() {
        String address = "";
        int deliveryMode = prefs.deliveryMode().getOr(1);
        // Mode 1 reads deliveryAddress and mode 2 reads deliveryCampusDesc, each falling back to
        // emptyAddress; any other mode returns "".
        switch (deliveryMode) {
            case 1: {
                address = prefs.deliveryAddress().getOr(emptyAddress);
            }
            break;
            case 2: {
                address = prefs.deliveryCampusDesc().getOr(emptyAddress);
            }
            break;
        }
        return address;
    }

    public String getCarryoutAddress() {
        return prefs.carryoutAddress().getOr(emptyAddress);
    }

    public void modifyAddress() {
        // Carryout opens the store picker and delivery opens the address editor; any other mode
        // does nothing.
        if (getOrderMode().equals("carryout")) {
            view.showStoreListActivity();
        } else if (getOrderMode().equals("delivery")) {
            view.showAddressDeliveryActivity();
        }
    }

    public void showStoreInfo() {
        String street = "";
        String cityRegionLine = "";
        // Carryout parses the stored one-line store description, while delivery uses the
        // separately stored street and city/region once the delivery description is not the
        // placeholder.
        if (getOrderMode().equals("carryout")) {
            if (!getCarryoutAddress().equals(emptyAddress)) {
                Address add = parseAddress(getCarryoutAddress());
                street = add.getStreet();
                cityRegionLine = add.getCityRegionLine();
            }
        } else {
            if (!getDeliveryAddress().equals(emptyAddress)) {
                street = prefs.deliveryStreet().get();
                cityRegionLine = prefs.deliveryCityRegion().get();
            }
        }

        // Both parts are needed; if either is still "" no request is sent and the view gets no
        // feedback.
        if (!street.equals("") && !cityRegionLine.equals("")) {
            powerService.locateStores(street, cityRegionLine, new PowerRestCallback<String>() {
                @Override
                public void onBegin() {
                    view.showProgressSpinner();
                }

                @Override
                public void onError(Exception e, String responseBody) {
                    // Shows the error and hides the spinner; onFinish hides it again afterwards.
                    view.showNetworkError();
                    view.dismissProgressSpinner();
                }

                @Override
                public void onSuccess(String raw) {
                    view.dismissProgressSpinner();
                    LocatorResult result = LocatorResult.from(raw);

                    // An empty store list means no store serves this address, so a no-delivery
                    // alert is shown instead.
                    if (result.getStores().size() == 0) {
                        view.showNoDeliveryAlert();
                    } else {
                        // Only the first store in the result is used.
                        LocatorStore store = (LocatorStore) result.getStores().get(0);
                        view.showStoreInfoActivity(store);
                    }
                }

                @Override
                public void onFinish() {
                    view.dismissProgressSpinner();
                }
            });
        }

    }

    /**
     * Campus delivery finds stores by building id instead of by street; here a failed request
     * shows the no-delivery alert, not a network error.
     */
    public void showStoreInfoCampus() {
        // Read through the preferences object, while checkStoreStatusCampus reads the same key
        // through App.settings() with -1 as default.
        int unitId = prefs.deliveryBuildingId().get();
        powerService.getStores(unitId, new PowerRestCallback<String>() {

            @Override
            public void onBegin() {
                view.showProgressSpinner();
            }

            @Override
            public void onFinish() {
                view.dismissProgressSpinner();
            }

            @Override
            public void onSuccess(String raw) {
                LocatorResult results = LocatorResult.from(raw);

                if (results.getStores().size() == 0) {
                    view.showNoDeliveryAlert();
                } else {
                    LocatorStore store = (LocatorStore) results.getStores().get(0);
                    view.showStoreInfoActivity(store);
                }

            }

            @Override
            public void onError(Exception e, String responseBody) {
                // dismiss holo spinner
                view.dismissProgressSpinner();

                // show alert dialog
                view.showNoDeliveryAlert();
            }
        });
    }

    /**
     * Resolves the address the same way as showStoreInfo, but a located store goes to
     * handleStoreLocated, which updates the order and may open the cart.
     */
    public void checkStoreStatus() {
        String street = "";
        String cityRegionLine = "";
        if (getOrderMode().equals("carryout")) {
            if (!getCarryoutAddress().equals(emptyAddress)) {
                Address add = parseAddress(getCarryoutAddress());
                street = add.getStreet();
                cityRegionLine = add.getCityRegionLine();
            }
        } else {
            if (!getDeliveryAddress().equals(emptyAddress)) {
                street = prefs.deliveryStreet().get();
                cityRegionLine = prefs.deliveryCityRegion().get();
            }
        }

        if (!street.equals("") && !cityRegionLine.equals("")) {
            powerService.locateStores(street, cityRegionLine, new PowerRestCallback<String>() {
                @Override
                public void onBegin() {
                    view.showProgressSpinner();
                }

                @Override
                public void onError(Exception e, String responseBody) {
                    view.dismissProgressSpinner();
                }

                @Override
                public void onSuccess(String raw) {
                    view.dismissProgressSpinner();
                    LocatorResult result = LocatorResult.from(raw);

                    // If no store is found, the order stays unchanged and a no-delivery alert is
                    // shown.
                    if (result.getStores().isEmpty()) {
                        view.showNoDeliveryAlert();
                    } else {
                        LocatorStore store = (LocatorStore) result.getStores().get(0);
                        handleStoreLocated(result, store);
                    }
                }
            });
        }
    }

    /**
     * Splits a one-line address description into the street and the city/region line used by the
     * locator call.
     */
    private Address parseAddress(String addressDescription) {
        return Dom.parseAddressFromString(addressDescription);
    }

    public void checkStoreStatusCampus() {
        int unitId =
                App.settings().getInt("deliveryBuildingId", -1);
        powerService.getStores(unitId, new PowerRestCallback<String>() {
            @Override
            public void onBegin() {
                view.showProgressSpinner();
            }

            @Override
            public void onSuccess(String raw) {
                // dismiss holo spinner
                view.dismissProgressSpinner();
                LocatorResult result = LocatorResult.from(raw);

                if (result.getStores().isEmpty()) {
                    view.showNoDeliveryAlert();
                } else {
                    LocatorStore store = (LocatorStore) result.getStores().get(0);
                    handleStoreLocated(result, store);
                }
            }

            @Override
            public void onError(Exception e, String responseBody) {
                view.dismissProgressSpinner();
                view.showNetworkError();
            }
        });
    }

    /**
     * handleStoreLocated changes this object in place.
     */
    private LabsOrder getPersistentOrder() {
        return Dom.getOrder();
    }

    /**
     * Checks run in order: offline, then closed, then service availability; an offline or closed
     * store shows its alert and leaves the order untouched. For an open store the order is updated
     * before the availability check, so its service method, store id and addresses are set even
     * when the alert is shown in place of the cart.
     */
    private void handleStoreLocated(final LocatorResult result, final LocatorStore store) {
        LabsOrder order = getPersistentOrder();
        // update the LabsOrder

        if (!store.isOnline()) {
            view.showStoreOfflineAlert(store.getStoreId());
        } else if (!store.isOpen()) {
            view.showStoreClosedAlert(store.getStoreId());
        } else {
            if (getOrderMode().equals("carryout")) {
                order.setServiceMethod("Carryout");
                // Carryout has no customer address; the order keeps only the store's address,
                // parsed from its description.
                order.setAddress(null);
                order.setStoreId(store.getStoreId());

                LabsAddress storeAddress =
                        LabsAddress.fromAddressDescription(store.getAddressDescription());
                order.setStoreAddress(storeAddress);

                if (!store.isCarryoutAvailable()) {
                    view.showNoCarryoutAlert(store.getStoreId());
                } else {
                    view.goToCart(store.getStoreId(), storeAddress, "Carryout");
                }
            } else {
                // The delivery address comes from the locator result and is then filled in with
                // saved details for the current delivery mode.
                LabsAddress deliveryAddress = result.getLabsAddress();
                deliveryAddress = updateDeliveryAddress(deliveryAddress);

                order.setServiceMethod("Delivery");
                order.setAddress(deliveryAddress);
                order.setStoreId(store.getStoreId());
                order.setStoreAddress(LabsAddress.fromAddressDescription(store
                                .getAddressDescription()));

                if (!store.isDeliveryAvailable()) {
                    view.showNoDeliveryAlert();
                } else {
                    // pass the address to the cart
                    view.goToCart(store.getStoreId(), deliveryAddress, "Delivery");
                }
            }
        }
    }

    /**
     * Changes the given object in place and returns that same object.
     */
    private LabsAddress updateDeliveryAddress(LabsAddress address) {
        switch (getDeliveryMode()) {
            case 1: {
                
                // Mode 1 copies the saved instructions, organization name, apartment number and
                // address type from App.settings().
                address.setDeliveryInstructions(App.settings().getString("deliveryInstructions", ""));
                address.setOrganizationName(App.settings().getString("deliveryOrganizationName", ""));
                address.setUnitNumber(App.settings().getString("deliveryAptNum", ""));
                String addressType = App.settings().getString("deliveryAddressType", "residence");
                // getString's default applies only to a missing key, so this also maps a stored
                // empty string to "residence".
                if (addressType.length() <= 0) {
                    addressType = "residence";
                }
                address.setAddressType(addressType);
            }
            break;
            case 2: {
                // Mode 2 sets only the unit number, from deliveryUnitId; any other mode returns
                // the address unchanged.
                address.setUnitNumber(App.settings().getString("deliveryUnitId", ""));
            }
            break;
        }
        return address;
    }

}
