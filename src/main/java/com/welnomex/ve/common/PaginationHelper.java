package com.welnomex.ve.common;

/**
 * The pagination of a user's session; the paging itself is the toolkit's PaginationHelper.
 */
public class PaginationHelper extends com.ibm.tivoli.itcam.toolkit.gve.common.PaginationHelper
{
  public PaginationHelper(SessionInfo sessionInfo)
  {
  }
}
