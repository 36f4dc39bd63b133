package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.CampusSitesByRegionQuery
import unnamed.cc6
import unnamed.i58
import unnamed.or6
import unnamed.sw2
import unnamed.uc6
import unnamed.v8
import unnamed.voc
import unnamed.z8
import unnamed.zb6

object CampusSitesByRegionQuery_ResponseAdapter {
  object CampusSitesByRegion : v8<CampusSitesByRegionQuery.CampusSitesByRegion> {
    /**
     * Branch numbers in fromJson follow this order: "id" is 0 and "name" is 1.
     */
    val RESPONSE_NAMES: List<String> = voc.k0(arrayOf("id", "name"))

    /**
     * Absent fields stay null, and a repeated name overwrites the earlier value.
     */
    override fun fromJson(reader: cc6, customScalarAdapters: sw2): CampusSitesByRegionQuery.CampusSitesByRegion {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        // Any result other than 0 or 1 stops reading this object.
        when (reader.a0(RESPONSE_NAMES)) {
          0 -> _id = z8.i.fromJson(reader, customScalarAdapters)
          1 -> _name = z8.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CampusSitesByRegionQuery.CampusSitesByRegion(
        id = _id,
        name = _name
      )
    }

    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: CampusSitesByRegionQuery.CampusSitesByRegion) {
      writer.i0("id")
      z8.i.toJson(writer, customScalarAdapters, value.id)
      writer.i0("name")
      z8.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data : v8<CampusSitesByRegionQuery.Data> {
    val RESPONSE_NAMES: List<String> = voc.j0("campusSitesByRegion")

    override fun fromJson(reader: cc6, customScalarAdapters: sw2): CampusSitesByRegionQuery.Data {
      var _campusSitesByRegion: List<CampusSitesByRegionQuery.CampusSitesByRegion?>? = null
      // If the key never appears, the result is a null list, not an empty one.
      while (reader.a0(RESPONSE_NAMES) == 0) {
        // List of nullable sites; a JSON null list is skipped
        val adapter = or6(i58(z8.c(CampusSitesByRegion, false)), 0.toByte())
        _campusSitesByRegion = if (reader.peek() == zb6.NULL) {
          reader.skipValue()
          null
        } else {
          adapter.a(reader, customScalarAdapters)
        }
      }
      return CampusSitesByRegionQuery.Data(
        campusSitesByRegion = _campusSitesByRegion
      )
    }

    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: CampusSitesByRegionQuery.Data) {
      writer.i0("campusSitesByRegion")
      // This must stay the same adapter as in fromJson so that writing and reading match.
      val adapter = or6(i58(z8.c(CampusSitesByRegion, false)), 0.toByte())
      val campusSitesByRegion = value.campusSitesByRegion
      // A null list is written through the writer's own call rather than passed to the list
      // adapter.
      if (campusSitesByRegion == null) {
        writer.e0()
        return
      }
      adapter.c(writer, customScalarAdapters, campusSitesByRegion)
    }
  }
}
