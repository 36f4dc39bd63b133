package com.vallerel.databinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps only the inner list; the root argument is not stored.
 */
public final class RecyclerBinding {
  public final RecyclerView recyclerView;

  public RecyclerBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }
}
