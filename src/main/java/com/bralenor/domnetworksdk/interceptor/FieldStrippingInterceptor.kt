package com.bralenor.domnetworksdk.interceptor

import com.apollographql.apollo.api.http.HttpBody
import com.apollographql.apollo.api.http.HttpRequest
import com.apollographql.apollo.api.http.HttpResponse
import com.apollographql.apollo.network.http.HttpInterceptor
import com.apollographql.apollo.network.http.HttpInterceptorChain
import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KProperty
import okio.Buffer
import okio.BufferedSink
import timber.log.Timber

/**
 * Apollo HTTP interceptor that strips GraphQL fields from outgoing request bodies
 * based on the rules in [FieldStrippingRule]. The fields of a rule are stripped while
 * its [FieldStrippingRule.isEnabled] returns false.
 *
 * Two modes are supported:
 * - **Top-level** (neither [ScopedField.selectionPath] nor [ScopedField.parentSelectionName] is set):
 *   strips the first standalone occurrence of the field in the body.
 * - **Nested** ([ScopedField.selectionPath] or [ScopedField.parentSelectionName] is set): finds the parent
 *   GraphQL object (e.g. menuInfo) within the body and strips the field inside its braces.
 *
 * This ensures sub-fields with the same name as top-level fields aren't accidentally removed.
 */
