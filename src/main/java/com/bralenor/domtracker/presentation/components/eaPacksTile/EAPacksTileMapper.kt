package com.bralenor.domtracker.presentation.components.eaPacksTile

import com.bralenor.domcommons.data.deal.CampaignTile

/**
 * Extension function to map CampaignTile to EAPacksTileState.
 * A null tile keeps the state's own defaults; otherwise null or blank texts fall back to
 * the default texts below, and the error flag is not carried over.
 */
fun CampaignTile?.toEAPacksTileState(
    isLoading: Boolean = false,
    hasError: Boolean = false
) : EAPacksTileState {
    // A null tile is the only path that passes hasError through; every other field keeps the
    // state's default.
    if (this == null) {
        return EAPacksTileState(
            isLoading = isLoading,
            hasError = hasError,
        )
    }
    // hasError is not passed here, so a present tile always takes the state's default error value.
    // Code, tileImage and iconUrl have no fallback.
    return EAPacksTileState(
        isLoading = isLoading,
        title = subjectLineMd.takeIf { !it.isNullOrBlank() } ?: DEFAULT_TITLE,
        description = descriptionMd.takeIf { !it.isNullOrBlank() } ?: DEFAULT_DESCRIPTION,
        codePrompt = leadInLabelMd.takeIf { !it.isNullOrBlank() } ?: DEFAULT_CODE_LABEL,
        code = code,
        buttonText = buttonText.takeIf { !it.isNullOrBlank() } ?: DEFAULT_BUTTON_TEXT,
        tileImage = tileImage,
        thirdPartyIcon = thirdPartyIcon,
    )
}

private const val DEFAULT_TITLE = "EXCLUSIVE BRIGHTCRUST KIT"
private const val DEFAULT_DESCRIPTION =
    "Heat up your on-field look in EA SPORTS FC™ 26 with this Brightcrust kit."
/**
 * The trailing space is part of the label text and is kept as is.
 */
private const val DEFAULT_CODE_LABEL = "Get yours with code: "
private const val DEFAULT_BUTTON_TEXT = "REDEEM"
