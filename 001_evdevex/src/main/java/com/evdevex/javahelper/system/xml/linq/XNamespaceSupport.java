/*
 * Holds a namespace name string and provides static factories that build namespaces and names from
 * text. The empty namespace returned by getNone is cached through the weak reference refNone and
 * rebuilt once it has been collected. Every other factory call creates a new instance. For that
 * reason the static equals compares names rather than references.
 */
package com.evdevex.javahelper.system.xml.linq;

import com.evdevex.javahelper.system.ArgumentNullException;
import com.evdevex.javahelper.system.RefSupport;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class XNamespaceSupport implements AutoCloseable {
	private String namespaceName = "";
    /**
     * The reference is weak, so the cached empty namespace can be garbage-collected; getNone then
     * builds a new one.
     */
    private static WeakReference refNone;
    
    public static final String Xmlns = "http://www.w3.org/2000/xmlns/";
    public static final String Xml = "http://www.w3.org/XML/1998/namespace";
    public static final String None = "";
    
    public XNamespaceSupport() {
    		
	}
    
    public XNamespaceSupport(String namespace) {
		this.namespaceName = namespace;
	}
    /**
     * An empty string has count 0, so it returns the cached empty namespace from getNone.
     */
    public static XNamespaceSupport get(String namespace)
	{
		if (namespace == null)
            throw new ArgumentNullException("namespace");

        return get(namespace, 0, namespace.length());
	}

	/**
	 * The text is split by the one-argument XNameSupport constructor, so "ns:item" gives namespace
	 * "ns".
	 */
	public static XNameSupport getName(String namespace)
	{
		return new XNameSupport(namespace);
	}
	
	public static XNamespaceSupport getNone()
    {
        // The wrapper carries the current cache entry into ensureNamespace, which stores any live
        // reference straight back into refNone.
        RefSupport<WeakReference> refNoneSupport = new RefSupport<WeakReference>(refNone);
		return ensureNamespace(refNoneSupport, "");
    }
	
	/**
	 * The loop repeats until the reference yields a live object. Each empty or cleared reference
	 * is replaced by a weak reference to a newly built namespace with the given name. A live
	 * reference is written to refNone, not back into refnmspSupport.
	 */
	private static XNamespaceSupport ensureNamespace(RefSupport<WeakReference> refnmspSupport, String namespaceName)
    {
        WeakReference refnmsp = refnmspSupport.getValue();
        for (;;)
        {
            XNamespaceSupport ns;

            WeakReference refOld = refnmsp;

            if (refOld != null && (ns =(XNamespaceSupport) refOld.get()) != null)
            {
                refNone = refOld;
                return ns;
            }

            refnmsp = new WeakReference(((new XNamespaceSupport(namespaceName))));
        }
    }
	
	/**
	 * A count of 0 returns the shared empty namespace; any other count builds a new instance from
	 * namespace[index, index+count). For example, ("{urn:a}b", 1, 5) gives "urn:a".
	 */
	public static XNamespaceSupport get(String namespace, int index, int count)
	{
		if (count == 0)
            return getNone();
        else
            return new XNamespaceSupport(namespace.substring(index, index + count));
	}
	
	public static XNameSupport getName(String namespace, int index, int count)
	{
		return new XNameSupport(namespace.substring(index, index + count));
	}
	
	
	public static XNamespaceSupport convertStringToXNamespace(String namespace) {
		return namespace != null ? get(namespace) : null;
	}
	
	/**
	 * The two-argument XNameSupport constructor keeps only the part of localName after its last
	 * colon.
	 */
	public static XNameSupport add(XNamespaceSupport ns, String localName) {
		return new XNameSupport(localName, ns.getNamespaceName());
	}
	
	public String getNamespaceName() {
		return namespaceName;
	}
	
	@Override
	public void close() throws Exception {
		
	}
	
	@Override
	public String toString() {
		return namespaceName;
	}
	/**
	 * Compares namespace names, so two separately built namespaces with the same name are equal.
	 */
	public static boolean equals(XNamespaceSupport left, XNamespaceSupport right) {
		return left == right || left != null && right != null && Objects.equals(left.namespaceName, right.namespaceName);
	}
	
	public static boolean notEquals(XNamespaceSupport left, XNamespaceSupport right) {
		return !equals(left, right);
	}
	
	/**
	 * right is parsed with get(String). A null right becomes null, so notEquals(null, null) is
	 * false.
	 */
	public static boolean notEquals(XNamespaceSupport left, String right) {
		return !equals(left, convertStringToXNamespace(right));
	}
	
}
