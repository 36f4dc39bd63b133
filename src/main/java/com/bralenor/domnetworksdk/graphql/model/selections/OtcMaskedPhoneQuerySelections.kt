/*
 * Describes the single-field selection of the masked phone query: getOtcMaskedPhone, a non-null
 * string, with its email and recaptcha arguments read from operation variables of the same names.
 */
package com.bralenor.domnetworksdk.graphql.model.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.bralenor.domnetworksdk.graphql.model.type.GraphQLString
import com.bralenor.domnetworksdk.graphql.model.type.Query

object OtcMaskedPhoneQuerySelections {
  /**
   * The field is a scalar, so it has no child selections.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("getOtcMaskedPhone", GraphQLString.type.notNull()).arguments(listOf(CompiledArgument.Builder(Query.__getOtcMaskedPhone_email).value(CompiledVariable("email")).build(), CompiledArgument.Builder(Query.__getOtcMaskedPhone_recaptcha).value(CompiledVariable("recaptcha")).build())).build()
  )
}
