package com.bralenor.deeplink;

/**
 * The step (5) the login screen runs once it shows its form: the login screen reached by a customer link needs nothing
 * more than the form it shows (the default of both overloads); the step is taken off the pending ones there.
 */
public class DeepLinkLoginUiAction extends DeepLinkAction {
}
