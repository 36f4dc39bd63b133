package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.k
import com.bralenor.domnetworksdk.graphql.model.type.Answer
import com.bralenor.domnetworksdk.graphql.model.type.FAQ
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.MDRFaq
import com.bralenor.domnetworksdk.graphql.model.type.ProgramDetail
import org.slf4j.helpers.f

/**
 * Selection tree for the FAQ query. Fields wrapped in f.b are non-null here, while programDetails
 * and faqs are list-wrapped with f.a.
 */
object MyDealsAndRewardsFaqQuerySelections {
  /**
   * Kept as a separate list from __answer1 although the contents match, so each parent owns its
   * own child selection.
   */
  private val __answer: List<a> = listOf(
    k("text", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList())
  )

  private val __answer1: List<a> = listOf(
    k("text", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList())
  )

  /**
   * Each FAQ entry reads a question and an answer object, and the answer reads only its text.
   */
  private val __faqs: List<a> = listOf(
    k("question", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    k("answer", f.b(Answer.type), emptyList(), emptyList(), __answer1)
  )

  private val __programDetails: List<a> = listOf(
    k("question", f.b(GraphQLString.type), emptyList(), emptyList(), emptyList()),
    k("answer", f.b(Answer.type), emptyList(), emptyList(), __answer)
  )

  private val __myDealsAndRewardsFaq: List<a> = listOf(
    k("programDetails", f.a(ProgramDetail.type), emptyList(), emptyList(), __programDetails),
    k("faqs", f.a(FAQ.type), emptyList(), emptyList(), __faqs)
  )

  /**
   * The single root field myDealsAndRewardsFaq, non-null per the f.b wrapper, with no arguments.
   */
  val __root: List<a> = listOf(
    k("myDealsAndRewardsFaq", f.b(MDRFaq.type), emptyList(), emptyList(), __myDealsAndRewardsFaq)
  )
}
