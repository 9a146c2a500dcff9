/*
 * Reads and writes named boolean compatibility options for one Word document, with each option
 * addressed by a CompatibilityOption key. Both directions go through the same dispatch: the key's
 * toString() text picks a case, and that case reaches a flag inside the document's DOP structure
 * via getDop2000(), getCopts() and, for some keys, the deeper getCopts80() and getCopts60()
 * levels. A key whose text matches no case is kept instead in a lazily created in-memory map, so
 * values for such keys live only as long as this object. Two getter cases also consult the
 * document's Word version and may report true no matter what is stored. close() drops the document
 * reference and empties the map.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

/**
 * Facade over one document's compatibility flags, package-private, with bool get/set pairs that
 * route each key either to the DOP or to the fallback map.
 */
class CompatibilityOptions {
    /**
     * Fallback store for keys that no switch case handles. It stays null until getPropertiesHash()
     * first runs, and close() clears it and sets it back to null.
     */
    private DictionarySupport<CompatibilityOption, Boolean> m_propertiesHash;
    /**
     * Document whose DOP holds the stored flags. It is assigned once in the constructor and set to
     * null by close().
     */
    private IWordDocument m_document;

    /**
     * Delegates to getValue, so a key with no DOP case reads from the fallback map, and reads
     * false if it was never set.
     */
    boolean get(com.evdevex.docio.CompatibilityOption key) throws Exception {
        return this.getValue(key);
    }

    /**
     * Delegates to setValue. For DOP-backed keys the change goes straight into the document's DOP
     * and no copy is kept here.
     */
    void set(com.evdevex.docio.CompatibilityOption key, boolean value) throws Exception {
        this.setValue(key, value);
    }

    /**
     * Lazily creates the fallback map on first use, passing the key and value classes to the
     * DictionarySupport constructor. Every map access in this class goes through here, so callers
     * never see null. After close() a later call builds a new empty map.
     */
    DictionarySupport<CompatibilityOption, Boolean> getPropertiesHash() throws Exception {
        if (m_propertiesHash == null) {
            m_propertiesHash = new DictionarySupport<com.evdevex.docio.CompatibilityOption, Boolean>(com.evdevex.docio.CompatibilityOption.class
                    , Boolean.class);
        }
        return m_propertiesHash;
    }

    /**
     * Only stores the document reference. The DOP is looked up again on every get or set rather
     * than cached, so the flags reflect whatever DOP the document returns at that moment.
     */
    CompatibilityOptions(IWordDocument document) throws Exception {
        m_document = document;
    }

