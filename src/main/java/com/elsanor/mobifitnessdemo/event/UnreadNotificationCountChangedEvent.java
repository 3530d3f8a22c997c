/*
 * Carries no data; its type alone signals that the stored unread notification count changed.
 */
package com.elsanor.mobifitnessdemo.event;

public class UnreadNotificationCountChangedEvent {
}
