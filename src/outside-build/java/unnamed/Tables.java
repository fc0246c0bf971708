/*
 * Holds offsets, entries, nested tables and a fallback entry by reference; the templatesData and
 * unusedValues arguments are not stored.
 */
package unnamed;

public final class Tables {
  public final int[] offsets;
  public final TableEntry[] entries;
  public final int[][][] tables;
  public final TableEntry fallback;

  public Tables(String[] templatesData, int[] offsetsArr, TableEntry[] entriesArr, int[] unusedValues, int[][][] tablesArr, TableEntry fb) {
    offsets = offsetsArr;
    entries = entriesArr;
    tables = tablesArr;
    fallback = fb;
  }
}
