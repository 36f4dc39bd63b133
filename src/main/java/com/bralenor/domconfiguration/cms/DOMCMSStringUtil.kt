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
        // The n-th placeholder takes args[n]; extra placeholders stay as written and extra args
        // are ignored.
        matches.forEachIndexed { index, matchResult ->
            if (index < args.size) {
                // String.replace swaps every occurrence of the same text. Repeated identical
                // placeholders therefore all take the first matching arg, and later ones find
                // nothing left to replace.
                result = result.replace(matchResult.value, "${args[index]}")
            }
        }
        return result
    }
}
