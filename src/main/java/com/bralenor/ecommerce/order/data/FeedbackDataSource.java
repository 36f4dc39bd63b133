/*
 * Abstract HTTP-backed source for order feedback. getFeedbackQuestions returns the questions for a
 * vendor key and order as a map keyed by string, and submitFeedback sends a Feedback and returns a
 * Feedback. DataProvider throws while none is set.
 */
package com.bralenor.ecommerce.order.data;

import com.bralenor.ecommerce.market.Market;
import com.bralenor.ecommerce.order.models.tracker.Feedback;
import com.bralenor.ecommerce.order.models.tracker.FeedbackQuestion;

import java.util.Locale;
import java.util.Map;

/**
 * Data source for fetching feedback questions and submitting feedback.
 */
public abstract class FeedbackDataSource extends HttpDataSource {

    public FeedbackDataSource(String baseUrl) {
        super(baseUrl);
    }

    public abstract Feedback submitFeedback(Market market, Locale locale, Feedback feedback);

    public abstract Map<String, FeedbackQuestion> getFeedbackQuestions(Market market, Locale locale,
                                                                       String vendorKey, String orderId);
}
