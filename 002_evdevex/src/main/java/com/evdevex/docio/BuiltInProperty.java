/*
 * Models the built-in document properties as a fixed set of shared instances, each holding one
 * numeric code, in the style of a hand-written enum. Lookups run both ways: valueOf(int),
 * valueOf(String) and valueOf(Object) turn codes, names, boxed numbers or other code-bearing
 * objects into the shared constants, while getEnumValue and toString turn an instance back into
 * its code and name. values() and getValues() list the same 34 members in the same ascending
 * order, so index i in one matches index i in the other. Codes with no member still yield a fresh
 * instance, which prints as its digits and orders by its code.
 */
package com.evdevex.docio;

/**
 * Built-in document properties.
 */
class BuiltInProperty implements Comparable<Object>
{
	/**
	 * Document's title property.
	 */
	public static final BuiltInProperty Title = new BuiltInProperty(0x00000002);

	/**
	 * Document's subject property.
	 */
	public static final BuiltInProperty Subject = new BuiltInProperty(0x00000003);

	/**
	 * Document's author property.
	 */
	public static final BuiltInProperty Author = new BuiltInProperty(0x00000004);

	/**
	 * Document's key words property.
	 */
	public static final BuiltInProperty Keywords = new BuiltInProperty(0x00000005);

	/**
	 * Document's comments property.
	 */
	public static final BuiltInProperty Comments = new BuiltInProperty(0x00000006);

	/**
	 * Document's template name property.
	 */
	public static final BuiltInProperty Template = new BuiltInProperty(0x00000007);

	/**
	 * Document's last author property.
	 */
	public static final BuiltInProperty LastAuthor = new BuiltInProperty(0x00000008);

	/**
	 * Document's revision number property.
	 */
	public static final BuiltInProperty RevisionNumber = new BuiltInProperty(0x00000009);

	/**
	 * Document's total editing time property.
	 */
	public static final BuiltInProperty EditTime = new BuiltInProperty(0x0000000A);

	/**
	 * Document's last print date property.
	 */
	public static final BuiltInProperty LastPrinted = new BuiltInProperty(0x0000000B);

	/**
	 * Document's creation date and time property.
	 */
	public static final BuiltInProperty CreationDate = new BuiltInProperty(0x0000000C);

	/**
	 * Document's last save date and time property.
	 */
	public static final BuiltInProperty LastSaveDate = new BuiltInProperty(0x0000000D);

	/**
	 * Document's page count value property.
	 */
	public static final BuiltInProperty PageCount = new BuiltInProperty(0x0000000E);

	/**
	 * Document's word count value property.
	 */
	public static final BuiltInProperty WordCount = new BuiltInProperty(0x0000000F);

	/**
	 * Document's character count value property.
	 */
	public static final BuiltInProperty CharCount = new BuiltInProperty(0x00000010);

	/**
	 * Document's thumbnail image property.
	 */
	public static final BuiltInProperty Thumbnail = new BuiltInProperty(0x00000011);

	/**
	 * Document's name of the creating application property.
	 */
	public static final BuiltInProperty ApplicationName = new BuiltInProperty(0x00000012);

	/**
	 * Security property.
	 */
	public static final BuiltInProperty Security = new BuiltInProperty(0x00000013);

	/**
	 * Category property.
	 */
	public static final BuiltInProperty Category = new BuiltInProperty(0x000003E8);

	/**
	 * Presentation target property.
	 */
	public static final BuiltInProperty PresentationTarget = new BuiltInProperty(0x000003E9);

	/**
	 * Document's byte count property.
	 */
	public static final BuiltInProperty ByteCount = new BuiltInProperty(0x000003EA);

	/**
	 * Document's line count property.
	 */
	public static final BuiltInProperty LineCount = new BuiltInProperty(0x000003EB);

	/**
	 * Document's paragraph count property.
	 */
	public static final BuiltInProperty ParagraphCount = new BuiltInProperty(0x000003EC);

	/**
	 * Document's slide count property.
	 */
	public static final BuiltInProperty SlideCount = new BuiltInProperty(0x000003ED);

	/**
	 * Document's note count property.
	 */
	public static final BuiltInProperty NoteCount = new BuiltInProperty(0x000003EE);

	/**
	 * Document's hidden slides count property.
	 */
	public static final BuiltInProperty HiddenCount = new BuiltInProperty(0x000003EF);

