package com.evdevex.docio;

/**
 * Class-based enum compared by enumValue. valueOf(int) builds a new instance for an unknown
 * number, so == against the constants fails for those.
 */
public class HyperlinkType implements Comparable {

    /** 
	 Field does not contain hyperlink
	 */
    public static final HyperlinkType None = new HyperlinkType(0);
    int enumValue;

    private HyperlinkType(int value) {
        enumValue = value;
    }

    private HyperlinkType() {
    }

    /**
     * Gets int value.
     *
     */
    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Gets values.
     *
     */
    public static HyperlinkType[] values() {
        // Array order matches the numeric values 0 to 4 returned by getValues.
        HyperlinkType[] enumValues = new HyperlinkType[5];
        enumValues[0] = None;
        enumValues[1] = FileLink;
        enumValues[2] = WebLink;
        enumValues[3] = EMailLink;
        enumValues[4] = Bookmark;

        return enumValues;
    }

    /**
     * Gets value of.
     *
     */
    public static HyperlinkType valueOf(int value) {
        if (value == 0) {
            return None;
        } else if (value == 1) {
            return FileLink;
        } else if (value == 2) {
            return WebLink;
        } else if (value == 3) {
            return EMailLink;
        } else if (value == 4) {
            return Bookmark;
        } else {
            // The unknown instance prints as its bare number in toString.
            HyperlinkType invalidType = new HyperlinkType(value);
            return invalidType;
        }
    }

    /**
     * toString.
     *
     */
    public String toString() {
        if (getEnumValue() == None.getEnumValue()) {
            return "None";
        } else if (getEnumValue() == FileLink.getEnumValue()) {
            return "FileLink";
        } else if (getEnumValue() == WebLink.getEnumValue()) {
            return "WebLink";
        } else if (getEnumValue() == EMailLink.getEnumValue()) {
            return "EMailLink";
        } else if (getEnumValue() == Bookmark.getEnumValue()) {
            return "Bookmark";
        }
        return String.valueOf(getEnumValue());
    }

    public static int[] getValues() {
        int[] enumValues = new int[5];
        enumValues[0] = 0;
        enumValues[1] = 1;
        enumValues[2] = 2;
        enumValues[3] = 3;
        enumValues[4] = 4;

        return enumValues;
    }

    /**
     * Names are matched exactly and case-sensitively; any other name throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static HyperlinkType valueOf(String value) {
        if (value.equals("None")) {
            return HyperlinkType.None;
        } else if (value.equals("FileLink")) {
            return FileLink;
        } else if (value.equals("WebLink")) {
            return WebLink;
        } else if (value.equals("EMailLink")) {
            return EMailLink;
        } else if (value.equals("Bookmark")) {
            return Bookmark;
        }
        throw new IllegalArgumentException("Unknown HyperlinkType name.");
    }

    /**
     * Long is truncated by intValue, and Byte is read unsigned, so (byte)-1 maps to 255. Other
     * types need a getEnumValue declared on their own class that returns an Integer; any failure,
     * or null, gives null.
     */
    public static HyperlinkType valueOf(Object value) {
        if (value != null) {
            if (value.getClass() == HyperlinkType.class) {
                return (HyperlinkType) value;
            } else if (value.getClass() == Integer.class) {
                return valueOf(((Integer) value).intValue());
            } else if (value.getClass() == Short.class) {
                return valueOf(((Short) value).intValue());
            } else if (value.getClass() == Long.class) {
                return valueOf(((Long) value).intValue());
            } else if (value.getClass() == Byte.class) {
                return valueOf(Byte.toUnsignedInt((Byte)value));
            }

            try {
                java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
                return valueOf(((Integer) method.invoke(value)).intValue());
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    /**
     * Field contains hyperlink to the local file 
     */
    public static final HyperlinkType FileLink = new HyperlinkType(1);
    /** 
	 Field contains hyperlink to the Web page
	 */
    public static final HyperlinkType WebLink = new HyperlinkType(2);
    /** 
	 Field contains hyperlink to the e-mail
	 */
    public static final HyperlinkType EMailLink = new HyperlinkType(3);
    /** 
	 Field contains hyperlink to the bookmark
	 */
    public static final HyperlinkType Bookmark = new HyperlinkType(4);

    /*   Summary
      Compares two objects of a same type and returns an integer that indicates whether the first object is earlier in the sort order than the second object, or later in the sort order, or they occur in same position in the sort order.
      Parameters
      obj
      An object to compare. This object must be the same type as the enumeration.*/
    public int compareTo(Object obj) {
        // Orders by numeric value; a non-HyperlinkType argument prints a stack trace and compares
        // as equal.
        if (obj instanceof HyperlinkType) {
            if (getEnumValue() == ((HyperlinkType) obj).getEnumValue()) {
                return 0;
            } else if (getEnumValue() < ((HyperlinkType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
    }
}
