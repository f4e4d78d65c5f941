/*
 * Stand-in for the sign-on service that checks the program's users, which cannot be had here.
 * The accounts are in $am.home/etc/accounts.properties:
 *   <user>.password   the user's password
 *   <user>.functions  the action paths the user may use, comma separated; * for all
 */
package com.welnomex.signon;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

public class SignOnService
{
  /**
   * The functions of the user, or null when the name and password do not match an account.
   */
  public List signOn(String user, String password) throws IOException
  {
    Properties accounts = new Properties();
    try (InputStream in = new FileInputStream(new File(System.getProperty("am.home", "."), "etc/accounts.properties")))
    {
      accounts.load(in);
    }
    String expected = accounts.getProperty(user + ".password");
    if (user == null || expected == null || !expected.equals(password))
      return null;
    return Arrays.asList(accounts.getProperty(user + ".functions", "").split("\\s*,\\s*"));
  }
}
