/*
 * Lists the products of the order held in the OrderPrefs singleton under a header that depends on
 * the order kind. For an easy order the header is a fixed label and the item title shows the
 * order's nickname when one exists; otherwise the header is a formatted date taken from the title
 * argument and the item title is hidden. Each product then gets its own ProductItemView appended
 * to the list layout.
 */
package com.bralenor.android.wear.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.android.wear.OrderPrefs;
import com.bralenor.android.wear.common.ExtrasUtil;
import com.bralenor.android.wear.common.FontManager;
import com.bralenor.android.wear.views.ProductItemView;
import com.bralenor.ecommerce.order.models.dto.MetaData;
import com.bralenor.ecommerce.order.models.dto.OrderDTO;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.ecommerce.order.util.StringUtil;
import com.vallerel.R;

public class ProductDetailFragment extends BaseFragment {
    /**
     * Same key text as in OrderInfoFragment; each fragment reads only its own bundle, so the two
     * do not clash.
     */
    private static final String ARG_IS_EASY_ORDER = "arg.order.info.fragment.is.easy.order";
    /**
     * Carries the date string used for the header of orders that are not easy orders; easy orders
     * ignore it.
     */
    private static final String ARG_TITLE = "arg.order.info.fragment.title";

    private LinearLayout mProductListView;
    private TextView mProductItemTitle;
    private TextView mHeaderTextView;

    private OrderPrefs mOrderPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_detail, container, false);
    }

    @Override
    protected void onAfterViews(Bundle savedInstanceState) {
        mProductListView = (LinearLayout) getViewById(R.id.productListView);
        mProductItemTitle = (TextView) getViewById(R.id.productItemTitle);
        mHeaderTextView = (TextView) getViewById(R.id.headerTextView);

        mOrderPrefs = OrderPrefs.getInstance();
        // The views and mOrderPrefs must be set before setupViews, which reads all of them.
        setupViews();
    }

    private void setupViews() {
        final OrderDTO order = mOrderPrefs.getOrder();

        FontManager.applyDominosFont(mHeaderTextView);

        // Easy orders get a fixed header and the nickname; any other order passes the title
        // argument through ExtrasUtil.getFormattedDate for the header and hides the item title.
        if (getArguments().getBoolean(ARG_IS_EASY_ORDER)) {
            //set Header Text
            mHeaderTextView.setText(getString(R.string.easy_order_items_label));

            //set nickName
            MetaData metaData = order.getMetaData();
            // The nickname is shown only when metadata exists and the nickname is not blank;
            // otherwise the item title keeps its layout text.
            if (metaData != null && StringUtil.isNotBlank(metaData.getEasyOrderNickName())) {
                mProductItemTitle.setText(String.format(getString(R.string.easy_order_nick_name),
                        metaData.getEasyOrderNickName()));
            }

        } else {
            //set Header Text
            mHeaderTextView.setText(ExtrasUtil.getFormattedDate(getArguments().getString(ARG_TITLE)));
            //hide the item title
            mProductItemTitle.setVisibility(View.GONE);
        }

        //populate productList
        for (OrderProduct product : order.getProducts()) {
            // Views are appended in the order getProducts returns them, one new ProductItemView
            // per product, so an empty product list adds nothing.
            final ProductItemView itemSummaryView = new ProductItemView(getActivity());
            itemSummaryView.bind(product);
            mProductListView.addView(itemSummaryView);
        }
    }

    public static ProductDetailFragment newInstance(boolean isEasyOrder, String title) {
        ProductDetailFragment orderInfoFragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_EASY_ORDER, isEasyOrder);
        bundle.putString(ARG_TITLE, title);
        orderInfoFragment.setArguments(bundle);
        return orderInfoFragment;
    }
}
