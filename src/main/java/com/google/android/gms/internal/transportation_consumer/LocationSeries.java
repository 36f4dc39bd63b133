/*
 * Makes a series of locations from a list of LatLng, from an encoded polyline string or from an
 * already parsed EncodedPolyline. Each source is turned point by point into LocationValue entries,
 * which go into an AutoLocationSeriesBuilder through setPoints. A string that fails to decode or
 * parse yields an empty series instead of an exception.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class LocationSeries {

  public static LocationSeriesBuilder newBuilder() {
    return new AutoLocationSeriesBuilder();
  }

  public static LocationSeries fromLatLngs(ImmutableLatLngList latLngs) {
    // getClass() forces a NullPointerException on a null list before any work is done.
    latLngs.getClass();
    AutoLocationSeriesBuilder builder = new AutoLocationSeriesBuilder();
    ImmutableLatLngListBuilder listBuilder = new ImmutableLatLngListBuilder();
    int size = latLngs.size();
    for (int i = 0; i < size; i++) {
      listBuilder.add(LocationValue.fromLatLng((LatLng) latLngs.get(i)));
    }
    builder.setPoints(listBuilder.build());
    return builder.build();
  }

  public static LocationSeries fromPolyline(String polyline) {
    // The same null check applies to the string. An empty string skips decoding and yields an
    // empty series.
    polyline.getClass();
    AutoLocationSeriesBuilder builder = new AutoLocationSeriesBuilder();
    ImmutableLatLngListBuilder listBuilder = new ImmutableLatLngListBuilder();
    ImmutableLatLngList points;
    if (!polyline.isEmpty()) {
      EncodedPolyline encodedPolyline;
      try {
        // PolylineCodec decodes the string to bytes, and those bytes are parsed as an
        // EncodedPolyline.
        encodedPolyline =
            EncodedPolyline.parseFrom(
                new ByteArrayInputStream(PolylineCodec.getInstance().decode(polyline)));
      } catch (IOException e) {
        // On an IOException the error is logged and the still-empty list becomes the series, so
        // callers get zero points rather than a failure.
        Log.e("LocationConverters", "Could not decode s2 polyline");
        points = listBuilder.build();
        builder.setPoints(points);
        return builder.build();
      }
      for (EncodedPoint point : (List<EncodedPoint>) encodedPolyline.getPoints()) {
        listBuilder.add(LocationValue.fromEncodedPoint(point));
      }
    }
    points = listBuilder.build();
    builder.setPoints(points);
    return builder.build();
  }

  public static LocationSeries fromEncodedPolyline(EncodedPolyline encodedPolyline) {
    // Unlike the other two factories, this one hands a plain ArrayList to setPoints rather than an
    // ImmutableLatLngList.
    ArrayList list = new ArrayList<>();
    for (EncodedPoint point : (List<EncodedPoint>) encodedPolyline.getPoints()) {
      list.add(LocationValue.fromEncodedPoint(point));
    }
    AutoLocationSeriesBuilder builder = new AutoLocationSeriesBuilder();
    builder.setPoints(list);
    return builder.build();
  }

  public abstract ImmutableLatLngList getPoints();

  public EncodedPolyline getEncodedPolyline() {
    throw null;
  }

  public ImmutableLatLngList getRawPoints() {
    throw null;
  }
}
