package com.bralenor.fragments.checkout

/**
 * Collects the validation error messages of a form
 */
class DominosFormValidationResult {
    /**
     * A set, so the same message added twice is kept and shown only once.
     */
    private val errorSet: MutableSet<String> = mutableSetOf()

    /**
     * Add a validation message to the results
     * @param message : Message to display into view
     * @return success : true if message was successfully added, false otherwise
     */
    fun appendMessage(message: String): Boolean {
        return errorSet.add(message)
    }

    /**
     * Returns all validation messages joined into one string
     */
    fun getMessage(): String {
        // No separator is inserted, so each message must carry its own spacing or line break.
        return errorSet.joinToString(separator = "")
    }

    /**
     * Returns true if there are any validation error
     */
    fun hasError(): Boolean {
        return errorSet.isNotEmpty()
    }

    /**
     * Join another DominosFormValidationResult into this
     * @param other : Another instance of DominosFormValidationResult to join in to this
     * @return success : true if any new message was added, false otherwise. Note that adding only duplicate entries will return false
     */
    fun join(other: DominosFormValidationResult): Boolean {
        // Copies the other result's messages; the other result is left unchanged.
        return errorSet.addAll(other.errorSet);
    }
}
