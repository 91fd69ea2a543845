package ui.layout

import runtime.Composable
import runtime.SkippableUpdater
import runtime.currentComposer
import ui.modifier.Modifier
import ui.modifier.materialize
import ui.node.ComposeUiNode

/**
 * Returns a composable block that materializes [modifier] and sets it on the updated node.
 */
@PublishedApi
internal fun materializerOf(
    modifier: Modifier
): @Composable SkippableUpdater<ComposeUiNode>.() -> Unit =
    {
        val materialized = currentComposer.materialize(modifier)
        update {
            set(materialized, ComposeUiNode.SetModifier)
        }
    }
