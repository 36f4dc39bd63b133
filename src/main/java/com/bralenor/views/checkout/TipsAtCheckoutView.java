/*
 * Presents a checkout tip picker with a no-tip option, four preset radio options and a custom
 * amount box, and keeps an order-total, tip and total-with-tip summary in step with the choice.
 * The presets are fixed dollar amounts when the session order total is 15 or less, and percentages
 * of the total otherwise. In gift-card mode the percentages shift down one step and the last
 * option becomes the remaining card balance. Each preset choice, the no-tip choice and each custom
 * entry ends in updateOrderTotal or updateOrderTotalDollarTip. Those methods validate the tip,
 * store it in mTipAmount, refresh the per-card balance lines and report the amount through
 * Listener. The host switches modes with setViewForGiftCardTips and setViewForCreditCardTips and
 * shows or hides the view with setTipsViewVisibility; these calls use child views that
 * onAfterViews has already looked up.
 */
package com.bralenor.views.checkout;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.NumberUtil;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.contactless.ContactlessType;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.models.payment.GiftCardPayment;
import com.bralenor.ecommerce.order.models.payment.PaymentType;
import com.bralenor.ecommerce.order.util.OrderUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.GiftCardHelper;
import com.bralenor.helper.OrderHelper;
import com.bralenor.utils.FormatUtil;

import java.util.List;

/**
 * Acts as its own RadioGroup listener, so every change of the checked option, including a clear,
 * arrives in onCheckedChanged.
 */
public class TipsAtCheckoutView extends BaseLinearLayout implements RadioGroup.OnCheckedChangeListener {
    /**
     * Fixed dollar tips for the four preset slots in dollar mode, from the radioButton15 slot ($2)
     * up to the radioButton30 slot ($5). They also serve as the balance thresholds for enabling
     * those slots in gift-card dollar mode.
     */
    private static final int TIP_TWO_DOLLAR = 2;
    /**
     * Order total at or below which the presets become fixed dollar tips; the test is <=, so 15.00
     * gives dollar presets while 15.01 gives percentages.
     */
    private static final int MAX_ORDER = 15;
    private static final int TIP_THREE_DOLLAR = 3;
    private static final int TIP_FOUR_DOLLAR = 4;
    private static final int TIP_FIVE_DOLLAR = 5;
    /**
     * Preset percentages; in gift-card mode each button is mapped to the next lower one, while the
     * button ids keep their percentage names.
     */
    private static final int PERCENTAGE_15 = 15;
    private static final int PERCENTAGE_20 = 20;
    private static final int PERCENTAGE_25 = 25;
    private static final int PERCENTAGE_30 = 30;
    /**
     * Tip share, in percent of the order total, at or above which a tip is rejected; the test is
     * >=, so exactly 400 percent already fails.
     */
    private static final int MAX_TIP_PERCENTAGE  = 400;
    /**
     * Zero used both as a dollar amount and as a percentage; an exact comparison against it
     * decides whether the summary box is hidden.
     */
    public static final double NO_TIP = 0.00;
    /**
     * Chosen once in onAfterViews from the session total and not recomputed by any later call, so
     * mode switches keep the same dollar-or-percent choice.
     */
    private boolean isTipDollar;
    private RadioGroup mRadioGroup;
    private RadioButton mThirtyPercentRB;
    private RadioButton mTwentyFivePercentRB;
    private RadioButton mTwentyPercentRB;
    private RadioButton mFifteenPercentRB;
    private RadioButton mCustomRB;
    /**
     * String resource ids for the custom button: mCustomTipLabel is the plain label restored on
     * every checked change, and mCustomTipAddedLabel takes the formatted amount after custom entry
     * closes.
     */
    private int mCustomTipAddedLabel;
    private TextView mTitleTv;
    private TextView mTipsOrderTotalTv;
    private TextView mTipsTipAmountTv;
    private TextView mTipsTipTotalTv;
    private int mCustomTipLabel;
    /**
     * Last custom text the watcher processed; identical text is skipped. It starts empty, so the
     * first keystroke always runs.
     */
    private String mTipPreviousCustomAmount = "";
    /**
     * Current tip in dollars, never a percentage; it must be set before
     * updateGiftCardsRemainingBalance runs, because that method reads it.
     */
    private double mTipAmount;
    /**
     * True between setViewForGiftCardTips and setViewForCreditCardTips. It shifts the percentage
     * mapping, enables the balance check and is passed with every onTipAmountChanged call.
     */
    private boolean isGiftCardTips;
    /**
     * Gift card balance available for the tip, supplied by setViewForGiftCardTips. It caps the tip
     * in the error check and becomes the tip itself when the remaining-balance option is picked.
     */
    private double mRemainingBalance;
    private TextView mGiftCardOneRemainingBalance;
    private TextView mGiftCardTwoRemainingBalance;
    private View      mCustomTipEnterContainer;
    private Listener  mListener;
    private View      mTipsAmountContainer;
    private TipsEditText mTipAmountEditText;
    private TextView mTipErrorView;
    private TextView mBraintreeTipMsg;
    /**
     * Applied gift cards; only the first two entries are read, and the balance code needs at least
     * one entry once gift-card mode is on.
     */
    private List<GiftCardPayment> mGiftCardPaymentList;
    /**
     * Callbacks to the host: onTipError reports whether a blocking tip error is showing, and
     * onTipAmountChanged reports the tip in dollars with the current gift-card flag.
     */
    public interface Listener {
        void onTipError(boolean isHasTipError);

        void onTipAmountChanged(double tipAmount, boolean isGiftCardTips);
    }
    public TipsAtCheckoutView(Context context) {
        super(context);
    }

