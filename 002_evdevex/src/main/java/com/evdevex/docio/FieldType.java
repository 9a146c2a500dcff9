/*
 * Models numeric field-type codes as a closed set of shared constants that behave like an enum
 * carrying an int. valueOf(int) maps a code to its constant, valueOf(String) maps a constant's
 * name to it, and valueOf(Object) unwraps boxed numbers, or any object with a getEnumValue method,
 * before handing off to the int lookup. toString maps a code back to a name, and values() and
 * getValues() list the constants and their codes in the same order. All comparisons go through
 * getEnumValue, so an instance made for a code that has no constant still prints and sorts by its
 * number.
 */
package com.evdevex.docio;

/**
 * Implements Comparable over Object rather than over FieldType, so compareTo accepts any argument
 * and has to check the type itself. For every defined code, valueOf(int) returns the shared public
 * static final constant, so callers can compare those with ==. An instance built for an undefined
 * code is new on each call and is never == to anything else. The class does not override equals or
 * hashCode, so two such instances with the same code count as different keys in sets and maps.
 */
public class FieldType implements Comparable<Object>

{
    /**
     * This field encloses string literals and mergefields
     */
    public static final FieldType FieldNone = new FieldType(0);

    /**
     * Execute text value of field as a macro
     */
    public static final FieldType FieldAddin = new FieldType(81);

    /**
     * Advance at string position
     */
    public static final FieldType FieldAdvance = new FieldType(84);

    /**
     * Ask user for bookmark's value
     */
    public static final FieldType FieldAsk = new FieldType(38);

    /**
     * Gets value from document summary to returns file author
     */
    public static final FieldType FieldAuthor = new FieldType(17);

    /**
     * Automatically numbered paragraphs
     */
    public static final FieldType FieldAutoNum = new FieldType(54);

    /**
     * AutoNumLegal
     */
    public static final FieldType FieldAutoNumLegal = new FieldType(53);

    /**
     * Automatic outline paragraph numbering
     */
    public static final FieldType FieldAutoNumOutline = new FieldType(52);

    /**
     * AutoText
     */
    public static final FieldType FieldAutoText = new FieldType(79);

    /**
     * AutoText list
     */
    public static final FieldType FieldAutoTextList = new FieldType(89);

    /**
     * Specify bar code
     */
    public static final FieldType FieldBarCode = new FieldType(63);

    /**
     * Gets value from document summary to return comments
     */
    public static final FieldType FieldComments = new FieldType(19);

    /**
     * Compare
     */
    public static final FieldType FieldCompare = new FieldType(80);

    /**
     * Gets value from document summary to return date of file creation
     */
    public static final FieldType FieldCreateDate = new FieldType(21);

    /**
     * Insert data from a file
     */
    public static final FieldType FieldData = new FieldType(40);

    /**
     * Database
     */
    public static final FieldType FieldDatabase = new FieldType(78);

    /**
     * Return the current date
     */
    public static final FieldType FieldDate = new FieldType(31);

    /**
     * DDE
     */
    public static final FieldType FieldDDE = new FieldType(45);

    /**
     * DDE automatic link
     */
    public static final FieldType FieldDDEAuto = new FieldType(46);

    /**
     * Get custom field data summary of file from document
     */
    public static final FieldType FieldDocProperty = new FieldType(85);

    /**
     * Get custom field data from Docvariable
     */
    public static final FieldType FieldDocVariable = new FieldType(64);

    /**
     * Gets value from document summary to return length of time that file is edited
     */
    public static final FieldType FieldEditTime = new FieldType(25);

    /**
     * EMBED
     */
    public static final FieldType FieldEmbed = new FieldType(58);

    /**
     * Empty field
     */
    public static final FieldType FieldEmpty = new FieldType(-1);

    /**
     * Calculation
     */
    public static final FieldType FieldExpression = new FieldType(49);

    /**
     * Insert file name from fully qualified path
     */
    public static final FieldType FieldFileName = new FieldType(29);

    /**
     * Insert file size
     */
    public static final FieldType FieldFileSize = new FieldType(69);

    /**
     * Insert user-entered data
     */
    public static final FieldType FieldFillIn = new FieldType(39);

    /**
     * This field displays a footnote number at a specified position
     */
    public static final FieldType FieldFootnoteRef = new FieldType(5);

    /**
     * Check box form field
     */
    public static final FieldType FieldFormCheckBox = new FieldType(71);

    /**
     * This field represents a dropdown form field
     */
    public static final FieldType FieldFormDropDown = new FieldType(83);

    /**
     * This field represents a text form field
     */
    public static final FieldType FieldFormTextInput = new FieldType(70);

    /**
     * Specify a calculation
     */
    public static final FieldType FieldFormula = new FieldType(34);

    /**
     * This field inserts an AutoText entry in the document
     */
    public static final FieldType FieldGlossary = new FieldType(47);

    /**
     * GoToButton
     */
    public static final FieldType FieldGoToButton = new FieldType(50);

    /**
     * HTMLActiveX
     */
    public static final FieldType FieldHTMLActiveX = new FieldType(91);

    /**
     * Insert hyperlink
     */
    public static final FieldType FieldHyperlink = new FieldType(88);

    /**
     * Specify conditional text expansion
     */
    public static final FieldType FieldIf = new FieldType(7);

    /**
     * Insert graphic from specified file into a document when it's printed
     */
    public static final FieldType FieldImport = new FieldType(55);

    /**
     * Insert portion of file at specified bookmark into current document
     */
    public static final FieldType FieldInclude = new FieldType(36);

    /**
     * Insert graphic
     */
    public static final FieldType FieldIncludePicture = new FieldType(67);

    /**
     * Include text
     */
    public static final FieldType FieldIncludeText = new FieldType(68);

    /**
     * Indexes
     */
    public static final FieldType FieldIndex = new FieldType(8);

    /**
     * Into the index
     */
    public static final FieldType FieldIndexEntry = new FieldType(4);

