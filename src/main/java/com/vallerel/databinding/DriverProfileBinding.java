/*
 * Holds the driver profile dialog's views as typed fields. inflate creates driver_profile,
 * attaches it if asked, and hands the root to bind, which finds every child by id and passes them
 * to the private constructor. Callers that already have an inflated root can go straight to bind.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The older tracker's driver profile dialog (fragments.tracker.DriverProfileDialogFragment): the driver's name, why they drive, languages, pet preference, badges, and the hide and close buttons.
 */
public final class DriverProfileBinding {
  public final LinearLayout root;
  public final ImageButton buttonClose;
  public final TextView textviewDriverName;
  public final TextView textviewDriverWhyDriveTitle;
  public final TextView textviewDriverWhyDrive;
  public final TextView textviewDriverLanguagesSpokenTitle;
  public final TextView textviewDriverLanguagesSpoken;
  public final TextView textviewDriverPetPreferenceTitle;
  public final TextView textviewDriverPetPreference;
  public final TextView textviewDriverBadges;
  /**
   * Typed as a LinearLayout, unlike the text fields, so bind casts the images_container_badges
   * view to that class.
   */
  public final LinearLayout imagesContainerBadges;
  public final Button buttonDriverProfileHide;

  /**
   * Eight of the parameters are TextViews in a fixed order, so bind's arguments must follow this
   * order exactly; a swap would compile and put titles into value fields.
   */
  private DriverProfileBinding(LinearLayout root, ImageButton buttonClose, TextView textviewDriverName, TextView textviewDriverWhyDriveTitle, TextView textviewDriverWhyDrive, TextView textviewDriverLanguagesSpokenTitle, TextView textviewDriverLanguagesSpoken, TextView textviewDriverPetPreferenceTitle, TextView textviewDriverPetPreference, TextView textviewDriverBadges, LinearLayout imagesContainerBadges, Button buttonDriverProfileHide) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.textviewDriverName = textviewDriverName;
    this.textviewDriverWhyDriveTitle = textviewDriverWhyDriveTitle;
    this.textviewDriverWhyDrive = textviewDriverWhyDrive;
    this.textviewDriverLanguagesSpokenTitle = textviewDriverLanguagesSpokenTitle;
    this.textviewDriverLanguagesSpoken = textviewDriverLanguagesSpoken;
    this.textviewDriverPetPreferenceTitle = textviewDriverPetPreferenceTitle;
    this.textviewDriverPetPreference = textviewDriverPetPreference;
    this.textviewDriverBadges = textviewDriverBadges;
    this.imagesContainerBadges = imagesContainerBadges;
    this.buttonDriverProfileHide = buttonDriverProfileHide;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Convenience overload with no parent and no attach.
   */
  public static DriverProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it.
   */
  public static DriverProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater uses parent only for layout params; the optional add
    // is done once, below.
    View root = inflater.inflate(R.layout.driver_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is cast to its field's class, so changing a view's type in the layout throws
   * ClassCastException, while a removed id gives a null field.
   */
  public static DriverProfileBinding bind(View root) {
    return new DriverProfileBinding((LinearLayout) root,
        (ImageButton) root.findViewById(R.id.button_close),
        (TextView) root.findViewById(R.id.textview_driver_name),
        (TextView) root.findViewById(R.id.textview_driver_why_drive_title),
        (TextView) root.findViewById(R.id.textview_driver_why_drive),
        (TextView) root.findViewById(R.id.textview_driver_languages_spoken_title),
        (TextView) root.findViewById(R.id.textview_driver_languages_spoken),
        (TextView) root.findViewById(R.id.textview_driver_pet_preference_title),
        (TextView) root.findViewById(R.id.textview_driver_pet_preference),
        (TextView) root.findViewById(R.id.textview_driver_badges),
        (LinearLayout) root.findViewById(R.id.images_container_badges),
        (Button) root.findViewById(R.id.button_driver_profile_hide));
  }
}
