/*
 * Holds one shared composable lambda that emits no content, built once when the object loads and
 * kept in a mutable internal field.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseItUp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.d
import androidx.compose.runtime.t

object `ComposableSingletons$CheeseItUpKt` {
    /**
     * The key passed last is the field name's number, negated.
     */
    internal var lambda1528166285: Function2<Composer, Int, Unit> = d(
        { composer: Composer, changed: Int ->
            // Empty composable content: only skips when nothing changed
            if (!(composer as t).R(changed and 1, (changed and 3) != 2)) {
                composer.U()
            }
        },
        false,
        -1528166285,
    )
}
