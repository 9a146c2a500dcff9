package com.evdevex.docio;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.text.regularExpressions.MatchSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

class HTMLConverterImpl implements IHtmlConverter {

	/**
	 * Holds a stack of dictionaries that map an integer key to a list of integer and float pairs.
	 */
	class TableGrid {
		private StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> m_tblGridStack;

		TableGrid() {
			try {
				m_tblGridStack = new StackSupport<>(DictionarySupport.class);
			} catch (Exception e) {
			}
		}

		StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> getTableGridStack()
				throws Exception {
			return m_tblGridStack;
		}

		StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> setTableGridStack(
				StackSupport<DictionarySupport<Integer, ListSupport<Map.Entry<Integer, Float>>>> value)
				throws Exception {
			m_tblGridStack = value;
			return value;
		}
	}

	private static final String DEF_WHITESPACE = " ";
	private static final float DEF_LH_INDENT = 35.0F;
	private static final float DEF_MEDIUMVALUE = 3.0F;
	private static final float DEF_THICKVALUE = 4.5F;
	private static final float DEF_THINVALUE = 0.75F;
	private static final float DEF_INDENT = 36.0F;
	private static final String c_Xhtml1ScrictDocType = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\r\n";
	private static final String c_Xhtml1TRansitionalDocType = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n";
	// Bit 0: previous item is field start, 1: style field code, 2: table style, 3: row style, 4: cell style
	private byte m_bFlags;
	static Pattern m_removeSpaces;
	static final float c_DefCellWidth = 3.0F;
	private StackSupport<WField> m_fieldStack;
	private XDocument m_xmlDoc;
	private StackSupport<TextFormat> m_styleStack;
	private BodyItemCollection m_bodyItems;
	WTextBody m_textBody;
	private StackSupport<BodyItemCollection> m_nestedBodyItems;
	private StackSupport<WTable> m_nestedTable;
	private WParagraph m_currParagraph;
	private WTable m_currTable;
	private float cellSpacing;
	private String m_basePath;
	private int m_curListLevel;
	private boolean isPreTag;
	private ListSupport<Integer> m_listLevelNo;
	private boolean checkFirstElement;
	private StackSupport<ListStyle> m_listStack;
	private StackSupport<String> m_lfoStack;
	/**
	 * The initial value is null so that getCurrentFormat creates each thread's default format
	 * lazily.
	 */
	private static ThreadLocal<TextFormat> s_defFormat;
	float childTableWidth;
	private HorizontalAlignment m_horizontalAlignmentDefinedInCellNode;
	private HorizontalAlignment m_horizontalAlignmentDefinedInRowNode;
	private boolean m_bBorderStyle;
	private int m_currTableFooterRowIndex;
	private TextFormat currDivFormat;
	private boolean m_bIsInDiv;
	private StackSupport<Boolean> m_stackTableStyle;
	private StackSupport<Boolean> m_stackRowStyle;
	private StackSupport<Boolean> m_stackCellStyle;
	public IWParagraphStyle m_userStyle;
	private TableGrid tableGrid;
	private boolean m_bIsInBlockquote;
	private int m_blockquoteLevel;
	private ListStyle m_userListStyle;
	private int m_divCount;
	private boolean m_bIsAlignAttrDefinedInRowNode;
	private boolean m_bIsAlignAttriDefinedInCellNode;
	private boolean m_bIsVAlignAttriDefinedInRowNode;
	private VerticalAlignment m_verticalAlignmentDefinedInRowNode;
	private boolean m_bIsBorderCollapse;
	private StackSupport<Float> m_listLeftIndentStack;
	private boolean m_bIsWithinList;
	private ColorSupport m_hyperlinkcolor;
	WSection m_currentSection;
	HTMLImportSettings HtmlImportSettings;
	private CSSStyle m_CSSStyle;
	private boolean isPreserveBreakForInvalidStyles;
	private boolean isLastLevelSkipped;
	private int lastSkippedLevelNo;
	private int lastUsedLevelNo;
	private int listCount;

	static {
		try {
			m_removeSpaces = Pattern.compile(MatchSupport.trimPattern("\\s+"));
		} catch (Exception e) {
		}
		s_defFormat = new ThreadLocal<TextFormat>() {
			@Override
			protected TextFormat initialValue() {
				return null;
			}
		};
	}

