/*
 * A basket row view that fills four text views with a line item's quantity and name, its size or
 * flavor text, its toppings with cooking instructions, and its price. onAfterViews looks up those
 * text views, and both bind methods write into them, so a bind needs that lookup to have run
 * first. The first bind resolves an OrderProduct through MenuHelper lookups by variant code. The
 * second takes a name, ready-made price text and a map of topping variant codes to counts.
 * accessibilityBinding reads the title text, so it should follow a bind.
 */
package com.bralenor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bralenor.R;
import com.bralenor.common.BaseLinearLayout;
import com.bralenor.ecommerce.order.models.menu.Flavor;
import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.menu.Size;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.bralenor.helper.MenuHelper;
import com.bralenor.utils.FormatUtil;
import com.bralenor.utils.ProductUtil;
import com.bralenor.utils.ToppingUtil;

import java.util.Map;

public class ProductItemView extends BaseLinearLayout {

    private static final double PRODUCT_PRICE_FREE = 0;
    private static final String TITLE_QTY_FORMAT = "%s %s";

    private TextView mProductTitle;
    private TextView mProductDescription;
    private TextView mProductToppings;
    private TextView mProductPrice;

    public ProductItemView(Context context) {
        super(context);
    }

    public ProductItemView(Context context, AttributeSet set) {
        super(context, set);
    }

    public ProductItemView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public void bind(OrderProduct product, MenuHelper menuHelper) {
        Product pizza = menuHelper.getProductFromVariantCode(product.getVariantCode());
        // The title is the quantity, a space, then the menu product's name, for example quantity 2
        // gives "2 " followed by the name.
        String qty = String.format(TITLE_QTY_FORMAT, Integer.toString(product.getQuantity()), pizza.getName());
        mProductTitle.setText(qty);

        String productType = pizza.getProductType();
        Size size = menuHelper.getSizeFromVariantCode(product.getVariantCode(), productType);
        Flavor flavor = menuHelper.getFlavor(product.getVariantCode());

        mProductDescription.setVisibility(VISIBLE);
        // Pizzas, and any product with more than one variant, show combined size and flavor text.
        // Drinks show only the size name.
        if (ProductUtil.isPizza(pizza) || (pizza.getVariants() != null && pizza.getVariants().size() > 1)) {
            mProductDescription.setText(ProductUtil.getFormattedFlavor(size, flavor));
        } else if (StringUtil.equals(pizza.getProductType(), "Drinks")) {
            mProductDescription.setText(size.getName());
        } else {
            // The description is made visible above on every bind and hidden here for products
            // without size or flavor text.
            mProductDescription.setVisibility(GONE);
        }

        final String cookingDesc = ProductUtil.getCookingInstructionDescription(
                menuHelper.getCookingInstructionsListForProduct(product.getCookingInstructions()),
                getString(R.string.cooking_instruction_normal_combine));

        // The toppings text starts with the option description. Cooking instructions are added on
        // a new line with a trailing space only when they are not blank, and the view is hidden
        // when the whole text is blank.
        final StringBuilder toppingDescription = new StringBuilder(menuHelper.getOptionDescription(getContext(), product, productType, false));

        if (StringUtil.isNotBlank(cookingDesc)) {
            toppingDescription.append("\n");
            toppingDescription.append(cookingDesc);
            toppingDescription.append(" ");
        }
        if (StringUtil.isNotBlank(toppingDescription.toString())) {
            mProductToppings.setText(ToppingUtil.makeSpannableString(getContext(), toppingDescription.toString()));
            mProductToppings.setVisibility(VISIBLE);

        } else {
            mProductToppings.setVisibility(GONE);
        }

        // The price is compared exactly with zero, so only a price of exactly 0 shows the free
        // label instead of a formatted amount.
        if (product.getPrice() == PRODUCT_PRICE_FREE) {
            mProductPrice.setText(getString(R.string.product_price_free));
        } else {
            mProductPrice.setText(FormatUtil.formatPrice(product.getPrice()));
        }
    }

    /**
     * The title is always prefixed with "1 " and the price text is shown as given. The toppings
     * view and the description's visibility are left as they were.
     */
    public void bind(MenuHelper menuHelper, String name, String priceText, Map<String, Integer> toppingMap) {
        final String formattedName = "1 " + name;
        mProductTitle.setText(formattedName);
        mProductPrice.setText(priceText);
        StringBuilder builder = new StringBuilder();
        for(Map.Entry<String,Integer> entry : toppingMap.entrySet()) {
            OrderProduct orderProduct = menuHelper.createProductLineFromVariantCode(entry.getKey());
            // Each topping name is repeated once per counted unit, so a code mapped to 2 adds its
            // name twice, each followed by a newline.
            for(int i = 0; i < entry.getValue(); i++) {
                builder.append(orderProduct.getName()).append("\n");
            }
        }
        mProductDescription.setText(builder.toString());
    }

    public void accessibilityBinding(int position, int numberOfLines) {
        // The position is zero-based, so position 0 of 5 lines reads "1 of 5, " followed by the
        // title.
        int tempPosition = position + 1;
        mProductTitle.setContentDescription(String.format("%d of %d, %s", tempPosition, numberOfLines, mProductTitle.getText()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_product_item;
    }

    @Override
    public void onAfterViews() {
        mProductTitle = (TextView) getViewById(R.id.basket_list_product_name);
        mProductDescription = (TextView) getViewById(R.id.basket_list_product_description);
        mProductToppings = (TextView) getViewById(R.id.basket_list_product_toppings);
        mProductPrice = (TextView) getViewById(R.id.basket_list_product_price);
    }
}
