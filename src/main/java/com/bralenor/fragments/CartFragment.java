/*
 * Builds the cart screen from the session: product lines, coupon lines split into loyalty and
 * ordinary sections, and the optional inline, mix-and-match and coupon-8223 upsells. onAfterViews
 * binds the containers, creates the upsell helper and, only when the session's coupon map holds
 * key 8223, the view model. It then rebuilds products before coupons, and each rebuild clears its
 * containers first. User actions either change session state directly (quantities, upsell status
 * flags, the wings bonus flag, removal of an 8223 coupon) or are passed to the host through
 * OnCartFragmentListener. Every removal path goes through a confirmation alert, and only its
 * positive button removes anything.
 */
package com.bralenor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bralenor.R;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.CouponUtil;
import com.bralenor.cokeupsell.CokeUpsellDialog;
import com.bralenor.cokeupsell.CokeUpsellUtil;
import com.bralenor.cokeupsell.CokeUpsellViewModel;
import com.bralenor.common.BaseFragment;
import com.bralenor.common.kt.model.LoadingDataStatus;
import com.bralenor.config.ABExperiences;
import com.bralenor.config.ConfigABTestKey;
import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.ecommerce.order.DominosSDK;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.MenuItem;
import com.bralenor.ecommerce.order.models.menu.Variant;
import com.bralenor.ecommerce.order.models.order.OrderCoupon;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.util.CollectionUtil;
import com.bralenor.ecommerce.order.util.LoyaltyUtil;
import com.bralenor.ecommerce.order.util.NumberUtil;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.UpsellHelper;
import com.bralenor.model.UpsellStatus;
import com.bralenor.stjude.StJudeOptOutView;
import com.bralenor.utils.AlertType;
import com.bralenor.utils.ConfigUtil;
import com.bralenor.utils.ProductUtil;
import com.bralenor.utils.UpsellUtil;
import com.bralenor.views.CartNewCouponView;
import com.bralenor.views.CouponLineView;
import com.bralenor.views.ProductLineView;

import java.util.List;
import java.util.Map;

/**
 * Implements the two view callbacks so the coupon view used in the A/B layout and the opt-out view
 * can report taps back here.
 */
public class CartFragment extends BaseFragment implements CartNewCouponView.OnCouponsClicked, StJudeOptOutView.StJudeOptOutListener {

    private static final String TAG = CartFragment.class.getSimpleName();

    /**
     * Created from the session in onAfterViews; it supplies the ranch dipping cup item for the
     * inline upsell.
     */
    private UpsellHelper mUpsellHelper;
    private LinearLayout mLoyaltyCouponContainer;
    private LinearLayout mLoyaltyCouponItemContainer;
    private LinearLayout mCouponContainer;
    private LinearLayout mCouponItemContainer;
    private LinearLayout mProductContainer;
    private LinearLayout mProductItemContainer;
    private TextView mAdditionChargeView;
    /**
     * Set in onAttach only when the host context implements the interface and cleared in onDetach,
     * so it can be null at any callback.
     */
    private OnCartFragmentListener mListener;
    /**
     * Created only when the coupon map contains 8223; the listeners that call it are attached only
     * under that same check, or after a non-null get of that key.
     */
    private CokeUpsellViewModel mCokeUpsellViewModel;

    /**
     * Replacement variant codes written into a pizza when the loyalty size upsell is accepted; the
     * thin code is chosen for crunchy thin pizzas and the other code otherwise.
     */
    private static final String LARGE_THIN_PIZZA_CODE = "14THIN";
    private static final String LARGE_HANDTOSSED_PIZZA_CODE = "14SCREEN";
    /**
     * Fixed coupon code handed to the host when the loyalty size upsell is accepted.
     */
    private static final String INLINE_LOYALTY_COUPON_CODE = "LTY004";

