package com.bralenor.domconfiguration.cms

/**
 * Util object containing logic to process CMS strings.
 */
object DOMCMSStringUtil {
    /**
     * Replace the placeholders - non-regular expression based
     */
    fun replace(
        template: String,
        vararg args: Any?,
    ): String {
        // Placeholders are {{x}}, {x}, [x], %s or %d, matched in template order. The double-brace
        // alternative comes first so "{{a}}" is not split into "{" plus "{a}".
        val matches =
            "\\{\\{[^}]*\\}\\}|\\{[^}]*\\}|\\[[^\\]]*\\]|%[sd]".toRegex().findAll(template)
        var result = template
        var offset = 0
        // The n-th placeholder takes args[n]; extra placeholders stay as written and extra args
        // are ignored.
        matches.forEachIndexed { index, matchResult ->
            if (index < args.size) {
                // Each placeholder is swapped by its own position, so repeated identical
                // placeholders each take their own arg.
                val replacement = "${args[index]}"
                result = result.replaceRange(matchResult.range.first + offset, matchResult.range.last + 1 + offset, replacement)
                offset += replacement.length - matchResult.value.length
            }
        }
        return result
    }
}
