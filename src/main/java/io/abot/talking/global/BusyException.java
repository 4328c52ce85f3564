/*
 * Checked exception type with no fields, constructors or message of its own.
 */
package io.abot.talking.global;

public class BusyException extends Exception{

}
