package com.evdevex.docio;

import com.evdevex.javahelper.evdevex.office.LocaleIDs;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

/**
 * Implements the Content Control Properties
 */
public class ContentControlProperties extends XDLSSerializableBase implements Cloneable {

    /**
     * Property keys; each key is a bit position in m_flag.
     */
    static final byte AppearanceKey = 0;
    /**
     * Keys must stay below 16. Every write to m_flag masks with 0xFFFF, so a higher bit would be
     * dropped.
     */
    static final byte ColorKey = 1;
    static final byte CheckedKey = 2;
    static final byte CalendarTypeKey = 3;
    static final byte DisplayFormatKey = 4;
    static final byte DisplayLocaleKey = 5;
    static final byte StorageFormatKey = 6;
    static final byte LockContentControlKey = 7;
    static final byte LockContentskey = 8;
    static final byte IsTemporarykey = 9;
    static final byte MultilineKey = 10;
    static final byte IsShowingPlaceHolderTextKey = 11;
    static final byte CheckedStateKey = 12;
    static final byte UnCheckedStateKey = 13;

    /**
     * Defaults to an empty string rather than null.
     */
    private String m_title = "";
    /**
     * Indicates the XML mapping
     */
    private XmlMapping m_xmlMapping;
    /**
     * To indicate Document part list
     */
    private DocPartList m_DocPartList;
    /**
     * To indicate Document part obj
     */
    private DocPartObj m_DocPartObj;
    /**
     * Indicates the List item
     */
    private ContentControlListItems m_sdtListItem;
    /**
     * Indicates the Type.
     */
    private ContentControlType m_contentControlType = ContentControlType.valueOf(0);
    /**
     * To indicate the Label.
     */
    private String m_Label;
    /**
     * Indicates CharacterFormat
     */
    private WCharacterFormat m_CharacterFormat;
    /**
     * To indicate the Tab index.
     */
    private long m_TabIndex;
    /**
     * Indicates the Tag.
     */
    private String m_Tag;
    /**
     * Bit flags holding the boolean properties.
     */
    private byte m_bFlags;
    /**
     * Indicates the ContentRepeatingType.
     */
    private ContentRepeatingType m_ContentRepeatingType = ContentRepeatingType.None;
    /**
     * ID for the properties
     */
    private String m_id;
    /**
     * CalendarType
     */
    private CalendarType m_calendarType = CalendarType.valueOf(0);
    /**
     * To indicate the format of date in the Date Picker control.
     */
    private String m_dateFormat;
    /**
     * LID for the properties
     */
    private LocaleIDs m_LID = LocaleIDs.valueOf(0);
    /**
     * FullDate for the properties
     */
    private String m_fullDate;
    /**
     * To indicate placeHolder document part id.
     */
    private String m_placeHolderDocPartId;
    /**
     * Indicates the Date Storage Format
     */
    private ContentControlDateStorageFormat m_dateStorage = ContentControlDateStorageFormat.valueOf(0);
    /**
     * To indicate the appearance of the content control.
     */
    private ContentControlAppearance m_appearance = ContentControlAppearance.valueOf(0);
    /**
     * To maintain which parameters are saved/changed.
     */
    private int m_flag;
    /**
     * To indicate the color of the content control.
     */
    private ColorSupport m_color = new ColorSupport();
    /**
     * To indicate the checked state of the CheckBox content control.
     */
    private CheckBoxState m_checkedState;
    /**
     * To indicate the uncheck state of the CheckBox content control.
     */
    private CheckBoxState m_unCheckedState;
    /**
     * In this class only bit 0x02 (Unlocked) is used.
     */
    private byte m_bFlagA;
    /**
     * To indicate the owner.
     */
    private Entity m_owner;

    /**
     * Gets the checked state of the CheckBox content control.
     *
     * @return The checked state of the CheckBox content control.
     */
    public CheckBoxState getCheckedState() throws Exception {
        return this.m_checkedState;
    }

    public CheckBoxState setCheckedState(CheckBoxState value) throws Exception {
        // The type check is skipped when there is no document, or while the document is opening or
        // cloning. This lets loading and cloning assign checkbox states whatever the current type
        // is.
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && !this.getDocument().getIsCloning() && this.getType().getEnumValue() != ContentControlType.CheckBox.getEnumValue()) {
            throw new Exception("Checked property is available only for CheckBox content control");
        }

