/*
 * Translates character formatting between Word binary property modifiers (sprms) and a
 * WCharacterFormat property hash, in both directions. On reading, sprmsToFormat walks each record
 * of a SinglePropertyModifierArray, decodes its operand by option code, and stores the result on
 * the format. Style, font and author indices are resolved against the style sheet and an author
 * dictionary; afterwards, missing entries are merged in from the old hash and revision marks are
 * flagged on the document. On writing, formatToSprms rebuilds the target array: old-hash
 * properties first, then the remaining new-hash properties through a scratch array, with font
 * index sprms added by updateFontSprms, and the array sorted last. The conversion methods
 * synchronize on the static m_threadLocker, and they share a static author name list that grows as
 * names are written until close drops it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;

import java.lang.reflect.Array;
import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.Map;

/**
 * Provides conversion of the character properties.
 */
class CharacterPropertiesConverter {
    /**
     * The incorrect attributes let's ignore it for a while.
     */
    private static ListSupport<Integer> m_incorrectOptions;

    /** The m_author names. */
    private static ListSupport<String> m_authorNames;

    /** Thread Locker for MutiThread */
    static Object m_threadLocker;

    static {
        // The lock object is created once when the class loads and is shared by every synchronized
        // conversion here; Java monitors are reentrant, so formatToSprms can call its per-property
        // overload and updateFontSprms while already holding it.
        try {
            m_threadLocker = new Object();
        } catch (Exception e) {
        }
    }

    /**
     * Builds the option list on the first call and returns that same list on later calls, until
     * close sets the field back to null and the next call rebuilds it.
     */
    private static ListSupport<Integer> getIncorrectOptions() throws Exception {
        if (m_incorrectOptions == null) {
            m_incorrectOptions = new ListSupport<Integer>(Integer.class);
            m_incorrectOptions.add(0x0000);
            m_incorrectOptions.add(0x000A);
            m_incorrectOptions.add(0x000F);
            m_incorrectOptions.add(0x0010);
            m_incorrectOptions.add(0x0011);
            m_incorrectOptions.add(0x001E);
            m_incorrectOptions.add(0x001F);
            m_incorrectOptions.add(0x0020);
            m_incorrectOptions.add(0x0021);
            m_incorrectOptions.add(0x0023);
            m_incorrectOptions.add(0x0024);
            m_incorrectOptions.add(0x0028);
            m_incorrectOptions.add(0x002A);
            m_incorrectOptions.add(0x002B);
            m_incorrectOptions.add(0x002C);
            m_incorrectOptions.add(0x002D);
            m_incorrectOptions.add(0x002E);
            m_incorrectOptions.add(0x0032);
            m_incorrectOptions.add(0x0100);
            m_incorrectOptions.add(0x0200);
            m_incorrectOptions.add(0x0900);
            m_incorrectOptions.add(0x0A00);
            m_incorrectOptions.add(0x0D00);
            m_incorrectOptions.add(0x0F80);
            m_incorrectOptions.add(0x1000);
            m_incorrectOptions.add(0x1008);
            m_incorrectOptions.add(0x1059);
            m_incorrectOptions.add(0x116C);
            m_incorrectOptions.add(0x1174);
            m_incorrectOptions.add(0x1B00);
            m_incorrectOptions.add(0x1EEA);
            m_incorrectOptions.add(0x1FE3);
            m_incorrectOptions.add(0x1FE9);
            m_incorrectOptions.add(0x200F);
            m_incorrectOptions.add(0x2085);
            m_incorrectOptions.add(0x2122);
            m_incorrectOptions.add(0x2148);
            m_incorrectOptions.add(0x22E5);
            m_incorrectOptions.add(0x22EB);
            m_incorrectOptions.add(0x2300);
            m_incorrectOptions.add(0x2378);
            m_incorrectOptions.add(0x2380);
            m_incorrectOptions.add(0x23FC);
            m_incorrectOptions.add(0x2425);
            m_incorrectOptions.add(0x2497);
            m_incorrectOptions.add(0x2600);
            m_incorrectOptions.add(0x2700);
            m_incorrectOptions.add(0x28CE);
            m_incorrectOptions.add(0x2A00);
            m_incorrectOptions.add(0x2A25);
            m_incorrectOptions.add(0x2A7C);
            m_incorrectOptions.add(0x2B07);
            m_incorrectOptions.add(0x2B35);
            m_incorrectOptions.add(0x2BA8);
            m_incorrectOptions.add(0x2CE5);
            m_incorrectOptions.add(0x2D53);
            m_incorrectOptions.add(0x2E00);
            m_incorrectOptions.add(0x3261);
            m_incorrectOptions.add(0x3281);
            m_incorrectOptions.add(0x32E4);
            m_incorrectOptions.add(0x32EC);
            m_incorrectOptions.add(0x3307);
            m_incorrectOptions.add(0x33E7);
            m_incorrectOptions.add(0x33F2);
            m_incorrectOptions.add(0x3410);
            m_incorrectOptions.add(0x3600);
            m_incorrectOptions.add(0x4400);
            m_incorrectOptions.add(0x4E00);
            m_incorrectOptions.add(0x4F00);
            m_incorrectOptions.add(0x5400);
            m_incorrectOptions.add(0x5500);
            m_incorrectOptions.add(0x5600);
            m_incorrectOptions.add(0x5E00);
            m_incorrectOptions.add(0x5F00);
            m_incorrectOptions.add(0x6800);
            m_incorrectOptions.add(0x6A00);
            m_incorrectOptions.add(0x6D00);
            m_incorrectOptions.add(0x7500);
            m_incorrectOptions.add(0x7900);
            m_incorrectOptions.add(0x7B00);
            m_incorrectOptions.add(0x7D00);
            m_incorrectOptions.add(0x7E18);
            m_incorrectOptions.add(0x8000);
            m_incorrectOptions.add(0x8100);
            m_incorrectOptions.add(0x8300);
            m_incorrectOptions.add(0x8800);
            m_incorrectOptions.add(0x8A00);
            m_incorrectOptions.add(0x8B00);
            m_incorrectOptions.add(0x8C00);
            m_incorrectOptions.add(0x9700);
            m_incorrectOptions.add(0x9D00);
            m_incorrectOptions.add(0xA000);
            m_incorrectOptions.add(0xA400);
            m_incorrectOptions.add(0xA500);
            m_incorrectOptions.add(0xA600);
            m_incorrectOptions.add(0xA800);
            m_incorrectOptions.add(0xAA00);
            m_incorrectOptions.add(0xAB00);
            m_incorrectOptions.add(0xAC00);
            m_incorrectOptions.add(0xAD00);
            m_incorrectOptions.add(0xB200);
            m_incorrectOptions.add(0xB300);
            m_incorrectOptions.add(0xB400);
            m_incorrectOptions.add(0xB500);
            m_incorrectOptions.add(0xB800);
            m_incorrectOptions.add(0xB900);
            m_incorrectOptions.add(0xBA00);
            m_incorrectOptions.add(0xBB00);
            m_incorrectOptions.add(0xBC00);
            m_incorrectOptions.add(0xC100);
            m_incorrectOptions.add(0xCF00);
            m_incorrectOptions.add(0xD100);
            m_incorrectOptions.add(0xE300);
            m_incorrectOptions.add(0xE400);
            m_incorrectOptions.add(0xE600);
            m_incorrectOptions.add(0xEA00);
            m_incorrectOptions.add(0xEB00);
            m_incorrectOptions.add(0xED00);
            m_incorrectOptions.add(0xF100);
            m_incorrectOptions.add(0xFA00);
            m_incorrectOptions.add(0xFB00);
        }
        return m_incorrectOptions;
    }

    /**
     * Gets the author names.
     */
    static ListSupport<String> getAuthorNames() throws Exception {
        // The list is created lazily with "Unknown" at position 0, so the first name added during
        // writing gets index 1, the next gets index 2, and so on; formatToSprms writes these
        // positions as author indices.
        if (m_authorNames == null) {
            m_authorNames = new ListSupport<String>(String.class);
            m_authorNames.add("Unknown");
        }
        return m_authorNames;
    }

