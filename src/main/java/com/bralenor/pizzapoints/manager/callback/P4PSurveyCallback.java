/*
 * Callback contract with two outcomes: onSuccess hands over SurveyQuestion objects keyed by
 * string, and onFailure carries no data.
 */
package com.bralenor.pizzapoints.manager.callback;

import com.bralenor.ecommerce.order.manager.callback.Callback;
import com.bralenor.pizzapoints.models.SurveyQuestion;

import java.util.Map;

public interface P4PSurveyCallback extends Callback {

  int SUCCESS = 0;
  int FAILURE = -1;

  void onSuccess(Map<String, SurveyQuestion> questions);

  void onFailure();
}
