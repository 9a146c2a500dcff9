package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser {

    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    private WordDocument m_doc;

    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;

    private String m_currentFile;

    private DictionarySupport<String, Boolean> m_isExternalHyperlink;

    private WCharacterFormat m_currentRunFormat;

    /**
     * Gets padding of an entity like table, row and cell.
     */
    private Paddings getPaddings(IEntity entity) throws Exception {
        Paddings paddings = new Paddings();
        if (entity instanceof WTable) {
            // In change-format mode a fresh Paddings is stored under property key 3 and then read
            // back from the old-properties hash under the same key. Callers then edit the tracked
            // old padding rather than the current one.
            if (getIsTableChangeFormat()) {
                ((WTable)ObjectSupport.instanceOf(entity, WTable.class)).getDocxTableFormat().getFormat().setPropertyValue(((int)(3)), paddings);
                paddings = (Paddings)(((WTable)ObjectSupport.instanceOf(entity, WTable.class)).getDocxTableFormat().getFormat().getOldPropertiesHash().get(3));
            } else {
                paddings = ((WTable)ObjectSupport.instanceOf(entity, WTable.class)).getDocxTableFormat().getFormat().getPaddings();
            }
        } else if (entity instanceof WTableRow) {
            if (getIsRowChangeFormat()) {
                ((WTableRow)ObjectSupport.instanceOf(entity, WTableRow.class)).getRowFormat().setPropertyValue(((int)(3)), paddings);
                paddings = (Paddings)(((WTableRow)ObjectSupport.instanceOf(entity, WTableRow.class)).getRowFormat().getOldPropertiesHash().get(3));
            } else {
                paddings = ((WTableRow)ObjectSupport.instanceOf(entity, WTableRow.class)).getRowFormat().getPaddings();
            }
        } else if (entity instanceof WTableCell) {
            if (getIsCellChangeFormat()) {
                ((WTableCell)ObjectSupport.instanceOf(entity, WTableCell.class)).getCellFormat().setPropertyValue(((int)(3)), paddings);
                paddings = (Paddings)(((WTableCell)ObjectSupport.instanceOf(entity, WTableCell.class)).getCellFormat().getOldPropertiesHash().get(3));
            } else {
                paddings = ((WTableCell)ObjectSupport.instanceOf(entity, WTableCell.class)).getCellFormat().getPaddings();
            }
        }
        // An entity that is not a table, row or cell gets a new, unattached Paddings.
        return paddings;
    }

    /**
     * Parses the table justification.
     */
    private RowAlignment parseTableJustification(final XmlReaderSupport reader)
            throws Exception {
            // Values other than left, center and right keep the Left default.
            RowAlignment justification = RowAlignment.Left;
            //<w:jc w:val="center"/>
            String jc = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(jc)) {
                switch (jc == null ? "string_null_value" : jc) {
                    case "left":
                        justification = RowAlignment.Left;
                        break;
                    case "center":
                        justification = RowAlignment.Center;
                        break;
                    case "right":
                        justification = RowAlignment.Right;
                        break;
                }
            }
            return justification;
    }

    /**
     * Parses WTable Positioning.
     */
    private void parseTablePositioning(final XmlReaderSupport reader,
            final WTable table) throws Exception {
            TablePositioning positioning = table.getDocxTableFormat().getFormat().getPositioning();
            String value;

            // Each attribute is applied only when present, so attributes that are absent keep the
            // current positioning values.
            value = reader.getAttribute("leftFromText", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                positioning.setDistanceFromLeft(getFloatValue(value, "leftFromText"));

            value = reader.getAttribute("rightFromText", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                positioning.setDistanceFromRight(getFloatValue(value, "rightFromText"));

            value = reader.getAttribute("topFromText", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                positioning.setDistanceFromTop(getFloatValue(value, "topFromText"));

            value = reader.getAttribute("bottomFromText", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                positioning.setDistanceFromBottom(getFloatValue(value, "bottomFromText"));

            value = reader.getAttribute("vertAnchor", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                parseTableVerticalRelation(positioning, value);

            value = reader.getAttribute("horzAnchor", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                parseTableHorizontalRelation(positioning, value);

            value = reader.getAttribute("tblpXSpec", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                parseTableHorizontalPosition(positioning, value);

            value = reader.getAttribute("tblpYSpec", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                parseTableVerticalPosition(positioning, value);

            value = reader.getAttribute("tblpX", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                positioning.setHorizPosition(getFloatValue(value, "tblpX"));

            value = reader.getAttribute("tblpY", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(value))
                positioning.setVertPosition(getFloatValue(value, "tblpY"));
    }

    /**
     * Sets vertical relation of the table.
     */
    private void parseTableVerticalRelation(
            TablePositioning positioning, final String position)
            throws Exception {
            switch (position == null ? "string_null_value" : position)
            {
                case "page":
                    positioning.setVertRelationTo(VerticalRelation.Page);
                    break;
                // "text" anchors to the paragraph. Any other value, including "margin", falls back
                // to Margin.
                case "text":
                    positioning.setVertRelationTo(VerticalRelation.Paragraph);
                    break;
                default:
                    positioning.setVertRelationTo(VerticalRelation.Margin);
                    break;
            }
    }

    /**
     * Sets horizontal relation of the table.
     */
    private void parseTableHorizontalRelation(
            TablePositioning positioning, final String position)
            throws Exception {
            switch (position == null ? "string_null_value" : position)
            {
                case "page":
                    positioning.setHorizRelationTo(HorizontalRelation.Page);
                    break;
                case "margin":
                    positioning.setHorizRelationTo(HorizontalRelation.Margin);
                    break;
                // Any value other than page or margin, including "text", maps to Column.
                default:
                    positioning.setHorizRelationTo(HorizontalRelation.Column);
                    break;
            }
    }

    /**
     * Sets position of the table.
     */
    private void parseTableHorizontalPosition(TablePositioning positioning,
            final String position)
            throws Exception {
            switch (position == null ? "string_null_value" : position)
            {
                case "inside":
                    positioning.setHorizPositionAbs(HorizontalPosition.Inside);
                    break;
                case "outside":
                    positioning.setHorizPositionAbs(HorizontalPosition.Outside);
                    break;
                case "center":
                    positioning.setHorizPositionAbs(HorizontalPosition.Center);
                    break;
                case "right":
                    positioning.setHorizPositionAbs(HorizontalPosition.Right);
                    break;
                // Unrecognised values fall back to Left.
                default:
                    positioning.setHorizPositionAbs(HorizontalPosition.Left);
                    break;
            }
    }

    /**
     * Sets position of table.
     */
    private void parseTableVerticalPosition(TablePositioning positioning,
            final String position)
            throws Exception {
            switch (position == null ? "string_null_value" : position)
            {
                case "inside":
                    positioning.setVertPositionAbs(VerticalPosition.Inside);
                    break;
                case "outside":
                    positioning.setVertPositionAbs(VerticalPosition.Outside);
                    break;
                case "center":
                    positioning.setVertPositionAbs(VerticalPosition.Center);
                    break;
                case "bottom":
                    positioning.setVertPositionAbs(VerticalPosition.Bottom);
                    break;
                case "top":
                    positioning.setVertPositionAbs(VerticalPosition.Top);
                    break;
                // Unrecognised values fall back to None.
                default:
                    positioning.setVertPositionAbs(VerticalPosition.None);
                    break;
            }
    }

    /**
     * Parses shading format of the a table.
     */
    private void parseTableShading(final XmlReaderSupport reader,
            final RowFormat format) throws Exception {
            //<w:shd w:val="clear" w:color="auto" w:fill="auto"/> 

            //Get background color.
            String fill = reader.getAttribute("fill", getIsStrict() ? m_strictNameSpace : m_nameSpace);

            String textureStyle = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);

            // Texture and fill are applied independently. A missing attribute leaves the existing
            // value unchanged.
            if (!StringSupport.isNullOrEmpty(textureStyle))
                format.setTextureStyle(parseTexture(textureStyle));

            if (!StringSupport.isNullOrEmpty(fill)) {
                // A fill of "auto" means no background, so it is stored as the empty colour.
                if (ObjectSupport.equals(fill , "auto"))
                    format.setBackColor( ColorSupport.Empty.clone());
                else
                    format.setBackColor( getColorValue(fill).clone());
            }
    }

    /**
     * Sets table layout. Autofit or fixed.
     */
    private void parseTableLayout(final XmlReaderSupport reader,
            final RowFormat format) throws Exception {
            // Word 2003 ML writes the value capitalised, and the comparison is case-sensitive. Any
            // other or missing type leaves the auto-resize setting unchanged.
            String layoutValue =  getIsWord2003ML()? "Fixed" : "fixed" ;
            String layout = reader.getAttribute("type", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            //<w:tblLayout w:type="fixed"/>
            if (ObjectSupport.equals( layout , layoutValue))
                format.setIsAutoResized(false);
    }


    /**
     * Parses a style of the table.
     */
    private void parseTableStyle(final XmlReaderSupport reader,
            final WTable table) throws Exception {

            // <w:tblStyle w:val="TableGrid"/>
            String styleNameId = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);

            // check if the style name id is present in the style name dictionary
            if (!StringSupport.isNullOrEmpty(styleNameId) && getStyleNameId().containsKey(styleNameId)) {
                // The style is applied only when the id maps to a name and that name exists as a
                // table style.
                if (m_doc.getStyles().findByName(getStyleNameId().get(styleNameId), StyleType.TableStyle) != null)
                    table.applyStyle(getStyleNameId().get(styleNameId), false);
            }

            //Apply docx table format if tblChange tag presents in the newly inserted or deleted table.
            if (getIsTableChangeFormat())
                table.getTrackTblFormat().setStyleName(styleNameId); //Adds track table style in old format properties.
            else
                table.getDocxTableFormat().setStyleName(styleNameId);
    }

    private RowFormat getRowFormat(final IEntity entity) throws Exception {
        RowFormat format = null;
        WTable table = null;

        if (entity instanceof WTable) {
            table = (WTable)ObjectSupport.instanceOf(entity, WTable.class);
            format = table.getDocxTableFormat().getFormat();

            // A table's style name is never left null once its row format has been requested.
            if (table.getDocxTableFormat().getStyleName() == null)
                table.getDocxTableFormat().setStyleName("");

        } else if (entity instanceof WTableRow)
            format = ((WTableRow)ObjectSupport.instanceOf(entity, WTableRow.class)).getRowFormat();

        // Entities other than tables and rows give null.
        return format;
    }

    /**
     * Parses Table grid. Contains width details of each column in a table.
     */
    private void parseTableGrid(final XmlReaderSupport reader,
            final WTable table, boolean isTableGridChange) throws Exception {

        if (!(ObjectSupport.equals(reader.getLocalName() , "tblGrid")) &&
                !(ObjectSupport.equals(reader.getLocalName() , "tblGridChange")))
            throw new Exception("table grid");

        String endElement = reader.getLocalName();

        boolean skip = false;

        // A grid-change element fills the track grid, kept apart from the current grid.
        WTableColumnCollection grid = isTableGridChange ? table.getTrackTableGrid() : table.getTableGrid();

        reader.read();
        skipWhitespaces(reader);

        // The loop ends on the first node whose local name equals the starting element name, which
        // is the matching end tag.
        while (!(ObjectSupport.equals(reader.getLocalName() , endElement))) {
            skip = false;
            if (reader.getNodeType().getEnumValue() ==  XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "gridCol":
                    //<w:tblGrid>
                    //<w:gridCol w:w="3192"/> 
                    String width = reader.getAttribute("w", getIsStrict() ? m_strictNameSpace : m_nameSpace) ;

                    // A gridCol without a width marks the whole grid as corrupted and adds no
                    // column, so later columns continue from the last valid offset.
                    if (StringSupport.isNullOrEmpty(width))
                        table.setIsTableGridCorrupted(true);
                    else {
                        // Grid columns are stored as cumulative end offsets, not widths, so each
                        // new column adds its width to the end offset of the previous column. For
                        // example, gridCol widths 3192 and 2000 give end offsets 3192 and 5192.
                        float prevOffset = 0;
                        if (grid.getCount() > 0)
                            prevOffset = grid.get(grid.getCount() - 1).getEndOffset();

                        float widthValue = 0f;
                        OutSupport<Float> widthValueOut = new OutSupport<Float>(Float.class);
                        FloatSupport.tryParse(width, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), widthValueOut);
                        widthValue = widthValueOut.getValue().floatValue();
                        grid.addColumns(widthValue + prevOffset);
                    }
                    break;
                    case "tblGridChange":
                    // A nested tblGridChange is parsed recursively into the track grid. It returns
                    // positioned on its own end tag, which the read below then steps past.
                    parseTableGrid(reader, table, true);
                    break;
                }

                if (!skip)
                    reader.read();
            } else
                reader.read();

            skipWhitespaces(reader);
        }
    }

    /**
     * Adds table to the TextBodyPart.
     */
    private IWTable addTable(final IEntity entity) throws Exception {
        IWTable table = null;
        if (entity instanceof HeaderFooter)
            table = ((HeaderFooter)ObjectSupport.instanceOf(entity, HeaderFooter.class)).addTable();
        else if (entity instanceof WFootnote)
            table = ((WFootnote)ObjectSupport.instanceOf(entity, WFootnote.class)).getTextBody().addTable();
        else if (entity instanceof WComment)
            table = ((WComment)ObjectSupport.instanceOf(entity, WComment.class)).getTextBody().addTable();
        else if (entity instanceof BlockContentControl)
            table = ((BlockContentControl)ObjectSupport.instanceOf(entity, BlockContentControl.class)).getTextBody().addTable();
        else if (entity instanceof WTextBody)
            table = ((WTextBody)ObjectSupport.instanceOf(entity, WTextBody.class)).addTable();
        else
            table = m_doc.getLastSection().addTable();

        return table;
    }

    private boolean parseHyperlink(final XmlReaderSupport reader,
            final ParagraphItemCollection paraItems) throws Exception {
        {
            // The flag word is passed by reference so setTriggerElement can update it, and the
            // result is written back to the document.
            RefSupport<Integer> supportedElementFlagRef = new RefSupport<Integer>(Integer.valueOf(m_doc.m_supportedElementFlag_1));
            m_doc.setTriggerElement(supportedElementFlagRef, 23);m_doc.m_supportedElementFlag_1 = supportedElementFlagRef.getValue().intValue();
        }

        String id = null;
        String anchor = null;
        if (getIsWord2003ML()) {
            //<w:hlink w:dest="d:\zrtpinfo" w:bookmark="bk_1">
            anchor = reader.getAttribute("bookmark", "http://schemas.microsoft.com/office/word/2003/wordml");
        } else {
            id = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : 
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            anchor = reader.getAttribute("anchor", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : 
                "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

            // Neither a relationship id nor an anchor means there is nothing to link, so no field
            // is created.
            if (id == null && anchor == null)
                return false;
        }

        WField field = new WField(m_doc);
        field.setFieldType(FieldType.FieldHyperlink);

        Hyperlink hyperlink = new Hyperlink(field);

        WTextRange fieldText = new WTextRange(m_doc);

        if (getIsWord2003ML()) {
            hyperlink.setType(HyperlinkType.Bookmark);
            if (anchor != null)
                hyperlink.setBookmarkName(anchor);

            String dest = reader.getAttribute("dest", "http://schemas.microsoft.com/office/word/2003/wordml");
            // In Word 2003 ML the destination is stored as given, without the quoting applied to
            // OOXML targets.
            if (!StringSupport.isNullOrEmpty(dest))
                field.m_fieldValue = dest;

            // Fields are built as field start, an empty text range, the separator, the result runs
            // and finally the end mark.
            addToParagraph(field, paraItems);
            addToParagraph(fieldText, paraItems);
        } else {
            if (id == null) {
                hyperlink.setType(HyperlinkType.Bookmark);
                hyperlink.setBookmarkName(anchor);
                addToParagraph(field, paraItems);
                addToParagraph(fieldText, paraItems);
            } else {
                DictionaryEntrySupport entry = getRelation(id);

                // An id missing from the relations yields an entry with a null key. Both that case
                // and a non-hyperlink relation return before anything is added to the paragraph,
                // so no partial field is left behind.
                if (entry.getKey() == null || !(ObjectSupport.equals(entry.getKey().toString() ,"http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink")))
                    return false;

                addToParagraph(field, paraItems);
                addToParagraph(fieldText, paraItems);

                String targetString = (String)ObjectSupport.ObjectToPrimitive(entry.getValue(), "String");
                if (startsWithExt(targetString, "#")) {
                    hyperlink.setType(HyperlinkType.Bookmark);
                    // Every '#' is removed, so "#bk1" becomes the bookmark name bk1.
                    hyperlink.setBookmarkName(StringSupport.replace(targetString, "#", ""));
                } else
                    field.m_fieldValue = StringSupport.concat(StringSupport.concat("\"", StringSupport.replace(targetString, "\\", "\\\\")) ,"\"");

                // Local-reference handling uses the main document relations even when the
                // hyperlink comes from a header, footer or note part. A hyperlink marked external
                // becomes local only when it also carries an anchor. Otherwise it is always local.
                if (m_isExternalHyperlink != null && m_docRelations.containsKey(id)) {
                    boolean isNotLocal = getIsExternalHyperlink().containsKey(id) && (Boolean)getIsExternalHyperlink().get(id);
                    if (isNotLocal) {
                        if (anchor != null) {
                            field.setIsLocal(true);
                            field.setLocalReference(anchor);
                        }
                    } else
                        field.setIsLocal(true);
                }
            }
        }

        // The field is pushed before the separator is added. It stays on the stack until its end
        // mark is set, so nested fields resolve to the right owner.
        getFieldStack().push(field);
        WFieldMark separ = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        addToParagraph(separ, paraItems);
        field.setFieldSeparator(separ);

        hyperlink.setHyperlinkFieldCode();

        String hyperLink = getIsWord2003ML() ? "hlink" : "hyperlink";

        // The comparison is lowercased, so the element name matches regardless of case.
        if (ObjectSupport.equals(reader.getLocalName().toLowerCase() , hyperLink)) {
            parseHyperlinkText(reader, paraItems);
            WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
            addToParagraph(fieldEnd, paraItems);
            field.setFieldEnd(fieldEnd);
            getFieldStack().pop();
            return false;
        }
        // Returns true only when the reader is not on the hyperlink element. The field is then
        // left open on the field stack, and the caller must supply the result and the end mark.
        return true;
    }

    private DictionaryEntrySupport getRelation(String id) throws Exception {
        DictionaryEntrySupport entry = new DictionaryEntrySupport();
        // Header and footer parts use their own file name as the relations key. Comments,
        // footnotes and endnotes map to fixed .rels names, and every other part uses the main
        // document relations.
        if (m_currentFile.contains("header") || m_currentFile.contains("footer") ||
                startsWithExt(m_currentFile, "comments") || startsWithExt(m_currentFile, "footnotes") ||
                startsWithExt(m_currentFile, "endnotes")) {
            String fileName = "";
            if (m_currentFile.contains("header") || m_currentFile.contains("footer"))
                fileName = m_currentFile;
            else {
                if (startsWithExt(m_currentFile, "comments"))
                    fileName = "comments.xml.rels";
                else if (startsWithExt(m_currentFile, "footnotes"))
                    fileName = "footnotes.xml.rels";
                else if (startsWithExt(m_currentFile, "endnotes"))
                    fileName = "endnotes.xml.rels";
            }
            DictionarySupport<String, DictionaryEntrySupport> rel = getFileRelations(fileName);
            if (rel != null && rel.containsKey(id))
                entry = rel.get(id);
        } else {
            if (m_docRelations.containsKey(id))
                entry = m_docRelations.get(id);
        }
        // If no relation is found, a new empty entry is returned, never null.
        return entry;
    }

    private void parseHyperlinkText(final XmlReaderSupport reader,
            final ParagraphItemCollection paraItems) throws Exception {

        reader.moveToElement();

        String hyperlink = getIsWord2003ML() ? "hlink" : "hyperlink";

        if (!(ObjectSupport.equals(reader.getLocalName() , hyperlink)))
            throw new Exception(hyperlink);

        // An empty hyperlink element returns before the hyperlink-field flag is set, so the flag
        // needs no reset.
        if (reader.getIsEmptyElement())
            return;

        reader.read();
        skipWhitespaces(reader);
        setIsHyperLinkField(true);

        // Only run children are parsed. Any other node inside the hyperlink is stepped over one
        // node at a time.
        while (!(ObjectSupport.equals(reader.getLocalName() , hyperlink))) {
            if (ObjectSupport.equals(reader.getLocalName() , "r"))
                parseRun(reader, paraItems);

            reader.read();
            skipWhitespaces(reader);
        }

        // The shared run format is cleared, and the hyperlink flag reset, once the hyperlink's
        // runs are done.
        m_currentRunFormat = null;
        setIsHyperLinkField(false);
    }

}