    /**
     * Takes no arguments because every piece of cart content is read from the session when views
     * are built.
     */
    public static CartFragment newInstance() {
        return new CartFragment();
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {

        // These ids come from R.layout.fragment_cart, inflated in onCreateView, so lookups happen
        // only after the view exists.
        mLoyaltyCouponContainer = (LinearLayout) getViewById(R.id.loyalty_container);
        mLoyaltyCouponItemContainer = (LinearLayout) getViewById(R.id.loyalty_item_container);
        mCouponContainer = (LinearLayout) getViewById(R.id.coupon_container);
        mCouponItemContainer = (LinearLayout) getViewById(R.id.coupon_item_container);
        mProductContainer = (LinearLayout) getViewById(R.id.product_container);
        mProductItemContainer = (LinearLayout) getViewById(R.id.product_item_container);
        mAdditionChargeView = (TextView) getViewById(R.id.extra_charge_text);
        // Relies on mSession already being available in onAfterViews.
        mUpsellHelper = new UpsellHelper(mSession);
        // Must run before the rebuilds, because product and coupon listeners built there call
        // mCokeUpsellViewModel.
        setUpViewModel();

        // Products go first: the A/B coupon path in showCouponViews may hide the extra charge
        // notice that this step made visible, so reversing the order would undo that.
        handleShowingProductViews();
        showCouponViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_cart, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Hosts that do not implement the interface leave mListener null, which silently disables
        // every delegated action.
        if (context instanceof OnCartFragmentListener) {
            mListener = (OnCartFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so callbacks fired after detach do nothing instead of reaching
        // a detached activity.
        mListener = null;
    }

    /**
     * Show or hide products if there are any
     */
    private void handleShowingProductViews() {
        // Clear for rebuilding
        mProductItemContainer.removeAllViews();
        // Stays hidden until showProductViews runs, so an empty order shows no product section.
        mProductContainer.setVisibility(View.GONE);
        // The notice's visibility depends on having coupons, not on region; e.g. a store in region
        // AK with no coupons gets its text set but the view stays GONE.
        boolean hasOrderCoupons = !mSession.getOrderCoupons().isEmpty();

        mAdditionChargeView.setVisibility(hasOrderCoupons ? View.VISIBLE : View.GONE);
        handleExtraChargeViews();


        // Show product if there is anything
        if (!mSession.getOrderProducts().isEmpty()) {
            // hasOrderCoupons is passed on because the dipping cup upsell is offered only when the
            // order has coupons.
            showProductViews(hasOrderCoupons);
        }
    }

    /**
     * Shows the extra charge notice for Alaska and Hawaii stores
     */
    private void handleExtraChargeViews() {
        // Only the region text decides whether the notice text is replaced; other regions keep the
        // layout's text.
        String region = mSession.getStoreProfile().getRegion();

        if (StringUtil.equalsIgnoreCase(region, "AK") || StringUtil.equalsIgnoreCase(region, "HI")) {
            mAdditionChargeView.setText(R.string.ak_hi_cart_charges);
            // Posting defers the check until after layout, since a TextView reports zero lines
            // before it has been laid out.
            mAdditionChargeView.post(() -> {
                if (mAdditionChargeView.getLineCount() > 1) {
                    // Text that wraps onto more than one line is aligned to the start edge;
                    // single-line text keeps the layout's gravity.
                    mAdditionChargeView.setGravity(Gravity.START);
                }
            });
        }
    }

    /**
     * Fills the product list in order: lines for the coupon-8223 upsell first, then one
     * ProductLineView per order product, with at most one inline upsell attached.
     */
    private void showProductViews(boolean hasOrderCoupons) {
        // Always show products if available
        mProductContainer.setVisibility(View.VISIBLE);
        boolean isOrderContainsLoyaltyCoupon = CouponUtil.isOrderContainsLoyaltyCoupon(mSession);
        // When a mix-and-match coupon is present its popup is shown and every inline upsell in the
        // loop below is suppressed.
        boolean isMixMatchLoaded = loadMixMatchUpsell();
        // Adds the grouped upsell lines before the loop, so they sit above the regular products.
        setUpCokeUpsellProductViews();

        // display product items
        boolean upsellShown = false;
        // Iterates the session's live product list, so each line view and its callbacks hold the
        // same OrderProduct objects the session owns.
        for (final OrderProduct productLine : mSession.getOrderProducts()) {
            // Products that need customization are not listed, and products belonging to the
            // coupon-8223 upsell are skipped because the grouped lines already represent them.
            if (productLine.isNeedsCustomization() || CokeUpsellUtil.INSTANCE.isCokeUpsellProduct(mSession, productLine)) {
                continue;
            }
            ProductLineView view = new ProductLineView(getLifecycleActivity());
            // Exact, case-sensitive match here, while the tap handler below also checks a second
            // code ignoring case.
            boolean isStJudeProduct = "STJUDE".equals(productLine.getVariantCode());
            view.bind(mMenuHelper, productLine, true, mSession.getApplicationConfiguration().isNutritionServiceEnabled(), mSession.getApplicationConfiguration().getSodiumWarningPizzaToppingCount(), this);

            // First product with size or dipping cup coupon
            if (!isMixMatchLoaded && handleInlineUpsell(view, productLine, upsellShown, hasOrderCoupons, isOrderContainsLoyaltyCoupon)) {
                // upsellShown latches to true, so later products in this rebuild are never offered
                // an inline upsell.
                upsellShown = true;
            }

            this.addDividerMargin(view);
            // Tag holds the product so code that receives only the view can recover it.
            view.setTag(productLine);
            mProductItemContainer.addView(view);

            // Edit, remove and quantity buttons are bound after the view is added, with the same
            // product and StJude flag.
            bindButtons(view, productLine, isStJudeProduct);

            view.setOnClickListener(v -> {
                // Delegate to activity
                if (mListener != null) {
                    // Taps on either excluded variant code do nothing; the edit button callback
                    // checks only the first code.
                    if (isStJudeProduct || "STJUDERU".equalsIgnoreCase(productLine.getVariantCode())) {
                        // Do Nothing
                    } else {
                        mListener.onProductItemClicked(productLine);
                    }
                }
            });

            // Long press follows the same confirmation path as the remove button; returning true
            // consumes the event.
            view.setOnLongClickListener(v -> {
                showDeleteConfirmation(productLine);
                return true;
            });
        }
    }

    /**
     * The loyalty size upsell is tried before the dipping cup upsell, so a product eligible for
     * both gets the loyalty one.
     */
    private boolean handleInlineUpsell(ProductLineView view, OrderProduct productLine, boolean upsellShown, boolean hasOrderCoupons, boolean isOrderContainsLoyaltyCoupon) {
        // First product with loyalty size upsell
        if (isFirstEligibleProductToShowLoyaltyInlineUpsell(productLine, isOrderContainsLoyaltyCoupon, upsellShown)) {
            setupLoyaltyInlineUpsell(view, productLine);
            return true;
        }

        // First product with size or dipping cup coupon
        else if (isFirstEligibleProductToShowDippingCupOrSizeInlineUpsell(productLine, upsellShown, hasOrderCoupons, isOrderContainsLoyaltyCoupon)) {
            setupDippingCupInlineUpsell(view);
            return true;
        }
        return false;
    }

    /**
     * For eligible product we want to add the loyalty inline and change product size to large
     */
    private boolean isFirstEligibleProductToShowLoyaltyInlineUpsell(OrderProduct productLine, boolean isOrderContainsLoyaltyCoupon, boolean upsellShown) {
        // Loyalty Inline
        if (!mSession.getApplicationConfiguration().isLoyaltyInlineUpsellEnabled() || upsellShown || !isOrderContainsLoyaltyCoupon) {
            // Fails fast when the feature flag is off, an upsell was already placed this rebuild,
            // or the order has no loyalty coupon.
            return false;
        }

        // The menu variant supplies both the pan check and the size code below.
        Variant variant = DominosSDK.getManagerFactory().getMenuManager(mSession).getVariantFromMenu(productLine.getVariantCode());
        // All must hold: the product is a pizza, it matches a loyalty coupon in the product-coupon
        // matches, it is not pan, its quantity is exactly 1, and its size code equals "12".
        return (ProductUtil.isPizza(mMenuHelper.getProductFromVariantCode(productLine.getVariantCode()))
                && UpsellUtil.isProductAssociatedToLoyaltyCoupon(productLine, mSession.getProductCouponMatches())
                && !mMenuHelper.isPanPizza(variant.getCode())
                && productLine.getQuantity() == 1 && StringUtil.equals(variant.getSizeCode(), "12"));
    }

    /**
     * For eligible product we want to add the ranch inline upsell
     */
    private boolean isFirstEligibleProductToShowDippingCupOrSizeInlineUpsell(OrderProduct productLine, boolean upsellShown, boolean couponsShown, boolean isOrderContainsLoyaltyCoupon) {

        // Dipping Cups
        if ((upsellShown || !couponsShown) || isOrderContainsLoyaltyCoupon) {
            // Requires coupons in the order and no loyalty coupon; e.g. one ordinary coupon plus a
            // single pizza passes this step.
            return false;
        }

        UpsellStatus upsellStatus = mSession.getUpsellStatus();
        // Once any of the three inline upsells has been answered in this session, no dipping cup
        // or size upsell is offered again.
        if (upsellStatus.isInlineDippingUpsellAnswered() || upsellStatus.isInlineLoyaltySizeUpsellAnswered() || upsellStatus.isInlineSizeUpsellAnswered()) {
            return false;
        }

        // Only a pizza line with quantity exactly 1 qualifies; a line of two pizzas is skipped.
        return (ProductUtil.isPizza(mMenuHelper.getProductFromVariantCode(productLine.getVariantCode())) && productLine.getQuantity() == 1);
    }

    /**
     * Sets up buttons in the product line
     */
    private void bindButtons(ProductLineView view, OrderProduct productLine, boolean isStJudeProduct) {
        // Edit delegates to the host unless the product has the StJude code; remove goes through
        // the confirmation alert.
        view.bindButtons(productLine, isStJudeProduct, new ProductLineView.ProductEditCallback() {
            @Override
            public void onEditProductSelected() {
                if (mListener != null) {
                    if (isStJudeProduct) {
                        // Do Nothing
                    } else {
                        mListener.onProductItemClicked(productLine);
                    }
                }
            }

            @Override
            public void onRemoveProductSelected() {
                showDeleteConfirmation(productLine);
            }

            @Override
            public void onUpdateQuantitySelected(int quantity) {
                // Mutates the session's product in place, then asks the host to reprice; with no
                // listener the quantity changes but no repricing is requested.
                productLine.setQuantity(quantity);
                // Share update with client
                if (mListener != null) {
                    mListener.onMakePriceOrder();
                }
            }
        });
    }

    /**
     * Sets up the view for ranch inline dipping cup upsell
     */
    private void setupDippingCupInlineUpsell(ProductLineView view) {
        // Returns without showing anything when the helper has no ranch item.
        MenuItem ranchDipUpsell = mUpsellHelper.getRanchDippingCupInlineUpsell();

        if (ranchDipUpsell == null) {
            return;
        }

        // A product line that cannot be built, or whose price is not positive, also cancels the
        // upsell.
        final OrderProduct ranchDipOrderProduct = mMenuHelper.createProductLineFromVariantCode(ranchDipUpsell.getCode());

        if (ranchDipOrderProduct == null || !NumberUtil.isPositive(ranchDipOrderProduct.getPrice())) {
            return;
        }

        UpsellStatus upsellStatus = mSession.getUpsellStatus();
        // Marked displayed as soon as the offer is shown, before the user responds.
        upsellStatus.setInlineDippingUpsellDisplayed(true);

        view.showInlineUpsell(1, ranchDipOrderProduct.getPrice(), new ProductLineView.InlineUpsellCallback() {
            @Override
            public void onInlineUpsellAdded() {

                Analytics.trackEvent(new Analytics.Builder("Cart", "Yes", "Tap")
                        .group("Inline Upsell")
                        .subgroup("Ranch Dipping Cup")
                        .build());
                if (mListener != null) {
                    // The answered flag is set only when a host exists to add the product, so
                    // without a listener the offer stays unanswered.
                    upsellStatus.setInlineDippingUpsellAnswered(true);
                    mListener.onAddInlineUpsellToOrder(ranchDipOrderProduct);
                }
            }
        });
    }

    /**
     * Sets up the view for loyalty daily deal inline upsell
     */
    private void setupLoyaltyInlineUpsell(ProductLineView view, final OrderProduct orderProduct) {
        // Marks the loyalty size upsell as displayed; the offer shows the pizza's current price.
        UpsellStatus upsellStatus = mSession.getUpsellStatus();
        upsellStatus.setInlineLoyaltySizeUpsellDisplayed(true);

        view.showInlineUpsell(3, orderProduct.getPrice(), new ProductLineView.InlineUpsellCallback() {
            @Override
            public void onInlineUpsellAdded() {

                Analytics.trackEvent(new Analytics.Builder("Cart", "Yes", "Tap")
                        .group("Inline Upsell")
                        .subgroup("Loyalty Inline Upsell")
                        .build());
                if (mListener != null) {
                    // The size is changed first so the host sees the large variant code when it
                    // applies the loyalty coupon.
                    updateLoyaltyUpsellOrderProductSize(orderProduct);
                    upsellStatus.setInlineLoyaltySizeUpsellAnswered(true);
                    mListener.onAddLoyaltySizeInlineUpsellToOrder(INLINE_LOYALTY_COUPON_CODE);
                }
            }
        });
    }

    /**
     * True only when the wings bonus is enabled, the order total is at least 10, the deleted
     * product is wings, and exactly one order line is bone-in wings; e.g. two bone-in lines give
     * count 2 and no warning.
     */
    private boolean shouldShowWingsPopUp(OrderProduct deleteItem) {

        if (!mSession.isWingsBonusEnabled()) {
            return false;
        }

        boolean shouldShow = true;
        // A missing amounts breakdown is treated the same as a total below 10.
        if (mSession.getOrderData().getAmountsBreakdown() == null || mSession.getOrderData().getAmountsBreakdown().getTotal() < 10) {
            return false;
        }
        if (!ProductUtil.isWings(mMenuHelper.getProductFromVariantCode(deleteItem.getVariantCode()))) {
            shouldShow = false;
        } else {
            int count = 0;
            // Counts lines, not quantities, so one bone-in line with quantity 3 still counts as 1.
            for (OrderProduct orderProduct : mSession.getOrderProducts()) {
                if (ProductUtil.isWingsAndBoneIn(mMenuHelper.getProductFromVariantCode(orderProduct.getVariantCode()))) {
                    count++;
                }
            }
            shouldShow = count == 1;
        }
        return shouldShow;
    }

    private void updateLoyaltyUpsellOrderProductSize(OrderProduct orderProduct) {
        // A crunchy thin pizza becomes LARGE_THIN_PIZZA_CODE; any other pizza becomes
        // LARGE_HANDTOSSED_PIZZA_CODE.
        String variantCode = mMenuHelper.isCrunchyThinPizza(orderProduct.getVariantCode()) ? LARGE_THIN_PIZZA_CODE : LARGE_HANDTOSSED_PIZZA_CODE;
        orderProduct.setVariantCode(variantCode);
    }

    /**
     * Observes loading of the coke upsell coupon and opens the coke upsell dialog
     */
    private void setUpViewModel() {
        // Same coupon key checked in showCouponViews and setUpCokeUpsellProductViews; no view
        // model is created without it.
        String couponCode = "8223";
        if (!mSession.getCouponMap().containsKey(couponCode)) {
            return;
        }
        // Scoped to this fragment, so it lives as long as the fragment does.
        mCokeUpsellViewModel = new ViewModelProvider(this).get(CokeUpsellViewModel.class);
        // IN_PROGRESS shows the spinner; any other status hides it, and only SUCCESS opens a
        // dialog.
        mCokeUpsellViewModel.getLoadCokeUpsellCoupon().observe(this, result -> {
            if (result.getStatus() == LoadingDataStatus.IN_PROGRESS) {
                showLoading();
            } else {
                hideLoading();
                if (result.getStatus() == LoadingDataStatus.SUCCESS) {
                    // Data is a pair of coupon and hash; a null hash opens a new dialog built from
                    // the current products, and a non-null hash edits the existing coupon.
                    Coupon cokeUpsellCoupon = result.getData().getFirst();
                    String couponHash = result.getData().getSecond();

                    if (couponHash == null) {
                        CokeUpsellDialog.Companion.showInstance(mMenuHelper, mSession.getOrderProducts(), cokeUpsellCoupon, getParentFragmentManager());
                    } else {
                        CokeUpsellDialog.Companion.editInstance(cokeUpsellCoupon, couponHash, getParentFragmentManager());
                    }
                }
            }
        });
    }

    /**
     * Clears and hides both coupon sections, then either hands off to the A/B view or lists each
     * named coupon in the loyalty or ordinary section.
     */
    private void showCouponViews() {
        // Clear for rebuilding
        mCouponItemContainer.removeAllViews();
        mLoyaltyCouponItemContainer.removeAllViews();
        mLoyaltyCouponContainer.setVisibility(View.GONE);
        mCouponContainer.setVisibility(View.GONE);

        // Show coupon if there is anything
        List<OrderCoupon> orderCoupons = mSession.getOrderCoupons();
        // Null or empty coupon lists leave both sections hidden.
        if (CollectionUtil.isEmpty(orderCoupons)) {
            return;
        }

        // Users in variant B get the alternate coupon view instead of the regular lists, so the
        // loop below is skipped entirely.
        if (Factory.remoteConfiguration.isUserOnThisTestExperience(mSession, ConfigABTestKey.TEST_MESSAGE_CART, ABExperiences.B)) {
            showCartAbTest(orderCoupons);
            return;
        }

        // display coupon items
        for (final OrderCoupon orderCoupon : orderCoupons) {
            // Each coupon's details come from the session by code; coupons with a blank name are
            // not shown at all.
            Coupon coupon = CouponUtil.getCouponFromCouponCode(orderCoupon.getCouponCode(), mSession);

            // Coupon has no name, do not show
            if (StringUtil.isBlank(coupon.getName())) {
                continue;
            }

            final CouponLineView view = new CouponLineView(getLifecycleActivity());
            view.bind(orderCoupon, coupon);
            this.addDividerMargin(view);
            view.setTag(orderCoupon);

            // Loyalty Coupon
            if (LoyaltyUtil.isLoyaltyCoupon(coupon)) {
                // Each section becomes visible only when at least one coupon is added to it.
                mLoyaltyCouponItemContainer.addView(view);
                mLoyaltyCouponContainer.setVisibility(View.VISIBLE);
            } else {
                mCouponItemContainer.addView(view);
                mCouponContainer.setVisibility(View.VISIBLE);
            }

            //for coke upsell coupon
            if (mSession.getCouponMap().containsKey("8223") && CokeUpsellUtil.INSTANCE.isCokeUpsellCoupon(orderCoupon.getCouponCode())) {
                // The hash is read from the coupon's tags and passed on unchanged, and the edit
                // path passes it to the view model load.
                final String couponHash = (String) orderCoupon.getTags().get("couponHash");
                view.setOnClickListener((v) -> mCokeUpsellViewModel.loadCokeUpsellCoupon(mSession, couponHash));
                view.setOnLongClickListener((View v) -> {
                    showCokeUpsellDeleteAlert(couponHash, false);
                    return true;
                });
            } else {
                // Reads the coupon back from the view tag set above, which is the same
                // OrderCoupon.
                view.setOnClickListener((View v) -> {
                    if (mListener != null) {
                        // Delegate to activity
                        mListener.onCouponItemClicked((OrderCoupon) view.getTag());
                    }
                });
                view.setOnLongClickListener((View v) -> {
                    showDeleteConfirmation(view.getTag());
                    return true;
                });
            }
        }
    }

    /**
     * Show Coupon View under cart AbTest
     */
    private void showCartAbTest(List<OrderCoupon> orderCoupons) {
        // Hide the extra charge notice
        mAdditionChargeView.setVisibility(View.GONE);

        // Hides nothing itself; it only shows the alternate coupon view and fills it from the
        // amounts breakdown.
        CartNewCouponView couponView = (CartNewCouponView) getViewById(R.id.cart_new_coupon_view);
        couponView.bind(mSession.getOrderData().getAmountsBreakdown());
        couponView.setVisibility(View.VISIBLE);

        for (OrderCoupon orderCoupon : orderCoupons) {
            Coupon coupon = CouponUtil.getCouponFromCouponCode(orderCoupon.getCouponCode(), mSession);
            // Blank-named coupons are skipped here too, matching the regular list.
            if (StringUtil.isBlank(coupon.getName())) {
                continue;
            }

            String name = coupon.getName();
            if (LoyaltyUtil.isLoyaltyCoupon(coupon)) {
                couponView.addLoyaltyCoupon(this, name, orderCoupon);
            } else {
                couponView.addCoupon(this, name, orderCoupon);
            }
        }
    }

    //================ Product Line Item Callback ================//

    public boolean onProductLongClick(OrderProduct productLine, View v) {
        showDeleteConfirmation(productLine);
        return true;
    }

    /**
     * Returns true so the long press is consumed; the tag must hold an OrderCoupon or OrderProduct
     * for the confirmation cast.
     */
    public boolean onCouponLineLongClick(CouponLineView view, View v) {
        showDeleteConfirmation(view.getTag());
        return true;
    }

    //================ Coupon Line Item Callback ================//


    public boolean onCokeUpsellCouponLongClick(String couponHash, View v) {
        // Passes false for increment, the same value the coupon line long press uses.
        showCokeUpsellDeleteAlert(couponHash, false);
        return true;
    }

    /**
     * Called by the alternate coupon view; it delegates only when a host is attached.
     */
    @Override
    public void onCouponClick(OrderCoupon coupon) {
        if (mListener != null) {
            mListener.onCouponItemClicked(coupon);
        }
    }

    @Override
    public void onCouponLongClick(OrderCoupon coupon) {
        showDeleteConfirmation(coupon);
    }

    /**
     * Displays a generic confirmation Alert to verify users decision for removing an item
     */
    private void showDeleteConfirmation(final Object detail) {
        // A null item shows no alert.
        if (detail != null) {
            final AlertType alertType;
            // Anything that is not an OrderCoupon is cast to OrderProduct, so callers must pass
            // one of those two types.
            if (detail instanceof OrderCoupon) {
                Analytics.trackAlert("Cart", "Remove coupon");
                alertType = AlertType.DELETE_CONFIRMATION_COUPON;
            } else {
                if (shouldShowWingsPopUp((OrderProduct) detail)) {
                    alertType = AlertType.WINGS_BONUS_WARNING;
                } else {
                    alertType = AlertType.DELETE_CONFIRMATION_ITEM_FROM_ORDER;
                }
                Analytics.trackAlert("Cart", "Remove product confirmation");
            }

            showAlert(alertType, TAG)
                    .setOnAlertDialogListener(new SimpleAlertDialog.OnAlertDialogListener() {
                        @Override
                        public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object data) {
                            if (alertType == AlertType.WINGS_BONUS_WARNING) {
                                Analytics.trackEvent(new Analytics.Builder("Cart")
                                        .eventName("Wings Bonus Warning - " + "Yes")
                                        .couponCode(CouponUtil.getCouponsCodes(mSession.getOrderCoupons()))
                                        .eventAction("Tap")
                                        .build());
                                // Accepting the wings warning switches the bonus off in the
                                // session before the host removes the item.
                                mSession.setWingsBonusEnabled(false);
                            }

                            if (mListener != null) {
                                // The host performs the actual removal and receives the same
                                // object the alert was built for.
                                mListener.onItemRemoved(detail);
                            }
                        }

                        @Override
                        public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object data) {
                        }

                        @Override
                        public void onSimpleAlertNegativeButtonClicked(AlertType alertType, Object data) {
                            if (alertType == AlertType.WINGS_BONUS_WARNING) {
                                Analytics.trackEvent(new Analytics.Builder("Cart")
                                        .eventName("Wings Bonus Warning - " + "No")
                                        .couponCode(CouponUtil.getCouponsCodes(mSession.getOrderCoupons()))
                                        .eventAction("Tap")
                                        .build());
                            }
                        }

                        @Override
                        public void onSimpleAlertDismissed(AlertType alertType, Object data) {
                        }
                    });
        }
    }

    //================ Listener Implementation ================//

    /**
     * Confirmation alert for removing a coke upsell coupon
     */
    private void showCokeUpsellDeleteAlert(String couponHash, boolean increment) {
        // increment is passed through to the removal unchanged: true from a grouped product line,
        // false from a coupon line.
        showAlert(AlertType.DELETE_CONFIRMATION_COUPON, TAG).setOnAlertDialogListener(new SimpleAlertDialog.OnAlertDialogListener() {
            @Override
            public void onSimpleAlertPositiveButtonClicked(AlertType alertType, Object data) {
                // The coupon is removed from the session regardless of the host; the toast and
                // update call need a listener.
                CokeUpsellUtil.INSTANCE.removeCokeUpsellCoupon(mSession, couponHash, increment);
                if (mListener != null) {
                    showShortToast(getString(R.string.toast_coke_upsell_removed));
                    mListener.onCokeUpsellProductsUpdate();
                }
            }

            @Override
            public void onSimpleAlertNeutralButtonClicked(AlertType alertType, Object data) {
            }

            @Override
            public void onSimpleAlertNegativeButtonClicked(AlertType alertType, Object data) {
            }

            @Override
            public void onSimpleAlertDismissed(AlertType alertType, Object data) {
            }
        });
    }

    private void setUpCokeUpsellProductViews() {
        // Without coupon 8223 in the map no grouped lines are built; its price is shown on every
        // line.
        Coupon cokeUpsellDrinkCoupon = mSession.getCouponMap().get("8223");
        if (cokeUpsellDrinkCoupon == null) {
            return;
        }

        // One line per map entry; the entry key is used as the coupon hash for both remove and
        // edit.
        for (Map.Entry<String, Map<String, Integer>> entry : mSession.getCokeUpsellQtyMap().entrySet()) {
            ProductLineView cokeProductLine = new ProductLineView(getContext());
            Map<String, Integer> values = entry.getValue();
            cokeProductLine.bindCokeUpsell(mSession, mMenuHelper, cokeUpsellDrinkCoupon.getPrice(), values, new ProductLineView.ProductEditCallback() {

                @Override
                public void onRemoveProductSelected() {
                    showCokeUpsellDeleteAlert(entry.getKey(), true);
                }

                @Override
                public void onEditProductSelected() {
                    //use view model to edit coke upsell coupon
                    mCokeUpsellViewModel.loadCokeUpsellCoupon(mSession, entry.getKey());
                }

                // Quantity changes on these grouped lines are ignored.
                @Override
                public void onUpdateQuantitySelected(int quantity) {
                }
            });

            this.addDividerMargin(cokeProductLine);
            mProductItemContainer.addView(cokeProductLine);
        }
    }

    /**
     * Shows the mix and match upsell if the order has a mix and match coupon
     *
     * @return whether the upsell is shown
     */
    private boolean loadMixMatchUpsell() {
        // Returns true only when the order holds a mix-and-match coupon, which disables inline
        // upsells in showProductViews.
        final OrderCoupon coupon = CouponUtil.getMixMatchCoupon(mSession.getOrderCoupons());
        boolean wantToShowUpsell = coupon != null;

        if (wantToShowUpsell) {
            View upsellView = getViewById(R.id.popup_upsell);
            upsellView.setVisibility(View.VISIBLE);
            final String couponCode = coupon.getCouponCode();

            // The popup title is replaced from config only for coupon 8682; other codes keep the
            // layout's title.
            if (couponCode.equals("8682"))
                ((TextView) upsellView.findViewById(R.id.popup_upsell_title)).setText(ConfigUtil.getLangSpecificString(mSession.getApplicationConfiguration().getSpecialtyMixAndMatchUpsellOnCart()));

            // Both the yes button and the whole popup open the same coupon in the host.
            upsellView.findViewById(R.id.popup_upsell_yes).setOnClickListener(v -> {
                if (mListener != null) {
                    Analytics.trackEvent("Cart", "Yes");
                    // Delegate to activity
                    mListener.onCouponItemClicked(coupon);
                }
            });

            upsellView.setOnClickListener(v -> {
                Analytics.trackEvent("Cart", "Add Another M&M Item View");

                // Delegate to activity
                mListener.onCouponItemClicked(coupon);
            });

        }
        return wantToShowUpsell;
    }

    /**
     * Delegation interface for cart fragment callbacks to delegate to clients
     */
    public interface OnCartFragmentListener {
        /**
         * Called when user has selected to edit a product in his order
         */
        void onProductItemClicked(OrderProduct product);

        /**
         * Called when user has selected to edit a coupon in his order
         */
        void onCouponItemClicked(OrderCoupon coupon);

        /**
         * optOutAlwaysRoundUp always reports false for optedInNow.
         */
        void onOptOutStJudeAlwaysRoundUp(boolean optedInNow, StJudeOptOutView view);

        /**
         * Called when an item has been removed from cart
         */
        void onItemRemoved(Object item);

        /**
         * Requested after a product quantity changes in place.
         */
        void onMakePriceOrder();

        /**
         * Receives the ranch product line built from the menu.
         */
        void onAddInlineUpsellToOrder(OrderProduct orderProduct);

        /**
         * Receives INLINE_LOYALTY_COUPON_CODE after the product has already been resized.
         */
        void onAddLoyaltySizeInlineUpsellToOrder(String couponCode);

        /**
         * Called after a coupon-8223 upsell coupon has been removed from the session.
         */
        void onCokeUpsellProductsUpdate();
    }

    //==================== StJude commit Listener ===============================//

    @Override
    public void optOutAlwaysRoundUp(StJudeOptOutView view) {
        // Forwards the opt-out only when a host is attached.
        if (mListener != null) {
            mListener.onOptOutStJudeAlwaysRoundUp(false, view);
        }
    }

    /**
     * Method to add margin to the dividers
     */
    private void addDividerMargin(View view){
        // Replaces any existing layout params with full width, wrap content and a top margin only.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float; the int cast drops the fraction.
        params.setMargins(0, (int) getResources().getDimension(R.dimen.common_dimen_6), 0, 0);
        view.setLayoutParams(params);
    }
}
