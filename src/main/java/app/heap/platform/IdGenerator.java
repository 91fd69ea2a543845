package app.heap.platform;

/**
 * IdGenerator yields random IDs.
 */
public interface IdGenerator {
  /**
   * Implementations choose the range; RandomIdGenerator keeps IDs within 53 bits.
   */
  public long nextId();
}
