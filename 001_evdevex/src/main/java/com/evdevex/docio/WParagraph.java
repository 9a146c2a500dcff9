package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.InvalidOperationException;
import com.evdevex.javahelper.system.NotImplementedException;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.ReturnPreOrPostValue;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.util.regex.Pattern;

public class WParagraph extends TextBodyItem implements IWParagraph {

    private static final String DEF_NORMAL_STYLE = "Normal";

    private static final String DEF_DEFAULTPARAGRAPHFONT_STYLE_ID = "Default Paragraph Font";

    private static final int DEF_LIST_STYLE_ID = 179;

    private static final int DEF_USER_STYLE_ID = 4094;

    /**
     * Used to detect word break.
     */
    static char[] WordSplitCharacters = new char[] { ' ', '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_', '`', '{', '|', '}', '~', '\u060c', '\u061b', '\u061f', '\u2018', '\u2019', '\u201d', '\u3000' };

    /**
     * Separators that do not reverse the order of numbers.
     */
    static char[] NumberNonReversingCharacters = new char[] { ',', '.', '/', ':', '\u060c' };

    private String m_paraId = "";

    /**
     * Paragraph style.
     */
    protected IWParagraphStyle m_style;

    /**
     * Paragraph text.
     */
    private StringBuilderSupport m_strTextBuilder;

    /**
     * paragraph format.
     */
    protected WParagraphFormat m_prFormat;

    /**
     * List format.
     */
    protected WListFormat m_listFormat;

    private byte m_bFlags;

    /**
     * List of paragraph item collection.
     */
    protected ParagraphItemCollection m_pItemColl;

    /**
     * Collection used when the paragraph has no items.
     */
    private ParagraphItemCollection m_pEmptyItemColl;

    /**
     * Break character format.
     */
    private WCharacterFormat m_charFormat;

    private TextBodyItem m_ownerTextBodyItem;

    boolean IsFloatingItemsLayouted;

    boolean IsXpositionUpated;

    /**
     * Gets whether the paragraph contains an inline content control.
     */
    boolean getHasSDTInlineItem() throws Exception {
        return ((m_bFlags & 2) >> 1) != 0;
    }

    /**
     * Sets whether the paragraph contains an inline content control.
     */
    boolean setHasSDTInlineItem(boolean value) throws Exception {
        m_bFlags = (byte) ((m_bFlags & 253) | ((value ? 1 : 0) << 1));
        return value;
    }

    private boolean m_hasParRTFTag;

    /**
     * Gets whether an RTF \par control word closed the paragraph.
     */
    public boolean getHasParRTFTag() throws Exception {
        return m_hasParRTFTag;
    }

    boolean setHasParRTFTag(boolean value) throws Exception {
        m_hasParRTFTag = value;
        return value;
    }

    /**
     * Gets the Style flag.
     */
    boolean getIsStyleApplied() throws Exception {
        return ((m_bFlags & 4) >> 2) != 0;
    }

    /**
     * Sets the Style flag.
     */
    boolean setIsStyleApplied(boolean value) throws Exception {
        m_bFlags = (byte) ((m_bFlags & 251) | ((value ? 1 : 0) << 2));
        return value;
    }

    /**
     * @inheritdoc
     */
    @Override
    public EntityType getEntityType() throws Exception {
        return EntityType.Paragraph;
    }

    /**
     * Represents the child entities collection
     *
     * @inheritdoc
     */
    @Override
    public EntityCollection getChildEntities() throws Exception {
        return ObjectSupport.instanceOf(m_pItemColl, EntityCollection.class);
    }

    /**
     * Gets name of the style of the Paragraph.
     */
    @Override
    public String getStyleName() throws Exception {
        if (m_style == null) {
            return null;
        }
        
        return m_style.getName();
    }
    
        ///<summary>
        ///Gets the para identifier.
        ///</summary>
        ///<value>The para identifier.</value>
        public String getParaId() throws Exception
        {
            return m_paraId;
        }
        ///<summary>
        ///Sets the para identifier.
        ///</summary>
        ///<value>The para identifier.</value>
        public String setParaId(String value) throws Exception
        {
            m_paraId = value;return value;
        }

    /**
     * Gets the text of the Paragraph.
     */
    @Override
    public String getText() throws Exception {
        return m_strTextBuilder.toString();
    }

