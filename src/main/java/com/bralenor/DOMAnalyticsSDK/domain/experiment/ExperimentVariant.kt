package com.bralenor.domanalyticssdk.domain.experiment

/** A named branch of an experiment, identified by its feature flag value. */
interface ExperimentVariant {
    /**
     * Passed to addAbTestValue when exposure is tracked, so it is the value recorded for the
     * experiment.
     */
    val flagValue: String
}
