/*
 * Address form driven entirely by its arguments. getAddressTypeFragment stores only a type name
 * for a new address, while getAddressFragment stores a saved CustomerAddress with its index.
 * onAfterViews fills the fields from the saved address on first creation only. validate copies the
 * trimmed fields into that address, or into a new one, checks the four required fields and reports
 * to the given listener. saveAddress then adds or updates the address through the customer manager
 * on a worker thread and runs the response on the UI thread, where success reaches mSavedListener.
 */
package com.bralenor.fragments.address;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bralenor.R;
import com.bralenor.common.BaseFragment;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.manager.callback.CustomerSaveAddressCallback;
import com.bralenor.ecommerce.order.manager.callback.Response;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.utils.AddressFormValidation;
import com.bralenor.utils.AlertType;

import java.util.ArrayList;
import java.util.List;

/**
 * A saved address's form in the pizza profile: a new address of a type picked in AddressTypeFragment, or a saved one
 * (by its index in the customer's saved addresses). The host's save button runs validate(FormValidationListener); a valid
 * form comes back to saveAddress, which adds or updates the customer's address and tells the host's
 * OnSavedAddressListener.
 */
public class AddressBaseFragment extends BaseFragment {

    /** The address types as the customer's address carries them, indexed by AddressTypeFragment's rows. */
    static final String[] ADDRESS_TYPES = {"House", "Apartment", "Business", "Hotel", "Other"};
    /**
     * Argument keys; an absent KEY_INDEX makes saveAddress add a new address instead of updating
     * one.
     */
    private static final String KEY_ADDRESS_TYPE = "address_type";
    private static final String KEY_ADDRESS_ID = "address_id";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_INDEX = "index";

    /**
     * Set only when the host activity implements the interface; otherwise a successful save is
     * reported to no one.
     */
    private OnSavedAddressListener mSavedListener;

    /** The host told of the form's validation. */
    public interface FormValidationListener {
        void onFormValidationSuccess(CustomerAddress address, boolean showEntryFailureMessage, boolean showBackWarningAlert);

        void onFormValidationFailure(List<AddressFormValidation> validations);
    }

    /** The host told once the address is saved. */
    public interface OnSavedAddressListener {
        void onAddressSaved();
    }

