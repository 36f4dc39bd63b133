/*
 * Binds the tracker opt-in layout, keeping its ConstraintLayout root, eight input and text views,
 * and two ConstraintLayout Group objects. inflate builds the hierarchy, optionally adds it to a
 * parent, and calls bind, which looks up each view once. The Groups let callers switch several
 * referenced views at once, which is how the form and the opted-in state are swapped.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import com.vallerel.R;

/**
 * The tracker's GPS opt-in form (tracker.fragment.GpsOptInFragment): text or push updates before the driver arrives, the minutes chosen, the phone for text messages, terms; the opted-in group replaces the form.
 */
public final class FragmentTrackerOptInPushSmsBinding {
  public final ConstraintLayout root;
  public final TextView titleText;
  public final TextView messageText;
  public final TextView minutesText;
  public final ImageButton minutesButton;
  /**
   * A plain android.widget.EditText, so its text is read through the standard widget API.
   */
  public final EditText fragmentOptEtPhone;
  public final TextView agreementText;
  public final TextView termsText;
  public final Button optInButton;
  /**
   * Setting a ConstraintLayout Group's visibility applies it to every view the Group references,
   * so the opt-in form's views are shown or hidden together through this field.
   */
  public final Group optInGroup;
  public final TextView optedInText;
  /**
   * Works like optInGroup, for the views shown once the user has opted in; the two are separate
   * Groups and are switched independently.
   */
  public final Group optedInGroup;

  /**
   * Seven of these parameters are TextViews and two are Groups; bind must pass them in this exact
   * order, because a same-type swap would still compile.
   */
  private FragmentTrackerOptInPushSmsBinding(ConstraintLayout root, TextView titleText, TextView messageText, TextView minutesText, ImageButton minutesButton, EditText fragmentOptEtPhone, TextView agreementText, TextView termsText, Button optInButton, Group optInGroup, TextView optedInText, Group optedInGroup) {
    this.root = root;
    this.titleText = titleText;
    this.messageText = messageText;
    this.minutesText = minutesText;
    this.minutesButton = minutesButton;
    this.fragmentOptEtPhone = fragmentOptEtPhone;
    this.agreementText = agreementText;
    this.termsText = termsText;
    this.optInButton = optInButton;
    this.optInGroup = optInGroup;
    this.optedInText = optedInText;
    this.optedInGroup = optedInGroup;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentTrackerOptInPushSmsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  public static FragmentTrackerOptInPushSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tracker_opt_in_push_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from root down through its descendants; a missing id leaves its field null rather
   * than failing.
   */
  public static FragmentTrackerOptInPushSmsBinding bind(View root) {
    return new FragmentTrackerOptInPushSmsBinding((ConstraintLayout) root,
        (TextView) root.findViewById(R.id.title_text),
        (TextView) root.findViewById(R.id.message_text),
        (TextView) root.findViewById(R.id.minutes_text),
        (ImageButton) root.findViewById(R.id.minutes_button),
        (EditText) root.findViewById(R.id.fragment_opt_et_phone),
        (TextView) root.findViewById(R.id.agreement_text),
        (TextView) root.findViewById(R.id.terms_text),
        (Button) root.findViewById(R.id.opt_in_button),
        (Group) root.findViewById(R.id.opt_in_group),
        (TextView) root.findViewById(R.id.opted_in_text),
        (Group) root.findViewById(R.id.opted_in_group));
  }
}
