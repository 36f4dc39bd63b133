/*
 * Marker interface with no members that gives the loyalty states one common type.
 */
package com.bralenor.digitalwallet.model.loyalty

interface DigitalWalletLoyaltyState
