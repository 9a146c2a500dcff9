package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Array;

/** 
 Represents the paragraph list format.
 
*/
public class WListFormat extends FormatBase
{
	/** 
	 Key for list level number property.
	 
	*/
	public final static int ListLevelNumberKey = 0;
	/** 
	 Key for list type property.
	 
	*/
	private final static int ListTypeKey = 1;
	/** 
	 Key for custom style name property.
	 
	*/
	final static int CustomStyleNameKey = 2;
	/** 
	 ReStart numbering key
	 
	*/
	private final static int RestartKey = 3;
	/** 
	 Key for LFO style name property.
	 
	*/
	final static int LfoStyleNameKey = 4;
	final static int DEF_START_LISTID = 1720085641;
	/**
	 * Used to get the StyleName in 
	 * continueListNumbering()
	 * and applyStyle()methods.
	 */
	private static ThreadLocal<String> m_currentStyleName = new ThreadLocal<String>()
	{
		@Override
		protected String initialValue()
		{
			return null;
		}
	};
	/**
	 * Like the style name above, the level is static and per thread, shared by every WListFormat
	 * used on that thread. The indent and continue methods work from the last value set on the
	 * thread, not from this object's stored level.
	 */
	private static ThreadLocal<Integer> m_currLevelNumber = new ThreadLocal<Integer>()
	{
		@Override
		protected Integer initialValue()
		{
			return 0;
		}
	};
	
	/** 
	 Get or set the list number for the list level. [Note - ListLevel2 is represented by 1 and ListLevel9 is represented by 8.]
	 
	*/
	public int getListLevelNumber() throws Exception {
		return (int)ObjectSupport.ObjectToPrimitive(this.get(ListLevelNumberKey), "int");
	}
	public int setListLevelNumber(int value) throws Exception {
		// Accepts 0..8 inclusive; level 1 is 0 and level 9 is 8.
		if (value > 8 || value < 0)
			throw new ArgumentException("List level must be less 8 and greater then 0");
		this.set(ListLevelNumberKey, value);
		// Records the level for this thread so later increaseIndentLevel/decreaseIndentLevel calls
		// start from it.
		m_currLevelNumber.set(value);
		return value;
	}
	/** 
	 Get or set the type of the list.
	 
	*/
	public ListType getListType() throws Exception {
		return ListType.valueOf(this.get(ListTypeKey));
	}
	/** 
	 Get or set whether to restart the list numbering.
	 
	*/
	public boolean getRestartNumbering() throws Exception {
		return (boolean)ObjectSupport.ObjectToPrimitive(this.get(RestartKey), "boolean");
	}
	public boolean setRestartNumbering(boolean value) throws Exception {
		// Restarting clones the current style under a fresh "Bulleted_<uuid>" or "Numbered_<uuid>"
		// name with a new list ID. It adds the clone to the document and points this format at it,
		// so other formats naming the original style keep their numbering.
		if (value && getCurrentListStyle() != null)
		{
			ListStyle listStyle = ObjectSupport.instanceOf(getCurrentListStyle() .clone(), ListStyle.class);
			listStyle.setName(getCurrentListStyle() .getListType().getEnumValue() == ListType.Bulleted.getEnumValue() ? StringSupport.concat("Bulleted_", GuidSupport.newUuid().toString()) : StringSupport.concat("Numbered_", GuidSupport.newUuid().toString()));
			//Sets new list identifier
			listStyle.setNewListID(getDocument());
			m_doc.getListStyles().add(listStyle);
			this.set(CustomStyleNameKey, listStyle.getName());
			m_currentStyleName.set(listStyle.getName());
			this.set(ListTypeKey, listStyle.getListType());
		}
		this.set(RestartKey, value);
		return value;
	}
	/** 
	 Gets the current list format custom style name.
	 
	*/
	public String getCustomStyleName() throws Exception {
		return (String)ObjectSupport.ObjectToPrimitive(this.get(CustomStyleNameKey), "String");
	}
	/** 
	 Gets the current list style based upon the current style name. Can return null if style can't be found or the type of the list is NoList.
	 
		This property only reflects the CustomStyleName property and cannot be assigned to.
	 
	*/
	public ListStyle getCurrentListStyle() throws Exception {
		// An empty custom name means no list style and gives null; findByName may also yield null.
		if (! ObjectSupport.equals((String)ObjectSupport.ObjectToPrimitive(this.get(CustomStyleNameKey), "String"),""))
			return getDocument().getListStyles().findByName(getCustomStyleName());
		return null;
	}
	/** 
	 Gets WListLevel object for the current listlevelnumber. Can return null if listlevelnumber have exceeded the limit of the current list level count If list type is NoList return null.  
	 
		This property only reflects the CustomStyleName and ListLevelNumber property and cannot be assigned to.
	 
	*/
	public WListLevel getCurrentListLevel() throws Exception {
		if (ObjectSupport.equals((String)ObjectSupport.ObjectToPrimitive(this.get(CustomStyleNameKey), "String"),""))
			return null;
		if (this.getCurrentListStyle() == null)
			return null;
		// A level number at or beyond the style's level count gives null, for example level 5 in a
		// style with 3 levels.
		if (this.getListLevelNumber() >= this.getCurrentListStyle().getLevels().getCount())
			return null;
		return this.getCurrentListStyle().getLevels().get(this.getListLevelNumber());
	}
	/** 
	 Gets or sets the current list format LFO style name.
	 
	*/
	public String getLFOStyleName() throws Exception {
		return (String)ObjectSupport.ObjectToPrimitive(this.get(LfoStyleNameKey), "String");
	}
	public String setLFOStyleName(String value) throws Exception {
		this.set(LfoStyleNameKey, value);
		return value;
	}
	/** 
	 Returns owner paragraph object.
	 
	*/
	public WParagraph getOwnerParagraph() throws Exception {
		return (WParagraph)getOwnerBase();
	}
	private byte m_bFlags;
	boolean getIsListRemoved() throws Exception {
		// Bit 0 of m_bFlags holds the list-removed state and bit 1 the empty-list state.
		return (Byte.toUnsignedInt(m_bFlags) & 0x01) != 0;
	}
	boolean setIsListRemoved(boolean value) throws Exception {
		// Only bit 0 changes, so with flags 0x02, setting true gives 0x03.
		m_bFlags = (byte)(Byte.toUnsignedInt(m_bFlags) & 0xfe | (value ? 0x01 : 0x00));
		return value;
	}
	public boolean getIsEmptyList() throws Exception {
		return (Byte.toUnsignedInt(m_bFlags) & 0x02) >> 1 != 0;
	}
	public boolean setIsEmptyList(boolean value) throws Exception {
		// Only bit 1 changes, so with flags 0x01, setting true gives 0x03.
		m_bFlags = ((byte)(Byte.toUnsignedInt(m_bFlags) & 0xfd | (value ? 0x01 : 0x00) << 1));
		return value;
	}


