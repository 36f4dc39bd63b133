/*
 * Routes clicks from a CokeUpsellAdapter view holder to either its product-view or product-action
 * handler, by the kind fixed at construction. The holder, session, product and label are captured
 * once when the listener is built and passed unchanged to whichever handler runs, together with
 * the clicked view.
 */
package com.bralenor.cokeupsell;

import android.view.View;

import com.bralenor.MobileAppSession;
import com.bralenor.ecommerce.order.models.menu.Product;

/** Dispatches click events from the upsell dialog view holders. */
public final class CokeUpsellViewHolderClickListener implements View.OnClickListener {
  public final CokeUpsellAdapter.CokeUpsellViewHolder holder;
  public final MobileAppSession session;
  public final Product product;
  public final String label;
  public final int kind;

  public CokeUpsellViewHolderClickListener(
      CokeUpsellAdapter.CokeUpsellViewHolder holder,
      MobileAppSession session,
      Product product,
      String label,
      int kind) {
    this.holder = holder;
    this.session = session;
    this.product = product;
    this.label = label;
    this.kind = kind;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0:
        CokeUpsellAdapter.CokeUpsellViewHolder.onProductViewClick(holder, session, product, label, v);
        break;
      // Any kind other than 0 runs the action handler.
      default:
        CokeUpsellAdapter.CokeUpsellViewHolder.onProductActionClick(holder, session, product, label, v);
        break;
    }
  }
}
