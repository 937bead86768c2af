/*
 * Holds a coroutine context as a left-leaning chain in which each node stores one element and a
 * left context. Lookup, removal, folding and equality all walk that chain from the newest element
 * down to the innermost left.
 */
package coroutine

import java.io.Serializable

public class CombinedContext(
    val element: Element2,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Adding the empty context returns this node unchanged; otherwise every element of the added
     * context is folded onto this one.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this, FoldOperation(1)) as CoroutineContext

    /**
     * The left side is folded first, so operation sees the elements oldest first.
     */
    override fun <R> fold(initial: R, operation: (R, Element2) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Walks left without recursion; the final left is not a CombinedContext, so it answers the key
     * itself.
     */
    override fun get(key: Key): Element2? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
    return next[key]
            }
        }
    }

    override fun minusKey(key: Key): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Identity checks avoid new nodes: if nothing was removed, the same instance is
            // returned, and if the left became empty, only the bare element remains.
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun contains(element: Element2): Boolean = get(element.key) == element

    private fun size(): Int {
        var cur = this
        // The count starts at 2 because the innermost left holds one more element; for example, a
        // chain of three nodes gives 4.
        var size = 2
        while (true) {
            cur = (cur.left as? CombinedContext) ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        val cc = this
        var cur = context
        while (true) {
            if (!cc.contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return cc.contains(next as Element2)
            }
        }
    }

    /**
     * Two chains are equal when they have the same size and each element of this one is found by
     * key and equality in the other, whatever the order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext &&
                other.size() == size() && other.containsAll(this)

    /**
     * Adds up the element hashes, so the result does not depend on order, in line with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}
