/*
 * Models the kinds of XML node as a class that behaves like an enumeration. It has eighteen shared
 * constants, one for each int code from 0 to 17, and that code is the only state an instance
 * holds. The valueOf overloads turn an int, a name or an arbitrary object into an instance.
 * toString, the static toString and compareTo all work from the code rather than from object
 * identity. values() and getValues() list the constants and their codes in the same ascending
 * order.
 */
package com.evdevex.javahelper.system.xml;

/**
 * Specifies the type of node
 */
public class XmlNodeType implements java.lang.Comparable {

    /**
     * This is returned if there is no current node
     */
    public static final XmlNodeType None = new XmlNodeType(0);

    /**
     * An XmlElement
     */
    public static final XmlNodeType Element = new XmlNodeType(1);
    /**
     * An attribute value
     */
    public static final XmlNodeType Attribute = new XmlNodeType(2);
    /**
     * The content of XmlElement or XmlAttribute
     */
    public static final XmlNodeType Text = new XmlNodeType(3);
    /**
     * A CDATA section
     */
    public static final XmlNodeType CDATA = new XmlNodeType(4);
    /**
     * A reference to an entity
     */
    public static final XmlNodeType EntityReference = new XmlNodeType(5);
    /**
     * An entity declaration
     */
    public static final XmlNodeType Entity = new XmlNodeType(6);
    /**
     * A Processing Instruction (PI) node
     */
    public static final XmlNodeType ProcessingInstruction = new XmlNodeType(7);
    /**
     * An XML comment
     */
    public static final XmlNodeType Comment = new XmlNodeType(8);
    /**
     * An XML document
     */
    public static final XmlNodeType Document = new XmlNodeType(9);
    /**
     * An XML DTD
     */
    public static final XmlNodeType DocumentType = new XmlNodeType(10);
    /**
     * A document fragment node
     */
    public static final XmlNodeType DocumentFragment = new XmlNodeType(11);
    /**
     * A notation in the DTD
     */
    public static final XmlNodeType Notation = new XmlNodeType(12);
    /**
     * The whitespace between markup
     */
    public static final XmlNodeType Whitespace = new XmlNodeType(13);
    /**
     * Significant white space between markup
     */
    public static final XmlNodeType SignificantWhitespace = new XmlNodeType(14);
    /**
     * An end element tag
     */
    public static final XmlNodeType EndElement = new XmlNodeType(15);
    /**
     * The end of an entity replacement
     */
    public static final XmlNodeType EndEntity = new XmlNodeType(16);
    /**
     * The XML declaration
     */
    public static final XmlNodeType XmlDeclaration = new XmlNodeType(17);

    /**
     * The only state of an instance. It is package-private and not final. The constants hold 0 to
     * 17, but valueOf(int) can wrap any int.
     */
    int enumValue;

    /**
     * Instances come only from the constants above and from valueOf(int), because both
     * constructors are private.
     */
    private XmlNodeType(int value) {

        enumValue = value;
    }

    /**
     * Leaves enumValue at its default of 0. An instance built this way therefore prints as "None"
     * and compares equal to None, yet it is a different object from None.
     */
    private XmlNodeType() {

    }

    public int getEnumValue() {
        return enumValue;
    }

    /**
     * Builds a new array on each call, so a caller can change it without affecting other callers.
     * Element i has code i, which lines it up index for index with getValues().
     */
    public static XmlNodeType[] values() {
        return new XmlNodeType[]
        {
            None,
            Element,
            Attribute,
            Text,
            CDATA,
            EntityReference,
            Entity,
            ProcessingInstruction,
            Comment,
            Document,
            DocumentType,
            DocumentFragment,
            Notation,
            Whitespace,
            SignificantWhitespace,
            EndElement,
            EndEntity,
            XmlDeclaration
        };
    }

    /**
     * Codes 0 to 17 return the shared constants, so == works on them. Any other code gets a new
     * instance on every call. For example, valueOf(42) == valueOf(42) is false, but compareTo
     * between the two gives 0 and each prints "42".
     */
    public static XmlNodeType valueOf(int value) {
        if (value == 0) {
            return None;
        }
        if (value == 1) {
            return Element;
        }
        if (value == 2) {
            return Attribute;
        }
        if (value == 3) {
            return Text;
        }
        if (value == 4) {
            return CDATA;
        }
        if (value == 5) {
            return EntityReference;
        }
        if (value == 6) {
            return Entity;
        }
        if (value == 7) {
            return ProcessingInstruction;
        }
        if (value == 8) {
            return Comment;
        }
        if (value == 9) {
            return Document;
        }
        if (value == 10) {
            return DocumentType;
        }
        if (value == 11) {
            return DocumentFragment;
        }
        if (value == 12) {
            return Notation;
        }
        if (value == 13) {
            return Whitespace;
        }
        if (value == 14) {
            return SignificantWhitespace;
        }
        if (value == 15) {
            return EndElement;
        }
        if (value == 16) {
            return EndEntity;
        }
        if (value == 17) {
            return XmlDeclaration;
        }

        //create new XmlNodeType
        XmlNodeType newType = new XmlNodeType(value);
        return newType;
    }

