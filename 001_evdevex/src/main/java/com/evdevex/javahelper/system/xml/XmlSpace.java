package com.evdevex.javahelper.system.xml;

/**
 * Specifies the current xml:space scope.
 */
public class XmlSpace implements java.lang.Comparable {

    /**
     * No xml:space scope
     */
    public static final XmlSpace None = new XmlSpace(0);
    /**
     * The default xml:space scope
     */
    public static final XmlSpace Default = new XmlSpace(1);
    /**
     * The preserve xml:space scope
     */
    public static final XmlSpace Preserve = new XmlSpace(2);

    /**
     * toString and compareTo go by this number, never by instance identity.
     */
    int enumValue;

    private XmlSpace(int value) {

        enumValue = value;
    }

    private XmlSpace() {

    }

    public int getEnumValue() {
        return enumValue;
    }

    public static XmlSpace[] values() {
        return new XmlSpace[]
        {
            None,
            Default,
            Preserve
        };
    }

    /**
     * Values 0 to 2 return the shared constants. Any other value gets a new instance on each call,
     * and its toString is the number.
     */
    public static XmlSpace valueOf(int value) {
        if (value == 0) {
            return None;
        }
        if (value == 1) {
            return Default;
        }
        if (value == 2) {
            return Preserve;
        }

        //create new XmlSpace
        XmlSpace newSpace = new XmlSpace(value);
        return newSpace;
    }

    ///<summary>
    /// Return the string which is the result of the object's toString() method.
    ///</summary>
    @Override
    public String toString() {
        {
            if (this.getEnumValue() == None.getEnumValue()) {
                return "None";
            }
            if (this.getEnumValue() == Default.getEnumValue()) {
                return "Default";
            }
            if (this.getEnumValue() == Preserve.getEnumValue()) {
                return "Preserve";
            }
        }
        return String.valueOf(this.getEnumValue());
    }

    public static int[] getValues() {
        return new int[]
        {
            0,
            1,
            2
        };
    }

    /// <summary>
    ///  Convert the string, whose value matches with the one of the enum constants, to the enum constant.
    ///  <para>If the string is invalid, an illegal argument exception will be thrown.</para>
    /// </summary>
    /// <param name="value"> The string to convert. </param>
    public static XmlSpace valueOf(String value) {
        // Matching is exact and case-sensitive. A null argument throws NullPointerException, not
        // IllegalArgumentException.
        if (value.equals("None")) {
            return None;
        }
        if (value.equals("Default")) {
            return Default;
        }
        if (value.equals("Preserve")) {
            return Preserve;
        }
        throw new IllegalArgumentException("Unknown XmlSpace name.");
    }

    static public XmlSpace valueOf(Object obj) {
        if (obj != null) {
            if (obj.getClass() == XmlSpace.class) {
                return (XmlSpace) obj;
            }
            if (obj.getClass() == Integer.class) {
                return XmlSpace.valueOf((int) obj);
            }
            if (obj.getClass() == Short.class) {
                return XmlSpace.valueOf(((Short) obj).intValue());
            }
            if (obj.getClass() == Long.class) {
                // Only the low 32 bits of a Long are kept, so 4294967298L maps to 2, Preserve.
                return XmlSpace.valueOf(((Long) obj).intValue());
            } else if (obj.getClass() == Byte.class) {
                // Unlike the other conversions here and in XmlNodeType, a Byte is read unsigned.
                // So (byte)-1 becomes 255, which gives a new instance whose toString is "255".
                return XmlSpace.valueOf(Byte.toUnsignedInt((Byte) obj));
            }
            //user enum type
            try {
                // The object's own class must declare getEnumValue returning an Integer. Any
                // failure gives null.
                return XmlSpace.valueOf(((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    ///<summary>
    /// Overrides the compareTo() of the java.lang.Comparable interface.
    ///</summary>
    @Override
    public int compareTo(Object obj) {
        if (obj instanceof XmlSpace) {
            if (this.getEnumValue() == ((XmlSpace) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((XmlSpace) obj).getEnumValue()) {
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
