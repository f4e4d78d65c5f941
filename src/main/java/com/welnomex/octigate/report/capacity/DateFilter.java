package com.welnomex.octigate.report.capacity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The days a capacity report covers. Its SQL fragments carry their values inline, as dates the
 * filter formats itself.
 */
public class DateFilter implements Serializable
{
    private final List days = new ArrayList();

    /**
     * @param days the days of the report; none means every day of the time range
     */
    public DateFilter(Collection days)
    {
        this.days.addAll(days);
    }

    /**
     * " and cast(column as date) in (date 'yyyy-MM-dd', ...)", or "" with no days.
     */
    public String getWhereClause(String column)
    {
        if (days.isEmpty())
            return "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        StringBuffer clause = new StringBuffer(" and cast(" + column + " as date) in (");
        for (Iterator it = days.iterator(); it.hasNext(); )
        {
            clause.append("date '").append(format.format((Date) it.next())).append('\'');
            clause.append(it.hasNext() ? ", " : ")");
        }
        return clause.toString();
    }

    /**
     * Pairs the pmistats (p) and volumestat (v) samples of the same date, hour and minute.
     */
    public String getDateHourMinuteClause()
    {
        return " and date_trunc('minute', p.CURRENT_TIME) = date_trunc('minute', v.CURRENT_TIME)";
    }
}
