/*
 * Represents seven text animation effects as shared constants with int codes 0 to 6, in the style
 * of an enum but as an ordinary class, so any int, known or not, can become an instance. Lookups
 * by code, by exact name and by arbitrary object all resolve known codes to the same static
 * constants. Unknown codes produce a new object on each call, and toString renders it as the bare
 * number.
 */
package com.evdevex.docio;

public class TextEffect implements Comparable
{
	public static final TextEffect None = new TextEffect(0);
	public static final TextEffect LasVegasLights = new TextEffect(1);
	public static final TextEffect BlinkingBackground = new TextEffect(2);
	public static final TextEffect SparkleText = new TextEffect(3);
	public static final TextEffect MarchingBlackAnts = new TextEffect(4);
	public static final TextEffect MarchingRedAnts = new TextEffect(5);
	public static final TextEffect Shimmer = new TextEffect(6);

	/**
	 * Code read by toString and compareTo; two instances with the same code behave alike even when
	 * they are distinct objects.
	 */
	int enumValue;
	public int getEnumValue()
	{
		return enumValue;
	}
	
	private TextEffect(int val)
	{
		this.enumValue = val;
	}

	private TextEffect()
	{
	}
	
	/**
	 * Builds a new array on each call, ordered by code, so callers may change it without touching
	 * the constants; getValues lists the same codes.
	 */
	public static  TextEffect[] values()
	{
		TextEffect[] values = new TextEffect[7];
		
		values[0] = None;
		values[1] = LasVegasLights;
		values[2] = BlinkingBackground;
		values[3] = SparkleText;
		values[4] = MarchingBlackAnts;
		values[5] = MarchingRedAnts;
		values[6] = Shimmer;
		return values;
	}
	
	/**
	 * Code 7, for instance, returns a new TextEffect whose toString is "7", and two such calls
	 * give two different objects, so compare with getEnumValue or compareTo rather than ==.
	 */
	public static TextEffect valueOf(int value)
	{
		if (value == 0)
			return None;
		if(value == 1)
			return LasVegasLights;
		if(value == 2)
			return BlinkingBackground;
		if(value == 3)
			return SparkleText;
		if(value == 4)
			return MarchingBlackAnts;
		if(value == 5)
			return MarchingRedAnts;
		if(value == 6)
			return Shimmer;

		// Unknown values get an instance of their own
	     TextEffect invalidType = new TextEffect(value);
		return invalidType;
	}
	
	
	@Override
	public String toString()
	{
		
		if (this.getEnumValue() == None.getEnumValue())
			return "None";
		else if (this.getEnumValue() == LasVegasLights.getEnumValue())
			return "LasVegasLights";
		else if (this.getEnumValue() == BlinkingBackground.getEnumValue())
			return "BlinkingBackground";		
		else if (this.getEnumValue() == SparkleText.getEnumValue())
			return "SparkleText";
		else if (this.getEnumValue() == MarchingBlackAnts.getEnumValue())
			return "MarchingBlackAnts";
		else if (this.getEnumValue() == MarchingRedAnts.getEnumValue())
			return "MarchingRedAnts";		
		else if (this.getEnumValue() == Shimmer.getEnumValue())
			return "Shimmer";
		else 
			return String.valueOf(this.getEnumValue());
	}
	
	
	public static int[] getValues()
	{
	   return new int[]{ 0, 1, 2, 3, 4, 5, 6 };	
	}
	
	/**
	 * The match is exact and case-sensitive, so "shimmer" throws IllegalArgumentException; a null
	 * name fails with NullPointerException from equals.
	 */
	public static TextEffect valueOf(String enumname)
	{
		
		if(enumname.equals("None"))
			return None;
		else if(enumname.equals("LasVegasLights"))
			return LasVegasLights;
		else if(enumname.equals("BlinkingBackground"))
			return BlinkingBackground;	
		else if(enumname.equals("SparkleText"))
			return SparkleText;
		else if(enumname.equals("MarchingBlackAnts"))
			return MarchingBlackAnts;
		else if(enumname.equals("MarchingRedAnts"))
			return MarchingRedAnts;
		else if(enumname.equals("Shimmer"))
			return Shimmer;	
		else
			throw new IllegalArgumentException("Unknown TextEffect name.");
	}
	
	
	 /**
	  * The reflection fallback uses getDeclaredMethod, which finds only a method declared on the
	  * object's own class. Any exception from the lookup, the invocation or the Integer cast is
	  * swallowed into a null result.
	  */
	 public static TextEffect valueOf(Object obj) 
	 {
		int num = -1;
		if (obj == null) {
			return null;
		} else if (obj.getClass() == TextEffect.class) {
			return (TextEffect) obj;
		} else if (obj.getClass() == Integer.class) {
			num = (Integer) obj;
			return TextEffect.valueOf(num);
		} else if (obj.getClass() == Short.class) {
			num = ((Short) obj).intValue();
			return TextEffect.valueOf(num);
		} else if (obj.getClass() == Long.class) {
			num = ((Long) obj).intValue();
			return TextEffect.valueOf(num);
		} else if (obj.getClass() == Byte.class) {
			num = Byte.toUnsignedInt(((Byte) obj).byteValue());
			return TextEffect.valueOf(num);
		} else {
			try {
				int value = ((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue();
				return TextEffect.valueOf(value);

			} catch (Exception e) {
				return null;
			}
		}
	}
	
	/**
	 * Any argument that is not a TextEffect falls through to a printed stack trace and a result of
	 * 0, so it compares as equal.
	 */
	@Override
	public int compareTo(Object obj)
	{
		if(obj instanceof TextEffect)
		{
			if (this.getEnumValue() == ((TextEffect)obj).getEnumValue())
				return 0;
			else
				return (this.getEnumValue()) < ((TextEffect)obj).getEnumValue() ? -1 : 1;
		}
		else
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
	}

}
