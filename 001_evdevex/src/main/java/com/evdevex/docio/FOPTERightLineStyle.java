/*
 * Models the right-line style option codes of a shape as a class with one shared instance per
 * code, 35 in all, with lookups by number, by name and from loosely typed objects. The codes run
 * from 1472 to 1495 without a gap, skip 1496, continue from 1497 to 1506 and end at 1535. values,
 * getValues, valueOf(int), toString and valueOf(String) each list them in that same ascending
 * order. valueOf(int) returns the shared constant for a listed code and a fresh instance
 * otherwise, toString turns either back into a name or a number, and compareTo orders instances by
 * code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** Provides option type values to perform action associated with Right line style for a shape with text frame.*/
public class FOPTERightLineStyle implements Comparable
{
	/** 
	 Line color
	 value : 1472
	*/
	public static final FOPTERightLineStyle lineRightColor = new FOPTERightLineStyle(1472);

	/** 
	 Fixed point fraction between 0 and 1
	 value : 1473
	*/
	public static final FOPTERightLineStyle lineRightOpacity = new FOPTERightLineStyle(1473);

	/** 
	 Back line color
	 value : 1474
	*/
	public static final FOPTERightLineStyle lineRightBackColor = new FOPTERightLineStyle(1474);

	/** 
	 Line color modification
	 value : 1475
	*/
	public static final FOPTERightLineStyle lineRightCrMod = new FOPTERightLineStyle(1475);

	/** 
	 Fill pattern
	 value : 1476
	*/
	public static final FOPTERightLineStyle lineRightType = new FOPTERightLineStyle(1476);

	/** 
	 Texture pattern
	 value : 1477
	*/
	public static final FOPTERightLineStyle lineRightFillBlip = new FOPTERightLineStyle(1477);

	/** 
	 Name of the texture pattern
	 value : 1478
	*/
	public static final FOPTERightLineStyle lineRightFillBlipName = new FOPTERightLineStyle(1478);

	/** 
	 texture pattern properties
	 value : 1479
	*/
	public static final FOPTERightLineStyle lineRightFillBlipFlags = new FOPTERightLineStyle(1479);

	/** 
	 Width of the pattern
	 value : 1480
	*/
	public static final FOPTERightLineStyle lineRightFillWidth = new FOPTERightLineStyle(1480);

	/** 
	 Height of the pattern
	 value : 1481
	*/
	public static final FOPTERightLineStyle lineRightFillHeight = new FOPTERightLineStyle(1481);

	/** 
	 Units of the pattern width and height
	 value : 1482
	*/
	public static final FOPTERightLineStyle lineRightFillDztype = new FOPTERightLineStyle(1482);

	/** 
	 Line width
	 value : 1483
	*/
	public static final FOPTERightLineStyle lineRightWidth = new FOPTERightLineStyle(1483);

	/** 
	 Miter limit of the line
	 value : 1484
	*/
	public static final FOPTERightLineStyle lineRightMiterLimit = new FOPTERightLineStyle(1484);

	/** 
	 Line style
	 value : 1485
	*/
	public static final FOPTERightLineStyle lineRightStyle = new FOPTERightLineStyle(1485);

	/** 
	 Dashing of the line
	 value : 1486
	*/
	public static final FOPTERightLineStyle lineRightDashing = new FOPTERightLineStyle(1486);

	/** 
	 Dash style of the line
	 value : 1487
	*/
	public static final FOPTERightLineStyle lineRightDashStyle = new FOPTERightLineStyle(1487);

	/** 
	 type of arrowhead, if any, at the beginning of the line
	 value : 1488
	*/
	public static final FOPTERightLineStyle lineRightStartArrowhead = new FOPTERightLineStyle(1488);

	/** 
	 type of arrowhead, if any, at the end of the line
	 value : 1489
	*/
	public static final FOPTERightLineStyle lineRightEndArrowhead = new FOPTERightLineStyle(1489);

