package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * Enum-like wrapper for the codes 1 to 3. valueOf(int) returns the shared constants for these
 * codes and a new instance for any other. Compare with getEnumValue() rather than ==, since equals
 * is not overridden.
 */
class MailMergeCheckErrors implements Comparable<Object>
{
	public static final MailMergeCheckErrors Simulate = new MailMergeCheckErrors(1);

	public static final MailMergeCheckErrors PauseOnError = new MailMergeCheckErrors(2);

	public static final MailMergeCheckErrors CollectErrors = new MailMergeCheckErrors(3);

	/**
	 * Enumeration value for enum MailMergeCheckErrors
	 */
	int enumValue;

	private MailMergeCheckErrors(int value)
	{
		this.enumValue = value;
	}

	private MailMergeCheckErrors()
	{

	}

	public int getEnumValue()
	{
		return this.enumValue;
	}

	/// <summary>
	/// Returns all constants of the enum.
	/// </summary>
	/// <returns></returns>
	public static MailMergeCheckErrors[] values()
	{
		// Length and order must match getValues(). Each call builds a new array.
		MailMergeCheckErrors[] enumValues = new MailMergeCheckErrors[3];
		enumValues[0] = Simulate;
		enumValues[1] = PauseOnError;
		enumValues[2] = CollectErrors;
		return enumValues;
	}

	/// <summary>
	/// Converts an int value to the MailMergeCheckErrors type. If the value does not exist as an enum, still an MailMergeCheckErrors type instance with the int value is returned.
	/// </summary>
	/// <returns></returns>
	public static MailMergeCheckErrors valueOf(int value)
	{
		if (value == 1) {
			return Simulate;
		} else if (value == 2) {
			return PauseOnError;
		} else if (value == 3) {
			return CollectErrors;
		} else {
			// Codes outside 1 to 3, such as 0 or 4, are kept rather than rejected. Each call
			// returns a distinct object, and toString prints it as its decimal number.
			MailMergeCheckErrors invalidType = new MailMergeCheckErrors(value);
			return invalidType;
		}
	}

	/// <summary>
	/// Returns an Enum value as a string.
	/// </summary>
	/// <returns></returns>
	@Override
	public String toString() 
	{
		if (this.getEnumValue() == Simulate.getEnumValue()) {
			return "Simulate";
		} else if (this.getEnumValue() == PauseOnError.getEnumValue()) {
			return "PauseOnError";
		} else if (this.getEnumValue() == CollectErrors.getEnumValue()) {
			return "CollectErrors";
		}
		return String.valueOf(this.getEnumValue());
	}

	/// <summary>
	/// Returns an integer representations of values in the enum as int[]. 
	/// </summary>
	/// <returns></returns>
	public static int[] getValues()
	{
		int[] intValues = { 1, 2, 3 };

		return intValues;
	}

	/// <summary>
	/// Returns the MailMergeCheckErrors constant with the given name; throws for an unknown name.
	/// </summary>
	/// <returns></returns>
	public static MailMergeCheckErrors valueOf(String value)
	{
		// Case-sensitive exact names. A null name throws NullPointerException.
		if (value.equals("Simulate")) {
			return Simulate;
		} else if (value.equals("PauseOnError")) {
			return PauseOnError;
		} else if (value.equals("CollectErrors")) {
			return CollectErrors;
		} else {
			throw new IllegalArgumentException("Unknown " + MailMergeCheckErrors.class.getSimpleName() + " name.");
		}
	}

	/**
	 * Converts an Object to an MailMergeCheckErrors type when a generic object is passed. If
	 * Object value provided is a numerical type or enum type an int value will be
	 * extracted and the enumeration identifier will be returned.
	 * 
	 * @param value
	 * @return
	 */
	public static MailMergeCheckErrors valueOf(Object value)
	{
		if (value != null) {
			if (value.getClass() == MailMergeCheckErrors.class) {
				return (MailMergeCheckErrors) value;
			} else if (value.getClass() == Integer.class) {
				return valueOf(((Integer) value).intValue());
			} else if (value.getClass() == Short.class) {
				return valueOf(((Short) value).intValue());
			} else if (value.getClass() == Long.class) {
				return valueOf(((Long) value).intValue());
			} else if (value.getClass() == Byte.class) {
				// A Byte is read unsigned, so (byte) -1 becomes 255, which is an unlisted code.
				return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
			}

			// Other types need their own declared no-argument getEnumValue whose result unboxes to
			// int. Any failure returns null.
			try {

				Method m;
				m = value.getClass().getDeclaredMethod("getEnumValue");
				return valueOf((int) m.invoke(value));

			} catch (Exception ex) {
				return null;
			}
		} else {
			return null;
		}

	}

	@Override
	public int compareTo(Object obj)
	{
		// Orders by numeric code.
		if (obj instanceof MailMergeCheckErrors) {
			if (this.getEnumValue() == ((MailMergeCheckErrors) obj).getEnumValue()) {
				return 0;
			} else if (this.getEnumValue() < ((MailMergeCheckErrors) obj).getEnumValue()) {
				return -1;
			} else {
				return 1;
			}
		} else {
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return 0;
	}

}