	/** 
	 Initializes a new instance of the ListFormat class.
	 
	*/
	public WListFormat(IWParagraph owner) throws Exception
	{

		super(owner.getDocument(), (Entity)owner);
	}
	/** 
	 Initializes a new instance of the ListFormat class.
	 
	*/
	public WListFormat(WordDocument doc, WParagraphStyle owner) throws Exception
	{
	super(doc);
		setOwner(owner);
	}
	/** 
	 Initializes a new instance of the ListFormat class.
	 
	*/
	WListFormat(WordDocument doc, WNumberingStyle owner) throws Exception
	{
	super(doc);
		setOwner(owner);
	}
	/** 
	 Initializes a new instance of the ListFormat class.
	 
	*/
	WListFormat(WordDocument doc, WTableStyle owner) throws Exception
	{
	super(doc);
		setOwner(owner);
	}
	/** 
	 Gets the default values for the specified key.
	 
	 @param key The key whose value to get.
	 @returns The value of key.
	*/
	@Override
	protected Object getDefValue(int key) throws Exception {
		// An unknown key throws ArgumentException.
		switch (key)
		{
			case ListLevelNumberKey:
				return 0;
			case ListTypeKey:
				return ListType.NoList;
			case CustomStyleNameKey:
				return "";
			case RestartKey:
				return false;
			case LfoStyleNameKey:
				return null;
			default:
				throw new ArgumentException("key has invalid value");
		}
	}
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
		super.writeXmlAttributes(writer);
		// Only explicitly set keys are written; the restart flag is never written here.
		if (hasKey(ListLevelNumberKey))
		{
			writer.writeValue("LevelNumber", getListLevelNumber());
		}

		if (hasKey(CustomStyleNameKey))
		{
			writer.writeValue("Name", getCustomStyleName());
		}

		if (hasKey(ListTypeKey))
		{
			writer.writeValue("ListType", getListType());
		}

