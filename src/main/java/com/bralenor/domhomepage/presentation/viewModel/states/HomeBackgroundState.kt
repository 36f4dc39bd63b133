package com.bralenor.domhomepage.presentation.viewModel.states

/**
 * The home background: the video at a raw resource, or the still image.
 */
sealed class HomeBackgroundState {
    data class Video(val path: Int) : HomeBackgroundState()
    data object Image : HomeBackgroundState()
}

fun HomeBackgroundState.asVideo(): HomeBackgroundState.Video? = this as? HomeBackgroundState.Video

val HomeBackgroundState.isVideo: Boolean
    get() = this is HomeBackgroundState.Video

val HomeBackgroundState.isImage: Boolean
    get() = this is HomeBackgroundState.Image
