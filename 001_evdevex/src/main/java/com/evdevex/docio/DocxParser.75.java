package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Holds the helpers that read compatibility settings, document protection, view type,
 * document variables and image relations from the DOCX package.
 */
class DocxParser {

    /**
     * Attributes are looked up in the transitional namespace, or in the strict one when
     * getIsStrict() is true.
     */
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;
    private String m_currentFile;
    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;

    private void parseCompatNode(XmlReaderSupport reader) throws Exception {
        if (reader == null) {
            throw new Exception("reader");
        }

        // Leading non-element nodes, such as whitespace or declarations, are passed over so that
        // the name check sees the first element.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(), "compat")) {
            throw new Exception("Expected xml tag \"compat\"");
        }

        String compatElement = reader.getLocalName();

        // An empty <w:compat/> has no children and no end tag. Reading into it would run past the
        // element.
        if (reader.getIsEmptyElement()) /*<w:compat/>*/ {
            return;
        }

        //Moves to child node.
        reader.read();

        //If not equal to the expected tag, the skip to next node.
        while (!ObjectSupport.equals(reader.getLocalName(), compatElement)) {
            /*<w:compat>
            <w10:wrap/>
            <w:word2002TableStyleRules/>
            <w:truncateFontHeightsLikeWP6/>
            ...
            </w:compat>*/
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                // Only elements with a false result from parseCompatibiltyOption are stepped past
                // here. In every other case the reader is not advanced by this loop. The loop ends
                // when the reader reaches a node named "compat", normally the closing tag.
                if (!parseCompatibiltyOption(reader)) {
                    reader.read();
                    continue;
                }
            } else {
                reader.read();
                continue;
            }
        }
    }

    private void parseWord2003CompatNode(XmlReaderSupport reader) throws Exception {
        if (reader == null) {
            throw new Exception("reader");
        }

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(), "compat")) {
            throw new Exception("Expected xml tag \"compat\"");
        }

        String compatElement = reader.getLocalName();

        if (reader.getIsEmptyElement()) /*<w:compat/>*/ {
            return;
        }

        reader.read();

        //If not equal to the expected tag, the skip to next node.
        while (!ObjectSupport.equals(reader.getLocalName(), compatElement)) {
            boolean bskipReader = false;
            /*<w:compat>
                <w:origWordTableRules/>
                <w:wpJustification/>
            </w:compat>*/
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                // A null local name is mapped to a placeholder so that the string switch does not
                // throw. Unknown tags fall through to default.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                    case "origWordTableRules":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.OrigWordTableRules, getBooleanValue(reader));
                        break;
                    case "wpJustification":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.WPJust, getBooleanValue(reader));
                        break;
                    case "noTabHangInd":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.NoTabForInd, getBooleanValue(reader));
                        break;
                    case "noLeading":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.NoExtLeading, getBooleanValue(reader));
                        break;
                    case "spaceForUL":
                        // Some options are stored in the opposite sense to their tag. For example,
                        // spaceForUL = true is stored as DontMakeSpaceForUL = false. The same
                        // applies to each case that negates getBooleanValue.
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontMakeSpaceForUL, !getBooleanValue(reader));
                        break;
                    case "noColumnBalance":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.NoColumnBalance, getBooleanValue(reader));
                        break;
                    case "balanceSingleByteDoubleByteWidth":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DntBlnSbDbWid, !getBooleanValue(reader));
                        break;
                    case "noExtraLineSpacing":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ExactOnTop, getBooleanValue(reader));
                        break;
                    case "doNotLeaveBackslashAlone":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.LeaveBackslashAlone, !getBooleanValue(reader));
                        break;
                    case "ulTrailSpace":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DntULTrlSpc, !getBooleanValue(reader));
                        break;
                    case "doNotExpandShiftReturn":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ExpShRtn, !getBooleanValue(reader));
                        break;
                    case "spacingInWholePoints":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.TruncDxaExpand, getBooleanValue(reader));
                        break;
                    case "lineWrapLikeWord6":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.LineWrapLikeWord6, getBooleanValue(reader));
                        break;
                    case "printBodyTextBeforeHeader":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.PrintBodyBeforeHdr, getBooleanValue(reader));
                        break;
                    case "printColBlack":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.MapPrintTextColor, getBooleanValue(reader));
                        break;
                    case "wpSpaceWidth":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.WPSpace, getBooleanValue(reader));
                        break;
                    case "showBreaksInFrames":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ShowBreaksInFrames, getBooleanValue(reader));
                        break;
                    case "subFontBySize":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SubOnSize, getBooleanValue(reader));
                        break;
                    case "suppressBottomSpacing":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ExtraAfter, getBooleanValue(reader));
                        break;
                    case "suppressTopSpacing":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SuppressTopSpacing, getBooleanValue(reader));
                        break;
                    case "suppressTopSpacingMac5":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SuppressTopSpacingMac5, getBooleanValue(reader));
                        break;
                    case "suppressTopSpacingWP":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.F2ptExtLeadingOnly, getBooleanValue(reader));
                        break;
                    case "suppressSpBfAfterPgBrk":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SuppressSpBfAfterPgBrk, getBooleanValue(reader));
                        break;
                    case "swapBordersFacingPages":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SwapBordersFacingPgs, getBooleanValue(reader));
                        break;
                    case "convMailMergeEsc":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ConvMailMergeEsc, getBooleanValue(reader));
                        break;
                    case "truncateFontHeight":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.TruncFontHeight, getBooleanValue(reader));
                        break;
                    case "mwSmallCaps":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.MWSmallCaps, getBooleanValue(reader));
                        break;
                    case "usePrinterMetrics":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.PrintMet, getBooleanValue(reader));
                        break;
                    case "ww6BorderRules":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.WW6BorderRules, getBooleanValue(reader));
                        break;
                    case "wrapTrailSpaces":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.WrapTrailSpaces, getBooleanValue(reader));
                        break;
                    case "footnoteLayoutLikeWW8":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.FtnLayoutLikeWW8, getBooleanValue(reader));
                        break;
                    case "shapeLayoutLikeWW8":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SpLayoutLikeWW8, getBooleanValue(reader));
                        break;
                    case "alignTablesRowByRow":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.AlignTablesRowByRow, getBooleanValue(reader));
                        break;
                    case "forgetLastTabAlignment":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ForgetLastTabAlign, getBooleanValue(reader));
                        break;
                    case "adjustLineHeightInTable":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontAdjustLineHeightInTable, !getBooleanValue(reader));
                        break;
                    case "autoSpaceLikeWord95":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UseAutospaceForFullWidthAlpha, getBooleanValue(reader));
                        break;
                    case "noSpaceRaiseLower":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.NoSpaceRaiseLower, getBooleanValue(reader));
                        break;
                    case "doNotUseHTMLParagraphAutoSpacing":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontUseHTMLParagraphAutoSpacing, getBooleanValue(reader));
                        break;
                    case "layoutRawTableWidth":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.LayoutRawTableWidth, getBooleanValue(reader));
                        break;
                    case "layoutTableRowsApart":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.LayoutTableRowsApart, getBooleanValue(reader));
                        break;
                    case "useWord97LineBreakRules":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UseWord97LineBreakingRules, getBooleanValue(reader));
                        break;
                    case "breakWrappedTables":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontBreakWrappedTables, !getBooleanValue(reader));
                        break;
                    case "snapToGridInCell":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontSnapToGridInCell, !getBooleanValue(reader));
                        break;
                    case "dontAllowFieldEndSelect":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontAllowFieldEndSelect, getBooleanValue(reader));
                        break;
                    case "applyBreakingRules":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ApplyBreakingRules, getBooleanValue(reader));
                        break;
                    case "wrapTextWithPunct":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontWrapTextWithPunct, !getBooleanValue(reader));
                        break;
                    case "useAsianBreakRules":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontUseAsianBreakRules, !getBooleanValue(reader));
                        break;
                    case "useWord2002TableStyleRules":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UseWord2002TableStyleRules, getBooleanValue(reader));
                        break;
                    case "dontGrowAutofit":
                        m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.GrowAutoFit, !getBooleanValue(reader));
                        break;
                    default:
                        reader.skip();
                        bskipReader = true;
                        break;
                }
                // skip() has already moved past the unknown element, so reading again here would
                // also drop the sibling that follows it.
                if (!bskipReader) {
                    reader.read();
                }
            } else {
                reader.read();
                continue;
            }
        }
    }

    private void parseCompatSettingNode(XmlReaderSupport reader) throws Exception {
        // Only the four listed settings and the compatibility mode are applied. Any other name
        // leaves the document unchanged, and the reader is not advanced.
        String option = reader.getAttribute("name", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        switch (option == null ? "string_null_value" : option) {
            case "compatibilityMode":
                m_doc.getSettings().setCompatibilityModeValue(getCompatibilityMode(reader));
                break;
            case "overrideTableStyleFontSizeAndJustification":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.overrideTableStyleFontSizeAndJustification, getBooleanValue(reader));
                break;
            case "enableOpenTypeFeatures":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.enableOpenTypeFeatures, getBooleanValue(reader));
                break;
            case "doNotFlipMirrorIndents":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.doNotFlipMirrorIndents, getBooleanValue(reader));
                break;
            case "differentiateMultirowTableHeader":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.differentiateMultirowTableHeader, getBooleanValue(reader));
                break;
        }
    }

    private void parseVariables(XmlReaderSupport reader) throws Exception {
        if (reader.getIsEmptyElement()) /*<w:docVars/>*/ {
            return;
        }

        reader.read();

        // The loop stops at the node named "docVars", which is the closing tag. Entries with an
        // empty name or value are dropped, and values have their "_xHHHH_" escapes decoded before
        // being stored.
        while (!ObjectSupport.equals(reader.getLocalName(), "docVars")) {
            String key = reader.getAttribute("name", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            String value = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(key) && !StringSupport.isNullOrEmpty(value)) {
                m_doc.getVariables().getItems().add(key, parseString(value));
            }
            reader.read();
        }
    }

    private String parseString(String text) throws Exception {
        final int HexaLength = 4;
        final String HexaStart = "_x";
        final String HexaEnd = "_";
        final int PrefixStartLen = (HexaStart == null ? "" : HexaStart).length();
        StringBuilderSupport sb = new StringBuilderSupport(text);

        int startIndex;
        int length;
        int i = 0;

        // Scanning runs over the unchanged input text while replacements go into sb, so earlier
        // replacements never shift the indices used here. The text must not be null, because its
        // length is read.
        while (i < text.length()) {

            startIndex = text.indexOf(HexaStart, i);

            if (startIndex == -1) {
                break;
            }

            //Moves past '_x'.
            i = startIndex + PrefixStartLen;

            //Taking the '_' after the hexastart for completing the expression to get the value.
            i = text.indexOf(HexaEnd, i);

            // After a run of the wrong length, i stays on that closing "_", so the next search can
            // begin there. In "_x41_x0042_" the "_" ending the short run also starts "_x0042_".
            if (i == -1) {
                break;
            }

            // The hex run must be exactly four characters between "_x" and the closing "_". For
            // "a_x0041_b", startIndex is 1, the closing "_" is at 7, and 7 - 1 - 2 = 4, so "0041"
            // is parsed as hex 65 and "_x0041_" becomes "A", giving "aAb". A run such as "_x41_"
            // has length 2 and is left as written.
            length = i - startIndex - PrefixStartLen;

            if (length == HexaLength) {
                String value = StringSupport.subString(text, startIndex + PrefixStartLen, HexaLength);
                OutSupport<Integer> outVal = new OutSupport<Integer>(Integer.class);

                if (Int32Support.tryParse(value, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture(), outVal)) {
                    int val = outVal.getValue().intValue();
                    // Every occurrence of this exact escape in the result is replaced with the
                    // single character for the parsed code.
                    sb.replace(StringSupport.concat(StringSupport.concat(HexaStart, value), HexaEnd), ConvertSupport.toString(Character.valueOf((char) val)));
                } else {
                    outVal.getValue().intValue();
                }
            }
        }

        return sb.toString();
    }

    private void parseProtectType(XmlReaderSupport reader) throws Exception {
        String isRestrictFormatting = reader.getAttribute("formatting", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        m_doc.setRestrictFormatting(getBoolValue(isRestrictFormatting));
        String type = reader.getAttribute("edit", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        String enforcement;
        switch (type == null ? "string_null_value" : type) {
            case "readOnly":
            case "read-only":
                m_doc.setProtectionType(ProtectionType.AllowOnlyReading);
                break;
            case "trackedChanges":
            case "tracked-changes":
                m_doc.setProtectionType(ProtectionType.AllowOnlyRevisions);
                break;
            case "comments":
                m_doc.setProtectionType(ProtectionType.AllowOnlyComments);
                break;
            case "forms":
                m_doc.setProtectionType(ProtectionType.AllowOnlyFormFields);
                break;
        }
        enforcement = reader.getAttribute("enforcement", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(enforcement)) {
            // When setEnforcement returns false, the lock flags for the current protection type
            // are cleared in the DOP. Read-only protection clears both the annotation lock and its
            // read-only treatment.
            boolean isEnforcement = m_doc.setEnforcement(getBoolValue(enforcement));
            if (!isEnforcement) {
                // This switch reads the protection type, so parseProtectType must set it from
                // "edit" before enforcement is handled. If "edit" is missing or unrecognized, the
                // type already on the document is used. The cases match the enum constant names as
                // text, so renaming a ProtectionType constant silently drops its case.
                switch ((m_doc.getProtectionType()).toString()) {
                    case "AllowOnlyComments":
                        m_doc.getDOP().setLockAtn(false);
                        break;
                    case "AllowOnlyFormFields":
                        m_doc.getDOP().setProtEnabled(false);
                        break;
                    case "AllowOnlyRevisions":
                        m_doc.getDOP().setLockRev(false);
                        break;
                    case "AllowOnlyReading":
                        m_doc.getDOP().setLockAtn(false);
                        m_doc.getDOP().getDop2003().setTreatLockAtnAsReadOnly(false);
                        break;
                }

            }
        }
        String hashValue = reader.getAttribute("hash", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        // The hash and salt are stored only when present. Otherwise the values already in the
        // settings are kept.
        if (!StringSupport.isNullOrEmpty(hashValue)) {
            m_doc.getSettings().setHashValue(hashValue);
        }
        String saltValue = reader.getAttribute("salt", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(saltValue)) {
            m_doc.getSettings().setSaltValue(saltValue);
        }
    }

    /// <summary>
    /// parse the setting.xml file for getting view type.
    /// </summary>
    private void parseViewType(XmlReaderSupport reader) throws Exception {
        String view = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if (StringSupport.isNullOrEmpty(view)) {
            return;
        } else {
            // Only "web" and "outline" change the view. Any other value leaves the current view
            // type as it is.
            switch (view == null ? "string_null_value" : view) {
                case "web":
                    m_doc.getViewSetup().setDocumentViewType(DocumentViewType.WebLayout);
                    break;
                case "outline":
                    m_doc.getViewSetup().setDocumentViewType(DocumentViewType.OutlineLayout);
                    break;
            }
        }
    }

    private void addItem(ParagraphItem item, ParagraphItemCollection paragraphItems) throws Exception {
        paragraphItems.add(item);
    }

    private void addToParagraph(ParagraphItem item, ParagraphItemCollection paragraphItems) throws Exception {
        //Adding item to paragraph
        addItem(item, paragraphItems);
        //updating comment start and comment end
        updateCommentItems(item);
        //adds the ole object with its field
        if (item instanceof WOleObject) {
            addOleObject((WOleObject) ObjectSupport.instanceOf(item, WOleObject.class), paragraphItems);
        }
    }

    /**
     * This appends a separator, the OLE picture and a field end after the object, so the paragraph
     * reads object, separator, picture, end. The separator and end are also linked to the field.
     * Each goes through addToParagraph so comment tracking sees it. None of them is a WOleObject,
     * so this does not recurse again.
     */
    private void addOleObject(WOleObject oleObject, ParagraphItemCollection paragraphItems) throws Exception {
        oleObject.addFieldCodeText();
        WField oleField = oleObject.getField();
        //Form the field mark for the ole objects
        WFieldMark separator = new WFieldMark(m_doc);
        separator.setType(FieldMarkType.FieldSeparator);
        addToParagraph(separator, paragraphItems);
        oleField.setFieldSeparator(separator);
        WPicture olePicture = oleObject.getOlePicture();
        addToParagraph(olePicture, paragraphItems);
        WFieldMark fldMark = new WFieldMark(m_doc);
        fldMark.setType(FieldMarkType.FieldEnd);
        addToParagraph(fldMark, paragraphItems);
        oleField.setFieldEnd(fldMark);
    }

    // Get the image file name from it's id.
    private String getImageName(String imageId, boolean isHeaderFooter, boolean isPicBullet, RefSupport<Boolean> isImageRelation) throws Exception {
        DictionarySupport<String, DictionaryEntrySupport> rels = null;
        // The relations source is chosen in this order: header or footer, picture bullet,
        // comments, diagrams, then the current file. If the current file name is empty, the
        // document relations are used. A diagram without its own relations also falls back to the
        // document relations.
        if (isHeaderFooter) {
            rels = getFileRelations(m_currentFile);
        } else if (isPicBullet) {
            rels = getFileRelations("numbering.xml.rels");
        } else if (startsWithExt(m_currentFile, "comments")) {
            rels = getFileRelations("comments.xml.rels");
        } else if (startsWithExt(m_currentFile, "diagrams")) {
            rels = getDiagramFileRelations(m_currentFile);
            if (rels == null) {
                rels = m_docRelations;
            }
        } else {
            if (!StringSupport.isNullOrEmpty(m_currentFile)) {
                rels = getFileRelations(m_currentFile);
            } else {
                rels = m_docRelations;
            }
        }
        DictionaryEntrySupport entry = new DictionaryEntrySupport();
        //Gets the image file name from rels.
        if (rels != null && rels.containsKey(imageId)) {
            entry = rels.get(imageId);
        }
        // The entry key holds the relationship type and the value holds the target.
        // isImageRelation is only ever set to false here, never true, so the caller must
        // initialize it. The expected type URI follows the strict or transitional form, depending
        // on getIsStrict().
        if (entry.getKey() != null && !ObjectSupport.equals(entry.getKey().toString(), getIsStrict() ? "http://purl.oclc.org/ooxml/officeDocument/relationships/image" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image")) {
            isImageRelation.setValue(false);
        }
        return entry.getValue() != null ? entry.getValue().toString() : "";
    }
}
