package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

import java.lang.reflect.Array;
import java.util.Iterator;

class HTMLConverterImpl implements IHtmlConverter
{
	private BodyItemCollection m_bodyItems;
	private ColorSupport m_hyperlinkcolor;
	WSection m_currentSection;

    /**
     * Returns true when the node has a non-empty style attribute, whether or not any declaration
     * was recognised. It returns false when there is no style at all.
     */
    private boolean parseBodyStyle(XNode node, ITextBody textBody, int paragraphIndex) throws Exception
	{
		String style = this.getAttributeValue(node, "style");
		String[] borderStyle = new String[]{"dashed", "dotted", "double", "groove", "inset", "outset", "ridge", "solid", "hidden"};
		if (style.length() != 0)
		{
			TextFormat format = addStyle();
			//Table borders
			format.Borders = new TableBorders();
			//styles
			String[] styleParams = StringSupport.split(style, new char[]{';', ':'});
			int len = Array.getLength(styleParams);
			// Splitting on both ';' and ':' makes names and values alternate, so the loop steps by
			// two and needs each declaration to hold exactly one ':'. For example, "color: red;
			// margin: 0" gives four tokens, read as (color, red) and (margin, 0). An odd trailing
			// token is never read as a name.
			for (int i = 0; i < len - 1; i += 2)
			{
				char[] trimChar = new char[]{'\'', '"'};
				String paramName = StringSupport.trim((styleParams[i]).toLowerCase());
				String paramValue = StringSupport.trim(styleParams[i + 1]);
				paramValue = StringSupport.trim(paramValue, trimChar);
				getFormat(format, paramName, paramValue, node);
			}
			//fixed the lists paddings that applied to the paragraph template like HTML rendering.
			if((StringSupport.equals(node.getLocalName(), "ul", StringComparison.OrdinalIgnoreCase)) || (StringSupport.equals(node.getLocalName(), "ol", StringComparison.OrdinalIgnoreCase)))
			{
				if(format.getListNumberWidth() != 0 && format.getLeftMargin() != 0 && format.getPaddingLeft() != 0)
				{
					format.setTextIndent(-(format.getPaddingLeft() + format.getListNumberWidth()));
					// Lists are shifted so the number hangs in the padding. For example, with
					// padding 20, number width 18 and left margin 36, the text indent becomes -38
					// and the left margin becomes 36 + 38 - 18 = 56. This runs only when all three
					// values are non-zero.
					format.setLeftMargin(format.getLeftMargin() - format.getTextIndent() - format.getListNumberWidth());
				}
			}
			// The body style goes to the page only when the body holds a single paragraph and this
			// is the first paragraph. Otherwise it stays on the format alone.
			if (textBody.getChildEntities().getCount() == 1 && textBody.getChildEntities().get(0) instanceof WParagraph && paragraphIndex == 0)
			{
				applyPageBorder(format);
				applyPageFormat(format);
			}
			// From here on, the back colour and each margin the style set are cleared on the
			// format. In the single-paragraph case they were already moved to the section, so this
			// keeps them from also applying to the paragraph. The clearing happens even when
			// nothing was moved.
			if (format.hasKey(7))
			{

				format.setBackColor(ColorSupport.Empty.clone());
			}
			if (format.hasKey(13))
			{
				format.setBottomMargin(0);
			}
			if (format.hasKey(11))
			{
				format.setTopMargin(0);
			}
			if (format.hasKey(12))
			{
				format.setLeftMargin(0);
			}
			if (format.hasKey(14))
			{
				format.setRightMargin(0);
			}
			//Reset the borders of the format
			format.Borders = new TableBorders();
			return true;
		}
		return false;
	}

	/**
	 * This changes the section's margins and the document background for the whole page, not just
	 * one paragraph.
	 */
	private void applyPageFormat(TextFormat format) throws Exception
	{
		// The style's margins are added to the section's existing margins, not written over them.
		// The gutter goes to the left margin, or to the top when the gutter is at top. For
		// example, with left 72, style left 10 and gutter 18 not at top, the new left margin is
		// 100.
		m_currentSection.getPageSetup().getMargins().setLeft(m_currentSection.getPageSetup().getMargins().getLeft() + (format.getLeftMargin() + ((m_currentSection.getDocument().getDOP().getGutterAtTop()) ? 0 : m_currentSection.getPageSetup().getMargins().getGutter())));
		m_currentSection.getPageSetup().getMargins().setRight(m_currentSection.getPageSetup().getMargins().getRight() + (format.getRightMargin()));
		m_currentSection.getPageSetup().getMargins().setTop(m_currentSection.getPageSetup().getMargins().getTop() + (format.getTopMargin() + ((m_currentSection.getDocument().getDOP().getGutterAtTop()) ? m_currentSection.getPageSetup().getMargins().getGutter() : 0)));
		m_currentSection.getPageSetup().getMargins().setBottom(m_currentSection.getPageSetup().getMargins().getBottom() + (format.getBottomMargin()));
		if (format.hasKey(7))
		{
			m_bodyItems.getDocument().getBackground().setType(BackgroundType.Color);
			// The background type is set to colour before the colour, so that the colour takes
			// effect.
			m_bodyItems.getDocument().getBackground().setBackgroundColor(format.getBackColor().clone());
		}

	}

