package com.bralenor.dompiecraftdsm.utils

object DOMPiecraftCMSStringUtil {

    /**
     * Replaces placeholders in [template] with corresponding values from [args].
     * Supported formats: {{mustache}}, {simple}, [bracket], %s, %d (printf-style)
     */
    fun replace(
        template : String,
        vararg args : Any?
    ) : String {
        // Mustache braces are tried before single braces, so {{name}} is taken as one placeholder
        // instead of leaving stray braces.
        val regex = """\{\{[^}]*\}\}|\{[^}]*\}|\[[^\]]*\]|%[sd]""".toRegex()
        var result = template

        regex.findAll(template).forEachIndexed { index, _ ->
            if (index < args.size) {
                // Replaces the first remaining match text, not the position; with "{a} {a}" and
                // args x, y the result is "x y". Extra placeholders stay as they are.
                result = result.replaceFirst(regex.findAll(template).elementAt(index).value, "${args[index]}")
            }
        }

        return result
    }
}
