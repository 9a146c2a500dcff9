/*
 * Models stylistic set choices as an int-backed class with twenty-one shared constant instances
 * for codes 0 to 20. It converts between instances, int codes, constant names and loosely typed
 * objects. Lookups by int and by object fall back to a fresh instance holding the raw code for
 * codes outside 0 to 20, while lookup by name throws instead. Ordering and string output are
 * derived from the code alone, so a fallback instance sorts and prints by its number.
 */
package com.evdevex.docio;

/**
 * Represents the stylistic set type for an OpenType font.
 */
public class StylisticSetType implements Comparable
{

	/**
	 *  No stylistic set.
	 */
public static final StylisticSetType StylisticSetDefault = new StylisticSetType(0);

	/**
	 * Stylistic Set 1.
	 */
public static final StylisticSetType StylisticSet01 = new StylisticSetType(1);

	/**
	 * Stylistic Set 2.
	 */
public static final StylisticSetType StylisticSet02 = new StylisticSetType(2);

	/**
	 * Stylistic Set 3.
	 */
public static final StylisticSetType StylisticSet03 = new StylisticSetType(3);

	/**
	 * Stylistic Set 4.
	 */
public static final StylisticSetType StylisticSet04 = new StylisticSetType(4);

	/**
	 * Stylistic Set 5.
	 */
public static final StylisticSetType StylisticSet05 = new StylisticSetType(5);

	/**
	 *  Stylistic Set 6.
	 */
public static final StylisticSetType StylisticSet06 = new StylisticSetType(6);

	/**
	 * Stylistic Set 7.
	 */
public static final StylisticSetType StylisticSet07 = new StylisticSetType(7);

	/**
	 * Stylistic Set 8.
	 */
public static final StylisticSetType StylisticSet08 = new StylisticSetType(8);

	/**
	 * Stylistic Set 9.
	 */
public static final StylisticSetType StylisticSet09 = new StylisticSetType(9);

	/**
	 * Stylistic Set 10.
	 */
public static final StylisticSetType StylisticSet10 = new StylisticSetType(10);

	/**
	 * Stylistic Set 11.
	 */
public static final StylisticSetType StylisticSet11 = new StylisticSetType(11);

	/**
	 * Stylistic Set 12.
	 */
public static final StylisticSetType StylisticSet12 = new StylisticSetType(12);

	/**
	 * Stylistic Set 13.
	 */
public static final StylisticSetType StylisticSet13 = new StylisticSetType(13);

	/**
	 * Stylistic Set 14.
	 */
public static final StylisticSetType StylisticSet14 = new StylisticSetType(14);

	/**
	 * Stylistic Set 15.
	 */
public static final StylisticSetType StylisticSet15 = new StylisticSetType(15);

	/**
	 * Stylistic Set 16.
	 */
public static final StylisticSetType StylisticSet16 = new StylisticSetType(16);

	/**
	 * Stylistic Set 17.
	 */
public static final StylisticSetType StylisticSet17 = new StylisticSetType(17);

	/**
	 * Stylistic Set 18.
	 */
public static final StylisticSetType StylisticSet18 = new StylisticSetType(18);

	/**
	 * Stylistic Set 19.
	 */
public static final StylisticSetType StylisticSet19 = new StylisticSetType(19);

	/**
	 * Stylistic Set 20.
	 */
public static final StylisticSetType StylisticSet20 = new StylisticSetType(20);

	/**
	 * The raw code; getEnumValue, toString and compareTo all work from this number rather than
	 * from object identity.
	 */
	int enumValue;

	private StylisticSetType(int value) {
		enumValue = value;
	}

	/**
	 * Leaves the code at 0, so an instance made this way would report the same code as
	 * StylisticSetDefault.
	 */
	private StylisticSetType() {
	}

		public int getEnumValue() {
			return enumValue;
		}

