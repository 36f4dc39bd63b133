/*
 * Maps each tile variant to one of two prebuilt content objects and returns it wrapped in a
 * success result. The lookup runs through withContext on the injected dispatcher, which defaults
 * to the IO dispatcher, so tests can pass their own. No input produces a failure result, because
 * the exhaustive when covers every variant and the content is built once in the companion object.
 */
package com.bralenor.domtracker.domain.usecase.impl

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.MinecraftRewardsTileContent
import com.bralenor.domtracker.domain.model.MinecraftRewardsTileVariant
import com.bralenor.domtracker.domain.usecase.MinecraftRewardsTileUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Production implementation of MinecraftRewardsTileUseCase.
 * Provides static tile content for Minecraft Rewards promotions.
 *
 * @param dispatcher The coroutine dispatcher the content is provided on.
 */
class MinecraftRewardsTileUseCaseImpl(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : MinecraftRewardsTileUseCase {

    /**
     * Suspends only for the dispatcher switch and does no I/O. Every call for the same variant
     * returns the same shared instance.
     */
    override suspend fun fetchTileContent(
        variant: MinecraftRewardsTileVariant
    ): DomainResult<MinecraftRewardsTileContent> = withContext(dispatcher) {
        // The when expression has no else branch, so adding an enum entry stops compilation here
        // until that entry is given its own content.
        val content = when (variant) {
            MinecraftRewardsTileVariant.JOIN_REWARDS -> joinRewardsTileContent
            MinecraftRewardsTileVariant.GO_TO_REWARDS -> goToRewardsTileContent
        }
        DomainResult.Success(content)
    }

    /**
     * Private, so the two content objects can be reached only through fetchTileContent. They are
     * shared by all instances of the class.
     */
    private companion object {
        val joinRewardsTileContent = MinecraftRewardsTileContent(
            null,
            null,
            "JOIN DOMINO’S® REWARDS \u2028TO CLAIM YOUR MINECRAFT DUNGEONS II IN-GAME ITEM!",
            "Copy your Minecraft Dungeons II code, then use it to unlock your item in the game.",
            "",
            "TAKE ME THERE",
            null,
            null,
            listOf(
                MinecraftRewardsTileContent.Reward("cape", null),
                MinecraftRewardsTileContent.Reward("pet", null),
                MinecraftRewardsTileContent.Reward("skin", null)
            ),
            "Terms & Conditions",
            "",
            "© 2026 Mojang AB. TM Microsoft Corp."
        )

        /**
         * Identical to the join content except for the third argument, the headline text. Edit
         * both objects when changing the shared copy or the reward list.
         */
        val goToRewardsTileContent = MinecraftRewardsTileContent(
            null,
            null,
            "GO TO MY DEALS & REWARDS TO CLAIM YOUR MINECRAFT DUNGEONS II IN-GAME ITEM!",
            "Copy your Minecraft Dungeons II code, then use it to unlock your item in the game.",
            "",
            "TAKE ME THERE",
            null,
            null,
            listOf(
                MinecraftRewardsTileContent.Reward("cape", null),
                MinecraftRewardsTileContent.Reward("pet", null),
                MinecraftRewardsTileContent.Reward("skin", null)
            ),
            "Terms & Conditions",
            "",
            "© 2026 Mojang AB. TM Microsoft Corp."
        )
    }
}
