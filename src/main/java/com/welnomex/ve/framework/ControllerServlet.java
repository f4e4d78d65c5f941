/*
 * Front controller that turns each GET or POST into a page: init reads the framework property
 * file, fills the static supportedLocales list, registers one resource bundle per listed locale,
 * copies kernel settings into system properties, stores skin, servlet and root paths on the
 * servlet context and can look up EJB homes ahead of time. Both doGet and doPost call doAction,
 * which sets encoding, cache headers, locale and content type, then exposes paths and product
 * names as request attributes and seeds session defaults. It reads the login cookie, picks an
 * Action from ActionFactory or from a VEPage XML configuration, and applies login and access
 * checks. It then runs the action to get a Page and either redirects through sendRedirect or
 * forwards through callPage with its message keys resolved. supportedLocales must be filled before
 * initResources and isLocaleSupported read it, so init fills it first.
 */
package com.welnomex.ve.framework;

import com.welnomex.common.util.FileUtil;
import com.welnomex.common.util.LUMUtil;
import com.welnomex.common.util.UIConstants;
import com.welnomex.common.xml.XML2Object;
import com.welnomex.octigate.account.AccountManagerHome;
import com.welnomex.octigate.avm.AVMHome;
import com.welnomex.octigate.common.EJBFinder;
import com.welnomex.octigate.config.ConfigManagerHome;
import com.welnomex.octigate.config.ProbeConfigManagerHome;
import com.welnomex.octigate.config.ScheduleConfigManagerHome;
import com.welnomex.octigate.config.SystemConfigManagerHome;
import com.welnomex.octigate.method.MethodTraceHelperHome;
import com.welnomex.octigate.overview.WSManagerHome;
import com.welnomex.octigate.overview.portal.PortalManagerHome;
import com.welnomex.octigate.overview.servergroup.GroupManagerHome;
import com.welnomex.octigate.recent.RecentActivityManagerHome;
import com.welnomex.octigate.report.capacity.ASManagerHome;
import com.welnomex.octigate.server.ServerManagerHome;
import com.welnomex.octigate.servergroup.ServerGroupManagerHome;
import com.welnomex.octigate.trap.TrapHistoryHome;
import com.welnomex.octigate.trap.TrapManagerHome;
import com.welnomex.ve.common.LoginSession;
import com.welnomex.ve.common.SessionInfo;
import com.welnomex.ve.common.Utils;
import com.welnomex.ve.report.schedule.DBTaskManager;
import com.welnomex.ve.version.VeVersion;
import com.welnomex.ve.version.VersionException;
import com.ibm.tivoli.itcam.toolkit.gve.common.LocaleMap;
import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResourceDirectory;
import com.ibm.tivoli.itcam.toolkit.gve.resource.CyOneResources;
import com.ibm.tivoli.logging.jflt.LogLevel;
import com.ibm.tivoli.octigate.alertevent.AlertEventsHome;
import com.ibm.tivoli.octigate.pagecustomize.PageCustomizeManagerHome;
import com.ibm.tivoli.octigate.problemcenter.ProblemCenterHome;
import com.ibm.tivoli.security.AMCryptoManager;
import com.ibm.tivoli.ve.common.VEPage;
import com.ibm.tivoli.ve.tepurlmappings.TEPURLMapping;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpUtils;

        /**
         * One servlet instance handles all requests concurrently, so the static fields below are
         * shared by every request and session; per-request values live only in locals, request
         * attributes and the HttpSession.
         */
        public class ControllerServlet extends HttpServlet {

        /** @(#) Class and Method Info. */
        public static final String COPYRIGHT = "Licensed Materials - Property of IBM\n\n\n(C) Copyright IBM Corp. 2005, 2010 All Rights Reserved.\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n" +
                "@(#)83   1.11.1.50   itcam.ms/octigate.web/java/com/welnomex/ve/framework/ControllerServlet.java, itcam.ms-octigate.web, itcam_wr_7103, 20120727FP3LA2 3/19/12 11:44:18\n";

        /** @(#) Change Log Info. */
        public static final String MAINT = "@(#) PK75807, F195562, 195751, 202530, 205026, 206130,212727,212743";

        private final static String copyright = "(c) 2002 Welnomex Systems Corp.\n" + "All Rights Reserved\n";

        /**
         * Filled once in init from the comma-separated LOCALES property, tokens kept exactly as
         * written, so "en,fr,pt_BR" gives three entries; isLocaleSupported compares with equals,
         * so a space after a comma ("en, fr") keeps " fr" and it never matches.
         */
        public static ArrayList supportedLocales = new ArrayList();

        /**
         * Holds the license value last computed by setProductLicense; being static it is shared
         * across all sessions, and each switch branch also copies it into the calling session.
         */
        private static String validLicense = null;

        /**
         * init method.
         */
        public void init() throws ServletException {

  // Method tag passed to every trace call in init so entry, exit and errors can be matched in the
  // log.
  final String METHOD = ControllerServlet.class.getName() + ".init()";

  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID))
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  super.init();

  // Any failure while reading properties, registering resources or setting system and context
  // values is logged by the outer catch and init still returns, so the servlet starts even when
  // configuration is incomplete; the remaining steps in the block are skipped.
  try
  {
   
        Properties prop = FileUtil.getProperties();
   String localesSupported = prop.getProperty("com.welnomex.ve.framework.LOCALES");
   // If the LOCALES property is absent the tokenizer gets null and throws NullPointerException,
   // which the outer catch logs, leaving supportedLocales empty and skipping initResources and
   // everything after it.
   StringTokenizer st = new StringTokenizer(localesSupported,",");
   while (st.hasMoreTokens())
    supportedLocales.add(st.nextToken());
   
   // Must run after the locale list is filled, because it registers one CyOneResources instance
   // per entry; an empty list registers none.
   initResources();
   
   // A value given as a JVM system property wins; the file value is copied in only when it is
   // unset. If both are missing, System.setProperty rejects the null value with
   // NullPointerException and the outer catch ends this block.
   String kernelCodebase = System.getProperty("kernel.codebase");
   if (kernelCodebase == null) 
   {
    kernelCodebase = prop.getProperty("kernel.codebase");
    System.setProperty("kernel.codebase", kernelCodebase);
   }
    
   // Same precedence as kernel.codebase: JVM property first, file property second, and a missing
   // value in both aborts the rest of the try block.
   String kernelRfsAddress = System.getProperty("kernel.rfs.address");
   if (kernelRfsAddress == null) 
   {
   kernelRfsAddress = prop.getProperty("kernel.rfs.address");
   System.setProperty("kernel.rfs.address", kernelRfsAddress);
   }
   
   
         // Context-wide defaults for pages; a missing property is stored as "" rather than left
         // out.
         this.getServletContext().setAttribute("skinPath",
          prop.getProperty("com.welnomex.ve.framework.jsp.SKINPATH", ""));

         this.getServletContext().setAttribute("servletPath",
          prop.getProperty("com.welnomex.ve.framework.CONTROLLER_SERVLET", ""));

         // Root path is "/" plus ROOTPATH, or the JVM default language, e.g. "/en"; doAction
         // recomputes this per request and there a blank ROOTPATH also falls back to the default
         // language.
         this.getServletContext().setAttribute("rootPath",
          "/" + prop.getProperty("com.welnomex.ve.framework.jsp.ROOTPATH", Locale.getDefault().getLanguage()));
         
         // Defaults to "true"; Boolean.valueOf is true only for "true" in any case, so any other
         // text such as "yes" turns preloading off.
         String propPreLoadEJBHome = prop.getProperty("com.welnomex.ve.preload.ejbhome", "true");
         boolean preLoadEJBHome = Boolean.valueOf(propPreLoadEJBHome).booleanValue();
         if (preLoadEJBHome) {
          // This inner try is separate so that one failed lookup stops only the remaining lookups
          // and is logged here, without reaching the outer catch; the returned homes are held in
          // locals and not kept, so only the lookups themselves happen at startup.
          try {
           UIConstants.COMMON_TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "preloading EJB homes.");
           
           EJBFinder ejbHomeFinder = EJBFinder.getInstance();
           
           AccountManagerHome amHome = (AccountManagerHome)ejbHomeFinder.findEJBHome("AccountManagerHome", AccountManagerHome.class);
           AVMHome avHome = (AVMHome)ejbHomeFinder.findEJBHome("AVMHome", AVMHome.class);
           ServerGroupManagerHome sgHome = (ServerGroupManagerHome)ejbHomeFinder.findEJBHome("ServerGroupManagerHome", ServerGroupManagerHome.class);
           PageCustomizeManagerHome pcgHome = (PageCustomizeManagerHome)ejbHomeFinder.findEJBHome("PageCustomizeManagerHome", PageCustomizeManagerHome.class);
           ServerManagerHome smHome = (ServerManagerHome)ejbHomeFinder.findEJBHome("ServerManagerHome", ServerManagerHome.class);
           ConfigManagerHome cmHome = (ConfigManagerHome)ejbHomeFinder.findEJBHome("ConfigManagerHome", ConfigManagerHome.class);
           ProbeConfigManagerHome pmHome = (ProbeConfigManagerHome)ejbHomeFinder.findEJBHome("ProbeConfigManagerHome", ProbeConfigManagerHome.class);
           MethodTraceHelperHome mthHome = (MethodTraceHelperHome)ejbHomeFinder.findEJBHome("MethodTraceHelperHome", MethodTraceHelperHome.class);
           ScheduleConfigManagerHome sconfHome = (ScheduleConfigManagerHome)ejbHomeFinder.findEJBHome("ScheduleConfigManagerHome", ScheduleConfigManagerHome.class);
           SystemConfigManagerHome sysConfHome = (SystemConfigManagerHome)ejbHomeFinder.findEJBHome("SystemConfigManagerHome", SystemConfigManagerHome.class);
           
           TrapManagerHome trapHome = (TrapManagerHome)ejbHomeFinder.findEJBHome("TrapManagerHome", TrapManagerHome.class);
           

           TrapHistoryHome thHome = (TrapHistoryHome)ejbHomeFinder.findEJBHome("TrapHistoryHome", TrapHistoryHome.class);
           com.welnomex.octigate.overview.portal.PortalManagerHome portalHome = (com.welnomex.octigate.overview.portal.PortalManagerHome)ejbHomeFinder.findEJBHome("PortalManagerHome", com.welnomex.octigate.overview.portal.PortalManagerHome.class);
           GroupManagerHome groupHome = (GroupManagerHome)ejbHomeFinder.findEJBHome("GroupManagerHome", GroupManagerHome.class);
           WSManagerHome wsHome = (WSManagerHome)ejbHomeFinder.findEJBHome("WSManagerHome", WSManagerHome.class);
           RecentActivityManagerHome raHome = (RecentActivityManagerHome)ejbHomeFinder.findEJBHome("RecentActivityManagerHome", RecentActivityManagerHome.class);
           ASManagerHome asHome = (ASManagerHome)ejbHomeFinder.findEJBHome("ASManagerHome", ASManagerHome.class);
           // The JNDI names passed here for alert events and problem center differ from the
           // interface names; the string is what is looked up and the class is only the expected
           // type.
           AlertEventsHome alertEventsHome = (AlertEventsHome)ejbHomeFinder.findEJBHome("AlertEventsManagerHome", AlertEventsHome.class);
           ProblemCenterHome problemCenterHome = (ProblemCenterHome)ejbHomeFinder.findEJBHome("ProblemCenterManagerHome", ProblemCenterHome.class);
           
           UIConstants.COMMON_TRC_LOGGER.log(LogLevel.INFO, this, METHOD, "Done preloading EJB homes.");
          } catch (Exception ee) {
           UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, ee);
          }
         }
        }
        catch (Exception e) {
  UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
        }
        // Runs whether or not the configuration block above succeeded.
        Utils.testX11Support();
   
        if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
    
 }

 /**
 * callPage method.
 * @param HttpServletRequest request
 * @param HttpServletResponse response
 * @param String page
 * @throws ServletException
 * @throws IOException
 */
 private void callPage(HttpServletRequest request, HttpServletResponse response, String page) throws ServletException, IOException {
  
  final String METHOD = ControllerServlet.class.getName() + ".callPage(HttpServletRequest request, HttpServletResponse response, String page)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  
  // Relies on doAction having set the rootPath request attribute; with "/en" and page
  // "/common/error_500.jsp" the forward goes to "/en/common/error_500.jsp", and without the
  // attribute the path would start with "null".
  String rootPath = (String)request.getAttribute("rootPath");
  String forwardPage = rootPath + page;
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "requestDispatcher(" + forwardPage + ").forward()");
  }
  
  // A null dispatcher is only logged, so nothing is written to the response in that case.
  RequestDispatcher dispatcher = request.getRequestDispatcher(forwardPage);   
  if (dispatcher != null) 
   dispatcher.forward(request, response); 
  else
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "No RequestDispatcher object found.");
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
 }

 /**
 * redirectToPage method.
 * @param HttpServletRequest request
 * @param HttpServletResponse response
 * @param String page
 * @throws ServletException
 * @throws IOException
 */
 private void redirectToPage(HttpServletRequest request, HttpServletResponse response, String page) throws ServletException, IOException {
  
  final String METHOD = ControllerServlet.class.getName() + ".redirectToPage(HttpServletRequest request, HttpServletResponse response, String page)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  // Delegates to the static sendRedirect so redirects from doAction get the same rand parameter
  // and context-path handling as external callers.
  sendRedirect(request, response, page);

  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
 }

 /**
 * sendRedirect method.
 * @param HttpServletRequest request
 * @param HttpServletResponse response
 * @param String page
 * @throws ServletException
 * @throws IOException
 */
 public static void sendRedirect(HttpServletRequest request, HttpServletResponse response, String page) throws ServletException, IOException {
  
  final String METHOD = ControllerServlet.class.getName() + ".sendRedirect(HttpServletRequest request, HttpServletResponse response, String page)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, ControllerServlet.class.getName(), METHOD);
  }
  // The rand parameter is added before the context-path decision below, and the logged URL is the
  // one with rand but before any prefix.
  String url = appendRandomParameter(page);
  UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, ControllerServlet.class.getName(), METHOD, "response.sendRedirect(" + url + ")");
  
  boolean prepend = false;
  int pos1 = url.indexOf("http");
  int pos2 = url.indexOf("dest=http");
  if (pos1 != -1) {
   if (pos2 != -1) {
    prepend = true;
   }
   else
    prepend = false;
  }
  else
   prepend = true;
  
  if (prepend) {
   if (url.startsWith("/")) {
    url = request.getContextPath() + url;
   }
   else {
    url = request.getContextPath() + "/" + url;
   }
  }
  // Sends the redirect status; the caller must not write or forward on this response afterwards.
  response.sendRedirect(url);
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, ControllerServlet.class.getName(), METHOD);
  }
 }

 public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
  
  final String METHOD = ControllerServlet.class.getName() + ".doPost(HttpServletRequest request, HttpServletResponse response)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  // GET and POST are treated identically; all request handling lives in doAction.
  doAction(request, response);
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
  
 }

 /**
 * doGet method.
 * @param HttpServletRequest request
 * @param HttpServletResponse response
 * @throws ServletException
 * @throws IOException
 */
 public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
  
  final String METHOD = ControllerServlet.class.getName() + ".doGet(HttpServletRequest request, HttpServletResponse response)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  // Same delegation as doPost.
  doAction(request, response);
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
  
 }
 
 /**
 * doAction method.
 * @param HttpServletRequest request
 * @param HttpServletResponse response
 * @throws ServletException
 * @throws IOException
 */
 public void doAction(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
  
  final String METHOD = ControllerServlet.class.getName() + ".doAction(HttpServletRequest request, HttpServletResponse response)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  
  // The security-manager diagnostics are wrapped because System.getProperty can throw
  // SecurityException when a security manager is installed; a failure here is only logged.
  try {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "The value of use.security.mgr is: " + System.getProperty("use.security.mgr"));
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "The security manager in use: " + System.getSecurityManager());
  } 
  catch (Exception e) { 
   UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
  }
  
  // Must come before the parameter check and every getParameter call below, since the request
  // encoding only affects parameters that have not yet been parsed.
  request.setCharacterEncoding("UTF-8");
  
  // reject requests whose parameters look like XSS attempts
  if(com.welnomex.ve.common.SecurityManager.isVulnerable(request)){
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.ERROR, this, METHOD, "Request parameter values found to be XSS vulnerable. Redirected to standard error page.");
   Properties prop
    = FileUtil.getProperties();
   // Falls back to "/ve" when the servlet path property is missing, so the client is sent to e.g.
   // "/ctx/ve/error?rand=..."; the return stops all further processing of this request.
   String servletPath = prop.getProperty("com.welnomex.ve.framework.CONTROLLER_SERVLET", "/ve");
   sendRedirect(request, response, servletPath + "/error");
   return;
  }
  
  
  StringTokenizer st;
  
  
  // The request's preferred locale as text, e.g. "fr_FR" or "en_US"; it later drives
  // response.setLocale after the fallback check.
  String localeInit = request.getLocale().toString();

  // Null, empty or exactly "en-us" become "en"; otherwise only the first comma-separated entry is
  // kept and its q-value is cut off, so "fr-CA;q=0.9,en;q=0.8" gives "fr-CA", which LocaleMap then
  // maps to an ISO 639 code.
  String acceptLang = "en" ; 
        acceptLang = request.getHeader("Accept-Language");

        if ( acceptLang == null || acceptLang.length() < 1 || acceptLang.equals("en-us"))
        {
        acceptLang = "en";
        }

                String isoLocale = "en" ; 
       String lang = "en";
       st = new StringTokenizer (acceptLang,",");
       if (st.hasMoreTokens())
       {
             lang = st.nextToken() ;
             int idx = lang.indexOf(';');

             if ( idx > 0 )
                   lang = lang.substring(0,idx) ;
       }

 
        isoLocale = LocaleMap.getISO639(lang.trim());
  
  // The charset stays ISO-8859-1 only when LocaleMap knows no ISO code for the language; a known
  // code with no mapped charset uses UTF-8 instead.
  String charSet= "ISO-8859-1";
     if ( isoLocale == null )
     {
           isoLocale="en" ;
     }
     else
     {
           charSet = LocaleMap.getCharSet(isoLocale);
      if ( charSet == null )
                 charSet = "UTF-8" ;
     }
  
        
        
       // No-cache headers go on every response; they are set again later when the chosen page asks
       // for a forced reload.
       response.setHeader("Cache-Control", "no-cache");
   response.setHeader("Pragma", "no-cache");
        response.setHeader("Expires", "-1");

  // initVersionProperties throws ServletException when the version file cannot be read, which ends
  // this request before any action runs.
  Properties prop = FileUtil.getProperties();
  String versionPropFile = prop.getProperty("com.welnomex.ve.version.filename");
  initVersionProperties(request, versionPropFile);
  
   // Falls back to "en" for empty, "en_US" or unlisted locales; matching is exact, so a request
   // for "fr_FR" needs "fr_FR" itself in LOCALES, not just "fr".
   if (localeInit == null || localeInit.trim().equals("") || localeInit.trim().equals("en_US") || 
      !isLocaleSupported(localeInit)) {
   localeInit =  "en";
  }
   
   // setLocale runs before setContentType, so the explicit charset below takes precedence over any
   // charset the locale would imply; the charset comes from Accept-Language, the locale from
   // request.getLocale.
   Locale newLocale = LocaleMap.getLocale(localeInit);
        response.setLocale(newLocale);
        


  response.setContentType("text/html; charset=" + charSet);

  // The sender attribute is only set when configured, so pages must treat its absence as "no
  // sender".
  String emailSenderAddress = prop.getProperty("ve.framework.email.sender");
  if (emailSenderAddress != null) {
                request.setAttribute("VE_FRAMEWORK_EMAIL_SENDER", emailSenderAddress);
        }
 
  
  String servletPath = request.getServletPath();
  if (servletPath.equals("") || servletPath.equals("/")) {
   servletPath = prop.getProperty("com.welnomex.ve.framework.CONTROLLER_SERVLET"); 
  }
  
  String rootPath;
  // Recomputed per request; a blank or whitespace ROOTPATH counts as missing and the JVM default
  // language is used, e.g. "/en".
  String languageCode = prop.getProperty("com.welnomex.ve.framework.jsp.ROOTPATH");
  if (languageCode != null && !languageCode.trim().equals("")) {
   rootPath = "/" + languageCode;
  }
  else {
   rootPath = "/" + Locale.getDefault().getLanguage();
  }
  
  // A skinPath request attribute set before this servlet runs takes priority; absent, empty or the
  // literal text "null" falls back to the property.
  String skinPath = (String)request.getAttribute("skinPath");
  if (skinPath == null || skinPath.equals("") || skinPath.equals("null")) {
   skinPath = prop.getProperty("com.welnomex.ve.framework.jsp.SKINPATH");
  }  

  /*
       * Product configurable limit on the max chars in the URL
       */

  
  String supportPDF = prop.getProperty("ve.framework.pdf");
  // These optional properties are trimmed when present and stay null when absent; pages receive
  // the null as the attribute value.
  if(supportPDF != null)
    supportPDF = supportPDF.trim();
  
  String max_url = prop.getProperty("com.welnomex.ve.recentreq.MAX_URL_CHARS");
  if(max_url != null)
    max_url = max_url.trim();
  
  String fullproduct = prop.getProperty("com.welnomex.ve.framework.FULL_PRODUCT_NAME");
  if (fullproduct != null)
   fullproduct = fullproduct.trim();
  
  String basicproduct = prop.getProperty("com.welnomex.ve.framework.BASIC_PRODUCT_NAME");
  if (basicproduct != null)
   basicproduct = basicproduct.trim();
  
  request.setAttribute("servletPath", servletPath);
  request.setAttribute("contextPath", request.getContextPath());
  request.setAttribute("rootPath", rootPath);
  request.setAttribute("skinPath", skinPath);
  
  request.setAttribute("fullUrlPrefix", getFullUrlPrefix(request));
  
  request.setAttribute("supportPDF", supportPDF);
    
  request.setAttribute("MAX_URL_CHARS", max_url);
  
  request.setAttribute("FullProduct", fullproduct);
  request.setAttribute("BasicProduct", basicproduct);

  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Setting Request Attribute : FullProduct = " + fullproduct + " Basicproduct = " + basicproduct );
  }
  
