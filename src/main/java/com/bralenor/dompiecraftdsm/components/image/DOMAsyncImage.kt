/*
 * Shows a remote image through Coil, or a local drawable when the path is blank or the composable
 * runs in inspection mode. For remote images, the injected MarketSpecConfig builds a URL from the
 * path and an optional resize-and-crop string. The image is then loaded with the given error,
 * fallback and scale settings, and each successful load reports its intrinsic size to
 * ImageSizeMonitor. A failed load is restarted once, tracked by remembered state.
 */
package com.bralenor.dompiecraftdsm.components.image

import android.annotation.SuppressLint
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.fallback
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.utils.ImageSizeMonitor
import org.koin.compose.koinInject

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun DOMAsyncImage(
    modifier: Modifier = Modifier,
    data: DOMAsyncImageData,
) {
    // previews and missing paths show the local fallback image
    if (data.imagePath.isNullOrBlank() || LocalInspectionMode.current) {
        Image(
            painter = painterResource(data.fallbackImage),
            contentDescription = data.contentDescription,
            modifier = modifier,
            contentScale = data.contentScale,
        )
    } else {
        val imageParams = data.imageParams
        val resizeAndCrop = imageParams?.getResizeAndCrop()
        val marketSpecConfig = koinInject<MarketSpecConfig>()
        val imageUrl: String = marketSpecConfig.createImageUrlFromPath(data.imagePath.orEmpty(), resizeAndCrop.orEmpty())

        val context = LocalContext.current

        // remember state to not retry loading erroneous images endlessly
        var retryAttempts by remember { mutableStateOf(false) }

        val imageRequest = ImageRequest.Builder(context)
            .apply {
                data(imageUrl)
                error(data.errorImage)
                fallback(data.fallbackImage)
                scale(data.scale)
            }
            .build()

        // onState fires on every painter state change, but only a Success state carries a loaded
        // painter whose intrinsic size is checked.
        val painter = rememberAsyncImagePainter(
            model = imageRequest,
            onState = { state ->
                // check size
                if (state is AsyncImagePainter.State.Success) {
                    ImageSizeMonitor.checkImageSize(
                        imageUrl,
                        state.painter.intrinsicSize,
                    )
                }
            },
        )

        Image(
            painter = painter,
            contentDescription = data.contentDescription,
            modifier = modifier.animateContentSize(),
            contentScale = data.contentScale,
        )

        // Reading the painter's state flow here recomposes on each state change and re-keys the
        // LaunchedEffect below.
        val painterState = painter.state.collectAsState().value
        LaunchedEffect(painterState) {
            // First Error: restart and set the flag to true. Second Error: the flag is true, so
            // the error image stays. The flag is never reset, so this composition restarts at most
            // once.
            if (painterState is AsyncImagePainter.State.Error && retryAttempts.isFalse()) {
                painter.restart()
                retryAttempts = !retryAttempts
            }
        }
    }
}

@Composable
private fun DOMAsyncImagePreview() {
    // The empty path makes DOMAsyncImage take the local fallback branch.
    DOMAsyncImage(
        data = DOMAsyncImageData(
            imagePath = "",
            fallbackImage = R.drawable.dom_ic_failed_to_load,
        ),
    )
}
