/*
 * Survey answers with id, capacity id and promotion id, mapped from JSON; each string key maps to
 * a list of answer strings. Unlike SurveyUpload, getSurveyAnswers returns null when the map was
 * never set, and its values are typed as List rather than ArrayList.
 */
package com.bralenor.pizzapoints.models;

import com.bralenor.pizzapoints.models.dto.AttributesDto;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Survey extends AttributesDto {

  @SerializedName("id")
  private String id;

  @SerializedName("capacityId")
  private String capacityId;

  @SerializedName("promotionId")
  private String promotionId;

  @SerializedName("surveyAnswers")
  private Map<String, List<String>> surveyAnswers;

  //region getters and setters
  public String getCapacityId() {
    return capacityId;
  }

  public String getId() {
    return id;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public Map<String, List<String>> getSurveyAnswers() {
    return surveyAnswers;
  }

  public void setCapacityId(String capacityId) {
    this.capacityId = capacityId;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  /**
   * Keeps the caller's map, so later edits to it show through getSurveyAnswers.
   */
  public void setSurveyAnswers(Map<String, List<String>> surveyAnswers) {
    this.surveyAnswers = surveyAnswers;
  }
  //endregion
}
