/*
 * Adapts a two-argument callback into one of three image composables. The label, image parameters
 * and changed mask are fixed at construction, and the Composer and an Integer flag value arrive on
 * each call. switchIndex is set once in the constructor and picks the target on every invoke.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector;

import androidx.compose.runtime.Composer;

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellKt;
import com.bralenor.dompiecraftdsm.components.productUpsellCell.ProductUpsellCellV2Kt;

import kotlin.jvm.functions.Function2;

public final class ToppingsSelectorContentLambda implements Function2 {
	public final String label;

	public final DOMAsyncImageParams imageParams;

	/**
	 * Passed through untouched as the third argument to whichever target runs; the per-call flags
	 * are a separate value.
	 */
	public final int changed;

	public ToppingsSelectorContentLambda(String label, DOMAsyncImageParams imageParams, int changed, int switchIndex) {
		this.switchIndex = switchIndex;
		this.label = label;
		this.imageParams = imageParams;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		// Index 0 calls invokeBuilderToppingsImage and 1 calls updateProductImage. Any other
		// value, such as 2 or -1, falls to invokeProductImage.
		switch (switchIndex) {
		case 0:
			return BuilderToppingsSelectorKt.invokeBuilderToppingsImage(label, imageParams, changed, (Composer) composer,
					((Integer) flags).intValue());
		case 1:
			return ProductUpsellCellKt.updateProductImage(label, imageParams, changed, (Composer) composer,
					((Integer) flags).intValue());
		default:
			return ProductUpsellCellV2Kt.invokeProductImage(label, imageParams, changed, (Composer) composer,
					((Integer) flags).intValue());
		}
	}

	// Selects which composable this shared lambda class forwards to.
	public final int switchIndex;
}
