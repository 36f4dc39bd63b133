/*
 * Holds capacity and promotion ids together with survey answers, each string key mapping to an
 * ArrayList of strings, mapped to JSON through Gson.
 */
package com.bralenor.pizzapoints.models;

import com.bralenor.pizzapoints.models.dto.AttributesDto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SurveyUpload extends AttributesDto {

  @SerializedName("capacityId")
  private String capacityId;

  @SerializedName("promotionId")
  private String promotionId;

  @SerializedName("surveyAnswers")
  private Map<String, ArrayList<String>> surveyAnswers;

  //region getters and setters
  public String getCapacityId() {
    return capacityId;
  }

  public String getPromotionId() {
    return promotionId;
  }

  public Map<String, ArrayList<String>> getSurveyAnswers() {
    // A null map yields a new empty HashMap on each call, and that map is not stored, so entries
    // put into it are lost; call setSurveyAnswers first when building answers.
    return surveyAnswers == null ? new HashMap<>() : surveyAnswers;
  }

  public void setCapacityId(String capacityId) {
    this.capacityId = capacityId;
  }

  public void setPromotionId(String promotionId) {
    this.promotionId = promotionId;
  }

  /**
   * The parameter is named surveyUpload, but it is the answers map that replaces surveyAnswers.
   */
  public void setSurveyAnswers(
      Map<String, ArrayList<String>> surveyUpload) {
    this.surveyAnswers = surveyUpload;
  }
  //endregion
}
