/*
 * An int-backed enumeration of background kinds: five shared constants with values 0 to 4,
 * conversions from an int, a name or a boxed or enum-like object, and ordering by value.
 * valueOf(int) returns a new instance for any value outside 0 to 4. Because of that, instances are
 * compared through getEnumValue rather than by identity.
 */
package com.evdevex.docio;

/**
 * Indicates the Background type of the document. 
 */
public class BackgroundType implements Comparable
{
	/**
	 * Indicates no Background.
	 */
public final static BackgroundType NoBackground = new BackgroundType(0);
/**
 * Indicates gradient as Background.
 */
public final static BackgroundType Gradient = new BackgroundType(1);
/**
 * Indicates Picture as background.
 */
public final static BackgroundType Picture = new BackgroundType(2);
/**
 * Indicates Texture as Background.
 */
public final static BackgroundType Texture = new BackgroundType(3);
/**
 * Indicates Color as Background.
 */
public final static BackgroundType Color = new BackgroundType(4);

int enumValue;

	private BackgroundType(int value)
	{
		this.enumValue = value;
	}
	
	/**
	 * This constructor leaves enumValue at 0, so toString reports such an instance as
	 * "NoBackground" even though it is not the NoBackground constant.
	 */
	private BackgroundType(){
		
	}

	/** 
	 Get the value of the instance.
	*/
		public int getEnumValue()
	{
		return this.enumValue;
	}
	
	public static BackgroundType[] values()
	{
		return new BackgroundType[] { NoBackground, Gradient, Picture, Texture, Color };
	}
	public static BackgroundType valueOf (int value)
	{
		if(value == 0)
		{
	        return NoBackground;
		}
		else if(value == 1)
		{
		    return Gradient;
		}
		else if(value == 2)
		{
		    return Picture;
		}
		else if(value == 3)
		{
		    return Texture;
		}
		else if(value == 4)
		{
		    return Color;
		}
		else
		{
	        // Each call with an unknown value makes a new object, so valueOf(7) twice gives two
	        // distinct instances, each with value 7, and toString prints "7" for them.
	        BackgroundType invalidType = new BackgroundType(value);
	        return invalidType;
		}
    }
	public String toString()
	{
		if (this.getEnumValue() == NoBackground.getEnumValue())
		{
			return "NoBackground";
		}
		else if (this.getEnumValue() == Gradient.getEnumValue())
		{
			return "Gradient";
		}
		else if (this.getEnumValue() == Picture.getEnumValue())
		{
			return "Picture";
		}
		else if (this.getEnumValue() == Texture.getEnumValue())
		{
			return "Texture";
		}
		else if (this.getEnumValue() == Color.getEnumValue())
		{
			return "Color";
		}
		else
		{
			return String.valueOf(this.getEnumValue());
		}
	}


	/**
	 * The order matches values(), so index i of both arrays describes the same type.
	 */
	public static int[] getValues() {
		return (new int[] { 0, 1, 2, 3, 4 });
	}


		/** 
	Gets corresponding instance.
	 
	@param value name of the instance.
	@return the corresponding instance.
	*/
		public static BackgroundType valueOf(String value)
	{
	    // Names are matched case-sensitively and are the same strings toString produces; a null
	    // name throws NullPointerException from the equals call.
	    if (value.equals("NoBackground"))
		{
			return NoBackground;
		}
	    else if (value.equals("Gradient"))
		{
			return Gradient;
		}
	    else if (value.equals("Picture"))
		{
			return Picture;
		}
	    else if (value.equals("Texture"))
		{
			return Texture;
		}
	    else if (value.equals("Color"))
		{
			return Color;
		}
		else
		{
			throw new IllegalArgumentException("Unknown BackgroundType name.");
		}
	}


	/** 
	Gets corresponding background type according to input value.
	 Returns null if the value is null or cannot be converted.
	 
	@param value background type value.
	@return background type.
	*/
		public static BackgroundType valueOf(Object value)
	{
		if( value == null)
			return null;
		// The class checks are exact, so only these precise classes take the fast paths.
		if( value.getClass() == BackgroundType.class)
			return (BackgroundType)value;
		if(value.getClass() == Integer.class)
			return BackgroundType.valueOf(((Integer)value).intValue());
		if( value.getClass() == Short.class)
			return BackgroundType.valueOf(((Short)value).intValue());
		// intValue keeps only the low 32 bits, so 0x100000002L becomes 2 and maps to Picture.
		if(value.getClass() == Long.class)
			return BackgroundType.valueOf(((Long)value).intValue());
		// A Byte is read unsigned, so (byte)-1 becomes 255, an unknown value.
		if( value.getClass() == Byte.class)
		   return BackgroundType.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		
		try
		{
			Class Cls = value.getClass();
			// getDeclaredMethod finds only a method declared on the value's own class. A missing
			// method, or a result that is not an Integer, falls into the catch and yields null.
			java.lang.reflect.Method meth = Cls.getDeclaredMethod("getEnumValue");
			return valueOf(((Integer)meth.invoke(value)).intValue());
		}
		catch (Exception E)
		{
			return null;
		}
	}


	public int compareTo(Object obj)
	{
		if(obj instanceof BackgroundType)
		{
			if (this.getEnumValue() == ((BackgroundType)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((BackgroundType)obj).getEnumValue())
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
			// A non-BackgroundType argument, null included, prints a stack trace and returns 0, so
			// it is treated as equal.
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}
}
