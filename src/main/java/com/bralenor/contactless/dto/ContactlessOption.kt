/*
 * Holds one titled set of three options, the first two with descriptions.
 */
package com.bralenor.contactless.dto

data class ContactlessOption (
    val title: String?,
    val option1: String?,
    val option1Desc: String?,
    val option2: String?,
    val option2Desc: String?,
    val option3: String?
)
