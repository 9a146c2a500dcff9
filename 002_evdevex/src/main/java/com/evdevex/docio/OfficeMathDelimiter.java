package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Renders delimiters around the equation
*/
class OfficeMathDelimiter extends OfficeMathFunctionBase implements IOfficeMathDelimiter, Cloneable
{
	// Constants

	/**
	 Key for BegChar Property.
	 
	*/
	final static short BegCharKey = 17;
	
	/**
	 Key for EndChar Property.
	 
	*/
	final static short EndCharKey = 18;
	
	/**
	 Key for NoRightChar Property.
	 
	*/
	final static short NoRightCharKey = 19;
	
	/**
	 Key for NoLeftCharKey Property.
	 
	*/
	final static short NoLeftCharKey = 20;
	
	/**
	 Key for SeperatorChar Property.
	 
	*/
	final static short SeperatorCharKey = 21;
	
	/**
	 Key for Grow Property.
	 
	*/
	final static short GrowKey = 22;
	
	/**
	 Key for DelimiterShape Property.
	 
	*/
	final static short ShapeKey = 23;
	
	// Fields
	
	/**
	 Properties Table
	 
	*/
	private DictionarySupport<Integer, Object> m_propertiesHash;
	
	/**
	 Controlling Math Entity
	 
	*/
	OfficeMaths m_equation;
	
	/**
	 All current Control Property
	 
	*/
	IOfficeRunFormat m_controlProperties;

