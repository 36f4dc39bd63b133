/*
 * Side with a nullable name and quantity; disclaimer icons default to null when omitted.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.DisclaimerIcon

data class SideOption(val name: String?,
                      val quantity: Int?,
                      val disclaimerIcons: List<DisclaimerIcon>? = null)
