/*
 * Subclasses ActionReceiver without adding or overriding any member, so it behaves the same.
 */
package com.bralenor.android.wear.receiver;

public final class ActionReceiver_
    extends ActionReceiver
{

}
