package com.bralenor.domcommons.utils

/**
 * Replaces all parameters in a string of type [String] with the values passed to
 * this function. The parameters may be {param}, {{param}}, [param], %s or %d
 * @param template A string with parameters
 * @param args Vararg of parameters you want to replace in the provided template
 */
object DOMCMSStringUtil {

    /**
     * Placeholders are filled in order of appearance; extra placeholders beyond args stay as
     * written, and extra args are ignored.
     */
    fun replace(template: String, vararg args: Any): String {
        var ret = template
        // Match ranges refer to the original template, so shift them by the length change of earlier replacements
        var offset = 0
        // Double braces are tried before single braces so "{{a}}" is replaced whole rather than
        // leaving a stray brace.
        Regex("\\{\\{[^}]*\\}\\}|\\{[^}]*\\}|\\[[^\\]]*\\]|%[sd]").findAll(template).forEachIndexed {
                index, matchResult ->
            if (index < args.size) {
                val value = args[index].toString()
                val start = matchResult.range.first + offset
                ret = ret.replaceRange(start, start + matchResult.value.length, value)
                // Example: replacing "{n}" (3 chars) with "10" (2 chars) shifts later matches left
                // by 1.
                offset += value.length - matchResult.value.length
            }
        }
        return ret
    }
}
