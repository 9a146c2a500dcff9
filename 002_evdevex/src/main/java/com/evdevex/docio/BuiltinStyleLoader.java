package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.reflection.AssemblySupport;

// Holds the built-in style and table style name tables and finds a built-in style in the
// resource XML to read it into a style.
public class BuiltinStyleLoader {

	private static final String DEF_DOCIO_RESOURCES = "Evdevex.DocIO.Resources";

	private static final String DEF_STYLE_TAG = "builtin-styles";

	private static final int DEF_LIST_STYLES_NUMBER = 10;

	public static String[] BuiltinStyleNames;

	static String[] BuiltinTableStyleNames;

	static {
		try {
			BuiltinStyleNames = new String[] { "Normal", "Heading 1", "Heading 2",
					"Heading 3", "Heading 4", "Heading 5", "Heading 6",
					"Heading 7", "Heading 8", "Heading 9", "Index 1", "Index 2",
					"Index 3", "Index 4", "Index 5", "Index 6", "Index 7",
					"Index 8", "Index 9", "TOC 1", "TOC 2", "TOC 3", "TOC 4",
					"TOC 5", "TOC 6", "TOC 7", "TOC 8", "TOC 9", "Normal Indent",
					"Footnote Text", "Comment Text", "Header", "Footer",
					"Index Heading", "Caption", "Table of Figures",
					"Footnote Reference", "Comment Reference", "Line Number",
					"Page Number", "Endnote Reference", "Endnote Text",
					"Table of Authorities", "Macro Text", "TOA Heading", "List",
					"List Bullet", "List Number", "List 2", "List 3", "List 4",
					"List 5", "List Bullet 2", "List Bullet 3", "List Bullet 4",
					"List Bullet 5", "List Number 2", "List Number 3",
					"List Number 4", "List Number 5", "Title", "Closing",
					"Signature", "Default Paragraph Font", "Body Text",
					"Body Text Indent", "List Continue", "List Continue 2",
					"List Continue 3", "List Continue 4", "List Continue 5",
					"Message Header", "Subtitle", "Salutation", "Date",
					"Body Text First Indent", "Body Text First Indent 2",
					"Note Heading", "Body Text 2", "Body Text 3",
					"Body Text Indent 2", "Body Text Indent 3", "Block Text",
					"Hyperlink", "FollowedHyperlink", "Strong", "Emphasis",
					"Document Map", "Plain Text", "E-mail Signature",
					"Normal (Web)", "HTML Acronym", "HTML Address", "HTML Cite",
					"HTML Code", "HTML Definition", "HTML Keyboard",
					"HTML Preformatted", "HTML Sample", "HTML Typewriter",
					"HTML Variable", "Comment Subject", "No List",
					"Balloon Text", "User", "NoStyle", };
		} catch (Exception ex) {
		}

		try {
			BuiltinTableStyleNames = new String[] { "Normal Table", "Table Grid",
					"Light Shading", "Light Shading Accent 1",
					"Light Shading Accent 2", "Light Shading Accent 3",
					"Light Shading Accent 4", "Light Shading Accent 5",
					"Light Shading Accent 6", "Light List", "Light List Accent 1",
					"Light List Accent 2", "Light List Accent 3",
					"Light List Accent 4", "Light List Accent 5",
					"Light List Accent 6", "Light Grid", "Light Grid Accent 1",
					"Light Grid Accent 2", "Light Grid Accent 3",
					"Light Grid Accent 4", "Light Grid Accent 5",
					"Light Grid Accent 6", "Medium Shading 1",
					"Medium Shading 1 Accent 1", "Medium Shading 1 Accent 2",
					"Medium Shading 1 Accent 3", "Medium Shading 1 Accent 4",
					"Medium Shading 1 Accent 5", "Medium Shading 1 Accent 6",
					"Medium Shading 2", "Medium Shading 2 Accent 1",
					"Medium Shading 2 Accent 2", "Medium Shading 2 Accent 3",
					"Medium Shading 2 Accent 4", "Medium Shading 2 Accent 5",
					"Medium Shading 2 Accent 6", "Medium List 1",
					"Medium List 1 Accent 1", "Medium List 1 Accent 2",
					"Medium List 1 Accent 3", "Medium List 1 Accent 4",
					"Medium List 1 Accent 5", "Medium List 1 Accent 6",
					"Medium List 2", "Medium List 2 Accent 1",
					"Medium List 2 Accent 2", "Medium List 2 Accent 3",
					"Medium List 2 Accent 4", "Medium List 2 Accent 5",
					"Medium List 2 Accent 6", "Medium Grid 1",
					"Medium Grid 1 Accent 1", "Medium Grid 1 Accent 2",
					"Medium Grid 1 Accent 3", "Medium Grid 1 Accent 4",
					"Medium Grid 1 Accent 5", "Medium Grid 1 Accent 6",
					"Medium Grid 2", "Medium Grid 2 Accent 1",
					"Medium Grid 2 Accent 2", "Medium Grid 2 Accent 3",
					"Medium Grid 2 Accent 4", "Medium Grid 2 Accent 5",
					"Medium Grid 2 Accent 6", "Medium Grid 3",
					"Medium Grid 3 Accent 1", "Medium Grid 3 Accent 2",
					"Medium Grid 3 Accent 3", "Medium Grid 3 Accent 4",
					"Medium Grid 3 Accent5", "Medium Grid 3 Accent 6",
					"Dark List", "Dark List Accent 1", "Dark List Accent 2",
					"Dark List Accent 3", "Dark List Accent 4",
					"Dark List Accent 5", "Dark List Accent 6", "Colorful Shading",
					"Colorful Shading Accent 1", "Colorful Shading Accent 2",
					"Colorful Shading Accent 3", "Colorful Shading Accent 4",
					"Colorful Shading Accent 5", "Colorful Shading Accent 6",
					"Colorful List", "Colorful List Accent 1",
					"Colorful List Accent 2", "Colorful List Accent 3",
					"Colorful List Accent 4", "Colorful List Accent 5",
					"Colorful List Accent 6", "Colorful Grid",
					"Colorful Grid Accent 1", "Colorful Grid Accent 2",
					"Colorful Grid Accent 3", "Colorful Grid Accent 4",
					"Colorful Grid Accent 5", "Colorful Grid Accent 6",
					"Table 3D effects 1", "Table 3D effects 2",
					"Table 3D effects 3", "Table Classic 1", "Table Classic 2",
					"Table Classic 3", "Table Classic 4", "Table Colorful 1",
					"Table Colorful 2", "Table Colorful 3", "Table Columns 1",
					"Table Columns 2", "Table Columns 3", "Table Columns 4",
					"Table Columns 5", "Table Contemporary", "Table Elegant",
					"Table Grid 1", "Table Grid 2", "Table Grid 3",
					"Table Grid 4", "Table Grid 5", "Table Grid 6",
					"Table Grid 7", "Table Grid 8", "Table List 1",
					"Table List 2", "Table List 3", "Table List 4",
					"Table List 5", "Table List 6", "Table List 7",
					"Table List 8", "Table Professional", "Table Simple 1",
					"Table Simple 2", "Table Simple 3", "Table Subtle 1",
					"Table Subtle 2", "Table Theme", "Table Web 1",
					"Table Web 2", "Table Web 3" };
		} catch (Exception ex) {
		}

	}

	/** 
	 Loads builtin style into IStyle instance.
	 
	 @param style IStyle instance to load data to.
	 @param bStyle Built-in style type.
	*/
	static void loadStyle(IStyle style, BuiltinStyle bStyle) throws Exception
	{
		StreamSupport _xmlStream;
		_xmlStream = updateXMLResAndReader();
		// The reader starts wherever the stream's position is, so the stream is rewound first to
		// make every lookup scan the whole resource from its beginning.
		_xmlStream.setPosition(0L);
		XmlReaderSupport xmlReader = XmlReaderSupport.create(_xmlStream);

		// Advances node by node until the reader sits on the first node named builtin-styles;
		// everything before that wrapper is passed over.
		while (!ObjectSupport.equals(xmlReader.getName(),DEF_STYLE_TAG)) {
			xmlReader.read();
		}
		// Steps past the wrapper node itself, so the loop below only sees its contents as
		// candidates.
		xmlReader.read();

		String styleName = Style.builtInToName(bStyle);
		String attrValue = "";

		// If no element carries the requested name, the loop runs to the end of the document and
		// the style is left as it was, with no error raised.
		while (!xmlReader.getEOF()) {
			// Only elements carry the Name attribute; text, whitespace and end tags are passed
			// with a single read.
			if (xmlReader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
				attrValue = xmlReader.getAttribute("Name");

				// The wanted name comes from Style.builtInToName, so the match depends on that
				// mapping and the resource using the same spelling.
				if (ObjectSupport.equals(attrValue,styleName)) {
					// The XDLS reader works on the same XmlReader, positioned on the matching
					// element, and fills the passed style from its children.
					XDLSReader xdlsReader = new XDLSReader(xmlReader);
					xdlsReader.readChildElement(style);
					// Stops at the first match, so a later element with the same name is never
					// read.
					break;
				} else {
					// skip() moves past the whole non-matching element, children included, so a
					// nested element's Name attribute is never mistaken for a style name.
					xmlReader.skip();
				}
			} else {
				xmlReader.read();
			}
		}
	}

	/**
	 * Office theme colours of the built-in table styles: index 0 is text 1 (plain styles), 1 to 6
	 * are accent 1 to 6.
	 */
	private static final int[] TABLE_STYLE_ACCENTS = { 0x000000, 0x4F81BD, 0xC0504D, 0x9BBB59, 0x8064A2, 0x4BACC6, 0xF79646 };
	/**
	 * The accent that the colorful styles set off against each accent (header rule and fill).
	 */
	private static final int[] TABLE_STYLE_CONTRASTS = { 2, 2, 2, 4, 3, 6, 5 };

