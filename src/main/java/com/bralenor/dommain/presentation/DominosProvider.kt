package com.bralenor.dommain.presentation

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Wraps preview content of the main screen (BottomNavPreview); the previews need nothing around it.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
fun DominosProvider(content: @Composable () -> Unit) {
    content()
}
