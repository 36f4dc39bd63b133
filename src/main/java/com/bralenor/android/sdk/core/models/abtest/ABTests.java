/*
 * Serializable holder for the A/B test list, filled by Gson from the JSON key "tests".
 */
package com.bralenor.android.sdk.core.models.abtest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ABTests implements Serializable {

    @SerializedName("tests")
    private List<ABTest> tests;

    /**
     * Leaves tests null until it is set or filled from JSON.
     */
    public ABTests() {
    }

    public ABTests(List<ABTest> tests) {
        this.tests = tests;
    }

    public List<ABTest> getTests() {
        return tests;
    }

    public void setTests(List<ABTest> tests) {
        this.tests = tests;
    }
}
