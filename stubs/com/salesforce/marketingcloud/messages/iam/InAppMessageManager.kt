// Stand-in for com.salesforce.marketingcloud:marketingcloudsdk's in-app messages (not served): the manager the
// push module hands out. Called members only; it keeps the listener and tells it of a message asked to show.
package com.salesforce.marketingcloud.messages.iam

/** An in-app message, known by its id. */
class InAppMessage(val id: String)

class InAppMessageManager {
    /** Told when a message is about to show, was shown, was closed. */
    interface EventListener {
        fun shouldShowMessage(message: InAppMessage): Boolean
        fun didShowMessage(message: InAppMessage)
        fun didCloseMessage(message: InAppMessage)
    }

    var listener: EventListener? = null
        private set

    fun setInAppMessageListener(listener: EventListener?) {
        this.listener = listener
    }

    /** Shows the message with this id when the listener allows it. */
    fun showMessage(messageId: String) {
        val message = InAppMessage(messageId)
        if (listener?.shouldShowMessage(message) != false) {
            listener?.didShowMessage(message)
        }
    }
}
