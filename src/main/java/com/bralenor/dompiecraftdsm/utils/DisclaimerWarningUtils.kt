/*
 * Maps a disclaimer icon name to a drawable id by matching it against the sugar and salt icon-name
 * string resources, so it must run in composition; null or unmatched names give
 * RESOURCE_NOT_FOUND.
 */
package com.bralenor.dompiecraftdsm.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bralenor.dompiecraftdsm.R

const val RESOURCE_NOT_FOUND = 0
@Composable
fun disclaimerIconNameToInt(iconName: String?): Int {
    return when (iconName) {
        stringResource(R.string.dom_sugar_warning_icon_name) -> {
            R.drawable.dom_sugar_warning
        }
        stringResource(R.string.dom_salt_warning_icon_name) -> {
            R.drawable.dom_salt_warning
        }
        else -> RESOURCE_NOT_FOUND
    }
}
