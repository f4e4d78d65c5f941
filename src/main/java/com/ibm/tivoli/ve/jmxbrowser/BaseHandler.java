/*
 * Shared helpers for handlers: find remote probe and publish services through the lookup agent,
 * pull a name and a value out of published property sets, and sort and paginate a table. Probe
 * agents are looked up as "PPEPROBE" keyed by probe id. getPSCompentIdByFullProbeId stores the
 * probe id and its command agent in the protected fields and returns the agent's component id, and
 * getPublishAgent takes a component id to look up "PPEPUBLISH". Lookup failures are logged and
 * raised as ProbeException or PublishAgentException. When mid-level debug tracing is on, each
 * lookup method writes an entry record and, on success, an exit record.
 */
package com.ibm.tivoli.ve.jmxbrowser;

import com.welnomex.command.CaiExtended;
import com.welnomex.command.cai;
import com.welnomex.common.util.UIConstants;
import com.welnomex.kernel.common.LookupAgent;
import com.welnomex.kernel.common.LookupAgentFactory;
import com.welnomex.kernel.common.ServiceAttribute;
import com.welnomex.kernel.common.ServiceProxy;
import com.welnomex.publish.psi;
import com.welnomex.ve.common.SessionInfo;
import com.ibm.tivoli.itcam.toolkit.gve.common.PaginationHelper;
import com.ibm.tivoli.itcam.toolkit.gve.common.RowList;
import com.ibm.tivoli.itcam.toolkit.gve.common.Table;
import com.ibm.tivoli.itcam.toolkit.gve.common.VEComparator;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;

/**
 * This is a base handler for VE.  It includes some common methods 
 * for agent lookup, property access, sorting and pagination.
 */
public class BaseHandler {
	
	public static final String COPYRIGHT =
		"Licensed Materials - Property of IBM\n" +
		"5724-L62\n" +
		"\n" +
		"\n" +
		"(C) Copyright IBM Corp. 2006 All Rights Reserved.\n" +
		"\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" + 
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n" +
		"\n @(#)59   1.3.1.1   itcam.ms/octigate.web/java/com/ibm/tivoli/ve/jmxbrowser/BaseHandler.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 1/12/12 13:19:42\n";
	
	/**
	 * Used as the prefix of every METHOD label passed to the trace and message loggers below.
	 */
	public static final String CLASSNAME = BaseHandler.class.getName();
	public static final String MAINT = "@(#) 212738";

	/**
	 * Set together with caiInstance, and only by getPSCompentIdByFullProbeId, after a non-null
	 * command agent is found; both stay null until then, and a failed or null lookup leaves
	 * earlier values in place.
	 */
	protected String fullProbeId=null;
	protected cai caiInstance = null;


    /**
     * Get a command agent interface used by probe.
     * @param probeId is the probe id.
     */
    protected CaiExtended getExtendedCommandAgentInterface(String probeId) throws Exception{
		
		final String METHOD = CLASSNAME + ".getCommandAgentInterface(String probeId)";
        if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.AVAIL_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
		
        // Looks up the "PPEPROBE" service registered under the probe id; unlike getCommandAgent,
        // exceptions from the factory or the lookup propagate unchanged instead of being wrapped.
        LookupAgent lookupAgent = LookupAgentFactory.getInstance().getLookupAgent();

        String serviceName = "PPEPROBE";
        ServiceAttribute serviceAttribute = new ServiceAttribute(serviceName, probeId);

        ServiceProxy serviceProxy = lookupAgent.lookup(serviceAttribute);

        // A missing proxy logs an INFO message and throws ProbeException, while a proxy whose
        // service is null makes this method return null.
        if (serviceProxy == null) {
	        if (UIConstants.PROB_LOGGER.isLogging(LogLevel.INFO))        	
	             UIConstants.PROB_LOGGER.message(LogLevel.INFO, this, METHOD, "CYNVE0910W");
            throw (new ProbeException("commandAgent "+probeId+" not found"));
        }

        // The cast throws ClassCastException if the registered service does not implement
        // CaiExtended.
        CaiExtended commandAgent = (CaiExtended) (serviceProxy.getService());

        UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.DEBUG_MIN, CLASSNAME, METHOD, "Found commandAgent.");
        if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
            UIConstants.AVAIL_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
		