    public TipsAtCheckoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TipsAtCheckoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // Layout resource whose child views onAfterViews looks up by id.
        return R.layout.view_tips_at_checkout;
    }

    /**
     * This method will get the tipAmount
     * @return tipAmountEntered
     */

    public double getTipsAmount(){
        // Returns the dollar tip last stored by an update method, or NO_TIP after a reset; never a
        // percentage.
        return mTipAmount;
    }

    @Override
    public void onAfterViews() {
        // Dollar mode is fixed here from the session total, before setUpDigitalTips, which needs
        // the flag to choose the button labels.
        MobileAppSession session = Factory.appManager.getSession();
        double orderTotal = session.getOrderData().getAmountsBreakdown().getTotal();
        isTipDollar = orderTotal <= MAX_ORDER;
        setUpDigitalTips(orderTotal);
        // Must follow setUpDigitalTips, which assigns mCustomRB. A click fires even on an already
        // checked button, where a checked change would not, so tapping custom always reopens the
        // entry box.
        mCustomRB.setOnClickListener(v -> showCustomTip());
        mGiftCardOneRemainingBalance = (TextView) findViewById(R.id.tips_checkout_gift_card_one_remaining_balance);
        mGiftCardTwoRemainingBalance = (TextView) findViewById(R.id.tips_checkout_gift_card_two_remaining_balance);
        mBraintreeTipMsg = (TextView) findViewById(R.id.tv_tip_note);
        mTipAmountEditText = (TipsEditText) findViewById(R.id.custom_tip_edit);
        // The keyboard's Done action confirms the custom tip and hides the keyboard; returning
        // false leaves other actions to default handling.
        mTipAmountEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                updateCustomTipDone(true);
                return true;
            }
            return false;
        });
        // The edit text's own callback maps to cancel, which closes the entry the same way as
        // confirm but leaves the keyboard open.
        mTipAmountEditText.setCustomListener(this::cancelCustomTipEdit);
        // Error label that handleCustomTipsErrorIfAny fills and shows for a tip over the
        // percentage limit or over the gift card balance.
        mTipErrorView = (TextView) findViewById(R.id.error_tip_got_more_14);
        mCustomTipEnterContainer = findViewById(R.id.custom_tip_enter_container);
        mTipsAmountContainer = getViewById(R.id.layout_tips_amount);
        mTipsOrderTotalTv = findViewById(R.id.order_total);
        mTipsTipAmountTv = findViewById(R.id.tip_total);
        mTipsTipTotalTv = findViewById(R.id.order_total_with_tips);
        mTitleTv = findViewById(R.id.label_tips);
        // Delivery orders always show the ascending-tip text. The restyle below applies only when
        // isControlExperience is false for YOU_TIP_WE_TIP and OrderHelper reports the order is not
        // a future order.
        if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY) {
            TextView tvAscendingTips = findViewById(R.id.tv_ascending_tip);
            if (!Factory.remoteConfiguration.isControlExperience(session,
                    ConfigABTestKey.YOU_TIP_WE_TIP) && !new OrderHelper(
                    Factory.INSTANCE.getAppManager().getSession()).isFutureOrder()) {
                // Hides the title and shows the separator above a smaller, centred driver text.
                mTitleTv.setVisibility(View.GONE);
                getViewById(R.id.separator).setVisibility(VISIBLE);
                tvAscendingTips.setText(R.string.tip_driver_text);
                tvAscendingTips.setTextColor(ContextCompat.getColor(getContext(), R.color.dorsal_gray_light));
                tvAscendingTips.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimension(R.dimen.text_small));
                tvAscendingTips.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            }
            tvAscendingTips.setVisibility(View.VISIBLE);
        }
        // The Done button takes the same confirm path as the keyboard's Done action.
        findViewById(R.id.btn_done_custom_tip).setOnClickListener(this::confirmCustomTipEdit);
        TextView mTipPercentageTv = findViewById(R.id.tv_percentage);
        // Runs after the delivery branch, so the title text is set even when that branch has
        // hidden the title.
        mTitleTv.setText(R.string.tip_not_in_cash);
        setCustomTipListener(mTipAmountEditText, mTipPercentageTv);
        // Caps the custom entry at six characters, counting any decimal point; setFilters replaces
        // the field's existing filters.
        InputFilter filter = new InputFilter.LengthFilter(6);
        mTipAmountEditText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Cancel custom tip
     */
    private void cancelCustomTipEdit() {
        updateCustomTipDone(false);
    }

    /**
     * Confirm custom tip
     * @param view clicked view
     */
    private void confirmCustomTipEdit(View view) {
        updateCustomTipDone(true);
    }

    /**
     * For listening to onAscendingCustomTipClick
     * @param view clicked view
     */
    private void onAscendingCustomTipClicked(View view) {
        showCustomTip();
    }

    /**
     * Sets tip listener
     * @param tipAmount TipsEditText
     * @param percentage TextView
     */
    private void setCustomTipListener(TipsEditText tipAmount, TextView percentage) {
        // Normalises each edit of the custom field and turns it into a percentage of the order
        // total for the summary.
        tipAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                /* This is normally ignored */
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String tipText = s.toString();

                // Skips text equal to the last processed value, so rewriting the field with the
                // same formatted string does no work.
                if (!tipText.equals(mTipPreviousCustomAmount)) {
                    // Clearing the field counts as no tip, and the percentage label is hidden.
                    if (tipText.length() == 0) {
                        mTipPreviousCustomAmount = tipText;
                        updateCustomTipPercentage(NO_TIP, percentage, tipText);
                        return;
                    }
                    final String newTipAmount;
                    final double tipAmountEntered;

                    // Text with a decimal point, or three or more characters without one, is
                    // reformatted by FormatUtil; one or two plain digits are used as typed.
                    if (tipText.contains(".")) {
                        newTipAmount = FormatUtil.formatStringForCustomTipAmountWithDecimalPoint(tipText);
                    } else if (tipText.length() > 2) {
                        newTipAmount = FormatUtil.formatStringForCustomTipAmount(tipText);
                    } else {
                        // Example: typing 7 parses to 7.0 and goes straight to the percentage step
                        // without rewriting the field.
                        mTipPreviousCustomAmount = tipText;
                        tipAmountEntered = Double.parseDouble(tipText);
                        updateCustomTipPercentage(tipAmountEntered, percentage, tipText);
                        return;
                    }

                    // The watcher is detached during setText, so the rewrite does not come back
                    // through this watcher, and it is reattached afterwards.
                    tipAmount.removeTextChangedListener(this); // To stop receiving on change events

                    tipAmountEntered = Double.parseDouble(newTipAmount);
                    // Stored before setText, so the previous-amount comparison already holds the
                    // formatted value.
                    mTipPreviousCustomAmount = newTipAmount;
                    tipAmount.setText(newTipAmount);
                    // Puts the cursor at the end, because setText moves it away from where the
                    // user was typing.
                    tipAmount.setSelection(newTipAmount.length());
                    tipAmount.addTextChangedListener(this);
                    updateCustomTipPercentage(tipAmountEntered, percentage, newTipAmount);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                /* This is normally ignored */
            }
        });
    }

    /**
     * Sets RadioGroup Listener
     *
     */
    private void setUpDigitalTips(double orderTotal) {
        // Checks no-tip before attaching the listener, so no callback runs yet; onCheckedChanged
        // reads views, including mCustomRB and the summary labels, that are assigned only later.
        mRadioGroup = (RadioGroup) getViewById(R.id.radioTips);
        mRadioGroup.check(R.id.radioNoTip);
        mRadioGroup.setOnCheckedChangeListener(this);

        mThirtyPercentRB = (RadioButton) findViewById(R.id.radioButton30);
        mTwentyFivePercentRB = (RadioButton) findViewById(R.id.radioButton25);
        mTwentyPercentRB = (RadioButton) findViewById(R.id.radioButton20);
        mFifteenPercentRB = (RadioButton) findViewById(R.id.radioButton15);

        // Dollar mode uses fixed labels. Percent mode shows each button's percentage with a dollar
        // amount computed from the orderTotal argument.
        if (isTipDollar) {
            setPercentageLabelForDollarTip();
        } else {
            int maxTipPercentage100 = PERCENTAGE_30;
            int maxTipPercentage75 = PERCENTAGE_25;
            int maxTipPercentage50 = PERCENTAGE_20;
            int maxTipPercentage25 = PERCENTAGE_15;

            double amount30Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage100);
            double amount25Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage75);
            double amount20Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage50);
            double amount15Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage25);
            mThirtyPercentRB.setText(getString(R.string.tips_option_30,
                    FormatUtil.formatPrice(Double.valueOf(amount30Available))));
            mTwentyFivePercentRB.setText(getString(R.string.tips_option_25,
                    FormatUtil.formatPrice(Double.valueOf(amount25Available))));
            mTwentyPercentRB.setText(getString(R.string.tips_option_20,
                    FormatUtil.formatPrice(Double.valueOf(amount20Available))));
            mFifteenPercentRB.setText(getString(R.string.tips_option_15,
                    FormatUtil.formatPrice(Double.valueOf(amount15Available))));
        }

        // The same label resources are set again by setViewForAscendingTips.
        mCustomTipLabel = R.string.tips_custom_tip;
        mCustomTipAddedLabel = R.string.tips_custom_tip_added;
        mCustomRB = (RadioButton) getViewById(R.id.radioCustom);
    }


    /**
     * Relabels by slot, not by the percentage names: radioButton30 shows $5 down to radioButton15
     * showing $2, matching the amounts onCheckedChanged applies in dollar mode.
     */
    private void setPercentageLabelForDollarTip() {
        mThirtyPercentRB.setText(R.string.tips_option_5_dollar);
        mTwentyFivePercentRB.setText(R.string.tips_option_4_dollar);
        mTwentyPercentRB.setText(R.string.tips_option_3_dollar);
        mFifteenPercentRB.setText(R.string.tips_option_2_dollar);
    }

    /**
     * Checks whether the ascending tips should be displayed
     * @param type ContactlessType
     * @return boolean
     */
    private boolean shouldDisplayTips(ContactlessType type) {
        // True only for a delivery order that is not a hotspot delivery, in percent mode, with
        // contactless type AVAILABLE; any one condition failing gives false.
        return Factory.appManager.getSession().getOrderData().getServiceMethod() ==
                ServiceMethod.DELIVERY && !OrderUtil.isDeliveryHotspotOrder(Factory.appManager.getSession())
                && !isTipDollar && type == ContactlessType.AVAILABLE;
    }

    /**
     * Shows custom tip
     */
    private void showCustomTip() {
        // Swaps the options for the entry box; the group stays hidden until updateCustomTipDone
        // brings it back.
        mRadioGroup.setVisibility(GONE);
        mTipAmountEditText.requestFocus();
        mCustomTipEnterContainer.setVisibility(VISIBLE);
        String amount = mTipAmountEditText.getText().toString().trim();
        // Text left from an earlier entry is applied to the summary again on reopening; an empty
        // field leaves the summary as it was.
        if (StringUtil.isNotBlank(amount)) {
            double percentageEntered = NumberUtil.getPercentage(
                    getSession().getOrderData().getAmountsBreakdown().getTotal(),
                    amount);
            updateOrderTotal(percentageEntered);
        }

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, right after focus moves to the
        // field.
        imm.showSoftInput(mTipAmountEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Closes the custom tip entry and applies the entered amount
     * @param confirm boolean
     */
    private void updateCustomTipDone(boolean confirm) {
        // Confirm and cancel both apply whatever is in the field; the flag only decides whether
        // the keyboard is hidden.
        mCustomTipEnterContainer.setVisibility(GONE);
        mRadioGroup.setVisibility(VISIBLE);
        String amountTextField = mTipAmountEditText.getText().toString();
        // A non-blank entry goes into the custom label and is applied as a percentage of the
        // session total. A blank one labels the button with a zero amount and clears the tip.
        if (StringUtil.isNotBlank(amountTextField)) {
            mCustomRB.setText(getString(mCustomTipAddedLabel, FormatUtil.formatPrice(Double.valueOf(amountTextField))));
            double percentageEntered = NumberUtil.getPercentage(
                    getSession().getOrderData().getAmountsBreakdown().getTotal(),
                    amountTextField);
            updateOrderTotal(percentageEntered);
        } else {
            mCustomRB.setText(getString(mCustomTipAddedLabel, FormatUtil.formatPrice(Double.valueOf(NO_TIP))));
            updateOrderTotal(NO_TIP);
        }
        // Uses the done margin; onCheckedChanged switches back to the normal margin when another
        // option is picked.
        updateTipsTopMargin(true);
        if (confirm) { // Only hide the keyboard if confirmed
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     *This method use for displaying the value of the amount
     * @param tipAmountEntered double
     * @param tipsCustomPercentageText TextView
     * @param tipString String
     */
    private void updateCustomTipPercentage(double tipAmountEntered, TextView tipsCustomPercentageText,
                                           String tipString) {
        // Only a positive amount gets a percentage. Zero or empty input sets the label to 0 before
        // hiding it, so it reads 0 when next shown, and clears the tip.
        if (tipAmountEntered > NO_TIP) {
            double percentageEntered = NumberUtil.getPercentage(
                    getSession().getOrderData().getAmountsBreakdown().getTotal(),
                    tipString);
            tipsCustomPercentageText.setVisibility(VISIBLE);
            // The int cast truncates the percentage, so 14.9 shows as 14.
            tipsCustomPercentageText.setText(getString(R.string.tips_custom_percentage, String.valueOf((int) percentageEntered)));
            updateOrderTotal(percentageEntered);
        } else {
            tipsCustomPercentageText.setText(getString(R.string.tips_custom_percentage, String.valueOf(0)));
            updateOrderTotal(NO_TIP);
            tipsCustomPercentageText.setVisibility(GONE);
        }
    }

    /**
     * This method is used for updating the order total in the tip view
     * @param percentageEntered double
     */
    private void updateOrderTotal(double percentageEntered) {
        // Turns a percentage back into dollars against the session total, so a custom amount is
        // stored as the result of that conversion rather than as the typed text.
        double amountAvailable100 = getSession().getOrderData().getAmountsBreakdown().getTotal();
        double tips = FormatUtil.getPercentageAmountWithTwoDecimals(amountAvailable100, percentageEntered);
        mTipsOrderTotalTv.setText(getContext().getString(R.string.order_total_with_colon, FormatUtil.formatPrice(amountAvailable100)));
        // The tip line shows the whole-number part of the percentage next to the dollar tip.
        mTipsTipAmountTv.setText(getContext().getString(R.string.tip_total_with_colon, String.valueOf((int) percentageEntered),
                FormatUtil.formatPrice(tips)));
        mTipsTipTotalTv.setText(getString(R.string.order_total_with_tip, FormatUtil.formatPrice(Double.valueOf(amountAvailable100 + tips))));
        // Runs before mTipAmount is stored and the balances are refreshed, because
        // updateGiftCardsRemainingBalance uses the error label's visibility to decide whether to
        // deduct the tip.
        handleCustomTipsErrorIfAny(percentageEntered, amountAvailable100);
        // The summary box is hidden only when the percentage is exactly zero.
        if (percentageEntered == NO_TIP) {
            mTipsAmountContainer.setVisibility(GONE);
        } else {
            mTipsAmountContainer.setVisibility(VISIBLE);
        }
        mTipAmount = tips;
        updateGiftCardsRemainingBalance();
        // The host is told the new tip even when it is in error; onTipError has already been sent
        // by the check above.
        if (mListener != null) {
            mListener.onTipAmountChanged(tips, isGiftCardTips);
        }
    }

    /**
     * This method is used for updating the dollar tip of tip amount
     * @param tipAmount double
     */
    private void updateOrderTotalDollarTip(double tipAmount) {
        // Applies a fixed dollar tip with no percentage round trip; used by the dollar presets and
        // the remaining-balance option.
        double amountAvailable100 = getSession().getOrderData().getAmountsBreakdown().getTotal();
        mTipsOrderTotalTv.setText(getContext().getString(R.string.order_total_with_colon, FormatUtil.formatPrice(amountAvailable100)));
        mTipsTipAmountTv.setText(getContext().getString(R.string.tip_total, FormatUtil.formatPrice(Double.valueOf(tipAmount))));
        mTipsTipTotalTv.setText(getString(R.string.order_total_with_tip, FormatUtil.formatPrice(Double.valueOf(amountAvailable100 + tipAmount))));
        // Derives the percentage for the limit check from dollars, and a zero total passes NO_TIP
        // instead of dividing by zero. Example: $5 on a 12.00 total is about 41.67 percent and
        // passes; $5 on 1.25 is exactly 400 and fails.
        handleCustomTipsErrorIfAny(amountAvailable100 == 0 ? NO_TIP : tipAmount * 100 / amountAvailable100, amountAvailable100);
        mTipAmount = tipAmount;
        // Unlike the percentage path, this always shows the summary box, even for a zero amount.
        mTipsAmountContainer.setVisibility(VISIBLE);
        updateGiftCardsRemainingBalance();
        if (mListener != null) {
            mListener.onTipAmountChanged(tipAmount, isGiftCardTips);
        }
    }

    /**
     * Checks the percentage limit first. Only in gift-card mode it then checks whether the dollar
     * tip exceeds the remaining balance; otherwise it restores normal colours. Every branch calls
     * onTipError, so the host always has the latest state.
     */
    private void handleCustomTipsErrorIfAny(double percentageEntered, double amountAvailable100) {
        if (percentageEntered >= MAX_TIP_PERCENTAGE) {
            mTipsTipAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red_pizza));
            mCustomRB.setTextColor(ContextCompat.getColor(getContext(), R.color.red_pizza));
            mCustomTipEnterContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tips_additional_input_custom_red));
            mTipErrorView.setText(getString(R.string.tips_custom_tip_error_4));
            // With a gift card applied, the generic message is replaced by one quoting
            // NumberUtil.getFourHundredPercentAmount for this total.
            final GiftCardHelper giftCardHelper = new GiftCardHelper(Factory.INSTANCE.getAppManager().getSession());
            if (giftCardHelper.isGiftCardApplied()) {
                double fourHundredPercentAmount = NumberUtil.getFourHundredPercentAmount(amountAvailable100);
                mTipErrorView.setText(getString(R.string.tips_gift_card_error_maximum_percentage, String.valueOf(fourHundredPercentAmount)));
            }
            mTipErrorView.setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.onTipError(true);
            }
            // Only the percentage-limit error is sent to analytics; the balance error is not.
            Analytics.trackEvent(
                    new Analytics.Builder("Checkout")
                            .eventName("Tip Amount Exceeded")
                            .eventCategory("Error")
                            .build());
        } else if (isGiftCardTips && FormatUtil.getPercentageAmountWithTwoDecimals(amountAvailable100, percentageEntered) > mRemainingBalance) {
            mTipsTipAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red_pizza));
            mCustomRB.setTextColor(ContextCompat.getColor(getContext(), R.color.red_pizza));
            mCustomTipEnterContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tips_additional_input_custom_red));
            mTipErrorView.setText(getString(R.string.tip_unauthorized_message));
            mTipErrorView.setVisibility(VISIBLE);
            if (mListener != null) {
                mListener.onTipError(true);
            }
        } else {
            mTipsTipAmountTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            mCustomRB.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            mCustomTipEnterContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.tips_additional_input_custom));
            mTipErrorView.setVisibility(GONE);
            if (mListener != null) {
                mListener.onTipError(false);
            }
        }
    }

    /**
     * This method is used for updating the top margin of the tip options
     * @param isCustomTipDone boolean
     */
    private void updateTipsTopMargin(boolean isCustomTipDone) {
        // Edits the group's current margin params and assigns them back, which lays the group out
        // again with the new top margin.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mRadioGroup.getLayoutParams();
        int layoutMarginTop = getResources().getDimensionPixelSize(isCustomTipDone
                ? R.dimen.layout_tips_top_margin_done
                : R.dimen.layout_tips_top_margin);
        marginParams.topMargin = layoutMarginTop;
        mRadioGroup.setLayoutParams(marginParams);
    }


    /**
     * Every callback checks for a null listener, so events raised before this call, or after
     * passing null, are dropped.
     */
    public void setViewListener(Listener listener) {
        mListener = listener;
    }



    /**
     * Updates the tip amount for the selected option
     *
     * @param radioGroup RadioGroup
     * @param checkedId  int
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each checked change restores the plain custom label, replacing any amount set by
        // updateCustomTipDone, and the non-done top margin.
        mCustomRB.setText(mCustomTipLabel);
        updateTipsTopMargin(false);
        String checkedItem = null;
        // A cleared group reports -1, which matches no case: no tip is applied and no analytics
        // event is sent.
        switch (checkedId) {
            case R.id.radioNoTip:
                updateOrderTotal(NO_TIP);
                checkedItem = "No Tip";
                break;
            // Values depend on mode. Dollar mode gives $5, $4, $3, $2 from radioButton30 down;
            // percent mode gives 30, 25, 20, 15; gift-card percent mode gives 25, 20, 15 and then
            // the remaining balance.
            case R.id.radioButton30:
                if (isTipDollar) {
                    updateOrderTotalDollarTip(TIP_FIVE_DOLLAR);
                    checkedItem = "Tip 5.00";
                } else {
                    updateOrderTotal(isGiftCardTips ? PERCENTAGE_25 : PERCENTAGE_30);
                    checkedItem = isGiftCardTips ? "Tip percentage 25" : "Tip percentage 30";
                }
                break;
            case R.id.radioButton25:
                if (isTipDollar) {
                    updateOrderTotalDollarTip(TIP_FOUR_DOLLAR);
                    checkedItem = "Tip 4.00";
                } else {
                    updateOrderTotal(isGiftCardTips ? PERCENTAGE_20 : PERCENTAGE_25);
                    checkedItem = isGiftCardTips ? "Tip percentage 20" : "Tip percentage 25";
                }
                break;
            case R.id.radioButton20:
                if (isTipDollar) {
                    updateOrderTotalDollarTip(TIP_THREE_DOLLAR);
                    checkedItem = "Tip 3.00";
                } else {
                    updateOrderTotal(isGiftCardTips ? PERCENTAGE_15 : PERCENTAGE_20);
                    checkedItem = isGiftCardTips ? "Tip percentage 15" : "Tip percentage 20";
                }
                break;
            case R.id.radioButton15:
                if (isTipDollar) {
                    updateOrderTotalDollarTip(TIP_TWO_DOLLAR);
                    checkedItem = "Tip 2.00";
                } else {
                    // The last slot in gift-card percent mode tips the whole remaining balance in
                    // dollars, so it takes the dollar path.
                    if (isGiftCardTips) {
                        updateOrderTotalDollarTip(mRemainingBalance);
                    } else {
                        updateOrderTotal(PERCENTAGE_15);
                    }
                    checkedItem = isGiftCardTips ? "RemainingBalance" : "Tip percentage 15";
                }
                break;
            // Picking custom only logs; the amount is applied through the entry box that the
            // button's click listener opens.
            case R.id.radioCustom:
                checkedItem = "Custom Tip";
                break;
        }

        // Logs one selection event for any recognised choice.
        if (checkedItem != null) {
            Analytics.trackProductSelected("Checkout", checkedItem);
        }
    }


    /**
     * @param isTipAvailable boolean
     */
    public void setTipsViewVisibility(boolean isTipAvailable) {
        int visibility = isTipAvailable ? VISIBLE : GONE;
        // Returns early when the requested state already holds, so repeated calls do not reset the
        // selection.
        if (visibility == getVisibility()) {
            return; // The view visibility is the same, no need to do anything
        }

        // Showing resets to no tip and hides the summary and error. RadioGroup.check reports a
        // change only when the checked id differs.
        if (visibility == VISIBLE) {
            mRadioGroup.check(R.id.radioNoTip);
            mTipsAmountContainer.setVisibility(GONE);
            mTipErrorView.setVisibility(GONE);
        } else {
            // Hiding withdraws any error first, then clears the selection.
            if (mListener != null) {
                mListener.onTipError(false);
            }
            mRadioGroup.clearCheck();
        }
        // Either way the stored tip drops to zero and the host is told, before the visibility
        // itself changes.
        mTipAmount = NO_TIP;
        if (mListener != null) {
            mListener.onTipAmountChanged(NO_TIP, isGiftCardTips);
        }
        setVisibility(visibility);
    }
    /**
     * Switches to gift-card mode: clears the selection and any error, zeroes the tip, stores the
     * balance and card list, then relabels and enables options against the balance. The listener
     * is notified before isGiftCardTips is set, so that call carries the flag's prior value.
     */
    public void setViewForGiftCardTips(final double remainingBalance, double orderTotal, List<GiftCardPayment> giftCardPaymentList) {
        mRadioGroup.clearCheck();
        mTipsAmountContainer.setVisibility(GONE);
        mTipErrorView.setVisibility(GONE);
        if (mListener != null) {
            mListener.onTipError(false);
            mListener.onTipAmountChanged(NO_TIP, isGiftCardTips);
        }
        mTipAmount = NO_TIP;
        mRemainingBalance = remainingBalance;
        mGiftCardPaymentList = giftCardPaymentList;
        isGiftCardTips = true;
        mTitleTv.setText(R.string.gift_card_available_balance);
        mGiftCardOneRemainingBalance.setVisibility(VISIBLE);
        // Runs with mTipAmount at zero, so each card shows its balance minus its applied amount.
        updateGiftCardsRemainingBalance();
        // Labels use the orderTotal argument, while amounts applied later come from the session
        // total.
        if (!isTipDollar) {
            int maxTipPercentage100 = PERCENTAGE_25;
            int maxTipPercentage75 = PERCENTAGE_20;
            int maxTipPercentage50 = PERCENTAGE_15;
            double amount25Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage100);
            double amount20Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage75);
            double amount15Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage50);
            mThirtyPercentRB.setText(getString(R.string.tips_option_25,
                    FormatUtil.formatPrice(Double.valueOf(amount25Available))));
            mTwentyFivePercentRB.setText(getString(R.string.tips_option_20,
                    FormatUtil.formatPrice(Double.valueOf(amount20Available))));
            mTwentyPercentRB.setText(getString(R.string.tips_option_15,
                    FormatUtil.formatPrice(Double.valueOf(amount15Available))));
            mFifteenPercentRB.setText(R.string.tips_option_remaining_balance);
            // Enabling or disabling the options
            mThirtyPercentRB.setEnabled(remainingBalance >= FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage100));
            // A percentage option stays enabled only when the balance covers its amount, equality
            // included; with a balance of 4.00, an option worth 4.00 stays enabled and one worth
            // 5.00 does not. The remaining-balance option is enabled only while the balance is
            // below the 400 percent figure for this total.
            mTwentyFivePercentRB.setEnabled(remainingBalance >= FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage75));
            mTwentyPercentRB.setEnabled(remainingBalance >= FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage50));
            mFifteenPercentRB.setEnabled(remainingBalance < FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, MAX_TIP_PERCENTAGE ));
        } else {
            // Dollar mode keeps the dollar labels and compares the balance with each fixed amount;
            // a balance of 3.50 enables only the $3 and $2 slots.
            mThirtyPercentRB.setEnabled(remainingBalance >= TIP_FIVE_DOLLAR);
            mTwentyFivePercentRB.setEnabled(remainingBalance >= TIP_FOUR_DOLLAR);
            mTwentyPercentRB.setEnabled(remainingBalance >= TIP_THREE_DOLLAR);
            mFifteenPercentRB.setEnabled(remainingBalance >= TIP_TWO_DOLLAR);
        }
    }

    /**
     * This is for updating the balance on the gift card
     */
    private void updateGiftCardsRemainingBalance() {
        // Does nothing outside gift-card mode. Inside it, mGiftCardPaymentList must hold at least
        // one card, and each shown card number must have at least four characters for the
        // last-four label.
        if (isGiftCardTips) {
            String giftCardRemainingBalanceText;
            // The tip is deducted only when it is non-zero and no error is showing; otherwise each
            // card shows its balance minus its applied amount.
            if (mTipAmount != NO_TIP && mTipErrorView.getVisibility() != VISIBLE) {
                // One card: the whole tip comes off it, so balance 20.00, applied 12.00 and tip
                // 3.00 leave 5.00.
                if (mGiftCardPaymentList.size() < 2) { // 1st gift card is applied
                    giftCardRemainingBalanceText = getContext()
                            .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(0).getCardNumber()
                                            .substring(mGiftCardPaymentList.get(0).getCardNumber().length() - 4),
                                    FormatUtil.convertDoubleToDollarString(mGiftCardPaymentList.get(0).getBalance() -
                                            (mGiftCardPaymentList.get(0).getAmount() + mTipAmount)));
                    mGiftCardOneRemainingBalance.setText(giftCardRemainingBalanceText);

                } else { // 2 gift cards are applied
                    mGiftCardTwoRemainingBalance.setVisibility(VISIBLE);
                    double giftCard1AmountToDeduct;
                    // Two or more cards: only the first two are used, and the tip comes out of the
                    // first card's leftover before touching the second.
                    double giftCard1RemainingBalance = mGiftCardPaymentList.get(0).getBalance() -
                            mGiftCardPaymentList.get(0).getAmount();
                    // check if gift card 1 can support the whole tip
                    if (giftCard1RemainingBalance >= mTipAmount) {
                        // The first card covers the whole tip, so the second shows its untouched
                        // leftover.
                        giftCard1AmountToDeduct = mTipAmount;
                        // Gift Card 1 deduction
                        giftCardRemainingBalanceText = getContext()
                                .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(0).getCardNumber()
                                                .substring(mGiftCardPaymentList.get(0).getCardNumber().length() - 4),
                                        FormatUtil.convertDoubleToDollarString(mGiftCardPaymentList.get(0).getBalance() -
                                                (mGiftCardPaymentList.get(0).getAmount() + giftCard1AmountToDeduct)));
                        mGiftCardOneRemainingBalance.setText(giftCardRemainingBalanceText);
                        // Gift Card 2
                        giftCardRemainingBalanceText = getContext()
                                .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(1).getCardNumber()
                                                .substring(mGiftCardPaymentList.get(1).getCardNumber().length() - 4),
                                        FormatUtil.convertDoubleToDollarString(mGiftCardPaymentList.get(1).getBalance() -
                                                (mGiftCardPaymentList.get(1).getAmount())));
                        mGiftCardTwoRemainingBalance.setText(giftCardRemainingBalanceText);
                    } else { // Gift Card 1 wont be able to support the whole tip
                        //Gift card 1 remaining balance will be 0
                        giftCardRemainingBalanceText = getContext()
                                .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(0).getCardNumber()
                                                .substring(mGiftCardPaymentList.get(0).getCardNumber().length() - 4),
                                        FormatUtil.convertDoubleToDollarString(0));
                        mGiftCardOneRemainingBalance.setText(giftCardRemainingBalanceText);
                        // Gift card 2 will be deducted by tip amount - gift card 1 remaining balance
                        giftCardRemainingBalanceText = getContext()
                                .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(1).getCardNumber()
                                                .substring(mGiftCardPaymentList.get(1).getCardNumber().length() - 4),
                                        FormatUtil.convertDoubleToDollarString(mGiftCardPaymentList.get(1).getBalance() -
                                                (mGiftCardPaymentList.get(1).getAmount() + (mTipAmount - giftCard1RemainingBalance))));
                        // The first card is shown at zero and the second absorbs the shortfall: a
                        // first leftover of 2.00 with a 5.00 tip takes 3.00 off the second card's
                        // leftover.
                        mGiftCardTwoRemainingBalance.setText(giftCardRemainingBalanceText);
                    }
                }
            } else {
                giftCardRemainingBalanceText = getContext()
                        .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(0).getCardNumber()
                                        .substring(mGiftCardPaymentList.get(0).getCardNumber().length() - 4),
                                FormatUtil.convertDoubleToDollarString(mGiftCardPaymentList.get(0).getBalance() -
                                        mGiftCardPaymentList.get(0).getAmount()));
                mGiftCardOneRemainingBalance.setText(giftCardRemainingBalanceText);
                // The second label is shown only when a second card exists; it is never hidden
                // here, only in setViewForCreditCardTips.
                if (mGiftCardPaymentList.size() > 1) { // A second gift card is applied
                    mGiftCardTwoRemainingBalance.setVisibility(VISIBLE);
                    giftCardRemainingBalanceText = getContext()
                            .getString(R.string.gift_card_remaining_balance_format, mGiftCardPaymentList.get(1).getCardNumber()
                                            .substring(mGiftCardPaymentList.get(1).getCardNumber().length() - 4),
                                    FormatUtil.convertDoubleToDollarString(mGiftCardPaymentList.get(1).getBalance() -
                                            mGiftCardPaymentList.get(1).getAmount()));
                    mGiftCardTwoRemainingBalance.setText(giftCardRemainingBalanceText);
                }
            }
        }
    }

    public void setViewForCreditCardTips(ContactlessType type, double orderTotal) {
        // Returns at once unless gift-card mode is on, so repeated calls in card mode leave the
        // current selection alone.
        if (!isGiftCardTips) {
            // No need to change anything as the view has already been loaded with credit card tips
            return;
        }
        isGiftCardTips = false;
        mGiftCardOneRemainingBalance.setVisibility(GONE);
        mGiftCardTwoRemainingBalance.setVisibility(GONE);
        mTitleTv.setText(R.string.tip_not_in_cash);
        // Eligible delivery orders get the ascending-tip setup. Others go back to no tip with all
        // four buttons enabled and card-mode labels, percentages or dollars depending on
        // isTipDollar.
        if (shouldDisplayTips(type)) {
            setViewForAscendingTips(type, orderTotal);
        } else {
            mRadioGroup.check(R.id.radioNoTip);
            // Make the view enabled
            mThirtyPercentRB.setEnabled(true);
            mTwentyFivePercentRB.setEnabled(true);
            mTwentyPercentRB.setEnabled(true);
            mFifteenPercentRB.setEnabled(true);

            if (!isTipDollar) {
                int maxTipPercentage100 = PERCENTAGE_30;
                int maxTipPercentage75 = PERCENTAGE_25;
                int maxTipPercentage50 = PERCENTAGE_20;
                int maxTipPercentage25 = PERCENTAGE_15;

                double amount30Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage100);
                double amount25Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage75);
                double amount20Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage50);
                double amount15Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage25);
                mThirtyPercentRB.setText(getString(R.string.tips_option_30,
                        FormatUtil.formatPrice(Double.valueOf(amount30Available))));
                mTwentyFivePercentRB.setText(getString(R.string.tips_option_25,
                        FormatUtil.formatPrice(Double.valueOf(amount25Available))));
                mTwentyPercentRB.setText(getString(R.string.tips_option_20,
                        FormatUtil.formatPrice(Double.valueOf(amount20Available))));
                mFifteenPercentRB.setText(getString(R.string.tips_option_15,
                        FormatUtil.formatPrice(Double.valueOf(amount15Available))));
            } else {
                setPercentageLabelForDollarTip();
            }
        }
    }

    public void setViewForAscendingTips(ContactlessType type, double orderTotal) {
        // Does nothing unless shouldDisplayTips holds, which also rules out dollar mode, so the
        // labels here are always percentages.
        if (shouldDisplayTips(type)) {
            // Looks up the same views again by id. The listener from setUpDigitalTips is already
            // attached, so checking no-tip here can already raise onCheckedChanged.
            mRadioGroup = (RadioGroup) getViewById(R.id.radioTips);
            mRadioGroup.setVisibility(VISIBLE);
            mRadioGroup.check(R.id.radioNoTip);
            mRadioGroup.setOnCheckedChangeListener(this);

            mThirtyPercentRB = (RadioButton) findViewById(R.id.radioButton30);
            mTwentyFivePercentRB = (RadioButton) findViewById(R.id.radioButton25);
            mTwentyPercentRB = (RadioButton) findViewById(R.id.radioButton20);
            mFifteenPercentRB = (RadioButton) findViewById(R.id.radioButton15);

            int maxTipPercentage100 = PERCENTAGE_30;
            int maxTipPercentage75 = PERCENTAGE_25;
            int maxTipPercentage50 = PERCENTAGE_20;
            int maxTipPercentage25 = PERCENTAGE_15;

            double amount30Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage100);
            double amount25Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage75);
            double amount20Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage50);
            double amount15Available = FormatUtil.getPercentageAmountWithTwoDecimals(orderTotal, maxTipPercentage25);
            mThirtyPercentRB.setText(getString(R.string.tips_option_30,
                    FormatUtil.formatPrice(Double.valueOf(amount30Available))));
            mTwentyFivePercentRB.setText(getString(R.string.tips_option_25,
                    FormatUtil.formatPrice(Double.valueOf(amount25Available))));
            mTwentyPercentRB.setText(getString(R.string.tips_option_20,
                    FormatUtil.formatPrice(Double.valueOf(amount20Available))));
            mFifteenPercentRB.setText(getString(R.string.tips_option_15,
                    FormatUtil.formatPrice(Double.valueOf(amount15Available))));

            mCustomRB = (RadioButton) getViewById(R.id.radioCustom);
            mCustomTipLabel = R.string.tips_custom_tip;
            mCustomTipAddedLabel = R.string.tips_custom_tip_added;
            // Replaces the click listener set in onAfterViews with one that opens the same entry
            // box.
            mCustomRB.setOnClickListener(this::onAscendingCustomTipClicked);
        }
    }

    public void showBraintreePaymentMsg(PaymentType paymentType) {
        // PAY_PAL, VENMO and CASH_APP each show the same warning with their own display name
        // filled in; any other type, null included, hides it.
        if (paymentType == PaymentType.PAY_PAL) {
            mBraintreeTipMsg.setText(getString(R.string.tip_payment_warning, getString(R.string.paypal)));
            mBraintreeTipMsg.setVisibility(VISIBLE);
        } else if (paymentType == PaymentType.VENMO) {
            mBraintreeTipMsg.setText(getString(R.string.tip_payment_warning, getString(R.string.payment_option_venmo)));
            mBraintreeTipMsg.setVisibility(VISIBLE);
        } else if (paymentType == PaymentType.CASH_APP) {
            mBraintreeTipMsg.setText(getString(R.string.tip_payment_warning, getString(R.string.payment_verbiage_cash_app)));
            mBraintreeTipMsg.setVisibility(VISIBLE);
        } else {
            mBraintreeTipMsg.setVisibility(GONE);
        }
    }
}
