package com.ibm.tivoli.ve.method.profile;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows (MethodProfileBeans) of a method profile report or of the management page.
 */
public class MethodProfileReportPage
{
  private List reportList = new ArrayList();

  public List getReportList()
  {
    return reportList;
  }

  public void setReportList(List reportList)
  {
    this.reportList = reportList;
  }
}
