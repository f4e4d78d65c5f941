package com.ibm.tivoli.itcam.toolkit.gve.common;

import java.text.Collator;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Compares the rows of a Table (Lists of column values) by one column: numbers by value, other
 * values by their text in the collation of the locale. Order "desc" reverses, anything else is
 * ascending.
 */
public class VEComparator implements Comparator
{
  private final int column;
  private final boolean descending;
  private final Collator collator;

  public VEComparator(int column, String order, Locale locale)
  {
    this.column = column;
    this.descending = "desc".equalsIgnoreCase(order);
    this.collator = Collator.getInstance(locale);
  }

  public int compare(Object o1, Object o2)
  {
    Object v1 = ((List) o1).get(column);
    Object v2 = ((List) o2).get(column);
    int result;
    if (v1 instanceof Number && v2 instanceof Number)
      result = Double.compare(((Number) v1).doubleValue(), ((Number) v2).doubleValue());
    else
      result = collator.compare(String.valueOf(v1), String.valueOf(v2));
    return descending ? -result : result;
  }
}
