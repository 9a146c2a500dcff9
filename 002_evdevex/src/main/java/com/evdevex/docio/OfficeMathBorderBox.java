package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/** 
 Renders a bordered area around the expression.
*/
class OfficeMathBorderBox extends OfficeMathFunctionBase implements IOfficeMathBorderBox, Cloneable
{
	// Constants

	/**
	 Key for HideTopProperty Property.
	 
	*/
	final static short HideTopKey = 3;
	
	/**
	 Key for HideBottomProperty Property.
	 
	*/
	final static short HideBottomKey = 4;
	
	/**
	 Key for HideRigthProperty Property.
	 
	*/
	final static short HideRightKey = 5;
	
	/**
	 Key for HideLeftProperty Property.
	 
	*/
	final static short HideLeftKey = 6;
	
	/**
	 Key for StrikeDiagonalUp Property.
	 
	*/
	final static short StrikeBLTRKey = 7;
	
	/**
	 Key for StrikeDiagonalDown Property.
	 
	*/
	final static short StrikeTLBRKey = 8;
	
	/**
	 Key for StrikeVertical Property.
	 
	*/
	final static short StrikeVerticalKey = 9;
	
	/**
	 Key for StrikeHorizontal Property.
	 
	*/
	final static short StrikeHorizontalKey = 10;
	
	// Fields
	
	/** 
	 Controlling Equation Element
	 
	*/
	private OfficeMath m_equation;
	
	/** 
	 Properties Table
	 
	*/
	private DictionarySupport<Integer, Object> m_propertiesHash;
	
	/** 
	 All current Control Property
	 
	*/
	IOfficeRunFormat m_controlProperties;

