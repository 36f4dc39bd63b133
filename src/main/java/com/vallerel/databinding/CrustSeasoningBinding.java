/*
 * Wraps an inflated crust_seasoning layout so callers reach its header and seasonings container as
 * typed fields. The inflate overloads build the view tree and hand its root to bind, which does
 * the two lookups once.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bralenor.product.builder.view.SectionHeader;
import com.vallerel.R;

/**
 * The builder's crust seasoning section (product.builder.view.CrustSeasoningView): its numbered header and the seasonings.
 */
public final class CrustSeasoningBinding {
  public final LinearLayout root;
  public final SectionHeader sectionHeader;
  public final LinearLayout seasoningsContainer;

  private CrustSeasoningBinding(LinearLayout root, SectionHeader sectionHeader, LinearLayout seasoningsContainer) {
    this.root = root;
    this.sectionHeader = sectionHeader;
    this.seasoningsContainer = seasoningsContainer;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from a parent.
   */
  public static CrustSeasoningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CrustSeasoningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the root's layout params without adding it;
    // the add happens below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.crust_seasoning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CrustSeasoningBinding bind(View root) {
    return new CrustSeasoningBinding((LinearLayout) root,
        (SectionHeader) root.findViewById(R.id.section_header),
        (LinearLayout) root.findViewById(R.id.seasonings_container));
  }
}
