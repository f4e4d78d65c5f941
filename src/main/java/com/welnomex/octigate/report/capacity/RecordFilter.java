package com.welnomex.octigate.report.capacity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The probes of the servers a capacity report covers. Its SQL fragment carries the probe ids
 * inline, as quoted string literals.
 */
public class RecordFilter implements Serializable
{
    private final List probeIds = new ArrayList();

    /**
     * @param probeIds the probe ids of the report; none means every probe
     */
    public RecordFilter(Collection probeIds)
    {
        this.probeIds.addAll(probeIds);
    }

    /**
     * " and column in ('id', ...)", or "" with no probe ids.
     */
    public String getProbeIdListWhereClause(String column)
    {
        if (probeIds.isEmpty())
            return "";
        StringBuffer clause = new StringBuffer(" and " + column + " in (");
        for (Iterator it = probeIds.iterator(); it.hasNext(); )
        {
            clause.append('\'').append(((String) it.next()).replace("'", "''")).append('\'');
            clause.append(it.hasNext() ? ", " : ")");
        }
        return clause.toString();
    }
}
