/*
 * Applies list semantics to a receiver of type c0 using one captured list. Index 0 targets the
 * payment component, index 1 the radio button cell group, and any other index the search view. The
 * list is passed first and the cast receiver second.
 */
package com.bralenor.domcheckout.presentation.components.payment;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.radioButtonCell.group.RadioButtonCellGroupKt;
import com.bralenor.dompiecraftdsm.components.searchView.SearchViewKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Shared lambda class; {@code index} selects which function {@code invoke} calls. */
public final class SemanticsListLambda implements Function1 {
  public final int index;

  public final List list;

  public SemanticsListLambda(List list, int index) {
    this.index = index;
    this.list = list;
  }

  @Override
  public final Object invoke(Object receiver) {
    switch (this.index) {
      case 0:
        return PaymentComponentKt.applyListCollectionSemantics(this.list, (c0) receiver);
      case 1:
        return RadioButtonCellGroupKt.applyListSemantics(this.list, (c0) receiver);
      default:
        return SearchViewKt.applySearchListSemantics(this.list, (c0) receiver);
    }
  }
}
