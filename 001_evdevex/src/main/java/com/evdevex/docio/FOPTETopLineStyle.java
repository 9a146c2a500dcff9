/*
 * Maps the numeric codes 1408 through 1442 (skipping 1432), plus 1471, to named singleton
 * constants that behave like an enum, and converts in both directions between constants, their int
 * codes and their names. valueOf(int) and valueOf(String) find codes and names through chains of
 * equality checks. values() and getValues() list the same 35 entries in the same ascending order,
 * and toString() reverses the lookup by comparing codes. Unknown ints do not fail: they yield a
 * fresh unregistered instance that carries the raw code. valueOf(Object) sends boxed numbers,
 * instances and other objects exposing getEnumValue into the int lookup, and compareTo orders
 * instances by code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Enum 
 * @type Enum
 */
public class FOPTETopLineStyle implements Comparable{
/**
 * Each constant is created once when the class loads, and valueOf(int) returns these same objects
 * for registered codes, so == comparisons hold for them.
 */
public static final FOPTETopLineStyle lineTopColor=new FOPTETopLineStyle(1408);
public static final FOPTETopLineStyle lineTopOpacity=new FOPTETopLineStyle(1409);
public static final FOPTETopLineStyle lineTopBackColor=new FOPTETopLineStyle(1410);
public static final FOPTETopLineStyle lineTopCrMod=new FOPTETopLineStyle(1411);
public static final FOPTETopLineStyle lineTopType=new FOPTETopLineStyle(1412);
public static final FOPTETopLineStyle lineTopFillBlip=new FOPTETopLineStyle(1413);
public static final FOPTETopLineStyle lineTopFillBlipName=new FOPTETopLineStyle(1414);
public static final FOPTETopLineStyle lineTopFillBlipFlags=new FOPTETopLineStyle(1415);
public static final FOPTETopLineStyle lineTopFillWidth=new FOPTETopLineStyle(1416);
public static final FOPTETopLineStyle lineTopFillHeight=new FOPTETopLineStyle(1417);
public static final FOPTETopLineStyle lineTopFillDztype=new FOPTETopLineStyle(1418);
public static final FOPTETopLineStyle lineTopWidth=new FOPTETopLineStyle(1419);
public static final FOPTETopLineStyle lineTopMiterLimit=new FOPTETopLineStyle(1420);
public static final FOPTETopLineStyle lineTopStyle=new FOPTETopLineStyle(1421);
public static final FOPTETopLineStyle lineTopDashing=new FOPTETopLineStyle(1422);
public static final FOPTETopLineStyle lineTopDashStyle=new FOPTETopLineStyle(1423);
public static final FOPTETopLineStyle lineTopStartArrowhead=new FOPTETopLineStyle(1424);
public static final FOPTETopLineStyle lineTopEndArrowhead=new FOPTETopLineStyle(1425);
public static final FOPTETopLineStyle lineTopStartArrowWidth=new FOPTETopLineStyle(1426);
public static final FOPTETopLineStyle lineTopStartArrowLength=new FOPTETopLineStyle(1427);
public static final FOPTETopLineStyle lineTopEndArrowWidth=new FOPTETopLineStyle(1428);
public static final FOPTETopLineStyle lineTopEndArrowLength=new FOPTETopLineStyle(1429);
public static final FOPTETopLineStyle lineTopJoinStyle=new FOPTETopLineStyle(1430);
public static final FOPTETopLineStyle lineTopEndCapStyle=new FOPTETopLineStyle(1431);
/**
 * The run skips 1432, so valueOf(1432) falls through to an unregistered instance, and toString()
 * renders that instance as "1432".
 */
public static final FOPTETopLineStyle lineTopColorExt=new FOPTETopLineStyle(1433);
public static final FOPTETopLineStyle reserved1434=new FOPTETopLineStyle(1434);
public static final FOPTETopLineStyle lineTopColorExtMod=new FOPTETopLineStyle(1435);
public static final FOPTETopLineStyle reserved1436=new FOPTETopLineStyle(1436);
public static final FOPTETopLineStyle lineTopBackColorExt=new FOPTETopLineStyle(1437);
public static final FOPTETopLineStyle reserved1438=new FOPTETopLineStyle(1438);
public static final FOPTETopLineStyle lineTopBackColorExtMod=new FOPTETopLineStyle(1439);
public static final FOPTETopLineStyle reserved1440=new FOPTETopLineStyle(1440);
public static final FOPTETopLineStyle reserved1441=new FOPTETopLineStyle(1441);
public static final FOPTETopLineStyle reserved1442=new FOPTETopLineStyle(1442);
/**
 * This is the only code outside the contiguous run; 1443 through 1470 are not registered.
 */
public static final FOPTETopLineStyle topLineStyleBooleanProperties=new FOPTETopLineStyle(1471);
			
