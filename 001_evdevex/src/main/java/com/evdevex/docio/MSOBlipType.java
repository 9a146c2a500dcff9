/*
 * Models Office Art blip types as shared int-valued constants while still letting unlisted numbers
 * through. Numbers come in through valueOf(int) or through the boxed-number and reflective paths
 * of valueOf(Object). Names map both ways through toString and valueOf(String). Naming and
 * ordering go by enumValue, not object identity, and values() and getValues() list the ten named
 * constants in the same order.
 */
package com.evdevex.docio;

class MSOBlipType implements Comparable
{
	public static final MSOBlipType msoblipERROR = new MSOBlipType(0);
	public static final MSOBlipType msoblipUNKNOWN = new MSOBlipType(1);
	public static final MSOBlipType msoblipEMF = new MSOBlipType(2);
	public static final MSOBlipType msoblipWMF = new MSOBlipType(3);
	public static final MSOBlipType msoblipPICT = new MSOBlipType(4);
	public static final MSOBlipType msoblipJPEG = new MSOBlipType(5);
	public static final MSOBlipType msoblipPNG = new MSOBlipType(6);
	public static final MSOBlipType msoblipDIB = new MSOBlipType(7);
	public static final MSOBlipType msoblipFirstClient = new MSOBlipType(32);
	public static final MSOBlipType msoblipLastClient = new MSOBlipType(255);
	/**
	 * Numeric code that toString, compareTo and the lookups work from; the value constructor sets
	 * it once, and the no-argument constructor leaves it at 0.
	 */
	int enumValue = 0;

	private MSOBlipType(int value)
	{
		this.enumValue = value;
	}

