/*
 * Declares an empty marker interface for elements that feed producers return.
 */
package com.bralenor.digitalwallet.model

interface DigitalWalletFeedElement
