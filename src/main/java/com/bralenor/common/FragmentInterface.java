/*
 * Adds three showAlert overloads to BaseInterface. Each returns the SimpleAlertDialog, and the
 * shown implementations return null without an attached activity.
 */
package com.bralenor.common;

import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AlertType;

public interface FragmentInterface extends BaseInterface {

    SimpleAlertDialog showAlert(AlertType alertType, String message);

    SimpleAlertDialog showAlert(AlertType alertType, AlertInfo alertInfo, String message);

    SimpleAlertDialog showAlert(AlertType alertType, String title, String message);

}