	private MSOBlipType()
	{
	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	/**
	 * Builds a fresh array on each call, so callers may change it without touching the constants.
	 */
	public static MSOBlipType[] values()
	{
		MSOBlipType[] enumValues = new MSOBlipType[10];
		enumValues[0] = msoblipERROR;
		enumValues[1] = msoblipUNKNOWN;
		enumValues[2] = msoblipEMF;
		enumValues[3] = msoblipWMF;
		enumValues[4] = msoblipPICT;
		enumValues[5] = msoblipJPEG;
		enumValues[6] = msoblipPNG;
		enumValues[7] = msoblipDIB;
		enumValues[8] = msoblipFirstClient;
		enumValues[9] = msoblipLastClient;
		return enumValues;
	}

	/**
	 * Known codes return the shared constant; any other code, such as 100, gets a new instance on
	 * each call, so two results for 100 match by getEnumValue() but not by ==.
	 */
	public static MSOBlipType valueOf(int value)
	{
		if (value == 0)
		{
			return msoblipERROR;
		}
		else if (value == 1)
		{
			return msoblipUNKNOWN;
		}
		else if (value == 2)
		{
			return msoblipEMF;
		}
		else if (value == 3)
		{
			return msoblipWMF;
		}
		else if (value == 4)
		{
			return msoblipPICT;
		}
		else if (value == 5)
		{
			return msoblipJPEG;
		}
		else if (value == 6)
		{
			return msoblipPNG;
		}
		else if (value == 7)
		{
			return msoblipDIB;
		}
		else if (value == 32)
		{
			return msoblipFirstClient;
		}
		else if (value == 255)
		{
			return msoblipLastClient;
		}

		MSOBlipType retObject = new MSOBlipType(value);
		return retObject;
	}

	@Override
	public String toString()
	{
		// Matches by number rather than identity, so an instance from valueOf(100) falls through
		// to the last branch and prints as "100".
		if (getEnumValue() == msoblipERROR.getEnumValue())
		{
			return "msoblipERROR";
		}
		else if (getEnumValue() == msoblipUNKNOWN.getEnumValue())
		{
			return "msoblipUNKNOWN";
		}
		else if (getEnumValue() == msoblipEMF.getEnumValue())
		{
			return "msoblipEMF";
		}
		else if (getEnumValue() == msoblipWMF.getEnumValue())
		{
			return "msoblipWMF";
		}
		else if (getEnumValue() == msoblipPICT.getEnumValue())
		{
			return "msoblipPICT";
		}
		else if (getEnumValue() == msoblipJPEG.getEnumValue())
		{
			return "msoblipJPEG";
		}
		else if (getEnumValue() == msoblipPNG.getEnumValue())
		{
			return "msoblipPNG";
		}
		else if (getEnumValue() == msoblipDIB.getEnumValue())
		{
			return "msoblipDIB";
		}
		else if (getEnumValue() == msoblipFirstClient.getEnumValue())
		{
			return "msoblipFirstClient";
		}
		else if (getEnumValue() == msoblipLastClient.getEnumValue())
		{
			return "msoblipLastClient";
		}
		else
		{
			return String.valueOf(getEnumValue());
		}
	}


	public static int[] getValues()
	{
		int[] tempArray = {0, 1, 2, 3, 4, 5, 6, 7, 32, 255};
		return tempArray;
	}
	
	/**
	 * Exact, case-sensitive match on the names toString produces; numeric text such as "100" is
	 * not parsed and throws like any unknown name.
	 */
	public static MSOBlipType valueOf(String value)
	{
		if (value.equals("msoblipERROR"))
		{
			return msoblipERROR;
		}
		else if (value.equals("msoblipUNKNOWN"))
		{
			return msoblipUNKNOWN;
		}
		else if (value.equals("msoblipEMF"))
		{
			return msoblipEMF;
		}
		else if (value.equals("msoblipWMF"))
		{
			return msoblipWMF;
		}
		else if (value.equals("msoblipPICT"))
		{
			return msoblipPICT;
		}
		else if (value.equals("msoblipJPEG"))
		{
			return msoblipJPEG;
		}
		else if (value.equals("msoblipPNG"))
		{
			return msoblipPNG;
		}
		else if (value.equals("msoblipDIB"))
		{
			return msoblipDIB;
		}
		else if (value.equals("msoblipFirstClient"))
		{
			return msoblipFirstClient;
		}
		else if (value.equals("msoblipLastClient"))
		{
			return msoblipLastClient;
		}

		throw new IllegalArgumentException("Unknown MSOBlipType name.");
	}

	public static MSOBlipType valueOf(Object value)
	{
		if(value!=null)
		{
			// Exact class checks; a Long is narrowed to its low 32 bits, and a Byte is read
			// unsigned, so (byte) -1 becomes 255 and yields msoblipLastClient.
			if (value.getClass() == MSOBlipType.class)
			{
				return (MSOBlipType)value;
			}
			if (value.getClass() == Integer.class)
			{
				return valueOf((int)(Integer)value);
			}
			if (value.getClass() == Short.class)
			{
				return valueOf((int)(short)value);
			}
			if (value.getClass() == Long.class)
			{
				return valueOf((int)(long)value);
			}
			if (value.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt((byte)value));
			}
			
			try
			{
				// Fall back to any type exposing a getEnumValue() method
				java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
				// getDeclaredMethod finds only a method declared on the argument's own class, not
				// an inherited one; a missing method, a non-Integer result or a failed call is
				// swallowed and ends in the null return below.
				int enumVal = (Integer)method.invoke(value);
				return valueOf(enumVal);
			}
			catch (Exception ex)
			{
			}
		}
		return null;
	}

	@Override
	public int compareTo(Object obj)
	{
		// Orders by enumValue, so msoblipDIB (7) sorts before msoblipFirstClient (32).
		if (obj instanceof MSOBlipType)
		{
			if (getEnumValue() == ((MSOBlipType) obj).getEnumValue())
			{
				return 0;
			}
			else if (getEnumValue() < ((MSOBlipType) obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}

		}

		// Any other argument, null included, only prints a stack trace and compares as equal (0)
		// instead of throwing.
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return 0;
	}
}
