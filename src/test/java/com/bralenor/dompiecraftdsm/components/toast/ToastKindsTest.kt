package com.bralenor.dompiecraftdsm.components.toast

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToastKindsTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun eachKindShowsItsTextOnlyWhileVisible() {
        rule.mainClock.autoAdvance = false
        rule.setContent {
            ErrorToast("error text", visible = true, dismissible = true) {}
            InfoToast("info text", visible = true, dismissible = true) {}
            SuccessToast("success text", visible = true, dismissible = false) {}
            WarningToast("warning text", visible = true, dismissible = true) {}
            ErrorToast("hidden text", visible = false, dismissible = true) {}
        }
        listOf("error text", "info text", "success text", "warning text").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        rule.onNodeWithText("hidden text").assertDoesNotExist()
    }
}
