package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.Int16Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.time.LocalDateTime;

class DocxParser
{
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private TrackChangeType m_trackChangeType;
    private String m_revAuthorName;
    private LocalDateTime m_revDateTime;


    /**
     * Reads frame placement from the paragraph's frame properties element. Word 2003 XML uses
     * hyphenated or all-lowercase attribute names. Strict documents use the purl.oclc.org
     * namespace instead of the transitional one.
     */
    private void parseFramePos(XmlReaderSupport reader, WParagraphFormat paraFormat) throws Exception
    {
        String xAlignment = getIsWord2003ML() ? "x-align" : "xAlign";
        String yAlignment = getIsWord2003ML() ? "y-align" : "yAlign";
        String vSpacing = getIsWord2003ML() ? "vspace" : "vSpace";
        String hSpacing = getIsWord2003ML() ? "hspace" : "hSpace";
        String xAlign = reader.getAttribute(xAlignment, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        // Unrecognized alignment names are ignored and leave FrameX unchanged.
        if(!StringSupport.isNullOrEmpty(xAlign)){
            switch(xAlign==null ? "string_null_value" : xAlign){
                case "center":
                    paraFormat.setFrameX((short)PageNumberAlignment.Center.getEnumValue());
                    break;
                case "right":
                    paraFormat.setFrameX((short)PageNumberAlignment.Right.getEnumValue());
                    break;
                case "inside":
                    paraFormat.setFrameX((short)PageNumberAlignment.Inside.getEnumValue());
                    break;
                case "outside":
                    paraFormat.setFrameX((short)PageNumberAlignment.Outside.getEnumValue());
                    break;
                case "left":
                    paraFormat.setFrameX((short)PageNumberAlignment.Left.getEnumValue());
                    break;
                default:
                    break;
            }
        }
        // "x" is read after "xAlign". A numeric position therefore overwrites any alignment set
        // just above, and "y" does the same for "yAlign".
        String xPosition = reader.getAttribute("x", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(xPosition)){
            setFramePositions(xPosition, true, paraFormat);
        }
        String yAlign = reader.getAttribute(yAlignment, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(yAlign)){
            switch(yAlign==null ? "string_null_value" : yAlign){
                case "inline":
                    paraFormat.setFrameY((short) FrameVerticalPosition.Inline.getEnumValue());
                    break;
                case "center":
                    paraFormat.setFrameY((short) FrameVerticalPosition.Center.getEnumValue());
                    break;
                case "outside":
                    paraFormat.setFrameY((short) FrameVerticalPosition.Outside.getEnumValue());
                    break;
                case "inside":
                    paraFormat.setFrameY((short) FrameVerticalPosition.Inside.getEnumValue());
                    break;
                case "top":
                    paraFormat.setFrameY((short) FrameVerticalPosition.Top.getEnumValue());
                    break;
                case "bottom":
                    paraFormat.setFrameY((short) FrameVerticalPosition.Bottom.getEnumValue());
                    break;
                default:
                    break;
            }
        }
        String yPosition = reader.getAttribute("y", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(yPosition)){
            setFramePositions(yPosition, false, paraFormat);
        }
        String wrap = reader.getAttribute("wrap", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(wrap)){
            switch(wrap==null ? "string_null_value" : wrap){
                case "notBeside":
                    paraFormat.setWrapFrameAround(FrameWrapMode.NotBeside);
                    break;
                case "around":
                    paraFormat.setWrapFrameAround(FrameWrapMode.Around);
                    break;
                case "none":
                    paraFormat.setWrapFrameAround(FrameWrapMode.None);
                    break;
                case "tight":
                    paraFormat.setWrapFrameAround(FrameWrapMode.Tight);
                    break;
                case "through":
                    paraFormat.setWrapFrameAround(FrameWrapMode.Through);
                    break;
                // Any wrap name not listed above falls back to Auto. The one exception is Word
                // 2003's hyphenated "not-beside".
                default:
                    if(getIsWord2003ML() && ObjectSupport.equals(wrap, "not-beside")){
                        paraFormat.setWrapFrameAround(FrameWrapMode.NotBeside);
                    }
                    else{
                        paraFormat.setWrapFrameAround(FrameWrapMode.Auto);
                    }
                    break;
            }
        }
        String hSpace = reader.getAttribute(hSpacing, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(hSpace)){
            paraFormat.setFrameHorizontalDistanceFromTextValue(getFloatValue(hSpace, hSpacing));
        }
        String vSpace = reader.getAttribute(vSpacing, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(vSpace)){
            paraFormat.setFrameVerticalDistanceFromTextValue(getFloatValue(vSpace, vSpacing));
        }
    }

    /**
     * Stores one frame coordinate from the "x" or "y" attribute. A whole number that isFrameXAlign
     * or isFrameYAlign accepts is stored as an alignment code through setFrameX or setFrameY. Any
     * other value is stored as a measured position through setFrameXValue or setFrameYValue.
     */
    private void setFramePositions(String position, boolean isXValue, WParagraphFormat paraFormat) throws Exception
    {
        short framePos = 0;
        boolean isRelativePosition = false;
        OutSupport<Short> framePos_out = new OutSupport<Short>(Short.class);
        if(Int16Support.tryParse(position, NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), framePos_out)){
        	framePos= framePos_out.getValue();
            isRelativePosition = isXValue ? paraFormat.isFrameXAlign(framePos) : paraFormat.isFrameYAlign(framePos);
        }
        else{
        	framePos= framePos_out.getValue();
		}
        // Only an integer that parsed and passed the align check counts as an alignment code.
        // Otherwise the text is read again as a float.
        if(isRelativePosition){
            if(isXValue){
                paraFormat.setFrameX(framePos);
        	}
            else{
                paraFormat.setFrameY(framePos);
        	}
        }
        else{
            // The attribute name passed here is always "x", even when a y position is being read.
            float frame = getFloatValue(position, "x");
            isRelativePosition = isXValue ? paraFormat.isFrameXAlign(frame) : paraFormat.isFrameYAlign(frame);
            // A float that equals a value the align check accepts is lowered by 0.05, so the
            // stored position no longer sits exactly on that value.
            if(isRelativePosition){
                frame -= 0.05F;
        	}
            if(isXValue){
                paraFormat.setFrameXValue(frame);
        	}
            else{
                paraFormat.setFrameYValue(frame);
        	}
        }
    }

