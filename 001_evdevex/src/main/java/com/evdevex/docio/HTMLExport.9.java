package com.evdevex.docio;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;

/**
 * Converts DOCX format to HTML format.
 */
public class HTMLExport {
    /**
     * Instance to stores the Xml values. 
     */
    private XmlWriterSupport m_writer;

    /**
     * List id stack to process the list items.
     */
	private StackSupport<Integer> listStack;

    /**
     * Store the current para.
     */
    private WParagraph m_currPara;

    /**
     * Gets the first paragraph of the table, looking into nested tables of the first cell.
     */
    private WParagraph getParagraphFromTable(WTable table) throws Exception {
        WParagraph para = null;
        if (table.getRows().get(0) != null) {
            WTableCell cell = table.getRows().get(0).getCells().get(0);
            if (cell.getItems().get(0) instanceof WParagraph)
                para = (WParagraph)cell.getItems().get(0);
            else if (cell.getItems().get(0) instanceof WTable)
                para = getParagraphFromTable((WTable)cell.getItems().get(0));
        }
        return para;
    }
    
    /**
     * Extracts the style information from WCharacterFormat and converts it into css style.
     */
    private String getStyle(WCharacterFormat charFormat) throws Exception {
		return getStyle(charFormat, true);
    }

    /**
     * Extracts the style information from WCharacterFormat and converts it into css style.
     */
    private String getStyle(WCharacterFormat charFormat, boolean getverticalAlign) throws Exception {
		StringBuilderSupport style = new StringBuilderSupport();

		// All numbers use the invariant culture, so decimals are written with "." as CSS needs,
		// for example "10.5pt".
		if (charFormat.getCharacterSpacing() != 0) {
		    float spacing = charFormat.getCharacterSpacing();
		    style.append(String.valueOf("letter-spacing:").concat(String.valueOf(spacing)).concat("pt;"));
		}

		if (ColorSupport.opInequality(charFormat.getTextColor(), ColorSupport.Empty)) {
		    style.append(String.valueOf("color:").concat(String.valueOf(getColor(charFormat.getTextColor().clone()))).concat(";"));
		}

		style.append(String.valueOf("font-family:").concat(String.valueOf(charFormat.getFontName())).concat(";"));

		if (charFormat.getFontSize() > 0) {
		    style.append(String.valueOf("font-size:").concat(String.valueOf(FloatSupport.toString(charFormat.getFontSize() , CultureInfoSupport.getInvariantCulture()))).concat("pt;"));
		}

		// Highlight color takes precedence over the text background color.
		if (!(charFormat.getHighlightColor().getIsEmpty()))
		    style.append(String.valueOf("background-color:").concat(String.valueOf(getColor(charFormat.getHighlightColor().clone()))).concat(";"));
		else if (!(charFormat.getTextBackgroundColor().getIsEmpty()))
		    style.append(String.valueOf("background-color:").concat(String.valueOf(getColor(charFormat.getTextBackgroundColor().clone()))).concat(";"));

		style.append(charFormat.getAllCaps() ? "text-transform:uppercase;" : "text-transform:none;");

		// Emboss and outline have no CSS match here, so they are shown as bold.
		if ((charFormat.getBold() || charFormat.getEmboss() || charFormat.getOutLine()))
		    style.append("font-weight:bold;");
		else
		    style.append("font-weight:normal;");

		if (charFormat.getHidden())
		    style.append("display:none;");

		style.append(charFormat.getItalic() ? "font-style:italic;" : "font-style:normal;");

		style.append(charFormat.getSmallCaps() ? "font-variant:small-caps;" : "font-variant:normal;");

        // Sub- and superscript are skipped when the caller turns off vertical alignment.
        if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SubScript.getEnumValue() && getverticalAlign)
            style.append("vertical-align:sub;");
        else if (charFormat.getSubSuperScript().getEnumValue() == SubSuperScript.SuperScript.getEnumValue() && getverticalAlign)
            style.append("vertical-align:super;");

