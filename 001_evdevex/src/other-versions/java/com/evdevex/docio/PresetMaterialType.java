/*
 * Represents sixteen preset material kinds as shared constants wrapping codes 0 to 15. Conversions
 * from a code, a name or an arbitrary object resolve to those constants, and toString maps back to
 * the name. compareTo orders instances by code.
 */
package com.evdevex.docio;

class PresetMaterialType implements Comparable
{
	/**
	 * Codes run from 0 to 15 without gaps. values, valueOf, toString and getValues each repeat
	 * this mapping, so a new constant must be added to all of them.
	 */
	public static final PresetMaterialType None = new PresetMaterialType(0);

	public static final PresetMaterialType Clear = new PresetMaterialType(1);

	public static final PresetMaterialType DarkEdge = new PresetMaterialType(2);

	public static final PresetMaterialType Flat = new PresetMaterialType(3);

	public static final PresetMaterialType LegacyMatte = new PresetMaterialType(4);

	public static final PresetMaterialType LegacyMetal = new PresetMaterialType(5);

	public static final PresetMaterialType LegacyPlastic = new PresetMaterialType(6);

	public static final PresetMaterialType LegacyWireframe = new PresetMaterialType(7);

	public static final PresetMaterialType Matte = new PresetMaterialType(8);

	public static final PresetMaterialType Metal = new PresetMaterialType(9);

	public static final PresetMaterialType Plastic = new PresetMaterialType(10);

	public static final PresetMaterialType Powder = new PresetMaterialType(11);

	public static final PresetMaterialType SoftEdge = new PresetMaterialType(12);

	public static final PresetMaterialType SoftMetal = new PresetMaterialType(13);

	public static final PresetMaterialType TranslucentPowder = new PresetMaterialType(14);

	public static final PresetMaterialType WarmMatte = new PresetMaterialType(15);

	/**
	 * The only state; toString and compareTo compare this number rather than object identity.
	 */
	int enumValue;
	
	private PresetMaterialType(int enumVal)
	{
		enumValue = enumVal;
	}
	
    /**
     * Leaves the code at its default of 0, which toString reports as None.
     */
    private PresetMaterialType(){}


	public int getEnumValue()
	{
		return enumValue;
	}

	/**
	 * Returns a new 16-element array on each call, with each constant at the index equal to its
	 * code.
	 */
	public static PresetMaterialType[] values()
	{
		PresetMaterialType[] enumValues = new PresetMaterialType[16];
		enumValues[0] = None;
		enumValues[1] = Clear;
		enumValues[2] = DarkEdge;
		enumValues[3] = Flat;
		enumValues[4] = LegacyMatte;
		enumValues[5] = LegacyMetal;
		enumValues[6] = LegacyPlastic;
		enumValues[7] = LegacyWireframe;
		enumValues[8] = Matte;
		enumValues[9] = Metal;
		enumValues[10] = Plastic;
		enumValues[11] = Powder;
		enumValues[12] = SoftEdge;
		enumValues[13] = SoftMetal;
		enumValues[14] = TranslucentPowder;
		enumValues[15] = WarmMatte;
		return enumValues;
	}

	/**
	 * Anything outside 0 to 15, such as 16, produces a new instance whose toString is "16" and
	 * which is not == to any constant.
	 */
	public static PresetMaterialType valueOf(int enumVal)
	{
		if(enumVal == 0) return None;
		if(enumVal == 1) return Clear;
		if(enumVal == 2) return DarkEdge;
		if(enumVal == 3) return Flat;
		if(enumVal == 4) return LegacyMatte;
		if(enumVal == 5) return LegacyMetal;
		if(enumVal == 6) return LegacyPlastic;
		if(enumVal == 7) return LegacyWireframe;
		if(enumVal == 8) return Matte;
		if(enumVal == 9) return Metal;
		if(enumVal == 10) return Plastic;
		if(enumVal == 11) return Powder;
		if(enumVal == 12) return SoftEdge;
		if(enumVal == 13) return SoftMetal;
		if(enumVal == 14) return TranslucentPowder;
		if(enumVal == 15) return WarmMatte;
		PresetMaterialType invalidType = new PresetMaterialType(enumVal);
		return  invalidType;
	}
	