	/** 
	 Gets/Sets character to use as the begin character of the delimiter.
	 
	 <value>String that specifies the begin character for the delimiter.</value>
	 <remarks>You can get/set **BeginCharacter** property.</remarks>
	 <example>This code example shows how to set begin character <b>[</b> to delimiter.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get delimiter formatting.
	 OfficeMathDelimiter delim = document.getMaths()(0)(0).getDelimiter();
	 
	 // Set begin character to delimiter.
	 delim.setBeginCharacter("[");
	 try {
	   document.save("SetBoler.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get delimiter formatting.
	 Dim delim As OfficeMathDelimiter = document.Maths(0)(0).Delimiter
	 
	 ' Set begin character to delimiter.
	 delim.BeginCharacter = "["
	 Try 
	     document.Save("SetBoler.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public String getBeginCharacter() throws Exception{
		// BegCharKey (17) defaults to "(".
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathDelimiter.BegCharKey), "String");
	}
	
	@Override
	public String setBeginCharacter(String value) throws Exception
	{
		// Stored as given. The value is not checked to be one character long.
		setPropertyValue(OfficeMathDelimiter.BegCharKey, value);
		return value;
	}

	/** 
	 Gets/Sets character to use as the end character of the delimiter.
	 
	 <value>String that specifies the end character for the delimiter</value>
	 <remarks>You can get/set **EndCharacter** property.</remarks>
	 <example>This code example shows how to set end character <b>]</b> to delimiter.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get delimiter formatting.
	 OfficeMathDelimiter delim = document.getMaths()(0)(0).getDelimiter();
	 
	 // Set end character to delimiter.
	 delim.setEndCharacter("]");
	 try {
	   document.save("SetBoler.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get delimiter formatting.
	 Dim delim As OfficeMathDelimiter = document.Maths(0)(0).Delimiter
	 
	 ' Set end character to delimiter.
	 delim.EndCharacter = "]"
	 Try 
	     document.Save("SetBoler.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public String getEndCharacter() throws Exception{
		// EndCharKey (18) defaults to ")".
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathDelimiter.EndCharKey), "String");
	}
	
	@Override
	public String setEndCharacter(String value) throws Exception
	{
		// The begin and end characters have separate keys, so each can be changed on its own.
		setPropertyValue(OfficeMathDelimiter.EndCharKey, value);
		return value;
	}

	/** 
	 Gets/Sets specifying whether the height of this delimiter object should be determined by the height of its contents.
	 
	 <value><b>true</b> specifies that the height of this delimiter object shall be determined by the height of its contents; <b>false</b> specifies that the height of this delimiter object does not depend on the height of its contents. The default value is <b>true</b>.</value>
	 <remarks>You can get/set **IsGrow** property.</remarks>
	 <example>This code example shows how to set **IsGrow** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get delimiter formatting.
	 OfficeMathDelimiter delim = document.getMaths()(0)(0).getDelimiter();
	 
	 // Specifies that the height of this delimiter object should be determined by the height of its contents.
	 delim.setIsGrow(delim.getIsGrow() == true ? false : true);
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get delimiter formatting.
	 Dim delim As OfficeMathDelimiter = document.Maths(0)(0).Delimiter
	 
	 ' Specifies that the height of this delimiter object should be determined by the height of its contents.
	 delim.IsGrow = If(delim.IsGrow = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getIsGrow() throws Exception{
		// GrowKey (22) defaults to true, so the delimiter follows the height of its contents
		// unless this is set to false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathDelimiter.GrowKey), "boolean");
	}
	
	@Override
	public boolean setIsGrow(boolean value) throws Exception
	{
		// Setting false records the key and fixes the delimiter height.
		setPropertyValue(OfficeMathDelimiter.GrowKey, value);
		return value;
	}

	/** 
	 Gets/Sets String that specifies the character to use between each element in the base of the current delimiter.
	 
	 <value>String that specifies the character to use to separate each pairs of base elements</value>
	 <remarks>You can get/set **Seperator** property.</remarks>
	 <example>This code example shows how to set **Seperator** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get delimiter formating.
	 OfficeMathDelimiter delim = document.getMaths()(0)(0).getDelimiter();
	 
	 // Specify character to use between each element in the base of the current delimiter.
	 delim.setSeperator("|");
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get delimiter formatting.
	 Dim delim As OfficeMathDelimiter = document.Maths(0)(0).Delimiter
	 
	 ' Specify character to use between each element in the base of the current delimiter.
	 delim.Seperator = "|"
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public String getSeperator() throws Exception{
		// SeperatorCharKey (21) defaults to "|". The key name keeps this spelling, as does the
		// accessor.
		return (String)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathDelimiter.SeperatorCharKey), "String");
	}
	
	@Override
	public String setSeperator(String value) throws Exception
	{
		// Stored as given, with no length check.
		setPropertyValue(OfficeMathDelimiter.SeperatorCharKey, value);
		return value;
	}

	/** 
	 Gets/Sets shape of the current delimiter.
	 
	 <value>Shape of the current delimiter.</value>
	 <remarks>You can get/set **DelimiterShape** property.</remarks>
	 <example>This code example shows how to set **DelimiterShape** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get delimiter formatting.
	 OfficeMathDelimiter delim = document.getMaths()(0)(0).getDelimiter();
	 
	 // Specify shape of the current delimiter.
	 delim.setDelimiterShape(delim.getDelimiterShape() == MathDelimiterShapeType.Centered ? MathDelimiterShapeType.Match : MathDelimiterShapeType.Centered);
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get delimiter formatting.
	 Dim delim As OfficeMathDelimiter = document.Maths(0)(0).Delimiter
	 
	 ' Specify shape of the current delimiter.
	 delim.DelimiterShape = If(delim.DelimiterShape = MathDelimiterShapeType.Centered, MathDelimiterShapeType.Match, MathDelimiterShapeType.Centered)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public MathDelimiterShapeType getDelimiterShape() throws Exception{
		// The stored value is converted back with MathDelimiterShapeType.valueOf. An unset shape
		// reads as Centered.
		return MathDelimiterShapeType.valueOf(getPropertyValue(OfficeMathDelimiter.ShapeKey));
	}
	
	@Override
	public MathDelimiterShapeType setDelimiterShape(MathDelimiterShapeType value) throws Exception
	{
		// The enum value itself is stored, which is the form the getter converts back.
		setPropertyValue(OfficeMathDelimiter.ShapeKey, value);
		return value;
	}

	/** 
	 Gets associated base equations. IOfficeMathDelimiter allows multiple equations 
	 (base of delimiter) will be specified by specifying same number of &lt;e> elements as specified by preceding &lt;m:sepChr> elements within the m:delimiter element.
	 <value>Associated equations.</value>
	*/
		@Override
	public IOfficeMaths getEquation() throws Exception{
		// A collection, not a single equation: each entry is one base element between the
		// separators.
		return m_equation;
	}

