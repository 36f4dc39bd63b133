/*
 * Shows one service-method choice as an icon and a button, and records that choice in the shared
 * session when the button is tapped. The layout comes from getLayoutId, and bind then looks up the
 * two views by id. It sets the label and icon for the given method and installs a click handler.
 * That handler writes the service method and drive-thru flag into the session's order data, then
 * tells the listener.
 */
package com.bralenor.futureorder.views

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import com.bralenor.R
import com.bralenor.common.BaseLinearLayout
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.factory.Factory

class FutureOrderOptionsLayout(context: Context) : BaseLinearLayout(context) {

    override fun getLayoutId(): Int {
        return R.layout.layout_future_order_option
    }

    override fun onAfterViews() {
    }

    /**
     * Methods other than CARRYOUT, CARSIDE and DRIVE_THRU keep the inflated label and image, and
     * clicking them changes nothing in the session before the listener runs.
     */
    fun bind(listener: FutureOrderOptionsListener, serviceMethod: ServiceMethod) {
        val imageView = findViewById<ImageView>(R.id.layout_future_order_option_image)
        val button = findViewById<Button>(R.id.layout_future_order_option_button)
        when (serviceMethod) {
            ServiceMethod.CARRYOUT -> {
                button.text = getString(R.string.carryout)
                imageView.setImageResource(R.drawable.ic_carryout)
            }
            ServiceMethod.CARSIDE -> {
                button.text = getString(R.string.carside)
                imageView.setImageResource(R.drawable.ic_home_delivery)
            }
            ServiceMethod.DRIVE_THRU -> {
                button.text = getString(R.string.drivethru)
                imageView.setImageResource(R.drawable.ic_drive_thru)
            }
            else -> {
            }
        }
        button.setOnClickListener {
            // The session is fetched when the button is clicked, not when bind runs, so the click
            // writes into whichever session the app manager holds at that moment.
            val session = Factory.appManager.session
            when (serviceMethod) {
                ServiceMethod.CARRYOUT -> {
                    session.orderData.serviceMethod = ServiceMethod.CARRYOUT
                    // The flag is cleared so a drive-thru choice made earlier does not stay set
                    // once carryout is picked.
                    session.orderData.isDriveThruCarryoutOrder = false
                }
                ServiceMethod.DRIVE_THRU -> {
                    // Drive-thru is placed as a carryout order flagged for the drive-thru
                    session.orderData.serviceMethod = ServiceMethod.CARRYOUT
                    session.orderData.isDriveThruCarryoutOrder = true
                }
                ServiceMethod.CARSIDE -> {
                    session.orderData.serviceMethod = ServiceMethod.CARSIDE
                    // As with carryout, the drive-thru flag is cleared so only the drive-thru
                    // branch leaves it true.
                    session.orderData.isDriveThruCarryoutOrder = false
                }
                else -> {
                }
            }
            // The listener runs after the session is updated, so it can read the new service
            // method, and it runs for unhandled methods too.
            listener.onButtonClicked()
        }
    }

    interface FutureOrderOptionsListener {
        fun onButtonClicked()
    }
}