    /**
     * Sets the text of the Paragraph.
     */
    @Override
    public String setText(String value) throws Exception {
        getItems().clear();
        IWTextRange text = appendText(value);
        // The last character format is set on the
        // character format of the new range.
        text.getCharacterFormat().importContainer(getBreakCharacterFormat());

        return value;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean getEnableStyleSeparator() throws Exception {
        return m_charFormat != null && m_charFormat.getSpecVanish() && m_charFormat.getHidden();
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean setEnableStyleSeparator(boolean value) throws Exception {
        if (m_charFormat != null) {
            m_charFormat.setSpecVanish(m_charFormat.setHidden(value));
        }
        
        return value;
    }

    /**
     * Specifies the paragraph item at specified index. Item can be one or more
     * of the types of <see cref="T:Evdevex.DocIO.DLS.ParagraphItemType"/>.
     */
    @Override
    public ParagraphItem get(int index) throws Exception {
        return m_pItemColl.get(index);
    }

    /**
     * Gets items of the paragraph.
     */
    @Override
    public ParagraphItemCollection getItems() throws Exception {
        return m_pItemColl;
    }

    /**
     * Gets the formatting applied to a Paragraph.
     */
    @Override
    public WParagraphFormat getParagraphFormat() throws Exception {
        return m_prFormat;
    }

    /**
     * Gets the text character formatting applied to a text at the end of a
     * paragraph. Should not be used to get the formatting for the whole
     * paragraph. Use the <see cref="T:Evdevex.DocIO.DLS.IParagraph"/> properties to get the character formatting for
     * a paragraph instead.
     */
    @Override
    public WCharacterFormat getBreakCharacterFormat() throws Exception {
        return m_charFormat;
    }

    /**
     * Gets ListFormat object
     */
    @Override
    public WListFormat getListFormat() throws Exception {
        if (m_listFormat == null) {
            m_listFormat = new WListFormat(this);
        }
        
        return m_listFormat;
    }

    /**
     * Gets a value indicating whether paragraph is inside table cell. Read-only
     * <see cref="T:System.Boolean"/>.
     */
    @Override
    public boolean getIsInCell() throws Exception {
        if (getOwner() instanceof WTableCell) {
            return true;
        } else if (getOwner() instanceof WTextBody && ObjectSupport.instanceOf(getOwner(), WTextBody.class).getOwner() instanceof BlockContentControl) {
            return getOwnerEntity() instanceof WTableCell;
        } else {
            return false;
        }
    }

    /**
     * Gets a value indicating whether end of the section is reached. Read-only
     * <see cref="T:System.Boolean"/>.
     */
    @Override
    public boolean getIsEndOfSection() throws Exception {
        return (getOwner().getOwner() instanceof WSection && getNextSibling() == null);
    }

    /**
     * Gets a value indicating whether end of the document is reached. Read-only
     * <see cref="T:System.Boolean"/>.
     */
    @Override
    public boolean getIsEndOfDocument() throws Exception {
        if (getIsEndOfSection()) {
            return ObjectSupport.instanceOf(getOwner().getOwner(), WSection.class).getNextSibling() == null;
        } else {
            return false;
        }
    }

    /**
     * Indicates whether paragraph is the last item of <see cref="T:Evdevex.DocIO.DLS.BodyItemCollection"/>
     */
    boolean getIsLastItem() throws Exception {
        return ((m_bFlags & 32) >> 5) != 0;
    }

    /**
     * Indicates whether paragraph is the last item of <see cref="T:Evdevex.DocIO.DLS.BodyItemCollection"/>
     */
    boolean setIsLastItem(boolean value) throws Exception {
        m_bFlags = (byte) ((m_bFlags & 223) | ((value ? 1 : 0) << 5));
        return value;
    }

    protected IEntityCollectionBase getWidgetCollection() throws Exception {
        if (m_pItemColl.getCount() == 0) {
            return m_pEmptyItemColl;
        }

        if (getHasSDTInlineItem()) {
            ParagraphItemCollection paragraphItems = getParagraphItems();
            if (paragraphItems.getCount() == 0) {
                return m_pEmptyItemColl;
            }

            if (isNeedToAddEmptyTextRangeForBreakItem(ObjectSupport.instanceOf(paragraphItems.get(paragraphItems.getCount() - 1), Break.class)) || isContainFloatingItems()) {
                paragraphItems.addToInnerList(m_pEmptyItemColl.get(0));
            }

            return paragraphItems;
        } else if (isNeedToAddEmptyTextRangeForBreakItem(ObjectSupport.instanceOf(m_pItemColl.get(m_pItemColl.getCount() - 1), Break.class)) || isContainFloatingItems()) {
            ParagraphItemCollection paragraphItems = getParagraphItems();
            paragraphItems.addToInnerList(m_pEmptyItemColl.get(0));
            return paragraphItems;
        } else {
            return m_pItemColl;
        }
    }

    private boolean isNeedToAddEmptyTextRangeForBreakItem(Break breakItem) throws Exception {
        return breakItem != null && !breakItem.getCharacterFormat().getHidden() && (breakItem.getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue() || (breakItem.getBreakType().getEnumValue() == BreakType.PageBreak.getEnumValue() && (this == getDocument().getLastParagraph() && getNextSibling() == null || getDocument().getSettings().getCompatibilityOptions().get(CompatibilityOption.SplitPgBreakAndParaMark) || ((getDocument().getActualFormatType().getEnumValue() == FormatType.Doc.getEnumValue() || getDocument().getActualFormatType().getEnumValue() == FormatType.Dot.getEnumValue()) && getDocument().getWordVersion() <= 268))) || breakItem.getBreakType().getEnumValue() == BreakType.ColumnBreak.getEnumValue());

    }

    boolean isContainDinOffcFont() throws Exception {
        boolean isDinFontOccur = false;
        for (int i = 0; i < getChildEntities().getCount(); i++) {
            if (getChildEntities().get(i) instanceof WTextRange) {
                if (!ObjectSupport.equals(ObjectSupport.instanceOf(getChildEntities().get(i), WTextRange.class).getCharacterFormat().getFontNameToRender(ObjectSupport.instanceOf(getChildEntities().get(i), WTextRange.class).getCharacterRange()), "DIN Offc")) {
                    return false;
                } else {
                    isDinFontOccur = true;
                }
            }
        }

        if (isDinFontOccur) {
            return false;
        }

        return false;
    }

    boolean isContainFloatingItems() throws Exception {
        for (int i = 0; i < getChildEntities().getCount(); i++) {
            IEntity entity = getChildEntities().get(i);
            TextWrappingStyle wrapStyle = entity instanceof WTextBox ? ObjectSupport.instanceOf(entity, WTextBox.class).getTextBoxFormat().getTextWrappingStyle() : entity instanceof WPicture ? ObjectSupport.instanceOf(entity, WPicture.class).getTextWrappingStyle() : entity instanceof Shape ? ObjectSupport.instanceOf(entity, Shape.class).getWrapFormat().getTextWrappingStyle() : entity instanceof GroupShape ? ObjectSupport.instanceOf(entity, GroupShape.class).getWrapFormat().getTextWrappingStyle() : entity instanceof WOleObject && ObjectSupport.instanceOf(entity, WOleObject.class).getOlePicture() != null ? ObjectSupport.instanceOf(ObjectSupport.instanceOf(entity, WOleObject.class).getOlePicture(), WPicture.class).getTextWrappingStyle() : TextWrappingStyle.Inline;
            if (!(entity instanceof BookmarkStart) && !(entity instanceof BookmarkEnd) && !(entity instanceof WFieldMark) && wrapStyle.getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Gets value to indicate whether to remove paragraph after text
     * replacement.
     */
    boolean getRemoveEmpty() throws Exception {
        return ((m_bFlags & 16) >> 4) != 0;
    }

    /**
     * Sets value to indicate whether to remove paragraph after text
     * replacement.
     */
    boolean setRemoveEmpty(boolean value) throws Exception {
        m_bFlags = (byte) ((m_bFlags & 239) | ((value ? 1 : 0) << 4));
        return value;
    }

    public ParagraphItem getLastItem() throws Exception {
        return get(m_pItemColl.getCount() - 1);
    }

    IWParagraphStyle getParaStyle() throws Exception {
        return m_style;
    }

    IWParagraphStyle setParaStyle(IWParagraphStyle value) throws Exception {
        m_style = value;
        if (getParagraphFormat().getIsFormattingChange()) {
            getParagraphFormat().setPropertyValue(WParagraphFormat.ParagraphStyleNameKey, m_style.getName());
        }
        
        return value;
    }

    boolean getSectionEndMark() throws Exception {
        return isSectionEndMark();
    }

    boolean getIsTextReplaced() throws Exception {
        return ((m_bFlags & 8) >> 3) != 0;
    }

    boolean setIsTextReplaced(boolean value) throws Exception {
        m_bFlags = (byte) ((m_bFlags & 247) | ((value ? 1 : 0) << 3));
        return value;
    }

    /**
     * Creates a new instance of Paragraph class.
     */
    public WParagraph(IWordDocument doc) throws Exception {
        super((WordDocument) doc);
        try {
            m_strTextBuilder = new StringBuilderSupport(1);
        } catch (Exception e) {
        }
        m_prFormat = null;
        m_listFormat = null;
        m_pItemColl = null;
        m_pEmptyItemColl = null;
        IsFloatingItemsLayouted = false;
        IsXpositionUpated = false;
        m_pItemColl = new ParagraphItemCollection(this);
        m_charFormat = new WCharacterFormat(getDocument());
        m_prFormat = new WParagraphFormat(getDocument());
        m_listFormat = new WListFormat(this);
        m_charFormat.setOwner(this);
        m_prFormat.setOwner(this);
        m_listFormat.setOwner(this);
        applyStyle(DEF_NORMAL_STYLE,false);
        createEmptyParagraph();
    }

    private void moveParagraphItems(WParagraph targetParagraph, WParagraph sourceParagraph, int startIndex) throws Exception {
        int itemCount = sourceParagraph.getItems().getCount() - startIndex;
        for (int i = 0; i < itemCount; i++) {
            Entity item = sourceParagraph.getChildEntities().get(startIndex);
            if (item instanceof WTextRange && modifyText(ObjectSupport.instanceOf(item, WTextRange.class).getText()).indexOf(13) != -1) {
                return;
            }
            if (!(item instanceof WField) && !(item instanceof WFormField)) {
                targetParagraph.getChildEntities().add(item);
            } else {
                targetParagraph.getChildEntities().addToInnerList(item);
                item.setOwner(targetParagraph);
                sourceParagraph.getChildEntities().removeFromInnerList(startIndex);
                ObjectSupport.instanceOf(item, ParagraphItem.class).setStartPos(ObjectSupport.instanceOf(targetParagraph.getChildEntities().getInnerList().get(targetParagraph.getChildEntities().getInnerList().getCount() - 2), ParagraphItem.class).getEndPos());
            }
        }
    }

    void splitTextRange() throws Exception {
        String textToDisplay = modifyText(getText());
        if (!textToDisplay.contains(ControlChar.CarriegeReturn)) {
            return;
        }

        int newlyAddedParagraphCount = 0;
        WParagraph newPara = null;
        boolean isFormatUpdated = false;
        WCharacterFormat ownerParaBreakCharacterFormat = new WCharacterFormat(getDocument());
        ownerParaBreakCharacterFormat.importContainer(getBreakCharacterFormat());
        ownerParaBreakCharacterFormat.copyProperties(getBreakCharacterFormat());
        for (int j = 0; j < getChildEntities().getCount(); j++) {
            if (getChildEntities().get(j).getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue()) {
                WTextRange txtRange = ObjectSupport.instanceOf(getChildEntities().get(j), WTextRange.class);
                textToDisplay = modifyText(txtRange.getText());
                int crIndex = textToDisplay.indexOf(13);
                if (crIndex != -1 && txtRange.getOwner() instanceof WParagraph) {
                    if (newlyAddedParagraphCount > 0 && newPara != null) {
                        newPara.getChildEntities().add(txtRange);
                        j--;
                    }
                    String[] m_splittedTextNode = StringSupport.split(textToDisplay, '\r');
                    txtRange.setText(m_splittedTextNode[0]);

                    int newParaIndex = getIndexInOwnerCollection();
                    WTextRange newTextRange = null;
                    for (int i = 1; i < Array.getLength(m_splittedTextNode); i++) {

                        newPara = new WParagraph(getDocument());
                        newTextRange = new WTextRange(getDocument());
                        WTextBody ownerTextBody = ObjectSupport.instanceOf(txtRange.getOwnerParagraph().getOwner(), WTextBody.class);
                        newPara.getParagraphFormat().importContainer(getParagraphFormat());
                        newPara.getParagraphFormat().copyProperties(getParagraphFormat());
                        newPara.getListFormat().importContainer(getListFormat());
                        ownerTextBody.getChildEntities().insert(newParaIndex + i + newlyAddedParagraphCount, newPara);
                        newTextRange.setText(m_splittedTextNode[i]);
                        newTextRange.getCharacterFormat().importContainer(txtRange.getCharacterFormat());
                        newTextRange.getCharacterFormat().copyProperties(txtRange.getCharacterFormat());
                        newPara.getItems().insert(0, newTextRange);

                        if (getStyleName() != null) {
                            newPara.applyStyle(getStyleName(), false);
                        }

                        if (i == Array.getLength(m_splittedTextNode) - 1) {
                            newPara.getBreakCharacterFormat().importContainer(ownerParaBreakCharacterFormat);
                            newPara.getBreakCharacterFormat().copyProperties(ownerParaBreakCharacterFormat);
                        } else {
                            newPara.getBreakCharacterFormat().importContainer(newTextRange.getCharacterFormat());
                            newPara.getBreakCharacterFormat().copyProperties(newTextRange.getCharacterFormat());
                        }
                    }

                    newlyAddedParagraphCount += Array.getLength(m_splittedTextNode) - 1;
                    moveParagraphItems(newPara, this, j + 1);

                    if (!isFormatUpdated) {
                        isFormatUpdated = true;
                        getBreakCharacterFormat().clearFormatting();
                        getBreakCharacterFormat().importContainer(txtRange.getCharacterFormat());
                        getBreakCharacterFormat().copyProperties(txtRange.getCharacterFormat());
                    }

                    if (j < getChildEntities().getCount() - 1) {
                        newPara.getBreakCharacterFormat().importContainer(newTextRange.getCharacterFormat());
                        newPara.getBreakCharacterFormat().copyProperties(newTextRange.getCharacterFormat());
                    }
                }
            }
        }
    }

    void insertBreak(BreakType breakType) throws Exception {
        if (getOwner() == null) {
            return;
        }

        if (breakType.getEnumValue() == BreakType.PageBreak.getEnumValue()) {
            getParagraphFormat().setPageBreakAfter(false);
        } else if (breakType.getEnumValue() == BreakType.ColumnBreak.getEnumValue()) {
            getParagraphFormat().setColumnBreakAfter(false);
        }

        if (getNextSibling() instanceof WParagraph) {
            WParagraph nextPara = ObjectSupport.instanceOf(getNextSibling(), WParagraph.class);
            nextPara.getItems().insert(0, new Break(getDocument(), breakType));
        } else {
            int paraIndex = getIndexInOwnerCollection();
            WParagraph breakPara = new WParagraph(getDocument());
            breakPara.appendBreak(breakType);
            breakPara.appendText(" ");
            ICompositeEntity composite = ObjectSupport.instanceOf(getOwner(), ICompositeEntity.class);
            // Appends when this is the last paragraph, otherwise inserts after it.
            if (composite.getChildEntities().getCount() == paraIndex + 1)
                composite.getChildEntities().add(breakPara);
            else
                composite.getChildEntities().insert(paraIndex + 1, breakPara);
        }
    }

    /**
     * Applies specified style to the paragraph.
     */
    @Override
    public void applyStyle(String styleName) throws Exception {
        applyStyle(styleName, true);
    }

    void applyStyle(String styleName, boolean isDomChanges) throws Exception {
        IStyle newStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName(styleName, StyleType.ParagraphStyle), IWParagraphStyle.class);

        if (newStyle == null && ObjectSupport.equals(styleName, DEF_NORMAL_STYLE)) {
            newStyle = (WParagraphStyle) Style.createBuiltinStyle(BuiltinStyle.Normal, getDocument());
        }

        if (newStyle != null) {
            applyStyle(ObjectSupport.instanceOf(newStyle, WParagraphStyle.class), isDomChanges);
            return;
        }

        newStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName(styleName, StyleType.CharacterStyle), WCharacterStyle.class);
        if (newStyle == null && ObjectSupport.equals(styleName, DEF_DEFAULTPARAGRAPHFONT_STYLE_ID)) {
            newStyle = (WCharacterStyle) Style.createBuiltinCharacterStyle(BuiltinStyle.DefaultParagraphFont, getDocument());
        }

        if (newStyle != null) {
            applyCharacterStyle(ObjectSupport.instanceOf(newStyle, IWCharacterStyle.class));
        }

        if (newStyle == null) {
            newStyle = getDocument().getStyles().findByName(styleName, StyleType.NumberingStyle);
            if (newStyle != null) {
                applyStyle("List Paragraph",isDomChanges);
                getListFormat().applyStyle(ObjectSupport.instanceOf(newStyle, WNumberingStyle.class).getListFormat().getCurrentListStyle().getName());
                if (!StringSupport.isNullOrEmpty(ObjectSupport.instanceOf(newStyle, WNumberingStyle.class).getListFormat().getLFOStyleName()))
                    getListFormat().setLFOStyleName(ObjectSupport.instanceOf(newStyle, WNumberingStyle.class).getListFormat().getLFOStyleName());
            }
        }

        if (newStyle == null) {
            throw new ArgumentException("Specified style does not exist in the document style collection");
        }
    }

    /**
     * Applies builtin style at specified index.
     */
    @Override
    public void applyStyle(BuiltinStyle builtinStyle) throws Exception {
        applyStyle(builtinStyle, true);
    }

    void applyStyle(BuiltinStyle builtinStyle, boolean isDomChanges) throws Exception {
        boolean isListStyle = Style.isListStyle(builtinStyle);
        checkNormalStyle();

        if (isListStyle) {
            applyListStyle(builtinStyle);
        } else {
            String builtinName = Style.builtInToName(builtinStyle);
            if (isBuiltInCharacterStyle(builtinStyle)) {
                IStyle charStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName(builtinName, StyleType.CharacterStyle), WCharacterStyle.class);
                if (charStyle == null) {
                    charStyle = (WCharacterStyle) Style.createBuiltinCharacterStyle(builtinStyle, getDocument());

                    if (ObjectSupport.instanceOf(charStyle, WCharacterStyle.class).getStyleId() > 10) {
                        ObjectSupport.instanceOf(charStyle, WCharacterStyle.class).setStyleId(DEF_USER_STYLE_ID);
                    }

                    ObjectSupport.instanceOf(charStyle, Style.class).setUnhideWhenUsed(true);

                    getDocument().getStyles().add(charStyle);

                    ObjectSupport.instanceOf(charStyle, WCharacterStyle.class).applyBaseStyle(DEF_DEFAULTPARAGRAPHFONT_STYLE_ID);
                }

                applyCharacterStyle(ObjectSupport.instanceOf(charStyle, WCharacterStyle.class));
            } else {
                IStyle pStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName(builtinName, StyleType.ParagraphStyle), IWParagraphStyle.class);
                if (pStyle == null) {
                    pStyle = (IWParagraphStyle) Style.createBuiltinStyle(builtinStyle, getDocument());

                    if (ObjectSupport.instanceOf(pStyle, WParagraphStyle.class).getStyleId() > 10) {
                        ObjectSupport.instanceOf(pStyle, WParagraphStyle.class).setStyleId(DEF_USER_STYLE_ID);
                    }

                    getDocument().getStyles().add(pStyle);

                    if (builtinStyle.getEnumValue() != BuiltinStyle.MacroText.getEnumValue() && builtinStyle.getEnumValue() != BuiltinStyle.CommentSubject.getEnumValue()) {
                        ObjectSupport.instanceOf(pStyle, WParagraphStyle.class).applyBaseStyle(DEF_NORMAL_STYLE);
                    }

                    getDocument().updateNextStyle(ObjectSupport.instanceOf(pStyle, Style.class));
                }

                applyStyle(ObjectSupport.instanceOf(pStyle, IWParagraphStyle.class),isDomChanges);
            }
        }
    }

    @Override
    public IWParagraphStyle getStyle() throws Exception {
        return m_style;
    }

    /**
     * Removes absolute position which has been applied to paragraph.
     */
    @Override
    public void removeAbsPosition() throws Exception {
        if (m_prFormat != null) {
            m_prFormat.removePositioning();
        }
    }

    /**
     * Appends a string.
     */
    @Override
    public IWTextRange appendText(String text) throws Exception {
        IWTextRange textRange = ObjectSupport.instanceOf(appendItem(ParagraphItemType.TextRange), IWTextRange.class);
        textRange.setText(text);

        return textRange;
    }

    @Override
    public IInlineContentControl appendInlineContentControl(ContentControlType controlType) throws Exception {
        switch (controlType.toString()) {
            case "Group":
            case "RepeatingSection":
            case "BuildingBlockGallery":
                throw new NotImplementedException(StringSupport.concat(StringSupport.concat("Creating a content control for the ", Integer.valueOf(controlType.getEnumValue())), "type is not implemented"));
            default:
                InlineContentControl inlineControl = ObjectSupport.instanceOf(appendItem(ParagraphItemType.InlineContentControl), InlineContentControl.class);
                inlineControl.getContentControlProperties().setType(controlType);
                if (controlType.getEnumValue() == ContentControlType.CheckBox.getEnumValue()) {
                    inlineControl.getContentControlProperties().getCheckedState().setValue(String.valueOf('\u2612'));
                    inlineControl.getContentControlProperties().getCheckedState().setFont("MS Gothic");
                    inlineControl.getContentControlProperties().getUncheckedState().setValue(String.valueOf('\u2610'));
                    inlineControl.getContentControlProperties().getUncheckedState().setFont("MS Gothic");
                }

                setHasSDTInlineItem(true);

                return inlineControl;
        }
    }

    /**
     * Appends a picture from a file.
     */
    @Override
    public IWPicture appendPicture(byte[] imageBytes) throws Exception {
        IWPicture pic = (IWPicture) appendItem(ParagraphItemType.Picture);
        pic.loadImage(imageBytes);
        getDocument().setHasPicture(true);

        return pic;
    }
    
    /**
     * Appends the picture from byte array.
     * 
     * @param svgData The SVG as byte array.
     * @param imageBytes The fallback image for SVG as byte array.
     * @return IWPicture.
     * @throws Exception
     */
    @Override
    public IWPicture appendPicture(byte[] svgData, byte[] imageBytes) throws Exception {
        WPicture.evaluateSVGImageBytes(svgData); 
        WPicture picture = ObjectSupport.instanceOf(appendItem(ParagraphItemType.Picture), WPicture.class);
        picture.loadImage(svgData, imageBytes);
        getDocument().setHasPicture(true);
        return picture;
    }

    /**
     * Appends a field with name and type.
     */
    @Override
    public IWField appendField(String fieldName, FieldType fieldType) throws Exception {
        if (fieldName == null) {
            throw new NullPointerException("fieldName");
        }

        if (fieldType.getEnumValue() == FieldType.FieldFormCheckBox.getEnumValue()) {
            return appendCheckBox(fieldName, false);
        }

        if (fieldType.getEnumValue() == FieldType.FieldFormDropDown.getEnumValue()) {
            return appendDropDownFormField(fieldName);
        }

        if (fieldType.getEnumValue() == FieldType.FieldFormTextInput.getEnumValue()) {
            return appendTextFormField(fieldName, fieldName);
        }

        if(fieldType.getEnumValue() == FieldType.FieldIndexEntry.getEnumValue()) {
            return appendIndexEntry(fieldName);
        }

        if(fieldType.getEnumValue() == FieldType.FieldMergeField.getEnumValue()) {
            return appendMergeField(fieldName);
        }

        WField field;
        if (fieldType.getEnumValue() == FieldType.FieldSequence.getEnumValue()) {
            field = new WSeqField(getDocument());
        } else if (fieldType.getEnumValue() == FieldType.FieldIf.getEnumValue()) {
            field = new WIfField(getDocument());
        } else {
            field = new WField(getDocument());
        }

        field.setFieldTypeValue(fieldType);

        // Remove the white spacing and '"=" text for Formula field.
        if (field.getFieldType().getEnumValue() == FieldType.FieldFormula.getEnumValue()) {
            fieldName = StringSupport.replace(fieldName, " ", "");
            fieldName = StringSupport.replace(fieldName, "\"", "");
            fieldName = StringSupport.replace(fieldName, "=", "");
        }

        WTextRange fieldRange = new WTextRange(m_doc);
        
        String defaultCode = StringSupport.concat(FieldTypeDefiner.getFieldCode(fieldType), " ");
        String userCode = StringSupport.trimStart(fieldName);
        
        if (StringSupport.startsWith(userCode, defaultCode)) {
            userCode = StringSupport.remove(userCode, 0, defaultCode.length());
        }
        
        if (userCode.indexOf(' ') != -1 && field.getFieldType().getEnumValue() != FieldType.FieldIndex.getEnumValue()) {
            field.m_fieldValue = StringSupport.concat(StringSupport.concat("\"", userCode), "\"");
        } else {
            field.m_fieldValue = userCode;
        }
        
        fieldRange.setText(StringSupport.concat(defaultCode, field.m_fieldValue));
        
        if (!userCode.contains(" " + "\\* MERGEFORMAT")) {
            switch( field.getFieldType().toString() ) {
                case "FieldDocVariable":
                case "FieldTitle":
                case "FieldSubject":
                    fieldRange.setText(StringSupport.concat(fieldRange.getText(), " " + "\\* MERGEFORMAT"));  
                    break;
                default:
                    break;
            }
        }
        
        if(field.addFormattingString()){
            field.m_formattingString = "\\* MERGEFORMAT";
        }
  
        m_pItemColl.add(field);
        fieldRange.applyCharacterFormat(field.getCharacterFormat());
        m_pItemColl.add(fieldRange);

        if (!field.getIsFieldWithoutSeparator()) {
            field.setFieldSeparator(appendFieldMark(FieldMarkType.FieldSeparator));

            if (fieldType.getEnumValue() != FieldType.FieldSequence.getEnumValue()) {
                WTextRange range = new WTextRange(getDocument());
                range.setText(fieldName);
                m_pItemColl.add(range);

                if (fieldType.getEnumValue() == FieldType.FieldHyperlink.getEnumValue()) {
                    range.getCharacterFormat().setTextColor(ColorSupport.getBlue().clone());
                    range.getCharacterFormat().setUnderlineStyle(UnderlineStyle.Single);
                }
            }
        }

        WFieldMark end = new WFieldMark(getDocument(), FieldMarkType.FieldEnd);
        m_pItemColl.add(end);

        field.setFieldEnd(end);

        return field;
    }

    /**
     * Appends a hyperlink text.
     */
    @Override
    public IWField appendHyperlink(String link, String text, HyperlinkType type) throws Exception {
        return appendHyperlink(link, text, null, type);
    }

    /**
     * Appends a hyperlink pict.
     */
    @Override
    public IWField appendHyperlink(String link, WPicture picture, HyperlinkType type) throws Exception {
        return appendHyperlink(link, null, picture, type);
    }

    /**
     * Appends a bookmark start.
     */
    @Override
    public BookmarkStart appendBookmarkStart(String name) throws Exception {
        BookmarkStart bkmk = new BookmarkStart(getDocument(), name);
        getItems().add(bkmk);
        return bkmk;
    }

    /**
     * Appends a bookmark end.
     */
    @Override
    public BookmarkEnd appendBookmarkEnd(String name) throws Exception {
        BookmarkEnd bkmk = new BookmarkEnd(getDocument(), name);
        getItems().add(bkmk);
        return bkmk;
    }

    public EditableRangeEnd appendEditableRangeEnd(String id) throws Exception {
        EditableRangeEnd editableRangeEnd = new EditableRangeEnd(getDocument(), id);
        getItems().add(editableRangeEnd);
        return editableRangeEnd;
    }

    /**
     * Appends a comment.
     */
    @Override
    public WComment appendComment(String text) throws Exception {
        WComment comm = (WComment) appendItem(ParagraphItemType.Comment);

        IWParagraph para = comm.getTextBody().addParagraph();
        para.appendText(text);
        return comm;
    }

    /**
     * Appends a footnote.
     */
    @Override
    public WFootnote appendFootnote(FootnoteType type) throws Exception {
        WFootnote foot = (WFootnote) appendItem(ParagraphItemType.Footnote);
        foot.setFootnoteType(type);
        foot.ensureFtnStyle();

        return foot;
    }

    /**
     * Appends a text box with specified width and height.
     */
    @Override
    public IWTextBox appendTextBox(float width, float height) throws Exception {
        IWTextBox textbox = ObjectSupport.instanceOf(appendItem(ParagraphItemType.TextBox), IWTextBox.class);
        textbox.getTextBoxFormat().setWidth(width);
        textbox.getTextBoxFormat().setHeight(height);
        return textbox;
    }

    /**
     * Appends a checkbox to the document body at the end of paragraph.
     */
    @Override
    public WCheckBox appendCheckBox() throws Exception {
        String titleName = StringSupport.concat("Check_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
        titleName = StringSupport.subString(titleName, 0, 20);
        return appendCheckBox(titleName, false);
    }

    /**
     * Appends a checkbox to the document body at the end of paragraph.
     */
    @Override
    public WCheckBox appendCheckBox(String checkBoxName, boolean defaultCheckBoxValue) throws Exception {
        WCheckBox checkBox = ObjectSupport.instanceOf(getDocument().createParagraphItem(ParagraphItemType.CheckBox), WCheckBox.class);
        checkBox.setName(checkBoxName);
        checkBox.setDefaultCheckBoxValue(defaultCheckBoxValue);

        getItems().add(checkBox);
        return checkBox;
    }

    /**
     * Appends a textbox form field with default text to the document at the end of paragraph.
     */
    @Override
    public WTextFormField appendTextFormField(String defaultText) throws Exception {
        String titleName = StringSupport.concat("Text_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
        titleName = StringSupport.subString(titleName, 0, 20);
        return appendTextFormField(titleName, defaultText);
    }

    /**
     * Appends a textbox form field with specified name and text to the document at the end of paragraph.
     */
    @Override
    public WTextFormField appendTextFormField(String formFieldName, String defaultText) throws Exception {
        WTextFormField textFormField = ObjectSupport.instanceOf(getDocument().createParagraphItem(ParagraphItemType.TextFormField), WTextFormField.class);
        textFormField.setName(formFieldName);
        getItems().add(textFormField);

        if (StringSupport.isNullOrEmpty(defaultText)) {
            textFormField.setDefaultText("\u2002\u2002\u2002\u2002\u2002");
            textFormField.setText("\u2002\u2002\u2002\u2002\u2002");
        } else {
            textFormField.setDefaultText(defaultText);
            textFormField.setText(defaultText);
        }
        return textFormField;
    }

    /**
     * Appends a dropdown form field to the document body at the end of paragraph.
     */
    @Override
    public WDropDownFormField appendDropDownFormField() throws Exception {
        String titleName = StringSupport.concat("Drop_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
        titleName = StringSupport.subString(titleName, 0, 20);
        return appendDropDownFormField(titleName);
    }

    /**
     * Appends a dropdown form field with specified name to the document body at the end of paragraph.
     */
    @Override
    public WDropDownFormField appendDropDownFormField(String dropDropDownName) throws Exception {
        WDropDownFormField dropDown = ObjectSupport.instanceOf(getDocument().createParagraphItem(ParagraphItemType.DropDownFormField), WDropDownFormField.class);
        dropDown.setName(dropDropDownName);
        getItems().add(dropDown);
        return dropDown;
    }

    /**
     * Appends a symbol with specified character code.
     */
    @Override
    public WSymbol appendSymbol(byte characterCode) throws Exception {
        WSymbol symbol = (WSymbol) appendItem(ParagraphItemType.Symbol);
        symbol.setCharacterCode(characterCode);
        return symbol;
    }

    /**
     * Appends line-break or page-break or column-break to the paragraph.
     */
    @Override
    public Break appendBreak(BreakType breakType) throws Exception {
        Break docBreak = new Break(getDocument(), breakType);
        getItems().add(docBreak);
        return docBreak;
    }

    /**
     * Appends a shape specified by the autoShapeType parameter to the collection
     * with specified width and height.
     */
    @Override
    public Shape appendShape(AutoShapeType autoShapeType, float width, float height) throws Exception {
        Shape shape = new Shape(getDocument(), autoShapeType);
        shape.setWidth(width);
        shape.setHeight(height);
        getItems().add(shape);
        return shape;
    }

    /**
     * Appends a Table of contents field at the end of paragraph.
     */
    @Override
    public TableOfContent appendTOC(int lowerHeadingLevel, int upperHeadingLevel) throws Exception {
        TableOfContent toc = ObjectSupport.instanceOf(appendItem(ParagraphItemType.TOC), TableOfContent.class);
        appendText("TOC ");
        toc.setLowerHeadingLevel(lowerHeadingLevel);
        toc.setUpperHeadingLevel(upperHeadingLevel);
        toc.getTOCField().setFieldSeparator(appendFieldMark(FieldMarkType.FieldSeparator));
        appendText("TOC");
        toc.getTOCField().setFieldEnd(appendFieldMark(FieldMarkType.FieldEnd));
        if (!getDocument().getTOC().containsKey(toc.getTOCField()))
            getDocument().getTOC().add(toc.getTOCField(), toc);

        toc.updateTOCFieldCode();
        return toc;
    }

    /**
     * Appends cross reference field at the end of paragraph.
     */
    @Override
    public void appendCrossReference(ReferenceType referenceType, ReferenceKind referenceKind, Entity referenceEntity, boolean insertAsHyperlink, boolean includePosition, boolean separatorNumber, String separatorString) throws Exception {
        FieldType type = FieldType.FieldNone;

        //Gets the PAGEREF Field Code.
        String fieldcode = "";
        String fieldname = "";
        if (referenceKind.getEnumValue() == ReferenceKind.PageNumber.getEnumValue()) {
            type = FieldType.FieldPageRef;
            fieldcode = "PAGEREF ";
            fieldname = "PageRef field";
        }
        //Gets the REF Field Code.
        else {
            type = FieldType.FieldRef;
            fieldcode = "Ref ";
            fieldname = "Ref field";
        }
        if (ObjectSupport.instanceOf(referenceEntity, BookmarkStart.class) != null)
            fieldcode = StringSupport.concat(fieldcode, StringSupport.concat(ObjectSupport.instanceOf(referenceEntity, BookmarkStart.class).getName(), " "));

        //On Setting ReferenceKind , appropriate switches are set.
        switch (referenceKind.toString()) {
            case "AboveBelow":
                fieldcode = StringSupport.concat(fieldcode, "\\p ");
                break;
            case "NumberRelativeContext":
                fieldcode = StringSupport.concat(fieldcode, "\\r ");
                break;
            case "NumberNoContext":
                fieldcode = StringSupport.concat(fieldcode, "\\n ");
                break;
            case "NumberFullContext":
                fieldcode = StringSupport.concat(fieldcode, "\\w ");
                break;

        }

        if (includePosition)
            fieldcode = StringSupport.concat(fieldcode, "\\p ");

        if (insertAsHyperlink)
            fieldcode = StringSupport.concat(fieldcode, "\\h ");

        if (separatorNumber)
            fieldcode = StringSupport.concat(fieldcode, "\\d ");

        if (separatorNumber && separatorString != null)
            fieldcode = StringSupport.concat(fieldcode, separatorString);

        WField field = ObjectSupport.instanceOf(appendField(fieldname, type), WField.class);

        ObjectSupport.instanceOf(field.getNextSibling(), WTextRange.class).setText(fieldcode);
    }

    @Override
    public IWPicture appendPicture(InputStream imageStream) throws Exception {
        return appendPicture_Internal(StreamSupport.toStream(imageStream));
    }

    IWPicture appendPicture_Internal(StreamSupport imageStream) throws Exception {
        WPicture picture = ObjectSupport.instanceOf(appendItem(ParagraphItemType.Picture), WPicture.class);
        picture.loadImage_Internal(imageStream);
        return picture;
    }

    /**
     * Appends html content.
     */
    @Override
    public void appendHTML(String html) throws Exception {
        getDocument().setIsOpening(true);
        m_isAppendingHTML = true;
        String lowHtml = html.toLowerCase();
        if (!startsWithExt(lowHtml, "<html") && !startsWithExt(lowHtml, "<body") && !startsWithExt(lowHtml, "<!doctype") && !startsWithExt(lowHtml, "<?xml")) {
            html = StringSupport.concat(StringSupport.concat("<html><head><title/></head><body>", html), "</body></html>");
        }

        IHtmlConverter htmlConverter = HtmlConverterFactory.getInstance();
        ObjectSupport.instanceOf(htmlConverter, HTMLConverterImpl.class).HtmlImportSettings = getDocument().getHTMLImportSettings();
        if (getIsStyleApplied()) {
            htmlConverter.appendToTextBody(getOwnerTextBody(), html, getIndexInOwnerCollection(), getItems().getCount(), getParaStyle(), getListFormat().getCurrentListStyle());
        } else {
            htmlConverter.appendToTextBody(getOwnerTextBody(), html, getIndexInOwnerCollection(), getItems().getCount(), null, getListFormat().getCurrentListStyle());
        }
        m_isAppendingHTML = false;
        getDocument().setIsOpening(false);
    }

    private boolean m_isAppendingHTML;

    /**
     * Whether HTML is being appended to this paragraph (appendHTML).
     */
    boolean getIsAppendingHTML() throws Exception {
        return m_isAppendingHTML;
    }

    /**
     * Whether an item from index on is rendered: anything but bookmark and editable range marks.
     */
    boolean hasRenderableItemFromIndex(int index) throws Exception {
        for (int i = index; i < getItems().getCount(); i++) {
            ParagraphItem item = getItems().get(i);
            if (!(item instanceof BookmarkStart) && !(item instanceof BookmarkEnd)
                    && !(item instanceof EditableRangeStart) && !(item instanceof EditableRangeEnd))
                return true;
        }
        return false;
    }

    /**
     * Appends the OLE object to the document with specified OLE stream and image.
     */
    @Override
    public WOleObject appendOleObject(InputStream oleStream, WPicture olePicture, OleObjectType type) throws Exception {
        return appendOleObject_Internal(StreamSupport.toStream(oleStream), olePicture, type);
    }

    WOleObject appendOleObject_Internal(StreamSupport oleStream, WPicture olePicture, OleObjectType type) throws Exception {
        if (oleStream == null || oleStream.getLength() == 0) {
            return null;
        }

        if (type.getEnumValue() == OleObjectType.Package.getEnumValue()) {
            throw new ArgumentException("Please use AppendOleObject(Stream oleStream, WPicture olePicture, string fileExtension) method.  Package type is invalid in this context.");
        }

        oleStream.setPosition(0);
        WOleObject oleObject = ObjectSupport.instanceOf(appendItem(ParagraphItemType.OleObject), WOleObject.class);
        oleObject.setOlePicture(olePicture);
        oleObject.setLinkType(OleLinkType.Embed);
        oleObject.setObjectType(OleTypeConvertor.toString(type, false));
        oleObject.setOleObjectType(type);
        oleObject.parseOleStream(oleStream);
        oleObject.getField().setFieldType(FieldType.FieldEmbed);
        oleObject.addFieldCodeText();
        WFieldMark separator = new WFieldMark(m_doc);
        separator.setType(FieldMarkType.FieldSeparator);
        getItems().add(separator);
        getItems().add(oleObject.getOlePicture());

        oleObject.getField().setFieldSeparator(separator);
        oleObject.getField().setFieldEnd(appendFieldMark(FieldMarkType.FieldEnd));

        return oleObject;
    }

    /**
     * Appends the OLE object to the document with specified OLE bytes and image.
     */
    @Override
    public WOleObject appendOleObject(byte[] oleBytes, WPicture olePicture, OleObjectType type) throws Exception {
        if (oleBytes == null || Array.getLength(oleBytes) == 0) {
            return null;
        }

        if (type.getEnumValue() == OleObjectType.Package.getEnumValue()) {
            throw new ArgumentException("Please use AppendOleObject(byte[] oleBytes, WPicture olePicture, string fileExtension) method.  Package type is invalid in this context.");
        }

        MemoryStreamSupport oleStream = new MemoryStreamSupport(oleBytes);
        return appendOleObject_Internal(oleStream, olePicture, type);
    }

    /**
     * Appends the OLE object to the document with specified OLE stream and image.
     */
    @Override
    public WOleObject appendOleObject(InputStream oleStream, WPicture olePicture, OleLinkType oleLinkType) throws Exception {
        return appendOleObject_Internal(StreamSupport.toStream(oleStream), olePicture, oleLinkType);
    }

    WOleObject appendOleObject_Internal(StreamSupport oleStream, WPicture olePicture, OleLinkType oleLinkType) throws Exception {
        WOleObject oleObject = ObjectSupport.instanceOf(appendItem(ParagraphItemType.OleObject), WOleObject.class);
        oleObject.setOlePicture(olePicture);
        oleObject.setLinkType(oleLinkType);
        oleStream.setPosition(0);
        oleObject.parseOleStream(oleStream);
        if (oleLinkType.getEnumValue() == OleLinkType.Embed.getEnumValue()) {
            oleObject.getField().setFieldType(FieldType.FieldEmbed);
        } else {
            oleObject.getField().setFieldType(FieldType.FieldLink);
        }

        oleObject.addFieldCodeText();
        WFieldMark separator = new WFieldMark(m_doc);
        separator.setType(FieldMarkType.FieldSeparator);
        getItems().add(separator);
        getItems().add(oleObject.getOlePicture());

        oleObject.getField().setFieldSeparator(separator);
        oleObject.getField().setFieldEnd(appendFieldMark(FieldMarkType.FieldEnd));

        return oleObject;
    }

    /**
     * Appends the OLE object to the document with specified OLE bytes and image.
     */
    @Override
    public WOleObject appendOleObject(byte[] oleBytes, WPicture olePicture, OleLinkType oleLinkType) throws Exception {
        MemoryStreamSupport oleStream = new MemoryStreamSupport(oleBytes);
        return appendOleObject_Internal(oleStream, olePicture, oleLinkType);
    }

    /**
     * Appends the OLE Package object to the document with specified file extension.
     */
    @Override
    public WOleObject appendOleObject(byte[] oleBytes, WPicture olePicture, String fileExtension) throws Exception {
        WOleObject oleObject = new WOleObject(m_doc);
        getItems().add(oleObject);
        oleObject.setOlePicture(olePicture);
        oleObject.setLinkType(OleLinkType.Embed);
        oleObject.setObjectType(OleTypeConvertor.toString(OleObjectType.Package, false));
        oleObject.setOleObjectType(OleObjectType.Package);

        String dataPath = "Package";
        dataPath = StringSupport.concat(StringSupport.concat(dataPath, "."), StringSupport.replace(fileExtension, ".", ""));

        oleObject.createOleObjContainer(oleBytes, dataPath);
        oleObject.getField().setFieldType(FieldType.FieldEmbed);
        oleObject.addFieldCodeText();

        WFieldMark separator = new WFieldMark(m_doc);
        separator.setType(FieldMarkType.FieldSeparator);
        getItems().add(separator);
        getItems().add(oleObject.getOlePicture());

        oleObject.getField().setFieldSeparator(separator);
        oleObject.getField().setFieldEnd(appendFieldMark(FieldMarkType.FieldEnd));

        return oleObject;
    }

    /**
     * Appends the OLE Package object to the document with specified OLE stream and image.
     */
    @Override
    public WOleObject appendOleObject(InputStream oleStream, WPicture olePicture, String fileExtension) throws Exception {
        return appendOleObject_Internal(StreamSupport.toStream(oleStream), olePicture, fileExtension);
    }

    WOleObject appendOleObject_Internal(StreamSupport oleStream, WPicture olePicture, String fileExtension) throws Exception {
        oleStream.setPosition(0);
        byte[] oleBytes = new byte[(int) oleStream.getLength()];
        oleStream.read(oleBytes, 0, Array.getLength(oleBytes));

        return appendOleObject(oleBytes, olePicture, fileExtension);
    }

    public Entity getOwnerEntity() throws Exception {
        Entity baseEntity = getOwner();

        while (!(baseEntity instanceof WTextBox) && !(baseEntity instanceof Shape) && !(baseEntity instanceof WSection) && !(baseEntity instanceof WTableCell) && !(baseEntity instanceof ChildShape)) {
            if (baseEntity == null) {
                return baseEntity;
            }

            baseEntity = baseEntity.getOwner();
        }

        return baseEntity;
    }

    boolean omitHeadingStyles() throws Exception {
        Entity baseEntity = getOwner();
        while (!(baseEntity instanceof HeaderFooter) && !(baseEntity instanceof WFootnote)) {
            if (baseEntity == null) {
                return false;
            }

            baseEntity = baseEntity.getOwner();
        }

        return true;
    }

    boolean isInHeaderFooter() throws Exception {
        Entity baseEntity = getOwner();
        //Gets the boolean flag indicating whether the paragraph is in header footer.
        while (!(baseEntity instanceof WSection)) {
            if (baseEntity == null) {
                return false;
            }
            if (baseEntity instanceof HeaderFooter) {
                return true;
            }

            baseEntity = baseEntity.getOwner();
        }

        return false;
    }

    WParagraph getFirstParagraphInOwnerTextbody(WTextBody textbody) throws Exception {
        WParagraph paragraph = null;
        WTableCell cell = ObjectSupport.instanceOf(textbody, WTableCell.class);
        WTable table = (cell != null && cell.getOwnerRow() != null && cell.getOwnerRow().getOwnerTable() != null ? ObjectSupport.instanceOf(cell.getOwnerRow().getOwnerTable(), WTable.class) : null);
        if (table != null && table.getRows().getCount() > 0 && table.getRows().get(0).getCells().getCount() > 0) {
            WTableCell firstCell = table.getRows().get(0).getCells().get(0);
            if (firstCell.getItems().getCount() > 0 && firstCell.getItems().get(0) instanceof WParagraph) {
                paragraph = firstCell.getParagraphs().get(0).getParagraphFormat().getIsFrame() ? firstCell.getParagraphs().get(0) : null;
            } else if (firstCell.getItems().getCount() > 0 && firstCell.getItems().get(0) instanceof WTable && firstCell.getTables().get(0).getRows().getCount() > 0 && firstCell.getTables().get(0).getRows().get(0).getCells().getCount() > 0) {
                paragraph = getFirstParagraphInOwnerTextbody(firstCell.getTables().get(0).getRows().get(0).getCells().get(0));
            }
        }

        return paragraph;
    }

    /**
     * Appends fieldMark with specified type.
     */
    public WFieldMark appendFieldMark(FieldMarkType type) throws Exception {
        WFieldMark fldMark = (WFieldMark) appendItem(ParagraphItemType.FieldMark);
        fldMark.setType(type);
        return fldMark;
    }

    Break appendLineBreak(String lineBreakText) throws Exception {
        Break lineBreak = new Break(getDocument(), BreakType.LineBreak);
        lineBreak.getTextRange().setText(lineBreakText);
        getItems().add(lineBreak);
        return lineBreak;
    }

    /**
     * Appends hyperlink field.
     */
    IWField appendHyperlink(String link, String text, WPicture pict, HyperlinkType type) throws Exception {
        WField fieldStart = new WField(getDocument());
        fieldStart.setFieldType(FieldType.FieldHyperlink);
        getItems().add(fieldStart);

        IWTextRange fieldCode = appendText("");

        fieldStart.setFieldSeparator(appendFieldMark(FieldMarkType.FieldSeparator));
        if (text != null) {
            IWTextRange textRange = appendText(text);
            textRange.getCharacterFormat().setTextColor(ColorSupport.getBlue().clone());
            textRange.getCharacterFormat().setUnderlineStyle(UnderlineStyle.Single);
        } else if (pict != null) {
            getItems().add(pict);

        } else {
            appendText("Hyperlink");
        }

        WFieldMark end = new WFieldMark(getDocument(), FieldMarkType.FieldEnd);
        getItems().add(end);
        fieldStart.setFieldEnd(end);
        Hyperlink hl = new Hyperlink(fieldStart);
        hl.setType(type);
        if (type.getEnumValue() == HyperlinkType.WebLink.getEnumValue() || type.getEnumValue() == HyperlinkType.EMailLink.getEnumValue())
            hl.setUri(link);

        else if (hl.getType().getEnumValue() == HyperlinkType.Bookmark.getEnumValue())
            hl.setBookmarkName(link);

        else if (hl.getType().getEnumValue() == HyperlinkType.FileLink.getEnumValue())
            hl.setFilePath(link);
        else {

            fieldCode.setText(StringSupport.concat(StringSupport.concat(StringSupport.concat("HYPERLINK ", fieldStart.getFieldValue()), " "), fieldStart.getLocalReference()));
        }
        return fieldStart;
    }

    /**
     * Load picture.
     */
    void loadPicture(WPicture picture, ImageRecord imageRecord) throws Exception {
        picture.loadImage(imageRecord);
        
        getDocument().setHasPicture(true);
    }

    IWField appendIndexEntry(String entryToMark) throws Exception {
        WField field = new WField(getDocument());
        field.setFieldTypeValue(FieldType.FieldIndexEntry);
        field.getCharacterFormat().setFieldVanish(true);
        getItems().add(field);

        IWTextRange fieldRange = appendText(StringSupport.concat(StringSupport.concat("XE \"", entryToMark), "\""));
        fieldRange.getCharacterFormat().setFieldVanish(true);
        WFieldMark fldMark = appendFieldMark(FieldMarkType.FieldEnd);
        fldMark.getCharacterFormat().setFieldVanish(true);
        field.setFieldEnd(fldMark);
        return field;
    }

    /**
     * Append MERGEFIELD
     */
    WMergeField appendMergeField(String fieldName) throws Exception {
        WMergeField mField = new WMergeField(getDocument());
        if (!startsWithExt(StringSupport.trimStart(fieldName.toUpperCase()), "MERGEFIELD ")) {
            fieldName = StringSupport.concat("MERGEFIELD ", fieldName);
        }

        getItems().add(mField);
        mField.setFieldCode(fieldName);
        return mField;
    }

    /**
     * Gets order of the list format.
     */
    WListFormat getListFormatValue() throws Exception {
        WListFormat listFormat = null;
        WParagraphStyle pStyle = ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class);
        if (getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue())
            listFormat = getListFormat();
        else if (!getListFormat().getIsEmptyList()) {
            while (pStyle != null) {
                if (pStyle.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() || pStyle.getListFormat().getIsEmptyList()) {
                    listFormat = pStyle.getListFormat();
                    break;
                } else
                    pStyle = pStyle.getBaseStyle();
            }
        }

        return listFormat;
    }

    WListFormat getListFormat(RefSupport<WListLevel> listLevel, RefSupport<Integer> tabLevelIndex, RefSupport<NullableSupport<Float>> leftIndent, RefSupport<NullableSupport<Float>> firstLineIndent) throws Exception {
        WListFormat listFormat = null;
        if (getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() || getListFormat().getIsEmptyList()) {
            listFormat = getListFormat();
        }

        NullableSupport<Integer> levelNumber = NullableSupport.valueOf(Integer.class, null);

        if (getListFormat().hasKey(WListFormat.ListLevelNumberKey)) {
            levelNumber.setValue(NullableSupport.valueOf(Integer.class, getListFormat().getListLevelNumber()));
        }

        if (getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey)) {
            leftIndent.setValue(NullableSupport.valueOf(Float.class, getParagraphFormat().getLeftIndent()));
        }

        if (getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey)) {
            firstLineIndent.setValue(NullableSupport.valueOf(Float.class, getParagraphFormat().getFirstLineIndent()));
        }

        for (WParagraphStyle pStyle = ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class); ((listFormat == null) || (levelNumber.getValue() == null)) && pStyle != null; pStyle = pStyle.getBaseStyle()) {
            if (listFormat == null && levelNumber.getValue() == null && pStyle.getParagraphFormat() != null) {
                if (leftIndent.getValue() == null && pStyle.getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey)) {
                    leftIndent.setValue(NullableSupport.valueOf(Float.class, pStyle.getParagraphFormat().getLeftIndent()));
                }
                if (firstLineIndent.getValue() == null && pStyle.getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey)) {
                    firstLineIndent.setValue(NullableSupport.valueOf(Float.class, pStyle.getParagraphFormat().getFirstLineIndent()));
                }
            }