	/** 
	 width of the arrowhead at beginning of the line
	 value : 1490
	*/
	public static final FOPTERightLineStyle lineRightStartArrowWidth = new FOPTERightLineStyle(1490);

	/** 
	 length of the arrowhead at beginning of the line
	 value : 1491
	*/
	public static final FOPTERightLineStyle lineRightStartArrowLength = new FOPTERightLineStyle(1491);

	/** 
	 width of the arrowhead at end of the line
	 value : 1492
	*/
	public static final FOPTERightLineStyle lineRightEndArrowWidth = new FOPTERightLineStyle(1492);

	/** 
	 length of the arrowhead at end of the line
	 value : 1493
	*/
	public static final FOPTERightLineStyle lineRightEndArrowLength = new FOPTERightLineStyle(1493);

	/** 
	 Join style of the line
	 value : 1494
	*/
	public static final FOPTERightLineStyle lineRightJoinStyle = new FOPTERightLineStyle(1494);

	/** 
	 End cap style of the line
	 value : 1495
	*/
	public static final FOPTERightLineStyle lineRightEndCapStyle = new FOPTERightLineStyle(1495);

	/** 
	 Line color extension
	 value : 1497
	*/
	public static final FOPTERightLineStyle lineRightColorExt = new FOPTERightLineStyle(1497);

	/** 
	 Reserved
	 value : 1498
	*/
	public static final FOPTERightLineStyle reserved1498 = new FOPTERightLineStyle(1498);

	/** 
	 Line ColorMod Extension
	 value : 1499
	*/
	public static final FOPTERightLineStyle lineRightColorExtMod = new FOPTERightLineStyle(1499);

	/** 
	 Reserved
	 value : 1500
	*/
	public static final FOPTERightLineStyle reserved1500 = new FOPTERightLineStyle(1500);

	/** 
	 Right Line background color Extension
	 value : 1501
	*/
	public static final FOPTERightLineStyle lineRightBackColorExt = new FOPTERightLineStyle(1501);

	/** 
	 Reserved
	 value : 1502
	*/
	public static final FOPTERightLineStyle reserved1502 = new FOPTERightLineStyle(1502);

	/** 
	 Right Line background color mod Extension
	 value : 1503
	*/
	public static final FOPTERightLineStyle lineRightBackColorExtMod = new FOPTERightLineStyle(1503);

	/** 
	 Reserved
	 value : 1504
	*/
	public static final FOPTERightLineStyle reserved1504 = new FOPTERightLineStyle(1504);

	/** 
	 Reserved
	 value : 1505
	*/
	public static final FOPTERightLineStyle reserved1505 = new FOPTERightLineStyle(1505);

	/** 
	 Reserved
	 value : 1506
	*/
	public static final FOPTERightLineStyle reserved1506 = new FOPTERightLineStyle(1506);

	/** 
	 Boolean properties
	 value : 1535
	*/
	public static final FOPTERightLineStyle rightLineStyleBooleanProperties = new FOPTERightLineStyle(1535);

	/**
	 * Sets the code for the 35 constants and for each unlisted code that valueOf(int) wraps; there
	 * is no range check, so any int is accepted.
	 */
	private FOPTERightLineStyle(int value)
	{
		enumValue = value;
	}

	private FOPTERightLineStyle()
	{

	}

