/*
 * Collects a customer's checkout details in one form view: first and last name, phone and
 * extension, email, and delivery instructions. onAfterViews looks up the child views and attaches
 * the name filters and the email focus handling, so it must run before any other method. bind then
 * fills the fields from a Customer and sets the delivery-instruction, hotspot, DTM and
 * email-disabled modes, whose flags are read later by validation. getUserInformation and
 * getValidationResult read the fields back. Once setUpContactlessDelivery has run, delivery
 * instructions come from the ZeroContactView instead of the text box.
 */
package com.bralenor.views.checkout;

import com.bralenor.analytics.Analytics;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bralenor.R;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.contactless.ContactlessType;
import com.bralenor.contactless.dto.Contactless;
import com.bralenor.ecommerce.order.manager.impl.CustomerAgent;
import com.bralenor.ecommerce.order.models.customer.Customer;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.fragments.checkout.CheckoutFragment;
import com.bralenor.fragments.checkout.DominosFormValidationResult;
import com.bralenor.inputfilters.NameInputFilter;
import com.bralenor.utils.CharacterCountTextWatcher;
import com.bralenor.utils.EmailValidator;
import com.bralenor.views.custom.PhoneNumberEditText;

/**
 * Customer Information Input View
 */
public class CustomerInformationInputView extends BaseLinearLayout {

    /**
     * Callbacks to the host. onNewEmailEntered fires when the email field loses focus holding a
     * valid address, and from updateUserInformation when it fills a blank email.
     * onPhoneNumberTyped fires through the phone watcher installed in bind.
     */
    public interface CustomerInformationInputListener {
        void onNewEmailEntered(String email);

        void onPhoneNumberTyped(String phoneNumber);

    }

    /**
     * The Constant MIN_INPUT_LENGTH_REQUIRED holds the constant of the number of characters
     * minimum which a text field needs to contain
     */
    private static final int MIN_INPUT_LENGTH_REQUIRED = 1;

    /**
     * The Constant MIN_PHONE_NUMBER_LENGTH_REQUIRED holds the constant of the number of characters
     * which a phone number needs to contain
     */
    private static final int MIN_PHONE_NUMBER_LENGTH_REQUIRED = 10;

    /**
     * The Constant MAX_DELIVERY_INST_LENGTH holds the constant
     * of maximum length permitted for the delivery instructions
     */
    private static final int MAX_DELIVERY_INST_LENGTH = 150;

    /**
     * First name view
     */
    private EditText mFirstNameView;

    /**
     * Last name view
     */
    private EditText mLastNameView;

    /**
     * Phone number view
     */
    private PhoneNumberEditText mPhoneNumberView;

    /**
     * Extension number view
     */
    private EditText mPhoneExtensionView;

    /**
     * Phone Extension Container View
     */
    private LinearLayout mPhoneExtensionContainerView;

    /**
     * Input email view
     */
    private EditText mInputEmailView;

    /**
     * EditText with text box for inputting delivery instructions.
     */
    private EditText mDeliveryInstructionView;

    /**
     * text view for displaying delivery instructions count to the user
     */
    private TextView mDeliveryInstructionCountTv;

    /**
     * divider view shown with the delivery instructions
     */
    private View mDeliveryInstructionDividerView;

    /**
     * The delivery instruction title, which is modified for hotspot delivery orders
     */
    private TextView mDeliveryInstructionTitle;

    /**
     * Driver safety information
     */
    private View mDriverSafety;

    /**
     * Contactless information
     */
    private ZeroContactView mZeroContactView;

    /**
     * Delivery instruction layout
     */
    private LinearLayout mDeliveryInstructionContainer;

    /**
     * Is this an hotspot delivery order
     */
    private boolean mIsHotspotDeliveryOrder;

    /**
     * Is this a DTM order
     */
    private boolean mIsDtmOrder;

    /**
     * Listener for announcing typed phone numbers and entered emails
     */
    private CustomerInformationInputListener mListener;

    public CustomerInformationInputView(Context context) {
        super(context);
    }

    public CustomerInformationInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only changes visibility, so it relies on onAfterViews having looked up mDriverSafety.
     */
    public void showDriverSafety() {
        mDriverSafety.setVisibility(View.VISIBLE);
    }

    /**
     * Also writes the given text into the driver_safety_save child of the driver safety section.
     */
    public void showDriverSafety(String sayVoucher) {
        mDriverSafety.setVisibility(View.VISIBLE);
        TextView mDriverSafetySave = mDriverSafety.findViewById(R.id.driver_safety_save);
        mDriverSafetySave.setText(sayVoucher);

    }

