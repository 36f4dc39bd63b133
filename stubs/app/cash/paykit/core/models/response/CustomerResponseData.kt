// Stand-in for Cash App Pay Kit (not served): the customer response an approval carries.
package app.cash.paykit.core.models.response

data class CustomerResponseData(val grants: List<Grant>?, val customerProfile: CustomerProfile?)

data class Grant(val id: String, val customerId: String)

data class CustomerProfile(val id: String, val cashTag: String)
