/*
 * Common contract that lets both provider replies be handled as one token.
 */
package com.bralenor.cctoken.dto

interface CCToken {
  val maskedPan: String
  val token: String
}