	/**
	 * Document's multimedia clips count property.
	 */
	public static final BuiltInProperty MultimediaClipCount = new BuiltInProperty(0x000003F0);

	/**
	 * Crop flag property.
	 */
	public static final BuiltInProperty ScaleCrop = new BuiltInProperty(0x000003F1);

	/**
	 * Details on the contents of the document property.
	 */
	public static final BuiltInProperty HeadingPair = new BuiltInProperty(0x000003F2);

	/**
	 * Part (document) names property.
	 */
	public static final BuiltInProperty DocParts = new BuiltInProperty(0x000003F3);

	/**
	 * Document's manager property.
	 */
	public static final BuiltInProperty Manager = new BuiltInProperty(0x000003F4);

	/**
	 * Document's company property.
	 */
	public static final BuiltInProperty Company = new BuiltInProperty(0x000003F5);

	/**
	 * Specifies whether the link targets have changed property.
	 */
	public static final BuiltInProperty LinksDirty = new BuiltInProperty(0x000003F6);

	/**
	 * Character count with spaces property.
	 */
	public static final BuiltInProperty CharactersWithSpaces = new BuiltInProperty(0x000003F7);


	/**
	 * Numeric code of this member, read by getEnumValue, toString and compareTo; no two constants
	 * share a code, which is what lets each if-chain below stop at its first match.
	 */
	int enumValue;
	/**
	 * Private, so new instances come only from the static constants and from valueOf(int) when it
	 * meets an unknown code.
	 */
	private BuiltInProperty(int enumValue)
	{
		this.enumValue = enumValue;
	}
	private BuiltInProperty()
	{

	}
	/**
	 * Returns the enum value of this instance.
	 *
	 * @return Int32 enum value.
	 */
	public int getEnumValue()
	{
		return this.enumValue;
	}
	/**
	 * Return all the enum values of this instance.
	 */
	public static BuiltInProperty[] values()
	{
		// A new array is built on every call, so callers may change it without touching the
		// constants; indices 0 to 33 follow declaration order, which is also ascending code order.
		// A new member has to be added here, in getValues, in both name and code lookups and in
		// toString, with this length raised, or the lists drift apart.
		BuiltInProperty values[] = new BuiltInProperty[34];
		values[0] = Title;
		values[1] = Subject;
		values[2] = Author;
		values[3] = Keywords;
		values[4] = Comments;
		values[5] = Template;
		values[6] = LastAuthor;
		values[7] = RevisionNumber;
		values[8] = EditTime;
		values[9] = LastPrinted;
		values[10] = CreationDate;
		values[11] = LastSaveDate;
		values[12] = PageCount;
		values[13] = WordCount;
		values[14] = CharCount;
		values[15] = Thumbnail;
		values[16] = ApplicationName;
		values[17] = Security;
		values[18] = Category;
		values[19] = PresentationTarget;
		values[20] = ByteCount;
		values[21] = LineCount;
		values[22] = ParagraphCount;
		values[23] = SlideCount;
		values[24] = NoteCount;
		values[25] = HiddenCount;
		values[26] = MultimediaClipCount;
		values[27] = ScaleCrop;
		values[28] = HeadingPair;
		values[29] = DocParts;
		values[30] = Manager;
		values[31] = Company;
		values[32] = LinksDirty;
		values[33] = CharactersWithSpaces;
		return values;
	}
	/**
	 * Tests the codes one by one and never throws or returns null, whatever int it is given.
	 */
	public static BuiltInProperty valueOf(int enumValue)
	{
		// Codes run in two dense blocks, 0x02 to 0x13 (decimal 2 to 19) and 0x3E8 to 0x3F7
		// (decimal 1000 to 1015); a known code returns the shared constant, so comparing the
		// result with == against that constant holds.
		if (enumValue == 0x00000002)
			return Title;
		else if (enumValue == 0x00000003)
			return Subject;
		else if (enumValue == 0x00000004)
			return Author;
		else if (enumValue == 0x00000005)
			return Keywords;
		else if (enumValue == 0x00000006)
			return Comments;
		else if (enumValue == 0x00000007)
			return Template;
		else if (enumValue == 0x00000008)
			return LastAuthor;
		else if (enumValue == 0x00000009)
			return RevisionNumber;
		else if (enumValue == 0x0000000A)
			return EditTime;
		else if (enumValue == 0x0000000B)
			return LastPrinted;
		else if (enumValue == 0x0000000C)
			return CreationDate;
		else if (enumValue == 0x0000000D)
			return LastSaveDate;
		else if (enumValue == 0x0000000E)
			return PageCount;
		else if (enumValue == 0x0000000F)
			return WordCount;
		else if (enumValue == 0x00000010)
			return CharCount;
		else if (enumValue == 0x00000011)
			return Thumbnail;
		else if (enumValue == 0x00000012)
			return ApplicationName;
		else if (enumValue == 0x00000013)
			return Security;
		else if (enumValue == 0x000003E8)
			return Category;
		else if (enumValue == 0x000003E9)
			return PresentationTarget;
		else if (enumValue == 0x000003EA)
			return ByteCount;
		else if (enumValue == 0x000003EB)
			return LineCount;
		else if (enumValue == 0x000003EC)
			return ParagraphCount;
		else if (enumValue == 0x000003ED)
			return SlideCount;
		else if (enumValue == 0x000003EE)
			return NoteCount;
		else if (enumValue == 0x000003EF)
			return HiddenCount;
		else if (enumValue == 0x000003F0)
			return MultimediaClipCount;
		else if (enumValue == 0x000003F1)
			return ScaleCrop;
		else if (enumValue == 0x000003F2)
			return HeadingPair;
		else if (enumValue == 0x000003F3)
			return DocParts;
		else if (enumValue == 0x000003F4)
			return Manager;
		else if (enumValue == 0x000003F5)
			return Company;
		else if (enumValue == 0x000003F6)
			return LinksDirty;
		else if (enumValue == 0x000003F7)
			return CharactersWithSpaces;

		// Any code outside both blocks, for example 20 or 999, gets a new instance on every call;
		// the class does not override equals, so two such results for the same code are different
		// objects even though compareTo reports 0 for them.
		BuiltInProperty instance = new BuiltInProperty(enumValue);
		return instance;
	}
	/**
	 * Returns the string format of this instance.
	 *
	 * @return String enum name;
	 */