	/** 
	 Gets/sets boolean value determines whether to strike out the top edge.
	 
	 <value>True to draw strikethrough line to the top edge; false to draw default edge.</value>
	 <remarks>You can get/set **HideTop** property.</remarks>
	 <example>This code example shows how to set **HideTop** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the top edge.
	 mathBorderBox.setHideTop(mathBorderBox.getHideTop() == true ? false : true);
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 
	 'Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Open an existing document with mathematical paragraph 
	 document.Open("Template.docx")
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the top edge.
	 mathBorderBox.HideTop = If(mathBorderBox.HideTop = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getHideTop() throws Exception{
		// An unset key falls back to getDefValue, which gives false for all eight border keys, so
		// a new box reports every edge shown and no strike line. ObjectToPrimitive turns the
		// stored boxed value back into a boolean.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.HideTopKey), "boolean");
	}
	
	@Override
	public boolean setHideTop(boolean value) throws Exception
	{
		// Any set, even one equal to the default, puts the key in the properties table, so
		// hasValue(HideTopKey) is true from then on.
		setPropertyValue(OfficeMathBorderBox.HideTopKey, value);
		// Returns the argument as passed, not a value read back from the table.
		return value;
	}

	/** 
	 Gets/sets boolean value determines whether to strike out the bottom edge.
	 
	 <value>True to draw strikethrough line to the bottom edge; false to draw default edge.</value>
	 <remarks>You can get/set **HideBottom** property.</remarks>
	 <example>This code example shows how to set **HideBottom** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the bottom edge.
	 mathBorderBox.setHideBottom(mathBorderBox.getHideBottom() == true ? false : true);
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
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the bottom edge.
	 mathBorderBox.HideBottom = If(mathBorderBox.HideBottom = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getHideBottom() throws Exception{
		// Reads through the same fallback as the other edges; an unset key reads as false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.HideBottomKey), "boolean");
	}
	
	@Override
	public boolean setHideBottom(boolean value) throws Exception
	{
		// Writing false still records the key, so the bottom edge then counts as explicitly set.
		setPropertyValue(OfficeMathBorderBox.HideBottomKey, value);
		return value;
	}

	/**
	 Gets/Sets boolean value determines whether to strike out the right edge.
	 <value>True to draw strikethrough line to the right edge; false to draw default edge.</value>
	 <remarks>You can get/set **HideRight** property.</remarks>
	 <example>This code example shows how to set **HideRight** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the right edge. 
	 mathBorderBox.setHideRight(mathBorderBox.getHideRight() == true ? false : true);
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
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the right edge. 
	 mathBorderBox.HideRight = If(mathBorderBox.HideRight = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getHideRight() throws Exception{
		// Stored under HideRightKey (5); an unset key reads as false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.HideRightKey), "boolean");
	}
	
	@Override
	public boolean setHideRight(boolean value) throws Exception
	{
		// Each edge has its own key, so hiding the right edge leaves the other three untouched.
		setPropertyValue(OfficeMathBorderBox.HideRightKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value determines whether to strike out the left edge.
	 <remarks>You can get/set **HideLeft** property.</remarks>
	 <value>True to draw strikethrough line to the left edge; false to draw default edge.</value>
	 
	 <example>This code example shows how to set **HideLeft** property.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the left edge. 
	 mathBorderBox.setHideLeft(mathBorderBox.getHideLeft() == true ? false : true);
	 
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
	 
	 ' Open an existing document with mathematical paragraph.
	 document.Open("Template.docx")
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the left edge.
	 mathBorderBox.HideLeft = If(mathBorderBox.HideLeft = True, False, True)
	 
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getHideLeft() throws Exception{
		// Stored under HideLeftKey (6); an unset key reads as false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.HideLeftKey), "boolean");
	}
	
	@Override
	public boolean setHideLeft(boolean value) throws Exception
	{
		// Records the key even when the value matches the default.
		setPropertyValue(OfficeMathBorderBox.HideLeftKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value determines whether to strike out the diagonal from bottom-left to top-right.
	 <value>True to draw strikethrough line from bottom-left to top-right corners; false to draw default edge.</value>
	 <remarks>You can get/set **StrikeDiagonalUp** property.</remarks>
	 <example>This code example shows how to set **StrikeDiagonalUp** property.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the diagonal from bottom-left to top-right.
	 mathBorderBox.setStrikeDiagonalUp(mathBorderBox.getStrikeDiagonalUp() == true ? false : true);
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
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the diagonal from bottom-left to top-right.
	 mathBorderBox.StrikeDiagonalUp = If(mathBorderBox.StrikeDiagonalUp = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getStrikeDiagonalUp() throws Exception{
		// Diagonal up, bottom-left to top-right, is stored under StrikeBLTRKey (7). Keep this
		// pairing if the keys are renumbered, or the two diagonals swap.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.StrikeBLTRKey), "boolean");
	}
	
	@Override
	public boolean setStrikeDiagonalUp(boolean value) throws Exception
	{
		// Must use the same key as the getter. StrikeTLBRKey belongs to the opposite diagonal.
		setPropertyValue(OfficeMathBorderBox.StrikeBLTRKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value determines whether to strike out the diagonal from top-left to bottom-right.
	 <value>True to draw strikethrough line from top-left to bottom-right corners; false to draw default edge.</value>
	 <remarks>You can get/set **StrikeDiagonalDown** property.</remarks>
	 <example>This code example shows how to set **StrikeDiagonalDown** property.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the diagonal from top-left to bottom-right.
	 mathBorderBox.setStrikeDiagonalDown(mathBorderBox.getStrikeDiagonalDown() == true ? false : true);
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
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the diagonal from top-left to bottom-right.
	 mathBorderBox.StrikeDiagonalDown = If(mathBorderBox.StrikeDiagonalDown = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getStrikeDiagonalDown() throws Exception{
		// Diagonal down, top-left to bottom-right, is stored under StrikeTLBRKey (8).
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.StrikeTLBRKey), "boolean");
	}
	
	@Override
	public boolean setStrikeDiagonalDown(boolean value) throws Exception
	{
		// Must match the getter's key, StrikeTLBRKey, or the two diagonals would cross over.
		setPropertyValue(OfficeMathBorderBox.StrikeTLBRKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value determines whether to strike out the vertical line in the middle.
	 <value>True to draw strikethrough vertical line in middle; false to draw default edge.</value>
	 <remarks>You can get/set **StrikeVertical** property.</remarks>
	 <example>This code example shows how to set **StrikeVertical** property.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the vertical line in the middle.
	 mathBorderBox.setStrikeVertical(mathBorderBox.getStrikeVertical() == true ? false : true);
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
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the vertical line in the middle.
	 mathBorderBox.StrikeVertical = If(mathBorderBox.StrikeVertical = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getStrikeVertical() throws Exception{
		// Stored under StrikeVerticalKey (9); an unset key reads as false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.StrikeVerticalKey), "boolean");
	}
	
	@Override
	public boolean setStrikeVertical(boolean value) throws Exception
	{
		// The vertical and horizontal strikes use separate keys and can both be on at once.
		setPropertyValue(OfficeMathBorderBox.StrikeVerticalKey, value);
		return value;
	}

	/** 
	 Gets/Sets boolean value determines whether to strike out the horizontal line in the middle.
	 <value>True to draw strikethrough horizontal line in middle; false to draw default edge.</value>
	 <remarks>You can get/set **StrikeHorizontal** property.</remarks>
	 <example>This code example shows how to set **StrikeHorizontal** property.
	 <code>
	 
	 // Create a new document.
	 WordDocument document = new WordDocument();

	 // Open an existing document with mathematical paragraph 
	 document.open("Template.docx");
	 
	 // Get border box.
	 OfficeMathBorderBox mathBorderBox = document.getMaths().get(0).get(0).getGroupCharacter().getBaseElement() as OfficeMathBorderBox;
	 
	 // Get or set boolean value determine whether to strike out the horizontal line in the middle.
	 mathBorderBox.setStrikeHorizontal(mathBorderBox.getStrikeHorizontal() == true ? false : true);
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
	 
	 ' Get border box.
	 Dim mathBorderBox As OfficeMathBorderBox = TryCast(document.Maths(0)(0).GroupCharacter.BaseElement, OfficeMathBorderBox)
	 ' Get or set boolean value determine whether to strike out the horizontal line in the middle.
	 mathBorderBox.StrikeHorizontal = If(mathBorderBox.StrikeHorizontal = True, False, True)
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	public boolean getStrikeHorizontal() throws Exception{
		// Stored under StrikeHorizontalKey (10); an unset key reads as false.
		return (boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(OfficeMathBorderBox.StrikeHorizontalKey), "boolean");
	}
	
	@Override
	public boolean setStrikeHorizontal(boolean value) throws Exception
	{
		// Records the key even when the value matches the default.
		setPropertyValue(OfficeMathBorderBox.StrikeHorizontalKey, value);
		return value;
	}

	/** 
	 Gets associated equation.
	 
	 <value>Associated equation.</value>
	*/
		@Override
	public IOfficeMath getEquation() throws Exception{
		// The constructor creates this equation and close does not clear it, so this does not
		// return null once the box is built. A clone gets its own equation.
		return m_equation;
	}

