/*
 * Holds two buttons and a list taken from a nested scroll view; the scroll view argument is not
 * kept, and the constructor takes the buttons before the list.
 */
package com.vallerel.databinding;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class NestedButtonsRecyclerBinding {
  public final RecyclerView recyclerView;

  public final Button primaryButton;

  public final Button secondaryButton;

  public NestedButtonsRecyclerBinding(NestedScrollView scrollView, Button primaryButton, Button secondaryButton, RecyclerView recyclerView) {
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.recyclerView = recyclerView;
  }
}
