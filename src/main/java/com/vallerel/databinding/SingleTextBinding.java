/*
 * Binds an inflated constraint layout holding one message text and fails at bind time if that text
 * is absent.
 */
package com.vallerel.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.vallerel.R;

public final class SingleTextBinding {
  public final ConstraintLayout rootView;

  public final TextView messageText;

  public SingleTextBinding(ConstraintLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  public static SingleTextBinding bind(View view) {
    // Searches only the descendants of view, so the message text cannot be the root itself; null
    // means no such child.
    TextView textView = ViewBindings.findChildViewById(view, R.id.message_text);
    if (textView == null) {
      String resourceName = view.getResources().getResourceName(R.id.message_text);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } 
    // The cast throws ClassCastException unless view is a ConstraintLayout.
    return new SingleTextBinding((ConstraintLayout)view, textView);
  }
}
