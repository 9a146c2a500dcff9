package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

/** 
 * Options to import the html content to Word document.
 */
public class ImportOptions implements Comparable<Object> {

	/**
	 *  Import the content with source formatting. 
	 */
    public static final ImportOptions KeepSourceFormatting = new ImportOptions(0x01);
    
    /**
	 *  Merge the imported content with the formatting of the destination content.
	 */
    public static final ImportOptions MergeFormatting = new ImportOptions(0x02);
    
    /**
	 *  Keep the text content only, without any formatting.
	 */
    public static final ImportOptions KeepTextOnly = new ImportOptions(0x04);

    /**
   	 *  Use the destination text formatting instead of the formatting mentioned in the style elements in the imported file.
   	 */
    public static final ImportOptions UseDestinationStyles = new ImportOptions(0x08);

    /**
   	 *  Continue the list numbering from immediate previous list numbering.
   	 */
    public static final ImportOptions ListContinueNumbering = new ImportOptions(0x10);
    
    /**
   	 *  Start list numbering with '1' for every imported HTML list.
   	 */
    public static final ImportOptions ListRestartNumbering = new ImportOptions(0x20);

    /**
     * Holds a single-bit flag for the constants; valueOf(int) can also create instances holding
     * combined or unknown bits.
     */
    int enumValue;

    private ImportOptions(int value) {
        this.enumValue = value;
    }

    private ImportOptions()
    {
    }

    /**
	 * Returns the underlaying enum value.
	 */
    public int getEnumValue() {
        return this.enumValue;
    }

    /**
	 * Returns the list of enum values.
	 */
    public static ImportOptions[] values() {
        // Order must follow bit position. findInEnumSet indexes this array by trailing-zero count,
        // so index n has to hold the flag 1 << n.
        ImportOptions[] enumValues = new ImportOptions[6];

        enumValues[0] = KeepSourceFormatting;
        enumValues[1] = MergeFormatting;
        enumValues[2] = KeepTextOnly;
        enumValues[3] = UseDestinationStyles;
        enumValues[4] = ListContinueNumbering;
        enumValues[5] = ListRestartNumbering;
        return enumValues;
    }

    /**
	 * Returns the ImportOptions value represented by the specified enum value
	 */
    public static ImportOptions valueOf(int value) {
        switch (value) {
            case 0x01:
                return KeepSourceFormatting;
            case 0x02:
                return MergeFormatting;
            case 0x04:
                return KeepTextOnly;
            case 0x08:
                return UseDestinationStyles;
            case 0x10:
                return ListContinueNumbering;
            case 0x20:
                return ListRestartNumbering;
        }

        // Combined or unknown values get a new instance, so compare results by getEnumValue, not
        // by reference. For example, 0x05 yields a new instance whose toString names
        // KeepSourceFormatting and KeepTextOnly.
        ImportOptions invalidType = new ImportOptions(value);
        return invalidType;
    }

    /**
	 * Converts this value to string.
	 */
    public String toString() {
        switch (this.getEnumValue()) {
            case 0x01:
                return "KeepSourceFormatting";
            case 0x02:
                return "MergeFormatting";
            case 0x04:
                return "KeepTextOnly";
            case 0x08:
                return "UseDestinationStyles";
            case 0x10:
                return "ListContinueNumbering";
            case 0x20:
                return "ListRestartNumbering";
        }

        return findInEnumSet(this.enumValue);
    }

    /**
     * Splits a value into its set bits, lowest first, and collects the matching names. A bit above
     * 0x20 indexes past the values array; the exception is caught and the plain number is
     * returned.
     */
    private static String findInEnumSet(int value) {
        try 
		{
        	int code = value;        
        	ImportOptions []codes = ImportOptions.values();         
        	ListSupport<ImportOptions> result = new ListSupport<ImportOptions>(ImportOptions.class);        
        	while(code != 0)         
        	{             
        		// The bit index is the array index: 0x08 has three trailing zeros, which selects
        		// UseDestinationStyles.
        		int ordinal = Integer.numberOfTrailingZeros(code);             
        		// Clears the lowest set bit, so the loop runs once per set bit and ends at zero.
        		code ^= Integer.lowestOneBit(code);             
        		result.add(codes[ordinal]);
        	}        
        	// Only a zero input gets here; code is still 0, so "0" is returned.
        	if(result.getCount() == 0)            
        		return String.valueOf(code);        
        	String finalResult = result.toString();        
        	// Drops the first and last characters of the list text, leaving only the names.
        	return finalResult.substring(1, finalResult.length() - 1);
		} 
        catch (Exception ex) 
		{
			return String.valueOf(value);
		}
    }

    /**
	 * Returns the values of the enum
	 */
    public static int[] getValues() {
        // Must list the same values as the constants above.
        return new int[] { 0x01, 0x02, 0x04, 0x08, 0x10, 0x20 };
    }

    /** 
     * Returns the ImportOptions value represented by the specified name string.
     */
    public static ImportOptions valueOf(String value) {
        // Matches exact, case-sensitive names only. A null name throws NullPointerException, and a
        // combined name from toString is rejected.
        if (value.equals("KeepSourceFormatting"))
            return KeepSourceFormatting;

        if (value.equals("MergeFormatting"))
            return MergeFormatting;

        if (value.equals("KeepTextOnly"))
            return KeepTextOnly;

        if (value.equals("UseDestinationStyles"))
            return UseDestinationStyles;

        if (value.equals("ListContinueNumbering"))
            return ListContinueNumbering;

        if (value.equals("ListRestartNumbering"))
            return ListRestartNumbering;

        throw new IllegalArgumentException("Unknown ImportOptions name.");
    }

    /** 
     * Returns the ImportOptions value represented by the specified object.
     */
    public static ImportOptions valueOf(Object value) {
        // Null or unsupported types return null rather than throwing.
        if (value != null) {
            if (value.getClass() == ImportOptions.class)
                return (ImportOptions)value;

            if (value.getClass() == Integer.class)
                return valueOf((int)value);

            // A Short is sign-extended, so negative shorts become negative ints.
            if (value.getClass() == Short.class)
                return valueOf((short)value);

            // A Long is narrowed to its low 32 bits before lookup.
            if (value.getClass() == Long.class)
                return valueOf((int)((long)value));

            // A Byte is read unsigned, so (byte)0x80 becomes 128, not -128.
            if (value.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt((byte)value));

            // Any other type that declares its own getEnumValue is looked up by that result.
            // Failures fall through to null.
            try {
                return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
            } catch (Exception ex) {
            }
        }

        return null;
    }

    @Override
    public int compareTo(Object obj) {
        // Orders by numeric flag value.
        if (obj instanceof ImportOptions) {
            if (this.getEnumValue() == ((ImportOptions)obj).getEnumValue())
                return 0;

            if (this.getEnumValue() < ((ImportOptions)obj).getEnumValue())
                return -1;

            return 1;
        }

        try {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }
}
