/*
 * Binds the Drops card layout once. bind casts the inflated root to a LinearLayout, and the
 * private constructor looks up each child by id. The included header is wrapped in its own Header
 * object, whose lookups run only inside the header's subtree. Callers either inflate or bind a
 * view they already hold, then read the final fields; nothing is looked up again afterwards.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallerel.R;

/**
 * The wallet's Drops card (digitalwallet DigitalWalletDominosDropsViewHolder, layout
 * view_digital_wallet_dominos_drops): the offer card header (title, state band), the offer image, the
 * message, the redeem button, the closed gift box shown until it is opened, and the expandable footer.
 */
public final class ViewDigitalWalletDominosDropsBinding {
  /** The offer card's header band, its views in the same layout. */
  public static final class Header {
    public final ConstraintLayout root;
    /**
     * This is a ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references at once.
     */
    public final Group dwOfferCardHeaderGroup;
    public final View dwOfferCardHeaderBackground;
    public final TextView dwOfferCardHeaderTvTitle;
    public final TextView dwOfferCardHeaderTvState;
    public final ImageView dwOfferCardHeaderIvStateIcon;

    /**
     * root is the view found under digital_wallet_dominos_drops_header and must be a
     * ConstraintLayout. If that id is missing, root is null: the cast passes, but the first
     * findViewById throws NullPointerException.
     */
    Header(View root) {
      this.root = (ConstraintLayout) root;
      // The lookups run on the header's root, so these ids resolve to views inside the header even
      // if the same ids appear elsewhere in the card.
      this.dwOfferCardHeaderGroup = root.findViewById(R.id.dw_offer_card_header_group);
      this.dwOfferCardHeaderBackground = root.findViewById(R.id.dw_offer_card_header_background);
      this.dwOfferCardHeaderTvTitle = root.findViewById(R.id.dw_offer_card_header_tv_title);
      this.dwOfferCardHeaderTvState = root.findViewById(R.id.dw_offer_card_header_tv_state);
      this.dwOfferCardHeaderIvStateIcon = root.findViewById(R.id.dw_offer_card_header_iv_state_icon);
    }
  }

  public final LinearLayout root;
  public final Header digitalWalletDominosDropsHeader;
  public final ImageView digitalWalletDominosDropsImage;
  public final TextView digitalWalletDominosDropsMessage;
  public final Button digitalWalletDominosDropsRedeemButton;
  public final ImageView digitalWalletDominosDropsBoxAnimationImage;
  public final LinearLayout digitalWalletDominosDropsFooter;
  public final TextView digitalWalletDominosDropsFooterTitle;
  public final TextView digitalWalletDominosDropsFooterContent;

  /**
   * Each lookup uses the generic findViewById, which infers the type from the field. A view of
   * another class under one of these ids throws ClassCastException here, and a missing id leaves
   * its field null.
   */
  private ViewDigitalWalletDominosDropsBinding(LinearLayout root) {
    this.root = root;
    this.digitalWalletDominosDropsHeader = new Header(root.findViewById(R.id.digital_wallet_dominos_drops_header));
    this.digitalWalletDominosDropsImage = root.findViewById(R.id.digital_wallet_dominos_drops_image);
    this.digitalWalletDominosDropsMessage = root.findViewById(R.id.digital_wallet_dominos_drops_message);
    this.digitalWalletDominosDropsRedeemButton = root.findViewById(R.id.digital_wallet_dominos_drops_redeem_button);
    this.digitalWalletDominosDropsBoxAnimationImage = root.findViewById(R.id.digital_wallet_dominos_drops_box_animation_image);
    this.digitalWalletDominosDropsFooter = root.findViewById(R.id.digital_wallet_dominos_drops_footer);
    this.digitalWalletDominosDropsFooterTitle = root.findViewById(R.id.digital_wallet_dominos_drops_footer_title);
    this.digitalWalletDominosDropsFooterContent = root.findViewById(R.id.digital_wallet_dominos_drops_footer_content);
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static ViewDigitalWalletDominosDropsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies LayoutParams. The view is then added
    // explicitly, and parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_digital_wallet_dominos_drops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDigitalWalletDominosDropsBinding bind(View root) {
    // bind only casts and delegates. A root that is not a LinearLayout throws ClassCastException
    // before any lookup runs.
    return new ViewDigitalWalletDominosDropsBinding((LinearLayout) root);
  }
}