	/**
	 * Theme colour with a tint (towards white) or a shade (towards black), as a style stores
	 * themeTint/themeShade: 255 keeps the colour.
	 */
	private static ColorSupport themeColor(int rgb, int tint, int shade) {
		int[] c = { (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF };
		for (int i = 0; i < 3; i++)
			c[i] = Math.round((c[i] * tint + 255 * (255 - tint)) / 255f * shade / 255f);
		return ColorSupport.fromArgb(255, c[0], c[1], c[2]);
	}

	/**
	 * Loads a built-in table style into a WTableStyle: names it, then applies the preset of its
	 * family in the colours of its accent. A family without a preset (Medium Grid 3, Table 3D
	 * effects 2 and 3) gets its name only.
	 *
	 * @param style IStyle instance to load data to.
	 * @param bStyle Built-in table style type.
	 */
	static void loadStyle(IStyle style, BuiltinTableStyle bStyle) throws Exception
	{
		ObjectSupport.instanceOf(style, Style.class).setName(Style.builtInToName(bStyle));
		String family = bStyle.toString();
		int accent = 0;
		if (family.matches(".*Accent[1-6]")) {
			accent = family.charAt(family.length() - 1) - '0';
			family = family.substring(0, family.length() - "Accent1".length());
		}
		int rgb = TABLE_STYLE_ACCENTS[accent];
		int contrast = TABLE_STYLE_ACCENTS[TABLE_STYLE_CONTRASTS[accent]];
		switch (family) {
		case "TableNormal": loadStyleTableNormal(style); break;
		case "TableGrid": loadStyleTableGrid(style); break;
		case "LightShading": loadStyleLightShading(style, themeColor(rgb, 255, 0xBF), themeColor(rgb, 255, 255), themeColor(rgb, 0x3F, 255)); break;
		case "LightList": loadStyleLightList(style, themeColor(rgb, 255, 255), themeColor(rgb, 255, 255)); break;
		case "LightGrid": loadStyleLightGrid(style, themeColor(rgb, 255, 255), themeColor(rgb, 0x3F, 255)); break;
		case "MediumShading1": loadStyleMediumShading1(style, themeColor(rgb, 0xBF, 255), themeColor(rgb, 255, 255), themeColor(rgb, 0x3F, 255)); break;
		case "MediumShading2": loadStyleMediumShading2(style, themeColor(rgb, 255, 255)); break;
		case "MediumList1": loadStyleMediumList1(style, themeColor(rgb, 255, 255), themeColor(rgb, 0x3F, 255)); break;
		case "MediumList2": loadStyleMediumList2(style, themeColor(rgb, 255, 255), themeColor(rgb, 0x3F, 255)); break;
		case "MediumGrid1": loadStyleMediumGrid1(style, themeColor(rgb, 0xBF, 255), themeColor(rgb, 0x3F, 255), themeColor(rgb, 0x7F, 255)); break;
		case "MediumGrid2": loadStyleMediumGrid2(style, themeColor(rgb, 255, 255), themeColor(rgb, 0x3F, 255), themeColor(rgb, 0x19, 255), themeColor(rgb, 0x7F, 255), themeColor(rgb, 0x7F, 255)); break;
		case "DarkList": loadStyleDarkList(style, themeColor(rgb, 255, 255), themeColor(rgb, 255, 0x7F), themeColor(rgb, 255, 0xBF)); break;
		case "ColorfulShading": loadStyleColorfulShading(style, themeColor(contrast, 255, 255), themeColor(rgb, 255, 255), themeColor(rgb, 0x19, 255), themeColor(rgb, 255, 0x99), themeColor(rgb, 0x7F, 255), themeColor(rgb, 0x66, 255)); break;
		case "ColorfulList": loadStyleColorfulList(style, themeColor(rgb, 0x19, 255), themeColor(contrast, 255, 0xCC), themeColor(rgb, 0x3F, 255), themeColor(rgb, 0x33, 255)); break;
		case "ColorfulGrid": loadStyleColorfulGrid(style, themeColor(rgb, 0x33, 255), themeColor(rgb, 0x66, 255), themeColor(rgb, 255, 0xBF), themeColor(rgb, 0x7F, 255)); break;
		case "Table3Deffects1": loadStyleTable3Deffects1(style); break;
		case "TableClassic1": loadStyleTableClassic1(style); break;
		case "TableClassic2": loadStyleTableClassic2(style); break;
		case "TableClassic3": loadStyleTableClassic3(style); break;
		case "TableClassic4": loadStyleTableClassic4(style); break;
		case "TableColorful1": loadStyleTableColorful1(style); break;
		case "TableColorful2": loadStyleTableColorful2(style); break;
		case "TableColorful3": loadStyleTableColorful3(style); break;
		case "TableColumns1": loadStyleTableColumns1(style); break;
		case "TableColumns2": loadStyleTableColumns2(style); break;
		case "TableColumns3": loadStyleTableColumns3(style); break;
		case "TableColumns4": loadStyleTableColumns4(style); break;
		case "TableColumns5": loadStyleTableColumns5(style); break;
		case "TableContemporary": loadStyleTableContemporary(style); break;
		case "TableElegant": loadStyleTableElegant(style); break;
		case "TableGrid1": loadStyleTableGrid1(style); break;
		case "TableGrid2": loadStyleTableGrid2(style); break;
		case "TableGrid3": loadStyleTableGrid3(style); break;
		case "TableGrid4": loadStyleTableGrid4(style); break;
		case "TableGrid5": loadStyleTableGrid5(style); break;
		case "TableGrid6": loadStyleTableGrid6(style); break;
		case "TableGrid7": loadStyleTableGrid7(style); break;
		case "TableGrid8": loadStyleTableGrid8(style); break;
		case "TableList1": loadStyleTableList1(style); break;
		case "TableList2": loadStyleTableList2(style); break;
		case "TableList3": loadStyleTableList3(style); break;
		case "TableList4": loadStyleTableList4(style); break;
		case "TableList5": loadStyleTableList5(style); break;
		case "TableList6": loadStyleTableList6(style); break;
		case "TableList7": loadStyleTableList7(style); break;
		case "TableList8": loadStyleTableList8(style); break;
		case "TableProfessional": loadStyleTableProfessional(style); break;
		case "TableSimple1": loadStyleTableSimple1(style); break;
		case "TableSimple2": loadStyleTableSimple2(style); break;
		case "TableSimple3": loadStyleTableSimple3(style); break;
		case "TableSubtle1": loadStyleTableSubtle1(style); break;
		case "TableSubtle2": loadStyleTableSubtle2(style); break;
		case "TableTheme": loadStyleTableTheme(style); break;
		case "TableWeb1": loadStyleTableWeb1(style); break;
		case "TableWeb2": loadStyleTableWeb2(style); break;
		case "TableWeb3": loadStyleTableWeb3(style); break;
		default: break;
		}
	}

	/**
	 * Applies the preset settings of the normal table style.
	 */
	private static void loadStyleTableNormal(IStyle style) throws Exception {
		// General
		(ObjectSupport.instanceOf(style, Style.class)).setIsSemiHidden(true);
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		// Table properties
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setBottom(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setRight(5.4f);
	}

	/**
	 * Grid style: all six table borders are single, 0.5 wide, black and with no spacing. The
	 * paddings match the normal table style: 0 top and bottom, 5.4 left and right.
	 */
	private static void loadStyleTableGrid(IStyle style) throws Exception {
		// Paragraph formatting
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setPropertyValue(WParagraphFormat.AfterSpacingKey, (float) 0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat()
				.setPropertyValue(WParagraphFormat.LineSpacingKey, (float) 12);
		ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat()
				.setLineSpacingRule(LineSpacingRule.Multiple);
		// Table properties
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setBottom(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setRight(5.4f);
		// Borders
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setLineWidth(0.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setLineWidth(0.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setLineWidth(0.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setLineWidth(0.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setLineWidth(0.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setLineWidth(0.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setSpace(0);

	}

	/**
	 * Builds a light-shading table style from three caller colours. style must be a WTableStyle.
	 * The table gets its text colour, single top and bottom borders 1 wide, and one-row,
	 * one-column stripes. The first and last rows are bold with top and bottom rules. The first
	 * and last columns are bold only. Odd row and column bands are filled with backColor.
	 */
	private static void loadStyleLightShading(IStyle style, ColorSupport textColor, ColorSupport borderColor,
			ColorSupport backColor) throws Exception {
		// Character formatting
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat()
				.setTextColor(textColor.clone());
		// Paragraph formatting
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat()
				.setPropertyValue(WParagraphFormat.AfterSpacingKey, (float) 0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat()
				.setPropertyValue(WParagraphFormat.LineSpacingKey, (float) 12);
		ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat()
				.setLineSpacingRule(LineSpacingRule.Multiple);
		// Table properties
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setBottom(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setRight(5.4f);
		// Borders
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setLineWidth(1);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setLineWidth(1);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setSpace(0);
		// First row
		// Paragraph formatting
		ConditionalFormattingStyle tstyle = ObjectSupport.instanceOf(style, WTableStyle.class)
				.conditionalFormat(ConditionalFormattingType.FirstRow);
		// Key 8 is written only on the first and last rows, never at table level. Keys 9 and 52
		// and the line spacing rule are repeated here so this conditional format carries them
		// itself.
		tstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, (float) 0);
		tstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, (float) 0);
		tstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, (float) 12);
		tstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		// Character formatting
		tstyle.getCharacterFormat().setBold(true);
		// The bidi bold flag is set together with plain bold, so both kinds of text in the header
		// row are bold.
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Top and bottom borders
		tstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		// Width 1 matches the table-level top and bottom borders, so the header rules line up with
		// the outer ones.
		tstyle.getCellProperties().getBorders().getTop().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getTop().setSpace(0);
		tstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		tstyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getBottom().setSpace(0);
		// Left, right, horizontal and vertical borders
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		// These four borders are set to Cleared, so top and bottom are the only Single lines left
		// on this row.
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// Last row
		tstyle = ObjectSupport.instanceOf(style, WTableStyle.class)
				.conditionalFormat(ConditionalFormattingType.LastRow);
		// Paragraph formatting
		tstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, (float) 0);
		// tstyle now points at the LastRow format. Every line until the next reassignment styles
		// the last row, so moving a line across a reassignment changes which part of the table it
		// affects.
		tstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, (float) 0);
		tstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, (float) 12);
		tstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		// Character formatting
		tstyle.getCharacterFormat().setBold(true);
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Top and bottom borders
		tstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		// These are the same border settings as the first row. Keep the two rows in step when
		// changing either one.
		tstyle.getCellProperties().getBorders().getTop().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getTop().setSpace(0);
		tstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		tstyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 1);
		tstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		tstyle.getCellProperties().getBorders().getBottom().setSpace(0);
		// Left, right, horizontal and vertical borders
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		// As in the first row, only the top and bottom lines stay on the last row.
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// First column
		tstyle = ObjectSupport.instanceOf(style, WTableStyle.class)
				.conditionalFormat(ConditionalFormattingType.FirstColumn);
		// The first column only turns bold. Its borders and shading come from the table and the
		// band formats.
		tstyle.getCharacterFormat().setBold(true);
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Last column
		tstyle = ObjectSupport.instanceOf(style, WTableStyle.class)
				.conditionalFormat(ConditionalFormattingType.LastColumn);
		// The last column mirrors the first column: bold only.
		tstyle.getCharacterFormat().setBold(true);
		tstyle.getCharacterFormat().setBoldBidi(true);
		// Odd column banding
		tstyle = ObjectSupport.instanceOf(style, WTableStyle.class)
				.conditionalFormat(ConditionalFormattingType.OddColumnBanding);
		// The banded cells clear their side and inside borders, leaving the table-level top and
		// bottom borders as the only Single lines.
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// With a column stripe of 1, each band is one column wide. Every other column gets this
		// fill.
		tstyle.getCellProperties().setBackColor(backColor.clone());
		// The first argument of fromArgb is alpha, and it is 0 here. This fore colour is therefore
		// fully transparent, whatever its white channels say.
		tstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		// No texture is set, alongside a transparent fore colour.
		tstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Odd row banding
		tstyle = ObjectSupport.instanceOf(style, WTableStyle.class)
				.conditionalFormat(ConditionalFormattingType.OddRowBanding);
		// Odd row banding repeats the odd column values exactly. Cells in both an odd row and an
		// odd column therefore get the same fill from either format.
		tstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		tstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// With a row stripe of 1, every other row gets backColor.
		tstyle.getCellProperties().setBackColor(backColor.clone());
		tstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		tstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

	}

    /**
     * Applies the light list table style settings (paragraph, table, border and
     * conditional formatting) to the given style.
     */
    private static void loadStyleLightList(IStyle style, ColorSupport borderColor, ColorSupport backColor) throws Exception {
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, (float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, (float)12);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)1);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace((float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)1);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace((float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)1);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float)0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)1);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float)0);
        // From here on the style is expected to be a WTableStyle, as in the table-level settings
        // above. Each band below starts from the style's own conditionalFormat entry for its type.
        ConditionalFormattingStyle firstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Property 8 is zeroed for the header row but not on the table's own paragraph format.
        // Properties 9 and 52 and the Multiple rule repeat the table-level values.
        firstRow.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, (float)0);
        firstRow.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, (float)0);
        firstRow.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, (float)12);
        firstRow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // BoldBidi is set with Bold so that right-to-left and complex-script runs in the header
        // are bold too.
        firstRow.getCharacterFormat().setBold(true);
        firstRow.getCharacterFormat().setBoldBidi(true);
        // The header text is white with alpha 255, so it is fully opaque over the backColor fill.
        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // This is the only place backColor is used. Only the header row gets a fill.
        firstRow.getCellProperties().setBackColor(backColor.clone());
        // The foreground is white with alpha 0, which is fully transparent. With TextureNone, no
        // pattern is applied, so the header fill comes from backColor alone.
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lastRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        // The last row repeats the header's paragraph and bold settings. It gets no text color or
        // fill, so only its borders set it apart.
        lastRow.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, (float)0);
        lastRow.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, (float)0);
        lastRow.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, (float)12);
        lastRow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        lastRow.getCharacterFormat().setBold(true);
        lastRow.getCharacterFormat().setBoldBidi(true);
        // This is the only Double border in the style and the only line width other than 1. It
        // marks the last row off from the rows above it. The other three sides stay Single at 1.
        lastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        lastRow.getCellProperties().getBorders().getTop().setLineWidth((float)0.75);
        lastRow.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getTop().setSpace((float)0);
        lastRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getBottom().setLineWidth((float)1);
        lastRow.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getBottom().setSpace((float)0);
        lastRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getLeft().setLineWidth((float)1);
        lastRow.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getLeft().setSpace((float)0);
        lastRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getRight().setLineWidth((float)1);
        lastRow.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        lastRow.getCellProperties().getBorders().getRight().setSpace((float)0);
        // The first and last columns only turn bold. They get no borders or fill of their own.
        ConditionalFormattingStyle firstColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumn.getCharacterFormat().setBold(true);
        firstColumn.getCharacterFormat().setBoldBidi(true);
        ConditionalFormattingStyle lastColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumn.getCharacterFormat().setBold(true);
        lastColumn.getCharacterFormat().setBoldBidi(true);
        // Odd column bands get a full single-line box in borderColor. Even bands get no entry
        // here, so they keep the table-level borders.
        ConditionalFormattingStyle oddColumnBanding = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddColumnBanding.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getTop().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getTop().setSpace((float)0);
        oddColumnBanding.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getBottom().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getBottom().setSpace((float)0);
        oddColumnBanding.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getLeft().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getLeft().setSpace((float)0);
        oddColumnBanding.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        oddColumnBanding.getCellProperties().getBorders().getRight().setLineWidth((float)1);
        oddColumnBanding.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        oddColumnBanding.getCellProperties().getBorders().getRight().setSpace((float)0);
        // Odd row bands mirror the odd column bands side for side. Where both apply, a cell gets
        // the same box either way.
        ConditionalFormattingStyle oddRowBanding = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBanding.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getTop().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getTop().setSpace((float)0);
        oddRowBanding.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getBottom().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getBottom().setSpace((float)0);
        oddRowBanding.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getLeft().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getLeft().setSpace((float)0);
        oddRowBanding.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        oddRowBanding.getCellProperties().getBorders().getRight().setLineWidth((float)1);
        oddRowBanding.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        oddRowBanding.getCellProperties().getBorders().getRight().setSpace((float)0);
    }

    /**
     * Fills a table style with a light-grid look. Every table-level border, including the inner
     * Horizontal and Vertical lines, is Single, 1 wide, in borderColor. The first and last rows
     * and columns are bold, and odd rows and columns are shaded with backColor. borderColor is
     * cloned once for each border, and backColor once for each shaded region.
     */
    private static void loadStyleLightGrid(IStyle style, ColorSupport borderColor, ColorSupport backColor) throws Exception {
        // Every line casts style to WTableStyle again, so the method expects a table style. Any
        // other IStyle reaches the cast before a single setting is applied.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1);
        // The left indent is 0, so the table's left edge is not shifted by this style.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        // Top and bottom padding are 0 while left and right are 5.4, so cell content is inset only
        // horizontally.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        // Each edge gets type, width, color and space 0 in the same order. The regional formats
        // below override some of these edges for their own cells.
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(1f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(borderColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0f);
        // One variable is reused for every region. Each block starts with a new conditionalFormat
        // call, so any line added after a reassignment applies to that region, not the previous
        // one.
        ConditionalFormattingStyle conditionalstyle;
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // The first-row and last-row formats set paragraph key 8 to 0 in addition to keys 9 and
        // 52. The table style itself sets only 9 and 52, with the same values as here.
        conditionalstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        conditionalstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // Bold is set for bidirectional text as well as regular text, and every bold region below
        // does the same.
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        // The first row's bottom border is 2.25 wide, against 1 for every other single border
        // here, giving a heavier rule under it.
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        // Horizontal is Cleared for the first row while Vertical stays Single. At table level, by
        // contrast, both inner lines are Single.
        conditionalstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        conditionalstyle.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        conditionalstyle.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        // The last row's top edge is a Double border at 0.75 width rather than a Single line,
        // which sets it apart from the body rows above.
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        // The last row clears Horizontal the same way the first row does, and keeps a Single
        // vertical line.
        conditionalstyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
        // The first column only turns bold. It gets no borders of its own, unlike the last column
        // below.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalstyle.getCharacterFormat().setBold(true);
        conditionalstyle.getCharacterFormat().setBoldBidi(true);
        // The last column redefines its four outer edges at 1 width and leaves Horizontal and
        // Vertical as the table defines them.
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        // Odd banded columns get the four outer edges and backColor, but no Horizontal or Vertical
        // setting.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        conditionalstyle.getCellProperties().setBackColor(backColor.clone());
        // Alpha 0 makes this fore color fully transparent, so with TextureNone only backColor
        // shows in odd banded columns. The 255 red, green and blue values have no visible effect.
        conditionalstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Both row-banding formats set the same four edges plus Vertical, and neither touches
        // Horizontal.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
        conditionalstyle.getCellProperties().setBackColor(backColor.clone());
        // Odd rows use the same transparent fore color as odd columns. They are the only rows
        // shaded with backColor, because EvenRowBanding below sets borders but no shading.
        conditionalstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalstyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Even rows repeat the odd-row borders without back color, fore color or texture, so this
        // method leaves even rows unshaded.
        conditionalstyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        conditionalstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getTop().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getBottom().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getLeft().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getLeft().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getRight().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getRight().setSpace(0f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        conditionalstyle.getCellProperties().getBorders().getVertical().setLineWidth(1f);
        conditionalstyle.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        conditionalstyle.getCellProperties().getBorders().getVertical().setSpace(0f);
    }
	/**
	 * Fills a table style with the Medium Shading 1 layout in the given colors. style must be a
	 * WTableStyle. All three colors must be non-null, since each one is cloned. borderColor draws
	 * every border, firstRowBackColor fills the header row, and backColor fills odd rows and odd
	 * columns.
	 */
	private static void loadStyleMediumShading1(IStyle style, ColorSupport borderColor, ColorSupport firstRowBackColor, ColorSupport backColor) throws Exception{
		//TableStyle
		// Paragraph format
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		// Row and column bands
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
		// Indentation and padding
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
		// Borders
		(ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0f);
		// First row formatting
		ConditionalFormattingStyle firstRowCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		// The header row repeats the table-level paragraph values (ids 9 and 52 and the Multiple
		// rule) and also sets id 8, which the table level leaves alone.
		firstRowCfs.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
		firstRowCfs.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
		firstRowCfs.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
		firstRowCfs.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		firstRowCfs.getCharacterFormat().setBold(true);
		firstRowCfs.getCharacterFormat().setBoldBidi(true);
		// Header text is opaque white (alpha 255), unlike the alpha 0 fromArgb calls used for the
		// pattern colors.
		firstRowCfs.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255,255,255,255).clone());
		firstRowCfs.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getTop().setLineWidth(1f);
		// Each border gets its own clone() of borderColor instead of the caller's instance.
		firstRowCfs.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getTop().setSpace(0f);
		firstRowCfs.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getBottom().setLineWidth(1f);
		firstRowCfs.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getBottom().setSpace(0f);
		firstRowCfs.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getLeft().setLineWidth(1f);
		firstRowCfs.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getLeft().setSpace(0f);
		firstRowCfs.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		firstRowCfs.getCellProperties().getBorders().getRight().setLineWidth(1f);
		firstRowCfs.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
		firstRowCfs.getCellProperties().getBorders().getRight().setSpace(0f);
		// Cleared removes the inner horizontal and vertical lines inside the header row, while its
		// four outer edges stay Single.
		firstRowCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		firstRowCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		firstRowCfs.getCellProperties().setBackColor(firstRowBackColor.clone());
		// The foreground pattern color is white at alpha 0, which is fully transparent. With
		// TextureNone set next, the header cell shows only firstRowBackColor.
		firstRowCfs.getCellProperties().setForeColor(ColorSupport.fromArgb(0,255,255,255).clone());
		firstRowCfs.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Last row formatting
		ConditionalFormattingStyle lastRowCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
		// The last row uses the same paragraph values as the header row.
		lastRowCfs.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
		lastRowCfs.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
		lastRowCfs.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
		lastRowCfs.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
		lastRowCfs.getCharacterFormat().setBold(true);
		lastRowCfs.getCharacterFormat().setBoldBidi(true);
		// This is the only Double border in the style, at width 0.75 instead of the 1 used by
		// every Single border.
		lastRowCfs.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
		lastRowCfs.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
		lastRowCfs.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getTop().setSpace(0f);
		lastRowCfs.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		lastRowCfs.getCellProperties().getBorders().getBottom().setLineWidth(1f);
		lastRowCfs.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getBottom().setSpace(0f);
		lastRowCfs.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		lastRowCfs.getCellProperties().getBorders().getLeft().setLineWidth(1f);
		lastRowCfs.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getLeft().setSpace(0f);
		lastRowCfs.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		lastRowCfs.getCellProperties().getBorders().getRight().setLineWidth(1f);
		lastRowCfs.getCellProperties().getBorders().getRight().setColor(borderColor.clone());
		lastRowCfs.getCellProperties().getBorders().getRight().setSpace(0f);
		// The same clearing applies to the last row, so only its double top line and single outer
		// edges remain.
		lastRowCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		lastRowCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		// First column formatting
		ConditionalFormattingStyle firstColumnCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
		// The first column only makes text bold, including bidirectional text. It sets no borders
		// or shading here.
		firstColumnCfs.getCharacterFormat().setBold(true);
		firstColumnCfs.getCharacterFormat().setBoldBidi(true);
		// Last column formatting
		ConditionalFormattingStyle lastColumnCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
		// The last column is treated the same way as the first column.
		lastColumnCfs.getCharacterFormat().setBold(true);
		lastColumnCfs.getCharacterFormat().setBoldBidi(true);
		// Odd column format option
		ConditionalFormattingStyle oddColumnBandingCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
		// Odd column bands share backColor with odd row bands.
		oddColumnBandingCfs.getCellProperties().setBackColor(backColor.clone());
		oddColumnBandingCfs.getCellProperties().setForeColor(ColorSupport.fromArgb(0,255,255,255).clone());
		oddColumnBandingCfs.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Odd row format option
		ConditionalFormattingStyle oddRowBandingCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
		// Odd rows also drop the inner lines, in place of the Single horizontal border set at
		// table level.
		oddRowBandingCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		oddRowBandingCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
		oddRowBandingCfs.getCellProperties().setBackColor(backColor.clone());
		oddRowBandingCfs.getCellProperties().setForeColor(ColorSupport.fromArgb(0,255,255,255).clone());
		oddRowBandingCfs.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// Even row format option
		ConditionalFormattingStyle evenRowBandingCfs = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
		// Even rows only clear inner borders and set no back color. Under row banding, only odd
		// rows take backColor.
		evenRowBandingCfs.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
		evenRowBandingCfs.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);

	}

	/**
	 * Fills a table style with the Medium Shading 2 look. Every statement casts style to
	 * WTableStyle, so only table styles may be passed in. backColor is cloned at each use, so it
	 * must be non-null; the header row and first and last columns share that colour. The table's
	 * outer top and bottom borders are 2.25 wide and get no colour here.
	 */
	private static void loadStyleMediumShading2(IStyle style, ColorSupport backColor) throws Exception
    {
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(2.25f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(2.25f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);

        // The header row keeps the 2.25 single top and bottom lines but clears every other edge,
        // so no vertical rules show inside the header.
        ConditionalFormattingStyle firstrow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstrow.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
        firstrow.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        firstrow.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        firstrow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        firstrow.getCharacterFormat().setBold(true);
        firstrow.getCharacterFormat().setBoldBidi(true);
        // ARGB (255, 255, 255, 255) is opaque white, which keeps header text readable on the
        // backColor fill.
        firstrow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstrow.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        firstrow.getCellProperties().getBorders().getTop().setSpace(0f);
        firstrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrow.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstrow.getCellProperties().getBorders().getBottom().setSpace(0f);
        // Left, right, horizontal and vertical are cleared rather than left unset, so they
        // override any cell borders that would otherwise apply.
        firstrow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // Each setter gets its own clone, not the caller's instance, so changing one region's
        // colour later cannot alter another region.
        firstrow.getCellProperties().setBackColor(backColor.clone());
        // Alpha 0 makes this foreground fully transparent. Every shaded region below pairs it with
        // TextureNone.
        firstrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The total row gets a 0.75 double line above it, a 2.25 single line below it, and an
        // opaque white background. The white hides any odd row banding on that row.
        ConditionalFormattingStyle lastrow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        lastrow.getParagraphFormat().setPropertyValue(WParagraphFormat.BeforeSpacingKey, 0f);
        lastrow.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        lastrow.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        lastrow.getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // This uses ColorSupport.Empty, where the header uses explicit white text, so total-row
        // text does not get the white header colour.
        lastrow.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        lastrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        lastrow.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        lastrow.getCellProperties().getBorders().getTop().setSpace(0f);
        lastrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastrow.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        lastrow.getCellProperties().getBorders().getBottom().setSpace(0f);
        lastrow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lastrow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The first column clears its top edge and keeps only a 2.25 single bottom line, so it
        // does not double the header's lower rule.
        ConditionalFormattingStyle firstcolumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstcolumn.getCharacterFormat().setBold(true);
        firstcolumn.getCharacterFormat().setBoldBidi(true);
        firstcolumn.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstcolumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstcolumn.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstcolumn.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstcolumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        firstcolumn.getCellProperties().setBackColor(backColor.clone());
        firstcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // Unlike the first column, the last column sets no top or bottom border, only the cleared
        // inner edges and the shared fill.
        ConditionalFormattingStyle lastcolumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastcolumn.getCharacterFormat().setBold(true);
        lastcolumn.getCharacterFormat().setBoldBidi(true);
        lastcolumn.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastcolumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lastcolumn.getCellProperties().setBackColor(backColor.clone());
        lastcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // Odd column bands clear their edges and use opaque light grey ARGB (255, 216, 216, 216).
        // Odd row bands below use the same grey but set no borders.
        ConditionalFormattingStyle oddcolumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddcolumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        oddcolumn.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 216, 216, 216).clone());
        oddcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        ConditionalFormattingStyle oddrow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddrow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 216, 216, 216).clone());
        oddrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The header's corner cells repeat the header's border set, so the corners match the rest
        // of the header row.
        ConditionalFormattingStyle firstrowLastCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        firstrowLastCell.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstrowLastCell.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        firstrowLastCell.getCellProperties().getBorders().getTop().setSpace(0f);
        firstrowLastCell.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrowLastCell.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstrowLastCell.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstrowLastCell.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstrowLastCell.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstrowLastCell.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstrowLastCell.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);

        // The first header cell sets white text but not bold, so its bold setting comes only from
        // whatever else applies to that cell.
        ConditionalFormattingStyle firstrowFirstCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        firstrowFirstCell.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstrowFirstCell.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstrowFirstCell.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        firstrowFirstCell.getCellProperties().getBorders().getTop().setSpace(0f);
        firstrowFirstCell.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrowFirstCell.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        firstrowFirstCell.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstrowFirstCell.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstrowFirstCell.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstrowFirstCell.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstrowFirstCell.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
    }
	
	/**
	 * Fills a table style with the Medium List 1 look. Table text is black, and both outer borders
	 * are 1.0 single lines in borderColor. As in the method above, style must be a WTableStyle,
	 * and borderColor and backColor must be non-null because each is cloned.
	 */
	private static void loadStyleMediumList1(IStyle style, ColorSupport borderColor, ColorSupport backColor) throws Exception
    {
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());

        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);

        // The header row clears its top edge and draws only a 1.0 bottom line in borderColor,
        // separating it from the body.
        ConditionalFormattingStyle firstrow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Clearing the header's top edge leaves only the table-level top border along the table's
        // upper edge.
        firstrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstrow.getCellProperties().getBorders().getBottom().setLineWidth(1.0f);
        firstrow.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        firstrow.getCellProperties().getBorders().getBottom().setSpace(0f);

        // The total row is bold and framed above and below by 1.0 lines in borderColor.
        ConditionalFormattingStyle lastrow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        lastrow.getCharacterFormat().setBold(true);
        lastrow.getCharacterFormat().setBoldBidi(true);
        // Opaque ARGB (255, 31, 73, 125) is fixed here and does not follow borderColor or
        // backColor.
        lastrow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 31, 73, 125).clone());
        lastrow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastrow.getCellProperties().getBorders().getTop().setLineWidth(1.0f);
        lastrow.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        lastrow.getCellProperties().getBorders().getTop().setSpace(0f);
        lastrow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastrow.getCellProperties().getBorders().getBottom().setLineWidth(1.0f);
        lastrow.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        lastrow.getCellProperties().getBorders().getBottom().setSpace(0f);

        // The first column only changes weight. It sets no borders or fill, so body banding shows
        // through.
        ConditionalFormattingStyle firstcolumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstcolumn.getCharacterFormat().setBold(true);
        firstcolumn.getCharacterFormat().setBoldBidi(true);

        // The last column is bold and carries the same 1.0 top and bottom lines in borderColor as
        // the total row.
        ConditionalFormattingStyle lastcolumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastcolumn.getCharacterFormat().setBold(true);
        lastcolumn.getCharacterFormat().setBoldBidi(true);
        lastcolumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastcolumn.getCellProperties().getBorders().getTop().setLineWidth(1.0f);
        lastcolumn.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
        lastcolumn.getCellProperties().getBorders().getTop().setSpace(0f);
        lastcolumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lastcolumn.getCellProperties().getBorders().getBottom().setLineWidth(1.0f);
        lastcolumn.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());
        lastcolumn.getCellProperties().getBorders().getBottom().setSpace(0f);

        // Odd column and odd row bands share backColor with a transparent foreground and no
        // texture, so both banding directions shade alike.
        ConditionalFormattingStyle oddcolumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddcolumn.getCellProperties().setBackColor(backColor.clone());
        oddcolumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddcolumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        ConditionalFormattingStyle oddrow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddrow.getCellProperties().setBackColor(backColor.clone());
        oddrow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddrow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }

	/**
	 * Loads the Medium List 2 look into style, which must be a WTableStyle because every step
	 * casts it. At table level it sets black text, paragraph property keys 9 and 52, multiple line
	 * spacing, stripe values of 1, no left indent, 5.4 left and right padding with no top or
	 * bottom padding, and single width 1 outer borders in borderColor. It sets no inside borders
	 * and no cell properties at table level. The conditional formats that follow then override
	 * these per region. borderColor and backColor must not be null, since clone is called on each.
	 */
	private static void loadStyleMediumList2(IStyle style,
			ColorSupport borderColor, ColorSupport backColor) throws Exception {
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getCharacterFormat().setTextColor(ColorSupport.getBlack()
						.clone());

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getParagraphFormat().setLineSpacingRule(
						LineSpacingRule.Multiple);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().setRowStripe(1L);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().setColumnStripe(1L);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().setLeftIndent(0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setTop(0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setBottom(0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setLeft(5.400000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setRight(5.400000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setBorderType(
						BorderStyle.Single);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setLineWidth(
						1.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setColor(borderColor.clone());

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setSpace(0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setBorderType(
						BorderStyle.Single);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setLineWidth(
						1.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setColor(borderColor.clone());

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setSpace(
						0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setBorderType(
						BorderStyle.Single);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setLineWidth(
						1.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setColor(borderColor.clone());

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setSpace(0.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setBorderType(
						BorderStyle.Single);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setLineWidth(
						1.000000f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setColor(borderColor.clone());

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setSpace(0.000000f);

		{
			// Each block fetches one conditional format and writes only to it. The braces keep
			// each edit variable local to its block.
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.FirstRow);
			// Property keys 3 and 62 are written by number, both with 12. Only the header row sets
			// them.
			edit.getCharacterFormat().setPropertyValue(WCharacterFormat.FontSizeKey,
					12.000000f);

			edit.getCharacterFormat().setPropertyValue(WCharacterFormat.FontSizeBidiKey,
					12.000000f);

			// The header row clears its top edge and every inner edge. It keeps one rule, on its
			// bottom edge.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Single);

			// At width 3, the rule under the header is three times the width 1 of the table's
			// outer borders.
			edit.getCellProperties().getBorders().getBottom().setLineWidth(
					3.000000f);

			edit.getCellProperties().getBorders().getBottom().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getBottom().setSpace(
					0.000000f);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			// Alpha 255 makes this opaque white, so the header row carries a solid white back
			// color rather than a band color.
			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			// Alpha 0 makes this transparent white. It pairs with TextureNone below, and every
			// block that sets a back color in this file repeats the same pair.
			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.LastRow);
			// The last row keeps only a width 1 rule on its top edge and clears the rest.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Single);

			edit.getCellProperties().getBorders().getTop().setLineWidth(
					1.000000f);

			edit.getCellProperties().getBorders().getTop().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getTop().setSpace(0.000000f);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.FirstColumn);
			// The first column clears everything except its right edge. LastColumn below mirrors
			// this with a rule on its left edge.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Single);

			edit.getCellProperties().getBorders().getRight().setLineWidth(
					1.000000f);

			edit.getCellProperties().getBorders().getRight().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getRight().setSpace(
					0.000000f);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.LastColumn);
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Single);

			edit.getCellProperties().getBorders().getLeft().setLineWidth(
					1.000000f);

			edit.getCellProperties().getBorders().getLeft().setColor(borderColor.clone());

			edit.getCellProperties().getBorders().getLeft().setSpace(
					0.000000f);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.OddColumnBanding);
			// Odd column bands clear their side and inner edges but leave top and bottom
			// untouched. Odd row bands below do the reverse and clear top and bottom.
			edit.getCellProperties().getBorders().getLeft().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getRight().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			// Only odd bands get backColor. No even-band format is set in this method.
			edit.getCellProperties().setBackColor(backColor.clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.OddRowBanding);
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getBottom().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getHorizontal().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().getBorders().getVertical().setBorderType(
					BorderStyle.Cleared);

			edit.getCellProperties().setBackColor(backColor.clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
			// The top-left corner cell gets the same opaque white and no texture, as the header
			// row does, and no border changes.
			edit.getCellProperties().setBackColor(
					ColorSupport.fromArgb(255, 255, 255,
							255).clone());

			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255,
							255).clone());

			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}

		{
			ConditionalFormattingStyle edit =
					(ObjectSupport.instanceOf(style,
							WTableStyle.class))
							.conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
			// Only the top edge is touched for the bottom-left corner cell. It is the single
			// setting this block makes.
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Cleared);

		}
	}

	/**
	 * Loads the Medium Grid 1 look into style, which must be a WTableStyle. It uses the same
	 * paragraph, stripe, indent and padding values as loadStyleMediumList2 but leaves the text
	 * color alone. It also adds single width 1 inside horizontal and vertical borders, so every
	 * cell is ruled, and fills all cells with backColor. clone is called on all three colors, so
	 * none of them may be null.
	 */
	private static void loadStyleMediumGrid1(IStyle style,
			ColorSupport borderColor, ColorSupport backColor,
			ColorSupport bandCellColor) throws Exception {

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getParagraphFormat().setLineSpacingRule(
						LineSpacingRule.Multiple);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().setRowStripe(1L);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().setColumnStripe(1L);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().setLeftIndent(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setTop(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setBottom(0f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getPaddings().setRight(5.4f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setBorderType(
						BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getTop().setSpace(0f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setBorderType(
						BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setLineWidth(
						1f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getBottom().setSpace(0f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setBorderType(
						BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getLeft().setSpace(0f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setBorderType(
						BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getRight().setSpace(0f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getHorizontal()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getHorizontal()
				.setLineWidth(1f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getHorizontal()
				.setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getHorizontal()
				.setSpace(0f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getVertical().setBorderType(
						BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getVertical().setLineWidth(
						1f);
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getVertical().setColor(borderColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getTableProperties().getBorders().getVertical().setSpace(0f);

		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getCellProperties().setBackColor(backColor.clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getCellProperties().setForeColor(
						ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class)
				.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

		{
			// One variable serves all six conditional formats. Each reassignment must come before
			// the setters meant for that format, or those settings land on the format fetched
			// before it.
			ConditionalFormattingStyle edit;
			edit = (ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.FirstRow);
			// FirstRow, FirstColumn and LastColumn only turn on bold, with the bidirectional bold
			// kept equal to it. They change no borders or colors.
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);

			// LastRow is the only region in this method that both bolds its text and draws a
			// border.
			edit = (ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.LastRow);
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);
			edit.getCellProperties().getBorders().getTop().setBorderType(
					BorderStyle.Single);
			// Width 2.25 makes the rule above the last row heavier than the width 1 grid lines set
			// on the whole table.
			edit.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
			edit.getCellProperties().getBorders().getTop().setColor(borderColor.clone());
			edit.getCellProperties().getBorders().getTop().setSpace(0f);

			edit = (ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.FirstColumn);
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);

			edit = (ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.LastColumn);
			edit.getCharacterFormat().setBold(true);
			edit.getCharacterFormat().setBoldBidi(true);

			edit = (ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.OddColumnBanding);
			// Odd bands use bandCellColor, while the whole table was filled with backColor above,
			// so the two colors can differ between bands.
			edit.getCellProperties().setBackColor(bandCellColor.clone());
			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255, 255).clone());
			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

			edit = (ObjectSupport.instanceOf(style,
					WTableStyle.class))
					.conditionalFormat(ConditionalFormattingType.OddRowBanding);
			// The row bands take the same bandCellColor as the column bands.
			edit.getCellProperties().setBackColor(bandCellColor.clone());
			edit.getCellProperties().setForeColor(
					ColorSupport.fromArgb(0, 255, 255, 255).clone());
			edit.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		}
	}

    //#region MediumGrid2

    /**
    * Loads the properties of the MediumGrid2 table style.
    * 
    * @param style the table style
    * @param borderColor the color of the table and banding borders
    * @param backColor the background color of the table cells
    * @param firstRowColor the background color of the first row
    * @param lastColumnColor the background color of the last column
    * @param bandCellColor the background color of the banded rows and columns
    * @throws Exception Throws the Exception
    */
    private static void loadStyleMediumGrid2(IStyle style, ColorSupport borderColor, ColorSupport backColor, ColorSupport firstRowColor, ColorSupport lastColumnColor, ColorSupport bandCellColor) throws Exception {
        // character format
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // paragraph format
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        // table properties: row and column band size
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        // cell margins
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        // table borders: top
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);
        // bottom
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);
        // left
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0f);
        // right
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0f);
        // inside horizontal
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0f);
        // inside vertical
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(1.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0f);
        // cell shading
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(backColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // first row
        ConditionalFormattingStyle cf1 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold is set for both normal and right-to-left text, so a right-to-left header row is
        // bold as well.
        cf1.getCharacterFormat().setBold(true);
        cf1.getCharacterFormat().setBoldBidi(true);
        cf1.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // Every color is cloned before it is stored, so the style never holds the caller's
        // ColorSupport instance or one shared by several properties.
        cf1.getCellProperties().setBackColor(firstRowColor.clone());
        // Alpha is 0, so this pattern color is fully transparent. With TextureNone there is no
        // pattern, and the back color alone fills the cell.
        cf1.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf1.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // last row
        ConditionalFormattingStyle cf2 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        cf2.getCharacterFormat().setBold(true);
        cf2.getCharacterFormat().setBoldBidi(true);
        cf2.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // The last row gets only a top rule, separating it from the body.
        cf2.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        // This is 1.5, heavier than the 1.0 table borders.
        cf2.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        // This is fixed opaque black rather than borderColor, so the rule does not follow the
        // caller's border color.
        cf2.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        cf2.getCellProperties().getBorders().getTop().setSpace(0f);
        // The other sides are Cleared, so the single 1.0 table borders set above are not applied
        // to last-row cells.
        cf2.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        cf2.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // Opaque white replaces backColor in the last row.
        cf2.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        cf2.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf2.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // first column
        ConditionalFormattingStyle cf3 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        cf3.getCharacterFormat().setBold(true);
        cf3.getCharacterFormat().setBoldBidi(true);
        cf3.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        // First-column cells drop all borders, the same way the last row does, except that no top
        // rule is added.
        cf3.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        cf3.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // Opaque white replaces backColor here as well. The first column is set off by bold text,
        // not by color.
        cf3.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        cf3.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf3.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // last column
        ConditionalFormattingStyle cf4 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        // Bold is set to false explicitly rather than left unset, so the last column stays plain
        // even though the first row and first column are bold.
        cf4.getCharacterFormat().setBold(false);
        cf4.getCharacterFormat().setBoldBidi(false);
        cf4.getCharacterFormat().setTextColor(ColorSupport.getBlack().clone());
        cf4.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        cf4.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The last column is the only column condition that takes a caller color. Its borders are
        // still cleared.
        cf4.getCellProperties().setBackColor(lastColumnColor.clone());
        cf4.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf4.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // odd column banding
        ConditionalFormattingStyle cf5 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // Odd column bands change only the shading and keep the table borders. Only every other
        // column is affected, because the column stripe size is 1.
        cf5.getCellProperties().setBackColor(bandCellColor.clone());
        cf5.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf5.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // odd row banding
        ConditionalFormattingStyle cf6 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        // Odd row bands redraw the inside borders at 0.75, thinner than the 1.0 table borders, in
        // the same borderColor.
        cf6.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        cf6.getCellProperties().getBorders().getHorizontal().setLineWidth(0.75f);
        cf6.getCellProperties().getBorders().getHorizontal().setColor(borderColor.clone());
        cf6.getCellProperties().getBorders().getHorizontal().setSpace(0f);
        cf6.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        cf6.getCellProperties().getBorders().getVertical().setLineWidth(0.75f);
        cf6.getCellProperties().getBorders().getVertical().setColor(borderColor.clone());
        cf6.getCellProperties().getBorders().getVertical().setSpace(0f);
        // Odd row and odd column bands share bandCellColor, so a cell in both gets the same fill.
        cf6.getCellProperties().setBackColor(bandCellColor.clone());
        cf6.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf6.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // first cell of the first row
        ConditionalFormattingStyle cf7 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        // The top-left corner cell is opaque white, overriding firstRowColor for that one cell. It
        // sets no character format, so the bold text from the first row is left as is.
        cf7.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        cf7.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        cf7.getCellProperties().setTextureStyle(TextureStyle.TextureNone);

    }

    // Applies the dark list table style: text, paragraph, table, cell and conditional formatting properties.
    private static void loadStyleDarkList(IStyle style, ColorSupport backColor, ColorSupport lastRowColor,
                                          ColorSupport bandCellColor) throws Exception {
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(backColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Each conditional format sets all six borders, either to a visible line or to Cleared,
        // and then its shading. The one line it keeps faces the table body: bottom here, top for
        // the last row, right for the first column and left for the last column. That line is
        // always 2.25 wide, opaque white and has no spacing.
        ConditionalFormattingStyle lookFirstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        lookFirstRow.getCharacterFormat().setBold(true);
        // Bold is set for both ordinary and bidirectional text, so the header is bold in either
        // kind of text.
        lookFirstRow.getCharacterFormat().setBoldBidi(true);
        lookFirstRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        lookFirstRow.getCellProperties().getBorders().getBottom().setLineWidth(2.25f);
        // Every color is cloned as it is set, including the parameters, so no two properties
        // receive the same color object.
        lookFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookFirstRow.getCellProperties().getBorders().getBottom().setSpace(0f);
        lookFirstRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookFirstRow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The header shading is a fixed opaque black rather than a parameter, so every variant
        // built here has the same first row.
        lookFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // This fore color has alpha 0, which makes it a fully transparent white. With TextureNone
        // no pattern is drawn, so the back color alone gives the shading.
        lookFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookLastRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        lookLastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lookLastRow.getCellProperties().getBorders().getTop().setLineWidth(2.25f);
        lookLastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookLastRow.getCellProperties().getBorders().getTop().setSpace(0f);
        lookLastRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookLastRow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The last row is the only area shaded with lastRowColor. The table body uses backColor.
        lookLastRow.getCellProperties().setBackColor(lastRowColor.clone());
        lookLastRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookLastRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookFirstColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        lookFirstColumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        lookFirstColumn.getCellProperties().getBorders().getRight().setLineWidth(2.25f);
        lookFirstColumn.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookFirstColumn.getCellProperties().getBorders().getRight().setSpace(0f);
        lookFirstColumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookFirstColumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The first column, the last column and both banding types all use bandCellColor. They
        // match in shading and differ only in their borders.
        lookFirstColumn.getCellProperties().setBackColor(bandCellColor.clone());
        lookFirstColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookFirstColumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookLastColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        lookLastColumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lookLastColumn.getCellProperties().getBorders().getLeft().setLineWidth(2.25f);
        lookLastColumn.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lookLastColumn.getCellProperties().getBorders().getLeft().setSpace(0f);
        lookLastColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lookLastColumn.getCellProperties().setBackColor(bandCellColor.clone());
        lookLastColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookLastColumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookOddColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // Banded cells clear every border, including the inner horizontal and vertical ones. The
        // contrast between bands therefore comes from shading alone.
        lookOddColumn.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lookOddColumn.getCellProperties().setBackColor(bandCellColor.clone());
        lookOddColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookOddColumn.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle lookOddRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        lookOddRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lookOddRow.getCellProperties().setBackColor(bandCellColor.clone());
        lookOddRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lookOddRow.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }
    /**
     * Applies the Colorful Shading look to a table style: black body text, cells filled with
     * backColor, a 3pt top border in topBorderColor, 0.5pt outer borders in borderColor and white
     * 0.5pt inside borders. style must be a WTableStyle, because every access goes through that
     * cast. Each colour argument is passed on as clone() rather than as the argument itself.
     */
    private static void loadStyleColorfulShading(final IStyle style, final ColorSupport topBorderColor,
                                                 final ColorSupport borderColor, final ColorSupport backColor,
                                                 final ColorSupport lastRowColor, final ColorSupport bandColumnColor,
                                                 final ColorSupport bandRowColor) throws Exception {
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getTop().setLineWidth(3f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getTop().setColor(topBorderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getTop().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getBottom().setLineWidth(0.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getBottom().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getBottom().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getLeft().setLineWidth(0.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getLeft().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getLeft().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getRight().setLineWidth(0.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getRight().setColor(borderColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getRight().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getHorizontal().setLineWidth(0.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getHorizontal()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getHorizontal().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getVertical().setLineWidth(0.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getVertical()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getBorders().getVertical().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCellProperties().setBackColor(backColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // The header's top, side and inside borders are Cleared rather than left unset. That
        // leaves the 3pt line in topBorderColor along its bottom edge as its only border, matching
        // the 3pt top border of the table.
        firstRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(3f);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(topBorderColor.clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstRowStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        firstRowStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        // The header is filled white, unlike the body's backColor, and its text stays black from
        // the table-level format.
        firstRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Alpha 0 makes the fore colour fully transparent. With TextureNone, the back colour set
        // just above is the cell's only fill. The same pairing recurs in every section of both
        // methods.
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCharacterFormat().setBold(true);
        lastRowStyle.getCharacterFormat().setBoldBidi(true);
        // The last row shows white bold text on lastRowColor, separated from the body by a 0.75pt
        // white line.
        lastRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        lastRowStyle.getCellProperties().getBorders().getTop()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0f);
        lastRowStyle.getCellProperties().setBackColor(lastRowColor.clone());
        lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // lastRowColor is reused for both edge columns, so they share the last row's fill and
        // white text. The parameter is not specific to rows.
        final ConditionalFormattingStyle firstColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstColumnStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        // Inside the first column only the horizontal border is kept. It is drawn in the same
        // lastRowColor as the fill, so cells stacked in that column are divided by a line that
        // matches their background.
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setLineWidth(0.5f);
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setColor(lastRowColor.clone());
        firstColumnStyle.getCellProperties().getBorders().getHorizontal().setSpace(0f);
        firstColumnStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        firstColumnStyle.getCellProperties().setBackColor(lastRowColor.clone());
        firstColumnStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstColumnStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle lastColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // The last column clears every border, so unlike the first column it has no horizontal
        // dividers.
        lastColumnStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        lastColumnStyle.getCellProperties().setBackColor(lastRowColor.clone());
        lastColumnStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastColumnStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Banding only changes the fill. Borders and text are inherited from the table-level
        // format.
        final ConditionalFormattingStyle oddColumnBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        oddColumnBandingStyle.getCellProperties().setBackColor(bandColumnColor.clone());
        oddColumnBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddColumnBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle oddRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBandingStyle.getCellProperties().setBackColor(bandRowColor.clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The name is matched as this exact literal, so only the Accent 3 variant keeps the first
        // and last column text colour in its header corners. Any other name gets the two
        // black-text corner formats below, including a renamed copy of the Accent 3 style.
        if (!ObjectSupport.equals(style.getName(),
                "Colorful Shading Accent 3")) {
            // The first and last column formats set white text, but the header row is filled
            // white. These corner formats set the header's outer cells back to black text.
            final ConditionalFormattingStyle firstRowLastCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                    .conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
            firstRowLastCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            final ConditionalFormattingStyle firstRowFirstCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                    .conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
            firstRowFirstCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        }
    }

    /**
     * Applies the Colorful List look to a table style. The table level sets no borders, only black
     * text, paragraph spacing, padding and a backColor fill. style must be a WTableStyle, since
     * every access goes through that cast. Each colour argument is passed on as clone().
     */
    private static void loadStyleColorfulList(final IStyle style, final ColorSupport backColor, final ColorSupport rowColor,
                                              final ColorSupport bandColumnColor, final ColorSupport bandRowColor) throws Exception {
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCellProperties().setBackColor(backColor.clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class)
                .getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // The header shows white bold text on rowColor, with a 1.5pt white line beneath it.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5f);
        firstRowStyle.getCellProperties().getBorders().getBottom()
                .setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0f);
        firstRowStyle.getCellProperties().setBackColor(rowColor.clone());
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCharacterFormat().setBold(true);
        lastRowStyle.getCharacterFormat().setBoldBidi(true);
        // The last row reverses the header: text in rowColor on a white fill, with a 1.5pt black
        // line above it.
        lastRowStyle.getCharacterFormat().setTextColor(rowColor.clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        lastRowStyle.getCellProperties().getBorders().getTop()
                .setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0f);
        lastRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Both edge columns only turn bold. Their fill and borders come from the table-level
        // format or from banding.
        final ConditionalFormattingStyle firstColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setBold(true);
        firstColumnStyle.getCharacterFormat().setBoldBidi(true);
        final ConditionalFormattingStyle lastColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCharacterFormat().setBold(true);
        lastColumnStyle.getCharacterFormat().setBoldBidi(true);
        final ConditionalFormattingStyle oddColumnBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // Odd column bands clear all six borders before taking bandColumnColor. Odd row bands
        // below set only a fill.
        oddColumnBandingStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().getBorders().getVertical().setBorderType(BorderStyle.Cleared);
        oddColumnBandingStyle.getCellProperties().setBackColor(bandColumnColor.clone());
        oddColumnBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddColumnBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        final ConditionalFormattingStyle oddRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.OddRowBanding);
        // Odd row bands set only bandRowColor and leave borders as inherited.
        oddRowBandingStyle.getCellProperties().setBackColor(bandRowColor.clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }

    /**
     * Applies the colorful grid table style settings: base table formatting plus the
     * conditional formats for the first and last rows and columns and the odd banding.
     */
    private static void loadStyleColorfulGrid(IStyle style, ColorSupport backColor, ColorSupport rowColor, ColorSupport columnColor, ColorSupport bandColor) throws Exception {
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.AfterSpacingKey, 0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setPropertyValue(WParagraphFormat.LineSpacingKey, 12f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getParagraphFormat().setLineSpacingRule(LineSpacingRule.Multiple);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.5f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0f);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(backColor.clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Only the conditional formats below change the look of the table's edges and bands. Every
        // cell shading here sets the fore color to white with alpha 0, which is fully transparent.
        // With TextureNone no pattern is drawn, so only the back color fills the cell.
        ConditionalFormattingStyle conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalStyle.getCharacterFormat().setBold(true);
        conditionalStyle.getCharacterFormat().setBoldBidi(true);
        // The first and last rows share rowColor. The first row sets no text color, so it keeps
        // the black text from the base character format.
        conditionalStyle.getCellProperties().setBackColor(rowColor.clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Unlike the first row, the last row sets its black text color explicitly. It is also bold
        // in both Latin and bidirectional text.
        ConditionalFormattingStyle conditionalStyle2 = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalStyle2.getCharacterFormat().setBold(true);
        conditionalStyle2.getCharacterFormat().setBoldBidi(true);
        conditionalStyle2.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle2.getCellProperties().setBackColor(rowColor.clone());
        conditionalStyle2.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle2.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The first and last columns use opaque white text on columnColor and are not bold, unlike
        // the header and total rows.
        ConditionalFormattingStyle conditionalStyle3 = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalStyle3.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle3.getCellProperties().setBackColor(columnColor.clone());
        conditionalStyle3.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle3.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle conditionalStyle4 = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalStyle4.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle4.getCellProperties().setBackColor(columnColor.clone());
        conditionalStyle4.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle4.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // Odd column and odd row bands both use bandColor, while even bands keep the base
        // backColor. The row and column stripe sizes were set to 1 above, so each band spans one
        // row or one column. For example, columns 1, 3 and 5 are shaded and columns 2 and 4 are
        // not.
        ConditionalFormattingStyle conditionalStyle5 = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalStyle5.getCellProperties().setBackColor(bandColor.clone());
        conditionalStyle5.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle5.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        ConditionalFormattingStyle conditionalStyle6 = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        conditionalStyle6.getCellProperties().setBackColor(bandColor.clone());
        conditionalStyle6.getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        conditionalStyle6.getCellProperties().setTextureStyle(TextureStyle.TextureNone);
    }

    /**
     * The style must be both a Style and a WTableStyle, because every step casts it to those
     * types. The table-wide part gives only horizontal padding (5.4 on each side), while top and
     * bottom padding and the left indent stay at 0.
     */
    private static void loadStyleTable3Deffects1(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(255,255,255,255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(255,192,192,192).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Each conditionalFormat call fetches the format for one table region. All eight regions
        // get the same diagonal reset: type None, black, zero space and zero width, so none of
        // them draws a diagonal line.
        ConditionalFormattingStyle firstRowStyle;
        firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Both bold flags are set so that bidirectional text in the first row is bold as well.
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // Opaque ARGB (255,128,0,128). Among the row and column formats, only the first row sets
        // its own text colour.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255,128,0,128).clone());
        // The header and footer edges form a grey and white pair, both single lines 0.75 wide. The
        // first row's bottom is grey (128,128,128) and the last row's top is white (255,255,255).
        // The columns repeat the pairing, grey on the first column's right edge and white on the
        // last column's left edge.
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255,128,128,128).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The last row sets no character format, only its top edge and the diagonal reset.
        ConditionalFormattingStyle lastRowStyle;
        lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255,255,255,255).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The first column mirrors the first row: bold text and a grey single line, here on the
        // right edge instead of the bottom.
        ConditionalFormattingStyle firstColumnStyle;
        firstColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setBold(true);
        firstColumnStyle.getCharacterFormat().setBoldBidi(true);
        firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255,128,128,128).clone());
        firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth((float) 0.75);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The last column mirrors the last row: no character format, only a white single line,
        // here on the left edge.
        ConditionalFormattingStyle lastColumnStyle;
        lastColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255,255,255,255).clone());
        lastColumnStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setLineWidth((float) 0.75);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The four corner formats clear exactly the edges that the row and column formats draw:
        // FirstRow's bottom, LastRow's top, FirstColumn's right and LastColumn's left. This one
        // clears Bottom, drawn by FirstRow, and Left, drawn by LastColumn. If a row or column
        // border moves, move the matching corner reset with it.
        ConditionalFormattingStyle firstRowLastCellStyle;
        firstRowLastCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getBottom().setLineWidth(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setLineWidth(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Clears Bottom, drawn by FirstRow, and Right, drawn by FirstColumn.
        ConditionalFormattingStyle firstRowFirstCellStyle;
        firstRowFirstCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getBottom().setLineWidth(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getRight().setLineWidth(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Clears Top, drawn by LastRow, and Left, drawn by LastColumn.
        ConditionalFormattingStyle lastRowLastCellStyle;
        lastRowLastCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowLastCell);
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getTop().setLineWidth(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getLeft().setLineWidth(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Clears Top, drawn by LastRow, and Right, drawn by FirstColumn. This is also the only
        // corner format that sets a text colour.
        ConditionalFormattingStyle lastRowFirstCellStyle;
        lastRowFirstCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // Opaque ARGB (255,0,0,128). Only this region and the first row set a text colour.
        lastRowFirstCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255,0,0,128).clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setLineWidth(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getRight().setLineWidth(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

    }

	/**
	 * Loads Table Classic 1 Built-in Style.
	 */
	private static void loadStyleTableClassic1(IStyle style) throws Exception {
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);		
		
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0f);
		
		//Padding.
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);

		//Table borders. 
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0f);
		
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0f);

		//Cell properties.
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

		//Conditional formatting styles.
		ConditionalFormattingStyle condtionalFirstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		
		//Set first row properties.
		condtionalFirstRow.getCharacterFormat().setItalic(true);
		// The Bidi flag mirrors the plain one so bidirectional runs get the same italic.
		condtionalFirstRow.getCharacterFormat().setItalicBidi(true);
		
		// The header rule is 0.75 wide, half the 1.5 of the outer top and bottom table borders, so
		// the inner line stays thinner than the frame.
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
		
		// Both diagonals are set to None with zero width and black color in every conditional
		// region of both styles. Keep the four values identical when adding a region.
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
			// conditionalFormat returns the region's format and nothing is stored back afterwards.
			// The setters below therefore rely on that object belonging to this table style.
			ConditionalFormattingStyle condtionalLastRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
			
			//Set last row properties.
			condtionalLastRow.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
			// The last row mirrors the header rule: a 0.75-wide opaque black line on its top edge
			// separates it from the body rows.
			condtionalLastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
			condtionalLastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
			condtionalLastRow.getCellProperties().getBorders().getTop().setSpace(0.0f);
			condtionalLastRow.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
			
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
			// The first column is marked by a 0.75-wide right border, the vertical counterpart of
			// the header and last-row rules.
			ConditionalFormattingStyle conditionalFirstColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
			//Set first column properties.
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255,0,0,0).clone());
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setSpace(0.0f);
			conditionalFirstColumn.getCellProperties().getBorders().getRight().setLineWidth(0.75f);
			
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			ConditionalFormattingStyle conditionalFirstRowLastCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
			//Set first row last cell properties.
			conditionalFirstRowLastCell.getCharacterFormat().setBold(true);
			// Bold is set on both the plain and the Bidi flag, as italic is elsewhere.
			conditionalFirstRowLastCell.getCharacterFormat().setBoldBidi(true);
			// Italic is turned off here although the first-row region turns it on, so this corner
			// region's own format carries bold without italic.
			conditionalFirstRowLastCell.getCharacterFormat().setItalic(false);
			conditionalFirstRowLastCell.getCharacterFormat().setItalicBidi(false);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
			// Only bold is added for this corner; no text color or shading is set here.
			ConditionalFormattingStyle conditionalLastRowFirstCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
			//Set last row first cell properties.
			conditionalLastRowFirstCell.getCharacterFormat().setBold(true);
			conditionalLastRowFirstCell.getCharacterFormat().setBoldBidi(true);
			
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
			
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
			conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);

	}

	/**
	 * Loads Table Classic 2 Built-in Style.
	 */
	private static void loadStyleTableClassic2(IStyle style) throws Exception {
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);		
		
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0f);
		
		// Padding.
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);

		// Table borders.
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0f);
		
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0f);

		// Cell properties.
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);			
		
		// Conditional formatting styles.
		ConditionalFormattingStyle condtionalFirstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		
		//Set first row properties.
		condtionalFirstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		
		// This is the same 0.75 header rule as in Classic 1. The two styles differ in character
		// formatting and shading, not in this border.
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
		
		// Diagonals are cleared with the same four values used in every Classic 1 region.
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		condtionalFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
		
		// The header gets solid shading with an opaque white back color and an opaque purple fore
		// color (ARGB 255,128,0,128). The base cell properties use a fully transparent white
		// (alpha 0) with no texture, so only the regions given a texture here are shaded.
		condtionalFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		condtionalFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 0, 128).clone());
		condtionalFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);			
			
		// Only the top rule is set for the last row. Unlike Classic 1, its text color is not
		// touched.
		ConditionalFormattingStyle condtionalLastRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
			
		//Set last row properties.
		condtionalLastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		condtionalLastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		condtionalLastRow.getCellProperties().getBorders().getTop().setSpace(0.0f);
		condtionalLastRow.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
		
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		condtionalLastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
			
			
		// In Classic 2 the first column is marked by bold text and shading, not by a right border
		// as in Classic 1.
		ConditionalFormattingStyle conditionalFirstColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
		//Set first column properties.
		conditionalFirstColumn.getCharacterFormat().setBold(true);
		conditionalFirstColumn.getCharacterFormat().setBoldBidi(true);
		
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalFirstColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
		
		// The first column uses the same shading pattern as the first row but with a silver fore
		// color (ARGB 255,192,192,192).
		conditionalFirstColumn.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalFirstColumn.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
		conditionalFirstColumn.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);			
			
		// The first-row last cell gets bold but no shading of its own, unlike the first-row first
		// cell below.
		ConditionalFormattingStyle conditionalFirstRowLastCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
		//Set first row last cell properties.
		conditionalFirstRowLastCell.getCharacterFormat().setBold(true);
		conditionalFirstRowLastCell.getCharacterFormat().setBoldBidi(true);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalFirstRowLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
						
		// This corner sets no character formatting, only the cleared diagonals and the header
		// shading.
		ConditionalFormattingStyle conditionalFirstRowFirstCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
		//Set first row first cell properties.
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
		
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalFirstRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
		
		// This is the same white back color, purple fore color and solid texture as the first row.
		// Change both places together when altering the header shading.
		conditionalFirstRowFirstCell.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalFirstRowFirstCell.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 0, 128).clone());
		conditionalFirstRowFirstCell.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);			
		
		// This region gets navy text (ARGB 255,0,0,128) and no bold or shading, unlike its Classic
		// 1 counterpart.
		ConditionalFormattingStyle conditionalLastRowFirstCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
		//Set last row first cell properties.
		conditionalLastRowFirstCell.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
				
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
		conditionalLastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
	}

    /**
     * Applies the classic 3 look to tStyle. Every step casts tStyle to Style or WTableStyle, so it
     * must be both. The whole table gets 1.5 outer borders in (0,0,0) and (0,0,128) text. Padding
     * is zero at top and bottom and 5.4 at left and right. Cells are shaded with a solid
     * (192,192,192) fore color over a white back color. Changing a base value here affects every
     * region that the conditional styles below leave untouched.
     */
    private static void loadStyleTableClassic3(IStyle tStyle) throws Exception {
        ObjectSupport.instanceOf(tStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)1.5);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)1.5);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)1.5);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)1.5);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Each conditionalFormat call returns the style for one region of the table. Everything
        // set up to the next reassignment of tCfStyle belongs to the first row only.
        ConditionalFormattingStyle tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and italic are paired with their Bidi counterparts so right-to-left runs in the
        // header get the same emphasis as left-to-right ones.
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCharacterFormat().setItalic(true);
        tCfStyle.getCharacterFormat().setItalicBidi(true);
        // White text (255,255,255) is readable only because the shading set below makes the header
        // dark.
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // A 0.75 bottom border separates the header from the body. It is half the 1.5 used for the
        // outer table edges.
        tCfStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        // Both diagonals are written out as None, with black color, zero space and zero width.
        // Every region style below does the same, so each region carries an explicit no-diagonal
        // setting.
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // With TextureSolid the fore color covers the cell. The header therefore shows (0,0,128)
        // behind its white text, and the white back color does not show.
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // From here on tCfStyle refers to the last-row style. The first-row settings above stay on
        // the style they were written to.
        tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        // Unlike the header, the last row is marked off by a top border. Its 1.5 width matches the
        // outer table edges.
        tCfStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        tCfStyle.getCellProperties().getBorders().getTop().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getTop().setLineWidth((float)1.5);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Fore and back are both white under a solid texture. The last row therefore shows white
        // cells with (0,0,128) text instead of the (192,192,192) body shading.
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // The first column sets bold black text and cleared diagonals only. It sets no shading of
        // its own.
        tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Applies the classic 4 look; tStyle must again be both a Style and a WTableStyle. It shares
     * the padding and the 1.5 top and bottom borders with classic 3, but uses 0.75 for left and
     * right and sets no table text color. The base back and fore colors have alpha 0 and the
     * texture is TextureNone, so body cells carry no shading.
     */
    private static void loadStyleTableClassic4(IStyle tStyle) throws Exception {
        ObjectSupport.instanceOf(tStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)1.5);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)1.5);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf((tStyle), WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The header matches classic 3 in emphasis, white text and 0.75 bottom border. Only its
        // shading differs.
        ConditionalFormattingStyle tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCharacterFormat().setItalic(true);
        tCfStyle.getCharacterFormat().setItalicBidi(true);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        // Texture50Percent mixes the (0,0,128) fore color half and half with the white back color.
        // The header gets a patterned fill instead of solid (0,0,128).
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
        // The last row drops the 1.5 top border used by classic 3. It sets a 0.75 bottom border of
        // its own instead.
        tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        tCfStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        tCfStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        tCfStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Here the 50% pattern uses a black fore color on white, which gives a grey patterned row
        // under (0,0,128) text.
        tCfStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        tCfStyle.getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
        // The first column sets bold only. It takes no text color or shading of its own.
        tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Only classic 4 gives the corner cells region styles of their own. The top-left one
        // repeats the first column's bold and sets no color, shading or borders beyond the cleared
        // diagonals.
        tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        tCfStyle.getCharacterFormat().setBold(true);
        tCfStyle.getCharacterFormat().setBoldBidi(true);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The bottom-left corner repeats the last row's (0,0,128) text color. Like the top-left
        // corner, it sets nothing else beyond the cleared diagonals.
        tCfStyle = ObjectSupport.instanceOf((tStyle), WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        tCfStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        tCfStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Fills the passed style with the Colorful 1 table look. The style must be a WTableStyle that
     * is also a Style, because every setting is reached through casts to those two classes.
     * Properties not set here are left as the style already had them.
     */
    private static void loadStyleTableColorful1(IStyle style) throws Exception {
        /// Style: Colorful 1
        /// Unhide when used
        (ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        /// Table level color
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getCharacterFormat().setTextColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        /// Table Level 
        /// Table property                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);
        /// Table border Top                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);
        /// Table border Bottom                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
        /// Table border Left                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);
        /// Table border Right                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);
        /// Table border Horizontal                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(0xFF,0x00,0xFF,0xFF).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0);
        /// Shading                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x80,0x80).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureSolid); 
        /// Conditional Formatting 
        /// First row
        ConditionalFormattingStyle conditionFirstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Both bold and its bidi counterpart are set, and likewise both italic flags. Keep each
        // pair in step so that bidi text matches the rest of the row.
        conditionFirstRow.getCharacterFormat().setBold(true);
        conditionFirstRow.getCharacterFormat().setBoldBidi(true);
        conditionFirstRow.getCharacterFormat().setItalic(true);
        conditionFirstRow.getCharacterFormat().setItalicBidi(true);
        // Every conditional region in both loaders carries this same diagonal block: type None,
        // black color, space 0 and width 0. Keep the four values together when adding a region, so
        // that each region states its own empty diagonals.
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone()); 
        // With a solid texture the fore color covers the whole cell, so the white back color does
        // not show here. Only a partial texture, such as the 20 percent one in Colorful 2, lets
        // the back color through.
        conditionFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid); 
        /// First column
        ConditionalFormattingStyle conditionFirstCol = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // Bold and italic are set together with their bidi flags, as in the first row.
        conditionFirstCol.getCharacterFormat().setBold(true);
        conditionFirstCol.getCharacterFormat().setBoldBidi(true);
        conditionFirstCol.getCharacterFormat().setItalic(true);
        conditionFirstCol.getCharacterFormat().setItalicBidi(true);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Opaque white back color under a solid texture. The fore color below is the one that
        // fills the column.
        conditionFirstCol.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstCol.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x80).clone()); 
        conditionFirstCol.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        
        /// Top left cell
        ConditionalFormattingStyle conditionFirstCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        // The top-left region sets no bold or italic of its own. Only its diagonals and its
        // shading are given here.
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Same shading as the first row: solid texture, with the fore color filling the cell.
        conditionFirstCell.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstCell.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone()); 
        conditionFirstCell.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        /// Last row first cell
        ConditionalFormattingStyle conditionLastCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // The last-row first cell gets no shading here, unlike the other regions of Colorful 1.
        // Only its font weight, italic and diagonals are set.
        conditionLastCell.getCharacterFormat().setBold(true);
        conditionLastCell.getCharacterFormat().setBoldBidi(true);
        // Italic is set to false explicitly, not left unset. This corner cell lies in the first
        // column, and that column is set to italic.
        conditionLastCell.getCharacterFormat().setItalic(false);
        conditionLastCell.getCharacterFormat().setItalicBidi(false);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Fills the passed style with the Colorful 2 table look. The same cast rule as Colorful 1
     * applies. This style has only a bottom outer border and no table-level text color.
     */
    private static void loadStyleTableColorful2(IStyle style) throws Exception {
        /// Style: Colorful 2
        /// Unhide when used
        (ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        /// Table Level 
        /// Table property                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);
        /// Table border Bottom                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
         
        /// Shading                                 
        (ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0x00).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.Texture20Percent); 
        /// Conditional Formatting 
        /// First row
        ConditionalFormattingStyle conditionFirstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // The header text is white, but the table level of Colorful 2 sets no text color. Only
        // this region gets one.
        conditionFirstRow.getCharacterFormat().setBold(true);
        conditionFirstRow.getCharacterFormat().setBoldBidi(true);
        conditionFirstRow.getCharacterFormat().setItalic(true);
        conditionFirstRow.getCharacterFormat().setItalicBidi(true);
        conditionFirstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        // The header bottom border uses the same type, width (1.5) and color as the table's outer
        // bottom border. Change both together to keep the header line matching the table edge.
        conditionFirstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionFirstRow.getCellProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        conditionFirstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xFF,0x00,0x00,0x00).clone());
        conditionFirstRow.getCellProperties().getBorders().getBottom().setSpace(0);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // With a solid texture the fore color covers the whole header cell, so the white back
        // color does not show.
        conditionFirstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionFirstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0x80,0x00,0x00).clone()); 
        conditionFirstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid); 
        /// First column
        ConditionalFormattingStyle conditionFirstCol = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // The first column is bold and italic but gets no shading here. Its cells keep whatever
        // shading applies outside this region.
        conditionFirstCol.getCharacterFormat().setBold(true);
        conditionFirstCol.getCharacterFormat().setBoldBidi(true);
        conditionFirstCol.getCharacterFormat().setItalic(true);
        conditionFirstCol.getCharacterFormat().setItalicBidi(true);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionFirstCol.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0); 
        /// Last column
        ConditionalFormattingStyle conditionLastCol = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn); 
        // The last column sets no character format. It only gets its diagonals and its own solid
        // shading.
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionLastCol.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionLastCol.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The white back color does not show under a solid texture. The fore color below fills the
        // whole column.
        conditionLastCol.getCellProperties().setBackColor(ColorSupport.fromArgb(0xFF,0xFF,0xFF,0xFF).clone());
        conditionLastCol.getCellProperties().setForeColor(ColorSupport.fromArgb(0xFF,0xC0,0xC0,0xC0).clone()); 
        conditionLastCol.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        /// Last row first cell
        ConditionalFormattingStyle conditionLastCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // Bold with its bidi flag, matching the first column that also covers this cell.
        conditionLastCell.getCharacterFormat().setBold(true);
        conditionLastCell.getCharacterFormat().setBoldBidi(true);
        // Italic is set to false explicitly, not left unset. This corner cell lies in the first
        // column, and that column is set to italic.
        conditionLastCell.getCharacterFormat().setItalic(false);
        conditionLastCell.getCharacterFormat().setItalicBidi(false);
        // Explicit empty diagonals, the same block used by every conditional region.
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionLastCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Applies the "Table Colorful 3" settings (indent, padding, borders, cell shading
     * and conditional formatting) to the given table style.
     */
    private static void loadStyleTableColorful3(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(2.25f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(2.25f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(2.25f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(2.25f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
        // The style passed in must be a WTableStyle, since every step casts it again. No inner
        // vertical border is set, so only the horizontal lines separate cells inside the body.
        ConditionalFormattingStyle conditionalStyle;
        // Each conditionalFormat call returns the overrides for one table region. conditionalStyle
        // is reused, so a block's edits must all come before the variable is reassigned to the
        // next region.
        conditionalStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // The header row's only cell border is a 0.75 black line underneath. Between body rows the
        // lines are 0.75 gray (192, 192, 192).
        conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
        conditionalStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        // In every region the diagonal borders are set to None explicitly, with black color and
        // zero width and space.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        // With TextureSolid the cell is filled entirely with the fore color, so the header row is
        // solid teal (0, 128, 128). The body uses Texture25Percent of the same teal over a white
        // back color, which gives a light tint.
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        conditionalStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // The first column gets a 4.5 black left edge, twice the 2.25 outer table border. It also
        // gets a 0.75 black line on its right that separates it from the body.
        conditionalStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getLeft().setLineWidth(4.5f);
        conditionalStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getRight().setLineWidth(0.75f);
        conditionalStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getRight().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // The top-left cell is where the first row and first column meet, and it gets its own
        // overrides: a solid black fill with bold white text.
        conditionalStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
        conditionalStyle.getCharacterFormat().setBold(true);
        // BoldBidi is set along with Bold so that right-to-left text in the corner cell is bold as
        // well.
        conditionalStyle.getCharacterFormat().setBoldBidi(true);
        conditionalStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Under TextureSolid this black fore color is what fills the corner cell, and the white
        // back color does not show.
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
    }

    /** Applies the Table Columns 1 built-in style formatting to the specified style. */
    private static void loadStyleTableColumns1(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBold(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBoldBidi(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0.0F);

        // The whole table is bold, so the header row switches bold off again for both Latin and
        // bidirectional text. Any regional format that leaves these two calls out inherits the
        // table-wide bold.
        ConditionalFormattingStyle formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        // The header is separated from the body by a double rule. At 0.75 it is half the width of
        // the 1.5 outer borders.
        formatting.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Double);
        formatting.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        formatting.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
        // Both diagonals are given every attribute: type None, black color, zero space and zero
        // width. That way the region states no diagonal line at all rather than leaving the values
        // unset.
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // The last row also turns the table-wide bold off. Unlike the first row, it adds no rule
        // of its own, so its edges come only from the table borders.
        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // The first and last columns repeat the last row's settings: bold off and empty diagonals.
        // A column band size of 1 means banding alternates every single column.
        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        formatting.getCharacterFormat().setBold(false);
        formatting.getCharacterFormat().setBoldBidi(false);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // Odd and even column bands use the same shading: a 25 percent texture over an opaque
        // white background. Only the pattern's foreground color differs between them.
        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // An empty text color means the band sets no text color of its own. Text keeps whatever
        // color applies from outside the band.
        formatting.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        formatting.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        formatting.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        formatting.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        formatting.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        formatting.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // The even band's pattern color has red 255, green 255 and blue 0. The odd band uses red,
        // green and blue all 0, so the two bands shade differently.
        formatting.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        formatting.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        // Bold is switched back on for this corner cell. The first-row and last-column formats
        // turn it off, and this cell sits where they meet.
        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        formatting.getCharacterFormat().setBold(true);
        formatting.getCharacterFormat().setBoldBidi(true);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);

        // The opposite corner gets the same treatment, restoring bold where the last row meets the
        // first column. The other two corners are not given formats here.
        formatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        formatting.getCharacterFormat().setBold(true);
        formatting.getCharacterFormat().setBoldBidi(true);
        formatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        formatting.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        formatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        formatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }

    /**
     * Applies the table properties and the conditional row, column and banding formatting of a built-in
     * table style.
     */
    private static void loadStyleTableColumns2(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBold(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBoldBidi(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
                .setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
                .setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
                .setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
                .setRight(5.4f);
        // Each conditionalFormat call is followed by the setters for that region, and the same
        // variable is reassigned for every region. A setter moved below the next reassignment
        // would format a different region.
        ConditionalFormattingStyle conditionalFormattingStyle = (ObjectSupport.instanceOf(style,
                WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Every region below sets both diagonals to None, black, zero space and zero line width.
        // This keeps diagonal borders out of every conditional region this style defines.
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // With TextureSolid the fore color covers the whole cell. The first row therefore shows
        // white text on a 0,0,128 fill rather than on the white back color.
        conditionalFormattingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        conditionalFormattingStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastRow);
        // The whole table was made bold above. The last row turns bold off again, and so do the
        // first and last columns below. The first row sets no bold of its own, so only the
        // table-wide bold applies to it.
        conditionalFormattingStyle.getCharacterFormat().setBold(false);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalFormattingStyle.getCharacterFormat().setBold(false);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(false);
        // Only the first column gives its text an explicit opaque black. The other regions either
        // set white, clear the color or leave it unset.
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormattingStyle.getCharacterFormat().setBold(false);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // The odd column bands set their text color to ColorSupport.Empty rather than to a
        // concrete color.
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // The band shade mixes a 30 percent pattern of black fore color over the white back color.
        // These bands alternate with the ones defined next.
        conditionalFormattingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormattingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 255, 0).clone());
        // The even column bands use a lighter 25 percent pattern with a 0,255,0 fore color over
        // white. This makes them distinct from the odd bands.
        conditionalFormattingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        // This corner cell also lies in the last column, where bold is turned off. Bold is
        // therefore set here explicitly for this cell.
        conditionalFormattingStyle.getCharacterFormat().setBold(true);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle = ObjectSupport.instanceOf(style, WTableStyle.class)
                .conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        // This corner cell also lies in the last row and the first column, where bold is turned
        // off. Bold is therefore set here explicitly, as for the first-row last cell.
        conditionalFormattingStyle.getCharacterFormat().setBold(true);
        conditionalFormattingStyle.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown()
                .setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
    }
    /**
     * Fills a table style with fixed values: 0.75-wide single borders in colour 0,0,128 on every
     * outer and inner vertical edge, bold text, one-column banding and six conditional regions.
     * The style must be usable as both Style and WTableStyle, since every line casts it to one of
     * those types.
     */
    private static void loadStyleTableColumns3(IStyle style) throws Exception
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBold(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBoldBidi(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0f);
        // Conditional formats override the table-level bold set above. This region and the next
        // three turn bold off, and the corner region below turns it back on. Settings take effect
        // only through the object that conditionalFormat returns, because it is changed in place
        // and not stored again here.
        final ConditionalFormattingStyle conditionalFormattingStyle0 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormattingStyle0.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Each region sets both diagonals to None with zero width and spacing. The colour black
        // goes with that None type and does not draw anything. Every conditional region in both
        // methods repeats this reset.
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // With TextureSolid the fore colour covers the whole cell, so this row is shaded in
        // 0,0,128 and the white back colour does not show. The white text colour set above keeps
        // the text readable on that fill.
        conditionalFormattingStyle0.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle0.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        conditionalFormattingStyle0.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        final ConditionalFormattingStyle conditionalFormattingStyle1 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalFormattingStyle1.getCharacterFormat().setBold(false);
        conditionalFormattingStyle1.getCharacterFormat().setBoldBidi(false);
        // The last row gets its own top border, matching the table borders in style, width and
        // colour. It is the only cell-level border in this style that is not a diagonal.
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getTop().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // Apart from the diagonal reset, the first and last columns only clear bold, so they still
        // show the column banding shading.
        final ConditionalFormattingStyle conditionalFormattingStyle2 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalFormattingStyle2.getCharacterFormat().setBold(false);
        conditionalFormattingStyle2.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        final ConditionalFormattingStyle conditionalFormattingStyle3 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormattingStyle3.getCharacterFormat().setBold(false);
        conditionalFormattingStyle3.getCharacterFormat().setBoldBidi(false);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle3.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        final ConditionalFormattingStyle conditionalFormattingStyle4 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        // ColorSupport.Empty is used instead of a concrete colour, so the banding region gives no
        // text colour of its own.
        conditionalFormattingStyle4.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle4.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle4.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        conditionalFormattingStyle4.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        final ConditionalFormattingStyle conditionalFormattingStyle5 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormattingStyle5.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle5.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle5.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // Texture10Percent mixes 10% of the fore colour into the back colour. Here that is black
        // over white, which gives a light grey on even columns. Odd columns use a solid fill
        // instead.
        conditionalFormattingStyle5.getCellProperties().setTextureStyle(TextureStyle.Texture10Percent);
        // The top-right cell is in both the first row and the last column. The last-column format
        // above clears bold, so this corner format sets bold again for that one cell.
        final ConditionalFormattingStyle conditionalFormattingStyle6 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        conditionalFormattingStyle6.getCharacterFormat().setBold(true);
        conditionalFormattingStyle6.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle6.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
    }
    /**
     * Fills a table style with one-column banding and four conditional regions, but no table
     * borders and no table-level bold. Unlike the method above, it sets no FirstColumn region and
     * no corner region, and its last row and last column are bold. Every line casts the style, so
     * it must be usable as both Style and WTableStyle.
     */
    private static void loadStyleTableColumns4(IStyle style) throws Exception
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        // The first row uses a solid black fill with white text.
        final ConditionalFormattingStyle conditionalFormattingStyle0 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormattingStyle0.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle0.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        conditionalFormattingStyle0.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle0.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalFormattingStyle0.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Bold is set for the last row and the last column. There is no table-level bold here, so
        // these regions are the only bold text.
        final ConditionalFormattingStyle conditionalFormattingStyle1 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalFormattingStyle1.getCharacterFormat().setBold(true);
        conditionalFormattingStyle1.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // No FirstColumn region is created in this method, so the first column keeps the
        // table-level settings and the banding.
        final ConditionalFormattingStyle conditionalFormattingStyle2 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormattingStyle2.getCharacterFormat().setBold(true);
        conditionalFormattingStyle2.getCharacterFormat().setBoldBidi(true);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        conditionalFormattingStyle2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        final ConditionalFormattingStyle conditionalFormattingStyle3 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalFormattingStyle3.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle3.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle3.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        // Texture50Percent shades odd columns with a half mix of 0,128,128 over white. Even
        // columns below use only a 10% mix of black.
        conditionalFormattingStyle3.getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
        final ConditionalFormattingStyle conditionalFormattingStyle4 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormattingStyle4.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalFormattingStyle4.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalFormattingStyle4.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalFormattingStyle4.getCellProperties().setTextureStyle(TextureStyle.Texture10Percent);
    }
    /**
     * Every line casts the same style object again, so the caller must pass an object that is both
     * a Style and a WTableStyle. Only the first line goes through Style; the rest of the method
     * works on table properties and conditional formats.
     */
    private static void loadStyleTableColumns5(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setColumnStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor((ColorSupport.fromArgb(255, 192, 192, 192)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0.0F);
        // Columns5 enables column banding with a stripe of 1. It fills OddColumnBanding and
        // EvenColumnBanding and no row banding formats, so changing the stripe kind means changing
        // the formats set below as well. The outer borders above are 1.5 wide against 0.75 for the
        // inner vertical lines, so the frame is twice as heavy as the column separators.
        ConditionalFormattingStyle conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Each bold or italic flag is paired with its Bidi counterpart so that both stay equal.
        // The first row is the only area that is also italic.
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCharacterFormat().setItalic(true);
        conditionalFormatting.getCharacterFormat().setItalicBidi(true);
        // The header's bottom line is opaque grey at 0.75, half the width of the outer table
        // border. The last row mirrors it with a top line of the same color and width.
        conditionalFormatting.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conditionalFormatting.getCellProperties().getBorders().getBottom().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        conditionalFormatting.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
        // Both diagonals are written out as no border with black color, zero space and zero width.
        // This is repeated in every conditional format so each one carries explicit diagonal
        // values.
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // The variable is reused. From here on every setter applies to the last row's format, so a
        // new area must be fetched before its setters run.
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conditionalFormatting.getCellProperties().getBorders().getTop().setColor((ColorSupport.fromArgb(255, 128, 128, 128)).clone());
        conditionalFormatting.getCellProperties().getBorders().getTop().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // First and last columns only add bold plus the explicit empty diagonals. They have no
        // borders or shading of their own.
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // Odd columns are shaded with a solid texture from an opaque white back color and a
        // lighter grey fore color. The grey matches the inner vertical border color set above.
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddColumnBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 192, 192, 192)).clone());
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // Even columns get only an empty text color. Unlike odd columns they receive no back
        // color, fore color or texture here.
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenColumnBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
    }

    /**
     * This method has the same casting precondition as loadStyleTableColumns5. Here banding runs
     * by rows: RowStripe is set to 1 and only the first row and the odd and even row formats are
     * filled. Column formats are left untouched.
     */
    private static void loadStyleTableContemporary(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(2.25F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(2.25F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0.0F);
        // No outer borders are set for this style. Only the inner horizontal and vertical lines
        // are given, both opaque white at 2.25 wide, so cells are separated by white gaps over
        // their shading.
        ConditionalFormattingStyle conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalFormatting.getCharacterFormat().setBold(true);
        conditionalFormatting.getCharacterFormat().setBoldBidi(true);
        // The header text color is set to the empty color rather than a concrete one. The odd and
        // even row formats below do the same.
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 0, 0, 0)).clone());
        // The header row and even rows both use Texture20Percent over the same black fore and
        // white back colors, so they shade alike. Odd rows at 5 percent come out lighter. Keep the
        // three in step if one is changed.
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 0, 0, 0)).clone());
        // Odd rows use the lighter 5 percent texture so they alternate with the 20 percent even
        // rows.
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.Texture5Percent);
        conditionalFormatting = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        conditionalFormatting.getCharacterFormat().setTextColor((ColorSupport.Empty).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setColor((ColorSupport.getBlack()).clone());
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        conditionalFormatting.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        conditionalFormatting.getCellProperties().setBackColor((ColorSupport.fromArgb(255, 255, 255, 255)).clone());
        conditionalFormatting.getCellProperties().setForeColor((ColorSupport.fromArgb(255, 0, 0, 0)).clone());
        conditionalFormatting.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
    }
	/**
	 * Applies the built-in elegant table look to mStyle. Every line casts it to both Style and
	 * WTableStyle, so it must be an instance of both. Outer borders are double lines and inside
	 * borders are single lines, all 0.75 wide with zero space. Cells get 5.4 padding on the left
	 * and right and none at the top and bottom. Back and fore colors use alpha 0 in ARGB order,
	 * which is fully transparent white, and with no texture the cells carry no visible shading of
	 * their own.
	 */
	private static void loadStyleTableElegant(IStyle mStyle) throws Exception {
        ObjectSupport.instanceOf(mStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().setLeftIndent(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setTop(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setBottom(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Double);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Double);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Double);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Double);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // In this style only the first row gets a conditional format. Its text is set in all
        // capitals. Its text color is set to ColorSupport.Empty rather than a concrete color such
        // as the black used for the borders.
        ConditionalFormattingStyle cdStyle = ObjectSupport.instanceOf(mStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        cdStyle.getCharacterFormat().setAllCaps(true);
        cdStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // Both diagonal borders are written out explicitly as None, with zero width and zero
        // space, so this conditional region draws no diagonal line. The black color is stored
        // alongside None and only shows if the border type is changed.
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0F);
    }

	/**
	 * Uses the same table-wide setup as the elegant style, except that every border, outer and
	 * inside, is a single line. The rest of the difference is in the conditional formats: here the
	 * last row and the last column are italic, and no first-row format is set.
	 */
	private static void loadStyleTableGrid1(IStyle mStyle) throws Exception {
        ObjectSupport.instanceOf(mStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().setLeftIndent(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setTop(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setBottom(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth(0.75F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0F);
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(mStyle, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The last row and the last column are configured as two separate conditional styles with
        // the same settings. An edit to one block is not applied to the other, so keep both in
        // step when changing either.
        ConditionalFormattingStyle cdStyle = ObjectSupport.instanceOf(mStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        cdStyle.getCharacterFormat().setItalic(true);
        // Italic is set for both regular and bidirectional text, so right-to-left runs in the last
        // row are italic as well.
        cdStyle.getCharacterFormat().setItalicBidi(true);
        // As in the elegant style, the diagonal borders are cleared to None with zero width and
        // space, and black is kept as the stored color.
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0F);
        cdStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0F);
        // Mirrors the last-row block for the last column, with the same italic and bidirectional
        // italic settings and the same cleared diagonal borders.
        ConditionalFormattingStyle cdStyle1 = ObjectSupport.instanceOf(mStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        cdStyle1.getCharacterFormat().setItalic(true);
        cdStyle1.getCharacterFormat().setItalicBidi(true);
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace(0F);
        cdStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0F);
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace(0F);
        cdStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0F);
    }


    /**
     * Method to load built-in Grid table style.
     */
    private static void loadStyleTableGrid2(IStyle inStyle) throws Exception {
        // Each statement casts inStyle again, so it must be usable both as a Style and as a
        // WTableStyle. All values are fixed and none depend on what the style held before.
        ObjectSupport.<Style>instanceOf(inStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        // Left and right padding share 5.40 and top and bottom share 0, so text is inset only
        // horizontally. Keep each pair equal for the padding to stay symmetric.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.40);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.40);

        // Only the inner horizontal and vertical lines are set here. This method leaves the outer
        // top, bottom, left and right borders as they were.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // Space 0 keeps the line flush with the cell edge, and the same applies to every border
        // set in this class.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0);
        // Alpha 0 makes this white fully transparent. Together with TextureNone, body cells carry
        // no shading; raising the alpha would paint every body cell white.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        //First row Conditional formatting.
        ConditionalFormattingStyle conFormat1 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and BoldBidi are set together so the row is bold in both ordinary and bidirectional
        // runs. Setting only one covers only one kind of run.
        conFormat1.getCharacterFormat().setBold(true);
        conFormat1.getCharacterFormat().setBoldBidi(true);
        // Diagonals are given an explicit None with zero width and space rather than being left
        // unset. Every conditional block in this class repeats these same eight lines, so a change
        // to one should be carried to all of them.
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        ConditionalFormattingStyle conFormat2 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        conFormat2.getCharacterFormat().setBold(true);
        conFormat2.getCharacterFormat().setBoldBidi(true);
        // The last row gets a 0.75 top border matching the inner lines, which marks it off from
        // the rows above.
        conFormat2.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        conFormat2.getCellProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conFormat2.getCellProperties().getBorders().getTop().setSpace(0);
        conFormat2.getCellProperties().getBorders().getTop().setLineWidth((float)0.75);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        // First and last columns get the same bold text and diagonal reset as the header and last
        // rows, with no border of their own.
        ConditionalFormattingStyle conFormat3 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        conFormat3.getCharacterFormat().setBold(true);
        conFormat3.getCharacterFormat().setBoldBidi(true);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        ConditionalFormattingStyle conFormat4 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conFormat4.getCharacterFormat().setBold(true);
        conFormat4.getCharacterFormat().setBoldBidi(true);
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat4.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat4.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Method to load built-in Grid table style.
     */
    private static void loadStyleTableGrid3(IStyle inStyle) throws Exception {
        // Same preconditions as Grid2. This style differs by having outer borders on all four
        // sides, no inner horizontal line, a shaded but not bold first row, and no first-column
        // format.
        ObjectSupport.<Style>instanceOf(inStyle, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.40);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.40);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        // Left and right edges are 1.5, twice the 0.75 used for top, bottom and inner vertical
        // lines, so the sides draw heavier than every other line in this style.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)1.5);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)1.5);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);

        // Grid3 sets an inner vertical line but no inner horizontal line, unlike Grid2.
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0);

        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        //First row
        ConditionalFormattingStyle conFormat1 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // A 0.75 bottom border under the first row separates it from the body. This style sets no
        // inner horizontal line, so this is the only horizontal line inside the table.
        conFormat1.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        conFormat1.getCellProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conFormat1.getCellProperties().getBorders().getBottom().setSpace(0);
        conFormat1.getCellProperties().getBorders().getBottom().setLineWidth((float)0.75);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat1.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Unlike the alpha 0 body colours, back and fore colours here both have alpha 255. The
        // opaque foreground (blue 0) is mixed at 30 percent over the opaque white back colour, so
        // the first row is shaded while the body is not.
        conFormat1.getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conFormat1.getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 255, 255, 0).clone());
        conFormat1.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);

        ConditionalFormattingStyle conFormat2 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        // In this style only the last row and last column are bold; the first row is marked by
        // shading and a bottom border instead.
        conFormat2.getCharacterFormat().setBold(true);
        conFormat2.getCharacterFormat().setBoldBidi(true);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat2.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);

        // Grid3 formats only the last column; no FirstColumn block is set up here.
        ConditionalFormattingStyle conFormat3 = ObjectSupport.<WTableStyle>instanceOf(inStyle, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        conFormat3.getCharacterFormat().setBold(true);
        conFormat3.getCharacterFormat().setBoldBidi(true);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        conFormat3.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }
	/**
	 * Configures a table style with heavy left and right outer borders and lighter inner grid
	 * lines, plus first-row, last-row and last-column overrides. The argument is cast to both
	 * Style and WTableStyle, so it must be an instance of both. Top and bottom outer edges are
	 * never set here, so they keep whatever the style already had. Outer lines are 1.5 wide and
	 * inner lines 0.75, so outer edges are drawn twice as thick as the grid. Whole-table cell
	 * colors have alpha 0 with TextureNone, so body cells get no shading.
	 */
	private static void loadStyleTableGrid4(IStyle style) throws Exception {
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setBottom(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setLeft((float) 5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setRight((float) 5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setLineWidth((float) 1.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setLineWidth((float) 1.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties()
				.setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties()
				.setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties()
				.setTextureStyle(TextureStyle.TextureNone);

		// Each conditionalFormat call with a given type returns the override for that part of the
		// table. All of that override's settings are applied through this reference.
		ConditionalFormattingStyle conditionalFormat = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		// Uses ColorSupport.Empty, not opaque black, so this sets no explicit header text color.
		// The same choice is made for the last row and last column.
		conditionalFormat.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		// The line under the header matches the 0.75 inner grid width. It stays distinct because
		// the header row is also shaded.
		conditionalFormat.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalFormat.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalFormat.getCellProperties().getBorders().getBottom().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
		// Both diagonals are written out as None with zero width, so the cell has no diagonal
		// lines. The black color only fills the slot; with BorderStyle.None it is not drawn.
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// The shading here repeats the first row's exactly: white back, yellow fore, 30 percent
		// texture. Header and last row therefore look alike.
		conditionalFormat.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		// Opaque yellow: alpha 255, red 255, green 255, blue 0. Unlike the alpha-0 colors on the
		// whole table, these are fully opaque, so the shading is actually drawn.
		conditionalFormat.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
		// A 30 percent texture lays the fore color over the back color at 30 percent coverage.
		// With opaque yellow over opaque white, the header comes out pale yellow rather than solid
		// yellow.
		conditionalFormat.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);
		ConditionalFormattingStyle lastRowStyle = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		// Bold is set for both ordinary and right-to-left text, so the emphasis also holds in
		// bidirectional runs.
		lastRowStyle.getCharacterFormat().setBold(true);
		lastRowStyle.getCharacterFormat().setBoldBidi(true);
		lastRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		// The line above the last row marks it off as a totals row. Its 0.75 width matches the
		// inner horizontals.
		lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		lastRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
		lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.Texture30Percent);
		ConditionalFormattingStyle lastColumnStyle = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
		// The last column gets only bold text and the diagonal reset. It has no border or shading
		// of its own, so it keeps the table's vertical grid lines.
		lastColumnStyle.getCharacterFormat().setBold(true);
		lastColumnStyle.getCharacterFormat().setBoldBidi(true);
		lastColumnStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
	}


	/**
	 * Same layout as loadStyleTableGrid4, but all four outer edges are set, to 1.5. Inner
	 * horizontal and vertical lines stay at 0.75. The argument must be both a Style and a
	 * WTableStyle. Unlike loadStyleTableGrid4, none of the conditional formats set shading or text
	 * color, so only borders and bold text set them apart.
	 */
	private static void loadStyleTableGrid5(IStyle style) throws Exception {
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setBottom(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setLeft((float) 5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings()
				.setRight((float) 5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setLineWidth((float) 1.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setLineWidth((float) 1.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setLineWidth((float) 1.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setLineWidth((float) 1.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight()
				.setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getHorizontal().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders()
				.getVertical().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties()
				.setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties()
				.setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties()
				.setTextureStyle(TextureStyle.TextureNone);

		// The first row here gets only its bottom border and the diagonal reset. It has no text
		// color or shading, unlike the first row in loadStyleTableGrid4.
		ConditionalFormattingStyle conditionalFormat = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		conditionalFormat.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalFormat.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalFormat.getCellProperties().getBorders().getBottom().setSpace(0);
		// The header's bottom line is 1.5, matching the outer edges rather than the 0.75 inner
		// horizontals. This sets the header off more strongly than in loadStyleTableGrid4, where
		// it is 0.75.
		conditionalFormat.getCellProperties().getBorders().getBottom().setLineWidth((float) 1.5);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		conditionalFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		ConditionalFormattingStyle lastRowStyle = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastRow);
		// The last row is bold with no border or shading of its own. It is marked off only by the
		// table's 0.75 inner horizontal line above it.
		lastRowStyle.getCharacterFormat().setBold(true);
		lastRowStyle.getCharacterFormat().setBoldBidi(true);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// As in loadStyleTableGrid4, the last column gets only bold text and the diagonal reset.
		ConditionalFormattingStyle lastColumnStyle = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.LastColumn);
		lastColumnStyle.getCharacterFormat().setBold(true);
		lastColumnStyle.getCharacterFormat().setBoldBidi(true);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// This override applies only to the cell where the first row and first column meet. It is
		// set in addition to the first-row override.
		ConditionalFormattingStyle firstRowFirstCellStyle = (ObjectSupport.instanceOf(style,
				WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
		// Only the top-left cell gets a down diagonal, 0.75 wide like the inner grid. This gives
		// the split corner cell often used to label both the row and column headers. The up
		// diagonal stays None.
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.Single);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown()
				.setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0.75);
		// The up diagonal is set to None here, so only the down diagonal from the line above is
		// drawn.
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		firstRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
	}

	/**
	 * Fills in the built-in table style named Grid6. The style must be a WTableStyle, since every
	 * step casts it to that type (and to Style for the unhide flag). Edges are 1.5 wide and the
	 * inner vertical line is 0.75. No inner horizontal border is set at table level, so the only
	 * horizontal rules inside the table come from the first-row and last-row blocks below.
	 */
	private static void loadStyleTableGrid6(IStyle style) throws Exception {
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float) 1.5);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float) 1.5);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float) 1.5);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float) 0.75);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace((float) 0);
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(0, 255, 255, 255).clone());
		com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		// The same local variable is reused for each conditional block. A line placed after a
		// later reassignment edits that block's format, not this one.
		ConditionalFormattingStyle conditionalStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		// Bold is set together with its bidi twin so that the header is also bold in runs that use
		// the bidi setting.
		conditionalStyle.getCharacterFormat().setBold(true);
		conditionalStyle.getCharacterFormat().setBoldBidi(true);
		// This 0.75 bottom rule under the header row is thinner than the 1.5 outer edges.
		conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getBottom().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getBottom().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
		// Diagonals are set to None with zero width here, rather than left unset. The same reset
		// appears in the last-row and first-column blocks.
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
		// From here on, edits apply to the LastRow format.
		conditionalStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
		// The last row changes only its text colour and top border. Its weight is not made bold,
		// unlike the first row and first column.
		conditionalStyle.getCharacterFormat().setTextColor(com.evdevex.javahelper.system.drawing.ColorSupport.Empty.clone());
		// This 0.75 rule sits above the last row, matching the rule under the first row.
		conditionalStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getTop().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getTop().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
		// The first column is made bold but gets no border of its own. It relies on the
		// table-level vertical lines.
		conditionalStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
		conditionalStyle.getCharacterFormat().setBold(true);
		conditionalStyle.getCharacterFormat().setBoldBidi(true);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
		// From here on, edits apply to the format of the first row's first cell, which is separate
		// from the FirstRow and FirstColumn formats.
		conditionalStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell);
		// Only the top-left corner cell gets a drawn diagonal: a single 0.75 line running
		// downward. Its up-diagonal is cleared, like the diagonals in the other blocks.
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float) 0.75);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(com.evdevex.javahelper.system.drawing.ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float) 0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float) 0);
	}
 
