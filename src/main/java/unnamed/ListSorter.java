package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class ListSorter {

    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        Collections.sort(list, comparator);
    }
}
