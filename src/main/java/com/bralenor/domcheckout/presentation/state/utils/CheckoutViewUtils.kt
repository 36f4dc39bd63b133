/*
 * Adds bring-into-view behaviour to a Modifier only when a requester is supplied.
 */
package com.bralenor.domcheckout.presentation.state.utils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.Modifier

/**
 * A null requester returns the receiver unchanged, so callers can chain this without a null check.
 */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.bringIntoViewRequesterOrEmpty(requester: BringIntoViewRequester?) =
    requester?.let { bringIntoViewRequester(it) } ?: this
