package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Renders a box to contain the expression.
*/
class OfficeMathBox extends OfficeMathFunctionBase implements IOfficeMathBox, Cloneable
{
	// Constants

	/**
	 Key for BoxAlign Property.
	 
	*/
	final static short BoxAlignKey = 11;
	
	/**
	 Key for NoBreak Property.
	 
	*/
	final static short NoBreakKey = 12;
	
	/**
	 Key for EnableDifferential Property.
	 
	*/
	final static short EnableDifferentialKey = 14;
	
	/**
	 Key for OperatorEmulator Property.
	 
	*/
	final static short OperatorEmulatorKey = 15;
	
	// Fields
	
	/**
	 Controlling Math Equation Element
	 
	*/
	private OfficeMath m_equation;
	
	/**
	 Controlling Math Break Element
	 
	*/
	private OfficeMathBreak m_break;
	
	/**
	 Properties Table
	 
	*/
	private DictionarySupport<Integer, Object> m_propertiesHash;
	
	/**
	 All current Control Property
	 
	*/
	IOfficeRunFormat m_controlProperties;

	/** 
	 Gets/Sets boolean value specifying an alignment of this box within a containing UnoML element.
	 
	 <value><b>false</b> specifies the content of this box should be considered for alignment within a containing UnoML element; <b>true</b> specifies this box should not be considered for alignment within a containing UnoML element. The value defaults to false.</value>
	 <remarks>You can get/set **Alignment** property.</remarks>
	 <example>This code example shows how to get and set **Alignment** property.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get box formating.
	 OfficeMathBox mathBox = document.getMaths().get(0).get(0).getBoxFormat();
	 
	 // Set property for box alignment of this box within a containing UnoML element.
	 mathBox.setAlignment(mathBox.getAlignment() == true ? false : true);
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
	 
	 ' Get box formating.
	 Dim mathBox As OfficeMathBox = document.Maths(0)(0).BoxFormat
	 
	 ' Set property for box alignment of this box within a containing UnoML element.
	 mathBox.Alignment = If(mathBox.Alignment = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getAlignment() throws Exception{
		// BoxAlignKey (11) defaults to false, so the box takes part in alignment unless this is
		// set.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBox.BoxAlignKey), "boolean");
	}
	
	@Override
	public boolean setAlignment(boolean value) throws Exception
	{
		// Any write records the key, so hasValue(BoxAlignKey) becomes true even for false.
		setPropertyValue(OfficeMathBox.BoxAlignKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value specifying whether this box functions as a differential operator.
	 
	 <remarks>You can get/set **EnableDifferential** property.</remarks>
	 <value>Boolean value specifying whether this box functions as a differential operator.</value>
	 <example>This code example shows how to get and set **EnableDifferential** property.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get box formating.
	 OfficeMathBox mathBox = document.getMaths().get(0).get(0).getBoxFormat();
	 
	 // Specify whether this box functions as a differential operator.
	 mathBox.setEnableDifferential(mathBox.getEnableDifferential() == true ? false : true);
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
	 
	 ' Get box formating.
	 Dim mathBox As OfficeMathBox = document.Maths(0)(0).BoxFormat
	 
	 ' Specify whether this box functions as a differential operator.
	 mathBox.EnableDifferential = If(mathBox.EnableDifferential = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getEnableDifferential() throws Exception{
		// EnableDifferentialKey (14) defaults to false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBox.EnableDifferentialKey), "boolean");
	}
	
	@Override
	public boolean setEnableDifferential(boolean value) throws Exception
	{
		// Records the key even when the value matches the default.
		setPropertyValue(OfficeMathBox.EnableDifferentialKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value specifying whether the contents of the element are allowed to break across lines.
	 <remarks>You can get/set **NoBreak** property.</remarks>
	 <value><b>true</b> specifies the contents should be restricted from breaking across lines; or false to allow the contents to break across lines. The value defaults to true.</value>
	 <example>This code example shows how to get and set **NoBreak** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get box formating.
	 OfficeMathBox mathBox = document.getMaths().get(0).get(0).getBoxFormat();
	 
	 // Specify whether the contents of the equation are allowed to break across lines.
	 mathBox.setNoBreak(mathBox.getNoBreak() == true ? false : true);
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
	 
	 ' Get box formating.
	 Dim mathBox As OfficeMathBox = document.Maths(0)(0).BoxFormat
	 
	 ' Specify whether the contents of the equation are allowed to break across lines.
	 mathBox.NoBreak = If(mathBox.NoBreak = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getNoBreak() throws Exception{
		// Unlike the other box flags, NoBreakKey (12) defaults to true, so an unset box is kept on
		// one line.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBox.NoBreakKey), "boolean");
	}
	
	@Override
	public boolean setNoBreak(boolean value) throws Exception
	{
		// Setting false is what allows line breaks. Leaving the key unset keeps the true default.
		setPropertyValue(OfficeMathBox.NoBreakKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value specifying whether this box functions as an operator emulator.
	 
	 <value>Boolean value specifying whether this box functions as an operator emulator.</value>
	 <remarks>You can get/set **OperatorEmulator** property.</remarks>
	 <example>This code example shows how to get and set **OperatorEmulator** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get box formating.
	 OfficeMathBox mathBox = document.getMaths().get(0).get(0).getBoxFormat();
	 
	 // Specify whether this box functions as an operator emulator.
	 mathBox.setOperatorEmulator(mathBox.getOperatorEmulator() == true ? false : true);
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
	 
	 ' Get box formating.
	 Dim mathBox As OfficeMathBox = document.Maths(0)(0).BoxFormat
	 
	 ' Specify whether this box functions as an operator emulator.
	 mathBox.OperatorEmulator = If(mathBox.OperatorEmulator = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getOperatorEmulator() throws Exception{
		// OperatorEmulatorKey (15) defaults to false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBox.OperatorEmulatorKey), "boolean");
	}
	
	@Override
	public boolean setOperatorEmulator(boolean value) throws Exception
	{
		// Records the key even when the value matches the default.
		setPropertyValue(OfficeMathBox.OperatorEmulatorKey, value);
		return value;
	}

	/** 
	 Gets/Sets position of a manual line break within a math run within the current element.
	 
	 <value>A position of a manual line break within a math run within the current element.</value>
	*/
		@Override
	public IOfficeMathBreak getBreak() throws Exception{
		// Null until setBreak is called. The constructor creates no break.
		return m_break;
	}
	
