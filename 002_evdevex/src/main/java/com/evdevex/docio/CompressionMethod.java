/*
 * Models a closed set of compression codes as shared constant instances wrapping an int, behaving
 * like a Java enum but written as a plain class. Lookups by int, name or boxed number map known
 * codes to the shared constants. An int outside the set yields a fresh instance carrying that
 * value, so equality checks should compare getEnumValue rather than references. compareTo and
 * toString also work by value.
 */
package com.evdevex.docio;

/**
 * Compression method values.
 */
class CompressionMethod implements Comparable<Object> {  

	private CompressionMethod(int enumValue)
	{
		this.enumValue = enumValue;
	}//ctor
	private CompressionMethod()
	{
	}//ctor

	/**
	 * Defaults to 0, which is also the code of msocompressionZip, so an instance built by the
	 * no-arg constructor reads as that code.
	 */
	int enumValue = 0;

	public int getEnumValue()
	{
		return enumValue;
	}

	public final static CompressionMethod msocompressionZip = new CompressionMethod(0);
	/**
	 * The two codes are not contiguous: they are 0 and 254, so values()[1] holds code 254, not 1.
	 */
	public final static CompressionMethod msocompressionNone = new CompressionMethod(254);

	/**
	 *  return all the CompressionMethod values.
	 */
	public static CompressionMethod[] values()
	{
		CompressionMethod[] enumValues = new CompressionMethod[2];
		enumValues[0] = msocompressionZip;
		enumValues[1] = msocompressionNone;
		return enumValues;
	}

	/**
	 *  return CompressionMethod value for the given int.
	 */
	public static CompressionMethod valueOf(int enumValue)
	{
		if (enumValue== 0) { return msocompressionZip; }
		if (enumValue== 254) { return msocompressionNone; }

		// Unknown codes are not rejected: each call to valueOf(7) returns a new instance with
		// value 7, and its toString gives "7".
		CompressionMethod invalidType = new CompressionMethod(enumValue);
		return invalidType; 
	}

	public String toString()
	{
		if (getEnumValue() == msocompressionZip.getEnumValue()){ return "msocompressionZip"; }
		if (getEnumValue() == msocompressionNone.getEnumValue()){ return "msocompressionNone"; }
		return String.valueOf(getEnumValue());
	}

	/**
	 *  return a int array for the CompressionMethod enum.
	 */
	public static int[] getValues()
	{
		int[] values = {
		0,
		254
	};
		return values;
	}

	/**
	 *  return CompressionMethod value for the given name.
	 */
	public static CompressionMethod valueOf(String name)
	{
		if (name.equals("msocompressionZip")) { return msocompressionZip; }
		if (name.equals("msocompressionNone")) { return msocompressionNone; }
		throw new IllegalArgumentException("Unknown CompressionMethod name.");
	}

	public static CompressionMethod valueOf(Object obj) {
		if (obj != null) {
			if(obj.getClass() == CompressionMethod.class) {
				return (CompressionMethod)obj;
			} else if(obj.getClass() == Integer.class) {
				return CompressionMethod.valueOf(((Integer) obj).intValue());
			} else if(obj.getClass() == Short.class) {
				return CompressionMethod.valueOf(((Short) obj).intValue());
			} else if(obj.getClass() == Long.class) {
				return CompressionMethod.valueOf((int)((Long) obj).longValue());
			} else if(obj.getClass() == Byte.class) {
				// Bytes are read unsigned, so (byte)-2, bit pattern 0xFE, maps to 254 and returns
				// msocompressionNone.
				return CompressionMethod.valueOf(((Byte) obj).toUnsignedInt((Byte)(obj)));
			} else {
				try {
					return CompressionMethod.valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
				} catch (Exception e) {
					return null;
				}
			}
		}
		return null;
	}
	@Override
	public int compareTo(Object compareObj)
	{
		if ( compareObj instanceof CompressionMethod)
		{
			if (getEnumValue() == ((CompressionMethod)compareObj).getEnumValue()) {
				return 0;
			}else if (getEnumValue()  < ( (CompressionMethod) compareObj ).getEnumValue()) {
				return -1;
			}
			else {
				return 1;
			}
		}
		else {
			try
			{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
			return 0;
		}
	}	
}
