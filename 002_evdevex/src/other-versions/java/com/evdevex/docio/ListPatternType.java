package com.evdevex.docio;

/** 
 Specifies the level pattern of a list.
 
*/
public class ListPatternType implements Comparable<Object>
{
	/** 
	 The Arabic
	 
	*/
	public final static ListPatternType Arabic = new ListPatternType(0);
	/** 
	 The UpRoman
	 
	*/
	public final static ListPatternType UpRoman = new ListPatternType(1);
	/** 
	 The LowRoman
	 
	*/
	public final static ListPatternType LowRoman = new ListPatternType(2);
	/** 
	 The UpLetter
	 
	*/
	public final static ListPatternType UpLetter = new ListPatternType(3);
	/** 
	 The LowLetter
	 
	*/
	public final static ListPatternType LowLetter = new ListPatternType(4);
	/** 
	 The Ordinal
	 
	*/
	public final static ListPatternType Ordinal = new ListPatternType(5);
	/** 
	 The Number
	 
	*/
	public final static ListPatternType Number = new ListPatternType(6);
	/** 
	 The OrdinalText
	 
	*/
	public final static ListPatternType OrdinalText = new ListPatternType(7);
	/** 
	 The LeadingZero
	 
	*/
	public final static ListPatternType LeadingZero = new ListPatternType(0x16);
	/** 
	 The Bullet
	 
	*/
	public final static ListPatternType Bullet = new ListPatternType(0x17);
	/** 
	 The FarEast
	 
	*/
	public final static ListPatternType FarEast = new ListPatternType(20);
	/** 
	 The Special
	 
	*/
	public final static ListPatternType Special = new ListPatternType(0x3a);
	/** 
	 The ChineseCountingThousand
	 
	*/
	public final static ListPatternType ChineseCountingThousand = new ListPatternType(39);
	/** 
	 The KanjiDigit
	 
	*/
	public final static ListPatternType KanjiDigit = new ListPatternType(0xb);
	/** 
	 The None
	 
	*/
	public final static ListPatternType None = new ListPatternType(0xff);
	/**
	 * The code as written in the file format. The codes are not contiguous: 0 to 7, 11, 20, 22,
	 * 23, 39, 58 and 255.
	 */
	int enumValue;
	
	/**
	 * Constructors are private, so new instances come only from the constants and valueOf(int).
	 */
	private ListPatternType(int value)
	{
		enumValue = value;
	}
	
	private ListPatternType()
	{
		
	}
	
	/** 
	 The enumValue
	 
	*/
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/** 
	 To get the ListPatternType values.
	 
	 @return - This returns ListPatternType values.
	*/
	public static ListPatternType[] values()
	{
		// The size must equal the number of constants. The order is declaration order, not numeric
		// order, so values() is not sorted by compareTo.
		ListPatternType[] enumValues = new ListPatternType[15];
		enumValues[0] = Arabic;
		enumValues[1] = UpRoman;
		enumValues[2] = LowRoman;
		enumValues[3] = UpLetter;
		enumValues[4] = LowLetter;
		enumValues[5] = Ordinal;
		enumValues[6] = Number;
		enumValues[7] = OrdinalText;
		enumValues[8] = LeadingZero;
		enumValues[9] = Bullet;
		enumValues[10] = FarEast;
		enumValues[11] = Special;
		enumValues[12] = ChineseCountingThousand;
		enumValues[13] = KanjiDigit;
		enumValues[14] = None;
		return enumValues;
	}
	
	/** 
	 To get the ListPatternType value through int value in ListPatternType.
	 
	 @returns  This returns the ListPatternType value through int value.
	*/
	public static ListPatternType valueOf(int value)
	{
		if (value == 0)
		{
			return Arabic;
		}
	
		if (value == 1)
		{
			return UpRoman;
		}
	
		if (value == 2)
		{
			return LowRoman;
		}
	
		if (value == 3)
		{
			return UpLetter;
		}
	
		if (value == 4)
		{
			return LowLetter;
		}
	
		if (value == 5)
		{
			return Ordinal;
		}
	
		if (value == 6)
		{
			return Number;
		}
	
		if (value == 7)
		{
			return OrdinalText;
		}
	
		// These checks are written in decimal while the constants use hex: 22 is 0x16
		// (LeadingZero), 23 is 0x17 (Bullet), 58 is 0x3a (Special) and 11 is 0xb (KanjiDigit).
		// Both places must change together.
		if (value == 22)
		{
			return LeadingZero;
		}
	
		if (value == 23)
		{
			return Bullet;
		}
	
		if (value == 20)
		{
			return FarEast;
		}
	
		if (value == 58)
		{
			return Special;
		}
	
		if (value == 39)
		{
			return ChineseCountingThousand;
		}
	
		if (value == 11)
		{
			return KanjiDigit;
		}
	
		if (value == 255)
		{
			return None;
		}
	
		// An unknown code gets a new instance on each call, never a constant. Comparing it with ==
		// to a constant is false, and toString() returns the number.
		ListPatternType invalidType = new ListPatternType(value);
		return (ListPatternType)invalidType;
	}
	