	HTMLConverterImpl() {
		try {
			m_styleStack = new StackSupport<>(TextFormat.class);
		} catch (Exception e) {
		}
		try {
			m_nestedBodyItems = new StackSupport<>(BodyItemCollection.class);
		} catch (Exception e) {
		}
		try {
			m_nestedTable = new StackSupport<>(WTable.class);
		} catch (Exception e) {
		}
		m_currParagraph = null;
		m_currTable = null;
		m_basePath = null;
		// A list level of -1 means no list level has been entered yet.
		m_curListLevel = -1;
		isPreTag = false;
		try {
			m_listLevelNo = new ListSupport<>(Integer.class);
		} catch (Exception e) {
		}
		checkFirstElement = false;
		childTableWidth = 0.0F;
		m_horizontalAlignmentDefinedInCellNode = HorizontalAlignment.Left;
		m_horizontalAlignmentDefinedInRowNode = HorizontalAlignment.Left;
		m_bBorderStyle = false;
		// -1 means no footer row index has been recorded.
		m_currTableFooterRowIndex = -1;
		currDivFormat = null;
		m_bIsInDiv = false;
		try {
			m_stackTableStyle = new StackSupport<>(Boolean.class);
		} catch (Exception e) {
		}
		try {
			m_stackRowStyle = new StackSupport<>(Boolean.class);
		} catch (Exception e) {
		}
		try {
			m_stackCellStyle = new StackSupport<>(Boolean.class);
		} catch (Exception e) {
		}
		m_userStyle = null;
		m_blockquoteLevel = 0;
		m_userListStyle = null;
		m_divCount = 0;
		m_verticalAlignmentDefinedInRowNode = VerticalAlignment.Middle;
		try {
			m_listLeftIndentStack = new StackSupport<>(Float.class);
		} catch (Exception e) {
		}
		m_hyperlinkcolor = ColorSupport.Empty.clone();
		isPreserveBreakForInvalidStyles = false;
		isLastLevelSkipped = false;
		lastSkippedLevelNo = -1;
		lastUsedLevelNo = -1;
		listCount = 0;
	}

	/**
	 * Enum-like type with the values 0 (False), 1 (True) and 2 (Unknown).
	 */
	static class ThreeState implements Comparable {
		public static final ThreeState False = new ThreeState(0);
		public static final ThreeState True = new ThreeState(1);
		public static final ThreeState Unknown = new ThreeState(2);
		int enumValue;

		private ThreeState(int value) {
			enumValue = value;
		}

		private ThreeState() {
		}

		public int getEnumValue() {
			return enumValue;
		}

		public static ThreeState[] values() {
			ThreeState[] enumValues = new ThreeState[3];
			enumValues[0] = False;
			enumValues[1] = True;
			enumValues[2] = Unknown;
			return enumValues;
		}

		public static ThreeState valueOf(int value) {
			if (value == 0) {
				return False;
			}
			if (value == 1) {
				return True;
			}
			if (value == 2) {
				return Unknown;
			}
			// Values outside 0..2 get a new instance instead of one of the constants, so compare
			// ThreeState values with getEnumValue, never with ==.
			ThreeState invalidType = new ThreeState(value);
			return invalidType;
		}

		@Override
		public String toString() {
			if (getEnumValue() == False.getEnumValue()) {
				return "False";
			}
			if (getEnumValue() == True.getEnumValue()) {
				return "True";
			}
			if (getEnumValue() == Unknown.getEnumValue()) {
				return "Unknown";
			}
			return String.valueOf(getEnumValue());
		}

		public static int[] getValues() {
			return new int[] { 0, 1, 2 };
		}

		/**
		 * Only the exact names "False", "True" and "Unknown" are accepted. Any other string
		 * throws, including a different letter case.
		 */
		public static ThreeState valueOf(String value) {
			if (value.equals("False")) {
				return False;
			}
			if (value.equals("True")) {
				return True;
			}
			if (value.equals("Unknown")) {
				return Unknown;
			}
			throw new IllegalArgumentException("Unknown ThreeState name.");
		}