	public String toString()
	{
		// Compares codes, not references, trying each constant in order until one matches.
		if (getEnumValue() == BuiltInProperty.Title.getEnumValue())
			return "Title";
		else if (getEnumValue() == BuiltInProperty.Subject.getEnumValue())
			return "Subject";
		else if (getEnumValue() == BuiltInProperty.Author.getEnumValue())
			return "Author";
		else if (getEnumValue() == BuiltInProperty.Keywords.getEnumValue())
			return "Keywords";
		else if (getEnumValue() == BuiltInProperty.Comments.getEnumValue())
			return "Comments";
		else if (getEnumValue() == BuiltInProperty.Template.getEnumValue())
			return "Template";
		else if (getEnumValue() == BuiltInProperty.LastAuthor.getEnumValue())
			return "LastAuthor";
		else if (getEnumValue() == BuiltInProperty.RevisionNumber.getEnumValue())
			return "RevisionNumber";
		else if (getEnumValue() == BuiltInProperty.EditTime.getEnumValue())
			return "EditTime";
		else if (getEnumValue() == BuiltInProperty.LastPrinted.getEnumValue())
			return "LastPrinted";
		else if (getEnumValue() == BuiltInProperty.CreationDate.getEnumValue())
			return "CreationDate";
		else if (getEnumValue() == BuiltInProperty.LastSaveDate.getEnumValue())
			return "LastSaveDate";
		else if (getEnumValue() == BuiltInProperty.PageCount.getEnumValue())
			return "PageCount";
		else if (getEnumValue() == BuiltInProperty.WordCount.getEnumValue())
			return "WordCount";
		else if (getEnumValue() == BuiltInProperty.CharCount.getEnumValue())
			return "CharCount";
		else if (getEnumValue() == BuiltInProperty.Thumbnail.getEnumValue())
			return "Thumbnail";
		else if (getEnumValue() == BuiltInProperty.ApplicationName.getEnumValue())
			return "ApplicationName";
		else if (getEnumValue() == BuiltInProperty.Security.getEnumValue())
			return "Security";
		else if (getEnumValue() == BuiltInProperty.Category.getEnumValue())
			return "Category";
		else if (getEnumValue() == BuiltInProperty.PresentationTarget.getEnumValue())
			return "PresentationTarget";
		else if (getEnumValue() == BuiltInProperty.ByteCount.getEnumValue())
			return "ByteCount";
		else if (getEnumValue() == BuiltInProperty.LineCount.getEnumValue())
			return "LineCount";
		else if (getEnumValue() == BuiltInProperty.ParagraphCount.getEnumValue())
			return "ParagraphCount";
		else if (getEnumValue() == BuiltInProperty.SlideCount.getEnumValue())
			return "SlideCount";
		else if (getEnumValue() == BuiltInProperty.NoteCount.getEnumValue())
			return "NoteCount";
		else if (getEnumValue() == BuiltInProperty.HiddenCount.getEnumValue())
			return "HiddenCount";
		else if (getEnumValue() == BuiltInProperty.MultimediaClipCount.getEnumValue())
			return "MultimediaClipCount";
		else if (getEnumValue() == BuiltInProperty.ScaleCrop.getEnumValue())
			return "ScaleCrop";
		else if (getEnumValue() == BuiltInProperty.HeadingPair.getEnumValue())
			return "HeadingPair";
		else if (getEnumValue() == BuiltInProperty.DocParts.getEnumValue())
			return "DocParts";
		else if (getEnumValue() == BuiltInProperty.Manager.getEnumValue())
			return "Manager";
		else if (getEnumValue() == BuiltInProperty.Company.getEnumValue())
			return "Company";
		else if (getEnumValue() == BuiltInProperty.LinksDirty.getEnumValue())
			return "LinksDirty";
		else if (getEnumValue() == BuiltInProperty.CharactersWithSpaces.getEnumValue())
			return "CharactersWithSpaces";
		// Codes with no member print as decimal digits, so valueOf(20).toString() is "20"; that
		// string fed back to valueOf(String) throws, since only member names are accepted there.
		return String.valueOf(getEnumValue());
	}

