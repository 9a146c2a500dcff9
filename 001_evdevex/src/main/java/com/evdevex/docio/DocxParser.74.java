package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

/**
 * Reads <see cref="WordDocument"/> from Open XML format.
 */
class DocxParser
{
    /**
     * Document whose settings are filled in by the parse methods.
     */
    private WordDocument m_doc;

    /**
     * Attribute namespace for the Word 2003 XML settings read by parseWord2003DocPr.
     */
    private static final String constWDNameSpace = "http://schemas.microsoft.com/office/word/2003/wordml";

    /**
     * Reads a Word 2003 XML docPr element and its children into the document settings of m_doc. On
     * return the reader is positioned on the closing docPr tag, or still on an empty docPr
     * element.
     */
    private void parseWord2003DocPr(XmlReaderSupport reader) throws Exception
    {
        // A null reader is rejected with an exception whose message is "reader".
        if (reader == null)
            throw new Exception("reader");

        // Advances past declarations, whitespace and comments to the first element, which must be
        // docPr.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
            reader.read();

        // Any other root element is rejected rather than parsed as settings.
        if (!ObjectSupport.equals(reader.getLocalName(), "docPr"))
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));

        // An empty docPr has no children and no separate end tag, so entering the loop would read
        // past it.
        if (reader.getIsEmptyElement())
            return;

        String value;
        // Set when reader.skip() has already moved past the current element
        boolean readerIsRead = false;
        // Moves onto the first child node of docPr.
        reader.read();
        //Parse doc tags
        while (!ObjectSupport.equals(reader.getLocalName(), "docPr"))
        {
            // Reset on every pass so a skip in one iteration cannot suppress the read() of the
            // next.
            readerIsRead = false;
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                // Java throws on a switch over a null String, so a null local name becomes a
                // marker that no case matches and that falls to the default branch.
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
                {
                    case "view":
                        parseViewType(reader);
                        break;

                    // zoom carries two independent attributes. Either may be absent, and each is
                    // applied only when present and non-empty.
                    case "zoom":
                        {
                            value = reader.getAttribute("val", constWDNameSpace);
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                switch (value == null ? "string_null_value" : value)
                                {
                                    case "full-page":
                                        m_doc.getViewSetup().setZoomType(ZoomType.FullPage);
                                        break;
                                    // best-fit is stored as PageWidth. There is no separate
                                    // best-fit zoom type.
                                    case "best-fit":
                                        m_doc.getViewSetup().setZoomType(ZoomType.PageWidth);
                                        break;
                                    case "text-fit":
                                        m_doc.getViewSetup().setZoomType(ZoomType.TextFit);
                                        break;
                                    // An unrecognised non-empty val resets the zoom type to None.
                                    default:
                                        m_doc.getViewSetup().setZoomType(ZoomType.None);
                                        break;
                                }
                            }
                            value = reader.getAttribute("percent", constWDNameSpace);
                            if (!StringSupport.isNullOrEmpty(value))
                            {
                                int iValue = 0;
                                OutSupport<Integer> iValue_out = new OutSupport<Integer>(Integer.class);
                                // The invariant culture keeps integer parsing independent of the
                                // machine locale. The success result of tryParse is not checked.
                                Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), iValue_out);
                                iValue = iValue_out.getValue().intValue();
                                m_doc.getViewSetup().setZoomPercentValue(iValue);
                            }
                            break;
                        }
                    // Presence alone sets these flags. No attribute is read, and absence does not
                    // clear them.
                    case "dontDisplayPageBoundaries":
                        m_doc.getDOP().getDop2000().setNoMargPgvwSaved(true);
                        break;

                    case "displayBackgroundShape":
                        m_doc.getSettings().setDisplayBackgrounds(true);
                        break;

                    case "mirrorMargins":
                        // The four page-layout elements all write the same property, so when
                        // several appear, the last one read wins.
                        m_doc.setMultiplePage(MultiplePage.MirrorMargins);
                        break;

                    case "bookFoldPrinting":
                        m_doc.setMultiplePage(MultiplePage.BookFold);
                        break;
                    case "bookFoldRevPrinting":
                        m_doc.setMultiplePage(MultiplePage.ReverseBookFold);
                        break;
                    case "printTwoOnOne":
                        m_doc.setMultiplePage(MultiplePage.TwoPagesPerSheet);
                        break;
                    // Unlike the other attributes here, val is read from the Open XML main
                    // namespace, strict or transitional according to getIsStrict(), not from the
                    // 2003 WordML namespace.
                    case "bookFoldPrintingSheets":
                        value = reader.getAttribute("val",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            int iValue = 0;
                            OutSupport<Integer> iValue_out = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), iValue_out);
                            iValue = iValue_out.getValue().intValue();
                            m_doc.setSheetsPerBooklet(iValue);
                        }
                        break;
                    case "bordersDontSurroundHeader":
                        m_doc.setBordersSurroundHeader(false);
                        break;
                    case "bordersDontSurroundFooter":
                        m_doc.setBordersSurroundFooter(false);
                        break;

                    case "gutterAtTop":
                        m_doc.getDOP().setGutterAtTop(true);
                        break;

                    // Only the value "clean" sets either flag. Any other or missing value leaves
                    // the current state untouched, so these flags are never cleared here.
                    case "proofState":
                        value = reader.getAttribute("spelling", constWDNameSpace);

                        if (ObjectSupport.equals(value, "clean"))
                            m_doc.getDOP().setSpellAllDone(true);

                        value = reader.getAttribute("grammar", constWDNameSpace);

                        if (ObjectSupport.equals(value, "clean"))
                            m_doc.getDOP().getDop97().setGramAllDone(true);
                        break;

                    case "attachedTemplate":
                        value = reader.getAttribute("val", constWDNameSpace);
                        if (!StringSupport.isNullOrEmpty(value) && getSettingsRelations().containsKey(value))
                            m_doc.getAssociatedStrings().setAttachedTemplate(StringSupport.replace(getSettingsRelations().get(value).getValue().toString(), "file:///", ""));
                        break;
                    case "linkStyles":
                        m_doc.getDOP().setLinkStyles(getBooleanValue(reader));
                        break;
                    // Presence alone turns revision tracking on.
                    case "trackRevisions":
                        m_doc.setTrackChanges(true);
                        break;
                    case "documentProtection":
                        parseProtectType(reader);
                        break;

                    // A value of "NaN", even with surrounding spaces, is replaced with 720 before
                    // conversion, so getFloatValue never sees it. A missing or empty value leaves
                    // the default tab width unchanged.
                    case "defaultTabStop":
                        value = reader.getAttribute("val", constWDNameSpace);
                        if (ObjectSupport.equals(StringSupport.trim(value), "NaN"))
                            value = "720";
                        if (!StringSupport.isNullOrEmpty(value))
                            m_doc.setDefaultTabWidth(getFloatValue(value, reader.getLocalName()));
                        break;

                    case "autoHyphenation":
                        m_doc.getDOP().setAutoHyphen(getBooleanValue(reader));
                        break;
                    case "consecutiveHyphenLimit":
                        value = reader.getAttribute("val", constWDNameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            int val = 0;
                            OutSupport<Integer> val_out = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), val_out);
                            val = val_out.getValue().intValue();
                            m_doc.getDOP().setConsecHypLim(val);
                        }
                        break;
                    case "hyphenationZone":
                        value = reader.getAttribute("val", constWDNameSpace);
                        if (!StringSupport.isNullOrEmpty(value))
                        {
                            int val = 0;
                            OutSupport<Integer> val_out = new OutSupport<Integer>(Integer.class);
                            Int32Support.tryParse(value, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), val_out);
                            val = val_out.getValue().intValue();
                            m_doc.getDOP().setDxaHotZ(val);
                        }
                        break;
                    // The element and the property have opposite senses, so true here turns off
                    // hyphenation of capitals.
                    case "doNotHyphenateCaps":
                        m_doc.getDOP().setHyphCapitals(!getBooleanValue(reader));
                        break;

                    // Read with the Open XML main namespace, strict or transitional, rather than
                    // the 2003 WordML namespace.
                    case "evenAndOddHeaders":
                        m_doc.setDifferentOddAndEvenPages(getBoolValue(reader, getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                        break;

                    // The header shape defaults are skipped as a whole subtree.
                    case "hdrShapeDefaults":
                        reader.skip();
                        readerIsRead = true;
                        break;
                    // The Word 2003 compat block is handled by its own parser, as are docVars and
                    // the view and protection elements.
                    case "compat":
                        parseWord2003CompatNode(reader);
                        break;
                    case "docVars":
                        parseVariables(reader);
                        break;
                    // Any unknown child is skipped with its whole subtree, so nested content
                    // cannot be mistaken for settings.
                    default:
                        reader.skip();
                        readerIsRead = true;
                        break;
                }
                // reader.skip() has already moved past the element, so reading again here would
                // silently drop the next sibling setting.
                if (!readerIsRead)
                    reader.read();
            }
            else
                reader.read();
        }
    }

    /**
     * Maps one compatibility child element onto a CompatibilityOption flag. Returns true only for
     * unrecognised elements, which go through readSingleNodeIntoStream into DocxProps. Every known
     * element, including compatSetting, returns false.
     */
    private boolean parseCompatibiltyOption(XmlReaderSupport reader) throws Exception
    {
        // Java throws on a switch over a null String, so a null local name becomes a marker that
        // no case matches and that falls to the default branch.
        switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
        {
            case "useSingleBorderforContiguousCells":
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

            // The flag has the opposite sense to the element name, so the parsed value is negated.
            // For example, spaceForUL true stores DontMakeSpaceForUL false.
            case "spaceForUL":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontMakeSpaceForUL, !getBooleanValue(reader));
                break;

            case "noColumnBalance":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.NoColumnBalance, getBooleanValue(reader));
                break;

            // Negated because the flag means "don't balance", the opposite of the element.
            case "balanceSingleByteDoubleByteWidth":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DntBlnSbDbWid, !getBooleanValue(reader));
                break;

            case "noExtraLineSpacing":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ExactOnTop, getBooleanValue(reader));
                break;

            // Negated: the element says not to leave backslashes, while the flag says to leave
            // them.
            case "doNotLeaveBackslashAlone":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.LeaveBackslashAlone, !getBooleanValue(reader));
                break;

            // Negated: the flag means "don't underline trailing spaces".
            case "ulTrailSpace":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DntULTrlSpc, !getBooleanValue(reader));
                break;

            // Negated: the element says not to expand, while the flag means expand.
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
            case "suppressSpacingAtTopOfPage":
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
            case "truncateFontHeightsLikeWP6":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.TruncFontHeight, getBooleanValue(reader));
                break;
            case "mwSmallCaps":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.MWSmallCaps, getBooleanValue(reader));
                break;
            case "usePrinterMetrics":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.PrintMet, getBooleanValue(reader));
                break;
            case "doNotSuppressParagraphBorders":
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
            // Negated: the flag means "don't adjust", the opposite of the element.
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

            case "doNotBreakWrappedTables":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontBreakWrappedTables, getBooleanValue(reader));
                break;

            case "doNotSnapToGridInCell":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontSnapToGridInCell, getBooleanValue(reader));
                break;

            case "selectFldWithFirstOrLastChar":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontAllowFieldEndSelect, getBooleanValue(reader));
                break;

            case "applyBreakingRules":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.ApplyBreakingRules, getBooleanValue(reader));
                break;

            case "doNotWrapTextWithPunct":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontWrapTextWithPunct, getBooleanValue(reader));
                break;

            case "doNotUseEastAsianBreakRules":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontUseAsianBreakRules, getBooleanValue(reader));
                break;

            case "useWord2002TableStyleRules":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UseWord2002TableStyleRules, getBooleanValue(reader));
                break;

            case "growAutofit":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.GrowAutoFit, getBooleanValue(reader));
                break;

            case "useNormalStyleForList":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UseNormalStyleForList, getBooleanValue(reader));
                break;

            case "doNotUseIndentAsNumberingTabStop":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontUseIndentAsNumberingTabStop, getBooleanValue(reader));
                break;

            case "useAltKinsokuLineBreakRules":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.FELineBreak11, getBooleanValue(reader));
                break;

            case "allowSpaceOfSameStyleInTable":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.AllowSpaceOfSameStyleInTable, getBooleanValue(reader));
                break;

            case "doNotSuppressIndentation":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.WW11IndentRules, getBooleanValue(reader));
                break;

            case "doNotAutofitConstrainedTables":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontAutofitConstrainedTables, getBooleanValue(reader));
                break;

            case "autofitToFirstFixedWidthCell":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.AutofitLikeWW11, getBooleanValue(reader));
                break;

            case "underlineTabInNumList":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UnderlineTabInNumList, getBooleanValue(reader));
                break;

            case "displayHangulFixedWidth":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.HangulWidthLikeWW11, getBooleanValue(reader));
                break;

            case "splitPgBreakAndParaMark":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.SplitPgBreakAndParaMark, getBooleanValue(reader));
                break;

            case "doNotVertAlignCellWithSp":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontVertAlignCellWithSp, getBooleanValue(reader));
                break;

            case "doNotBreakConstrainedForcedTable":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontBreakConstrainedForcedTables, getBooleanValue(reader));
                break;

            case "doNotVertAlignInTxbx":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontVertAlignInTxbx, getBooleanValue(reader));
                break;

            case "useAnsiKerningPairs":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.Word11KerningPairs, getBooleanValue(reader));
                break;

            case "cachedColBalance":
                m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.CachedColBalance, getBooleanValue(reader));
                break;

            // compatSetting is delegated as a whole and is never copied into DocxProps.
            case "compatSetting":
                parseCompatSettingNode(reader);
                break;

            // An unrecognised option is kept through readSingleNodeIntoStream in DocxProps, and
            // the return value tells the caller that this path was taken.
            default:
                m_doc.getDocxProps().add(readSingleNodeIntoStream(reader));
                return true;

        }
        return false;
    }
}
