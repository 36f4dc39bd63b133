/*
 * Holds typed references to every view of the checkout vehicle form, each looked up once when the
 * binding is made so fragment code need not search the tree again. The only way to build one is
 * inflate, which inflates the layout, adds it to the parent if asked, and passes the root to the
 * private constructor for the lookups.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenor.storecheckin.duc.views.CustomerVehicleAutoCompleteView;
import com.bralenor.views.custom.PhoneNumberEditText;
import com.vallerel.R;

/**
 * The carside vehicle form of the older checkout (fragment_customer_checkout_vehicle_input, bound by
 * storecheckin.duc.fragments.CustomerCheckoutVehicleInputFragment): the switch-to-carside question,
 * the vehicle's color, make and model, where the order goes, auto check-in, and the SMS opt-in phone
 * with its acknowledgement and requirements.
 */
public final class CustomerCheckoutVehicleInputBinding {
  public final LinearLayout root;
  public final LinearLayout switchOptions;
  public final Button yesSwitchButton;
  public final Button noSwitchButton;
  public final LinearLayout ducRequirementContainer;
  public final CustomerVehicleAutoCompleteView colorField;
  public final CustomerVehicleAutoCompleteView makeField;
  public final EditText modelField;
  public final CustomerVehicleAutoCompleteView preferredLocationField;
  public final View vehicleInfoButton;
  public final CheckBox autoCheckInCheckBox;
  public final TextView saveVehicleInfoLabel;
  public final TextView smsOptInLabel;
  public final LinearLayout phoneNumberLayout;
  public final PhoneNumberEditText phoneNumberInput;
  public final CheckBox smsAcknowledgementCheckBox;
  public final TextView requirementsToggleText;
  public final TextView requirementsDetails;

  /**
   * Each findViewById result is assigned to a typed field through generic inference, so a view
   * whose class doesn't match its field throws ClassCastException here, while an id absent from
   * the layout leaves that field null.
   */
  private CustomerCheckoutVehicleInputBinding(LinearLayout root) {
    this.root = root;
    this.switchOptions = root.findViewById(R.id.switch_options);
    this.yesSwitchButton = root.findViewById(R.id.yes_switch_button);
    this.noSwitchButton = root.findViewById(R.id.no_switch_button);
    this.ducRequirementContainer = root.findViewById(R.id.duc_requirement_container);
    this.colorField = root.findViewById(R.id.color_field);
    this.makeField = root.findViewById(R.id.make_field);
    this.modelField = root.findViewById(R.id.model_field);
    this.preferredLocationField = root.findViewById(R.id.preferred_location_field);
    this.vehicleInfoButton = root.findViewById(R.id.vehicle_info_button);
    this.autoCheckInCheckBox = root.findViewById(R.id.auto_check_in_check_box);
    this.saveVehicleInfoLabel = root.findViewById(R.id.save_vehicle_info_label);
    this.smsOptInLabel = root.findViewById(R.id.sms_opt_in_label);
    this.phoneNumberLayout = root.findViewById(R.id.phone_number_layout);
    this.phoneNumberInput = root.findViewById(R.id.phone_number_input);
    this.smsAcknowledgementCheckBox = root.findViewById(R.id.sms_acknowledgement_check_box);
    this.requirementsToggleText = root.findViewById(R.id.requirements_toggle_text);
    this.requirementsDetails = root.findViewById(R.id.requirements_details);
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * This class offers no bind(View) and no overload without a parent, so every instance comes
   * through this method.
   */
  public static CustomerCheckoutVehicleInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent but not attached, so it takes the parent's layout params;
    // attaching is done by hand below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_customer_checkout_vehicle_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout.
    return new CustomerCheckoutVehicleInputBinding((LinearLayout) root);
  }
}
