package com.bralenor.dompiecraftdsm.tokens

/**
 * The colour tokens live in theme.DomColor; this name reaches the same object.
 */
typealias DomColor = com.bralenor.dompiecraftdsm.theme.DomColor
