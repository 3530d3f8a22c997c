/*
 * Immutable event payload: how many points were added and whether that addition reached a new
 * status.
 */
package com.elsanor.mobifitnessdemo.event;

public class PointsAddedRemotelyEvent {

    public final int pointsAdded;
    public final boolean reachedNewStatus;

    public PointsAddedRemotelyEvent(int pointsAdded, boolean reachedNewStatus) {
        this.pointsAdded = pointsAdded;
        this.reachedNewStatus = reachedNewStatus;
    }
}
