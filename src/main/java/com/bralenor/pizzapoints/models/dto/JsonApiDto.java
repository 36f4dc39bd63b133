/*
 * The wire model of the points service: one resource goes out and comes back under Data, and
 * failures arrive as a list of Error. The setters exist to build a request envelope, and the
 * getters read a response.
 */
package com.bralenor.pizzapoints.models.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * JSON:API envelope of the Pizza Points service: one resource under "data" (id, type, attributes)
 * or, on a failed request, the "errors" list. Requests are written with Gson's
 * excludeFieldsWithoutExposeAnnotation, so the envelope's fields carry Expose.
 */
public class JsonApiDto implements Serializable {

  @Expose
  @SerializedName("data")
  private Data data;

  /**
   * This field has no Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation skips it.
   */
  @SerializedName("errors")
  private List<Error> errors;

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public List<Error> getErrors() {
    return errors;
  }

  public void setErrors(List<Error> errors) {
    this.errors = errors;
  }

  public static class Data implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * The field is declared with the base type, which has no fields. Without the endpoint's
     * registered deserializer, Gson alone would produce an empty AttributesDto here.
     */
    @Expose
    @SerializedName("attributes")
    private AttributesDto attributes;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getType() {
      return type;
    }

    public void setType(String type) {
      this.type = type;
    }

    public AttributesDto getAttributes() {
      return attributes;
    }

    public void setAttributes(AttributesDto attributes) {
      this.attributes = attributes;
    }
  }

  public static class Error implements Serializable {

    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    @SerializedName("detail")
    private String detail;

    public String getStatus() {
      return status;
    }

    public String getTitle() {
      return title;
    }

    public String getDetail() {
      return detail;
    }
  }
}