    /**
     * Gets the information from the active file
     */
    public static final FieldType FieldInfo = new FieldType(14);

    /**
     * Gets value from document summary to return keywords
     */
    public static final FieldType FieldKeyWord = new FieldType(18);

    /**
     * Gets value from document summary to return name saved document
     */
    public static final FieldType FieldLastSavedBy = new FieldType(20);

    /**
     * Ole Link
     */
    public static final FieldType FieldLink = new FieldType(56);

    /**
     * List number
     */
    public static final FieldType FieldListNum = new FieldType(90);

    /**
     * Manually running macro
     */
    public static final FieldType FieldMacroButton = new FieldType(51);

    /**
     * Using mailmerges, this field inserts data from a mail merge data source to the document
     */
    public static final FieldType FieldMergeField = new FieldType(59);

    /**
     * Number of records inserted in merged document
     */
    public static final FieldType FieldMergeRec = new FieldType(44);

    /**
     * Number of data-source records merged
     */
    public static final FieldType FieldMergeSeq = new FieldType(75);

    /**
     * Includes the next merge record in current overwrite document
     */
    public static final FieldType FieldNext = new FieldType(41);

    /**
     * Conditionally includes next merge record in current overwrite document
     */
    public static final FieldType FieldNextIf = new FieldType(42);

    /**
     * This field displays the text of the footnote or endnote at a specified position
     */
    public static final FieldType FieldNoteRef = new FieldType(72);

    /**
     * Returns the number of characters specified in the parameter of this field
     */
    public static final FieldType FieldNumChars = new FieldType(28);

    /**
     * Returns the number of pages in the document
     */
    public static final FieldType FieldNumPages = new FieldType(26);

    /**
     * Prints the number of words in the document specified as parameter of this field
     */
    public static final FieldType FieldNumWords = new FieldType(27);

    /**
     * OCX
     */
    public static final FieldType FieldOCX = new FieldType(87);

    /**
     * This field represents the page number where this field has been added in to the document
     */
    public static final FieldType FieldPage = new FieldType(33);

    /**
     * PageRef field
     */
    public static final FieldType FieldPageRef = new FieldType(37);

    /**
     * Specify how to send output to a printer
     */
    public static final FieldType FieldPrint = new FieldType(48);

    /**
     * Prints the date that the file was printed
     */
    public static final FieldType FieldPrintDate = new FieldType(23);

    /**
     * This field marks the beginning or ending of a private section
     */
    public static final FieldType FieldPrivate = new FieldType(77);

    /**
     * Inserts a text string
     */
    public static final FieldType FieldQuote = new FieldType(35);

    /**
     * Inserts content of identified bookmark
     */
    public static final FieldType FieldRef = new FieldType(3);

    /**
     * Included document
     */
    public static final FieldType FieldRefDoc = new FieldType(11);

    /**
     * Gets value from document summary to return number of times file has been edited
     */
    public static final FieldType FieldRevisionNum = new FieldType(24);

    /**
     * Gets value from document summary to return the date file is last saved
     */
    public static final FieldType FieldSaveDate = new FieldType(22);

    /**
     * Get number of document section
     */
    public static final FieldType FieldSection = new FieldType(65);

    /**
     * Section pages
     */
    public static final FieldType FieldSectionPages = new FieldType(66);

    /**
     * Produces and manages sequentially numbered sets of items in a document
     */
    public static final FieldType FieldSequence = new FieldType(12);

    /**
     * This field assigns a value to a bookmark
     */
    public static final FieldType FieldSet = new FieldType(6);

    /**
     * This field is used in conjunction with MERGEREC and MERGESEQ fields
     */
    public static final FieldType FieldSkipIf = new FieldType(43);

    /**
     * This field is used to reference another paragraph that is formatted by a specified style
     */
    public static final FieldType FieldStyleRef = new FieldType(10);

    /**
     * Gets value from document summary to return subject
     */
    public static final FieldType FieldSubject = new FieldType(16);

    /**
     * Subscriber
     */
    public static final FieldType FieldSubscriber = new FieldType(82);

    /**
     * Insert symbol and specify its font and character code
     */
    public static final FieldType FieldSymbol = new FieldType(57);

    /**
     * Gets value from document summary to return template file
     */
    public static final FieldType FieldTemplate = new FieldType(30);

    /**
     * Insert current time
     */
    public static final FieldType FieldTime = new FieldType(32);

    /**
     * Gets the value from document summary to return title
     */
    public static final FieldType FieldTitle = new FieldType(15);

    /**
     * Table of authorities
     */
    public static final FieldType FieldTOA = new FieldType(73);

    /**
     * Table of authorities entry
     */
    public static final FieldType FieldTOAEntry = new FieldType(74);

    /**
     * Table of contents
     */
    public static final FieldType FieldTOC = new FieldType(13);

    /**
     * Table of contents entry
     */
    public static final FieldType FieldTOCEntry = new FieldType(9);

    /**
     * Printed field's user's or organization's address
     */
    public static final FieldType FieldUserAddress = new FieldType(62);

    /**
     * Printed field's user or organization's initials
     */
    public static final FieldType FieldUserInitials = new FieldType(61);

    /**
     * Inserted user|organization name
     */
    public static final FieldType FieldUserName = new FieldType(60);

    /**
     * Shape
     */
    public static final FieldType FieldShape = new FieldType(95);

    /**
     * BidiOutline
     */
    public static final FieldType FieldBidiOutline = new FieldType(92);

    /**
     * AddressBlock
     */
    public static final FieldType FieldAddressBlock = new FieldType(93);

    /**
     * Field type is unknown
     */
    public static final FieldType FieldUnknown = new FieldType(1000);
    /**
     * Numeric code that every lookup, every toString branch and compareTo read. Each constant's
     * constructor sets it once. The defined codes run from -1 for FieldEmpty to 1000 for
     * FieldUnknown, and every code in that range is used except 1, 2, 76, 86 and 94, which have no
     * constant. The constants stay consistent with the lookup chains only while this value keeps
     * what the constructor stored.
     */
    int enumValue;

