/*
 * Maps each warning icon to an SVG file name, held in iconId.
 */
package com.bralenor.dompiecraftdsm.components.markdown

internal enum class DOMMarkdownIconsEnum(val iconId: String) {
    SugarWarning("sugar-warning.svg"),
    SaltWarning("salt-warning.svg")
}
