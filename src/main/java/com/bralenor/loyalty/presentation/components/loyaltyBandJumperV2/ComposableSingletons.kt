/*
 * Keeps one shared lambda for the band jumper order card. Given a scope, a composer and change
 * flags, it loads the completed icon drawable and picks white as the tint. It hands both to a
 * single call, together with a modifier that carries the tag string
 * "bandJumperV2StatusCompleteIconTag". Because the lambda lives in an object, it is built once and
 * every use shares that instance.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumperV2

import androidx.compose.animation.i0
import androidx.compose.foundation.layout.z1
import androidx.compose.material3.b6
import androidx.compose.runtime.internal.b
import androidx.compose.runtime.n
import androidx.compose.ui.p
import androidx.compose.ui.platform.l0
import com.bralenor.DOMLoyalty.R
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * The last argument passed to b, -1559594437, equals the number in this field's name.
 */
object `ComposableSingletons$BandJumperV2OrderCardsKt` {
    // Completed-status icon shown inside the band jumper order card's AnimatedVisibility
    internal val `lambda$_1559594437`: Function3<i0, n, Int, Unit> = b(
        { scope: i0, composer: n, changed: Int ->
            val painter = n0.r(R.drawable.dom_loyalty_band_jumper_completed_icon, composer, 0)
            val tint = DomColor.white
            b6.a(
                painter,
                null,
                l0.z(z1.e(p.a, 1.0f), "bandJumperV2StatusCompleteIconTag"),
                tint,
                composer,
                432,
                0
            )
        },
        false,
        -1559594437
    )
}

private typealias n0 = com.launchdarkly.sdk.android.n0
