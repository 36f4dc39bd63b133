/*
 * Sums amountApplied or currentBalance over the cards; an empty list gives zero.
 */
@file:JvmName("GiftCardPresentationKt")

package com.bralenor.domcheckout.presentation.components.payment.giftcard

import com.bralenor.domcheckout.domain.model.giftcard.GiftCard

fun List<GiftCard>.totalApplied() = sumOf { it.amountApplied }
fun List<GiftCard>.totalBalance() = sumOf { it.currentBalance }
