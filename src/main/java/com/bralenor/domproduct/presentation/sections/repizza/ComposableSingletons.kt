/*
 * Keeps one shared composable lambda for a lazy list item that draws a DividerWithText labelled
 * with the lowercased CMS text for the OR key.
 */
package com.bralenor.domproduct.presentation.sections.repizza

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.z

import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.dividerWithText.DividerWithText
import com.bralenor.domproduct.DOMCMSEnumKeys

internal object ComposableSingletons {
    object RePizzaViewKt {
        /**
         * Because it is stored as a val, callers share one lambda instance, while the CMS lookup
         * and lowercase() run again each time it composes.
         */
        internal val `lambda$-256935680`: @Composable LazyItemScope.() -> Unit = {
            DividerWithText(cmsString(DOMCMSEnumKeys.OR).lowercase(), Modifier.semantics { z.d(this) })
        }
    }
}
