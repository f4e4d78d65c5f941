/*
 * Builds the configuration-file view for a probe's server. It resolves the full probe id, checks
 * that the server clone supports the feature, and asks the probe's command agent for
 * "getServerConfigInfo". Each returned map becomes a ConfigurationFileBean with a name, path,
 * modified time and size. The list is then filtered against the problem time, sorted, paginated
 * and stored on the request as "ConfigurationPage". Helpers such as getFullProbeId,
 * filterConfiguration and doPagination come from the ConfigurationAction hierarchy, while
 * getCommandAgent resolves the agent through the lookup service. A missing probe id, an
 * unsupported clone or a missing agent each return the same JSP with one error key and no page
 * data.
 */
package com.ibm.tivoli.ve.problemcenter.configuration;

import com.welnomex.command.CaiExtended;
import com.welnomex.common.util.UIConstants;
import com.welnomex.kernel.common.LookupAgent;
import com.welnomex.kernel.common.LookupAgentFactory;
import com.welnomex.kernel.common.ServiceAttribute;
import com.welnomex.kernel.common.ServiceProxy;
import com.welnomex.ve.common.SupportedFeatureHelper;
import com.welnomex.ve.framework.Page;
import com.ibm.tivoli.logging.jflt.LogLevel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

public class ConfigurationFileAction extends ConfigurationAction  
{
    
    public Page processRequest(HttpServletRequest request) throws Exception
    {
        
        final String METHOD = ConfigurationAction.class.getName() + ".showConfigFiles()";
        if (UIConstants.PROBLEM_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
        {
            UIConstants.PROBLEM_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this,
                                                   METHOD);
        }
        ArrayList configurationList = new ArrayList(); //the configuration list to be shown
        ConfigurationPage configurationPage = new ConfigurationPage(request);
        ArrayList errorList = new ArrayList();
        
        // Get full probe ID.
        String fullProbeId = getFullProbeId(request);
        // Without a probe id no agent can be looked up, so the page shows the same error key used
        // when the agent lookup fails.
        if(fullProbeId == null)
        {
          errorList.add("com.ibm.tivoli.ve.problemcenter.common.ProblemCenterConstant.dcnotavailable");
          return new Page("/problemcenter/configuration/problemDetailConfigurationFile.jsp", errorList);
        }
        // Feature support is decided by the server clone id. An unsupported clone logs CYNVE1833E
        // when error logging is on and adds a key built from this class name.
        if(SupportedFeatureHelper.isNotSupportedByServerCloneID(getServerCloneId(request), request))
        {
          if (UIConstants.PROBLEM_TRACE_LOGGER.isLogging(LogLevel.ERROR))
          {
            UIConstants.PROBLEM_TRACE_LOGGER.message(LogLevel.ERROR, this, getClass()
                .getName(), "CYNVE1833E");
          }
          errorList.add(this.getClass().getName()+".CONFIGURATION_FILE_FEATURE_NOT_SUPPORTED");
          return new Page("/problemcenter/configuration/problemDetailConfigurationFile.jsp", errorList);
        }
        configurationPage.setFullProbeId(fullProbeId);
          
        CaiExtended commandAgent = null;
        // Any exception from the lookup is logged and turned into the error key instead of being
        // propagated. This includes the one thrown when no service proxy exists.
        try
        {
        	commandAgent = getCommandAgent(getFullProbeId(request));
        }
        catch (Exception e)
        {
          UIConstants.PROBLEM_TRACE_LOGGER.exception(LogLevel.ERROR, this.getClass().getName(), METHOD, e);
        UIConstants.PROBLEM_TRACE_LOGGER.log(LogLevel.DEBUG_MIN, this.getClass().getName(), METHOD, "Trouble get commandAgent" ); 
          errorList.add("com.ibm.tivoli.ve.problemcenter.common.ProblemCenterConstant.dcnotavailable");
          return new Page("/problemcenter/configuration/problemDetailConfigurationFile.jsp", errorList);

        }
       
        // The command is given an empty input map. Each element of the returned set is cast to a
        // HashMap read by the keys "file.name", "last.modified", "file.path" and "file.size".
        HashMap inputs = new HashMap();
        Set dataSet = commandAgent.returnData("getServerConfigInfo", inputs);

        // A null result skips building the page entirely: no ConfigurationPage attribute is set,
        // and the JSP is returned without an error list.
        if (dataSet != null)
        {        
            Iterator iter = dataSet.iterator();
            while (iter.hasNext())
            {
              HashMap configurationMap = (HashMap) iter.next();
              
              ConfigurationFileBean configuration = new ConfigurationFileBean();
              configuration.setName((String)configurationMap.get("file.name"));
              // The modified time may arrive as formatted text or as a Long of epoch milliseconds.
              // Any other type leaves the time unset.
              Object tobj = configurationMap.get("last.modified"); //date
              if(tobj !=null)
              {
                  try
                  {
                    if(tobj instanceof String)
                    {
                     // The pattern matches the text form produced by Date.toString(). It is first
                     // parsed with the default locale, whose day and month names may differ from
                     // the agent's.
                     DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy");
                     Date result    = df.parse((String)tobj);
                     configuration.setModifiedTime(result); 
                    }
                    if(tobj instanceof Long)
                    {
                     Date result    = new Date((Long)tobj);
                     configuration.setModifiedTime(result); 
                    }                   
                  }
                  catch (ParseException ignore)
                  {
                      // Only a String value can reach this retry, which uses English day and month
                      // names. If that also fails, continue drops the whole file entry, so it
                      // never reaches the list.
                      try
                      {
                          if(tobj instanceof String)
                          {
                           DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",Locale.ENGLISH);
                           Date result   = df.parse((String)tobj);
                           configuration.setModifiedTime(result); 
                          }
                      }
                      catch (ParseException e)
                      {

                        UIConstants.PROBLEM_TRACE_LOGGER.exception(LogLevel.ERROR, this.getClass().getName(), METHOD, e);
                        UIConstants.PROBLEM_TRACE_LOGGER.log(LogLevel.DEBUG_MIN, this.getClass().getName(), METHOD, "Parse date failed" );                       
                          continue;
                     }                   
                  }              
              }
              String absolutePath =(String)configurationMap.get("file.path");
              // The path is everything before the last occurrence of the name. For example,
              // "/cfg/server.xml" with name "server.xml" gives "/cfg/". A path without the name
              // is kept whole.
              int nameIndex = absolutePath.lastIndexOf(configuration.getName());
              configuration.setPath(nameIndex < 0 ? absolutePath : absolutePath.substring(0,nameIndex));

              // A String size is parsed with Long.parseLong, and a non-numeric value throws out of
              // processRequest. A Long size is used directly; any other type leaves the size
              // unset.
              Object sobj = configurationMap.get("file.size");
              if(sobj !=null)
              {
                  if(sobj instanceof String)
                  {
                     configuration.setSize(Long.parseLong((String)sobj)); 
                  }
                  if(sobj instanceof Long)
                  {
                     configuration.setSize((Long)sobj); 
                  }
              }
              
              //finaly add to list
              configurationList.add(configuration);
            }

            // Filter the config
            filterConfiguration(configurationPage.getTimeFilter(),
                    getProblemTime(request),configurationList);
            
            
            
            // Sort the config
            ConfigurationComparator comparator = new ConfigurationComparator(configurationPage.getOrderBy(),configurationPage.getOrder(),request.getLocale());
            // The comparator takes its column and direction from the ConfigurationPage, which was
            // built from the request, together with the request locale.
            Collections.sort(configurationList, comparator);
            
            // The total is counted after filtering, so pagination covers only files that passed
            // the time filter. The whole sorted list is stored on the page object, while
            // doPagination receives only the count.
            int totalRecords = configurationList.size(); 
            doPagination(totalRecords,request);
               
              
            // Set configuration list to the configuration page object.
            configurationPage.setConfigurationList(configurationList);
            
            request.setAttribute("ConfigurationPage", configurationPage);
            
            
            
            
        }
                        
        if (UIConstants.PROBLEM_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
        {
            UIConstants.PROBLEM_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this,
                                                  METHOD);
        }

        return new Page(
                         "/problemcenter/configuration/problemDetailConfigurationFile.jsp");

    }
    
