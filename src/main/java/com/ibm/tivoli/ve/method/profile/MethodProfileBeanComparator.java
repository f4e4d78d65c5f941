package com.ibm.tivoli.ve.method.profile;

import java.io.Serializable;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 
 * Comparator of MethodProfileBean <br>
 *
 */

public class MethodProfileBeanComparator implements Comparator, Serializable 
{
  public static final String COPYRIGHT = 
    "Licensed Materials - Property of Acme Ltd.\n5724-L62\n\n\n(C) Copyright Acme Ltd. 2006 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n @(#)35   1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/method/profile/MethodProfileBeanComparator.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 7/12/06 08:22:00\n";

  // constant for sortOrder
  public static final int SORT_DOWN = 0;
  public static final int SORT_UP = 1;

  private Collator _collator;
  private int _sortPrevField;
  private int _sortField;
  private int _sortOrder;

  public MethodProfileBeanComparator(Locale locale, int defaultSortField)
  {
    // The collator sorts server and method names by the rules of the request locale rather than by
    // raw character codes.
    _collator = Collator.getInstance(locale);
    //-1 to guarantee that the first time sort always sorts down
    _sortPrevField = -1; 
    _sortField = defaultSortField;
    // A new comparator starts descending.
    _sortOrder = SORT_DOWN;
  }

  /**
   * @return sortField
   */
  public int getSortField()
  {
    return _sortField;
  }

  /**
   * @return sortOrder
   */
  public int getSortOrder()
  {
    return _sortOrder;
  }

  /**
   * @return sortPrevField
   */
  public int getSortPrevField()
  {
    return _sortPrevField;
  }

  /**
   * @param sortFieldPrev fields from request
   */
  public void setSortPrevField(int sortFieldPrev)
  {
    _sortPrevField = sortFieldPrev;
  }

  /**
   * @param sortField fields from request
   */
  public void setSortField(int sortField)
  {
    _sortField = sortField;
  }

  /**
   * @param sortOrder fields from request
   */
  public void setSortOrder(int sortOrder) 
  {
    _sortOrder = sortOrder;
  }

  /**
   * Computes the next sort order<br>
   * if the sort field is unchanged the opposite of the current sort order,
   * otherwise SORT_DOWN
   * @return the next sort order
   */
  public int nextOrder() 
  {
    if (_sortPrevField == _sortField)
    {
      // Clicking the same column again flips the direction. For example DOWN on field 4 followed
      // by another click on 4 gives UP.
      return (_sortOrder == SORT_DOWN) ? SORT_UP : SORT_DOWN;
    }
    else
    {
      return SORT_DOWN;
    }
  }
   
  /** 
   * Compare method of the comparator 
   *
   * @param o1 first object to be compared
   * @param o2 second object to be compared
   */ 
  public int compare(Object o1, Object o2) 
  {    
    int result = 0;

    MethodProfileBean m1 = (MethodProfileBean)o1;
    MethodProfileBean m2 = (MethodProfileBean)o2;
 
    // An unknown sort field leaves result at 0, so all beans compare equal and a stable sort keeps
    // their existing order.
    switch (_sortField) 
    {
      case MethodProfileConstants.SORT_BY_SNAPSHOT:
        // None of these cases checks for null, so a bean missing the sorted property throws
        // NullPointerException.
        result = m1.getSnapshot().compareTo(m2.getSnapshot());
        break;
      case MethodProfileConstants.SORT_BY_SERVERNAME:
        result = _collator.compare(m1.getServerName(), m2.getServerName());
        break;
      case MethodProfileConstants.SORT_BY_DURATION:
        result = m1.getDuration().compareTo(m2.getDuration());
        break;
      case MethodProfileConstants.SORT_BY_METHODNAME:
        result = _collator.compare(m1.getMethodName(), m2.getMethodName());
        break;
      case MethodProfileConstants.SORT_BY_TOTALCPUTIME:
        result = m1.getTotalCPUTime().compareTo(m2.getTotalCPUTime());
        break;
      case MethodProfileConstants.SORT_BY_TOTALELAPSEDTIME:
        result = m1.getTotalElapsedTime().compareTo(m2.getTotalElapsedTime());
        break;
      case MethodProfileConstants.SORT_BY_TOTALHITS:
        result = m1.getTotalHits().compareTo(m2.getTotalHits());
        break;
      case MethodProfileConstants.SORT_BY_AVGRESPONSETIME:
        result = m1.getAvgResponseTime().compareTo(m2.getAvgResponseTime());
        break;
      case MethodProfileConstants.SORT_BY_AVGELAPSEDTIME:
        result = m1.getAvgElapsedTime().compareTo(m2.getAvgElapsedTime());
        break;
      
    }
   
    // SORT_DOWN will change sign of result
    if (_sortOrder == SORT_DOWN)
    {
      // Negating the result turns ascending into descending, so SORT_DOWN puts the largest value
      // first.
      result = 0 - result;
    }

    return result;
  }

  /**
   * Equality looks only at sort field and sort order. The previous field and the collator locale
   * are ignored, and hashCode is not overridden.
   */
  public boolean equals (Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || o.getClass() != this.getClass())
    {
      return false;
    }
    return ( (_sortField ==
              ((MethodProfileBeanComparator)o).getSortField())
            &&
             (_sortOrder ==
              ((MethodProfileBeanComparator)o).getSortOrder()
             )
           );
  }
}