	/** 
	 Converts an enumeration member to its string equivalent.
	 
	 @returns  This returns the ListPatternType  value string equalvalent.
	*/
	public String toString()
	{
		if (getEnumValue() == Arabic.getEnumValue())
		{
			return "Arabic";
		}
	
		if (getEnumValue() == UpRoman.getEnumValue())
		{
			return "UpRoman";
		}
	
		if (getEnumValue() == LowRoman.getEnumValue())
		{
			return "LowRoman";
		}
	
		if (getEnumValue() == UpLetter.getEnumValue())
		{
			return "UpLetter";
		}
	
		if (getEnumValue() == LowLetter.getEnumValue())
		{
			return "LowLetter";
		}
	
		if (getEnumValue() == Ordinal.getEnumValue())
		{
			return "Ordinal";
		}
	
		if (getEnumValue() == Number.getEnumValue())
		{
			return "Number";
		}
	
		if (getEnumValue() == OrdinalText.getEnumValue())
		{
			return "OrdinalText";
		}
	
		if (getEnumValue() == LeadingZero.getEnumValue())
		{
			return "LeadingZero";
		}
	
		if (getEnumValue() == Bullet.getEnumValue())
		{
			return "Bullet";
		}
	
		if (getEnumValue() == FarEast.getEnumValue())
		{
			return "FarEast";
		}
	
		if (getEnumValue() == Special.getEnumValue())
		{
			return "Special";
		}
	
		if (getEnumValue() == ChineseCountingThousand.getEnumValue())
		{
			return "ChineseCountingThousand";
		}
	
		if (getEnumValue() == KanjiDigit.getEnumValue())
		{
			return "KanjiDigit";
		}
	
		if (getEnumValue() == None.getEnumValue())
		{
			return "None";
		}
	
		// Unknown codes print as their decimal value; for example, valueOf(9).toString() returns
		// "9".
		return ((Integer)getEnumValue()).toString();
	}
	
	/** 
	 Retrieves an array of the values of the constants in a specified enumeration.
	 
	 @return  This returns the values of the   constants.
	*/
	public static int[] getValues()
	{
		// Kept in the same order as values(), so getValues()[i] equals values()[i].getEnumValue().
		// A new constant must be added to both, as well as to both valueOf overloads and
		// toString().
		return new int[] {0, 1, 2, 3, 4, 5, 6, 7, 0x16, 0x17, 20, 0x3a, 39, 0xb,
	0xff};
	}
	
	public static ListPatternType valueOf(String value)
	{
		// Names are case-sensitive, and a null name throws NullPointerException. An unknown name
		// throws instead of returning an instance.
		if (value.equals("Arabic"))
		{
			return Arabic;
		}
	
		if (value.equals("UpRoman"))
		{
			return UpRoman;
		}
	
		if (value.equals("LowRoman"))
		{
			return LowRoman;
		}
	
		if (value.equals("UpLetter"))
		{
			return UpLetter;
		}
	
		if (value.equals("LowLetter"))
		{
			return LowLetter;
		}
	
		if (value.equals("Ordinal"))
		{
			return Ordinal;
		}
	
		if (value.equals("Number"))
		{
			return Number;
		}
	
		if (value.equals("OrdinalText"))
		{
			return OrdinalText;
		}
	
		if (value.equals("LeadingZero"))
		{
			return LeadingZero;
		}
	
		if (value.equals("Bullet"))
		{
			return Bullet;
		}
	
		if (value.equals("FarEast"))
		{
			return FarEast;
		}
	
		if (value.equals("Special"))
		{
			return Special;
		}
	
		if (value.equals("ChineseCountingThousand"))
		{
			return ChineseCountingThousand;
		}
	
		if (value.equals("KanjiDigit"))
		{
			return KanjiDigit;
		}
	
		if (value.equals("None"))
		{
			return None;
		}
	
		throw new IllegalArgumentException("Unknown ListPatternType name.");
	}
	
	/** 
	 To get the ListPatternType value through Object value in ListPatternType.
	 
	 @returns  This returns the ListPatternType value through Object value.
	*/
	public static ListPatternType valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == ListPatternType.class)
			{
				return (ListPatternType)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return ListPatternType.valueOf(((Integer)value).intValue());
			}
			else if (value.getClass() == Short.class)
			{
				return ListPatternType.valueOf(((Short)value).intValue());
			}
			else if (value.getClass() == Long.class)
			{
				// intValue() keeps only the low 32 bits; for example, 0x100000001L becomes 1,
				// which is UpRoman.
				return ListPatternType.valueOf(((Long)value).intValue());
			}
			else if (value.getClass() == Byte.class)
			{
				// A Byte is read unsigned, so (byte)0xff becomes 255 and maps to None. Read
				// signed, it would be -1, an unknown code.
				return ListPatternType.valueOf(Byte.toUnsignedInt((Byte)value));
			}
			else
			{
				try
				{
					// Any other type must declare getEnumValue() on its own class and return an
					// Integer. Any failure gives null instead of an exception.
					return ListPatternType.valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}
	}
	
	/** 
	 Compares this instance with a specified object and indicates whether 
 this instance precedes, follows, or appears in the same position in the sort order as the specified object.
	 
	 @param obj The object to compare.
	 
	 @returns  Less than zero if this instance precedes obj, zero if both 
 have the same position, greater than zero if this instance follows obj.
	*/
	public int compareTo(Object obj)
	{
		if (obj instanceof ListPatternType)
		{
			// Ordering follows the numeric code; for example, KanjiDigit (11) sorts before FarEast
			// (20) and LeadingZero (22).
			if (getEnumValue() == ((ListPatternType)obj).getEnumValue())
			{
				return 0;
			}
	
			if (getEnumValue() < ((ListPatternType)obj).getEnumValue())
			{
				return -1;
			}
	
			return 1;
		}
		else
		{
			try
			{
				// An argument of another type, or null, prints a stack trace and compares as equal
				// (0). No exception reaches the caller.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}
}
