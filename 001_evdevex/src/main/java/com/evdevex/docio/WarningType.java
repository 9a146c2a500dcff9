/*
 * Emulates an enum of warning kinds: shared constant instances each carry an integer code, and
 * static helpers convert between instances, codes and names. valueOf(int) and valueOf(String) map
 * back to the constants, and valueOf(Object) unwraps boxed numbers, instances, or any object whose
 * class declares getEnumValue, then delegates to valueOf(int). Codes are sparse, and the
 * declaration order shared by values() and getValues() is not numeric order. compareTo orders by
 * code.
 */
package com.evdevex.docio;

/** 
 Represents a warning type
*/
public class WarningType implements Comparable
{
    /**
     * The codes are what valueOf(int), toString and compareTo match on. If two constants shared a
     * code, both lookups would return the first match in their chains.
     */
    public static final WarningType DateTime = new WarningType(0);
    public static final WarningType Annotation = new WarningType(4);
    public static final WarningType Comment = new WarningType(6);
    public static final WarningType CurrentSectionNumber = new WarningType(7);
    public static final WarningType CustomShape = new WarningType(10);
    public static final WarningType GroupShape = new WarningType(15);
    public static final WarningType LineNumber = new WarningType(18);
    public static final WarningType Math = new WarningType(19);
    /**
     * Code 60 is listed between 19 and 24, so list position and numeric order differ from here on.
     */
    public static final WarningType OLEObject = new WarningType(60);
    public static final WarningType PageNumber = new WarningType(24);
    public static final WarningType Shape = new WarningType(25);
    public static final WarningType PrintMergeHelperField = new WarningType(26);
    public static final WarningType SmartArt = new WarningType(28);
    public static final WarningType TrackChanges = new WarningType(30);
    public static final WarningType Textbox = new WarningType(76);
    public static final WarningType WordArt = new WarningType(31);
    public static final WarningType Watermark = new WarningType(80);

    /**
     * Package-visible and not final; lookups and comparisons all assume it keeps the code given at
     * construction.
     */
    int enumValue;