	/**
	 * Returns all the enum values in integer format of this instance
	 * @return Int32 array
	 */
	public static int[] getValues()
	{
		// Holds the same codes as values() in the same order, built fresh on each call; for
		// instance index 8 is 0x0000000A, decimal 10, matching values()[8], which is EditTime.
		return new int[] { 0x00000002, 0x00000003, 0x00000004, 0x00000005, 0x00000006, 0x00000007, 0x00000008, 0x00000009, 0x0000000A, 0x0000000B, 0x0000000C, 0x0000000D, 0x0000000E, 0x0000000F, 0x00000010, 0x00000011, 0x00000012, 0x00000013, 0x000003E8, 0x000003E9, 0x000003EA, 0x000003EB, 0x000003EC, 0x000003ED, 0x000003EE, 0x000003EF, 0x000003F0, 0x000003F1, 0x000003F2, 0x000003F3, 0x000003F4, 0x000003F5, 0x000003F6, 0x000003F7,  };
	}

	/**
	 * Returns the enum instance for the String format
	 *
	 * @param enumName enum string format
	 *
	 * @return BuiltInProperty
	 */

	public static BuiltInProperty valueOf(String enumName)
	{
		// Matching is exact and case-sensitive through String.equals, so "title" or " Title" fail;
		// a null name throws NullPointerException at this first equals call.
		if (enumName.equals("Title"))
			return (Title);
		else if (enumName.equals("Subject"))
			return (Subject);
		else if (enumName.equals("Author"))
			return (Author);
		else if (enumName.equals("Keywords"))
			return (Keywords);
		else if (enumName.equals("Comments"))
			return (Comments);
		else if (enumName.equals("Template"))
			return (Template);
		else if (enumName.equals("LastAuthor"))
			return (LastAuthor);
		else if (enumName.equals("RevisionNumber"))
			return (RevisionNumber);
		else if (enumName.equals("EditTime"))
			return (EditTime);
		else if (enumName.equals("LastPrinted"))
			return (LastPrinted);
		else if (enumName.equals("CreationDate"))
			return (CreationDate);
		else if (enumName.equals("LastSaveDate"))
			return (LastSaveDate);
		else if (enumName.equals("PageCount"))
			return (PageCount);
		else if (enumName.equals("WordCount"))
			return (WordCount);
		else if (enumName.equals("CharCount"))
			return (CharCount);
		else if (enumName.equals("Thumbnail"))
			return (Thumbnail);
		else if (enumName.equals("ApplicationName"))
			return (ApplicationName);
		else if (enumName.equals("Security"))
			return (Security);
		else if (enumName.equals("Category"))
			return (Category);
		else if (enumName.equals("PresentationTarget"))
			return (PresentationTarget);
		else if (enumName.equals("ByteCount"))
			return (ByteCount);
		else if (enumName.equals("LineCount"))
			return (LineCount);
		else if (enumName.equals("ParagraphCount"))
			return (ParagraphCount);
		else if (enumName.equals("SlideCount"))
			return (SlideCount);
		else if (enumName.equals("NoteCount"))
			return (NoteCount);
		else if (enumName.equals("HiddenCount"))
			return (HiddenCount);
		else if (enumName.equals("MultimediaClipCount"))
			return (MultimediaClipCount);
		else if (enumName.equals("ScaleCrop"))
			return (ScaleCrop);
		else if (enumName.equals("HeadingPair"))
			return (HeadingPair);
		else if (enumName.equals("DocParts"))
			return (DocParts);
		else if (enumName.equals("Manager"))
			return (Manager);
		else if (enumName.equals("Company"))
			return (Company);
		else if (enumName.equals("LinksDirty"))
			return (LinksDirty);
		else if (enumName.equals("CharactersWithSpaces"))
			return (CharactersWithSpaces);
		// Reached for any name not spelled exactly as one of the 34 constants, unlike
		// valueOf(int), which accepts every value.
		throw new IllegalArgumentException("Unknown BuiltInProperty name.");
	}

