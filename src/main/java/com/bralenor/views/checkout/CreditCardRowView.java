/*
 * Renders one saved credit card as a row at checkout. bindData fills the logo and details, then
 * takes one of three paths: an expired card gets an edit button, a card the store accepts gets a
 * freshly inflated radio button, and any other card gets neither. Checking the radio button
 * reports the row to the Listener and, when required, opens a CVV field whose expected length is
 * kept as a tag that CvvTextWatcher reads. The enclosing code reads the CVV through
 * getSelectedCCCvvIfAny and deselects rows with clearSelection. onAfterViews must run before
 * bindData because it fills the view fields.
 */
package com.bralenor.views.checkout;

import com.bralenor.analytics.Analytics;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.common.BaseRelativeLayout;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;
import com.bralenor.ecommerce.order.models.payment.CreditCardType;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.PaymentHelper;
import com.bralenor.utils.CreditCardHelper;

public class CreditCardRowView extends BaseRelativeLayout {
    /**
     * Expected CVV digit counts: four for American Express and three for any other card type,
     * stored as the CVV label's tag.
     */
    private static final int CVV_AMEX_LENGTH = 4;
    private static final int CVV_LENGTH = 3;
    private EditText mCVVEditText;
    private TextView mCVVText;
    private TextView mCardDetailView;
    private TextView mCardDisabledTV;
    private Button mCardExpiredButton;
    private ImageView mCardImageView;
    private LinearLayout mCvvContainer;
    private View mDivider;
    private TextView mFutureText;
    /**
     * Set in bindData; the checked-change and edit handlers call it without a null check, so
     * bindData must run before either can fire.
     */
    private Listener mListener;
    /**
     * Created in bindData only for unexpired cards the store accepts and null otherwise, which
     * clearSelection checks for.
     */
    private RadioButton mRadioButton;

    public interface Listener {
        void onCreditCardSelected(CreditCardRowView creditCardRowView);

        void onEditCreditCardClicked();
    }

    public CreditCardRowView(Context context) {
        super(context);
    }

    public CreditCardRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Static bridges that let the lambdas in bindData reach the private handlers.
     */
    public static /* synthetic */ void onCardCheckedChanged(CreditCardRowView creditCardRowView, boolean showDiv, boolean isCVVReq, CreditCardPayment creditCardPayment, CompoundButton compoundButton, boolean isChecked) {
        creditCardRowView.onCardCheckedChanged(showDiv, isCVVReq, creditCardPayment, compoundButton, isChecked);
    }

    public static /* synthetic */ void onEditClicked(CreditCardRowView creditCardRowView, View view) {
        creditCardRowView.onEditClicked(view);
    }

