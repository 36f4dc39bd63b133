/*
 * Adds one Boolean check per CardStatus value, each a plain equality test against that constant.
 */
@file:JvmName("CardStatusKt")

package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model

fun CardStatus.isDefault(): Boolean = this == CardStatus.DEFAULT
fun CardStatus.isExpired(): Boolean = this == CardStatus.EXPIRED
fun CardStatus.isInvalid(): Boolean = this == CardStatus.INVALID
