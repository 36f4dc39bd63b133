/*
 * Decides whether the digital wallet should start, based on remote flags, and reports the user
 * group and A/B experience to analytics. The class implements its three interfaces by delegating
 * to the injected objects, so inherited calls such as isFeatureEnabled and getStringValue go
 * straight to them. shouldInitializeWallet is the entry point that runs the private helpers.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.config.ConfigKey
import com.bralenor.config.RemoteConfiguration
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.data.analytics.StringDataDivisor
import com.bralenor.digitalwallet.data.analytics.trackDigitalWalletExperience
import com.bralenor.digitalwallet.data.analytics.trackDigitalWalletGroup
import com.bralenor.digitalwallet.model.experience.DigitalWalletExperience

class DigitalWalletInitializationEffectUseCase(
    remoteConfiguration: RemoteConfiguration,
    stringDataDivisor: StringDataDivisor,
    digitalWalletAnalytics: DigitalWalletAnalytics
) : RemoteConfiguration by remoteConfiguration,
    StringDataDivisor by stringDataDivisor,
    DigitalWalletAnalytics by digitalWalletAnalytics {
    private fun isWalletEnabled(): Boolean = isFeatureEnabled(ConfigKey.DIGITAL_WALLET_ENABLED)
    /**
     * When shouldUpdateGroup is set, the group is updated before the visibility flag is read.
     */
    private fun isWalletVisible(group: String, shouldUpdateGroup: Boolean) = run {
        if (shouldUpdateGroup) {
            updateWalletGroupId(group)
        }
        isFeatureEnabled(ConfigKey.DIGITAL_WALLET_VISIBLE)
    }
    private fun updateExperienceInAnalyticsConfiguration(experience: DigitalWalletExperience) {
        // A blank flag, as built when the config value is null, is not tracked.
        if (experience.flag.isBlank()) return
        trackDigitalWalletExperience(experience)
    }
    private fun updateGroupInAnalyticsConfiguration(group: String) {
        trackDigitalWalletGroup(group)
    }

    private fun walletExperience(): DigitalWalletExperience {
        val experienceFlag = getStringValue(ConfigKey.DIGITAL_WALLET_AB_TEST)
        return if (experienceFlag != null) {
            DigitalWalletExperience(experienceFlag)
        } else {
            DigitalWalletExperience("")
        }
    }

    private fun walletUserGroup(): String? {
        return getStringValue(ConfigKey.DIGITAL_WALLET_USER_GROUP)
    }

    fun shouldInitializeWallet(shouldUpdateGroup: Boolean): DigitalWalletInitializationContext {
        val isWalletEnabled = isWalletEnabled()

        // With no user group, the method returns false with a blank experience. It also skips the
        // visibility check and all analytics.
        val walletUserGroup = walletUserGroup() ?: return DigitalWalletInitializationContext(
            false,
            DigitalWalletExperience("")
        )
        // This check short-circuits. When the wallet is disabled, isWalletVisible is not called,
        // so its group update is skipped, although the analytics group below is still tracked.
        val shouldInitWallet = isWalletEnabled && isWalletVisible(walletUserGroup, shouldUpdateGroup)
        val experience = walletExperience()

        if (shouldUpdateGroup) {
            updateGroupInAnalyticsConfiguration(walletUserGroup)
        }
        updateExperienceInAnalyticsConfiguration(experience)

        return DigitalWalletInitializationContext(shouldInitWallet, experience)
    }
}
