/*
 * Turns the JSON response of the signup mutation into SignupMutation.Data and writes it back, with
 * one adapter object for each selected object. Data holds the nullable signup entry. Signup holds
 * the customer, the claim message, the login status and __typename. Customer pairs __typename with
 * a fragment read by CustomerInfoImpl_ResponseAdapter, and SignupClaimMessage holds three nullable
 * strings. Each fromJson matches names against its RESPONSE_NAMES list, so fields may arrive in
 * any order, while each toJson writes them in one fixed order; nested adapters are wrapped with
 * obj(), which opens and closes the JSON object around them.
 */
package com.bralenor.domnetworksdk.graphql.model.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.bralenor.domnetworksdk.graphql.model.SignupMutation
import com.bralenor.domnetworksdk.graphql.model.fragment.CustomerInfoImpl_ResponseAdapter
import com.bralenor.domnetworksdk.graphql.model.type.LoginStatus
import com.bralenor.domnetworksdk.graphql.model.type.adapter.LoginStatus_ResponseAdapter

@OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
object SignupMutation_ResponseAdapter {

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object Data : com.apollographql.apollo.api.Adapter<SignupMutation.Data> {
        /**
         * The position of each name here is the branch number in fromJson, so adding or reordering
         * a name means changing the when branches to match.
         */
        val RESPONSE_NAMES: List<String> = listOf("signup")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupMutation.Data {
          // Stays null when the response has no signup key or sends it as null; no missingField
          // check follows, because the field is nullable.
          var signup: SignupMutation.Signup? = null

          // selectName returns the index of the next name found in the list and skips values under
          // names not in it; any other result, such as -1 at the end of the object, leaves the
          // loop.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> signup = Signup.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return SignupMutation.Data(
            signup = signup
          )
        }

        /**
         * Writes only the field, not the braces, because the obj() wrapper that calls this adapter
         * opens and closes the object; a null signup is written as a JSON null rather than left
         * out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupMutation.Data) {
          writer.name("signup")
          Signup.obj().nullable().toJson(writer, customScalarAdapters, value.signup)
        }
    }

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object Signup : com.apollographql.apollo.api.Adapter<SignupMutation.Signup> {
        /**
         * Example: a key named autoLogin makes selectName return 2, which the when below sends to
         * LoginStatus_ResponseAdapter; a repeated key is read again and the later value wins.
         */
        val RESPONSE_NAMES: List<String> = listOf("customer", "signupClaimMessage", "autoLogin", "__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupMutation.Signup {
          var customer: SignupMutation.Customer? = null
          var signupClaimMessage: SignupMutation.SignupClaimMessage? = null
          var autoLogin: LoginStatus? = null
          var __typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // Built with obj(true) so the customer object is buffered, because Customer.fromJson
              // rewinds the reader and needs that buffered copy to go back to.
              0 -> customer = Customer.obj(true).nullable().fromJson(reader, customScalarAdapters)
              1 -> signupClaimMessage = SignupClaimMessage.obj().nullable().fromJson(reader, customScalarAdapters)
              2 -> autoLogin = LoginStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
              3 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // __typename is the only required field here: if no value was read, missingField throws
          // instead of a Signup being built.
          return SignupMutation.Signup(
            customer = customer,
            signupClaimMessage = signupClaimMessage,
            autoLogin = autoLogin,
            __typename = __typename ?: missingField(reader, "__typename")
          )
        }

        /**
         * All four keys are written every time, nulls included, in this order, whatever order they
         * came in.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupMutation.Signup) {
          writer.name("customer")
          Customer.obj(true).nullable().toJson(writer, customScalarAdapters, value.customer)
          writer.name("signupClaimMessage")
          SignupClaimMessage.obj().nullable().toJson(writer, customScalarAdapters, value.signupClaimMessage)
          writer.name("autoLogin")
          LoginStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.autoLogin)
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        }
    }

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object Customer : com.apollographql.apollo.api.Adapter<SignupMutation.Customer> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupMutation.Customer {
          var __typename: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Read the same object again for the fragment's fields
          reader.rewind()
          // The fragment adapter starts again from the first field and takes the fields it
          // selects; without the rewind above it would find the object already at its end.
          val customerInfo =  CustomerInfoImpl_ResponseAdapter.CustomerInfo.fromJson(reader, customScalarAdapters)
          // Both values come from the same JSON object, __typename from the first pass and the
          // fragment from the second.
          return SignupMutation.Customer(
            __typename = __typename ?: missingField(reader, "__typename"),
            customerInfo = customerInfo
          )
        }

        /**
         * The fragment's fields go into the same object right after __typename, not under a key of
         * their own, which matches how fromJson reads both from one object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupMutation.Customer) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          CustomerInfoImpl_ResponseAdapter.CustomerInfo.toJson(writer, customScalarAdapters, value.customerInfo)
        }
    }

    @OptIn(com.apollographql.apollo.annotations.ApolloExperimental::class)
    object SignupClaimMessage : com.apollographql.apollo.api.Adapter<SignupMutation.SignupClaimMessage> {
        /**
         * All three names are optional: a missing or null key leaves its String null and nothing
         * throws.
         */
        val RESPONSE_NAMES: List<String> = listOf("title", "congratulations", "enroll")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupMutation.SignupClaimMessage {
          var title: String? = null
          var congratulations: String? = null
          var enroll: String? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              1 -> congratulations = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              2 -> enroll = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return SignupMutation.SignupClaimMessage(
            title = title,
            congratulations = congratulations,
            enroll = enroll
          )
        }

        /**
         * Each key is written even when its value is null, so the output always carries all three.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupMutation.SignupClaimMessage) {
          writer.name("title")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("congratulations")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.congratulations)
          writer.name("enroll")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.enroll)
        }
    }
}