class FieldStrippingInterceptor(
    rules: Set<FieldStrippingRule>,
) : HttpInterceptor {

    private val rulesByOperation: Map<String, List<ResolvedRule>> = buildMap<String, MutableList<ResolvedRule>> {
        for (rule in rules) {
            for (operation in rule.operations) {
                // Rule keys drop a trailing "Query" or "Mutation" so they can match the operation
                // name header; a class without a simple name is keyed by an empty string.
                val operationName = operation.simpleName?.removeSuffix(QUERY_SUFFIX)?.removeSuffix(MUTATION_SUFFIX) ?: ""
                val scopedFields = rule.fields.map { fieldRef ->
                    fieldRef.toScopedField(rule.selectionPath)
                }.toSet()
                // The bound reference is kept, not its result, so isEnabled is asked on every
                // request and a rule can switch at runtime.
                val resolvedRule = ResolvedRule(scopedFields, rule::isEnabled)
                // Several rules may target the same operation; each is kept and their stripped
                // fields are merged per request.
                getOrPut(operationName) { mutableListOf() }.add(resolvedRule)
            }
        }
    }

    /**
     * Converts a [KProperty] field reference to a [ScopedField], capturing the selection path
     * or nested scope name from the reference site for use in nested mode.
     */
    private fun KProperty<*>.toScopedField(selectionPath: String? = null): ScopedField {
        // An explicit selection path wins over the scope read from the property's owner class.
        if (selectionPath != null) {
            return ScopedField(name = name, selectionPath = selectionPath, parentSelectionName = null)
        }
        // The owning class name, first letter lowercased, becomes the parent selection name. Any
        // failure reading it falls back to top-level mode.
        val parentName = try {
            (this as? CallableReference)
                ?.owner
                ?.let { it as? ClassBasedDeclarationContainer }
                ?.jClass
                ?.simpleName
                ?.replaceFirstChar { it.lowercaseChar() }
        } catch (_: Exception) {
            null
        }
        return ScopedField(name = name, selectionPath = null, parentSelectionName = parentName)
    }

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val operationName = request.headers
            .firstOrNull { it.name == APOLLO_OPERATION_NAME_HEADER }
            ?.value ?: return chain.proceed(request)

        val applicableRules = rulesByOperation[operationName] ?: return chain.proceed(request)
        // A rule's fields are stripped only while it reports disabled.
        val disabledRules = applicableRules.filterNot { it.isEnabled() }
        // A set, so a field named by two disabled rules is stripped once.
        val fieldsToStrip = disabledRules.flatMap { it.fields }.toSet()

        if (fieldsToStrip.isEmpty()) {
            return chain.proceed(request)
        }

        // Logged before the body is read, so it also appears when the request has no body.
        logStrippedFields(operationName, fieldsToStrip)

        val existingBody = request.body ?: return chain.proceed(request)
        val buffer = Buffer()
        // The body is read once into memory; the request then carries the rewritten copy rather
        // than the original body.
        existingBody.writeTo(buffer)
        val bodyString = buffer.readUtf8()

        var modified = bodyString
        for (field in fieldsToStrip) {
            // selectionPath takes precedence over parentSelectionName; with neither, the field is
            // stripped at the first whole-name match anywhere.
            val effectiveParent = field.selectionPath ?: field.parentSelectionName
            modified = stripFieldFromBody(modified, field.name, effectiveParent)
        }
        // Runs after all fields are stripped, since removing a field may drop the last spread of a
        // fragment.
        modified = removeOrphanedFragments(modified)

        val strippedBody = StringHttpBody(
            content = modified,
            contentType = existingBody.contentType,
        )

        val modifiedRequest = request.newBuilder()
            .body(strippedBody)
            .build()
        return chain.proceed(modifiedRequest)
    }

    override fun dispose() {}

    private fun logStrippedFields(operationName: String, fieldsToStrip: Set<ScopedField>) {
        Timber.tag(FIELD_STRIPPING_LOG_TAG).d(
            "FieldStrippingInterceptor -> operation=%s stripped=%s",
            operationName,
            fieldsToStrip.joinToString { field ->
                when {
                    field.selectionPath != null -> "${field.selectionPath}.${field.name}"
                    field.parentSelectionName != null -> "${field.parentSelectionName}.${field.name}"
                    else -> field.name
                }
            },
        )
    }

    /**
     * [HttpBody] that carries an already-serialized body string.
     */
    private class StringHttpBody(
        private val content: String,
        override val contentType: String,
    ) : HttpBody {
        /**
         * Length is in UTF-8 bytes, not characters, matching what writeTo emits.
         */
        override val contentLength: Long = content.encodeToByteArray().size.toLong()
        override fun writeTo(bufferedSink: BufferedSink) {
            bufferedSink.writeUtf8(content)
        }
    }

    /**
     * Pairs a set of [ScopedField]s with an enablement predicate for a single operation group.
     */
    private class ResolvedRule(
        val fields: Set<ScopedField>,
        val isEnabled: () -> Boolean,
    )

    companion object {
        const val APOLLO_OPERATION_NAME_HEADER = "X-APOLLO-OPERATION-NAME"

        private const val FIELD_STRIPPING_LOG_TAG = "FieldStripping"

        private const val QUERY_SUFFIX = "Query"
        private const val MUTATION_SUFFIX = "Mutation"
        private const val DOUBLE_SPACE = "  "

        private const val OPEN_BRACE = '{'
        private const val CLOSE_BRACE = '}'
        private const val OPEN_PAREN = '('
        private const val CLOSE_PAREN = ')'
        private const val SPACE = ' '
        private const val NEWLINE = '\n'
        private const val AT_SYMBOL = '@'
        private const val UNDERSCORE = '_'

        private const val FRAGMENT_KEYWORD = "fragment"
        private const val FRAGMENT_ON_KEYWORD = " on "
        private const val FRAGMENT_SPREAD_PREFIX = "..."
        private const val SELECTION_PATH_SEPARATOR = '.'

        /**
         * Removes `fragment Foo on Type { ... }` definitions whose fragment name no longer
         * appears as a spread (`...Foo`) anywhere in the body (after a field was stripped).
         */
        internal fun removeOrphanedFragments(body: String): String {
            // Names are collected from the original body; definitions removed earlier simply are
            // not found again.
            val fragmentDeclarations = "fragment\\s+(\\w+)\\s+on\\s+".toRegex()
                .findAll(body).map { it.groupValues[1] }.toList()

            var result = body
            for (fragmentName in fragmentDeclarations) {
                // count spreads in the full body (not just body after the definition)
                val spreadCount = countOccurrences(result, "$FRAGMENT_SPREAD_PREFIX$fragmentName")
                if (spreadCount == 0) {
                    result = stripFragmentDefinition(result, fragmentName)
                }
            }

            return result
        }

        /** Counts occurrences of [substring] in [text] where the substring is followed by a space, newline, `}`, or end-of-string. */
        private fun countOccurrences(text: String, substring: String): Int {
            var count = 0
            var startIndex = 0
            while (true) {
                val index = text.indexOf(substring, startIndex)
                if (index == -1) break
                // ensure the name ends here (word boundary)
                val afterName = index + substring.length
                // End of text counts as a boundary, so a spread at the very end still matches.
                val charAfterName = if (afterName < text.length) text[afterName] else SPACE
                // The boundary check keeps `...Foo` from matching inside `...FooBar`.
                if (charAfterName == NEWLINE || charAfterName == SPACE || charAfterName == CLOSE_BRACE) {
                    count++
                }
                // Searching resumes after the match so overlapping hits are never counted twice.
                startIndex = index + substring.length
            }
            return count
        }

        /** Removes a `fragment <name> on <type> { ... }` block and its preceding whitespace. */
        private fun stripFragmentDefinition(body: String, fragmentName: String): String {
            val fragmentPrefix = "$FRAGMENT_KEYWORD $fragmentName$FRAGMENT_ON_KEYWORD"
            val startIndex = body.indexOf(fragmentPrefix)
            if (startIndex == -1) return body

            val openBraceIndex = body.indexOf(OPEN_BRACE, startIndex + fragmentPrefix.length)
            if (openBraceIndex == -1) return body

            val closeBraceIndex = findMatchingBrace(body, openBraceIndex) ?: return body

            // include preceding whitespace (up to 2 chars for indentation) and one trailing space
            var removeStart = startIndex
            // Up to two preceding spaces are removed with the definition, else one, so indentation
            // left by the block does not pile up.
            if (removeStart >= 2 && body.substring(removeStart - 2, removeStart) == DOUBLE_SPACE) {
                removeStart -= 2
            } else if (removeStart >= 1 && body[removeStart - 1] == SPACE) {
                removeStart -= 1
            }

            var removeEnd = closeBraceIndex + 1
            // One trailing space is also eaten so neighbours stay single-spaced.
            if (removeEnd < body.length && body[removeEnd] == SPACE) {
                removeEnd++
            }

            return body.removeRange(removeStart, removeEnd)
        }

        /**
         * Strips a field from a GraphQL body string. When [selectionPath] is null, strips the
         * first occurrence of [field] that stands as a whole name. When set, finds the selection
         * set at that dotted path (e.g. `menuInfo`) and strips the field from inside its braces only.
         */
        internal fun stripFieldFromBody(body: String, field: String, selectionPath: String? = null): String {
            if (selectionPath != null) {
                val parentRange = findSelectionRangeByPath(body, selectionPath) ?: return body

                // Only the text between the parent braces is searched, so a same-named field
                // outside the parent is never touched.
                val innerBody = body.substring(parentRange.openIndex + 1, parentRange.closeIndex)
                val strippedInner = stripFieldFromBody(innerBody, field)

                // Returning the original instance when nothing changed avoids rebuilding the
                // string.
                if (strippedInner == innerBody) return body

                val before = body.substring(0, parentRange.openIndex + 1)
                val after = body.substring(parentRange.closeIndex)
                return before + strippedInner + after
            }
            // Only the first whole-name match is removed per call; later occurrences stay.
            val keyIndex = findFieldIndex(body, field) ?: return body
            // An object field is removed with its arguments, directives and whole braced
            // selection set; otherwise the name goes with its arguments and directives.
            val openBraceIndex = findSelectionSetStart(body, keyIndex, field.length)
            if (openBraceIndex != null) {
                val closeBraceIndex = findMatchingBrace(body, openBraceIndex) ?: return body
                val end = if (closeBraceIndex + 1 < body.length && body[closeBraceIndex + 1] == SPACE)
                    closeBraceIndex + 2 else closeBraceIndex + 1
                return body.removeRange(keyIndex, end)
            }
            // Scalar field: remove the name, its arguments and directives, and one trailing space
            val fieldEnd = findFieldEnd(body, keyIndex, field.length)
            val end = if (fieldEnd < body.length && body[fieldEnd] == SPACE)
                fieldEnd + 1 else fieldEnd
            return body.removeRange(keyIndex, end)
        }

        /** Returns the index just past the name, arguments and directives of the field at [keyIndex]. */
        private fun findFieldEnd(body: String, keyIndex: Int, keyLength: Int): Int {
            var end = keyIndex + keyLength
            var index = end
            while (index < body.length) {
                when (body[index]) {
                    NEWLINE, SPACE -> index++
                    OPEN_PAREN -> {
                        val closing = findMatchingParen(body, index) ?: return end
                        index = closing + 1
                        end = index
                    }
                    AT_SYMBOL -> {
                        index++
                        while (index < body.length && (body[index].isLetterOrDigit() || body[index] == UNDERSCORE)) index++
                        end = index
                    }
                    else -> return end
                }
            }
            return end
        }

        /** Indices of the opening and closing braces of a selection set within a body. */
        private data class SelectionRange(val openIndex: Int, val closeIndex: Int)

        /** Walks a dot-separated path (`a.b.c`) through nested `{ }` blocks and returns the brace indices of the final selection set. */
        private fun findSelectionRangeByPath(body: String, selectionPath: String): SelectionRange? {
            /**
             * Blank segments are dropped, so "a..b" is walked as "a.b"; an all-blank path finds
             * nothing.
             */
            val segments = selectionPath.split(SELECTION_PATH_SEPARATOR).map { it.trim() }.filter { it.isNotEmpty() }
            if (segments.isEmpty()) return null

            var currentBody = body
            var totalOffset = 0

            for ((index, segment) in segments.withIndex()) {
                val keyIndex = findFieldIndex(currentBody, segment) ?: return null
                // A segment that is a scalar, or has no `{` after its arguments and directives,
                // ends the walk with null.
                val openBraceIndex = findSelectionSetStart(currentBody, keyIndex, segment.length) ?: return null
                val closeBraceIndex = findMatchingBrace(currentBody, openBraceIndex) ?: return null

                // If last segment, return the range
                if (index == segments.lastIndex) {
                    return SelectionRange(
                        openIndex = openBraceIndex + totalOffset,
                        closeIndex = closeBraceIndex + totalOffset,
                    )
                }

                val advance = openBraceIndex + 1
                totalOffset += advance
                // Narrowing to the inner text keeps each later segment inside its parent;
                // totalOffset maps indices back to the full body. Example: `{ menuInfo { a { x } }
                // }` with path "menuInfo.a" offsets by 12 after the first segment.
                currentBody = currentBody.substring(advance, closeBraceIndex)
            }

            return null
        }

        /**
         * Finds the index of [field] in [body] where it is preceded by a boundary
         * (space, `{`, or newline) and followed by `{`, `}`, `(`, newline, or space.
         * Returns the first match, or null if not found.
         */
        private fun findFieldIndex(body: String, field: String): Int? {
            var searchFrom = 0
            while (searchFrom < body.length) {
                val index = body.indexOf(field, searchFrom)
                if (index == -1) break
                // Start of text counts as a boundary on the left.
                val before = if (index > 0) body[index - 1] else SPACE
                val validBefore = before == SPACE || before == OPEN_BRACE || before == NEWLINE
                val afterIdx = index + field.length
                val after = if (afterIdx < body.length) body[afterIdx] else SPACE
                // `(` is allowed after the name so a field with arguments still matches.
                val validAfter = after == SPACE || after == OPEN_BRACE || after == CLOSE_BRACE || after == NEWLINE || after == OPEN_PAREN
                if (validBefore && validAfter) return index
                // Advancing by one lets a partial match inside a longer name be skipped and
                // searching continue.
                searchFrom = index + 1
            }
            return null
        }

        /** Finds the matching `}` for a `{` in a GraphQL body, handling nested braces. */
        private fun findMatchingBrace(body: String, openBrace: Int): Int? {
            var depth = 0
            // Counting starts at the given `{`, so depth reaches 1 there; braces inside string
            // literals are counted too.
            for (i in openBrace until body.length) {
                when (body[i]) {
                    OPEN_BRACE -> depth++
                    CLOSE_BRACE -> {
                        depth--
                        if (depth == 0) return i
                    }
                }
            }
            // Null when braces are unbalanced; callers then leave the body unchanged.
            return null
        }

        /** Finds the matching `)` for a `(` in a GraphQL body, handling nested parens. */
        private fun findMatchingParen(body: String, openParen: Int): Int? {
            var depth = 0
            for (i in openParen until body.length) {
                when (body[i]) {
                    OPEN_PAREN -> depth++
                    CLOSE_PAREN -> {
                        depth--
                        if (depth == 0) return i
                    }
                }
            }
            return null
        }

        /** Returns the index of the selection set `{` of the field at [keyIndex], or null if no selection set exists. */
        private fun findSelectionSetStart(body: String, keyIndex: Int, keyLength: Int): Int? {
            var index = keyIndex + keyLength
            while (index < body.length) {
                val char = body[index]
                when {
                    // Skip whitespace
                    char == NEWLINE || char == SPACE -> index++
                    // Skip arguments like (correlationId: "...")
                    char == OPEN_PAREN -> {
                        val closing = findMatchingParen(body, index) ?: return null
                        index = closing + 1
                    }
                    // Skip directives like @skip(if: true)
                    char == AT_SYMBOL -> {
                        // Directive names are skipped by letters, digits and underscores; their
                        // argument list is handled as a parenthesis on the next pass.
                        index++
                        // Skip the directive name; its arguments are skipped as parentheses
                        while (index < body.length && (body[index].isLetterOrDigit() || body[index] == UNDERSCORE)) index++
                    }
                    // Found the selection set opening brace with selections
                    char == OPEN_BRACE -> return index
                    // Not followed by selection set (scalar field)
                    else -> return null
                }
            }
            return null
        }
    }
}
