/*
 * Adds alert handling to BaseInterface: showAlert overloads take an AlertType, optionally with
 * AlertInfo or a subtitle, and return a SimpleAlertDialog.
 */
package com.bralenor.common;

import com.bralenor.dialogs.SimpleAlertDialog;
import com.bralenor.model.AlertInfo;
import com.bralenor.utils.AlertType;

public interface ActivityInterface extends BaseInterface {

    SimpleAlertDialog showAlert(AlertType type);

    SimpleAlertDialog showAlert(AlertType type, AlertInfo info);

    SimpleAlertDialog showAlert(AlertType type, String subtitle);

    void dismissSimpleAlert();

}