	/**
	 * toString and compareTo read the code only through this accessor and compare codes, never
	 * object identity.
	 */
	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Package-visible and not final, so code in the same package could reassign it; on a shared
	 * constant, that change would alter what toString returns and how compareTo orders it for
	 * every holder.
	 */
	int enumValue;
	public static FOPTERightLineStyle[] values()
	{
		// The size 35 must equal the number of assignments below and the length of getValues.
		// Adding a constant means updating this size, this list, getValues, both valueOf lookups
		// and toString together.
		FOPTERightLineStyle[] allValues = new FOPTERightLineStyle[35];
		allValues[0] = lineRightColor;
		allValues[1] = lineRightOpacity;
		allValues[2] = lineRightBackColor;
		allValues[3] = lineRightCrMod;
		allValues[4] = lineRightType;
		allValues[5] = lineRightFillBlip;
		allValues[6] = lineRightFillBlipName;
		allValues[7] = lineRightFillBlipFlags;
		allValues[8] = lineRightFillWidth;
		allValues[9] = lineRightFillHeight;
		allValues[10] = lineRightFillDztype;
		allValues[11] = lineRightWidth;
		allValues[12] = lineRightMiterLimit;
		allValues[13] = lineRightStyle;
		allValues[14] = lineRightDashing;
		allValues[15] = lineRightDashStyle;
		allValues[16] = lineRightStartArrowhead;
		allValues[17] = lineRightEndArrowhead;
		allValues[18] = lineRightStartArrowWidth;
		allValues[19] = lineRightStartArrowLength;
		allValues[20] = lineRightEndArrowWidth;
		allValues[21] = lineRightEndArrowLength;
		allValues[22] = lineRightJoinStyle;
		allValues[23] = lineRightEndCapStyle;
		// Index 24 jumps from 1495 to 1497 because no constant holds 1496. Up to index 23 each
		// index equals the code minus 1472, for example 23 gives 1495; from here on that no longer
		// holds.
		allValues[24] = lineRightColorExt;
		allValues[25] = reserved1498;
		allValues[26] = lineRightColorExtMod;
		allValues[27] = reserved1500;
		allValues[28] = lineRightBackColorExt;
		allValues[29] = reserved1502;
		allValues[30] = lineRightBackColorExtMod;
		allValues[31] = reserved1504;
		allValues[32] = reserved1505;
		allValues[33] = reserved1506;
		// The last slot holds 1535, the only code outside the block from 1472 to 1506.
		allValues[34] = rightLineStyleBooleanProperties;
		return allValues;
	}

	public static FOPTERightLineStyle valueOf(int value)
	{
		// This is a linear chain of equality tests in ascending code order. The first match
		// returns the shared constant, so lookups of a listed code always give the same object and
		// == can be used on them.
		if (value == 1472)
			return lineRightColor;
		if (value == 1473)
			return lineRightOpacity;
		if (value == 1474)
			return lineRightBackColor;
		if (value == 1475)
			return lineRightCrMod;
		if (value == 1476)
			return lineRightType;
		if (value == 1477)
			return lineRightFillBlip;
		if (value == 1478)
			return lineRightFillBlipName;
		if (value == 1479)
			return lineRightFillBlipFlags;
		if (value == 1480)
			return lineRightFillWidth;
		if (value == 1481)
			return lineRightFillHeight;
		if (value == 1482)
			return lineRightFillDztype;
		if (value == 1483)
			return lineRightWidth;
		if (value == 1484)
			return lineRightMiterLimit;
		if (value == 1485)
			return lineRightStyle;
		if (value == 1486)
			return lineRightDashing;
		if (value == 1487)
			return lineRightDashStyle;
		if (value == 1488)
			return lineRightStartArrowhead;
		if (value == 1489)
			return lineRightEndArrowhead;
		if (value == 1490)
			return lineRightStartArrowWidth;
		if (value == 1491)
			return lineRightStartArrowLength;
		if (value == 1492)
			return lineRightEndArrowWidth;
		if (value == 1493)
			return lineRightEndArrowLength;
		if (value == 1494)
			return lineRightJoinStyle;
		if (value == 1495)
			return lineRightEndCapStyle;
		// 1496 has no branch, so valueOf(1496) falls through to the end and returns a new instance
		// whose toString is "1496".
		if (value == 1497)
			return lineRightColorExt;
		if (value == 1498)
			return reserved1498;
		if (value == 1499)
			return lineRightColorExtMod;
		if (value == 1500)
			return reserved1500;
		if (value == 1501)
			return lineRightBackColorExt;
		if (value == 1502)
			return reserved1502;
		if (value == 1503)
			return lineRightBackColorExtMod;
		if (value == 1504)
			return reserved1504;
		if (value == 1505)
			return reserved1505;
		if (value == 1506)
			return reserved1506;
		// Codes 1507 to 1534 likewise have no constant and fall through to the wrap below.
		if (value == 1535)
			return rightLineStyleBooleanProperties;
		// Each call builds a separate object, so two wraps of the same code are neither == nor
		// equal under the inherited equals, although compareTo returns 0 for them.
		FOPTERightLineStyle invalidType = new FOPTERightLineStyle(value);
		return invalidType;
	}

