package com.welnomex.common.xml;

import java.io.File;
import java.lang.reflect.Method;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Sets a bean's String properties from the child elements of an XML file's root: the text of
 * &lt;actionclass&gt; goes to setActionclass.
 */
public class XML2Object
{
  public static void convert(String fileName, Object bean) throws Exception
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    Element root = factory.newDocumentBuilder().parse(new File(fileName)).getDocumentElement();
    for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling())
    {
      if (node.getNodeType() != Node.ELEMENT_NODE)
        continue;
      String name = node.getNodeName();
      Method setter = bean.getClass().getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.class);
      setter.invoke(bean, node.getTextContent().trim());
    }
  }
}
