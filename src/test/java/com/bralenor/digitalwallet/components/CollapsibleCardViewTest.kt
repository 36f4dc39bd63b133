/*
 * Inflates the wallet's points card layout under a plain AppCompat light theme and checks that a
 * card declaring no header or body layout keeps the content written inside it while its header
 * frame stays empty.
 */
package com.bralenor.digitalwallet.components

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.vallerel.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollapsibleCardViewTest {

    @Test
    fun aCardWithoutSectionLayoutsKeepsItsOwnContent() {
        // The AppCompat theme wrapper gives the inflated views a theme to resolve their attributes
        // against.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        // the wallet's points section declares neither a header nor a body layout
        val card = LayoutInflater.from(context).inflate(R.layout.view_loyalty_products_card, null)
        assertNotNull(card.findViewById<View>(R.id.loyalty_products_recycler_view))
        // Zero children in the header frame means no header layout was inflated into it.
        assertEquals(0, card.findViewById<FrameLayout>(R.id.digital_wallet_card_header).childCount)
    }
}
