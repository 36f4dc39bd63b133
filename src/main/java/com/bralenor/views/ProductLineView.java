/*
 * Renders one order line in a cart-style list. bind fills the name, quantity, size or flavor
 * description, calorie text, option and cooking-instruction text, price and image from an
 * OrderProduct looked up through MenuHelper, and may mark a salt or sugar warning with an inline
 * icon. After bind, callers can switch the line into edit mode with bindButtons or
 * setUpEditDeleteButtons, which send taps to a ProductEditCallback, add an inline upsell, or set a
 * positional accessibility description that reads the cached views' current text each time the
 * node is built. bindCokeUpsell is a separate path: it fills the line from a coupon and stacks one
 * child row per upsell drink unit.
 */
package com.bralenor.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.bralenor.MobileAppSession;
import com.bralenor.R;
import com.bralenor.adapters.SimpleSpinnerSpaceAdapter;
import com.bralenor.analytics.Analytics;
import com.bralenor.android.sdk.common.OrderUtil;
import com.bralenor.cokeupsell.CokeUpsellCartItemView;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.config.ConfigKey;
import com.bralenor.ecommerce.order.models.coupon.Coupon;
import com.bralenor.ecommerce.order.models.menu.CookingInstruction;
import com.bralenor.ecommerce.order.models.menu.Flavor;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.models.store.SaltWarningInfo;
import com.bralenor.ecommerce.order.models.store.SugarWarningInfo;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.factory.Factory;
import com.bralenor.helper.MenuHelper;
import com.bralenor.utils.FormatUtil;
import com.bralenor.utils.ImageManagerCDN;
import com.bralenor.utils.ProductUtil;
import com.bralenor.utils.ToppingUtil;
import com.bralenor.utils.ViewExtensionsKt;
import com.bralenor.utils.ViewUtilKt;
import com.bralenor.views.upsell.InlineUpsellView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The view fields stay null until onAfterViews looks them up. The bind and setup methods use them
 * without null checks, so onAfterViews must have completed first.
 */
public class ProductLineView extends BaseLinearLayout {

    /**
     * setPrice compares against this with exact equality. Only a price of exactly 0.0 (or -0.0)
     * shows the free label; a small rounding residue such as 0.0001 is printed as a formatted
     * price.
     */
    private static final double PRODUCT_PRICE_FREE = 0;
    private static final String MATCH_CODE_EXACT = "Exact";

    private ImageView mProductLineImageView;
    private TextView mProductLineLabelText;
    private TextView mProductLineNutritionText;
    private TextView mProductLineQuantityText;
    private TextView mProductLineDescriptionText;
    private TextView mProductLineOptionDescriptionText;
    private TextView mProductLinePriceText;
    private ImageView mDeleteButtonView;
    private InlineUpsellView mInlineUpsellView;
    private TextView mWarningText;
    private Spinner mSpinner;
    private TextView mEditTextView;
    private TextView mRemoveTextView;
    /**
     * This quantity label sits beside the spinner and is separate from mProductLineQuantityText.
     * bindButtons hides it for one variant code, and the accessibility text reads it just before
     * the spinner's selected value.
     */
    private com.bralenor.views.custom.TextView mProductQuantityText;

    public ProductLineView(final Context context) {
        super(context);
    }

