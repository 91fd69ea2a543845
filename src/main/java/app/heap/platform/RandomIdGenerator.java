/*
 * Produces random nonnegative IDs no larger than 2^53 - 1.
 */
package app.heap.platform;

import java.util.Random;

public class RandomIdGenerator implements IdGenerator {
  public final Random random = new Random();
  /** Largest number that round-trips through Javascript: 2^53 - 1. */
  public final long maxValue = 0x1fffffffffffffL;

  @Override
  public long nextId() {
    // The mask keeps the low 53 bits, so -1 maps to 2^53 - 1.
    return random.nextLong() & 0x1fffffffffffffL;
  }
}
