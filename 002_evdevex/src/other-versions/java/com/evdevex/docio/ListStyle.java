/*
 * Models a list style: a named list type with a collection of levels, three packed flags and a
 * list ID that is kept unique within a document. Every constructor chains to the one taking a
 * WordDocument, which creates the level collection and draws a random list ID not already used by
 * the document's list styles. The other constructors then fill the levels, either with nine
 * default bulleted or numbered levels or with one or nine empty ones. Cloning, re-parenting to
 * another document, XML attribute reading and writing, and structural comparison all work on the
 * same level collection.
 */
package com.evdevex.docio;

import java.util.Iterator;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RandomSupport;
import com.evdevex.javahelper.system.StringSupport;

public class ListStyle extends XDLSSerializableBase implements IStyle
{

	/**
	 * Indent step per level unit; createDefListLevels multiplies it by half-step positions to get
	 * each level's indent.
	 */
	private static final int DEF_MULTIPLIER = 72;
	final static String DEF_BULLLET_FIRST = "\uf0b7";
	final static String DEF_BULLLET_SECOND = "o";
	final static String DEF_BULLLET_THIRD = "\uf0a7";
	private ListLevelCollection m_levels;
	/**
	 * Default is Numbered, since valueOf(0) returns that constant; the constructors that take a
	 * type overwrite it.
	 */
	private ListType m_listType = ListType.valueOf(0);
	private String m_name;
	private String m_baseLstStyle;
	/**
	 * Bit 0 holds IsHybrid, bit 1 IsSimple and bit 2 IsBuiltInStyle; each setter clears only its
	 * own bit before setting it.
	 */
	private byte m_bFlags;
	/**
	 * Initial value is always replaced, because every constructor reaches setNewListID through
	 * ListStyle(WordDocument).
	 */
	private long m_listId = 1720085641;
	private String m_styleLink;