		/**
		 * Returns null for null or for an object it cannot convert. Long is cut by intValue, so
		 * 4294967297L gives 1, which is True. Byte is read unsigned, so (byte)-1 becomes 255, an
		 * out-of-range instance.
		 */
		public static ThreeState valueOf(Object value) {
			if (value != null) {
				if (value.getClass() == ThreeState.class) {
					return (ThreeState) value;
				}
				if (value.getClass() == Integer.class) {
					return valueOf(((Integer) value).intValue());
				}
				if (value.getClass() == Short.class) {
					return valueOf(((Short) value).intValue());
				}
				if (value.getClass() == Long.class) {
					return valueOf(((Long) value).intValue());
				}
				if (value.getClass() == Byte.class) {
					return valueOf(Byte.toUnsignedInt(((Byte) value).byteValue()));
				}
				try {
					return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value))
							.intValue());
				} catch (Exception ex) {
					return null;
				}
			}
			return null;
		}

		@Override
		public int compareTo(Object obj) {
			if (obj instanceof ThreeState) {
				if (getEnumValue() == ((ThreeState) obj).getEnumValue()) {
					return 0;
				}
				if (getEnumValue() < ((ThreeState) obj).getEnumValue()) {
					return -1;
				}
				return 1;
			}
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
				return 0;
			}
		}
	}

	private boolean getIsPreviousItemFieldStart() throws Exception {
		return (m_bFlags & 1) != 0;
	}

	private boolean setIsPreviousItemFieldStart(boolean value) throws Exception {
		// Each setter clears only its own bit and then ORs the new value in. Example: with flags
		// 22 (bits 1, 2, 4), setIsTableStyle(false) gives 22 & 251 = 18. Bit 7 is never set, so
		// the byte cast does not change the value.
		m_bFlags = (byte) ((m_bFlags & 254) | (value ? 1 : 0));
		return value;
	}

	private boolean getIsStyleFieldCode() throws Exception {
		return (m_bFlags & 2) >> 1 != 0;
	}

	private boolean setIsStyleFieldCode(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 253) | ((value ? 1 : 0) << 1));
		return value;
	}

	private boolean getIsTableStyle() throws Exception {
		return (m_bFlags & 4) >> 2 != 0;
	}

	private boolean setIsTableStyle(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 251) | ((value ? 1 : 0) << 2));
		return value;
	}

	private boolean getIsRowStyle() throws Exception {
		return (m_bFlags & 8) >> 3 != 0;
	}

	private boolean setIsRowStyle(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 247) | ((value ? 1 : 0) << 3));
		return value;
	}

	private boolean getIsCellStyle() throws Exception {
		return (m_bFlags & 16) >> 4 != 0;
	}

	private boolean setIsCellStyle(boolean value) throws Exception {
		m_bFlags = (byte) ((m_bFlags & 239) | ((value ? 1 : 0) << 4));
		return value;
	}

	CSSStyle getCSSStyle() throws Exception {
		if (m_CSSStyle == null) {
			m_CSSStyle = new CSSStyle();
		}
		return m_CSSStyle;
	}

	/**
	 * A table cell's own width takes precedence. Next comes the owning section. The document's
	 * last section is used only when neither applies.
	 */
	float getClientWidth() throws Exception {
		float clientWidth = m_textBody.getDocument().getLastSection().getPageSetup().getClientWidth();
		if (m_textBody instanceof WTableCell) {
			clientWidth = ((WTableCell) ObjectSupport.instanceOf(m_textBody, WTableCell.class)).getWidth();
		} else if (m_currentSection != null) {
			clientWidth = m_currentSection.getPageSetup().getClientWidth();
		}
		return clientWidth;
	}

	protected String getBasePath() throws Exception {
		return m_basePath;
	}

	protected String setBasePath(String value) throws Exception {
		m_basePath = value;
		return value;
	}

	private StackSupport<WField> getFieldStack() throws Exception {
		if (m_fieldStack == null) {
			m_fieldStack = new StackSupport<>(WField.class);
		}
		return m_fieldStack;
	}

	/**
	 * Returns null when no field is open. The stack is created lazily, so it may still be null.
	 */
	private WField getCurrentField() throws Exception {
		return m_fieldStack != null && m_fieldStack.size() > 0 ? m_fieldStack.peek() : null;
	}

	/**
	 * When the style stack is empty, every call on the same thread returns the same default
	 * TextFormat, so changes made to it carry over to later calls on that thread.
	 */
	protected TextFormat getCurrentFormat() throws Exception {
		if (m_styleStack.size() > 0) {
			return m_styleStack.peek();
		}
		if (s_defFormat.get() == null) {
			s_defFormat.set(new TextFormat());
		}
		return s_defFormat.get();
	}

	/**
	 * Created on first use and appended to the body items straight away. The user style is applied
	 * only at creation, so setting m_currParagraph to null starts a new paragraph.
	 */
	protected WParagraph getCurrentPara() throws Exception {
		if (m_currParagraph == null) {
			m_currParagraph = new WParagraph(m_bodyItems.getDocument());
			m_bodyItems.add(m_currParagraph);
			if (m_userStyle != null) {
				m_currParagraph.applyStyle(m_userStyle, false);
			}
		}
		return m_currParagraph;
	}

	private StackSupport<String> getLfoStack() throws Exception {
		if (m_lfoStack == null) {
			m_lfoStack = new StackSupport<>(String.class);
		}
		return m_lfoStack;
	}

	private StackSupport<ListStyle> getListStack() throws Exception {
		if (m_listStack == null) {
			m_listStack = new StackSupport<>(ListStyle.class);
		}
		return m_listStack;
	}

	/**
	 * Returns null when no list style is open.
	 */
	private ListStyle getCurrentListStyle() throws Exception {
		return m_listStack != null && m_listStack.size() != 0 ? m_listStack.peek() : null;
	}

	/**
	 * User paragraph and list styles apply to this single conversion only and are reset to null
	 * afterwards. A null argument keeps the current value.
	 */
	@Override
	public void appendToTextBody(ITextBody textBody, String html, int paragraphIndex, int paragraphItemIndex,
			IWParagraphStyle style, ListStyle listStyle) throws Exception {
		if (style != null) {
			m_userStyle = style;
		}
		if (listStyle != null) {
			m_userListStyle = listStyle;
		}
		appendToTextBody(textBody, html, paragraphIndex, paragraphItemIndex);
		m_userStyle = null;
		m_userListStyle = null;
	}

	@Override
	public void appendToTextBody(ITextBody textBody, String html, int paragraphIndex, int paragraphItemIndex)
			throws Exception {
		// The document is marked as opening while the body part is built, and the mark is cleared
		// before the paste.
		textBody.getDocument().setIsOpening(true);
		init();
		m_basePath = textBody.getDocument().getHtmlBaseUrl();
		m_textBody = (WTextBody) ObjectSupport.instanceOf(textBody, WTextBody.class);
		m_currentSection = (WSection) ObjectSupport.instanceOf(textBody.getOwner(), WSection.class);
		TextBodyPart bodyPart = new TextBodyPart(textBody.getDocument());
		m_bodyItems = bodyPart.getBodyItems();
		m_currParagraph = null;
		tableGrid = new TableGrid();
		XmlReaderSupport reader = loadXhtml(html);
		XDocument xDoc = new XDocument();
		xDoc.loadXml(reader);
		// Both head and body start at the root until the html children are scanned.
		XNode body = xDoc.getRootNode();
		XNode head = xDoc.getRootNode();
		// Reads title, base and style from the head and stops at the body element
		findBody: {
			// The head and body are searched for only when the root is html. Otherwise the root
			// itself is treated as the body. If html has no body child, the loop exits with body
			// still set to the root, and parseBodyAttributes is not called.
			if (StringSupport.equals(body.getLocalName(), "html", StringComparison.OrdinalIgnoreCase)) {
				Iterator iterator = body.getChildNodes().iterator();
				XNode tmpNode;
				// Head children are read only if the head comes before the body, because the loop
				// stops at the first body element.
				do {
					if (!iterator.hasNext()) {
						break findBody;
					}
					Object item = iterator.next();
					tmpNode = (XNode) item;
					if (StringSupport.equals(tmpNode.getLocalName(), "head", StringComparison.OrdinalIgnoreCase)
							&& tmpNode.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
						head = tmpNode;
						Iterator headIterator = head.getChildNodes().iterator();
						while (headIterator.hasNext()) {
							Object childItem = headIterator.next();
							XNode child = (XNode) childItem;
							// The title is copied only when the document is already flagged as an
							// HTML import. That flag is false for the rest of this method except
							// during the paste.
							if (StringSupport.equals(child.getLocalName(), "title", StringComparison.OrdinalIgnoreCase)
									&& child.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()
									&& m_bodyItems.getDocument().getIsHTMLImport()) {
								m_bodyItems.getDocument().getBuiltinDocumentProperties().setTitle(child.getInnerText());
							}
							if (StringSupport.equals(child.getLocalName(), "base", StringComparison.OrdinalIgnoreCase)
									&& child.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
								setBasePath(getAttributeValue(child, "href"));
								continue;
							}
							if (StringSupport.equals(child.getLocalName(), "style", StringComparison.OrdinalIgnoreCase)
									&& child.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
								parseCssStyle(child);
							}
						}
					}
				} while (!StringSupport.equals(tmpNode.getLocalName(), "body", StringComparison.OrdinalIgnoreCase));
				parseBodyAttributes(tmpNode);
				body = tmpNode;
			}
		}
		// Returns whether the body pushed a style. leaveStyle gets the same flag so the style
		// stack is popped only when something was pushed.
		boolean stylePresent = parseBodyStyle(body, textBody, paragraphIndex);
		traverseChildNodes(body.getChildNodes());
		leaveStyle(stylePresent);
		if (m_currParagraph != null) {
			// The last open paragraph's break mark takes the formatting that is current once the
			// body style has been left.
			applyTextFormatting(m_currParagraph.getBreakCharacterFormat());
		}
		removeLastLineBreakFromParagraph(bodyPart.getBodyItems());
		textBody.getDocument().setIsOpening(false);
		// The import flag is set only around pasteAt.
		textBody.getDocument().setIsHTMLImport(true);
		bodyPart.pasteAt(textBody, paragraphIndex, paragraphItemIndex);
		textBody.getDocument().setIsHTMLImport(false);
		// After the paste, the paragraph at paragraphIndex takes the paragraph format, style and
		// break-character format of the first imported paragraph.
		if (bodyPart.getBodyItems().getCount() > 0 && bodyPart.getBodyItems().get(0).getEntityType()
				.getEnumValue() == EntityType.Paragraph.getEnumValue()) {
			WParagraph firstPara = (WParagraph) ObjectSupport.instanceOf(bodyPart.getBodyItems().get(0),
					WParagraph.class);
			WParagraphFormat format = firstPara.getParagraphFormat();
			((WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex), WParagraph.class))
					.getParagraphFormat().importContainer(format);
			((WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex), WParagraph.class))
					.getParagraphFormat().copyProperties(format);
			if (!StringSupport.isNullOrEmpty(firstPara.getStyleName())) {
				((WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex),
						WParagraph.class)).applyStyle(firstPara.getStyleName());
			}
			((WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(paragraphIndex), WParagraph.class))
					.getBreakCharacterFormat().importContainer(firstPara.getBreakCharacterFormat());
		}
		// This needs more than one item, so a single imported paragraph is handled only by the
		// first-paragraph block above. Example: paragraphIndex 2 with 3 items gives lastParaIndex
		// 4. If the first item is a table it gives 5.
		if (bodyPart.getBodyItems().getCount() > 1 && bodyPart.getBodyItems()
				.get(bodyPart.getBodyItems().getCount() - 1).getEntityType().getEnumValue()
				== EntityType.Paragraph.getEnumValue()) {
			WParagraph lastPara = (WParagraph) ObjectSupport.instanceOf(bodyPart.getBodyItems()
					.get(bodyPart.getBodyItems().getCount() - 1), WParagraph.class);
			int lastParaIndex = paragraphIndex + bodyPart.getBodyItems().getCount() - 1;
			if (bodyPart.getBodyItems().getCount() > 0 && bodyPart.getBodyItems().get(0).getEntityType()
					.getEnumValue() == EntityType.Table.getEnumValue()) {
				lastParaIndex++;
			}
			// No style is applied when the item at the target index is not a paragraph or the
			// style name is empty.
			if (textBody.getChildEntities().get(lastParaIndex).getEntityType().getEnumValue()
					== EntityType.Paragraph.getEnumValue() && !ObjectSupport.equals(lastPara.getStyleName(), "")) {
				WParagraph para = (WParagraph) ObjectSupport.instanceOf(textBody.getChildEntities().get(lastParaIndex),
						WParagraph.class);
				para.applyStyle(lastPara.getStyleName());
			}
		}
		// The paragraph styles' next styles are set and the CSS style is closed only after the
		// paste.
		setNextStyleForParagraphStyle(m_bodyItems.getDocument());
		getCSSStyle().close();
	}
}