    /**
     * Private, so outside code can get instances only through the constants and the valueOf
     * methods. valueOf(int) uses it both for the declared constants and for the fallback instance
     * it builds when a code matches no constant.
     */
    private FieldType(int value)
    {
        // No range check is made: any int is stored as given, including negatives other than -1
        // and values above 1000. Such an instance then falls through every named branch of
        // toString and prints as its number.
        this.enumValue = value;
    }

    private FieldType( )
    {
    }

    /**
     * Returns the stored code. toString, compareTo and the int lookup all identify an instance by
     * this number, not by object identity. For example FieldHyperlink.getEnumValue() is 88, and
     * valueOf(88) returns that same FieldHyperlink object again.
     */
    public int getEnumValue( )
    {
        return this.enumValue;
    }

    /**
     * Returns all defined field types.
     * 
     * @return FieldType[]
     */
    public static FieldType[] values( )
    {
        // Builds a fresh array on each call, so callers may reorder or overwrite it without
        // affecting the class or later calls. The order follows the constant declarations, with
        // FieldShape, FieldBidiOutline, FieldAddressBlock and FieldUnknown placed last. Position i
        // lines up with getValues()[i]: index 3 holds FieldAsk and getValues()[3] is 38. Instances
        // that valueOf(int) makes for undefined codes never appear here. A constant added to the
        // class is listed by this method only if it is also written into this array, at the same
        // position as its code in getValues.
        return new FieldType[] { FieldNone, FieldAddin, FieldAdvance, FieldAsk, FieldAuthor, FieldAutoNum,
                FieldAutoNumLegal, FieldAutoNumOutline, FieldAutoText, FieldAutoTextList, FieldBarCode, FieldComments,
                FieldCompare, FieldCreateDate, FieldData, FieldDatabase, FieldDate, FieldDDE, FieldDDEAuto,
                FieldDocProperty, FieldDocVariable, FieldEditTime, FieldEmbed, FieldEmpty, FieldExpression,
                FieldFileName, FieldFileSize, FieldFillIn, FieldFootnoteRef, FieldFormCheckBox, FieldFormDropDown,
                FieldFormTextInput, FieldFormula, FieldGlossary, FieldGoToButton, FieldHTMLActiveX, FieldHyperlink,
                FieldIf, FieldImport, FieldInclude, FieldIncludePicture, FieldIncludeText, FieldIndex, FieldIndexEntry,
                FieldInfo, FieldKeyWord, FieldLastSavedBy, FieldLink, FieldListNum, FieldMacroButton, FieldMergeField,
                FieldMergeRec, FieldMergeSeq, FieldNext, FieldNextIf, FieldNoteRef, FieldNumChars, FieldNumPages,
                FieldNumWords, FieldOCX, FieldPage, FieldPageRef, FieldPrint, FieldPrintDate, FieldPrivate, FieldQuote,
                FieldRef, FieldRefDoc, FieldRevisionNum, FieldSaveDate, FieldSection, FieldSectionPages, FieldSequence,
                FieldSet, FieldSkipIf, FieldStyleRef, FieldSubject, FieldSubscriber, FieldSymbol, FieldTemplate,
                FieldTime, FieldTitle, FieldTOA, FieldTOAEntry, FieldTOC, FieldTOCEntry, FieldUserAddress,
                FieldUserInitials, FieldUserName, FieldShape, FieldBidiOutline, FieldAddressBlock, FieldUnknown };
    }