    /**
     * Writes one flag. The key's string form selects the DOP field, and any key without a matching
     * case goes to the fallback map. A null key fails at key.toString() with a
     * NullPointerException before anything is written.
     */
    private void setValue(com.evdevex.docio.CompatibilityOption key, boolean value) throws Exception {
        // Fetches the DOP through the concrete WordDocument type, because getDOP is called on that
        // type and not on the IWordDocument field type.
        DOPDescriptor dop = ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP();
        // Dispatch is by the key's text, not by enum identity. Renaming a case label or a key so
        // that they no longer match sends that key silently to the fallback map instead of the
        // DOP, and getValue must be kept in step with this switch.
        switch (key.toString()) {
            // The cases from here through DntBlnSbDbWid write flags held four levels down, in the
            // Copts60 object reached through Copts80.
            case "NoTabForInd":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setNoTabForInd(value);
                break;
            case "NoSpaceRaiseLower":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setNoSpaceRaiseLower(value);
                break;
            case "SuppressSpBfAfterPgBrk":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setSuppressSpBfAfterPgBrk(value);
                break;
            case "WrapTrailSpaces":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setWrapTrailSpaces(value);
                break;
            case "MapPrintTextColor":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setMapPrintTextColor(value);
                break;
            case "NoColumnBalance":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setNoColumnBalance(value);
                break;
            case "ConvMailMergeEsc":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setConvMailMergeEsc(value);
                break;
            case "SuppressTopSpacing":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setSuppressTopSpacing(value);
                break;
            case "OrigWordTableRules":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setOrigWordTableRules(value);
                break;
            case "ShowBreaksInFrames":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setShowBreaksInFrames(value);
                break;
            case "SwapBordersFacingPgs":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setSwapBordersFacingPgs(value);
                break;
            case "LeaveBackslashAlone":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setLeaveBackslashAlone(value);
                break;
            case "ExpShRtn":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setExpShRtn(value);
                break;
            case "DntULTrlSpc":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setDntULTrlSpc(value);
                break;
            case "DntBlnSbDbWid":
                dop.getDop2000().getCopts().getCopts80().getCopts60().setDntBlnSbDbWid(value);
                break;
            // The cases from here through PrintMet write flags held on the Copts80 object itself,
            // one level above Copts60.
            case "SuppressTopSpacingMac5":
                dop.getDop2000().getCopts().getCopts80().setSuppressTopSpacingMac5(value);
                break;
            case "TruncDxaExpand":
                dop.getDop2000().getCopts().getCopts80().setTruncDxaExpand(value);
                break;
            case "PrintBodyBeforeHdr":
                dop.getDop2000().getCopts().getCopts80().setPrintBodyBeforeHdr(value);
                break;
            case "NoExtLeading":
                dop.getDop2000().getCopts().getCopts80().setNoExtLeading(value);
                break;
            case "DontMakeSpaceForUL":
                dop.getDop2000().getCopts().getCopts80().setDontMakeSpaceForUL(value);
                break;
            case "MWSmallCaps":
                dop.getDop2000().getCopts().getCopts80().setMWSmallCaps(value);
                break;
            case "F2ptExtLeadingOnly":
                dop.getDop2000().getCopts().getCopts80().setF2ptExtLeadingOnly(value);
                break;
            case "TruncFontHeight":
                dop.getDop2000().getCopts().getCopts80().setTruncFontHeight(value);
                break;
            case "SubOnSize":
                dop.getDop2000().getCopts().getCopts80().setSubOnSize(value);
                break;
            case "LineWrapLikeWord6":
                dop.getDop2000().getCopts().getCopts80().setLineWrapLikeWord6(value);
                break;
            case "WW6BorderRules":
                dop.getDop2000().getCopts().getCopts80().setWW6BorderRules(value);
                break;
            case "ExactOnTop":
                dop.getDop2000().getCopts().getCopts80().setExactOnTop(value);
                break;
            case "ExtraAfter":
                dop.getDop2000().getCopts().getCopts80().setExtraAfter(value);
                break;
            case "WPSpace":
                dop.getDop2000().getCopts().getCopts80().setWPSpace(value);
                break;
            case "WPJust":
                dop.getDop2000().getCopts().getCopts80().setWPJust(value);
                break;
            case "PrintMet":
                dop.getDop2000().getCopts().getCopts80().setPrintMet(value);
                break;
            // The cases from here to the default write flags held directly on the Copts object of
            // the Dop2000 part.
            case "SpLayoutLikeWW8":
                dop.getDop2000().getCopts().setSpLayoutLikeWW8(value);
                break;
            case "FtnLayoutLikeWW8":
                dop.getDop2000().getCopts().setFtnLayoutLikeWW8(value);
                break;
            case "DontUseHTMLParagraphAutoSpacing":
                dop.getDop2000().getCopts().setDontUseHTMLParagraphAutoSpacing(value);
                break;
            case "DontAdjustLineHeightInTable":
                dop.getDop2000().getCopts().setDontAdjustLineHeightInTable(value);
                break;
            case "ForgetLastTabAlign":
                dop.getDop2000().getCopts().setForgetLastTabAlign(value);
                break;
            case "UseAutospaceForFullWidthAlpha":
                dop.getDop2000().getCopts().setUseAutospaceForFullWidthAlpha(value);
                break;
            case "AlignTablesRowByRow":
                dop.getDop2000().getCopts().setAlignTablesRowByRow(value);
                break;
            case "LayoutRawTableWidth":
                dop.getDop2000().getCopts().setLayoutRawTableWidth(value);
                break;
            case "LayoutTableRowsApart":
                dop.getDop2000().getCopts().setLayoutTableRowsApart(value);
                break;
            case "UseWord97LineBreakingRules":
                dop.getDop2000().getCopts().setUseWord97LineBreakingRules(value);
                break;
            case "DontBreakWrappedTables":
                dop.getDop2000().getCopts().setDontBreakWrappedTables(value);
                break;
            case "DontSnapToGridInCell":
                dop.getDop2000().getCopts().setDontSnapToGridInCell(value);
                break;
            case "DontAllowFieldEndSelect":
                dop.getDop2000().getCopts().setDontAllowFieldEndSelect(value);
                break;
            case "ApplyBreakingRules":
                dop.getDop2000().getCopts().setApplyBreakingRules(value);
                break;
            case "DontWrapTextWithPunct":
                dop.getDop2000().getCopts().setDontWrapTextWithPunct(value);
                break;
            case "DontUseAsianBreakRules":
                dop.getDop2000().getCopts().setDontUseAsianBreakRules(value);
                break;
            case "UseWord2002TableStyleRules":
                dop.getDop2000().getCopts().setUseWord2002TableStyleRules(value);
                break;
            case "GrowAutoFit":
                dop.getDop2000().getCopts().setGrowAutoFit(value);
                break;
            case "UseNormalStyleForList":
                dop.getDop2000().getCopts().setUseNormalStyleForList(value);
                break;
            case "DontUseIndentAsNumberingTabStop":
                dop.getDop2000().getCopts().setDontUseIndentAsNumberingTabStop(value);
                break;
            case "FELineBreak11":
                dop.getDop2000().getCopts().setFELineBreak11(value);
                break;
            case "AllowSpaceOfSameStyleInTable":
                dop.getDop2000().getCopts().setAllowSpaceOfSameStyleInTable(value);
                break;
            case "WW11IndentRules":
                dop.getDop2000().getCopts().setWW11IndentRules(value);
                break;
            case "DontAutofitConstrainedTables":
                dop.getDop2000().getCopts().setDontAutofitConstrainedTables(value);
                break;
            case "AutofitLikeWW11":
                dop.getDop2000().getCopts().setAutofitLikeWW11(value);
                break;
            case "UnderlineTabInNumList":
                dop.getDop2000().getCopts().setUnderlineTabInNumList(value);
                break;
            case "HangulWidthLikeWW11":
                dop.getDop2000().getCopts().setHangulWidthLikeWW11(value);
                break;
            case "SplitPgBreakAndParaMark":
                dop.getDop2000().getCopts().setSplitPgBreakAndParaMark(value);
                break;
            case "DontVertAlignCellWithSp":
                dop.getDop2000().getCopts().setDontVertAlignCellWithSp(value);
                break;
            case "DontBreakConstrainedForcedTables":
                dop.getDop2000().getCopts().setDontBreakConstrainedForcedTables(value);
                break;
            case "DontVertAlignInTxbx":
                dop.getDop2000().getCopts().setDontVertAlignInTxbx(value);
                break;
            case "Word11KerningPairs":
                dop.getDop2000().getCopts().setWord11KerningPairs(value);
                break;
            case "CachedColBalance":
                dop.getDop2000().getCopts().setCachedColBalance(value);
                break;
            // Any key without a named case lands here. Its value exists only in this object's map
            // and is not written into the document's DOP.
            default:
                // Keeps one entry per key: an existing key is overwritten with set, and add is
                // used only for a key not yet in the map.
                if (getPropertiesHash().containsKey(key)) {
                    getPropertiesHash().set(key, value);
                } else {
                    getPropertiesHash().add(key, value);
                }
                break;

        }
    }