	@Override
	public String toString()
	{
		if(getEnumValue() == None.getEnumValue()) return "None";
		if(getEnumValue() == Clear.getEnumValue()) return "Clear";
		if(getEnumValue() == DarkEdge.getEnumValue()) return "DarkEdge";
		if(getEnumValue() == Flat.getEnumValue()) return "Flat";
		if(getEnumValue() == LegacyMatte.getEnumValue()) return "LegacyMatte";
		if(getEnumValue() == LegacyMetal.getEnumValue()) return "LegacyMetal";
		if(getEnumValue() == LegacyPlastic.getEnumValue()) return "LegacyPlastic";
		if(getEnumValue() == LegacyWireframe.getEnumValue()) return "LegacyWireframe";
		if(getEnumValue() == Matte.getEnumValue()) return "Matte";
		if(getEnumValue() == Metal.getEnumValue()) return "Metal";
		if(getEnumValue() == Plastic.getEnumValue()) return "Plastic";
		if(getEnumValue() == Powder.getEnumValue()) return "Powder";
		if(getEnumValue() == SoftEdge.getEnumValue()) return "SoftEdge";
		if(getEnumValue() == SoftMetal.getEnumValue()) return "SoftMetal";
		if(getEnumValue() == TranslucentPowder.getEnumValue()) return "TranslucentPowder";
		if(getEnumValue() == WarmMatte.getEnumValue()) return "WarmMatte";

		// Reached only for codes with no named constant.
		return String.valueOf(getEnumValue());
	}
	
	public static int[] getValues()
	{
		return new int[] { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15 };
	}

	/**
	 * Names are matched exactly, so "matte" throws IllegalArgumentException; a null name throws
	 * NullPointerException.
	 */
	public static PresetMaterialType valueOf(String val)
	{
		if(val.equals("None")) return None;
		if(val.equals("Clear")) return Clear;
		if(val.equals("DarkEdge")) return DarkEdge;
		if(val.equals("Flat")) return Flat;
		if(val.equals("LegacyMatte")) return LegacyMatte;
		if(val.equals("LegacyMetal")) return LegacyMetal;
		if(val.equals("LegacyPlastic")) return LegacyPlastic;
		if(val.equals("LegacyWireframe")) return LegacyWireframe;
		if(val.equals("Matte")) return Matte;
		if(val.equals("Metal")) return Metal;
		if(val.equals("Plastic")) return Plastic;
		if(val.equals("Powder")) return Powder;
		if(val.equals("SoftEdge")) return SoftEdge;
		if(val.equals("SoftMetal")) return SoftMetal;
		if(val.equals("TranslucentPowder")) return TranslucentPowder;
		if(val.equals("WarmMatte")) return WarmMatte;
		throw new IllegalArgumentException("Unknown PresetMaterialType name.");
	}
	
	public static PresetMaterialType valueOf(Object val)
	{
		if (val != null)
		{
			// Dispatches on the exact runtime class. A constant is returned as is, and Integer,
			// Short and Long go through valueOf(int). A Long is narrowed by intValue, so
			// 4294967304L becomes 8 and maps to Matte. A Byte is read unsigned, so (byte)-1
			// becomes code 255.
			if (val.getClass() == PresetMaterialType.class)
				return (PresetMaterialType)val;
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
					// The value's class must itself declare getEnumValue, since inherited methods
					// are not found; any failure is caught.
					return valueOf(((Integer)val.getClass().getDeclaredMethod("getEnumValue").invoke(val)).intValue());
				} catch (Exception e) {
				}
			}
		}
		// Reached for null input and whenever the reflective lookup fails.
		return null;
	}	
	
	/**
	 * Returns -1, 0 or 1 by code, e.g. None before WarmMatte. Any other argument prints a stack
	 * trace and compares as 0.
	 */
	public int compareTo(Object obj)
	{
		if (obj instanceof PresetMaterialType) 
		{
			if (getEnumValue() == ((PresetMaterialType)obj).getEnumValue()) 
				return 0;
			else if (getEnumValue() < ((PresetMaterialType)obj).getEnumValue()) 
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
