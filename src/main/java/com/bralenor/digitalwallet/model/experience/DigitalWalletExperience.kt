package com.bralenor.digitalwallet.model.experience

/**
 * A class that represents a single digital wallet experience
 * @param flag is the digital wallet flag for that session, if valid
 */
data class DigitalWalletExperience(val flag: String, val identifier: (String) -> DigitalWalletExperienceIdentifier = identifierConstruction)