		/**
		 * Index i holds the constant with code i, so values()[n] and valueOf(n) give the same
		 * object for n from 0 to 20; each call returns a new array, and changing it does not
		 * affect the constants.
		 */
		public static StylisticSetType[] values() {
			StylisticSetType[] enumValues = new StylisticSetType[21];
			enumValues[0] = StylisticSetDefault;
			enumValues[1] = StylisticSet01;
			enumValues[2] = StylisticSet02;
			enumValues[3] = StylisticSet03;
			enumValues[4] = StylisticSet04;
			enumValues[5] = StylisticSet05;
			enumValues[6] = StylisticSet06;
			enumValues[7] = StylisticSet07;
			enumValues[8] = StylisticSet08;
			enumValues[9] = StylisticSet09;
			enumValues[10] = StylisticSet10;
			enumValues[11] = StylisticSet11;
			enumValues[12] = StylisticSet12;
			enumValues[13] = StylisticSet13;
			enumValues[14] = StylisticSet14;
			enumValues[15] = StylisticSet15;
			enumValues[16] = StylisticSet16;
			enumValues[17] = StylisticSet17;
			enumValues[18] = StylisticSet18;
			enumValues[19] = StylisticSet19;
			enumValues[20] = StylisticSet20;
			return enumValues;
		}

		/**
		 * Checks the codes in order and returns the shared constant for 0 to 20.
		 */
		public static StylisticSetType valueOf(int value) {
			if (value == 0) 
				return StylisticSetDefault; 
			else if (value == 1) 
				return StylisticSet01; 
			else if (value == 2) 
				return StylisticSet02; 
			else if (value == 3) 
				return StylisticSet03; 
			else if (value == 4) 
				return StylisticSet04; 
			else if (value == 5) 
				return StylisticSet05; 
			else if (value == 6) 
				return StylisticSet06; 
			else if (value == 7) 
				return StylisticSet07; 
			else if (value == 8) 
				return StylisticSet08; 
			else if (value == 9) 
				return StylisticSet09; 
			else if (value == 10) 
				return StylisticSet10; 
			else if (value == 11) 
				return StylisticSet11; 
			else if (value == 12) 
				return StylisticSet12; 
			else if (value == 13) 
				return StylisticSet13; 
			else if (value == 14) 
				return StylisticSet14; 
			else if (value == 15) 
				return StylisticSet15; 
			else if (value == 16) 
				return StylisticSet16; 
			else if (value == 17) 
				return StylisticSet17; 
			else if (value == 18) 
				return StylisticSet18; 
			else if (value == 19) 
				return StylisticSet19; 
			else if (value == 20) 
				return StylisticSet20; 
			else {
				// Out-of-range codes, negative ones included, produce a new instance on each call.
				// Calling valueOf(21) twice gives two distinct objects that compareTo treats as 0
				// but that are not ==, and with no equals override they are not equal either.
				StylisticSetType invalidType = new StylisticSetType(value);
				return invalidType;
			}
		}
	
        @Override
		public String toString() {
			// Compares codes rather than references, so any instance holding a known code gets
			// that constant's name; an unknown code prints as its number, so 25 gives "25".
			if (getEnumValue() == StylisticSetDefault.getEnumValue())
				return "StylisticSetDefault";
			if (getEnumValue() == StylisticSet01.getEnumValue())
				return "StylisticSet01";
			if (getEnumValue() == StylisticSet02.getEnumValue())
				return "StylisticSet02";
			if (getEnumValue() == StylisticSet03.getEnumValue())
				return "StylisticSet03";
			if (getEnumValue() == StylisticSet04.getEnumValue())
				return "StylisticSet04";
			if (getEnumValue() == StylisticSet05.getEnumValue())
				return "StylisticSet05";
			if (getEnumValue() == StylisticSet06.getEnumValue())
				return "StylisticSet06";
			if (getEnumValue() == StylisticSet07.getEnumValue())
				return "StylisticSet07";
			if (getEnumValue() == StylisticSet08.getEnumValue())
				return "StylisticSet08";
			if (getEnumValue() == StylisticSet09.getEnumValue())
				return "StylisticSet09";
			if (getEnumValue() == StylisticSet10.getEnumValue())
				return "StylisticSet10";
			if (getEnumValue() == StylisticSet11.getEnumValue())
				return "StylisticSet11";
			if (getEnumValue() == StylisticSet12.getEnumValue())
				return "StylisticSet12";
			if (getEnumValue() == StylisticSet13.getEnumValue())
				return "StylisticSet13";
			if (getEnumValue() == StylisticSet14.getEnumValue())
				return "StylisticSet14";
			if (getEnumValue() == StylisticSet15.getEnumValue())
				return "StylisticSet15";
			if (getEnumValue() == StylisticSet16.getEnumValue())
				return "StylisticSet16";
			if (getEnumValue() == StylisticSet17.getEnumValue())
				return "StylisticSet17";
			if (getEnumValue() == StylisticSet18.getEnumValue())
				return "StylisticSet18";
			if (getEnumValue() == StylisticSet19.getEnumValue())
				return "StylisticSet19";
			if (getEnumValue() == StylisticSet20.getEnumValue())
				return "StylisticSet20";
			return String.valueOf(getEnumValue());
		}
	
