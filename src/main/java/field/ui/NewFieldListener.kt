package field.ui

/**
 * Marks the screen that adds new fields to the editor list; the list only keeps a reference.
 */
interface NewFieldListener
