/*
 * Declares per-email storage of whether the bonus challenge program was started.
 */
package com.bralenor.digitalwallet.data.bonuschallenge

interface BonusChallengeRepository {
   fun programStarted(email: String): Boolean
   fun setProgramStarted(email: String)
}