    /**
     * Reads one flag through the same key-text dispatch as setValue. For most keys the result is
     * the stored DOP bit. Two cases can force true based on the document's Word version, and
     * unknown keys come from the fallback map.
     */
    private boolean getValue(com.evdevex.docio.CompatibilityOption key) throws Exception {
        // Looks up the DOP again on each read, so a flag written by setValue is seen here through
        // the same path in the DOP structure.
        DOPDescriptor dop = ObjectSupport.instanceOf(m_document, WordDocument.class).getDOP();
        // The case labels and their nesting levels mirror setValue one for one. A key added to one
        // switch but not the other would be written to the DOP and read from the map, or the
        // reverse.
        switch (key.toString()) {
            case "NoTabForInd":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getNoTabForInd();
            case "NoSpaceRaiseLower":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getNoSpaceRaiseLower();
            case "SuppressSpBfAfterPgBrk":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getSuppressSpBfAfterPgBrk();
            case "WrapTrailSpaces":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getWrapTrailSpaces();
            case "MapPrintTextColor":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getMapPrintTextColor();
            case "NoColumnBalance":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getNoColumnBalance();
            case "ConvMailMergeEsc":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getConvMailMergeEsc();
            case "SuppressTopSpacing":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getSuppressTopSpacing();
            case "OrigWordTableRules":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getOrigWordTableRules();
            case "ShowBreaksInFrames":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getShowBreaksInFrames();
            case "SwapBordersFacingPgs":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getSwapBordersFacingPgs();
            case "LeaveBackslashAlone":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getLeaveBackslashAlone();
            case "ExpShRtn":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getExpShRtn();
            case "DntULTrlSpc":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getDntULTrlSpc();
            case "DntBlnSbDbWid":
                return dop.getDop2000().getCopts().getCopts80().getCopts60().getDntBlnSbDbWid();
            case "SuppressTopSpacingMac5":
                return dop.getDop2000().getCopts().getCopts80().getSuppressTopSpacingMac5();
            case "TruncDxaExpand":
                return dop.getDop2000().getCopts().getCopts80().getTruncDxaExpand();
            case "PrintBodyBeforeHdr":
                return dop.getDop2000().getCopts().getCopts80().getPrintBodyBeforeHdr();
            case "NoExtLeading":
                return dop.getDop2000().getCopts().getCopts80().getNoExtLeading();
            case "DontMakeSpaceForUL":
                return dop.getDop2000().getCopts().getCopts80().getDontMakeSpaceForUL();
            case "MWSmallCaps":
                return dop.getDop2000().getCopts().getCopts80().getMWSmallCaps();
            case "F2ptExtLeadingOnly":
                return dop.getDop2000().getCopts().getCopts80().getF2ptExtLeadingOnly();
            case "TruncFontHeight":
                return dop.getDop2000().getCopts().getCopts80().getTruncFontHeight();
            case "SubOnSize":
                return dop.getDop2000().getCopts().getCopts80().getSubOnSize();
            case "LineWrapLikeWord6":
                return dop.getDop2000().getCopts().getCopts80().getLineWrapLikeWord6();
            case "WW6BorderRules":
                return dop.getDop2000().getCopts().getCopts80().getWW6BorderRules();
            case "ExactOnTop":
                return dop.getDop2000().getCopts().getCopts80().getExactOnTop();
            case "ExtraAfter":
                return dop.getDop2000().getCopts().getCopts80().getExtraAfter();
            case "WPSpace":
                return dop.getDop2000().getCopts().getCopts80().getWPSpace();
            case "WPJust":
                return dop.getDop2000().getCopts().getCopts80().getWPJust();
            case "PrintMet":
                return dop.getDop2000().getCopts().getCopts80().getPrintMet();
            case "SpLayoutLikeWW8":
                return dop.getDop2000().getCopts().getSpLayoutLikeWW8();
            case "FtnLayoutLikeWW8":
                return dop.getDop2000().getCopts().getFtnLayoutLikeWW8();
            case "DontUseHTMLParagraphAutoSpacing":
                // Returns true for any nonzero Word version at or below 193 and otherwise returns
                // the stored flag. For example, version 150 yields true even after set(key,
                // false), while version 0 or 200 yields the stored Copts value. getWordVersion is
                // called twice, once for each comparison.
                return ((ObjectSupport.instanceOf(m_document, WordDocument.class).getWordVersion() <= 193) &&
                        (ObjectSupport.instanceOf(m_document, WordDocument.class).getWordVersion() != 0)) ? true :
                        dop.getDop2000().getCopts().getDontUseHTMLParagraphAutoSpacing();
            case "DontAdjustLineHeightInTable":
                return dop.getDop2000().getCopts().getDontAdjustLineHeightInTable();
            case "ForgetLastTabAlign":
                return dop.getDop2000().getCopts().getForgetLastTabAlign();
            case "UseAutospaceForFullWidthAlpha":
                return dop.getDop2000().getCopts().getUseAutospaceForFullWidthAlpha();
            case "AlignTablesRowByRow":
                return dop.getDop2000().getCopts().getAlignTablesRowByRow();
            case "LayoutRawTableWidth":
                return dop.getDop2000().getCopts().getLayoutRawTableWidth();
            case "LayoutTableRowsApart":
                return dop.getDop2000().getCopts().getLayoutTableRowsApart();
            case "UseWord97LineBreakingRules":
                return dop.getDop2000().getCopts().getUseWord97LineBreakingRules();
            case "DontBreakWrappedTables":
                return dop.getDop2000().getCopts().getDontBreakWrappedTables();
            case "DontSnapToGridInCell":
                return dop.getDop2000().getCopts().getDontSnapToGridInCell();
            case "DontAllowFieldEndSelect":
                return dop.getDop2000().getCopts().getDontAllowFieldEndSelect();
            case "ApplyBreakingRules":
                return dop.getDop2000().getCopts().getApplyBreakingRules();
            case "DontWrapTextWithPunct":
                return dop.getDop2000().getCopts().getDontWrapTextWithPunct();
            case "DontUseAsianBreakRules":
                return dop.getDop2000().getCopts().getDontUseAsianBreakRules();
            case "UseWord2002TableStyleRules":
                return dop.getDop2000().getCopts().getUseWord2002TableStyleRules();
            case "GrowAutoFit":
                return dop.getDop2000().getCopts().getGrowAutoFit();
            case "UseNormalStyleForList":
                return dop.getDop2000().getCopts().getUseNormalStyleForList();
            case "DontUseIndentAsNumberingTabStop":
                return dop.getDop2000().getCopts().getDontUseIndentAsNumberingTabStop();
            case "FELineBreak11":
                return dop.getDop2000().getCopts().getFELineBreak11();
            case "AllowSpaceOfSameStyleInTable":
                return dop.getDop2000().getCopts().getAllowSpaceOfSameStyleInTable();
            case "WW11IndentRules":
                return dop.getDop2000().getCopts().getWW11IndentRules();
            case "DontAutofitConstrainedTables":
                return dop.getDop2000().getCopts().getDontAutofitConstrainedTables();
            case "AutofitLikeWW11":
                return dop.getDop2000().getCopts().getAutofitLikeWW11();
            case "UnderlineTabInNumList":
                return dop.getDop2000().getCopts().getUnderlineTabInNumList();
            case "HangulWidthLikeWW11":
                return dop.getDop2000().getCopts().getHangulWidthLikeWW11();
            case "SplitPgBreakAndParaMark":
                // Same pattern with a bound of 268. Version 200 yields true whatever is stored,
                // while version 0 or 300 falls through to getSplitPgBreakAndParaMark(). The
                // conditional operator binds looser than &&, so the whole conjunction is the
                // condition.
                return (ObjectSupport.instanceOf(m_document, WordDocument.class).getWordVersion() <= 268) &&
                        (ObjectSupport.instanceOf(m_document, WordDocument.class).getWordVersion() != 0) ? true :
                        dop.getDop2000().getCopts().getSplitPgBreakAndParaMark();
            case "DontVertAlignCellWithSp":
                return dop.getDop2000().getCopts().getDontVertAlignCellWithSp();
            case "DontBreakConstrainedForcedTables":
                return dop.getDop2000().getCopts().getDontBreakConstrainedForcedTables();
            case "DontVertAlignInTxbx":
                return dop.getDop2000().getCopts().getDontVertAlignInTxbx();
            case "Word11KerningPairs":
                return dop.getDop2000().getCopts().getWord11KerningPairs();
            case "CachedColBalance":
                return dop.getDop2000().getCopts().getCachedColBalance();
            // Keys never passed to set are not in the map and read as false. Callers therefore
            // cannot tell an unset key from one set to false.
            default:
                // Looks the key up in the map, via getPropertiesHash(), only after containsKey
                // confirms it is present. A missing key never reaches get and yields false.
                return getPropertiesHash().containsKey(key) ? getPropertiesHash().get(key) : false;

        }

    }

    /**
     * Releases what this object holds: the document reference and the fallback map. Values stored
     * for keys without a DOP case are lost here, and flags already written into the DOP are left
     * unchanged.
     */
    void close() throws Exception {
        m_document = null;
        // The null check skips clearing when the map was never created, which is the case if no
        // unknown key was ever read or written.
        if (m_propertiesHash != null) {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }
    }

}