    /**
     * Gets a command agent.
     * 
     * @param fullProbeId The full probe id.
     * @return The command agent.
     */
    private CaiExtended getCommandAgent(String fullProbeId) throws Exception
    {
        final String key = getClass().getName();
        final String METHOD = key
        			+ ".getCommandAgentInterface(String probeId)";
        if (UIConstants.PROBLEM_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
        {
			UIConstants.PROBLEM_TRACE_LOGGER.entry(LogLevel.DEBUG_MID, this,
					METHOD);
        }

        // The probe is located through the factory's lookup agent, using a ServiceAttribute that
        // pairs the "PPEPROBE" service name with the full probe id.
        LookupAgent lookupAgent = LookupAgentFactory.getInstance()
                .getLookupAgent();

        String serviceName = "PPEPROBE";
        ServiceAttribute serviceAttribute = new ServiceAttribute(serviceName,
                fullProbeId);
        ServiceProxy serviceProxy = lookupAgent.lookup(serviceAttribute);

        // When no proxy exists for that id, CYNVE1832W is logged at INFO and the exception is
        // thrown. processRequest catches it and shows the unavailable error.
        if (serviceProxy == null)
        {

            if(UIConstants.PROB_LOGGER.isLogging(LogLevel.INFO)){
					UIConstants.PROB_LOGGER.message(LogLevel.INFO, this, METHOD,
							"CYNVE1832W");
            }            
			throw new Exception("commandAgent " + fullProbeId + " not found");
        }
        
        

        // The service behind the proxy is cast to CaiExtended. Any other service type would raise
        // ClassCastException, which processRequest also catches as a lookup failure.
        CaiExtended commandAgent = (CaiExtended) serviceProxy
                .getService();

        if (UIConstants.PROBLEM_TRACE_LOGGER.isLogging(LogLevel.DEBUG_MID))
        {
			UIConstants.PROBLEM_TRACE_LOGGER.exit(LogLevel.DEBUG_MID, this,
					METHOD);
        }
        UIConstants.PROBLEM_TRACE_LOGGER.log(LogLevel.DEBUG_MIN,
        		this.getClass().getName(), METHOD, "Found commandAgent." ); 

        return commandAgent;
    }

	
}