	/**
	 * Gets an enum member corresponding to the value of the specified object.
	 *
	 * @param obj
	 *            By value of the object, return corresponding enum.
	 *
	 * @return The enum.
	 */
	public static BuiltInProperty valueOf(Object obj)
	{
		// Null input skips every check and ends at the null return below.
		if (obj != null)
		{
			// Returns the very object passed in rather than looking it up again by code.
			if (obj.getClass() == BuiltInProperty.class)
			{
				return (BuiltInProperty)obj;
			}

			// Each boxed integer type is unwrapped and routed through valueOf(int), so Integer 5
			// gives Keywords and an unknown number gives a fresh instance rather than null.
			if (obj.getClass() == Integer.class)
			{
				return valueOf(((Integer)obj).intValue());
			}

			// A Short widens with its sign kept, so (short) -1 becomes -1, which matches no
			// member.
			if (obj.getClass() == Short.class)
			{
				return valueOf(((Short)obj).intValue());
			}

			// Long.intValue keeps only the low 32 bits, so 0x100000002L becomes 2 and returns
			// Title instead of failing.
			if (obj.getClass() == Long.class)
			{
				return valueOf(((Long)obj).intValue());
			}

			// Unlike Short, a Byte is read unsigned: (byte) -24 becomes 232, and nothing above 255
			// can come out, so a Byte reaches only members of the first block, 2 to 19.
			if (obj.getClass() == Byte.class)
			{
				return valueOf(Byte.toUnsignedInt(((Byte)obj).byteValue()));
			}

			// Fallback for any other type: looks up a no-argument method named getEnumValue
			// declared directly on the object's own class and uses its result as the code. For
			// example BreakType.LineBreak, whose code is 2, comes back as Title.
			try
			{
				// If that method is missing, only inherited, cannot be invoked, or returns null or
				// something other than an Integer, the exception is caught here and control falls
				// through to the null return.
				return valueOf(((Integer)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj)).intValue());
			}
			catch (Exception ex)
			{

			}
		}

		// Null comes back for null input and for any object that none of the checks above could
		// turn into a code.
		return null;
	}

	/**
	 * CompareTo() method
	 *
	 * @param obj
	 *            Object is compared with respect to BuiltInProperty instance.
	 *
	 * @return 0 if equal otherwise any one of less than 0 or greater than 0 value.
	 */
	public int compareTo(Object obj)
	{
		// Orders by numeric code, which here equals declaration order; Security (0x13, decimal 19)
		// against Category (0x3E8, decimal 1000) gives -1, and the result is always -1, 0 or 1.
		if (obj instanceof BuiltInProperty)
		{
			// Equal codes compare as 0 even when the two objects differ, as with two instances
			// made by valueOf(int) for the same unknown code.
			if (getEnumValue() == (((BuiltInProperty)obj).getEnumValue()))
			{
				return (0);
			}
			else if (getEnumValue() < (((BuiltInProperty)obj).getEnumValue()))
			{
				return (-1);
			}
			else
			{
				return (1);
			}

		}
		try
		{
			throw new Exception(" Object should not be null and it must be the same type as the enum ");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return (0);
	}
}