	@Override
	public IOfficeMathBreak setBreak(IOfficeMathBreak value) throws Exception
	{
		// The cast means the value must be an OfficeMathBreak or null; any other IOfficeMathBreak
		// throws ClassCastException. The break is kept by reference and its owner is not changed
		// here.
		m_break = (OfficeMathBreak)value;
		return value;
	}

	/** 
	 Gets associated equation.
	 
	 <value>Associated equation.</value>
	*/
		@Override
	public IOfficeMath getEquation() throws Exception{
		// The constructor creates this equation and close does not clear it.
		return m_equation;
	}

	/** 
	 Gets the properties hash.
	 
	 <value>The properties hash.</value>
	*/
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception{
		// Created on first use. After close, the next access starts an empty table and the
		// defaults return.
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
	 
	*/
	public OfficeMathBox(IOfficeMathEntity owner) throws Exception
	{
	super(owner);

		// Marks this function as a Box.
		m_type = MathFunctionType.Box;

		// The equation is owned by this box and created eagerly; the break is not.
		m_equation = new OfficeMath(this);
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
		// Box keys are 11, 12, 14 and 15. Key 13 has no case and falls to default.
		switch (key)
		{
			case OfficeMathBox.BoxAlignKey:
			case OfficeMathBox.EnableDifferentialKey:
			case OfficeMathBox.OperatorEmulatorKey:
				return false;
			// NoBreak is the only box flag that defaults to true.
			case OfficeMathBox.NoBreakKey:
				return true;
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
		// getPropertiesHash creates the table if needed, so checking a key can leave an empty
		// table behind.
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
		// The owned objects below are replaced so the copy gets its own control properties,
		// equation and break.
		OfficeMathBox mathBox = (OfficeMathBox)super.clone();

		mathBox.setOwner(owner);

		// The copy gets its own properties table holding the source's stored entries.
		mathBox.m_propertiesHash = null;
		for (short key : new short[] { BoxAlignKey, NoBreakKey, EnableDifferentialKey, OperatorEmulatorKey })
		{
			if (hasKey(key))
				mathBox.setPropertyValue(key, get(key));
		}

		// This tests the copied field, which still holds the source's reference. If it is null,
		// the copy builds its own defaults later.
		if(mathBox.m_controlProperties !=  null)
		{
			mathBox.m_controlProperties = m_controlProperties.clone();
		}

		// The equation is cloned with the copy as its owner.
		mathBox.m_equation = m_equation.cloneImpl(mathBox);

		// The break is cloned only if it exists, with the copy as its owner. If the source has no
		// break, the copy has none either.
		if(m_break != null)
		{
			mathBox.m_break =  m_break.clone(mathBox);
		}

		return mathBox;
	}

	/** 
	  Closes this instance.
	*/
	@Override
 

	void close() throws Exception
	{
		// Properties are released first, then the break, the equation and the control properties,
		// and the base class last.
		if(m_propertiesHash != null)
		{
			m_propertiesHash.clear();
		    m_propertiesHash = null;
		}

		if(m_break != null)
		{
			m_break.close();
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