	/**
	 * Holds the numeric code that toString matches on and compareTo orders by.
	 */
	int enumValue;			
	private FOPTETopLineStyle(int value) {
		enumValue=value;
	}
	
	/**
	 * Leaves enumValue at its default of 0, and because it is private only code inside this class
	 * can call it.
	 */
	private FOPTETopLineStyle()
	{
	}
	/**
	 * @return value of the enum.
	 */
	public int getEnumValue() {
		return enumValue;
	}
	
	/**
	 * @return values of the enum.
	 */
	public static FOPTETopLineStyle[] values()
	{
		// Builds a new array on each call, so changing the result does not affect later calls. Its
		// indexes match getValues(): for example, index 24 holds lineTopColorExt here and 1433
		// there.
		FOPTETopLineStyle[] enumValues = new FOPTETopLineStyle[35];
		enumValues[0]=lineTopColor;
		enumValues[1]=lineTopOpacity;
		enumValues[2]=lineTopBackColor;
		enumValues[3]=lineTopCrMod;
		enumValues[4]=lineTopType;
		enumValues[5]=lineTopFillBlip;
		enumValues[6]=lineTopFillBlipName;
		enumValues[7]=lineTopFillBlipFlags;
		enumValues[8]=lineTopFillWidth;
		enumValues[9]=lineTopFillHeight;
		enumValues[10]=lineTopFillDztype;
		enumValues[11]=lineTopWidth;
		enumValues[12]=lineTopMiterLimit;
		enumValues[13]=lineTopStyle;
		enumValues[14]=lineTopDashing;
		enumValues[15]=lineTopDashStyle;
		enumValues[16]=lineTopStartArrowhead;
		enumValues[17]=lineTopEndArrowhead;
		enumValues[18]=lineTopStartArrowWidth;
		enumValues[19]=lineTopStartArrowLength;
		enumValues[20]=lineTopEndArrowWidth;
		enumValues[21]=lineTopEndArrowLength;
		enumValues[22]=lineTopJoinStyle;
		enumValues[23]=lineTopEndCapStyle;
		enumValues[24]=lineTopColorExt;
		enumValues[25]=reserved1434;
		enumValues[26]=lineTopColorExtMod;
		enumValues[27]=reserved1436;
		enumValues[28]=lineTopBackColorExt;
		enumValues[29]=reserved1438;
		enumValues[30]=lineTopBackColorExtMod;
		enumValues[31]=reserved1440;
		enumValues[32]=reserved1441;
		enumValues[33]=reserved1442;
		enumValues[34]=topLineStyleBooleanProperties;
		return enumValues;
	}