        //Sets the property value has been set to the property container.
        m_flag = ((m_flag & ~(1 << CheckedStateKey)) | (1 << CheckedStateKey)) & 0xFFFF;
        this.m_checkedState = value;
        // Refreshes the displayed symbol only when the control is checked, because only then is
        // the checked state the one shown.
        if (this.getIsChecked() && this.getDocument() != null && !this.getDocument().getIsOpening() && !this.getDocument().getIsCloning())
            this.changeCheckboxState(this.getIsChecked());
        return value;
    }

    /**
     * Gets the Unchecked state of the CheckBox content control.
     *
     * @return The Unchecked state of the CheckBox content control.
     */
    public CheckBoxState getUncheckedState() throws Exception {
        return this.m_unCheckedState;
    }

    public CheckBoxState setUncheckedState(CheckBoxState value) throws Exception {
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && !this.getDocument().getIsCloning() && this.getType().getEnumValue() != ContentControlType.CheckBox.getEnumValue()) {
            throw new Exception("Checked property is available only for CheckBox content control");
        }
        this.m_unCheckedState = value;

        //Sets the property value has been set to the property container.
        m_flag = ((m_flag & ~(1 << UnCheckedStateKey)) | (1 << UnCheckedStateKey)) & 0xFFFF;
        // Refreshes the displayed symbol only when the control is unchecked, because only then is
        // this state the one shown.
        if (!this.getIsChecked() && this.getDocument() != null && !this.getDocument().getIsOpening() && !this.getDocument().getIsCloning())
            this.changeCheckboxState(this.getIsChecked());
        return value;
    }

    /**
     * Gets the ID of this object.
     */
    String getID() throws Exception {
        return m_id;
    }

    String setID(String value) throws Exception {
        m_id = value;
        return value;
    }

    /**
     * Gets the date display format.
     */
    public String getDateDisplayFormat() throws Exception {
        return m_dateFormat;
    }

    public String setDateDisplayFormat(String value) throws Exception {
        // Unlike the checkbox setters, cloning is not exempt here. Only a missing document or an
        // opening document skips the Date-type check.
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && this.getType().getEnumValue() != ContentControlType.Date.getEnumValue())
            throw new Exception("DateDisplayFormat property is available for Date content control alone");

        m_flag = ((m_flag & ~(1 << DisplayFormatKey)) | (1 << DisplayFormatKey)) & 0xFFFF;
        m_dateFormat = value;
        return value;
    }

    /**
     * Gets the lID of this object.
     */
    public LocaleIDs getDateDisplayLocale() throws Exception {
        return m_LID;
    }

    public LocaleIDs setDateDisplayLocale(LocaleIDs value) throws Exception {
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && this.getType().getEnumValue() != ContentControlType.Date.getEnumValue())
            throw new Exception("DateDisplayLocale property is available for Date content control alone");
        m_flag = ((m_flag & ~(1 << DisplayLocaleKey)) | (1 << DisplayLocaleKey)) & 0xFFFF;
        m_LID = value;
        return value;
    }

    /**
     * Gets the FullDate of this object.
     */
    String getFullDate() throws Exception {
        return m_fullDate;
    }

    String setFullDate(String value) throws Exception {
        m_fullDate = value;
        return value;
    }

    /**
     * Gets the Place holder document part ID
     */
    String getPlaceHolderDocPartId() throws Exception {
        return m_placeHolderDocPartId;
    }

    String setPlaceHolderDocPartId(String value) throws Exception {
        m_placeHolderDocPartId = value;
        return value;
    }

    /**
     * Gets the date Storage format.
     */
    public ContentControlDateStorageFormat getDateStorageFormat() throws Exception {
        return m_dateStorage;
    }

    public ContentControlDateStorageFormat setDateStorageFormat(ContentControlDateStorageFormat value) throws Exception {
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && this.getType().getEnumValue() != ContentControlType.Date.getEnumValue())
            throw new Exception("DateStorageFormat property is available for Date content control alone");
        m_flag = ((m_flag & ~(1 << StorageFormatKey)) | (1 << StorageFormatKey)) & 0xFFFF;
        m_dateStorage = value;
        return value;
    }

    /**
     * Gets the Calendar Type.
     */
    public CalendarType getDateCalendarType() throws Exception {
        return m_calendarType;
    }

    public CalendarType setDateCalendarType(CalendarType value) throws Exception {
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && this.getType().getEnumValue() != ContentControlType.Date.getEnumValue())
            throw new Exception("DateCalendarType property is available for Date content control alone");
        m_flag = ((m_flag & ~(1 << CalendarTypeKey)) | (1 << CalendarTypeKey)) & 0xFFFF;
        m_calendarType = value;
        return value;
    }

    /**
     * Gets value indicating whether the CheckBox content control is checked.
     * Applicable to checkBox only.
     */
    public boolean getIsChecked() throws Exception {
        // m_bFlags bit layout: 0x80 checked, 0x40 lock content control, 0x20 lock contents, 0x10
        // multiline, 0x08 temporary, 0x04 placeholder text, 0x02 citation, 0x01 bibliography.
        return (((int) m_bFlags & 0xFF) & 0x80) >> 7 != 0;
    }

    public boolean setIsChecked(boolean value) throws Exception {
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && this.getType().getEnumValue() != ContentControlType.CheckBox.getEnumValue()) {
            throw new Exception("Checked property is available only for CheckBox content control");
        }
        m_flag = ((m_flag & ~(1 << CheckedKey)) | (1 << CheckedKey)) & 0xFFFF;
        // Clears bit 7, then sets it only when value is true. For example, 0x85 with false gives
        // 0x05.
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x80) | ((value ? 1 : 0) << 7));

        //change check state
        if (this.getDocument() != null && !this.getDocument().getIsOpening()) {
            // The content is rewritten with the symbol and font of the new state, except while the
            // document is being opened or when there is no document.
            this.changeCheckboxState(value);
        }
        return value;
    }

    /**
     * Gets value indicating whether the content control is locked against deletion.
     */
    public boolean getLockContentControl() throws Exception {
        return (((int) m_bFlags & 0xFF) & 0x40) >> 6 != 0;
    }

    public boolean setLockContentControl(boolean value) throws Exception {
        // Lock content control and IsTemporary are mutually exclusive: enabling one clears the
        // other. This does not loop, because clearing calls the other setter with false.
        if (value && this.getIsTemporary())
            this.setIsTemporary(false);
        m_flag = ((m_flag & ~(1 << LockContentControlKey)) | (1 << LockContentControlKey)) & 0xFFFF;
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x40) | ((value ? 1 : 0) << 6));
        return value;
    }

    /**
     * Gets value indicating whether the contents of the content control are locked.
     */
    public boolean getLockContents() throws Exception {
        return (((int) m_bFlags & 0xFF) & 0x20) >> 5 != 0;
    }

    public boolean setLockContents(boolean value) throws Exception {
        m_flag = ((m_flag & ~(1 << LockContentskey)) | (1 << LockContentskey)) & 0xFFFF;
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x20) | ((value ? 1 : 0) << 5));
        return value;
    }

    /**
     * Gets value indicating whether this object
     * allows multi line input. Default value is false.
     */
    public boolean getMultiline() throws Exception {
        return ((((int) m_bFlags & 0xFF) & 0x10) >> 4) != 0;
    }

    public boolean setMultiline(boolean value) throws Exception {
        // Multiline is rejected for RichText, RepeatingSection and BuildingBlockGallery controls,
        // except while the document is opening or cloning.
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && !this.getDocument().getIsCloning() && (this.getType().getEnumValue() == ContentControlType.RichText.getEnumValue() || this.getType().getEnumValue() == ContentControlType.RepeatingSection.getEnumValue() || this.getType().getEnumValue() == ContentControlType.BuildingBlockGallery.getEnumValue()))
            throw new Exception("Multiline property is not available for " + (this.getType().toString()) + " content control");

        m_flag = ((m_flag & ~(1 << MultilineKey)) | (1 << MultilineKey)) & 0xFFFF;
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x10) | ((value ? 1 : 0) << 4));
        return value;
    }

    /**
     * Gets the appearance of the content control.
     */
    public ContentControlAppearance getAppearance() throws Exception {
        return m_appearance;
    }

    public ContentControlAppearance setAppearance(ContentControlAppearance value) throws Exception {
        // Bit 0 is AppearanceKey.
        m_flag = ((m_flag & ~(1 << 0)) | (1 << 0)) & 0xFFFF;
        m_appearance = value;
        return value;
    }

    /**
     * Gets the color of the content control.
     */
    public ColorSupport getColor() throws Exception {
        return m_color;
    }

    public ColorSupport setColor(ColorSupport value) throws Exception {
        m_flag = ((m_flag & ~(1 << ColorKey)) | (1 << ColorKey)) & 0xFFFF;
        m_color = value;
        return value;
    }

    /**
     * Gets the title of the content control.
     */
    public String getTitle() throws Exception {
        return m_title;
    }

    public String setTitle(String value) throws Exception {
        m_title = value;
        return value;
    }

    /**
     * Gets a value indicating whether this content control is a bibliography.
     */
    boolean getBibliograph() throws Exception {
        return (((int) m_bFlags & 0xFF) & 0x01) != 0;
    }

    /**
     * Bibliography, Citation and Unlocked do not mark m_flag, so hasKey cannot report whether they
     * were set.
     */
    boolean setBibliograph(boolean value) throws Exception {
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x01) | ((value ? 1 : 0)));
        return value;
    }

    /**
     * Gets a value indicating whether this content control is a citation.
     */
    boolean getCitation() throws Exception {
        return (((int) m_bFlags & 0xFF) & 0x02) >> 1 != 0;
    }

    boolean setCitation(boolean value) throws Exception {
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x02) | ((value ? 1 : 0) << 1));
        return value;
    }

    /**
     * Gets a value indicating whether this content control is unlocked.
     */
    boolean getUnlocked() throws Exception {
        return (((int) m_bFlagA & 0xFF) & 0x02) >> 1 != 0;
    }

    boolean setUnlocked(boolean value) throws Exception {
        m_bFlagA = (byte) ((((int) m_bFlagA & 0xFF) & ~0x02) | ((value ? 1 : 0) << 1));
        return value;
    }

    /**
     * Gets a collection of SdtListItem objects that represents the items in the combo boxe/dropDown List..
     */
    public ContentControlListItems getContentControlListItems() throws Exception {
        // Outside document opening, list items may only be read for ComboBox or DropDownList
        // controls. The collection is created on first access, so the result is never null.
        if (this.getDocument() != null && !this.getDocument().getIsOpening() && this.getType().getEnumValue() != ContentControlType.ComboBox.getEnumValue() && this.getType().getEnumValue() != ContentControlType.DropDownList.getEnumValue())
            throw new Exception("ContentControlListItems property is available only for ComboBox or DropDownList content controls");

        if (this.m_sdtListItem == null)
            this.m_sdtListItem = new ContentControlListItems();

        return this.m_sdtListItem;
    }

    /**
     * Gets the m_xml Mapping.
     */
    public XmlMapping getXmlMapping() throws Exception {
        // Created on first access with the owner current at that moment.
        if (this.m_xmlMapping == null)
            this.m_xmlMapping = new XmlMapping(this.getOwner());
        return this.m_xmlMapping;
    }

    public XmlMapping setXmlMapping(XmlMapping value) throws Exception {
        this.m_xmlMapping = value;
        return value;
    }

    /**
     * Gets the owner entity.
     */
    Entity getOwner() throws Exception {
        return this.m_owner;
    }

    /**
     * Gets the Document part list
     */
    DocPartList getDocPartList() throws Exception {
        return this.m_DocPartList;
    }

    DocPartList setDocPartList(DocPartList value) throws Exception {
        this.m_DocPartList = value;
        return value;
    }

    /**
     * Gets the Document part Obj
     */
    DocPartObj getDocPartObj() throws Exception {
        return this.m_DocPartObj;
    }

    DocPartObj setDocPartObj(DocPartObj value) throws Exception {
        this.m_DocPartObj = value;
        return value;
    }

    /**
     * Gets the Type
     */
    public ContentControlType getType() throws Exception {
        return m_contentControlType;
    }

    public ContentControlType setType(ContentControlType value) throws Exception {
        this.m_contentControlType = value;
        return value;
    }

    /**
     * Gets the Label
     */
    String getLabel() throws Exception {
        return this.m_Label;
    }

    String setLabel(String value) throws Exception {
        this.m_Label = value;
        return value;
    }

    /**
     * Gets the Character format
     */
    public WCharacterFormat getCharacterFormat() throws Exception {
        return this.m_CharacterFormat;
    }

    /**
     * Gets value indicating whether the content control is showing placeholder text.
     */
    public boolean getHasPlaceHolderText() throws Exception {
        return (((int) m_bFlags & 0xFF) & 0x04) >> 2 != 0;
    }

    public boolean setHasPlaceHolderText(boolean value) throws Exception {
        m_flag = ((m_flag & ~(1 << IsShowingPlaceHolderTextKey)) | (1 << IsShowingPlaceHolderTextKey)) & 0xFFFF;
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x04) | ((value ? 1 : 0) << 2));
        return value;
    }

    /**
     * Gets the Tab index
     */
    long getTabIndex() throws Exception {
        return m_TabIndex;
    }

    long setTabIndex(long value) throws Exception {
        m_TabIndex = value;
        return value;
    }

    /**
     * Gets the Tag
     */
    public String getTag() throws Exception {
        return this.m_Tag;
    }

    public String setTag(String value) throws Exception {
        this.m_Tag = value;
        return value;
    }

    /**
     * Gets or sets a value indicating whether this content control is temporary.
     */
    public boolean getIsTemporary() throws Exception {
        return (((int) m_bFlags & 0xFF) & 0x08) >> 3 != 0;
    }

    public boolean setIsTemporary(boolean value) throws Exception {
        if (value && this.getLockContentControl())
            this.setLockContentControl(false);
        m_flag = ((m_flag & ~(1 << IsTemporarykey)) | (1 << IsTemporarykey)) & 0xFFFF;
        m_bFlags = (byte) ((((int) m_bFlags & 0xFF) & ~0x08) | ((value ? 1 : 0) << 3));
        return value;
    }

    /**
     * Gets the ContentRepeatingType
     */
    ContentRepeatingType getContentRepeatingType() throws Exception {
        return m_ContentRepeatingType;
    }

    ContentRepeatingType setContentRepeatingType(ContentRepeatingType value) throws Exception {
        this.m_ContentRepeatingType = value;
        return value;
    }

    /**
     * Initializes a new instance of the ContentControlProperties class.
     *
     * @param doc Word document.
     */
    ContentControlProperties(WordDocument doc, Entity ownerEntity) throws Exception {
        // Both checkbox states get a back-reference to these properties.
        super(doc, null);
        this.m_CharacterFormat = new WCharacterFormat(doc);
        this.m_checkedState = new CheckBoxState();
        this.m_checkedState.setContentControlProperties(this);
        this.m_unCheckedState = new CheckBoxState();
        this.m_unCheckedState.setContentControlProperties(this);
        this.m_owner = ownerEntity;
    }

    /**
     * Initializes a new instance of the ContentControlProperties class.
     *
     * @param doc Word document.
     */
    ContentControlProperties(WordDocument doc) throws Exception {
        // The owner stays null until setOwnerContentControl is called.
        super(doc, null);
        this.m_CharacterFormat = new WCharacterFormat(doc);
        this.m_checkedState = new CheckBoxState();
        this.m_checkedState.setContentControlProperties(this);
        this.m_unCheckedState = new CheckBoxState();
        this.m_unCheckedState.setContentControlProperties(this);
    }

    /**
     * Writes the value and font of the target state into the control's content. Inline controls
     * are only updated when both text and font are non-empty. Cell and block controls are updated
     * regardless.
     */
    void changeCheckboxState(boolean isChecked) throws Exception {
        String text = "";
        String fontName = "";
        if (isChecked) {
            text = this.m_checkedState.getValue();
            fontName = this.m_checkedState.getFont();
        } else {
            text = this.m_unCheckedState.getValue();
            fontName = this.m_unCheckedState.getFont();
        }
        InlineContentControl inlineContentControl = (InlineContentControl) ObjectSupport.instanceOf(this.m_owner, InlineContentControl.class);
        if (inlineContentControl != null) {
            if (!StringSupport.isNullOrEmpty(text) && !StringSupport.isNullOrEmpty(fontName)) {
                // If the first paragraph item is a text range, it is overwritten in place.
                // Otherwise a new range is appended at the end, not at index 0.
                if (inlineContentControl.getParagraphItems().getCount() != 0 && inlineContentControl.getParagraphItems().get(0) instanceof WTextRange) {
                    ((WTextRange) ObjectSupport.instanceOf(inlineContentControl.getParagraphItems().get(0), WTextRange.class)).setText(text);
                    ((WTextRange) ObjectSupport.instanceOf(inlineContentControl.getParagraphItems().get(0), WTextRange.class)).getCharacterFormat().setFontName(fontName);
                } else {
                    WTextRange textRange = new WTextRange(this.getDocument());
                    textRange.setText(text);
                    textRange.getCharacterFormat().setFontName(fontName);
                    inlineContentControl.getParagraphItems().add(textRange);
                }
            }
        } else if (this.getOwner() instanceof CellContentControl) {
            // For a cell control, the target text body is the owner cell.
            WTableCell cell = (WTableCell) ObjectSupport.instanceOf(((CellContentControl) ObjectSupport.instanceOf(this.getOwner(), CellContentControl.class)).getOwnerCell(), WTableCell.class);
            this.insertParagraph(cell, text, fontName);
        } else if (this.getOwner() instanceof BlockContentControl) {
            this.insertParagraph(((BlockContentControl) ObjectSupport.instanceOf(this.getOwner(), BlockContentControl.class)).getTextBody(), text, fontName);
        }
    }

    /**
     * Only the first child is considered. If it is a paragraph, its first text range is
     * overwritten, or a new range is inserted at index 0. If the body is empty or starts with
     * something else, a new paragraph is inserted before everything.
     */
    private void insertParagraph(WTextBody textBody, String text, String fontName) throws Exception {
        if (textBody.getChildEntities().getCount() > 0 && textBody.getChildEntities().get(0) instanceof WParagraph) {
            boolean isTextUpdated = false;
            WParagraph paragraph = (WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(0), WParagraph.class);
            for (int i = 0; i < paragraph.getChildEntities().getCount(); i++) {
                if (paragraph.getChildEntities().get(i) instanceof WTextRange) {
                    WTextRange textRange = (WTextRange) ObjectSupport.instanceOf(paragraph.getChildEntities().get(i), WTextRange.class);
                    textRange.setText(text);
                    textRange.getCharacterFormat().setFontName(fontName);
                    isTextUpdated = true;
                    break;
                }
            }
            if (!isTextUpdated) {
                WTextRange textRange = new WTextRange(this.getDocument());
                textRange.setText(text);
                textRange.getCharacterFormat().setFontName(fontName);
                paragraph.getChildEntities().insert(0, textRange);
            }
        } else {
            WParagraph paragraph = new WParagraph(this.getDocument());
            WTextRange textRange = new WTextRange(this.getDocument());
            textRange.setText(text);
            textRange.getCharacterFormat().setFontName(fontName);
            paragraph.getChildEntities().insert(0, textRange);
            textBody.getChildEntities().insert(0, paragraph);
        }
    }

    /**
     * Reports whether the property's setter has run, even if it stored the default. For example,
     * key 12 masks with 0x1000 and yields true once setCheckedState has been called.
     */
    boolean hasKey(int propertyKey) throws Exception {
        return ((m_flag & ((int) (1L << (int) propertyKey)) & 0xFFFF) >> propertyKey != 0);
    }

    @Override
    protected ContentControlProperties clone() {
        try {
            return (ContentControlProperties) this.cloneImpl();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected Object cloneImpl() throws Exception {
        // The list items and the character format are replaced with copies below. Other reference
        // fields, such as the checkbox states, color, XML mapping and owner, are not replaced
        // here.
        ContentControlProperties sdtproperties = (ContentControlProperties) super.clone();

        if (this.m_sdtListItem != null) {
            sdtproperties.m_sdtListItem = new ContentControlListItems();
            sdtproperties.m_sdtListItem = m_sdtListItem.clone();
        }

        if (m_CharacterFormat != null) {
            sdtproperties.m_CharacterFormat = new WCharacterFormat(m_CharacterFormat.getDocument());
            // The container is imported first, then the properties are copied on top of it.
            sdtproperties.m_CharacterFormat.importContainer(this.getCharacterFormat());
            sdtproperties.m_CharacterFormat.copyProperties(this.getCharacterFormat());
        }
        return sdtproperties;
    }

    /**
     * Clones the character format relations to the given document.
     *
     * @param doc Word document.
     */
    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
        // Nothing is cloned unless a character style name is set. When it returns early, the
        // format's owner is left unchanged.
        if (this.m_CharacterFormat == null || StringSupport.isNullOrEmpty(this.m_CharacterFormat.getCharStyleName()))
            return;
        if (m_CharacterFormat != null)
            m_CharacterFormat.cloneRelationsTo(doc, nextOwner);
        //Update Next character format Owner.
        m_CharacterFormat.setOwner(doc);
    }

    /**
     * Sets the owner content control.
     *
     * @param owner
     */
    void setOwnerContentControl(Entity owner) throws Exception {
        this.m_owner = owner;
    }

    @Override
    void close() throws Exception {
        // The list items and the character format are closed before their references are dropped.
        // The other parts are only dereferenced.
        if (this.m_xmlMapping != null)
            this.m_xmlMapping = null;
        if (this.m_DocPartList != null)
            this.m_DocPartList = null;
        if (this.m_DocPartObj != null)
            this.m_DocPartObj = null;
        if (this.m_sdtListItem != null) {
            this.m_sdtListItem.close();
            this.m_sdtListItem = null;
        }
        if (this.m_CharacterFormat != null) {
            this.m_CharacterFormat.close();
            this.m_CharacterFormat = null;
        }
    }
}
