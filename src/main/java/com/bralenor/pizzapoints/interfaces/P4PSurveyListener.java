/*
 * Callbacks a survey flow uses to move to the next survey screen or to finish.
 */
package com.bralenor.pizzapoints.interfaces;

import com.bralenor.common.BaseFragment;

public interface P4PSurveyListener {
  void goToNextSurveyScreen(BaseFragment top, String surveyId);
  void surveyDone();
}