        return commandAgent;
    }

	/**
	 * Get command agent service
	 * @return  cai  the command interface used by PS.
	 */
	protected cai getCommandAgent(String fullProbeId) throws Exception {

		final String METHOD = CLASSNAME + ".getCommandAgent(String fullProbeId)";
		if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
			UIConstants.AVAIL_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);

		//get command agent
		LookupAgent lookupAgent=null;
		cai commandAgent = null;
		// Any exception in the lookup or the cast, including the NullPointerException raised when
		// no proxy is registered, is logged and replaced by ProbeException; a proxy whose service
		// is null yields a null return.
		try {
			lookupAgent = LookupAgentFactory.getInstance().getLookupAgent();

			String serviceName = "PPEPROBE";
			ServiceAttribute serviceAttribute = new ServiceAttribute(serviceName, fullProbeId);

			ServiceProxy serviceProxy = lookupAgent.lookup(serviceAttribute);
			commandAgent = (cai) (serviceProxy.getService());
		}
		catch (Exception e)
		{
			UIConstants.AVAIL_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
			if (UIConstants.AVAIL_LOGGER.isLogging(LogLevel.ERROR)) {
				UIConstants.AVAIL_LOGGER.message(LogLevel.ERROR, 
						CLASSNAME, METHOD, "CYNVE3000E");
			}
			throw (new ProbeException("Cannot get commandAgent"));
		}

		if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
			UIConstants.AVAIL_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);

		return commandAgent;
	}
	
	/**
	 * Get the PS component id from the command agent of the given probe.
	 * Also remembers the probe id and the command agent on success.
	 * @return  String  the PS component id, or null if no command agent was found.
	 */
	protected String getPSCompentIdByFullProbeId(String fullProbeId) throws Exception {

		final String METHOD = CLASSNAME + ".getPublishAgent(String fullProbeId)";
		if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
			UIConstants.AVAIL_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);

		UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.DEBUG_MIN, getClass().getName(), METHOD, 
		        "fullProbeId in getPublishAgent: " + fullProbeId);

		//get command agent
		cai commandAgent = null;
		String psComponentId = null;
		try {
			commandAgent = getCommandAgent(fullProbeId);
		}
		catch (Exception e)
		{
			UIConstants.AVAIL_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
			if (UIConstants.AVAIL_LOGGER.isLogging(LogLevel.ERROR)) {
				UIConstants.AVAIL_LOGGER.message(LogLevel.ERROR, 
						CLASSNAME, METHOD, "CYNVE3000E");
			}
			UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.DEBUG_MIN, CLASSNAME, METHOD, 
	                                   "Cannot get command agent.");
			throw (new ProbeException("Cannot get commandAgent"));
		}
		
		// A null agent is not an error here: the fields keep their earlier values and the method
		// returns null.
		if (commandAgent != null)
		{
			this.fullProbeId = fullProbeId;
			this.caiInstance = commandAgent;
			psComponentId = commandAgent.getPSComponentId();
		}

		if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
			UIConstants.AVAIL_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);

		return psComponentId;
	}

	protected psi getPublishAgent(String psComponentId) throws Exception {

		final String METHOD = CLASSNAME + ".getPublishAgent(String fullProbeId)";
		if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
			UIConstants.AVAIL_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);

		LookupAgent lookupAgent=null;
		
		UIConstants.AVAIL_TRC_LOGGER.log(LogLevel.DEBUG_MIN, CLASSNAME, METHOD, 
                                         "ps componentid: "+psComponentId);
		//get publish agent
		psi publishAgent = null;
		try
		{
			// Any exception while looking up "PPEPUBLISH" for this component id, including one
			// caused by a missing proxy, is wrapped with its cause in PublishAgentException.
			lookupAgent = LookupAgentFactory.getInstance().getLookupAgent();

			String serviceName = "PPEPUBLISH";
			ServiceAttribute serviceAttribute = new ServiceAttribute(serviceName, psComponentId);
	
			ServiceProxy serviceProxy = lookupAgent.lookup(serviceAttribute);
	
			publishAgent = (psi)(serviceProxy.getService());
		}
		catch (Exception e)
		{
			UIConstants.AVAIL_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
			if (UIConstants.AVAIL_LOGGER.isLogging(LogLevel.ERROR)) {
				UIConstants.AVAIL_LOGGER.message(LogLevel.ERROR, 
						CLASSNAME, METHOD, "CYNVE3001E");
			}
			throw (new PublishAgentException("Can not found publish agenet.", e));
		}
	
		// A registered proxy whose service is null gets the same message but a
		// PublishAgentException with no cause.
		if (publishAgent == null){
			if (UIConstants.AVAIL_LOGGER.isLogging(LogLevel.ERROR)) {
				UIConstants.AVAIL_LOGGER.message(LogLevel.ERROR, 
						CLASSNAME, METHOD, "CYNVE3001E");
			}
			throw (new PublishAgentException("Can not found publish agenet."));
		}
		
		if (UIConstants.AVAIL_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
			UIConstants.AVAIL_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);

		return publishAgent;
	}

	/**
     * Get the name property from the properties pass in through the data 
     * passed by PublishAgent.
     * @param props The defined properties passed from PublishAgent with stat data.
     */
	protected String getPropertyName(Properties props){
		// Every property name is scanned so that "name" matches regardless of case; if several
		// keys match, the last one enumerated wins, and "" is returned when none matches.
		String akey = "";
		String name = "";
		Enumeration e = props.propertyNames();
		while (e.hasMoreElements()){
			akey = (String)e.nextElement();
			if (akey.equalsIgnoreCase("name"))
				name = (String)props.get(akey);
		}
		return name;
	}

	/**
	 * Get the value from the defined properties passed by PublishAgent.
	 */
	protected String getPropertyValue(Properties props, SessionInfo sessionInfo){
		// Takes the first key present in the order AvgTime, Mean, Count, Current, Value; for
		// example {Count="7", Value="3"} gives "7".
		String value = null;
		if (props.get("AvgTime") != null)
			value = (String)props.get("AvgTime");
		else if (props.get("Mean") != null)
			value = (String)props.get("Mean");
		else if (props.get("Count") != null)
			value = (String)props.get("Count");
		else if (props.get("Current") != null)
			value = (String)props.get("Current");
		else
			value = (String)props.get("Value");
		// A missing value and the literal text "null" both become the localized "common.na"
		// message from the session.
		if (value == null || value.equals("null"))
			value = sessionInfo.getMessage("common.na");
			
		return value;
	}
	
	/**
	 * Do the sort and pagination with PaginationHelper and Table instances.
	 */
	public void doSortAndPagination(String sortByStr, String orderBy, 
									String pagesizeStr, int currentPage, Table table, 
									PaginationHelper ph, Locale locale){
		int sortBy = 0;
		int totalRecord = 0;
		int pagesize = 0;
		RowList rl = table.getRowList();
		// Sorting runs only when a column is given; an unparsable column string sorts by column 0,
		// while the table still records the raw string.
		if (sortByStr != null) {
			try {
				sortBy = Integer.parseInt(sortByStr);
			} catch (Exception e) {}
			table.setSortBy(sortByStr);
			// The direction defaults to ascending before it is stored on the table and passed to
			// the comparator.
			if(orderBy == null) orderBy = "asc";
			table.setOrderBy(orderBy);
			VEComparator gveComp = new VEComparator(sortBy, orderBy, locale);
			// Sorts the row list's object list in place, so the table itself ends up in the new
			// order.
			if(rl != null) Collections.sort(rl.getObjectList(), gveComp);
		}
		// A null page size means 5 rows per page; an unparsable one leaves pagesize at 0, which
		// becomes one page holding every row, so 12 rows with "abc" give a page size of 12.
		if(pagesizeStr == null) pagesize = 5;
		else{
			try{ pagesize = Integer.parseInt(pagesizeStr); }
			catch(Exception e){}
		}
		// A table without a row list counts as zero records, so a page size of 0 stays 0.
		if(rl != null) totalRecord = rl.size();
		// a page size of 0 shows all records on one page
		if(pagesize == 0) pagesize = totalRecord;
		// Passes the counts and currentPage as given to the helper, then attaches the helper to
		// the table.
		ph.preparePagination(totalRecord, pagesize, currentPage);
		table.setPaginationHelper(ph);
	}
	
}