    private WarningType(int value)
    {
        enumValue = value;
    }
    /**
     * Leaves enumValue at its default 0, which toString would report as DateTime.
     */
    private WarningType()
    {

    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static WarningType[] values()
    {
        // A fresh array is built on each call, so callers can change it without affecting the
        // constants. Entry i matches getValues()[i].
        WarningType[] enumValues = new WarningType[17];
        enumValues[0] = DateTime;
        enumValues[1] = Annotation;
        enumValues[2] = Comment;
        enumValues[3] = CurrentSectionNumber;
        enumValues[4] = CustomShape;
        enumValues[5] = GroupShape;
        enumValues[6] = LineNumber;
        enumValues[7] = Math;
        enumValues[8] = OLEObject;
        enumValues[9] = PageNumber;
        enumValues[10] = Shape;
        enumValues[11] = PrintMergeHelperField;
        enumValues[12] = SmartArt;
        enumValues[13] = TrackChanges;
        enumValues[14] = Textbox;
        enumValues[15] = WordArt;
        enumValues[16] = Watermark;
        return enumValues;
    }

    public static WarningType valueOf(int value)
    {
        if( value == 0 ) return DateTime;
        if( value == 4 ) return Annotation;
        if( value == 6 ) return Comment;
        if( value == 7 ) return CurrentSectionNumber;
        if( value == 10 ) return CustomShape;
        if( value == 15 ) return GroupShape;
        if( value == 18 ) return LineNumber;
        if( value == 19 ) return Math;
        if( value == 60 ) return OLEObject;
        if( value == 24 ) return PageNumber;
        if( value == 25 ) return Shape;
        if( value == 26 ) return PrintMergeHelperField;
        if( value == 28 ) return SmartArt;
        if( value == 30 ) return TrackChanges;
        if( value == 76 ) return Textbox;
        if( value == 31 ) return WordArt;
        if( value == 80 ) return Watermark;

        // Unknown codes are not rejected. A new instance holding the raw code is returned; it is
        // not identical to any constant and prints as the number, so valueOf(5).toString() gives
        // "5".
        WarningType invalidType = new WarningType(value);
        return invalidType;
    }

    public String toString()
    {
        // Matches by code, not identity, so an instance from valueOf(int) with a known code still
        // prints its name.
        if( getEnumValue() == DateTime.getEnumValue() ) return "DateTime";
        if( getEnumValue() == Annotation.getEnumValue() ) return "Annotation";
        if( getEnumValue() == Comment.getEnumValue() ) return "Comment";
        if( getEnumValue() == CurrentSectionNumber.getEnumValue() ) return "CurrentSectionNumber";
        if( getEnumValue() == CustomShape.getEnumValue() ) return "CustomShape";
        if( getEnumValue() == GroupShape.getEnumValue() ) return "GroupShape";
        if( getEnumValue() == LineNumber.getEnumValue() ) return "LineNumber";
        if( getEnumValue() == Math.getEnumValue() ) return "Math";
        if( getEnumValue() == OLEObject.getEnumValue() ) return "OLEObject";
        if( getEnumValue() == PageNumber.getEnumValue() ) return "PageNumber";
        if( getEnumValue() == Shape.getEnumValue() ) return "Shape";
        if( getEnumValue() == PrintMergeHelperField.getEnumValue() ) return "PrintMergeHelperField";
        if( getEnumValue() == SmartArt.getEnumValue() ) return "SmartArt";
        if( getEnumValue() == TrackChanges.getEnumValue() ) return "TrackChanges";
        if( getEnumValue() == Textbox.getEnumValue() ) return "Textbox";
        if( getEnumValue() == WordArt.getEnumValue() ) return "WordArt";
        if( getEnumValue() == Watermark.getEnumValue() ) return "Watermark";


        return String.valueOf(getEnumValue());
    }

    public static int[] getValues()
    {
        // Keep this list in the same order as values(); a new constant must be added to both, and
        // to valueOf and toString.
        return new int[] { 0 ,4 ,6 ,7 ,10 ,15 ,18 ,19 ,60 ,24 ,25 ,26 ,28 ,30 ,76 ,31 ,80 };
    }

    public static WarningType valueOf(String value)
    {
        // The match is exact and case-sensitive: "math" throws, and a null argument fails on the
        // equals call.
        if( value.equals("DateTime") ) return DateTime;
        if( value.equals("Annotation") ) return Annotation;
        if( value.equals("Comment") ) return Comment;
        if( value.equals("CurrentSectionNumber") ) return CurrentSectionNumber;
        if( value.equals("CustomShape") ) return CustomShape;
        if( value.equals("GroupShape") ) return GroupShape;
        if( value.equals("LineNumber") ) return LineNumber;
        if( value.equals("Math") ) return Math;
        if( value.equals("OLEObject") ) return OLEObject;
        if( value.equals("PageNumber") ) return PageNumber;
        if( value.equals("Shape") ) return Shape;
        if( value.equals("PrintMergeHelperField") ) return PrintMergeHelperField;
        if( value.equals("SmartArt") ) return SmartArt;
        if( value.equals("TrackChanges") ) return TrackChanges;
        if( value.equals("Textbox") ) return Textbox;
        if( value.equals("WordArt") ) return WordArt;
        if( value.equals("Watermark") ) return Watermark;

        throw new IllegalArgumentException("Unknown WarningType name.");
    }

    public static WarningType valueOf(Object value)
    {
        if( value != null )
        {
            if( value.getClass() == WarningType.class )
                return (WarningType)value;
            if( value.getClass() == Integer.class )
                return valueOf(((Integer)value).intValue());
            if( value.getClass() == Short.class )
                return valueOf(((Short)value).intValue());
            if( value.getClass() == Long.class )
                return valueOf(((Long)value).intValue());
            // Bytes are read unsigned, so (byte)-1 looks up code 255, which is unknown and yields
            // a new instance.
            if( value.getClass() == Byte.class )
                return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
            try
            {
                // Fallback for other enum-like classes: getDeclaredMethod finds only a method
                // declared by the class itself, and the result must unbox as an Integer. Any
                // failure, including a missing method or another return type, gives null.
                int ret = (int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
                return valueOf(ret);
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        else
            return null;
    }


    public int compareTo(Object obj)
    {
        if( obj instanceof WarningType )
        {
            // Compares numeric codes, not list position: OLEObject (60) is greater than PageNumber
            // (24) although it is listed first.
            if( getEnumValue() == ((WarningType)obj).getEnumValue() )
                return 0;
            else if( getEnumValue() < ((WarningType)obj).getEnumValue() )
                return -1;
            else
                return 1;

        }
        else
        {
            try{
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        return 0;
    }
}
