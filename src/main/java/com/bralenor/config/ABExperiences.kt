package com.bralenor.config

/**
 * The experiences of an A/B test: [value] is compared, ignoring case, with the experience code of the
 * variation the user got (LDVariation.experienceCode); A is the control.
 */
enum class ABExperiences(val value: String) {
    A("A"),
    B("B"),
    C("C"),
    D("D"),
    E("E")
}
