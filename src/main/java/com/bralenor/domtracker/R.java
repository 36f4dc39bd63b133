package com.bralenor.domtracker;

public final class R {
  private R() {
  }


  public static final class drawable {
    public static final int dom_check_circle_regular = 2131231119;

    public static final int dom_dcd_car_icon_new = 2131231126;

    public static final int dom_dcd_checked_in = 2131231127;

    public static final int dom_dcd_deliver_to_you_icon_new = 2131231128;

    public static final int dom_dcd_tap_button_icon_new = 2131231129;

    public static final int dom_delivery_insurance_icon_new = 2131231133;

    public static final int dom_dominos_label = 2131231137;

    public static final int dom_ic_hours_new = 2131231179;

    public static final int dom_logo_new = 2131231209;

    public static final int dom_map_recenter = 2131231225;

    public static final int dom_push_notification = 2131231244;

    public static final int dom_rating_star = 2131231245;

    public static final int dom_tracker_delivery_car = 2131231259;

    public static final int dom_tracker_map_car = 2131231260;

    private drawable() {
    }
  }

  public static final class string {
    public static final int dom_tracker_estimated_time_format = 2132018032;

    public static final int dom_tracker_stay_connected_button_link = 2132018033;

    private string() {
    }
  }
}
