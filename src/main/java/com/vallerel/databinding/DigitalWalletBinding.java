/*
 * Inflates a coordinator-layout screen and exposes its progress bar, wallet section view and list,
 * with getRoot returning the coordinator passed first to the constructor.
 */
package com.vallerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.digitalwallet.components.DigitalWalletSectionView;
import com.vallerel.R;

public final class DigitalWalletBinding {
  public final CoordinatorLayout coordinator;

  public final ProgressBar progressBar;

  public final DigitalWalletSectionView digitalWallet;

  public final RecyclerView recyclerView;

  public DigitalWalletBinding(CoordinatorLayout coordinator, ProgressBar progressBar, DigitalWalletSectionView digitalWallet, RecyclerView recyclerView) {
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.digitalWallet = digitalWallet;
    this.recyclerView = recyclerView;
  }

  public CoordinatorLayout getRoot() {
    return coordinator;
  }

  /** Inflates layout activity_digital_wallet (the wallet screen) and binds its views. */
  public static DigitalWalletBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent, so the result is detached and its root layout_ attributes give no
    // layout params until it is added somewhere.
    View root = inflater.inflate(R.layout.activity_digital_wallet, null, false);
    // The cast throws ClassCastException unless the root is a CoordinatorLayout; missing ids give
    // null fields.
    return new DigitalWalletBinding((CoordinatorLayout) root, root.findViewById(R.id.progress_bar),
        root.findViewById(R.id.digital_wallet), root.findViewById(R.id.recycler_view));
  }
}