    /**
     * Tests the code against each constant in declaration order and returns the shared constant on
     * the first match. The order does not change the result, because no two constants share a
     * code. A code with no constant, such as 2 or 94, fails every test and reaches the fallback at
     * the end. Lookup cost grows with the position of the match, and an undefined code pays for
     * the full chain.
     */
    public static FieldType valueOf(int value)
    {
        // Each matching test returns at once, so the later tests never run. Code 0 ends the lookup
        // at this first comparison, while code 1000 is checked only after every other constant has
        // been ruled out.
        if (value == 0)
        {
            return FieldNone;
        }
        if (value == 81)
        {
            return FieldAddin;
        }
        if (value == 84)
        {
            return FieldAdvance;
        }
        if (value == 38)
        {
            return FieldAsk;
        }
        if (value == 17)
        {
            return FieldAuthor;
        }
        if (value == 54)
        {
            return FieldAutoNum;
        }
        if (value == 53)
        {
            return FieldAutoNumLegal;
        }
        if (value == 52)
        {
            return FieldAutoNumOutline;
        }
        if (value == 79)
        {
            return FieldAutoText;
        }
        if (value == 89)
        {
            return FieldAutoTextList;
        }
        if (value == 63)
        {
            return FieldBarCode;
        }
        if (value == 19)
        {
            return FieldComments;
        }
        if (value == 80)
        {
            return FieldCompare;
        }
        if (value == 21)
        {
            return FieldCreateDate;
        }
        if (value == 40)
        {
            return FieldData;
        }
        if (value == 78)
        {
            return FieldDatabase;
        }
        if (value == 31)
        {
            return FieldDate;
        }
        if (value == 45)
        {
            return FieldDDE;
        }
        if (value == 46)
        {
            return FieldDDEAuto;
        }
        if (value == 85)
        {
            return FieldDocProperty;
        }
        if (value == 64)
        {
            return FieldDocVariable;
        }
        if (value == 25)
        {
            return FieldEditTime;
        }
        if (value == 58)
        {
            return FieldEmbed;
        }
        // FieldEmpty is the only constant with a negative code, so -1 is the only negative input
        // that returns a shared constant. Any other negative value reaches the fallback and gets a
        // new instance of its own.
        if (value == -1)
        {
            return FieldEmpty;
        }
        if (value == 49)
        {
            return FieldExpression;
        }
        if (value == 29)
        {
            return FieldFileName;
        }
        if (value == 69)
        {
            return FieldFileSize;
        }
        if (value == 39)
        {
            return FieldFillIn;
        }
        if (value == 5)
        {
            return FieldFootnoteRef;
        }
        if (value == 71)
        {
            return FieldFormCheckBox;
        }
        if (value == 83)
        {
            return FieldFormDropDown;
        }
        if (value == 70)
        {
            return FieldFormTextInput;
        }
        if (value == 34)
        {
            return FieldFormula;
        }
        if (value == 47)
        {
            return FieldGlossary;
        }
        if (value == 50)
        {
            return FieldGoToButton;
        }
        if (value == 91)
        {
            return FieldHTMLActiveX;
        }
        if (value == 88)
        {
            return FieldHyperlink;
        }
        // The tests follow the order of the names, not the order of the codes, so small codes are
        // spread through the chain: 7 is tested here, while 4, 5 and 8 are tested elsewhere.
        // Adding a constant therefore needs a new test somewhere in this chain, not a change to a
        // range.
        if (value == 7)
        {
            return FieldIf;
        }
        if (value == 55)
        {
            return FieldImport;
        }
        if (value == 36)
        {
            return FieldInclude;
        }
        if (value == 67)
        {
            return FieldIncludePicture;
        }
        if (value == 68)
        {
            return FieldIncludeText;
        }
        if (value == 8)
        {
            return FieldIndex;
        }
        if (value == 4)
        {
            return FieldIndexEntry;
        }
        if (value == 14)
        {
            return FieldInfo;
        }
        if (value == 18)
        {
            return FieldKeyWord;
        }
        if (value == 20)
        {
            return FieldLastSavedBy;
        }
        if (value == 56)
        {
            return FieldLink;
        }
        if (value == 90)
        {
            return FieldListNum;
        }
        if (value == 51)
        {
            return FieldMacroButton;
        }
        if (value == 59)
        {
            return FieldMergeField;
        }
        if (value == 44)
        {
            return FieldMergeRec;
        }
        if (value == 75)
        {
            return FieldMergeSeq;
        }
        if (value == 41)
        {
            return FieldNext;
        }
        if (value == 42)
        {
            return FieldNextIf;
        }
        if (value == 72)
        {
            return FieldNoteRef;
        }
        if (value == 28)
        {
            return FieldNumChars;
        }
        if (value == 26)
        {
            return FieldNumPages;
        }
        if (value == 27)
        {
            return FieldNumWords;
        }
        if (value == 87)
        {
            return FieldOCX;
        }
        if (value == 33)
        {
            return FieldPage;
        }
        if (value == 37)
        {
            return FieldPageRef;
        }
        if (value == 48)
        {
            return FieldPrint;
        }
        if (value == 23)
        {
            return FieldPrintDate;
        }
        if (value == 77)
        {
            return FieldPrivate;
        }
        if (value == 35)
        {
            return FieldQuote;
        }
        if (value == 3)
        {
            return FieldRef;
        }
        if (value == 11)
        {
            return FieldRefDoc;
        }
        if (value == 24)
        {
            return FieldRevisionNum;
        }
        if (value == 22)
        {
            return FieldSaveDate;
        }
        if (value == 65)
        {
            return FieldSection;
        }
        if (value == 66)
        {
            return FieldSectionPages;
        }
        if (value == 12)
        {
            return FieldSequence;
        }
        if (value == 6)
        {
            return FieldSet;
        }
        if (value == 43)
        {
            return FieldSkipIf;
        }
        if (value == 10)
        {
            return FieldStyleRef;
        }
        if (value == 16)
        {
            return FieldSubject;
        }
        if (value == 82)
        {
            return FieldSubscriber;
        }
        if (value == 57)
        {
            return FieldSymbol;
        }
        if (value == 30)
        {
            return FieldTemplate;
        }
        if (value == 32)
        {
            return FieldTime;
        }
        if (value == 15)
        {
            return FieldTitle;
        }
        if (value == 73)
        {
            return FieldTOA;
        }
        if (value == 74)
        {
            return FieldTOAEntry;
        }
        if (value == 13)
        {
            return FieldTOC;
        }
        if (value == 9)
        {
            return FieldTOCEntry;
        }
        if (value == 62)
        {
            return FieldUserAddress;
        }
        if (value == 61)
        {
            return FieldUserInitials;
        }
        if (value == 60)
        {
            return FieldUserName;
        }
        // Codes 95, 92 and 93 are tested after FieldUserName, out of both name and numeric order.
        // This matches their place at the end of values() and getValues(), just before
        // FieldUnknown.
        if (value == 95)
        {
            return FieldShape;
        }
        if (value == 92)
        {
            return FieldBidiOutline;
        }
        if (value == 93)
        {
            return FieldAddressBlock;
        }
        // FieldUnknown is returned only for the exact code 1000. Other unmatched codes are not
        // redirected to it but get their own instance below, so FieldUnknown and an undefined code
        // are different results.
        if (value == 1000)
        {
            return FieldUnknown;
        }
        // Builds a new instance on each call with an undefined code, so calling valueOf(2) twice
        // yields two distinct objects. compareTo reports them as 0, while == and the inherited
        // equals report them as different. toString on such an instance prints the bare number,
        // here "2", and valueOf(String) cannot turn that text back into an instance because it
        // accepts only constant names.
        FieldType invalidType = new FieldType(value);
        return invalidType;
    }