	public String toString()
	{
		// Matches on the numeric code in the same order as valueOf(int); for a listed code the
		// result is exactly the field name, so valueOf(String) accepts it back.
		if (getEnumValue() == lineRightColor.getEnumValue())
			return "lineRightColor";
		if (getEnumValue() == lineRightOpacity.getEnumValue())
			return "lineRightOpacity";
		if (getEnumValue() == lineRightBackColor.getEnumValue())
			return "lineRightBackColor";
		if (getEnumValue() == lineRightCrMod.getEnumValue())
			return "lineRightCrMod";
		if (getEnumValue() == lineRightType.getEnumValue())
			return "lineRightType";
		if (getEnumValue() == lineRightFillBlip.getEnumValue())
			return "lineRightFillBlip";
		if (getEnumValue() == lineRightFillBlipName.getEnumValue())
			return "lineRightFillBlipName";
		if (getEnumValue() == lineRightFillBlipFlags.getEnumValue())
			return "lineRightFillBlipFlags";
		if (getEnumValue() == lineRightFillWidth.getEnumValue())
			return "lineRightFillWidth";
		if (getEnumValue() == lineRightFillHeight.getEnumValue())
			return "lineRightFillHeight";
		if (getEnumValue() == lineRightFillDztype.getEnumValue())
			return "lineRightFillDztype";
		if (getEnumValue() == lineRightWidth.getEnumValue())
			return "lineRightWidth";
		if (getEnumValue() == lineRightMiterLimit.getEnumValue())
			return "lineRightMiterLimit";
		if (getEnumValue() == lineRightStyle.getEnumValue())
			return "lineRightStyle";
		if (getEnumValue() == lineRightDashing.getEnumValue())
			return "lineRightDashing";
		if (getEnumValue() == lineRightDashStyle.getEnumValue())
			return "lineRightDashStyle";
		if (getEnumValue() == lineRightStartArrowhead.getEnumValue())
			return "lineRightStartArrowhead";
		if (getEnumValue() == lineRightEndArrowhead.getEnumValue())
			return "lineRightEndArrowhead";
		if (getEnumValue() == lineRightStartArrowWidth.getEnumValue())
			return "lineRightStartArrowWidth";
		if (getEnumValue() == lineRightStartArrowLength.getEnumValue())
			return "lineRightStartArrowLength";
		if (getEnumValue() == lineRightEndArrowWidth.getEnumValue())
			return "lineRightEndArrowWidth";
		if (getEnumValue() == lineRightEndArrowLength.getEnumValue())
			return "lineRightEndArrowLength";
		if (getEnumValue() == lineRightJoinStyle.getEnumValue())
			return "lineRightJoinStyle";
		if (getEnumValue() == lineRightEndCapStyle.getEnumValue())
			return "lineRightEndCapStyle";
		if (getEnumValue() == lineRightColorExt.getEnumValue())
			return "lineRightColorExt";
		if (getEnumValue() == reserved1498.getEnumValue())
			return "reserved1498";
		if (getEnumValue() == lineRightColorExtMod.getEnumValue())
			return "lineRightColorExtMod";
		if (getEnumValue() == reserved1500.getEnumValue())
			return "reserved1500";
		if (getEnumValue() == lineRightBackColorExt.getEnumValue())
			return "lineRightBackColorExt";
		if (getEnumValue() == reserved1502.getEnumValue())
			return "reserved1502";
		if (getEnumValue() == lineRightBackColorExtMod.getEnumValue())
			return "lineRightBackColorExtMod";
		if (getEnumValue() == reserved1504.getEnumValue())
			return "reserved1504";
		if (getEnumValue() == reserved1505.getEnumValue())
			return "reserved1505";
		if (getEnumValue() == reserved1506.getEnumValue())
			return "reserved1506";
		if (getEnumValue() == rightLineStyleBooleanProperties.getEnumValue())
			return "rightLineStyleBooleanProperties";
		// Unlisted codes print as plain decimal, for example "1496", which valueOf(String) rejects
		// with IllegalArgumentException.
		return String.valueOf(getEnumValue());
	}

