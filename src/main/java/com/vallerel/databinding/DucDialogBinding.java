/*
 * Binds the drive-up carryout dialog's four views from duc_dialog. inflate creates the tree and
 * passes it to bind, which finds each child by id and feeds them to the public constructor.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.vallerel.R;

/**
 * The drive-up carryout yes/no dialog (storecheckin.duc.dialogs.DucDialogFragment): title, message, yes and no buttons.
 */
public final class DucDialogBinding {
  public final RelativeLayout root;
  public final TextView messageText;
  public final TextView titleText;
  public final Button noButton;
  public final Button yesButton;

  /**
   * Public, so a caller can also build a binding from views it already holds; the two TextViews
   * and the two Buttons are same-typed pairs the compiler won't catch if swapped.
   */
  public DucDialogBinding(RelativeLayout root, TextView messageText, TextView titleText, Button noButton, Button yesButton) {
    this.root = root;
    this.messageText = messageText;
    this.titleText = titleText;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static DucDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params, and it must be non-null when attachToParent is true.
   */
  public static DucDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.duc_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DucDialogBinding bind(View root) {
    return new DucDialogBinding((RelativeLayout) root,
        (TextView) root.findViewById(R.id.message_text),
        (TextView) root.findViewById(R.id.title_text),
        (Button) root.findViewById(R.id.no_button),
        (Button) root.findViewById(R.id.yes_button));
  }
}
