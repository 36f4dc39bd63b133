/*
 * Null-aware emptiness checks for lists, treating null the same as an empty list.
 */
package com.bralenor.domservicemethod.commons

fun List<Any?>?.isNotNullOrEmpty(): Boolean {
    return this != null && isNotEmpty()
}

fun List<Any?>?.isNullOrEmpty(): Boolean {
    return this == null || isEmpty()
}
