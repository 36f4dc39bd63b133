/*
 * Holds one lambda, created once through d with the key -66762266 and the flag false, as an
 * internal field of a singleton object. Every reader of the field gets that same instance.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.addMoreToppingsBottomSheet

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.lazy.b
import androidx.compose.runtime.internal.d
import androidx.compose.runtime.o
import androidx.compose.runtime.t
import androidx.compose.ui.p

import com.bralenor.dompiecraftdsm.tokens.DomSize

object `ComposableSingletons$AddMoreToppingsBottomSheetKt` {
    /**
     * Takes an item, a composer and an Int change mask. It casts the composer to t before use.
     */
    internal val `lambda$-66762266`: Function3<b, o, Int, Unit> = d(
        { item: b, composer: o, changed: Int ->
            val composerImpl = composer as t
            // Only emits content when the composer cannot skip this group
            if (composerImpl.R(changed and 1, (changed and 0x11) != 16)) {
                // The content is one call to c.e, whose second argument is built by c.u with
                // DomSize.XXLarge.
                c.e(
                    composerImpl,
                    c.u(p.a, 0f, DomSize.XXLarge, 1)
                )
            } else {
                composerImpl.U()
            }
            Unit
        },
        false,
        -66762266
    )
}
