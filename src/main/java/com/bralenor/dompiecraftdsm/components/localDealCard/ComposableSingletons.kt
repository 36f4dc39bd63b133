/*
 * Holds one shared composable lambda that renders a deal price followed by a tiny vertical gap.
 */
package com.bralenor.dompiecraftdsm.components.localDealCard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.dompiecraftdsm.atoms.LocalDealPrice
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal object ComposableSingletons {
	/**
	 * Shows the given price through LocalDealPrice, then adds a Spacer of DomSize.tiny height
	 * below it.
	 */
	val priceContent: @Composable (String) -> Unit = { price: String ->
		LocalDealPrice(price)
		Spacer(
			modifier = Modifier.height(
				height = DomSize.tiny
			)
		)
	}
}
