package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.AbsoluteTabAlignment;
import com.evdevex.docio.AbsoluteTabRelation;
import com.evdevex.docio.Break;
import com.evdevex.docio.BreakType;
import com.evdevex.docio.CalendarType;
import com.evdevex.docio.ContentControlAppearance;
import com.evdevex.docio.ContentControlDateStorageFormat;
import com.evdevex.docio.ContentControlProperties;
import com.evdevex.docio.ContentControlType;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.HorizontalRelation;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.Tab;
import com.evdevex.docio.TabJustification;
import com.evdevex.docio.TabLeader;
import com.evdevex.docio.TabsLayoutInfo;
import com.evdevex.docio.VerticalRelation;
import com.evdevex.docio.WAbsoluteTab;
import com.evdevex.docio.WTableCell;
import com.evdevex.docio.WTableStyle;
import com.evdevex.docio.WTextRange;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class DocxImporting {
	/**
	 * Per-thread state, so imports on different threads do not share it. ThreadLocal starts as
	 * null on each thread, so both must be set on the current thread before
	 * parseContentControlProperties reads them.
	 */
	private static ThreadLocal<ListSupport<String>> XmlItemId = new ThreadLocal<ListSupport<String>>(); 
	/**
	 * Keyed by store item ID; the value becomes the XML of the mapped custom XML part.
	 */
	private static ThreadLocal<DictionarySupport<String, String>> CustomXml = new ThreadLocal<DictionarySupport<String, String>>(); 

/**
 * Methods for content control starts here.
 */ 
    static void parseContentControlProperties(ContentControlProperties wContentControlProperties, WContentControlProperties contentControlProperties) throws Exception {
        contentControlProperties.setLockContentControl(wContentControlProperties.getLockContentControl());
        contentControlProperties.setLockContents(wContentControlProperties.getLockContents());
        contentControlProperties.setTag(wContentControlProperties.getTag());
        contentControlProperties.setColor(getStringForColor(wContentControlProperties.getColor().clone()));
        contentControlProperties.setTitle(wContentControlProperties.getTitle());
        contentControlProperties.setAppearance(getContentControlAppearance(wContentControlProperties.getAppearance()));
        contentControlProperties.setType(getContentControlType(wContentControlProperties.getType()));

        contentControlProperties.setHasPlaceHolderText(wContentControlProperties.getHasPlaceHolderText());

        contentControlProperties.setMultiline(wContentControlProperties.getMultiline());
        contentControlProperties.setIsTemporary(wContentControlProperties.getIsTemporary());
        contentControlProperties.setIsChecked(wContentControlProperties.getIsChecked());
        contentControlProperties.setDateCalendarType(getDateCalendarType(wContentControlProperties.getDateCalendarType()));
        contentControlProperties.setDateStorageFormat(getDateStorageFormat(wContentControlProperties.getDateStorageFormat()));
        contentControlProperties.setDateDisplayLocale(wContentControlProperties.getDateDisplayLocale().toString());
        contentControlProperties.setDateDisplayFormat(wContentControlProperties.getDateDisplayFormat());
        contentControlProperties.getUncheckedState().setFont(wContentControlProperties.getUncheckedState().getFont());
        contentControlProperties.getUncheckedState().setValue(wContentControlProperties.getUncheckedState().getValue());
        contentControlProperties.getCheckedState().setFont(wContentControlProperties.getCheckedState().getFont());
        contentControlProperties.getCheckedState().setValue(wContentControlProperties.getCheckedState().getValue());
        parseCharacterFormat(wContentControlProperties.getCharacterFormat(), contentControlProperties.getCharacterFormat());
        // List items are copied only for drop-down lists and combo boxes; other types keep an
        // empty list.
        if (wContentControlProperties.getType().getEnumValue() == ContentControlType.DropDownList.getEnumValue()||wContentControlProperties.getType().getEnumValue() == ContentControlType.ComboBox.getEnumValue()) {
            for (int i = 0; i < wContentControlProperties.getContentControlListItems().getCount(); i++) {
                WContentControlListItems item = new WContentControlListItems();
                item.setDisplayText(wContentControlProperties.getContentControlListItems().get(i).getDisplayText());
                item.setValue(wContentControlProperties.getContentControlListItems().get(i).getValue());
                contentControlProperties.getContentControlListItems().add(item);
            }
        }

        // A mapping is copied only when it is mapped, is not WordML, and its store item ID has an
        // entry in CustomXml; otherwise the output mapping keeps its defaults.
        if (wContentControlProperties.getXmlMapping().getIsMapped() && !wContentControlProperties.getXmlMapping().getIsWordML()) {
            String storedId = wContentControlProperties.getXmlMapping().getStoreItemID();
            if (CustomXml.get().containsKey(storedId)) {
                contentControlProperties.getXmlMapping().setIsMapped(wContentControlProperties.getXmlMapping().getIsMapped());
                contentControlProperties.getXmlMapping().setPrefixMapping(wContentControlProperties.getXmlMapping().getPrefixMapping());
                contentControlProperties.getXmlMapping().setXPath(wContentControlProperties.getXmlMapping().getXPath());
                contentControlProperties.getXmlMapping().setStoreItemID(storedId);
                contentControlProperties.getXmlMapping().setIsWordML(wContentControlProperties.getXmlMapping().getIsWordML());
                contentControlProperties.getXmlMapping().getCustomXmlPart().setXML((String) (Object) CustomXml.get().get(storedId));
                contentControlProperties.getXmlMapping().getCustomXmlPart().setId(storedId);
                // Each referenced store item ID is recorded once, however many content controls
                // map to it.
                if (!XmlItemId.get().contains(storedId)) {
                    XmlItemId.get().add(storedId);
                }
            }
        }
    }

    /**
     * Matches on the enum's toString name and returns null for any other value, so a new
     * appearance is not emitted.
     */
    static String getContentControlAppearance(ContentControlAppearance value) {
        switch (value.toString()) {
            case "BoundingBox":
                return "BoundingBox";
            case "Hidden":
                return "Hidden";
            case "Tags":
                return "Tags";
        }
        return null;
    }

    /**
     * Returns null for any storage format not listed, as getContentControlAppearance does.
     */
    static String getDateStorageFormat(ContentControlDateStorageFormat value) {
        switch (value.toString()) {
            case "DateStorageDate":
                return "DateStorageDate";
            case "DateStorageDateTime":
                return "DateStorageDateTime";
            case "DateStorageText":
                return "DateStorageText";
        }
        return null;
    }

    /**
     * Any type not listed, including rich text itself, is reported as "RichText".
     */
    static String getContentControlType(ContentControlType value) {
        switch (value.toString()) {
            case "BuildingBlockGallery":
                return "BuildingBlockGallery";
            case "CheckBox":
                return "CheckBox";
            case "ComboBox":
                return "ComboBox";
            case "Date":
                return "Date";
            case "DropDownList":
                return "DropDownList";
            case "Group":
                return "Group";
            case "Picture":
                return "Picture";
            case "RepeatingSection":
                return "RepeatingSection";
            case "Text":
                return "Text";
        }
        return "RichText";
    }

    /**
     * Any calendar not listed falls back to "Gregorian".
     */
    static String getDateCalendarType(CalendarType value) {
        switch (value.toString()) {
            case "GregorianArabic":
                return "GregorianArabic";
            case "GregorianEnglish":
                return "GregorianEnglish";
            case "GregorianMiddleEastFrench":
                return "GregorianMiddleEastFrench";
            case "GregorianTransliteratedEnglish":
                return "GregorianTransliteratedEnglish";
            case "GregorianTransliteratedFrench":
                return "GregorianTransliteratedFrench";
            case "Hebrew":
                return "Hebrew";
            case "Hijri":
                return "Hijri";
            case "Japan":
                return "Japan";
            case "Korean":
                return "Korean";
            case "Saka":
                return "Saka";
            case "Taiwan":
                return "Taiwan";
            case "Thai":
                return "Thai";
        }
        return "Gregorian";
    }
/**
 * Methods for content control ends here.
 */


/**
 * Methods for tab parsing starts here.
 */  
    static void convertAbsoluteTabToNormalTab(com.evdevex.docio.WParagraph dlsParagraph) throws Exception {

        // A paragraph whose text already contains a tab character is returned unchanged, absolute
        // tabs included.
        if (dlsParagraph.getText().contains("\t")) {
            return;
        }
        // Tabs are collected first and changed afterwards, so the child collection is not edited
        // while it is being enumerated.
        ListSupport<WAbsoluteTab> absoluteTabs = new ListSupport<WAbsoluteTab>(WAbsoluteTab.class);
        for (Object paragraphItemObj : dlsParagraph.getChildEntities()){
        	ParagraphItem paragraphItem = (ParagraphItem)paragraphItemObj;
            if (paragraphItem.getEntityType().getEnumValue() == EntityType.AbsoluteTab.getEnumValue()) {
                WAbsoluteTab absTab = (WAbsoluteTab)(Object)paragraphItem;
                // Only margin-relative absolute tabs are converted; other relations stay as
                // absolute tabs.
                if (absTab.getRelation().getEnumValue() == AbsoluteTabRelation.Margin.getEnumValue()) {
                    absoluteTabs.add(absTab);
                }
            }
        }
        if (absoluteTabs.getCount() > 0) {
            for(Object absoluteTabObj : absoluteTabs) {
            	WAbsoluteTab absoluteTab = (WAbsoluteTab) absoluteTabObj;
                WTextRange textRange = new WTextRange(dlsParagraph.getDocument());
                textRange.setParagraphItemCharacterFormat(absoluteTab.getCharacterFormat());
                textRange.setText("\t");
                // Inserting at the absolute tab's index before removing it puts the tab character
                // exactly where the absolute tab was, with its character format.
                dlsParagraph.getChildEntities().insert(absoluteTab.Index, textRange);
                dlsParagraph.getChildEntities().remove(absoluteTab);             
                // Every stop in the paragraph's sorted layout tab list is cancelled by a
                // delete-position tab. The position is scaled by 20, e.g. 36 becomes 720. The stop
                // built from the absolute tab is added last.
                com.evdevex.docio.WParagraph.ListTabs tabs = new com.evdevex.docio.WParagraph.ListTabs(dlsParagraph, dlsParagraph);
                tabs.sortParagraphTabsCollection(dlsParagraph.getParagraphFormat(), null, 0);
                for(Object layoutTabObj : tabs.getLayoutTabList()) {
                	TabsLayoutInfo.LayoutTab layoutTab = (TabsLayoutInfo.LayoutTab) layoutTabObj;
                    Tab tab = new Tab(dlsParagraph.getDocument());
                    tab.setDeletePosition(layoutTab.getPosition() * 20.0F);
                    tab.setTabLeader(TabLeader.NoLeader);
                    dlsParagraph.getParagraphFormat().getTabs().addTab(tab);
                }
                dlsParagraph.getParagraphFormat().getTabs().addTab(createTabStop(absoluteTab, dlsParagraph));
            }
        }
    }

    /**
     * Builds the normal tab stop that stands in for an absolute tab. Left alignment sits at 0.1;
     * center uses half the client width, e.g. 540 gives 270; right uses the full width. With no
     * owner section the width defaults to 540.
     */
    static Tab createTabStop(WAbsoluteTab absoluteTab, com.evdevex.docio.WParagraph paragraph) throws Exception {
        TabJustification tabJustification = TabJustification.Left;
        float tabPosition = (float) 0.1;
        float pageClientWidth = (float) 540;
        com.evdevex.docio.WSection section = paragraph.getOwnerSection();
        if (section != null){
        	pageClientWidth = section.getSectionFormat().getPageSetup().getClientWidth();
        }
        if (absoluteTab.getAlignment().getEnumValue() == AbsoluteTabAlignment.Center.getEnumValue()) {
            tabJustification = TabJustification.Centered;
            tabPosition = pageClientWidth / 2;
        } else if (absoluteTab.getAlignment().getEnumValue() == AbsoluteTabAlignment.Right.getEnumValue()) {
            tabJustification = TabJustification.Right;
            tabPosition = pageClientWidth;
        }
        return new Tab(paragraph.getDocument(), tabPosition, tabJustification, absoluteTab.getTabLeader());
    }

    // The numbers are DocIO paragraph format property keys; a table style value is used
    // only where the paragraph does not define the property itself.
    static void copyParagraphPropertiesFromTableStyle(com.evdevex.docio.WParagraphFormat wParagraphFormat, com.evdevex.docio.WParagraphFormat tableStyleParagraphFormat, WParagraphFormat paragraphFormat) throws Exception {

        if (!wParagraphFormat.hasValueWithParent(2) && tableStyleParagraphFormat.hasKey(2))
            paragraphFormat.setLeftIndent(tableStyleParagraphFormat.getLeftIndent());

        if (!wParagraphFormat.hasValueWithParent(3) && tableStyleParagraphFormat.hasKey(3))
            paragraphFormat.setRightIndent(tableStyleParagraphFormat.getRightIndent());

        if (!wParagraphFormat.hasValueWithParent(5) && tableStyleParagraphFormat.hasKey(5))
            paragraphFormat.setFirstLineIndent(tableStyleParagraphFormat.getFirstLineIndent());

        // Line spacing is handed to parseLineSpace as a whole rather than set through a single
        // property.
        if (!wParagraphFormat.hasValueWithParent(52) && tableStyleParagraphFormat.hasKey(52)) {
            parseLineSpace(tableStyleParagraphFormat, paragraphFormat);
        }
        
        if (!wParagraphFormat.hasValueWithParent(8) && tableStyleParagraphFormat.hasKey(8))
            paragraphFormat.setBeforeSpacing(tableStyleParagraphFormat.getBeforeSpacing());

        if (!wParagraphFormat.hasValueWithParent(9) && tableStyleParagraphFormat.hasKey(9))
            paragraphFormat.setAfterSpacing(tableStyleParagraphFormat.getAfterSpacing());

        if (!wParagraphFormat.hasValueWithParent(54) && tableStyleParagraphFormat.hasKey(54))
            paragraphFormat.setSpaceBeforeAuto(tableStyleParagraphFormat.getSpaceBeforeAuto());

        if (!wParagraphFormat.hasValueWithParent(55) && tableStyleParagraphFormat.hasKey(55))
            paragraphFormat.setSpaceAfterAuto(tableStyleParagraphFormat.getSpaceAfterAuto());

        if (!wParagraphFormat.hasValueWithParent(0) && tableStyleParagraphFormat.hasKey(0))
            paragraphFormat.setTextAlignment(getParagraphAlignment(tableStyleParagraphFormat.getLogicalJustification()));

        if (!wParagraphFormat.hasValueWithParent(56) && tableStyleParagraphFormat.hasKey(56))
            paragraphFormat.setOutlineLevel(getOutlineLevel(tableStyleParagraphFormat.getOutlineLevel()));

        if (!wParagraphFormat.hasValueWithParent(31) && tableStyleParagraphFormat.hasKey(31))
            paragraphFormat.setBidi(tableStyleParagraphFormat.getBidi());

        if (!wParagraphFormat.hasValueWithParent(10) && tableStyleParagraphFormat.hasKey(10))
            paragraphFormat.setKeepWithNext(tableStyleParagraphFormat.getKeepFollow());

        if (!wParagraphFormat.hasValueWithParent(6) && tableStyleParagraphFormat.hasKey(6))
            paragraphFormat.setKeepLinesTogether(tableStyleParagraphFormat.getKeep());

        if (!wParagraphFormat.hasValueWithParent(11) && tableStyleParagraphFormat.hasKey(11))
            paragraphFormat.setWidowControl(tableStyleParagraphFormat.getWidowControl());

        if (!wParagraphFormat.hasValueWithParent(92) && tableStyleParagraphFormat.hasKey(92))
            paragraphFormat.setContextualSpacing(tableStyleParagraphFormat.getContextualSpacing());
    }
    
    static WParagraph parseParagraph(com.evdevex.docio.WParagraph wParagraph, WordProcessorHelper document) throws Exception {
        WParagraph paragraph = null;
        paragraph = new WParagraph();
        // When the next paragraph has page-break-before set and this one does not already end in a
        // page-break Break, an explicit page break is appended. This call and
        // convertAbsoluteTabToNormalTab below both change the DocIO paragraph itself, not only the
        // output.
        if (wParagraph.getNextSibling() instanceof com.evdevex.docio.WParagraph && ((com.evdevex.docio.WParagraph) (Object)wParagraph.getNextSibling() instanceof com.evdevex.docio.WParagraph) &&
                                                                   (((com.evdevex.docio.WParagraph) (Object)wParagraph.getNextSibling()).getParagraphFormat().getPageBreakBefore()) &&
                                                                   (!(wParagraph.getChildEntities().getLastItem() instanceof Break) || ((Break) (Object)(wParagraph.getChildEntities().getLastItem()) instanceof Break) && ((Break)(Object)(wParagraph.getChildEntities().getLastItem())).getBreakType() != BreakType.PageBreak)) 
        {
            wParagraph.appendBreak(BreakType.PageBreak);
        }

        convertAbsoluteTabToNormalTab(wParagraph);
        paragraph.setParaId(wParagraph.getParaId());
        // The "Normal" style name is left out of the output, so a paragraph in that style carries
        // no explicit style name.
        if (!wParagraph.getStyleName().equals("Normal")) {
            paragraph.getParagraphFormat().setStyleName(wParagraph.getStyleName());
        }
        parseListFormat(wParagraph.getListFormat(), paragraph.getParagraphFormat().getListFormat());  
        parseParagraphFormat(wParagraph.getParagraphFormat(), paragraph.getParagraphFormat());
        
        if (wParagraph.getIsInCell()){
        	WTableCell cell = (WTableCell)(Object)wParagraph.getOwnerEntity();
	        if (cell != null && cell.getOwnerRow() != null && cell.getOwnerRow().getOwnerTable() != null) {
	            WTableStyle style = (WTableStyle)(Object)cell.getOwnerRow().getOwnerTable().getStyle();
	            if (style != null)
	            {
	                // This runs after parseParagraphFormat, so the table style only supplies
	                // properties the paragraph and its parents leave unset and never overrides
	                // explicit ones.
	                copyParagraphPropertiesFromTableStyle(wParagraph.getParagraphFormat(), style.getParagraphFormat(), paragraph.getParagraphFormat());
	            }
	        }
        }
        // parsePargraphItems may consume several items at once and reports the last index it used
        // through indexRef. The loop then resumes one past that index, so items are not parsed
        // twice.
        for (int i = 0; i < wParagraph.getItems().getCount(); i++) {
            ParagraphItem paragraphItem = wParagraph.getItems().get(i);
            RefSupport<Integer> indexRef = new RefSupport<Integer>(i);
            parsePargraphItems(paragraphItem, paragraph.getInlines(), indexRef, document);
            i = (int)indexRef.getValue();
        }
        // Inline comment starts are matched against the document's comments, checking each
        // top-level ID and the ID of its first reply only. If the document has no comments, the
        // inner loop never runs, isSameId stays true and nothing is added. Otherwise isSameId
        // reflects the last comparison made, and id holds the most recent unmatched start, so at
        // most one comment is added per paragraph.
        boolean isSameId = true;
        String id = null;
        for (int k = 0; k < paragraph.getInlines().size(); k++) {
            if (paragraph.getInlines().get(k) instanceof WCommentStart) {
                WCommentStart commentStart = (WCommentStart)paragraph.getInlines().get(k);
                for (int j = 0; j < document.getComment().size(); j++)
                {
                    if (ObjectSupport.equals(((WComment)document.getComment().get(j)).getCommentId(), commentStart.getCommentId()))
                    {
                        isSameId = true;
                        break;
                    }
                    else if (((WComment)document.getComment().get(j)).getReplyComments().size() != 0)
                    {
                        if ((((WComment)document.getComment().get(j)).getReplyComments().size() > 0 &&
                             ObjectSupport.equals(((WComment)((WComment)document.getComment().get(j)).getReplyComments().get(0)).getCommentId(), commentStart.getCommentId())))
                        {
                            isSameId = true;
                            break;
                        }
                        else
                        {
                            isSameId = false;
                            id = commentStart.getCommentId();
                            continue;
                        }
                    }
                    else
                    {
                        isSameId = false;
                        id = commentStart.getCommentId();
                    }
                }
            }
        }
        if (!isSameId)
        {
            // A comment that is not done and holds one empty paragraph is registered under the
            // unmatched ID, so the start marker has a comment entry to point to.
            WComment commentAdv = new WComment();
            commentAdv.setCommentId(id);
            commentAdv.setDone(false);
            commentAdv.getBlocks().add(new WParagraph());
            document.getComment().add(commentAdv);
        }
        // The paragraph mark's break character format becomes the paragraph's own character
        // format.
        parseCharacterFormat(wParagraph.getBreakCharacterFormat(), paragraph.getCharacterFormat());
        return paragraph;
    }
    /**
     * Any relation other than margin or page falls back to "Paragraph".
     */
    static String getTableVerticalRelation(VerticalRelation value)
    {
        switch(value.toString())
        {
            case "Margin":
                return "Margin";
            case "Page":
                return "Page";
        }
        return "Paragraph";
    }

    /**
     * Any relation other than margin or page falls back to "Column".
     */
    static String getTableHorizontalRelation(HorizontalRelation value)
    {
        switch (value.toString())
        {
            case "Margin":
                return "Margin";
            case "Page":
                return "Page";
        }
        return "Column";
    }
}
