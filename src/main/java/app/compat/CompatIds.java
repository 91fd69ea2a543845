/*
 * Holds a single public integer constant for other code to reference.
 */
package app.compat;

public final class CompatIds {
    public static final int view_tree_saved_state_registry_owner = 0x7f0a070e;
}
