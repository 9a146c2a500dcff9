/*
 * Names the kind of change made to a collection: Add (0), Remove (1) or Clear (2).
 * ChangeItemsHandlerList.send passes a value of this type to every handler. The class follows the
 * class-based enumeration pattern: shared constants, an integer code, and valueOf overloads that
 * all resolve through valueOf(int). toString and compareTo use only the code.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Type of changes for collections.
 * 
 *
 */
public class ChangeItemsType implements Comparable<Object> {
	
	/** The add. */
	public static final ChangeItemsType Add = new ChangeItemsType(0);
	
	/** The remove. */
	public static final ChangeItemsType Remove = new ChangeItemsType(1);
	
	/** The clear. */
	public static final ChangeItemsType Clear = new ChangeItemsType(2);

	/**
	 * The integer code is the sole state of an instance and is what comparisons and printing use.
	 */
	int enumValue ;

	private ChangeItemsType(int val){
		this.enumValue = val;
	}
	/**
	 * Instantiates a new change items type.
	 */
	private ChangeItemsType()
	{
	}
	
	/**
	 * Gets the enum value.
	 *
	 * @return the enum value
	 */
	public int getEnumValue()
	{
		return this.enumValue;
	}
	
	/**
	 * Gets the values.
	 *
	 * @return the values
	 */
	public static ChangeItemsType[] values()
	{
		ChangeItemsType[] values = new ChangeItemsType[3];
		values[0] = ChangeItemsType.Add;
		values[1] = ChangeItemsType.Remove;
		values[2] = ChangeItemsType.Clear;
		return values;
	}

	public static ChangeItemsType valueOf(int val)
	{
		if (val == 0) {
			return ChangeItemsType.Add;
		}
		else if (val == 1) {
			return ChangeItemsType.Remove;
		}
		else if (val == 2) {
			return ChangeItemsType.Clear;
		}

		// An unknown code such as 9 is not an error. It yields a new instance that prints as "9"
		// and equals none of the three constants by identity.
		ChangeItemsType add = new ChangeItemsType(val);
		return add;
	}

	public String toString()
	{
		if (this.getEnumValue() == ChangeItemsType.Add.getEnumValue()) {
			return "Add";
		}
		else if (this.getEnumValue() == ChangeItemsType.Remove.getEnumValue()) {
			return "Remove";
		}
		else if (this.getEnumValue() == ChangeItemsType.Clear.getEnumValue()) {
			return "Clear";
		}

		return String.valueOf(this.getEnumValue());

	}
	
	public static int[] getValues()
	{
		// Lists the codes in the same order as values(), so index i of both arrays describes the
		// same change kind.
		int [] values = new int[3];
		values[0] = 0;
		values[1] = 1;
		values[2] = 2;
		return values;
	}
	
	public static ChangeItemsType valueOf(String str)
	{
		// Names must match toString exactly, including case. An unknown name throws
		// IllegalArgumentException.
		if (str.equals("Add")) {
			return ChangeItemsType.Add;
		}
		else if (str.equals("Remove")) {
			return ChangeItemsType.Remove;
		}
		else if (str.equals("Clear")) {
			return ChangeItemsType.Clear;
		}

		throw new IllegalArgumentException("Unknown ChangeItemsType name.");
	}

	public static ChangeItemsType valueOf(Object type)
	{
		if (type != null) {
			if (type.getClass() == ChangeItemsType.class) {
				return (ChangeItemsType) type;
			}
			else if (type.getClass() == Integer.class) {
				return valueOf(((Integer) type).intValue());
			}
			else if (type.getClass() == Short.class) {
				return valueOf(((Short) type).intValue());
			}
			else if (type.getClass() == Long.class) {
				return valueOf(((Long) type).intValue());
			}
			else if (type.getClass() == Byte.class) {
				// The byte is treated as unsigned before mapping, so a Byte of -1 gives code 255
				// and a new instance.
				return valueOf(Byte.toUnsignedInt(((Byte) type).byteValue()));
			}

			try {
				// Last resort for other objects: it calls a getEnumValue method declared by their
				// own class. Any exception results in null, the same as a null argument.
				Method method = type.getClass().getDeclaredMethod("getEnumValue");
				return valueOf(((Integer) method.invoke(type)).intValue());
			}
			catch (Exception ex) {
			}
		}

		return null;
	}

	public int compareTo(Object obj)
	{

		if (obj instanceof ChangeItemsType) {
			// Ordering follows the integer codes, so Add < Remove < Clear.
			if (this.getEnumValue() == ((ChangeItemsType) obj).getEnumValue()) {

				return 0;

			}
			else {
				if (this.getEnumValue() < ((ChangeItemsType) obj).getEnumValue()) {

					return -1;

				}
				else {
					return 1;
				}
			}
		}

		try {

			throw new Exception(
					" Object should not be null and it must be the same "
					+ "type as the enum ");

		}
		catch (Exception e) {

			e.printStackTrace();

		}

		return 0;

	}
	
}
