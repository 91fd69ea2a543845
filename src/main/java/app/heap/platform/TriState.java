package app.heap.platform;

/**
 * A Boolean value that may also be unset.
 */
public enum TriState { TRUE, FALSE, UNSET }
