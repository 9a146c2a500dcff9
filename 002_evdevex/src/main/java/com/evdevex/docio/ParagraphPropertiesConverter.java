/*
 * Converts paragraph formatting in both directions between an array of single property modifier
 * records (sprms) and the property hash of a WParagraphFormat. In the reading direction,
 * sprmsToFormat walks each record and scales its operand to a format value: twentieths become
 * points, hundredths become character units and eighths become border widths. It then merges in
 * old properties that the current format lacks. In the writing direction, formatToSprms clears the
 * target array and rebuilds it from the old and current property hashes through a per-key
 * overload, whose helpers pack borders, shading and tabs into byte operands. Both directions hold
 * one shared static lock, so these conversions do not interleave.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;

/**
 * Has only static members, so callers use it without creating an instance.
 */
class ParagraphPropertiesConverter
{
    // Serializes conversions between sprms and paragraph formats.
    static Object m_threadLocker;
    
    static {
        try {
            // Created once when the class loads. sprmsToFormat and both formatToSprms overloads
            // synchronize on this object. Java monitors are reentrant, so the per-key calls made
            // while the outer formatToSprms already holds the lock go ahead without blocking.
            m_threadLocker = new Object();
        }
        catch (Exception e) {
        }
    }
    
    /**
     * Unpacks a stored border code into a Border object. The type and width bytes are read as
     * unsigned, so stored values above 127 stay positive instead of turning negative.
     */
    static void exportBorder(final BorderCode srcBorder, final Border destBorder) throws Exception {
        destBorder.setBorderType(BorderStyle.valueOf(Byte.toUnsignedInt(srcBorder.getBorderType())));
        destBorder.setColor(srcBorder.getLineColorExt().clone());
        // The width is stored in eighths, so a stored byte of 12 becomes 1.5. importBorder
        // multiplies by 8 to reverse this.
        destBorder.setLineWidth(Byte.toUnsignedInt(srcBorder.getLineWidth()) / 8.0f);
        destBorder.setSpace(srcBorder.getSpace());
        destBorder.setShadow(srcBorder.getShadow());
    }
    
    // Applies an old-style border sprm unless a matching new-style sprm is present.
    static void exportBorder(final SinglePropertyModifierArray sprms, final SinglePropertyModifierRecord oldSprm, final int newSprmOption, final Border border, final WParagraphFormat paragraphFormat) throws Exception {
        // In formatting-change mode the new-style option is looked up with getOldSprm against
        // sprmPWall; otherwise getNewSprm is used. In both modes the old-style border is applied
        // only when that lookup returns null, so a matching new-style record takes precedence over
        // the old one.
        if (paragraphFormat.getIsFormattingChange()) {
            if (sprms.getOldSprm(newSprmOption, WordSprmOptions.sprmPWall) == null) {
                final BorderCode srcBorder = paragraphFormat.getBorder(oldSprm);
                exportBorder(srcBorder, border);
            }
        }
        else if (sprms.getNewSprm(newSprmOption, WordSprmOptions.sprmPWall) == null) {
            final BorderCode srcBorder = paragraphFormat.getBorder(oldSprm);
            exportBorder(srcBorder, border);
        }
    }
    
    /**
     * Decodes the record through the paragraph format's getBorder and then unpacks it like the
     * overload above. New-style border cases call it directly, without checking for a competing
     * record.
     */
    static void exportBorder(final SinglePropertyModifierRecord sprm, final Border border, final WParagraphFormat paragraphFormat) throws Exception {
        final BorderCode srcBorder = paragraphFormat.getBorder(sprm);
        exportBorder(srcBorder, border);
    }
    
    // Copies the settings of destBorder into source.
    static void exportBorder(final Border source, final Border destBorder) throws Exception {
        source.setBorderType(destBorder.getBorderType());
        source.setColor(destBorder.getColor().clone());
        source.setLineWidth(destBorder.getLineWidth());
        source.setSpace(destBorder.getSpace());
        source.setShadow(destBorder.getShadow());
    }
    
    /**
     * Packs a Border into a BorderCode, which is the reverse of exportBorder. Each of the three
     * branches sets all six fields, so a reused BorderCode carries nothing over from an earlier
     * side.
     */
    static void importBorder(final BorderCode destBorder, final Border srcBorder) throws Exception {
        if (!srcBorder.getIsDefault()) {
            // A cleared border is written with color id 0, a fully transparent white extended
            // color, and type and width bytes of -1.
            if (srcBorder.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                destBorder.setLineColor((byte)0);
                destBorder.setLineColorExt(ColorSupport.fromArgb(0, 255, 255, 255).clone());
                destBorder.setBorderType((byte)(-1));
                destBorder.setLineWidth((byte)(-1));
            }
            else {
                destBorder.setLineColor((byte)WordColor.convertColorToId(srcBorder.getColor().clone()));
                destBorder.setLineColorExt(srcBorder.getColor().clone());
                destBorder.setBorderType((byte)srcBorder.getBorderType().getEnumValue());
                // Eighths again: a width of 1.5 gives round(12.0) = 12, which exportBorder turns
                // back into 1.5. Widths above 31.875 do not fit in the byte.
                destBorder.setLineWidth((byte)MathSupport.round(srcBorder.getLineWidth() * 8.0f));
            }
            destBorder.setSpace((byte)MathSupport.round(srcBorder.getSpace()));
            destBorder.setShadow(srcBorder.getShadow());
        }
        else {
            // A default border is written as all zeros with an empty color, and it carries no
            // shadow.
            destBorder.setLineColor((byte)0);
            destBorder.setLineColorExt(ColorSupport.Empty.clone());
            destBorder.setBorderType((byte)0);
            destBorder.setLineWidth((byte)0);
            destBorder.setSpace((byte)0);
            destBorder.setShadow(false);
        }
    }
    
    /**
     * Rebuilds a TabCollection from a parsed tabs record. Delete positions come first, as tabs
     * that carry only a delete position. After them come the real tabs, with their positions and
     * descriptors.
     */
    static void exportTabs(final TabsInfo info, final TabCollection tabs) throws Exception {
        if (info.getTabDeletePositions() != null) {
            for (int i = 0; i < Array.getLength(info.getTabDeletePositions()); ++i) {
                final Tab tab = tabs.addTab();
                tab.setDeletePosition((float)info.getTabDeletePositions()[i]);
            }
        }
        // The tab count is read as unsigned, so counts up to 255 are walked. Each position is
        // divided by 20, so a stored 720 becomes a tab at 36.0.
        for (int i = 0; i < Byte.toUnsignedInt(info.getTabCount()); ++i) {
            TabDescriptor descriptor = info.getDescriptors()[i];
            // A missing descriptor is replaced with one built from a zero byte, so the
            // justification and leader still receive values.
            if (descriptor == null) {
                descriptor = new TabDescriptor((byte)0);
            }
            final Tab tab2 = tabs.addTab();
            tab2.setPosition(info.getTabPositions()[i] / 20.0f);
            tab2.setJustification(descriptor.getJustification());
            tab2.setTabLeader(descriptor.getTabLeader());
        }
    }
    
