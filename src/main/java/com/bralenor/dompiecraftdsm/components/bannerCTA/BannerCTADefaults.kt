/*
 * Lazily builds one shared fallback data value, with null icon and empty strings, and a click
 * action that does nothing.
 */
package com.bralenor.dompiecraftdsm.components.bannerCTA

object BannerCTADefaults {

    val data: BannerCTAData by lazy { BannerCTAData(null, "", "", "", Int.MAX_VALUE) }
    val action: BannerCTAAction by lazy { BannerCTAAction(onClick = { }) }
}
