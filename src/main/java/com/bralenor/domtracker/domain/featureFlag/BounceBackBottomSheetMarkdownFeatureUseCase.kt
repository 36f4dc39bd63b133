/*
 * Suspending contract that reports whether the bounce-back bottom sheet markdown feature is
 * enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface BounceBackBottomSheetMarkdownFeatureUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
