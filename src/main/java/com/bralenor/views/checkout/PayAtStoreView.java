package com.bralenor.views.checkout;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.common.BaseRelativeLayout;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.ecommerce.order.models.order.ServiceMethod;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.OrderHelper;

/**
 * PayAtStoreView is a reusable view which can be reused in checkout fragment
 */
public class PayAtStoreView extends BaseRelativeLayout {

    /**
     * Listener for RelativeLayout events.
     */
    public interface OnPayAtStoreViewListener {
        /**
         * Payment is selected in RadioButton
         * @param payAtStoreView the pay as store view
         */
        void onPayAtStoreSelected(PayAtStoreView payAtStoreView);
    }

    /**
     * Listeners for events fired when pay at store's radio button changes state
     */
    public interface PayAtStoreCheckListener {

        /**
         * Fired when pay at store state changes from checked to unchecked and vice-versa
         *
         * @param selected {@code true} State has changed to checked
         */
        void onPayAtStoreStatusChanged(boolean selected);
    }

    /**
     * Pay at store radio button used to check if the button is clicked or not
     */
    private RadioButton mPayAtStoreRadioButton;

    /**
     * The Pay at store text view displays the different options for payment of cost of order
     */
    private TextView mPayAtStoreTextView;

    /**
     * The on pay at store listener of the checkoutFragment,
     * used to link the pay at store view to the checkout
     */
    private OnPayAtStoreViewListener mListener;

    /**
     * Notifies of pay at store radio button status
     */
    private PayAtStoreCheckListener mCheckListener;

    /**
     * Creates a new pay at store instance
     *
     * @param context       the context
     */
    public PayAtStoreView(Context context) {
        super(context);
    }

    /**
     * Creates a new pay at store view instance
     * Constructor used for inflating with XML.
     *
     * @param context       the context
     * @param attrs      the attrs
     */
    public PayAtStoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When there is an action on pay at store radio button,
     * we notify the parent and update state of allow contactless subsection
     *
     * @param buttonView Radio button
     * @param isChecked current state of radio button
     */
    private void onPayAtStoreCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Notifies the parent of any changes that could affect the complete view
        if (mCheckListener != null) {
            // The check listener is told about both checking and unchecking, unlike mListener,
            // which hears only selection.
            mCheckListener.onPayAtStoreStatusChanged(isChecked);
        }

        // The allow contactless subsection is only updated for non-future delivery orders outside the control experience
        MobileAppSession session = Factory.INSTANCE.getAppManager().getSession();
        // The contactless row is toggled only for delivery orders outside the control group that
        // are not future orders; otherwise its visibility is left alone.
        if (session.getOrderData().getServiceMethod() == ServiceMethod.DELIVERY &&
                !Factory.remoteConfiguration.isControlExperience(getSession(), ConfigABTestKey.YOU_TIP_WE_TIP) &&
                !new OrderHelper(session).isFutureOrder()) {

            // When the pay at store option checked, the contactless sub option only display when you are doing delivery
            getViewById(R.id.layout_allowContactless).setVisibility(isChecked ? VISIBLE : GONE);
        }

        // This runs after the check listener and the contactless update, so mListener sees the
        // view already updated.
        onRadioButtonChecked(isChecked);
    }

    public static PayAtStoreView newInstance(Context context,
                                             String storeName,
                                             boolean isCheckedOut) {
        PayAtStoreView view = new PayAtStoreView(context);
        // The name is rendered as HTML, so markup in storeName is shown formatted rather than as
        // literal text.
        view.mPayAtStoreTextView.setText(Html.fromHtml(storeName, 0));
        // Setting the check here fires the change listener, but no listeners are attached yet, so
        // only the contactless row can change.
        view.mPayAtStoreRadioButton.setChecked(isCheckedOut);
        return view;
    }

    /**
     * This method notifies the CheckoutFragment that the pay at store has been clicked
     * @param isChecked current state of radio button
     */
    private void onRadioButtonChecked(boolean isChecked) {
        // Unchecking never notifies the select listener.
        if (isChecked && mListener != null) {
            mListener.onPayAtStoreSelected(this);
        }
    }

    /**
     * This method changes the check state of pay at store view
     * @param isChecked Whether the pay at store is checked
     */
    public void changeCheckState(boolean isChecked) {
        mPayAtStoreRadioButton.setChecked(isChecked);
    }

    /**
     * To get the layout id for pay at store view
     * @return the viewId of pay at store view
     */
    @Override
    public int getLayoutId() {
        return R.layout.view_pay_at_store;
    }

    /**
     * On after views.
     */
    @Override
    public void onAfterViews() {
        mPayAtStoreTextView = getViewById(R.id.text_view_pay_at_store);
        mPayAtStoreRadioButton = getViewById(R.id.radio_button_pay_at_store);

        // Sets listener to check when pay at store has changed state (checked/unchecked)
        mPayAtStoreRadioButton.setOnCheckedChangeListener(this::onPayAtStoreCheckedChanged);
    }

    /**
     * Sets the description.
     *
     * @param name the name of the store
     */
    public void setDescription(String name) {
        // Parse string to HTML format
        Spanned description = Html.fromHtml(name, 0);
        mPayAtStoreTextView.setText(description);
        mPayAtStoreRadioButton.setContentDescription(description);
    }

    /**
     * Sets the on select listener.
     *
     * @param listener the new on select listener
     */
    public void setOnSelectListener(OnPayAtStoreViewListener listener) {
        mListener = listener;
    }

    /**
     * Sets the on-select state listener.
     *
     * @param listener to be notified when radio button state changes
     */
    public void setOnSelectedStateListener(PayAtStoreCheckListener listener) {
        mCheckListener = listener;
    }

    /**
     * Shows contactless info
     *
     * @param instructions instructions to show to customer
     * @param displayOption true if we should display option
     */
    public void showContactless(String instructions, boolean displayOption) {
        TextView delivery = getViewById(R.id.delivery_contactless);
        // Empty instructions only hide the text and leave the enabled state of the radio button
        // unchanged.
        if (StringUtil.isEmpty(instructions)) {
            delivery.setVisibility(GONE);
        } else {
            // Only non-empty instructions let displayOption enable or disable the radio button.
            mPayAtStoreRadioButton.setEnabled(displayOption);
            delivery.setText(instructions);
            delivery.setVisibility(VISIBLE);
        }
    }
}