            if (listFormat == null && (pStyle.getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue() || pStyle.getListFormat().getIsEmptyList())) {
                listFormat = pStyle.getListFormat();
            }

            if (levelNumber.getValue() == null && pStyle.getListFormat().hasKey(WListFormat.ListLevelNumberKey)) {
                levelNumber.setValue(NullableSupport.valueOf(Integer.class, pStyle.getListFormat().getListLevelNumber()));
                if (pStyle.getParagraphFormat().getTabs().getCount() > 0) {
                    tabLevelIndex.setValue(Integer.valueOf(tabLevelIndex.getValue().intValue() + 1), ReturnPreOrPostValue.POST);
                }
            }
        }

        if (listFormat != null && listFormat.getCurrentListStyle() != null) {
            if (levelNumber.getValue() == null) {
                levelNumber.setValue(NullableSupport.valueOf(Integer.class, 0));
            }

            ListStyle listStyle = listFormat.getCurrentListStyle();
            listLevel.setValue(listStyle.getNearLevel(levelNumber.getValue()));

            ListOverrideStyle listOverrideStyle = null;
            if (listFormat.getLFOStyleName() != null && listFormat.getLFOStyleName().length() > 0) {
                listOverrideStyle = ObjectSupport.instanceOf(getDocument(), WordDocument.class).getListOverrides().findByName(listFormat.getLFOStyleName());
            }

            if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels().hasOverrideLevel(levelNumber.getValue()) && listOverrideStyle.getOverrideLevels().get(levelNumber.getValue()).getOverrideFormatting()) {
                listLevel.setValue(listOverrideStyle.getOverrideLevels().get(levelNumber.getValue()).getOverrideListLevel());
            }

            levelNumber.setValue(NullableSupport.valueOf(Integer.class, null));

            if (leftIndent.getValue() == null && listLevel.getValue().getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey)) {
                leftIndent.setValue(NullableSupport.valueOf(Float.class, listLevel.getValue().getParagraphFormat().getLeftIndent()));
            }

            if (firstLineIndent.getValue() == null && listLevel.getValue().getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey)) {
                firstLineIndent.setValue(NullableSupport.valueOf(Float.class, listLevel.getValue().getParagraphFormat().getFirstLineIndent()));
            }

            return listFormat;
        }

        return listFormat;
    }

    /**
     * Gets list level information.
     */
    public WListLevel getListLevel(WListFormat listFormat, RefSupport<Integer> tabLevelIndex) throws Exception {
        ListStyle listStyle = listFormat.getCurrentListStyle();
        WParagraphStyle pStyle = ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class);
        int levelNumber = 0;
        if (!getListFormat().hasKey(WListFormat.ListLevelNumberKey)) {
            while (pStyle != null) {
                if (pStyle.getListFormat().hasKey(WListFormat.ListLevelNumberKey)) {
                    levelNumber = pStyle.getListFormat().getListLevelNumber();
                    if (pStyle.getParagraphFormat().getTabs().getCount() > 0) {
                        tabLevelIndex.setValue(Integer.valueOf(tabLevelIndex.getValue().intValue() + 1), ReturnPreOrPostValue.POST);
                    }

                    break;
                }

                pStyle = pStyle.getBaseStyle();
            }
        } else {
            levelNumber = getListFormat().getListLevelNumber();
        }

        WListLevel level = listStyle.getNearLevel(levelNumber);
        ListOverrideStyle listOverrideStyle = null;
        if (listFormat.getLFOStyleName() != null && listFormat.getLFOStyleName().length() > 0) {
            listOverrideStyle = ObjectSupport.instanceOf(getDocument(), WordDocument.class).getListOverrides().findByName(listFormat.getLFOStyleName());
        }

        if (listOverrideStyle != null && listOverrideStyle.getOverrideLevels().hasOverrideLevel(levelNumber) && listOverrideStyle.getOverrideLevels().get(levelNumber).getOverrideFormatting()) {
            level = listOverrideStyle.getOverrideLevels().get(levelNumber).getOverrideListLevel();
        }

        return level;
    }

    String getListText() throws Exception {
        String text = "";
        WListFormat listFormat = getListFormatValue();
        if (listFormat != null && listFormat.getCurrentListStyle() != null) {
            if (listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue()) {
                WListLevel listLevel = getListLevel(listFormat);
                if (listLevel.getPatternType().getEnumValue() == ListPatternType.Bullet.getEnumValue()) {
                    text = "* ";
                } else {
                    text = StringSupport.concat(getDocument().updateListValue(this, listFormat, listLevel), "  ");
                }
            }
        }

        return text;
    }

    /**
     * The list text the text export last wrote for the paragraph.
     */
    String m_liststring;

    /**
     * The list text of getListText(); isPicBullet tells whether the level shows a picture bullet,
     * which has a text ("* ") only in plain text.
     */
    String getListText(boolean isPlainText, RefSupport<Boolean> isPicBullet) throws Exception {
        WListFormat listFormat = getListFormatValue();
        isPicBullet.setValue(listFormat != null && listFormat.getCurrentListStyle() != null
                && listFormat.getListType().getEnumValue() != ListType.NoList.getEnumValue()
                && getListLevel(listFormat).getPicBullet() != null);
        return (isPicBullet.getValue() && !isPlainText) ? "" : getListText();
    }

    /**
     * Walks up the owners of the entity to the one whose text it sits in: a text box, a shape, a
     * section, a header or footer, a comment or a footnote; else the topmost owner.
     */
    Entity getOwnerBaseEntity(Entity entity) throws Exception {
        Entity baseEntity = entity;
        while (baseEntity.getOwner() != null) {
            baseEntity = baseEntity.getOwner();
            if (baseEntity instanceof WTextBox || baseEntity instanceof Shape || baseEntity instanceof WSection
                    || baseEntity instanceof HeaderFooter || baseEntity instanceof WComment || baseEntity instanceof WFootnote)
                break;
        }
        return baseEntity;
    }

    /**
     * Gets list level information.
     */
    public WListLevel getListLevel(WListFormat listFormat) throws Exception {
        int tabLevelIndex = 0;
        RefSupport<Integer> tabLevelIndexRef = new RefSupport<Integer>(Integer.valueOf(tabLevelIndex));
        WListLevel listLevelResult = getListLevel(listFormat, tabLevelIndexRef);
        tabLevelIndex = tabLevelIndexRef.getValue().intValue();
        return listLevelResult;
    }

    float[] getLeftRightMargindAndFirstLineIndent(WListFormat listformat, WListLevel level, WParagraphStyle paraStyle) throws Exception {
        float[] values = new float[3];
        float leftMargin = 0;
        float rightMargin = 0;
        float firstLineIndent = 0;
        if (level != null && level.getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey))
            leftMargin = level.getParagraphFormat().getLeftIndent();

        if (getListFormat().getListType().getEnumValue() == ListType.NoList.getEnumValue() && paraStyle != null && paraStyle.getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey))
            leftMargin = paraStyle.getParagraphFormat().getLeftIndent();

        if (getParagraphFormat().hasValue(WParagraphFormat.LeftIndentKey))
            leftMargin = getParagraphFormat().getLeftIndent();

        if (level != null && level.getParagraphFormat().hasValue(WParagraphFormat.RightIndentKey))
            rightMargin = level.getParagraphFormat().getRightIndent();

        if (getListFormat().getListType().getEnumValue() == ListType.NoList.getEnumValue() && paraStyle != null && paraStyle.getParagraphFormat().hasValue(WParagraphFormat.RightIndentKey))
            rightMargin = paraStyle.getParagraphFormat().getRightIndent();

        if (getParagraphFormat().hasValue(WParagraphFormat.RightIndentKey))
            rightMargin = getParagraphFormat().getRightIndent();

        if (level != null && level.getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey))
            firstLineIndent = level.getParagraphFormat().getFirstLineIndent();

        if (getListFormat().getListType().getEnumValue() == ListType.NoList.getEnumValue() && paraStyle != null && paraStyle.getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey))
            firstLineIndent = paraStyle.getParagraphFormat().getFirstLineIndent();

        if (getParagraphFormat().hasValue(WParagraphFormat.FirstLineIndentKey))
            firstLineIndent = getParagraphFormat().getFirstLineIndent();

        values[0] = leftMargin;
        values[1] = rightMargin;
        values[2] = firstLineIndent;
        return values;
    }

    boolean isZeroAutoLineSpace() throws Exception {
        if (getParagraphFormat().getLineSpacing() == 0 && getParagraphFormat().getLineSpacingRule().getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
            return true;
        return false;
    }

    /**
     * Gets value to indicate whether to enable line-numbering for the section.
     */
    boolean isLineNumbersEnabled() throws Exception {
        WSection ownerSection = getOwnerSection();
        if (ownerSection != null && ownerSection.lineNumbersEnabled() && !getParagraphFormat().getSuppressLineNumbers()) {
            // A paragraph that only marks a section end gets no line number.
            if (!getSectionEndMark() || getChildEntities().getCount() != 0)
                return true;
        }

        return false;
    }

    boolean isContainsInLineImage() throws Exception {
        for (Object itemObj : getItems()) {
            ParagraphItem item = (ParagraphItem) itemObj;
            if (item instanceof WPicture && ObjectSupport.instanceOf(item, WPicture.class).getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find a specific string or string based on a Pattern.
     */
    @Override
    public TextSelection find(Pattern pattern) throws Exception {
        if (FindUtils.isPatternEmpty(pattern)) {
            throw new ArgumentException("Search string cannot be empty");
        }

        ListSupport<TextSelection> selections = TextFinder.getInstance().find(this, pattern, true);
        return selections.getCount() > 0 ? selections.get(0) : null;
    }

    /**
     * Find a specific string or string based on a Pattern.
     */
    @Override
    public TextSelection find(String given, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return find(pattern);
    }

    /**
     * Find a specific string or string based on a Pattern and replace with a string.
     */
    @Override
    public int replace(Pattern pattern, String replace) throws Exception {
        if (FindUtils.isPatternEmpty(pattern)) {
            throw new ArgumentException("Search string cannot be empty");
        }

        TextReplacer textReplacer = TextReplacer.getInstance();
        return textReplacer.replace(this, pattern, replace);
    }

    /**
     * Find a specific string or string based on a Pattern and replace with a string.
     */
    @Override
    public int replace(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replace(pattern, replace);
    }

    @Override
    public int replace(Pattern pattern, TextSelection textSelection) throws Exception {
        return replace(pattern, textSelection, false);
    }

    @Override
    public int replace(Pattern pattern, TextSelection textSelection, boolean saveFormatting) throws Exception {
        if (FindUtils.isPatternEmpty(pattern)) {
            throw new ArgumentException("Search string cannot be empty");
        }

        textSelection.cacheRanges();
        TextSelectionList selections = findAll(pattern);
        if (selections != null) {
            for (Object selObj : selections) {
                TextSelection sel = (TextSelection) selObj;
                WCharacterFormat srcFormat = null;
                if (sel.getStartTextRange() instanceof WTextRange && saveFormatting)
                    srcFormat = ObjectSupport.instanceOf(sel.getStartTextRange(), WTextRange.class).getCharacterFormat();

                Entity owner;
                if (sel.getOwnerParagraph() == null && sel.getCount() > 0)
                    owner = sel.getStartTextRange().getOwner();
                else
                    owner = sel.getOwnerParagraph();

                int selIndex = sel.splitAndErase();
                if (owner instanceof WParagraph) {
                    WParagraph para = sel.getOwnerParagraph();
                    textSelection.copyTo(para, selIndex, saveFormatting, srcFormat);
                } else if (owner instanceof InlineContentControl)
                    textSelection.copyTo(ObjectSupport.instanceOf(owner, InlineContentControl.class), selIndex, saveFormatting, srcFormat);
                if (getDocument().getReplaceFirst())
                    return 1;
            }

            return selections.getCount();
        }

        return 0;
    }

    @Override
    public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replace(pattern, textSelection, false);
    }

    @Override
    public int replace(String given, TextSelection textSelection, boolean caseSensitive, boolean wholeWord, boolean saveFormatting) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replace(pattern, textSelection, saveFormatting);
    }

    int replaceFirst(String given, String replace, boolean caseSensitive, boolean wholeWord) throws Exception {
        Pattern pattern = FindUtils.stringToRegex(given, caseSensitive, wholeWord);
        return replaceFirst(pattern, replace);
    }

    int replaceFirst(Pattern pattern, String replace) throws Exception {
        if (FindUtils.isPatternEmpty(pattern)) {
            throw new ArgumentException("Search string cannot be empty");
        }

        TextReplacer textReplacer = TextReplacer.getInstance();
        boolean prevState = getDocument().getReplaceFirst();
        getDocument().setReplaceFirst(true);
        int repItemsCnt = textReplacer.replace(this, pattern, replace);
        getDocument().setReplaceFirst(prevState);
        return repItemsCnt;
    }

    /**
     * Insert new section at the start of the paragraph.
     */
    @Override
    public WSection insertSectionBreak() throws Exception {
        return insertSectionBreak(SectionBreakCode.NewPage);
    }

    /**
     * Insert new section at the start of the paragraph.
     */
    @Override
    public WSection insertSectionBreak(SectionBreakCode breakType) throws Exception {
        WSection section = getOwnerSection();
        if (section == null)
            throw new Exception("Owner section cannot be null.");
        
        if (m_ownerTextBodyItem.getOwner() instanceof HeaderFooter) {
            throw new UnsupportedOperationException("Cannot insert section break for header footer items.");
        }

        int sectionIndex = section.getIndexInOwnerCollection();
        WSection newSection = section.cloneWithoutBodyItems();
        getDocument().getSections().insert(sectionIndex + 1, newSection);
        newSection.setBreakCode(breakType);

        //Move next paragraphs to newly added section.
        int itemIndex = m_ownerTextBodyItem.getIndexInOwnerCollection();
        int itemsCount = section.getBody().getItems().getCount();
        for (int i = itemsCount - 1; i >= itemIndex + 1; i--) {
            //Moves the paragraphs from the end to avoid index change.
            newSection.getBody().getItems().insert(0, section.getBody().getChildEntities().get(i));
        }
        
        return newSection;
    }

    public WSection getOwnerSection() throws Exception {
        Entity entity = ObjectSupport.instanceOf(this, Entity.class);
        while (!(entity instanceof WSection)) {
            if (entity instanceof TextBodyItem)
                m_ownerTextBodyItem = ObjectSupport.instanceOf(entity, TextBodyItem.class);

            if (entity.getOwner() == null)
                break;
            entity = entity.getOwner();
        }
        
        return ObjectSupport.instanceOf(entity, WSection.class);
    }

    ParagraphItemCollection getParagraphItems() throws Exception {
        ParagraphItemCollection paragraphItems = new ParagraphItemCollection(this);
        for (int i = 0; i < m_pItemColl.getCount(); i++) {
            if (m_pItemColl.get(i) instanceof InlineContentControl)
                ObjectSupport.instanceOf(m_pItemColl.get(i), InlineContentControl.class).copyItemsTo(paragraphItems);
            else
                paragraphItems.getInnerList().add(m_pItemColl.get(i));
        }

        return paragraphItems;
    }

    // Clears the text and items collection from paragraph.
    void clearItems() throws Exception {
        getItems().getInnerList().clear();
        m_strTextBuilder = new StringBuilderSupport(1);
    }

    //Find Pattern after analyze the whole paragraph
    @Override
    TextSelectionList findAll(Pattern pattern, boolean ignoreSpaces) throws Exception {
        return TextFinder.getInstance().find(this, pattern, false);
    }

    //Find only first Pattern for each paragraph
    TextSelectionList findFirst(Pattern pattern) throws Exception {
        return TextFinder.getInstance().find(this, pattern, true);
    }

    //Delete the Paragraph items from index specified
    void removeItems(int startIndex, boolean toEnd) throws Exception {
        if (toEnd) {
            while (startIndex < getItems().getCount()) {
                getItems().removeAt(getItems().getCount() - 1);
            }
        } else {
            for (; startIndex > -1; startIndex--) {
                getItems().removeAt(startIndex);
            }
        }
    }

    /**
     * Brings the paragraph text back in line with the items after some were taken out of the
     * inner list without detaching (as a trimmed copy of a paragraph does): each remaining item
     * keeps its own slice of the text and gets its new start position.
     */
    void updateTextFromItems() throws Exception {
        String text = getText();
        StringBuilderSupport newText = new StringBuilderSupport(1);
        for (int i = 0; i < getItems().getCount(); i++) {
            ParagraphItem item = getItems().get(i);
            int startPos = item.getStartPos();
            newText.append(StringSupport.subString(text, startPos, item.getEndPos() - startPos));
            getDocument().updateStartPos(item, newText.getLength() - item.getEndPos());
        }
        m_strTextBuilder = newText;
    }

    //Creates a copy of the paragraph without its items.
    WParagraph cloneWithoutItems() throws Exception {
        return cloneParagraph(false);
    }

    IParagraphItem appendItem(ParagraphItemType itemType) throws Exception {
        IParagraphItem item = getDocument().createParagraphItem(itemType);
        getItems().add(item);
        return item;
    }

    void updateText(WTextRange pItem, String newText, boolean isRemove) throws Exception {
        updateText(pItem, pItem.getTextLength(), newText, isRemove);
    }

    void updateText(ParagraphItem pItem, int removeTextLength, String newText, boolean isRemove) throws Exception {
        if (isRemove)
            m_strTextBuilder.remove(pItem.getStartPos(), removeTextLength);

        m_strTextBuilder.insert(pItem.getStartPos(), newText);

        //Shift applied to the start positions of the following items.
        int offset = isRemove ? newText.length() - removeTextLength : newText.length();

        if (pItem.getOwner() instanceof InlineContentControl) {
            //Update startPos of the following items in the inline content control
            getDocument().updateStartPosOfInlineContentControlItems(ObjectSupport.instanceOf(pItem.getOwner(), InlineContentControl.class), pItem.Index + 1, offset);

            //propagate updates to ancestor SDT items
            Entity ent = pItem;
            while (!(ent instanceof WParagraph) && ent != null) {
                ent = ent.getOwner();
                if (ent.getOwner() instanceof WParagraph) {
                    updateStartPosOfParaItems(ObjectSupport.instanceOf(ent, ParagraphItem.class), offset);
                    return;
                } else if (ent.getOwner() instanceof InlineContentControl) {
                    getDocument().updateStartPosOfInlineContentControlItems(ObjectSupport.instanceOf(ent.getOwner(), InlineContentControl.class), ent.Index + 1, offset);
                }
            }
        } else {
            updateStartPosOfParaItems(pItem, offset);
        }
    }

    private void updateStartPosOfParaItems(ParagraphItem pItem, int offset) throws Exception {
        int pItemIndex = m_pItemColl.indexOf(pItem);
        if (!(pItem.getOwner() instanceof InlineContentControl) && pItemIndex < 0)
            throw new InvalidOperationException("pItem haven't found in paragraph items");
        int len = m_pItemColl.getCount();
        for (int i = pItemIndex + 1; i < len; i++) {
            ParagraphItem item = m_pItemColl.get(i);
            getDocument().updateStartPos(item, offset);
        }
    }

    void applyStyle(IWParagraphStyle style, boolean isDomChanges) throws Exception {
        if (style == null) {
            throw new NullPointerException("Specified Character style not found");
        }

        if (isDomChanges && getParagraphFormat().m_unParsedSprms != null && getParagraphFormat().m_unParsedSprms.contain(WordSprmOptions.sprmPIstd))
            getParagraphFormat().m_unParsedSprms.removeValue(WordSprmOptions.sprmPIstd);
        setParaStyle(style);

        applyBaseStyleFormats();
    }

    void applyCharacterStyle(IWCharacterStyle style) throws Exception {
        if (style == null) {
            throw new NullPointerException("Specified character style not found");
        }

        getBreakCharacterFormat().setCharStyleName(style.getName());
        ParagraphItem item = null;
        for (int i = 0; i < getItems().getCount(); i++) {
            item = getItems().get(i);
            item.getCharFormat().setCharStyleName(style.getName());
            if (item instanceof Break)
                ObjectSupport.instanceOf(item, Break.class).getCharacterFormat().setCharStyleName(style.getName());
            else if (item instanceof InlineContentControl)
                ObjectSupport.instanceOf(item, InlineContentControl.class).applyBaseFormatForCharacterStyle(style);
        }

    }

    void replaceWithoutCorrection(int start, int length, String replacement) throws Exception {
        m_strTextBuilder.remove(start, length);
        m_strTextBuilder.insert(start, replacement);

        setIsTextReplaced(true);
    }

    @Override
    void addSelf() throws Exception {
        for (Object itemObj : getItems()) {
            ParagraphItem item = (ParagraphItem) itemObj;
            item.addSelf();
        }
    }

    private void applyDuplicateStyleFormatting(WordDocument destDocument) throws Exception {
        //Apply duplicate style paragraph and character style formattings.
        if (getParaStyle() != null && getListFormat() != null && getListFormat().getCurrentListStyle() != null && getListFormat().getCurrentListLevel() != null && getListFormat().getListType().getEnumValue() != ListType.NoList.getEnumValue()) {
            IWParagraphStyle destStyle = ObjectSupport.instanceOf(destDocument.getStyles().findByName(getStyleName()), WParagraphStyle.class);
            if (destStyle != null) {
                ListSupport<Integer> listParaFormatKeys = getListParaFormatProperties();
                getParagraphFormat().updateSourceFormat(destStyle.getParagraphFormat());

                for (Object keyObj : listParaFormatKeys) {
                    int key = (Integer) keyObj;
                    if (getParagraphFormat().getPropertiesHash().containsKey(key))
                        getParagraphFormat().getPropertiesHash().remove(Integer.valueOf(key));
                }

                listParaFormatKeys.clear();

                listParaFormatKeys = null;
            }
        }
    }

    private ListSupport<Integer> getListParaFormatProperties() throws Exception {
        ListSupport<Integer> listParaFormatKeys = new ListSupport<Integer>(Integer.class);
        int[] keys = new int[getListFormat().getCurrentListLevel().getParagraphFormat().getPropertiesHash().getCount()];
        getListFormat().getCurrentListLevel().getParagraphFormat().getPropertiesHash().getKeys().copyTo(keys, 0);
        for (int i = 0; i < keys.length; i++) {
            int key = keys[i];
            if (!getParagraphFormat().getPropertiesHash().containsKey(key))
                listParaFormatKeys.add(Integer.valueOf(key));
        }
        return listParaFormatKeys;
    }

    @Override
    void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception {
        super.cloneRelationsTo(doc, nextOwner);
        //If UseDestinationStyle option is used, default fonts and paragraph is imported to 
        //destination document.
        if ((doc.getImportOptions().getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) != 0) {
            //Updated the destination document only for the first paragraph of the source document.
            if (doc != getDocument() && doc.getSections().getCount() == 0) {
                if (getDocument() != null && getDocument().getDefCharFormat() != null) {
                    if (doc.getDefCharFormat() == null) {
                        doc.setDefCharFormat(new WCharacterFormat(doc));
                    }

                    doc.getDefCharFormat().importContainer(getDocument().getDefCharFormat());
                }

                //Clone Document's default paragraph format to destination document.                
                if (getDocument() != null && getDocument().m_defParaFormat != null) {
                    if (doc.getDefParaFormat() == null) {
                        doc.setDefParaFormat(new WParagraphFormat(doc));
                    }

                    doc.getDefParaFormat().importContainer(getDocument().getDefParaFormat());
                }
            }

            if (doc.getUpdateAlternateChunk())
                applyDuplicateStyleFormatting(doc);
            cloneStyleRelations(doc);
        } else if ((doc.getImportOptions().getEnumValue() & ImportOptions.MergeFormatting.getEnumValue()) != 0) {
            updateMergeFormatting(doc);
        } else {
            updateSourceFormatting(doc);
        }

        getListFormat().cloneListRelationsTo(doc, null);
        Entity baseEntity = getOwnerTextBody(ObjectSupport.instanceOf(nextOwner, Entity.class));
        int cnt = getItems().getCount();
        for (int i = 0; i < cnt; i++) {
            ParagraphItem item = getItems().get(i);
            if (doc.getUpdateAlternateChunk() && isNeedToRemoveItems(baseEntity, item)) {
                item.removeSelf();
                i--;
                cnt--;
            } else {
                item.cloneRelationsTo(doc, nextOwner);
                if (isNeedToAddFloatingItemsCollection(item))
                    doc.getFloatingItems().add(item);
            }
            TableOfContent toc = ObjectSupport.instanceOf(item, TableOfContent.class);
            if (toc != null && !doc.getTOC().containsKey(toc.getTOCField()))
                doc.getTOC().add(toc.getTOCField(), ObjectSupport.instanceOf(item, TableOfContent.class));
        }

        if ((doc.getImportOptions().getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) == 0) {
            applyStyle(m_style, false);
        }
    }

    private boolean isNeedToRemoveItems(Entity baseEntity, ParagraphItem item) throws Exception {
        if ((baseEntity instanceof WComment || baseEntity instanceof HeaderFooter || baseEntity instanceof WFootnote) && (item instanceof WFootnote || item instanceof WComment))
            return true;

        return false;
    }

    private boolean isNeedToAddFloatingItemsCollection(Entity entity) throws Exception {
        switch (entity.getEntityType().toString()) {
            case "Shape":
            case "AutoShape": {
                if (entity instanceof Shape) {
                    return true;
                } else {
                    return false;
                }
            }
            case "TextBox":
            case "XmlParaItem":
            case "OleObject":
            case "Picture": {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    private void updateMergeFormatting(WordDocument doc) throws Exception {
        WParagraph lastParagraph = doc.getLastParagraph();
        if (lastParagraph == null) {
            lastParagraph = new WParagraph(doc);
        }

        getParagraphFormat().importContainer(lastParagraph.getParagraphFormat());
        getParagraphFormat().copyProperties(lastParagraph.getParagraphFormat());
        getBreakCharacterFormat().mergeFormat(lastParagraph.getBreakCharacterFormat());
        setParaStyle(lastParagraph.m_style);
    }

    private void updateSourceFormatting(WordDocument doc) throws Exception {
        WParagraphStyle style = ObjectSupport.instanceOf(doc.getStyles().findByName(DEF_NORMAL_STYLE, StyleType.ParagraphStyle), WParagraphStyle.class);
        if (style == null) {
            style = (WParagraphStyle) Style.createBuiltinStyle(BuiltinStyle.Normal, doc);
            if (doc.getStyles().findByName(DEF_NORMAL_STYLE, StyleType.ParagraphStyle) == null) {
                doc.getStyles().add(style);
            }

        }

        if ((doc.getImportOptions().getEnumValue() & ImportOptions.KeepSourceFormatting.getEnumValue()) != 0) {
            if (!doc.getUpdateAlternateChunk() || !getIsLastItem() || m_style == null || !ObjectSupport.equals(m_style.getName(), DEF_NORMAL_STYLE)) {
                getParagraphFormat().updateSourceFormat(style.getParagraphFormat());
                if (getParaStyle() != null) {
                    if (getParaStyle().getParagraphFormat().getTabs() != null && getParaStyle().getParagraphFormat().getTabs().getCount() > 0) {
                        getParaStyle().getParagraphFormat().getTabs().updateTabs(getParagraphFormat().getTabs());
                    }
                    if (getListFormat() != null && !getListFormat().getIsEmptyList() && !getListFormat().hasKey(WListFormat.CustomStyleNameKey) && getParaStyle() instanceof WParagraphStyle && ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class).getListFormat() != null && ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class).getListFormat().getCurrentListStyle() != null) {
                        getListFormat().applyStyle(ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class).getListFormat().getCurrentListStyle().getName());
                    }
                }

                if (getParagraphFormat().getTabs() != null && getParagraphFormat().getTabs().getCount() > 0 && style.getParagraphFormat().getTabs() != null && style.getParagraphFormat().getTabs().getCount() > 0) {
                    style.getParagraphFormat().getTabs().updateSourceFormatting(getParagraphFormat().getTabs());
                }
            }

            getBreakCharacterFormat().updateSourceFormat(style.getCharacterFormat());
        }

        setParaStyle(style);
        setIsLastItem(false);
    }

    private void cloneStyleRelations(WordDocument doc) throws Exception {
        IStyle foundStyle = ObjectSupport.instanceOf(m_style, Style.class).importStyleTo(doc, true);

        if (foundStyle instanceof WParagraphStyle) {
            if (doc == getDocument()) {
                applyStyle(ObjectSupport.instanceOf(foundStyle, WParagraphStyle.class), false);
            } else {
                setParaStyle(ObjectSupport.instanceOf(foundStyle, WParagraphStyle.class));
                m_charFormat.applyBase(getParaStyle().getCharacterFormat());
                m_prFormat.applyBase(getParaStyle().getParagraphFormat());
            }
        }
    }

    void importStyle(IWParagraphStyle style) throws Exception {
        IStyle foundStyle = ObjectSupport.instanceOf(style, Style.class).importStyleTo(getDocument(), false);
        if (foundStyle instanceof WParagraphStyle) {
            applyStyle(ObjectSupport.instanceOf(foundStyle, WParagraphStyle.class),false);
        }
    }

    @Override
    protected Object cloneImpl() throws Exception {
        return cloneParagraph(true);
    }

    private WParagraph cloneParagraph(boolean cloneItems) throws Exception {
        WParagraph para = (WParagraph) super.cloneImpl();

        para.m_strTextBuilder = new StringBuilderSupport(getText());
        para.m_pItemColl = new ParagraphItemCollection(para);

        //cloneItems is false when cloning without items.
        if (cloneItems)
            m_pItemColl.cloneItemsTo(para.m_pItemColl);

        if (m_charFormat != null) {
            para.m_charFormat = new WCharacterFormat(getDocument());
            para.m_charFormat.importContainer(m_charFormat);
            para.m_charFormat.copyProperties(m_charFormat);
            para.m_charFormat.setOwner(para);
        }

        if (m_prFormat != null) {
            para.m_prFormat = new WParagraphFormat(getDocument());
            para.m_prFormat.importContainer(m_prFormat);
            para.m_prFormat.copyProperties(m_prFormat);
            para.m_prFormat.setOwner(para);
        }

        if (m_listFormat != null) {
            para.m_listFormat = new WListFormat(this);
            para.m_listFormat.importContainer(m_listFormat);
            para.m_listFormat.setOwner(para);
        }

        IWParagraphStyle pStyle = getStyle();
        if (pStyle != null) {
            para.applyStyle(pStyle, false);
        }

        para.createEmptyParagraph();
        return para;
    }

    String getParagraphText(boolean isLastPargraph) throws Exception {
        String text = getText(0, m_pItemColl.getCount() - 1);
        return isLastPargraph ? text : (StringSupport.concat(text, ControlChar.ParagraphBreak));
    }

    boolean isPreviousParagraphMarkIsHidden() throws Exception {
        IEntity prevsibling = getPreviousSibling();
        if ((prevsibling instanceof WParagraph && ObjectSupport.instanceOf(prevsibling, WParagraph.class).getBreakCharacterFormat().getHidden())
                || (prevsibling instanceof BlockContentControl && ObjectSupport.instanceOf(prevsibling, BlockContentControl.class).isHiddenParagraphMarkIsInLastItemOfSDTContent())) {
            return isPreviousParagraphHasContent();
        }

        return false;
    }

    private boolean isPreviousParagraphHasContent() throws Exception {
        if (getPreviousSibling() instanceof WParagraph) {
            return !ObjectSupport.instanceOf(getPreviousSibling(), WParagraph.class).isEmptyParagraph();
        }

        return true;
    }

    String getText(int startIndex, int endIndex) throws Exception {
        String text = "";
        if (!getListFormat().getIsEmptyList() && getChildEntities().getCount() != 0 && !getSectionEndMark()) {
            text = getListText();
        }

        for (int i = startIndex; i <= endIndex; i++) {
            ParagraphItem item = m_pItemColl.get(i);
            if (item instanceof WField) {
                text = StringSupport.concat(text, ObjectSupport.instanceOf(item, WField.class).getText());
                if (getDocument().m_prevClonedEntity != null)
                    return text;
                if (ObjectSupport.instanceOf(item, WField.class).getFieldEnd().getOwnerParagraph() == this)
                    i = ObjectSupport.instanceOf(item, WField.class).getFieldEnd().getIndexInOwnerCollection();
            } else if (item instanceof WTextRange) {
                WTextRange textRange = ObjectSupport.instanceOf(item, WTextRange.class);
                if (!textRange.getCharacterFormat().getHidden()) {
                    if (textRange.getCharacterFormat().getAllCaps() || textRange.getCharacterFormat().getSmallCaps()) {
                        text = StringSupport.concat(text, textRange.getText().toUpperCase());
                    } else {
                        text = StringSupport.concat(text, textRange.getText());
                    }
                }
            } else if (item instanceof Break) {
                text = StringSupport.concat(text, ControlChar.ParagraphBreak);
            }
        }

        return text;
    }

    private void applyBaseStyleFormats() throws Exception {
        if (m_style != null) {
            m_charFormat.applyBase(m_style.getCharacterFormat());
            m_prFormat.applyBase(m_style.getParagraphFormat());
            ParagraphItem item = null;
            int cnt = m_pItemColl.getCount();
            for (int i = 0; i < cnt; i++) {
                item = m_pItemColl.get(i);
                item.getParaItemCharFormat().applyBase(m_style.getCharacterFormat());
                if (item instanceof WMergeField)
                    ObjectSupport.instanceOf(item, WMergeField.class).applyBaseFormat();

                else if (item instanceof Break)
                    ObjectSupport.instanceOf(item, Break.class).getCharacterFormat().applyBase(m_style.getCharacterFormat());
                else if (item instanceof InlineContentControl)
                    ObjectSupport.instanceOf(item, InlineContentControl.class).applyBaseFormat();
            }
        }
    }

    boolean isEmptyParagraph() throws Exception {
        for (int i = 0; i < getChildEntities().getCount(); i++) {
            if (getChildEntities().get(i) instanceof WTextRange && (getChildEntities().get(i) instanceof WField || ObjectSupport.equals(StringSupport.trim(ObjectSupport.instanceOf(getChildEntities().get(i), WTextRange.class).getText(), ControlChar.SpaceChar), ""))) {
                continue;
            }

            //Bookmarks and field marks don't count as content.
            if (!(getChildEntities().get(i) instanceof BookmarkStart) && !(getChildEntities().get(i) instanceof BookmarkEnd) && !(getChildEntities().get(i) instanceof WFieldMark)) {
                return false;
            }
        }

        return true;
    }

    void checkFormFieldName(String formFieldName) throws Exception {
        Bookmark bookmark = getDocument().getBookmarks().get(formFieldName);
        if (bookmark != null) {
            getDocument().getBookmarks().remove(bookmark);
            for (Object sectionObj : getDocument().getSections()) {
                WSection section = (WSection) sectionObj;
                if (section.getBody().getFormFields() != null) {
                    WFormField formField = section.getBody().getFormFields().get(formFieldName);
                    if (formField != null)
                        formField.setName("");
                }
            }
        }
    }

    private void applyListStyle(BuiltinStyle builtinStyle) throws Exception {
        String listStyleName = Style.builtInToName(builtinStyle);
        ListStyle listStyle = getDocument().getListStyles().findByName(listStyleName);
        if (listStyle == null) {
            listStyle = (ListStyle) Style.createBuiltinStyle(builtinStyle, StyleType.OtherStyle, getDocument());
            getDocument().getListStyles().add(listStyle);
        }

        IWParagraphStyle pStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName(listStyle.getName()), IWParagraphStyle.class);

        if (pStyle == null) {
            pStyle = new WParagraphStyle(getDocument());
            pStyle.setName(listStyleName);
            ObjectSupport.instanceOf(pStyle, WParagraphStyle.class).applyBaseStyle(DEF_NORMAL_STYLE);
            getDocument().getStyles().add(pStyle);
            getDocument().updateNextStyle(ObjectSupport.instanceOf(pStyle, Style.class));
        }

        applyStyle(pStyle, false);

        getListFormat().applyStyle(listStyle.getName());
    }

    private void checkNormalStyle() throws Exception {
        IStyle style = ObjectSupport.instanceOf(getDocument().getStyles().findByName(DEF_NORMAL_STYLE, StyleType.ParagraphStyle), WParagraphStyle.class);
        if (style == null) {
            style = (WParagraphStyle) Style.createBuiltinStyle(BuiltinStyle.Normal, getDocument());
            getDocument().getStyles().add(style);
        }

        style = ObjectSupport.instanceOf(getDocument().getStyles().findByName(DEF_DEFAULTPARAGRAPHFONT_STYLE_ID, StyleType.CharacterStyle), WCharacterStyle.class);
        if (style == null) {
            style = (WCharacterStyle) Style.createBuiltinCharacterStyle(BuiltinStyle.DefaultParagraphFont, getDocument());
            ObjectSupport.instanceOf(style, Style.class).setIsSemiHidden(true);
            ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
            getDocument().getStyles().add(style);
        }
    }

    @Override
    void close() throws Exception {
        if (m_pItemColl != null) {
            m_pItemColl.close();
            m_pItemColl = null;
        }

        if (m_prFormat != null) {
            m_prFormat.close();
            m_prFormat = null;
        }

        if (m_charFormat != null) {
            m_charFormat.close();
            m_charFormat = null;
        }

        if (m_style != null) {
            m_style = null;
        }

        if (m_listFormat != null) {
            m_listFormat.close();
            m_listFormat = null;
        }

        if (m_pEmptyItemColl != null) {
            m_pEmptyItemColl.close();
            m_pEmptyItemColl = null;
        }

        if (m_strTextBuilder != null)
            m_strTextBuilder = null;

        if (TextFinder.getInstance().getSingleLinePCol().contains(this))
            TextFinder.getInstance().getSingleLinePCol().remove(this);

        super.close();
    }

    void applyListParaStyle() throws Exception {
        //Skip if the list paragraph style is already applied.
        if (getParaStyle() != null && ObjectSupport.instanceOf(getParaStyle(), WParagraphStyle.class).getStyleId() == DEF_LIST_STYLE_ID)
            return;

        WParagraphStyle style = ObjectSupport.instanceOf(ObjectSupport.instanceOf(getDocument().getStyles(), StyleCollection.class).findById(DEF_LIST_STYLE_ID), WParagraphStyle.class);
        if (style == null) {
            style = new WParagraphStyle(getDocument());
            style.setStyleId(DEF_LIST_STYLE_ID);
            style.setName("List Paragraph");
            style.setNextStyle("List Paragraph");
            getDocument().getStyles().add(style);
        }

        setParaStyle(style);
    }

    FieldType getLastFieldType() throws Exception {
        IEntity item = getItems().getLastItem();
        while (item != null && !(item instanceof WField))
            item = item.getPreviousSibling();

        if (item != null && item instanceof WField) {
            return ObjectSupport.instanceOf(item, WField.class).getFieldType();
        }

        return FieldType.FieldUnknown;
    }

    WField getLastField() throws Exception {
        IEntity item = getItems().getLastItem();
        while (item != null && !(item instanceof WField))
            item = item.getPreviousSibling();

        if (item != null && item instanceof WField) {
            return ObjectSupport.instanceOf(item, WField.class);
        }

        return null;
    }

    WTableCell getOwnerTableCell(WTextBody Owner) throws Exception {
        if (Owner instanceof WTableCell) {
            return ObjectSupport.instanceOf(Owner, WTableCell.class);
        }

        BlockContentControl sdtBlock = Owner instanceof WTextBody && ObjectSupport.instanceOf(Owner, WTextBody.class).getOwner() instanceof BlockContentControl ? ObjectSupport.instanceOf(ObjectSupport.instanceOf(Owner, WTextBody.class).getOwner(), BlockContentControl.class) : null;
        while (sdtBlock != null) {
            if (sdtBlock.getOwner() instanceof WTableCell) {
                return ObjectSupport.instanceOf(sdtBlock.getOwner(), WTableCell.class);
            } else if (sdtBlock.getOwner() instanceof WTextBody && ObjectSupport.instanceOf(sdtBlock.getOwner(), WTextBody.class).getOwner() instanceof BlockContentControl) {
                sdtBlock = ObjectSupport.instanceOf(ObjectSupport.instanceOf(sdtBlock.getOwner(), WTextBody.class).getOwner(), BlockContentControl.class);
            } else {
                return null;
            }
        }
        return null;

    }

    private void createEmptyParagraph() throws Exception {
        m_pEmptyItemColl = new ParagraphItemCollection(this);
        WTextRange textRange = (WTextRange) getDocument().createParagraphItem(ParagraphItemType.TextRange);
        textRange.setText(" ");

        textRange.getCharacterFormat().applyBase(m_charFormat);

        ObjectSupport.instanceOf(m_pEmptyItemColl, ParagraphItemCollection.class).unsafeAdd(textRange);
    }

    boolean isParagraphHasSectionBreak() throws Exception {
        if (this != null && getNextSibling() == null) {
            if (getOwnerTextBody() != null && !(getOwnerTextBody() instanceof HeaderFooter)) {
                if (getOwnerTextBody() != null && getOwnerTextBody().getOwner() != null && getOwnerTextBody().getOwner() instanceof WSection) {
                    return true;
                } else if (getOwnerTextBody() != null && getOwnerTextBody().getOwner() != null && getOwnerTextBody().getOwner() instanceof BlockContentControl) {
                    BlockContentControl sdtTagBlock = ObjectSupport.instanceOf(getOwnerTextBody().getOwner(), BlockContentControl.class);
                    if (sdtTagBlock.getOwner() != null && !(sdtTagBlock.getOwner() instanceof HeaderFooter)) {
                        WTextBody body = ObjectSupport.instanceOf(sdtTagBlock.getOwner(), WTextBody.class);
                        if ((body.getOwner() instanceof WSection) && sdtTagBlock == body.getItems().getLastItem()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    private boolean isSectionEndMark() throws Exception {
        if (this != null && getNextSibling() == null) {
            if (getOwnerTextBody() != null && !(getOwnerTextBody() instanceof HeaderFooter)) {
                if (getOwnerTextBody() != null && getOwnerTextBody().getOwner() != null && (getOwnerTextBody().getOwner() instanceof WSection)) {
                    WSection sec = ObjectSupport.instanceOf(getOwnerTextBody().getOwner(), WSection.class);
                    if (sec != null && sec.getNextSibling() != null) {
                        String paraText = modifyText(getText());
                        if (sec != null && !paraText.contains(String.valueOf('\r')) && (getChildEntities().getCount() == 0 || isEmptyParagraph())) {
                            return true;
                        }
                    }

                } else if (getOwnerTextBody() != null && getOwnerTextBody().getOwner() != null && getOwnerTextBody().getOwner() instanceof BlockContentControl) {
                    BlockContentControl sdtTagBlock = ObjectSupport.instanceOf(getOwnerTextBody().getOwner(), BlockContentControl.class);
                    if (sdtTagBlock.getOwner() != null && !(sdtTagBlock.getOwner() instanceof HeaderFooter)) {
                        WTextBody body = ObjectSupport.instanceOf(sdtTagBlock.getOwner(), WTextBody.class);
                        if ((body.getOwner() instanceof WSection) && sdtTagBlock == body.getItems().getLastItem()) {
                            WSection sec = ObjectSupport.instanceOf(body.getOwner(), WSection.class);
                            String paraText = modifyText(getText());
                            if (sec != null && !paraText.contains(String.valueOf('\r')) && (getChildEntities().getCount() == 0 || isEmptyParagraph())) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private String modifyText(String text) throws Exception {
        char carriageReturn = '\r';
        char newLine = '\n';
        text = StringSupport.replace(text, System.getProperty("line.separator"), String.valueOf(carriageReturn));
        text = StringSupport.replace(text, newLine, carriageReturn);
        text = StringSupport.replace(text, String.valueOf('\u0007'), "");
        text = StringSupport.replace(text, String.valueOf('\b'), "");
        return text;
    }

    void updateBookmarkEnd(ParagraphItem item, WParagraph paragraphStart, boolean isAddItem) throws Exception {
        int bookmarkEndIndex = -1;
        WParagraph bkmkEndOnwerparagraph = null;
        if (item instanceof BookmarkStart && !startsWithExt(ObjectSupport.instanceOf(item, BookmarkStart.class).getName(), "_")) {
            Bookmark bkmk = paragraphStart.getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(item, BookmarkStart.class).getName());
            if (bkmk != null && bkmk.getBookmarkEnd() != null) {
                bookmarkEndIndex = bkmk.getBookmarkEnd().Index;
                bkmkEndOnwerparagraph = bkmk.getBookmarkEnd().getOwnerParagraph();
            }
        }

        if (isAddItem)
            paragraphStart.getItems().add(item);
        else {
            paragraphStart.getItems().insert(0, item);
            if (paragraphStart != null && bkmkEndOnwerparagraph != null) {
                if (paragraphStart == bkmkEndOnwerparagraph)
                    bookmarkEndIndex++;
            }
        }

        if (bkmkEndOnwerparagraph != null) {
            //To remove the BookmarkEnd , when applying to current revision.
            Bookmark bkmk = null;
            if (isAddItem && paragraphStart.getLastItem() instanceof BookmarkStart)
                bkmk = paragraphStart.getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(paragraphStart.getLastItem(), BookmarkStart.class).getName());
            else if (!isAddItem && paragraphStart.getItems().get(0) instanceof BookmarkStart)
                bkmk = paragraphStart.getDocument().getBookmarks().findByName(ObjectSupport.instanceOf(paragraphStart.getItems().get(0), BookmarkStart.class).getName());

            if (bkmk != null && bkmk.getBookmarkEnd() == null && bkmkEndOnwerparagraph.getItems().getCount() > bookmarkEndIndex && bkmkEndOnwerparagraph.getItems().get(bookmarkEndIndex) instanceof BookmarkEnd) {
                bkmk.setEnd(ObjectSupport.instanceOf(bkmkEndOnwerparagraph.getItems().get(bookmarkEndIndex), BookmarkEnd.class));
            }

        }
    }

    @Override
    void makeChanges(boolean acceptChanges) throws Exception {
        if (acceptChanges && m_listFormat != null) {
            if (m_listFormat.getOldPropertiesHash() != null && m_listFormat.getOldPropertiesHash().getCount() > 0)
                m_listFormat.getOldPropertiesHash().clear();
            if (getParagraphFormat().m_unParsedSprms != null && getParagraphFormat().m_unParsedSprms.getCount() > 0) {
                if (getParagraphFormat().m_unParsedSprms.get(WordSprmOptions.sprmPNumRM) != null) {
                    getParagraphFormat().m_unParsedSprms.removeValue(WordSprmOptions.sprmPNumRM);
                }
                if (getParagraphFormat().m_unParsedSprms.get(WordSprmOptions.sprmPFNumRMIns) != null) {
                    getParagraphFormat().m_unParsedSprms.removeValue(WordSprmOptions.sprmPFNumRMIns);
                }
            }
        }

        ParagraphItem item = null;
        getBreakCharacterFormat().acceptChanges();

        for (int i = 0; i < m_pItemColl.getCount(); i++) {
            item = m_pItemColl.get(i);
            if ((item.getIsDeleteRevision() && acceptChanges) || (item.getIsInsertRevision() && !acceptChanges)) {
                m_pItemColl.removeAt(i);
                i--;
                continue;
            }

            if (item.getIsChangedCFormat() && !acceptChanges) {
                item.removeChanges();
            }

            if (item instanceof Break) {
                if ((acceptChanges && item instanceof Break && ObjectSupport.instanceOf(item, Break.class).getCharacterFormat().getIsDeleteRevision()) || (!acceptChanges && item instanceof Break && ObjectSupport.instanceOf(item, Break.class).getCharacterFormat().getIsInsertRevision())) {
                    m_pItemColl.removeAt(i);
                    i--;
                    continue;
                } else {
                    ObjectSupport.instanceOf(item, Break.class).getTextRange().acceptChanges();
                }
            }

            item.acceptChanges();
            if (item instanceof WTextBox)
                ObjectSupport.instanceOf(item, WTextBox.class).getTextBoxBody().makeChanges(acceptChanges);
            else if (item instanceof WFootnote)
                ObjectSupport.instanceOf(item, WFootnote.class).getTextBody().makeChanges(acceptChanges);
        }
    }

    @Override
    void removeCFormatChanges() throws Exception {
        if (m_charFormat != null)
            m_charFormat.removeChanges();
    }

    @Override
    void removePFormatChanges() throws Exception {
        if (m_prFormat != null)
            m_prFormat.removeChanges();
    }

    @Override
    void acceptCChanges() throws Exception {
        if (m_charFormat != null)
            m_charFormat.acceptChanges();
    }

    @Override
    void acceptPChanges() throws Exception {
        if (m_prFormat != null)
            m_prFormat.acceptChanges();
    }

    @Override
    boolean checkChangedPFormat() throws Exception {
        if (m_prFormat != null)
            return m_prFormat.getIsChangedFormat();

        return false;
    }

    @Override
    boolean checkInsertRev() throws Exception {
        if (m_charFormat != null)
            return m_charFormat.getIsInsertRevision();

        return false;

    }

    @Override
    boolean checkDeleteRev() throws Exception {
        if (m_charFormat != null)
            return m_charFormat.getIsDeleteRevision();

        return false;
    }

    @Override
    boolean checkChangedCFormat() throws Exception {
        if (m_charFormat != null)
            return m_charFormat.getIsChangedFormat();

        return false;
    }

    boolean checkOnRemove() throws Exception {
        for (Object itemObj : m_pItemColl) {
            ParagraphItem item = (ParagraphItem) itemObj;
            if (!item.getIsDeleteRevision())
                return false;
        }

        return true;
    }

    @Override
    boolean hasTrackedChanges() throws Exception {
        if (getIsInsertRevision() || getIsDeleteRevision() || getIsChangedCFormat() || getIsChangedPFormat())
            return true;
        else {
            for (Object itemObj : m_pItemColl) {
                ParagraphItem item = (ParagraphItem) itemObj;
                if (item.hasTrackedChanges()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    void setDeleteRev(boolean check) throws Exception {
        if (m_charFormat != null)
            m_charFormat.setIsDeleteRevision(check);
    }

    @Override
    void setInsertRev(boolean check) throws Exception {
        if (m_charFormat != null)
            m_charFormat.setIsInsertRevision(check);
    }

    /**
     * Marks every item and the paragraph mark as inserted, with the document's comparing author
     * and time.
     */
    @Override
    void addInsMark() throws Exception {
        WordDocument doc = getDocument();
        for (int i = 0; i < getItems().getCount(); i++) {
            ParagraphItem item = getItems().get(i);
            if (item.getCharFormat() != null || item instanceof Break) {
                item.setInsertRev(true, doc.m_authorName, doc.m_dateTime);
                getItems().updateTrackRevision(item);
            }
        }
        getBreakCharacterFormat().setIsInsertRevision(true);
        getBreakCharacterFormat().setAuthorName(doc.m_authorName);
        getBreakCharacterFormat().setRevDateTime(doc.m_dateTime);
        updateParagraphRevision(this, false);
    }

    /**
     * Marks every item and the paragraph mark as deleted.
     */
    @Override
    void addDelMark() throws Exception {
        WordDocument doc = getDocument();
        applyDelRevision(this, 0, getItems().getCount());
        getBreakCharacterFormat().setIsDeleteRevision(true);
        getBreakCharacterFormat().setAuthorName(doc.m_authorName);
        getBreakCharacterFormat().setRevDateTime(doc.m_dateTime);
        updateParagraphRevision(this, false);
    }

    /**
     * Marks the items of the paragraph from startIndex up to endIndex (excluded) as deleted, with
     * the document's comparing author and time. Items without a format of their own (bookmarks,
     * editable ranges) carry no revision.
     */
    void applyDelRevision(WParagraph paragraph, int startIndex, int endIndex) throws Exception {
        WordDocument doc = paragraph.getDocument();
        for (int i = startIndex; i < endIndex; i++) {
            ParagraphItem item = paragraph.getItems().get(i);
            if (item.getCharFormat() != null || item instanceof Break) {
                item.setDeleteRev(true, doc.m_authorName, doc.m_dateTime);
                paragraph.getItems().updateTrackRevision(item);
            }
        }
    }

    /**
     * Enters the revision of the paragraph mark into the document's revisions after its flags
     * have changed; with includeItems, the paragraph format and every item too.
     */
    void updateParagraphRevision(WParagraph paragraph, boolean includeItems) throws Exception {
        if (includeItems) {
            paragraph.getItems().updateTrackRevision(paragraph);
            return;
        }
        WordDocument doc = paragraph.getDocument();
        doc.characterFormatChange(paragraph.getBreakCharacterFormat(), null);
        doc.updateLastItemRevision(paragraph, paragraph.getItems());
    }

    /**
     * Takes the format out of the range of each of its revisions; a revision left with an empty
     * range is removed.
     */
    void removeFormatRevision(WCharacterFormat format) throws Exception {
        for (int i = format.getRevisions().getCount() - 1; i >= 0; i--) {
            Revision revision = format.getRevisions().get(i);
            revision.getRange().getItems().remove(format);
            format.getRevisions().removeAt(i);
            if (revision.getRange().getCount() == 0)
                revision.removeSelf();
        }
    }

    /**
     * Used when comparing splits a paragraph: the items of this revised paragraph after the
     * comparing cursor are copied, marked as inserted, to the end of the original paragraph at
     * the original's cursor. Returns the paragraph that follows in the revised body, where the
     * rest of the insertion starts.
     */
    WParagraph appendTextToParagraphEnd(WordDocument orgDoc, WParagraph revParagraph, WTextBody orgTextBody) throws Exception {
        WordDocument doc = revParagraph.getDocument();
        int revParaItemIndex = orgTextBody == null ? doc.m_paraItemIndex : revParagraph.getOwnerTextBody().m_paraItemIndex;
        WParagraph orgParagraph = ObjectSupport.instanceOf(orgTextBody == null
                ? orgDoc.getSections().get(orgDoc.m_sectionIndex).getBody().getItems().get(orgDoc.m_bodyItemIndex)
                : orgTextBody.getItems().get(orgTextBody.m_bodyItemIndex), WParagraph.class);
        for (int i = revParaItemIndex; i < revParagraph.getItems().getCount(); i++) {
            ParagraphItem item = (ParagraphItem) revParagraph.getItems().get(i).clone();
            orgParagraph.getItems().add(item);
            if (item.getCharFormat() != null || item instanceof Break) {
                item.setInsertRev(true, doc.m_authorName, doc.m_dateTime);
                orgParagraph.getItems().updateTrackRevision(item);
            }
        }
        return ObjectSupport.instanceOf(revParagraph.getNextSibling(), WParagraph.class);
    }

    @Override
    void setChangedCFormat(boolean check) throws Exception {
        if (m_charFormat != null)
            m_charFormat.setIsChangedFormat(check);
    }

    @Override
    void setChangedPFormat(boolean check) throws Exception {
        if (m_prFormat != null)
            m_prFormat.setIsChangedFormat(check);
    }

    boolean isOnlyHasSpaces() throws Exception {
        //If paragraph is having any items other than TextRange then return false.
        if (!isParagraphContainsOnlyTextRange())
            return false;

        char[] trimmingChar = new char[] { ' ', '\u00a0', '\u2005', '\u3000' };
        return StringSupport.isNullOrEmpty(StringSupport.trim(getText(), trimmingChar));
    }

    private boolean isParagraphContainsOnlyTextRange() throws Exception {
        for (Object entityObj : getChildEntities()) {
            Entity entity = (Entity) entityObj;
            if (!(entity instanceof WTextRange))
                return false;
        }

        return true;
    }

    @Override
    TextBodyItem getNextTextBodyItemValue() throws Exception {
        //Get the next sibling first.
        if (getNextSibling() != null)
            return ObjectSupport.instanceOf(getNextSibling(), TextBodyItem.class);

        //If the paragraph is in table cell then return next item of the Cell.
        Entity ownerEntity = getOwnerEntity();
        if (getIsInCell())
            return ObjectSupport.instanceOf(ownerEntity, WTableCell.class).getNextTextBodyItem();

        //If the owner textbody is section then and paragraph is not a section break then
        //return the next paragraph in the next section.
        else if (getOwner() instanceof WTextBody) {
            if (ownerEntity instanceof WTextBox)
                return ObjectSupport.instanceOf(ownerEntity, WTextBox.class).getNextTextBodyItem();
            else if (getOwnerTextBody().getOwner() instanceof WSection) {
                return getNextInSection(ObjectSupport.instanceOf(getOwnerTextBody().getOwner(), WSection.class));
            }
        }

        return null;
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);
        writer.writeValue("type", "Paragraph");
    }

    @Override
    protected void initXDLSHolder() throws Exception {
        getXDLSHolder().addRefElement("style", getStyle());
        getXDLSHolder().addElement("paragraph-format", m_prFormat);
        getXDLSHolder().addElement("character-format", m_charFormat);
        getXDLSHolder().addElement("list-format", getListFormat());
        getXDLSHolder().addElement("items", m_pItemColl);
    }

    @Override
    public void restoreReference(String name, int index) throws Exception {
        if (ObjectSupport.equals(name, "style") && index > -1) {
            setParaStyle(ObjectSupport.instanceOf(getDocument().getStyles().get(index), IWParagraphStyle.class));
            applyBaseStyleFormats();
        }
    }

    boolean startsWithExt(String text, String value) throws Exception {
        return StringSupport.startsWith(text, value);
    }
}
