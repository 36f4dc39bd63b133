/*
 * Converts NutritionFragment to and from JSON with Apollo's JsonReader and JsonWriter. Reading
 * loops over the object's names and keeps only calories. Writing always emits the calories key, so
 * an object read without that key comes back out with an explicit null. SideFragment's Nutrition
 * adapter calls both methods on the same object that also holds its own __typename field.
 */
package com.bralenor.domnetworksdk.graphql.model.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the NutritionFragment model as JSON.
 */
object NutritionFragmentImpl_ResponseAdapter {
    object NutritionFragment : Adapter<com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment> {
        val RESPONSE_NAMES: List<String> = listOf(
                "calories"
                )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment {
            var calories: String? = null
            while(true) {
                // selectName returns the matched index in RESPONSE_NAMES, and any other result,
                // such as the end of the object, ends the loop; if calories never appears it stays
                // null, with no error.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 ->
                        calories = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment(
                calories = calories
            )
        }

        override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
        value: com.bralenor.domnetworksdk.graphql.model.fragment.NutritionFragment,
        ) {
            writer.name("calories")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.calories)
        }
    }
}