    /**
     * Checks each registered code in turn and returns the shared constant on a match. For example,
     * valueOf(1421) returns lineTopStyle, while valueOf(1500) returns a new object whose
     * getEnumValue() is 1500 and which is identical to no constant.
     */
    public static FOPTETopLineStyle valueOf(int value)
    {
		if (value==1408)
			return lineTopColor;
		if (value==1409)
			return lineTopOpacity;
		if (value==1410)
			return lineTopBackColor;
		if (value==1411)
			return lineTopCrMod;
		if (value==1412)
			return lineTopType;
		if (value==1413)
			return lineTopFillBlip;
		if (value==1414)
			return lineTopFillBlipName;
		if (value==1415)
			return lineTopFillBlipFlags;
		if (value==1416)
			return lineTopFillWidth;
		if (value==1417)
			return lineTopFillHeight;
		if (value==1418)
			return lineTopFillDztype;
		if (value==1419)
			return lineTopWidth;
		if (value==1420)
			return lineTopMiterLimit;
		if (value==1421)
			return lineTopStyle;
		if (value==1422)
			return lineTopDashing;
		if (value==1423)
			return lineTopDashStyle;
		if (value==1424)
			return lineTopStartArrowhead;
		if (value==1425)
			return lineTopEndArrowhead;
		if (value==1426)
			return lineTopStartArrowWidth;
		if (value==1427)
			return lineTopStartArrowLength;
		if (value==1428)
			return lineTopEndArrowWidth;
		if (value==1429)
			return lineTopEndArrowLength;
		if (value==1430)
			return lineTopJoinStyle;
		if (value==1431)
			return lineTopEndCapStyle;
		if (value==1433)
			return lineTopColorExt;
		if (value==1434)
			return reserved1434;
		if (value==1435)
			return lineTopColorExtMod;
		if (value==1436)
			return reserved1436;
		if (value==1437)
			return lineTopBackColorExt;
		if (value==1438)
			return reserved1438;
		if (value==1439)
			return lineTopBackColorExtMod;
		if (value==1440)
			return reserved1440;
		if (value==1441)
			return reserved1441;
		if (value==1442)
			return reserved1442;
		if (value==1471)
			return topLineStyleBooleanProperties;		
		// Two calls with the same unknown code give two distinct objects, although compareTo still
		// reports them as 0.
		FOPTETopLineStyle invalidType = new FOPTETopLineStyle(value);
		return invalidType;
	}

