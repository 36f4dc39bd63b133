/*
 * Holds one legal and disclosure entry: its title, content text and integer position.
 */
package com.bralenor.domsettings.domain

data class LegalAndDisclosureUiModel(val title: String, val content: String, val position: Int)
