package com.bralenor.handlers;

/**
 * The screen in front, told when the session ran out (SessionTimeOutHandler).
 */
public interface SessionTimeOutInterface {
    void onSessionTimeOut();
}