    @Override
    public String toString() { 
		// Matching by code rather than by identity means any instance carrying a registered code
		// prints that constant's name.
		if (getEnumValue() == lineTopColor.getEnumValue())
			return "lineTopColor";   
		if (getEnumValue() == lineTopOpacity.getEnumValue())
			return "lineTopOpacity";   
		if (getEnumValue() == lineTopBackColor.getEnumValue())
			return "lineTopBackColor";   
		if (getEnumValue() == lineTopCrMod.getEnumValue())
			return "lineTopCrMod";   
		if (getEnumValue() == lineTopType.getEnumValue())
			return "lineTopType";   
		if (getEnumValue() == lineTopFillBlip.getEnumValue())
			return "lineTopFillBlip";   
		if (getEnumValue() == lineTopFillBlipName.getEnumValue())
			return "lineTopFillBlipName";   
		if (getEnumValue() == lineTopFillBlipFlags.getEnumValue())
			return "lineTopFillBlipFlags";   
		if (getEnumValue() == lineTopFillWidth.getEnumValue())
			return "lineTopFillWidth";   
		if (getEnumValue() == lineTopFillHeight.getEnumValue())
			return "lineTopFillHeight";   
		if (getEnumValue() == lineTopFillDztype.getEnumValue())
			return "lineTopFillDztype";   
		if (getEnumValue() == lineTopWidth.getEnumValue())
			return "lineTopWidth";   
		if (getEnumValue() == lineTopMiterLimit.getEnumValue())
			return "lineTopMiterLimit";   
		if (getEnumValue() == lineTopStyle.getEnumValue())
			return "lineTopStyle";   
		if (getEnumValue() == lineTopDashing.getEnumValue())
			return "lineTopDashing";   
		if (getEnumValue() == lineTopDashStyle.getEnumValue())
			return "lineTopDashStyle";   
		if (getEnumValue() == lineTopStartArrowhead.getEnumValue())
			return "lineTopStartArrowhead";   
		if (getEnumValue() == lineTopEndArrowhead.getEnumValue())
			return "lineTopEndArrowhead";   
		if (getEnumValue() == lineTopStartArrowWidth.getEnumValue())
			return "lineTopStartArrowWidth";   
		if (getEnumValue() == lineTopStartArrowLength.getEnumValue())
			return "lineTopStartArrowLength";   
		if (getEnumValue() == lineTopEndArrowWidth.getEnumValue())
			return "lineTopEndArrowWidth";   
		if (getEnumValue() == lineTopEndArrowLength.getEnumValue())
			return "lineTopEndArrowLength";   
		if (getEnumValue() == lineTopJoinStyle.getEnumValue())
			return "lineTopJoinStyle";   
		if (getEnumValue() == lineTopEndCapStyle.getEnumValue())
			return "lineTopEndCapStyle";   
		if (getEnumValue() == lineTopColorExt.getEnumValue())
			return "lineTopColorExt";   
		if (getEnumValue() == reserved1434.getEnumValue())
			return "reserved1434";   
		if (getEnumValue() == lineTopColorExtMod.getEnumValue())
			return "lineTopColorExtMod";   
		if (getEnumValue() == reserved1436.getEnumValue())
			return "reserved1436";   
		if (getEnumValue() == lineTopBackColorExt.getEnumValue())
			return "lineTopBackColorExt";   
		if (getEnumValue() == reserved1438.getEnumValue())
			return "reserved1438";   
		if (getEnumValue() == lineTopBackColorExtMod.getEnumValue())
			return "lineTopBackColorExtMod";   
		if (getEnumValue() == reserved1440.getEnumValue())
			return "reserved1440";   
		if (getEnumValue() == reserved1441.getEnumValue())
			return "reserved1441";   
		if (getEnumValue() == reserved1442.getEnumValue())
			return "reserved1442";   
		if (getEnumValue() == topLineStyleBooleanProperties.getEnumValue())
			return "topLineStyleBooleanProperties";   
		// This is the fallback for unregistered codes: an instance from valueOf(1500) prints
		// "1500", and valueOf(String) does not accept that string back.
		return String.valueOf(getEnumValue()); 
	} 
	/**
	 * @return values of the enum.
	 */
	public static int[] getValues()
	{
		// Holds the same 35 codes in the same order as values(), in a fresh array on each call.
		int[] values = new int[35];
		values[0]=1408;
		values[1]=1409;
		values[2]=1410;
		values[3]=1411;
		values[4]=1412;
		values[5]=1413;
		values[6]=1414;
		values[7]=1415;
		values[8]=1416;
		values[9]=1417;
		values[10]=1418;
		values[11]=1419;
		values[12]=1420;
		values[13]=1421;
		values[14]=1422;
		values[15]=1423;
		values[16]=1424;
		values[17]=1425;
		values[18]=1426;
		values[19]=1427;
		values[20]=1428;
		values[21]=1429;
		values[22]=1430;
		values[23]=1431;
		values[24]=1433;
		values[25]=1434;
		values[26]=1435;
		values[27]=1436;
		values[28]=1437;
		values[29]=1438;
		values[30]=1439;
		values[31]=1440;
		values[32]=1441;
		values[33]=1442;
		values[34]=1471;
		return values;
	}
	/**
	 * Matches names exactly and case-sensitively against the strings toString() produces for the
	 * constants. A null name throws NullPointerException at the first equals call, and any
	 * unmatched name, including a decimal code such as "1500", throws IllegalArgumentException.
	 */
	public static FOPTETopLineStyle valueOf(String value) {
		
		if (value.equals("lineTopColor"))
			return lineTopColor;
		if (value.equals("lineTopOpacity"))
			return lineTopOpacity;
		if (value.equals("lineTopBackColor"))
			return lineTopBackColor;
		if (value.equals("lineTopCrMod"))
			return lineTopCrMod;
		if (value.equals("lineTopType"))
			return lineTopType;
		if (value.equals("lineTopFillBlip"))
			return lineTopFillBlip;
		if (value.equals("lineTopFillBlipName"))
			return lineTopFillBlipName;
		if (value.equals("lineTopFillBlipFlags"))
			return lineTopFillBlipFlags;
		if (value.equals("lineTopFillWidth"))
			return lineTopFillWidth;
		if (value.equals("lineTopFillHeight"))
			return lineTopFillHeight;
		if (value.equals("lineTopFillDztype"))
			return lineTopFillDztype;
		if (value.equals("lineTopWidth"))
			return lineTopWidth;
		if (value.equals("lineTopMiterLimit"))
			return lineTopMiterLimit;
		if (value.equals("lineTopStyle"))
			return lineTopStyle;
		if (value.equals("lineTopDashing"))
			return lineTopDashing;
		if (value.equals("lineTopDashStyle"))
			return lineTopDashStyle;
		if (value.equals("lineTopStartArrowhead"))
			return lineTopStartArrowhead;
		if (value.equals("lineTopEndArrowhead"))
			return lineTopEndArrowhead;
		if (value.equals("lineTopStartArrowWidth"))
			return lineTopStartArrowWidth;
		if (value.equals("lineTopStartArrowLength"))
			return lineTopStartArrowLength;
		if (value.equals("lineTopEndArrowWidth"))
			return lineTopEndArrowWidth;
		if (value.equals("lineTopEndArrowLength"))
			return lineTopEndArrowLength;
		if (value.equals("lineTopJoinStyle"))
			return lineTopJoinStyle;
		if (value.equals("lineTopEndCapStyle"))
			return lineTopEndCapStyle;
		if (value.equals("lineTopColorExt"))
			return lineTopColorExt;
		if (value.equals("reserved1434"))
			return reserved1434;
		if (value.equals("lineTopColorExtMod"))
			return lineTopColorExtMod;
		if (value.equals("reserved1436"))
			return reserved1436;
		if (value.equals("lineTopBackColorExt"))
			return lineTopBackColorExt;
		if (value.equals("reserved1438"))
			return reserved1438;
		if (value.equals("lineTopBackColorExtMod"))
			return lineTopBackColorExtMod;
		if (value.equals("reserved1440"))
			return reserved1440;
		if (value.equals("reserved1441"))
			return reserved1441;
		if (value.equals("reserved1442"))
			return reserved1442;
		if (value.equals("topLineStyleBooleanProperties"))
			return topLineStyleBooleanProperties;
		throw new IllegalArgumentException("Unknown FOPTETopLineStyle name.");
	}
	
