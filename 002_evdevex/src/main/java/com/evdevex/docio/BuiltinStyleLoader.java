package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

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
}