	/** 
	 Gets the properties hash.
	 
	 <value>The properties hash.</value>
	*/
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception{
		// Created on first use. After close, the next access starts empty and every key reads its
		// default again.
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
	 Control Property
	 
	*/
		@Override
	public IOfficeRunFormat getControlProperties() throws Exception{
		// Built from getDefaultControlProperties on the first read and kept. If null is set,
		// defaults are built again on the next read.
		if (m_controlProperties == null)
			m_controlProperties = getDefaultControlProperties();
		return m_controlProperties;
	}
	
	@Override
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		// Kept by reference, not copied.
		m_controlProperties = value;
		return value;
	}

	/** 
	 Initializes a new instance with the specified owner.
	 <param name="owner">The owner of this element.</param>
	*/
	OfficeMathDelimiter(IOfficeMathEntity owner) throws Exception
	{
	super(owner);

		// Marks this function as a Delimiter.
		m_type = MathFunctionType.Delimiter;

		// The base collection starts empty and is owned by this delimiter.
		m_equation = new OfficeMaths(this);
	}

	/** 
	 Gets the value of the properties.
	 
	 <param name="propKey">Key to Property to be Changed</param>
	 <returns>Property Value</returns>
	*/
	Object getPropertyValue(int propKey) throws Exception
	{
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
		// Delimiter keys are 17 to 23. Defaults are "(" and ")" for the ends, "|" for the
		// separator, true for grow, and Centered for the shape.
		switch (key)
		{
			case OfficeMathDelimiter.BegCharKey:
				return "(";
			case OfficeMathDelimiter.EndCharKey:
				return ")";
			// Both no-character flags default to false, so both ends are drawn.
			case OfficeMathDelimiter.NoRightCharKey:
			case OfficeMathDelimiter.NoLeftCharKey:
				return false;
			case OfficeMathDelimiter.SeperatorCharKey:
				return "|";
			case OfficeMathDelimiter.GrowKey:
				return true;
			case OfficeMathDelimiter.ShapeKey:
				return MathDelimiterShapeType.Centered;
			default:
				return new ArgumentException("key has invalid value");
		}
	}


	/** 
	 Check if there is a property change
	*/
	boolean hasValue(int propertyKey) throws Exception
	{
		// True only for keys written through set, not for defaults.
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
	 Clones the object.
	 
	 <returns>The cloned object.</returns>
	*/
		@Override
	OfficeMathFunctionBase clone(IOfficeMathEntity owner) throws Exception
	{
		// The properties table, the control properties and the base collection are replaced below
		// so the copy has its own.
		OfficeMathDelimiter delimiter = (OfficeMathDelimiter)super.clone();

		delimiter.setOwner(owner);

		delimiter.m_propertiesHash = null;
		for (int key = BegCharKey; key <= ShapeKey; key++)
		{
			if (hasKey(key))
				delimiter.set(key, get(key));
		}

		// This tests the copied field, which still holds the source's reference. If it is null,
		// the copy builds its own defaults later.
		if(delimiter.m_controlProperties !=  null)
		{
			delimiter.m_controlProperties = m_controlProperties.clone();
		}

		// A new collection owned by the copy is assigned before the source items are cloned into
		// it. The cloned bases therefore belong to the copy, not to the source's parent.
		delimiter.m_equation = new OfficeMaths(delimiter);
		m_equation.cloneItemsTo(delimiter.m_equation);

		return delimiter;
	}

	/** 
	  Closes this instance.
	*/
		@Override
 

	void close() throws Exception
	{
		// Properties are released first, then the base collection and the control properties, and
		// the base class last.
		if(m_propertiesHash != null)
		{
			m_propertiesHash.clear();
		    m_propertiesHash = null;
		}

		if(m_equation != null)
		{
			m_equation.close();
		}
		if(m_controlProperties != null)
		{
			// Cleared after dispose so a later read builds new defaults instead of returning a
			// disposed object.
			m_controlProperties.dispose();
			m_controlProperties = null;
		}
		super.close();
	}
}
