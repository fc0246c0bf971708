/*
 * Iterates a CachingIterable so that elements drawn from its source are kept in a cache held by
 * the owner. Each iterator tracks its own position and replays cached elements before pulling new
 * ones from the source.
 */
package unnamed;

import java.util.Iterator;

public final class CachedIterator implements Iterator {
    public final CachingIterable owner;
    public int position;

    public CachedIterator(CachingIterable owner) {
        this.owner = owner;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        if (this.position < this.owner.cache.size()) return true;
        return this.owner.source.hasNext();
    }

    @Override
    public final Object next() {
        if (this.position < this.owner.cache.size()) return this.owner.cache.get(this.position++);
        // Pull the next element from the source into the cache, then serve it from there
        CachingIterable owner = this.owner;
        owner.cache.add(owner.source.next());
        // After the add, position is below the cache size, so this call returns the new element
        // and advances position.
        return next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
