package com.vallerel.databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the inner list and the root (the same list in the storecheckin app picker's dialog_app_picker).
 */
public final class RecyclerBinding {
  public final RecyclerView recyclerView;

  public final RecyclerView root;

  public RecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    this.root = rootView;
  }

  public RecyclerView getRoot() {
    return root;
  }
}
