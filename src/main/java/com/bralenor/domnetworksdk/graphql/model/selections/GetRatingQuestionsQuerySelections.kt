package com.bralenor.domnetworksdk.graphql.model.selections

import _COROUTINE.a
import com.apollographql.apollo.api.h
import com.apollographql.apollo.api.k
import com.bralenor.domcart.presentation.state.StateHelpers
import com.bralenor.domnetworksdk.graphql.model.type.Comment
import com.bralenor.domnetworksdk.graphql.model.type.GetRatingQuestionsResponse
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Question
import org.slf4j.helpers.f

/**
 * The nested lists are built from the bottom up: __questions and __comment come first, then
 * __getRatingQuestions, which refers to both.
 */
object GetRatingQuestionsQuerySelections {
	private val __questions: List<a> = listOf(k("id",GraphQLString.type,emptyList(),emptyList(),emptyList()), k("text",GraphQLString.type,emptyList(),emptyList(),emptyList()))

	private val __comment: List<a> = listOf(k("id",GraphQLString.type,emptyList(),emptyList(),emptyList()), k("placeholder",GraphQLString.type,emptyList(),emptyList(),emptyList()), k("text",GraphQLString.type,emptyList(),emptyList(),emptyList()))

	/**
	 * This must stay below __questions and __comment. Kotlin initializes object properties top to
	 * bottom, so a later declaration would still be unset when read here.
	 */
	private val __getRatingQuestions: List<a> = listOf(k("status",GraphQLString.type,emptyList(),emptyList(),emptyList()), k("questions",f.a(Question.type),emptyList(),emptyList(),__questions), k("comment",Comment.type,emptyList(),emptyList(),__comment))

	public val __root: List<a>

	init {
		// Argument definitions are only looked up, not stored
		Query.__getRatingQuestions_phoneExtension
		Query.__getRatingQuestions_phoneNumber
		Query.__getRatingQuestions_storeId
		Query.__getRatingQuestions_storeOrderId
		// There are four h() entries, one for each of the four arguments looked up above:
		// phoneExtension, phoneNumber, storeId and storeOrderId.
		__root = StateHelpers.createFieldListWithCustomType(
			"getRatingQuestions", GetRatingQuestionsResponse.type, emptyList(), listOf(h(), h(), h(), h()), __getRatingQuestions)
	}
}