	private void applyPageBorder(TextFormat format) throws Exception
	{
			 //table border
			if (format.Borders.AllStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				// Each setter's result is passed to the next, so one style reaches right, left,
				// top and bottom. This depends on the setters returning the value they were given.
				m_currentSection.getPageSetup().getBorders().getBottom().setBorderType(m_currentSection.getPageSetup().getBorders().getTop().setBorderType(m_currentSection.getPageSetup().getBorders().getLeft().setBorderType(m_currentSection.getPageSetup().getBorders().getRight().setBorderType(format.Borders.AllStyle))));
				if (ColorSupport.opInequality(format.Borders.AllColor, ColorSupport.Empty))
				{
					m_currentSection.getPageSetup().getBorders().getBottom().setColor(m_currentSection.getPageSetup().getBorders().getTop().setColor(m_currentSection.getPageSetup().getBorders().getLeft().setColor(m_currentSection.getPageSetup().getBorders().getRight().setColor(format.Borders.AllColor.clone()).clone()).clone()).clone());
				}
				// -1 means no width was given for all sides, so the current widths are kept.
				if (format.Borders.AllWidth != -1)
				{
					m_currentSection.getPageSetup().getBorders().getBottom().setLineWidth(m_currentSection.getPageSetup().getBorders().getTop().setLineWidth(m_currentSection.getPageSetup().getBorders().getLeft().setLineWidth(m_currentSection.getPageSetup().getBorders().getRight().setLineWidth(format.Borders.AllWidth))));
				}
			}
			// The per-side styles run after the all-sides block, so a side given its own style
			// replaces the shared style, width and colour on that side.
			if (format.Borders.BottomStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getBottom().setBorderType(format.Borders.BottomStyle);
				m_currentSection.getPageSetup().getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
				m_currentSection.getPageSetup().getBorders().getBottom().setColor(format.Borders.BottomColor.clone());
			}
			if (format.Borders.TopStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getTop().setBorderType(format.Borders.TopStyle);
				m_currentSection.getPageSetup().getBorders().getTop().setLineWidth(format.Borders.TopWidth);
				m_currentSection.getPageSetup().getBorders().getTop().setColor(format.Borders.TopColor.clone());
			}
			if (format.Borders.LeftStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getLeft().setBorderType(format.Borders.LeftStyle);
				m_currentSection.getPageSetup().getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
				m_currentSection.getPageSetup().getBorders().getLeft().setColor(format.Borders.LeftColor.clone());
			}
			if (format.Borders.RightStyle.getEnumValue() != BorderStyle.None.getEnumValue())
			{
				m_currentSection.getPageSetup().getBorders().getRight().setBorderType(format.Borders.RightStyle);
				m_currentSection.getPageSetup().getBorders().getRight().setLineWidth(format.Borders.RightWidth);
				m_currentSection.getPageSetup().getBorders().getRight().setColor(format.Borders.RightColor.clone());
			}
			// A positive side width is applied even when that side had no style of its own. This
			// lets a width combine with a style that came from the all-sides block.
			if (format.Borders.TopWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getTop().setLineWidth(format.Borders.TopWidth);
			}
			if (format.Borders.RightWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getRight().setLineWidth(format.Borders.RightWidth);
			}
			if (format.Borders.LeftWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getLeft().setLineWidth(format.Borders.LeftWidth);
			}
			if (format.Borders.BottomWidth > 0)
			{
				m_currentSection.getPageSetup().getBorders().getBottom().setLineWidth(format.Borders.BottomWidth);
			}
	}

	/** 
	 Sets the next style of each paragraph style to its own name without spaces.
	 
	 @param document
	*/
	private void setNextStyleForParagraphStyle(WordDocument document) throws Exception
	{
		// Only paragraph styles are changed; character and other styles are skipped.
		for (Object style_tempObj : document.getStyles())
		{
			Style style = (Style)style_tempObj;
			if (style.getStyleType().getEnumValue() == StyleType.ParagraphStyle.getEnumValue())
			{
				// The space is removed only from the next-style name; the style's own name is not
				// changed.
				style.setNextStyle(StringSupport.replace(style.getName(), " ", ""));
			}
		}
	}

