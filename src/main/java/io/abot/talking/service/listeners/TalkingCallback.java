/*
 * Empty interface that declares no methods.
 */
package io.abot.talking.service.listeners;

public interface TalkingCallback {
}
