/*
 * Wraps a density, a content callback and a size state in a one-argument callback. Its argument is
 * cast to l and handed, with the three stored values, to one of two size-change handlers in
 * DollarImageKt.
 */
package com.bralenor.dompiecraftdsm.components.carryout3;

import androidx.compose.runtime.b1;
import androidx.compose.ui.unit.c;
import androidx.compose.ui.unit.l;

import kotlin.jvm.functions.Function1;

public final class DollarImageLambda implements Function1 {
	public final c density;

	public final Function1 content;

	public final b1 sizeState;

	public DollarImageLambda(c density, Function1 content, b1 sizeState, int switchIndex) {
		this.switchIndex = switchIndex;
		this.density = density;
		this.content = content;
		this.sizeState = sizeState;
	}

	@Override
	public final Object invoke(Object value) {
		// An argument that is not an l throws ClassCastException before either handler runs. Index
		// 0 picks onDollarImageSizeChanged; anything else picks onDollarAsyncImageSizeChanged.
		switch (switchIndex) {
		case 0: {
			return DollarImageKt.onDollarImageSizeChanged(density, content, sizeState, (l) value);
		}
		default: {
			return DollarImageKt.onDollarAsyncImageSizeChanged(density, content, sizeState, (l) value);
		}
		}
	}

	// Selects which callback this shared lambda class forwards to.
	public final int switchIndex;
}