    /** A new address of the given type (AddressTypeFragment's row); fromProfile: opened from the pizza profile. */
    public static BaseFragment getAddressTypeFragment(int addressType, boolean fromProfile, String selectedAddressID) {
        Bundle args = new Bundle();
        // Out-of-range rows are clamped instead of throwing, e.g. -1 gives "House" and 9 gives
        // "Other".
        args.putString(KEY_ADDRESS_TYPE, ADDRESS_TYPES[Math.max(0, Math.min(addressType, ADDRESS_TYPES.length - 1))]);
        args.putString(KEY_ADDRESS_ID, selectedAddressID);
        AddressBaseFragment fragment = new AddressBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** A saved address (the index of the customer's saved addresses) to edit. */
    public static BaseFragment getAddressFragment(CustomerAddress address, int index) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_ADDRESS, address);
        args.putInt(KEY_INDEX, index);
        // A null address leaves the type unset, so the title falls back to the generic string and
        // validate stores a null type. The index is still stored, so a later save updates rather
        // than adds.
        if (address != null) {
            args.putString(KEY_ADDRESS_TYPE, address.getAddressType());
        }
        AddressBaseFragment fragment = new AddressBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnSavedAddressListener) {
            mSavedListener = (OnSavedAddressListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address_base, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        CustomerAddress address = savedAddress();
        // Skipped on recreation so that text typed before then is not overwritten with the saved
        // values.
        if (address != null && savedInstanceState == null) {
            setText(R.id.address_base_name, address.getName());
            setText(R.id.address_base_street, address.getStreet());
            setText(R.id.address_base_unit, address.getUnitNumber());
            setText(R.id.address_base_city, address.getCity());
            setText(R.id.address_base_region, address.getRegion());
            setText(R.id.address_base_postal_code, address.getPostalCode());
            setText(R.id.address_base_instructions, address.getDeliveryInstructions());
        }
    }

    /** The toolbar's title: the address's name, else its type. */
    public String getAddressName() {
        CustomerAddress address = savedAddress();
        if (address != null && StringUtil.isNotBlank(address.getName())) {
            return address.getName();
        }
        // For a new address the title is its type name from ADDRESS_TYPES, e.g. "Apartment" for
        // row 1.
        String type = getArguments() == null ? null : getArguments().getString(KEY_ADDRESS_TYPE);
        return StringUtil.isNotBlank(type) ? type : getString(R.string.saved_address);
    }

    /** Checks the form: street, city, state and ZIP are needed. */
    public void validate(FormValidationListener listener) {
        // A new CustomerAddress is used only when no saved address was passed; otherwise the saved
        // one receives the form's values.
        CustomerAddress address = savedAddress() == null ? new CustomerAddress() : savedAddress();
        // The type always comes from the arguments; for an edited address they hold that address's
        // own type.
        address.setAddressType(getArguments() == null ? null : getArguments().getString(KEY_ADDRESS_TYPE));
        address.setName(text(R.id.address_base_name));
        address.setStreet(text(R.id.address_base_street));
        address.setUnitNumber(text(R.id.address_base_unit));
        address.setCity(text(R.id.address_base_city));
        address.setRegion(text(R.id.address_base_region));
        address.setPostalCode(text(R.id.address_base_postal_code));
        address.setDeliveryInstructions(text(R.id.address_base_instructions));
        // Every check runs, so the listener gets all missing fields at once, e.g. an empty street
        // and ZIP give [EMPTY_STREET_ADDRESS, EMPTY_ZIP_CODE]. Name, unit and instructions may
        // stay empty, and trimming makes whitespace-only input count as blank.
        List<AddressFormValidation> failures = new ArrayList<>();
        if (StringUtil.isBlank(address.getStreet())) {
            failures.add(AddressFormValidation.EMPTY_STREET_ADDRESS);
        }
        if (StringUtil.isBlank(address.getCity())) {
            failures.add(AddressFormValidation.EMPTY_CITY);
        }
        if (StringUtil.isBlank(address.getRegion())) {
            failures.add(AddressFormValidation.EMPTY_STATE);
        }
        if (StringUtil.isBlank(address.getPostalCode())) {
            failures.add(AddressFormValidation.EMPTY_ZIP_CODE);
        }
        if (failures.isEmpty()) {
            // This form always passes false for both message flags.
            listener.onFormValidationSuccess(address, false, false);
        } else {
            listener.onFormValidationFailure(failures);
        }
    }

    /** Adds the address to the customer's saved addresses (or updates the edited one) off the main thread. */
    public void saveAddress(final CustomerAddress address) {
        // Read on the calling thread before the worker starts, so the worker uses the value from
        // the moment of the call.
        final boolean isDefault = address.isDefault();
        // -1, the default when no index was stored, selects addAddress; 0 or more updates the
        // saved address at that position.
        final int index = getArguments() == null ? -1 : getArguments().getInt(KEY_INDEX, -1);
        showLoading();
        // The manager call runs off the main thread. The response is executed back on the UI
        // thread because its callbacks show alerts and notify the host.
        new Thread(() -> {
            final Response<CustomerSaveAddressCallback> response = index < 0
                    ? DominosSDK.getManagerFactory().getCustomerManager(mSession).addAddress(address, isDefault)
                    : DominosSDK.getManagerFactory().getCustomerManager(mSession).updateAddress(address, isDefault, index);
            runOnUiThread(() -> {
                hideLoading();
                // A duplicate or any other save failure shows an error and keeps the form open;
                // only success reaches the host.
                response.setCallback(new CustomerSaveAddressCallback() {
                    @Override
                    public void onAddressDuplicateFailure() {
                        showAlert(AlertType.GENERIC_ERROR, getString(R.string.address_duplicate));
                    }

                    @Override
                    public void onAddressSaveFailure() {
                        showAlert(AlertType.GENERIC_ERROR, getString(R.string.address_save_failed));
                    }

                    @Override
                    public void onAddressSaved() {
                        if (mSavedListener != null) {
                            mSavedListener.onAddressSaved();
                        }
                    }
                }).execute();
            });
        }).start();
    }

    private CustomerAddress savedAddress() {
        return getArguments() == null ? null : (CustomerAddress) getArguments().getSerializable(KEY_ADDRESS);
    }

    /**
     * Assumes the id names an EditText; trimming keeps leading and trailing spaces out of the
     * saved address.
     */
    private String text(int id) {
        return ((EditText) getViewById(id)).getText().toString().trim();
    }

    private void setText(int id, String value) {
        ((EditText) getViewById(id)).setText(value);
    }
}
