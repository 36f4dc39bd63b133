/*
 * Holds the click callback that GhostButton passes to TextButton. By default it does nothing.
 */
package com.bralenor.dompiecraftdsm.atoms.ghostButton

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class GhostButtonActionState(val onClick: () -> Unit = {})