    /**
     * Only one of three label styles is applied: the salt warning, then the sugar warning, then
     * the plain name. Salt wins when both warnings apply. coffeeProductCheck gates only the salt
     * branch and sugarWarningProductCheck gates the sugar branches. productIndex reaches only the
     * salt check.
     */
    public void bind(final MenuHelper menuHelper, final OrderProduct product, final boolean coffeeProductCheck, final boolean sugarWarningProductCheck,
                     final boolean showNutrition, final int productIndex) {
        MobileAppSession mobileAppSession = Factory.appManager.getSession();
        // prod is dereferenced below without a null check, so the variant code must resolve to a
        // menu product.
        Product prod = menuHelper.getProductFromVariantCode(product.getVariantCode());
        if (coffeeProductCheck && mobileAppSession.getStoreProfile().isSaltWarningEnabled() && menuHelper.isSaltWarningProduct(product, productIndex)) {
            showSaltWarning(mobileAppSession.getStoreProfile().getSaltWarningInfo(), prod);
        } else if (sugarWarningProductCheck && mobileAppSession.getStoreProfile().isSugarWarningEnabled() && menuHelper.isSugarWarningProduct(product) &&
                Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE)) {
            showSugarWarning(mobileAppSession.getStoreProfile().getSugarWarningInfo(), prod);
        } else {
            // The plain name also becomes the content description of the label and the image,
            // which the accessibility and button descriptions later read.
            setProductLineLabelText(prod.getName());
        }
        mProductLineQuantityText.setText(String.valueOf(product.getQuantity()));
        final String productTypeName = prod.getProductType();
        Size size = menuHelper.getSizeFromVariantCode(product.getVariantCode(), productTypeName);
        Flavor flavor = menuHelper.getFlavor(product.getVariantCode());
        // Pizzas and products with more than one variant show size and flavor. A single-variant
        // product of type "Drinks" shows only its size name, so size must be non-null there. Any
        // other single-variant product hides the description row.
        if (ProductUtil.isPizza(prod) || (prod.getVariants() != null && prod.getVariants().size() > 1)) {
            mProductLineDescriptionText.setText(ProductUtil.getFormattedFlavor(size, flavor));
        } else {
            if (StringUtil.equals(prod.getProductType(), "Drinks")) {
                mProductLineDescriptionText.setText(size.getName());
            } else {
                mProductLineDescriptionText.setVisibility(View.GONE);
            }
        }
        // The calorie row is made visible whenever showNutrition is true. When the calorie text is
        // blank, the row keeps whatever text it already had.
        if (showNutrition) {
            String productCaloriesText = ProductUtil.getCaloriesText(mobileAppSession, product);
            if (StringUtil.isNotBlank(productCaloriesText)) {
                mProductLineNutritionText.setText(StringUtil.isNotEmpty(productCaloriesText) ?
                        productCaloriesText : getContext().getString(R.string.error_loading_product_nutrition));
            }
            mProductLineNutritionText.setVisibility(View.VISIBLE);
        }

