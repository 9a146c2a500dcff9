/*
 * Splits a name string into a local name and a namespace name, and keeps an XNamespaceSupport for
 * that namespace. Equality and hashing both use the "{namespace}local" text that toString builds.
 * So two names compare equal whenever they print the same, however they were constructed. The
 * static get(String) factory checks a braced expanded name and hands the text after the last
 * closing brace to the one-argument constructor.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.StringSupport;

public class XNameSupport implements AutoCloseable
{
	String localName = "";
	String namespaceName = "";
	XNamespaceSupport namespace ;
	public  XNameSupport(String name)
	{	
		// The default is an empty-named namespace, so toString can read a name from it; it is
		// replaced only when a namespace part was found.
		this.namespace = new XNamespaceSupport();
		if (name.contains(":") && !name.contains("#") && !name.contains("/"))
		{
			localName = name.substring(name.lastIndexOf(":") + 1);
			namespaceName = name.substring(0, name.lastIndexOf(":"));
		}
		else if (name.contains("#"))
		{
			localName = name.substring(name.lastIndexOf("#") + 1);
			namespaceName = name.substring(0, name.lastIndexOf("#"));
		}
		else if(name.contains("/"))
		{
			localName = name.substring(name.lastIndexOf("/") + 1);
			namespaceName = name.substring(0, name.lastIndexOf("/"));
		}
		else
		{
			localName = name;
		}
		if(!StringSupport.isNullOrEmpty(namespaceName))
		{
			this.namespace=new XNamespaceSupport(namespaceName);
		}
	}
	
	/**
	 * Only the text after the last colon of name is kept as the local name. namespaceName must not
	 * be null, because toString calls length on it.
	 */
	public XNameSupport(String name, String namespaceName)
	{
		if (name.contains(":")) localName = name.substring(name.lastIndexOf(":") + 1);
		else localName = name;
		this.namespaceName = namespaceName;
		this.namespace = new XNamespaceSupport(namespaceName);
	}
	
	public String getLocalName()
	{
		return localName;
	}
	
	public XNamespaceSupport getNamespace()
	{
		return namespace;
	}
	
	public String getNamespaceName()
	{
		return namespaceName;
	}
	
	/**
	 * Rejects null and empty input. Input without a leading brace is parsed exactly like the
	 * one-argument constructor.
	 */
	public static XNameSupport get(String expandedName)
	{
		if (expandedName == null)
            throw new ArgumentNullException(expandedName);

	        if (expandedName.length() == 0)
	            throw new ArgumentException("expanded Name is empty");


	        if (expandedName.toCharArray()[0] == '{')
	        {
	            int i = expandedName.lastIndexOf((char)125);
	            // i is the last '}'. A value of -1 (no closing brace) or 1 ("{}x") fails, as does
	            // a brace at the end ("{ns}"). For "{urn:a}b", i is 6 and the length is 8, so the
	            // name is read from index 7 with count 1, giving "b".
	            if (i <= 1 || i == expandedName.length() - 1) throw new ArgumentException("expandedName not contains valid values");

	            XNamespaceSupport.get(expandedName, 1, i - 1);
	            return XNamespaceSupport.getName(expandedName, i + 1, expandedName.length() - i - 1);

	        }


	        XNamespaceSupport.getNone();
	        return XNamespaceSupport.getName(expandedName);
	}
	
	public static XNameSupport get(String localName, String namespaceName)
	{
		return new XNameSupport(localName, namespaceName);
	}
	
	@Override
	public void close() throws Exception {
	}
	
	/**
	 * With namespace "ns" and local "item" this gives "{ns}item"; with an empty namespace it gives
	 * just "item".
	 */
	@Override
	public String toString()
	{
		if (namespace.getNamespaceName().length() == 0)
            return localName;
        else
            return "{" + namespace.getNamespaceName() + "}" + localName;
	}
	
	/**
	 * Hashes the same string that equals compares, so equal names always share a hash code.
	 */
	@Override
	public int hashCode(){
		
		return toString().hashCode();
		
	}
	/**
	 * XNameSupport("ns:item") and XNameSupport("item", "ns") are equal, since both print
	 * "{ns}item".
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof XNameSupport && toString().equals(obj.toString());
	}
	
	/**
	 * left must not be null; a null right simply gives false.
	 */
	public static boolean equals(XNameSupport left, XNameSupport right) {
		return left.equals(right);
	}
	
	public static boolean notEquals(XNameSupport left, XNameSupport right) {
		return !left.equals(right);
	}
	
	/**
	 * right is parsed with get(String). A null right becomes null, so the result is false.
	 */
	public static boolean equals(XNameSupport left, String right) {
	    
		return left.equals(convertStringToXName(right));
	}
	
	public static boolean notEquals(XNameSupport left, String right) {
		return !left.equals(convertStringToXName(right));
	}
	
	public static XNameSupport convertStringToXName(String expandedName) {
		return expandedName != null ? get(expandedName) : null;
	}
}