    public class CvvTextWatcher implements TextWatcher {
        private CvvTextWatcher() {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Hides the CVV hint once the typed length equals the tag set in handleCvvRequirement,
            // for example 4 digits for an Amex card, and shows it again for any other length,
            // shorter or longer.
            if (charSequence.length() == ((Integer) CreditCardRowView.this.mCVVText.getTag()).intValue()) {
                CreditCardRowView.this.mCVVText.setVisibility(View.GONE);
            } else {
                CreditCardRowView.this.mCVVText.setVisibility(View.VISIBLE);
            }
        }

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Flags: showDivider shows the divider, isCvvRequired asks for the CVV once the card is checked,
     * containsCashAppCoupon suppresses preselection, and isSameDayOrder hides the future-order text.
     */
    public void bindData(MobileAppSession mobileAppSession, PaymentHelper paymentHelper, CreditCardPayment creditCardPayment, boolean showDivider, boolean isCvvRequired, boolean containsCashAppCoupon, boolean isSameDayOrder, Listener listener) {
        this.mListener = listener;
        this.mCardImageView.setImageResource(CreditCardHelper.determineCardImage(creditCardPayment.getCardType()));
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        this.mCardDetailView.setText(Html.fromHtml(buildCreditCardDetails(creditCardPayment, paymentHelper), 0));
        this.mCardImageView.setContentDescription(creditCardPayment.getCardType().getName());
        this.mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
        // Expiry is checked first, so an expired card gets the edit button and never a radio
        // button, even when the store accepts its type.
        if (paymentHelper.isCreditCardExpired(creditCardPayment)) {
            this.mCardExpiredButton.setVisibility(View.VISIBLE);
            // The expired-card button goes to onEditClicked.
            this.mCardExpiredButton.setOnClickListener(v -> onEditClicked(this, v));
            // When the session does not allow card saving, the button is disabled, greyed and
            // stripped of its background, and the disabled notice is shown.
            if (!OrderUtil.isAllowCardSaving(mobileAppSession)) {
                this.mCardExpiredButton.setEnabled(false);
                this.mCardExpiredButton.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_dark));
                this.mCardExpiredButton.setBackground(null);
                this.mCardDisabledTV.setVisibility(View.VISIBLE);
            }
        } else if (paymentHelper.doesStoreAcceptThisCardType(creditCardPayment.getCardType())) {
            ViewGroup radioButtonContainer = findViewById(R.id.rb_edit_container);
            // Clearing the container first means a row that is bound again still holds a single
            // radio button.
            radioButtonContainer.removeAllViews();
            this.mRadioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_content_layout, null);
            // The first flag handed to the handler is isSameDayOrder, which onCardCheckedChanged
            // reads as showDiv when deciding on the future-order text.
            this.mRadioButton.setOnCheckedChangeListener((button, checked) -> onCardCheckedChanged(this, isSameDayOrder, isCvvRequired, creditCardPayment, button, checked));
            this.mRadioButton.setContentDescription(String.format("%s %s", creditCardPayment.getCardType(), this.mCardDetailView.getText()));
            radioButtonContainer.addView(this.mRadioButton);
            // This is set after the listener is attached, so a preselected card fires
            // onCardCheckedChanged and reaches the Listener at once. When containsCashAppCoupon is
            // true no card is preselected.
            this.mRadioButton.setChecked(!containsCashAppCoupon && paymentHelper.isSavedCardSelected(creditCardPayment));
        }
    }

    private String buildCreditCardDetails(CreditCardPayment creditCardPayment, PaymentHelper paymentHelper) {
        String cardName;
        // A blank nickname gives the no-name string with no default label; a default card gets its
        // nickname plus the default label; any other card gets just its nickname.
        if (StringUtil.isBlank(creditCardPayment.getNickName())) {
            cardName = getString(R.string.no_name_provided);
        } else if (creditCardPayment.isDefault()) {
            cardName = creditCardPayment.getNickName() + " " + getString(R.string.default_credit_card_name);
        } else {
            cardName = creditCardPayment.getNickName();
        }
        StringBuilder details = new StringBuilder();
        // The expired and not-accepted notes are appended after the name and last four digits, so
        // one card can carry both.
        details.append(getContext().getString(R.string.saved_card_details, cardName, creditCardPayment.getLastFour()));
        if (paymentHelper.isCreditCardExpired(creditCardPayment)) {
            details.append(getString(R.string.saved_card_details_expired));
        }
        if (!paymentHelper.doesStoreAcceptThisCardType(creditCardPayment.getCardType())) {
            details.append(getString(R.string.store_does_not_accept_credit_card));
        }
        return details.toString();
    }

    private void onCardCheckedChanged(boolean showDiv, boolean isCVVReq, CreditCardPayment selectedCard, CompoundButton compoundButton, boolean isChecked) {
        // The future-order text shows only when the button is checked and showDiv is false; for
        // example, checked with showDiv true gives GONE, and unchecked gives GONE either way.
        this.mFutureText.setVisibility((!isChecked || showDiv) ? View.GONE : View.VISIBLE);
        // Unchecking reports nothing to the Listener.
        if (isChecked) {
            this.mListener.onCreditCardSelected(this);
            if (isCVVReq) {
                handleCvvRequirement(selectedCard);
            }
        }
    }

    private void onEditClicked(View w) {
        this.mListener.onEditCreditCardClicked();
    }

    private void handleCvvRequirement(CreditCardPayment selectedCard) {
        // Tracks the CVV request in analytics on every check that needs one.
        Analytics.trackProductSelected("Checkout", "CVV Requested");
        // The container is shown and the soft keyboard toggled before focus moves to the CVV
        // field.
        this.mCvvContainer.setVisibility(View.VISIBLE);
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        // the tag holds the expected CVV length for the card type
        if (selectedCard.getCardType() == CreditCardType.AMERICAN_EXPRESS) {
            this.mCVVText.setTag(CVV_AMEX_LENGTH);
            this.mCVVText.setText(R.string.credit_card_cvv_44);
        } else {
            this.mCVVText.setTag(CVV_LENGTH);
            this.mCVVText.setText(R.string.credit_card_cvv_432);
        }
        this.mCVVEditText.requestFocus();
        // Each check adds another watcher; they all read the same tag, so they agree on
        // visibility.
        this.mCVVEditText.addTextChangedListener(new CvvTextWatcher());
    }

    /**
     * Unchecks the radio button if there is one, which runs onCardCheckedChanged and hides the
     * future-order text when it was checked. It then hides the CVV field, so getSelectedCCCvvIfAny
     * returns empty, and shows the divider only when isLastPayment is true.
     */
    public void clearSelection(boolean isLastPayment) {
        RadioButton radioButton = this.mRadioButton;
        if (radioButton != null) {
            radioButton.setChecked(false);
        }
        this.mCvvContainer.setVisibility(View.GONE);
        this.mDivider.setVisibility(isLastPayment ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.credit_card_row_view;
    }

    public String getSelectedCCCvvIfAny() {
        // The CVV counts only while its container is visible; otherwise the empty string is
        // returned, as it also is for rows that never asked for one.
        if (this.mCvvContainer.getVisibility() == View.VISIBLE) {
            return this.mCVVEditText.getText().toString();
        }
        return "";
    }

    @Override
    public void onAfterViews() {
        this.mCardImageView = getViewById(R.id.credit_card_logo_iv);
        this.mCardDetailView = getViewById(R.id.credit_card_details);
        this.mCardExpiredButton = getViewById(R.id.credit_card_expired_button);
        this.mDivider = getViewById(R.id.divider);
        this.mCardDisabledTV = getViewById(R.id.credit_card_disabled_tv);
        this.mCvvContainer = getViewById(R.id.checkout_cvv_edittext_container);
        this.mCVVText = findViewById(R.id.checkout_cvv_text);
        this.mCVVEditText = (EditText) findViewById(R.id.checkout_cvv_edit_text);
        this.mFutureText = (TextView) findViewById(R.id.future_order_cvv_text);
    }

    /**
     * Toggles the soft keyboard through the given context's input method service and focuses the
     * CVV field.
     */
    public void scrollToCvvText(Context ctx) {
        ((InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        this.mCVVEditText.requestFocus();
    }
}
