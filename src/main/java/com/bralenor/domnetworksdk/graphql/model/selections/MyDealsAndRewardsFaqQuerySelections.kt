/*
 * Describes, for Apollo, the field tree of the FAQ query, which takes no arguments: a root object
 * that holds two lists of question-and-answer entries.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.Answer
import com.bralenor.domnetworksdk.graphql.model.type.FAQ
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.MDRFaq
import com.bralenor.domnetworksdk.graphql.model.type.ProgramDetail

/**
 * Selection tree for the FAQ query. Fields wrapped in notNull() are non-null here, while programDetails
 * and faqs are list-wrapped with list().
 */
object MyDealsAndRewardsFaqQuerySelections {
  /**
   * Answer selection used under programDetails. Its text is non-null, so an answer that is present
   * must carry a string.
   */
  private val __answer: List<CompiledSelection> = listOf(
    CompiledField.Builder("text", GraphQLString.type.notNull()).build()
  )

  /**
   * This has the same single non-null text field as __answer but is a separate list for the faqs
   * branch, so either branch can change without touching the other.
   */
  private val __answer1: List<CompiledSelection> = listOf(
    CompiledField.Builder("text", GraphQLString.type.notNull()).build()
  )

  /**
   * One FAQ entry. The question and its answer object are both non-null, although the faqs list
   * that holds them is not.
   */
  private val __faqs: List<CompiledSelection> = listOf(
    CompiledField.Builder("question", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("answer", Answer.type.notNull()).selections(__answer1).build()
  )

  /**
   * programDetails entries have the same shape as FAQ entries, a question plus a non-null answer,
   * but they select their answer through __answer.
   */
  private val __programDetails: List<CompiledSelection> = listOf(
    CompiledField.Builder("question", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("answer", Answer.type.notNull()).selections(__answer).build()
  )

  /**
   * Neither list is wrapped in notNull(), and neither is its element type, so each list may be
   * null and may contain null entries.
   */
  private val __myDealsAndRewardsFaq: List<CompiledSelection> = listOf(
    CompiledField.Builder("programDetails", ProgramDetail.type.list()).selections(__programDetails).build(),
    CompiledField.Builder("faqs", FAQ.type.list()).selections(__faqs).build()
  )

  /**
   * The single root field myDealsAndRewardsFaq, non-null per the notNull() wrapper, with no arguments.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("myDealsAndRewardsFaq", MDRFaq.type.notNull()).selections(__myDealsAndRewardsFaq).build()
  )
}
