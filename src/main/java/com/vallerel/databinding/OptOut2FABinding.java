/*
 * Inflates the verification-code step's layout and keeps its LinearLayout root and five child
 * views. The TextView and EditText types are the custom classes imported from the shared views
 * library, not the android.widget ones, so the views under those ids must be of those classes. The
 * single inflate factory does the lookups itself and passes them straight to the constructor.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bralenor.views.custom.EditText;
import com.bralenor.views.custom.TextView;
import com.vallerel.R;

/**
 * Binding of the privacy opt-out's verification-code step (layout fragment_opt_out_2fa): the e-mail the code went to,
 * the code field with its hint and helper texts, and the submit button.
 */
public final class OptOut2FABinding {
  /**
   * Private, unlike the other fields, so the root is reachable only through getRoot.
   */
  private final LinearLayout root;
  public final TextView hintText;
  public final TextView emailText;
  public final EditText codeEditText;
  public final TextView helperText;
  public final Button submitButton;

  public OptOut2FABinding(LinearLayout root, TextView hintText, TextView emailText, EditText codeEditText, TextView helperText,
      Button submitButton) {
    this.root = root;
    this.hintText = hintText;
    this.emailText = emailText;
    this.codeEditText = codeEditText;
    this.helperText = helperText;
    this.submitButton = submitButton;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it.
   */
  public static OptOut2FABinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_opt_out_2fa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The arguments go in the order hint, email, code, helper, submit, matching the constructor; a
    // missing id leaves its field null.
    return new OptOut2FABinding((LinearLayout) root, root.findViewById(R.id.hint_text), root.findViewById(R.id.email_text),
        root.findViewById(R.id.code_edit_text), root.findViewById(R.id.helper_text), root.findViewById(R.id.submit_button));
  }
}
