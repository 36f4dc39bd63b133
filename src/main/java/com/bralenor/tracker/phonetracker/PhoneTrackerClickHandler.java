/*
 * Serves as one View.OnClickListener for many unrelated views: order items, check-in, coupon
 * search, historical orders, opt-in rows, upsell items, snackbar actions and a validator dialog
 * row. Each instance stores a kind and two untyped objects. On a click, onClick casts both objects
 * to the pair that kind's handler expects and passes them on with the clicked view. Whoever builds
 * an instance must therefore supply the objects in that order, or the cast throws
 * ClassCastException at click time rather than at construction.
 */
package com.bralenor.tracker.phonetracker;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bralenor.ecommerce.order.models.menu.Product;
import com.bralenor.ecommerce.order.models.order.HistoricalOrder;
import com.bralenor.tracker.piepass.presentation.PiePassCheckInFragment;
import com.bralenor.tracker.piepass.presentation.PiePassCheckInViewModel;
import com.bralenor.views.CouponSearchBar;
import com.bralenor.views.HistoricalItemView;
import com.bralenor.views.checkout.AdaOptInView;
import com.bralenor.views.upsell.SpecialtyUpsellItemView;
import com.bralenor.views.upsell.UpsellStJudeItemView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import io.branch.referral.validators.IntegrationValidatorDialogRowItem;

// Shared click listener; kind selects which handler receives the two captured values.
public final class PhoneTrackerClickHandler implements View.OnClickListener {

    /**
     * Fixed at construction and read on every click; any value outside 0 to 7 takes the default
     * branch.
     */
    public final int kind;
    /**
     * Its cast type depends on kind, for example a PhoneTrackerAdapter for 0, a Snackbar for 7 and
     * an IntegrationValidatorDialogRowItem for the default.
     */
    public final Object first;
    /**
     * For the default branch this must be a Context, since the dialog and its TextView are built
     * from it.
     */
    public final Object second;

    public PhoneTrackerClickHandler(int i, Object obj, Object obj2) {
        kind = i;
        first = obj;
        second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                PhoneTrackerAdapter.ItemViewHolder.onOrderItemClicked((PhoneTrackerAdapter) first, (OrderItem) second, view);
                return;
            case 1:
                PiePassCheckInFragment.onCheckInButtonClick((PiePassCheckInViewModel) first, (PiePassCheckInFragment) second, view);
                return;
            case 2:
                CouponSearchBar.onSubmitClicked((CouponSearchBar) first, (CouponSearchBar.OnSubmitButtonClicked) second, view);
                return;
            case 3:
                HistoricalItemView.onHistoricalOrderClicked((HistoricalItemView.HistoricalItemCallback) first, (HistoricalOrder) second, view);
                return;
            case 4:
                AdaOptInView.onOptInRowClicked((AdaOptInView) first, (TextView) second, view);
                return;
            case 5:
                SpecialtyUpsellItemView.onProductClicked((SpecialtyUpsellItemView.SpecialtyUpsellItemListener) first, (Product) second, view);
                return;
            case 6:
                UpsellStJudeItemView.onStJudeItemClicked((UpsellStJudeItemView) first, (UpsellStJudeItemView.UpsellStJudeItemListener) second, view);
                return;
            case 7:
                // The caller's listener receives the click first, and a(1) is called on the
                // snackbar only after that listener returns.
                BaseTransientBottomBar snackbar = (Snackbar) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                // getClass() throws NullPointerException here if first is null, before the wrapped
                // listener can run.
                snackbar.getClass();
                listener.onClick(view);
                snackbar.a(1);
                return;
            default:
                // Reached by any kind above 7 or below 0, and builds an AlertDialog on the Context
                // held in second.
                IntegrationValidatorDialogRowItem integrationValidatorDialogRowItem = (IntegrationValidatorDialogRowItem) first;
                Context context = (Context) second;
                int rowConstant = IntegrationValidatorDialogRowItem.d;
                integrationValidatorDialogRowItem.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(null + "\n");
                TextView textView = new TextView(context);
                // LinkMovementMethod makes the anchor in the TextView respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Gravity 1 is Gravity.CENTER_HORIZONTAL.
                textView.setGravity(1);
                textView.setText(Html.fromHtml("<a href=" + ((String) null) + "</a>"));
                builder.setView(textView);
                // With cancelable false, a back press or an outside touch does not dismiss the
                // dialog, so only the OK button closes it.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new com.afterpay.android.view.b(3));
                builder.create().show();
                return;
        }
    }
}