    /**
     * Adds one tab to the paragraph for each "tab" child. The reader must be on the "tabs"
     * element. The loop ends when the reader reaches a node whose local name is "tabs" again,
     * which is the closing tag.
     */
    private void parseTabs(XmlReaderSupport reader, WParagraphFormat paragraphFormat) throws Exception
    {
        if(!ObjectSupport.equals(reader.getLocalName(), "tabs"))
            throw new Exception("Tab collection");
        if(reader.getIsEmptyElement())
            return;
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);
        while(!ObjectSupport.equals(reader.getLocalName(), "tabs"))
        {
            skip = false;
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                switch(reader.getLocalName()==null ? "string_null_value" : reader.getLocalName())
                {
                case "tab":
                    {
                        // The tab is added before its attributes are read, so a "tab" element with
                        // no attributes still adds a default tab.
                        Tab tab = paragraphFormat.getTabs().addTab();
                        String tabValue = reader.getAttribute("val", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        // A "clear" tab keeps its default justification and records a delete
                        // position instead of a position.
                        if(!StringSupport.isNullOrEmpty(tabValue) && !ObjectSupport.equals(tabValue, "clear"))
                            tab.setJustification(getTabAlign(tabValue));
                        String position = reader.getAttribute("pos", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if(!StringSupport.isNullOrEmpty(position))
                        {
                            float tabPosition = getFloatValue(position, "pos");
                            // Positions outside plus or minus 1584.05 are reset to 0.
                            if(tabPosition < -1584.05F || tabPosition > 1584.05)
                                tabPosition = 0;
                            // Only the delete position is scaled by 20. For example, pos "36" on a
                            // clear tab gives 720, while on a normal tab it gives 36.
                            if(ObjectSupport.equals(tabValue, "clear"))
                                tab.setDeletePosition(tabPosition * 20);
                            else
                                tab.setPosition(tabPosition);
                        }
                        String leaderValue = reader.getAttribute("leader", getIsStrict() ? m_strictNameSpace : m_nameSpace);
                        if(!StringSupport.isNullOrEmpty(leaderValue))
                            tab.setTabLeader(getTabLeader(leaderValue));
                        break;
                    }
                default:
                    break;
                }
                if(!skip)
                    reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Matching ignores case. "start" and unknown values map to Left, and "end" is treated the same
     * as "right". The argument must not be null, because toLowerCase is called on it.
     */
    private TabJustification getTabAlign(String align) throws Exception
    {
        switch(align.toLowerCase() == null ? "string_null_value" : align.toLowerCase())
        {
        case "num":
            return TabJustification.List;
        case "end":
        case "right":
            return TabJustification.Right;
        case "center":
            return TabJustification.Centered;
        case "decimal":
            return TabJustification.Decimal;
        case "bar":
            return TabJustification.Bar;
        case "start":
        default:
            return TabJustification.Left;
        }
    }

    /**
     * Unknown leader names, including "none", map to NoLeader.
     */
    private TabLeader getTabLeader(String leader) throws Exception
    {
        switch(leader==null ? "string_null_value" : leader)
        {
        case "dot":
            return TabLeader.Dotted;
        case "hyphen":
            return TabLeader.Hyphenated;
        case "underscore":
            return TabLeader.Single;
        case "heavy":
            return TabLeader.Heavy;
        default:
            return TabLeader.NoLeader;
        }
    }

    /**
     * Both change flags are set before the nested properties are parsed, so those properties go
     * into the old-properties store rather than the current format. parseBorders relies on the
     * same flag.
     */
    private void parseChangeParagraphFormat(XmlReaderSupport reader, WParagraphFormat paragraphFormat) throws Exception
    {
        paragraphFormat.setIsChangedFormat(true);
        paragraphFormat.setIsFormattingChange(true);
        if(reader.getIsEmptyElement())
            return;
        reader.read();
        skipWhitespaces(reader);
        // The change element closed straight away with no child properties, so nothing more is
        // read.
        if(ObjectSupport.equals(reader.getLocalName(), "pPrChange") && reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue())
            return;
        parseParagraphFormat(reader, paragraphFormat);
        // Once the old properties are read, later properties apply to the current format again. A
        // paragraph's list format is given the same flag.
        paragraphFormat.setIsFormattingChange(false);
        if(paragraphFormat.getOwnerBase() instanceof WParagraph){
        	WListFormat listFormat = ((WParagraph)ObjectSupport.instanceOf(paragraphFormat.getOwnerBase(), WParagraph.class)).getListFormat();
        	listFormat.setIsFormattingChange(paragraphFormat.getIsFormattingChange());
        }
    }

    /**
     * Author and date are used once. They are cleared after the item is marked, so the next item
     * never picks up this revision's author or time. The change type itself is left as it is.
     */
    private void checkTrackChange(ParagraphItem item) throws Exception
    {
        if(m_trackChangeType.getEnumValue() == TrackChangeType.IsDelete.getEnumValue())
        {
            item.setDeleteRev(true, m_revAuthorName, m_revDateTime);
            m_revAuthorName = "";
            m_revDateTime = DateTimeSupport.MINVALUE;
        }
        else if(m_trackChangeType.getEnumValue() == TrackChangeType.IsInsert.getEnumValue())
        {
            item.setInsertRev(true, m_revAuthorName, m_revDateTime);
            m_revAuthorName = "";
            m_revDateTime = DateTimeSupport.MINVALUE;
        }
    }

    /**
     * For tables, rows, cells and paragraphs, the borders argument is replaced. Sections use the
     * page setup's borders. Any other entity keeps the borders passed in, and null borders are
     * skipped.
     */
    private void parseBorders(XmlReaderSupport reader, IEntity ent, Borders borders) throws Exception
    {
        if(ent instanceof WTable){
            // While a format change is being read, a new Borders is stored under key 1, and the
            // instance held in the old-properties hash is then read back. The parsed borders land
            // in the old properties. Paragraphs use key 20 for the same purpose.
            if(getIsTableChangeFormat()){
                borders = new Borders();
                ((WTable)ObjectSupport.instanceOf(ent, WTable.class)).getDocxTableFormat().getFormat().setPropertyValue(1, borders);
                borders = (Borders)((WTable)ObjectSupport.instanceOf(ent, WTable.class)).getDocxTableFormat().getFormat().getOldPropertiesHash().get(1);
            }
            else{
                borders = ((WTable)ObjectSupport.instanceOf(ent, WTable.class)).getDocxTableFormat().getFormat().getBorders();
        	}
        }
        else if(ent instanceof WTableRow){
            if(getIsRowChangeFormat()){
                borders = new Borders();
                ((WTableRow)ObjectSupport.instanceOf(ent, WTableRow.class)).getRowFormat().setPropertyValue(1, borders);
                borders = (Borders)((WTableRow)ObjectSupport.instanceOf(ent, WTableRow.class)).getRowFormat().getOldPropertiesHash().get(1);
            }
            else{
                borders = ((WTableRow)ObjectSupport.instanceOf(ent, WTableRow.class)).getRowFormat().getBorders();
        	}
        }
        else if(ent instanceof WTableCell){
            if(getIsCellChangeFormat()){
                borders = new Borders();
                ((WTableCell)ObjectSupport.instanceOf(ent, WTableCell.class)).getCellFormat().setPropertyValue(1, borders);
                borders = (Borders)((WTableCell)ObjectSupport.instanceOf(ent, WTableCell.class)).getCellFormat().getOldPropertiesHash().get(1);
            }
            else{
                borders = ((WTableCell)ObjectSupport.instanceOf(ent, WTableCell.class)).getCellFormat().getBorders();
        	}
        }
        else if(ent instanceof WSection){
            borders = ((WSection)ObjectSupport.instanceOf(ent, WSection.class)).getPageSetup().getBorders();
        }
        else if(ent instanceof WParagraph){
            WParagraphFormat paraFormat = ((WParagraph)ObjectSupport.instanceOf(ent, WParagraph.class)).getParagraphFormat();
            if(paraFormat.getIsFormattingChange()){
                borders = new Borders();
                paraFormat.setPropertyValue(20, borders);
                borders = (Borders)paraFormat.getOldPropertiesHash().get(20);
            }
            else{
                borders = paraFormat.getBorders();
        	}
        }
        if(borders != null)
            parseBorder(reader, borders);
    }

    /**
     * Reads child border elements until the end tag whose local name matches the element the
     * reader started on. That name is captured before the reader moves forward.
     */
    private void parseBorder(XmlReaderSupport reader, Borders borders) throws Exception
    {
        if(borders == null)
            throw new ArgumentException("Borders should not be null");
        if(reader.getIsEmptyElement())
            return;
        String endNode = reader.getLocalName();
        reader.read();
        skipWhitespaces(reader);
        while(!ObjectSupport.equals(reader.getLocalName(), endNode))
        {
            if(reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
            {
                parseBorderValue(reader, borders);
                reader.read();
            }
            else
                reader.read();
            skipWhitespaces(reader);
        }
    }

    /**
     * Each side is read by a nested call to parseBorder, which reads until that side's own end
     * tag. "start"/"end" are aliases for left/right, "between" fills Horizontal and "bar" fills
     * Vertical.
     */
    private void parseBorderValue(XmlReaderSupport reader, Borders borders) throws Exception
    {
        switch(reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
        {
        case "left":
        case "start":
            parseBorder(reader, borders.getLeft());
            break;
        case "right":
        case "end":
            parseBorder(reader, borders.getRight());
            break;
        case "top":
            parseBorder(reader, borders.getTop());
            break;
        case "bottom":
            parseBorder(reader, borders.getBottom());
            break;
        case "insideH":
        case "between":
            parseBorder(reader, borders.getHorizontal());
            break;
        case "insideV":
        case "bar":
            parseBorder(reader, borders.getVertical());
            break;
        case "tr2bl":
            parseBorder(reader, borders.getDiagonalUp());
            break;
        case "tl2br":
            parseBorder(reader, borders.getDiagonalDown());
            break;
        default:
            break;
        }
    }

    private void parseSpacing(XmlReaderSupport reader, WParagraphFormat paragraphFormat) throws Exception
    {
        // An element with no attributes returns here, so line spacing is not read either.
        if(reader.getAttributeCount() == 0)
            return;
        String beforeLines = getIsWord2003ML() ? "before-lines" : "beforeLines";
        String afterLines = getIsWord2003ML() ? "after-lines" : "afterLines";
        String beforeAutoSpacing = getIsWord2003ML() ? "before-autospacing" : "beforeAutospacing";
        String afterAutoSpacing = getIsWord2003ML() ? "after-autospacing" : "afterAutospacing";
        String spacing = reader.getAttribute("before", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(spacing))
        {
            // Property keys 8 and 9 hold space before and space after.
            paragraphFormat.setPropertyValue(8, getFloatValue(spacing, "paraSpacing"));
        }
        spacing = reader.getAttribute(beforeLines, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(spacing))
        {
            paragraphFormat.setBeforeLines(getFloatValue(spacing, beforeLines));
        }

        spacing = reader.getAttribute(afterLines, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(spacing))
        {
            paragraphFormat.setAfterLines(getFloatValue(spacing, afterLines));
        }
        spacing = reader.getAttribute("after", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(spacing))
        {
            paragraphFormat.setPropertyValue(9, getFloatValue(spacing, "paraSpacing"));
        }

        String strVal = reader.getAttribute(beforeAutoSpacing, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(strVal))
        {
            paragraphFormat.setSpaceBeforeAuto(getBoolValue(strVal));
        }

        strVal = reader.getAttribute(afterAutoSpacing, getIsStrict() ? m_strictNameSpace : m_nameSpace);
        if(!StringSupport.isNullOrEmpty(strVal))
        {
            paragraphFormat.setSpaceAfterAuto(getBoolValue(strVal));
        }
        parseLineSpacing(reader, paragraphFormat);
    }

    /**
     * A line value of 0, or a missing one, is treated as no explicit spacing. Only a zero value
     * combined with lineRule "auto" is applied, as 0 with the Multiple rule.
     */
    private void parseLineSpacing(XmlReaderSupport reader, WParagraphFormat paragraphFormat) throws Exception
    {
        String lineRule = getIsWord2003ML() ? "line-rule" : "lineRule";
        String lineSpacing = reader.getAttribute("line", getIsStrict() ? m_strictNameSpace : m_nameSpace);
        float value = 0;
        if(!StringSupport.isNullOrEmpty(lineSpacing))
        {
            value = getFloatValue(lineSpacing, "line");
        }
        if(value != 0)
        {
            // Key 52 is written twice, first with 0 and then with the magnitude. A negative line
            // value is stored without its sign.
            paragraphFormat.setPropertyValue(52, (float)0);
            paragraphFormat.setPropertyValue(52, Math.abs(value));

            String strVal = reader.getAttribute(lineRule, getIsStrict() ? m_strictNameSpace : m_nameSpace);
            // The rule changes only when lineRule is present. For any other rule text, the sign
            // decides: "240" gives Multiple, and "-240" gives Exactly with 240 stored.
            if(strVal != null)
            {
                switch(strVal==null ? "string_null_value" : strVal)
                {
                case "exact":
                    paragraphFormat.setLineSpacingRule(LineSpacingRule.Exactly);
                    break;
                case "atLeast":
                    paragraphFormat.setLineSpacingRule(LineSpacingRule.AtLeast);
                    break;
                default:
                    if(getIsWord2003ML() && ObjectSupport.equals(strVal, "at-least"))
                        paragraphFormat.setLineSpacingRule(LineSpacingRule.AtLeast);
                    else
                        paragraphFormat.setLineSpacingRule(value > 0 ? LineSpacingRule.Multiple : LineSpacingRule.Exactly);
                    break;
                }
            }
        }
        else if( !StringSupport.isNullOrEmpty(lineSpacing))
        {
            String strVal = reader.getAttribute(lineRule, getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if(ObjectSupport.equals(strVal, "auto"))
            {
                paragraphFormat.setPropertyValue(52, (float)0);
                paragraphFormat.setLineSpacingRule( LineSpacingRule.Multiple);
            }
        }
    }

}