    /**
     * Fills the fields with the customer information and sets up
     * the delivery instructions input.
     *
     */
    public void bind(
        Customer customer,
        boolean hasDeliveryInstructions,
        String deliveryInstruction,
        boolean isHotspotDeliveryOrder,
        boolean isEmailDisabled,
        boolean isDtmOrder,
        @Nullable CustomerInformationInputListener listener
    ) {
        // The email focus handler and updateUserInformation read mListener, and
        // getValidationResult and setUpContactlessDelivery read mIsDtmOrder, so both are stored
        // before anything else here.
        mListener = listener;
        mIsDtmOrder = isDtmOrder;
        if (listener != null) {
            // Each bind call with a non-null listener replaces the phone watcher, so typed numbers
            // reach only the latest listener.
            mPhoneNumberView.addPhoneTextWatcher(phoneNumber -> {
                listener.onPhoneNumberTyped(phoneNumber);
                // The watcher callback is declared with a return value, so the lambda returns null
                // after forwarding the number.
                return null;
            });
        }

        // A null customer leaves every field as it is, and setText also skips blank values, so any
        // text already present stays.
        if (customer != null) {
            setText(mFirstNameView, customer.getFirstName());
            setText(mLastNameView, customer.getLastName());
            setText(mPhoneNumberView, customer.getPhone());
            setText(mPhoneExtensionView, customer.getExtension());
            setText(mInputEmailView, customer.getEmail());
        }

        // The character counter starts from the length of the preset instruction, or 0 when it is
        // blank. For example, "Ring bell" starts the count at 9, and the length filter stops input
        // at 150 characters.
        if (hasDeliveryInstructions) {
            // set delivery instructions to default values
            mDeliveryInstructionView.setText(deliveryInstruction);
            mDeliveryInstructionView.setVisibility(VISIBLE);
            mDeliveryInstructionDividerView.setVisibility(VISIBLE);
            mDeliveryInstructionView.setSingleLine();
            // This is the only place the instruction container is looked up, and
            // setUpContactlessDelivery later hides it, so that call depends on this branch having
            // run.
            mDeliveryInstructionContainer = (LinearLayout) getViewById(R.id.delivery_instruction_container);
            mDeliveryInstructionView.setVisibility(VISIBLE);
            mDeliveryInstructionView.setBackgroundResource(android.R.drawable.edit_text);
            mDeliveryInstructionView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DELIVERY_INST_LENGTH)});
            mDeliveryInstructionView.addTextChangedListener(
                new CharacterCountTextWatcher(
                        getContext(),
                        mDeliveryInstructionCountTv,
                        StringUtil.isBlank(deliveryInstruction) ? 0 : deliveryInstruction.length()
                    )
            );
            // The counter shows only while the instruction box has focus and is hidden again when
            // focus leaves.
            mDeliveryInstructionView.setOnFocusChangeListener(
                (v, hasFocus) -> {
                    mDeliveryInstructionCountTv.setVisibility(
                            hasFocus ? VISIBLE : View.GONE
                    );
                }
            );
        }
        else if (getSession().getApplicationConfiguration().isCellOrderEnabled()) {
            mLastNameView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        else {
            mInputEmailView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }

        // The hotspot flag is only ever set to true here. Validation later reads it to require
        // delivery instructions, and setUpContactlessDelivery passes it on.
        if (isHotspotDeliveryOrder) {
            mIsHotspotDeliveryOrder = true;
            mPhoneNumberView.setHint(R.string.hotspot_phone_hint_label);
            mPhoneExtensionContainerView.setVisibility(GONE);

            mDeliveryInstructionView.setHint(R.string.hotspot_delivery_instruction_hint);
            mDeliveryInstructionTitle = (TextView) getViewById(R.id.delivery_instruction_title);
            mDeliveryInstructionTitle.setText(R.string.hotspot_delivery_instruction_title_label);
            // Screen readers announce the title and the hint together, joined by " ,".
            mDeliveryInstructionTitle.setContentDescription(
                getString(R.string.hotspot_delivery_instruction_title_label) + " ," +
                    getString(R.string.hotspot_delivery_instruction_hint)
            );
        }

        // The field is only disabled here; a later bind with false does not re-enable it.
        if (isEmailDisabled) {
            mInputEmailView.setEnabled(false);
        }
    }

    /**
     * Sets the edit text to the text value when the text is not blank
     * and moves the cursor to its end.
     * @param editText EditText
     * @param text String
     */
    private void setText(EditText editText, String text) {
        // Blank values are skipped. Placing the selection at text.length() puts the cursor after
        // the filled text.
        if (StringUtil.isNotBlank(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }
    }

    /**
     * After setUpContactlessDelivery the contactless view owns the instructions; otherwise the
     * result is the trimmed text of the instruction box.
     */
    public String getDeliveryInstructions() {
        if (mZeroContactView != null) {
            return mZeroContactView.getDeliveryInstructions();
        }
        else {
            return mDeliveryInstructionView.getText().toString().trim();
        }
    }

    public String getEmailAddress() {
        return mInputEmailView.getText().toString();
    }

    /**
     * Gets the layout id.
     *
     * @return the layout id
     */
    @Override
    public int getLayoutId() {
        return getSession().getApplicationConfiguration().isCellOrderEnabled()
                ? R.layout.view_user_info_multi_name
                : R.layout.view_user_info;
    }

    public String getPhoneNumber() {
        // Returns the digits only, as getDigitsText gives them; validation and getUserInformation
        // use the same value.
        return mPhoneNumberView.getDigitsText();
    }

    /**
     * Gets the user information.
     *
     * @return the user information
     */
    public Customer getUserInformation() {
        // Writes the trimmed field values, with the phone as digits, into the Customer that
        // CustomerAgent returns for the session, and returns that object.
        Customer c = CustomerAgent.getCustomer(getSession());

        c.setFirstName(mFirstNameView.getText().toString().trim());
        c.setLastName(mLastNameView.getText().toString().trim());
        c.setPhone(mPhoneNumberView.getDigitsText());
        c.setExtension(mPhoneExtensionView.getText().toString().trim());
        c.setEmail(mInputEmailView.getText().toString().trim());
        return c;
    }

    /**
     * Gets the validation result.
     *
     * @return the validation result
     */
    public DominosFormValidationResult getValidationResult() {
        // Every check runs and appends its message, so several errors are collected in one result.
        // The order is first name, last name, phone, email, then hotspot instructions.
        DominosFormValidationResult result = new DominosFormValidationResult();

        if (mFirstNameView.getText().toString().trim().length() < MIN_INPUT_LENGTH_REQUIRED) {
            result.appendMessage(getString(R.string.error_first_name_required));
        }
        if (mLastNameView.getText().toString().trim().length() < MIN_INPUT_LENGTH_REQUIRED) {
            result.appendMessage(getContext().getString(R.string.error_last_name_required));
        }

        // An empty phone gives the "required" message for DTM and hotspot orders and the "valid
        // phone" message for other orders. A non-empty phone that is not exactly 10 digits gets
        // the check-number message; for example, 6 digits or 11 digits both fail.
        String phoneNumber = mPhoneNumberView.getDigitsText();
        if (phoneNumber.trim().length() < MIN_INPUT_LENGTH_REQUIRED) {
            if (!mIsDtmOrder) {
                result.appendMessage(
                    mIsHotspotDeliveryOrder
                        ? getString(R.string.error_phone_number_required)
                        : getString(R.string.error_valid_phone_required)
                );
            }
            else {
                result.appendMessage(getString(R.string.error_phone_number_required));
            }
        }
        else if (phoneNumber.trim().length() != MIN_PHONE_NUMBER_LENGTH_REQUIRED) {
            result.appendMessage(getString(R.string.error_phone_number_check_number));
        }

        // The email is trimmed only for the emptiness test, and the untrimmed text goes to
        // EmailValidator.
        String email = mInputEmailView.getText().toString();
        if (email.trim().length() < MIN_INPUT_LENGTH_REQUIRED) {
            result.appendMessage(getString(R.string.error_email_required));
        }
        else if (!EmailValidator.isValidEmail(email)) {
            result.appendMessage(getString(R.string.error_check_email));
        }

        // Hotspot orders must carry instructions, taken from the same source as
        // getDeliveryInstructions, and DTM orders get their own message when they are missing.
        if (mIsHotspotDeliveryOrder) {
            String deliveryInstructions = mZeroContactView != null
                    ? mZeroContactView.getDeliveryInstructions()
                    : mDeliveryInstructionView.getText().toString().trim();

            if (deliveryInstructions.length() < MIN_INPUT_LENGTH_REQUIRED) {
                if (mIsDtmOrder) {
                    result.appendMessage(getString(R.string.hotspot_dtm_validation_message));
                }
                else {
                    result.appendMessage(getString(R.string.hotspot_validation_message));
                }
            }
        }

        // On any error, the parent is asked to bring the customer container into view so the user
        // sees the form.
        if (result.hasError()) {
            View customerContainer = getViewById(R.id.customerInfoContainer);
            ViewParent parent = customerContainer.getParent();
            parent.requestChildFocus(customerContainer, customerContainer);
        }

        return result;
    }

    @Override
    public void onAfterViews() {
        // Every later method dereferences these fields, so this lookup has to happen before bind
        // or any getter is called.
        mFirstNameView = getViewById(R.id.etFirstName);
        mLastNameView = getViewById(R.id.lastNameEditText);
        mPhoneNumberView = getViewById(R.id.etPhoneNumber);
        mPhoneExtensionView = getViewById(R.id.etPhoneNumberExt);
        mPhoneExtensionContainerView = getViewById(R.id.phoneExtensionContainer);
        mInputEmailView = getViewById(R.id.inputEmail);
        mDeliveryInstructionView = getViewById(R.id.inputDeliveryInstruction);
        mDeliveryInstructionCountTv = getViewById(R.id.textViewInputDeliveryInstructionCount);
        mDeliveryInstructionDividerView = getViewById(R.id.viewDeliveryInstructionDivider);
        mDriverSafety = getViewById(R.id.driver_safety);

        mFirstNameView.setFilters(new InputFilter[]{new NameInputFilter(getContext())});
        mLastNameView.setFilters(new InputFilter[]{new NameInputFilter(getContext())});
        // When focus leaves the email field, the error label is updated from the current text,
        // then the listener is notified only under the conditions below.
        mInputEmailView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    TextView tvEmailError = getViewById(R.id.tvEmailError);
                    EmailValidator.changeEmailErrorMessageVisibility(
                        tvEmailError,
                        mInputEmailView.getText().toString()
                    );
                    if(mListener != null) {
                        // The listener is skipped entirely when the session's order contains a
                        // twist product.
                        if(!OrderUtil.isOrderWithTwistProduct(getSession().getOrderProducts()) ) {
                            String email = mInputEmailView.getText().toString();
                            // Only a non-blank address that EmailValidator accepts is passed on;
                            // invalid or empty text notifies nobody.
                            if (!StringUtil.isBlank(email) &&  email.trim().length() >= MIN_INPUT_LENGTH_REQUIRED && EmailValidator.isValidEmail(email)) {
                                mListener.onNewEmailEntered(mInputEmailView.getText().toString());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Brings the customer container into view, focuses the phone field and selects all of it so
     * typing replaces the old number, then forces the soft keyboard open for that field.
     */
    public void selectAndMoveFocusToPhoneNumberField() {
        View customerContainer = getViewById(R.id.customerInfoContainer);
        ViewParent parent = customerContainer.getParent();
        parent.requestChildFocus(customerContainer, customerContainer);
        mPhoneNumberView.requestFocus();
        mPhoneNumberView.selectAll();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInputFromWindow(mPhoneNumberView.getWindowToken(),InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * Needs bind to have run with delivery instructions, because that is where
     * mDeliveryInstructionContainer is looked up. The listener is cast to
     * ZeroContactView.ZeroContactListener, so the CheckoutFragment passed in must implement that
     * interface. The hotspot and DTM flags set by bind go to the contactless view.
     */
    public void setUpContactlessDelivery(
        ContactlessType contactlessType,
        Contactless contactlessSettings,
        String instructions,
        CheckoutFragment listener
    ) {

        mDeliveryInstructionContainer.setVisibility(View.GONE);
        mZeroContactView = getViewById(R.id.contactless_delivery);
        mZeroContactView.bindView(
            contactlessType,
            contactlessSettings,
            instructions,
            mIsHotspotDeliveryOrder,
            (ZeroContactView.ZeroContactListener) listener,
            mIsDtmOrder
        );
        mZeroContactView.setVisibility(VISIBLE);
    }

    /**
     * This method will updates fields in the User Info form based on the
     * Customer object passed in from an action like signing into a PayPal account.
     * @param firstName String
     * @param lastName String
     * @param email String
     * @param rawPhone String
     * @param signIn signed in process
     */
    public void updateUserInformation(
        String firstName,
        String lastName,
        String email,
        String rawPhone,
        boolean signIn
    ) {
        // Only blank fields are filled, so values the user already typed are kept. The flag
        // records whether anything was filled.
        boolean userInfoChangedFromBlank = false;
        if (StringUtil.isBlank(mFirstNameView.getText().toString())) {
            mFirstNameView.setText(firstName);
            userInfoChangedFromBlank = true;
        }
        if (StringUtil.isBlank(mLastNameView.getText().toString())) {
            mLastNameView.setText(lastName);
            userInfoChangedFromBlank = true;
        }
        if (StringUtil.isBlank(mPhoneNumberView.getDigitsText().toString())) {
            // Dashes are removed before the number is set; for example, "555-123-4567" becomes
            // "5551234567".
            mPhoneNumberView.setText(StringUtil.replace(rawPhone, "-", ""));
            userInfoChangedFromBlank = true;
        }
        if (StringUtil.isBlank(mInputEmailView.getText().toString())) {
            mInputEmailView.setText(email);
            userInfoChangedFromBlank = true;
            // The listener hears about the email only when this method filled it.
            if(mListener != null) {
                mListener.onNewEmailEntered(email);
            }
        }

        // The analytics event is sent only when at least one field was filled and the call came
        // from a sign-in.
        if (userInfoChangedFromBlank && signIn) {
            Analytics.trackProductSelected("Checkout", "PayPal Auto-filled Customer Information");
        }
    }
}
