/*
 * Models the GraphQL Action enum as three named cases plus UNKNOWN__. safeValueOf returns
 * UNKNOWN__ for any raw string that matches none of them, such as "REMOVE".
 */
package com.bralenor.domnetworksdk.graphql.model.type

import com.apollographql.apollo.api.EnumType

enum class Action(val rawValue: String) {
  ADD("ADD"),
  SWAP("SWAP"),
  ADD_MORE("ADD_MORE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val knownEntries: List<Action>
      get() = listOf(ADD, SWAP, ADD_MORE)
    val type: EnumType = EnumType("Action", listOf("ADD", "SWAP", "ADD_MORE"))

    public fun knownValues(): Array<Action> = knownEntries.toTypedArray()

    /**
     * Matching is case-sensitive, so "add" also yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): Action {
      val entries = Action.entries
      return entries.firstOrNull { it.rawValue == rawValue } ?: Action.UNKNOWN__
    }
  }
}
