/*
 * Emulates a flag-style enum of six import options, each a distinct power of two from 1 to 32, so
 * several options can travel as one int. valueOf(int) returns the shared constant for a
 * single-flag code and wraps any other value, including OR-ed combinations, in a new instance.
 * toString names a single flag directly and passes any other code to findInEnumSet, which splits
 * it into its set bits. The name, Object and compareTo paths follow the same conventions as the
 * int lookup.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class ImportOptions implements Comparable
{
	int enumValue;

	private ImportOptions(int value)
	{
		this.enumValue = value;
	}

	private ImportOptions()
	{
	}
	public int getEnumValue()
	{
		return this.enumValue;
	}
	/**
	 * Each constant's code is 1 << i, where i is its position in values(); findInEnumSet depends
	 * on this to turn a bit position into an array index.
	 */
	public static final ImportOptions KeepSourceFormatting = new ImportOptions(1);
	public static final ImportOptions MergeFormatting = new ImportOptions(2);
	public static final ImportOptions KeepTextOnly = new ImportOptions(4);
	public static final ImportOptions UseDestinationStyles = new ImportOptions(8);
	public static final ImportOptions ListContinueNumbering = new ImportOptions(16);
	public static final ImportOptions ListRestartNumbering = new ImportOptions(32);

	public static ImportOptions[] values()
	{
		ImportOptions[] enumValues =
		{
			KeepSourceFormatting,
			MergeFormatting,
			KeepTextOnly,
			UseDestinationStyles,
			ListContinueNumbering,
			ListRestartNumbering
		};
		return enumValues;
	}
	
	public static ImportOptions valueOf(int value)
	{
		if (value == 1)
		{
			return KeepSourceFormatting;
		}
		if (value == 2)
		{
			return MergeFormatting;
		}
		if (value == 4)
		{
			return KeepTextOnly;
		}
		if (value == 8)
		{
			return UseDestinationStyles;
		}
		if (value == 16)
		{
			return ListContinueNumbering;
		}
		if (value == 32)
		{
			return ListRestartNumbering;
		}
		// Combined flags such as 1 | 8 = 9 land here as a new instance with code 9, not as an
		// error.
		ImportOptions invalidType = new ImportOptions(value);
		return invalidType;
	}
	@Override
public String toString()
{
		if (this.getEnumValue() == KeepSourceFormatting.getEnumValue()) {

			return "KeepSourceFormatting";

		} else if (this.getEnumValue() == MergeFormatting.getEnumValue()) {

			return "MergeFormatting";

		} else if (this.getEnumValue() == KeepTextOnly.getEnumValue()) {

			return "KeepTextOnly";

		} else if (this.getEnumValue() == UseDestinationStyles.getEnumValue()) {

			return "UseDestinationStyles";

		} else if (this.getEnumValue() == ListContinueNumbering.getEnumValue()) {

			return "ListContinueNumbering";

		} else if (this.getEnumValue() == ListRestartNumbering.getEnumValue()) {

			return "ListRestartNumbering";
		}
		else {

			// For example, code 9 becomes "KeepSourceFormatting, UseDestinationStyles".
			return findInEnumSet(this.enumValue);

		}
}
	// Builds a comma-separated name list from the set bits of a flag combination.
	private static String findInEnumSet(int num)
	{
		try {
			int maxNumber = num;
			ImportOptions[] values = values();
			int count = 0;
			int index;
			ListSupport<ImportOptions> resultEnum = new ListSupport<ImportOptions>(ImportOptions.class);
			// Each pass removes the lowest set bit, and its trailing-zero count is the index into
			// values(). For num = 9 (binary 1001), index 0 adds KeepSourceFormatting and leaves 8,
			// then index 3 adds UseDestinationStyles and leaves 0.
			while (maxNumber != 0) {
				index = Integer.numberOfTrailingZeros(maxNumber);
				// count collects the same bits that are stripped from maxNumber, so after the loop
				// it equals the processed part of num.
				count ^= Integer.lowestOneBit(maxNumber);
				maxNumber ^= Integer.lowestOneBit(maxNumber);
				// A set bit at position 6 or above, meaning any value of 64 or more, indexes past
				// the six-entry array; the catch below then returns the plain number, e.g. "64".
				resultEnum.add(values[index]);
			}
			// Reached only for num 0, where the loop never runs and the result is "0".
			if (resultEnum.getCount() == 0)
			{
				return String.valueOf(count);
			}
			String enumName = resultEnum.toString();
			enumName = enumName.substring(1, enumName.length() - 1);
			return enumName;
		}
		catch (Exception ex)
		{
			return String.valueOf(num);
		}
	}
	public static int[] getValues() {
		return new int[] {1,2,4,8,16,32};
	}

	public static ImportOptions valueOf(String value)
	{
		if (value.equals("KeepSourceFormatting"))
		{
			return KeepSourceFormatting;
		}
		if (value.equals("MergeFormatting"))
		{
			return MergeFormatting;
		}
		if (value.equals("KeepTextOnly"))
		{
			return KeepTextOnly;
		}
		if (value.equals("UseDestinationStyles"))
		{
			return UseDestinationStyles;
		}
		if (value.equals("ListContinueNumbering"))
		{
			return ListContinueNumbering;
		}
		if (value.equals("ListRestartNumbering"))
		{
			return ListRestartNumbering;
		}
		// Only single-flag names are recognised, so a combined name string produced by toString
		// cannot be parsed back here.
		throw new IllegalArgumentException("Unknown ImportOptions name.");
	}

	public static ImportOptions valueOf(Object value)
	{
		if(value != null)
		{
			if(value.getClass() == ImportOptions.class)
			{
				return (ImportOptions) value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf((int) value );
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf((int)(short) value );
			}
			else if (value.getClass() == Long.class)
			{
				return valueOf((int)(long) value );
			}
			else if (value.getClass() == Byte.class)
			{
				// A Byte is read as unsigned before lookup, so (byte)-128 becomes code 128, which
				// is kept as a raw value.
				return valueOf(Byte.toUnsignedInt((byte) value));
			}
			else
			{
				try
				{
					return  valueOf((int) value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
				}
				catch(Exception ex)
				{
					return null;
				}
			}
		}
		else return null;
	}
	/**
	 * Ordering uses the raw int codes, so combined value 9 sorts after UseDestinationStyles (8)
	 * and before ListContinueNumbering (16).
	 */
	public int compareTo(Object obj)
	{
		if(obj instanceof ImportOptions)
		{
			if (this.getEnumValue() ==((ImportOptions)obj).getEnumValue())
			{
				return 0;
			}
			else if (this.getEnumValue() < ((ImportOptions) obj).getEnumValue())
			{
				return -1;
			}
			else
			{
				return 1;
			}
		}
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
