/*
 * One feedback entry read by Gson: the JSON "Id", "Question" and "Answer" held as strings, with
 * Lombok accessors.
 */
package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FeedbackQuestion implements Serializable {
  @SerializedName("Id")
  private String id;
  @SerializedName("Question")
  private String question;
  @SerializedName("Answer")
  private String answer;
}