    /**
     * Converts character properties specified by sprms to properties
     * represented by format. For Word document reader usage.
     *
     * @param reader Document reader class.
     * @param format Character format.
     */
    public static void sprmsToFormat(IWordReaderBase reader, WCharacterFormat format) throws Exception {
        // Pulls the current CHPX modifiers, the style sheet and the revision author dictionary
        // from the reader, and passes true so both property hashes of the format are cleared
        // before decoding.
        synchronized (m_threadLocker) {
            sprmsToFormat(reader.getCHPX().getPropertyModifiers(), format, reader.getStyleSheet(),
                    reader.getSttbfRMarkAuthorNames(), true);
        }
    }

    /**
     * Converts sprms representing character properties to format.
     *
     * @param CHPModifierArray Sprms representing character properties.
     * @param characterFormat Character format to convert to.
     * @param styleSheet Word style sheet.
     * @param authorNames Author names dictionary.
     */
    static void sprmsToFormat(SinglePropertyModifierArray CHPModifierArray, WCharacterFormat characterFormat,
                                      WordStyleSheet styleSheet, DictionarySupport<Integer, String> authorNames,
                                      boolean isNewPropertyHash) throws Exception {
        synchronized (m_threadLocker) {
            // The doc-reading flag is set before the null check, so even an empty call marks the
            // format; formatToSprms later uses this flag to decide how toggle properties get their
            // byte.
            characterFormat.setIsDocReading(true);
            boolean isCharacterStyleUpdated = false;
            // With no modifier array the method returns here, and both hashes keep whatever they
            // held.
            if (CHPModifierArray == null)
                return;
            // Clearing both hashes makes the decoded sprms replace the previous formatting rather
            // than merge into it; passing false keeps existing entries, and matching decoded keys
            // are then written over them.
            if (isNewPropertyHash) {
                characterFormat.getPropertiesHash().clear();
                characterFormat.getOldPropertiesHash().clear();
            }
            // Update is formatting change
            if (CHPModifierArray.contain(WordSprmOptions.sprmCWall))
                characterFormat.setIsFormattingChange(true);
            // Records are handled one at a time in array order; several cases look up sibling
            // records in the whole array (sprmCIcoe, sprmCShdNew, sprmCBrcNew, sprmCPropRMark1),
            // so the result for those pairs does not depend on which record comes first.
            for (Object sprmObject : CHPModifierArray) {
                SinglePropertyModifierRecord sprm = (SinglePropertyModifierRecord) sprmObject;
                // Options that match no case fall to the default branch and are ignored.
                switch (sprm.getOptions()) {
                    case WordSprmOptions.sprmCFRMarkDel:
                        // The toggle-style properties from here down to the bidi italic case store
                        // the raw operand byte rather than a boolean; on writing, the doc-reading
                        // branch of formatToSprms tries to take the byte straight from the stored
                        // value.
                        characterFormat.setPropertyValue(WCharacterFormat.DeleteRevisionKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFRMark:
                        characterFormat.setPropertyValue(WCharacterFormat.InserteRevisionKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFFldVanish:
                        characterFormat.setPropertyValue(WCharacterFormat.FieldVanishKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFWebHidden:
                        characterFormat.setPropertyValue(WCharacterFormat.WebHiddenKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFSpecVanish:
                        characterFormat.setPropertyValue(WCharacterFormat.SpecVanishKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFBold:
                        characterFormat.setPropertyValue(WCharacterFormat.BoldKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFItalic:
                        characterFormat.setPropertyValue(WCharacterFormat.ItalicKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFStrike:
                        characterFormat.setPropertyValue(WCharacterFormat.StrikeKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFOutline:
                        characterFormat.setPropertyValue(WCharacterFormat.OutlineKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFShadow:
                        characterFormat.setPropertyValue(WCharacterFormat.ShadowKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFSmallCaps:
                        characterFormat.setPropertyValue(WCharacterFormat.SmallCapsKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFCaps:
                        characterFormat.setPropertyValue(WCharacterFormat.AllCapsKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFVanish:
                        characterFormat.setPropertyValue(WCharacterFormat.HiddenKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFImprint:
                        characterFormat.setPropertyValue(WCharacterFormat.EngraveKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFSpec:
                        characterFormat.setPropertyValue(WCharacterFormat.SpecialKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFEmboss:
                        characterFormat.setPropertyValue(WCharacterFormat.EmbossKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFBiDi:
                        characterFormat.setPropertyValue(WCharacterFormat.BidiKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFBoldBi:
                        characterFormat.setPropertyValue(WCharacterFormat.BoldBidiKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFItalicBi:
                        characterFormat.setPropertyValue(WCharacterFormat.ItalicBidiKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFUsePgsuSettings:

                        // The page setup settings flag is stored under the snap-to-grid key, and
                        // formatToSprms writes that key back through the format's own sprm option.
                        characterFormat.setPropertyValue(WCharacterFormat.SnapToGridKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCFNoProof:

                        // NoProof and the complex script flag go through typed setters, taking the
                        // operand as a boolean.
                        characterFormat.setNoProof(sprm.getBoolValue());
                        break;
                    case WordSprmOptions.sprmCFComplexScripts:

                        characterFormat.setComplexScript(sprm.getBoolValue());
                        break;
                    case WordSprmOptions.sprmCSfxText:

                        // The effect code is read by looking up sprmCSfxText in the whole array,
                        // default 0, rather than from this record, and it is widened as unsigned,
                        // so a byte 0xFF becomes 255, not -1.
                        TextEffect textEffect = TextEffect.valueOf(Byte.toUnsignedInt(
                                CHPModifierArray.getByte(WordSprmOptions.sprmCSfxText, (byte) 0)));
                        characterFormat.setTextEffect(textEffect);
                        break;
                    case WordSprmOptions.sprmCIdctHint:

                        // As with the other enum operands, Byte.toUnsignedInt keeps codes above
                        // 127 positive before valueOf maps them.
                        FontHintType fontHintType = FontHintType
                                .valueOf(Byte.toUnsignedInt(sprm.getByteValue()));
                        characterFormat.setIdctHint(fontHintType);
                        break;
                    case WordSprmOptions.sprmCLbcCRJ:

                        // The break clear type is decoded from the unsigned operand byte in the
                        // same way.
                        BreakClearType type = BreakClearType.valueOf(Byte.toUnsignedInt(sprm.getByteValue()));
                        characterFormat.setBreakClear(type);
                        break;
                    case WordSprmOptions.sprmCHighlight:

                        // The unsigned operand byte is used directly as an index into
                        // WordColor.ColorsArray; for example operand 0x07 selects entry 7.
                        characterFormat.setHighlightColor(
                                WordColor.ColorsArray[Byte.toUnsignedInt(sprm.getByteValue())]
                                        .clone());
                        break;
                    case WordSprmOptions.sprmCKcd:

                        // Emphasis marks are decoded from the unsigned operand byte.
                        EmphasisType emphasisType = EmphasisType
                                .valueOf(Byte.toUnsignedInt(sprm.getByteValue()));
                        characterFormat.setEmphasisType(emphasisType);
                        break;
                    case WordSprmOptions.sprmCKul:
                        // Here the signed operand byte is handed to UnderlineStyle.valueOf
                        // unchanged, and formatToSprms writes the style back through getEnumValue.
                        characterFormat.setUnderlineStyle(UnderlineStyle.valueOf(sprm.getByteValue()));
                        break;
                    case WordSprmOptions.sprmCPbiHasImage:

                        // The list-picture flag read here is also what the sprmCPbiImageIndex case
                        // checks before applying a picture index.
                        characterFormat.setListHasPicture(sprm.getBoolValue());
                        break;
                    case WordSprmOptions.sprmCIco:
                    case WordSprmOptions.sprmCIcoBi:

                        // The color id is used only when no RGB text color is present.
                        long res = CHPModifierArray.getUInt(WordSprmOptions.sprmCIcoe, 0xFFFFFFFFL);
                        // A missing sprmCIcoe yields the 0xFFFFFFFF default, and only then is the
                        // color taken from the sprmCIco index (default 0); the index is read from
                        // sprmCIco whichever of the two options reached this case.
                        if (res == 0xFFFFFFFFL) {
                            characterFormat.setTextColor(WordColor
                                    .convertIdToColor(Byte.toUnsignedInt(CHPModifierArray.getByte(WordSprmOptions.sprmCIco, (byte) 0))).clone());
                        }
                        break;
                    case WordSprmOptions.sprmCIcoe:

                        // The RGB operand is read as an unsigned 32-bit value, so 0xFFFFFFFF stays
                        // positive in the long and compares equal below.
                        long intRes = sprm.getUIntValue();
                        // An operand of 0xFFFFFFFF is not used as RGB; the color falls back to the
                        // sprmCIco index, the same path the ico case takes when sprmCIcoe is
                        // absent, so the two records agree whatever their order.
                        if (intRes == 0xFFFFFFFFL) {
                            characterFormat.setTextColor(WordColor
                                    .convertIdToColor(Byte.toUnsignedInt(CHPModifierArray.getByte(WordSprmOptions.sprmCIco, (byte) 0))).clone());
                            break;
                        }
                        // Any other operand is converted as an RGB value; formatToSprms writes the
                        // same value back to sprmCIcoe.
                        characterFormat.setTextColor(WordColor.convertRGBToColor(intRes).clone());
                        break;
                    case WordSprmOptions.sprmCIss:

                        // The sub or superscript mode comes from the unsigned operand byte.
                        characterFormat.setSubSuperScript(SubSuperScript.valueOf(Byte.toUnsignedInt(sprm.getByteValue())));
                        break;
                    case WordSprmOptions.sprmCWall:

                        // The flag was set to true before the loop whenever the array holds
                        // sprmCWall; it is turned off on reaching the marker. Records ahead of the
                        // marker are therefore seen with the flag true and those after it with the
                        // flag false, which is how the sprmCPbiImageIndex case picks the old or
                        // new sprmCPbiHasImage.
                        characterFormat.setIsFormattingChange(false);
                        characterFormat.setIsChangedFormat(true);
                        // Storing ChangedFormatKey as true makes formatToSprms emit sprmCWall
                        // again when this format is written.
                        characterFormat.setPropertyValue(WCharacterFormat.ChangedFormatKey, true);
                        break;
                    case WordSprmOptions.sprmCHpsPos:

                        /*Val is in half points.*/
                        characterFormat.setPropertyValue(WCharacterFormat.PositionKey, (sprm.getShortValue() / 2f));
                        break;
                    case WordSprmOptions.sprmCDttmRMarkDel:
                    case WordSprmOptions.sprmCDttmRMark:

                        // Insert and delete revision dates share this path and both set the same
                        // revision date property.
                        LocalDateTime dateTime = characterFormat.parseDTTM(sprm.getIntValue());
                        // Any decoded year below 1900 is replaced by midnight on 1 January 1900,
                        // so the stored date never falls earlier than that.
                        if (dateTime.getYear() < 1900)
                            dateTime = LocalDateTime.of(1900, 1, 1, 0, 0, 0);

                        characterFormat.setRevDateTime(dateTime);
                        break;
                    case WordSprmOptions.sprmCFDStrike:

                        // Double strike keeps the raw byte like the other toggles; formatToSprms
                        // writes it and clears plain strike when the format reports double strike.
                        characterFormat.setPropertyValue(WCharacterFormat.DoubleStrikeKey, sprm.getByteValue());
                        break;
                    case WordSprmOptions.sprmCIbstRMark:

                        short key = 0;
                        // The author index is read by looking up the option in the whole array,
                        // default 0, and widened to int for the dictionary lookup.
                        key = CHPModifierArray.getShort(WordSprmOptions.sprmCIbstRMark, (short) 0);
                        // An empty or null dictionary, or an index it lacks, leaves the author
                        // name unchanged rather than clearing it.
                        if (authorNames != null && authorNames.getCount() > 0) {
                            if (authorNames.containsKey((int) key))
                                characterFormat.setAuthorName(authorNames.get((int) key));
                        }
                        break;
                    case WordSprmOptions.sprmCHps:

                        // Font size is stored in half points as an unsigned short; for example
                        // operand 24 becomes 12.0 points, and formatToSprms doubles it back.
                        characterFormat.setPropertyValue(WCharacterFormat.FontSizeKey, (sprm.getUshortValue() / 2f));
                        break;
                    case WordSprmOptions.sprmCHpsKern:
                        // Kerning uses the same half-point scale; for example 20 becomes a 10.0
                        // point threshold.
                        characterFormat.setKern((sprm.getUshortValue() / 2f));
                        break;
                    case WordSprmOptions.sprmCCharScale:
                        // Scaling is read through the array by this record's own option, default
                        // 0, and stored without conversion.
                        characterFormat.setScaling(CHPModifierArray.getUShort(sprm.getOptions(), 0));
                        break;
                    case WordSprmOptions.sprmCLidBi:
                        short value = CHPModifierArray.getShort(WordSprmOptions.sprmCLidBi, (short) 0);
                        // A value of 1024 is stored as 1025, and every other value passes through
                        // unchanged.
                        characterFormat.setLidBi(value == (short) 1024 ? (short) 1025 : value);
                        break;
                    case WordSprmOptions.sprmCIbstRMarkDel:

                        short delKey = 0;
                        // This mirrors the insert author case; both cases set the same author
                        // name, so when both records are present the one handled later decides.
                        delKey = CHPModifierArray.getShort(WordSprmOptions.sprmCIbstRMarkDel, (short) 0);
                        if (authorNames != null && authorNames.getCount() > 0) {
                            if (authorNames.containsKey((int) delKey))
                                characterFormat.setAuthorName(authorNames.get((int) delKey));
                        }
                        break;
                    case WordSprmOptions.sprmCShd:

                        // The old short shading form is skipped whenever sprmCShdNew exists
                        // anywhere in the array, so the new form wins regardless of order.
                        if (!CHPModifierArray.contain(WordSprmOptions.sprmCShdNew)) {
                            // getShading picks the old or new layout by operand length, and the
                            // three setters fill background, foreground and pattern from it.
                            ShadingDescriptor shading = getShading(sprm);
                            characterFormat.setTextBackgroundColor(shading.getBackColor().clone());
                            characterFormat.setForeColor(shading.getForeColor().clone());
                            characterFormat.setTextureStyle(shading.getPattern());
                        }
                        break;
                    case WordSprmOptions.sprmCRgLid0_80:

                        // Both the _80 and the plain locale options feed the same setters, so when
                        // both are present the record handled later decides; formatToSprms writes
                        // both options back.
                        characterFormat.setLocaleIdASCII(sprm.getShortValue());
                        break;
                    case WordSprmOptions.sprmCRgLid1_80:

                        characterFormat.setLocaleIdFarEast(sprm.getShortValue());
                        break;
                    case WordSprmOptions.sprmCRgLid0:

                        characterFormat.setLocaleIdASCII(sprm.getShortValue());
                        break;
                    case WordSprmOptions.sprmCRgLid1:

                        characterFormat.setLocaleIdFarEast(sprm.getShortValue());
                        break;
                    case WordSprmOptions.sprmCUnderlineColor:

                        // The underline color operand is an unsigned 32-bit RGB value and is
                        // written back to sprmCUnderlineColor as RGB.
                        characterFormat.setUnderlineColor(WordColor.convertRGBToColor(sprm.getUIntValue()).clone());
                        break;
                    case WordSprmOptions.sprmCBrc:

                        // As with shading, the old border form is skipped whenever sprmCBrcNew is
                        // present, and the new-form case below fills the border instead.
                        if (!CHPModifierArray.contain(WordSprmOptions.sprmCBrcNew)) {
                            byte[] iRes1 = CHPModifierArray.getByteArray(WordSprmOptions.sprmCBrc);
                            // The old border operand is parsed from offset 0 of the whole byte
                            // array of sprmCBrc.
                            BorderCode brc = new BorderCode(iRes1, 0);
                            // exportBorder is given the Border object already stored under
                            // BorderKey rather than a new one.
                            ParagraphPropertiesConverter.exportBorder(brc, (Border) characterFormat.getPropertyValue(WCharacterFormat.BorderKey));
                        }
                        break;
                    case WordSprmOptions.sprmCIstdPermute:
                        // Applies the permuted character style index.
                        if (Array.getLength(sprm.getByteArray()) > 0)
                            if (Byte.toUnsignedInt(sprm.getByteArray()[0]) == 0 && CHPModifierArray.contain(WordSprmOptions.sprmCIstd) && !(characterFormat.getOwnerBase() instanceof Style)) {
                                // The operand is read as byte 0 equal to zero, a 16-bit first
                                // index at offset 1, a 16-bit last index at offset 3, and then one
                                // 16-bit replacement index per style from offset 5. Nothing
                                // happens unless the array also has sprmCIstd and the format does
                                // not belong to a Style.
                                SinglePropertyModifierRecord istdSprm = CHPModifierArray.get(WordSprmOptions.sprmCIstd);
                                int istdValue = istdSprm.getUshortValue();
                                int istdFirst = BitConverterSupport.toUInt16(sprm.getByteArray(), 1);
                                int istdLast = BitConverterSupport.toUInt16(sprm.getByteArray(), 3);
                                // The mapping applies only when the range is not reversed and the
                                // current style index falls inside it; otherwise the sprmCIstd
                                // case resolves the name as usual.
                                if (istdLast >= istdFirst && istdValue >= istdFirst && istdValue <= istdLast) {
                                    // With first 10 and last 12, count is 3 and the entries are
                                    // read from offsets 5, 7 and 9; a current index of 11 is then
                                    // replaced by the entry at offset 7.
                                    int count = (istdLast - istdFirst + 1) & 0xffff;
                                    int[] rgIstdPermute = new int[count];
                                    // The offset + 1 bound stops reading when the operand is
                                    // shorter than count entries, so the missing slots stay 0.
                                    for (int i = 0, offset = 5; i < count && offset + 1 < Array.getLength(sprm.getByteArray()); offset += 2, i++)
                                        rgIstdPermute[i] = BitConverterSupport.toUInt16(sprm.getByteArray(), offset);
                                    if (istdValue - istdFirst < Array.getLength(rgIstdPermute))
                                        istdValue = rgIstdPermute[istdValue - istdFirst];
                                    // An index absent from the style names falls back to the name
                                    // stored for 0 when any names exist; without a style sheet the
                                    // name is not touched.
                                    if (styleSheet != null) {
                                        if (styleSheet.getStyleNames().containsKey(istdValue))
                                            characterFormat.setCharStyleName(styleSheet.getStyleNames().get(istdValue));
                                        else if (styleSheet.getStyleNames().getCount() > 0)
                                            characterFormat.setCharStyleName(styleSheet.getStyleNames().get(0));
                                    }
                                    // Set only when the mapping was applied; a sprmCIstd record
                                    // handled after this one then leaves the permuted name in
                                    // place.
                                    isCharacterStyleUpdated = true;
                                }
                            }
                        break;
                    case WordSprmOptions.sprmCIstd:
                        // The plain style index is skipped once a permutation has set the name,
                        // and for formats owned by a Style, which do not take a character style
                        // name.
                        if (!isCharacterStyleUpdated && !(characterFormat.getOwnerBase() instanceof Style)) {
                            if (styleSheet != null) {
                                if (styleSheet.getStyleNames().containsKey(sprm.getUshortValue()))
                                    characterFormat.setCharStyleName(styleSheet.getStyleNames().get(sprm.getUshortValue()));
                                else if (styleSheet.getStyleNames().getCount() > 0)
                                    characterFormat.setCharStyleName(styleSheet.getStyleNames().get(0));
                            }
                        }
                        break;
                    case WordSprmOptions.sprmCRgFtc0:
                        // The ASCII font index also sets the general font name; an index at or
                        // past the end of the font list, or a missing style sheet, leaves both
                        // unchanged.
                        int fontNameAsciiIndex = sprm.getUshortValue();
                        if (styleSheet != null && fontNameAsciiIndex < styleSheet.getFontNamesList().getCount()) {
                            String fontName = styleSheet.getFontNamesList().get(fontNameAsciiIndex);
                            characterFormat.setPropertyValue(WCharacterFormat.FontNameAsciiKey, fontName);
                            characterFormat.setPropertyValue(WCharacterFormat.FontNameKey, fontName);
                        }
                        break;
                    case WordSprmOptions.sprmCRgFtc1:
                        // The far east and non-far-east font indices are range-checked the same
                        // way and set only their own key.
                        int fontNameFarEastIndex = sprm.getUshortValue();
                        if (styleSheet != null && fontNameFarEastIndex < styleSheet.getFontNamesList().getCount())
                            characterFormat.setPropertyValue(WCharacterFormat.FontNameFarEastKey, styleSheet.getFontNamesList().get(fontNameFarEastIndex));
                        break;
                    case WordSprmOptions.sprmCRgFtc2:
                        int fontNameNonFarEastIndex = sprm.getUshortValue();
                        if (styleSheet != null && fontNameNonFarEastIndex < styleSheet.getFontNamesList().getCount())
                            characterFormat.setPropertyValue(WCharacterFormat.FontNameNonFarEastKey, styleSheet.getFontNamesList().get(fontNameNonFarEastIndex));
                        break;
                    case WordSprmOptions.sprmCFtcBi:
                        if (styleSheet != null) {
                            // The bidi font name becomes "" for an empty font list or an
                            // out-of-range index, instead of keeping the previous value.
                            characterFormat.setFontNameBidi(styleSheet.getFontNamesList().getCount() == 0 ? ""
                                    : sprm.getUshortValue() < styleSheet.getFontNamesList().getCount()
                                    ? styleSheet.getFontNamesList().get(sprm.getUshortValue()) : "");
                        }
                        break;
                    case WordSprmOptions.sprmCHpsBi:
                        /*Val is in half points.*/
                        characterFormat.setPropertyValue(WCharacterFormat.FontSizeBidiKey, (sprm.getUshortValue() / 2f));
                        break;
                    case WordSprmOptions.sprmCShdNew:
                        // The new shading form is applied without checking for sprmCShd, and the
                        // old-form case defers to it.
                        ShadingDescriptor shadingNew = getShading(sprm);
                        characterFormat.setTextBackgroundColor(shadingNew.getBackColor().clone());
                        characterFormat.setForeColor(shadingNew.getForeColor().clone());
                        characterFormat.setTextureStyle(shadingNew.getPattern());
                        break;
                    case WordSprmOptions.sprmCBrcNew:

                        byte[] iResNew = CHPModifierArray.getByteArray(WordSprmOptions.sprmCBrcNew);
                        // The new border layout is parsed with parseNewBrc into a fresh BorderCode
                        // and exported to the same stored Border as the old form.
                        BorderCode brcNew = new BorderCode();
                        brcNew.parseNewBrc(iResNew, 0);
                        ParagraphPropertiesConverter.exportBorder(brcNew, (Border) characterFormat.getPropertyValue(WCharacterFormat.BorderKey));
                        break;
                    case WordSprmOptions.sprmCPropRMark:
                        // This case is skipped when sprmCPropRMark1 is present, so that record
                        // alone supplies the format change author and date.
                        if (!CHPModifierArray.contain(WordSprmOptions.sprmCPropRMark1)) {
                            // The operand holds a 16-bit author index at offset 1 and a 32-bit
                            // DTTM at offset 3, the same layout formatToSprms writes into both
                            // property revision options.
                            short authorOldKey = BitConverterSupport.toInt16(sprm.getByteArray(), 1);
                            if (authorNames != null && authorNames.getCount() > 0) {
                                if (authorNames.containsKey((int) authorOldKey))
                                    characterFormat.setFormatChangeAuthorName(authorNames.get((int) authorOldKey));
                            }
                            LocalDateTime changedFormatOldDateTime = characterFormat
                                    .parseDTTM(BitConverterSupport.toInt32(sprm.getByteArray(), 3));
                            // The same clamp applies: any format change year below 1900 becomes 1
                            // January 1900.
                            if (changedFormatOldDateTime.getYear() < 1900)
                                changedFormatOldDateTime = LocalDateTime.of(1900, 1, 1, 0, 0, 0);
                            characterFormat.setFormatChangeDateTime(changedFormatOldDateTime);
                        }

                        break;
                    case WordSprmOptions.sprmCPropRMark1:
                        // This case runs whatever else the array holds, reading the author from
                        // offset 1 and the date from offset 3 just as the older option does.
                        short authorKey = BitConverterSupport.toInt16(sprm.getByteArray(), 1);
                        if (authorNames != null && authorNames.getCount() > 0) {
                            if (authorNames.containsKey((int) authorKey))
                                characterFormat.setFormatChangeAuthorName(authorNames.get((int) authorKey));
                        }
                        LocalDateTime changedFormatDateTime = characterFormat
                                .parseDTTM(BitConverterSupport.toInt32(sprm.getByteArray(), 3));
                        if (changedFormatDateTime.getYear() < 1900)
                            changedFormatDateTime = LocalDateTime.of(1900, 1, 1, 0, 0, 0);
                        characterFormat.setFormatChangeDateTime(changedFormatDateTime);
                        break;
                    case WordSprmOptions.sprmCFitText:

                        // The first four bytes hold the width in twentieths of a point, so 4800
                        // becomes 240 by integer division; bytes 4 to 7, when the operand is
                        // longer than four bytes, hold the fit text id.
                        if (Array.getLength(sprm.getByteArray()) > 0)
                            characterFormat.setFitTextWidth((BitConverterSupport.toInt32(sprm.getByteArray(), 0) / 20));
                        if (Array.getLength(sprm.getByteArray()) > 4)
                            characterFormat.setFitTextID(BitConverterSupport.toInt32(sprm.getByteArray(), 4));
                        break;
                    case WordSprmOptions.sprmCFELayout:

                        CFELayout eastAsianLayout = new CFELayout();
                        // The first 16 bits are masked to an unsigned value before being passed,
                        // together with the 32-bit value at offset 2.
                        eastAsianLayout.updateCFELayout(BitConverterSupport.toInt16(sprm.getByteArray(),
                                0) & 0x0000ffff, BitConverterSupport.toInt32(sprm.getByteArray(), 2));
                        characterFormat.setCFELayout(eastAsianLayout);
                        break;
                    case WordSprmOptions.sprmCPbiImageIndex:
                        int index = Integer.MAX_VALUE;
                        // The picture index is applied only when the list has a picture.
                        boolean listHasPicture = false;

                        // While the formatting change flag is on, meaning this record precedes
                        // sprmCWall, the old-side sprmCPbiHasImage is consulted; otherwise the new
                        // side is. A missing record counts as false.
                        SinglePropertyModifierRecord hasImageSprm = characterFormat.getIsFormattingChange() ? 
                                CHPModifierArray.getOldSprm(WordSprmOptions.sprmCPbiHasImage, WordSprmOptions.sprmCWall) : CHPModifierArray.getNewSprm(WordSprmOptions.sprmCPbiHasImage, WordSprmOptions.sprmCWall);
                        listHasPicture =  hasImageSprm != null ? hasImageSprm.getBoolValue(): false;
                        if(listHasPicture)
                          characterFormat.setListPictureIndex(sprm.getIntValue());
                        break;
                    case WordSprmOptions.sprmCDxaSpace:
                        // Spacing is a signed value in twentieths of a point read through the
                        // array, default 0; for example -40 becomes -2.0 points.
                        characterFormat.setPropertyValue(WCharacterFormat.SpacingKey, CHPModifierArray.getShort(WordSprmOptions.sprmCDxaSpace, (short) 0) / 20f);
                        break;
                    default:
                        break;
                }
            }
            // Without sprmCWall the old hash is always merged in; with it, the merge happens only
            // when no sprmCIstd follows the marker.
            boolean isNeedToCopyPropertyHash = CHPModifierArray.contain(WordSprmOptions.sprmCWall) ? CHPModifierArray.getNewSprm(WordSprmOptions.sprmCIstd, WordSprmOptions.sprmCWall) == null : true;
            // Both hashes must be non-empty, and existing keys in the new hash are never
            // overwritten; only keys it lacks are copied from the old hash.
            if (isNeedToCopyPropertyHash && characterFormat.getOldPropertiesHash().getCount() > 0 && characterFormat.getPropertiesHash().getCount() > 0) {
                Iterator iterator = characterFormat.getOldPropertiesHash().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) iterator.next();
                    if (!characterFormat.getPropertiesHash().containsKey(keyValue.getKey()))
                        characterFormat.getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
                }
            }

            // Any stored insert or delete revision value makes the document record trigger 30 in
            // its not-supported element flag.
            if (characterFormat.hasValue(WCharacterFormat.InserteRevisionKey) || characterFormat.hasValue(WCharacterFormat.DeleteRevisionKey)) {
                // The flag is wrapped in a RefSupport so setTriggerElement can change it, and the
                // result is copied back to the document field afterwards.
                RefSupport<Integer> notSupportedElementFlagRef = new RefSupport<Integer>(
                        characterFormat.getDocument().m_notSupportedElementFlag);
                characterFormat.getDocument().setTriggerElement(notSupportedElementFlagRef, 30);
                characterFormat.getDocument().m_notSupportedElementFlag = notSupportedElementFlagRef.getValue();
            }
        }
    }

    /**
     * Converts character format to sprms representing character properties.
     *
     * @param characterFormat Character format with the properties.
     * @param sprms Sprms, into which convert character format properties.
     * @param styleSheet Word style sheet.
     */
    static void formatToSprms(WCharacterFormat characterFormat, SinglePropertyModifierArray sprms,
                                      WordStyleSheet styleSheet) throws Exception {
        synchronized (m_threadLocker) {
            // The target array is emptied first, so it ends up holding only what this format
            // produces.
            sprms.clear();


            // The working copy of the new hash comes from the format's properties hash through the
            // DictionarySupport constructor and then loses entries as they are handled, so it ends
            // up holding only what is left to write.
            DictionarySupport<Integer, Object> newPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);

            if (characterFormat.getPropertiesHash().getCount() > 0)
                newPropertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, characterFormat.getPropertiesHash());
            // Old-hash properties are written straight into sprms first. A new-hash entry is
            // dropped when it holds the very same object, since the comparison is ==, so an
            // unchanged value is not emitted twice.
            if (characterFormat.getOldPropertiesHash().getCount() > 0) {
                DictionarySupport<Integer, Object> propertyHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class, characterFormat.getOldPropertiesHash());
                Iterator iterator = propertyHash.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) iterator.next();
                    formatToSprms(keyValue.getKey(), keyValue.getValue(), sprms, characterFormat, styleSheet);
                    if (newPropertyHash.containsKey(keyValue.getKey()))
                        if (newPropertyHash.get(keyValue.getKey()) == keyValue.getValue()) {
                            newPropertyHash.remove(keyValue.getKey());
                        }
                }
                // Updating FontIndices with its corresponding sprms.
                updateFontSprms(propertyHash, sprms, characterFormat, styleSheet);
                if (newPropertyHash.getCount() > 0) {
                    // If key 105 remains in the new hash, it is written into the same array as the
                    // old properties and then removed, so the new-property pass below does not
                    // emit it again.
                    if (newPropertyHash.containsKey(105)) {
                        formatToSprms(105, newPropertyHash.get(Integer.valueOf(105)), sprms, characterFormat, styleSheet);
                        newPropertyHash.remove(Integer.valueOf(105));
                    }
                }
            }
            // Remaining new properties are written into a scratch array first and then appended to
            // sprms as clones in the scratch array's order, so they follow the old-hash records.
            if (newPropertyHash.getCount() > 0) {
                SinglePropertyModifierArray sprmPropertyModifierArray = new SinglePropertyModifierArray();
                {
                    Iterator iterator = newPropertyHash.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<Integer, Object> keyValue = (Map.Entry<Integer, Object>) iterator.next();
                        formatToSprms(keyValue.getKey(), keyValue.getValue(), sprmPropertyModifierArray, characterFormat, styleSheet);
                    }

                }
                // Updating FontIndices with its corresponding sprms.
                updateFontSprms(newPropertyHash, sprmPropertyModifierArray, characterFormat, styleSheet);
                for (int i = 0; i < sprmPropertyModifierArray.getCount(); i++)
                    sprms.add(sprmPropertyModifierArray.getSprmByIndex(i).clone());
                // The scratch array is cleared once its records have been copied across.
                sprmPropertyModifierArray.clear();
            }
            // Sorting runs last so records from both passes and from the font updates end up in
            // the order sortSprms produces.
            sprms.sortSprms();
        }
    }

    /**
     * Stores single property value to sprms representing character formatting.
     */
    static void formatToSprms(int propKey, Object value, SinglePropertyModifierArray sprms, WCharacterFormat charFormat,
                                      WordStyleSheet styleSheet) throws Exception {
        synchronized (m_threadLocker) {
            int fontIndex = 0;
            // The sprm option for the key comes from the format, so most cases write to whatever
            // option getSprmOption maps the key to.
            int wordSprmOption = charFormat.getSprmOption(propKey);
            switch (propKey) {
                case WCharacterFormat.TextColorKey:
                    ColorSupport textColor = ((ColorSupport) value).clone();
                    // The color is written both as the nearest palette id under the key's option
                    // and as RGB under sprmCIcoe; the reader prefers sprmCIcoe and uses the id
                    // only when that is absent or 0xFFFFFFFF.
                    long rgb = WordColor.convertColorToRGB(textColor.clone());
                    sprms.setByteValue(wordSprmOption, (byte) WordColor.convertRGBToId(rgb));
                    sprms.setUIntValue(WordSprmOptions.sprmCIcoe, rgb);
                    break;
                case WCharacterFormat.FontSizeKey:

                    // Points are doubled and truncated toward zero to half points and masked to 16
                    // bits; for example 10.5 gives 21, while 10.25 gives 20.
                    sprms.setUShortValue(wordSprmOption, ((int) (((float)ObjectSupport.ObjectToPrimitive(value, "float")) * 2)) & 0xffff);
                    break;
                case WCharacterFormat.BoldKey:
                
                case WCharacterFormat.ItalicKey:
                
                case WCharacterFormat.StrikeKey:
                
                case WCharacterFormat.SpecVanishKey:
                case WCharacterFormat.WebHiddenKey:
                
                case WCharacterFormat.ComplexScriptKey:
                
                case WCharacterFormat.InserteRevisionKey:
                case WCharacterFormat.DeleteRevisionKey:
                
                case WCharacterFormat.SpecialKey:
                
                case WCharacterFormat.FieldVanishKey:
                
                case WCharacterFormat.NoProofKey:

                case WCharacterFormat.SnapToGridKey:
                
                case WCharacterFormat.OutlineKey:
                
                case WCharacterFormat.ShadowKey:
                
                case WCharacterFormat.SmallCapsKey:
                
                case WCharacterFormat.AllCapsKey:
                
                case WCharacterFormat.HiddenKey:
                
                case WCharacterFormat.EngraveKey:
                
                case WCharacterFormat.EmbossKey:
                
                case WCharacterFormat.BidiKey:
                
                case WCharacterFormat.BoldBidiKey:
                
                case WCharacterFormat.ItalicBidiKey:
                {
                    // Other readers take any CFRMark or CFRMarkDel sprm, whatever its operand, as
                    // inserted or deleted text, so a cleared mark (as acceptChanges leaves) is left out.
                    if ((propKey == 103 || propKey == 104) && !charFormat.getBoolPropertyValue((short) propKey))
                        break;
                    byte byteValue = 0;
                    // In doc-reading mode getByteValue supplies the byte; it yields 0 for anything
                    // that is not a ToggleOperand, and only an exception falls back to
                    // getBoolComplexValue, which is the path always taken outside doc reading.
                    if (charFormat.getIsDocReading()) {
                        try {
                            byteValue = getByteValue(value);
                        } catch (Exception e) {
                            byteValue = charFormat.getBoolComplexValue(propKey, charFormat.getBoolPropertyValue((short) propKey));
                        }
                    } else {
                        byteValue = charFormat.getBoolComplexValue(propKey, charFormat.getBoolPropertyValue((short) propKey));
                    }
                    sprms.setByteValue(wordSprmOption, byteValue);
                    break;
                }
                case WCharacterFormat.UnderlineKey:
                    // The underline style is written as its enum value in a single byte.
                    sprms.setByteValue(wordSprmOption, (byte) UnderlineStyle.valueOf(value).getEnumValue());
                    break;
                case WCharacterFormat.AuthorNameKey:
                    // A name not yet in the shared list is appended, and its position becomes the
                    // index written below; for example with the list holding "Unknown" and one
                    // other name, that name is written as 1.
                    if (!getAuthorNames().contains(((String)ObjectSupport.ObjectToPrimitive(value, "String"))))
                        getAuthorNames().add(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    // The index goes to the insert author option when the format is an insert
                    // revision, otherwise to the delete author option, and to neither for a format
                    // that is neither.
                    if (charFormat.getIsInsertRevision()) {
                        sprms.setShortValue(WordSprmOptions.sprmCIbstRMark, (short) getAuthorNames().indexOf(((String)ObjectSupport.ObjectToPrimitive(value, "String"))));
                    } else if (charFormat.getIsDeleteRevision()) {
                        sprms.setShortValue(WordSprmOptions.sprmCIbstRMarkDel, (short) getAuthorNames().indexOf(((String)ObjectSupport.ObjectToPrimitive(value, "String"))));
                    }
                    break;
                case WCharacterFormat.TextBkgColorKey:
                case WCharacterFormat.ForeColorKey:
                case WCharacterFormat.TextureStyleKey:
                    // The three shading keys share one record pair; the first of them to arrive
                    // builds sprmCShd and sprmCShdNew from the format's current values, not from
                    // this value, and the contain check stops the others from building it again.
                    if (!sprms.contain(WordSprmOptions.sprmCShd)) {
                        ShadingDescriptor shadingDescriptor = new ShadingDescriptor();
                        if (charFormat.hasKey(WCharacterFormat.TextBkgColorKey))
                            shadingDescriptor.setBackColor(charFormat.getTextBackgroundColor().clone());
                        if (charFormat.hasKey(WCharacterFormat.ForeColorKey))
                            shadingDescriptor.setForeColor(charFormat.getForeColor().clone());
                        if (charFormat.hasKey(WCharacterFormat.TextureStyleKey))
                            shadingDescriptor.setPattern(charFormat.getTextureStyle());
                        sprms.setShortValue(WordSprmOptions.sprmCShd, shadingDescriptor.save());
                        sprms.setByteArrayValue(WordSprmOptions.sprmCShdNew, shadingDescriptor.saveNewShd());
                    }
                    break;
                case WCharacterFormat.SubSuperScriptKey:
                    // The sub or superscript mode is written as its enum value in one byte.
                    sprms.setByteValue(wordSprmOption, (byte) SubSuperScript.valueOf(value).getEnumValue());
                    break;
                case WCharacterFormat.FontSizeBidiKey:
                    // Complex script size is doubled to half points and truncated, like the main
                    // font size.
                    sprms.setUShortValue(wordSprmOption, ((int) (((float)ObjectSupport.ObjectToPrimitive(value, "float")) * 2)) & 0xffff);
                    break;
                case WCharacterFormat.DateTimeKey:
                    // The revision date goes to the insert or delete date option depending on the
                    // revision kind, preferring insert, and is skipped for other formats.
                    if (charFormat.getIsInsertRevision())
                        sprms.setIntValue(WordSprmOptions.sprmCDttmRMark, charFormat.getDTTMIntValue((LocalDateTime) value));
                    else if (charFormat.getIsDeleteRevision())
                        sprms.setIntValue(WordSprmOptions.sprmCDttmRMarkDel, charFormat.getDTTMIntValue((LocalDateTime) value));
                    break;
                case WCharacterFormat.FormatChangeAuthorNameKey:
                case WCharacterFormat.FormatChangeDateTimeKey:
                    // Both keys share one seven-byte record that is built once and only for a
                    // changed format. Byte 0 is 1, bytes 1 and 2 hold the author index and bytes 3
                    // to 6 hold the DTTM, matching the offsets sprmsToFormat reads.
                    if (!sprms.contain(WordSprmOptions.sprmCPropRMark1) && charFormat.getIsChangedFormat()) {
                        byte[] sprmCPropRMark = new byte[7];
                        sprmCPropRMark[0] = 0x01;

                        if (!getAuthorNames().contains(charFormat.getFormatChangeAuthorName())) {
                            getAuthorNames().add(charFormat.getFormatChangeAuthorName());
                        }
                        byte[] changedFormatAuthorNameIndex = BitConverterSupport
                                .getBytes((short) getAuthorNames().indexOf(charFormat.getFormatChangeAuthorName()));
                        // Without a stored format change date the four date bytes stay zero.
                        byte[] dttm = new byte[4];
                        if (charFormat.hasValue(WCharacterFormat.FormatChangeDateTimeKey)) {
                            dttm = BitConverterSupport.getBytes(charFormat.getDTTMIntValue(charFormat.getFormatChangeDateTime()));
                        }
                        ArraySupport.blockCopy(changedFormatAuthorNameIndex, 0, sprmCPropRMark, 1, 2);
                        ArraySupport.blockCopy(dttm, 0, sprmCPropRMark, 3, 4);
                        // The same operand is written under both property revision options, and
                        // the contain check on sprmCPropRMark1 keeps the second key from rewriting
                        // it.
                        sprms.setByteArrayValue(WordSprmOptions.sprmCPropRMark, sprmCPropRMark);
                        sprms.setByteArrayValue(WordSprmOptions.sprmCPropRMark1, sprmCPropRMark);
                    }
                    break;
                case WCharacterFormat.CFELayoutKey:
                    // The layout object's own byte form becomes the operand.
                    sprms.setByteArrayValue(wordSprmOption, ObjectSupport.instanceOf(value, CFELayout.class).getCFELayoutBytes());
                    break;
                case WCharacterFormat.DoubleStrikeKey:
                {
                    // When the format reports double strike, plain strike is written as false
                    // under its own option alongside the double strike byte.
                    if (charFormat.getDoubleStrike())
                        sprms.setBoolValue(charFormat.getSprmOption(WCharacterFormat.StrikeKey), false);
                    byte doubleStrikeByteValue = 0;
                    // The byte is chosen the same way as for the other toggles, except that the
                    // fallback reads boolean property 14.
                    if (charFormat.getIsDocReading()) {
                        try {
                            doubleStrikeByteValue = getByteValue(value);
                        } catch (Exception e) {
                            doubleStrikeByteValue = charFormat.getBoolComplexValue(propKey, charFormat.getBoolPropertyValue((short) 14));
                        }
                    } else {
                        doubleStrikeByteValue = charFormat.getBoolComplexValue(propKey, charFormat.getBoolPropertyValue((short) 14));
                    }
                    sprms.setByteValue(wordSprmOption, doubleStrikeByteValue);
                    break;
                }
                case WCharacterFormat.FitTextKey:
                case WCharacterFormat.FitTextIDKey:
                    // FitTextID & FitTextWidth
                    if (!sprms.contain(WordSprmOptions.sprmCFitText)) {
                        byte[] fitTextVal = new byte[8];
                        byte[] fitTextWidth = BitConverterSupport.getBytes(charFormat.getFitTextWidth() * 20);
                        byte[] fitTextID = BitConverterSupport.getBytes(charFormat.getFitTextID());
                        ArraySupport.blockCopy(fitTextWidth, 0, fitTextVal, 0, 4);
                        ArraySupport.blockCopy(fitTextID, 0, fitTextVal, 4, 4);
                        sprms.setByteArrayValue(WordSprmOptions.sprmCFitText, fitTextVal);
                    }
                    break;
                case WCharacterFormat.PositionKey:
                    // Position is doubled to half points and truncated; for example -3.0 gives -6,
                    // matching the reader's division by 2.
                    sprms.setShortValue(wordSprmOption, (short)(int)(((float)ObjectSupport.ObjectToPrimitive(value, "float")) * 2));
                    break;
                case WCharacterFormat.SpacingKey:
                    // Spacing is written in twentieths of a point; for example 1.5 gives 30, and
                    // 1.52 gives 30 after truncation of 30.4.
                    sprms.setShortValue(wordSprmOption, (short)(int)(((float)ObjectSupport.ObjectToPrimitive(value, "float")) * 20));
                    break;
                case WCharacterFormat.HighlightColorKey:
                    // The highlight color is reduced to its palette id in one byte, the index the
                    // reader uses into WordColor.ColorsArray.
                    sprms.setByteValue(wordSprmOption, (byte) WordColor.convertColorToId(((ColorSupport) value).clone()));
                    break;
                case WCharacterFormat.BorderKey:
                    // Nothing is written unless the format's border is defined; both the four-byte
                    // old form and the eight-byte new form are written, each from a fresh
                    // BorderCode filled by importBorder.
                    if (charFormat.getBorder().getIsBorderDefined()) {
                        BorderCode brc = new BorderCode();
                        ParagraphPropertiesConverter.importBorder(brc, (Border) value);
                        byte[] iRes = new byte[4];
                        brc.saveBytes(iRes, 0);
                        sprms.setByteArrayValue(wordSprmOption, iRes);
                        brc = new BorderCode();
                        ParagraphPropertiesConverter.importBorder(brc, (Border) value);
                        iRes = new byte[8];
                        brc.saveNewBrc(iRes, 0);
                        sprms.setByteArrayValue(WordSprmOptions.sprmCBrcNew, iRes);
                    }
                    break;
                case WCharacterFormat.IdctHintKey:
                    sprms.setByteValue(wordSprmOption, (byte) FontHintType.valueOf(value).getEnumValue());
                    break;
                case WCharacterFormat.LocaleIdASCIIKey:
                    // The ASCII locale is written under the key's own option and under
                    // sprmCRgLid0; the far east locale below is written the same way with
                    // sprmCRgLid1.
                    sprms.setShortValue(wordSprmOption, (Short)ObjectSupport.ObjectToPrimitive(value, "short"));
                    sprms.setShortValue(WordSprmOptions.sprmCRgLid0, (Short)ObjectSupport.ObjectToPrimitive(value, "short"));
                    break;
                case WCharacterFormat.LocaleIdFarEastKey:
                    sprms.setShortValue(wordSprmOption, (Short)ObjectSupport.ObjectToPrimitive(value, "short"));
                    sprms.setShortValue(WordSprmOptions.sprmCRgLid1, (Short)ObjectSupport.ObjectToPrimitive(value, "short"));
                    break;
                case WCharacterFormat.LidBiKey:
                    // The bidi locale is written as a short without the 1024 remap applied on
                    // reading.
                    sprms.setShortValue(wordSprmOption, (Short)ObjectSupport.ObjectToPrimitive(value, "short"));
                    break;
                case WCharacterFormat.EmphasisKey:
                    // Emphasis and the text effect in the next case are written as one-byte enum
                    // values.
                    sprms.setByteValue(wordSprmOption, (byte) EmphasisType.valueOf(value).getEnumValue());
                    break;
                case 80:// TextEffect
                    sprms.setByteValue(wordSprmOption, (byte) TextEffect.valueOf(value).getEnumValue());
                    break;
                case WCharacterFormat.UnderlineColorKey:
                    ColorSupport underlineColor = ((ColorSupport) value).clone();
                    long rgbColor = WordColor.convertColorToRGB(underlineColor.clone());
                    sprms.setUIntValue(WordSprmOptions.sprmCUnderlineColor, rgbColor);
                    break;
                case WCharacterFormat.CharStyleNameKey:
                    if (value != null) {
                        // The style name is looked up in the sheet and its index written as a
                        // two-byte array under sprmCIstd; a null value or an index of -1 writes
                        // nothing.
                        short styleIndex = (short) styleSheet.styleNameToIndex(value.toString());

                        if (styleIndex > -1) {
                            byte[] arrData = BitConverterSupport.getBytes(styleIndex);
                            sprms.setByteArrayValue(WordSprmOptions.sprmCIstd, arrData);
                        }
                    }
                    break;
                case WCharacterFormat.ChangedFormatKey:
                    // The reader takes the marker itself as a formatting change, so a cleared
                    // (accepted) change writes none.
                    if ((Boolean)ObjectSupport.ObjectToPrimitive(value, "boolean"))
                        sprms.setBoolValue(WordSprmOptions.sprmCWall, true);
                    break;
                case WCharacterFormat.ListPicIndexKey:
                    // The list picture index is written as a 32-bit value under the key's option.
                    sprms.setIntValue(wordSprmOption, (Integer)ObjectSupport.ObjectToPrimitive(value, "int"));
                    break;
                case WCharacterFormat.ListHasPicKey:
                    // The has-picture flag is written as a boolean, the value the reader checks
                    // before applying a picture index.
                    sprms.setBoolValue(wordSprmOption, (Boolean)ObjectSupport.ObjectToPrimitive(value, "boolean"));
                    break;
                case WCharacterFormat.KernKey:
                    // Kerning is doubled to half points, truncated and masked to 16 bits, as on
                    // reading it is halved.
                    sprms.setUShortValue(wordSprmOption, ((int)(((float)ObjectSupport.ObjectToPrimitive(value, "float")) * 2)) & 0xffff);
                    break;
                case WCharacterFormat.BreakClearKey:
                    // The break clear type is written as its one-byte enum value.
                    sprms.setByteValue(wordSprmOption, (byte) BreakClearType.valueOf(value).getEnumValue());
                    break;
                case WCharacterFormat.ScalingKey:
                    // Scaling is truncated to an integer without any unit factor and masked to 16
                    // bits; for example 150.7 gives 150.
                    sprms.setUShortValue(wordSprmOption,
                            ((int) (((float) ObjectSupport.ObjectToPrimitive(value, "float")))) & 0xffff);
                    break;
            }
        }
    }
    /**
     * Gets the byte value of a toggle operand.
     */
    private static byte getByteValue(Object value) throws Exception {
       // A ToggleOperand is converted to its byte, and any other value, including null, yields 0
       // without an exception.
       if (value instanceof ToggleOperand) {
            return (Byte)ObjectSupport.ObjectToPrimitive(value, "byte");
        }
        return 0;
    }

    /**
     * Runs inside the caller's lock because formatToSprms calls it while synchronized. The value
     * under key 2 is handled first as the general font name and becomes the substitute for theme
     * fonts found under keys 68, 69, 70 and 61, which are written as the ASCII, far east,
     * non-far-east and bidi fonts.
     */
    static void updateFontSprms(DictionarySupport<Integer, Object> propertyHash, SinglePropertyModifierArray sprms, WCharacterFormat charFormat, WordStyleSheet styleSheet) throws Exception {
        // Without key 2 the substitute for theme fonts is the format's current font name.
        String fontName = charFormat.getFontName();
        if (propertyHash.containsKey(2)) {
            fontName = ObjectSupport.instanceOf(propertyHash.get(2), String.class);
            // The general font writes all three per-script font indices; the specific keys handled
            // after it overwrite their own index, so for example a distinct far east font replaces
            // only sprmCRgFtc1.
            updateFontSprms(WCharacterFormat.FontNameKey, propertyHash.get(Integer.valueOf(2)), sprms, charFormat, styleSheet);
        }
        if (propertyHash.containsKey(68)) {
            String tempFontName = ObjectSupport.instanceOf(propertyHash.get(68), String.class);
            // A theme font name is never looked up in the style sheet; the substitute name is
            // written in its place.
            if (charFormat.isThemeFont(tempFontName))
                tempFontName = fontName;

            updateFontSprms(WCharacterFormat.FontNameAsciiKey, tempFontName, sprms, charFormat, styleSheet);
        }
        if (propertyHash.containsKey(69)) {
            String tempFontName = ObjectSupport.instanceOf(propertyHash.get(69), String.class);
            if (charFormat.isThemeFont(tempFontName))
                tempFontName = fontName;

            updateFontSprms(WCharacterFormat.FontNameFarEastKey, tempFontName, sprms, charFormat, styleSheet);
        }
        if (propertyHash.containsKey(70)) {
            String tempFontName = ObjectSupport.instanceOf(propertyHash.get(70), String.class);
            if (charFormat.isThemeFont(tempFontName))
                tempFontName = fontName;

            updateFontSprms(WCharacterFormat.FontNameNonFarEastKey, tempFontName, sprms, charFormat, styleSheet);
        }
        if (propertyHash.containsKey(61)) {
            String tempFontName = ObjectSupport.instanceOf(propertyHash.get(61), String.class);
            if (charFormat.isThemeFont(tempFontName))
                tempFontName = fontName;

            updateFontSprms(WCharacterFormat.FontNameBidiKey, tempFontName, sprms, charFormat, styleSheet);
        }
    }

    /**
     * Each font name is mapped to an index in the style sheet's font list. A name not found, with
     * a negative result, is written as the list's current count, which is read before
     * updateFontName is given the name; for example, a list of 5 names writes index 5.
     */
    static void updateFontSprms(int propKey, Object value, SinglePropertyModifierArray sprms, WCharacterFormat charFormat, WordStyleSheet styleSheet) throws Exception {
        synchronized (m_threadLocker) {
            int fontIndex = 0;
            charFormat.getSprmOption(propKey);
            switch (propKey) {
                case WCharacterFormat.FontNameKey:
                    // The general font name sets sprmCRgFtc0, sprmCRgFtc1 and sprmCRgFtc2 to one
                    // shared index.
                    fontIndex = styleSheet.fontNameToIndex(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    if (fontIndex >= 0) {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc0, fontIndex & 0xffff);
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc1, fontIndex & 0xffff);
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc2, fontIndex & 0xffff);
                    }
                    else {
                        // The count is masked to 16 bits once and reused for all three per-script
                        // options.
                        fontIndex = styleSheet.getFontNamesList().getCount() & 0xffff;
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc0, fontIndex);
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc1, fontIndex);
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc2, fontIndex);
                        styleSheet.updateFontName(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    }
                    break;
                case WCharacterFormat.FontNameAsciiKey:
                    // The ASCII, bidi, far east and non-far-east cases below each write only their
                    // own option, with the same not-found handling.
                    fontIndex = styleSheet.fontNameToIndex(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    if (fontIndex >= 0) {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc0, fontIndex & 0xffff);
                    } else {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc0, styleSheet.getFontNamesList().getCount() & 0xffff);
                        styleSheet.updateFontName(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    }

                    break;
                case WCharacterFormat.FontNameBidiKey:
                    fontIndex = styleSheet.fontNameToIndex(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    if (fontIndex >= 0) {
                        sprms.setUShortValue(WordSprmOptions.sprmCFtcBi, fontIndex & 0xffff);
                    } else {
                        sprms.setUShortValue(WordSprmOptions.sprmCFtcBi, styleSheet.getFontNamesList().getCount() & 0xffff);
                        styleSheet.updateFontName(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    }
                    break;
                case WCharacterFormat.FontNameFarEastKey:
                    fontIndex = styleSheet.fontNameToIndex(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    if (fontIndex >= 0) {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc1, fontIndex & 0xffff);
                    } else {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc1, styleSheet.getFontNamesList().getCount() & 0xffff);
                        styleSheet.updateFontName(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    }

                    break;
                case WCharacterFormat.FontNameNonFarEastKey:
                    fontIndex = styleSheet.fontNameToIndex(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    if (fontIndex >= 0) {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc2, fontIndex & 0xffff);
                    } else {
                        sprms.setUShortValue(WordSprmOptions.sprmCRgFtc2, styleSheet.getFontNamesList().getCount() & 0xffff);
                        styleSheet.updateFontName(((String)ObjectSupport.ObjectToPrimitive(value, "String")));
                    }

                    break;
            }
        }
    }

    /**
     * Gets the shading.
     */
    static ShadingDescriptor getShading(SinglePropertyModifierRecord record) throws Exception {
        // A two-byte operand is the old short shading form and goes through the short constructor;
        // any other length is parsed as the new form from offset 0.
        byte[] arr = record.getByteArray();
        ShadingDescriptor shading;
        if (Array.getLength(arr) == 2) {
            shading = new ShadingDescriptor(record.getShortValue());
        } else {
            shading = new ShadingDescriptor();
            shading.readNewShd(arr, 0);
        }
        return shading;
    }

    /**
     * Close the resources
     *
     * @throws Exception
     */
    static void close() throws Exception {
        // Both lazily built lists are cleared and dropped, so the next getAuthorNames call starts
        // again with only "Unknown" and author indices restart from 1; the lock object is left
        // untouched.
        if (m_incorrectOptions != null) {
            m_incorrectOptions.clear();
            m_incorrectOptions = null;
        }
        if (m_authorNames != null) {
            m_authorNames.clear();
            m_authorNames = null;
        }
    }
}
