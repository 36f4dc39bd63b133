/*
 * Builds a GiftCardBalanceInput from a GiftCard's number and PIN, dropping its balances and
 * status.
 */
@file:JvmName("GiftCardKt")

package com.bralenor.domcheckout.domain.model.giftcard

fun GiftCard.toGiftCardBalanceInput() = GiftCardBalanceInput(number, pin)
