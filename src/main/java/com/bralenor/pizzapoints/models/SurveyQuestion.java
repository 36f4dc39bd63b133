/*
 * One survey question as Serializable data: question and answers are both string-to-string maps,
 * plus a shuffle flag, and the class gives no meaning to their keys.
 */
package com.bralenor.pizzapoints.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class SurveyQuestion implements Serializable {

  @SerializedName("question")
  private Map<String, String> question;

  @SerializedName("answers")
  private Map<String, String> answers;

  /**
   * false when the key is absent; nothing here reorders answers, so any shuffling is left to
   * callers.
   */
  @SerializedName("shuffle")
  private boolean shuffle;


  //region getters and setters
  public Map<String, String> getAnswers() {
    return answers;
  }

  public Map<String, String> getQuestion() {
    return question;
  }

  public boolean isShuffle() {
    return shuffle;
  }

  public void setAnswers(Map<String, String> answers) {
    this.answers = answers;
  }

  public void setQuestion(Map<String, String> question) {
    this.question = question;
  }

  public void setShuffle(boolean shuffle) {
    this.shuffle = shuffle;
  }
  //endregion
}
