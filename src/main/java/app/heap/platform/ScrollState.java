/*
 * Maps the three pager scroll states to their int codes 0, 1 and 2 and back.
 */
package app.heap.platform;

public enum ScrollState {
  IDLE(0),
  DRAGGING(1),
  SETTLING(2);

  private final int value;

  ScrollState(int value) {
    this.value = value;
  }

  public int value() {
    return value;
  }

  /**
   * Any code outside 0 to 2 throws IllegalArgumentException rather than returning null.
   */
  public static ScrollState valueOf(int stateValue) {
    switch (stateValue) {
      case 0:
        return IDLE;
      case 1:
        return DRAGGING;
      case 2:
        return SETTLING;
      default:
        throw new IllegalArgumentException("Unknown scroll state: " + stateValue);
    }
  }
}
