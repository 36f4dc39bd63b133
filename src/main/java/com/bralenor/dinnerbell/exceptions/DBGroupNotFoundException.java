/*
 * Empty checked exception type that callers must catch or declare.
 */
package com.bralenor.dinnerbell.exceptions;

public class DBGroupNotFoundException extends Exception{

}