    /**
     * Applies every recognized record in array order to paragraphFormat and ignores options it
     * does not handle. A null array leaves the format untouched. authorNames and styleSheet may be
     * null; in that case the author and style lookups are skipped.
     */
    static void sprmsToFormat(final SinglePropertyModifierArray sprms, final WParagraphFormat paragraphFormat, final DictionarySupport<Integer, String> authorNames, final WordStyleSheet styleSheet) throws Exception {
        if (sprms == null) {
            return;
        }
        synchronized (ParagraphPropertiesConverter.m_threadLocker) {
            // Setting the flag before the loop means records iterated before the sprmPWall record
            // are applied in formatting-change mode. The sprmPWall case clears the flag, so
            // records after it are applied normally.
            if (sprms.contain(WordSprmOptions.sprmPWall)) {
                paragraphFormat.setIsFormattingChange(true);
            }
            // Holds the Borders object that updateOldFormatBorders hands back. It persists across
            // iterations, so every border record in one call works on the same object.
            Borders borders = null;
            for (final Object sprmObject : sprms) {
                final SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord)sprmObject;
                switch (sprm.getOptions()) {
                    // Character-unit indents and line counts are stored in hundredths, so 150
                    // becomes 1.5.
                    case WordSprmOptions.sprmPDxcRight: {
                        paragraphFormat.setRightIndentChars(sprm.getShortValue() / 100.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDxcLeft: {
                        paragraphFormat.setLeftIndentChars(sprm.getShortValue() / 100.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDxcLeft1: {
                        paragraphFormat.setFirstLineIndentChars(sprm.getShortValue() / 100.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDylBefore: {
                        paragraphFormat.setBeforeLines(sprm.getShortValue() / 100.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDylAfter: {
                        paragraphFormat.setAfterLines(sprm.getShortValue() / 100.0f);
                        continue;
                    }
                    // These three options all set the first-line indent. The operand is in
                    // twentieths, so -360 becomes -18.0.
                    case WordSprmOptions.sprmPNest:
                    case WordSprmOptions.sprmPDxaLeft1:
                    case WordSprmOptions.sprmPDxaLeft1Bi: {
                        paragraphFormat.setPropertyValue(WParagraphFormat.FirstLineIndentKey, sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    // If the array also holds sprmPJcBi, this record is skipped, because the
                    // sprmPJcBi case sets the logical justification instead.
                    case WordSprmOptions.sprmPJc: {
                        if (sprms.get(WordSprmOptions.sprmPJcBi) != null) {
                            continue;
                        }
                        paragraphFormat.updateJustification(sprms, sprm);
                        continue;
                    }
                    // Documents whose Word version is at most 193 use the value directly as the
                    // left indent.
                    case WordSprmOptions.sprmPDxaLeft: {
                        if (paragraphFormat.getDocument().getWordVersion() <= 193) {
                            paragraphFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, sprm.getShortValue() / 20.0f);
                            continue;
                        }
                        // For versions up to 217 without a sprmPDxaLeftBi record, the value goes
                        // to the left indent. It goes to the right indent instead when the
                        // paragraph is already bidi or the array holds a true sprmPFBiDi.
                        if (paragraphFormat.getDocument().getWordVersion() <= 217 && !sprms.contain(WordSprmOptions.sprmPDxaLeftBi)) {
                            if (!paragraphFormat.getBidi() && (!sprms.contain(WordSprmOptions.sprmPFBiDi) || !sprms.get(WordSprmOptions.sprmPFBiDi).getBoolValue())) {
                                paragraphFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, sprm.getShortValue() / 20.0f);
                            }
                            else {
                                paragraphFormat.setPropertyValue(WParagraphFormat.RightIndentKey, sprm.getShortValue() / 20.0f);
                            }
                            continue;
                        }
                        // In any other case the record is ignored; the Bi variant handled further
                        // down sets the indent instead.
                        continue;
                    }
                    case WordSprmOptions.sprmPDxaRight: {
                        if (paragraphFormat.getDocument().getWordVersion() <= 193) {
                            paragraphFormat.setPropertyValue(WParagraphFormat.RightIndentKey, sprm.getShortValue() / 20.0f);
                            continue;
                        }
                        if (paragraphFormat.getDocument().getWordVersion() <= 217 && !sprms.contain(WordSprmOptions.sprmPDxaRightBi)) {
                            if (!paragraphFormat.getBidi() && (!sprms.contain(WordSprmOptions.sprmPFBiDi) || !sprms.get(WordSprmOptions.sprmPFBiDi).getBoolValue())) {
                                paragraphFormat.setPropertyValue(WParagraphFormat.RightIndentKey, sprm.getShortValue() / 20.0f);
                            }
                            else {
                                paragraphFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, sprm.getShortValue() / 20.0f);
                            }
                            continue;
                        }
                        continue;
                    }
                    // The low three bits give the drop-cap type and the remaining bits give the
                    // line count. For example, 25 decodes to type 1 with 3 lines; formatToSprms
                    // packs it back the same way.
                    case WordSprmOptions.sprmPDcs: {
                        final byte dropCap = sprm.getByteValue();
                        paragraphFormat.setDropCap(DropCapType.valueOf(Byte.toUnsignedInt(dropCap) >> 0 & 0x7));
                        paragraphFormat.setDropCapLines(Byte.toUnsignedInt(dropCap) >> 3);
                        continue;
                    }
                    case WordSprmOptions.sprmPDyaFromText: {
                        paragraphFormat.setFrameVerticalDistanceFromText(sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDxaFromText: {
                        paragraphFormat.setFrameHorizontalDistanceFromText(sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    // When isFrameXAlign accepts the raw value, it is stored unchanged. Otherwise
                    // the value is treated as a position in twentieths, so 250 becomes 12.5.
                    case WordSprmOptions.sprmPDxaAbs: {
                        paragraphFormat.setFrameX((paragraphFormat.isFrameXAlign((float)sprm.getShortValue())) ? sprm.getShortValue() : (sprm.getShortValue() / 20.0f));
                        continue;
                    }
                    case WordSprmOptions.sprmPDyaAbs: {
                        paragraphFormat.setFrameY((paragraphFormat.isFrameYAlign((float)sprm.getShortValue())) ? sprm.getShortValue() : (sprm.getShortValue() / 20.0f));
                        continue;
                    }
                    case WordSprmOptions.sprmPDxaWidth: {
                        paragraphFormat.setFrameWidth(sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPWHeightAbs: {
                        paragraphFormat.setFrameHeight(sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    // Bits 4 and 5 hold the vertical anchor and bits 6 and 7 hold the horizontal
                    // anchor. For example, 96 gives a vertical anchor of 2 and a horizontal anchor
                    // of 1.
                    case WordSprmOptions.sprmPPc: {
                        final byte framePc = sprm.getByteValue();
                        final byte vAnchor = (byte)(Byte.toUnsignedInt(framePc) >> 4 & 0x3);
                        final byte hAnchor = (byte)(Byte.toUnsignedInt(framePc) >> 6);
                        paragraphFormat.setFrameVerticalPos(vAnchor);
                        paragraphFormat.setFrameHorizontalPos(hAnchor);
                        continue;
                    }
                    // A record without an operand still sets spacing and rule, using whatever a
                    // fresh LineSpacingDescriptor holds.
                    case WordSprmOptions.sprmPDyaLine: {
                        final LineSpacingDescriptor desc = new LineSpacingDescriptor();
                        final byte[] operand = sprm.getByteArray();
                        if (operand != null) {
                            desc.parse(operand);
                        }
                        paragraphFormat.setPropertyValue(WParagraphFormat.LineSpacingKey, desc.getLineSpacing() / 20.0f);
                        paragraphFormat.setLineSpacingRule(desc.getLineSpacingRule());
                        continue;
                    }
                    // Each old-style border case first lets updateOldFormatBorders replace the
                    // local borders through the reference holder. It then picks the target: that
                    // object in formatting-change mode, or the paragraph's own borders otherwise.
                    // Finally it applies the border only when no matching new-style record exists.
                    case WordSprmOptions.sprmPBrcBar: {
                        final RefSupport<Borders> borders_ref = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref);
                        borders = borders_ref.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        // The option passed here is the same one the case labelled 50771 below
                        // handles for the vertical border, so a record with that option suppresses
                        // this one.
                        exportBorder(sprms, sprm, 50771, borders.getVertical(), paragraphFormat);
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcBetween: {
                        final RefSupport<Borders> borders_ref2 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref2);
                        borders = borders_ref2.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprms, sprm, 50770, borders.getHorizontal(), paragraphFormat);
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcRight: {
                        final RefSupport<Borders> borders_ref3 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref3);
                        borders = borders_ref3.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprms, sprm, 50769, borders.getRight(), paragraphFormat);
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcBottom: {
                        final RefSupport<Borders> borders_ref4 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref4);
                        borders = borders_ref4.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprms, sprm, 50768, borders.getBottom(), paragraphFormat);
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcLeft: {
                        final RefSupport<Borders> borders_ref5 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref5);
                        borders = borders_ref5.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprms, sprm, 50767, borders.getLeft(), paragraphFormat);
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcTop: {
                        final RefSupport<Borders> borders_ref6 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref6);
                        borders = borders_ref6.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprms, sprm, 50766, borders.getTop(), paragraphFormat);
                        continue;
                    }
                    // Both options set the keep flag from the record's boolean value.
                    case WordSprmOptions.sprmPFKeep:
                    case WordSprmOptions.sprmPIncLvl: {
                        paragraphFormat.setPropertyValue(WParagraphFormat.KeepKey, sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFKeepFollow: {
                        paragraphFormat.setPropertyValue(WParagraphFormat.KeepFollowKey, sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFPageBreakBefore: {
                        paragraphFormat.setPropertyValue(WParagraphFormat.PageBreakBeforeKey, sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFNoLineNumb: {
                        paragraphFormat.setSuppressLineNumbers(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFNoAutoHyph: {
                        paragraphFormat.setSuppressAutoHyphens(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPWr: {
                        paragraphFormat.setWrapFrameAround(FrameWrapMode.valueOf(Byte.toUnsignedInt(sprm.getByteValue())));
                        continue;
                    }
                    case WordSprmOptions.sprmPFLocked: {
                        paragraphFormat.setLockFrameAnchor(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFWidowControl: {
                        paragraphFormat.setWidowControl(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFKinsoku: {
                        paragraphFormat.setKinsoku(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFWordWrap: {
                        paragraphFormat.setWordWrap(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFOverflowPunct: {
                        paragraphFormat.setOverflowPunctuation(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFTopLinePunct: {
                        paragraphFormat.setTopLinePunctuation(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFAutoSpaceDE: {
                        paragraphFormat.setAutoSpaceDE(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFAutoSpaceDN: {
                        paragraphFormat.setAutoSpaceDN(sprm.getBoolValue());
                        continue;
                    }
                    // After bidi changes, updateDirectParagraphFormatting derives the
                    // justification again from the records already in the array.
                    case WordSprmOptions.sprmPFBiDi: {
                        paragraphFormat.updateBiDi(sprm.getBoolValue());
                        updateDirectParagraphFormatting(paragraphFormat, sprms);
                        continue;
                    }
                    case WordSprmOptions.sprmPFUsePgsuSettings: {
                        paragraphFormat.setSnapToGrid(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPFAdjustRight: {
                        paragraphFormat.setAdjustRightIndent(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPTtwo: {
                        paragraphFormat.setTextboxTightWrap(TextboxTightWrapOptions.valueOf(Byte.toUnsignedInt(sprm.getByteValue())));
                        continue;
                    }
                    // Two options feed the same flag. Only a byte equal to exactly 1 means true.
                    case WordSprmOptions.sprmPFBeforeAuto:
                    case 9306: {
                        paragraphFormat.setSpaceBeforeAuto(Byte.toUnsignedInt(sprm.getByteValue()) == 1);
                        continue;
                    }
                    case WordSprmOptions.sprmPFAfterAuto: {
                        paragraphFormat.setSpaceAfterAuto(Byte.toUnsignedInt(sprm.getByteValue()) == 1);
                        continue;
                    }
                    // The value is read from the first sprmPJcBi record in the array rather than
                    // from the loop variable.
                    case WordSprmOptions.sprmPJcBi: {
                        paragraphFormat.setLogicalJustification(HorizontalAlignment.valueOf(Byte.toUnsignedInt(sprms.get(WordSprmOptions.sprmPJcBi).getByteValue())));
                        continue;
                    }
                    // The stored meaning is inverted: a byte of 1 clears suppressOverlap, and any
                    // other value sets it. formatToSprms writes 0 for true and 1 for false.
                    case WordSprmOptions.sprmPFNoAllowOverlap: {
                        paragraphFormat.setSuppressOverlap(Byte.toUnsignedInt(sprm.getByteValue()) != 1);
                        continue;
                    }
                    case WordSprmOptions.sprmPFContSpacing: {
                        paragraphFormat.setContextualSpacing(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPOutLvl: {
                        paragraphFormat.setOutlineLevel(OutlineLevel.valueOf(Byte.toUnsignedInt(sprm.getByteValue())));
                        continue;
                    }
                    case WordSprmOptions.sprmPFMirrorIndents: {
                        paragraphFormat.setMirrorIndents(sprm.getBoolValue());
                        continue;
                    }
                    case WordSprmOptions.sprmPWAlignFont: {
                        paragraphFormat.setBaseLineAlignment(BaseLineAlignment.valueOf(Byte.toUnsignedInt(sprm.getByteValue())));
                        continue;
                    }
                    // The Bi indent options map straight to the right and left indents, whatever
                    // the paragraph's direction.
                    case WordSprmOptions.sprmPDxaRightBi: {
                        paragraphFormat.setPropertyValue(WParagraphFormat.RightIndentKey, sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDxaLeftBi: {
                        paragraphFormat.setPropertyValue(WParagraphFormat.LeftIndentKey, sprm.getShortValue() / 20.0f);
                        continue;
                    }
                    // A stored -1 is kept signed and gives -0.05. Any other value is read
                    // unsigned, so a stored 40000 gives 2000.0 instead of a negative spacing.
                    case WordSprmOptions.sprmPDyaBefore: {
                        if (sprm.getShortValue() == -1) {
                            paragraphFormat.setPropertyValue(WParagraphFormat.BeforeSpacingKey, sprm.getShortValue() / 20.0f);
                            continue;
                        }
                        paragraphFormat.setPropertyValue(WParagraphFormat.BeforeSpacingKey, (float)sprm.getUshortValue() / 20.0f);
                        continue;
                    }
                    case WordSprmOptions.sprmPDyaAfter: {
                        if (sprm.getShortValue() == -1) {
                            paragraphFormat.setPropertyValue(WParagraphFormat.AfterSpacingKey, sprm.getShortValue() / 20.0f);
                            continue;
                        }
                        paragraphFormat.setPropertyValue(WParagraphFormat.AfterSpacingKey, (float)sprm.getUshortValue() / 20.0f);
                        continue;
                    }
                    // New-style shading always applies. The old sprmPShd case below defers to it
                    // whenever both are present.
                    case WordSprmOptions.sprmPShdNew: {
                        final ShadingDescriptor shadingNew = CharacterPropertiesConverter.getShading(sprm);
                        paragraphFormat.setBackColor(shadingNew.getBackColor().clone());
                        paragraphFormat.setTextureStyle(shadingNew.getPattern());
                        paragraphFormat.setForeColor(shadingNew.getForeColor().clone());
                        continue;
                    }
                    // New-style borders are applied without looking for a competing record. If the
                    // result is Cleared, the side's property hash is emptied, so that side no
                    // longer carries any values.
                    case WordSprmOptions.sprmPBrcTopNew: {
                        final RefSupport<Borders> borders_ref7 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref7);
                        borders = borders_ref7.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprm, borders.getTop(), paragraphFormat);
                        // The Cleared check reads the type that exportBorder has just written, and
                        // Cleared comes from the type byte of the stored border code.
                        if (borders.getTop().getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                            borders.getTop().getPropertiesHash().clear();
                            continue;
                        }
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcLeftNew: {
                        final RefSupport<Borders> borders_ref8 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref8);
                        borders = borders_ref8.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprm, borders.getLeft(), paragraphFormat);
                        if (borders.getLeft().getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                            borders.getLeft().getPropertiesHash().clear();
                            continue;
                        }
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcBottomNew: {
                        final RefSupport<Borders> borders_ref9 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref9);
                        borders = borders_ref9.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprm, borders.getBottom(), paragraphFormat);
                        if (borders.getBottom().getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                            borders.getBottom().getPropertiesHash().clear();
                            continue;
                        }
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcRightNew: {
                        final RefSupport<Borders> borders_ref10 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref10);
                        borders = borders_ref10.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprm, borders.getRight(), paragraphFormat);
                        if (borders.getRight().getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                            borders.getRight().getPropertiesHash().clear();
                            continue;
                        }
                        continue;
                    }
                    case WordSprmOptions.sprmPBrcBetweenNew: {
                        final RefSupport<Borders> borders_ref11 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref11);
                        borders = borders_ref11.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprm, borders.getHorizontal(), paragraphFormat);
                        if (borders.getHorizontal().getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                            borders.getHorizontal().getPropertiesHash().clear();
                            continue;
                        }
                        continue;
                    }
                    // Handled like the other new-style border cases, but for the vertical border.
                    // This is also the option that exportBorder checks before it applies
                    // sprmPBrcBar.
                    case 50771: {
                        final RefSupport<Borders> borders_ref12 = new RefSupport<Borders>(borders);
                        paragraphFormat.updateOldFormatBorders(borders_ref12);
                        borders = borders_ref12.getValue();
                        borders = (paragraphFormat.getIsFormattingChange() ? borders : paragraphFormat.getBorders());
                        exportBorder(sprm, borders.getVertical(), paragraphFormat);
                        if (borders.getVertical().getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue()) {
                            borders.getVertical().getPropertiesHash().clear();
                            continue;
                        }
                        continue;
                    }
                    // Only the low three bits of the operand are kept as the text direction.
                    case WordSprmOptions.sprmPFrameTextFlow: {
                        paragraphFormat.setTextDirection((byte)(Byte.toUnsignedInt(sprm.getByteValue()) & 0x7));
                        continue;
                    }
                    // Tabs are parsed only while the format has no tabs value. When both tab
                    // options are present, the first one to arrive fills the tabs for both, and
                    // the second is skipped.
                    case WordSprmOptions.sprmPChgTabsPapx:
                    case WordSprmOptions.sprmPChgTabs: {
                        if (!paragraphFormat.hasValue(WParagraphFormat.TabsKey)) {
                            paragraphFormat.updateTabs(sprms);
                            continue;
                        }
                        continue;
                    }
                    // Numbering revision records are not interpreted here. They are collected in a
                    // list created on first use and kept on the format.
                    case WordSprmOptions.sprmPNumRM: {
                        if (paragraphFormat.m_unParsedSprms == null) {
                            paragraphFormat.m_unParsedSprms = new SinglePropertyModifierArray();
                        }
                        paragraphFormat.m_unParsedSprms.add(sprm);
                        continue;
                    }
                    case WordSprmOptions.sprmPPropRMark90: {
                        // Operand: author index at offset 1, DTTM at offset 3.
                        final short authorKey = BitConverterSupport.toInt16(sprm.getByteArray(), 1);
                        // The author name is set only when a dictionary is supplied and it holds
                        // the index. An unknown index leaves the name unchanged.
                        if (authorNames != null && authorNames.getCount() > 0 && authorNames.containsKey((int)authorKey)) {
                            paragraphFormat.setFormatChangeAuthorName(authorNames.get((int)authorKey));
                        }
                        LocalDateTime changedFormatDateTime = paragraphFormat.parseDTTM(BitConverterSupport.toInt32(sprm.getByteArray(), 3));
                        // Dates that parse to a year before 1900 are replaced with midnight on 1
                        // January 1900.
                        if (changedFormatDateTime.getYear() < 1900) {
                            changedFormatDateTime = LocalDateTime.of(1900, 1, 1, 0, 0, 0);
                        }
                        paragraphFormat.setFormatChangeDateTime(changedFormatDateTime);
                        continue;
                    }
                    // The style index sets the style name only in formatting-change mode, and only
                    // when the style sheet knows that index. Outside that mode the record is
                    // ignored here.
                    case WordSprmOptions.sprmPIstd: {
                        if (paragraphFormat.getIsFormattingChange()) {
                            final int styleIndex = sprm.getUshortValue();
                            if (styleSheet != null && styleSheet.getStyleNames().containsKey(styleIndex)) {
                                paragraphFormat.setPropertyValue(WParagraphFormat.ParagraphStyleNameKey, styleSheet.getStyleNames().get(styleIndex));
                                continue;
                            }
                            continue;
                        }
                        continue;
                    }
                    case WordSprmOptions.sprmPFNumRMIns: {
                        if (paragraphFormat.m_unParsedSprms == null) {
                            paragraphFormat.m_unParsedSprms = new SinglePropertyModifierArray();
                        }
                        paragraphFormat.m_unParsedSprms.add(sprm);
                        continue;
                    }
                    // Old-style shading is used only when no sprmPShdNew record exists, so the two
                    // never overwrite each other.
                    case WordSprmOptions.sprmPShd: {
                        if (!sprms.contain(WordSprmOptions.sprmPShdNew)) {
                            final ShadingDescriptor shading = CharacterPropertiesConverter.getShading(sprm);
                            paragraphFormat.setBackColor(shading.getBackColor().clone());
                            paragraphFormat.setTextureStyle(shading.getPattern());
                            paragraphFormat.setForeColor(shading.getForeColor().clone());
                            continue;
                        }
                        continue;
                    }
                    // Marks the boundary between the records that describe the format before the
                    // change and those that describe the current one.
                    case WordSprmOptions.sprmPWall: {
                        paragraphFormat.setIsFormattingChange(false);
                        paragraphFormat.setIsChangedFormat(true);
                        continue;
                    }
                }
            }
            // When the array has a wall, the old properties are merged only if no sprmPIstd record
            // appears after it. Without a wall they are always merged.
            boolean isNeedToCopyPropertyHash;
            if (sprms.contain(WordSprmOptions.sprmPWall)) {
                isNeedToCopyPropertyHash = (sprms.getNewSprm(WordSprmOptions.sprmPIstd, WordSprmOptions.sprmPWall) == null);
            }
            else {
                isNeedToCopyPropertyHash = true;
            }
            // Carries over old properties not overridden by the current format.
            if (isNeedToCopyPropertyHash && paragraphFormat.getOldPropertiesHash().getCount() > 0 && paragraphFormat.getPropertiesHash().getCount() > 0) {
                for (final Object keyValueObject : paragraphFormat.getOldPropertiesHash()) {
                    final Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)keyValueObject;
                    // When both hashes hold key 20, the old value is cast to Borders, and its
                    // defined sides fill any sides the current borders leave undefined.
                    if (keyValue.getKey() == 20 && paragraphFormat.getPropertiesHash().containsKey(20)) {
                        copyBorders((Borders)keyValue.getValue(), paragraphFormat);
                    }
                    // Old entries are added only for keys the current hash lacks, so values set by
                    // this call's records are never replaced.
                    if (!paragraphFormat.getPropertiesHash().containsKey((int)keyValue.getKey())) {
                        ((DictionarySupport)paragraphFormat.getPropertiesHash()).add((int)keyValue.getKey(), keyValue.getValue());
                    }
                }
            }
        }
    }
    
    /**
     * Prefers the sprmPJcBi value as the logical justification. It falls back to sprmPJc only when
     * sprmPJcBi is missing, and does nothing when neither is present.
     */
    static void updateDirectParagraphFormatting(final WParagraphFormat paragraphFormat, final SinglePropertyModifierArray sprms) throws Exception {
        if (sprms.get(WordSprmOptions.sprmPJcBi) != null) {
            paragraphFormat.setLogicalJustification(HorizontalAlignment.valueOf(Byte.toUnsignedInt(sprms.get(WordSprmOptions.sprmPJcBi).getByteValue())));
        }
        else if (sprms.get(WordSprmOptions.sprmPJc) != null) {
            paragraphFormat.updateJustification(sprms, sprms.get(WordSprmOptions.sprmPJc));
        }
    }
    
    /**
     * Copies each of the six sides from borders into the paragraph's borders when the source side
     * is defined and the paragraph's side is not. The four-argument exportBorder writes into its
     * first argument.
     */
    static void copyBorders(final Borders borders, final WParagraphFormat paragraphFormat) throws Exception {
        final Borders paraBorders = paragraphFormat.getBorders();
        if (borders.getTop().getIsBorderDefined() && !paraBorders.getTop().getIsBorderDefined()) {
            exportBorder(paraBorders.getTop(), borders.getTop());
        }
        if (borders.getBottom().getIsBorderDefined() && !paraBorders.getBottom().getIsBorderDefined()) {
            exportBorder(paraBorders.getBottom(), borders.getBottom());
        }
        if (borders.getRight().getIsBorderDefined() && !paraBorders.getRight().getIsBorderDefined()) {
            exportBorder(paraBorders.getRight(), borders.getRight());
        }
        if (borders.getLeft().getIsBorderDefined() && !paraBorders.getLeft().getIsBorderDefined()) {
            exportBorder(paraBorders.getLeft(), borders.getLeft());
        }
        if (borders.getHorizontal().getIsBorderDefined() && !paraBorders.getHorizontal().getIsBorderDefined()) {
            exportBorder(paraBorders.getHorizontal(), borders.getHorizontal());
        }
        if (borders.getVertical().getIsBorderDefined() && !paraBorders.getVertical().getIsBorderDefined()) {
            exportBorder(paraBorders.getVertical(), borders.getVertical());
        }
    }
    
    /**
     * Clears sprms first, so any earlier contents are lost. Old properties are written straight
     * into sprms. The remaining current properties are gathered in a temporary array and appended
     * as clones.
     */
    static void formatToSprms(final WParagraphFormat paragraphFormat, final SinglePropertyModifierArray sprms, final WordStyleSheet styleSheet) throws Exception {
        synchronized (ParagraphPropertiesConverter.m_threadLocker) {
            // Starts from an empty copy of the current hash when it has no entries, so the lookups
            // below never see null.
            sprms.clear();
            DictionarySupport<Integer, Object> newPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
            if (paragraphFormat.getPropertiesHash().getCount() > 0) {
                newPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, paragraphFormat.getPropertiesHash());
            }
            if (paragraphFormat.getOldPropertiesHash().getCount() > 0) {
                final DictionarySupport<Integer, Object> propertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, paragraphFormat.getOldPropertiesHash());
                for (final Object keyValueObject : propertyHash) {
                    final Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>)keyValueObject;
                    formatToSprms(keyValue.getKey(), keyValue.getValue(), sprms, paragraphFormat, styleSheet, propertyHash);
                    // An entry is dropped from the current set only when both hashes hold the very
                    // same object under the key. This keeps it from being written twice; a
                    // different object with equal content is still written again.
                    if (!newPropertyHash.containsKey((int)keyValue.getKey()) || newPropertyHash.get(keyValue.getKey()) != keyValue.getValue()) {
                        continue;
                    }
                    newPropertyHash.remove((int)keyValue.getKey());
                }
            }
            // Key 65 is written directly into sprms ahead of the other current properties, and it
            // is then removed so the loop below skips it.
            if (newPropertyHash.containsKey(65)) {
                formatToSprms(65, newPropertyHash.get(65), sprms, paragraphFormat, styleSheet, newPropertyHash);
                newPropertyHash.remove(65);
            }
            // Entries under key 47 are discarded without producing any record.
            if (newPropertyHash.containsKey(47)) {
                newPropertyHash.remove(47);
            }
            // The records are built into a separate array and each one is cloned into sprms. The
            // temporary array is then cleared.
            if (newPropertyHash.getCount() > 0) {
                final SinglePropertyModifierArray sprmPropertyModifierArray = new SinglePropertyModifierArray();
                for (final Object keyValueObject2 : newPropertyHash) {
                    final Map.Entry<Integer, Object> keyValue2 = (Map.Entry<Integer, Object>)keyValueObject2;
                    formatToSprms(keyValue2.getKey(), keyValue2.getValue(), sprmPropertyModifierArray, paragraphFormat, styleSheet, newPropertyHash);
                }
                for (int i = 0; i < sprmPropertyModifierArray.getCount(); ++i) {
                    sprms.add(sprmPropertyModifierArray.getSprmByIndex(i).clone());
                }
                sprmPropertyModifierArray.clear();
            }
        }
    }
    
    /**
     * Writes the records for one property key into sprms, setting an operand for each. For most
     * keys the option comes from getSprmOption. Keys the switch does not list write nothing.
     */
    static void formatToSprms(final int propKey, final Object value, final SinglePropertyModifierArray sprms, final WParagraphFormat paragraphFormat, final WordStyleSheet styleSheet, final DictionarySupport<Integer, Object> propertyHash) throws Exception {
        synchronized (ParagraphPropertiesConverter.m_threadLocker) {
            int val = 0;
            // Several cases ignore this option and name a fixed one instead. Examples are the
            // indents, which write the left, right and Bi variants together.
            int wordSprmOption = paragraphFormat.getSprmOption(propKey);
            switch (propKey) {
                // All three shading keys rebuild the whole shading from propertyHash, so the
                // outcome depends on that hash and not on value.
                case WParagraphFormat.BackColorKey:
                case WParagraphFormat.ForeColorKey:
                case WParagraphFormat.TextureStyleKey: {
                    importShading(propertyHash, sprms);
                    break;
                }
                // Unknown style names give -1, and no record is written. A known index is masked
                // to 16 bits before it becomes bytes.
                case WParagraphFormat.ParagraphStyleNameKey: {
                    final int styleIndex = styleSheet.styleNameToIndex((String)ObjectSupport.ObjectToPrimitive(value, "String"), false);
                    if (styleIndex > -1) {
                        sprms.setByteArrayValue(WordSprmOptions.sprmPIstd, BitConverterSupport.getBytes(styleIndex & 0xFFFF, true));
                        break;
                    }
                    break;
                }
                case WParagraphFormat.BordersKey: {
                    importBorders((Borders)value, sprms);
                    break;
                }
                // Points are scaled to twentieths and masked to 16 bits. -0.05 gives -1, which is
                // written as 65535, and the reader's -1 check maps it back to -0.05.
                case WParagraphFormat.BeforeSpacingKey:
                case WParagraphFormat.AfterSpacingKey: {
                    val = (int)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f) & 0xFFFF;
                    sprms.setUShortValue(wordSprmOption, val);
                    break;
                }
                // sprmPDxaLeftBi always gets the left indent. The plain option is sprmPDxaLeft, or
                // sprmPDxaRight for a bidi paragraph, which mirrors how the reader swaps them for
                // older versions.
                case WParagraphFormat.LeftIndentKey: {
                    final short leftIndent = (short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f);
                    sprms.setShortValue(WordSprmOptions.sprmPDxaLeftBi, leftIndent);
                    if (!paragraphFormat.getBidi()) {
                        sprms.setShortValue(WordSprmOptions.sprmPDxaLeft, leftIndent);
                        break;
                    }
                    sprms.setShortValue(WordSprmOptions.sprmPDxaRight, leftIndent);
                    break;
                }
                case WParagraphFormat.RightIndentKey: {
                    final short rightIndent = (short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f);
                    sprms.setShortValue(WordSprmOptions.sprmPDxaRightBi, rightIndent);
                    if (!paragraphFormat.getBidi()) {
                        sprms.setShortValue(WordSprmOptions.sprmPDxaRight, rightIndent);
                        break;
                    }
                    sprms.setShortValue(WordSprmOptions.sprmPDxaLeft, rightIndent);
                    break;
                }
                // Both first-line options receive the same value. For example, -18.0 becomes -360.
                case WParagraphFormat.FirstLineIndentKey: {
                    final short firstLineIndent = (short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f);
                    sprms.setShortValue(WordSprmOptions.sprmPDxaLeft1, firstLineIndent);
                    sprms.setShortValue(WordSprmOptions.sprmPDxaLeft1Bi, firstLineIndent);
                    break;
                }
                // Every listed flag becomes one boolean record under the option mapped for its
                // key.
                case WParagraphFormat.KeepKey:
                case WParagraphFormat.KeepFollowKey:
                case WParagraphFormat.WidowControlKey:
                case WParagraphFormat.PageBreakBeforeKey:
                case WParagraphFormat.BidiKey:
                case WParagraphFormat.SnapToGridKey:
                case WParagraphFormat.SuppressLineNumbersKey:
                case WParagraphFormat.LockFrameAnchorKey:
                case WParagraphFormat.KinsokuKey:
                case WParagraphFormat.OverflowPunctuationKey:
                case WParagraphFormat.TopLinePunctuationKey:
                case WParagraphFormat.ChangedFormatKey:
                case WParagraphFormat.MirrorIndentsKey:
                case WParagraphFormat.SuppressAutoHyphensKey:
                case WParagraphFormat.AdjustRightIndentKey:
                case WParagraphFormat.AutoSpaceDEKey:
                case WParagraphFormat.AutoSpaceDNKey:
                case WParagraphFormat.WordWrapKey:
                case WParagraphFormat.ContextualSpacingKey: {
                    sprms.setBoolValue(wordSprmOption, (boolean)ObjectSupport.ObjectToPrimitive(value, "boolean"));
                    break;
                }
                case WParagraphFormat.TabsKey: {
                    importTabs((TabCollection)value, sprms);
                    break;
                }
                case WParagraphFormat.BaseLineAlignmentKey: {
                    sprms.setUShortValue(wordSprmOption, BaseLineAlignment.valueOf(value).getEnumValue() & 0xFFFF);
                    break;
                }
                // The inverse of the reader: true is written as 0 and false as 1.
                case WParagraphFormat.SuppressOverlapKey: {
                    final byte suppressOverlap = (byte)(((boolean)ObjectSupport.ObjectToPrimitive(value, "boolean")) ? 0 : 1);
                    sprms.setByteValue(wordSprmOption, suppressOverlap);
                    break;
                }
                case WParagraphFormat.TextBoxTightWrapKey: {
                    sprms.setByteValue(wordSprmOption, (byte)TextboxTightWrapOptions.valueOf(value).getEnumValue());
                    break;
                }
                // Both keys pack the full pair from the format rather than from value. For
                // example, 3 lines with type 1 gives 3 << 3 | 1 = 25.
                case WParagraphFormat.DropCapKey:
                case WParagraphFormat.DropCapLinesKey: {
                    sprms.setShortValue(wordSprmOption, (short)((byte)paragraphFormat.getDropCapLines() << 3 | (byte)paragraphFormat.getDropCap().getEnumValue()));
                    break;
                }
                case WParagraphFormat.FormatChangeDateTimeKey:
                case WParagraphFormat.FormatChangeAuthorNameKey: {
                    // Writes the format-change revision mark: flag, author index, DTTM.
                    if (!sprms.contain(WordSprmOptions.sprmPPropRMark90) && paragraphFormat.getIsChangedFormat()) {
                        // The operand is seven bytes long. Byte 0 is 1, bytes 1 and 2 hold the
                        // author index and bytes 3 to 6 hold the DTTM. An author missing from the
                        // shared list is added first, so indexOf finds it.
                        final byte[] sprmPPropRMark = new byte[7];
                        sprmPPropRMark[0] = 1;
                        if (!CharacterPropertiesConverter.getAuthorNames().contains(paragraphFormat.getFormatChangeAuthorName())) {
                            CharacterPropertiesConverter.getAuthorNames().add(paragraphFormat.getFormatChangeAuthorName());
                        }
                        final byte[] changedFormatAuthorNameIndex = BitConverterSupport.getBytes((short)CharacterPropertiesConverter.getAuthorNames().indexOf(paragraphFormat.getFormatChangeAuthorName()));
                        final byte[] dttm = BitConverterSupport.getBytes(paragraphFormat.getDTTMIntValue(paragraphFormat.getFormatChangeDateTime()));
                        ArraySupport.blockCopy(changedFormatAuthorNameIndex, 0, sprmPPropRMark, 1, 2);
                        ArraySupport.blockCopy(dttm, 0, sprmPPropRMark, 3, 4);
                        sprms.setByteArrayValue(WordSprmOptions.sprmPPropRMark90, sprmPPropRMark);
                        break;
                    }
                    break;
                }
                // The flag is zero, so only the low bits of the byte value land in the short that
                // is written.
                case WParagraphFormat.FrameTextDirectionKey: {
                    short flag = 0;
                    final byte[] bytes = BitConverterSupport.getBytes((short)((flag & 0xFFF8) | (byte)ObjectSupport.ObjectToPrimitive(value, "byte")));
                    sprms.setByteArrayValue(wordSprmOption, bytes);
                    break;
                }
                // Character units are scaled by 100, so 1.5 becomes 150.
                case WParagraphFormat.FirstLineIndentCharsKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((Float)ObjectSupport.ObjectToPrimitive(value, "float") * 100.0f));
                    break;
                }
                case WParagraphFormat.RightIndentCharsKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((Float)ObjectSupport.ObjectToPrimitive(value, "float") * 100.0f));
                    break;
                }
                // Writes the spacing in twentieths together with the format's current rule, so the
                // line-spacing record holds both.
                case WParagraphFormat.LineSpacingKey: {
                    final LineSpacingDescriptor desc = new LineSpacingDescriptor();
                    desc.setLineSpacing((short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f));
                    desc.setLineSpacingRule(paragraphFormat.getLineSpacingRule());
                    sprms.setByteArrayValue(WordSprmOptions.sprmPDyaLine, desc.save());
                    break;
                }
                case WParagraphFormat.LeftIndentCharsKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((Float)ObjectSupport.ObjectToPrimitive(value, "float") * 100.0f));
                    break;
                }
                // When the flag is true, sprmPDyaBefore is also written as 100, which the reader
                // turns into 5.0.
                case WParagraphFormat.SpacingBeforeAutoKey: {
                    final byte spacingBeforeAuto = (byte)(((boolean)ObjectSupport.ObjectToPrimitive(value, "boolean")) ? 1 : 0);
                    sprms.setByteValue(wordSprmOption, spacingBeforeAuto);
                    if (Byte.toUnsignedInt(spacingBeforeAuto) == 1) {
                        sprms.setUShortValue(WordSprmOptions.sprmPDyaBefore, 100);
                        break;
                    }
                    break;
                }
                case WParagraphFormat.SpacingAfterAutoKey: {
                    final byte spacingAfterAuto = (byte)(((boolean)ObjectSupport.ObjectToPrimitive(value, "boolean")) ? 1 : 0);
                    sprms.setByteValue(wordSprmOption, spacingAfterAuto);
                    if (Byte.toUnsignedInt(spacingAfterAuto) == 1) {
                        sprms.setUShortValue(WordSprmOptions.sprmPDyaAfter, 100);
                        break;
                    }
                    break;
                }
                case WParagraphFormat.OutlineLevelKey: {
                    sprms.setByteValue(wordSprmOption, (byte)ObjectSupport.ObjectToPrimitive(value, "byte"));
                    break;
                }
                case WParagraphFormat.FrameWidthKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f));
                    break;
                }
                // Both anchor keys build a single sprmPPc byte, defaulting to None for an anchor
                // the format lacks. For example, a horizontal anchor of 1 and a vertical anchor of
                // 2 give (1 << 2 | 2) << 4 = 96.
                case WParagraphFormat.FrameHorizontalPositionKey:
                case WParagraphFormat.FrameVerticalPositionKey: {
                    byte hAnchor = (byte)FrameHorzAnchor.None.getEnumValue();
                    if (paragraphFormat.hasValue(WParagraphFormat.FrameHorizontalPositionKey)) {
                        hAnchor = paragraphFormat.getFrameHorizontalPos();
                    }
                    byte vAnchor = (byte)FrameVertAnchor.None.getEnumValue();
                    if (paragraphFormat.hasValue(WParagraphFormat.FrameVerticalPositionKey)) {
                        vAnchor = paragraphFormat.getFrameVerticalPos();
                    }
                    // The check against an existing record means the second anchor key does not
                    // write the byte again.
                    if (sprms.get(WordSprmOptions.sprmPPc) == null) {
                        sprms.setByteValue(WordSprmOptions.sprmPPc, (byte)((Byte.toUnsignedInt(hAnchor) << 2 | Byte.toUnsignedInt(vAnchor)) << 4));
                        break;
                    }
                    break;
                }
                case WParagraphFormat.FrameXKey:
                case WParagraphFormat.FrameYKey: {
                    // Whole-number alignment codes are written as-is; positions are converted to twips.
                    if ((float)ObjectSupport.ObjectToPrimitive(value, "float") == Math.floor((float)ObjectSupport.ObjectToPrimitive(value, "float")) && ((propKey == WParagraphFormat.FrameXKey) ? paragraphFormat.isFrameXAlign((float)ObjectSupport.ObjectToPrimitive(value, "float")) : paragraphFormat.isFrameYAlign((float)ObjectSupport.ObjectToPrimitive(value, "float")))) {
                        sprms.setShortValue(wordSprmOption, ConvertSupport.toInt16(value));
                        break;
                    }
                    // A value that is not a whole number, or that the alignment check rejects, is
                    // treated as a position. For example, 12.5 becomes 250.
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f));
                    break;
                }
                case WParagraphFormat.FrameHeightKey:
                case WParagraphFormat.FrameHorizontalDistanceFromTextKey:
                case WParagraphFormat.FrameVerticalDistanceFromTextKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((float)(Float)ObjectSupport.ObjectToPrimitive(value, "float") * 20.0f));
                    break;
                }
                case WParagraphFormat.WrapFrameAroundKey: {
                    sprms.setByteValue(wordSprmOption, (byte)FrameWrapMode.valueOf(value).getEnumValue());
                    break;
                }
                case WParagraphFormat.BeforeLinesKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((Float)ObjectSupport.ObjectToPrimitive(value, "float") * 100.0f));
                    break;
                }
                case WParagraphFormat.AfterLinesKey: {
                    sprms.setShortValue(wordSprmOption, (short)MathSupport.round((Float)ObjectSupport.ObjectToPrimitive(value, "float") * 100.0f));
                    break;
                }
                // The value goes into sprmPJcBi as a single byte.
                case WParagraphFormat.HrAlignmentKey: {
                    sprms.setByteValue(WordSprmOptions.sprmPJcBi, (byte)ObjectSupport.ObjectToPrimitive(value, "byte"));
                    break;
                }
            }
        }
    }
    
    /**
     * Splits the collection into real tabs, which have a zero delete position, and deletions. The
     * deletions are stored unscaled, matching exportTabs, which reads them back without dividing.
     */
    private static void importTabs(final TabCollection tabCollection, final SinglePropertyModifierArray sprms) throws Exception {
        boolean deleted = false;
        int tabsCount = 0;
        int deleteIndex = 0;
        int tabIndex = 0;
        // A first pass counts the real tabs, so that TabsInfo and the delete array can be sized
        // before they are filled.
        for (int i = 0; i < tabCollection.getCount(); ++i) {
            if (tabCollection.get(i).getDeletePosition() == 0.0f) {
                ++tabsCount;
            }
        }
        final TabsInfo tabs = new TabsInfo((byte)tabsCount);
        final short[] deletePositions = new short[(byte)tabCollection.getCount() - tabsCount];
        for (int cnt = tabCollection.getCount(), i = 0; i < cnt; ++i) {
            final Tab tab = tabCollection.get(i);
            if (tab.getDeletePosition() != 0.0f) {
                deleted = true;
                // Delete positions are cast to short directly, which drops any fractional part.
                deletePositions[deleteIndex] = (short)tab.getDeletePosition();
                ++deleteIndex;
            }
            else if (tabsCount > 0) {
                // Positions are scaled to twentieths: a tab at 36.0 becomes 720.
                tabs.getTabPositions()[tabIndex] = (short)MathSupport.round(tab.getPosition() * 20.0f);
                tabs.getDescriptors()[tabIndex] = new TabDescriptor(tab.getJustification(), tab.getTabLeader());
                ++tabIndex;
            }
        }
        if (deleted) {
            tabs.setTabDeletePositions(deletePositions);
        }
        // Delete positions are attached only when at least one deletion was found; after that the
        // record is saved under option 50701.
        tabs.save(sprms, 50701);
    }
    
    /**
     * Builds one ShadingDescriptor from keys 21 and 32, which are cast to colors, and key 33,
     * which is converted to a texture style. It then writes both the old short form and the new
     * byte form, so readers of either option see the same shading.
     */
    private static void importShading(final DictionarySupport<Integer, Object> propertyHash, final SinglePropertyModifierArray sprms) throws Exception {
        final ShadingDescriptor paragShading = new ShadingDescriptor();
        if (propertyHash.containsKey(21)) {
            paragShading.setBackColor(((ColorSupport)propertyHash.get(21)).clone());
        }
        if (propertyHash.containsKey(32)) {
            paragShading.setForeColor(((ColorSupport)propertyHash.get(32)).clone());
        }
        if (propertyHash.containsKey(33)) {
            paragShading.setPattern(TextureStyle.valueOf(propertyHash.get(33)));
        }
        // Keys missing from the hash leave the descriptor's own defaults in the saved values.
        sprms.setShortValue(WordSprmOptions.sprmPShd, paragShading.save());
        sprms.setByteArrayValue(WordSprmOptions.sprmPShdNew, paragShading.saveNewShd());
    }
    
    /**
     * Does nothing for default borders. Otherwise it writes an old and a new record for each side
     * that is neither default nor undefined, so the sides left out produce no records at all.
     */
    private static void importBorders(final Borders borders, final SinglePropertyModifierArray sprms) throws Exception {
        if (!borders.getIsDefault()) {
            // One BorderCode is reused for every side. This is sound because importBorder
            // overwrites all its fields each time.
            final BorderCode brc = new BorderCode();
            if (!borders.getTop().getIsDefault() && borders.getTop().getIsBorderDefined()) {
                importBorder(brc, borders.getTop());
                setBorderSprms(25636, 50766, sprms, brc);
            }
            if (!borders.getLeft().getIsDefault() && borders.getLeft().getIsBorderDefined()) {
                importBorder(brc, borders.getLeft());
                setBorderSprms(25637, 50767, sprms, brc);
            }
            if (!borders.getBottom().getIsDefault() && borders.getBottom().getIsBorderDefined()) {
                importBorder(brc, borders.getBottom());
                setBorderSprms(25638, 50768, sprms, brc);
            }
            if (!borders.getRight().getIsDefault() && borders.getRight().getIsBorderDefined()) {
                importBorder(brc, borders.getRight());
                setBorderSprms(25639, 50769, sprms, brc);
            }
            if (!borders.getHorizontal().getIsDefault() && borders.getHorizontal().getIsBorderDefined()) {
                importBorder(brc, borders.getHorizontal());
                setBorderSprms(25640, 50770, sprms, brc);
            }
            if (!borders.getVertical().getIsDefault() && borders.getVertical().getIsBorderDefined()) {
                importBorder(brc, borders.getVertical());
                setBorderSprms(26153, 50771, sprms, brc);
            }
        }
    }
    
    // Writes the border both as a 4-byte old-style and an 8-byte new-style sprm.
    private static void setBorderSprms(final int oldSprmOPtion, final int newSprmOption, final SinglePropertyModifierArray sprms, final BorderCode brc) throws Exception {
        // The old form is saved into 4 bytes and the new form into 8 bytes, using two separate
        // arrays, so each record gets its own buffer.
        byte[] iRes = new byte[4];
        brc.saveBytes(iRes, 0);
        sprms.setByteArrayValue(oldSprmOPtion, iRes);
        iRes = new byte[8];
        brc.saveNewBrc(iRes, 0);
        sprms.setByteArrayValue(newSprmOption, iRes);
    }
}
