package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Position of a manual line break within a math run.
*/
class OfficeMathBreak extends MathOwnerHolder implements IOfficeMathBreak, Cloneable
{
	// Constants

	/**
	 Key for AlignAt Property.
	 
	*/
final static short AlignAtKey = 16;
	
	// Fields
	
	/**
	 Properties Table
	 
	*/
private DictionarySupport<Integer, Object> m_propertiesHash;

	/** 
	 Gets/Sets an alignment point for the subsequent paragraph.
	 
	 <value>Count value specifying an alignment point for the subsequent paragraph.</value>
	 <example>This code example shows how to get/set **AlignAt** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get mathematical break.
	 OfficeMathBreak mathBreak = document.getMaths()(0)(0).getBreaks()(0);
	 
	 // Set AlignAt property
	 mathBreak.setAlignAt(mathBreak.getAlignAt() == 0 ? 1 : 0);
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 ' Create a new document.
	 Dim document As WordDocument = New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get mathematical break.
	 Dim mathBreak As OfficeMathBreak = document.Maths(0)(0).Breaks(0)
	 
	 ' Set AlignAt property
	 mathBreak.AlignAt = If(mathBreak.AlignAt = 0, 1, 0)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
public int getAlignAt() throws Exception{
		// AlignAtKey (16) defaults to 0. ObjectToPrimitive converts the stored boxed value back to
		// int.
		return (int)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBreak.AlignAtKey), "int");
	}

	@Override
public int setAlignAt(int value) throws Exception
	{
		// The int is boxed to Integer in the table, and the key counts as set even when the value
		// is 0.
		setPropertyValue(OfficeMathBreak.AlignAtKey, value);
		return value;
	}

	/** 
	 Gets the properties hash.
	 
	 <value>The properties hash.</value>
	*/
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception{
		// Created on first use. After close, the next access starts empty and AlignAt reads 0
		// again.
		if (m_propertiesHash == null)
			m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
		return m_propertiesHash;
	}

	/** 
	 Gets the value with the specified key.
	 
	 <value>The value with the specified key.</value>
	*/
	Object get(int key) throws Exception{
		Object value;
		// A stored entry wins over the default. Only missing keys go to getDefValue.
		if (getPropertiesHash().containsKey(key))
			value = getPropertiesHash().get(key);
		else
			value = getDefValue(key);
		return value;
	}
	
	/** 
	 Sets the value with the specified key.
	 
	 <value>The value of called key.</value>
	*/
	void set(int key, Object value) throws Exception
	{
		getPropertiesHash().set(key, value);
	}

	/** 
	 Initializes a new instance with the specified owner.
	 <param name="owner">The owner of this element.</param>
	*/
	OfficeMathBreak(IOfficeMathEntity owner) throws Exception
	{
	// A break holds only an owner and its properties; no child elements are created.
	super(owner);
	}

	/** 
	 Gets the value of the properties.
	 
	 <param name="propKey">Key to Property to be Changed</param>
	 <returns>Property Value</returns>
	*/
	private Object getPropertyValue(int propKey) throws Exception
	{
		// Private here, while setPropertyValue stays package-visible.
		return get(propKey);
	}

	/** 
	 Sets the value of the properties.
	 
	 <param name="propKey">Unique Key to Property to be Entered.</param>
	 <param name="value">Property Value</param>
	*/
	void setPropertyValue(int propKey, Object value) throws Exception
	{
		set(propKey, value);
	}


	/** 
	 Gets the def value for specified key.
	 
	 <param name="key">The key.</param>
	 <returns>The default value.</returns>
	*/
	private Object getDefValue(int key) throws Exception
	{
		switch (key)
		{
				// AlignAt is the only key this class knows. An unset alignment point is 0.
				case AlignAtKey:
					return 0;
				default:
					return new ArgumentException("key has invalid value");
		}
	}


	/** 
	 Check if there is a property change
	*/
	boolean hasValue(int propertyKey) throws Exception
	{
		// True only after AlignAt has been set explicitly.
		if (hasKey(propertyKey))
			return true;
		else
			return false;
	}


	/** 
	 Check if there is a key
	*/
	boolean hasKey(int key) throws Exception
	{
		// getPropertiesHash creates the table if needed, so this check can leave an empty table
		// behind.
		if(getPropertiesHash() == null)
			return false;

		return getPropertiesHash().containsKey(key);
	}

	/** 
	 Clones the object and assigns the specified owner to the clone.
	 
	 <returns>The cloned object.</returns>
	*/
	OfficeMathBreak clone(IOfficeMathEntity owner) throws Exception
	{
		// The copy starts with the source's owner until the next line replaces it.
		OfficeMathBreak mathBreak = (OfficeMathBreak)super.clone();

		mathBreak.setOwner(owner);
		mathBreak.m_propertiesHash = null;
		if (hasKey(OfficeMathBreak.AlignAtKey))
			mathBreak.setPropertyValue(OfficeMathBreak.AlignAtKey, getPropertyValue(OfficeMathBreak.AlignAtKey));

		return mathBreak;
	}

	/** 
	  Closes this instance.
	*/
		@Override
	 
	void close() throws Exception
	{
		if(m_propertiesHash != null)
		{
			m_propertiesHash.clear();
		    m_propertiesHash = null;
		}

		// The properties are cleared before the base class releases the owner link.
		super.close();
	}

	/** 
	 Clones the object; returns null if cloning fails.
	*/
		@Override
protected OfficeMathBreak clone() {
		// Failures are swallowed, and callers get null instead of an exception. The copy keeps the
		// source's owner, so callers must reassign it with setOwner or use clone(owner).
		try {
			OfficeMathBreak mathBreak = clone(getOwnerMathEntity());

			return mathBreak;
		} catch (Exception e) {
			return null;
		}
		
	}
}