    /**
     * Package-private. A null argument gives an empty string; otherwise the result is the same as
     * the instance toString.
     */
    static String toString(XmlNodeType value) {
        if (value == null) {
            return "";
        }
        if (value.getEnumValue() == None.getEnumValue()) {
            return "None";
        }
        if (value.getEnumValue() == Element.getEnumValue()) {
            return "Element";
        }
        if (value.getEnumValue() == Attribute.getEnumValue()) {
            return "Attribute";
        }
        if (value.getEnumValue() == Text.getEnumValue()) {
            return "Text";
        }
        if (value.getEnumValue() == CDATA.getEnumValue()) {
            return "CDATA";
        }
        if (value.getEnumValue() == EntityReference.getEnumValue()) {
            return "EntityReference";
        }
        if (value.getEnumValue() == Entity.getEnumValue()) {
            return "Entity";
        }
        if (value.getEnumValue() == ProcessingInstruction.getEnumValue()) {
            return "ProcessingInstruction";
        }
        if (value.getEnumValue() == Comment.getEnumValue()) {
            return "Comment";
        }
        if (value.getEnumValue() == Document.getEnumValue()) {
            return "Document";
        }
        if (value.getEnumValue() == DocumentType.getEnumValue()) {
            return "DocumentType";
        }
        if (value.getEnumValue() == DocumentFragment.getEnumValue()) {
            return "DocumentFragment";
        }
        if (value.getEnumValue() == Notation.getEnumValue()) {
            return "Notation";
        }
        if (value.getEnumValue() == Whitespace.getEnumValue()) {
            return "Whitespace";
        }
        if (value.getEnumValue() == SignificantWhitespace.getEnumValue()) {
            return "SignificantWhitespace";
        }
        if (value.getEnumValue() == EndElement.getEnumValue()) {
            return "EndElement";
        }
        if (value.getEnumValue() == EndEntity.getEnumValue()) {
            return "EndEntity";
        }
        if (value.getEnumValue() == XmlDeclaration.getEnumValue()) {
            return "XmlDeclaration";
        }
        // Codes outside 0 to 17 print as their digits, so a value from valueOf(-3) gives "-3".
        return String.valueOf(value.getEnumValue());
    }

    /**
     * Each code matches the constant at the same index in values(), so getValues()[5] is 5, the
     * code of EntityReference.
     */
    public static int[] getValues() {
        return new int[]
        {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13,
            14,
            15,
            16,
            17
        };
    }

    /// <summary>
    ///  Convert the string, whose value matches with the one of the enum constants, to the enum constant.
    ///  <para>If the string is invalid, an illegal argument exception will be thrown.</para>
    /// </summary>
    /// <param name="value"> The string to convert. </param>
    public static XmlNodeType valueOf(String value) {
        // Matching uses equals, so it is exact and case-sensitive: "element" does not match and
        // ends in the throw below. A null argument fails here with a NullPointerException. Every
        // name matches what toString returns for codes 0 to 17, so those round-trip. A digit
        // string such as "42", which toString produces for other codes, is rejected.
        if (value.equals("None")) {
            return None;
        }
        if (value.equals("Element")) {
            return Element;
        }
        if (value.equals("Attribute")) {
            return Attribute;
        }
        if (value.equals("Text")) {
            return Text;
        }
        if (value.equals("CDATA")) {
            return CDATA;
        }
        if (value.equals("EntityReference")) {
            return EntityReference;
        }
        if (value.equals("Entity")) {
            return Entity;
        }
        if (value.equals("ProcessingInstruction")) {
            return ProcessingInstruction;
        }
        if (value.equals("Comment")) {
            return Comment;
        }
        if (value.equals("Document")) {
            return Document;
        }
        if (value.equals("DocumentType")) {
            return DocumentType;
        }
        if (value.equals("DocumentFragment")) {
            return DocumentFragment;
        }
        if (value.equals("Notation")) {
            return Notation;
        }
        if (value.equals("Whitespace")) {
            return Whitespace;
        }
        if (value.equals("SignificantWhitespace")) {
            return SignificantWhitespace;
        }
        if (value.equals("EndElement")) {
            return EndElement;
        }
        if (value.equals("EndEntity")) {
            return EndEntity;
        }
        if (value.equals("XmlDeclaration")) {
            return XmlDeclaration;
        }
        // Reached for every string that is not one of the eighteen names, including an empty one.
        throw new IllegalArgumentException("Unknown XmlNodeType name.");
    }