    public static FOPTETopLineStyle valueOf(Object value) {
		if (value!=null) {
			// The exact class check returns the argument itself, whether it is registered or not.
			if (value.getClass()==FOPTETopLineStyle.class) {
				return (FOPTETopLineStyle)value;
			}else if (value.getClass()==Integer.class) {
				return valueOf((int)value);
			}else if (value.getClass()==Short.class) {
				return valueOf(((Short)value).intValue());
			}else if (value.getClass()==Long.class) {
				// intValue keeps only the low 32 bits, so 4294968704L (2^32 + 1408) maps to 1408,
				// lineTopColor.
				return valueOf(((Long)value).intValue());
			}else if (value.getClass()==Byte.class) {
				// Bytes are read as unsigned, so (byte)-128 becomes 128. Since no byte reaches
				// 1408, this branch always yields an unregistered instance.
				return valueOf(Byte.toUnsignedInt( (byte)value));
			}else {
				try {
					// getDeclaredMethod finds only a no-argument getEnumValue declared directly on
					// the argument's class, not an inherited one. A missing or inaccessible
					// method, a non-Integer or null result, or an exception thrown by the method
					// all end in the catch, which returns null.
					Method method = value.getClass().getDeclaredMethod("getEnumValue");
					int enumValue = (Integer) method.invoke(value);
					return valueOf(enumValue);
				}catch(Exception ex) {
					return null;
				}
		    }
		}
		// A null argument returns null rather than throwing.
		return null;
	}

	@Override
	public int compareTo(Object obj) {
		// Both null and objects of other types fail this instanceof test.
		if(obj instanceof FOPTETopLineStyle)
		{
			// Codes are compared directly rather than subtracted, so the only results are -1, 0 or
			// 1.
			if(getEnumValue()==((FOPTETopLineStyle)obj).getEnumValue())
				return 0;
			if(getEnumValue()<((FOPTETopLineStyle)obj).getEnumValue())
				return -1;
			else
				return 1;
		}
		else
		{
			// For a null argument or one of another type, an exception is built and thrown only to
			// be caught and printed here. The method then returns 0, so the caller sees such
			// arguments as equal and receives no exception.
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return 0;
	}	
}
