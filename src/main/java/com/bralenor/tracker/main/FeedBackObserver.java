/*
 * Forwards LiveData updates to FeedBackDelegate: id 0 handles question data and every other id
 * handles a submitted rating, each getting the delegate and the cast value.
 */
package com.bralenor.tracker.main;

import androidx.lifecycle.Observer;

public final class FeedBackObserver implements Observer {
    public final int classId;
    public final FeedBackDelegate delegate;

    public FeedBackObserver(FeedBackDelegate feedBackDelegate, int classId) {
        this.classId = classId;
        this.delegate = feedBackDelegate;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                FeedBackDelegate.onQuestionDataChanged(this.delegate, (kotlin.m) obj);
                return;
            default:
                FeedBackDelegate.onRatingSubmitted(this.delegate, (kotlin.m) obj);
                return;
        }
    }
}
