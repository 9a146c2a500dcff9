/*
 * Enum-like class that names the integer codes 2 through 19 as eighteen shared constants.
 * valueOf(int), valueOf(String) and valueOf(Object) map inputs to those constants, toString maps
 * back to the constant names, and compareTo orders by code. values() and getValues() list the
 * constants and their codes in the same ascending order, so index i of one matches index i of the
 * other. Codes outside 2–19 are not rejected; each is wrapped in a new unnamed instance.
 */
package com.evdevex.docio;

/**
 * Implementation of PIDSI enum class.
 */
public class PIDSI implements Comparable {
	/**
	 * Codes run without gaps from 2 to 19; a new constant must also be added to values() (with a
	 * larger array), getValues(), both name and code lookups, and toString.
	 */
	public static final PIDSI Title = new PIDSI(2);

	public static final PIDSI Subject = new PIDSI(3);

	public static final PIDSI Author = new PIDSI(4);

	public static final PIDSI Keywords = new PIDSI(5);

	public static final PIDSI Comments = new PIDSI(6);

	public static final PIDSI Template = new PIDSI(7);

	public static final PIDSI LastAuthor = new PIDSI(8);

	public static final PIDSI Revnumber = new PIDSI(9);

	public static final PIDSI EditTime = new PIDSI(10);

	public static final PIDSI LastPrinted = new PIDSI(11);

	public static final PIDSI Create_dtm = new PIDSI(12);

	public static final PIDSI LastSave_dtm = new PIDSI(13);

	public static final PIDSI Pagecount = new PIDSI(14);

	public static final PIDSI Wordcount = new PIDSI(15);

	public static final PIDSI Charcount = new PIDSI(16);

	public static final PIDSI Thumbnail = new PIDSI(17);

	public static final PIDSI Appname = new PIDSI(18);

	public static final PIDSI Doc_security = new PIDSI(19);

	/**
	 * Every comparison in this class uses this number; the no-argument constructor leaves it at 0,
	 * which matches no constant.
	 */
	int enumValue;

	private PIDSI(int enumValue)
	{
		this.enumValue = enumValue;
	}
	
	private PIDSI()
	{
	
	}

	public int getEnumValue() {
		return enumValue;
	}

	/**
	 * Get all declared values of the enum
	 */
	public static PIDSI[] values() {
		// The size must equal the number of constants, 18, and the index is the code minus 2:
		// Title (2) is at 0 and Doc_security (19) is at 17.
		PIDSI[] enumValues = new PIDSI[18];

		enumValues[0] = Title;
		enumValues[1] = Subject;
		enumValues[2] = Author;
		enumValues[3] = Keywords;
		enumValues[4] = Comments;
		enumValues[5] = Template;
		enumValues[6] = LastAuthor;
		enumValues[7] = Revnumber;
		enumValues[8] = EditTime;
		enumValues[9] = LastPrinted;
		enumValues[10] = Create_dtm;
		enumValues[11] = LastSave_dtm;
		enumValues[12] = Pagecount;
		enumValues[13] = Wordcount;
		enumValues[14] = Charcount;
		enumValues[15] = Thumbnail;
		enumValues[16] = Appname;
		enumValues[17] = Doc_security;

		return enumValues;
	}

	/**
	 * Get enum based on specified int value
	 */
	public static PIDSI valueOf(int enumValue) {
		// Each known code returns its shared constant, so callers get the same object for the same
		// code and can compare with ==.
		if (enumValue == 2) {
			return Title;
		}
		if (enumValue == 3) {
			return Subject;
		}
		if (enumValue == 4) {
			return Author;
		}
		if (enumValue == 5) {
			return Keywords;
		}
		if (enumValue == 6) {
			return Comments;
		}
		if (enumValue == 7) {
			return Template;
		}
		if (enumValue == 8) {
			return LastAuthor;
		}
		if (enumValue == 9) {
			return Revnumber;
		}
		if (enumValue == 10) {
			return EditTime;
		}
		if (enumValue == 11) {
			return LastPrinted;
		}
		if (enumValue == 12) {
			return Create_dtm;
		}
		if (enumValue == 13) {
			return LastSave_dtm;
		}
		if (enumValue == 14) {
			return Pagecount;
		}
		if (enumValue == 15) {
			return Wordcount;
		}
		if (enumValue == 16) {
			return Charcount;
		}
		if (enumValue == 17) {
			return Thumbnail;
		}
		if (enumValue == 18) {
			return Appname;
		}
		if (enumValue == 19) {
			return Doc_security;
		}

		// Codes outside 2–19, such as 0 or 20, produce a new instance on each call, so two lookups
		// of 20 are not ==, although compareTo treats them as equal.
		PIDSI invalidType = new PIDSI(enumValue);
		return invalidType;
	}