	public static int[] getValues()
	{
		// These are the same 35 codes in the same order as values, so getValues()[i] equals
		// values()[i].getEnumValue() for every i; a new array is returned on each call.
		return new int[] { 1472, 1473, 1474, 1475, 1476, 1477, 1478, 1479, 1480, 1481, 1482, 1483, 1484, 1485, 1486, 1487, 1488, 1489, 1490, 1491, 1492, 1493, 1494, 1495, 1497, 1498, 1499, 1500, 1501, 1502, 1503, 1504, 1505, 1506, 1535 };
	}

	public static FOPTERightLineStyle valueOf(String name)
	{
		// Names must match exactly, including case, so "LineRightColor" is not found; a null name
		// throws NullPointerException from name.equals before any branch returns.
		if (name.equals("lineRightColor"))
			return lineRightColor;
		if (name.equals("lineRightOpacity"))
			return lineRightOpacity;
		if (name.equals("lineRightBackColor"))
			return lineRightBackColor;
		if (name.equals("lineRightCrMod"))
			return lineRightCrMod;
		if (name.equals("lineRightType"))
			return lineRightType;
		if (name.equals("lineRightFillBlip"))
			return lineRightFillBlip;
		if (name.equals("lineRightFillBlipName"))
			return lineRightFillBlipName;
		if (name.equals("lineRightFillBlipFlags"))
			return lineRightFillBlipFlags;
		if (name.equals("lineRightFillWidth"))
			return lineRightFillWidth;
		if (name.equals("lineRightFillHeight"))
			return lineRightFillHeight;
		if (name.equals("lineRightFillDztype"))
			return lineRightFillDztype;
		if (name.equals("lineRightWidth"))
			return lineRightWidth;
		if (name.equals("lineRightMiterLimit"))
			return lineRightMiterLimit;
		if (name.equals("lineRightStyle"))
			return lineRightStyle;
		if (name.equals("lineRightDashing"))
			return lineRightDashing;
		if (name.equals("lineRightDashStyle"))
			return lineRightDashStyle;
		if (name.equals("lineRightStartArrowhead"))
			return lineRightStartArrowhead;
		if (name.equals("lineRightEndArrowhead"))
			return lineRightEndArrowhead;
		if (name.equals("lineRightStartArrowWidth"))
			return lineRightStartArrowWidth;
		if (name.equals("lineRightStartArrowLength"))
			return lineRightStartArrowLength;
		if (name.equals("lineRightEndArrowWidth"))
			return lineRightEndArrowWidth;
		if (name.equals("lineRightEndArrowLength"))
			return lineRightEndArrowLength;
		if (name.equals("lineRightJoinStyle"))
			return lineRightJoinStyle;
		if (name.equals("lineRightEndCapStyle"))
			return lineRightEndCapStyle;
		if (name.equals("lineRightColorExt"))
			return lineRightColorExt;
		if (name.equals("reserved1498"))
			return reserved1498;
		if (name.equals("lineRightColorExtMod"))
			return lineRightColorExtMod;
		if (name.equals("reserved1500"))
			return reserved1500;
		if (name.equals("lineRightBackColorExt"))
			return lineRightBackColorExt;
		if (name.equals("reserved1502"))
			return reserved1502;
		if (name.equals("lineRightBackColorExtMod"))
			return lineRightBackColorExtMod;
		if (name.equals("reserved1504"))
			return reserved1504;
		if (name.equals("reserved1505"))
			return reserved1505;
		if (name.equals("reserved1506"))
			return reserved1506;
		if (name.equals("rightLineStyleBooleanProperties"))
			return rightLineStyleBooleanProperties;
		// Unlike valueOf(int), which wraps an unknown code, this method treats an unknown name as
		// an error.
		throw new IllegalArgumentException("Unknown FOPTERightLineStyle name.");
	}

