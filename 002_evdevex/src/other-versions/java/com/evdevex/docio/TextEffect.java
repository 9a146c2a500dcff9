package com.evdevex.docio;

/** 
 Specifies the text animations that can be applied to a range of text
 
 <p>
  AnimationEffect.TextEffect : Option
 <table>
 <tr><th>Type Value</th><th>EnumValue</th><th>Description</th></tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#None}</td>
 <td>0</td>
 <td>Indicate that there is no animation effect on the range of text.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#LasVegasLights}</td>
 <td>1</td>
 <td>Indicate that the range of text will have continuously pencil (proofing-pencil) drawing around the text.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#BlinkingBackground}</td>
 <td>2</td>
 <td>Indicate that the range of text will have continuously blinking box around the text.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#SparkleText}</td>
 <td>3</td>
 <td>Indicate that the range of text will have sparkle text effect animation of text in the range of text.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#MarchingBlackAnts}</td>
 <td>4</td>
 <td>Indicate that the range of text will have continuously black dashed box around the text.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#MarchingRedAnts}</td>
 <td>5</td>
 <td>Indicate that the range of text will have continuously blinking red dashed box around the text.</td>
 </tr>
 <tr>
 <td>{@link com.evdevex.docio.TextEffect#Shimmer}</td>
 <td>6</td>
 <td>Indicate that the range of text will have continuously moving light effect over the text.</td>
 </tr>
 </table>
 </p>
*/
public class TextEffect implements Comparable<Object>{

	/**
	 * Enum-like class. Each named constant is one shared instance, but valueOf(int) gives a fresh
	 * instance for numbers outside 0..6, so compare with getEnumValue() rather than ==.
	 */
	public static final TextEffect None = new TextEffect(0);

	public static final TextEffect LasVegasLights = new TextEffect(1);

	public static final TextEffect BlinkingBackground = new TextEffect(2);

	public static final TextEffect SparkleText = new TextEffect(3);

	public static final TextEffect MarchingBlackAnts = new TextEffect(4);

	public static final TextEffect MarchingRedAnts = new TextEffect(5);

	public static final TextEffect Shimmer = new TextEffect(6);

	int enumValue;

	private TextEffect (int value) { 

		enumValue = value; 

	} 

	private TextEffect() {


	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Builds a new array on each call, with each index equal to that constant's enum value.
	 */
	public static TextEffect[] values() {
		TextEffect[] enumValues = new TextEffect[7];
		enumValues[0 ] = None;
		enumValues[1 ] = LasVegasLights;
		enumValues[2 ] = BlinkingBackground;
		enumValues[3 ] = SparkleText;
		enumValues[4 ] = MarchingBlackAnts;
		enumValues[5 ] = MarchingRedAnts;
		enumValues[6 ] = Shimmer;
		return enumValues;

	}

	/**
	 * Never returns null. An unknown value such as 9 gives a new instance carrying 9, which
	 * toString() prints as "9".
	 */
	public static TextEffect valueOf(int value) {

		if (value == 0)
			return None;
		if (value == 1)
			return LasVegasLights;
		if (value == 2)
			return BlinkingBackground;
		if (value == 3)
			return SparkleText;
		if (value == 4)
			return MarchingBlackAnts;
		if (value == 5)
			return MarchingRedAnts;
		if (value == 6)
			return Shimmer;
		TextEffect invalidType = new TextEffect(value);
		return invalidType;
	}

	@Override
	public String toString(){

		if (getEnumValue() == None.getEnumValue()) 
			return "None"; 
		if (getEnumValue() == LasVegasLights.getEnumValue()) 
			return "LasVegasLights"; 
		if (getEnumValue() == BlinkingBackground.getEnumValue()) 
			return "BlinkingBackground"; 
		if (getEnumValue() == SparkleText.getEnumValue()) 
			return "SparkleText"; 
		if (getEnumValue() == MarchingBlackAnts.getEnumValue()) 
			return "MarchingBlackAnts"; 
		if (getEnumValue() == MarchingRedAnts.getEnumValue()) 
			return "MarchingRedAnts"; 
		if (getEnumValue() == Shimmer.getEnumValue()) 
			return "Shimmer"; 

		return String.valueOf(getEnumValue());

	}

	/**
	 * Keep this list in step with values() and the constants when an effect is added.
	 */
	public static int[] getValues() {
		return new int [] {
				0,				1,				2,				3,				4,				5,			6
		};
	}

	/**
	 * Needs an exact, case-sensitive constant name. A null argument throws NullPointerException
	 * and an unknown name throws IllegalArgumentException.
	 */
	public static TextEffect valueOf(String value){

		if( value.equals("None"))
			return None;
		if( value.equals("LasVegasLights"))
			return LasVegasLights;
		if( value.equals("BlinkingBackground"))
			return BlinkingBackground;
		if( value.equals("SparkleText"))
			return SparkleText;
		if( value.equals("MarchingBlackAnts"))
			return MarchingBlackAnts;
		if( value.equals("MarchingRedAnts"))
			return MarchingRedAnts;
		if( value.equals("Shimmer"))
			return Shimmer;

		throw new IllegalArgumentException("Unknown TextEffect name.");
	}

	/**
	 * Null or unconvertible input gives null. A Long is truncated to int and a Byte is read
	 * unsigned, so (byte)-1 maps to 255, not -1. Any other class must declare a getEnumValue()
	 * whose result casts to int.
	 */
	public static TextEffect valueOf(Object value) { 
		if (value != null) { 
			if (value.getClass() == TextEffect.class) 
				return (TextEffect)value; 
			if (value.getClass() == Integer.class) 
				return valueOf(((Integer)value).intValue()); 
			if (value.getClass() == Short.class) 
				return valueOf(((Short)value).intValue()); 
			if (value.getClass() == Long.class) 
				return valueOf((int)(long)(Long)value); 
			if (value.getClass() == Byte.class) 
				return valueOf(Byte.toUnsignedInt((Byte)value)); 
			try { 
				return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)); 
			} catch (Exception ex) { } 
		} return null; 
	}

	/**
	 * Orders by numeric value, so distinct instances with the same value compare as 0.
	 */
	@Override
	public int compareTo(Object obj) {
		if(obj instanceof TextEffect)
		{
			if(getEnumValue() == ((TextEffect)obj).getEnumValue()){
				return 0;
			}else if(getEnumValue() < ((TextEffect)obj).getEnumValue()){
				return -1;
			}else{
				return 1;
			}
		}
		else{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();	

			}
		}
		return 0;

	} 


}
