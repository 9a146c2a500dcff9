/*
 * Holds one list definition of a document: its name, list type, list ID, three packed flags and
 * the collection of levels it owns. Constructors build it with default levels (three indents per
 * bullet or number pattern), with one or nine empty levels, or with no levels, and every path
 * draws a random list ID not yet used in the document. cloneRelationsTo moves ownership of the
 * style, its levels and their formats to another document. compare, isSameListNameOrIDExists,
 * setNewName and setNewListID support matching and de-duplicating styles across documents, and the
 * XDLS methods save and load the name, list type and levels.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RandomSupport;
import com.evdevex.javahelper.system.StringSupport;

public class ListStyle extends XDLSSerializableBase implements IStyle {
	/**
	 * Scales the loop positions in createDefListLevels into indent values, 72 per unit.
	 */
	private static final int DEF_MULTIPLIER = 72;

	static final String DEF_BULLLET_FIRST = "\uf0b7";

	static final String DEF_BULLLET_SECOND = "o";

	static final String DEF_BULLLET_THIRD = "\uf0a7";

	private ListLevelCollection m_levels;

	private ListType m_listType = ListType.valueOf(ListType.Numbered);

	private String m_name;

	private java.lang.String m_baseLstStyle;

	/**
	 * Bit 0 is the hybrid flag, bit 1 the simple flag and bit 2 the built-in flag.
	 */
	private byte m_bFlags;

	/**
	 * The starting value is always replaced, because every constructor ends in setNewListID.
	 */
	private long m_listId = 1720085641L;

	private String m_styleLink;

	long getListID() throws Exception {
		return m_listId;
	}

	long setListID(long value) throws Exception {
		m_listId = value;
		return value;
	}

	String getStyleLink() throws Exception {
		return m_styleLink;
	}

	String setStyleLink(String value) throws Exception {
		m_styleLink = value;
		return value;
	}

	public String getName() throws Exception {
		return m_name;
	}

	public String setName(String value) throws Exception {
		m_name = value;
		return value;
	}

	public ListType getListType() throws Exception {
		return m_listType;
	}

	public ListType setListType(ListType value) throws Exception {
		m_listType = value;
		return value;
	}

	public ListLevelCollection getLevels() throws Exception {
		return m_levels;
	}

	public StyleType getStyleType() throws Exception {
		return StyleType.OtherStyle;
	}

	boolean getIsHybrid() throws Exception {
		return (byte) (Byte.toUnsignedInt(m_bFlags) & (byte) 1) != 0;
	}

	boolean setIsHybrid(boolean value) throws Exception {
		// Mask 254 clears only bit 0 before the new value is ORed in, leaving the other flags as
		// they were.
		m_bFlags = (byte) (((byte) (Byte.toUnsignedInt(m_bFlags) & (byte) 254)) | (byte) (value ? 1
				: 0));
		return value;
	}

	boolean getIsSimple() throws Exception {
		return (byte) ((byte) (Byte.toUnsignedInt(m_bFlags) & (byte) 2) >> 1) != 0;
	}

	boolean setIsSimple(boolean value) throws Exception {
		// Mask 253 clears bit 1 only; with flags 0b101 and true, 0b101 & 253 = 0b101, then | 0b010
		// gives 0b111.
		m_bFlags = (byte) (((byte) (Byte.toUnsignedInt(m_bFlags) & (byte) 253)) | (byte) ((value ? 1
				: 0) << 1));
		return value;
	}

	boolean getIsBuiltInStyle() throws Exception {
		return (byte) ((byte) (Byte.toUnsignedInt(m_bFlags) & (byte) 4) >> 2) != 0;
	}

	boolean setIsBuiltInStyle(boolean value) throws Exception {
		// Mask 251 clears bit 2 only, and the value is shifted left by 2 into that position.
		m_bFlags = (byte) (((byte) (Byte.toUnsignedInt(m_bFlags) & (byte) 251)) | (byte) ((value ? 1
				: 0) << 2));
		return value;
	}

	String getBaseListStyleName() throws Exception {
		return m_baseLstStyle;
	}

	String setBaseListStyleName(String value) throws Exception {
		m_baseLstStyle = value;
		return value;
	}

	public ListStyle(IWordDocument doc, ListType listType) throws Exception {
		// The cast requires doc to be a WordDocument; the chained constructor builds the empty
		// level collection and the list ID first.
		this((WordDocument) doc);
		m_listType = listType;
		createDefListLevels(listType);
	}

	/**
	 * Initializes a new instance of the <see cref="ListStyle"/> class.
	 */
	ListStyle(WordDocument doc, ListType listType, boolean isOneLevelList)
			throws Exception {
		this(doc);
		m_listType = listType;
		// Builds one level for a one-level list and nine otherwise, all created by the document
		// without defaults.
		createEmptyListLevels(isOneLevelList);
	}

	/**
	 * Initializes a new instance of the <see cref="ListStyle"/> class.
	 */
	public ListStyle(WordDocument doc) throws Exception {
		super(doc, doc);

		m_levels = new ListLevelCollection(this);
		// The collection gets its owner again through setOwner after being built with this style.
		m_levels.setOwner(this);

		// Picks a random list ID that differs from those of the styles the document already has.
		setNewListID(ObjectSupport.instanceOf(doc,
				WordDocument.class));
	}

	/**
	 * Creates an empty ListStyle object.
	 *
	 * @param doc
	 *            The source document.
	 * @param listType
	 *            List type.
	 * @param isOneLevelList
	 *            if set to <c>true</c> [is one level list].
	 * @return Newly constructed empty list style.
	 */
	public static ListStyle createEmptyListStyle(IWordDocument doc,
			ListType listType, boolean isOneLevelList) throws Exception {
		ListStyle emptyStyle = new ListStyle((WordDocument) doc, listType,
				isOneLevelList);
		return emptyStyle;
	}

	public IStyle clone() {
		try {
			// Any failure while cloning is swallowed, and the caller gets null.
			return ObjectSupport.instanceOf(cloneImpl(), IStyle.class);
		} catch (Exception e) {
			return null;
		}
	}

	public void close() throws Exception {
		// Each level is closed before its collection; in both branches the reference ends up null.
		if (m_levels != null && m_levels.getCount() != 0) {
			int cnt = m_levels.getCount();
			WListLevel level = null;
			for (int i = 0; i < cnt; i++) {
				level = m_levels.get(i);
				level.close();
				level = null;
			}
			m_levels.close();
			m_levels = null;
		} else {
			m_levels = null;
		}
	}

	/**
	 * Clones this instance.
	 */
	protected Object cloneImpl() throws Exception {

		ListStyle ls = ObjectSupport
				.instanceOf(super.cloneImpl(), ListStyle.class);
		// The clone gets its own level collection so that it shares no levels with this style;
		// cloneToImpl then fills it from this style's levels.
		ls.m_levels = new ListLevelCollection(ls);
		m_levels.cloneToImpl(ls.m_levels);
		return ls;

	}

	protected void initXDLSHolder() throws Exception {
		super.initXDLSHolder();

		// Registers the level collection as the "levels" child element, so levels are serialized
		// apart from the Name and ListType attributes.
		getXDLSHolder().addElement("levels", getLevels());
	}

	/**
	 * Writes the xml attributes to the specified writer.
	 */
	public void writeXmlAttributes(IXDLSAttributeWriter writer)
			throws Exception {
		super.writeXmlAttributes(ObjectSupport
				.instanceOf(writer, IXDLSAttributeWriter.class));

		writer.writeValue("Name", getName());
		writer.writeValue("ListType", getListType());
	}

	/**
	 * Reads the XML attributes from the specified reader.
	 *
	 * @param reader
	 *            The reader.
	 */
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		super.readXmlAttributes(ObjectSupport
				.instanceOf(reader, IXDLSAttributeReader.class));

		m_name = reader.readString("Name");
		// readEnum yields an object that valueOf(Object) maps to a ListType member.
		setListType(ListType.valueOf(reader.readEnum("ListType",
				ListType.class)));
	}

	/**
	 * Creates default list levels.
	 */
	void createDefListLevels(ListType listType) throws Exception {
		getLevels().clear();
		getDocument().createListLevelImpl(this);

		// The loop variable takes 0.5, 2.0 and 3.5, giving nine levels with indents 36, 72, 108,
		// 144, 180, 216, 252, 288 and 324; level counts the numbered levels only.
		int level = 0;
		// Bulleted levels cycle through the three bullet strings. Numbered levels cycle Arabic
		// (left), lower letter (left) and lower Roman (right), with level numbers 0 to 8.
		if (listType.getEnumValue() == ListType.Bulleted.getEnumValue())
			for (float i = (float) 0.5; i < 4.5; i += 1.5) {
				getLevels()
						.add(WListLevel.createDefBulletLvl(
								(int) (DEF_MULTIPLIER * (double) i),
								DEF_BULLLET_FIRST, this));
				getLevels().add(
						WListLevel.createDefBulletLvl(
								(int) ((DEF_MULTIPLIER * ((double) i + 0.5))),
								DEF_BULLLET_SECOND, this));
				getLevels()
						.add(WListLevel.createDefBulletLvl(
								(int) (DEF_MULTIPLIER * ((double) i + 1.0)),
								DEF_BULLLET_THIRD, this));
			}
		else
			for (float i = (float) 0.5; i < 4.5; i += 1.5) {
				getLevels().add(
						WListLevel.createDefNumberLvl(
								(int) (DEF_MULTIPLIER * (double) i), level++,
								ListPatternType.Arabic, ListNumberAlignment.Left,
								this));
				getLevels().add(
						WListLevel.createDefNumberLvl(
								(int) ((DEF_MULTIPLIER * ((double) i + 0.5))),
								level++, ListPatternType.LowLetter,
								ListNumberAlignment.Left, this));
				getLevels().add(
						WListLevel.createDefNumberLvl(
								(int) (DEF_MULTIPLIER * ((double) i + 1.0)),
								level++, ListPatternType.LowRoman,
								ListNumberAlignment.Right, this));
			}
	}

	public WListLevel getNearLevel(int levelNumber) throws Exception {
		if (levelNumber < 0)
			throw new ArgumentOutOfRangeException("number",
					"Value can not be less than 0");
		// Clamps a number past the end to the last level, so 12 on a nine-level style returns
		// level 8.
		if (levelNumber > getLevels().getCount() - 1)
			levelNumber = getLevels().getCount() - 1;

		return getLevels().get(levelNumber);
	}

	/**
	 * Creates empty list levels.
	 */
	void createEmptyListLevels(boolean isOneLevelList) throws Exception {
		int cnt = isOneLevelList ? 1 : 9;
		for (int i = 0; i < cnt; i++)
			getLevels().add(getDocument().createListLevelImpl(this));
	}

	/**
	 * Make a parent-child relationship between this list style object and
	 * specified document instance.
	 */
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)
			throws Exception {
		// Returns at once when the style already belongs to doc, so the owners stay as they are.
		if (doc == getDocument())
			return;

		setOwner(ObjectSupport.instanceOf(doc, OwnerHolder.class));
		getLevels().setOwner(this);
		for (int i = 0; i < getLevels().getCount(); i++) {
			getLevels().get(i).setOwner(this);
			// The character and paragraph formats of each level are re-owned by that level, not by
			// the style.
			getLevels().get(i).getCharacterFormat()
					.setOwner(ObjectSupport
							.instanceOf(getLevels().get(i), OwnerHolder.class));
			getLevels().get(i).getParagraphFormat()
					.setOwner(ObjectSupport
							.instanceOf(getLevels().get(i), OwnerHolder.class));

			if (getLevels().get(i).getPicBullet() != null)
				getLevels()
						.get(i)
						.getPicBullet()
						.cloneRelationsTo(
								getDocument(),
								ObjectSupport.instanceOf(
										getLevels().get(i), OwnerHolder.class));
		}
	}

	/**
	 * Determines whether this list style is equivalent to specified list style.
	 */
	boolean compare(ListStyle listStyle) throws Exception {
		// The name and the built-in flag take no part in equality; levels are compared only when
		// both styles have them.
		if (getListID() != listStyle.getListID())
			return false;
		if (getIsHybrid() != listStyle.getIsHybrid())
			return false;

		if (getIsSimple() != listStyle.getIsSimple())
			return false;

		if (getListType().getEnumValue() != listStyle.getListType()
				.getEnumValue())
			return false;

		if (getLevels() != null && listStyle.getLevels() != null
				&& !getLevels().compare(listStyle.getLevels()))
			return false;
		return true;
	}

	boolean isSameListNameOrIDExists(ListStyleCollection docListStyles,
			long listID, String styleName) throws Exception {
		// A null or empty name switches the test from names to list IDs.
		boolean isListIDComparision = StringSupport.isNullOrEmpty(styleName);
		for (Object listStyleObject : docListStyles) {
			ListStyle listStyle = (ListStyle) listStyleObject;
			if (isListIDComparision ? listID == listStyle.getListID()
					: ObjectSupport.equals(styleName, listStyle.getName()))
				return true;
		}
		return false;
	}

	void setNewName(WordDocument doc) throws Exception {
		// Passes ID 0, which matters only when the name is null or empty; otherwise names are
		// compared and a fresh name is drawn each round until it is unique in the document.
		while (isSameListNameOrIDExists(doc.getListStyles(), (long) 0,
				getName())) {
			setName(getListType().getEnumValue() == ListType.Bulleted
					.getEnumValue() ? StringSupport.concat("Bulleted_",
					GuidSupport.newUuid().toString())
					: StringSupport.concat("Numbered_", GuidSupport.newUuid()
							.toString()));

		}
	}

	void setNewListID(WordDocument destDocument) throws Exception {
		RandomSupport randomNumber = new RandomSupport();

		long listID = randomNumber.next();
		// When the document has no style collection yet, the first random number is used without a
		// check.
		if (destDocument.m_listStyles != null) {
			while (isSameListNameOrIDExists(destDocument.m_listStyles, listID,
					null)) {
				listID = randomNumber.next();
			}
		}
		setListID(listID);
	}
}
