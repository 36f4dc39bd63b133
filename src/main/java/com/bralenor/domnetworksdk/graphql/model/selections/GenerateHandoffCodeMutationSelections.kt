/*
 * Describes the generateHandoffCode mutation as Apollo compiled selections. One root field binds
 * its input argument to the operation variable named input. Four string fields are selected
 * beneath that root field.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.HandoffCode
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object GenerateHandoffCodeMutationSelections {
	/**
	 * Each of the four fields is declared non-null. The parent HandoffCode field at the root is
	 * not wrapped in notNull, so it is nullable.
	 */
	private val __generateHandoffCode: List<CompiledSelection> = listOf(CompiledField.Builder("requestId", GraphQLString.type.notNull()).build(), CompiledField.Builder("oneTimeUseCode", GraphQLString.type.notNull()).build(), CompiledField.Builder("expiresAt", GraphQLString.type.notNull()).build(), CompiledField.Builder("partnerStartUrl", GraphQLString.type.notNull()).build())

	public val __root: List<CompiledSelection>

	init {
		// Argument definitions are only looked up, not stored
		Mutation.__generateHandoffCode_input
		__root = listOf(CompiledField.Builder("generateHandoffCode", HandoffCode.type).arguments(listOf(CompiledArgument.Builder(Mutation.__generateHandoffCode_input).value(CompiledVariable("input")).build())).selections(__generateHandoffCode).build())
	}
}
