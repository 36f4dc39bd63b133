/*
 * Wraps one List as a no-argument Function0 whose result depends on the kind chosen at
 * construction, so one class serves several call sites.
 */
package com.bralenor.domhomepage.presentation.view;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import okhttp3.Handshake;

public final class HomeCardsLambda implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final List list;

    public HomeCardsLambda(List list, int i) {
        this.kind = i;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HomeCardsKt.countCards(this.list);
            case 1:
                // Kinds 1 and 2 run the same body: they read only the first element, so the list
                // must be non-empty and hold a KType, or the get or the cast throws.
                return ((KType) this.list.get(0)).getClassifier();
            case 2:
                return ((KType) this.list.get(0)).getClassifier();
            case 3:
                return ((Handshake.Companion) null).a(this.list);
            default:
                return ((Handshake.Companion) null).b(this.list);
        }
    }
}
