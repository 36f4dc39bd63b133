/*
 * Converts the domain TilesComponent enum into the network SDK's GraphQL TilesComponent type,
 * matching constants by name through a private lookup map.
 */
package com.bralenor.domcommons.domain.models.tilesComponent

private val tilesMapping = mapOf(
    TilesComponent.NATIONAL_DEALS to com.bralenor.domnetworksdk.graphql.model.type.TilesComponent.NATIONAL_DEALS,
    TilesComponent.FEATURED_DEALS to com.bralenor.domnetworksdk.graphql.model.type.TilesComponent.FEATURED_DEALS)

/**
 * Falls back to NATIONAL_DEALS when the map lacks an entry; both current constants are mapped, so
 * the fallback only applies to a constant added without a mapping.
 */
fun TilesComponent.toData() =
    tilesMapping[this] ?: com.bralenor.domnetworksdk.graphql.model.type.TilesComponent.NATIONAL_DEALS
