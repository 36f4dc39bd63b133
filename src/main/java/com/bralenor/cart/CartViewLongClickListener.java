/*
 * Long-click listener that serves four handlers chosen by id. Each handler returns a boolean,
 * which onLongClick passes straight back to Android as its answer to whether the long press was
 * consumed.
 */
package com.bralenor.cart;

import android.view.View;

import com.bralenor.couponwizard.CouponWizardAdapter;
import com.bralenor.ecommerce.order.models.order.OrderProduct;
import com.bralenor.views.CouponLineView;

public final class CartViewLongClickListener implements View.OnLongClickListener {
    public final int $id;
    public final Object $view;
    public final Object $viewModel;

    /**
     * Fits the coupon wizard case: obj goes to $viewModel as the CouponWizardAdapter and obj2 to
     * $view as the ProductViewHolder.
     */
    public CartViewLongClickListener(int i10, Object obj, Object obj2) {
        this.$id = i10;
        this.$viewModel = obj;
        this.$view = obj2;
    }

    /**
     * Puts the fragment into $view and the other object into $viewModel, the opposite slot order
     * from the first constructor. Cases 0, 1 and 2 cast $view to CartMainFragment, so they fit
     * this constructor.
     */
    public CartViewLongClickListener(CartMainFragment cartMainFragment, Object obj, int i10) {
        this.$id = i10;
        this.$view = cartMainFragment;
        this.$viewModel = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.$id) {
            case 0:
                // Case 0 passes the String before the fragment, while cases 1 and 2 pass the
                // fragment first.
                return CartCouponsViewDelegate.onCouponCodeLongClick((String) this.$viewModel, (CartMainFragment) this.$view, view);
            case 1:
                return CartCouponsViewDelegate.onCouponLineLongClick((CartMainFragment) this.$view, (CouponLineView) this.$viewModel, view);
            case 2:
                return CartProductViewDelegate.onProductLongClick((CartMainFragment) this.$view, (OrderProduct) this.$viewModel, view);
            default:
                return CouponWizardAdapter.ProductViewHolder.onProductLongClicked((CouponWizardAdapter) this.$viewModel, (CouponWizardAdapter.ProductViewHolder) this.$view, view);
        }
    }
}
