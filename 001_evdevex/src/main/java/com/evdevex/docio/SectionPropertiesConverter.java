/*
 * Converts section page settings in both directions between a binary list of property-modifier
 * records (SectionProperties) and a WSection with its page setup. export walks the source's
 * modifier records in stored order, switching on each record's option code to copy the matching
 * value into the page setup, and divides twip values by 20 to get points. It then copies
 * page-numbering and column data, which is read whether or not matching records exist.
 * importFormat goes the other way: it multiplies by 20 and rounds, writes some values only when
 * they differ from a default, merges saved extra records and sorts the result. exportBorder,
 * importBorder and getDestBorders handle single borders and the shared border set.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;

import java.lang.reflect.Array;

/**
 * Holds only static helpers and no fields, so calls share no state beyond the objects passed in.
 */
class SectionPropertiesConverter {
    /**
     * Exports the binary section properties to the given section.
     */
    public static void export(SectionProperties source, WSection destination, boolean parseAll) throws Exception {
        // The record mostly selects which property to copy, and the value itself comes from the
        // matching getter on source. Border cases are the exception, because getBorder is given
        // the record. A record that appears twice is applied twice, and the later one wins.
        WPageSetup pageSetup = destination.getPageSetup();
        ListSupport<SinglePropertyModifierRecord> modifiers = source.getSprms().getModifiers();
        // Stays null until the first border record, so the page setup's Borders is fetched only
        // when a border record is present.
        Borders destBorders = null;
        int count = modifiers.getCount();
        // Runs before the loop so that orientation is reset to portrait when no orientation record
        // exists; when one does exist, the sprmSBOrientation case below sets the real value.
        updatePageOrientation(source.getSprms(), pageSetup);
        for (int j = 0; j < count; j++) {
            SinglePropertyModifierRecord sprm = modifiers.get(j);
            // Codes with no case here fall to default and are skipped, so unknown records leave
            // the page setup unchanged.
            int options = sprm.getTypedOptions();
            // Each case is a sprm option code; measurements are stored in twips
            switch (options) {
                case WordSprmOptions.sprmSFProtected: {
                    destination.setProtectForm(!source.getProtectForm());
                    break;
                }
                case WordSprmOptions.sprmSBkc: {
                    // Byte.toUnsignedInt keeps stored bytes from 128 to 255 positive: the byte
                    // 0x80 gives 128 rather than -128 before valueOf maps it.
                    destination.setBreakCode(SectionBreakCode.valueOf(Byte.toUnsignedInt(source.getBreakCode())));
                    break;
                }
                case WordSprmOptions.sprmSFTitlePage:
                    pageSetup.setDifferentFirstPage(source.getTitlePage());
                    break;
                case WordSprmOptions.sprmSLnc:
                    // The whole block runs only when hasOptions(0x5015) is true. Inside it each
                    // value is copied only when it is not the default (mode not None, numbers
                    // non-zero), so zero values leave earlier settings in place. A stored distance
                    // of 360 becomes 360 / 20 = 18 points.
                    if (source.hasOptions(0x5015)) {
                        if (source.getLineNumberingMode().getEnumValue() != LineNumberingMode.None.getEnumValue())
                            pageSetup.setPageSetupProperty("LineNumberingMode", source.getLineNumberingMode());
                        if (source.getLineNumberingStep() != 0)
                            pageSetup.setPageSetupProperty("LineNumberingStep", source.getLineNumberingStep());
                        if (source.getLineNumberingStartValue() != 0)
                            pageSetup.setPageSetupProperty("LineNumberingStartValue", (int) source.getLineNumberingStartValue());
                        if (source.getLineNumberingDistanceFromText() != 0)
                            pageSetup.setPageSetupProperty("LineNumberingDistanceFromText", (float) source.getLineNumberingDistanceFromText() / 20f);
                    }
                    break;
                case WordSprmOptions.sprmSLBetween:
                    pageSetup.setDrawLinesBetweenCols(source.getDrawLinesBetweenCols());
                    break;
                case WordSprmOptions.sprmSVjc:
                    pageSetup.setVerticalAlignment(PageAlignment.valueOf(Byte.toUnsignedInt(source.getVerticalAlignment())));
                    break;
                case WordSprmOptions.sprmSBOrientation:
                    pageSetup.setOrientation(PageOrientation.valueOf(Byte.toUnsignedInt(source.getOrientation())));
                    break;
                case WordSprmOptions.sprmSFpc: {
                    destination.getPageSetup().setFootnotePosition(FootnotePosition.valueOf(Byte.toUnsignedInt(source.getFootnotePosition())));
                    break;
                }
                case WordSprmOptions.sprmSRncFtn: {
                    destination.getPageSetup().setRestartIndexForFootnotes(FootnoteRestartIndex.valueOf(Byte.toUnsignedInt(source.getRestartIndexForFootnotes())));
                    break;
                }
                case WordSprmOptions.sprmSRncEdn: {
                    destination.getPageSetup().setRestartIndexForEndnote(EndnoteRestartIndex.valueOf(Byte.toUnsignedInt(source.getRestartIndexForEndnote())));
                    break;
                }
                case WordSprmOptions.sprmSFBiDi:
                    pageSetup.setBidi(source.getBidi());
                    break;
                case WordSprmOptions.sprmSDmBinFirst:
                    pageSetup.setFirstPageTray(source.getFirstPageTray());
                    break;
                case WordSprmOptions.sprmSDmBinOther:
                    pageSetup.setOtherPagesTray(source.getOtherPagesTray());
                    break;
                case WordSprmOptions.sprmSNLnnMod:
                    // Unlike the sprmSLnc branch, this copies the step with no zero check, so a
                    // step of 0 is written too.
                    pageSetup.setPageSetupProperty("LineNumberingStep", source.getLineNumberingStep());
                    break;
                case WordSprmOptions.sprmSClm:
                    // getPitchType is passed to valueOf directly, with no unsigned-byte widening
                    // as in the neighbouring cases.
                    pageSetup.setPitchType(GridPitchType.valueOf(source.getPitchType()));
                    break;
                case WordSprmOptions.sprmSTextFlow:
                    destination.m_textDirection = DocTextDirection.valueOf(Byte.toUnsignedInt(source.getTextDirection()));
                    break;
                case WordSprmOptions.sprmSNFtn:
                    destination.getPageSetup().setInitialFootnoteNumber(source.getInitialFootnoteNumber());
                    break;
                case WordSprmOptions.sprmSNfcFtnRef: {
                    // For documents whose word version is 217 or lower, the format comes from the
                    // document-wide setting instead of the section's own value; the endnote case
                    // below follows the same rule.
                    if (destination.getDocument().getWordVersion() <= 217) {
                        destination.getPageSetup().setFootnoteNumberFormat(destination.getDocument().getFootnoteNumberFormat());
                        break;
                    }
                    destination.getPageSetup().setFootnoteNumberFormat(FootEndNoteNumberFormat.valueOf(source.getFootnoteNumberFormat()));
                    break;
                }
                case WordSprmOptions.sprmSNEdn: {
                    destination.getPageSetup().setInitialEndnoteNumber(source.getInitialEndnoteNumber());
                    break;
                }
                case WordSprmOptions.sprmSNfcEdnRef: {
                    if (destination.getDocument().getWordVersion() <= 217) {
                        destination.getPageSetup().setEndnoteNumberFormat(destination.getDocument().getEndnoteNumberFormat());
                        break;
                    }
                    destination.getPageSetup().setEndnoteNumberFormat(FootEndNoteNumberFormat.valueOf(source.getEndnoteNumberFormat()));
                    break;
                }
                case WordSprmOptions.sprmSPgbProp:
                    // One record carries three page-border values, and all three are copied
                    // together.
                    pageSetup.setPageBordersApplyType(source.getPageBorderApply());
                    pageSetup.setIsFrontPageBorder(source.getPageBorderIsInFront());
                    pageSetup.setPageBorderOffsetFrom(source.getPageBorderOffsetFrom());
                    break;
                case WordSprmOptions.sprmSBrcTop: {
                    // Old and New border records write the same side of one shared Borders object,
                    // so when both are present the one later in the list decides the result.
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getTop());
                    break;
                }
                case WordSprmOptions.sprmSBrcLeft: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getLeft());
                    break;
                }
                case WordSprmOptions.sprmSBrcBottom: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getBottom());
                    break;
                }
                case WordSprmOptions.sprmSBrcRight: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getRight());
                    break;
                }
                case WordSprmOptions.sprmSDyaTop:
                    // Margins arrive in twips: a stored 1440 becomes 1440 / 20 = 72 points.
                    pageSetup.getMargins().setTop((float) source.getTopMargin() / 20f);
                    break;
                case WordSprmOptions.sprmSDyaBottom:
                    pageSetup.getMargins().setBottom((float) source.getBottomMargin() / 20f);
                    break;
                case WordSprmOptions.sprmSDyaLinePitch:
                    pageSetup.setLinePitch((float) source.getLinePitch() / 20f);
                    break;
                case WordSprmOptions.sprmSDyaHdrTop:
                    pageSetup.setPageSetupProperty("HeaderDistance", (float) source.getHeaderHeight() / 20f);
                    break;
                case WordSprmOptions.sprmSDyaHdrBottom:
                    pageSetup.setPageSetupProperty("FooterDistance", (float) source.getFooterHeight() / 20f);
                    break;
                case WordSprmOptions.sprmSXaPage:
                    // Width and height come from separate records, and each keeps the other
                    // dimension from the current page size. Applying them in either order
                    // therefore gives the same final size.
                    pageSetup.setPageSize(new SizeFSupport((float) source.getPageWidth() / 20f, pageSetup.getPageSize().getHeight()));
                    break;
                case WordSprmOptions.sprmSYaPage:
                    pageSetup.setPageSize(new SizeFSupport(pageSetup.getPageSize().getWidth(), (float) source.getPageHeight() / 20f));
                    break;
                case WordSprmOptions.sprmSDxaLeft:
                    pageSetup.getMargins().setLeft((float) source.getLeftMargin() / 20f);
                    break;
                case WordSprmOptions.sprmSDxaRight:
                    pageSetup.getMargins().setRight((float) source.getRightMargin() / 20f);
                    break;
                case WordSprmOptions.sprmSDzaGutter:
                    pageSetup.getMargins().setGutter((float) source.getGutter() / 20f);
                    break;
                case WordSprmOptions.sprmSBrcTopNew: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getTop());
                    break;
                }
                case WordSprmOptions.sprmSBrcLeftNew: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getLeft());
                    break;
                }
                case WordSprmOptions.sprmSBrcBottomNew: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getBottom());
                    break;
                }
                case WordSprmOptions.sprmSBrcRightNew: {
                    destBorders = getDestBorders(destBorders, pageSetup);
                    BorderCode srcBorder = source.getBorder(sprm);
                    exportBorder(srcBorder, destBorders.getRight());
                    break;
                }
                default:
                    break;
            }
        }

        // These values are set after the loop for every call, whether or not the source held
        // records for them.
        destination.getPageSetup().setEqualColumnWidth(source.getColumns().getColumnsEvenlySpaced());
        destination.getPageSetup().setPageNumberStyle(PageNumberStyle.valueOf(Byte.toUnsignedInt(source.getPageNfc())));
        destination.getPageSetup().setRestartPageNumbering(source.getPageRestart());
        destination.getPageSetup().getPageNumbers().
                setChapterPageSeparator(ChapterPageSeparatorType.valueOf(Byte.toUnsignedInt(source.getChapterPageSeparator())));
        destination.getPageSetup().getPageNumbers().
                setHeadingLevelForChapter(HeadingLevel.valueOf(Byte.toUnsignedInt(source.getHeadingLevelForChapter())));
        // The starting number is applied only when restart is on; otherwise the page setup keeps
        // its current value.
        if (source.getPageRestart())
            destination.getPageSetup().setPageStartingNumber(source.getPageStartAt());
        ColumnDescriptor colDesc = null;
        int cnt = source.getColumns().getCount();
        // Descriptors with zero width are skipped and add no column. Each kept one appends a
        // column whose width and space are converted from twips: 720 becomes 36 points.
        for (int i = 0; i < cnt; i++) {
            colDesc = source.getColumns().get(i);
            if (colDesc.getWidth() != 0) {
                Column column = destination.addColumn(0, 0, true);
                column.setWidth((float) colDesc.getWidth() / 20f);
                column.setSpace((float) colDesc.getSpace() / 20f);
            }
        }
        // With parseAll set, the copiable records are serialised from offset 0 into a new array of
        // exactly their length and kept on the section. importFormat later parses this same data
        // array back into records.
        if (parseAll) {
            SinglePropertyModifierArray sprms = source.getCopiableSprm();
            destination.setDataArray(new byte[sprms.getLength()]);
            sprms.save(destination.getDataArray(), 0);
        }
    }

    /**
     * Does nothing when sprms is null or when an orientation record is present. Otherwise any
     * orientation other than portrait is reset to portrait, so a page setup left in landscape does
     * not survive an export that carries no orientation.
     */
    private static void updatePageOrientation(SinglePropertyModifierArray sprms, WPageSetup pageSetup) throws Exception {
        if (sprms != null && !sprms.contain(WordSprmOptions.sprmSBOrientation)) {
            if (pageSetup.getOrientation().getEnumValue() != PageOrientation.Portrait.getEnumValue())
                pageSetup.setOrientation(PageOrientation.Portrait);
        }
    }

    /**
     * Import PageSetup attributes to SectionFormat
     */
    public static void importFormat(SectionProperties destination, WSection source) throws Exception {
        //Sets Pagesize attributes

        if (source.getPageSetup().getPageSize().getWidth() != 0)
            destination.setPageWidth((int) MathSupport.round(source.getPageSetup().getPageSize().getWidth() * 20f) & 0xffff);

        // Sizes are converted back to twips by multiplying by 20 and rounding: 612 points becomes
        // 12240. The 0xffff mask keeps the low 16 bits, so a result above 65535 wraps. A zero size
        // is skipped and leaves the destination's value in place.
        if (source.getPageSetup().getPageSize().getHeight() != 0)
            destination.setPageHeight((int) MathSupport.round(source.getPageSetup().getPageSize().getHeight() * 20f) & 0xffff);

        // Vertical alignment and orientation are written only when their enum value is non-zero; a
        // zero leaves whatever the destination already holds.
        if(source.getPageSetup().getVerticalAlignment().getEnumValue() != 0){
            destination.setVerticalAlignment((byte) source.getPageSetup().getVerticalAlignment().getEnumValue());
        }

        if (source.getPageSetup().getOrientation().getEnumValue() != 0) {
            destination.setOrientation((byte) source.getPageSetup().getOrientation().getEnumValue());
        }
        //sprmSTextFlow
        destination.setTextDirection((byte) source.getTextDirection().getEnumValue());
        //Sets Margins attributes
        destination.setLeftMargin((short) MathSupport.round(source.getPageSetup().getMargins().getLeft() * 20f));
        // Margins are always written, zero included, and are narrowed to short: 72 points becomes
        // 1440. A result outside the short range wraps.
        destination.setRightMargin((short) MathSupport.round(source.getPageSetup().getMargins().getRight() * 20f));
        destination.setTopMargin((short) MathSupport.round(source.getPageSetup().getMargins().getTop() * 20f));
        destination.setBottomMargin((short) MathSupport.round(source.getPageSetup().getMargins().getBottom() * 20f));
        destination.setGutter((short) MathSupport.round(source.getPageSetup().getMargins().getGutter() * 20f));

        // Header and footer distances use the same ×20 rounding and short narrowing as the
        // margins.
        destination.setHeaderHeight((short) MathSupport.round(source.getPageSetup().getHeaderDistance() * 20f));
        destination.setFooterHeight((short) MathSupport.round(source.getPageSetup().getFooterDistance() * 20f));

        //Sets Page TrayCode
        if (source.getPageSetup().getFirstPageTray() > 0)
            destination.setFirstPageTray(source.getPageSetup().getFirstPageTray() & 0xffff);

        // Trays are written only when positive and are masked to 16 bits.
        if (source.getPageSetup().getOtherPagesTray() > 0)
            destination.setOtherPagesTray(source.getPageSetup().getOtherPagesTray() & 0xffff);

        //Header and footers
        if (source.getPageSetup().getDifferentFirstPage())
            destination.setTitlePage(source.getPageSetup().getDifferentFirstPage());

        // The line-numbering block is entered only when the step is non-zero, so a mode set with a
        // zero step is not written. A distance of 18 points becomes 360.
        if (source.getPageSetup().getLineNumberingStep() != 0) {
            if (source.getPageSetup().getLineNumberingMode().getEnumValue() != LineNumberingMode.None.getEnumValue())
                destination.setLineNumberingMode(source.getPageSetup().getLineNumberingMode());
            if (source.getPageSetup().getLineNumberingStep() != 0)
                destination.setLineNumberingStep(source.getPageSetup().getLineNumberingStep() & 0xffff);
            if (source.getPageSetup().getLineNumberingStartValue() != 0)
                destination.setLineNumberingStartValue((short)source.getPageSetup().getLineNumberingStartValue());
            if (source.getPageSetup().getLineNumberingDistanceFromText() != 0)
                destination.setLineNumberingDistanceFromText((short)MathSupport.round(source.getPageSetup().getLineNumberingDistanceFromText() * 20f));
        }

        //Bidi
        if (source.getPageSetup().getBidi())
            destination.setBidi(source.getPageSetup().getBidi());

        // Borders are written only when the page border set is not default. Each defined side is
        // filled into the same BorderCode instance and passed to both its old and its new setter.
        // Sides that are not defined are not written.
        if (!source.getPageSetup().getBorders().getIsDefault()) {
            Borders borders = source.getPageSetup().getBorders();
            BorderCode brc = new BorderCode();
            if(borders.getTop().getIsBorderDefined()){
                importBorder(brc, borders.getTop());
                destination.setTopBorder(brc);
                destination.setTopBorderNew(brc);
            }

            if(borders.getLeft().getIsBorderDefined()){
                importBorder(brc, borders.getLeft());
                destination.setLeftBorder(brc);
                destination.setLeftBorderNew(brc);
            }

            if(borders.getBottom().getIsBorderDefined()){
                importBorder(brc, borders.getBottom());
                destination.setBottomBorder(brc);
                destination.setBottomBorderNew(brc);
            }

            if(borders.getRight().getIsBorderDefined()){
                importBorder(brc, borders.getRight());
                destination.setRightBorder(brc);
                destination.setRightBorderNew(brc);
            }
        }


        // The page-border settings, number style, restart flag and start number are written for
        // every call; the start number is masked to 16 bits.
        destination.setPageBorderApply(source.getPageSetup().getPageBordersApplyType());
        destination.setPageBorderIsInFront(source.getPageSetup().getIsFrontPageBorder());
        destination.setPageBorderOffsetFrom(source.getPageSetup().getPageBorderOffsetFrom());

        destination.setPageNfc((byte) source.getPageSetup().getPageNumberStyle().getEnumValue());
        destination.setPageRestart(source.getPageSetup().getRestartPageNumbering());
        destination.setPageStartAt(source.getPageSetup().getPageStartingNumber() & 0xffff);
        // A non-zero heading level writes both the level and the separator. Otherwise both chapter
        // records are removed, so no chapter numbering from an earlier state remains.
        if(source.getPageSetup().getPageNumbers().getHeadingLevelForChapter().getEnumValue() != 0){
            destination.setHeadingLevelForChapter((byte) source.getPageSetup().getPageNumbers().getHeadingLevelForChapter().getEnumValue());
            destination.setChapterPageSeparator((byte)source.getPageSetup().getPageNumbers().getChapterPageSeparator().getEnumValue());
        }else {
            destination.getSprms().removeValue(WordSprmOptions.sprmScnsPgn);
            destination.getSprms().removeValue(WordSprmOptions.sprmSiHeadingPgn);
        }
        //Columns
        destination.getColumns().clear();
        // Columns were cleared just above so they can be rebuilt below. Note settings are written
        // only when they differ from a default: a footnote format other than Arabic, an endnote
        // format other than LowerCaseRoman, only the PrintImmediatelyBeneathText position,
        // restarts other than DoNotRestart, and initial numbers other than 1.
        if (source.getPageSetup().getFootnoteNumberFormat().getEnumValue() != FootEndNoteNumberFormat.Arabic.getEnumValue()) {
            destination.setFootnoteNumberFormat((byte) source.getPageSetup().getFootnoteNumberFormat().getEnumValue());
        }
        if (source.getPageSetup().getFootnotePosition().getEnumValue() == FootnotePosition.PrintImmediatelyBeneathText.getEnumValue()) {
            destination.setFootnotePosition((byte) source.getPageSetup().getFootnotePosition().getEnumValue());
        }
        if (source.getPageSetup().getEndnoteNumberFormat().getEnumValue() != FootEndNoteNumberFormat.LowerCaseRoman.getEnumValue()) {
            destination.setEndnoteNumberFormat((byte) source.getPageSetup().getEndnoteNumberFormat().getEnumValue());
        }
        if (source.getPageSetup().getRestartIndexForFootnotes().getEnumValue() != FootnoteRestartIndex.DoNotRestart.getEnumValue()) {
            destination.setRestartIndexForFootnotes((byte) source.getPageSetup().getRestartIndexForFootnotes().getEnumValue());
        }
        if (source.getPageSetup().getRestartIndexForEndnote().getEnumValue() != EndnoteRestartIndex.DoNotRestart.getEnumValue()) {
            destination.setRestartIndexForEndnote((byte) source.getPageSetup().getRestartIndexForEndnote().getEnumValue());
        }
        if (source.getPageSetup().getInitialFootnoteNumber() != 1) {
            destination.setInitialFootnoteNumber(source.getPageSetup().getInitialFootnoteNumber() & 0xffff);
        }
        if (source.getPageSetup().getInitialEndnoteNumber() != 1) {
            destination.setInitialEndnoteNumber(source.getPageSetup().getInitialEndnoteNumber() & 0xffff);
        }
        // Each column adds a descriptor with width and space in twips, rounded and masked to 16
        // bits: 36 points becomes 720.
        if (source.getColumns().getCount() > 0) {
            Column column = null;
            int counter = source.getColumns().getCount();
            for (int index = 0; index < counter; index++) {
                column = source.getColumns().get(index);

                ColumnDescriptor colDesc = destination.getColumns().addColumn();
                colDesc.setWidth(((int) MathSupport.round(column.getWidth() * 20f)) & 0xffff);
                colDesc.setSpace(((int) MathSupport.round(column.getSpace() * 20f)) & 0xffff);
            }
            // Uneven spacing is recorded only when there are two or more columns and equal width
            // is off. Evenly spaced columns keep the first column's space as the spacing.
            if (source.getColumns().getCount() > 1) {
                if (!source.getPageSetup().getEqualColumnWidth())
                    destination.getColumns().setColumnsEvenlySpaced(false);
                else
                    destination.getSprms().setShortValue(WordSprmOptions.sprmSDxaColumns, (short) MathSupport.round(source.getColumns().get(0).getSpace() * 20f));
            }
        }
        else {
            // With no columns, spacing is set to 720, which the divide-by-20 rule of export reads
            // as 36 points.
            destination.getSprms().setShortValue(WordSprmOptions.sprmSDxaColumns, (short) 720);
        }
        // Saved extra records are merged only when the data array holds from 1 to 299 bytes, and
        // they are parsed starting at offset 0.
        if (source.getDataArray() != null && Array.getLength(source.getDataArray()) < 300 && Array.getLength(source.getDataArray()) > 0) {

            SinglePropertyModifierArray modifierArray = new SinglePropertyModifierArray(source.getDataArray(), 0);

            SinglePropertyModifierRecord sprm = null;
            int cnt = modifierArray.getCount();
            for (int i = 0; i < cnt; i++) {
                sprm = modifierArray.getSprmByIndex(i);
                // A record is appended when the destination lacks its option code. When the
                // destination holds sprmSPgbProp or 0xD227, every saved record is appended
                // regardless.
                if (!destination.hasOptions(sprm.getTypedOptions()) || destination.hasOptions(WordSprmOptions.sprmSPgbProp) ||  destination.hasOptions(0xD227))
                    destination.getSprms().getModifiers().add(sprm);
            }
        }
        // Appended records land at the end of the list, so the list is sorted again after the
        // merge.
        destination.getSprms().sortSprms();
        destination.setDrawLinesBetweenCols(source.getPageSetup().getDrawLinesBetweenCols());

        // Break code and form protection are written last, with no default check.
        destination.setBreakCode((byte) source.getBreakCode().getEnumValue());
        destination.setProtectForm(source.getProtectForm());
    }

    /**
     * A default source border leaves the destination border untouched. Otherwise width is stored
     * in eighths of a point, so a byte of 12 gives 12 / 8 = 1.5 points, and the extended color is
     * assigned as a clone.
     */
    private static void exportBorder(BorderCode srcBorder, Border destBorder) throws Exception {
        if (!srcBorder.getIsDefault()) {
            destBorder.setColor(srcBorder.getLineColorExt().clone());
            destBorder.setBorderType(BorderStyle.valueOf(Byte.toUnsignedInt(srcBorder.getBorderType())));
            destBorder.setLineWidth((float)Byte.toUnsignedInt(srcBorder.getLineWidth()) / 8f);
            destBorder.setSpace(srcBorder.getSpace());
            destBorder.setShadow(srcBorder.getShadow());
        }
    }

    /**
     * Reverses exportBorder: 1.5 points × 8 gives a width byte of 12, and space is rounded to a
     * byte. When the source border is default, every field is reset to zero or empty, so no values
     * are left over from an earlier fill.
     */
    private static void importBorder(BorderCode destBorder, Border srcBorder) throws Exception {

        if(!srcBorder.getIsDefault()){
            // Both the byte color id from convertColorToId and the full extended color are stored.
            destBorder.setLineColor((byte) WordColor.convertColorToId(srcBorder.getColor().clone()));
            destBorder.setLineColorExt(srcBorder.getColor().clone());
            destBorder.setBorderType((byte) srcBorder.getBorderType().getEnumValue());
            destBorder.setLineWidth((byte) MathSupport.round(srcBorder.getLineWidth() * 8f));
            destBorder.setSpace((byte) MathSupport.round(srcBorder.getSpace()));
            destBorder.setShadow(srcBorder.getShadow());
        }else{
            destBorder.setLineColor((byte)0);
            destBorder.setLineColorExt(ColorSupport.Empty.clone());
            destBorder.setBorderType((byte)0);
            destBorder.setLineWidth((byte)0);
            destBorder.setSpace((byte)0);
            destBorder.setShadow(false);
        }
    }

    /**
     * Returns the passed Borders when it is non-null and otherwise reads it from the page setup.
     * Callers store the result, so later border records reuse it.
     */
    private static Borders getDestBorders(Borders destBorders, WPageSetup destination) throws Exception {
        if(destBorders == null){
            destBorders = destination.getBorders();
        }
        return destBorders;
    }
}