		// Underline and strike-through are written only when there is no current paragraph or its
		// text is not empty.
		if ((m_currPara == null) || (m_currPara != null && !ObjectSupport.equals(m_currPara.getText() , ""))) {
		    if (charFormat.getUnderlineStyle().getEnumValue() != UnderlineStyle.None.getEnumValue()) {
		        style.append("text-decoration: underline;");
		    }
		    else if (charFormat.getUnderlineStyle().getEnumValue() == UnderlineStyle.None.getEnumValue()) {
		        style.append("text-decoration: none;");
		    }

		    // This comes after the underline declaration, so in CSS it overrides it and the run
		    // shows only the line-through.
		    if (charFormat.getDoubleStrike() || charFormat.getStrikeout())
		        style.append("text-decoration: line-through;");
		}

		// A value of 12 under the Multiple rule is single spacing, so nothing is written. For
		// example, 18 gives 18 / 12 * 100 = "line-height:150%;".
		if (m_currPara != null && Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) > 0) {
		    if (Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) != 12 && m_currPara.getParagraphFormat().getLineSpacingRule().getEnumValue() == LineSpacingRule.Multiple.getEnumValue())
		        style.append(String.valueOf("line-height:" + FloatSupport.toString(Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) / 12 * 100 , CultureInfoSupport.getInvariantCulture())).concat("%;"));
		    else if (Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) != 12 && (m_currPara.getParagraphFormat().getLineSpacingRule().getEnumValue() != LineSpacingRule.AtLeast.getEnumValue() || Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) > 10))
		        style.append(String.valueOf("line-height:").concat(String.valueOf(FloatSupport.toString(Math.abs(m_currPara.getParagraphFormat().getLineSpacing()) , CultureInfoSupport.getInvariantCulture()))).concat("pt;"));
		}

        return style.toString();
    }

    /**
     * Sets checkbox size as css style.
     * 
     * @param style
     * @param checkBox
     * @param checkBoxSize
     * @throws Exception 
     */
    private void setCheckBoxSize(String style, WCheckBox checkBox, RefSupport<Float> checkBoxSize) throws Exception {
        // The string is built locally and written as the style attribute, together with the width
        // and height below.
        style = String.valueOf(style).concat(String.valueOf(String.valueOf("-sf-size-type:").concat(String.valueOf(checkBox.getSizeType().toString().toLowerCase())).concat(";")));

        // Auto sizing takes the size from the font size. Other size types use the explicit
        // checkbox size.
        checkBoxSize.setValue(checkBox.getSizeType().getEnumValue() != CheckBoxSizeType.Auto.getEnumValue() ? (float)checkBox.getCheckBoxSize() : checkBox.getCharacterFormat().getFontSize());
        style = String.valueOf(style).concat(String.valueOf(String.valueOf(String.valueOf("width:").concat(String.valueOf(FloatSupport.toString(checkBoxSize.getValue() , CultureInfoSupport.getInvariantCulture()))).concat("pt;"))));
        style = String.valueOf(style).concat(String.valueOf(String.valueOf(String.valueOf("height:").concat(String.valueOf(FloatSupport.toString(checkBoxSize.getValue() , CultureInfoSupport.getInvariantCulture()))).concat("pt;"))));

        if (style.length() > 0) {
            m_writer.writeAttributeString("style", style);
        }
    }

    /**
     * Convert color format to RGB format.
     * 
     * @param color
     * @throws Exception 
     */
    private String getColor(ColorSupport color) throws Exception {
        // The alpha byte is masked off and "X6" pads to six uppercase hex digits. For example,
        // ARGB 0xFF0A0B0C gives "#0A0B0C".
        return String.valueOf("#").concat(String.valueOf(Int32Support.toString((color.toArgb() & 0xffffff) , "X6")));
    }

    /**
     * Convert borders as css style and output.
     * 
     * @param borders Get the border style details
     * @throws Exception 
     */
    @SuppressWarnings("unused")
	private String getBordersStyle(Borders borders, StringBuilderSupport sb) throws Exception {
        // Top and bottom are written only when they differ in type or width from the matching edge
        // of the neighbouring paragraph. A neighbour that is not a paragraph always counts as
        // different.
        WParagraphFormat prevParagraphFormat = null;
        WParagraphFormat nextParagraphFormat = null;
        if (borders.getParentFormat() instanceof WParagraphFormat) {
            WParagraph paragraph = ((WParagraphFormat)borders.getParentFormat()).getOwnerBase() instanceof WParagraph ? (WParagraph)((WParagraphFormat)borders.getParentFormat()).getOwnerBase() : (WParagraph)null;
            if (paragraph != null) {
                if (paragraph.getPreviousSibling() instanceof WParagraph)
                    prevParagraphFormat = ((WParagraph)paragraph.getPreviousSibling()).getParagraphFormat();
                if (paragraph.getNextSibling() instanceof WParagraph)
                    nextParagraphFormat = ((WParagraph)paragraph.getNextSibling()).getParagraphFormat();
            }
        }

        if (prevParagraphFormat == null || prevParagraphFormat.getBorders().getTop().getBorderType().getEnumValue() != borders.getTop().getBorderType().getEnumValue() || prevParagraphFormat.getBorders().getTop().getLineWidth() != borders.getTop().getLineWidth())
            getBorderStyle("top", borders.getTop(), sb);
        getBorderStyle("left", borders.getLeft(), sb);
        getBorderStyle("right", borders.getRight(), sb);
        if (nextParagraphFormat == null || (nextParagraphFormat.getBorders().getBottom().getBorderType().getEnumValue() != borders.getBottom().getBorderType().getEnumValue()) || (nextParagraphFormat.getBorders().getBottom().getLineWidth() != borders.getBottom().getLineWidth()))
            getBorderStyle("bottom", borders.getBottom(), sb);
        // Returns everything in the builder, including text it held before this call.
        return sb.toString();
    }

    /**
     * Checks each border and its format,and output.
     * 
     * @param suffix
     * @param border get the border value
     * @throws Exception 
     */
    private void getBorderStyle(String suffix, Border border, StringBuilderSupport sb) throws Exception {
        // Cleared borders write nothing at all, not even padding.
        if (border.getBorderType().getEnumValue() == BorderStyle.Cleared.getEnumValue())
            return;

        // A border with a visible type but no color falls back to black.
        if (ColorSupport.opInequality(border.getColor(), ColorSupport.Empty)) {
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-color:")).concat(String.valueOf(getColor(border.getColor().clone()))).concat(";")));
        }
        else if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-color:")).concat("#000000").concat(";")));

        if (border.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() || border.getHasNoneStyle())
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-style:")).concat(String.valueOf(toParagraphBorderStyle(border.getBorderType()))).concat(";")));

        if (border.getLineWidth() > 0) {
            // Double borders are widened threefold and the width is never below 1pt. For example,
            // 0.5 Double gives 1.5pt and 0.25 Single gives 1pt.
            float lineWidth = border.getBorderType().getEnumValue() == BorderStyle.Double.getEnumValue() ? border.getLineWidth() * 3 : border.getLineWidth();
            if (lineWidth < 1)
                lineWidth = 1;
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("border-").concat(String.valueOf(suffix))).concat("-width:")).concat(String.valueOf(FloatSupport.toString(lineWidth , CultureInfoSupport.getInvariantCulture()))).concat("pt;")));
        }

        if (border.getSpace() > 0)
            sb.append(String.valueOf(String.valueOf(String.valueOf(String.valueOf("padding-").concat(String.valueOf(suffix))).concat(":")).concat(String.valueOf(FloatSupport.toString(border.getSpace() , CultureInfoSupport.getInvariantCulture()))).concat("pt;")));
    }

    /**
     * Convert border style to css style.
     * 
     * @param style
     * @throws Exception 
     */
    @SuppressWarnings("unused")
	private String toBorderStyle(BorderStyle style) throws Exception {
    		 switch (style.toString())
    		{
    			case "None" :
    				return "hidden";
    			case "Single" :
    			case "DashDotStroker" :
    			case "Wave" :
    			case "Thick" :
    			case "Hairline" :
    				return "solid";
    			case "ThinThickLargeGap" :
    				return "double;";
    			case "Double" :
    			case "DoubleWave" :
    			case "ThickThickThinMediumGap" :
    			case "ThinThickMediumGap" :
    			case "ThickThinMediumGap" :
    			case "ThickThinLargeGap" :
    			case "ThinThickThinLargeGap" :
    			case "ThinThinSmallGap" :
    			case "ThinThickSmallGap" :
    			case "ThinThickThinSmallGap" :
    			case "Triple" :
    				return "double";
    			case "Engrave3D" :
    				return "groove";
    			case "Dot" :
    				return "dotted";
    			case "Emboss3D" :
    				return "ridge";
    			case "DashSmallGap" :
    			case "DashLargeGap" :
    			case "DotDotDash" :
    			case "DotDash" :
    				return "dashed";
    			case "Outset" :
    				return "outset";
    			case "Inset" :
    				return "inset";
    			case "Cleared" :
    				return "none";
    			default :
    				return "solid";
    		}
    }

    /**
     * Convert Paragraph border style to css style.
     * 
     * @param style
     * @throws Exception 
     */
    private String toParagraphBorderStyle(BorderStyle style) throws Exception {
    		 switch (style.toString())
    		{
    			case "None" :
    				return "hidden";
    			case "Double" :
    				return "double";

    			case "Inset" :
    				return "inset";
    			case "Dot" :
    				return "dotted";
    			case "DotDotDash" :
    			case "DotDash" :
    			case "DashLargeGap" :
    				return "dashed";
    			case "Outset" :
    				return "outset";
    			case "Cleared" :
    				return "none";
    			default :
    				return "solid";
    		}
    }

    /**
     * Encode the style name and update for stylename starts with digit.
     * 
     * @param name
     * @throws Exception 
     */
    private String encodeName(String name) throws Exception {
        name = StringSupport.trim(name);

        name = checkValidSymbols(name);

        if (StringSupport.startsWith(name , "-"))
            name = StringSupport.remove(name, 0,1);

        // The name must have at least one character after trimming, or this index throws. A
        // leading digit gets a prefix, so "1Heading" becomes "Style_1Heading".
        if (Character.isDigit(name.charAt(0)))
            name = String.valueOf("Style_").concat(String.valueOf(name));

        return name;
    }

    /**
     * Replace the invalid symbols with '_'.
     * 
     * @param name
     * @throws Exception 
     */
    private String checkValidSymbols(String name) throws Exception {
        // Replacing a char swaps every occurrence without changing the length, so the loop bound
        // stays valid. For example, "My Style" becomes "My_Style".
        for (int i = 0, cnt = name.length(); i < cnt; i++) {
            if (!(Character.isLetterOrDigit(name.charAt(i)) || name.charAt(i) == '_'))
                name = StringSupport.replace(name, name.charAt(i), '_');
        }
        return name;
    }

    /**
     *  Method to write empty paragraph span tag.
     * 
     * @param chFormat
     * @throws Exception 
     */
    private void writeEmptyPara(WCharacterFormat chFormat) throws Exception {
        m_writer.writeStartElement("span");
        String style = getStyle(chFormat);

        if (style.length() > 0)
            m_writer.writeAttributeString("style", style);
        // A non-breaking space keeps the empty span from collapsing, so the empty line keeps its
        // height.
        m_writer.writeRaw("&#xa0;");
        m_writer.writeEndElement();
    }

    /**
     * Method to write the text.
     * 
     * @param text
     * @throws Exception 
     */
    private void writeText(String text) throws Exception {
        // The order matters. "&" must be escaped first, or the entities added below would be
        // escaped again. The line break is replaced after "<" so its tag is not escaped.
        text = StringSupport.replace(text, "&", "&amp;");
        String temp = "";
        if (text.contains(ControlChar.Tab)) {
            temp = getTabText();
            text = StringSupport.replace(text, ControlChar.Tab, temp);
        }
        text = StringSupport.replace(text, "<", "&lt;");
        text = StringSupport.replace(text, ">", "&gt;");
        // A line break becomes markup, not text, so the raw write below must keep it unescaped.
        text = StringSupport.replace(text, ControlChar.LineBreak, "</br>");
        text = StringSupport.replace(text, String.valueOf((char)30), "&#8209;");
        text = StringSupport.replace(text, String.valueOf((char)31), "&#xad;");
        text = StringSupport.replace(text, "\"", "&quot;");

        // Raw write, because the text is already escaped by hand above.
        m_writer.writeRaw(DocxSerializator.replaceInvalidSurrogateCharacters(text));
    }

    /**
     * To get the Tab Text.
     * 
     * @throws Exception 
     */
    private String getTabText() throws Exception {
        // A tab is shown as 15 non-breaking spaces and one normal space. This gives it a fixed
        // width that browsers will not collapse, and the last space still lets the line wrap.
        String text = "";

        for (int i = 0; i < 15; i++) {
            text = String.valueOf(text).concat(String.valueOf(ControlChar.NonBreakingSpace));
        }

        text = String.valueOf(text).concat(String.valueOf(ControlChar.Space));

        return text;
    }

    /**
     * To replace the empty space.
     * 
     * @param text
     * @throws Exception 
     */
    private String replaceEmptySpace(String text) throws Exception {
        // Only leading spaces become non-breaking, so HTML keeps the indent. For example, "  ab c"
        // keeps the space inside "ab c". Text made only of spaces has every space replaced.
        if (StringSupport.startsWith(text , ControlChar.Space)) {
            String remainingText = StringSupport.trimStart(text, ' ');
            // The remaining text starts with a non-space, so its first match is right after the
            // leading spaces.
            int startIndex = text.indexOf(remainingText);
            String emptySpace = StringSupport.subString(text, 0, startIndex);

            if (remainingText.length() == 0)
                text = StringSupport.replace(text, ControlChar.Space, ControlChar.NonBreakingSpace);
            else {
                emptySpace = StringSupport.replace(emptySpace, ControlChar.Space, ControlChar.NonBreakingSpace);
                text = String.valueOf(emptySpace).concat(String.valueOf(remainingText));
            }
        }
        return text;
    }

    /**
     * Get the styleInheritance as class attribute.
     * 
     * @param style
     * @throws Exception 
     */
    @SuppressWarnings("unused")
	private String getClassAttr(Style style) throws Exception {
        ListSupport<String> styleHierarchy = new ListSupport<String>(String.class);
        String classAttr = "";

        if (style != null) {
            styleHierarchy.add(style.getName());
            updateStyleHierarchy(style.getBaseStyle() instanceof Style ? (Style)style.getBaseStyle() : (Style)null, styleHierarchy);

            // Names are collected from the style down to its bases, then written in reverse so the
            // base comes first, as in "Base Child".
            for (int i = styleHierarchy.getCount() - 1; i >= 0; i--) {
                classAttr = String.valueOf(classAttr).concat(String.valueOf(encodeName(styleHierarchy.get(i))));
                if (i > 0)
                    classAttr = String.valueOf(classAttr).concat(" ");
            }
        }
        return classAttr;
    }

    /**
     * Updates styles from hierarchy.
     * 
     * @param style
     * @param styleHirarchy
     * @throws Exception 
     */
    private void updateStyleHierarchy(Style style, ListSupport<String> styleHirarchy) throws Exception {
        // Climbing stops at a style with id 0, at a style whose name starts with "Normal", or when
        // there is no base style.
        if (style != null && !(style.getStyleId() == 0) && !StringSupport.startsWith((String)(style.getName()) , "Normal")) {
            styleHirarchy.add(style.getName());
            if (style.getBaseStyle() != null)
                updateStyleHierarchy(style.getBaseStyle() instanceof Style ? (Style)style.getBaseStyle() : (Style)null, styleHirarchy);
        }
    }

    /**
     * Checks the parent of paragraph format to decide whether its line spacing is to be applied.
     * @param format WParagraphFormat     
     * @throws Exception 
     */
    private boolean checkParentFormat(WParagraphFormat format) throws Exception {
        // Returns false when the line spacing is not larger than the text it holds. Anything else,
        // including list paragraphs and paragraphs with no text range, returns true.
        if (format.getOwnerBase() != null) {
            if ((format.getOwnerBase().getOwnerBase() instanceof WTableCell) && (format.getOwnerBase() instanceof WParagraph)) {
                WTableCell cell = format.getOwnerBase().getOwnerBase() instanceof WTableCell ? (WTableCell)format.getOwnerBase().getOwnerBase() : (WTableCell)null;
                WParagraph para = format.getOwnerBase() instanceof WParagraph ? (WParagraph)format.getOwnerBase() : (WParagraph)null;
                // If the first item is not a text range, this new range supplies the font size to
                // compare against.
                WTextRange tr = new WTextRange(para.getDocument());
                float rowheight = cell.getOwnerRow().getHeight();
                if (para.getItems().getCount() > 0 && (para.getItems().getFirstItem() instanceof WTextRange))
                    tr = para.getItems().getFirstItem() instanceof WTextRange ? (WTextRange)para.getItems().getFirstItem() : (WTextRange)null;
                // Inside a cell, the row height is compared with the font size of the first run.
                if (rowheight <= tr.getCharacterFormat().getFontSize())
                    return false;
                else
                    return true;
            }
            else if ((format.getOwnerBase().getOwnerBase() instanceof WTextBody) && (format.getOwnerBase() instanceof WParagraph)) {
                {
                    WParagraph para = format.getOwnerBase() instanceof WParagraph ? (WParagraph)format.getOwnerBase() : (WParagraph)null;
                    if (para.getItems().getCount() > 0 && para.getListFormat().getListType().getEnumValue() == ListType.NoList.getEnumValue()) {
                        IEntity ent = para.getItems().getFirstItem();
                        // Skips leading non-text items to reach the first text range, if there is
                        // one.
                        while (ent != null && ent.getNextSibling() != null && !(ent.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue())) {
                            ent = ent.getNextSibling() instanceof Entity ? (Entity)ent.getNextSibling() : (Entity)null;
                            if (ent instanceof WTextRange)
                                break;
                        }

                        if (ent instanceof WTextRange) {
                            WTextRange tr = ent instanceof WTextRange ? (WTextRange)ent : (WTextRange)null;
                            if (Math.abs(format.getLineSpacing()) <= tr.getCharacterFormat().getFontSize())
                                return false;
                        }
                        else
                            return true;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Checks the previous para to know whether the open list elements are to be closed.
     * 
     * @param paraLevelNum
     * @throws Exception 
     */
    private void closeList(int paraLevelNum, WParagraph paragraph) throws Exception {
        IEntity preSibling = paragraph.getPreviousSibling();
        if (preSibling != null && preSibling instanceof WParagraph) {
            WParagraph prevPara = (WParagraph)preSibling;
            WListFormat preListFormat = getListFormat(prevPara);
            WListFormat currListFormat = getListFormat(paragraph);

            // All open list levels are closed when the level number or custom style name changes
            // from the previous paragraph.
            if (!(paraLevelNum == preListFormat.getListLevelNumber()) || !ObjectSupport.equals(currListFormat.getCustomStyleName() , preListFormat.getCustomStyleName())) {
                if (listStack.size() > 0)
                    writeEndElement(listStack.size());
            }
        }
        else {
            if (listStack.size() > 0)
                writeEndElement(listStack.size());
        }
    }
}