		if (hasKey(LfoStyleNameKey))
		{
			writer.writeValue("LfoStyleName", getLFOStyleName());
		}


	}
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
		super.readXmlAttributes(reader);
		// Only the LFO name goes through its setter. The level is stored with set(), so the 0..8
		// check and the per-thread level update are bypassed.
		if (reader.hasAttribute("LfoStyleName"))
		{
			setLFOStyleName(reader.readString("LfoStyleName"));
		}

		if (reader.hasAttribute("LevelNumber"))
		{
			set(ListLevelNumberKey, reader.readInt("LevelNumber"));
		}

		if (reader.hasAttribute("Name"))
		{
			set(CustomStyleNameKey, reader.readString("Name"));
		}

		if (reader.hasAttribute("ListType"))
		{
			set(ListTypeKey, ListType.valueOf(reader.readEnum("ListType", ListType.class)));
		}

	}

	// Sets the new CustomStyleName and ListType to current WListFormat object once the destination list style name is changed on duplicate detection.
	private void updateStyleNameAndType(ListStyle destinationListStyle) throws Exception {
		this.set(CustomStyleNameKey, destinationListStyle.getName());
		m_currentStyleName.set(destinationListStyle.getName());
		this.set(ListTypeKey, destinationListStyle.getListType());
	}
	/**
	 * DuplicateListStyleNames holds comma-separated pairs "old,new,". Even entries are source
	 * names and odd entries their destination names. A trailing unpaired entry is skipped, and the
	 * first match wins.
	 */
	private boolean isListStyleAdded(WordDocument destDocument, String name, RefSupport<String> newStyleName) throws Exception {
		if (StringSupport.isNullOrEmpty(destDocument.getSettings().getDuplicateListStyleNames()))
			return false;
		String[] listNameCollection = StringSupport.split(destDocument.getSettings().getDuplicateListStyleNames(), ',');
		for (int i = 0; i + 1 < Array.getLength(listNameCollection); i+= 2)
			if (ObjectSupport.equals(listNameCollection[i], name))
			{
				newStyleName.setValue(listNameCollection[i + 1]);
				return true;
			}
		return false;
	}
	private void addListStyleToDestination(WordDocument doc, ListStyle destinationListStyle) throws Exception {
		String listStyleName = destinationListStyle.getName();
		// A new GUID-based name is drawn until neither the name nor the ID collides in the
		// destination.
		while (destinationListStyle.isSameListNameOrIDExists(doc.getListStyles(), 0L, listStyleName))
		{
			listStyleName = destinationListStyle.getListType().getEnumValue() == ListType.Bulleted.getEnumValue() ? StringSupport.concat("Bulleted_", GuidSupport.newUuid().toString()) : StringSupport.concat("Numbered_", GuidSupport.newUuid().toString());
		}
		// The pair is recorded even when the name is unchanged. For example, "Numbered" appends
		// "Numbered,Numbered,", so later imports of that name resolve through isListStyleAdded.
		doc.getSettings().setDuplicateListStyleNames(StringSupport.concat(doc.getSettings().getDuplicateListStyleNames(), StringSupport.concat(StringSupport.concat(StringSupport.concat(destinationListStyle.getName(), ","), listStyleName), ","))); 
		if (!ObjectSupport.equals(listStyleName, destinationListStyle.getName()))
		{
			//Sets the duplicate list name if the list name or ID already exists in the destination document.  
			destinationListStyle.setName(listStyleName);
			/*Set the Style name to the current WListFormat object of the corresponding destination,
			if the list name and ID is duplicated one (if same list name or Id exists in source and destination) 
			to match with the Duplicate Name found in the DestinationListStyle. */
			updateStyleNameAndType(destinationListStyle);
		}
		doc.getListStyles().add(destinationListStyle);
	}
	void cloneListRelationsTo(WordDocument doc, String styleName) throws Exception {
		if (this.getListType().getEnumValue() != ListType.NoList.getEnumValue() && getCurrentListStyle() != null)
		{
			ListStyle listStyle = getCurrentListStyle();
			ListStyle destinationListStyle = doc.getListStyles().getEquivalentStyle(listStyle);
			if (listStyle != null)
			{
				// An equivalent destination style is reused unless restart numbering is requested
				// in the import options and that style is numbered; in that case a copy is made.
				if ((destinationListStyle != null) && (((doc.getImportOptions().getEnumValue() & ImportOptions.ListRestartNumbering.getEnumValue())  == 0) || (destinationListStyle.getListType().getEnumValue() != ListType.Numbered.getEnumValue())))
				{
					updateStyleNameAndType(destinationListStyle);
				}
				else 
				{ 
					String updatedStyleName = "";
					if (destinationListStyle == null)
					{
						//No equivalent list in the destination: add a copy of the source list,
							//recording the old and new list names in DuplicateListStyleNames
						destinationListStyle = (ListStyle)listStyle.clone();
					}
					else
					{
						//Copy the source list with a new list identifier
						destinationListStyle = (ListStyle)listStyle.clone();
						destinationListStyle.setNewListID(doc);
					}
					RefSupport<String> updatedStyleName_ref = new RefSupport<String>(updatedStyleName);
					// A source name already recorded as imported maps to its stored destination
					// style instead of adding another copy.
					if (isListStyleAdded(doc, destinationListStyle.getName(), updatedStyleName_ref))
					{
						updatedStyleName = updatedStyleName_ref.getValue();
						destinationListStyle = doc.getListStyles().findByName(updatedStyleName);
						updateStyleNameAndType(destinationListStyle);
					}
					else
					{
						addListStyleToDestination(doc, destinationListStyle);
					}
				}
				// The paragraph style name is set only when the destination style has the current
				// level.
				if (styleName != null && destinationListStyle != null && this.getListLevelNumber() < destinationListStyle.getLevels().getCount() && destinationListStyle.getLevels().get(this.getListLevelNumber()) != null)
					destinationListStyle.getLevels().get(this.getListLevelNumber()).setParaStyleName(styleName);
			}
		}
		// The LFO step runs whatever the list type; a null LFO name ends here.
		if (this.getLFOStyleName() == null)
			return;
		//Update LFOs
		ListOverrideStyle lfoStyle = getDocument().getListOverrides().findByName(this.getLFOStyleName());
		if (lfoStyle != null)
		{
			ListOverrideStyle destinationLfoStyle = doc.getListOverrides().getEquivalentStyle(lfoStyle);
			// With no equivalent, a clone is added under its own name; otherwise this format is
			// repointed to the equivalent's name.
			if (destinationLfoStyle == null)
				doc.getListOverrides().add((ListOverrideStyle)lfoStyle.clone());
			else
				this.setLFOStyleName(destinationLfoStyle.getName());
		}
	}
	void importListFormat(WListFormat srcListFormat) throws Exception
	{
		// Properties are copied first. Styles are then added only when no style of the same name
		// exists, and an existing one is kept without comparison.
		importContainer(srcListFormat);
		if (srcListFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue())
		{
			ListStyle lstStyle;
			lstStyle = srcListFormat.getCurrentListStyle();
			if (lstStyle != null)
			{
				if (getDocument().getListStyles().findByName(lstStyle.getName()) == null)
				{
					getDocument().getListStyles().add((ListStyle)lstStyle.clone());
				}
			}
		}
		if (srcListFormat.getLFOStyleName() != null && srcListFormat.getDocument() != null && srcListFormat.getDocument().getListOverrides() != null)
		{
			if (getDocument().getListOverrides().findByName(srcListFormat.getLFOStyleName()) == null)
			{
				ListOverrideStyle lfoStyle = srcListFormat.getDocument().getListOverrides().findByName(srcListFormat.getLFOStyleName());
				if (lfoStyle != null)
				{
					getDocument().getListOverrides().add((ListOverrideStyle)lfoStyle.clone());
				}
			}
		}
		else
			return;
	}

	/**
	 * Increments the per-thread level and returns the new value.
	 */
	private int getIncreament_m_currLevelNumber() throws Exception {
		m_currLevelNumber.get();
		m_currLevelNumber.set(m_currLevelNumber.get() + 1);
		return m_currLevelNumber.get();
	}

	/** 
	 Use this to increase current level indentation level where there is no List items involved.  
	 
	*/
	public void increaseIndentLevel() throws Exception {
		// The 8 and 0 limits are checked against the per-thread level, not this format's stored
		// level.
		if (m_currLevelNumber.get() == 8)
			throw new ArgumentException("List level must be less 8 and greater then 0");
		this.set(ListLevelNumberKey, getIncreament_m_currLevelNumber());
	}

	private int getDecreament_m_currLevelNumber() throws Exception {
		m_currLevelNumber.get();
		m_currLevelNumber.set(m_currLevelNumber.get() - 1);
		return m_currLevelNumber.get();
	}
	/** 
	 Use this to decrease current level indentation level where there is no List items involved.  
	 
	*/
	public void decreaseIndentLevel() throws Exception {
		if (m_currLevelNumber.get() == 0)
			throw new ArgumentException("List level must be less 8 and greater then 0");
		this.set(ListLevelNumberKey, getDecreament_m_currLevelNumber());
	}


	/** 
	 Use this to continue the list numbering where there is no List items involved.  
	 
	*/
	public void continueListNumbering() throws Exception {
		// Applies the style name and level last recorded on this thread. With nothing recorded,
		// the name is null and the level 0.
		applyStyle(m_currentStyleName.get());
		setListLevelNumber(m_currLevelNumber.get());
	}
	/** 
	 Use this to apply the list style where there is no List items involved.  And also helps to make empty list item.
	 
	 <param name="styleName">List style name.</param>
	*/
	public void applyStyle(String styleName) throws Exception {
		// The name is stored even when no such style exists; the list type changes only when the
		// style is found.
		this.set(CustomStyleNameKey, styleName);
		m_currentStyleName.set(styleName);
		ListStyle style = null;
		if (!StringSupport.isNullOrEmpty(styleName))
			style = getDocument().getListStyles().findByName(styleName);
		if (style != null)
			this.set(ListTypeKey, style.getListType());
	}
	/** 
	 Use this to apply the bulleted list style where there is no List items involved. 
	 
	*/
	public void applyDefBulletStyle() throws Exception {
		// The default "Bulleted" style is created on first use and reused afterwards.
		if (getDocument().getListStyles().findByName("Bulleted") == null)
			createDefListStyles(ListType.Bulleted);
		applyStyle("Bulleted");
	}
	/** 
	 Use this to apply the numbered list style where there is no List items involved.
	 
	*/
	public void applyDefNumberedStyle() throws Exception {
		if (getDocument().getListStyles().findByName("Numbered") == null)
			createDefListStyles(ListType.Numbered);
		applyStyle("Numbered");
	}
	/** 
	Removes list format from the selected paragraph.
	 
	*/
	public void removeList() throws Exception {
		this.set(CustomStyleNameKey, "");
		m_currentStyleName.set("");
		this.set(ListTypeKey, ListType.NoList);
		setIsListRemoved(true);
	}

	@Override
	public void clearFormatting() throws Exception{
		if(m_propertiesHash != null)
		{
			m_propertiesHash.clear();
		}
		if(m_sprms != null)
		{
			m_sprms.clear();
		}
		// After clearing, removeList sets the name, type and removed flag again, so they are
		// explicitly present.
		removeList();

	}
	private void createDefListStyles(ListType listType) throws Exception
	{
		if (listType.getEnumValue() == ListType.Numbered.getEnumValue())
		{
			ListStyle numStyle = new ListStyle(getDocument(), ListType.Numbered);
			numStyle.setName("Numbered");
			numStyle.setListType(ListType.Numbered);
			getDocument().getListStyles().add(numStyle);
		}
		else
		{
			ListStyle bulletStyle = new ListStyle(getDocument(), ListType.Bulleted);
			bulletStyle.setName("Bulleted");
			bulletStyle.setListType(ListType.Bulleted);
			getDocument().getListStyles().add(bulletStyle);
		}
	}


    /**
     * Formats match when levels are equal, both or neither are NoList, list styles are equivalent,
     * and this format's LFO has an equivalent in the other document.
     */
    boolean compare(WListFormat listFormat) throws Exception
    {
        if (this.getListLevelNumber() != listFormat.getListLevelNumber())
        {
            return false;
        }
        if (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue() && this.getListType().getEnumValue() != ListType.NoList.getEnumValue())
        {
            ListStyle listStyle = listFormat.getCurrentListStyle();
            if (listStyle != null && !this.getDocument().getListStyles().hasEquivalentStyle(listStyle))
            {
                return false;
            }
        }
        if ((listFormat.getListType() .getEnumValue() == ListType.NoList.getEnumValue() && this.getListType().getEnumValue() != ListType.NoList.getEnumValue()) || (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue() && this.getListType().getEnumValue() == ListType.NoList.getEnumValue()))
        {
            return false;
        }
        ListOverrideStyle lfoStyle = this.getDocument().getListOverrides().findByName(this.getLFOStyleName());
        if (lfoStyle != null)
        {
            if (!listFormat.getDocument().getListOverrides().hasEquivalentStyle(lfoStyle))
            {
                return false;
            }
        }
        return true;
    }
}