/** 
<p>
Apply defaults for Table Grid 7.
</p>
*/
	private static void loadStyleTableGrid7(IStyle style) throws Exception { 
  		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBold(true); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getCharacterFormat().setBoldBidi(true); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)1.5); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)1.5); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)1.5); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)1.5); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0f); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone()); 
  		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone); 
  		// Callers must pass a WTableStyle, since every step casts to it. The table-wide character
  		// format above sets bold on; this region and the last row, first column and last column
  		// all set it back to false.
  		ConditionalFormattingStyle condFormat = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		// The rule under the first row is 1.5 wide, matching the outer table borders, rather than
  		// the 0.75 used for inner horizontal lines.
  		condFormat.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single); 
  		condFormat.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		condFormat.getCellProperties().getBorders().getBottom().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getBottom().setLineWidth((float)1.5); 
  		// Diagonals are written out as None with zero width and space instead of being left unset.
  		// The same reset repeats in every region below except the top-left cell, so keep them in
  		// step when changing one.
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		// getBlack() here and fromArgb(255, 0, 0, 0) elsewhere both name black. The None diagonals
  		// still get a color, space and width, so no field of these borders is left unset.
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		// The variable is reused. From here on each block writes only to the object returned for
  		// the region it names, so moving a line between blocks changes which region it styles.
  		condFormat = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		// The line above the last row is 0.75, the inner horizontal width, not the 1.5 used under
  		// the first row.
  		condFormat.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single); 
  		condFormat.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		condFormat.getCellProperties().getBorders().getTop().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getTop().setLineWidth((float)0.75); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		// The first and last columns change only bold and the diagonals. They define no side
  		// borders of their own; the only left and right borders set here are the table-wide ones
  		// at 1.5.
  		condFormat = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		condFormat = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn); 
  		condFormat.getCharacterFormat().setBold(false); 
  		condFormat.getCharacterFormat().setBoldBidi(false); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
  		condFormat = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowFirstCell); 
  		// Only the top-left header cell gets a visible diagonal: a single black down-diagonal at
  		// 0.75, the same width as the inner grid lines. Its up-diagonal stays None, and this
  		// region sets no bold value of its own.
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.Single); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.75); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone()); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setSpace(0f); 
  		condFormat.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f); 
	}

    /**
     * Applies the fixed Table Grid 8 settings to the given style. Every step casts the same
     * argument to Style or WTableStyle, so the caller must pass a style that works as both. Values
     * are only written, never read, so calling this twice leaves the same result.
     */
    private static void loadStyleTableGrid8(IStyle style) throws Exception {

        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());


        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());


        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The format returned here is changed in place and never stored back. The settings below
        // take effect only through the object that conditionalFormat returns for this style.
        ConditionalFormattingStyle firstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);

        // Bold is always set together with its Bidi counterpart, so right-to-left runs in the
        // header get the same weight. The list style does the same for italic.
        firstRow.getCharacterFormat().setBold(true);

        firstRow.getCharacterFormat().setBoldBidi(true);

        // The header text is set explicitly to opaque white (255, 255, 255, 255). The last row and
        // last column below use ColorSupport.Empty instead.
        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());

        // Every conditional format in both methods resets both diagonals to None, with a black
        // color and zero width and spacing. This keeps a region-specific format from drawing
        // diagonal lines inside cells.
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // With a solid texture, this header pairs an opaque white back color with a fore color of
        // (255, 0, 0, 128). That is the same ARGB value as every table border above, so the header
        // shading and the grid lines stay the same color.
        firstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        ConditionalFormattingStyle lastRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);

        lastRow.getCharacterFormat().setBold(true);

        lastRow.getCharacterFormat().setBoldBidi(true);

        // The last row is bold but leaves its text color as ColorSupport.Empty. Unlike the header,
        // it sets no shading.
        lastRow.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        lastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The last column only makes its text bold and clears the diagonals. It gets no shading or
        // border lines of its own.
        ConditionalFormattingStyle lastColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);

        lastColumn.getCharacterFormat().setBold(true);

        lastColumn.getCharacterFormat().setBoldBidi(true);

        lastColumn.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        lastColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Applies the fixed Table List 1 settings. It follows the same pattern as Table Grid 8, but it
     * adds row striping and banding formats and has no inside horizontal or vertical borders.
     */
    private static void loadStyleTableList1(IStyle style) throws Exception {

        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);


        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float) 1.5);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);

        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float) 0.75);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 128, 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);
        ConditionalFormattingStyle firstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);

        firstRow.getCharacterFormat().setBold(true);

        firstRow.getCharacterFormat().setBoldBidi(true);

        // Italic is paired with its Bidi counterpart for the same reason as bold.
        firstRow.getCharacterFormat().setItalic(true);

        firstRow.getCharacterFormat().setItalicBidi(true);

        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 128, 0, 0).clone());

        // The header gets a black 0.75 bottom edge of its own, on top of the table's outer
        // borders.
        firstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRow.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRow.getCellProperties().getBorders().getBottom().setLineWidth((float) 0.75);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Header shading uses opaque white back and (192, 192, 192) fore with a solid texture.
        // This is the same triple used for odd row banding below, so the header and odd bands
        // share one look.
        firstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        ConditionalFormattingStyle lastRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);

        // The last row gets a black 0.75 top edge, which mirrors the header's bottom edge.
        lastRow.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRow.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRow.getCellProperties().getBorders().getTop().setSpace(0);
        lastRow.getCellProperties().getBorders().getTop().setLineWidth((float) 0.75);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // Only odd bands get shading. Even bands below set just the text color and diagonals, so
        // they show the table's default cell appearance.
        ConditionalFormattingStyle oddRowBanding = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);

        oddRowBanding.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        oddRowBanding.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        oddRowBanding.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        oddRowBanding.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        oddRowBanding.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        oddRowBanding.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        ConditionalFormattingStyle evenRowBanding = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);

        evenRowBanding.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());

        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        evenRowBanding.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        evenRowBanding.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        // The first cell of the last row adds only bold. Any other look it has depends on how the
        // last row format is combined with it.
        ConditionalFormattingStyle lastRowFirstCell = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);

        lastRowFirstCell.getCharacterFormat().setBold(true);

        lastRowFirstCell.getCharacterFormat().setBoldBidi(true);

        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
        lastRowFirstCell.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
    }

    /**
     * Fills a table style with fixed table, cell and conditional values. The style is cast to both
     * Style and WTableStyle, so it must be of both types. Only setters run, so any property not
     * named here keeps its earlier value. An exception partway leaves the style partly filled,
     * with no rollback.
     */
    private static void loadStyleTableList2(IStyle style) throws Exception
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(2L);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255 , 128 , 128 , 128).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0f);

        ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);

        // Apply formatting to first row.
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // Opaque white (255, 255, 255) text, readable only because of the header shading set
        // further down. Change the two together.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0.0f);
        // 0.75 is half the 1.5 table bottom border, so the header separator is lighter than the
        // outer frame.
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
        // Every conditional region here sets both diagonals to None with black color, zero space
        // and zero width. Keep these setters together for each region so no region draws a
        // diagonal line.
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // With Texture75Percent, the fore color (0, 128, 128) is patterned densely over the back
        // color (0, 128, 0). This gives the header a dark fill under the white bold text set
        // above.
        firstRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255 , 0 , 128 , 0).clone());
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255 , 0 , 128 , 128).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.Texture75Percent);
        ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);

        // Apply formatting to last row.
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0.0f);
        // Matches the 0.75 header rule, so the line above the last row has the same weight as the
        // one under the first row.
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle oddRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);

        // Apply formatting to odd row banding.
        oddRowBandingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // The Empty text color above leaves banded rows without an explicit text color of their
        // own, unlike the white set for the first row.
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // Odd bands get an opaque white back color and a pure green (0, 255, 0) fore color at
        // Texture20Percent, a light tint. Even bands set no shading, so tinted rows alternate with
        // plain ones.
        oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255 , 255 , 255 , 255).clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255 , 0 , 255 , 0).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
        ConditionalFormattingStyle evenRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);

        // Apply formatting to even row banding.
        evenRowBandingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // Even banding carries only the Empty text color and the diagonal reset. It sets no
        // shading of its own.
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f
        );
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle lastRowFirstCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);

        // Apply formatting to last row first cell.
        lastRowFirstCellStyle.getCharacterFormat().setBold(true);
        // Only the first cell of the last row gets bold. Bold and BoldBidi are set together, as in
        // the first row. The rest of the last row keeps regular weight and is marked only by the
        // top border set above.
        lastRowFirstCellStyle.getCharacterFormat().setBoldBidi(true);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }

    /**
     * Differs from loadStyleTableList2: it adds top, bottom and inside horizontal table borders
     * and has no odd or even banding formats. The same cast rule applies: style must be both a
     * Style and a WTableStyle. A failure partway leaves the earlier setters applied.
     */
    private static void loadStyleTableList3(IStyle style) throws Exception
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255 , 0 , 0 , 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0 , 255 , 255 , 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0 , 255 , 255 , 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The whole-table cell shading above uses alpha 0 with TextureNone, so base cells carry a
        // fully transparent white rather than an opaque fill. The first and last rows add no
        // shading of their own.
        ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);

        // Apply formatting to first row.
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // Opaque blue (red 0, green 0, blue 128). The last-row first cell reuses this exact value,
        // so change both together.
        firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0.0f);
        // 1.5 matches the table top and bottom border width and is twice the 0.75 used for inside
        // horizontal lines, so the header rule is as heavy as the outer frame.
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);

        // Apply formatting to last row.
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0.0f);
        // Same 1.5 width as the header rule, so the last row is framed to match the first.
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        ConditionalFormattingStyle lastRowFirstCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);

        // Apply formatting to last row first cell.
        lastRowFirstCellStyle.getCharacterFormat().setItalic(true);
        lastRowFirstCellStyle.getCharacterFormat().setItalicBidi(true);
        // Same blue (0, 0, 128) as the header text, so this cell matches the header in color but
        // is italic instead of bold.
        lastRowFirstCellStyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 0, 0, 128).clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }
    /**
     * Sets up the "TableList4" look: heavy 1.5 outer frame, 0.75 inner horizontal rules, and a
     * shaded header row with white bold text. The style passed in must be both a Style and a
     * WTableStyle, since every step casts it to one or the other.
     */
    private static void loadStyleTableList4(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The first-row conditional format is fetched once and reused, so all header overrides
        // below land on the same object.
        ConditionalFormattingStyle firstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRow.getCharacterFormat().setBold(true);
        firstRow.getCharacterFormat().setBoldBidi(true);
        // The header text is opaque white. The header shading is set further down, so changing
        // either one alone can leave the text unreadable.
        firstRow.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // This is a 1.5 rule under the header, which matches the outer frame width rather than the
        // 0.75 inner rules.
        firstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRow.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
        // The diagonals are set to None with zero width and space. The black color is only a
        // placeholder value, since a None border draws nothing.
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // Unlike the base cells, which use alpha 0 white with no texture, the header gets opaque
        // white back, mid-gray (128,128,128) fore and a solid texture.
        firstRow.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRow.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 128, 128).clone());
        firstRow.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
    }

    /**
     * Sets up the "TableList5" look. It shares its base layout with TableList4, but every table
     * border here is 0.75 and only the header's bottom rule is heavier. There is no header shading
     * or text color, and the first column is bold as well. The style must be both a Style and a
     * WTableStyle.
     */
    private static void loadStyleTableList5(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0.0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
        // The header only changes weight and its bottom border. Character color and cell shading
        // are left as the base cell properties set them.
        ConditionalFormattingStyle firstRow = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRow.getCharacterFormat().setBold(true);
        firstRow.getCharacterFormat().setBoldBidi(true);
        // At 1.5 this rule is twice the 0.75 frame, so it is the only heavy line in the table.
        firstRow.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRow.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRow.getCellProperties().getBorders().getBottom().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
        // The diagonals are cleared explicitly, the same way as in TableList4, so the header
        // carries no diagonal lines.
        firstRow.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRow.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        firstRow.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
        // The first column is fetched as its own conditional format. It only changes boldness and
        // diagonals, and its borders and shading are left alone.
        ConditionalFormattingStyle firstColumn = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumn.getCharacterFormat().setBold(true);
        firstColumn.getCharacterFormat().setBoldBidi(true);
        // The diagonals are cleared in the same way as the header's. The black color has no
        // visible effect while the type is None.
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0F);
        firstColumn.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0F);
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0F);
        firstColumn.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0F);
    }
	// Sets the table properties, borders, cell shading and the first-row, first-column and
	// odd-row-banding conditional formats of the built-in table list 6 style.
	private static void loadStyleTableList6(IStyle style) throws Exception {
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float) 0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float) 0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float) 0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float) 5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float) 5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float) 0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0xff, 0xff, 0xff, 0xff).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.Texture50Percent);
		// The settings below go on the format returned for the first row. The table-wide borders
		// and shading set above stay as they are.
		ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		firstRowStyle.getCharacterFormat().setBold(true);
		// Bold is set for both plain and bidi text, so right-to-left runs in the header row are
		// bold too.
		firstRowStyle.getCharacterFormat().setBoldBidi(true);
		firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		// fromArgb(0xff, 0, 0, 0) is opaque black, the same colour getBlack gives the diagonals.
		// Each setter gets its own clone, so no two borders share one colour object.
		firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
		// The header rule is 1.5 wide, twice the 0.75 of the table's outer borders, so the first
		// row stands out from the frame.
		firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth((float) 1.5);
		// Both diagonals are written out as None with width 0 rather than left unset. The same
		// block repeats in every conditional format here, so keep them in step when editing one.
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		ConditionalFormattingStyle firstColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
		firstColumnStyle.getCharacterFormat().setBold(true);
		firstColumnStyle.getCharacterFormat().setBoldBidi(true);
		// The first column gets a 1.5 right border, the counterpart of the first row's bottom
		// border.
		firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
		firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth((float) 1.5);
		firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// Odd-row banding works alongside the row stripe of 1 set on the table properties above.
		ConditionalFormattingStyle oddRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
		oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
		// Odd banded rows use the same white back and black fore colours as the table-wide cells,
		// but a 25% texture instead of 50%. This gives a lighter shade on those rows.
		oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(0xff, 0xff, 0xff, 0xff).clone());
		oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(0xff, 0, 0, 0).clone());
		oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
	}

    /**
     * Every step casts style to WTableStyle, and the first also to Style, so the caller must pass
     * an object of both types. Outer top and bottom borders are 1.5 wide and the left and right
     * are 0.75, all in the same green (ARGB 255, 0, 128, 0). The inner horizontal border is 0.75
     * black. No inner vertical border is set here. Left and right padding are 5.4 each; top and
     * bottom padding and the left indent are 0.
     */
    private static void loadStyleTableList7(IStyle style) throws Exception {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe((long) 1);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0.0f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth(0.75f);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace(0.0f);
        // Each conditional region is reached through conditionalFormat, and every later setting
        // for that region goes to the returned object. The first row is bold in both the regular
        // and the bidi flag, so both kinds of text get the emphasis.
        ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowStyle.getCharacterFormat().setBold(true);
        firstRowStyle.getCharacterFormat().setBoldBidi(true);
        // This header bottom border copies the table's outer top and bottom border: the same
        // green, 1.5 wide, with no space. Changing one without the other makes the header rule
        // differ from the table frame.
        firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5f);
        // The diagonal borders are set explicitly to None with zero width and space. Every
        // conditional region below repeats this, so no region in this style draws diagonal lines.
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        // Back color, fore color and texture are set together as one shading: white behind, grey
        // (192, 192, 192) in front, with a solid texture.
        firstRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 192, 192, 192).clone());
        firstRowStyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
        // The last row mirrors the first row's bold and green 1.5 rule, placed on its top edge,
        // but gets no shading. Only the header is filled.
        ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCharacterFormat().setBold(true);
        lastRowStyle.getCharacterFormat().setBoldBidi(true);
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        // The first and last columns only turn bold. They set no borders or shading of their own
        // apart from the diagonal reset.
        ConditionalFormattingStyle firstColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        firstColumnStyle.getCharacterFormat().setBold(true);
        firstColumnStyle.getCharacterFormat().setBoldBidi(true);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        ConditionalFormattingStyle lastColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        lastColumnStyle.getCharacterFormat().setBold(true);
        lastColumnStyle.getCharacterFormat().setBoldBidi(true);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        // Odd bands set the text color to ColorSupport.Empty rather than to a concrete color.
        // Their shading is black at 20 percent over white.
        ConditionalFormattingStyle oddRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBandingStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture20Percent);
        // Even bands leave the character format alone. They differ from odd bands only in shading:
        // a yellow (255, 255, 0) fore color at 25 percent instead of black at 20 percent. That
        // difference is what makes alternate rows distinguishable.
        ConditionalFormattingStyle evenRowBandingStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0.0f);
        evenRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0.0f);
        evenRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        evenRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        evenRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
    }

    /**
     * Loads the List 8 table style. The style must be a WTableStyle, since every setting goes
     * through that cast. The outer borders and the inside vertical border are single, 0.75 wide,
     * opaque black (alpha 255, RGB 0,0,0) with no spacing. No inside horizontal border is set, so
     * rows are set apart only by the banding shades below. The left and right paddings are 5.4 and
     * the top and bottom paddings are 0.
     */
    private static void loadStyleTableList8(IStyle style) throws Exception {
        //Marks the style to be unhidden when used
        (ObjectSupport.<Style>instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        //Sets table properties - row stripe, left indent and paddings
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setRowStripe( 1L);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft( 5.4F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight( 5.4F);
        //Sets table properties - Top Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace( 0.0F);
        //Sets table properties - Bottom Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace( 0.0F);
        //Sets table properties - Left Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace( 0.0F);
        //Sets table properties - Right Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace( 0.0F);
        //Sets the conditional formatting properties of FirstRow
        ConditionalFormattingStyle conditionalStyle;
        // Each block below starts by reassigning conditionalStyle to the region named in its
        // conditionalFormat call. A line moved across a block boundary would therefore change a
        // different region of the table.
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and italic are each set twice, once as the plain property and once as the Bidi one.
        // Text that reads the Bidi property would stay plain if only one of the pair were set.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        conditionalStyle.getCharacterFormat().setItalic( true);
        conditionalStyle.getCharacterFormat().setItalicBidi( true);
        // A bottom border under the first row sets the header apart. It uses the same type, colour
        // and 0.75 width as the table's outer borders.
        conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType( BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getBottom().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth( 0.75F);
        // The two diagonals are cleared explicitly in every region with type None, black colour,
        // zero space and zero width. This gives every field of each diagonal border a set value in
        // this style.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // The header cells get a solid texture with an opaque fore colour of RGB 255,255,0 over an
        // opaque white back colour.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.TextureSolid);
        //Sets the conditional formatting properties of LastRow
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        // The last row is only bold. It is not italic like the first row.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        // A top border over the last row mirrors the first row's bottom border, with the same
        // type, colour, space and 0.75 width.
        conditionalStyle.getCellProperties().getBorders().getTop().setBorderType( BorderStyle.Single);
        conditionalStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().getBorders().getTop().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getTop().setLineWidth( 0.75F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        //Sets the conditional formatting properties of FirstColumn
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // The first column gets bold text and cleared diagonals only. It has no border or shading
        // of its own.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        //Sets the conditional formatting properties of LastColumn
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        // The last column is set the same way as the first column: bold text and cleared
        // diagonals, with no borders or shading.
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        //Sets the conditional formatting properties of OddRowBanding
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        // ColorSupport.Empty is a static field shared by every caller. A clone is passed so this
        // style does not hold the shared field itself.
        conditionalStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // Odd bands use the same fore and back colours as the header (RGB 255,255,0 over white).
        // They use a 25 percent texture instead of a solid one, so they read lighter than the
        // header row.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 255, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.Texture25Percent);
        //Sets the conditional formatting properties of EvenRowBanding
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.EvenRowBanding);
        // Even bands change no character format. Only their diagonals and shading are set.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // Even bands use an opaque fore colour of RGB 255,0,0 over white at a 50 percent texture.
        // This is a different colour and density from the odd bands, so adjacent rows can be told
        // apart.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 255, 0, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.Texture50Percent);
    }

    /**
     * Loads the Professional table style. Like List 8, the style must be a WTableStyle. It uses
     * the same paddings, indent and outer borders as List 8. Unlike List 8, it also draws the
     * inside horizontal border, so every cell is fully ruled. It gives the whole table a cell
     * shading of alpha-0 white with no texture, and it leaves the row stripe unset. Only the first
     * row gets conditional formatting.
     */
    private static void loadStyleTableProfessional(IStyle style) throws Exception {
        //Marks the style to be unhidden when used
        (ObjectSupport.<Style>instanceOf(style, Style.class)).setUnhideWhenUsed(true);
        //Sets table properties - left indent and paddings
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft( 5.4F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight( 5.4F);
        //Sets table properties - Top Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace( 0.0F);
        //Sets table properties - Bottom Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace( 0.0F);
        //Sets table properties - Left Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace( 0.0F);
        //Sets table properties - Right Border
        (ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType( BorderStyle.Single);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth( 0.75F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace( 0.0F);
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle( TextureStyle.TextureNone);
        //Sets the conditional formatting properties of FirstRow
        ConditionalFormattingStyle conditionalStyle;
        // The header row is the only region with conditional formatting here. Other rows fall back
        // to the table-wide settings above.
        conditionalStyle = ObjectSupport.<WTableStyle>instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        conditionalStyle.getCharacterFormat().setBold( true);
        conditionalStyle.getCharacterFormat().setBoldBidi( true);
        // The text colour gets a clone of the shared static Empty rather than the field itself.
        conditionalStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
        // As in List 8, the header's diagonals are cleared with type None, black colour, zero
        // space and zero width.
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType( BorderStyle.None);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace( 0.0F);
        conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth( 0.0F);
        // The header shading is a solid texture with an opaque black fore colour (RGB 0,0,0) over
        // opaque white. This differs from the transparent table-wide shading, which has alpha 0
        // and no texture.
        conditionalStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        conditionalStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        conditionalStyle.getCellProperties().setTextureStyle( TextureStyle.TextureSolid);
    }

    /** 
     * Loads Table properties for BuiltinStyle TableSimple1.
     * 
     * @param style Style object.
     * @throws Exception
     */
    private static void loadStyleTableSimple1(IStyle style) throws Exception
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0F);

        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // Each conditionalFormat call returns the style for one table region. The braces only
        // scope its settings, and the local name is not used after its block.
        ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        {
            // The rule under the first row is 0.75 wide, half of the 1.5 used for the table's
            // outer top and bottom borders, and it uses the same colour (255, 0, 128, 0).
            firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
            firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
            firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75F);
            // Both diagonals are written out as None with black colour, zero width and zero
            // spacing, so this region holds explicit no-diagonal values rather than leaving them
            // unset. Every conditional block in this class does the same.
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        {
            // The last row's top edge mirrors the first row's bottom edge with the same 0.75 width
            // and colour, so both inner rules match.
            lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
            lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
            lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
    }

    /** 
     * Loads Table properties for BuiltinStyle TableSimple2.
     * 
     * @param style Style object.
     * @throws Exception
     */
    private static void loadStyleTableSimple2(IStyle style) throws Exception
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4F);
        ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4F);

        // Unlike TableSimple1, this style sets no table-level borders, so the only lines come from
        // the conditional regions below.
        ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        {
            // setBold and setBoldBidi are always set together in this style, and every region that
            // is bold sets both.
            firstRowStyle.getCharacterFormat().setBold(true);
            firstRowStyle.getCharacterFormat().setBoldBidi(true);
            // The first row and the first column take the heavier 1.5 line, while the last row and
            // the last column take 0.75. Changing one width breaks that pairing.
            firstRowStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
            firstRowStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            firstRowStyle.getCellProperties().getBorders().getBottom().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5F);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle lastRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        {
            lastRowStyle.getCharacterFormat().setBold(true);
            lastRowStyle.getCharacterFormat().setBoldBidi(true);
            // This is the only region in either style that sets a text colour.
            lastRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
            lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
            lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(0.75F);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        // The first column draws its line on its right edge and the last column on its left edge,
        // so both lines face the body of the table.
        ConditionalFormattingStyle firstColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        {
            firstColumnStyle.getCharacterFormat().setBold(true);
            firstColumnStyle.getCharacterFormat().setBoldBidi(true);
            firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
            firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
            firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth(1.5F);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle lastColumnStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        {
            lastColumnStyle.getCharacterFormat().setBold(true);
            lastColumnStyle.getCharacterFormat().setBoldBidi(true);
            // This edge is the counterpart of the first column's right border, at 0.75 instead of
            // 1.5.
            lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
            lastColumnStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
            lastColumnStyle.getCellProperties().getBorders().getLeft().setSpace(0);
            lastColumnStyle.getCellProperties().getBorders().getLeft().setLineWidth(0.75F);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        ConditionalFormattingStyle firstRowLastCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        {
            // Bold is set again here, matching the first row and the last column that meet at this
            // corner, so all three regions agree on it.
            firstRowLastCellStyle.getCharacterFormat().setBold(true);
            firstRowLastCellStyle.getCharacterFormat().setBoldBidi(true);
            // This corner cell gets no left border, while LastColumn gives that same edge a 0.75
            // single line, so the two settings overlap in the cell at the end of the first row.
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.None);
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setSpace(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getLeft().setLineWidth(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
        // FirstRowLastCell and LastRowFirstCell are the only corner regions this style fills; the
        // other two corners get no style of their own here.
        ConditionalFormattingStyle lastRowFirstCellStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        {
            lastRowFirstCellStyle.getCharacterFormat().setBold(true);
            lastRowFirstCellStyle.getCharacterFormat().setBoldBidi(true);
            // This corner cell gets no top border, while LastRow gives that same edge a 0.75
            // single line, so the two settings overlap in the cell at the start of the last row.
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.None);
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setSpace(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getTop().setLineWidth(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0);
            lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0);
        }
    }
    /**
     * Load Style with Name StyleTableSimple3.
     * 
     * @param style
     *            Style to load the properties to.
     */
    private static void loadStyleTableSimple3(IStyle style) throws Exception {
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth(1.5f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace(0);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth(1.5f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace(0);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth(1.5f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace(0);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth(1.5f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace(0);

        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);

        // The base cell shading uses colors with alpha 0 and TextureNone, so body cells carry no
        // shading. Only this first-row format adds a fill. Every statement in this method casts
        // style, so style must be a WTableStyle that is also a Style.
        ConditionalFormattingStyle firstRowstyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        // Bold and BoldBidi are set together, so header text is bold in both left-to-right and
        // right-to-left runs.
        firstRowstyle.getCharacterFormat().setBold(true);
        firstRowstyle.getCharacterFormat().setBoldBidi(true);
        // The text color is opaque white (alpha 255). It is chosen to contrast with the solid
        // ForeColor fill set at the end of this format.
        firstRowstyle.getCharacterFormat().setTextColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // Each conditional format in this class sets both diagonals the same way: None, opaque
        // black, zero space and zero width. The diagonals are therefore always defined on the
        // format, even though nothing is drawn. New conditional formats added here follow the same
        // block.
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        firstRowstyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        firstRowstyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        // With TextureSolid the ForeColor covers the whole cell, so the header row is shaded with
        // the ForeColor (opaque 0,0,0) rather than the white BackColor. The white bold text set
        // above stays readable only while this pair holds. Changing the texture to a percentage
        // pattern would let the white BackColor show through under the white text.
        firstRowstyle.getCellProperties().setTextureStyle(TextureStyle.TextureSolid);
    }

    /**
     * Load Style with Name StyleTableSubtle1.
     * 
     * @param style
     *            Style to load the properties to.
     */
    private static void loadStyleTableSubtle1(IStyle style) throws Exception {
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setRowStripe(1L);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent(0f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop(0f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom(0f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft(5.4f);
        com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight(5.4f);

        // From here on, each region of the table gets its own conditional format. Each format sets
        // only the borders that set that region apart, plus the diagonal block. Any border a
        // format leaves unset is not set by this method.
        ConditionalFormattingStyle firstRowstyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
        firstRowstyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        firstRowstyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRowstyle.getCellProperties().getBorders().getTop().setSpace(0);
        // The first row is ruled by a 0.75 line above and a 1.5 line below. The heavier lower line
        // separates the header from the body. The odd-row bands use the same 0.75 width for their
        // bottom rules.
        firstRowstyle.getCellProperties().getBorders().getTop().setLineWidth(0.75f);
        firstRowstyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        firstRowstyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstRowstyle.getCellProperties().getBorders().getBottom().setSpace(0);
        firstRowstyle.getCellProperties().getBorders().getBottom().setLineWidth(1.5f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstRowstyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        ConditionalFormattingStyle lastRowStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
        lastRowStyle.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
        lastRowStyle.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastRowStyle.getCellProperties().getBorders().getTop().setSpace(0);
        // The 1.5 top line on the last row matches the header's lower rule. It marks the last row
        // off from the body above it.
        lastRowStyle.getCellProperties().getBorders().getTop().setLineWidth(1.5f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        lastRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        // The last row is tinted by a 25 percent pattern of ForeColor over a white BackColor, the
        // same recipe as the odd-row bands. The two cases differ only in the ForeColor.
        lastRowStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        lastRowStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 0, 128).clone());
        lastRowStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        ConditionalFormattingStyle firstColumnStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
        // Only the right edge of the first column is ruled, at 1.5. This draws one vertical
        // divider between the first column and the rest of the table.
        firstColumnStyle.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
        firstColumnStyle.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        firstColumnStyle.getCellProperties().getBorders().getRight().setSpace(0);
        firstColumnStyle.getCellProperties().getBorders().getRight().setLineWidth(1.5f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        ConditionalFormattingStyle lastColumnStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
        // The last column mirrors the first: a 1.5 rule only on its left edge, giving a divider
        // before the final column.
        lastColumnStyle.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        lastColumnStyle.getCellProperties().getBorders().getLeft().setSpace(0);
        lastColumnStyle.getCellProperties().getBorders().getLeft().setLineWidth(1.5f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        lastColumnStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        // With row stripe set to 1 on the table properties, each band is a single row. This format
        // therefore applies to every other body row. Changing the stripe size changes how many
        // rows share this shading and rule.
        ConditionalFormattingStyle oddRowBandingStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.OddRowBanding);
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setSpace(0);
        // Odd rows get a 0.75 bottom rule and no top rule. In a run of bands, each rule sits
        // between an odd row and the row below it.
        oddRowBandingStyle.getCellProperties().getBorders().getBottom().setLineWidth(0.75f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        oddRowBandingStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
        oddRowBandingStyle.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
        // A 25 percent pattern mixes the opaque 128,128,0 ForeColor into the opaque white
        // BackColor. The odd rows get a light tint rather than a full fill. The last-row format
        // uses the same scheme with 128,0,128.
        oddRowBandingStyle.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 128, 0).clone());
        oddRowBandingStyle.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);

        // The corner cell formats set bold text and the diagonal block only. They add no borders
        // or shading, so the row and column formats remain the only source of those for the
        // corners.
        ConditionalFormattingStyle firstRowLastCellStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
        firstRowLastCellStyle.getCharacterFormat().setBold(true);
        firstRowLastCellStyle.getCharacterFormat().setBoldBidi(true);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        firstRowLastCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);

        // As with the first-row last cell, only bold text and the diagonal block are set for this
        // corner.
        ConditionalFormattingStyle lastRowFirstCellStyle = com.evdevex.javahelper.system.ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
        lastRowFirstCellStyle.getCharacterFormat().setBold(true);
        lastRowFirstCellStyle.getCharacterFormat().setBoldBidi(true);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setSpace(0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth(0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setSpace(0f);
        lastRowFirstCellStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth(0f);
    }
    /**
     * Fills the Subtle 2 table style. The style is cast to both Style and WTableStyle, so it must
     * be both. At table level it sets zero indent, zero top and bottom padding, and 5.4 left and
     * right padding. It sets a single black border of 0.75 on the outer left and right edges only.
     * No top, bottom or inside borders are set, so the horizontal lines come only from the first
     * and last row conditions below.
     */
    private static void loadStyleTableSubtle2(IStyle style) throws Exception 
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float)0);
		// The header row gets a single border only on its bottom side, facing the table body. At
		// 1.5 it is twice the width of the table's outer left and right edges (0.75), so it reads
		// as a rule under the header. Its other sides are not touched here.
		ConditionalFormattingStyle conditionalStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		
		conditionalStyle.getCellProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		conditionalStyle.getCellProperties().getBorders().getBottom().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle.getCellProperties().getBorders().getBottom().setSpace((float)0);
		conditionalStyle.getCellProperties().getBorders().getBottom().setLineWidth((float)1.5);
		// Both diagonals are written out explicitly as None, with zero width and space, rather
		// than left unset. Every conditional block in this method does the same, so a new block
		// should follow suit to stay consistent.
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// This mirrors the first row: the 1.5 rule sits on the top side, facing the body, and no
		// other side of the last row is set.
		ConditionalFormattingStyle conditionalStyle1 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRow);
		
		conditionalStyle1.getCellProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		conditionalStyle1.getCellProperties().getBorders().getTop().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle1.getCellProperties().getBorders().getTop().setSpace((float)0);
		conditionalStyle1.getCellProperties().getBorders().getTop().setLineWidth((float)1.5);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle1.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// The first column gets its 1.5 rule on the right side, facing the body. It is the only
		// block besides the last column that also carries shading.
		ConditionalFormattingStyle conditionalStyle2 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstColumn);
		
		conditionalStyle2.getCellProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		conditionalStyle2.getCellProperties().getBorders().getRight().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle2.getCellProperties().getBorders().getRight().setSpace((float)0);
		conditionalStyle2.getCellProperties().getBorders().getRight().setLineWidth((float)1.5);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle2.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// The visible shade comes from the fore colour drawn as a 25 percent texture over the
		// white back colour, so changing the tint means changing the fore colour, not the back
		// colour.
		conditionalStyle2.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalStyle2.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 0, 128, 0).clone());
		conditionalStyle2.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
		// This mirrors the first column, with a left-side rule and the same 25 percent texture,
		// but with a different fore colour so the two edge columns shade differently.
		ConditionalFormattingStyle conditionalStyle3 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastColumn);
		
		conditionalStyle3.getCellProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		conditionalStyle3.getCellProperties().getBorders().getLeft().setColor(ColorSupport.fromArgb(255, 0, 0, 0).clone());
		conditionalStyle3.getCellProperties().getBorders().getLeft().setSpace((float)0);
		conditionalStyle3.getCellProperties().getBorders().getLeft().setLineWidth((float)1.5);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle3.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		conditionalStyle3.getCellProperties().setBackColor(ColorSupport.fromArgb(255, 255, 255, 255).clone());
		conditionalStyle3.getCellProperties().setForeColor(ColorSupport.fromArgb(255, 128, 128, 0).clone());
		conditionalStyle3.getCellProperties().setTextureStyle(TextureStyle.Texture25Percent);
		// The top-right corner cell gets bold text and cleared diagonals but no borders of its
		// own. Any lines it shows come from the row and column settings above.
		ConditionalFormattingStyle conditionalStyle4 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRowLastCell);
		
		// Bold and BoldBidi are set together; with Bold alone, right-to-left and complex-script
		// runs in this corner cell would not be bolded.
		conditionalStyle4.getCharacterFormat().setBold(true);
		conditionalStyle4.getCharacterFormat().setBoldBidi(true);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle4.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
		// The bottom-left corner is treated like the top-right one: bold text and cleared
		// diagonals, with no sides set.
		ConditionalFormattingStyle conditionalStyle5 = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.LastRowFirstCell);
		
		conditionalStyle5.getCharacterFormat().setBold(true);
		conditionalStyle5.getCharacterFormat().setBoldBidi(true);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0);
		conditionalStyle5.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0);
    }

    /**
     * Fills the Theme table style. The style must be both a Style and a WTableStyle. It uses the
     * same indent and padding as Subtle 2, but sets a single black border of 0.5 on all six edges,
     * including the inside horizontal and vertical ones, so every cell is boxed. No conditional
     * formatting is written, so all rows and columns look alike.
     */
    private static void loadStyleTableTheme(IStyle style) throws Exception 
    {
        ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)0.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)0.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)0.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)0.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace((float)0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Single);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.5);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace((float)0);
    }
	/**
	 * Loads the defaults for the first web table style. The argument is cast to both Style and
	 * WTableStyle, so it must be a table style. The style gets outset borders 0.75 wide on all six
	 * edges (outer and inner), cell spacing 1.0, and left and right padding 5.4. It differs from
	 * loadStyleTableWeb2 only in the border type and from loadStyleTableWeb3 only in the outer
	 * border widths, so keep the three in step when editing shared values.
	 */
	private static void loadStyleTableWeb1(IStyle style) throws Exception
	{
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setCellSpacing((float)1.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		ObjectSupport.instanceOf(style, WTableStyle.class).getRowProperties().setCellSpacing((float)1.0);
		// The first-row conditional format is fetched through conditionalFormat, and the settings
		// below apply only to that row's override, not to the whole table.
		ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		// The first row's text colour is set to ColorSupport.Empty rather than a concrete colour,
		// so this override does not pin a text colour for that row.
		firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		// Both diagonals get type None with width 0. Their colour and spacing are still written,
		// so every field of the diagonal borders holds a fixed value rather than whatever the
		// border object started with.
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0.0);
	}


	/**
	 * Loads the defaults for the second web table style. It matches loadStyleTableWeb1 value for
	 * value except that every border uses BorderStyle.Inset instead of Outset.
	 */
	private static void loadStyleTableWeb2(IStyle style) throws Exception
	{
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setCellSpacing((float)1.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Inset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Inset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Inset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Inset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Inset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Inset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		ObjectSupport.instanceOf(style, WTableStyle.class).getRowProperties().setCellSpacing((float)1.0);
		// Same first-row override as in loadStyleTableWeb1: Empty text colour and no diagonal
		// borders.
		ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0.0);
	}


	/**
	 * Loads the defaults for the third web table style. The outer edges (top, bottom, left, right)
	 * are outset borders 3.0 wide, while the inner horizontal and vertical borders stay at 0.75.
	 * This gives a heavy frame with thin gridlines. Everything else matches loadStyleTableWeb1.
	 */
	private static void loadStyleTableWeb3(IStyle style) throws Exception
	{
		ObjectSupport.instanceOf(style, Style.class).setUnhideWhenUsed(true);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setCellSpacing((float)1.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().setLeftIndent((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setTop((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setBottom((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setLeft((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getPaddings().setRight((float)5.4);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setLineWidth((float)3.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getTop().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setLineWidth((float)3.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getBottom().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setLineWidth((float)3.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getLeft().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setLineWidth((float)3.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getRight().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getHorizontal().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Outset);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getTableProperties().getBorders().getVertical().setSpace((float)0.0);
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		ObjectSupport.instanceOf(style, WTableStyle.class).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		ObjectSupport.instanceOf(style, WTableStyle.class).getRowProperties().setCellSpacing((float)1.0);
		// Same first-row override as in loadStyleTableWeb1: Empty text colour and no diagonal
		// borders.
		ConditionalFormattingStyle firstRowStyle = ObjectSupport.instanceOf(style, WTableStyle.class).conditionalFormat(ConditionalFormattingType.FirstRow);
		firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0.0);
	}

	/**
	 * Returns the stream for the builtin-styles.xml resource. It never returns null: a missing
	 * resource raises an exception here instead of failing later when the stream is read.
	 */
	private static StreamSupport updateXMLResAndReader() throws Exception
	{
		// The resource is looked up by its bare file name, so renaming or moving
		// builtin-styles.xml in the package breaks this lookup.
		StreamSupport xmlStream = getManifestResourceStream("builtin-styles.xml");
		// getManifestResourceStream can yield null when no resource has that name, and this check
		// turns that case into an exception with a readable message.
		if (xmlStream == null)
		{
			throw new Exception("Resource file builtin-styles.xml not found.");
		}
		return xmlStream;
	}

	/**
	 * Looks up a named resource in the executing assembly and returns null when none matches.
	 * Callers must check the result, as updateXMLResAndReader does.
	 */
	private static StreamSupport getManifestResourceStream(String fileName) throws Exception
	{
		AssemblySupport execAssembly = AssemblySupport.getExecutingAssembly();
		return execAssembly.getManifestResourceStream(fileName);
	}

	// A style counts as a list style when its name matches one of the first ten built-in list styles.
	static boolean isListStyle(BuiltinStyle bstyle) throws Exception
	{
		boolean isListStyle = false;
		// Only indices 0 through 9 are checked. A list style at index 10 or above would not be
		// recognised unless this bound is raised.
		for (int i = 0; i < 10; i++)
		{
			// The two values are compared by their string names, because BuiltinStyle and
			// BuiltinListStyle are different types. A list style therefore matches only when a
			// BuiltinStyle constant has exactly the same name.
			if (ObjectSupport.equals(bstyle.toString(), BuiltinListStyle.valueOf(i).toString()))
			{
				isListStyle = true;
				// Stops at the first match, since one matching name is enough to answer true.
				break;
			}
		}
		return isListStyle;
	}

}