	/** 
	 Parse body attributes.
	 
	 @param node
	*/
	private void parseBodyAttributes(XNode node) throws Exception
	{
		String color = "";
		Iterator iterator = node.getAttributes().iterator();
		while (iterator.hasNext())
		{
			Object attr_tempObj = iterator.next();
			XAttribute attr = (XAttribute)attr_tempObj;
			// Attribute names are matched in lower case, so "LINK" and "link" are treated alike.
			switch ((attr.getName().toLowerCase() == null ? "string_null_value" : attr.getName().toLowerCase()))
			{
				case "link":
					// The value is looked up on the node by name rather than taken from this
					// attribute object. An empty value leaves the styles unchanged.
					color = this.getAttributeValue(node, "link");
					if (!ObjectSupport.equals(color, ""))
					{
						IStyle style = m_bodyItems.getDocument().getStyles().findByName(BuiltinStyle.Hyperlink.toString());
						// The built-in Hyperlink style is created and added only when the document
						// lacks it. An existing one just gets its colour changed.
						if (style == null)
						{
							style = Style.createBuiltinStyle(BuiltinStyle.Hyperlink, StyleType.CharacterStyle, m_bodyItems.getDocument());
							m_bodyItems.getDocument().getStyles().add(style);
						}
						((Style)ObjectSupport.instanceOf(style,Style.class)).getCharacterFormat().setTextColor(getColor(color).clone());
						// Only the link colour is kept in a field; the vlink colour is set on its
						// style alone.
						m_hyperlinkcolor = getColor(color).clone();
					}
					break;
				case "vlink":
					color = this.getAttributeValue(node, "vlink");
					if (!ObjectSupport.equals(color, ""))
					{
						IStyle style = m_bodyItems.getDocument().getStyles().findByName(BuiltinStyle.FollowedHyperlink.toString());
						if (style == null)
						{
							style = Style.createBuiltinStyle(BuiltinStyle.FollowedHyperlink, StyleType.CharacterStyle, m_bodyItems.getDocument());
							m_bodyItems.getDocument().getStyles().add(style);
						}
						((Style)ObjectSupport.instanceOf(style,Style.class)).getCharacterFormat().setTextColor(getColor(color).clone());
					}
					break;
			}
		}
	}

