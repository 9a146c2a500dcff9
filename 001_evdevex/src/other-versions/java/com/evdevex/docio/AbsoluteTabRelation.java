/*
 * Acts as an enum of two constants, Margin (0) and Indent (1). It converts from numbers, names and
 * other objects and orders instances by number. Unmatched numbers become new instances rather than
 * errors.
 */
package com.evdevex.docio;

class AbsoluteTabRelation implements Comparable{
	public static final AbsoluteTabRelation Margin = new AbsoluteTabRelation(0);
	public static final AbsoluteTabRelation Indent = new AbsoluteTabRelation(1);
	int enumValue;

	private AbsoluteTabRelation(int value)
	{
		enumValue =value;
	}

	private AbsoluteTabRelation()
	{
	}
	public int getEnumValue() { return enumValue; }

	public static AbsoluteTabRelation[] values()
	{
		AbsoluteTabRelation[] enumValues = new AbsoluteTabRelation[2];
		enumValues[0] = Margin;
		enumValues[1] = Indent;
		return enumValues;
	}
	
	public static AbsoluteTabRelation valueOf(int value)
	{
		// 0 and 1 return the shared constants. Any other number, such as -1, returns a new
		// instance holding it, which toString prints as "-1".
		switch (value)
		{
		case 0:
			return Margin;
		case 1:
			return Indent;
		default:
			AbsoluteTabRelation invalidType = new AbsoluteTabRelation(value);
			return invalidType;
		}
	}
	public String toString()
	{
		String retValue = "";
		if(getEnumValue() == AbsoluteTabRelation.Margin.getEnumValue()){ 
			retValue = "Margin";
		} 
		else if(getEnumValue() == AbsoluteTabRelation.Indent.getEnumValue()){ 
			retValue = "Indent";
		} 
		else{
			retValue = String.valueOf(getEnumValue());
		}
		return retValue;
	}
	
	public static int[] getValues() {
		return new int[] { 0, 1 };
	}

	/**
	 * The second test is a plain if after a branch that returns, so it acts like else-if.
	 * Unmatched or differently cased names throw IllegalArgumentException.
	 */
	public static AbsoluteTabRelation valueOf(String value) {
		if (value.equals("Margin"))
			return AbsoluteTabRelation.Margin;
		if (value.equals("Indent"))
			return AbsoluteTabRelation.Indent;

		else
			throw new IllegalArgumentException("Unknown AbsoluteTabRelation name.");
	}

	/**
	 * Tries exact-class checks first, narrows a Long to int and reads a Byte unsigned, so 0xFF
	 * gives 255, an unmatched instance. As a last step it calls getEnumValue reflectively, and any
	 * failure there becomes null.
	 */
	public static AbsoluteTabRelation valueOf(Object value) {
		if (value != null) {
			if (value.getClass() == AbsoluteTabRelation.class) {
				return ((AbsoluteTabRelation) (value));
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				return valueOf(Byte.toUnsignedInt(((Byte) value)));
			} else {
				try {
					return valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				} catch (Exception e) {
					;
				}
			}
		}
		return null;
	}
	@Override
	public int compareTo(Object obj) {
		if(obj instanceof AbsoluteTabRelation)
		{        
			if(this.getEnumValue() == ((AbsoluteTabRelation)obj).getEnumValue())
			{
				return 0;
			}
			else if(this.getEnumValue() < ((AbsoluteTabRelation)obj).getEnumValue())
			{
				return -1;
			}
			else
				return 1;
		}
		else
		{
			try {
				throw (new Exception(" Object should not be null and it must be the same type as the enum "));

			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		}
	}

}
