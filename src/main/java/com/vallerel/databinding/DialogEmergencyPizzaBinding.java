/*
 * Binds the tracker's emergency pizza dialog views from dialog_emergency_pizza. inflate creates
 * the tree, bind casts the root, and the private constructor fetches each child by id. The two
 * Group fields each stand for a set of views in the layout rather than a single view.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.vallerel.R;

/**
 * The tracker's emergency pizza offer dialog (tracker.fragment.EmergencyPizzaDialogFragment): before the claim the description and claim button, after it the legal text, the wallet and close buttons.
 */
public final class DialogEmergencyPizzaBinding {
  public final ConstraintLayout root;
  public final ConstraintLayout emergencyPizzaContainer;
  public final ImageButton emergencyPizzaCloseIcon;
  public final TextView emergencyPizzaDescription;
  public final Button emergencyPizzaClaimButton;
  public final TextView emergencyPizzaLegalText;
  public final Button emergencyPizzaWalletButton;
  public final Button emergencyPizzaCloseButton;
  public final Group groupEmergencyPizzaPreClaim;
  public final Group groupEmergencyPizzaPostClaim;

  private DialogEmergencyPizzaBinding(ConstraintLayout root) {
    this.root = root;
    // The container field is the root itself, not a child lookup, so both fields refer to the same
    // ConstraintLayout.
    this.emergencyPizzaContainer = root;
    this.emergencyPizzaCloseIcon = root.findViewById(R.id.emergency_pizza_close_icon);
    this.emergencyPizzaDescription = root.findViewById(R.id.emergency_pizza_description);
    this.emergencyPizzaClaimButton = root.findViewById(R.id.emergency_pizza_claim_button);
    this.emergencyPizzaLegalText = root.findViewById(R.id.emergency_pizza_legal_text);
    this.emergencyPizzaWalletButton = root.findViewById(R.id.emergency_pizza_wallet_button);
    this.emergencyPizzaCloseButton = root.findViewById(R.id.emergency_pizza_close_button);
    // A ConstraintLayout Group applies its visibility to every view it references, so one call on
    // a group switches its whole set of views.
    this.groupEmergencyPizzaPreClaim = root.findViewById(R.id.group_emergency_pizza_pre_claim);
    this.groupEmergencyPizzaPostClaim = root.findViewById(R.id.group_emergency_pizza_post_claim);
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  public static DialogEmergencyPizzaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEmergencyPizzaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.dialog_emergency_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEmergencyPizzaBinding bind(View root) {
    return new DialogEmergencyPizzaBinding((ConstraintLayout) root);
  }
}
