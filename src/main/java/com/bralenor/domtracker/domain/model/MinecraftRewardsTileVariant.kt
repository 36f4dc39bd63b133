/*
 * Lists the two forms the Minecraft rewards tile can take, JOIN_REWARDS and GO_TO_REWARDS.
 */
package com.bralenor.domtracker.domain.model

enum class MinecraftRewardsTileVariant {
    JOIN_REWARDS,
    GO_TO_REWARDS
}
