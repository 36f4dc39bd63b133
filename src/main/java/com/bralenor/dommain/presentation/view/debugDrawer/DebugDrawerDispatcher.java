/*
 * Packs three untyped captures and an id into a one-argument Kotlin function; invoke casts the
 * captures to the types the chosen target needs and passes the call argument last. Id 0 places the
 * drawer and content for an AnimatedDrawerState, 1 builds a lifecycle resume effect with a
 * CartNavBarFlagUseCase, and any other id adds property items from a List.
 */
package com.bralenor.dommain.presentation.view.debugDrawer;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.x2;
import androidx.compose.ui.layout.i1;
import androidx.compose.ui.layout.j1;

import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase;
import com.bralenor.dommain.presentation.viewmodel.AnalyticsPayloadListenerViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DebugDrawerDispatcher implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Nothing is checked here; the id must be paired with first, second and third values of
     * matching types, or invoke throws ClassCastException.
     */
    public DebugDrawerDispatcher(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                return AnimatedDrawerKt$AnimatedDrawer$1$1.placeDrawerAndContent((j1) this.first, (j1) this.second, (AnimatedDrawerState) this.third, (i1) p1);
            case 1:
                return DebugDrawerKt.createLifecycleResumeEffect((kotlinx.coroutines.c0) this.first, (b1) this.second, (CartNavBarFlagUseCase) this.third, (androidx.lifecycle.compose.d) p1);
            default:
                return FirebasePropertiesListViewKt.addPropertyItems((List) this.first, (AnalyticsPayloadListenerViewModel) this.second, (x2) this.third, (androidx.compose.foundation.lazy.v) p1);
        }
    }
}