    @Override
    public String toString( )
    {
        // Each branch compares this instance's code with a constant's code instead of testing
        // identity. An instance with code 88 therefore prints "FieldHyperlink" whether or not it
        // is the shared constant. The names returned match the constant field names exactly, which
        // is the form valueOf(String) expects, so valueOf(FieldTOC.toString()) returns FieldTOC.
        if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNone.getEnumValue( ))
        {
            // Names are written as literals, not read from the field names, so renaming a constant
            // leaves its printed name unchanged unless this literal is edited too. valueOf(String)
            // holds a second copy of every literal, and the two copies must agree for
            // print-and-parse to return the same constant.
            return "FieldNone";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAddin.getEnumValue( ))
        {
            return "FieldAddin";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAdvance.getEnumValue( ))
        {
            return "FieldAdvance";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAsk.getEnumValue( ))
        {
            return "FieldAsk";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAuthor.getEnumValue( ))
        {
            return "FieldAuthor";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAutoNum.getEnumValue( ))
        {
            return "FieldAutoNum";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAutoNumLegal.getEnumValue( ))
        {
            return "FieldAutoNumLegal";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAutoNumOutline.getEnumValue( ))
        {
            return "FieldAutoNumOutline";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAutoText.getEnumValue( ))
        {
            return "FieldAutoText";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAutoTextList.getEnumValue( ))
        {
            return "FieldAutoTextList";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldBarCode.getEnumValue( ))
        {
            return "FieldBarCode";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldComments.getEnumValue( ))
        {
            return "FieldComments";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldCompare.getEnumValue( ))
        {
            return "FieldCompare";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldCreateDate.getEnumValue( ))
        {
            return "FieldCreateDate";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldData.getEnumValue( ))
        {
            return "FieldData";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldDatabase.getEnumValue( ))
        {
            return "FieldDatabase";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldDate.getEnumValue( ))
        {
            return "FieldDate";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldDDE.getEnumValue( ))
        {
            return "FieldDDE";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldDDEAuto.getEnumValue( ))
        {
            return "FieldDDEAuto";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldDocProperty.getEnumValue( ))
        {
            return "FieldDocProperty";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldDocVariable.getEnumValue( ))
        {
            return "FieldDocVariable";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldEditTime.getEnumValue( ))
        {
            return "FieldEditTime";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldEmbed.getEnumValue( ))
        {
            return "FieldEmbed";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldEmpty.getEnumValue( ))
        {
            // FieldEmpty prints its name even though its code is negative. Only codes with no
            // constant reach the numeric fallback at the end of this method.
            return "FieldEmpty";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldExpression.getEnumValue( ))
        {
            return "FieldExpression";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFileName.getEnumValue( ))
        {
            return "FieldFileName";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFileSize.getEnumValue( ))
        {
            return "FieldFileSize";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFillIn.getEnumValue( ))
        {
            return "FieldFillIn";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFootnoteRef.getEnumValue( ))
        {
            return "FieldFootnoteRef";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFormCheckBox.getEnumValue( ))
        {
            return "FieldFormCheckBox";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFormDropDown.getEnumValue( ))
        {
            return "FieldFormDropDown";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFormTextInput.getEnumValue( ))
        {
            return "FieldFormTextInput";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldFormula.getEnumValue( ))
        {
            return "FieldFormula";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldGlossary.getEnumValue( ))
        {
            return "FieldGlossary";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldGoToButton.getEnumValue( ))
        {
            return "FieldGoToButton";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldHTMLActiveX.getEnumValue( ))
        {
            return "FieldHTMLActiveX";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldHyperlink.getEnumValue( ))
        {
            return "FieldHyperlink";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldIf.getEnumValue( ))
        {
            return "FieldIf";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldImport.getEnumValue( ))
        {
            return "FieldImport";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldInclude.getEnumValue( ))
        {
            return "FieldInclude";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldIncludePicture.getEnumValue( ))
        {
            return "FieldIncludePicture";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldIncludeText.getEnumValue( ))
        {
            return "FieldIncludeText";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldIndex.getEnumValue( ))
        {
            return "FieldIndex";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldIndexEntry.getEnumValue( ))
        {
            return "FieldIndexEntry";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldInfo.getEnumValue( ))
        {
            return "FieldInfo";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldKeyWord.getEnumValue( ))
        {
            return "FieldKeyWord";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldLastSavedBy.getEnumValue( ))
        {
            return "FieldLastSavedBy";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldLink.getEnumValue( ))
        {
            return "FieldLink";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldListNum.getEnumValue( ))
        {
            return "FieldListNum";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldMacroButton.getEnumValue( ))
        {
            return "FieldMacroButton";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldMergeField.getEnumValue( ))
        {
            return "FieldMergeField";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldMergeRec.getEnumValue( ))
        {
            return "FieldMergeRec";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldMergeSeq.getEnumValue( ))
        {
            return "FieldMergeSeq";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNext.getEnumValue( ))
        {
            return "FieldNext";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNextIf.getEnumValue( ))
        {
            return "FieldNextIf";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNoteRef.getEnumValue( ))
        {
            return "FieldNoteRef";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNumChars.getEnumValue( ))
        {
            return "FieldNumChars";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNumPages.getEnumValue( ))
        {
            return "FieldNumPages";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldNumWords.getEnumValue( ))
        {
            return "FieldNumWords";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldOCX.getEnumValue( ))
        {
            return "FieldOCX";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldPage.getEnumValue( ))
        {
            return "FieldPage";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldPageRef.getEnumValue( ))
        {
            return "FieldPageRef";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldPrint.getEnumValue( ))
        {
            return "FieldPrint";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldPrintDate.getEnumValue( ))
        {
            return "FieldPrintDate";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldPrivate.getEnumValue( ))
        {
            return "FieldPrivate";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldQuote.getEnumValue( ))
        {
            return "FieldQuote";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldRef.getEnumValue( ))
        {
            return "FieldRef";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldRefDoc.getEnumValue( ))
        {
            return "FieldRefDoc";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldRevisionNum.getEnumValue( ))
        {
            return "FieldRevisionNum";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSaveDate.getEnumValue( ))
        {
            return "FieldSaveDate";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSection.getEnumValue( ))
        {
            return "FieldSection";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSectionPages.getEnumValue( ))
        {
            return "FieldSectionPages";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSequence.getEnumValue( ))
        {
            return "FieldSequence";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSet.getEnumValue( ))
        {
            return "FieldSet";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSkipIf.getEnumValue( ))
        {
            return "FieldSkipIf";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldStyleRef.getEnumValue( ))
        {
            return "FieldStyleRef";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSubject.getEnumValue( ))
        {
            return "FieldSubject";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSubscriber.getEnumValue( ))
        {
            return "FieldSubscriber";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldSymbol.getEnumValue( ))
        {
            return "FieldSymbol";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTemplate.getEnumValue( ))
        {
            return "FieldTemplate";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTime.getEnumValue( ))
        {
            return "FieldTime";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTitle.getEnumValue( ))
        {
            return "FieldTitle";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTOA.getEnumValue( ))
        {
            return "FieldTOA";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTOAEntry.getEnumValue( ))
        {
            return "FieldTOAEntry";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTOC.getEnumValue( ))
        {
            return "FieldTOC";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldTOCEntry.getEnumValue( ))
        {
            return "FieldTOCEntry";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldUserAddress.getEnumValue( ))
        {
            return "FieldUserAddress";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldUserInitials.getEnumValue( ))
        {
            return "FieldUserInitials";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldUserName.getEnumValue( ))
        {
            return "FieldUserName";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldShape.getEnumValue( ))
        {
            return "FieldShape";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldBidiOutline.getEnumValue( ))
        {
            return "FieldBidiOutline";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldAddressBlock.getEnumValue( ))
        {
            return "FieldAddressBlock";
        }
        else if (getEnumValue( ) == com.evdevex.docio.FieldType.FieldUnknown.getEnumValue( ))
        {
            // Code 1000 prints "FieldUnknown", so the constant for an unknown type and an instance
            // for a code with no constant print differently: FieldUnknown gives "FieldUnknown",
            // while valueOf(76) gives "76".
            return "FieldUnknown";
        }
        else
        {
            // Fallback for codes without a constant, returning the code in decimal. For example
            // valueOf(-5).toString() gives "-5" and valueOf(2000).toString() gives "2000". This
            // text is not accepted by valueOf(String).
            return String.valueOf(getEnumValue( ));
        }

    }

    /**
     * Returns a fresh array of codes in the same order as values(), so getValues()[i] equals
     * values()[i].getEnumValue() at every index. The array is not sorted by code: it starts 0, 81,
     * 84 and puts -1 at index 23, which is FieldEmpty's position in values(). Callers that need
     * ascending codes must sort the copy they receive. A new constant's code has to be placed here
     * at the same index as the constant in values(), or that pairing breaks.
     */
    public static int[] getValues( )
    {
        return new int[] {
                0,
                81,
                84,
                38,
                17,
                54,
                53,
                52,
                79,
                89,
                63,
                19,
                80,
                21,
                40,
                78,
                31,
                45,
                46,
                85,
                64,
                25,
                58,
                -1,
                49,
                29,
                69,
                39,
                5,
                71,
                83,
                70,
                34,
                47,
                50,
                91,
                88,
                7,
                55,
                36,
                67,
                68,
                8,
                4,
                14,
                18,
                20,
                56,
                90,
                51,
                59,
                44,
                75,
                41,
                42,
                72,
                28,
                26,
                27,
                87,
                33,
                37,
                48,
                23,
                77,
                35,
                3,
                11,
                24,
                22,
                65,
                66,
                12,
                6,
                43,
                10,
                16,
                82,
                57,
                30,
                32,
                15,
                73,
                74,
                13,
                9,
                62,
                61,
                60,
                95,
                92,
                93,
                1000 };
    }

    /**
     * Matches the exact, case-sensitive constant name as produced by toString. "FieldDate" returns
     * FieldDate, but "fielddate", "Date" and " FieldDate" with a leading space match nothing.
     * Names are tested in declaration order and the first equal one wins. A null argument throws a
     * NullPointerException at the first comparison, because equals is called on the argument
     * itself.
     */
    public static FieldType valueOf(String value)
    {
        if (value.equals("FieldNone"))
        {
            // These literals must stay identical to the ones in toString. If the two copies
            // differ, a constant printed and then read back through this method would throw
            // instead of returning the same constant.
            return FieldNone;
        }
        else if (value.equals("FieldAddin"))
        {
            return FieldAddin;
        }
        else if (value.equals("FieldAdvance"))
        {
            return FieldAdvance;
        }
        else if (value.equals("FieldAsk"))
        {
            return FieldAsk;
        }
        else if (value.equals("FieldAuthor"))
        {
            return FieldAuthor;
        }
        else if (value.equals("FieldAutoNum"))
        {
            return FieldAutoNum;
        }
        else if (value.equals("FieldAutoNumLegal"))
        {
            return FieldAutoNumLegal;
        }
        else if (value.equals("FieldAutoNumOutline"))
        {
            return FieldAutoNumOutline;
        }
        else if (value.equals("FieldAutoText"))
        {
            return FieldAutoText;
        }
        else if (value.equals("FieldAutoTextList"))
        {
            return FieldAutoTextList;
        }
        else if (value.equals("FieldBarCode"))
        {
            return FieldBarCode;
        }
        else if (value.equals("FieldComments"))
        {
            return FieldComments;
        }
        else if (value.equals("FieldCompare"))
        {
            return FieldCompare;
        }
        else if (value.equals("FieldCreateDate"))
        {
            return FieldCreateDate;
        }
        else if (value.equals("FieldData"))
        {
            return FieldData;
        }
        else if (value.equals("FieldDatabase"))
        {
            return FieldDatabase;
        }
        else if (value.equals("FieldDate"))
        {
            return FieldDate;
        }
        else if (value.equals("FieldDDE"))
        {
            return FieldDDE;
        }
        else if (value.equals("FieldDDEAuto"))
        {
            return FieldDDEAuto;
        }
        else if (value.equals("FieldDocProperty"))
        {
            return FieldDocProperty;
        }
        else if (value.equals("FieldDocVariable"))
        {
            return FieldDocVariable;
        }
        else if (value.equals("FieldEditTime"))
        {
            return FieldEditTime;
        }
        else if (value.equals("FieldEmbed"))
        {
            return FieldEmbed;
        }
        else if (value.equals("FieldEmpty"))
        {
            return FieldEmpty;
        }
        else if (value.equals("FieldExpression"))
        {
            return FieldExpression;
        }
        else if (value.equals("FieldFileName"))
        {
            return FieldFileName;
        }
        else if (value.equals("FieldFileSize"))
        {
            return FieldFileSize;
        }
        else if (value.equals("FieldFillIn"))
        {
            return FieldFillIn;
        }
        else if (value.equals("FieldFootnoteRef"))
        {
            return FieldFootnoteRef;
        }
        else if (value.equals("FieldFormCheckBox"))
        {
            return FieldFormCheckBox;
        }
        else if (value.equals("FieldFormDropDown"))
        {
            return FieldFormDropDown;
        }
        else if (value.equals("FieldFormTextInput"))
        {
            return FieldFormTextInput;
        }
        else if (value.equals("FieldFormula"))
        {
            return FieldFormula;
        }
        else if (value.equals("FieldGlossary"))
        {
            return FieldGlossary;
        }
        else if (value.equals("FieldGoToButton"))
        {
            return FieldGoToButton;
        }
        else if (value.equals("FieldHTMLActiveX"))
        {
            return FieldHTMLActiveX;
        }
        else if (value.equals("FieldHyperlink"))
        {
            return FieldHyperlink;
        }
        else if (value.equals("FieldIf"))
        {
            return FieldIf;
        }
        else if (value.equals("FieldImport"))
        {
            return FieldImport;
        }
        else if (value.equals("FieldInclude"))
        {
            return FieldInclude;
        }
        else if (value.equals("FieldIncludePicture"))
        {
            return FieldIncludePicture;
        }
        else if (value.equals("FieldIncludeText"))
        {
            return FieldIncludeText;
        }
        else if (value.equals("FieldIndex"))
        {
            return FieldIndex;
        }
        else if (value.equals("FieldIndexEntry"))
        {
            return FieldIndexEntry;
        }
        else if (value.equals("FieldInfo"))
        {
            return FieldInfo;
        }
        else if (value.equals("FieldKeyWord"))
        {
            return FieldKeyWord;
        }
        else if (value.equals("FieldLastSavedBy"))
        {
            return FieldLastSavedBy;
        }
        else if (value.equals("FieldLink"))
        {
            return FieldLink;
        }
        else if (value.equals("FieldListNum"))
        {
            return FieldListNum;
        }
        else if (value.equals("FieldMacroButton"))
        {
            return FieldMacroButton;
        }
        else if (value.equals("FieldMergeField"))
        {
            return FieldMergeField;
        }
        else if (value.equals("FieldMergeRec"))
        {
            return FieldMergeRec;
        }
        else if (value.equals("FieldMergeSeq"))
        {
            return FieldMergeSeq;
        }
        else if (value.equals("FieldNext"))
        {
            return FieldNext;
        }
        else if (value.equals("FieldNextIf"))
        {
            return FieldNextIf;
        }
        else if (value.equals("FieldNoteRef"))
        {
            return FieldNoteRef;
        }
        else if (value.equals("FieldNumChars"))
        {
            return FieldNumChars;
        }
        else if (value.equals("FieldNumPages"))
        {
            return FieldNumPages;
        }
        else if (value.equals("FieldNumWords"))
        {
            return FieldNumWords;
        }
        else if (value.equals("FieldOCX"))
        {
            return FieldOCX;
        }
        else if (value.equals("FieldPage"))
        {
            return FieldPage;
        }
        else if (value.equals("FieldPageRef"))
        {
            return FieldPageRef;
        }
        else if (value.equals("FieldPrint"))
        {
            return FieldPrint;
        }
        else if (value.equals("FieldPrintDate"))
        {
            return FieldPrintDate;
        }
        else if (value.equals("FieldPrivate"))
        {
            return FieldPrivate;
        }
        else if (value.equals("FieldQuote"))
        {
            return FieldQuote;
        }
        else if (value.equals("FieldRef"))
        {
            return FieldRef;
        }
        else if (value.equals("FieldRefDoc"))
        {
            return FieldRefDoc;
        }
        else if (value.equals("FieldRevisionNum"))
        {
            return FieldRevisionNum;
        }
        else if (value.equals("FieldSaveDate"))
        {
            return FieldSaveDate;
        }
        else if (value.equals("FieldSection"))
        {
            return FieldSection;
        }
        else if (value.equals("FieldSectionPages"))
        {
            return FieldSectionPages;
        }
        else if (value.equals("FieldSequence"))
        {
            return FieldSequence;
        }
        else if (value.equals("FieldSet"))
        {
            return FieldSet;
        }
        else if (value.equals("FieldSkipIf"))
        {
            return FieldSkipIf;
        }
        else if (value.equals("FieldStyleRef"))
        {
            return FieldStyleRef;
        }
        else if (value.equals("FieldSubject"))
        {
            return FieldSubject;
        }
        else if (value.equals("FieldSubscriber"))
        {
            return FieldSubscriber;
        }
        else if (value.equals("FieldSymbol"))
        {
            return FieldSymbol;
        }
        else if (value.equals("FieldTemplate"))
        {
            return FieldTemplate;
        }
        else if (value.equals("FieldTime"))
        {
            return FieldTime;
        }
        else if (value.equals("FieldTitle"))
        {
            return FieldTitle;
        }
        else if (value.equals("FieldTOA"))
        {
            return FieldTOA;
        }
        else if (value.equals("FieldTOAEntry"))
        {
            return FieldTOAEntry;
        }
        else if (value.equals("FieldTOC"))
        {
            return FieldTOC;
        }
        else if (value.equals("FieldTOCEntry"))
        {
            return FieldTOCEntry;
        }
        else if (value.equals("FieldUserAddress"))
        {
            return FieldUserAddress;
        }
        else if (value.equals("FieldUserInitials"))
        {
            return FieldUserInitials;
        }
        else if (value.equals("FieldUserName"))
        {
            return FieldUserName;
        }
        else if (value.equals("FieldShape"))
        {
            return FieldShape;
        }
        else if (value.equals("FieldBidiOutline"))
        {
            return FieldBidiOutline;
        }
        else if (value.equals("FieldAddressBlock"))
        {
            return FieldAddressBlock;
        }
        else if (value.equals("FieldUnknown"))
        {
            // "FieldUnknown" returns the shared constant with code 1000. It does not catch other
            // input: any other name that matches nothing throws below.
            return FieldUnknown;
        }

        // Reached for any name that matches no constant, including the numeric text toString
        // prints for undefined codes. valueOf(int) builds a new instance for an unmatched code,
        // but this lookup fails with an IllegalArgumentException, so callers must catch it or pass
        // only known names.
        throw new IllegalArgumentException("Unknown FieldType name.");
    }

    /**
     * Turns loosely typed input into a FieldType. A FieldType is returned as it is; boxed Integer,
     * Short, Long and Byte values go through valueOf(int); any other object is asked for its code
     * through a getEnumValue method found by reflection. Null input, and any failure on the
     * reflective path, yield null rather than an exception, so callers must check the result. A
     * String is not parsed as a name here: it takes the reflective path, String has no
     * getEnumValue, and the result is null.
     */
    public static FieldType valueOf(Object value)
    {
        if (value != null)
        {
            // Each class test compares getClass() for exact equality instead of using instanceof,
            // so an object takes a branch only when its runtime class is exactly the one named.
            // The boxed number types are final, so for them the two tests agree.
            if (value.getClass( ) == com.evdevex.docio.FieldType.class)
            {
                // Returns the same object it was given. A constant therefore stays comparable with
                // ==, and an instance for an undefined code passes through unchanged rather than
                // being rebuilt.
                return ((com.evdevex.docio.FieldType) value);
            }
            else if (value.getClass( ) == Integer.class)
            {
                // An Integer passes its value unchanged, so Integer.valueOf(59) yields
                // FieldMergeField and Integer.valueOf(2) yields a new instance for code 2.
                return valueOf(((Integer) value).intValue( ));
            }
            else if (value.getClass( ) == Short.class)
            {
                // A Short widens to int with its sign kept, so a Short of -1 yields FieldEmpty and
                // a Short of 1000 yields FieldUnknown.
                return valueOf(((Short) value).intValue( ));
            }
            else if (value.getClass( ) == Long.class)
            {
                // A Long is narrowed by intValue, which keeps only the low 32 bits. A Long of
                // 4294967303, which is 2 to the 32nd plus 7, therefore looks up code 7 and returns
                // FieldIf. Longs within int range, such as 31, map directly, here to FieldDate.
                return valueOf(((Long) value).intValue( ));
            }
            else if (value.getClass( ) == Byte.class)
            {
                // A Byte is read as unsigned, so -128..-1 become 128..255. A Byte of 5 gives
                // FieldFootnoteRef, but a Byte of -1 becomes 255, which matches no constant, so
                // the result is a new instance printing "255" rather than FieldEmpty.
                return valueOf(Byte.toUnsignedInt(((Byte) value)));
            }
            else
            {
                // Every failure on the reflective path is caught below and turned into null: a
                // class with no getEnumValue, a method that cannot be accessed or that throws, or
                // a result that is not an Integer.
                try
                {
                    // Reads the value of another enum-like type through its getEnumValue method.
                    int enumValue = ((int) value.getClass( ).getDeclaredMethod("getEnumValue").invoke(
                                                value));
                    // getDeclaredMethod finds only a getEnumValue declared on the object's own
                    // class, not one inherited from a superclass, and the (int) cast unboxes an
                    // Integer result. The code found then goes through the same int lookup as the
                    // boxed numbers, so an undefined code here also yields a new instance.
                    return valueOf(enumValue);
                }
                catch (Exception ex)
                {
                    // Drops the exception without reporting it and returns null. A Double, a
                    // String, or any object whose class lacks a usable getEnumValue gives the same
                    // null as a null argument, so callers cannot tell these cases apart.
                    return null;
                }
            }
        }
        // Null input ends here without any lookup, and no exception is thrown.
        return null;
    }

    /**
     * Orders by numeric code, not by declaration position. Sorting values() with this method puts
     * FieldEmpty (-1) first, FieldNone (0) next, FieldRef (3) after it and FieldUnknown (1000)
     * last. Two instances with the same code compare as 0 even when they are separate objects, as
     * with repeated valueOf(int) calls for an undefined code.
     */
    @Override
    public int compareTo(Object obj)
    {
        if (obj instanceof com.evdevex.docio.FieldType)
        {
            // The codes are compared with == and < instead of by subtraction, so the result is
            // exactly -1, 0 or 1, and no overflow can occur even for codes near the int limits.
            if (getEnumValue( ) == ((com.evdevex.docio.FieldType) obj).getEnumValue( ))
            {
                return 0;
            }
            else if (getEnumValue( ) < ((com.evdevex.docio.FieldType) obj).getEnumValue( ))
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        // Any argument that is not a FieldType lands here, null included, since instanceof is
        // false for null. The exception is thrown and caught at once only so that a stack trace is
        // printed to standard error; nothing reaches the caller.
        try
        {
            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception e)
        {
            e.printStackTrace( );
        }
        // Returns 0 in that case, so a non-FieldType argument is reported as equal to every
        // FieldType. Code that sorts or searches a mix of FieldType and other objects therefore
        // gets no exception from this method, only console output.
        return 0;

    }

}
