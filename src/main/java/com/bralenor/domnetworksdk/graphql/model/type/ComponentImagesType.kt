/*
 * Maps image-type strings to enum constants, including ALL as an ordinary member; any string
 * outside the six listed names resolves to UNKNOWN__.
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class ComponentImagesType(
  `val`: String,
) {
  CAMPAING_ADVERTISEMENT("CAMPAING_ADVERTISEMENT"),
  CAMPAIGN_MARQUEE("CAMPAIGN_MARQUEE"),
  CAMPAIGN_TILE("CAMPAIGN_TILE"),
  DDP("DDP"),
  NATIONAL_DEAL_TILE("NATIONAL_DEAL_TILE"),
  ALL("ALL"),
  UNKNOWN__("UNKNOWN__"),
  ;

  val rawValue: String

  init {
    this.rawValue = `val`
  }

  companion object {
    /**
     * UNKNOWN__ is absent here and from knownEntries, so knownValues() returns six constants.
     */
    val type: EnumType = EnumType("ComponentImagesType", listOf("CAMPAING_ADVERTISEMENT",
        "CAMPAIGN_MARQUEE", "CAMPAIGN_TILE", "DDP", "NATIONAL_DEAL_TILE", "ALL"))

    val knownEntries: List<ComponentImagesType>
      get() = listOf(CAMPAING_ADVERTISEMENT, CAMPAIGN_MARQUEE, CAMPAIGN_TILE, DDP, NATIONAL_DEAL_TILE, ALL)

    fun knownValues(): Array<ComponentImagesType> = knownEntries.toTypedArray()

    /**
     * Linear scan over all entries; safeValueOf("DDP") gives DDP, but safeValueOf("ddp") gives
     * UNKNOWN__.
     */
    fun safeValueOf(`val`: String): ComponentImagesType = entries.firstOrNull { it.rawValue == `val` } ?:
        UNKNOWN__
  }
}
