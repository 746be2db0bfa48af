/*
 * Maps the integer codes 0, 1 and 2 to the top, bottom and both directions.
 */
package com.bellerio.common.widget.xrecyclerview.refresh.callback;

/**
 * Enum for the different SwipeRefreshLayout Directions
 */
public enum SwipeRefreshLayoutDirection {
  TOP(0),
  BOTTOM(1),
  BOTH(2);

  private int mValue;

  SwipeRefreshLayoutDirection(int value) {
    this.mValue = value;
  }

  /**
   * Scans the constants in order; any code that matches none, for example 5 or -1, falls back to
   * BOTH.
   */
  public static SwipeRefreshLayoutDirection getFromInt(int value) {
    for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()) {
      if (direction.mValue == value) {
        return direction;
      }
    }
    return BOTH;
  }
}
