package com.bralenor.domnetworksdk.graphql.model.adapter

import com.bralenor.domnetworksdk.graphql.model.CampusBuildingsBySiteQuery
import unnamed.cc6
import unnamed.i58
import unnamed.or6
import unnamed.sw2
import unnamed.uc6
import unnamed.v8
import unnamed.voc
import unnamed.z8
import unnamed.zb6

object CampusBuildingsBySiteQuery_ResponseAdapter {
  object CampusBuildingsBySite : v8<CampusBuildingsBySiteQuery.CampusBuildingsBySite> {
    /**
     * Branch numbers in fromJson follow this order, so "id" is 0 and "name" is 1.
     */
    val RESPONSE_NAMES: List<String> = voc.k0(arrayOf("id", "name"))

    /**
     * Fields missing from the input stay null; a repeated name keeps its last value.
     */
    override fun fromJson(reader: cc6, customScalarAdapters: sw2): CampusBuildingsBySiteQuery.CampusBuildingsBySite {
      var _id: String? = null
      var _name: String? = null
      while (true) {
        // Any result other than 0 or 1 ends the loop.
        when (reader.a0(RESPONSE_NAMES)) {
          0 -> _id = z8.i.fromJson(reader, customScalarAdapters)
          1 -> _name = z8.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CampusBuildingsBySiteQuery.CampusBuildingsBySite(
        id = _id,
        name = _name
      )
    }

    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: CampusBuildingsBySiteQuery.CampusBuildingsBySite) {
      writer.i0("id")
      z8.i.toJson(writer, customScalarAdapters, value.id)
      writer.i0("name")
      z8.i.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Data : v8<CampusBuildingsBySiteQuery.Data> {
    val RESPONSE_NAMES: List<String> = voc.j0("campusBuildingsBySite")

    override fun fromJson(reader: cc6, customScalarAdapters: sw2): CampusBuildingsBySiteQuery.Data {
      var _campusBuildingsBySite: List<CampusBuildingsBySiteQuery.CampusBuildingsBySite?>? = null
      // With no matching key the list stays null rather than empty, so callers must tell "absent"
      // apart from an empty list.
      while (reader.a0(RESPONSE_NAMES) == 0) {
        // List of nullable buildings; a JSON null list is skipped
        val adapter = or6(i58(z8.c(CampusBuildingsBySite, false)), 0.toByte())
        _campusBuildingsBySite = if (reader.peek() == zb6.NULL) {
          reader.skipValue()
          null
        } else {
          adapter.a(reader, customScalarAdapters)
        }
      }
      return CampusBuildingsBySiteQuery.Data(
        campusBuildingsBySite = _campusBuildingsBySite
      )
    }

    override fun toJson(writer: uc6, customScalarAdapters: sw2, value: CampusBuildingsBySiteQuery.Data) {
      writer.i0("campusBuildingsBySite")
      // Uses the same adapter as fromJson, so writing and reading handle the list's shape alike.
      val adapter = or6(i58(z8.c(CampusBuildingsBySite, false)), 0.toByte())
      val campusBuildingsBySite = value.campusBuildingsBySite
      // A null list is written through the writer's own call; the list adapter is never called
      // with null.
      if (campusBuildingsBySite == null) {
        writer.e0()
        return
      }
      adapter.c(writer, customScalarAdapters, campusBuildingsBySite)
    }
  }
}