	long getListID () throws Exception
	{
		return m_listId;
	}
	long setListID (long value) throws Exception
	{
		m_listId = value;
		return value;
	}
	String getStyleLink () throws Exception
	{
		return m_styleLink;
	}
	String setStyleLink (String value) throws Exception
	{
		m_styleLink = value;
		return value;
	}
	public String getName () throws Exception
	{
		return m_name;
	}
	public String setName (String value) throws Exception
	{
		m_name = value;
		return value;
	}
	public ListType getListType () throws Exception
	{
		return m_listType;
	}
	public ListType setListType (ListType value) throws Exception
	{
		m_listType = value;
		return value;
	}
	public ListLevelCollection getLevels () throws Exception
	{
		return m_levels;
	}
	public StyleType getStyleType () throws Exception
	{
		return StyleType.OtherStyle;
	}
	boolean getIsHybrid () throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x1) != 0;
	}
	boolean setIsHybrid (boolean value) throws Exception
	{
		// Mask 0xFE keeps the other two flags; e.g. flags 0b110 with value true gives 0b111.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFE | ((value) ? 1 : 0));
		return value;
	}
	boolean getIsSimple () throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1 != 0;
	}
	boolean setIsSimple (boolean value) throws Exception
	{
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFD | ((value) ? 1 : 0) << 1);
		return value;
	}
	boolean getIsBuiltInStyle () throws Exception
	{
		return (Byte.toUnsignedInt(m_bFlags) & 0x4) >> 2 != 0;
	}
	boolean setIsBuiltInStyle (boolean value) throws Exception
	{
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xFB | ((value) ? 1 : 0) << 2);
		return value;
	}
	String getBaseListStyleName () throws Exception
	{
		return m_baseLstStyle;
	}
	String setBaseListStyleName (String value) throws Exception
	{
		m_baseLstStyle = value;
		return value;
	}
	/**
	 * Builds the nine default levels for the type; any type other than Bulleted gets numbered
	 * levels.
	 */
	public ListStyle(IWordDocument doc, ListType listType) throws Exception
	{
		this((WordDocument)doc);

		m_listType = listType;

		createDefListLevels(listType);
	}

	/**
	 * Fills one or nine empty levels instead of the defaults.
	 */
	ListStyle (WordDocument doc, ListType listType, boolean isOneLevelList) throws Exception
	{
		this(doc);

		m_listType = listType;

		createEmptyListLevels(isOneLevelList);
	}

	public ListStyle(WordDocument doc) throws Exception
	{
		super(doc, doc);

		// The level collection must exist before any level is added, so this runs before the
		// subclass-style constructors fill it.
		m_levels = new ListLevelCollection(this);
		m_levels.setOwner(this);
		setNewListID(doc);
	}

	public static ListStyle createEmptyListStyle(IWordDocument doc, ListType listType, boolean isOneLevelList)
			throws Exception
	{
		ListStyle emptyStyle = new ListStyle((WordDocument) doc, listType,
				isOneLevelList);
		return emptyStyle;
	}

	/**
	 * Any failure during cloning yields null rather than an exception, so callers must check the
	 * result.
	 */
	public IStyle clone()
	{
		try
		{
			return  (IStyle)ObjectSupport.instanceOf(cloneImpl(),IStyle.class);
		}
		catch (Exception e1)
		{
			return null;
		}
	}

	/**
	 * Closes each level and then the collection, and m_levels is null on every path, so getLevels
	 * returns null after close.
	 */
	public void close() throws Exception
	{
		WListLevel level = null;
		if(m_levels != null && m_levels.getCount() != 0)
		{
			int cnt = m_levels.getCount();
			for( int i=0; i<cnt; i++)
			{
				level = m_levels.get(i);
				level.close();
				level = null;
			}

			m_levels.close();
			m_levels = null;
		}
		else
			m_levels = null;
	}

	protected Object cloneImpl() throws Exception
	{
		ListStyle ls = (ListStyle)super.cloneImpl();
		// The clone gets its own level collection owned by itself, and the levels are copied into
		// it, so edits to the clone's levels do not reach this style's collection.
		ls.m_levels = new ListLevelCollection(ls);
		m_levels.cloneToImpl(ls.m_levels);
		return ls;
	}

	protected  void initXDLSHolder() throws Exception {
		super.initXDLSHolder();
		// Registers the level collection under "levels" so it is serialized as a child element
		// alongside the attributes below.
		getXDLSHolder().addElement("levels", getLevels());
	}

	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		super.writeXmlAttributes(writer);
		writer.writeValue("Name", getName());
		writer.writeValue("ListType", getListType());
	}

	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		super.readXmlAttributes(reader);
		m_name = reader.readString("Name");
		this.setListType(ListType.valueOf(reader.readEnum("ListType",
				ListType.class)));

	}

	/**
	 * Produces exactly nine levels in three passes: i takes 0.5, 2.0 and 3.5, and each pass adds
	 * levels at i, i+0.5 and i+1 times 72. For example the indents come out as 36, 72, 108, 144,
	 * 180, 216, 252, 288 and 324.
	 */
	void createDefListLevels(ListType listType) throws Exception
	{
		getLevels().clear();
		getDocument().createListLevelImpl(this);
		if(listType.getEnumValue() == ListType.Bulleted.getEnumValue())
		{
			for(float i = (float) 0.5; i < 4.5; i+=1.5f)

			{
				getLevels().add(WListLevel.createDefBulletLvl((int) (DEF_MULTIPLIER * i), DEF_BULLLET_FIRST, this));
				getLevels().add(WListLevel.createDefBulletLvl((int) (DEF_MULTIPLIER * (i + 0.5)), DEF_BULLLET_SECOND, this));
				getLevels().add(WListLevel.createDefBulletLvl((int) (DEF_MULTIPLIER * (i + 1)), DEF_BULLLET_THIRD, this));
			}
		}
		else
		{
			// Level numbers run 0 to 8 across the three passes; each pass cycles Arabic, lower
			// letter and lower Roman, with the Roman level right-aligned.
			int level = 0;
			for (float i = (float) 0.5; i < 4.5; i+=1.5f)

			{
				getLevels().add(WListLevel.createDefNumberLvl(
						(int) (DEF_MULTIPLIER * i), level++,
						ListPatternType.Arabic, ListNumberAlignment.Left, this));
				getLevels().add(
						WListLevel.createDefNumberLvl(
								(int) (DEF_MULTIPLIER * (i + 0.5)), level++,
								ListPatternType.LowLetter,
								ListNumberAlignment.Left, this));
				getLevels().add(
						WListLevel.createDefNumberLvl(
								(int) (DEF_MULTIPLIER * (i + 1)), level++,
								ListPatternType.LowRoman,
								ListNumberAlignment.Right, this));

			}

		}
	}

	/**
	 * Numbers past the last level are clamped to it; e.g. asking for level 12 of a nine-level
	 * style returns level 8.
	 */
	public WListLevel getNearLevel(int levelNumber)throws Exception
	{
		if(levelNumber < 0)
		{
			throw new ArgumentOutOfRangeException("number","Value can not be less than 0");
		}
		if(levelNumber > getLevels().getCount() - 1)
		{
			levelNumber = getLevels().getCount() - 1;
		}

		return getLevels().get(levelNumber);
	}

	void createEmptyListLevels(boolean isOneLevelList) throws Exception
	{
		int cnt = (isOneLevelList) ? 1 : 9;
		for (int i = 0; i < cnt; i++)
		{
			getLevels().add(getDocument().createListLevelImpl(this));
		}
	}

	/**
	 * Does nothing when the style already belongs to doc; otherwise moves ownership to doc and
	 * re-parents each level, its character and paragraph formats, and any picture bullet to the
	 * matching level.
	 */
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)
			throws Exception
	{
		if (doc == getDocument())
		{
			return;
		}
		setOwner(doc);
		getLevels().setOwner(this);
		for (int i = 0; i < getLevels().getCount(); i++)
		{
			getLevels().get(i).setOwner(this);
			getLevels().get(i).getCharacterFormat()
					.setOwner(getLevels()
							.get(i));
			getLevels().get(i).getParagraphFormat()
					.setOwner(getLevels()
							.get(i));
			if (getLevels().get(i).getPicBullet() != null)
			{
				getLevels().get(i)
						.getPicBullet().cloneRelationsTo(getDocument(),
						getLevels().get(i));
			}
		}
	}

	/**
	 * Name and built-in flag are not compared. Levels are compared only when both styles have
	 * them, so a closed style with null levels still matches on ID, flags and type alone.
	 */
	boolean compare (ListStyle listStyle) throws Exception
	{
		if (this.getListID() != listStyle.getListID())
			return false;

		if (this.getIsHybrid() !=listStyle. getIsHybrid())
			return false;

		if (this.getIsSimple() != listStyle.getIsSimple())
			return false;

		if (this.getListType().getEnumValue() != listStyle.getListType().getEnumValue())
			return false;

		if (this.getLevels() != null && listStyle.getLevels() != null)
		{
			if (!(this.getLevels().compare(listStyle.getLevels()))) return false;
		}

		return true;
	}

	boolean isSameListNameOrIDExists(ListStyleCollection docListStyles, long listID, String styleName) throws Exception
	{
		// An empty style name means the list ID is compared instead of the name
		boolean isListIDComparision = StringSupport.isNullOrEmpty(styleName);
		Iterator iterator = docListStyles.iterator();
		while(iterator.hasNext())
		{
			Object item = iterator.next();
			// A name match uses ObjectSupport.equals, and a list ID match uses exact equality with
			// the given ID.
			ListStyle listStyle = (ListStyle) item;
			{
				if (isListIDComparision)
				{
					if (listID == listStyle.getListID())
						return true;
				}
				else
				{
					if (ObjectSupport.equals(styleName, listStyle.getName()))
						return true;
				}
			}
		}

		return false;
	}

	/**
	 * Repeats until the name is unused, choosing a "Bulleted_" or "Numbered_" prefix plus a fresh
	 * UUID. With a null or empty name the check compares list ID 0 instead, so the loop only runs
	 * if some style has ID 0.
	 */
	void setNewName(WordDocument doc) throws Exception
	{
		while (isSameListNameOrIDExists(doc.getListStyles(), 0, this.getName()))
		{
			this.setName((this.getListType().getEnumValue() == ListType.Bulleted.getEnumValue()) ? StringSupport.concat(new Object[]{"Bulleted_",
					(GuidSupport.newUuid()).toString()}) : StringSupport.concat(new Object[]{"Numbered_",
					(GuidSupport.newUuid()).toString()}));
		}
	}

	/**
	 * Draws random IDs until none of the document's list styles uses it. When the document's list
	 * style collection is still null, the first draw is taken unchecked.
	 */
	void setNewListID(WordDocument destDocument) throws Exception
	{
		RandomSupport randomNumber = new RandomSupport();
		long listID = randomNumber.next();
		if(destDocument.m_listStyles != null)
		{
			while (isSameListNameOrIDExists(destDocument.m_listStyles, listID, null))
			{
				listID = randomNumber.next();
			}
		}

		this.setListID(listID);
	}
	public void remove() throws Exception {

	}
	
}
