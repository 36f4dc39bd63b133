/*
 * Pairs one summary product item with one of two one-argument functions. Selector 0 calls
 * summaryItemSemantics and any other value calls summaryItemDetailSemantics, each given the item
 * followed by the argument cast to c0.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo;

import androidx.compose.ui.semantics.c0;

import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem;

import kotlin.jvm.functions.Function1;

public final class SummaryItemDispatcher implements Function1 {
    public final int kind;
    public final TrackerSummaryProductItem item;

    public SummaryItemDispatcher(int kind, TrackerSummaryProductItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: return SummaryItemV2Kt.summaryItemSemantics(item, (c0) p1);
            default: return SummaryItemV2Kt.summaryItemDetailSemantics(item, (c0) p1);
        }
    }
}
