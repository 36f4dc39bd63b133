/*
 * Declares the selection for the validateResetPasswordToken mutation: one nullable Boolean field
 * whose token argument is bound to the operation variable "token".
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLBoolean
import com.bralenor.domnetworksdk.graphql.model.type.Mutation

object ValidateResetPasswordTokenMutationSelections {
    /**
     * The field is a scalar leaf, so no selections are attached to it.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder("validateResetPasswordToken", GraphQLBoolean.type).arguments(listOf(CompiledArgument.Builder(Mutation.__validateResetPasswordToken_token).value(CompiledVariable("token")).build())).build())
}