		/**
		 * The same codes in the same order as values(), as plain ints.
		 */
		public static int[] getValues() {
			return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 };
		}

		/**
		 * An exact, case-sensitive match on the constant names including the two-digit suffix, so
		 * "StylisticSet1" throws; a null argument fails at the first equals call.
		 */
		public static StylisticSetType valueOf(String value) {
			if (value.equals("StylisticSetDefault"))
				return StylisticSetDefault;
			if (value.equals("StylisticSet01"))
				return StylisticSet01;
			if (value.equals("StylisticSet02"))
				return StylisticSet02;
			if (value.equals("StylisticSet03"))
				return StylisticSet03;
			if (value.equals("StylisticSet04"))
				return StylisticSet04;
			if (value.equals("StylisticSet05"))
				return StylisticSet05;
			if (value.equals("StylisticSet06"))
				return StylisticSet06;
			if (value.equals("StylisticSet07"))
				return StylisticSet07;
			if (value.equals("StylisticSet08"))
				return StylisticSet08;
			if (value.equals("StylisticSet09"))
				return StylisticSet09;
			if (value.equals("StylisticSet10"))
				return StylisticSet10;
			if (value.equals("StylisticSet11"))
				return StylisticSet11;
			if (value.equals("StylisticSet12"))
				return StylisticSet12;
			if (value.equals("StylisticSet13"))
				return StylisticSet13;
			if (value.equals("StylisticSet14"))
				return StylisticSet14;
			if (value.equals("StylisticSet15"))
				return StylisticSet15;
			if (value.equals("StylisticSet16"))
				return StylisticSet16;
			if (value.equals("StylisticSet17"))
				return StylisticSet17;
			if (value.equals("StylisticSet18"))
				return StylisticSet18;
			if (value.equals("StylisticSet19"))
				return StylisticSet19;
			if (value.equals("StylisticSet20"))
				return StylisticSet20;
			throw new IllegalArgumentException("Unknown StylisticSetType name.");
		}

	    public static StylisticSetType valueOf(Object value)
	    {
	        if(value != null)
	        {
	            // An exact class test; an existing instance is returned as is, including a
	            // fallback one.
	            if(value.getClass() == StylisticSetType.class)
	            {
	                return (StylisticSetType)value;
	            }
	            if(value.getClass() == Integer.class)
	                return valueOf(((Integer)value).intValue());
	            // Short widens to int without loss, so it maps the same way as the equal Integer.
	            if(value.getClass() == Short.class)
	                return valueOf(((Short)value).intValue());
	            // Long is cut to its low 32 bits by intValue, so 4294967297L becomes 1 and yields
	            // StylisticSet01.
	            if(value.getClass() == Long.class)
	                return valueOf(((Long)value).intValue());
	            // Byte is converted unsigned, so (byte)-12 becomes 244, which is outside 0 to 20
	            // and gives a fallback instance.
	            if(value.getClass() == Byte.class)
	                return valueOf(Byte.toUnsignedInt((Byte)value));
	
	            try 
	            {
	                // Other types are tried through a getEnumValue declared directly on the
	                // object's own class, not an inherited one. invoke boxes an int result, so the
	                // cast accepts int or Integer returns; any lookup, access, invocation or cast
	                // failure is swallowed and gives null.
	                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
	            }
	            catch(Exception ex) 
	            {
	                return null;
	            }
	        }
	        // Null input gives null, not StylisticSetDefault.
	        return null;
	    }
	
	    @Override
	    public int compareTo(Object obj)
	    {
	        // Orders by code, so StylisticSetDefault sorts before StylisticSet01 through
	        // StylisticSet20; fallback instances sort by their raw number, so code -1 comes before
	        // the default and 21 after StylisticSet20.
	        if(obj instanceof StylisticSetType)
	        {
	            if (getEnumValue() == ((StylisticSetType) obj).getEnumValue())
	                return 0;
	            else if(getEnumValue() < ((StylisticSetType) obj).getEnumValue())
	                return -1;
	            else
	                return 1;
	        }
	        else
	        {
	            // Anything else, null included, prints a stack trace and returns 0, so such
	            // objects are treated as equal to this one instead of raising an exception.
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
