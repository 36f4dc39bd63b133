package com.bralenor.domhomepage.presentation.viewModel.models

/**
 * What the home background shows behind a card: the home video or the still image.
 */
enum class BackgroundMediaType {
    Video,
    Image,
}
