package unnamed

/**
 * Fallback for a lookup by an index that the collection doesn't have: always throws.
 */
internal class IndexOutOfBoundsThrower(val index: Int) : (Int) -> Nothing {
    /**
     * The argument is ignored. The message uses the index given at construction.
     */
    override fun invoke(valueBefore: Int): Nothing {
        throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
    }
}