    ///<summary>
    /// Return the string which is the result of the object's toString() method.
    ///</summary>
    @Override
    public String toString() {
        {
            // These checks compare codes, not references. An instance holding 3 that is not the
            // Text constant still prints "Text".
            if (this.getEnumValue() == None.getEnumValue()) {
                return "None";
            }
            if (this.getEnumValue() == Element.getEnumValue()) {
                return "Element";
            }
            if (this.getEnumValue() == Attribute.getEnumValue()) {
                return "Attribute";
            }
            if (this.getEnumValue() == Text.getEnumValue()) {
                return "Text";
            }
            if (this.getEnumValue() == CDATA.getEnumValue()) {
                return "CDATA";
            }
            if (this.getEnumValue() == EntityReference.getEnumValue()) {
                return "EntityReference";
            }
            if (this.getEnumValue() == Entity.getEnumValue()) {
                return "Entity";
            }
            if (this.getEnumValue() == ProcessingInstruction.getEnumValue()) {
                return "ProcessingInstruction";
            }
            if (this.getEnumValue() == Comment.getEnumValue()) {
                return "Comment";
            }
            if (this.getEnumValue() == Document.getEnumValue()) {
                return "Document";
            }
            if (this.getEnumValue() == DocumentType.getEnumValue()) {
                return "DocumentType";
            }
            if (this.getEnumValue() == DocumentFragment.getEnumValue()) {
                return "DocumentFragment";
            }
            if (this.getEnumValue() == Notation.getEnumValue()) {
                return "Notation";
            }
            if (this.getEnumValue() == Whitespace.getEnumValue()) {
                return "Whitespace";
            }
            if (this.getEnumValue() == SignificantWhitespace.getEnumValue()) {
                return "SignificantWhitespace";
            }
            if (this.getEnumValue() == EndElement.getEnumValue()) {
                return "EndElement";
            }
            if (this.getEnumValue() == EndEntity.getEnumValue()) {
                return "EndEntity";
            }
            if (this.getEnumValue() == XmlDeclaration.getEnumValue()) {
                return "XmlDeclaration";
            }
        }
        // Reached only for codes outside 0 to 17.
        return String.valueOf(this.getEnumValue());
    }

    /**
     * An XmlNodeType is returned as is. The four integral boxes are narrowed with intValue. A Long
     * beyond the int range wraps, so 4294967297L becomes 1 and maps to Element, while a Byte keeps
     * its sign. Any other type, such as Character or Double, goes to the reflective lookup. A
     * String typed as Object lands here too, not in valueOf(String), and then yields null.
     */
    static public XmlNodeType valueOf(Object obj) {
        if (obj != null) {
            if (obj.getClass() == XmlNodeType.class) {
                return (XmlNodeType) obj;
            }
            if (obj.getClass() == Integer.class || obj.getClass() == Byte.class || obj.getClass() == Short.class || obj.getClass() == Long.class) {
                return XmlNodeType.valueOf(((Number) obj).intValue());
            }

            //user enum type
            try {
                // getDeclaredMethod finds only a getEnumValue declared on the object's own class,
                // not an inherited one. If that method is missing or not accessible, or if its
                // result is not an Integer, the exception is caught and the call returns null.
                return XmlNodeType.valueOf(((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
            } catch (Exception e) {
                return null;
            }
        }

        // A null argument gives null rather than None.
        return null;
    }

    ///<summary>
    /// Overrides the compareTo() of the java.lang.Comparable interface.
    ///</summary>
    @Override
    public int compareTo(Object obj) {
        // Orders instances by code: Element (1) is before Text (3), and two instances with the
        // same code give 0.
        if (obj instanceof XmlNodeType) {
            if (this.getEnumValue() == ((XmlNodeType) obj).getEnumValue()) {
                return 0;
            } else if (this.getEnumValue() < ((XmlNodeType) obj).getEnumValue()) {
                return -1;
            } else {
                return 1;
            }
        } else {
            // If obj is null or not an XmlNodeType, an exception is created and its stack trace
            // printed, then 0 is returned. The caller gets no exception, and the comparison reads
            // as equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
