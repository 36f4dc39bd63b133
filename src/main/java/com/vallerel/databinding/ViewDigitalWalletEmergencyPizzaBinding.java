/*
 * Binds the emergency pizza card layout. bind casts the root to a ConstraintLayout, and the
 * constructor resolves each view by id into a final field: the status icon, the texts, the pizza
 * image with its animation image, and the terms texts with their show-less control. Both inflate
 * overloads create the layout and funnel into bind, so all three entry points return the same
 * fully populated object.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.vallerel.R;

/**
 * The wallet's emergency pizza card (digitalwallet DigitalWalletEmergencyPizzaCardViewHolder): title, description, availability, restrictions, state icon, the pizza image a tap claims (with its claim animation), the collapsible terms.
 */
public final class ViewDigitalWalletEmergencyPizzaBinding {
  public final ConstraintLayout root;
  public final ImageView statusIcon;
  public final TextView title;
  public final TextView description;
  public final TextView availability;
  public final TextView restrictions;
  public final ImageView emergencyPizzaImage;
  public final ImageView imgEmergencyPizzaPizzaAnim;
  public final TextView tvEmergencyPizzaTermsText;
  public final TextView tvEmergencyPizzaTermsExpandedText;
  public final TextView tvEmergencyPizzaShowLess;

  private ViewDigitalWalletEmergencyPizzaBinding(ConstraintLayout root) {
    this.root = root;
    // Generic ids such as title and description find their first match inside this card's subtree
    // only. A missing id leaves the field null, and a view of the wrong class throws
    // ClassCastException on assignment.
    this.statusIcon = root.findViewById(R.id.status_icon);
    this.title = root.findViewById(R.id.title);
    this.description = root.findViewById(R.id.description);
    this.availability = root.findViewById(R.id.availability);
    this.restrictions = root.findViewById(R.id.restrictions);
    this.emergencyPizzaImage = root.findViewById(R.id.emergency_pizza_image);
    this.imgEmergencyPizzaPizzaAnim = root.findViewById(R.id.img_emergency_pizza_pizza_anim);
    this.tvEmergencyPizzaTermsText = root.findViewById(R.id.tv_emergency_pizza_terms_text);
    this.tvEmergencyPizzaTermsExpandedText = root.findViewById(R.id.tv_emergency_pizza_terms_expanded_text);
    this.tvEmergencyPizzaShowLess = root.findViewById(R.id.tv_emergency_pizza_show_less);
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ViewDigitalWalletEmergencyPizzaBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no container LayoutParams. Because attach is false,
    // addView is skipped.
    return inflate(inflater, null, false);
  }

  public static ViewDigitalWalletEmergencyPizzaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so the parent only supplies LayoutParams. When
    // attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_digital_wallet_emergency_pizza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDigitalWalletEmergencyPizzaBinding bind(View root) {
    // The root must be a ConstraintLayout, or the cast fails before any child is looked up.
    return new ViewDigitalWalletEmergencyPizzaBinding((ConstraintLayout) root);
  }
}
