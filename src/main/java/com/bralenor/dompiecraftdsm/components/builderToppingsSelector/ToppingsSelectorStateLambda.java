/*
 * Binds toppings selector data, state, action and a changed mask to a two-argument callback. On
 * each call it forwards them, with the Composer and the unboxed Integer flags, to either the
 * selector or its content composable.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ToppingsSelectorStateLambda implements Function2 {
	public final BuilderToppingsSelectorData data;

	public final BuilderToppingsSelectorState state;

	public final BuilderToppingsSelectorAction action;

	public final int changed;

	public ToppingsSelectorStateLambda(BuilderToppingsSelectorData data, BuilderToppingsSelectorState state,
			BuilderToppingsSelectorAction action, int changed, int switchIndex) {
		this.switchIndex = switchIndex;
		this.data = data;
		this.state = state;
		this.action = action;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		// Only index 0 reaches invokeBuilderToppingsSelector. Every other value, for example 1 or
		// 5, runs invokeBuilderToppingsSelectorContent with the same arguments.
		switch (switchIndex) {
		case 0: {
			return BuilderToppingsSelectorKt.invokeBuilderToppingsSelector(data, state, action, changed,
					(Composer) composer, ((Integer) flags).intValue());
		}
		default: {
			return BuilderToppingsSelectorKt.invokeBuilderToppingsSelectorContent(data, state, action, changed,
					(Composer) composer, ((Integer) flags).intValue());
		}
		}
	}

	// Selects which composable this shared lambda class forwards to.
	public final int switchIndex;
}
