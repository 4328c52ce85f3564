/*
 * Common contract that lets each enum in this package expose its integer code.
 */
package io.abot.talking.bean;

public interface CodeEnum {
    int getCode();
}
