/*
 * Returns a copy with the new email, leaving the original unchanged.
 */
package com.bralenor.domcheckout.domain.model

fun OrderInformation.addEmail(email: String) = this.copy(email = email)
