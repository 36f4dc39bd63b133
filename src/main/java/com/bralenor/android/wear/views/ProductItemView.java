/*
 * Fills one order line with the product name, its quantity and an HTML-formatted description,
 * writing into the three text views found in onAfterViews.
 */
package com.bralenor.android.wear.views;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.vallerel.R;

public class ProductItemView extends BaseRelativeLayout {
    private TextView mProductLineDescriptionWhole;
    private TextView mProductLineLabelText;
    private TextView mProductLineQuantityText;

    public ProductItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_product_line;
    }

    @Override
    protected void onAfterViews() {
        mProductLineQuantityText = getViewById(R.id.productLineQuantityText);
        mProductLineLabelText = getViewById(R.id.productLineLabelText);
        mProductLineDescriptionWhole = getViewById(R.id.productLineDescriptionWhole);
    }

    public void bind(OrderProduct orderProduct) {
        // Precheck
        if(orderProduct == null) return;
        mProductLineLabelText.setText(orderProduct.getName());
        // Converting to a String keeps setText from treating a number as a string resource id.
        mProductLineQuantityText.setText(String.valueOf(orderProduct.getQuantity()));
        // Html.fromHtml turns markup in the description into styled text instead of showing the
        // tags.
        mProductLineDescriptionWhole.setText(Html.fromHtml(orderProduct.getProductDescription()));

    }
}