        // The product's cooking-instruction codes are mapped to CookingInstruction objects, which
        // are then formatted under the cooking-instructions label.
        List<CookingInstruction> instructions = menuHelper.getCookingInstructionsListForProduct(product.getCookingInstructions());
        // The text is built as option description, newline, cooking-instruction description, then
        // a space. The boolean tells getOptionDescription whether the side-sugar warning applies,
        // using the same caller, store and remote flags as the sugar label branch. When both parts
        // are empty the result is "\n ", which is blank, so the row is hidden.
        String orderProdcutData = new StringBuilder(menuHelper.getOptionDescription(getContext(), product, productTypeName, sugarWarningProductCheck
                && mobileAppSession.getStoreProfile().isSugarWarningEnabled() && menuHelper.isProductWithSideSugarWarning(product, productTypeName)
                && Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE))).append("\n")
                .append(ProductUtil.getCookingInstructionDescription(instructions, getContext().getString(R.string.product_line_cooking_instructions)))
                .append(" ").toString();
        setOptionDescription(orderProdcutData);
        // This check uses only isProductWithSideSugarWarning, without the store or remote flags.
        // When the text holds a '#', the plain SpannableString built there replaces the
        // ToppingUtil-formatted text set just above.
        if (menuHelper.isProductWithSideSugarWarning(product, productTypeName)) {
            setSugarWarningForSides(orderProdcutData);
        }
        // The price is set last so the free-line styling can consult the session's order coupons.
        setPrice(product.getPrice(), mobileAppSession);
        // The image is looked up by the menu product code, not by the variant code.
        ImageManagerCDN.addMenuImage(mProductLineImageView, prod.getCode());
    }

    /**
     * The text is trimmed before ToppingUtil formats it, so the leading and trailing newline and
     * space added in bind never reach the screen.
     */
    private void setOptionDescription(final String text) {
        if (StringUtil.isBlank(text)) {
            mProductLineOptionDescriptionText.setVisibility(View.GONE);
        } else {
            mProductLineOptionDescriptionText.setVisibility(View.VISIBLE);
            mProductLineOptionDescriptionText.setText(ToppingUtil
                    .makeSpannableString(getContext(), text.trim()));
        }
    }

    /**
     * This method works on the untrimmed text so that span indices match the string that is
     * displayed. Each '#' character is covered by the same sugar icon, scaled to a square one line
     * high.
     */
    private void setSugarWarningForSides(String text) {
        if (!text.trim().contains("#")) {
            return;
        }
        int viewHeight = mProductLineOptionDescriptionText.getLineHeight();
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sugar_warning);
        drawable.setBounds(0, 0, viewHeight, viewHeight);

        // Replace every '#' marker with the warning icon
        SpannableString ss = new SpannableString(text);
        int index = 0;
        while (index != -1) {
            // ++index moves past the marker just spanned, so the next search does not find the
            // same '#' again. For example, in "a#b#" the spans cover 1..2 and then 3..4; the
            // search from 4 returns -1, which ends the loop.
            index = text.indexOf('#', index);
            if (index != -1) {
                ss.setSpan(new ImageSpan(drawable), index, ++index, 0);
            }
        }
        mProductLineOptionDescriptionText.setText(ss);
    }

    /**
     * A non-zero price is printed through FormatUtil. A free line shows the free label instead.
     * The colour, centring and extra-text row are applied only when the order also has a
     * below-minimum coupon line, and nothing here resets them for a later non-free price.
     */
    private void setPrice(final double price, MobileAppSession mobileAppSession) {
        if (price != PRODUCT_PRICE_FREE) {
            mProductLinePriceText.setText(FormatUtil.formatPrice(price));
        } else {
            mProductLinePriceText.setText(getContext().getString(R.string.product_line_free));
            if (OrderUtil.getBelowMinCouponLine(mobileAppSession.getOrderCoupons()) != null) {
                mProductLinePriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.product_line_free_below_minimum));
                mProductLinePriceText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                ViewExtensionsKt.setViewVisible(getViewById(R.id.product_line_tv_additional_text));
            }
        }
    }

    /**
     * The same string serves as the visible label and as the content description of both the label
     * and the image. The edit, remove and accessibility texts read these values later.
     */
    private void setProductLineLabelText(String lineText) {
        mProductLineLabelText.setText(lineText);
        mProductLineLabelText.setContentDescription(lineText);
        mProductLineImageView.setContentDescription(lineText);
    }

    /**
     * When the info is null or isIcon is false, only the plain name is shown. A non-empty message
     * appears in the warning row with the sodium icon in front of it. An empty message puts the
     * icon after the product name. The label's content description stays the plain name in both
     * cases.
     */
    private void showSaltWarning(final SaltWarningInfo saltWarningInfo, final Product prod) {
        setProductLineLabelText(prod.getName());
        if (saltWarningInfo != null && saltWarningInfo.isIcon()) {
            if (StringUtil.isNotEmpty(saltWarningInfo.getMessage())) {
                mWarningText.setVisibility(VISIBLE);
                int height = mWarningText.getLineHeight();
                // The icon is sized to the warning row's own line height, so it matches that text
                // rather than the label's.
                final SpannableString spannableWarningMsg = getTextWithImage(saltWarningInfo.getMessage(), false, height);
                mWarningText.setText(spannableWarningMsg);
                mWarningText.setContentDescription(spannableWarningMsg);
            } else {
                setProductLineLabelText(prod.getName());
                int height = mProductLineLabelText.getLineHeight();
                final SpannableString spannablePrdName = getTextWithImage(prod.getName(), true, height);
                mProductLineLabelText.setText(spannablePrdName);
            }
        }
    }

    /**
     * The plain name is set first, so the label's content description never includes the icon. The
     * icon styling is left to ViewUtilKt and requires mProductLineLabelText to be the custom
     * TextView subclass, or the cast fails.
     */
    private void showSugarWarning(final SugarWarningInfo sugarWarningInfo, final Product product) {
        setProductLineLabelText(product.getName());
        if (sugarWarningInfo != null && sugarWarningInfo.isIcon()) {
            ViewUtilKt.setSugarWarning((com.bralenor.views.custom.TextView) mProductLineLabelText, product.getName());
        }
    }

    /**
     * The text is padded with two spaces, and the sodium icon replaces the space furthest from the
     * text, which leaves one space as a gap. For "Salt" on the right, the string is "Salt  "
     * (length 6) and the span covers 5..6. On the left, the string is "  Salt" and the span covers
     * 0..1.
     */
    private SpannableString getTextWithImage(String text, boolean isIconToRight, int height) {
        //Create spannable img
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_sodium_warning);
        drawable.setBounds(0, 0, height, height);
        if (isIconToRight) {
            SpannableString spannable = new SpannableString(text + "  ");
            spannable.setSpan(new ImageSpan(drawable), spannable.length() - 1, spannable.length(), 0);
            return spannable;
        } else {
            SpannableString spannable = new SpannableString("  " + text);
            spannable.setSpan(new ImageSpan(drawable), 0, 1, 0);
            return spannable;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_line_view;
    }

    @Override
    public void onAfterViews() {
        mProductLineImageView = (ImageView) getViewById(R.id.product_line_image);
        mProductLineLabelText = (TextView) getViewById(R.id.product_line_label);
        mProductLineNutritionText = (TextView) getViewById(R.id.product_line_nutrition);
        mProductLineQuantityText = (TextView) getViewById(R.id.product_line_quantity);
        mProductLineDescriptionText = (TextView) getViewById(R.id.product_line_description);
        mProductLineOptionDescriptionText = (TextView) getViewById(R.id.product_line_Option_description);
        mProductLinePriceText = (TextView) getViewById(R.id.product_line_price);
        mDeleteButtonView = (ImageView) getViewById(R.id.product_line_delete);
        mInlineUpsellView = (InlineUpsellView) getViewById(R.id.product_line_upsell);
        mWarningText = (TextView) getViewById(R.id.product_line_salt_warning);
        mSpinner = (Spinner) findViewById(R.id.product_line_spinner);
        mEditTextView = (TextView) findViewById(R.id.product_line_edit);
        mRemoveTextView = (TextView) findViewById(R.id.product_line_remove_button);
        mProductQuantityText = (com.bralenor.views.custom.TextView) findViewById(R.id.product_line_quantity_text);
    }

    /**
     * Every tap event is logged under the "Cart" category with action "Tap", and the element name
     * is the event name.
     */
    private void postTapAnalytics(String elementName) {
        Analytics.trackEvent(new Analytics.Builder("Cart").eventName(elementName).eventAction("Tap").build());
    }

    /**
     * The price row is hidden and delete taps go to onRemoveProductSelected. The content
     * description joins the remove label, product name and description, so call this after bind.
     * The delete button's visibility changes only when showEditButton is true; otherwise
     * editEnabled has no effect and the layout's own visibility stays.
     */
    public void setUpEditDeleteButtons(boolean editEnabled, final boolean showEditButton, final ProductEditCallback productEditCallback) {
        mProductLinePriceText.setVisibility(View.GONE);
        mDeleteButtonView.setOnClickListener(v -> productEditCallback.onRemoveProductSelected());
        mDeleteButtonView
                .setContentDescription(String.format("%s %s %s", getContext().getString(R.string.product_line_remove),
                        mProductLineLabelText.getText(), mProductLineDescriptionText.getText()));
        if (showEditButton) {
            mDeleteButtonView.setVisibility(editEnabled ? View.VISIBLE : View.GONE);
        }
    }

    public void showInlineUpsell(@InlineUpsellView.Type final int type, final double price, final InlineUpsellCallback callback) {
        mInlineUpsellView.setVisibility(View.VISIBLE);
        // Only onInlineUpsellAdded is handed on, as a method reference, so InlineUpsellView never
        // sees the rest of the callback object.
        mInlineUpsellView.bind(type, price, callback::onInlineUpsellAdded);
    }


    /**
     * These methods receive edit-mode actions. onUpdateQuantitySelected gets the new spinner
     * value, from 1 to 25, only when it differs from the product's current quantity.
     */
    public interface ProductEditCallback {

        void onEditProductSelected();

        void onRemoveProductSelected();

        void onUpdateQuantitySelected(int quantity);
    }

    public interface InlineUpsellCallback {

        void onInlineUpsellAdded();
    }

    /**
     * position is zero-based and is spoken one-based: position 0 with total 3 reads "1 of 3, "
     * followed by the line's text. The text is rebuilt each time the node info is initialised, so
     * later text changes are picked up. The host is also marked not long-clickable at that time.
     */
    public void setPositionalA11yHint(final int position, final int total) {
        ViewCompat.setAccessibilityDelegate(this, new AccessibilityDelegateCompat() {

            @Override
            public void onInitializeAccessibilityNodeInfo(
                    final View host, final AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setLongClickable(false);
                info.setContentDescription(String.format(
                        "%d of %d, %s",
                        position + 1, total, getAccessibilityTextForProductLineView()));
            }
        });
    }

    /**
     * Edit mode replaces the quantity text with a spinner. It removes the image's left and top
     * margins and routes taps on the image, name and Edit link to onEditProductSelected, each with
     * its own analytics element name. Call this after bind, because the content descriptions read
     * the label and description text.
     */
    public void bindButtons(final OrderProduct product,
                            final boolean disableEditing,
                            final ProductEditCallback productEditCallback) {
        mProductLineQuantityText.setVisibility(View.GONE);
        MarginLayoutParams params = (MarginLayoutParams) mProductLineImageView.getLayoutParams();
        params.setMargins(0, 0, params.rightMargin, params.bottomMargin);
        mProductLineImageView.setLayoutParams(params);

        //Edit listener
        mProductLineImageView.setOnClickListener(v -> {
            postTapAnalytics("Product Image");
            productEditCallback.onEditProductSelected();
        });
        mProductLineLabelText.setOnClickListener(v -> {
            postTapAnalytics("Product Name");
            productEditCallback.onEditProductSelected();
        });

        mEditTextView.setOnClickListener(v -> {
            postTapAnalytics("Edit");
            productEditCallback.onEditProductSelected();
        });
        mEditTextView.setContentDescription
                (String.format("%s %s %s", mEditTextView.getText(), mProductLineLabelText.getText(), mProductLineDescriptionText.getText()));
        findViewById(R.id.edit_line_item_container).setVisibility(View.VISIBLE);
        findViewById(R.id.product_line_only_layout).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.product_line_edit_background));
        // INVISIBLE rather than GONE keeps the divider and Edit link taking up space, so the row
        // layout does not shift.
        if (disableEditing) {
            findViewById(R.id.product_line_view_divider).setVisibility(View.INVISIBLE);
            mEditTextView.setVisibility(View.INVISIBLE);
        }
        // For this one variant code the quantity spinner, its label, the divider and the Edit link
        // are all hidden. Only Remove stays usable.
        if ("STJUDERU".equalsIgnoreCase(product.getVariantCode())) {
            mSpinner.setVisibility(View.INVISIBLE);
            findViewById(R.id.product_line_view_divider).setVisibility(View.INVISIBLE);
            mProductQuantityText.setVisibility(View.INVISIBLE);
            mEditTextView.setVisibility(View.INVISIBLE);
        }
        //remove listener
        mRemoveTextView.setOnClickListener(v -> {
            postTapAnalytics("Remove");
            productEditCallback.onRemoveProductSelected();
        });
        mRemoveTextView.setContentDescription
                (String.format("%s %s %s", mRemoveTextView.getText()
                        , mProductLineLabelText.getText(), mProductLineDescriptionText.getText()));
        //quantity
        ArrayList<String> items = new ArrayList<String>();
        // The spinner offers quantities 1 to 25. Selection index is quantity minus one, so
        // quantity 3 selects index 2, and the product's quantity is expected to fall in that
        // range.
        for (int i = 1; i <= 25; i++) {
            items.add(String.valueOf(i));
        }
        ArrayAdapter<String> adapter = new SimpleSpinnerSpaceAdapter(getContext(), android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setSelection(product.getQuantity() - 1);
        // The tooltip is set once the adapter has a selected item, because setupSpinnerA11yToolTip
        // calls toString on it.
        setupSpinnerA11yToolTip();
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
                                       final long id) {
                // Each spinner item is the decimal string of its quantity, so parsing it recovers
                // the number.
                final Integer selectedQuantity = Integer.valueOf(parent.getItemAtPosition(position).toString());

                // A Spinner reports its first selection when it is laid out. This equality check
                // keeps that report, and any re-pick of the same value, from triggering an update.
                if (selectedQuantity == product.getQuantity()) {
                    return;
                }

                // The tooltip is refreshed before the callback, so it names the newly chosen
                // quantity.
                setupSpinnerA11yToolTip();
                productEditCallback.onUpdateQuantitySelected(selectedQuantity);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });
        // Returning false leaves the touch to the Spinner so it still opens. Counting only
        // ACTION_DOWN logs one event per touch.
        mSpinner.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                postTapAnalytics("Quantity");
            }
            return false;
        });
    }

    /**
     * The parts are read in screen order: image description, label description, warning (only when
     * visible), size, calories, price, options, then quantity label and selected quantity, then
     * the Edit and Remove link texts. Each part is followed by ". ", except the quantity label,
     * which is followed by a space so it runs into its number.
     */
    private String getAccessibilityTextForProductLineView() {
        StringBuilder builder = new StringBuilder();
        if (null != mProductLineImageView) {
            builder.append(mProductLineImageView.getContentDescription()).append(". ");
        }
        if (null != mProductLineLabelText) {
            builder.append(mProductLineLabelText.getContentDescription()).append(". ");
        }
        if (mWarningText.getVisibility() == View.VISIBLE) {
            builder.append(mWarningText.getContentDescription()).append(". ");
        }
        if (null != mProductLineDescriptionText) {
            builder.append(mProductLineDescriptionText.getText()).append(". ");
        }
        if (null != mProductLineNutritionText) {
            builder.append(mProductLineNutritionText.getText()).append(". ");
        }
        if (null != mProductLinePriceText) {
            builder.append(mProductLinePriceText.getText()).append(". ");
        }
        if (null != mProductLineOptionDescriptionText) {
            builder.append(mProductLineOptionDescriptionText.getText()).append(". ");
        }
        if (null != mProductQuantityText) {
            builder.append(mProductQuantityText.getText()).append(" ");
        }
        if (null != mSpinner) {
            if (null != mSpinner.getSelectedItem()) {
                builder.append(mSpinner.getSelectedItem().toString()).append(". ");
            }
        }

        if (null != mEditTextView) {
            builder.append(mEditTextView.getText()).append(". ");
        }
        if (null != mRemoveTextView) {
            builder.append(mRemoveTextView.getText()).append(". ");
        }

        return builder.toString();
    }

    // COKEUPSALES
    public void bindCokeUpsell(MobileAppSession session, MenuHelper menuHelper, Coupon cokeCoupon, Map<String, Integer> mCokeUpsellCounts, ProductEditCallback productEditCallback) {
        setProductLineLabelText(menuHelper.getShortDescriptionForCoupon(cokeCoupon.getCode()));
        double cost = Double.parseDouble(cokeCoupon.getPrice());
        setPrice(cost, session);
        // The image comes from a fixed coupon image code, not from the coupon passed in.
        ImageManagerCDN.addCouponListImage(mProductLineImageView, "8223", false, null);
        setOnClickListener(v -> productEditCallback.onEditProductSelected());
        setOnLongClickListener(v -> {
            Analytics.trackEvent(new Analytics.Builder("Cart").eventName("Remove Product Cell").eventAction("Tap").build());
            productEditCallback.onRemoveProductSelected();
            return true;
        });
        getViewById(R.id.product_line_edit).setOnClickListener(v -> {
            postTapAnalytics("Edit");
            productEditCallback.onEditProductSelected();
        });
        findViewById(R.id.product_line_remove_button).setOnClickListener(v -> {
            postTapAnalytics("Remove");
            productEditCallback.onRemoveProductSelected();
        });
        mProductLineQuantityText.setVisibility(GONE);
        getViewById(R.id.edit_line_item_container).setVisibility(VISIBLE);
        getViewById(R.id.product_line_ll_qty).setVisibility(GONE);
        getViewById(R.id.product_line_only_layout).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.product_line_edit_background));
        LinearLayout upsellContainer = (LinearLayout) getViewById(R.id.coke_products_added);
        // Each map entry builds one order product and resolves its calories once, falling back to
        // the error text only when the result is null. Its count decides how many rows are added:
        // {"A":2,"B":1} adds three rows, and a count of 0 adds none.
        for (Map.Entry<String, Integer> upsell : mCokeUpsellCounts.entrySet()) {
            OrderProduct product = menuHelper.createProductLineFromVariantCode(upsell.getKey());
            product.setProductId(menuHelper.getProductIdFromOrder(product));
            String productCaloriesText = ProductUtil.getCaloriesText(session, product);
            if (productCaloriesText == null) {
                productCaloriesText = getContext().getString(R.string.error_loading_product_nutrition);
            }
            for (int i = 0; i < upsell.getValue(); i++) {
                CokeUpsellCartItemView view = new CokeUpsellCartItemView(getContext());
                // The sugar flag needs the store setting, the product check and the remote flag.
                // Unlike bind, there is no caller-supplied gate.
                boolean showWarning = session.getStoreProfile().isSugarWarningEnabled() && menuHelper.isSugarWarningProduct(product) &&
                        Factory.remoteConfiguration.isFeatureEnabled(ConfigKey.SUGAR_WARNING_ENABLE);
                view.bind(product.getName(), productCaloriesText, showWarning);
                // Inserting at index 0 places each new row above the earlier ones. Existing rows
                // are not removed first, so a second call adds to them.
                upsellContainer.addView(view, 0);
            }
        }
        upsellContainer.setVisibility(VISIBLE);
        setTag(this);
    }

    /**
     * The content description reads as selected quantity, product name, then description, for
     * example "2 <name> <size>". It requires a selected item and a non-null label, since neither
     * is checked here.
     */
    private void setupSpinnerA11yToolTip() {
        if ((mSpinner != null) && (null != mProductLineDescriptionText)) {
            mSpinner.setContentDescription(mSpinner.getSelectedItem().toString() + " "
                    + mProductLineLabelText.getText().toString() + " " + mProductLineDescriptionText.getText().toString());
        }
    }

}
