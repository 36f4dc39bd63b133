/*
 * Equality predicates on PasswordPolicy; isRegular is module-internal while isStrict is public.
 */
@file:JvmName("PasswordPolicyKt")

package com.bralenor.domcommons.domain.models

internal fun PasswordPolicy.isRegular() = this == PasswordPolicy.REGULAR

fun PasswordPolicy.isStrict() = this == PasswordPolicy.STRICT
