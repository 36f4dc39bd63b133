/*
 * Shows a full-width upsell pop-up that offers extra products before checkout and reports the
 * customer's choice. newInstance packs the type, service type, item list and plastic flag into
 * arguments, and onCreate reads them back. onAfterViews then fills the layout through one of the
 * History, Emergency, carryout-tip, donation or default item paths, and applies a Loyalty title
 * afterwards. Picking an item, adding a donation or tapping a close, checkout or no-thanks button
 * clears mReturnToCart, posts a fragment result under TAG, notifies any attached UpsellListener
 * and dismisses. onDismiss marks the session's upsell status as answered in those cases, or as
 * dismissed when the dialog closed any other way.
 */
package com.bralenor.dialogs;

import static com.bralenor.utils.UpsellUtil.isStJudeProduct;
import static com.bralenor.utils.UpsellUtil.isStJudeUpsell;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.analytics.AnalyticsUtil;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.common.BaseDialogFragment;
import com.bralenor.model.UpsellInfo;
import com.bralenor.utils.UpsellUtil;
import com.bralenor.utils.FormatUtil;
import com.bralenor.views.upsell.UpsellItemView;
import com.bralenor.views.UpsellStJudeItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Upsell Dialog Fragment.
 */
public class UpsellDialog extends BaseDialogFragment implements UpsellStJudeItemView.UpsellStJudeItemListener, View.OnClickListener {
    /**
     * Keys of the result bundle posted under TAG when a product is chosen; TAG is both the request
     * key for setFragmentResult and the simple class name.
     */
    public static final String UPSELL_LOCATION = "productLocation";
    public static final String UPSELL_ACCEPTED = "upsell_accepted";
    public static final String UPSELL_INFO = "upsell_info";
    public static final String TAG = UpsellDialog.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreate and onAfterViews.
     */
    private static final String UPSELL_TYPE_KEY = "upsell_type";
    private static final String UPSELL_SERVICE_TYPE = "upsell_service_type";
    private static final String UPSELL_LIST_INFO = "upsell_list_info";
    private static final String UPSELL_PLASTIC_KEY = "upsell_show_plastic";

    /**
     * Stays true until a choice path clears it; onDismiss reads it to tell a real answer from a
     * back-out such as a cancel.
     */
    private boolean mReturnToCart = true;
    private LinearLayout mProductsContainer;
    /**
     * Read from the arguments in onCreate; iterated by addUpsellItems and handed whole to the
     * donation view.
     */
    private List<UpsellInfo> mUpsellInfoList;
    /**
     * Integer type from the arguments; the value 3 swaps in the out-of-radius title, and the value
     * also selects the analytics page name.
     */
    private int mUpsellType;
    private TextView mTvSubtitle;
    private UpsellUtil.UpsellServiceType mUpsellService;
    private Button mGoToCheckoutButton;

    /**
     * Set in onAttach only when the attaching context implements UpsellListener, and cleared in
     * onDetach; every call site null-checks it.
     */
    private UpsellListener mUpsellListener;

    /**
     * Adds a {@link UpsellItemView} for each {@link UpsellInfo} in {@link UpsellDialog#mUpsellInfoList}.
     */
    private void addUpsellItems() {
        // Items are appended in list order after any views already in the container; indexOf
        // returns the first equal entry, so equal items get the same position.
        for (UpsellInfo curItem : mUpsellInfoList) {
            UpsellItemView itemView = new UpsellItemView(requireActivity());
            itemView.bind(curItem, mUpsellInfoList.indexOf(curItem), (upsellInfo, productCategory) -> {
                UpsellDialog.this.onItemClick(upsellInfo, productCategory);
                // The callback type returns a value, so null is returned once the click has been
                // handled.
                return null;
            });
            mProductsContainer.addView(itemView);
        }
    }

    /**
     * This creates and adds the StJude item to the {@link UpsellDialog} when applicable.
     *
     * @param couponSavedAmount the amount saved by coupons on the current order
     */
    private void createStJudeUpsellProductView(double couponSavedAmount) {
        // Zeroes only the container's bottom margin and keeps the other three, then adds one
        // donation view that gets this dialog as its listener, so its add button comes back to
        // onAddDonationButtonClick.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mProductsContainer.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0);
        mProductsContainer.setLayoutParams(params);
        UpsellStJudeItemView curItemView = new UpsellStJudeItemView(getActivity(), this, mUpsellInfoList, couponSavedAmount);
        mProductsContainer.addView(curItemView);
    }