	public static FOPTERightLineStyle valueOf(Object value)
	{
		// A null argument comes back as null rather than raising an error, so callers must check
		// the result.
		if (value == null)
			return null;

		// Each branch tests getClass equality, not instanceof, so only these exact wrapper classes
		// are unboxed; another Number such as BigInteger goes to the reflective branch and ends as
		// null.
		if (value.getClass() == FOPTERightLineStyle.class)
		{
			return (FOPTERightLineStyle)value;
		}
		else if (value.getClass() == Integer.class)
		{
			// The (int) cast on an Object unboxes through Integer, which the getClass check has
			// already guaranteed.
			return FOPTERightLineStyle.valueOf((int)value);
		}
		else if (value.getClass() == Short.class)
		{
			// Short keeps its sign, so Short 1473 returns lineRightOpacity and any negative short
			// is wrapped as an unlisted code.
			return FOPTERightLineStyle.valueOf(((Short)value).intValue());
		}
		else if (value.getClass() == Long.class)
		{
			// intValue keeps only the low 32 bits: 4294968768L is 2^32 plus 1472 and therefore
			// returns lineRightColor.
			return FOPTERightLineStyle.valueOf(((Long)value).intValue());
		}
		else if (value.getClass() == Byte.class)
		{
			// Read as unsigned, a Byte gives 0 to 255, which never reaches 1472, so this branch
			// always returns a new unlisted instance.
			return FOPTERightLineStyle.valueOf(Byte.toUnsignedInt((Byte)value));
		}

		else
		{
			try
			{
				Class c = value.getClass();
				// getDeclaredMethod looks only at methods declared on the runtime class itself, so
				// a class that merely inherits getEnumValue ends in the catch with null. An
				// FOPTEProtection passes this probe: fLockText gives 125, which matches no code
				// here and comes back as an unlisted instance.
				Method method = c.getDeclaredMethod("getEnumValue");
				// The cast needs an Integer result; a method returning long yields a Long and
				// throws ClassCastException, and a null result throws NullPointerException, and
				// both are caught.
				int enumVal = (int)method.invoke(value);
                return valueOf(enumVal);
			}
			catch(Exception e)
			{
				// Every failure in the probe becomes null, from a missing method to an exception
				// thrown inside getEnumValue itself, which invoke wraps.
				return null;
			}
		}
	}

	@Override
	public int compareTo(Object object)
	{
		// Orders by code, so lineRightColor (1472) sorts before rightLineStyleBooleanProperties
		// (1535). instanceof is false for null, so null takes the else branch instead of throwing.
		if (object instanceof FOPTERightLineStyle)
		{
			if (getEnumValue() == ((FOPTERightLineStyle)object).getEnumValue())
				return 0;
			if (getEnumValue() < ((FOPTERightLineStyle)object).getEnumValue())
				return -1;
			return 1;
		}
		else
		{
			try
			{
				// The exception is raised and caught here only to print its stack trace; the
				// method then returns 0, treating the mismatched argument as equal.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				return 0;
			}
		}
	}
}