	/** 
	 Removes the trailing removable line breaks from the paragraphs, including those inside table cells.
	 
	 @param itemCollection
	*/
	private void removeLastLineBreakFromParagraph(BodyItemCollection itemCollection) throws Exception
	{
		// Only paragraphs and tables are visited; other body items are left as they are.
		for(Object item_tempObj : itemCollection)
		{
			TextBodyItem item = (TextBodyItem)item_tempObj;
			if (item.getEntityType().getEnumValue() == EntityType.Paragraph.getEnumValue())
			{
				WParagraph para = (WParagraph)ObjectSupport.instanceOf(item,WParagraph.class);
				if (para.getItems().getCount() > 0 && para.getItems().get(para.getItems().getCount() - 1).getEntityType().getEnumValue() == EntityType.Break.getEnumValue() && ((Break)ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue() && ((Break)ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class)).getHtmlToDocLayoutInfo().getRemoveLineBreak())
				{
					
					para.getItems().removeAt(para.getItems().getCount() - 1);
				}
				// The check is repeated so that up to two trailing breaks come off one paragraph.
				// A second break is removed only if it too is a line break marked removable. The
				// count guard keeps empty paragraphs untouched.
				if (para.getItems().getCount() > 0 && para.getItems().get(para.getItems().getCount() - 1).getEntityType().getEnumValue() == EntityType.Break.getEnumValue() && ((Break)ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class)).getBreakType().getEnumValue() == BreakType.LineBreak.getEnumValue() && ((Break)ObjectSupport.instanceOf((para.getItems().get(para.getItems().getCount() - 1)),Break.class)).getHtmlToDocLayoutInfo().getRemoveLineBreak())
				{
					
					para.getItems().removeAt(para.getItems().getCount() - 1);
				}
			}
			else if (item.getEntityType().getEnumValue() == EntityType.Table.getEnumValue())
			{
				WTable table = (WTable)ObjectSupport.instanceOf(item,WTable.class);
				for(Object row_tempObj : table.getRows())
				{
					WTableRow row = (WTableRow)row_tempObj;
					for(Object cell_tempObj : row.getCells())
					{
						WTableCell cell = (WTableCell)cell_tempObj;
						// Cells hold their own body items, so the method recurses into them. This
						// also covers tables nested inside cells.
						this.removeLastLineBreakFromParagraph(cell.getItems());
					}
				}
			}
		}
	}

	/** 
	 Replaces the named HTML entities (&Auml;) by numeric character references.
	*/
	private String replaceHtmlConstantByUnicodeChar(String html) throws Exception
	{
		html = this.replaceHtmlSpecialCharacters(html);
		html = this.replaceHtmlSymbols(html);
		html = this.replaceHtmlCharacters(html);
		html = this.replaceHtmlMathSymbols(html);
		html = this.replaceHtmlGreekLetters(html);
		html = this.replaceHtmlOtherEntities(html);
		html = this.replaceAmpersand(html);
		return html;
	}

	/** 
	 Replaces the Html special characters.
	 
	 @param html Value of HTML
	 @returns Modified HTML.
	*/
	private String replaceHtmlSpecialCharacters(String html) throws Exception
	{
		html = StringSupport.replace(html, "&quot;", "&#34;");
		html = StringSupport.replace(html, "&apos;", "&#39;");
		html = StringSupport.replace(html, "&amp;", "&#38;");
		html = StringSupport.replace(html, "&lt;", "&#60;");
		html = StringSupport.replace(html, "&gt;", "&#62;");
		// Each U+00C2 character is dropped outright, with no reference put in its place.
		html = StringSupport.replace(html, String.valueOf('\u00c2'), "");
		// The literal guillemets are turned into the same references that "&laquo;" and "&raquo;"
		// get later.
		html = StringSupport.replace(html, String.valueOf('\u00ab'), "&#171;");
		html = StringSupport.replace(html, String.valueOf('\u00bb'), "&#187;");
		return html;
	}

	/** 
	 Replaces the Html symbol characters.
	 
	 @param html Value of HTML
	 @returns Modified HTML.
	*/
	private String replaceHtmlSymbols(String html) throws Exception
	{
		html = StringSupport.replace(html, "&nbsp;", "&#160;");
		html = StringSupport.replace(html, "&iexcl;", "&#161;");
		html = StringSupport.replace(html, "&cent;", "&#162;");
		html = StringSupport.replace(html, "&pound;", "&#163;");
		html = StringSupport.replace(html, "&curren;", "&#164;");
		html = StringSupport.replace(html, "&yen;", "&#165;");
		html = StringSupport.replace(html, "&brvbar;", "&#166;");
		html = StringSupport.replace(html, "&sect;", "&#167;");
		html = StringSupport.replace(html, "&uml;", "&#168;");
		html = StringSupport.replace(html, "&copy;", "&#169;");
		html = StringSupport.replace(html, "&ordf;", "&#170;");
		html = StringSupport.replace(html, "&laquo;", "&#171;");
		html = StringSupport.replace(html, "&not;", "&#172;");
		html = StringSupport.replace(html, "&shy;", "&#173;");
		html = StringSupport.replace(html, "&reg;", "&#174;");
		html = StringSupport.replace(html, "&macr;", "&#175;");
		html = StringSupport.replace(html, "&deg;", "&#176;");
		html = StringSupport.replace(html, "&plusmn;", "&#177;");
		html = StringSupport.replace(html, "&sup2;", "&#178;");
		html = StringSupport.replace(html, "&sup3;", "&#179;");
		html = StringSupport.replace(html, "&acute;", "&#180;");
		html = StringSupport.replace(html, "&micro;", "&#181;");
		html = StringSupport.replace(html, "&para;", "&#182;");
		html = StringSupport.replace(html, "&middot;", "&#183;");
		html = StringSupport.replace(html, "&cedil;", "&#184;");
		html = StringSupport.replace(html, "&sup1;", "&#185;");
		html = StringSupport.replace(html, "&ordm;", "&#186;");
		html = StringSupport.replace(html, "&raquo;", "&#187;");
		html = StringSupport.replace(html, "&frac14;", "&#188;");
		html = StringSupport.replace(html, "&frac12;", "&#189;");
		html = StringSupport.replace(html, "&frac34;", "&#190;");
		html = StringSupport.replace(html, "&iquest;", "&#191;");
		html = StringSupport.replace(html, "&times;", "&#215;");
		html = StringSupport.replace(html, "&divide;", "&#247;");
		return html;
	}

	/** 
	 Replaces the Html character entities.
	 
	 @param html Value of HTML
	 @returns Modified HTML.
	*/
	private String replaceHtmlCharacters(String html) throws Exception
	{
		html = StringSupport.replace(html, "&Agrave;", "&#192;");
		html = StringSupport.replace(html, "&Aacute;", "&#193;");
		html = StringSupport.replace(html, "&Acirc;", "&#194;");
		html = StringSupport.replace(html, "&Atilde;", "&#195;");
		html = StringSupport.replace(html, "&Auml;", "&#196;");
		html = StringSupport.replace(html, "&Aring;", "&#197;");
		html = StringSupport.replace(html, "&AElig;", "&#198;");
		html = StringSupport.replace(html, "&Ccedil;", "&#199;");
		html = StringSupport.replace(html, "&Egrave;", "&#200;");
		html = StringSupport.replace(html, "&Eacute;", "&#201;");
		html = StringSupport.replace(html, "&Ecirc;", "&#202;");
		html = StringSupport.replace(html, "&Euml;", "&#203;");
		html = StringSupport.replace(html, "&Igrave;", "&#204;");
		html = StringSupport.replace(html, "&Iacute;", "&#205;");
		html = StringSupport.replace(html, "&Icirc;", "&#206;");
		html = StringSupport.replace(html, "&Iuml;", "&#207;");
		html = StringSupport.replace(html, "&ETH;", "&#208;");
		html = StringSupport.replace(html, "&Ntilde;", "&#209;");
		html = StringSupport.replace(html, "&Ograve;", "&#210;");
		html = StringSupport.replace(html, "&Oacute;", "&#211;");
		html = StringSupport.replace(html, "&Ocirc;", "&#212;");
		html = StringSupport.replace(html, "&Otilde;", "&#213;");
		html = StringSupport.replace(html, "&Ouml;", "&#214;");
		html = StringSupport.replace(html, "&Oslash;", "&#216;");
		html = StringSupport.replace(html, "&Ugrave;", "&#217;");
		html = StringSupport.replace(html, "&Uacute;", "&#218;");
		html = StringSupport.replace(html, "&Ucirc;", "&#219;");
		html = StringSupport.replace(html, "&Uuml;", "&#220;");
		html = StringSupport.replace(html, "&Yacute;", "&#221;");
		html = StringSupport.replace(html, "&THORN;", "&#222;");
		html = StringSupport.replace(html, "&szlig;", "&#223;");
		html = StringSupport.replace(html, "&agrave;", "&#224;");
		html = StringSupport.replace(html, "&aacute;", "&#225;");
		html = StringSupport.replace(html, "&acirc;", "&#226;");
		html = StringSupport.replace(html, "&atilde;", "&#227;");
		html = StringSupport.replace(html, "&auml;", "&#228;");
		html = StringSupport.replace(html, "&aring;", "&#229;");
		html = StringSupport.replace(html, "&aelig;", "&#230;");
		html = StringSupport.replace(html, "&ccedil;", "&#231;");
		html = StringSupport.replace(html, "&egrave;", "&#232;");
		html = StringSupport.replace(html, "&eacute;", "&#233;");
		html = StringSupport.replace(html, "&ecirc;", "&#234;");
		html = StringSupport.replace(html, "&euml;", "&#235;");
		html = StringSupport.replace(html, "&igrave;", "&#236;");
		html = StringSupport.replace(html, "&iacute;", "&#237;");
		html = StringSupport.replace(html, "&icirc;", "&#238;");
		html = StringSupport.replace(html, "&iuml;", "&#239;");
		html = StringSupport.replace(html, "&eth;", "&#240;");
		html = StringSupport.replace(html, "&ntilde;", "&#241;");
		html = StringSupport.replace(html, "&ograve;", "&#242;");
		html = StringSupport.replace(html, "&oacute;", "&#243;");
		html = StringSupport.replace(html, "&ocirc;", "&#244;");
		html = StringSupport.replace(html, "&otilde;", "&#245;");
		html = StringSupport.replace(html, "&ouml;", "&#246;");
		html = StringSupport.replace(html, "&oslash;", "&#248;");
		html = StringSupport.replace(html, "&ugrave;", "&#249;");
		html = StringSupport.replace(html, "&uacute;", "&#250;");
		html = StringSupport.replace(html, "&ucirc;", "&#251;");
		html = StringSupport.replace(html, "&uuml;", "&#252;");
		html = StringSupport.replace(html, "&yacute;", "&#253;");
		html = StringSupport.replace(html, "&thorn;", "&#254;");
		html = StringSupport.replace(html, "&yuml;", "&#255;");
		return html;
	}

   }
