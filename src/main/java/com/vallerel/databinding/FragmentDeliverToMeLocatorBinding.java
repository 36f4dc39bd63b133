/*
 * Inflates or wraps the deliver-to-me locator layout and keeps direct references to its root and
 * nine child views, so fragment code can reach them without doing its own lookups. Callers take
 * one of two paths: inflate, which builds a new hierarchy and passes it to bind, or bind alone on
 * a view that already exists. bind does every lookup once, so each field points at the view found
 * at that moment and is never refreshed.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The deliver-to-me locator (DeliverToMeLocatorFragment): map, map type, info panel, set location
 */
public final class FragmentDeliverToMeLocatorBinding {
  /**
   * bind casts the view it is given to LinearLayout, so a root of any other class throws
   * ClassCastException before any lookup runs.
   */
  public final LinearLayout root;
  public final ImageView backgroundImage;
  public final TextView accessPointText;
  public final TextView noAccessPointText;
  public final FrameLayout mapContainer;
  public final Spinner spinner;
  public final ImageButton infoToggleButton;
  public final LinearLayout deliverToMeLocatorLlInfoContainer;
  public final Button previousPinpointButton;
  public final Button setLocationButton;

  /**
   * Private, so instances come only from bind, which passes each lookup result in the same order
   * as these parameters.
   */
  private FragmentDeliverToMeLocatorBinding(LinearLayout root, ImageView backgroundImage, TextView accessPointText, TextView noAccessPointText, FrameLayout mapContainer, Spinner spinner, ImageButton infoToggleButton, LinearLayout deliverToMeLocatorLlInfoContainer, Button previousPinpointButton, Button setLocationButton) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.accessPointText = accessPointText;
    this.noAccessPointText = noAccessPointText;
    this.mapContainer = mapContainer;
    this.spinner = spinner;
    this.infoToggleButton = infoToggleButton;
    this.deliverToMeLocatorLlInfoContainer = deliverToMeLocatorLlInfoContainer;
    this.previousPinpointButton = previousPinpointButton;
    this.setLocationButton = setLocationButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static FragmentDeliverToMeLocatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static FragmentDeliverToMeLocatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false lets the inflater build layout params for the
    // root from parent, while still returning the layout's own root; with true it would return
    // parent, and bind would then look up ids from the wrong view.
    View root = inflater.inflate(R.layout.fragment_deliver_to_me_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeliverToMeLocatorBinding bind(View root) {
    // findViewById searches root and its descendants and returns null for an id it cannot find;
    // casting null succeeds, so such a field would be null here instead of failing.
    return new FragmentDeliverToMeLocatorBinding((LinearLayout) root,
        (ImageView) root.findViewById(R.id.background_image),
        (TextView) root.findViewById(R.id.access_point_text),
        (TextView) root.findViewById(R.id.no_access_point_text),
        (FrameLayout) root.findViewById(R.id.map_container),
        (Spinner) root.findViewById(R.id.spinner),
        (ImageButton) root.findViewById(R.id.info_toggle_button),
        (LinearLayout) root.findViewById(R.id.deliver_to_me_locator_ll_info_container),
        (Button) root.findViewById(R.id.previous_pinpoint_button),
        (Button) root.findViewById(R.id.set_location_button));
  }
}