	/** 
	 Gets the properties hash.
	 
	 <value>The properties hash.</value>
	*/
	DictionarySupport<Integer, Object> getPropertiesHash() throws Exception{
		// The table is created on first use. After close sets it to null, the next access builds a
		// new empty one, and every property reads as its default again.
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
		// An explicitly stored entry always wins over the default. Only keys missing from the
		// table go to getDefValue.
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
		// Built from getDefaultControlProperties on the first read and kept. If null is set, the
		// next read builds defaults again.
		if (m_controlProperties == null)
			m_controlProperties = getDefaultControlProperties();
		return m_controlProperties;
	}
	
	@Override
	public IOfficeRunFormat setControlProperties(IOfficeRunFormat value) throws Exception
	{
		// Kept by reference, not copied, so later changes made by the caller show through this
		// box.
		m_controlProperties = value;
		return value;
	}

	/** 
	 Initializes a new instance with the specified owner.
	 <param name="owner">The owner of this element.</param>
	*/
	OfficeMathBorderBox(IOfficeMathEntity owner) throws Exception
	{
	super(owner);

		// Marks this function as a BorderBox before any other setup.
		m_type = MathFunctionType.BorderBox;

		// The equation is created with this box as its owner, so it is owned and closed by this
		// box.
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
		// Border keys are 3 to 10. OfficeMathBox uses 11 to 15, OfficeMathBreak 16 and
		// OfficeMathDelimiter 17 to 23, so a key number always belongs to one class.
		switch (key)
		{
			case OfficeMathBorderBox.HideTopKey:
			case OfficeMathBorderBox.HideBottomKey:
			case OfficeMathBorderBox.HideRightKey:
			case OfficeMathBorderBox.HideLeftKey:
			case OfficeMathBorderBox.StrikeBLTRKey:
			case OfficeMathBorderBox.StrikeTLBRKey:
			case OfficeMathBorderBox.StrikeVerticalKey:
			case OfficeMathBorderBox.StrikeHorizontalKey:
				// All eight flags default to false: every edge is drawn and nothing is struck
				// through.
				return false;
			default:
				return new ArgumentException("key has invalid value");
		}
	}


	/** 
	 Check if there is a property change
	*/
	boolean hasValue(int propertyKey) throws Exception
	{
		// True only for keys written through set. A key that only has its default gives false.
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
		// getPropertiesHash creates the table if needed, so asking about a key on a new box leaves
		// an empty table behind.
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
		// Starts from the base copy. The owned objects below are then replaced so the copy does
		// not share them with the source.
		OfficeMathBorderBox mathBorderBox = (OfficeMathBorderBox)super.clone();

		// The copy is attached to the caller's owner, not to the source's parent.
		mathBorderBox.setOwner(owner);

		// The copy gets its own properties table holding the source's stored border and strike flags.
		mathBorderBox.m_propertiesHash = null;
		if(m_propertiesHash != null)
		{
			for (int key = OfficeMathBorderBox.HideTopKey; key <= OfficeMathBorderBox.StrikeHorizontalKey; key++)
			{
				if (m_propertiesHash.containsKey(key))
					mathBorderBox.getPropertiesHash().set(key, m_propertiesHash.get(key));
			}
		}

		// At this point the field still holds the source's reference. If it is null, defaults were
		// never built, and the copy builds its own on first read.
		if(mathBorderBox.m_controlProperties !=  null)
		{
			mathBorderBox.m_controlProperties = m_controlProperties.clone();
		}

		// The equation is cloned with the copy as its owner, so its parent is the new box and not
		// the original.
		mathBorderBox.m_equation = m_equation.cloneImpl(mathBorderBox);

		return mathBorderBox;
	}

	/** 
	  Closes this instance.
	*/
	@Override
 

	void close() throws Exception
	{
		// Owned parts are released first: properties, then the equation, then control properties.
		if(m_propertiesHash != null)
		{
			m_propertiesHash.clear();
		    m_propertiesHash = null;
		}

		if(m_equation != null)
		{
			m_equation.close();
		}
		// Control properties are disposed and cleared, so a later getControlProperties builds new
		// defaults instead of returning a disposed object.
		if(m_controlProperties != null)
		{
			m_controlProperties.dispose();
			m_controlProperties = null;
		}
		// Base cleanup runs last, after this class has released what it owns.
		super.close();
	}
}
