package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.MinecraftRewardsTileContent
import com.bralenor.domtracker.domain.model.MinecraftRewardsTileVariant

/**
 * UseCase to provide Minecraft Rewards tile static content.
 */
interface MinecraftRewardsTileUseCase {
    /**
     * Fetches the tile content by variant.
     */
    suspend fun fetchTileContent(
        variant: MinecraftRewardsTileVariant
    ): DomainResult<MinecraftRewardsTileContent>
}
