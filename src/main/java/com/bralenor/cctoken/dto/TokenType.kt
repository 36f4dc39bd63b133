/*
 * Lists the two token providers a template may name.
 */
package com.bralenor.cctoken.dto

enum class TokenType {
    CYBERSOURCE, ACI
}
