package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/**
 * Holds the content control properties.
 * 
 */
public class ContentControlProperties extends XDLSSerializableBase
		implements Cloneable {
	/*
	 * bit 0: Appearance 
	 * bit 1: Color
	 * bit 2: Checked 
	 * bit 3: DateCalenderType 
	 * bit 4: DisplayFormat
	 * bit 5: DateDisplayLocale 
	 * bit 6: StorageFormat 
	 * bit 7: LockContentControl 
	 * bit 8: LockContent 
	 * bit 9: IsTemporary 
	 * bit 10: MultiLine
	 * bit 11: IsShowingPlaceHolderText 
	 * bit 12: CheckedState 
	 * bit 13: UnCheckedState
	 */

	final static byte AppearanceKey = 0;
	final static byte ColorKey = 1;
	final static byte CheckedKey = 2;
	final static byte CalendarTypeKey = 3;
	final static byte DisplayFormatKey = 4;
	final static byte DisplayLocaleKey = 5;
	final static byte StorageFormatKey = 6;
	final static byte LockContentControlKey = 7;
	final static byte LockContentskey = 8;
	final static byte IsTemporarykey = 9;
	final static byte MultilineKey = 10;
	final static byte IsShowingPlaceHolderTextKey = 11;
	final static byte CheckedStateKey = 12;
	final static byte UnCheckedStateKey = 13;

	// A-Level

	/**
	 * Represents the title for the content control.
	 */
	private String m_title = "";

	/**
	 * Represents the XML mapping assigned to the contentControl.
	 */
	private XmlMapping m_xmlMapping;

	private DocPartList m_DocPartList;

	private DocPartObj m_DocPartObj;

	private ContentControlListItems m_sdtListItem;

	/**
	 * Represents the type of the content control.
	 */
	private ContentControlType m_contentControlType = ContentControlType
			.valueOf(0);

	/**
	 * A-Level specific
	 */
	private String m_Label;
	private WCharacterFormat m_CharacterFormat;
	private long m_TabIndex;
	private String m_Tag;

	/**
	 * Bit layout of this byte: bit 0 bibliography, bit 1 citation, bit 2 placeholder text shown,
	 * bit 3 temporary, bit 4 multiline, bit 5 contents locked, bit 6 control locked, bit 7
	 * checked. Reads widen it through Short.toUnsignedInt, so a byte with bit 7 set (0x80) becomes
	 * 0xFF80. The single-bit masks still isolate one bit, and the cast back to byte drops the
	 * extra high bits.
	 */
	private byte m_bFlags;
	private ContentRepeatingType m_ContentRepeatingType = ContentRepeatingType.None;

	/**
	 * Content Control attributes and flags.
	 */
	private String m_id;//String
	private CalendarType m_calendarType = CalendarType.valueOf(0);
	private String m_dateFormat;//String
	private LocaleIDs m_LID = LocaleIDs.valueOf(0);
	private String m_fullDate;//String
	private String m_placeHolderDocPartId;
	private ContentControlDateStorageFormat m_dateStorage = ContentControlDateStorageFormat
			.valueOf(0);
	private ContentControlAppearance m_appearance = ContentControlAppearance
			.valueOf(0);
	/**
	 * Holds one bit per property key above. A setter sets its bit whenever it runs, even while
	 * opening, and hasKey reads the bit to tell an explicitly set property from a default. Keys 0
	 * to 13 fit inside the 0xffff mask used by every update.
	 */
	private int m_flag;
	private ColorSupport m_color = new ColorSupport();
	private CheckBoxState m_checkedState;
	private CheckBoxState m_unCheckedState;
	/**
	 * Only bit 1, the unlocked value, is used in this byte.
	 */
	private byte m_bFlagA;

	private Entity m_owner;
	private DictionarySupport<String, StreamSupport> m_xmlProps;

	/**
	 * Gets the state of the checked symbol.
	 * 
	 * @throws Exception
	 * 
	 */
	public CheckBoxState getCheckedState() throws Exception {
		return m_checkedState;
	}

	/**
	 * Sets the state of the checked symbol.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 * 
	 */
	public CheckBoxState setCheckedState(CheckBoxState value) throws Exception {
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getDocument().getIsCloning() == false
				&& getType().getEnumValue() != ContentControlType.CheckBox
						.getEnumValue()) {
			throw new Exception(
					"Checked property is available only for CheckBox content control");
		}
		// Marks the checked-state key as set. The old bit is cleared and then OR-ed back, so it
		// always ends up set. Keys 12 and 13 give 0x1000 and 0x2000.
		m_flag = ((m_flag & 0xffff & ~(1 << CheckedStateKey)) | (1 << CheckedStateKey));
		// The state is stored before the refresh below because changeCheckboxState reads
		// m_checkedState.
		m_checkedState = value;
		// The displayed content changes only when the control is currently checked, since an
		// unchecked control shows the unchecked symbol. While opening or cloning, the content is
		// left as read.
		if (getIsChecked() == true) {
			if (getDocument() != null && getDocument().getIsOpening() == false
					&& getDocument().getIsCloning() == false)
				changeCheckboxState(getIsChecked());
		}
		return value;
	}

	/**
	 * Gets the state of the unchecked symbol.
	 * 
	 * @throws Exception
	 */
	public CheckBoxState getUncheckedState() throws Exception {

		return m_unCheckedState;
	}

	/**
	 * Sets the state of the unchecked symbol.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 * 
	 */
	public CheckBoxState setUncheckedState(CheckBoxState value)
			throws Exception {
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getDocument().getIsCloning() == false
				&& getType().getEnumValue() != ContentControlType.CheckBox
						.getEnumValue()) {
			throw new Exception(
					"Checked property is available only for CheckBox content control");
		}
		m_unCheckedState = value;
		m_flag = ((m_flag & 0xffff & ~(1 << UnCheckedStateKey)) | (1 << UnCheckedStateKey));
		// Mirrors setCheckedState: only an unchecked control shows the unchecked symbol, so only
		// then is the content rewritten.
		if (getIsChecked() == false)
			if (getDocument() != null && getDocument().getIsOpening() == false
					&& getDocument().getIsCloning() == false)
				changeCheckboxState(getIsChecked());
		return value;
	}

	String getID() throws Exception {
		return m_id;
	}

	String setID(String value) throws Exception {
		m_id = value;
		return value;
	}

	/**
	 * Gets content control date display format.
	 * 
	 * @throws Exception
	 */
	public String getDateDisplayFormat() throws Exception {
		return m_dateFormat;
	}

	/**
	 * Sets content control date display format.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 * 
	 */
	public String setDateDisplayFormat(String value) throws Exception {
		// The Date-type check is skipped while the document is opening or when there is no
		// document. Unlike the checkbox state setters, cloning is not exempt here.
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getType().getEnumValue() != ContentControlType.Date
						.getEnumValue()) {
			throw new Exception(
					"DateDisplayFormat property is available for Date content control alone");
		}
		// The key is recorded even for a null value, so hasKey reports the format as set.
		m_flag = ((m_flag & 0xffff & ~(1 << DisplayFormatKey)) | (1 << DisplayFormatKey));
		m_dateFormat = value;
		return value;
	}

	/**
	 * Gets a value that specifies the locale to use for the content control
	 * date.
	 * 
	 * @throws Exception
	 */
	public LocaleIDs getDateDisplayLocale() throws Exception {
		return m_LID;
	}

	/**
	 * Sets a value that specifies the locale to use for the content control
	 * date.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public LocaleIDs setDateDisplayLocale(LocaleIDs value) throws Exception {
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getType().getEnumValue() != ContentControlType.Date
						.getEnumValue()) {
			throw new Exception(
					"DateDisplayLocale property is available for Date content control alone");
		}
		m_flag = ((m_flag & 0xffff & ~(1 << DisplayLocaleKey)) | (1 << DisplayLocaleKey));
		m_LID = value;
		return value;
	}

	String getFullDate() throws Exception {
		return m_fullDate;
	}

	String setFullDate(String value) throws Exception {
		m_fullDate = value;
		return value;
	}

	String getPlaceHolderDocPartId() throws Exception {
		return m_placeHolderDocPartId;
	}

	String setPlaceHolderDocPartId(String value) throws Exception {
		m_placeHolderDocPartId = value;
		return value;
	}

	/**
	 * Gets the date storage format.
	 * 
	 * @throws Exception
	 * 
	 */
	public ContentControlDateStorageFormat getDateStorageFormat()
			throws Exception {
		return m_dateStorage;
	}

	/**
	 * Sets the date storage format.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 * 
	 */
	public ContentControlDateStorageFormat setDateStorageFormat(
			ContentControlDateStorageFormat value) throws Exception {
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getType().getEnumValue() != ContentControlType.Date
						.getEnumValue()) {
			throw new Exception(
					"DateStorageFormat property is available for Date content control alone");
		}
		m_flag = ((m_flag & 0xffff & ~(1 << StorageFormatKey)) | (1 << StorageFormatKey));
		m_dateStorage = value;
		return value;
	}

	/**
	 * Gets the calendar type for the date content control.
	 * 
	 * @throws Exception
	 */
	public CalendarType getDateCalendarType() throws Exception {
		return m_calendarType;
	}

	/**
	 * Sets the calendar type for the date content control.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public CalendarType setDateCalendarType(CalendarType value)
			throws Exception {
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getType().getEnumValue() != ContentControlType.Date
						.getEnumValue()) {
			throw new Exception(
					"DateCalendarType property is available for Date content control alone");
		}
		m_flag = ((m_flag & 0xffff & ~(1 << CalendarTypeKey)) | (1 << CalendarTypeKey));
		m_calendarType = value;
		return value;
	}

	/**
	 * Gets value indicating whether the content control is checked or not.
	 * 
	 * @throws Exception
	 */
	public boolean getIsChecked() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 7)) >> 7) != 0;
	}

	/**
	 * Sets value indicating whether the content control is checked or not.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public boolean setIsChecked(boolean value) throws Exception {
		// The CheckBox-type check is skipped while opening or without a document. Cloning is not
		// exempt here.
		if (getDocument() != null
				&& getDocument().getIsOpening() == false
				&& getType().getEnumValue() != ContentControlType.CheckBox
						.getEnumValue()) {
			throw new Exception(
					"Checked property is available only for CheckBox content control");
		}
		m_flag = ((m_flag & 0xffff & ~(1 << CheckedKey)) | (1 << CheckedKey));
		// Example: m_bFlags 0x85 with value false gives 0xFF85 & ~0x80 = 0xFF05, which casts to
		// byte 0x05.
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 7)) | ((value ? 1 : 0) << 7)));
		// Outside of opening, the visible text and font follow the new value at once.
		if (getDocument() != null && getDocument().getIsOpening() == false)
			changeCheckboxState(value);
		return value;
	}

	/**
	 * Gets a value indicating whether to lock the contents control from
	 * editing.
	 * 
	 * @throws Exception
	 * 
	 */
	public boolean getLockContentControl() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 6)) >> 6) != 0;
	}

	/**
	 * Sets a value indicating whether to lock the contents control from
	 * editing.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public boolean setLockContentControl(boolean value) throws Exception {
		// Locking the control and marking it temporary exclude each other, so turning one on turns
		// the other off. The nested call passes false, so it never calls back into this setter.
		if (value == true && getIsTemporary() == true)
			setIsTemporary(false);
		m_flag = ((m_flag & 0xffff & ~(1 << LockContentControlKey)) | (1 << LockContentControlKey));
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 6)) | ((value ? 1
				: 0) << 6)));
		return value;
	}

	/**
	 * Gets a value indicating whether to lock the contents for editing.
	 * 
	 * @throws Exception
	 */
	public boolean getLockContents() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 5)) >> 5) != 0;
	}

	/**
	 * Sets a value indicating whether to lock the contents for editing.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public boolean setLockContents(boolean value) throws Exception {
		m_flag = ((m_flag & 0xffff & ~(1 << LockContentskey)) | (1 << LockContentskey));
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 5)) | ((value ? 1
				: 0) << 5)));
		return value;
	}

	/**
	 * Gets a value indicating whether to show the content control in the
	 * multi-line editing mode.
	 * 
	 * @throws Exception
	 */
	public boolean getMultiline() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 4)) >> 4) != 0;
	}

	/**
	 * Sets a value indicating whether to show the content control in the
	 * multi-line editing mode.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 * 
	 */
	public boolean setMultiline(boolean value) throws Exception {
		// Multiline is refused only for rich text, repeating section and building block gallery,
		// and every other type accepts it. Opening, cloning or a missing document bypass the
		// check.
		if (getDocument() != null && getDocument().getIsOpening() == false
				&& getDocument().getIsCloning() == false
				&& ((getType().getEnumValue() == ContentControlType.RichText
						.getEnumValue())
						|| (getType().getEnumValue() == ContentControlType.RepeatingSection
								.getEnumValue()) || (getType()
						.getEnumValue() == ContentControlType.BuildingBlockGallery
						.getEnumValue()))) {
			throw new Exception(
					"Multiline property is not available for "
							+ getType().toString() + " content control");
		}
		m_flag = ((m_flag & 0xffff & ~(1 << MultilineKey)) | (1 << MultilineKey));
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 4)) | ((value ? 1
				: 0) << 4)));
		return value;
	}

	/**
	 * Gets value indicating whether to show a border around the content
	 * control.
	 * 
	 * @throws Exception
	 */
	public ContentControlAppearance getAppearance() throws Exception {
		return m_appearance;
	}

	/**
	 * Sets a value indicating whether to show a border around the content
	 * control.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public ContentControlAppearance setAppearance(
			ContentControlAppearance value) throws Exception {
		m_flag = ((m_flag & 0xffff & ~(1 << AppearanceKey)) | (1 << AppearanceKey));
		m_appearance = value;
		return value;
	}

	/**
	 * Gets short-cut color for a content control when it is selected.
	 * 
	 * @throws Exception
	 */
	public ColorSupport getColor() throws Exception {
		return m_color;
	}

	/**
	 * Sets short-cut color for a content control when it is selected.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public ColorSupport setColor(ColorSupport value) throws Exception {
		m_flag = ((m_flag & 0xffff & ~(1 << ColorKey)) | (1 << ColorKey));
		m_color = value;
		return value;
	}

	// a-level

	/**
	 * Gets or sets the title for the content control.
	 * 
	 * @throws Exception
	 */
	public String getTitle() throws Exception {
		return m_title;
	}

	/**
	 * Gets or sets the title for the content control.
	 * 
	 * @throws Exception
	 */
	public String setTitle(String value) throws Exception {
		m_title = value;
		return value;
	}

	boolean getBibliograph() throws Exception {
		return (Short.toUnsignedInt(m_bFlags) & (1 << 0)) != 0;
	}

	boolean setBibliograph(boolean value) throws Exception {
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 0)) | ((value ? 1
				: 0))));
		return value;
	}

	boolean getCitation() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 1)) >> 1) != 0;
	}

	boolean setCitation(boolean value) throws Exception {
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 1)) | ((value ? 1
				: 0) << 1)));
		return value;
	}

	boolean getUnlocked() throws Exception {
		return ((Short.toUnsignedInt(m_bFlagA) & (1 << 1)) >> 1) != 0;
	}

	boolean setUnlocked(boolean value) throws Exception {
		m_bFlagA = (byte) (((Short.toUnsignedInt(m_bFlagA) & ~(1 << 1)) | ((value ? 1
				: 0) << 1)));
		return value;
	}

	/**
	 * Gets the ContentControl listItems.
	 * 
	 * @throws Exception
	 */
	public ContentControlListItems getContentControlListItems()
			throws Exception {
		// Outside of opening, only ComboBox and DropDownList may read the items. The collection is
		// created on first access, so the returned value is never null.
		if (getDocument() != null && getDocument().getIsOpening() == false
				&& (getType().getEnumValue() != ContentControlType.ComboBox
						.getEnumValue())
				&& (getType().getEnumValue() != ContentControlType.DropDownList
						.getEnumValue())) {
			throw new Exception(
					"ContentControlListItems property is available only for ComboBox or DropDownList content controls");
		}
		if (m_sdtListItem == null) {
			m_sdtListItem = new ContentControlListItems();
		}
		return m_sdtListItem;
	}

	/**
	 * Gets the XmlMapping.
	 * 
	 * @throws Exception
	 */
	public XmlMapping getXmlMapping() throws Exception {
		if (m_xmlMapping == null) {
			// The mapping is built with the owner present at first access. A later
			// setOwnerContentControl does not rebind an existing mapping.
			m_xmlMapping = new XmlMapping(getOwner());
		}
		return m_xmlMapping;
	}

	/**
	 * Sets the xmlMapping.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public XmlMapping setXmlMapping(XmlMapping value) throws Exception {
		m_xmlMapping = value;
		return value;
	}

	/**
	 * Gets the Owner.
	 * 
	 * @throws Exception
	 */
	Entity getOwner() throws Exception {
		return m_owner;
	}

	DocPartList getDocPartList() throws Exception {
		return m_DocPartList;
	}

	DocPartList setDocPartList(DocPartList value) throws Exception {
		m_DocPartList = value;
		return value;
	}

	DocPartObj getDocPartObj() throws Exception {
		return m_DocPartObj;
	}

	DocPartObj setDocPartObj(DocPartObj value) throws Exception {
		m_DocPartObj = value;
		return value;
	}

	/**
	 * Gets the ContentControlType.
	 * 
	 * @throws Exception
	 */
	public ContentControlType getType() throws Exception {
		return m_contentControlType;
	}

	/**
	 * Sets the ContentControlType.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public ContentControlType setType(ContentControlType value)
			throws Exception {
		m_contentControlType = value;
		return value;
	}

	/**
	 * Gets the data binding Label.
	 * 
	 * @throws Exception
	 */
	String getLabel() throws Exception {
		return m_Label;
	}

	/**
	 * Sets the data binding Label.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	String setLabel(String value) throws Exception {
		m_Label = value;
		return value;
	}

	/**
	 * Gets the character format to be applied to the contents of the content
	 * control.
	 * 
	 * @throws Exception
	 */
	public WCharacterFormat getCharacterFormat() throws Exception {
		return m_CharacterFormat;
	}

	/**
	 * Gets a value showing that a PlaceHolder text is displayed.
	 * 
	 * @throws Exception
	 */
	public boolean getHasPlaceHolderText() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 2)) >> 2) != 0;
	}

	/**
	 * Sets a value showing that a PlaceHolder text is displayed.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public boolean setHasPlaceHolderText(boolean value) throws Exception {
		// Only the flag and the bit are recorded; the displayed content is not changed here.
		m_flag = ((m_flag & 0xffff & ~(1 << IsShowingPlaceHolderTextKey)) | (1 << IsShowingPlaceHolderTextKey));
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 2)) | ((value ? 1
				: 0) << 2)));
		return value;
	}

	/**
	 * Gets the TabIndex.
	 * 
	 * @throws Exception
	 */
	long getTabIndex() throws Exception {
		return m_TabIndex;
	}

	/**
	 * Sets the TabIndex.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	long setTabIndex(long value) throws Exception {
		m_TabIndex = value;
		return value;
	}

	/**
	 * Get the tag.
	 * 
	 * @throws Exception
	 */
	public String getTag() throws Exception {
		return m_Tag;
	}

	/**
	 * Sets the tag.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public String setTag(String value) throws Exception {
		m_Tag = value;
		return value;
	}

	/**
	 * Gets a value that indicates that the element will be deleted when
	 * edited/saved.
	 * 
	 * @throws Exception
	 */
	public boolean getIsTemporary() throws Exception {
		return ((Short.toUnsignedInt(m_bFlags) & (1 << 3)) >> 3) != 0;
	}

	/**
	 * Sets a value that indicates that the element will be deleted when
	 * edited/saved.
	 * 
	 * @param value
	 *            The value.
	 * @throws Exception
	 */
	public boolean setIsTemporary(boolean value) throws Exception {
		// Marking the control temporary turns off the control lock, the mirror of
		// setLockContentControl. The nested call passes false, so it does not recurse back.
		if (value == true && getLockContentControl() == true)
			setLockContentControl(false);
		m_flag = ((m_flag & 0xffff & ~(1 << IsTemporarykey)) | (1 << IsTemporarykey));
		m_bFlags = (byte) (((Short.toUnsignedInt(m_bFlags) & ~(1 << 3)) | ((value ? 1
				: 0) << 3)));
		return value;
	}

	ContentRepeatingType getContentRepeatingType() throws Exception {
		return m_ContentRepeatingType;
	}

	ContentRepeatingType setContentRepeatingType(ContentRepeatingType value)
			throws Exception {
		m_ContentRepeatingType = value;
		return value;
	}

	/**
	 * Gets the XML properties, creating the collection on first use.
	 * 
	 * @throws Exception
	 */
	DictionarySupport<String, StreamSupport> getXmlProps() throws Exception {
		if (m_xmlProps == null) {
			m_xmlProps = new DictionarySupport<String, StreamSupport>(
					String.class, StreamSupport.class);
		}
		return m_xmlProps;
	}

	/**
	 * Both constructors give each checkbox state a link back to this object. This one also records
	 * the owning control, which changeCheckboxState uses to find where to write the symbol.
	 */
	ContentControlProperties(WordDocument doc, Entity ownerEntity)
			throws Exception {
		super(doc, null);
		m_CharacterFormat = new WCharacterFormat(doc);
		m_checkedState = new CheckBoxState();
		m_checkedState.setContentControlProperties(this);
		m_unCheckedState = new CheckBoxState();
		m_unCheckedState.setContentControlProperties(this);
		m_owner = ownerEntity;
	}

	/**
	 * Leaves the owner unset. It must be assigned through setOwnerContentControl before
	 * changeCheckboxState can locate any content to update.
	 */
	ContentControlProperties(WordDocument doc) throws Exception {
		super(doc, null);
		m_CharacterFormat = new WCharacterFormat(doc);
		m_checkedState = new CheckBoxState();
		m_checkedState.setContentControlProperties(this);
		m_unCheckedState = new CheckBoxState();
		m_unCheckedState.setContentControlProperties(this);
	}

	/**
	 * Writes the symbol text and font of the chosen state into the control's content. Inline
	 * controls are updated only when both text and font are non-empty, while cell and block
	 * controls are updated even with empty values.
	 */
	void changeCheckboxState(boolean isChecked) throws Exception {
		String text = "";
		String fontName = "";
		if (isChecked == true) {
			text = m_checkedState.getValue();
			fontName = m_checkedState.getFont();
		} else {
			text = m_unCheckedState.getValue();
			fontName = m_unCheckedState.getFont();
		}
		InlineContentControl contentControl = ObjectSupport
				.instanceOf(m_owner, InlineContentControl.class);
		if (contentControl != null) {
			if (StringSupport.isNullOrEmpty(text) == false
					&& StringSupport.isNullOrEmpty(fontName) == false) {
				// Reuses the first item when it is a text range. Otherwise a new range is appended
				// at the end of the items, not inserted at the front.
				if (contentControl.getParagraphItems().getCount() != 0
						&& contentControl.getParagraphItems().get(0) instanceof com.evdevex.docio.WTextRange) {
					(ObjectSupport.instanceOf(contentControl
							.getParagraphItems().get(0), WTextRange.class))
							.setText(text);
					(ObjectSupport.instanceOf(contentControl
							.getParagraphItems().get(0), WTextRange.class))
							.getCharacterFormat().setFontName(fontName);
				} else {
					WTextRange range = new WTextRange(getDocument());
					range.setText(text);
					range.getCharacterFormat().setFontName(fontName);
					contentControl.getParagraphItems().add(range);
				}

			}
		} else if (getOwner() instanceof CellContentControl) {
			WTableCell ownerCell = ObjectSupport.instanceOf(
					(ObjectSupport.instanceOf(getOwner(),
							CellContentControl.class)).getOwnerCell(),
					WTableCell.class);
			insertParagraph(ownerCell, text, fontName);
		} else if (getOwner() instanceof BlockContentControl) {
			insertParagraph(
					(ObjectSupport.instanceOf(getOwner(),
							BlockContentControl.class)).getTextBody(), text,
					fontName);

		}
	}

	/**
	 * Only the first child of the body is considered. If it is a paragraph, its first text range
	 * is overwritten, or a new range is inserted at index 0 when it has none. Otherwise a new
	 * paragraph holding the range goes to index 0 of the body, ahead of existing content.
	 */
	private void insertParagraph(WTextBody textBody, String text, String fontName)
			throws Exception {
		if (textBody.getChildEntities().getCount() > 0
				&& textBody.getChildEntities().get(0) instanceof WParagraph) {
			boolean isTextUpdated = false;
			WParagraph paragraph = ObjectSupport.instanceOf(textBody
					.getChildEntities().get(0), WParagraph.class);
			for (int i = 0; i < paragraph.getChildEntities().getCount(); i++) {
				if (paragraph.getChildEntities().get(i) instanceof WTextRange) {
					WTextRange range = ObjectSupport.instanceOf(paragraph
							.getChildEntities().get(i), WTextRange.class);
					range.setText(text);
					range.getCharacterFormat().setFontName(fontName);
					isTextUpdated = true;
					break;
				}
			}
			if (isTextUpdated == false) {
				WTextRange range = new WTextRange(getDocument());
				range.setText(text);
				range.getCharacterFormat().setFontName(fontName);
				paragraph.getChildEntities().insert(0, range);
			}
		} else {
			WParagraph para = new WParagraph(getDocument());
			WTextRange range = new WTextRange(getDocument());
			range.setText(text);
			range.getCharacterFormat().setFontName(fontName);
			para.getChildEntities().insert(0, range);
			textBody.getChildEntities().insert(0, para);
		}
	}

	boolean hasKey(int propertyKey) throws Exception {
		// Math.pow(2, key) cast to int equals 1 << key for keys 0 to 13. For example, key 6 tests
		// 0x40.
		return ((m_flag & ((int) (Math.pow(2, propertyKey)) & 0xffff)) >> propertyKey) != 0;
	}

	/**
	 * Any failure during cloning yields null instead of an exception, so callers must check the
	 * result.
	 */
	protected ContentControlProperties clone() {
		try {
			return (ContentControlProperties) cloneImpl();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Only the list items and the character format are replaced with fresh copies here. Every
	 * other field keeps what super.clone() produced.
	 */
	protected Object cloneImpl() throws Exception {
		ContentControlProperties sdtproperties = (ContentControlProperties) super
				.clone();

		if (this.m_sdtListItem != null) {
			sdtproperties.m_sdtListItem = new ContentControlListItems();
			sdtproperties.m_sdtListItem = this.m_sdtListItem.clone();
		}
		if (m_CharacterFormat != null) {
			sdtproperties.m_CharacterFormat = new WCharacterFormat(
					m_CharacterFormat.getDocument());
			sdtproperties.m_CharacterFormat.importContainer(this
					.getCharacterFormat());
			sdtproperties.m_CharacterFormat.copyProperties(this
					.getCharacterFormat());
		}
		return sdtproperties;
	}

	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)
			throws Exception {
		// Relations are carried to the target document only when the character format names a
		// character style. In that case the format is then owned by that document.
		if (m_CharacterFormat != null
				&& !StringSupport.isNullOrEmpty(m_CharacterFormat
						.getCharStyleName())) {
			if (m_CharacterFormat != null)
				m_CharacterFormat.cloneRelationsTo(doc, nextOwner);
			m_CharacterFormat.setOwner(doc);
		}
	}

	void setOwnerContentControl(Entity owner) throws Exception {
		m_owner = owner;
	}

	/**
	 * Clean up all resources are being used.
	 * @throws Exception
	 */
	void close() throws Exception {
		// Drops the references held by this object. List items and character format are closed
		// first, and the XML properties are cleared before being released.
		if (m_xmlMapping != null)
			m_xmlMapping = null;
		if (m_DocPartList != null)
			m_DocPartList = null;
		if (m_DocPartObj != null)
			m_DocPartObj = null;
		if (m_sdtListItem != null) {
			m_sdtListItem.close();
			m_sdtListItem = null;
		}
		if (m_CharacterFormat != null) {
			m_CharacterFormat.close();
			m_CharacterFormat = null;
		}
		if (m_xmlProps != null) {
			m_xmlProps.clear();
			m_xmlProps = null;
		}
	}

	StringBuilderSupport getAsString() throws Exception {
		StringBuilderSupport propString = new StringBuilderSupport();
		// Builds "type;appearance;[dateFormat;]checked;multiline;citation;temporary;". The date
		// format is left out when null, so every later field shifts one position. For example,
		// type value 2, appearance 0, no date format and only checked set gives "2;0;1;0;0;0;".
		propString.append(StringSupport.concat(new Object[] {
				String.valueOf(getType().getEnumValue()), ";" }));
		/**
		 * Get the appearance
		 */
		propString.append(StringSupport.concat(new Object[] {
				String.valueOf(getAppearance().getEnumValue()), ";" }));
		/**
		 * DateDisplayFormat Info
		 */
		if (getDateDisplayFormat() != null)
			propString.append(StringSupport.concat(new Object[] {
					String.valueOf(getDateDisplayFormat()), ";" }));
		/**
		 * Checkbox IsChecked Info
		 */
		String boolValue = getIsChecked() ? "1" : "0";
		propString.append(StringSupport.concat(new Object[] { boolValue, ";" }));
		/**
		 * Multiline Info
		 */
		boolValue = getMultiline() ? "1" : "0";
		propString.append(StringSupport.concat(new Object[] { boolValue, ";" }));
		/**
		 * Citation Info
		 */
		boolValue = getCitation() ? "1" : "0";
		propString.append(StringSupport.concat(new Object[] { boolValue, ";" }));
		/**
		 * IsTemporary Info
		 */
		boolValue = getIsTemporary() ? "1" : "0";
		propString.append(StringSupport.concat(new Object[] { boolValue, ";" }));
		if (getCheckedState() != null)
			getCheckedState().getAsString();
		if (getUncheckedState() != null)
			getUncheckedState().getAsString();
		return propString;
	}

	boolean compare(ContentControlProperties contentControlProperties)
			throws Exception {
		// Compares the same fields getAsString writes, then both checkbox states.
		if (getType().getEnumValue() == contentControlProperties.getType()
				.getEnumValue()
				&& getAppearance().getEnumValue() == contentControlProperties
						.getAppearance().getEnumValue()
				&& ObjectSupport.equals(getDateDisplayFormat(),
						contentControlProperties.getDateDisplayFormat())
				&& getIsChecked() == contentControlProperties.getIsChecked()
				&& getMultiline() == contentControlProperties.getMultiline()
				&& getCitation() == contentControlProperties.getCitation()
				&& getIsTemporary() == contentControlProperties
						.getIsTemporary()) {
			// If any of the four checkbox states is null, the result is false even when every
			// other field matches.
			if ((getCheckedState() != null
					&& contentControlProperties.getCheckedState() != null && getUncheckedState() != null)
					&& contentControlProperties.getUncheckedState() != null) {
				if (getCheckedState() != null
						&& contentControlProperties.getCheckedState() != null) {
					if (getCheckedState().compare(
							contentControlProperties.getCheckedState()) == false) {
						return false;
					}
				}
				if (getUncheckedState() != null
						&& contentControlProperties.getUncheckedState() != null) {
					if (getUncheckedState().compare(
							contentControlProperties.getUncheckedState()) == false)
						return false;
				}
				return true;
			}
		}
		return false;
	}
}
