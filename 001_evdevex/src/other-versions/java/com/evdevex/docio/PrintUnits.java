/*
 * Represents measurement units for printing as eight shared constants wrapping codes 0 to 7, from
 * Display to EMU. A unit can be resolved from a code, a constant name, a boxed number or any
 * object exposing getEnumValue. toString returns the name for known codes and the number
 * otherwise, and compareTo orders by code.
 */
package com.evdevex.docio;

class PrintUnits implements Comparable
{
	/// <summary>
    /// In case of Swing/AWT graphics objects, the default units is 1/96th of an inch 
    /// (screen resolution). For native GDI+, the default units is 1/300 of an inch (printer resolution).
    /// </summary>
    public static final PrintUnits Display = new PrintUnits(0);

    /// <summary>
    /// 1/300th of an inch.
    /// </summary>
    public static final PrintUnits Document = new PrintUnits(1);

    /// <summary>
    /// Inch value.
    /// </summary>
    public static final PrintUnits Inch = new PrintUnits(2);

    /// <summary>
    /// Millimeter.
    /// </summary>
    public static final PrintUnits Millimeter = new PrintUnits(3);

    /// <summary>
    /// Centimeter.
    /// </summary>
    public static final PrintUnits Centimeter = new PrintUnits(4);

    /// <summary>
    /// Pixel unit.
    /// </summary>
    public static final PrintUnits Pixel = new PrintUnits(5);

    /// <summary>
    /// Point.
    /// </summary>
    public static final PrintUnits Point = new PrintUnits(6);

    /// <summary>
    /// English metric unit.
    /// </summary>
    public static final PrintUnits EMU = new PrintUnits(7);

	int enumValue;
	
	private PrintUnits(int enumVal)
	{
		enumValue = enumVal;
	}
	
    private PrintUnits(){}


	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * The array order follows the codes, with Display at 0 through EMU at 7; a new array is built
	 * per call.
	 */
	public static PrintUnits[] values()
	{
		PrintUnits[] enumValues = new PrintUnits[8];
		enumValues[0] = Display;
		enumValues[1] = Document;
		enumValues[2] = Inch;
		enumValues[3] = Millimeter;
		enumValues[4] = Centimeter;
		enumValues[5] = Pixel;
		enumValues[6] = Point;
		enumValues[7] = EMU;
		return enumValues;
	}

	/**
	 * Unknown codes such as 8 become new instances rather than errors, so a result may match no
	 * constant.
	 */
	public static PrintUnits valueOf(int enumVal)
	{
		if(enumVal == 0) return Display;
		if(enumVal == 1) return Document;
		if(enumVal == 2) return Inch;
		if(enumVal == 3) return Millimeter;
		if(enumVal == 4) return Centimeter;
		if(enumVal == 5) return Pixel;
		if(enumVal == 6) return Point;
		if(enumVal == 7) return EMU;
		PrintUnits invalidType = new PrintUnits(enumVal);
		return  invalidType;
	}
	
	@Override
	public String toString()
	{
		if(getEnumValue() == Display.getEnumValue()) return "Display";
		if(getEnumValue() == Document.getEnumValue()) return "Document";
		if(getEnumValue() == Inch.getEnumValue()) return "Inch";
		if(getEnumValue() == Millimeter.getEnumValue()) return "Millimeter";
		if(getEnumValue() == Centimeter.getEnumValue()) return "Centimeter";
		if(getEnumValue() == Pixel.getEnumValue()) return "Pixel";
		if(getEnumValue() == Point.getEnumValue()) return "Point";
		if(getEnumValue() == EMU.getEnumValue()) return "EMU";

		return String.valueOf(getEnumValue());
	}
	
	/**
	 * Lists the same codes as values(), as plain ints in the same order.
	 */
	public static int[] getValues()
	{
		return new int[] { 0,1,2,3,4,5,6,7 };
	}

	/**
	 * Matching is case-sensitive, so "EMU" resolves but "emu" throws IllegalArgumentException;
	 * null throws NullPointerException.
	 */
	public static PrintUnits valueOf(String val)
	{
		if(val.equals("Display")) return Display;
		if(val.equals("Document")) return Document;
		if(val.equals("Inch")) return Inch;
		if(val.equals("Millimeter")) return Millimeter;
		if(val.equals("Centimeter")) return Centimeter;
		if(val.equals("Pixel")) return Pixel;
		if(val.equals("Point")) return Point;
		if(val.equals("EMU")) return EMU;
		throw new IllegalArgumentException("Unknown PrintUnits name.");
	}
	
	public static PrintUnits valueOf(Object val)
	{
		if (val != null)
		{
			// Integer, Short and Long codes go through valueOf(int), with a Long narrowed by
			// intValue. A Byte is taken unsigned, so (byte)-128 gives 128.
			if (val.getClass() == PrintUnits.class)
				return (PrintUnits)val;
			else if (val.getClass() == Integer.class)
				return valueOf(((Integer)val).intValue());
			else if (val.getClass() == Short.class)
				return valueOf(((Short)val).intValue());
			else if (val.getClass() == Long.class)
				return valueOf(((Long)val).intValue());
			else if (val.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt(((Byte)val).byteValue()));
			else
			{
				try {
					// Other objects are read through their own declared getEnumValue; any
					// exception leads to null.
					return valueOf(((Integer)val.getClass().getDeclaredMethod("getEnumValue").invoke(val)).intValue());
				} catch (Exception e) {
				}
			}
		}
		return null;
	}	
	
	/**
	 * Sorts by code, e.g. Inch (2) before Point (6). A non-PrintUnits argument, including null,
	 * prints a stack trace and returns 0.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof PrintUnits) 
		{
			if (getEnumValue() == ((PrintUnits)obj).getEnumValue()) 
				return 0;
			else if (getEnumValue() < ((PrintUnits)obj).getEnumValue()) 
				return -1;
			else 
				return 1;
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
		}
		return 0;
	}
}
