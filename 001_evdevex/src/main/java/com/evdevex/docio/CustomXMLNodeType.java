/*
 * Emulates an enum of four node kinds with fixed constants: Element 0, Attribute 1, Text 2,
 * Document 3. They convert from an int, a name or a boxed value, and order by their int. Only the
 * four constants are shared instances, so callers compare getEnumValue results rather than
 * references.
 */
package com.evdevex.docio;

/** 
 Provides named constants representing the type of node.
*/
public class CustomXMLNodeType implements Comparable
{
	/** 
	 Represents an element node.
	*/
	public static final CustomXMLNodeType Element = new CustomXMLNodeType(0);
	/** 
	 Represents an attribute of an element.
	*/
	public static final CustomXMLNodeType Attribute = new CustomXMLNodeType(1);
	/** 
	 Represents the text content of an element.
	*/
	public static final CustomXMLNodeType Text = new CustomXMLNodeType(2);
	/** 
	 Represents a document node.
	*/
	public static final CustomXMLNodeType Document = new CustomXMLNodeType(3);
	
	/**
	 * Equality checks, ordering and name lookup all go through this number, not through object
	 * identity.
	 */
	int enumValue;

	private CustomXMLNodeType(int value)
	{
		enumValue = value;
	}
	
	/**
	 * An instance built here keeps enumValue 0, so it prints and compares as Element.
	 */
	private CustomXMLNodeType()
	{
	}
	
	
	public int getEnumValue()
	{
		return enumValue;
	}
	
	
    public static CustomXMLNodeType[] values()
    {
        // Slot i holds the constant whose value is i, so values()[2] is Text.
        CustomXMLNodeType[] enumValues = new CustomXMLNodeType[4];
        enumValues[0] = Element;
        enumValues[1] = Attribute;
        enumValues[2] = Text;
        enumValues[3] = Document;
        return enumValues;
    }
    

	public static CustomXMLNodeType valueOf(int value)
	{
		
		if (value == 0)
		{
			return Element;
		}
		if (value == 1)
		{
			return Attribute;
		}
		if (value == 2)
		{
			return Text;
		}
		if (value == 3)
		{
			return Document;
		}
		// Each unknown number makes a new instance, so valueOf(7) twice gives two distinct objects
		// that both print "7".
		CustomXMLNodeType invalidType = new CustomXMLNodeType(value);
		return invalidType;
		
	}

	 @Override
 	public String toString()
 	{
 		
 		
 			// Matching on the number names any instance carrying 0 to 3, whatever object it is.
 			if (this.getEnumValue() == Element.getEnumValue())
 			{
 				return "Element";
 			}
 			if (this.getEnumValue() == Attribute.getEnumValue())
 			{
 				return "Attribute";
 			}
 			if (this.getEnumValue() == Text.getEnumValue())
 			{
 				return "Text";
 			}
 			if (this.getEnumValue() == Document.getEnumValue())
 			{
 				return "Document";
 			}
 			return String.valueOf(this.getEnumValue());
 		
		
 	}

 	
 	public static int[] getValues()
 	{
 		
 		
 			return new int[] {0, 1, 2, 3};
 		
 		
 	}

 	
 	public static CustomXMLNodeType valueOf(String value)
 	{
 		
 		
 			// Matching is exact and case-sensitive: "element" throws, and a null name throws a
 			// NullPointerException.
 			if (value.equals("Element"))
 			{
 				return Element;
 			}
 			if (value.equals("Attribute"))
 			{
 				return Attribute;
 			}
 			if (value.equals("Text"))
 			{
 				return Text;
 			}
 			if (value.equals("Document"))
 			{
 				return Document;
 			}
 			throw new IllegalArgumentException("Unknown CustomXMLNodeType name.");
 		
		
 	}

 	
 	/**
 	 * The class checks use exact equality. Long keeps only its low 32 bits, so 4294967296L maps to
 	 * Element. Byte is read unsigned, so (byte)-1 becomes 255, an unknown value.
 	 */
 	public static CustomXMLNodeType valueOf(Object value)
 	{
 		
 		
 			if (value != null)
 			{
 				if (value.getClass() == CustomXMLNodeType.class)
 				{
 					return (CustomXMLNodeType) value;
 				}
 				else if (value.getClass() == Integer.class)
 				{
 					return valueOf((int)(Integer)value);
 				}
 				else if (value.getClass() == Short.class)
 				{
 					return valueOf((int)(Short)value);
 				}
 				else if (value.getClass() == Long.class)
 				{
 					return valueOf(((Long)value).intValue());
 				}
 				else if (value.getClass() == Byte.class)
 				{
 					return valueOf(Byte.toUnsignedInt((Byte)value));
 				}

 				try
 				{
 					// Any other object with a getEnumValue method is converted by reflection.
 					// Failure or null input gives null.
 					return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
 				}
 				catch (Exception ex)
 				{
 				}
 			}
 			return null;
 	
		
 	}

 	
 	/**
 	 * Ordering follows the int value, so Element < Attribute < Text < Document.
 	 */
 	public int compareTo(Object obj)
 	{
 	
		
 		
 			if (obj instanceof CustomXMLNodeType)
 			{
 				if (this.getEnumValue() == ((CustomXMLNodeType)obj).getEnumValue())
 				{
 					return 0;
 				}
 				else if (this.getEnumValue() < ((CustomXMLNodeType)obj).getEnumValue())
 				{
 					return -1;
 				}
 				else
 				{
 					return 1;
 				}
 			}
 			else
 			{
 				try 
				{
 					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} 
 				catch (Exception e) 
				{
					
					e.printStackTrace();
				}
 				// A null or foreign argument has its stack trace printed and is reported as equal.
 				return 0;
 			}
 	
		
 	}

}
