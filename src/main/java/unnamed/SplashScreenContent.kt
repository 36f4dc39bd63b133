package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.vallerel.R

/**
 * The splash while the launch settles (a Branch link may take a few seconds): the app's name on the splash
 * background.
 */
@Composable
fun SplashScreenContent() {
    val description = stringResource(R.string.cd_splash_screen)
    Box(
        Modifier.fillMaxSize().background(Color.White).semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.app_name))
    }
}
