package unnamed;

import java.text.Collator;
import java.util.Comparator;

import kotlin.Pair;

/** Orders (country name, flag key) pairs by name, as the current language sorts text. */
public final class FlagComparator<T extends Pair<String, String>> implements Comparator<T> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(T first, T second) {
        return collator.compare(first.getFirst(), second.getFirst());
    }
}
