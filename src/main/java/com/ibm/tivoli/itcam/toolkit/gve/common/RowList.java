package com.ibm.tivoli.itcam.toolkit.gve.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a Table, each a List of column values.
 */
public class RowList
{
  private final List rows = new ArrayList();

  public List getObjectList()
  {
    return rows;
  }

  public int size()
  {
    return rows.size();
  }
}
