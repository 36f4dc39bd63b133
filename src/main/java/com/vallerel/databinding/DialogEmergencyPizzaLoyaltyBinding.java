/*
 * Exposes the rewards emergency pizza dialog from dialog_emergency_pizza_loyalty as typed fields.
 * inflate produces the tree, and bind casts its root before the private constructor fetches each
 * child by id. The three gift images and the badge image are held as separate fields.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.vallerel.R;

/**
 * The rewards emergency pizza dialog (loyalty.view.emergencypizza.EmergencyPizzaDialog): the gift the member's orders reach (bread bites at 1, 2 or 3 orders away, cheesy bread, pizza), its badge, the disclaimer with the rewards terms link, retry and close.
 */
public final class DialogEmergencyPizzaLoyaltyBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout dialogEmgLoyaltyParent;
  public final ImageButton closeButton;
  public final ImageView dialogEmgLoyaltyImageParmesanBread;
  public final ImageView dialogEmgLoyaltyImageCheesyBread;
  public final ImageView dialogEmgLoyaltyImagePizza;
  public final ImageView imageGreaterOrEqualTo6;
  public final TextView descriptionText;
  public final Button retryButton;

  private DialogEmergencyPizzaLoyaltyBinding(ConstraintLayout root) {
    this.root = root;
    // dialogEmgLoyaltyParent is the root itself rather than a looked-up child, so both names point
    // at one ConstraintLayout.
    this.dialogEmgLoyaltyParent = root;
    this.closeButton = root.findViewById(R.id.close_button);
    this.dialogEmgLoyaltyImageParmesanBread = root.findViewById(R.id.dialog_emg_loyalty_image_parmesan_bread);
    this.dialogEmgLoyaltyImageCheesyBread = root.findViewById(R.id.dialog_emg_loyalty_image_cheesy_bread);
    this.dialogEmgLoyaltyImagePizza = root.findViewById(R.id.dialog_emg_loyalty_image_pizza);
    // Looked up by id like the other children; a missing id leaves the field null rather than
    // failing here.
    this.imageGreaterOrEqualTo6 = root.findViewById(R.id.image_greater_or_equal_to6);
    this.descriptionText = root.findViewById(R.id.description_text);
    this.retryButton = root.findViewById(R.id.retry_button);
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root is inflated detached and without layout params from a parent.
   */
  public static DialogEmergencyPizzaLoyaltyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEmergencyPizzaLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the actual attach is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_emergency_pizza_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEmergencyPizzaLoyaltyBinding bind(View root) {
    return new DialogEmergencyPizzaLoyaltyBinding((ConstraintLayout) root);
  }
}