//set session information
  HttpSession session = request.getSession();
  
  // Each of these four session values is taken from the properties only when the session lacks it,
  // so the first request of a session fixes them; a null property leaves the attribute unset,
  // because setAttribute with null removes it.
  String singlesignon = prop.getProperty("singlesignon");
  String singlesignonSession = (String)session.getAttribute("singlesignon");
  if (singlesignonSession == null) {
   session.setAttribute("singlesignon", singlesignon);
  }  
  
  String cookiename = prop.getProperty("cookiename");
  String cookienameSession = (String)session.getAttribute("cookiename");
  if (cookienameSession == null) {
   session.setAttribute("cookiename", cookiename);
  }  
  
  String cookiemaxage = prop.getProperty("cookiemaxage");
  String cookiemaxageSession = (String)session.getAttribute("cookiemaxage");
  if (cookiemaxageSession == null) {
   session.setAttribute("cookiemaxage", cookiemaxage);
  }
  
  String wassinglesignon = prop.getProperty("wassinglesignon");
  String wassinglesignonSession = (String)session.getAttribute("wassinglesignon");
  if (wassinglesignonSession == null) {
   session.setAttribute("wassinglesignon", wassinglesignon);
  }
  
  // The user agent is lower-cased before the substring test, so the tepuseragentflag property must
  // be lower case and must be set; indexOf with a null argument throws NullPointerException for
  // any request carrying a User-Agent.
  String useragent = request.getHeader("User-Agent");
  String tep_user_agent = prop.getProperty("tepuseragentflag");
  if (useragent != null && useragent.toLowerCase().indexOf(tep_user_agent) >= 0) {
   session.setAttribute("tep_browser", Boolean.TRUE);
   // Boolean.getBoolean reads a JVM system property, not the file; only when that is not "true" is
   // the TT request parameter honoured, and TT=true in any case marks the session with
   // from.tt.lic, which nothing here clears.
   boolean bCheckFilterAnyway = Boolean.getBoolean("am.ms.ve.sad.filter.recheck");
   if (!bCheckFilterAnyway) {
    String fromTTLIC = request.getParameter("TT");
    if(fromTTLIC != null){
     if (Boolean.valueOf(fromTTLIC).booleanValue()) {
      session.setAttribute("from.tt.lic", Boolean.TRUE);
      UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "ControllerServlet: set from.tt.lic to Boolean.TRUE");
     }
    }
   }
  }
  
  Page page = null;
  
  // Path info after the servlet mapping selects the action, e.g. "/ve/home" under mapping "/ve"
  // gives "/home"; no path info gives "".
  String actionName = request.getPathInfo() == null ? "" : request.getPathInfo();
  
  // With no cookies clen stays 0, so both cookie loops below do nothing.
  Cookie[] cookies = request.getCookies();
  int clen = 0;
  if (cookies != null)
   clen = cookies.length;
  
  
  String veuser = "";
  
  // On logout every cookie whose name matches the session's cookiename, ignoring case, is sent
  // back with max age 0 so the browser drops it; the browser only drops a cookie whose path
  // matches the "/am/" given here, and a null session cookiename matches nothing.
  if (actionName != null && actionName.equals("/logout")) {
   cookiename = (String)session.getAttribute("cookiename");
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "ControllerServlet: cookiename in session: " + cookiename);
   for (int i = 0; i < clen; i++) {
    String cookieName = cookies[i].getName();
    UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "ControllerServlet: cookieName: " + cookieName);
    if (cookieName != null && cookieName.equalsIgnoreCase(cookiename)) {
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "ControllerServlet: cookie's version: " + cookies[i].getVersion());
     cookies[i].setMaxAge(0);
     cookies[i].setPath("/am/");
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "ControllerServlet: cookie's path: " + cookies[i].getPath());
     cookies[i].setVersion(0);
     response.addCookie(cookies[i]);
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "ControllerServlet: cookie's max age: " + cookies[i].getMaxAge());
    }
   }
  }
  else {  
   // Outside logout the cookie name comes from the property file, not the session, and its value
   // is decrypted and split on "|" into user name and a time in epoch seconds; a missing or
   // non-numeric time counts as 0.
   for (int i = 0; i < clen; i++) {
    String cookieName = cookies[i].getName();
    if (cookieName != null && cookieName.equalsIgnoreCase(cookiename)) {
     
     String cookieValue = cookies[i].getValue();
     if (cookieValue != null) {
      cookieValue = AMCryptoManager.getInstance().decrypt(cookieValue);
      st = new StringTokenizer(cookieValue, "|");
      veuser = st.nextToken();
      
      int cookieAge = 0;
      if (st.hasMoreTokens()) {
       String cookieAgeStr = st.nextToken();
       if (cookieAgeStr != null) {
        try {
         cookieAge = Integer.parseInt(cookieAgeStr);
        }
        catch (Exception e) {}
       }
      }
      
      // A missing or non-numeric cookiemaxage gives 0 seconds, so only a cookie stamped later than
      // now passes the check below.
      int defaultCookieMaxAge = 0;
      if (cookiemaxage != null) {
       try {
        defaultCookieMaxAge = Integer.parseInt(cookiemaxage);
       }
       catch (Exception e) {}
      }

      // Valid while stamp plus max age exceeds now in epoch seconds: stamp 1000000000 with
      // cookiemaxage 3600 passes until now reaches 1000003600; an expired cookie sets nothing, and
      // a veusername already in the session is left as is.
      int timeNow = (int)(System.currentTimeMillis() / 1000);      
      if ((cookieAge + defaultCookieMaxAge) > timeNow) {
       session.setAttribute("veusername", veuser);
      }
     }
    }    
   }
  }

  // The license is evaluated only on these three entry actions; the isBasic and isTryBuy values
  // they store in the session are reused by all later requests.
  if (actionName.equals("/login") || actionName.equals("/home") || actionName.equals("/aboutthisfeature"))
   setProductLicense(session, fullproduct);


  // Re-read each request; Boolean.valueOf gives false for a missing property, so the session
  // always holds a Boolean here.
  String showl3enhancement = FileUtil.getProperties().getProperty("showl3enhancement");
  session.setAttribute("showl3enhancement", (Boolean.valueOf(showl3enhancement)));

  
  String configFile = request.getParameter("configfile");
  String refreshParam = request.getParameter("refresh");
  
  String embeddedQueryType = request.getParameter("embeddedQueryType"); 
  
  UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "configFile: " + configFile);
  // The VEPage stored in the session by a previous configfile request is reused; otherwise a
  // fresh, empty one is used for this request only.
  VEPage vePage = (VEPage)session.getAttribute("vePage");
  if (vePage == null) {
  vePage = new VEPage();
  }
  
  // A configuration file is loaded only when configfile is given and embeddedQueryType is absent;
  // the loaded page replaces the session copy, e.g. action "/home" with configfile "a.xml" reads
  // <am.home>/etc/veconfig/home/a.xml.
  if (embeddedQueryType == null) {
   if (configFile != null) {
    if (actionName == null) {
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "No action name from url path.");
     actionName = vePage.getActionName();
    }
    if (actionName != null) {
     if (configFile != null) {
      vePage = processDisplayConfigFile(actionName, configFile);
                      session.setAttribute("vePage",vePage);
     }
    }
   }
  }
  
  UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN,this, METHOD,"vePage.getActoinclass(): "+vePage.getActionclass());

  // The current action name is written into the VEPage; when it came from the session this also
  // updates the session copy.
  vePage.setActionName(actionName);
  
  String isBasicStr = (String)session.getAttribute("isBasic");
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "isBasicStr = " + isBasicStr);
  }
  Action action = null;

  // The session's isBasic flag, set by setProductLicense, chooses which factory maps action names
  // to Action objects.
  if (isBasicStr != null && isBasicStr.equals("true"))
   action = ActionFactory.getBasicInstance().getAction(actionName);
  else
   action = ActionFactory.getInstance().getAction(actionName);

  // With no mapped action and no action class on the VEPage, a logged-in user is redirected to
  // pagenotfound, except in basic mode when the full factory knows the action; page then stays
  // null and the error_500 page is used below. Anyone not logged in is redirected to login with
  // the full request URL, e.g. "/ve/login?dest=http%3A%2F%2Fh%2Fam%2Fve%2Fx%3Fa%3D1".
  if(action==null){
   if(vePage == null || vePage.getActionclass() == null){
    LoginSession loginSession = (LoginSession)session.getAttribute("loginSession");      
    if (loginSession != null && loginSession.getIsLoggedIn()) {
     if (isBasicStr == null || !isBasicStr.equals("true") || ActionFactory.getInstance().getAction(actionName) == null)     
      page = new Page(servletPath + "/pagenotfound", true);
    } else {    
     String dest = HttpUtils.getRequestURL(request).toString();
     String queryString = request.getQueryString();
     if (queryString != null)
      dest += "?" + queryString;
     String target = servletPath + "/login?dest=" + URLEncoder.encode(dest);
     page = new Page(target, true);
    }          
   }  // end of null vePage
   else {
   // The VEPage's action class is instantiated by reflection and must have a public no-argument
   // constructor and extend AuthorizedAction; any failure is printed, action stays null, and the
   // error_500 page results.
   try{
                if(vePage != null && vePage.getActionclass() != null){
                                action = (AuthorizedAction)Class.forName(vePage.getActionclass()).newInstance();
                }
   }catch(Exception e){
    e.printStackTrace();
   }
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Found gve action.");
   }
  }
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "actionName = " + actionName);
  }
  
  // Messages left in the session by a previous request, such as before a redirect, are moved into
  // this request's list and removed so each is shown once.
  ArrayList errorList = new ArrayList();
  if (session.getAttribute("errorList") != null) {
   errorList.addAll((ArrayList)session.getAttribute("errorList"));
   session.removeAttribute("errorList");
  }
  
  
  // For tep_browser sessions a recognised URL is converted and redirected to; the conversion's
  // errors are put in the session so the request after the redirect displays them.
  if (Boolean.TRUE.equals(session.getAttribute("tep_browser"))) {
   TEPURLMapping tum = new TEPURLMapping();
   if (tum.mappingTEPUrl(request)) {
    String veUrl = tum.convertToVEUrl(request, errorList);
    session.setAttribute("errorList", errorList);
    if (veUrl != null && !veUrl.equals("")) {
     sendRedirect(request, response, veUrl);
    }
   }
  }
  
  // AuthorizedAction requires a logged-in LoginSession: without access to this action name the
  // page becomes AccessDeniedPage, and without login a redirect to login carrying the encoded
  // original URL as dest.
  if (action instanceof AuthorizedAction) {
   LoginSession loginSession = (LoginSession)session.getAttribute("loginSession");   
   if (loginSession != null && loginSession.getIsLoggedIn()) {
    
    if (!loginSession.hasAccessToFunction(actionName)) {
     page = new AccessDeniedPage(request);      
    }
   } else {    
    String dest = HttpUtils.getRequestURL(request).toString();
    String queryString = request.getQueryString();
    if (queryString != null)
     dest += "?" + queryString;
    String target = servletPath + "/login?dest=" + URLEncoder.encode(dest);
    page = new Page(target, true);
   }
  }
  
  // A page chosen by the checks above wins and the action is not run; only when no page and no
  // action exist is the error_500 page built with a message key that depends on basic mode.
  if (page == null) {
   if (action == null) {
    ArrayList error500KeyList = new ArrayList();
    String queryString = request.getQueryString();
    
    if (isBasicStr != null && isBasicStr.equals("true")) {
     error500KeyList.add("common.aboutthisfeature.errmsg");
    }
    else {
     error500KeyList.add("com.welnomex.ve.common.ShowErrorAction.ERROR_MESSAGE");
    }
    
    page = new Page("/common/error_500.jsp", error500KeyList);

    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Action and Page is NULL so created a new Page error500.jsp page ");
    }
   }else{
    // Any exception from the action sends the client to servletPath + "/error"; a
    // ClassNotFoundException mentioning AvailManager is logged only as a warning with the full
    // trace at debug level, every other exception at error level.
    try{
     page = action.processRequest(request);
     if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
            UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Action is not NULL so Processing it. ");     
     }
    }catch(Exception e){
     String msg = e.toString();
     if (msg != null && msg.lastIndexOf("ClassNotFoundException") != -1 && msg.lastIndexOf("AvailManager") != -1) {
      UIConstants.COMMON_TRC_LOGGER.log(LogLevel.WARN, this, METHOD, "Could not process request. Check if Kernel is available." + "The error mesage is {" + msg + "}.");
      if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
       UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.DEBUG_MIN, this, METHOD, e);
      }
     }
     else {
      UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
     }
     page = new Page(servletPath + "/error", true);     
    }
   }  
  }
  
  // Pages that ask for a forced reload get the no-cache headers written again, after whatever the
  // action set.
  if (page.getForceReload()) {
   response.setHeader("Cache-Control", "no-cache");
   response.setHeader("Pragma", "no-cache");
   response.setHeader("Expires", "-1");
  }
  
  // Redirect pages go through sendRedirect and skip message resolution; forwarded pages have their
  // message keys resolved into errorList first.
  if (page.getRedirect()) {
   redirectToPage(request, response, page.getPath());
  }
  else {

          if(UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)){
                  UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD," Handling Error .......");
                }

    // Keys without spaces are looked up through the session's SessionInfo and, in basic mode,
    // formatted with {0} as the basic and {1} as the full product name, e.g. "Only in {1}" becomes
    // "Only in <full name>"; keys containing a space, and null keys, are added as they are.
    ArrayList messageKeyList = page.getMessageKeyList();
    for (int i = 0; i < messageKeyList.size(); i++) {
     String key = (String)messageKeyList.get(i);         
     if (key != null && key.indexOf(" ") == -1) {
      SessionInfo sessionInfo = null;
      try {
       sessionInfo = (SessionInfo)session.getAttribute("sessionInfo");
       String message = sessionInfo.getMessage(key);
       if (isBasicStr != null && isBasicStr.equals("true")) {
        Object[] param = {basicproduct, fullproduct};
        message = MessageFormat.format(message, param);
       }
       errorList.add(message);
       if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)) {
                 UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Error List is created......");     
       }
      }
      catch(Exception e) {
       if (sessionInfo == null) {
        UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Your login session has expired. Please Login.");
        errorList.add("Your login session has expired. Please Login.");  
       }
       else {
        UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "No resource associated with key " + key);
        UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
        errorList.add("An error has occurred. Please check log files.");
       }
      }
     }
     else{  //used for exception messages
      errorList.add(key);
     }
    } 

    // The JSP reads the resolved messages from this request attribute.
    request.setAttribute("errorList", errorList);

                if(UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MIN)){
                                  UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Going to callPage with page = " + page.getPath());
                }


    // The forward happens only with a LoginSession in the session or for the login, home and
    // aboutthisfeature actions; otherwise nothing is written. An IllegalStateException, as from an
    // invalidated session, is logged and the request ends.
    try {
     LoginSession loginSession = (LoginSession)session.getAttribute("loginSession");     
     if (loginSession != null || actionName.equals("/login") || actionName.equals("/home") || actionName.equals("/aboutthisfeature"))    
      callPage(request, response, page.getPath());
    }
    catch(IllegalStateException e) {
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Your login session is invalid.Please Login.");     
    }
  }
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
 }


 /**
 * setProductLicense method.
 * @param HttpSession session
 */
 private void setProductLicense(HttpSession session,String fullProductName) {
  
  // Trace tag for this method; log entries from the switch use "doAction" as their method name
  // instead.
  final String METHOD = ControllerServlet.class.getName() + ".setProductLicense(HttpSession session )";

  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  
  this.getClass().getName();
  // The license client is initialized on every call before its status is read.
  LUMUtil.initializeLUMClient();
  int lumStatus = LUMUtil.getLUMStatus();
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "lumStatus = " + lumStatus);
  }
  
  // Both flags are reset first, so only the branches that set them leave them "true".
  session.setAttribute("isBasic", "false");
  session.setAttribute("isTryBuy", "false");
  
  // Each branch stores validLicense and copies it to the session: codes 100 to 103 and 100008 to
  // 100012 store LUMUtil's display message for that code, while 104, 105, 10007 and any other code
  // store "true". Code 105 also sets isTryBuy and 10007 sets isBasic, so a status of 10007 leaves
  // isBasic "true" and validLicense "true".
  switch (lumStatus) {
   case 100:
    validLicense = LUMUtil.getDisplayMessage(100);
 session.setAttribute("validLicense", validLicense);
    break;
   case 101:
    validLicense = LUMUtil.getDisplayMessage(101);
 session.setAttribute("validLicense", validLicense);
    break;
   case 102:
    validLicense = LUMUtil.getDisplayMessage(102);
 session.setAttribute("validLicense", validLicense);
    break;
   case 103:
             // Logs message CYNVE0010E with the full product name before the display message is
             // stored.
             if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR)) 
                  UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, ControllerServlet.class.getName(), "doAction", "CYNVE0010E",
             new Object[] {fullProductName});                  
    validLicense = LUMUtil.getDisplayMessage(103);
 session.setAttribute("validLicense", validLicense);
    break;
   case 104:
             // Logs CYNVE0012W with the product name and LUMUtil.FirstDay, then treats the license
             // as valid.
             if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.ERROR)) 
                  UIConstants.COMMON_MSG_LOGGER.message(LogLevel.INFO, ControllerServlet.class.getName(), "doAction", "CYNVE0012W",
             new Object[] {fullProductName,LUMUtil.FirstDay});
    validLicense = "true";
 session.setAttribute("validLicense", validLicense);
    break;
   case 105:
             // Logs CYNVE0013W with the product name and LUMUtil.remdays; this branch is the only
             // one that marks the session as try-and-buy.
             if (UIConstants.COMMON_MSG_LOGGER.isLogging(LogLevel.INFO)) 
                  UIConstants.COMMON_MSG_LOGGER.message(LogLevel.INFO, ControllerServlet.class.getName(), "doAction", "CYNVE0013W",
             new Object[] {fullProductName,LUMUtil.remdays}); 
    validLicense = "true";
 session.setAttribute("validLicense", validLicense);
 session.setAttribute("isTryBuy", "true");    
    break;
   case 10007:
    if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
     UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MID, this, "doAction", "You have Basic Licence for this Product");
    } 
    session.setAttribute("isBasic", "true");
    validLicense = "true";
 session.setAttribute("validLicense", validLicense);
    break;
   case 100008:
    validLicense = LUMUtil.getDisplayMessage(100008);
 session.setAttribute("validLicense", validLicense);
    break;
   case 100009:
    validLicense = LUMUtil.getDisplayMessage(100009);
 session.setAttribute("validLicense", validLicense);
    break;
   case 100010:
    validLicense = LUMUtil.getDisplayMessage(100010);
 session.setAttribute("validLicense", validLicense);
    break;
   case 100012:
    validLicense = LUMUtil.getDisplayMessage(100012);
 session.setAttribute("validLicense", validLicense);
    break;
   // Any status not listed counts as a valid full license.
   default :
    session.setAttribute("isBasic", "false");
    validLicense = "true";
 session.setAttribute("validLicense", validLicense);
    break;

  }
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MID, this, METHOD, "isBasic = " + session.getAttribute("isBasic"));
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MID, this, METHOD, "validLicense = " + validLicense);
     
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
 }


 /*
 * return full url prefix
 */
 private String getFullUrlPrefix(HttpServletRequest request) {
  
  final String METHOD = ControllerServlet.class.getName() + ".getFullUrlPrefix(HttpServletRequest request)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  
  String fullUrlPrefix = "";
  String requestUrl = HttpUtils.getRequestURL(request).toString();
  
  String contextPath = request.getContextPath();
  
  int pos = requestUrl.indexOf(contextPath);
  if (pos >= 0) {
   fullUrlPrefix = requestUrl.substring(0, pos + contextPath.length());
  }
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
  
  return fullUrlPrefix;
 }

 /**
 * appendRandomParameter method.
 * @param String page
 */
 private static String appendRandomParameter(String page) {
  
  final String METHOD = ControllerServlet.class.getName() + ".appendRandomParameter(String page)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, ControllerServlet.class.getName(), METHOD);
  }
  
  String url = null;
  // Any "rand" anywhere in the string, even inside a path segment, leaves the URL unchanged;
  // otherwise the current time in milliseconds is added with "&" after an existing "?" or with "?"
  // when there is none, e.g. "/ve/home" becomes "/ve/home?rand=<millis>".
  int pos = page.indexOf("rand");
  if (pos != -1) {
   //already appended rand parameter
   url = page;
  }
  else {
   long val = System.currentTimeMillis();
   pos = page.indexOf("?");
   if (pos != -1) {
    url = page + "&rand=" + val;
   }
   else {
    url = page + "?rand=" + val;
   }
  }
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, ControllerServlet.class.getName(), METHOD);
  }
  
  return url;
 }

 /**
 * processDisplayConfigFile method.
 * @param String actionName
 * @param String configFile
 */
 private VEPage processDisplayConfigFile(String actionName, String configFile) {
  
  String METHOD = "processDisplayConfigFile";
  // The folder comes from the am.home system property; if it is unset the path starts with "null".
  // The action name, e.g. "/home", becomes a subfolder, and an empty action name puts the file
  // directly in the folder.
  String configFolder = System.getProperty("am.home") + "/etc/veconfig";
  String configFileName = configFolder + actionName + "/" + configFile;
  UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "configFileName: " + configFileName);
  
  VEPage vePage = new VEPage();
  try {
   // The containment check runs before parsing; a file outside the folder is treated like a
   // missing one and falls through to common.xml.
   if (!isInsideFolder(configFolder, configFileName)) {
    throw new IOException("Configuration file is outside the configuration folder: " + configFileName);
   }
   XML2Object.convert(configFileName, vePage);
  }
  catch (Exception e) {
   //Cannot locate the configration file, load common configuration file
   configFileName = configFolder + actionName + "/common.xml";
   UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "configFileName(common): " + configFileName);
   try {
    if (!isInsideFolder(configFolder, configFileName)) {
     throw new IOException("Configuration file is outside the configuration folder: " + configFileName);
    }
    XML2Object.convert(configFileName, vePage);
   }
   catch (Exception e2) {
    UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e2);
    UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Cannot load common configuration file.");
   }
   // Marked "false" whenever the requested file failed, even when common.xml loaded successfully.
   vePage.setHasConfigfile("false");
  }
  
  return vePage;
 }

 private static boolean isInsideFolder(String folder, String fileName) throws IOException {
  // Canonical paths resolve ".." segments and links before the comparison, and the trailing
  // separator means "/x/veconfig2/a.xml" is not taken as inside "/x/veconfig" and the folder
  // itself is not accepted; an IOException from canonicalisation reaches the caller's catch.
  String folderPath = new File(folder).getCanonicalPath();
  String filePath = new File(fileName).getCanonicalPath();
  return filePath.startsWith(folderPath + File.separator);
 }

 /**
 * isLocaleSupported method.
 * @param String locale
  * @return boolean Supported or not
 */

 public static boolean isLocaleSupported(String locale) {
  
  final String METHOD = ControllerServlet.class.getName() + ".isLocaleSupported(String locale)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, ControllerServlet.class.getName(), METHOD);
  }
  // Linear exact-match search over the list filled by init; a null locale throws
  // NullPointerException, and the entry trace has no matching exit when a match is found.
  for (int i=0;i< supportedLocales.size(); i++)
  {
   if (locale.equals(supportedLocales.get(i)))
    return true;
  }

  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, ControllerServlet.class.getName(), METHOD);
  }

  return false;

 }

 private void initResources() throws Exception {
  
  final String METHOD = ControllerServlet.class.getName() + ".initResources()";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  
  // A missing default directory throws, which init's outer catch logs, skipping kernel properties,
  // context attributes and EJB preloading.
  CyOneResourceDirectory directory = CyOneResourceDirectory.defaultDirectory();
  if (directory == null) {
   throw new Exception("Resource Directory is null. Exiting Now...");
  }



  // Each locale is registered on its own; one failing bundle is logged and the others are still
  // registered.
  for (int i=0;i< supportedLocales.size();i++){
   try{
    CyOneResources resources = new CyOneResources((String)supportedLocales.get(i));
    directory.registerResources(resources);
   } catch(Exception e){
    UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, e);
   }
  }  


  // Catching Throwable means even class-loading errors from DBTaskManager only print a stack trace
  // and do not stop initResources.
  try {
   // Just load DBTaskManager class.
   DBTaskManager.getInstance();
   
  } catch (Throwable exc) {
   exc.printStackTrace();
  }  
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
  
 }
 
 /**
 * Reads the version properties from the given property file (<i>version.properties</i>)
 * and exposes them as request attributes for the viewable pages.
 */     
 private void initVersionProperties(HttpServletRequest request, String propFile) throws ServletException {
  
  final String METHOD = ControllerServlet.class.getName() + ".initVersionProperties(HttpServletRequest request, String propFile)";
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.entry(LogLevel.DEBUG_MID, this, METHOD);
  }
  try {
   // The file name comes from the version.filename property read by doAction; this runs on every
   // request and exposes release, build number, build date, PTF version and patch level as request
   // attributes.
   String filePath = FileUtil.getURL(propFile);
   VeVersion vv = new VeVersion(filePath);
   if (vv == null) {
    UIConstants.COMMON_TRC_LOGGER.log(LogLevel.DEBUG_MIN, this, METHOD, "Cannot get VeVersion.");
   }
   request.setAttribute("ITCAM_RELEASE_VERSION", vv.getReleaseVersion());
   request.setAttribute("ITCAM_BUILD_NUMBER",    vv.getBuildNumber());
   request.setAttribute("ITCAM_BUILD_DATE",    vv.getBuildDate());
   request.setAttribute("ITCAM_PTF_VERSION",    vv.getPTFVersion());
   request.setAttribute("ITCAM_PATCH_LEVEL",    VeVersion.getPatchLevel());  
  } catch (IOException ioe){
   UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, ioe);
   UIConstants.COMMON_MSG_LOGGER.message(LogLevel.ERROR, this, METHOD, "CYNVE9034E");
   throw new ServletException("Couldn't locate version.properties during version initialization...");
  } catch (VersionException ve){
   UIConstants.COMMON_TRC_LOGGER.exception(LogLevel.ERROR, this, METHOD, ve);
   throw new ServletException("Couldn't locate version.properties during Version initialization...");
  }
  
  if (UIConstants.COMMON_TRC_LOGGER.isLogging(LogLevel.DEBUG_MID)) {
   UIConstants.COMMON_TRC_LOGGER.exit(LogLevel.DEBUG_MID, this, METHOD);
  }
 }

}
