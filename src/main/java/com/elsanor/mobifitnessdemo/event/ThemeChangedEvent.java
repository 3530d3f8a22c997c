/*
 * Carries no data; its type alone signals a theme change on the bus.
 */
package com.elsanor.mobifitnessdemo.event;

public class ThemeChangedEvent {
}
