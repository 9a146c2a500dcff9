package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.regex.Pattern;

/**
 * Reads section-level WordprocessingML settings in either the transitional or the strict
 * namespace, and also the Word 2003 XML dialect, which spells attribute names and values with
 * hyphens ("chap-sep", "lower-roman") where the other two use camelCase ("chapSep", "lowerRoman").
 */
class DocxParser {
    /**
     * The parse methods also write these two namespace URIs as string literals, so a change here
     * must be made there too.
     */
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;

    /**
     * Word 2003 XML spells the formats with hyphens. An absent or unrecognised value leaves both
     * the footnote and the endnote format unchanged.
     */
    private void parse2003FootnoteNumFormat(XmlReaderSupport reader, boolean isFootnote) throws Exception {

        String numFmt = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (numFmt == null)
            return;
        switch (numFmt == null ? "string_null_value" : numFmt) {
            case "decimal":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
                break;
            case "lower-letter":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
                break;
            case "upper-letter":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
                break;
            case "lower-roman":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
                break;
            case "upper-roman":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
                break;
        }
    }

    /**
     * The same mapping as parse2003FootnoteNumFormat, using the camelCase spellings. An
     * unrecognised value changes nothing.
     */
    private void parseFootnoteNumFormat(XmlReaderSupport reader, boolean isFootnote) throws Exception {

        String numFmt = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (numFmt == null)
            return;
        switch (numFmt == null ? "string_null_value" : numFmt) {
            case "decimal":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.Arabic);
                break;
            case "lowerLetter":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseLetter);
                break;
            case "upperLetter":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseLetter);
                break;
            case "lowerRoman":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.LowerCaseRoman);
                break;
            case "upperRoman":
                if (isFootnote)
                    m_doc.setFootnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
                else
                    m_doc.setEndnoteNumberFormat(FootEndNoteNumberFormat.UpperCaseRoman);
                break;
        }
    }

    /**
     * Only "eachPage" and "eachSect" are acted on; any other value leaves the restart settings as
     * they were.
     */
    private void parseFootnoteNumRestart(XmlReaderSupport reader, boolean isFootnote) throws Exception {

        String numRestart = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (numRestart == null)
            return;
        if (ObjectSupport.equals(numRestart, "eachPage"))
        {
            m_doc.setRestartIndexForFootnotes(FootnoteRestartIndex.RestartForEachPage);
        } else if (ObjectSupport.equals(numRestart, "eachSect")) {
            // A per-section restart goes to the footnote or the endnote setting according to
            // isFootnote.
            if (isFootnote)
                m_doc.setRestartIndexForFootnotes(FootnoteRestartIndex.RestartForEachSection);
            else
                m_doc.setRestartIndexForEndnote(EndnoteRestartIndex.RestartForEachSection);
        }
    }

    /**
     * Hyphenated Word 2003 names; an unrecognised or null style leaves the page number style
     * unchanged.
     */
    private void parse2003PageNumberStyle(WSection section, String numberType) throws Exception {
        switch (numberType == null ? "string_null_value" : numberType) {
            case "lower-roman":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.RomanLower);
                break;
            case "upper-roman":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.RomanUpper);
                break;
            case "upper-letter":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.LetterUpper);
                break;
            case "lower-letter":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.LetterLower);
                break;
            case "decimal":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.Arabic);
                break;
        }
    }

    /**
     * Hyphenated Word 2003 names ("em-dash"); any other value leaves the separator unchanged.
     */
    private void parse2003ChapterNumberSeparator(WSection section, String chapterNumberSeprator) throws Exception {
        switch (chapterNumberSeprator == null ? "string_null_value" : chapterNumberSeprator) {
            case "colon":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.Colon);
                break;
            case "hyphen":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.Hyphen);
                break;
            case "period":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.Period);
                break;
            case "em-dash":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.EmDash);
                break;
            case "en-dash":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.EnDash);
                break;
        }
    }

    /**
     * CamelCase names ("emDash"); any other value leaves the separator unchanged.
     */
    private void parseChapterNumberSeparator(WSection section, String chapterNumberSeprator) throws Exception {
        switch (chapterNumberSeprator == null ? "string_null_value" : chapterNumberSeprator) {
            case "colon":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.Colon);
                break;
            case "hyphen":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.Hyphen);
                break;
            case "period":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.Period);
                break;
            case "emDash":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.EmDash);
                break;
            case "enDash":
                section.getPageSetup().getPageNumbers().setChapterPageSeparator(ChapterPageSeparatorType.EnDash);
                break;
        }
    }

    /**
     * CamelCase names; an unrecognised or null style leaves the page number style unchanged.
     */
    private void parsePageNumberStyle(WSection section, String numberType) throws Exception {
        switch (numberType == null ? "string_null_value" : numberType) {
            case "decimal":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.Arabic);
                break;
            case "lowerRoman":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.RomanLower);
                break;
            case "upperRoman":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.RomanUpper);
                break;
            case "lowerLetter":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.LetterLower);
                break;
            case "upperLetter":
                section.getPageSetup().setPageNumberStyle(PageNumberStyle.LetterUpper);
                break;
        }
    }

    /**
     * Each attribute is applied on its own, and an absent or empty attribute leaves that page
     * number setting as it was.
     */
    private void parsePageNumberType(XmlReaderSupport reader, WSection section) throws Exception {

        String numberType = reader.getAttribute("fmt", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);

        if (!StringSupport.isNullOrEmpty(numberType)) {
            if (getIsWord2003ML())
                parse2003PageNumberStyle(section, numberType);
            else
                parsePageNumberStyle(section, numberType);
        }

        String startingNumber = reader.getAttribute("start", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(startingNumber)) {
            // A start value only takes effect when numbering restarts, so both are set together.
            section.getPageSetup().setRestartPageNumbering(true);
            section.getPageSetup().setPageStartingNumber(parseIntegerValue(startingNumber));
        }

        // The dialect decides the attribute name, so a camelCase name in a Word 2003 XML file, or
        // a hyphenated one in other files, is not found.
        String chapStyle = getIsWord2003ML() ? "chap-style" : "chapStyle";
        String chapterNumberStyle = reader.getAttribute(chapStyle, (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(chapterNumberStyle))
            section.getPageSetup().getPageNumbers().setHeadingLevelForChapter(HeadingLevel.valueOf(parseIntegerValue(chapterNumberStyle)));

        String chapSep = getIsWord2003ML() ? "chap-sep" : "chapSep";
        String chapterNumberSeprator = reader.getAttribute(chapSep, (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(chapterNumberSeprator)) {
            if (getIsWord2003ML())
                parse2003ChapterNumberSeparator(section, chapterNumberSeprator);
            else
                parseChapterNumberSeparator(section, chapterNumberSeprator);
        }
    }

    /**
     * Reads the value from the Word 2003 wordml namespace, not from the strict or transitional
     * one. An absent or unrecognised value leaves the direction unchanged.
     */
    private void parse2003TextDirection(XmlReaderSupport reader, IEntity ent) throws Exception {
        String direction = reader.getAttribute("val", "http://schemas.microsoft.com/office/word/2003/wordml");
        if (direction == null)
            return;
        switch (direction == null ? "string_null_value" : direction) {
            case "lr-tb":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.LeftToRight);
                break;
            case "tb-rl":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.TopToBottom);
                break;
            case "bt-lr":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.LeftToRightRotated);
                break;
            case "lr-tb-v":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.RightToLeft);
                break;
            case "tb-rl-v":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.RightToLeftRotated);
                break;
        }
    }

    /**
     * Word 2003 XML text direction is read by parse2003TextDirection in its own namespace, so this
     * returns without touching the section in that mode.
     */
    private void parseTextDirection(XmlReaderSupport reader, IEntity ent) throws Exception {
        if (getIsWord2003ML())
            return;
        String direction = reader.getAttribute("val", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (direction == null)
            return;
        switch (direction == null ? "string_null_value" : direction) {
            // Each short value in this switch maps to the same direction as the long value paired
            // with it, so either spelling gives the same result.
            case "tb":
            case "lrTb":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.LeftToRight);
                break;
            case "rl":
            case "tbRl":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.TopToBottom);
                break;
            case "lr":
            case "btLr":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.LeftToRightRotated);
                break;
            case "tbV":
            case "lrTbV":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.RightToLeft);
                break;
            case "rlV":
            case "tbRlV":
                ((WSection) ObjectSupport.instanceOf(ent, WSection.class)).setTextDirection(DocTextDirection.RightToLeftRotated);
                break;
        }
    }

    private void parseLineNumbering(XmlReaderSupport reader, WSection section) throws Exception {
        String countBy = getIsWord2003ML() ? "count-by" : "countBy";
        WPageSetup pageSetup = section.getPageSetup();
        String distance = reader.getAttribute("distance", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        //A distance as the only attribute holds no line numbering settings, so nothing is parsed.
        if (reader.getAttributeCount() == 1 && !StringSupport.isNullOrEmpty(distance))
            return;
        // Any attribute other than a lone distance switches numbering on with RestartPage, but
        // only while the mode is still None. This must run before the restart attribute is read
        // below, so an explicit restart value replaces this default.
        if (reader.getHasAttributes() && pageSetup.getLineNumberingMode().getEnumValue() == LineNumberingMode.None.getEnumValue())
            pageSetup.setLineNumberingMode(LineNumberingMode.RestartPage);

        float value = 0;
        //step by
        String strVal = reader.getAttribute(countBy, (getIsStrict()) ? m_strictNameSpace : m_nameSpace);

        OutSupport<Float> parsedValue = new OutSupport<Float>(Float.class);
        if (!StringSupport.isNullOrEmpty(strVal)) {
            // The step is parsed as an integer in the invariant culture so the result does not
            // depend on the machine locale. A value that does not parse stores a step of 0.
            pageSetup.setPageSetupProperty("LineNumberingStep", (int) ((FloatSupport.tryParse(strVal, NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), parsedValue)) ? parsedValue.getValue().floatValue() : 0.0F));
            value = parsedValue.getValue().floatValue();
        }
        // Start at
        strVal = reader.getAttribute("start", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        // Only values ending in digits reach getNumericValue; other text leaves the start value
        // unset.
        if (!StringSupport.isNullOrEmpty(strVal) && Pattern.compile(MatchSupport.trimPattern("^.*\\d+(\\.*\\d+)*$")).matcher(strVal).matches()) {
            int start = (int) getNumericValue(strVal);
            // The stored start is the attribute value plus one, so start="0" is stored as 1. A
            // result of -1 is passed through unchanged rather than becoming 0.
            pageSetup.setPageSetupProperty("LineNumberingStartValue", ((start != -1) ? (start + 1) : start));
        }
        // distance
        String floatVal = reader.getAttribute("distance", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(floatVal)) {
            pageSetup.setPageSetupProperty("LineNumberingDistanceFromText", getFloatValue(floatVal, "distance"));
        }
        //restart
        strVal = reader.getAttribute("restart", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        // Restart values follow the dialect: "new-page" and "new-section" in Word 2003 XML,
        // "newPage" and "newSection" otherwise. An unrecognised value keeps the mode set above.
        if (!StringSupport.isNullOrEmpty(strVal)) {
            if (getIsWord2003ML()) {
                switch (strVal == null ? "string_null_value" : strVal) {
                    case "new-page":
                        pageSetup.setPageSetupProperty("LineNumberingMode", LineNumberingMode.RestartPage);
                        break;
                    case "new-section":
                        pageSetup.setPageSetupProperty("LineNumberingMode", LineNumberingMode.RestartSection);
                        break;
                    case "continuous":
                        pageSetup.setPageSetupProperty("LineNumberingMode", LineNumberingMode.Continuous);
                        break;
                }
            } else {
                switch (strVal == null ? "string_null_value" : strVal) {
                    case "newPage":
                        pageSetup.setPageSetupProperty("LineNumberingMode", LineNumberingMode.RestartPage);
                        break;
                    case "newSection":
                        pageSetup.setPageSetupProperty("LineNumberingMode", LineNumberingMode.RestartSection);
                        break;
                    case "continuous":
                        pageSetup.setPageSetupProperty("LineNumberingMode", LineNumberingMode.Continuous);
                        break;
                }
            }
        }
    }

    private void parseVertAlign(XmlReaderSupport reader, WSection section) throws Exception {
        String align = reader.getAttribute("val", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(align)) {
            // "center" maps to Middle and "both" maps to Justified. Any other value leaves the
            // vertical alignment unchanged.
            switch (align == null ? "string_null_value" : align) {
                case "top":
                    section.getPageSetup().setVerticalAlignment(PageAlignment.Top);
                    break;
                case "center":
                    section.getPageSetup().setVerticalAlignment(PageAlignment.Middle);
                    break;
                case "both":
                    section.getPageSetup().setVerticalAlignment(PageAlignment.Justified);
                    break;
                case "bottom":
                    section.getPageSetup().setVerticalAlignment(PageAlignment.Bottom);
                    break;
            }
        }
    }

    private void parseGrid(XmlReaderSupport reader, WSection section) throws Exception {
        String linePitch = getIsWord2003ML() ? "line-pitch" : "linePitch";
        String pitch = reader.getAttribute(linePitch, (getIsStrict()) ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        // Without a line pitch the grid type is never read, so a type given alone has no effect.
        if (StringSupport.isNullOrEmpty(pitch))
            return;

        // The line pitch is stored before the type is checked, so a valid pitch with an
        // unrecognised type still changes the pitch.
        section.getPageSetup().setLinePitch(getFloatValue(pitch, linePitch));
        String type = reader.getAttribute("type", (getIsStrict()) ? "http://purl.oclc.org/ooxml/wordprocessingml/main" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (!StringSupport.isNullOrEmpty(type)) {
            if (getIsWord2003ML()) {
                // Any grid type not listed leaves the pitch type unchanged.
                switch (type == null ? "string_null_value" : type) {
                    case "lines-and-chars":
                        section.getPageSetup().setPitchType(GridPitchType.CharsAndLine);
                        break;
                    case "snap-to-chars":
                        section.getPageSetup().setPitchType(GridPitchType.SnapToChars);
                        break;
                    case "lines":
                        section.getPageSetup().setPitchType(GridPitchType.LinesOnly);
                        break;
                }
            } else {
                switch (type == null ? "string_null_value" : type) {
                    case "lines":
                        section.getPageSetup().setPitchType(GridPitchType.LinesOnly);
                        break;
                    case "linesAndChars":
                        section.getPageSetup().setPitchType(GridPitchType.CharsAndLine);
                        break;
                    case "snapToChars":
                        section.getPageSetup().setPitchType(GridPitchType.SnapToChars);
                        break;
                }
            }
        }
    }

    private void parsePageBorders(XmlReaderSupport reader, WSection section) throws Exception {
        String offsetPositioning = getIsWord2003ML() ? "offset-from" : "offsetFrom";
        String zOrderPositioning = getIsWord2003ML() ? "z-order" : "zOrder";
        String offsetFrom = reader.getAttribute(offsetPositioning, (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(offsetFrom))
            section.getPageSetup().setPageBorderOffsetFrom((ObjectSupport.equals(offsetFrom, "page")) ? PageBorderOffsetFrom.PageEdge : PageBorderOffsetFrom.Text);

        String zOrder = reader.getAttribute(zOrderPositioning, (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        // Only "back" changes the setting; "front", an absent attribute or any other value leaves
        // the border order as it was.
        if (ObjectSupport.equals(zOrder, "back"))
            section.getPageSetup().setIsFrontPageBorder(false);

        String applyType = reader.getAttribute("display", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
        if (!StringSupport.isNullOrEmpty(applyType)) {
            // The dialect decides the spelling that is compared, so a camelCase value in Word 2003
            // XML, or a hyphenated one elsewhere, leaves the apply type unchanged.
            if (getIsWord2003ML() ? ObjectSupport.equals(applyType,"first-page") : ObjectSupport.equals(applyType,"firstPage"))
                section.getPageSetup().setPageBordersApplyType(PageBordersApplyType.FirstPage);
            else if (getIsWord2003ML() ? ObjectSupport.equals(applyType,"not-first-page") : ObjectSupport.equals(applyType,"notFirstPage"))
                section.getPageSetup().setPageBordersApplyType(PageBordersApplyType.AllExceptFirstPage);
        }

        // The border lines themselves are parsed after the positioning attributes, from the same
        // element.
        parseBorders(reader, section, null);
    }
}
