package com.vallerel.databinding;

import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.digitalwallet.components.DigitalWalletSectionView;

/**
 * Holds the views of a layout whose root is a coordinator; every field is assigned once in the
 * constructor and never reassigned.
 */
public final class DigitalWalletBinding {
  public final CoordinatorLayout coordinator;

  public final ProgressBar progressBar;

  public final DigitalWalletSectionView digitalWallet;

  public final RecyclerView recyclerView;

  /**
   * Stores the references it is given as they are, with no null check, so the caller must pass
   * views from the same inflated layout.
   */
  public DigitalWalletBinding(CoordinatorLayout coordinator, ProgressBar progressBar, DigitalWalletSectionView digitalWallet, RecyclerView recyclerView) {
    this.coordinator = coordinator;
    this.progressBar = progressBar;
    this.digitalWallet = digitalWallet;
    this.recyclerView = recyclerView;
  }
}
