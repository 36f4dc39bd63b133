package com.bralenor.loyalty.presentation.viewModel

private const val MY_PERKS_GAME_OPEN_TAG_NAME = "Open_Game"
/**
 * Delay in milliseconds, 500 ms.
 */
private const val REFRESH_TOKEN_DELAY = 500L
