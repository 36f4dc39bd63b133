/*
 * Bundles the callbacks a RePizza view raises to its host; each defaults to a no-op, so callers
 * pass only the handlers they need.
 */
package com.bralenor.domproduct.presentation.sections.repizza

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.toast.ToastData

@ExcludeFromJacocoGeneratedReport
data class RePizzaViewActions(
    val openProductBuilder: () -> Unit = {},
    val onRecentPizzasClick: () -> Unit = {},
    val onPizzaAdded: (ToastData) -> Unit = {},
    val blockInteraction: (Boolean) -> Unit = {},
    val finishRePizzaView: (Boolean, String) -> Unit = { _, _ -> },
)
