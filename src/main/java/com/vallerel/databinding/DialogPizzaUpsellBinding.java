/*
 * Wraps dialog_pizza_upsell in a binding whose fields are the dialog's views. inflate builds the
 * tree and calls bind, which looks up each child under the root and passes them to the private
 * constructor in parameter order.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The builder's pizza upsell dialog (product.builder.dialog.PizzaUpsellDialog): title, message, the upsell image and its legal lines, accept, reject and close.
 */
public final class DialogPizzaUpsellBinding {
  public final LinearLayout root;
  public final ImageButton ibCloseUpsellPopup;
  public final TextView tvPopupTittle;
  public final TextView tvPopupMessage;
  public final ImageView pizzaUpsellImg;
  public final TextView pizzaUpsellTvLegal;
  public final TextView specialtyUpsellTvLegal;
  public final Button btnAcceptDealPopup;
  public final Button btnRejectDealPopup;

  /**
   * The argument order must match the lookups in bind: four parameters are TextViews and two are
   * Buttons, so a swapped pair would still compile and bind the wrong views.
   */
  private DialogPizzaUpsellBinding(LinearLayout root, ImageButton ibCloseUpsellPopup, TextView tvPopupTittle, TextView tvPopupMessage, ImageView pizzaUpsellImg, TextView pizzaUpsellTvLegal, TextView specialtyUpsellTvLegal, Button btnAcceptDealPopup, Button btnRejectDealPopup) {
    this.root = root;
    this.ibCloseUpsellPopup = ibCloseUpsellPopup;
    this.tvPopupTittle = tvPopupTittle;
    this.tvPopupMessage = tvPopupMessage;
    this.pizzaUpsellImg = pizzaUpsellImg;
    this.pizzaUpsellTvLegal = pizzaUpsellTvLegal;
    this.specialtyUpsellTvLegal = specialtyUpsellTvLegal;
    this.btnAcceptDealPopup = btnAcceptDealPopup;
    this.btnRejectDealPopup = btnRejectDealPopup;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Creates the dialog view with no parent and does not attach it.
   */
  public static DialogPizzaUpsellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPizzaUpsellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false takes the parent's layout params; the add follows
    // only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_pizza_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPizzaUpsellBinding bind(View root) {
    // Each cast checks the view's class against its parameter and throws ClassCastException on a
    // mismatch, while an absent id passes null through.
    return new DialogPizzaUpsellBinding((LinearLayout) root,
        (ImageButton) root.findViewById(R.id.ib_close_upsell_popup),
        (TextView) root.findViewById(R.id.tv_popup_tittle),
        (TextView) root.findViewById(R.id.tv_popup_message),
        (ImageView) root.findViewById(R.id.pizza_upsell_img),
        (TextView) root.findViewById(R.id.pizza_upsell_tv_legal),
        (TextView) root.findViewById(R.id.specialty_upsell_tv_legal),
        (Button) root.findViewById(R.id.btn_accept_deal_popup),
        (Button) root.findViewById(R.id.btn_reject_deal_popup));
  }
}
