/*
 * Gives a store's open-until label, and falls back to a CMS text when the store is null or its
 * label is null or empty.
 */
package com.bralenor.domcommons.presentation.extension

import androidx.compose.runtime.Composable

import com.bralenor.domcommons.DOMCMSEnumKeys
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domconfiguration.cms.cmsString

@Composable
fun StoreInfo?.openUntilDescription(): String =
    this?.openLabel?.takeIf(String::isNotEmpty)
        ?: cmsString(key = DOMCMSEnumKeys.OPEN_UNTIL_NOT_INFORMED)
