/*
 * Models a fixed set of 54 entity kinds as a class-based enumeration, where each kind is a shared
 * constant carrying an int from 0 to 53. Conversions run both ways. valueOf(int), valueOf(String)
 * and valueOf(Object) turn numbers, names, boxed integers or other objects with a numeric
 * getEnumValue into constants, and getEnumValue and toString turn constants back into numbers and
 * names. values() and getValues() list the constants and their numbers in the same ascending
 * order. Ordering and naming work on the int value alone, so an instance made for an unknown
 * number acts as a distinct, unnamed member.
 */
package com.evdevex.docio;

/**
 * Represents different types of entities.
 */


public class EntityType
        implements Comparable<Object> {
    /**
     * The numbers run from 0 to 53 without gaps, in declaration order, and each number is also the
     * constant's index in the array from values(). A new constant must take the next free number
     * and also be added to values(), getValues(), valueOf(int), valueOf(String) and toString, or
     * those views will disagree.
     */
    public static final EntityType WordDocument = new EntityType(0);
    public static final EntityType Section = new EntityType(1);
    public static final EntityType TextBody = new EntityType(2);
    public static final EntityType HeaderFooter = new EntityType(3);
    public static final EntityType Paragraph = new EntityType(4);
    public static final EntityType AlternateChunk = new EntityType(5);
    public static final EntityType BlockContentControl = new EntityType(6);
    public static final EntityType InlineContentControl = new EntityType(7);
    public static final EntityType RowContentControl = new EntityType(8);
    public static final EntityType CellContentControl = new EntityType(9);
    public static final EntityType StructureDocumentTag = new EntityType(10);
    public static final EntityType StructureDocumentTagInline = new EntityType(11);
    public static final EntityType StructureDocumentTagRow = new EntityType(12);
    public static final EntityType StructureDocumentTagCell = new EntityType(13);
    public static final EntityType SDTBlockContent = new EntityType(14);
    public static final EntityType SDTInlineContent = new EntityType(15);
    public static final EntityType SDTRowContent = new EntityType(16);
    public static final EntityType SDTCellContent = new EntityType(17);
    public static final EntityType Table = new EntityType(18);
    public static final EntityType TableRow = new EntityType(19);
    public static final EntityType TableCell = new EntityType(20);
    public static final EntityType TextRange = new EntityType(21);
    public static final EntityType Picture = new EntityType(22);
    public static final EntityType Field = new EntityType(23);
    public static final EntityType FieldMark = new EntityType(24);
    public static final EntityType MergeField = new EntityType(25);
    public static final EntityType SeqField = new EntityType(26);
    public static final EntityType EmbededField = new EntityType(27);
    public static final EntityType ControlField = new EntityType(28);
    public static final EntityType TextFormField = new EntityType(29);
    public static final EntityType DropDownFormField = new EntityType(30);
    public static final EntityType CheckBox = new EntityType(31);
    public static final EntityType BookmarkStart = new EntityType(32);
    public static final EntityType BookmarkEnd = new EntityType(33);
    public static final EntityType Shape = new EntityType(34);
    public static final EntityType Comment = new EntityType(35);
    public static final EntityType Footnote = new EntityType(36);
    public static final EntityType TextBox = new EntityType(37);
    public static final EntityType Break = new EntityType(38);
    public static final EntityType Symbol = new EntityType(39);
    public static final EntityType TOC = new EntityType(40);
    public static final EntityType XmlParaItem = new EntityType(41);
    /**
     * Undefined is an ordinary member with number 42. valueOf(int) does not return it for unknown
     * numbers; those get a fresh unnamed instance instead.
     */
    public static final EntityType Undefined = new EntityType(42);
    public static final EntityType CommentMark = new EntityType(43);
    public static final EntityType CommentEnd = new EntityType(44);
    public static final EntityType OleObject = new EntityType(45);
    public static final EntityType AbsoluteTab = new EntityType(46);
    public static final EntityType AutoShape = new EntityType(47);
    public static final EntityType EditableRangeStart = new EntityType(48);
    public static final EntityType EditableRangeEnd = new EntityType(49);
    public static final EntityType GroupShape = new EntityType(50);
    public static final EntityType ChildShape = new EntityType(51);
    public static final EntityType ChildGroupShape = new EntityType(52);
    /**
     * Inside this class the simple name Math refers to this constant, so any use of the standard
     * math library here must be written as java.lang.Math.
     */
    public static final EntityType Math = new EntityType(53);
    /**
     * This number is the whole state of an instance. Every lookup, name and comparison in this
     * class is decided by it rather than by object identity.
     */
    int enumValue;

    /**
     * Because the constructor is private, the only instances are the constants above and those
     * valueOf(int) creates for unknown numbers.
     */
    private EntityType(int value) {
        this.enumValue = value;
    }

    /**
     * This constructor leaves enumValue at Java's default of 0, the same number as WordDocument,
     * so such an instance would compare equal to it and print as "WordDocument".
     */
    private EntityType() {
    }

    /**
     * Gets the enum int value.
     */
    public int getEnumValue() {
        // For any constant c, valueOf(c.getEnumValue()) returns c itself. This number is what
        // getValues() lists.
        return this.enumValue;
    }

    /**
     * Returns all the defined enum values.
     */
    public static EntityType[] values() {
        // A new array is built on each call, so callers may reorder or overwrite it without
        // touching the constants. The size 54 must equal the number of constants, and slot i holds
        // the constant whose number is i.
        EntityType[] enumValues = new EntityType[54];
        enumValues[0] = WordDocument;
        enumValues[1] = Section;
        enumValues[2] = TextBody;
        enumValues[3] = HeaderFooter;
        enumValues[4] = Paragraph;
        enumValues[5] = AlternateChunk;
        enumValues[6] = BlockContentControl;
        enumValues[7] = InlineContentControl;
        enumValues[8] = RowContentControl;
        enumValues[9] = CellContentControl;
        enumValues[10] = StructureDocumentTag;
        enumValues[11] = StructureDocumentTagInline;
        enumValues[12] = StructureDocumentTagRow;
        enumValues[13] = StructureDocumentTagCell;
        enumValues[14] = SDTBlockContent;
        enumValues[15] = SDTInlineContent;
        enumValues[16] = SDTRowContent;
        enumValues[17] = SDTCellContent;
        enumValues[18] = Table;
        enumValues[19] = TableRow;
        enumValues[20] = TableCell;
        enumValues[21] = TextRange;
        enumValues[22] = Picture;
        enumValues[23] = Field;
        enumValues[24] = FieldMark;
        enumValues[25] = MergeField;
        enumValues[26] = SeqField;
        enumValues[27] = EmbededField;
        enumValues[28] = ControlField;
        enumValues[29] = TextFormField;
        enumValues[30] = DropDownFormField;
        enumValues[31] = CheckBox;
        enumValues[32] = BookmarkStart;
        enumValues[33] = BookmarkEnd;
        enumValues[34] = Shape;
        enumValues[35] = Comment;
        enumValues[36] = Footnote;
        enumValues[37] = TextBox;
        enumValues[38] = Break;
        enumValues[39] = Symbol;
        enumValues[40] = TOC;
        enumValues[41] = XmlParaItem;
        enumValues[42] = Undefined;
        enumValues[43] = CommentMark;
        enumValues[44] = CommentEnd;
        enumValues[45] = OleObject;
        enumValues[46] = AbsoluteTab;
        enumValues[47] = AutoShape;
        enumValues[48] = EditableRangeStart;
        enumValues[49] = EditableRangeEnd;
        enumValues[50] = GroupShape;
        enumValues[51] = ChildShape;
        enumValues[52] = ChildGroupShape;
        enumValues[53] = Math;
        return enumValues;
    }

    /**
     * Returns the Enum object value from enum int value.
     */
    public static EntityType valueOf(int value) {
        // Numbers 0 to 53 map onto the shared constants, so for those inputs the result is
        // identical (==) to the named field.
        if (value == 0)
            return WordDocument;
        else if (value == 1)
            return Section;
        else if (value == 2)
            return TextBody;
        else if (value == 3)
            return HeaderFooter;
        else if (value == 4)
            return Paragraph;
        else if (value == 5)
            return AlternateChunk;
        else if (value == 6)
            return BlockContentControl;
        else if (value == 7)
            return InlineContentControl;
        else if (value == 8)
            return RowContentControl;
        else if (value == 9)
            return CellContentControl;
        else if (value == 10)
            return StructureDocumentTag;
        else if (value == 11)
            return StructureDocumentTagInline;
        else if (value == 12)
            return StructureDocumentTagRow;
        else if (value == 13)
            return StructureDocumentTagCell;
        else if (value == 14)
            return SDTBlockContent;
        else if (value == 15)
            return SDTInlineContent;
        else if (value == 16)
            return SDTRowContent;
        else if (value == 17)
            return SDTCellContent;
        else if (value == 18)
            return Table;
        else if (value == 19)
            return TableRow;
        else if (value == 20)
            return TableCell;
        else if (value == 21)
            return TextRange;
        else if (value == 22)
            return Picture;
        else if (value == 23)
            return Field;
        else if (value == 24)
            return FieldMark;
        else if (value == 25)
            return MergeField;
        else if (value == 26)
            return SeqField;
        else if (value == 27)
            return EmbededField;
        else if (value == 28)
            return ControlField;
        else if (value == 29)
            return TextFormField;
        else if (value == 30)
            return DropDownFormField;
        else if (value == 31)
            return CheckBox;
        else if (value == 32)
            return BookmarkStart;
        else if (value == 33)
            return BookmarkEnd;
        else if (value == 34)
            return Shape;
        else if (value == 35)
            return Comment;
        else if (value == 36)
            return Footnote;
        else if (value == 37)
            return TextBox;
        else if (value == 38)
            return Break;
        else if (value == 39)
            return Symbol;
        else if (value == 40)
            return TOC;
        else if (value == 41)
            return XmlParaItem;
        else if (value == 42)
            return Undefined;
        else if (value == 43)
            return CommentMark;
        else if (value == 44)
            return CommentEnd;
        else if (value == 45)
            return OleObject;
        else if (value == 46)
            return AbsoluteTab;
        else if (value == 47)
            return AutoShape;
        else if (value == 48)
            return EditableRangeStart;
        else if (value == 49)
            return EditableRangeEnd;
        else if (value == 50)
            return GroupShape;
        else if (value == 51)
            return ChildShape;
        else if (value == 52)
            return ChildGroupShape;
        else if (value == 53)
            return Math;
        else {
            // Any other number, negative or above 53, yields a new instance rather than an error.
            // Two calls with, say, 60 return two distinct objects that both print as "60" and
            // compare as 0 to each other, so such values must be compared through getEnumValue or
            // compareTo, not ==.
            EntityType invalidType = new EntityType(value);
            return invalidType;
        }
    }

    /**
     * Returns the name of the enum value, or its int value if it is not a defined one.
     */
    public String toString() {
        // Matching is by number, and for a number with no name the decimal digits are returned,
        // for example "60". The names are exactly those valueOf(String) accepts, so
        // valueOf(toString()) gives back the same constant for every defined value but throws for
        // an unnamed one such as "60".
        if (this.getEnumValue() == WordDocument.getEnumValue())
            return "WordDocument";
        else if (this.getEnumValue() == Section.getEnumValue())
            return "Section";
        else if (this.getEnumValue() == TextBody.getEnumValue())
            return "TextBody";
        else if (this.getEnumValue() == HeaderFooter.getEnumValue())
            return "HeaderFooter";
        else if (this.getEnumValue() == Paragraph.getEnumValue())
            return "Paragraph";
        else if (this.getEnumValue() == AlternateChunk.getEnumValue())
            return "AlternateChunk";
        else if (this.getEnumValue() == BlockContentControl.getEnumValue())
            return "BlockContentControl";
        else if (this.getEnumValue() == InlineContentControl.getEnumValue())
            return "InlineContentControl";
        else if (this.getEnumValue() == RowContentControl.getEnumValue())
            return "RowContentControl";
        else if (this.getEnumValue() == CellContentControl.getEnumValue())
            return "CellContentControl";
        else if (this.getEnumValue() == StructureDocumentTag.getEnumValue())
            return "StructureDocumentTag";
        else if (this.getEnumValue() == StructureDocumentTagInline.getEnumValue())
            return "StructureDocumentTagInline";
        else if (this.getEnumValue() == StructureDocumentTagRow.getEnumValue())
            return "StructureDocumentTagRow";
        else if (this.getEnumValue() == StructureDocumentTagCell.getEnumValue())
            return "StructureDocumentTagCell";
        else if (this.getEnumValue() == SDTBlockContent.getEnumValue())
            return "SDTBlockContent";
        else if (this.getEnumValue() == SDTInlineContent.getEnumValue())
            return "SDTInlineContent";
        else if (this.getEnumValue() == SDTRowContent.getEnumValue())
            return "SDTRowContent";
        else if (this.getEnumValue() == SDTCellContent.getEnumValue())
            return "SDTCellContent";
        else if (this.getEnumValue() == Table.getEnumValue())
            return "Table";
        else if (this.getEnumValue() == TableRow.getEnumValue())
            return "TableRow";
        else if (this.getEnumValue() == TableCell.getEnumValue())
            return "TableCell";
        else if (this.getEnumValue() == TextRange.getEnumValue())
            return "TextRange";
        else if (this.getEnumValue() == Picture.getEnumValue())
            return "Picture";
        else if (this.getEnumValue() == Field.getEnumValue())
            return "Field";
        else if (this.getEnumValue() == FieldMark.getEnumValue())
            return "FieldMark";
        else if (this.getEnumValue() == MergeField.getEnumValue())
            return "MergeField";
        else if (this.getEnumValue() == SeqField.getEnumValue())
            return "SeqField";
        else if (this.getEnumValue() == EmbededField.getEnumValue())
            return "EmbededField";
        else if (this.getEnumValue() == ControlField.getEnumValue())
            return "ControlField";
        else if (this.getEnumValue() == TextFormField.getEnumValue())
            return "TextFormField";
        else if (this.getEnumValue() == DropDownFormField.getEnumValue())
            return "DropDownFormField";
        else if (this.getEnumValue() == CheckBox.getEnumValue())
            return "CheckBox";
        else if (this.getEnumValue() == BookmarkStart.getEnumValue())
            return "BookmarkStart";
        else if (this.getEnumValue() == BookmarkEnd.getEnumValue())
            return "BookmarkEnd";
        else if (this.getEnumValue() == Shape.getEnumValue())
            return "Shape";
        else if (this.getEnumValue() == Comment.getEnumValue())
            return "Comment";
        else if (this.getEnumValue() == Footnote.getEnumValue())
            return "Footnote";
        else if (this.getEnumValue() == TextBox.getEnumValue())
            return "TextBox";
        else if (this.getEnumValue() == Break.getEnumValue())
            return "Break";
        else if (this.getEnumValue() == Symbol.getEnumValue())
            return "Symbol";
        else if (this.getEnumValue() == TOC.getEnumValue())
            return "TOC";
        else if (this.getEnumValue() == XmlParaItem.getEnumValue())
            return "XmlParaItem";
        else if (this.getEnumValue() == Undefined.getEnumValue())
            return "Undefined";
        else if (this.getEnumValue() == CommentMark.getEnumValue())
            return "CommentMark";
        else if (this.getEnumValue() == CommentEnd.getEnumValue())
            return "CommentEnd";
        else if (this.getEnumValue() == OleObject.getEnumValue())
            return "OleObject";
        else if (this.getEnumValue() == AbsoluteTab.getEnumValue())
            return "AbsoluteTab";
        else if (this.getEnumValue() == AutoShape.getEnumValue())
            return "AutoShape";
        else if (this.getEnumValue() == EditableRangeStart.getEnumValue())
            return "EditableRangeStart";
        else if (this.getEnumValue() == EditableRangeEnd.getEnumValue())
            return "EditableRangeEnd";
        else if (this.getEnumValue() == GroupShape.getEnumValue())
            return "GroupShape";
        else if (this.getEnumValue() == ChildShape.getEnumValue())
            return "ChildShape";
        else if (this.getEnumValue() == ChildGroupShape.getEnumValue())
            return "ChildGroupShape";
        else if (this.getEnumValue() == Math.getEnumValue())
            return "Math";
        else
            return String.valueOf(this.getEnumValue());
    }
    /**
     * Returns the int array object.
     */
    public static int[] getValues() {
        // Lists the same numbers in the same order as the constants from values(), so
        // getValues()[i] equals values()[i].getEnumValue() for every i from 0 to 53.
        return new int[]
                {
                        0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                        21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
                        39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51,
                        52, 53
                };
    }
    /**
     * Returns the enum object from its name.
     */
    public static EntityType valueOf(String value) {
        // Lookup is exact and case-sensitive against the constant names, so "paragraph" or "
        // Paragraph" is rejected. A null argument fails with NullPointerException at the first
        // equals call. An unknown name throws IllegalArgumentException, unlike valueOf(int), which
        // never rejects its input.
        if (value.equals("WordDocument"))
            return WordDocument;
        else if (value.equals("Section"))
            return Section;
        else if (value.equals("TextBody"))
            return TextBody;
        else if (value.equals("HeaderFooter"))
            return HeaderFooter;
        else if (value.equals("Paragraph"))
            return Paragraph;
        else if (value.equals("AlternateChunk"))
            return AlternateChunk;
        else if (value.equals("BlockContentControl"))
            return BlockContentControl;
        else if (value.equals("InlineContentControl"))
            return InlineContentControl;
        else if (value.equals("RowContentControl"))
            return RowContentControl;
        else if (value.equals("CellContentControl"))
            return CellContentControl;
        else if (value.equals("StructureDocumentTag"))
            return StructureDocumentTag;
        else if (value.equals("StructureDocumentTagInline"))
            return StructureDocumentTagInline;
        else if (value.equals("StructureDocumentTagRow"))
            return StructureDocumentTagRow;
        else if (value.equals("StructureDocumentTagCell"))
            return StructureDocumentTagCell;
        else if (value.equals("SDTBlockContent"))
            return SDTBlockContent;
        else if (value.equals("SDTInlineContent"))
            return SDTInlineContent;
        else if (value.equals("SDTRowContent"))
            return SDTRowContent;
        else if (value.equals("SDTCellContent"))
            return SDTCellContent;
        else if (value.equals("Table"))
            return Table;
        else if (value.equals("TableRow"))
            return TableRow;
        else if (value.equals("TableCell"))
            return TableCell;
        else if (value.equals("TextRange"))
            return TextRange;
        else if (value.equals("Picture"))
            return Picture;
        else if (value.equals("Field"))
            return Field;
        else if (value.equals("FieldMark"))
            return FieldMark;
        else if (value.equals("MergeField"))
            return MergeField;
        else if (value.equals("SeqField"))
            return SeqField;
        else if (value.equals("EmbededField"))
            return EmbededField;
        else if (value.equals("ControlField"))
            return ControlField;
        else if (value.equals("TextFormField"))
            return TextFormField;
        else if (value.equals("DropDownFormField"))
            return DropDownFormField;
        else if (value.equals("CheckBox"))
            return CheckBox;
        else if (value.equals("BookmarkStart"))
            return BookmarkStart;
        else if (value.equals("BookmarkEnd"))
            return BookmarkEnd;
        else if (value.equals("Shape"))
            return Shape;
        else if (value.equals("Comment"))
            return Comment;
        else if (value.equals("Footnote"))
            return Footnote;
        else if (value.equals("TextBox"))
            return TextBox;
        else if (value.equals("Break"))
            return Break;
        else if (value.equals("Symbol"))
            return Symbol;
        else if (value.equals("TOC"))
            return TOC;
        else if (value.equals("XmlParaItem"))
            return XmlParaItem;
        else if (value.equals("Undefined"))
            return Undefined;
        else if (value.equals("CommentMark"))
            return CommentMark;
        else if (value.equals("CommentEnd"))
            return CommentEnd;
        else if (value.equals("OleObject"))
            return OleObject;
        else if (value.equals("AbsoluteTab"))
            return AbsoluteTab;
        else if (value.equals("AutoShape"))
            return AutoShape;
        else if (value.equals("EditableRangeStart"))
            return EditableRangeStart;
        else if (value.equals("EditableRangeEnd"))
            return EditableRangeEnd;
        else if (value.equals("GroupShape"))
            return GroupShape;
        else if (value.equals("ChildShape"))
            return ChildShape;
        else if (value.equals("ChildGroupShape"))
            return ChildGroupShape;
        else if (value.equals("Math"))
            return Math;
        else
            throw new IllegalArgumentException("Unknown EntityType name.");
    }
    /**
     * Returns the enum object from input value
     */
    public static EntityType valueOf(Object obj) {
        // Null returns null instead of throwing. The checks compare exact runtime classes, so only
        // these four boxed integer types take the numeric routes; other Number types such as
        // Double fall through to the reflective branch.
        if (obj != null) {
            // Long values are narrowed with intValue, which keeps only the low 32 bits, so
            // 4294967300L becomes 4 and maps to Paragraph. Byte values are read unsigned, so
            // (byte) -1 becomes 255 and yields an unnamed instance rather than a negative one.
            if (obj.getClass() == EntityType.class)
                return (EntityType) obj;
            else if (obj.getClass() == Integer.class)
                return valueOf(((Integer) obj).intValue());
            else if (obj.getClass() == Short.class)
                return valueOf(((Short) obj).intValue());
            else if (obj.getClass() == Long.class)
                return valueOf(((Long) obj).intValue());
            else if (obj.getClass() == Byte.class)
                return valueOf(Byte.toUnsignedInt(((Byte) obj)));
            else {
                // Any other object is accepted if its own class declares a no-argument
                // getEnumValue method; inherited ones are not found by getDeclaredMethod. For
                // example, ExtrusionPlane.ZX reports 2 and so converts to TextBody, with the
                // number passed on through valueOf(int).
                try {
                    // invoke boxes a primitive int result, so a method declared to return int
                    // works as well as one returning Integer. A result of any other type makes the
                    // cast throw, and that exception is caught below.
                    return valueOf(((Integer) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
                } catch (Exception ex) {
                    // Every failure on the reflective route ends here and yields null. This
                    // includes a missing method, a non-Integer result, or an exception thrown by
                    // the invoked call. Callers must therefore handle null here just as for a null
                    // argument.
                    return null;
                }
            }
        } else
            return null;
    }

    /**
     * Compares this object to another object to determine their relative order.
     */
    public int compareTo(Object obj) {
        // Orders by number, which matches declaration order and the order of values(). An unnamed
        // instance with 60 sorts after Math (53), and one with -1 sorts before WordDocument.
        if (obj instanceof EntityType) {
            if (this.getEnumValue() == ((EntityType) obj).getEnumValue())
                return 0;
            else if (this.getEnumValue() < ((EntityType) obj).getEnumValue())
                return -1;
            else
                return 1;
        } else {
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    }
}