    /**
     * Use this factory: onCreate reads getArguments() without a null check. The list is copied
     * because putParcelableArrayList takes an ArrayList, so a null info throws in that
     * constructor; serviceType is stored as Serializable and cast back in onCreate.
     */
    public static UpsellDialog newInstance(int type, UpsellUtil.UpsellServiceType serviceType, List<UpsellInfo> info, boolean showPlastic) {
        UpsellDialog dialog = new UpsellDialog();
        Bundle args = new Bundle();
        args.putInt(UPSELL_TYPE_KEY, type);
        args.putSerializable(UPSELL_SERVICE_TYPE, serviceType);
        args.putParcelableArrayList(UPSELL_LIST_INFO, new ArrayList<>(info));
        args.putBoolean(UPSELL_PLASTIC_KEY, showPlastic);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Logs the choice to two analytics calls, then hands it to result listeners on the parent
     * FragmentManager and to the UpsellListener. For donation items the analytics product name is
     * built from the price instead of the item name. This method does not dismiss; every caller
     * does that itself.
     */
    private void onProductSelected(UpsellInfo selectedItem, String productCategory) {
        Analytics.trackEvent(new Analytics.Builder("Upsell")
                .eventName("Yes, Add To Order")
                .eventCategory("Button")
                .eventLabel("Pop up")
                .productName(isStJudeProduct(selectedItem.getProductCode())
                        ? ("$" + selectedItem.getPrice() + " St.Jude donation")
                        : selectedItem.getName())
                .productSku(selectedItem.getVariantCode())
                .productFamily(selectedItem.getProductType())
                .productLocation(productCategory)
                .build());
        AnalyticsUtil.postUpsellProductSelected(selectedItem, productCategory, mUpsellType);

        Bundle result = new Bundle();
        result.putBoolean(UPSELL_ACCEPTED, true);
        result.putString(UPSELL_LOCATION, productCategory);
        result.putParcelable(UPSELL_INFO, selectedItem);
        getParentFragmentManager().setFragmentResult(TAG, result);
        if (mUpsellListener != null) {
            mUpsellListener.onUpsellProductSelected(selectedItem, productCategory);
        }
    }

    /**
     * Set carryout tip upsell text
     */
    private void setUpCarryOutTipUpsell() {
        // The title shows the gap to a 7.99 order total, e.g. a 5.00 total passes 2.99 to the
        // dollar formatter; mSession is inherited from BaseDialogFragment.
        double miniumAmount = 7.99;
        double remainToMin = miniumAmount - mSession.getOrderData().getAmountsBreakdown().getTotal();
        TextView titleTV = getViewById(R.id.upsell_dialog_title_tv);
        titleTV.setText(getString(R.string.upsell_cotip_title, FormatUtil.convertDoubleToDollarString(remainToMin)));
        mTvSubtitle.setVisibility(View.GONE);
        addUpsellItems();
    }

    private void setUpEmgUpsell() {
        // Uses the same 7.99 gap as the carryout-tip path but in the emergency layout: it hides
        // the common header and subtitle, wires the emergency close button to onClick, where it is
        // logged as Cancel, and shows add_btn.
        double miniumAmount = 7.99;
        double remainToMin = miniumAmount - mSession.getOrderData().getAmountsBreakdown().getTotal();
        TextView titleTV = getViewById(R.id.upsell_emg_title_tv);
        titleTV.setText(getString(R.string.upsell_emg_title, FormatUtil.convertDoubleToDollarString(remainToMin)));
        getViewById(R.id.upsell_dialog_header).setVisibility(View.GONE);
        mTvSubtitle.setVisibility(View.GONE);
        final View closeButton = getViewById(R.id.upsell_emg_close_btn);
        closeButton.setOnClickListener(this);
        final View addButton = getViewById(R.id.add_btn);
        addButton.setVisibility(View.VISIBLE);
        addUpsellItems();
    }

    /**
     * Sets the relevant UI for the OrderHistory waterfall upsell.
     */
    private void setUpOrderHistoryWaterfallUpsell() {
        // Unlike the other item paths, this one keeps the subtitle visible and fills it with fixed
        // text.
        TextView titleTV = getViewById(R.id.upsell_dialog_title_tv);
        titleTV.setText(getString(R.string.upsell_order_history_title));
        mTvSubtitle.setText(getString(R.string.upsell_order_history_subtitle));
        addUpsellItems();
    }

    @Override
    public void onAddDonationButtonClick(UpsellInfo stJudeProduct) {
        // The event name carries the price, or nothing after the dollar sign when the product is
        // null.
        Analytics.trackEvent(new Analytics.Builder(AnalyticsUtil.getUpsellPageName(mUpsellType))
                .eventName("Yes, Add To Order $" + (stJudeProduct != null ? stJudeProduct.getPrice() : ""))
                .build());

        // Cleared even for a null product, so onDismiss records an answer rather than a back-out.
        mReturnToCart = false;

        if (stJudeProduct != null) {
            // The location is null for donation picks, and it reaches both the result bundle and
            // the listener as null.
            onProductSelected(stJudeProduct, null);
        }
        dismiss();
    }

    @Override
    public void onAfterViews(Bundle savedInstanceState) {
        // Relies on onCreate having already filled mUpsellType, mUpsellService and
        // mUpsellInfoList, since every branch below reads them.
        TextView orderPlastic = getViewById(R.id.upsell_dialog_order_plastic);

        if (getArguments().getBoolean(UPSELL_PLASTIC_KEY, false)) {
            orderPlastic.setVisibility(View.VISIBLE);
        }
        getViewById(R.id.close_btn).setOnClickListener(this);
        mProductsContainer = getViewById(R.id.products_container);
        mTvSubtitle = getViewById(R.id.upsell_dialog_subtitle_tv);
        mGoToCheckoutButton = getViewById(R.id.upsell_dialog_left_btn);
        mGoToCheckoutButton.setOnClickListener(this);

        // The plastic label is visible only when the argument flag was true, so the colour change
        // follows that same flag.
        if (orderPlastic.getVisibility() == View.VISIBLE) {
            orderPlastic.setTextColor(ContextCompat.getColor(requireContext(), R.color.dominos_blue));
        }

        // Type 3 sets the out-of-radius title first; the History, carryout-tip and Loyalty paths
        // below overwrite the same view, and the donation path hides it.
        if (mUpsellType == 3) {
            TextView tvTitle = getViewById(R.id.upsell_dialog_title_tv);
            tvTitle.setText(getString(R.string.upsell_out_of_radius_title));
        }

        // Exactly one path fills the container. The service type is tested before the item list,
        // so a History, Emergency or carryout-tip service never takes the donation path even when
        // isStJudeUpsell would match.
        if (mUpsellService == UpsellUtil.UpsellServiceType.HISTORY) {
            setUpOrderHistoryWaterfallUpsell();
        } else if (mUpsellService == UpsellUtil.UpsellServiceType.EMERGENCY) {
            setUpEmgUpsell();
        } else if (mUpsellService == UpsellUtil.UpsellServiceType.COTIP) {
            setUpCarryOutTipUpsell();
        } else if (isStJudeUpsell(mUpsellInfoList)) {
            Analytics.trackPageView(new Analytics.Builder("St. Jude Upsell").build());

            // The donation path hides the title, subtitle and checkout button and shows the
            // no-thanks button instead; onClick logs that button as No, Go To Checkout because its
            // id is not one of the close ids.
            getViewById(R.id.upsell_dialog_title_tv).setVisibility(View.GONE);
            mTvSubtitle.setVisibility(View.GONE);
            mGoToCheckoutButton.setVisibility(View.GONE);

            Button noThanksButton = getViewById(R.id.upsell_dialog_right_btn);
            noThanksButton.setVisibility(View.VISIBLE);
            noThanksButton.setOnClickListener(this);

            createStJudeUpsellProductView(OrderUtil.getCouponSavedAmount(mSession.getOrderData().getAmountsBreakdown()));
        } else {
            // With one item the subtitle keeps its layout text; two or more switch it to
            // upsell_item_title_sub.
            if (mUpsellInfoList.size() > 1) {
                mTvSubtitle.setText(getString(R.string.upsell_item_title_sub));
            }
            addUpsellItems();
        }

        // Runs after the chain, so a Loyalty service first gets the default items or the donation
        // view, and then its title, subtitle and info block are overwritten with the gap to 10.0;
        // for example, a 4.50 total passes 5.50 to the formatter.
        if (mUpsellService == UpsellUtil.UpsellServiceType.LOYALTY) {
            double miniumAmount = 10.0;
            double remainToMin = miniumAmount - mSession.getOrderData().getAmountsBreakdown().getTotal();
            final TextView titleTV = getViewById(R.id.upsell_dialog_title_tv);
            titleTV.setText(getString(R.string.upsell_loyalty_title, FormatUtil.convertDoubleToDollarString(remainToMin)));
            mTvSubtitle.setText(R.string.upsell_loyalty_sub_title);
            getViewById(R.id.upsell_loyalty_info).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof UpsellListener) {
            mUpsellListener = (UpsellListener) context;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A cancel, such as a back press (outside touches are turned off in onCreateDialog),
        // reports onUpsellDismissed; mReturnToCart stays true, so the following onDismiss logs
        // Back Button and marks the upsell as dismissed.
        if (mUpsellListener != null) {
            mUpsellListener.onUpsellDismissed();
        }

        super.onCancel(dialog);
    }

    @Override
    public void onClick(View view) {
        // Serves close_btn, upsell_emg_close_btn, the checkout button and the no-thanks button;
        // the two close ids log Cancel and every other id logs No, Go To Checkout.
        final String analyticsEventName =
                (view.getId() == R.id.close_btn || view.getId() == R.id.upsell_emg_close_btn) ? "Cancel" : "No, Go To Checkout";

        Analytics.trackEvent(new Analytics.Builder(AnalyticsUtil.getUpsellPageName(mUpsellType), analyticsEventName, "Button", "Tap", "Pop up").build());
        mReturnToCart = false;
        // An empty bundle signals a rejection under TAG: it has no UPSELL_ACCEPTED entry, so
        // getBoolean on it returns false.
        getParentFragmentManager().setFragmentResult(TAG, new Bundle());
        if (mUpsellListener != null) {
            mUpsellListener.onUpsellRejected();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment was built without newInstance, because
        // getArguments() would then be null.
        mUpsellType = getArguments().getInt(UPSELL_TYPE_KEY);
        mUpsellService = (UpsellUtil.UpsellServiceType) getArguments().getSerializable(UPSELL_SERVICE_TYPE);
        mUpsellInfoList = getArguments().getParcelableArrayList(UPSELL_LIST_INFO);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the dialog, so the user leaves through the buttons, an item
        // choice or a back-press cancel.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_scrollable_upsell, container, false);
    }

    @Override
    public void onDetach() {
        // Dropped so that a detached dialog neither holds the host nor calls into it.
        mUpsellListener = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // True means no choice path ran, for example after a back press, so the dialog counts as
        // dismissed and logs Back Button; otherwise it counts as answered. This runs both after a
        // cancel and after each dismiss() call in this class.
        if (mReturnToCart) {
            mSession.getUpsellStatus().setUpsellDismissed(true);
            Analytics.trackEvent(new Analytics.Builder(AnalyticsUtil.getUpsellPageName(mUpsellType), "Back Button", "Button", "Tap", "Pop up").build());
        } else {
            mSession.getUpsellStatus().setUpsellAnswered(true);
        }
        super.onDismiss(dialog);
    }

    public void onItemClick(final UpsellInfo selectedItem, final String productCategory) {
        // The flag must be cleared before dismiss(), because dismissal leads to onDismiss, which
        // reads it.
        mReturnToCart = false;
        onProductSelected(selectedItem, productCategory);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        // Widens the window to the full screen width and wraps its height to the content;
        // getDialog() is null when the fragment is not being shown as a dialog.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Receives the outcome of the upsell dialog.
     */
    public interface UpsellListener {
        /**
         * Called only from onCancel.
         */
        void onUpsellDismissed();

        /**
         * productLocation is null for donation picks.
         */
        void onUpsellProductSelected(UpsellInfo upsellInfo, String productLocation);

        /**
         * Called from onClick for the close, checkout and no-thanks taps.
         */
        void onUpsellRejected();
    }
}
