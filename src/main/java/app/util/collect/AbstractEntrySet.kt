/*
 * Gives entry sets a membership test that subclasses supply through containsEntry, which contains
 * always forwards to.
 */
package app.util.collect

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    public abstract fun containsEntry(o: Map.Entry<K, V>): Boolean
    public final override operator fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    /**
     * Removal is inherited unchanged and stays open to override.
     */
    public override fun remove(element: E): Boolean {
        return super.remove(element)
    }
}
