/*
 * Holds a COT3State and a changed mask. On each invoke it forwards them with the Composer and the
 * unboxed flags to either the banner or the component recompose function.
 */
package com.bralenor.dompiecraftdsm.components.carryout3;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class COT3ContentLambda implements Function2 {
	public final COT3State state;

	public final int changed;

	public COT3ContentLambda(COT3State state, int changed, int switchIndex) {
		this.switchIndex = switchIndex;
		this.state = state;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		// Index 0 selects recomposeBanner; any other index, not only 1, selects
		// recomposeComponent.
		switch (switchIndex) {
		case 0: {
			return COT3BannerKt.recomposeBanner(state, changed, (Composer) composer, ((Integer) flags).intValue());
		}
		default: {
			return COT3ComponentKt.recomposeComponent(state, changed, (Composer) composer, ((Integer) flags).intValue());
		}
		}
	}

	// Selects which composable this shared lambda class forwards to.
	public final int switchIndex;
}
