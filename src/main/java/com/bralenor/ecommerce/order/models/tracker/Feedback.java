/*
 * Gson model holding a feedback form's "Questions" JSON array as a list of question-and-answer
 * entries.
 */
package com.bralenor.ecommerce.order.models.tracker;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class Feedback implements Serializable {
  @SerializedName("Questions")
  private List<FeedbackQuestion> questions;
}