	/**
	 * Matches by code, so any instance with a known code renders the constant name, and other
	 * codes render as the bare number, e.g. 20 gives "20".
	 */
	public String toString() {
		if (this.getEnumValue() == PIDSI.Title.getEnumValue()) {
			return "Title";
		}
		if (this.getEnumValue() == PIDSI.Subject.getEnumValue()) {
			return "Subject";
		}
		if (this.getEnumValue() == PIDSI.Author.getEnumValue()) {
			return "Author";
		}
		if (this.getEnumValue() == PIDSI.Keywords.getEnumValue()) {
			return "Keywords";
		}
		if (this.getEnumValue() == PIDSI.Comments.getEnumValue()) {
			return "Comments";
		}
		if (this.getEnumValue() == PIDSI.Template.getEnumValue()) {
			return "Template";
		}
		if (this.getEnumValue() == PIDSI.LastAuthor.getEnumValue()) {
			return "LastAuthor";
		}
		if (this.getEnumValue() == PIDSI.Revnumber.getEnumValue()) {
			return "Revnumber";
		}
		if (this.getEnumValue() == PIDSI.EditTime.getEnumValue()) {
			return "EditTime";
		}
		if (this.getEnumValue() == PIDSI.LastPrinted.getEnumValue()) {
			return "LastPrinted";
		}
		if (this.getEnumValue() == PIDSI.Create_dtm.getEnumValue()) {
			return "Create_dtm";
		}
		if (this.getEnumValue() == PIDSI.LastSave_dtm.getEnumValue()) {
			return "LastSave_dtm";
		}
		if (this.getEnumValue() == PIDSI.Pagecount.getEnumValue()) {
			return "Pagecount";
		}
		if (this.getEnumValue() == PIDSI.Wordcount.getEnumValue()) {
			return "Wordcount";
		}
		if (this.getEnumValue() == PIDSI.Charcount.getEnumValue()) {
			return "Charcount";
		}
		if (this.getEnumValue() == PIDSI.Thumbnail.getEnumValue()) {
			return "Thumbnail";
		}
		if (this.getEnumValue() == PIDSI.Appname.getEnumValue()) {
			return "Appname";
		}
		if (this.getEnumValue() == PIDSI.Doc_security.getEnumValue()) {
			return "Doc_security";
		}

		return String.valueOf(this.getEnumValue());
	}

	public static int[] getValues() {
		return new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
				17, 18, 19 };
	}

	/**
	 * Matching is exact and case-sensitive, so "title" throws; a null name throws
	 * NullPointerException at the first equals call.
	 */
	public static PIDSI valueOf(String enumName) {
		if (enumName.equals("Title")) {
			return PIDSI.Title;
		}
		if (enumName.equals("Subject")) {
			return PIDSI.Subject;
		}
		if (enumName.equals("Author")) {
			return PIDSI.Author;
		}
		if (enumName.equals("Keywords")) {
			return PIDSI.Keywords;
		}
		if (enumName.equals("Comments")) {
			return PIDSI.Comments;
		}
		if (enumName.equals("Template")) {
			return PIDSI.Template;
		}
		if (enumName.equals("LastAuthor")) {
			return PIDSI.LastAuthor;
		}
		if (enumName.equals("Revnumber")) {
			return PIDSI.Revnumber;
		}
		if (enumName.equals("EditTime")) {
			return PIDSI.EditTime;
		}
		if (enumName.equals("LastPrinted")) {
			return PIDSI.LastPrinted;
		}
		if (enumName.equals("Create_dtm")) {
			return PIDSI.Create_dtm;
		}
		if (enumName.equals("LastSave_dtm")) {
			return PIDSI.LastSave_dtm;
		}
		if (enumName.equals("Pagecount")) {
			return PIDSI.Pagecount;
		}
		if (enumName.equals("Wordcount")) {
			return PIDSI.Wordcount;
		}
		if (enumName.equals("Charcount")) {
			return PIDSI.Charcount;
		}
		if (enumName.equals("Thumbnail")) {
			return PIDSI.Thumbnail;
		}
		if (enumName.equals("Appname")) {
			return PIDSI.Appname;
		}
		if (enumName.equals("Doc_security")) {
			return PIDSI.Doc_security;
		}

		throw new IllegalArgumentException("Unknown PIDSI name.");
	}

	public static PIDSI valueOf(Object obj) {
		if (obj == null)
			return null;

		if (obj.getClass() == PIDSI.class)
			return (PIDSI)obj;
		// Boxed integral types go to valueOf(int); a Long is narrowed with intValue, so values
		// beyond the int range wrap before the lookup.
		if (obj.getClass() == Integer.class)
			return valueOf(((Integer) obj).intValue());
		if (obj.getClass() == Short.class)
			return valueOf(((Short) obj).intValue());
		if (obj.getClass() == Long.class)
			return valueOf(((Long) obj).intValue());
		// Bytes are widened as unsigned, so (byte)-1 looks up 255.
		if (obj.getClass() == Byte.class)
			return valueOf(Byte.toUnsignedInt((Byte) obj));

		// Other objects are read through a getEnumValue method declared on their own class, with
		// inherited methods not found, and the result must be an Integer; any failure gives null.
		try {
			int value = (Integer) obj.getClass().getDeclaredMethod(
					"getEnumValue").invoke(obj);
			return valueOf(value);
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Orders by code, e.g. Title < Doc_security; a non-PIDSI argument, including null, prints a
	 * stack trace and returns 0, the same result as equal codes.
	 */
	public int compareTo(Object obj) {
		if (obj instanceof PIDSI) {
			if (this.getEnumValue() == ((PIDSI) obj).getEnumValue())
				return 0;
			else
				return (this.getEnumValue() < ((PIDSI) obj).getEnumValue()) ? -1
						: 1;
		} else
			try {
				throw new Exception(
						" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
		return 0;
	}

}
