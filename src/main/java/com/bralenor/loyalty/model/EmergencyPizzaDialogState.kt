/*
 * A fixed set of dialog variants, each carrying a constant string code in state.
 */
package com.bralenor.loyalty.model

/**
 * Because the class is sealed, a when over these five objects needs no else branch.
 */
sealed class EmergencyPizzaDialogState(val state: String) {
    data object Pizza: EmergencyPizzaDialogState("DW_GROUP_2_60PTS")
    data object CheesyBread: EmergencyPizzaDialogState("DW_GROUP_2_40PTS")
    data object BreadBites: EmergencyPizzaDialogState("DW_GROUP_2_20PTS")
    data object OneOrderAwayBreadBites: EmergencyPizzaDialogState("DW_GROUP_2_10PTS")
    data object TwoOrdersAwayBreadBites: EmergencyPizzaDialogState("DW_GROUP_2_0PTS")
}
