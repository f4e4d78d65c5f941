/*
 * Compares two ConfigurationFileBeans on the column chosen by orderBy, with the name also used for
 * any value outside 0 to 3, and negates the result only when order equals the descending direction
 * constant, so any other order value sorts ascending.
 */
package com.ibm.tivoli.ve.problemcenter.configuration;

import com.ibm.tivoli.ve.problemcenter.common.ProblemCenterConstant;

import java.text.Collator;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * Orders ConfigurationFileBeans by one column, names and folders in the collation of the locale.
 * A file with no modified time sorts as the oldest.
 */
public class ConfigurationComparator implements Comparator
{
    public static final int BY_NAME = 0;
    public static final int BY_PATH = 1;
    public static final int BY_SIZE = 2;
    public static final int BY_MODIFIED_TIME = 3;

    private final int orderBy;
    private final int order;
    private final Collator collator;

    public ConfigurationComparator(int orderBy, int order, Locale locale)
    {
        this.orderBy = orderBy;
        this.order = order;
        this.collator = Collator.getInstance(locale);
    }

    public int compare(Object o1, Object o2)
    {
        ConfigurationFileBean f1 = (ConfigurationFileBean) o1;
        ConfigurationFileBean f2 = (ConfigurationFileBean) o2;
        int result;
        switch (orderBy)
        {
            case BY_PATH:
                // Text columns use the locale's collator, so accented and mixed-case names order
                // as that language expects rather than by char code.
                result = collator.compare(f1.getPath(), f2.getPath());
                break;
            case BY_SIZE:
                // Long.compare gives the sign directly, with no subtraction of sizes that could
                // overflow.
                result = Long.compare(f1.getSize(), f2.getSize());
                break;
            case BY_MODIFIED_TIME:
                result = Long.compare(time(f1.getModifiedTime()), time(f2.getModifiedTime()));
                break;
            default:
                result = collator.compare(f1.getName(), f2.getName());
        }
        return order == ProblemCenterConstant.SORT_DIRECTION_DESC ? -result : result;
    }

    private static long time(Date date)
    {
        // Long.MIN_VALUE puts a file with no time before every dated file when ascending and after
        // them when descending.
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
