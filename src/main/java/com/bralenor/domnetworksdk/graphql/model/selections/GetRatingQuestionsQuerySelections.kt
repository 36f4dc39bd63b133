/*
 * Describes the getRatingQuestions query for Apollo: a root field taking four variables, returning
 * a status string, a list of questions and one comment object. The nested selection lists are
 * declared above __root because Kotlin runs an object's initializers in textual order, and the
 * root field's selection tree refers to them. No field here is wrapped in notNull, so every field
 * is nullable.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.bralenor.domnetworksdk.graphql.model.type.Comment
import com.bralenor.domnetworksdk.graphql.model.type.GetRatingQuestionsResponse
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query
import com.bralenor.domnetworksdk.graphql.model.type.Question

object GetRatingQuestionsQuerySelections {
	/**
	 * Selection applied to each element of the questions list: id and text, both nullable strings.
	 */
	private val __questions: List<CompiledSelection> = listOf(CompiledField.Builder("id", GraphQLString.type).build(), CompiledField.Builder("text", GraphQLString.type).build())

	private val __comment: List<CompiledSelection> = listOf(CompiledField.Builder("id", GraphQLString.type).build(), CompiledField.Builder("placeholder", GraphQLString.type).build(), CompiledField.Builder("text", GraphQLString.type).build())

	/**
	 * Question.type.list() makes questions a nullable list of nullable Question objects, while
	 * comment is a single Comment object, not a list.
	 */
	private val __getRatingQuestions: List<CompiledSelection> = listOf(CompiledField.Builder("status", GraphQLString.type).build(), CompiledField.Builder("questions", Question.type.list()).selections(__questions).build(), CompiledField.Builder("comment", Comment.type).selections(__comment).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		Query.__getRatingQuestions_phoneExtension
		// The lookups run in alphabetical order, but the argument list below is ordered storeId,
		// storeOrderId, phoneNumber, phoneExtension. When editing, keep each CompiledArgument
		// paired with its own definition and its same-named variable.
		Query.__getRatingQuestions_phoneNumber
		Query.__getRatingQuestions_storeId
		Query.__getRatingQuestions_storeOrderId
		// There are four CompiledArgument entries, one for each of the four arguments looked up
		// above: phoneExtension, phoneNumber, storeId and storeOrderId.
		__root = listOf(CompiledField.Builder("getRatingQuestions", GetRatingQuestionsResponse.type).arguments(listOf(CompiledArgument.Builder(Query.__getRatingQuestions_storeId).value(CompiledVariable("storeId")).build(), CompiledArgument.Builder(Query.__getRatingQuestions_storeOrderId).value(CompiledVariable("storeOrderId")).build(), CompiledArgument.Builder(Query.__getRatingQuestions_phoneNumber).value(CompiledVariable("phoneNumber")).build(), CompiledArgument.Builder(Query.__getRatingQuestions_phoneExtension).value(CompiledVariable("phoneExtension")).build())).selections(__getRatingQuestions).build())
	}
}
