package com.bralenor.dommain.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.dommain.presentation.theme.AngledCornerTabBarTheme
import org.koin.compose.currentKoinScope

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
fun BottomNavPreview() {
    AngledCornerTabBarTheme {
        DominosProvider {
        }
    }
}

@Composable
fun OpenFullScreen(state: FullScreenState) {
    val koinScope = currentKoinScope()
    // The delegate is looked up once per Koin scope, so recomposition reuses it instead of
    // resolving it again.
    val fullScreenDelegate = remember(koinScope) { koinScope.get<FullScreenDelegate>() }
    // This runs on every recomposition, so open is called again each time the caller recomposes.
    fullScreenDelegate.open(state)
}
