package com.evdevex.docio;

/** 
 * Defines the status of the content-disposition in the response header for the embedded images and style sheets within the HTML file.
 */
public class HttpContentDisposition implements Comparable<Object>
{

	/** 
	 * Indicates that the resources are displayed in the browser.
	 */
	public static final HttpContentDisposition InBrowser = new HttpContentDisposition(0);
	/** 
	 * Indicates that the resources are downloaded and not displayed in the browser.
	 */
	public static final HttpContentDisposition Attachment = new HttpContentDisposition(1);

	/** 
	 * Gets the integer constant value. 
	 */	
	int enumValue;
	/**
	 * Private, so only the two constants and valueOf(int) create instances.
	 */
	private HttpContentDisposition(int value)
	{
		enumValue = value;
	}
	private HttpContentDisposition()
	{
	}

	/** 
	 * Gets the int enum value of this enum item.
	 * @return The enum item value.
	 */	
	public int getEnumValue()
	{
		return enumValue;		
	}

	/** 
	 * Gets all items list of this enum.
	 * @return The enum items list.
	 */	
	public static HttpContentDisposition[] values()
	{
		// Returns a new array on each call, in declaration order.
		HttpContentDisposition[] enumValues = new HttpContentDisposition[2]; 
		enumValues[0] = InBrowser; 
		enumValues[1] = Attachment; 
		return enumValues; 
	}

	/** 
	 * Gets the enum item specified the value.
	 * @param value The specified value.
	 * @return The specified enum item value.
	 */	
	public static HttpContentDisposition valueOf(int value)
	{
		if (value == 0)
			return InBrowser;
		if (value == 1)
			return Attachment;
		// Numbers other than 0 and 1 produce a new instance that is distinct from both constants.
		// Compare it by getEnumValue.
		HttpContentDisposition invalidType = new HttpContentDisposition(value);
		return invalidType;
	}

	/** 
	 * Gets the name of an enum item.
	 * @return A string represents the enum item name.
	 */	
	public String toString()
	{
		if (getEnumValue() == HttpContentDisposition.InBrowser.getEnumValue())
			return "InBrowser";
		if (getEnumValue() == HttpContentDisposition.Attachment.getEnumValue())
			return "Attachment";

		return String.valueOf(getEnumValue());
	}

	/** 
	 * Gets all integer values list of this enum.
	 * @return The enum items integer value list.
	 */	
	public static int[] getValues()
	{
		// Must stay in step with the constants above.
		return new int[]{0,1};
	}

	/** 
	 * Gets the enum item specified the name.
	 * @param name The specified name.
	 * @return The enum item value.
	 */	
	public static HttpContentDisposition valueOf(String name)
	{
		// Names are matched case-sensitively. A null name throws NullPointerException.
		if (name.equals("InBrowser"))
			return InBrowser;
		if (name.equals("Attachment"))
			return Attachment;
		throw new IllegalArgumentException("Unknown HttpContentDisposition name.");
	}
	/**
	 * Accepts an enum item, a boxed integer, or any object that declares getEnumValue itself. Null
	 * or unusable input returns null.
	 */
	public static HttpContentDisposition valueOf(Object obj){
		if (obj != null)
		{
			if (obj.getClass() == HttpContentDisposition.class)
				return (HttpContentDisposition)obj;
			else if (obj.getClass() == Integer.class)
			{
				return valueOf(((Integer)obj).intValue());
			}
			else if (obj.getClass() == Short.class)
			{
				return valueOf(((Short)obj).intValue());
			}
			else if (obj.getClass() == Long.class)
			{
				// A Long keeps only its low 32 bits.
				return valueOf(((Long)obj).intValue());
			}
			else if (obj.getClass() == Byte.class)
			{
				// Byte values are read unsigned: (byte)-2 maps to 254, which gives an unknown
				// instance.
				return valueOf(Byte.toUnsignedInt((Byte)obj));
			}
			else
			{
				try{
					return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
				}

				catch(Exception e){
					return null;
				}
			}
		}
		else
		{
			return null;
		}

	}
	@Override
	public int compareTo(Object obj) {
		// A non-matching type or null logs a stack trace and compares as equal.
		if (obj instanceof HttpContentDisposition)
		{
			if (getEnumValue() == (((HttpContentDisposition)obj)).getEnumValue())
				return 0;
			return (getEnumValue() < ((HttpContentDisposition)obj).getEnumValue()) ? -1 : 1;
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return 0;
	}


}
