package com.welnomex.octigate.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Finds the homes of the session beans in the EJB container, and keeps those it found. A home
 * named "XHome" is the remote home of the bean named "X".
 */
public class EJBFinder
{
  private static final EJBFinder INSTANCE = new EJBFinder();

  private final Map homes = new HashMap();

  public static EJBFinder getInstance()
  {
    return INSTANCE;
  }

  public synchronized EJBHome findEJBHome(String name, Class homeClass) throws NamingException
  {
    EJBHome home = (EJBHome) homes.get(name);
    if (home == null)
    {
      Properties props = new Properties();
      props.put(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
      String jndiName = name.endsWith("Home") ? name.substring(0, name.length() - 4) + "RemoteHome" : name;
      home = (EJBHome) homeClass.cast(new InitialContext(props).lookup(jndiName));
      homes.put(name, home);
    }
    return home;
  }
}
