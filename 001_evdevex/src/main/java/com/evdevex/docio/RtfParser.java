/*
 * Drives a group-state machine over the token stream. parseToken feeds each token to processToken,
 * which pushes and pops GroupState copies at braces, splits control tokens into a word and a
 * parameter for controlWord, and sends text to the destination the current group names. Body text
 * waits in m_textBuffer and becomes a text range only when flushText runs, which happens before
 * every formatting word, brace and break, so each range carries the properties in force when its
 * text was read. Tables, rows and cells are made lazily from the paragraph properties, while
 * \trowd and \cellx definitions wait in m_rowDefs until \row. Stylesheet, list and override
 * entries are gathered as records and turned into model objects when their table group closes, or
 * at the first list paragraph.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.drawing.UnderlineStyle;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;

import java.nio.charset.Charset;

/**
 * Reads an RTF stream into a WordDocument. RtfReader and RtfLexer split the stream into tokens
 * ("{", "}", control words, text); this class keeps the RTF group state (character, paragraph,
 * section and table properties and the current destination) and builds the document through the
 * model: font, colour, style, list and list override tables, document information, sections with
 * their page setup, headers and footers, paragraphs, text ranges, breaks, tables, fields,
 * bookmarks, pictures, footnotes and comments. Destinations it does not know are skipped.
 */
class RtfParser
{
	//Destinations of a group.
	private static final int DEST_BODY = 0;
	/**
	 * DEST_SKIP makes controlWord return at once and routeText store nothing, and GroupState.copy
	 * passes it to every child group, so a whole subtree is dropped. DEST_NOTEXT below differs:
	 * formatting words still act on the group, and only its text is dropped.
	 */
	private static final int DEST_SKIP = 1;
	private static final int DEST_FONTTBL = 2;
	private static final int DEST_FONT = 3;
	private static final int DEST_COLORTBL = 4;
	private static final int DEST_STYLESHEET = 5;
	private static final int DEST_STYLE = 6;
	private static final int DEST_LISTTABLE = 7;
	private static final int DEST_LIST = 8;
	private static final int DEST_LISTLEVEL = 9;
	private static final int DEST_LEVELTEXT = 10;
	private static final int DEST_LISTNAME = 11;
	private static final int DEST_OVERRIDETABLE = 12;
	private static final int DEST_OVERRIDE = 13;
	private static final int DEST_INFO = 14;
	private static final int DEST_INFOITEM = 15;
	private static final int DEST_FIELD = 16;
	private static final int DEST_FLDINST = 17;
	private static final int DEST_FLDRSLT = 18;
	private static final int DEST_PICT = 19;
	private static final int DEST_BKMKSTART = 20;
	private static final int DEST_BKMKEND = 21;
	private static final int DEST_HEADERFOOTER = 22;
	private static final int DEST_FOOTNOTE = 23;
	private static final int DEST_ANNOTATION = 24;
	private static final int DEST_ATNID = 25;
	private static final int DEST_ATNAUTHOR = 26;
	private static final int DEST_ATNREF = 27;
	private static final int DEST_ATRFSTART = 28;
	private static final int DEST_ATRFEND = 29;
	private static final int DEST_NOTEXT = 30;
	private static final int DEST_UPR = 31;
	private static final int DEST_LFOLEVEL = 32;

	/** Character properties of a group. A null member is not set and leaves the model default. */
	private static class CharProps
	{
		Boolean bold, italic, strike, doubleStrike, allCaps, smallCaps, hidden, shadow, emboss, engrave, outline;
		UnderlineStyle underline;
		Integer fontSize, fontSizeBidi, font, color, highlight, background, foreColor, spacing, position, scaling, charStyle, lang;
		SubSuperScript subSuperScript;
		BorderDef border;

		/**
		 * Taken for every "{" through GroupState.copy, so changes made inside a group disappear at
		 * its "}". The border is duplicated rather than shared with the parent.
		 */
		CharProps copy()
		{
			CharProps c = new CharProps();
			c.bold = bold; c.italic = italic; c.strike = strike; c.doubleStrike = doubleStrike;
			c.allCaps = allCaps; c.smallCaps = smallCaps; c.hidden = hidden; c.shadow = shadow;
			c.emboss = emboss; c.engrave = engrave; c.outline = outline; c.underline = underline;
			c.fontSize = fontSize; c.fontSizeBidi = fontSizeBidi; c.font = font; c.color = color;
			c.highlight = highlight; c.background = background; c.foreColor = foreColor; c.spacing = spacing;
			c.position = position; c.scaling = scaling; c.charStyle = charStyle; c.lang = lang;
			c.subSuperScript = subSuperScript;
			c.border = border == null ? null : border.copy();
			return c;
		}
	}

	/** One border as read from the \brdr control words, in twips. */
	private static class BorderDef
	{
		/**
		 * color is an index into m_colors, resolved by getColor. applyBorder divides width and
		 * space by 20, so \brdrw15 gives a 0.75 pt line.
		 */
		BorderStyle style;
		Integer width;
		Integer color;
		Float space;
		boolean shadow;

		BorderDef copy()
		{
			BorderDef b = new BorderDef();
			b.style = style; b.width = width; b.color = color; b.space = space; b.shadow = shadow;
			return b;
		}
	}

	/** A tab stop; the position is in twips. */
	private static class TabDef
	{
		/**
		 * Built by paraWord at each \tx or \tb from the \tqX and \tlX words read before it.
		 * applyParaProps divides the position by 20, so \tx1440 becomes a stop at 72 pt.
		 */
		float position;
		TabJustification justification;
		TabLeader leader;
	}

	/** Paragraph properties of a group; lengths in twips. */
	private static class ParaProps
	{
		/**
		 * style is a stylesheet number that finishParagraph resolves through m_paraStyleNames.
		 * listId holds the \ls override number rather than a \listid, and getListName maps it to a
		 * list name.
		 */
		Integer style, leftIndent, rightIndent, firstLineIndent, before, after, lineSpacing, lineMultiple, outlineLevel, listId, listLevel, backColor, foreColor;
		HorizontalAlignment alignment;
		TextureStyle texture;
		Boolean keep, keepFollow, pageBreakBefore, widowControl, contextualSpacing, bidi, beforeAuto, afterAuto;
		/**
		 * inTable and nestLevel choose the table depth of the next paragraph in ensureParagraph:
		 * depth 0 outside tables, otherwise max(1, nestLevel). \itap sets both, while \intbl sets
		 * only inTable.
		 */
		boolean inTable;
		int nestLevel = 1;
		BorderDef top, left, bottom, right;
		/**
		 * Stops pile up across \tx words. copy builds a new list holding the same TabDef objects,
		 * so a child group can add stops without adding them to its parent.
		 */
		ListSupport<TabDef> tabs = new ListSupport<TabDef>(TabDef.class);
		/**
		 * Pending values for the next \tx or \tb only; paraWord clears them once that stop is
		 * made.
		 */
		TabJustification tabJustification;
		TabLeader tabLeader;

		ParaProps copy() throws Exception
		{
			ParaProps p = new ParaProps();
			p.style = style; p.leftIndent = leftIndent; p.rightIndent = rightIndent;
			p.firstLineIndent = firstLineIndent; p.before = before; p.after = after;
			p.lineSpacing = lineSpacing; p.lineMultiple = lineMultiple; p.outlineLevel = outlineLevel;
			p.listId = listId; p.listLevel = listLevel; p.backColor = backColor; p.foreColor = foreColor;
			p.alignment = alignment; p.texture = texture; p.keep = keep; p.keepFollow = keepFollow;
			p.pageBreakBefore = pageBreakBefore; p.widowControl = widowControl;
			p.contextualSpacing = contextualSpacing; p.bidi = bidi; p.beforeAuto = beforeAuto;
			p.afterAuto = afterAuto; p.inTable = inTable; p.nestLevel = nestLevel;
			p.top = top == null ? null : top.copy();
			p.left = left == null ? null : left.copy();
			p.bottom = bottom == null ? null : bottom.copy();
			p.right = right == null ? null : right.copy();
			for (int i = 0; i < tabs.getCount(); i++)
				p.tabs.add(tabs.get(i));
			p.tabJustification = tabJustification;
			p.tabLeader = tabLeader;
			return p;
		}
	}

	/** Section and page properties; lengths in twips. */
	private static class SectProps
	{
		/**
		 * null means the section keeps its current setting in endSection. The values are twips,
		 * which endSection divides by 20.
		 */
		Float pageWidth, pageHeight, marginLeft, marginRight, marginTop, marginBottom, gutter, headerDistance, footerDistance, columnSpace;
		boolean landscape, titlePage, lineBetweenColumns, restartPageNumbering, rightToLeft;
		SectionBreakCode breakCode;
		PageNumberStyle pageNumberStyle;
		PageAlignment verticalAlignment;
		/**
		 * columns starts at 1, and \cols never sets it lower. columnNumber is the column, counted
		 * from 1, that \colw and \colsr write to. columnSizes keeps widths in row 0 and spaces in
		 * row 1.
		 */
		int columns = 1, columnNumber;
		float[][] columnSizes;
		Integer pageStartingNumber;
		BorderDef pageTop, pageLeft, pageBottom, pageRight;

		SectProps copy()
		{
			SectProps s = new SectProps();
			s.pageWidth = pageWidth; s.pageHeight = pageHeight; s.marginLeft = marginLeft;
			s.marginRight = marginRight; s.marginTop = marginTop; s.marginBottom = marginBottom;
			s.gutter = gutter; s.headerDistance = headerDistance; s.footerDistance = footerDistance;
			s.columnSpace = columnSpace; s.landscape = landscape; s.titlePage = titlePage;
			s.lineBetweenColumns = lineBetweenColumns; s.restartPageNumbering = restartPageNumbering;
			s.breakCode = breakCode; s.pageNumberStyle = pageNumberStyle;
			s.verticalAlignment = verticalAlignment; s.columns = columns;
			s.pageStartingNumber = pageStartingNumber;
			return s;
		}
	}

	/** One cell of a row definition, closed by \cellx. */
	private static class CellDef
	{
		/**
		 * rightBoundary is the \cellx position. applyRowDef turns it into a width by subtracting
		 * the previous boundary, which starts at \trleft.
		 */
		int rightBoundary;
		BorderDef top, left, bottom, right;
		Integer backColor, preferredWidth, preferredWidthType, paddingLeft, paddingTop, paddingRight, paddingBottom;
		VerticalAlignment verticalAlignment;
		CellMerge verticalMerge;
		CellMerge horizontalMerge;
		TextDirection textDirection;
		boolean noWrap;
	}

	/** A row definition, started by \trowd. */
	private static class RowDef
	{
		ListSupport<CellDef> cells = new ListSupport<CellDef>(CellDef.class);
		/**
		 * Collects the \cl words of the cell being defined. \cellx moves it into cells and starts
		 * a new one, so a cell's words must come before its \cellx.
		 */
		CellDef pending = new CellDef();
		/**
		 * left is \trleft, the origin for the first cell width, while indent is \tblind, the
		 * table's left indent. A negative height means an exact row height in applyRowDef.
		 */
		Integer left, height, indent, paddingLeft, paddingTop, paddingRight, paddingBottom, cellSpacing, preferredWidth, preferredWidthType;
		boolean header, keep;
		RowAlignment alignment;
		/**
		 * left2 holds \trbrdrl because left already holds the \trleft value.
		 */
		BorderDef top, left2, bottom, right, horizontal, vertical;
	}

	/** A font table entry. */
	private static class FontDef
	{
		/**
		 * name grows with each text token until endFont trims it. charset and codePage stay -1
		 * without \fcharset or \cpg, and getCodePage then falls back to m_defaultCodePage.
		 */
		StringBuilder name = new StringBuilder();
		int charset = -1;
		int codePage = -1;
	}

	/** A stylesheet entry. */
	private static class StyleDef
	{
		/**
		 * index is the number from \s, \cs, \ds or \ts. isOtherStyle marks \ds and \ts entries,
		 * which createStyles keeps as null slots and otherwise skips.
		 */
		int index;
		boolean isCharacterStyle;
		boolean isOtherStyle;
		/**
		 * Stylesheet numbers of other entries. createStyles resolves them to names only after
		 * every entry has a style, so they may point forward.
		 */
		Integer basedOn, next, link;
		String name;
		CharProps chp;
		ParaProps pap;
	}

	/** A level of a list table entry. */
	private static class LevelDef
	{
		/**
		 * patternType is the \levelnfc code mapped by getPatternType, where 23 means bullet.
		 * alignment and follow are the \leveljc and \levelfollow codes that applyLevel turns into
		 * enum values.
		 */
		int patternType;
		int alignment;
		int follow;
		int startAt = 1;
		boolean legal, noRestart, legacy;
		/**
		 * These three flags are used only for \lfolevel entries. hasLevel records that a
		 * \listlevel inside the override already supplied the level, so the bare override level is
		 * not added a second time.
		 */
		boolean overrideStartAt, overrideFormat, hasLevel;
		String levelText = "";
		CharProps chp;
		ParaProps pap;
	}

	/** A list table entry. */
	private static class ListDef
	{
		/**
		 * id is the \listid that override entries point to. createLists names the list "List" plus
		 * this id when \listname is empty.
		 */
		long id;
		String name = "";
		boolean simple, hybrid;
		ListSupport<LevelDef> levels = new ListSupport<LevelDef>(LevelDef.class);
	}

	/** A list override table entry with its level overrides. */
	private static class OverrideDef
	{
		/**
		 * Both stay -1 until their words are read, and endDestination keeps only entries where
		 * both were set.
		 */
		int ls = -1;
		long listId = -1;
		ListSupport<LevelDef> levels = new ListSupport<LevelDef>(LevelDef.class);
	}

	/** The picture data of a \pict group. */
	private static class PictDef
	{
		/**
		 * Collects the hexadecimal text of the picture, which addPicture decodes in pairs,
		 * skipping any character that is not a hex digit.
		 */
		StringBuilder hex = new StringBuilder();
		/**
		 * width and height are \picw and \pich, which addPicture treats as hundredths of a
		 * millimetre. The goal sizes are twips, and the scales are percentages that default to
		 * 100.
		 */
		int width, height, widthGoal, heightGoal;
		int scaleX = 100, scaleY = 100;
		boolean isMetafile;
	}

	/** One open table level of a text body. */
	private static class TableContext
	{
		/**
		 * row and cell become null after \row or \cell, so getTableBody adds the next row or cell
		 * only when more content arrives at that level.
		 */
		WTable table;
		WTableRow row;
		WTableCell cell;
	}

	/** A text body being filled: the section body, a header or footer, a footnote or a comment. */
	private static class BodyContext
	{
		/**
		 * paragraph is null until ensureParagraph creates one. tables lists the open table levels,
		 * with index 0 holding level 1.
		 */
		WTextBody body;
		WParagraph paragraph;
		WComment comment;
		ListSupport<TableContext> tables = new ListSupport<TableContext>(TableContext.class);
	}

	/** An open \field group. */
	private static class FieldContext
	{
		WField field;
		/**
		 * Tells endField whether a separator mark is already in place, so a field without \fldrslt
		 * still gets exactly one.
		 */
		boolean hasSeparator;
	}

	/** The state of one RTF group; a copy is pushed at "{" and dropped at "}". */
	private static class GroupState
	{
		int destination = DEST_BODY;
		int savedDestination = DEST_BODY;
		/**
		 * Set only by setDestination, and never copied to children, so the group that named a
		 * destination is the one whose "}" runs endDestination for it.
		 */
		boolean ownsDestination;
		/**
		 * starred is set by \* and, together with firstControl, turns an unknown first word into
		 * DEST_SKIP. firstControl stays true until the group's first control word.
		 */
		boolean starred;
		boolean firstControl = true;
		boolean inNestTableProps;
		int unicodeSkipCount = 1;
		CharProps chp = new CharProps();
		ParaProps pap = new ParaProps();
		StringBuilder text;
		String infoName;
		PictDef pict;
		StyleDef style;
		FontDef font;
		FieldContext field;
		BodyContext body;

		/**
		 * Builds the child state for "{". The destination, unicode count, nested-table flag, style
		 * entry and font entry carry over, and the properties are deep copied. Ownership, \* and
		 * first-word flags, text buffer, picture, field and body start fresh.
		 */
		GroupState copy() throws Exception
		{
			GroupState s = new GroupState();
			s.destination = destination;
			s.savedDestination = savedDestination;
			s.inNestTableProps = inNestTableProps;
			s.unicodeSkipCount = unicodeSkipCount;
			s.chp = chp.copy();
			s.pap = pap.copy();
			s.style = style;
			s.font = font;
			return s;
		}
	}

	private WordDocument m_doc;
	private RtfReader m_rtfReader;
	private RtfLexer m_lexer;
	private GroupState m_state = new GroupState();
	/**
	 * Parent states, innermost last. Its size is the group depth, and groupEnd treats depth 1 as
	 * the end of the outermost group.
	 */
	private ListSupport<GroupState> m_groupStack = new ListSupport<GroupState>(GroupState.class);
	/**
	 * Open text bodies. Index 0 is the main section body, and headers, footers, footnotes and
	 * comments push above it while their group is open.
	 */
	private ListSupport<BodyContext> m_bodyStack = new ListSupport<BodyContext>(BodyContext.class);
	/**
	 * Fields whose \field group is still open, innermost last, so nested fields get their
	 * separator and end marks in order.
	 */
	private ListSupport<FieldContext> m_fieldStack = new ListSupport<FieldContext>(FieldContext.class);
	private WSection m_currSection;
	/**
	 * m_docSectProps holds document-wide page setup such as \paperw and \margl. \sectd copies it
	 * into m_sectProps, the properties of the current section.
	 */
	private SectProps m_docSectProps = new SectProps();
	private SectProps m_sectProps = new SectProps();
	/**
	 * Font entries by their \fN number. A repeated number replaces the earlier entry.
	 */
	private DictionarySupport<Integer, FontDef> m_fonts = new DictionarySupport<Integer, FontDef>(Integer.class, FontDef.class);
	/**
	 * Colours in table order, so \cf1 reads the second entry, and getColor turns indexes outside
	 * the list into ColorSupport.Empty.
	 */
	private ListSupport<ColorSupport> m_colors = new ListSupport<ColorSupport>(ColorSupport.class);
	private ListSupport<StyleDef> m_styleDefs = new ListSupport<StyleDef>(StyleDef.class);
	/**
	 * Stylesheet numbers mapped to the names of the styles created for them, one map per kind.
	 */
	private DictionarySupport<Integer, String> m_paraStyleNames = new DictionarySupport<Integer, String>(Integer.class, String.class);
	private DictionarySupport<Integer, String> m_charStyleNames = new DictionarySupport<Integer, String>(Integer.class, String.class);
	private ListSupport<ListDef> m_listDefs = new ListSupport<ListDef>(ListDef.class);
	/**
	 * m_listOverrides maps an \ls number to its \listid, and m_listNames maps a \listid to the
	 * name of the ListStyle made for it.
	 */
	private DictionarySupport<Integer, Long> m_listOverrides = new DictionarySupport<Integer, Long>(Integer.class, Long.class);
	private DictionarySupport<Long, String> m_listNames = new DictionarySupport<Long, String>(Long.class, String.class);
	/**
	 * Comment range marks by their \atrfstart or \atrfend id. linkComment looks them up when a
	 * comment body ends.
	 */
	private DictionarySupport<String, WCommentMark> m_commentStarts = new DictionarySupport<String, WCommentMark>(String.class, WCommentMark.class);
	private DictionarySupport<String, WCommentMark> m_commentEnds = new DictionarySupport<String, WCommentMark>(String.class, WCommentMark.class);
	/**
	 * The list, level, override and override level being read. Each is set by its destination word
	 * and cleared when its group ends.
	 */
	private ListDef m_currList;
	private LevelDef m_currLevel;
	private OverrideDef m_currOverride;
	private LevelDef m_currLfo;
	private ListSupport<OverrideDef> m_overrideDefs = new ListSupport<OverrideDef>(OverrideDef.class);
	private DictionarySupport<Integer, String> m_lfoNames = new DictionarySupport<Integer, String>(Integer.class, String.class);
	/**
	 * Makes createLists run once, whether the end of the override table or the first list
	 * paragraph calls it first.
	 */
	private boolean m_listsCreated;
	/**
	 * Paragraph styles from the stylesheet that name a list, with their \ls numbers in the
	 * parallel m_listStyleIds. They wait here until createLists can resolve names.
	 */
	private ListSupport<WParagraphStyle> m_listStyles = new ListSupport<WParagraphStyle>(WParagraphStyle.class);
	private ListSupport<Integer> m_listStyleIds = new ListSupport<Integer>(Integer.class);
	/**
	 * Row definitions by table nesting level. rowWord uses levels 1 to 15, and deeper levels share
	 * the last slot.
	 */
	private RowDef[] m_rowDefs = new RowDef[16];
	/**
	 * The border that the next \brdrw, \brdrcf, \brsp, \brdrsh or style word describes. It points
	 * into whichever properties object created it.
	 */
	private BorderDef m_currBorder;
	private StringBuilder m_textBuffer = new StringBuilder();
	/**
	 * Pending \'hh bytes. Decoding them together lets a character that spans two bytes decode as
	 * one. The array doubles when full.
	 */
	private byte[] m_hexBytes = new byte[16];
	private int m_hexCount;
	private int m_unicodeSkip;
	/**
	 * True when the last token was a control word with nothing after it, so the leading space of
	 * the next text token is its delimiter and is removed.
	 */
	private boolean m_prevIsControlWord;
	/**
	 * -1 until \deff is read. getFont uses it for text with no \f.
	 */
	private int m_defaultFont = -1;
	/**
	 * Code page for fonts with no usable \cpg or \fcharset, and for bytes outside any font.
	 * \ansicpg replaces it.
	 */
	private int m_defaultCodePage = 1252;
	/**
	 * The colour entry being read. m_colorHasValue stays false for an entry with no \red, \green
	 * or \blue, which routeText stores as ColorSupport.Empty.
	 */
	private int m_colorRed, m_colorGreen, m_colorBlue;
	private boolean m_colorHasValue;
	/**
	 * Set by \chftn outside a note and taken by the next \footnote, which becomes auto-numbered
	 * and clears it.
	 */
	private boolean m_isAutoFootnote;
	private WFootnote m_currFootnote;
	/**
	 * Read from the \atnauthor, \atnid and \atnref groups. startAnnotation uses the first two and
	 * clears all three, so the m_commentRef that linkComment reads comes from an \atnref inside
	 * the annotation group.
	 */
	private String m_commentAuthor;
	private String m_commentInitials;
	private String m_commentRef;

	/**
	 * Only wires the reader and lexer. No token is read until parseToken.
	 */
	RtfParser(WordDocument document, StreamSupport stream) throws Exception
	{
		m_doc = document;
		m_rtfReader = new RtfReader(stream);
		m_lexer = new RtfLexer(m_rtfReader);
	}

	/**
	 * Reads every token of the stream and builds the document. A document without sections gets
	 * one, and each section ends with at least one paragraph.
	 */
	void parseToken() throws Exception
	{
		// Runs before the stylesheet is read, so a stylesheet entry named Normal later reuses this
		// style in createStyles and sets its own size over these values.
		if (m_doc.getStyles().findByName("Normal") == null)
		{
			//Text with no \fs is 12 pt (\fs24) in RTF; a stylesheet Normal entry with \fs sets its own size.
			WCharacterFormat normal = ((WParagraphStyle)m_doc.addStyle(BuiltinStyle.Normal)).getCharacterFormat();
			normal.setFontSize(12f);
			normal.setFontSizeBidi(12f);
		}
		// Reading into a document that already has sections appends to its last section rather
		// than starting a new one.
		if (m_doc.getSections().getCount() == 0)
			m_currSection = (WSection)m_doc.addSection();
		else
			m_currSection = m_doc.getLastSection();
		BodyContext mainBody = new BodyContext();
		mainBody.body = m_currSection.getBody();
		m_bodyStack.add(mainBody);
		String prevTokenKey = "";
		while (m_rtfReader.getPosition() < m_rtfReader.getLength() || !m_lexer.m_bIsReadNewChar)
		{
			String token;
			try
			{
				token = m_lexer.readNextToken(prevTokenKey);
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				//The stream ends inside a token.
				break;
			}
			if (token == null)
				break;
			processToken(token);
			// Only a \bin token changes the key passed to the next readNextToken call. Every other
			// token passes an empty key.
			prevTokenKey = StringSupport.startsWith(token, "\\bin") ? "bin" : "";
			if (m_rtfReader.getPosition() >= m_rtfReader.getLength() && m_lexer.m_bIsReadNewChar)
				break;
		}
		// After the last token, pending bytes and text are flushed into the open paragraph. Then
		// any header, footer, note or comment left open by an unbalanced stream is ended, and the
		// main paragraph, tables and last section are finished.
		flushHex();
		flushText();
		while (m_bodyStack.getCount() > 1)
			endBody();
		BodyContext ctx = currentBody();
		if (ctx.paragraph != null)
			finishParagraph(ctx);
		closeTables(ctx, 0);
		endSection(true);
		m_lexer.close();
	}

	//#region Tokens

	private void processToken(String token) throws Exception
	{
		// Every token other than another \'hh flushes pending bytes first, so a run of \'hh tokens
		// decodes as one string and its text keeps its place before later text.
		if (token.length() == 0)
			return;
		boolean isHex = token.length() > 1 && token.charAt(0) == '\\' && token.charAt(1) == '\'';
		if (!isHex)
			flushHex();
		// Braces and line ends reset m_prevIsControlWord, so a space after "}" is kept as text.
		if (ObjectSupport.equals(token, "{"))
		{
			m_prevIsControlWord = false;
			groupStart();
		}
		else if (ObjectSupport.equals(token, "}"))
		{
			m_prevIsControlWord = false;
			groupEnd();
		}
		else if (ObjectSupport.equals(token, "\r") || ObjectSupport.equals(token, "\n"))
		{
			m_prevIsControlWord = false;
		}
		else if (token.charAt(0) == '\\')
		{
			processControl(token);
		}
		else
		{
			//The space that ends a control word belongs to the control word.
			if (m_prevIsControlWord && token.charAt(0) == ' ')
				token = token.substring(1);
			m_prevIsControlWord = false;
			handleText(token);
		}
	}

	private void groupStart() throws Exception
	{
		// Buffered text belongs to the outer group's formatting, so it becomes a range before the
		// state changes.
		flushText();
		m_unicodeSkip = 0;
		GroupState parent = m_state;
		m_groupStack.add(parent);
		m_state = parent.copy();
		// The child's role depends on the parent. In a font table each child group is a font
		// entry. In a stylesheet each child is an entry with fresh properties and name buffer, and
		// owns its destination so endStyle runs at its "}".
		switch (parent.destination)
		{
			case DEST_FONTTBL:
				m_state.destination = DEST_FONT;
				m_state.font = null;
				break;
			case DEST_STYLESHEET:
				m_state.destination = DEST_STYLE;
				m_state.ownsDestination = true;
				m_state.chp = new CharProps();
				m_state.pap = new ParaProps();
				m_state.style = new StyleDef();
				m_state.text = new StringBuilder();
				break;
			case DEST_FONT:
			case DEST_COLORTBL:
			case DEST_LEVELTEXT:
			case DEST_LISTNAME:
			case DEST_INFOITEM:
			case DEST_BKMKSTART:
			case DEST_BKMKEND:
			case DEST_ATNID:
			case DEST_ATNAUTHOR:
			case DEST_ATNREF:
			case DEST_ATRFSTART:
			case DEST_ATRFEND:
				//Groups inside these destinations add nothing.
				m_state.destination = DEST_SKIP;
				break;
		}
	}

	private void groupEnd() throws Exception
	{
		flushText();
		m_unicodeSkip = 0;
		// An unmatched "}" at depth 0 is ignored after the flush.
		if (m_groupStack.getCount() == 0)
			return;
		GroupState ending = m_state;
		// endDestination runs while the ending state is still current, so items it adds, such as a
		// picture, take that group's character properties.
		if (ending.ownsDestination)
			endDestination(ending);
		//The end of the outer group ends the open paragraph with the properties in force there.
		if (m_groupStack.getCount() == 1)
		{
			while (m_bodyStack.getCount() > 1)
				endBody();
			if (currentBody().paragraph != null)
				finishParagraph(currentBody());
		}
		// Restores the parent exactly as it was pushed, dropping every property set inside the
		// ending group.
		m_state = m_groupStack.get(m_groupStack.getCount() - 1);
		m_groupStack.removeAt(m_groupStack.getCount() - 1);
	}

	private void processControl(String token) throws Exception
	{
		if (token.length() == 1)
		{
			//A backslash before a line end is a paragraph mark.
			m_prevIsControlWord = false;
			if (m_state.destination != DEST_SKIP)
				controlWord("par", false, 0);
			return;
		}
		// A non-letter after the backslash is a control symbol. It has no parameter and no
		// delimiter space, so m_prevIsControlWord stays false.
		char ch = token.charAt(1);
		if (!isLetter(ch))
		{
			m_prevIsControlWord = false;
			String rest;
			if (ch == '\'')
			{
				// \'hh takes at most two hex digits, and anything after them in the same token is
				// text. For "\'e9t", byte 0xE9 is queued and "t" follows as text.
				int end = Math.min(4, token.length());
				String hex = token.substring(2, end);
				rest = token.substring(end);
				// An invalid digit makes parseHex return -1, and the byte is dropped.
				int value = parseHex(hex);
				if (value >= 0)
					handleHexChar(value);
			}
			else
			{
				rest = token.substring(2);
				controlSymbol(ch);
			}
			// flushHex runs before the trailing text so the decoded bytes land ahead of it.
			if (rest.length() > 0)
			{
				flushHex();
				handleText(rest);
			}
			return;
		}
		//Annotation control words come from the lexer with their value attached.
		String[] commentWords = new String[] {"atnauthor", "atnparent", "atndate", "atnref", "atnid", "atrfstart", "atrfend"};
		for (String commentWord : commentWords)
		{
			String prefix = "\\" + commentWord;
			if (StringSupport.startsWith(token, prefix) && token.length() > prefix.length())
			{
				m_prevIsControlWord = false;
				// The attached value is kept only by a group that owns a destination with a text
				// buffer. Elsewhere the word and its value are dropped.
				if (m_state.text != null && m_state.ownsDestination)
					m_state.text.append(StringSupport.trim(token.substring(prefix.length())));
				return;
			}
		}
		// Splits the token into letters, an optional minus sign and digits: "\fs24" gives word
		// "fs" with 24, "\li-360" gives -360, and "\b" gives no parameter.
		int i = 1;
		while (i < token.length() && isLetter(token.charAt(i)))
			i++;
		String word = token.substring(1, i);
		int j = i;
		if (j < token.length() && token.charAt(j) == '-')
			j++;
		int digitStart = j;
		while (j < token.length() && Character.isDigit(token.charAt(j)))
			j++;
		// A "-" with no digits after it is not a parameter. j falls back to the end of the word,
		// so the "-" is handled as text.
		boolean hasParam = j > digitStart;
		int param = 0;
		if (!hasParam)
			j = i;
		else
		{
			//RtfWriter writes some lengths as decimals, such as \tx1440.0.
			if (j + 1 < token.length() && token.charAt(j) == '.' && Character.isDigit(token.charAt(j + 1)))
			{
				j++;
				while (j < token.length() && Character.isDigit(token.charAt(j)))
					j++;
			}
			// Example: "\tx1440.0" gives word "tx" and parameter 1440.
			param = parseParam(token.substring(i, j));
		}
		// Anything left after the parameter is text. It clears m_prevIsControlWord, so the
		// delimiter-space rule does not apply to the next token.
		String rest = token.substring(j);
		controlWord(word, hasParam, param);
		if (rest.length() > 0)
		{
			m_prevIsControlWord = false;
			handleText(rest);
		}
		else
			m_prevIsControlWord = true;
	}

	/**
	 * Only ASCII letters form control words.
	 */
	private static boolean isLetter(char ch)
	{
		return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
	}

	/**
	 * Returns -1 for an empty string or a non-hex digit, so the caller drops the byte. "e9" gives
	 * 233.
	 */
	private static int parseHex(String hex)
	{
		int value = 0;
		if (hex.length() == 0)
			return -1;
		for (int i = 0; i < hex.length(); i++)
		{
			int digit = Character.digit(hex.charAt(i), 16);
			if (digit < 0)
				return -1;
			value = value * 16 + digit;
		}
		return value;
	}

	/**
	 * Parses through double so decimal parameters are accepted, then rounds and clamps to the int
	 * range: "2.5" gives 3, and "99999999999" gives Integer.MAX_VALUE.
	 */
	private static int parseParam(String text)
	{
		double value = Double.parseDouble(text);
		if (value > Integer.MAX_VALUE)
			return Integer.MAX_VALUE;
		if (value < Integer.MIN_VALUE)
			return Integer.MIN_VALUE;
		return (int)Math.round(value);
	}

	//#endregion

	//#region Text

	/** Routes text to the current destination, after the characters that follow \\uN are skipped. */
	private void handleText(String text) throws Exception
	{
		if (m_unicodeSkip > 0)
		{
			int count = Math.min(m_unicodeSkip, text.length());
			text = text.substring(count);
			m_unicodeSkip -= count;
		}
		if (text.length() > 0)
			routeText(text);
	}

	private void routeText(String text) throws Exception
	{
		GroupState state = m_state;
		// Body destinations buffer the text first. The switch then feeds the table destinations,
		// and any destination not listed, such as DEST_NOTEXT or DEST_UPR, drops it.
		appendBodyText(text);
		switch (state.destination)
		{
			case DEST_FONTTBL:
			case DEST_FONT:
				// A ";" token ends the font entry. Other text is added to the name, creating an
				// entry when no \f has started one.
				if (ObjectSupport.equals(text, ";"))
					endFont(state);
				else
				{
					if (state.font == null)
						state.font = new FontDef();
					state.font.name.append(text);
				}
				break;
			case DEST_COLORTBL:
				// Any text holding ";" closes the colour entry. A leading ";" therefore makes
				// entry 0 a colour with no value, stored as ColorSupport.Empty.
				if (text.indexOf(';') >= 0)
				{
					m_colors.add(m_colorHasValue ? ColorSupport.fromArgb(m_colorRed, m_colorGreen, m_colorBlue) : ColorSupport.Empty);
					// Components are reset so the next entry starts from 0 and no value.
					m_colorRed = m_colorGreen = m_colorBlue = 0;
					m_colorHasValue = false;
				}
				break;
			case DEST_STYLE:
				// The ";" ending a style name is left out, and endStyle trims the rest.
				if (!ObjectSupport.equals(text, ";") && state.text != null)
					state.text.append(text);
				break;
			case DEST_LEVELTEXT:
			case DEST_LISTNAME:
			case DEST_INFOITEM:
			case DEST_BKMKSTART:
			case DEST_BKMKEND:
			case DEST_ATNID:
			case DEST_ATNAUTHOR:
			case DEST_ATNREF:
			case DEST_ATRFSTART:
			case DEST_ATRFEND:
				if (state.text != null)
					state.text.append(text);
				break;
			case DEST_PICT:
				// Child groups of \pict have no PictDef and do not own the destination, so their
				// text is dropped.
				if (state.pict != null && state.ownsDestination)
					state.pict.hex.append(text);
				break;
		}
	}

	private void handleHexChar(int value) throws Exception
	{
		if (m_unicodeSkip > 0)
		{
			m_unicodeSkip--;
			return;
		}
		if (m_state.destination == DEST_LEVELTEXT)
		{
			//Level text keeps the raw codes: the length and the level place holders.
			if (m_state.text != null)
				m_state.text.append((char)value);
			return;
		}
		// Grows by doubling: 16, 32, 64 bytes and so on.
		if (m_hexCount == m_hexBytes.length)
		{
			byte[] bytes = new byte[m_hexBytes.length * 2];
			System.arraycopy(m_hexBytes, 0, bytes, 0, m_hexCount);
			m_hexBytes = bytes;
		}
		m_hexBytes[m_hexCount++] = (byte)value;
	}

	/** Decodes the pending \\'hh bytes with the code page of the current font. */
	private void flushHex() throws Exception
	{
		if (m_hexCount == 0)
			return;
		String text;
		FontDef font = getFont(m_state.chp.font);
		// Inside a font entry the bytes belong to its name, so that entry's own charset decides
		// the decoding.
		if (m_state.destination == DEST_FONT && m_state.font != null)
			font = m_state.font;
		if (font != null && font.charset == 2)
		{
			//Symbol fonts keep the byte codes.
			StringBuilder symbols = new StringBuilder();
			for (int i = 0; i < m_hexCount; i++)
				symbols.append((char)Byte.toUnsignedInt(m_hexBytes[i]));
			text = symbols.toString();
		}
		else
			text = new String(m_hexBytes, 0, m_hexCount, getCharset(getCodePage(font)));
		// The count is cleared before routing, so the bytes are used once.
		m_hexCount = 0;
		routeText(text);
	}

	private FontDef getFont(Integer index) throws Exception
	{
		// A null index means the group named no \f, and the \deff font is used. With neither
		// known, null is returned.
		int fontIndex = index != null ? index.intValue() : m_defaultFont;
		if (m_fonts.containsKey(fontIndex))
			return m_fonts.get(fontIndex);
		return null;
	}

	private int getCodePage(FontDef font) throws Exception
	{
		if (font == null)
			return m_defaultCodePage;
		// An explicit \cpg wins over \fcharset. A charset not listed below, or no font at all,
		// gives the \ansicpg default.
		if (font.codePage > 0)
			return font.codePage;
		switch (font.charset)
		{
			case 77: return 10000;
			case 128: return 932;
			case 129: return 949;
			case 134: return 936;
			case 136: return 950;
			case 161: return 1253;
			case 162: return 1254;
			case 163: return 1258;
			case 177: return 1255;
			case 178: return 1256;
			case 186: return 1257;
			case 204: return 1251;
			case 222: return 874;
			case 238: return 1250;
			case 0: return 1252;
			default: return m_defaultCodePage;
		}
	}

	private static Charset getCharset(int codePage) throws Exception
	{
		try
		{
			// The listed code pages have Java charset names that differ from their numbers, 874 to
			// 1258 become "windows-N" (1251 gives "windows-1251"), and others go to the numeric
			// lookup. Any failure decodes as Windows-1252.
			switch (codePage)
			{
				case 932: return EncodingSupport.getEncoding("windows-31j");
				case 936: return EncodingSupport.getEncoding("GBK");
				case 949: return EncodingSupport.getEncoding("x-windows-949");
				case 950: return EncodingSupport.getEncoding("x-windows-950");
				case 10000: return EncodingSupport.getEncoding("x-MacRoman");
				default:
					if (codePage >= 874 && codePage <= 1258)
						return EncodingSupport.getEncoding("windows-" + codePage);
					return EncodingSupport.getEncoding(codePage);
			}
		}
		catch (Exception e)
		{
			return WordDocument.getEncoding("Windows-1252");
		}
	}

	/** Adds the buffered body text as a text range with the current character format. */
	private void flushText() throws Exception
	{
		// Called before any change of formatting, destination, break or paragraph, so one text
		// range never mixes two formats.
		if (m_textBuffer.length() == 0)
			return;
		String text = m_textBuffer.toString();
		m_textBuffer.setLength(0);
		// The paragraph is made on demand in the body or table cell that the group's paragraph
		// properties name.
		WParagraph paragraph = ensureParagraph();
		WTextRange textRange = new WTextRange(m_doc);
		textRange.setText(text);
		paragraph.getItems().add(textRange);
		// The format is set after the range joins the paragraph, from the group's properties at
		// flush time.
		applyCharProps(m_state.chp, textRange.getCharacterFormat());
	}

	private void appendBodyText(String text) throws Exception
	{
		// Text of other destinations never reaches the buffer, so \tab and the typographic words
		// add nothing there.
		if (isBodyDestination(m_state.destination))
			m_textBuffer.append(text);
	}

	private static boolean isBodyDestination(int destination)
	{
		// DEST_FLDINST counts as body: the field code is stored as text ranges after the field
		// start and before its separator.
		return destination == DEST_BODY || destination == DEST_FIELD || destination == DEST_FLDINST
			|| destination == DEST_FLDRSLT || destination == DEST_HEADERFOOTER || destination == DEST_FOOTNOTE
			|| destination == DEST_ANNOTATION;
	}

	private void controlSymbol(char ch) throws Exception
	{
		// Escaped backslash and braces become literal text, and \~ becomes U+00A0. \* only flags
		// the group, \: and \| are read and dropped, and other symbols are ignored.
		switch (ch)
		{
			case '\\':
			case '{':
			case '}':
				handleText(String.valueOf(ch));
				break;
			case '~':
				handleText(String.valueOf((char)160));
				break;
			case '-':
				handleText(String.valueOf((char)31));
				break;
			case '_':
				handleText(String.valueOf((char)30));
				break;
			case '*':
				m_state.starred = true;
				break;
			case ':':
			case '|':
				break;
		}
	}

	//#endregion

	//#region Control words

	private void controlWord(String word, boolean hasParam, int param) throws Exception
	{
		GroupState state = m_state;
		// firstControl is cleared even in a skipped group, so only the first word of a group is
		// ever checked against \*.
		boolean first = state.firstControl;
		state.firstControl = false;
		// A skipped group ignores every word, including destination words.
		if (state.destination == DEST_SKIP)
			return;
		// Picture size and format words are taken here. Any other word inside \pict goes through
		// the usual handling.
		if (state.destination == DEST_PICT && pictWord(word, hasParam, param))
			return;
		//Words that put text into the current destination.
		switch (word)
		{
			case "u":
				int code = param < 0 ? param + 65536 : param;
				routeText(String.valueOf((char)code));
				m_unicodeSkip = state.unicodeSkipCount;
				return;
			case "uc":
				// The new count holds for the rest of this group and its children, since the state
				// is dropped at "}".
				state.unicodeSkipCount = param;
				return;
			case "tab":
				// These words add characters without flushing, so they join the surrounding text
				// range.
				appendBodyText("\t");
				return;
			case "emdash":
				appendBodyText("\u2014");
				return;
			case "endash":
				appendBodyText("\u2013");
				return;
			case "emspace":
				appendBodyText("\u2003");
				return;
			case "enspace":
				appendBodyText("\u2002");
				return;
			case "qmspace":
				appendBodyText("\u2005");
				return;
			case "bullet":
				appendBodyText("\u2022");
				return;
			case "lquote":
				appendBodyText("\u2018");
				return;
			case "rquote":
				appendBodyText("\u2019");
				return;
			case "ldblquote":
				appendBodyText("\u201C");
				return;
			case "rdblquote":
				appendBodyText("\u201D");
				return;
		}
		// Every other word may change formatting, so buffered text becomes a range first, with the
		// properties it was read under.
		flushText();
		if (destinationWord(word, hasParam, param, first))
			return;
		// A \* group whose first word names no known destination is skipped whole. Style entries
		// are exempt, because entries such as a starred \cs begin with it.
		if (state.starred && first && state.destination != DEST_STYLE)
		{
			//An ignorable destination that is not known.
			state.destination = DEST_SKIP;
			return;
		}
		// Destination handlers come first, and a word they decline falls through to the general
		// chain. For example, \fs in a style entry sets the entry's own CharProps.
		switch (state.destination)
		{
			case DEST_FONTTBL:
			case DEST_FONT:
				fontWord(word, hasParam, param);
				return;
			case DEST_COLORTBL:
				colorWord(word, param);
				return;
			case DEST_LIST:
			case DEST_LISTLEVEL:
			case DEST_OVERRIDE:
			case DEST_LFOLEVEL:
				if (listWord(word, hasParam, param))
					return;
				break;
			case DEST_STYLE:
				if (styleWord(word, hasParam, param))
					return;
				break;
			case DEST_FOOTNOTE:
				if (ObjectSupport.equals(word, "ftnalt") && m_currFootnote != null)
				{
					m_currFootnote.setFootnoteType(FootnoteType.Endnote);
					return;
				}
				break;
		}
		// Order settles words that several handlers know: the \s and \cs of a style entry and the
		// \ls of an override never reach charWord or paraWord.
		if (charWord(word, hasParam, param, state.chp))
			return;
		if (paraWord(word, hasParam, param, state.pap))
			return;
		if (rowWord(word, hasParam, param))
			return;
		if (sectionWord(word, hasParam, param))
			return;
		// Breaks and paragraph marks act only in body destinations or inside \nesttableprops.
		// \ansicpg, \deff and \deftab are taken in any destination.
		if (isBodyDestination(state.destination) || state.inNestTableProps)
			bodyWord(word, hasParam, param);
		else if (ObjectSupport.equals(word, "ansicpg") || ObjectSupport.equals(word, "deff") || ObjectSupport.equals(word, "deftab"))
			bodyWord(word, hasParam, param);
	}

	/** Handles the words that start a destination; returns false for other words. */
	private boolean destinationWord(String word, boolean hasParam, int param, boolean first) throws Exception
	{
		GroupState state = m_state;
		switch (word)
		{
			case "fonttbl":
				setDestination(DEST_FONTTBL);
				return true;
			case "colortbl":
				setDestination(DEST_COLORTBL);
				return true;
			case "stylesheet":
				setDestination(DEST_STYLESHEET);
				return true;
			case "listtable":
				setDestination(DEST_LISTTABLE);
				return true;
			case "list":
				// \list counts only directly inside \listtable. Elsewhere it is not a destination.
				if (state.destination != DEST_LISTTABLE)
					return false;
				setDestination(DEST_LIST);
				m_currList = new ListDef();
				return true;
			case "listlevel":
				// A level starts from empty properties. The \fi, \li and character words inside it
				// fill state.chp and state.pap, which endDestination stores in the level.
				setDestination(DEST_LISTLEVEL);
				state.chp = new CharProps();
				state.pap = new ParaProps();
				m_currLevel = new LevelDef();
				return true;
			case "leveltext":
				setDestination(DEST_LEVELTEXT);
				state.text = new StringBuilder();
				return true;
			case "listname":
				setDestination(DEST_LISTNAME);
				state.text = new StringBuilder();
				return true;
			case "listoverridetable":
				setDestination(DEST_OVERRIDETABLE);
				return true;
			case "listoverride":
				setDestination(DEST_OVERRIDE);
				m_currOverride = new OverrideDef();
				return true;
			case "lfolevel":
				// \lfolevel outside an override is skipped with its content.
				if (state.destination != DEST_OVERRIDE || m_currOverride == null)
				{
					state.destination = DEST_SKIP;
					return true;
				}
				setDestination(DEST_LFOLEVEL);
				m_currLfo = new LevelDef();
				return true;
			case "info":
				setDestination(DEST_INFO);
				return true;
			case "title":
			case "subject":
			case "author":
			case "keywords":
			case "doccomm":
			case "operator":
			case "category":
			case "company":
			case "manager":
				// These words name document information only inside \info. infoName later tells
				// setInfo which property the trimmed text sets.
				if (state.destination != DEST_INFO)
					return false;
				setDestination(DEST_INFOITEM);
				state.infoName = word;
				state.text = new StringBuilder();
				return true;
			case "field":
				startField();
				return true;
			case "fldinst":
				setDestination(DEST_FLDINST);
				return true;
			case "fldrslt":
				startFieldResult();
				return true;
			case "pict":
				// The lexer's image-bytes mode is switched on here and off in endDestination when
				// the \pict group closes.
				setDestination(DEST_PICT);
				state.pict = new PictDef();
				m_lexer.setIsImageBytes(true);
				return true;
			case "bkmkstart":
				setDestination(DEST_BKMKSTART);
				state.text = new StringBuilder();
				return true;
			case "bkmkend":
				setDestination(DEST_BKMKEND);
				state.text = new StringBuilder();
				return true;
			case "header":
			case "headerr":
			case "headerl":
			case "headerf":
			case "footer":
			case "footerr":
			case "footerl":
			case "footerf":
				startHeaderFooter(word);
				return true;
			case "footnote":
				startFootnote();
				return true;
			case "annotation":
				startAnnotation();
				return true;
			case "atnid":
				setDestination(DEST_ATNID);
				state.text = new StringBuilder();
				return true;
			case "atnauthor":
				setDestination(DEST_ATNAUTHOR);
				state.text = new StringBuilder();
				return true;
			case "atnref":
				setDestination(DEST_ATNREF);
				state.text = new StringBuilder();
				return true;
			case "atrfstart":
				setDestination(DEST_ATRFSTART);
				state.text = new StringBuilder();
				return true;
			case "atrfend":
				setDestination(DEST_ATRFEND);
				state.text = new StringBuilder();
				return true;
			case "nesttableprops":
				// Row words inside \nesttableprops go to the nested row definitions, and \nestcell
				// and \nestrow reach bodyWord, while its text is dropped.
				state.inNestTableProps = true;
				setDestination(DEST_NOTEXT);
				return true;
			case "shp":
			case "shpinst":
			case "sp":
			case "sn":
			case "sv":
			case "levelnumbers":
				setDestination(DEST_NOTEXT);
				return true;
			case "upr":
				state.savedDestination = state.destination;
				state.destination = DEST_UPR;
				return true;
			case "ud":
				state.destination = state.savedDestination;
				return true;
			case "shppict":
			case "object":
			case "result":
			case "shpgrp":
				//Containers whose content is read as it comes.
				return true;
			case "nonshppict":
			case "shprslt":
			case "shptxt":
			case "listtext":
			case "pntext":
			case "pn":
			case "pnseclvl":
			case "filetbl":
			case "revtbl":
			case "rsidtbl":
			case "xe":
			case "tc":
			case "tcn":
			case "txe":
			case "objdata":
			case "objclass":
			case "objname":
			case "ftnsep":
			case "ftnsepc":
			case "ftncn":
			case "aftnsep":
			case "aftnsepc":
			case "aftncn":
			case "template":
			case "userprops":
			case "nonesttables":
			case "creatim":
			case "revtim":
			case "printim":
			case "buptim":
			case "defchp":
			case "defpap":
			case "falt":
			case "panose":
			case "blipuid":
			case "picprop":
			case "themedata":
			case "colorschememapping":
			case "datastore":
			case "latentstyles":
			case "generator":
			case "xmlnstbl":
			case "mmathPr":
			case "pgdsctbl":
			case "listpicture":
			case "background":
				// Content of these destinations is not converted, and the whole group, with its
				// children, is skipped.
				state.destination = DEST_SKIP;
				return true;
		}
		return false;
	}

	private void setDestination(int destination) throws Exception
	{
		m_state.destination = destination;
		m_state.ownsDestination = true;
	}

	/** Words of the document body: breaks, paragraph, cell, row and section ends. */
	private void bodyWord(String word, boolean hasParam, int param) throws Exception
	{
		// The first switch filters: structural words go on to the second switch, the three header
		// words set document defaults, and every other word is ignored.
		switch (word)
		{
			case "par":
			case "sect":
			case "page":
			case "line":
			case "column":
			case "cell":
			case "nestcell":
			case "row":
			case "nestrow":
			case "chftn":
				break;
			case "ansicpg":
				m_defaultCodePage = param;
				return;
			case "deff":
				m_defaultFont = param;
				return;
			case "deftab":
				// \deftab is in twips: \deftab720 gives 36 pt.
				m_doc.setDefaultTabWidth(param / 20f);
				return;
			default:
				return;
		}
		BodyContext ctx = currentBody();
		switch (word)
		{
			case "par":
				// \par with no open paragraph creates an empty one. Its mark takes the group's
				// character format before finishParagraph applies the paragraph properties.
				if (ctx.paragraph == null)
					ensureParagraph();
				applyCharProps(m_state.chp, ctx.paragraph.getBreakCharacterFormat());
				ctx.paragraph.setHasParRTFTag(true);
				finishParagraph(ctx);
				break;
			case "sect":
				// \sect inside a header, footer, note or comment is ignored. Only the main body is
				// split into sections.
				if (m_bodyStack.getCount() > 1)
					return;
				if (ctx.paragraph != null)
					finishParagraph(ctx);
				closeTables(ctx, 0);
				endSection(false);
				break;
			case "page":
				addBreak(BreakType.PageBreak);
				break;
			case "line":
				addBreak(BreakType.LineBreak);
				break;
			case "column":
				addBreak(BreakType.ColumnBreak);
				break;
			case "cell":
				// \cell ends the cell at the paragraph's nesting level when \itap puts it deeper
				// than 1, and at level 1 otherwise.
				endCell(m_state.pap.inTable && m_state.pap.nestLevel > 1 ? m_state.pap.nestLevel : 1);
				break;
			case "nestcell":
				// \nestcell and \nestrow always address level 2 or deeper.
				endCell(Math.max(2, m_state.pap.nestLevel));
				break;
			case "row":
				endRow(1);
				break;
			case "nestrow":
				endRow(Math.max(2, m_state.pap.nestLevel));
				break;
			case "chftn":
				//The automatic note number; inside the note it marks the reference and adds no text.
				if (m_state.destination != DEST_FOOTNOTE)
					m_isAutoFootnote = true;
				break;
		}
	}

	private void addBreak(BreakType breakType) throws Exception
	{
		// The break goes into the open paragraph, creating one if needed, and takes the group's
		// character format.
		WParagraph paragraph = ensureParagraph();
		Break brk = new Break(m_doc, breakType);
		// As the DOCX reader does, a line break carries its character, so the paragraph text has it.
		if (breakType.getEnumValue() == BreakType.LineBreak.getEnumValue())
			brk.getTextRange().setText(ControlChar.LineBreak);
		paragraph.getItems().add(brk);
		applyCharProps(m_state.chp, brk.getCharacterFormat());
	}

	private void fontWord(String word, boolean hasParam, int param) throws Exception
	{
		GroupState state = m_state;
		switch (word)
		{
			case "f":
				// A new \f while the current entry already has a name trims that entry first, so
				// several entries in one group keep separate names.
				if (state.font != null && state.font.name.length() > 0)
					endFont(state);
				state.font = new FontDef();
				// The entry is registered under its number at once, so \fcharset and \cpg written
				// after \f reach it.
				m_fonts.set(param, state.font);
				break;
			case "fcharset":
				if (state.font != null)
					state.font.charset = param;
				break;
			case "cpg":
				if (state.font != null)
					state.font.codePage = param;
				break;
		}
	}

	private void endFont(GroupState state) throws Exception
	{
		if (state.font == null)
			return;
		// The name is trimmed in place and the entry is detached from the group. It stays in
		// m_fonts.
		String name = StringSupport.trim(state.font.name.toString());
		state.font.name.setLength(0);
		state.font.name.append(name);
		state.font = null;
	}

	private void colorWord(String word, int param) throws Exception
	{
		// Components are kept as read until the ";" that closes the entry. Any of them marks the
		// entry as having a value.
		switch (word)
		{
			case "red":
				m_colorRed = param;
				m_colorHasValue = true;
				break;
			case "green":
				m_colorGreen = param;
				m_colorHasValue = true;
				break;
			case "blue":
				m_colorBlue = param;
				m_colorHasValue = true;
				break;
		}
	}

	private boolean styleWord(String word, boolean hasParam, int param) throws Exception
	{
		StyleDef style = m_state.style;
		if (style == null)
			return false;
		// Here \s and \cs set the entry's number rather than formatting, and the flags listed last
		// are read and not kept.
		switch (word)
		{
			case "s":
				style.index = param;
				return true;
			case "cs":
				style.index = param;
				style.isCharacterStyle = true;
				return true;
			case "ds":
			case "ts":
				style.index = param;
				style.isOtherStyle = true;
				return true;
			case "sbasedon":
				style.basedOn = param;
				return true;
			case "snext":
				style.next = param;
				return true;
			case "slink":
				style.link = param;
				return true;
			case "additive":
			case "sqformat":
			case "shidden":
			case "ssemihidden":
			case "sunhideused":
			case "spriority":
			case "slocked":
			case "sautoupd":
				return true;
		}
		return false;
	}

	private boolean listWord(String word, boolean hasParam, int param) throws Exception
	{
		// Level words go to the \listlevel being read, or to the \lfolevel when no \listlevel is
		// open.
		LevelDef level = m_currLevel != null ? m_currLevel : m_currLfo;
		switch (word)
		{
			case "listoverridestartat":
				if (m_currLfo != null)
					m_currLfo.overrideStartAt = true;
				return true;
			case "listoverrideformat":
				if (m_currLfo != null)
					m_currLfo.overrideFormat = true;
				return true;
			case "listid":
				// \listid belongs to the override in an override entry and to the list otherwise.
				if (m_state.destination == DEST_OVERRIDE)
					m_currOverride.listId = param;
				else if (m_currList != null)
					m_currList.id = param;
				return true;
			case "ls":
				// Outside an override, \ls returns false so paraWord reads it as the paragraph's
				// list.
				if (m_state.destination != DEST_OVERRIDE)
					return false;
				m_currOverride.ls = param;
				return true;
			case "listsimple":
				if (m_currList != null)
					m_currList.simple = !hasParam || param != 0;
				return true;
			case "listhybrid":
				if (m_currList != null)
					m_currList.hybrid = true;
				return true;
			case "levelnfc":
			case "levelnfcn":
				if (level != null)
					level.patternType = param;
				return true;
			case "leveljc":
			case "leveljcn":
				if (level != null)
					level.alignment = param;
				return true;
			case "levelfollow":
				if (level != null)
					level.follow = param;
				return true;
			case "levelstartat":
				if (level != null)
					level.startAt = param;
				return true;
			case "levellegal":
				if (level != null)
					level.legal = param != 0;
				return true;
			case "levelnorestart":
				if (level != null)
					level.noRestart = param != 0;
				return true;
			case "levelold":
				if (level != null)
					level.legacy = true;
				return true;
			case "listtemplateid":
			case "listoverridecount":
			case "levelspace":
			case "levelindent":
			case "levelprev":
			case "levelprevspace":
			case "leveltemplateid":
			case "levelpicture":
				return true;
		}
		return false;
	}

	/** Character formatting words. */
	private boolean charWord(String word, boolean hasParam, int param, CharProps chp) throws Exception
	{
		// on is true for a toggle word without a parameter or with a non-zero one, so \b sets bold
		// and \b0 clears it.
		boolean on = !hasParam || param != 0;
		switch (word)
		{
			case "plain":
				// Replaces the group's CharProps, so every member returns to not set.
				m_state.chp = new CharProps();
				return true;
			case "b":
				chp.bold = on;
				return true;
			case "i":
				chp.italic = on;
				return true;
			case "strike":
				chp.strike = on;
				return true;
			case "striked":
				chp.doubleStrike = on;
				return true;
			case "caps":
				chp.allCaps = on;
				return true;
			case "scaps":
				chp.smallCaps = on;
				return true;
			case "v":
				chp.hidden = on;
				return true;
			case "shad":
				chp.shadow = on;
				return true;
			case "embo":
				chp.emboss = on;
				return true;
			case "impr":
				chp.engrave = on;
				return true;
			case "outl":
				chp.outline = on;
				return true;
			case "ul":
				chp.underline = on ? UnderlineStyle.Single : UnderlineStyle.None;
				return true;
			case "ulnone":
				chp.underline = UnderlineStyle.None;
				return true;
			case "uld":
				chp.underline = UnderlineStyle.Dotted;
				return true;
			case "uldash":
				chp.underline = UnderlineStyle.Dash;
				return true;
			case "uldashd":
				chp.underline = UnderlineStyle.DotDash;
				return true;
			case "uldashdd":
				chp.underline = UnderlineStyle.DotDotDash;
				return true;
			case "uldb":
				chp.underline = UnderlineStyle.Double;
				return true;
			case "ulldash":
				chp.underline = UnderlineStyle.DashLong;
				return true;
			case "ulth":
				chp.underline = UnderlineStyle.Thick;
				return true;
			case "ulw":
				chp.underline = UnderlineStyle.Words;
				return true;
			case "ulwave":
				chp.underline = UnderlineStyle.Wavy;
				return true;
			case "ulhwave":
				chp.underline = UnderlineStyle.WavyHeavy;
				return true;
			case "ululdbwave":
				chp.underline = UnderlineStyle.WavyDouble;
				return true;
			case "f":
				chp.font = param;
				return true;
			case "fs":
				// \fs and \afs are half-points. applyCharProps halves them, so \fs24 is 12 pt.
				chp.fontSize = param;
				return true;
			case "afs":
				chp.fontSizeBidi = param;
				return true;
			case "cf":
				chp.color = param;
				return true;
			case "highlight":
				chp.highlight = param;
				return true;
			case "chcbpat":
			case "cb":
				chp.background = param;
				return true;
			case "chcfpat":
				chp.foreColor = param;
				return true;
			case "super":
				chp.subSuperScript = SubSuperScript.SuperScript;
				return true;
			case "sub":
				chp.subSuperScript = SubSuperScript.SubScript;
				return true;
			case "nosupersub":
				chp.subSuperScript = SubSuperScript.None;
				return true;
			case "expndtw":
				// \expndtw is twips.
				chp.spacing = param;
				return true;
			case "expnd":
				// \expnd is in quarter-points, and 1 quarter-point is 5 twips: \expnd4 gives 20
				// twips, which applyCharProps turns into 1 pt.
				chp.spacing = param * 5;
				return true;
			case "up":
				chp.position = hasParam ? param : 6;
				return true;
			case "dn":
				chp.position = -(hasParam ? param : 6);
				return true;
			case "charscalex":
				chp.scaling = param;
				return true;
			case "cs":
				chp.charStyle = param;
				return true;
			case "lang":
				chp.lang = param;
				return true;
			case "chbrdr":
				// Makes the character border the target of the border words that follow.
				chp.border = m_currBorder = new BorderDef();
				return true;
		}
		return false;
	}

	/** Paragraph formatting words. */
	private boolean paraWord(String word, boolean hasParam, int param, ParaProps pap) throws Exception
	{
		boolean on = !hasParam || param != 0;
		switch (word)
		{
			case "pard":
				// \pard resets every paragraph property, including table membership, nesting level
				// and tabs.
				m_state.pap = new ParaProps();
				return true;
			case "s":
				pap.style = param;
				return true;
			case "ql":
				pap.alignment = HorizontalAlignment.Left;
				return true;
			case "qc":
				pap.alignment = HorizontalAlignment.Center;
				return true;
			case "qr":
				pap.alignment = HorizontalAlignment.Right;
				return true;
			case "qj":
				pap.alignment = HorizontalAlignment.Justify;
				return true;
			case "qd":
				pap.alignment = HorizontalAlignment.Distribute;
				return true;
			case "qk":
				// \qk0 gives low, \qk10 medium and any other value high justification.
				pap.alignment = param == 0 ? HorizontalAlignment.JustifyLow : param == 10 ? HorizontalAlignment.JustifyMedium : HorizontalAlignment.JustifyHigh;
				return true;
			case "qt":
				pap.alignment = HorizontalAlignment.ThaiJustify;
				return true;
			case "li":
			case "lin":
				pap.leftIndent = param;
				return true;
			case "ri":
			case "rin":
				pap.rightIndent = param;
				return true;
			case "fi":
				pap.firstLineIndent = param;
				return true;
			case "sb":
				pap.before = param;
				return true;
			case "sa":
				pap.after = param;
				return true;
			case "sbauto":
				pap.beforeAuto = on;
				return true;
			case "saauto":
				pap.afterAuto = on;
				return true;
			case "sl":
				pap.lineSpacing = param;
				return true;
			case "slmult":
				pap.lineMultiple = param;
				return true;
			case "keep":
				pap.keep = on;
				return true;
			case "keepn":
				pap.keepFollow = on;
				return true;
			case "pagebb":
				pap.pageBreakBefore = on;
				return true;
			case "widctlpar":
				pap.widowControl = true;
				return true;
			case "nowidctlpar":
				pap.widowControl = false;
				return true;
			case "contextualspace":
				pap.contextualSpacing = true;
				return true;
			case "rtlpar":
				pap.bidi = true;
				return true;
			case "ltrpar":
				pap.bidi = false;
				return true;
			case "outlinelevel":
				pap.outlineLevel = param;
				return true;
			case "intbl":
				pap.inTable = true;
				return true;
			case "itap":
				// \itap0 takes the paragraph out of tables, and \itap2 puts it in a table nested
				// in a cell.
				pap.nestLevel = param;
				pap.inTable = param > 0;
				return true;
			case "ls":
				pap.listId = param;
				return true;
			case "ilvl":
				pap.listLevel = param;
				return true;
			case "cbpat":
				pap.backColor = param;
				return true;
			case "cfpat":
				pap.foreColor = param;
				return true;
			case "brdrt":
				pap.top = m_currBorder = new BorderDef();
				return true;
			case "brdrl":
				pap.left = m_currBorder = new BorderDef();
				return true;
			case "brdrb":
				pap.bottom = m_currBorder = new BorderDef();
				return true;
			case "brdrr":
				pap.right = m_currBorder = new BorderDef();
				return true;
			case "box":
				// One BorderDef serves all four sides, so later border words style every side at
				// once.
				pap.top = m_currBorder = new BorderDef();
				pap.left = pap.bottom = pap.right = m_currBorder;
				return true;
			case "tqc":
				pap.tabJustification = TabJustification.Centered;
				return true;
			case "tqr":
				pap.tabJustification = TabJustification.Right;
				return true;
			case "tqdec":
				pap.tabJustification = TabJustification.Decimal;
				return true;
			case "tldot":
				pap.tabLeader = TabLeader.Dotted;
				return true;
			case "tlhyph":
				pap.tabLeader = TabLeader.Hyphenated;
				return true;
			case "tlul":
				pap.tabLeader = TabLeader.Single;
				return true;
			case "tlth":
			case "tleq":
				pap.tabLeader = TabLeader.Heavy;
				return true;
			case "tx":
			case "tb":
				// Example: \tqr\tldot\tx5000 gives a right stop with a dotted leader at 5000
				// twips, which is 250 pt. The pending justification and leader are then cleared.
				TabDef tab = new TabDef();
				tab.position = param;
				tab.justification = ObjectSupport.equals(word, "tb") ? TabJustification.Bar : (pap.tabJustification != null ? pap.tabJustification : TabJustification.Left);
				tab.leader = pap.tabLeader != null ? pap.tabLeader : TabLeader.NoLeader;
				pap.tabs.add(tab);
				pap.tabJustification = null;
				pap.tabLeader = null;
				return true;
		}
		if (ObjectSupport.equals(word, "shading") || StringSupport.startsWith(word, "bg"))
		{
			//\shadingN is the percentage times 100 (1250 is 12.5 %); \bgX names a pattern, \bgdkX its dark kind.
			String name = param / 100 + (param % 100 == 50 ? "Pt5" : "") + "Percent";
			String[] patterns = { "horiz", "Horizontal", "vert", "Vertical", "bdiag", "DiagonalDown", "fdiag", "DiagonalUp", "cross", "Cross", "dcross", "DiagonalCross" };
			for (int i = 0; i < patterns.length; i += 2)
				if (ObjectSupport.equals(word.substring(StringSupport.startsWith(word, "bgdk") ? 4 : 2), patterns[i]))
					name = (StringSupport.startsWith(word, "bgdk") ? "Dark" : "") + patterns[i + 1];
			// The name is matched against the TextureStyle names with a "Texture" prefix. With no
			// match the texture stays as it was, yet the word is still consumed.
			for (TextureStyle texture : TextureStyle.values())
				if (ObjectSupport.equals(texture.toString(), "Texture" + name))
					pap.texture = texture;
			return true;
		}
		return borderWord(word, hasParam, param);
	}

	/** Words that describe the border chosen by the last \brdrX, \clbrdrX, \trbrdrX or \pgbrdrX. */
	private boolean borderWord(String word, boolean hasParam, int param) throws Exception
	{
		// Attribute words set one member of m_currBorder, and style words set its style. With no
		// border chosen they are read and dropped.
		BorderStyle style = null;
		switch (word)
		{
			case "brdrw":
				if (m_currBorder != null)
					m_currBorder.width = param;
				return true;
			case "brdrcf":
				if (m_currBorder != null)
					m_currBorder.color = param;
				return true;
			case "brsp":
				if (m_currBorder != null)
					m_currBorder.space = (float)param;
				return true;
			case "brdrsh":
				if (m_currBorder != null)
					m_currBorder.shadow = true;
				return true;
			case "brdrs": style = BorderStyle.Single; break;
			case "brdrth": style = BorderStyle.Thick; break;
			case "brdrdb": style = BorderStyle.Double; break;
			case "brdrdot": style = BorderStyle.Dot; break;
			case "brdrdash": style = BorderStyle.DashLargeGap; break;
			case "brdrhair": style = BorderStyle.Hairline; break;
			case "brdrdashsm": style = BorderStyle.DashSmallGap; break;
			case "brdrdashd": style = BorderStyle.DotDash; break;
			case "brdrdashdd": style = BorderStyle.DotDotDash; break;
			case "brdrinset": style = BorderStyle.Inset; break;
			case "brdroutset": style = BorderStyle.Outset; break;
			case "brdrnone": style = BorderStyle.None; break;
			case "brdrtriple": style = BorderStyle.Triple; break;
			case "brdrwavy": style = BorderStyle.Wave; break;
			case "brdrwavydb": style = BorderStyle.DoubleWave; break;
			case "brdremboss": style = BorderStyle.Emboss3D; break;
			case "brdrengrave": style = BorderStyle.Engrave3D; break;
			case "brdrtnthmg": style = BorderStyle.ThickThinMediumGap; break;
			case "brdrthtnmg": style = BorderStyle.ThinThickMediumGap; break;
			case "brdrtnthlg": style = BorderStyle.ThickThinLargeGap; break;
			case "brdrthtnlg": style = BorderStyle.ThinThickLargeGap; break;
			case "brdrthtnsg": style = BorderStyle.ThinThickSmallGap; break;
			case "brdrtnthsg": style = BorderStyle.ThinThinSmallGap; break;
			case "brdrtnthtnsg": style = BorderStyle.ThinThickThinSmallGap; break;
			case "brdrtnthtnlg": style = BorderStyle.ThinThickThinLargeGap; break;
			case "brdrtnthtnmg": style = BorderStyle.ThickThickThinMediumGap; break;
			case "brdrdashdotstr": style = BorderStyle.DashDotStroker; break;
			default:
				return false;
		}
		// The style is what makes applyBorder use the border at all.
		if (m_currBorder != null)
			m_currBorder.style = style;
		return true;
	}

	/** Table row and cell definition words. */
	private boolean rowWord(String word, boolean hasParam, int param) throws Exception
	{
		// Definitions outside \nesttableprops are level 1. Nested ones use the paragraph nesting
		// level, at least 2, and the array caps the level at 15.
		int level = m_state.inNestTableProps ? Math.max(2, m_state.pap.nestLevel) : 1;
		if (level >= m_rowDefs.length)
			level = m_rowDefs.length - 1;
		if (ObjectSupport.equals(word, "trowd"))
		{
			// \trowd starts a fresh definition for its level. Row words before any \trowd create
			// one on demand below.
			m_rowDefs[level] = new RowDef();
			return true;
		}
		// Every word starting with "tr" or "cl" is consumed here, even when it is not listed
		// below, so such words never reach sectionWord or bodyWord.
		if (!StringSupport.startsWith(word, "tr") && !StringSupport.startsWith(word, "cl") && !ObjectSupport.equals(word, "cellx")
			&& !ObjectSupport.equals(word, "tblind") && !ObjectSupport.equals(word, "lastrow"))
			return false;
		RowDef row = m_rowDefs[level];
		if (row == null)
			row = m_rowDefs[level] = new RowDef();
		CellDef cell = row.pending;
		switch (word)
		{
			case "cellx":
				// Example: \trleft-108, \cellx2000, \cellx4000 gives widths of (2000 + 108) / 20 =
				// 105.4 pt and 100 pt in applyRowDef.
				cell.rightBoundary = param;
				row.cells.add(cell);
				row.pending = new CellDef();
				return true;
			case "trleft":
				row.left = param;
				return true;
			case "tblind":
				row.indent = param;
				return true;
			case "trrh":
				row.height = param;
				return true;
			case "trhdr":
				row.header = true;
				return true;
			case "trkeep":
				row.keep = true;
				return true;
			case "trql":
				row.alignment = RowAlignment.Left;
				return true;
			case "trqc":
				row.alignment = RowAlignment.Center;
				return true;
			case "trqr":
				row.alignment = RowAlignment.Right;
				return true;
			case "trgaph":
				// \trgaph sets both sides, and a later \trpaddl or \trpaddr replaces one of them.
				row.paddingLeft = row.paddingRight = param;
				return true;
			case "trpaddl":
				row.paddingLeft = param;
				return true;
			case "trpaddt":
				row.paddingTop = param;
				return true;
			case "trpaddr":
				row.paddingRight = param;
				return true;
			case "trpaddb":
				row.paddingBottom = param;
				return true;
			case "trspdl":
				row.cellSpacing = param;
				return true;
			case "trwWidth":
				row.preferredWidth = param;
				return true;
			case "trftsWidth":
				row.preferredWidthType = param;
				return true;
			case "trbrdrt":
				row.top = m_currBorder = new BorderDef();
				return true;
			case "trbrdrl":
				row.left2 = m_currBorder = new BorderDef();
				return true;
			case "trbrdrb":
				row.bottom = m_currBorder = new BorderDef();
				return true;
			case "trbrdrr":
				row.right = m_currBorder = new BorderDef();
				return true;
			case "trbrdrh":
				row.horizontal = m_currBorder = new BorderDef();
				return true;
			case "trbrdrv":
				row.vertical = m_currBorder = new BorderDef();
				return true;
			case "clbrdrt":
				cell.top = m_currBorder = new BorderDef();
				return true;
			case "clbrdrl":
				cell.left = m_currBorder = new BorderDef();
				return true;
			case "clbrdrb":
				cell.bottom = m_currBorder = new BorderDef();
				return true;
			case "clbrdrr":
				cell.right = m_currBorder = new BorderDef();
				return true;
			case "cldglu":
			case "cldgll":
				m_currBorder = new BorderDef();
				return true;
			case "clcbpat":
				cell.backColor = param;
				return true;
			case "clvertalt":
				cell.verticalAlignment = VerticalAlignment.Top;
				return true;
			case "clvertalc":
				cell.verticalAlignment = VerticalAlignment.Middle;
				return true;
			case "clvertalb":
				cell.verticalAlignment = VerticalAlignment.Bottom;
				return true;
			case "clvmgf":
				cell.verticalMerge = CellMerge.Start;
				return true;
			case "clvmrg":
				cell.verticalMerge = CellMerge.Continue;
				return true;
			case "clmgf":
				cell.horizontalMerge = CellMerge.Start;
				return true;
			case "clmrg":
				cell.horizontalMerge = CellMerge.Continue;
				return true;
			case "clwWidth":
				cell.preferredWidth = param;
				return true;
			case "clftsWidth":
				cell.preferredWidthType = param;
				return true;
			case "clNoWrap":
				cell.noWrap = true;
				return true;
			case "cltxtbrl":
				cell.textDirection = TextDirection.VerticalTopToBottom;
				return true;
			case "cltxbtlr":
				cell.textDirection = TextDirection.VerticalBottomToTop;
				return true;
			case "cltxlrtbv":
				cell.textDirection = TextDirection.HorizontalFarEast;
				return true;
			case "cltxtbrlv":
				cell.textDirection = TextDirection.VerticalFarEast;
				return true;
			//The RTF specification swaps the cell padding words: \clpadl is the top padding and
			//\clpadt the left one.
			case "clpadl":
				cell.paddingTop = param;
				return true;
			case "clpadt":
				cell.paddingLeft = param;
				return true;
			case "clpadr":
				cell.paddingRight = param;
				return true;
			case "clpadb":
				cell.paddingBottom = param;
				return true;
		}
		//Other row and cell words are read and not kept.
		return true;
	}

	/** Section and document page setup words. */
	private boolean sectionWord(String word, boolean hasParam, int param) throws Exception
	{
		// Document-level words write both the document and the current section properties. The
		// section-only words, and those below them, write only the section.
		SectProps sect = m_sectProps;
		SectProps doc = m_docSectProps;
		float value = param;
		switch (word)
		{
			case "sectd":
				// The section restarts from the document-level values.
				m_sectProps = m_docSectProps.copy();
				return true;
			case "paperw":
				doc.pageWidth = value;
				sect.pageWidth = value;
				return true;
			case "paperh":
				doc.pageHeight = value;
				sect.pageHeight = value;
				return true;
			case "margl":
				doc.marginLeft = value;
				sect.marginLeft = value;
				return true;
			case "margr":
				doc.marginRight = value;
				sect.marginRight = value;
				return true;
			case "margt":
				doc.marginTop = value;
				sect.marginTop = value;
				return true;
			case "margb":
				doc.marginBottom = value;
				sect.marginBottom = value;
				return true;
			case "gutter":
				doc.gutter = value;
				sect.gutter = value;
				return true;
			case "landscape":
				doc.landscape = true;
				sect.landscape = true;
				return true;
			case "pgwsxn":
				sect.pageWidth = value;
				return true;
			case "pghsxn":
				sect.pageHeight = value;
				return true;
			case "marglsxn":
				sect.marginLeft = value;
				return true;
			case "margrsxn":
				sect.marginRight = value;
				return true;
			case "margtsxn":
				sect.marginTop = value;
				return true;
			case "margbsxn":
				sect.marginBottom = value;
				return true;
			case "guttersxn":
				sect.gutter = value;
				return true;
			case "lndscpsxn":
				sect.landscape = true;
				return true;
			case "headery":
				sect.headerDistance = value;
				return true;
			case "footery":
				sect.footerDistance = value;
				return true;
			case "titlepg":
				sect.titlePage = true;
				return true;
			case "rtlsect":
				sect.rightToLeft = true;
				return true;
			case "sbknone":
				sect.breakCode = SectionBreakCode.NoBreak;
				return true;
			case "sbkcol":
				sect.breakCode = SectionBreakCode.NewColumn;
				return true;
			case "sbkpage":
				sect.breakCode = SectionBreakCode.NewPage;
				return true;
			case "sbkeven":
				sect.breakCode = SectionBreakCode.EvenPage;
				return true;
			case "sbkodd":
				sect.breakCode = SectionBreakCode.Oddpage;
				return true;
			case "cols":
				// Example: \cols0 still gives one column.
				sect.columns = Math.max(1, param);
				return true;
			case "colsx":
				sect.columnSpace = value;
				return true;
			case "colno":
				sect.columnNumber = param;
				return true;
			case "colw":
			case "colsr":
				//Width and space after one column (\colno), as RtfWriter writes them.
				if (sect.columnNumber < 1 || sect.columnNumber > sect.columns)
					return true;
				// The table is rebuilt when the column count has changed, which drops earlier
				// sizes. \cols2\colno2\colw4000 stores 4000 at [0][1].
				if (sect.columnSizes == null || sect.columnSizes[0].length != sect.columns)
					sect.columnSizes = new float[2][sect.columns];
				sect.columnSizes[ObjectSupport.equals(word, "colw") ? 0 : 1][sect.columnNumber - 1] = value;
				return true;
			case "linebetcol":
				sect.lineBetweenColumns = true;
				return true;
			case "pgnrestart":
				sect.restartPageNumbering = true;
				return true;
			case "pgnstarts":
				sect.pageStartingNumber = param;
				return true;
			case "pgndec":
				sect.pageNumberStyle = PageNumberStyle.Arabic;
				return true;
			case "pgnucrm":
				sect.pageNumberStyle = PageNumberStyle.RomanUpper;
				return true;
			case "pgnlcrm":
				sect.pageNumberStyle = PageNumberStyle.RomanLower;
				return true;
			case "pgnucltr":
				sect.pageNumberStyle = PageNumberStyle.LetterUpper;
				return true;
			case "pgnlcltr":
				sect.pageNumberStyle = PageNumberStyle.LetterLower;
				return true;
			case "vertalt":
				sect.verticalAlignment = PageAlignment.Top;
				return true;
			case "vertalc":
				sect.verticalAlignment = PageAlignment.Middle;
				return true;
			case "vertalj":
				sect.verticalAlignment = PageAlignment.Justified;
				return true;
			case "vertalb":
				sect.verticalAlignment = PageAlignment.Bottom;
				return true;
			case "pgbrdrt":
				sect.pageTop = m_currBorder = new BorderDef();
				return true;
			case "pgbrdrl":
				sect.pageLeft = m_currBorder = new BorderDef();
				return true;
			case "pgbrdrb":
				sect.pageBottom = m_currBorder = new BorderDef();
				return true;
			case "pgbrdrr":
				sect.pageRight = m_currBorder = new BorderDef();
				return true;
			case "facingp":
				// A document flag, set directly rather than through the section properties.
				m_doc.setDifferentOddAndEvenPages(true);
				return true;
		}
		return false;
	}

	private boolean pictWord(String word, boolean hasParam, int param) throws Exception
	{
		PictDef pict = m_state.pict;
		// Returns false in child groups of \pict so their words are handled as usual.
		if (pict == null || !m_state.ownsDestination)
			return false;
		switch (word)
		{
			case "picw":
				pict.width = param;
				return true;
			case "pich":
				pict.height = param;
				return true;
			case "picwgoal":
				pict.widthGoal = param;
				return true;
			case "pichgoal":
				pict.heightGoal = param;
				return true;
			case "picscalex":
				pict.scaleX = param;
				return true;
			case "picscaley":
				pict.scaleY = param;
				return true;
			case "wmetafile":
			case "emfblip":
				// Only the metafile flag is kept. The other format words, and \bin, are read and
				// dropped.
				pict.isMetafile = true;
				return true;
			case "pngblip":
			case "jpegblip":
			case "dibitmap":
			case "wbitmap":
			case "macpict":
			case "bin":
				return true;
		}
		return false;
	}

	//#endregion

	//#region Destinations

	/** Closes the destination that the ending group opened. */
	private void endDestination(GroupState state) throws Exception
	{
		String text = state.text != null ? state.text.toString() : "";
		switch (state.destination)
		{
			case DEST_FONT:
			case DEST_FONTTBL:
				// Trims a font entry still open when its group ends.
				endFont(state);
				break;
			case DEST_STYLE:
				endStyle(state);
				break;
			case DEST_STYLESHEET:
				// Styles are created only when the whole stylesheet has been read, so based-on and
				// next references can point to later entries.
				createStyles();
				break;
			case DEST_LISTLEVEL:
				if (m_currLevel != null)
				{
					// The level takes the group's final properties. It joins the list being read
					// or, inside an \lfolevel, the override.
					m_currLevel.chp = state.chp;
					m_currLevel.pap = state.pap;
					if (m_currList != null)
						m_currList.levels.add(m_currLevel);
					else if (m_currLfo != null && m_currOverride != null)
					{
						//The writer puts all the override levels into one \lfolevel group.
						m_currLevel.overrideStartAt = m_currLfo.overrideStartAt;
						m_currLevel.overrideFormat = m_currLfo.overrideFormat;
						m_currOverride.levels.add(m_currLevel);
						m_currLfo.hasLevel = true;
					}
				}
				m_currLevel = null;
				break;
			case DEST_LFOLEVEL:
				// An \lfolevel with no inner \listlevel is stored itself, carrying only its
				// start-at flag and value.
				if (m_currLfo != null && !m_currLfo.hasLevel && m_currOverride != null)
					m_currOverride.levels.add(m_currLfo);
				m_currLfo = null;
				break;
			case DEST_LEVELTEXT:
				if (m_currLevel != null)
					m_currLevel.levelText = text;
				break;
			case DEST_LISTNAME:
				if (m_currList != null)
					m_currList.name = StringSupport.trim(StringSupport.trimEnd(StringSupport.trim(text), new char[] {';'}));
				break;
			case DEST_LIST:
				if (m_currList != null)
					m_listDefs.add(m_currList);
				m_currList = null;
				break;
			case DEST_OVERRIDE:
				// Override entries without both \ls and \listid are dropped.
				if (m_currOverride != null && m_currOverride.ls >= 0 && m_currOverride.listId >= 0)
				{
					m_listOverrides.set(m_currOverride.ls, m_currOverride.listId);
					m_overrideDefs.add(m_currOverride);
				}
				m_currOverride = null;
				break;
			case DEST_OVERRIDETABLE:
				// Lists are created when the override table is complete, since both tables are
				// needed to name them.
				createLists();
				break;
			case DEST_INFOITEM:
				setInfo(state.infoName, StringSupport.trim(text));
				break;
			case DEST_FIELD:
				endField(state);
				break;
			case DEST_PICT:
				m_lexer.setIsImageBytes(false);
				addPicture(state.pict);
				break;
			case DEST_BKMKSTART:
				// Bookmark marks go into the open paragraph at the point reached, creating it if
				// needed. An empty name adds nothing.
				if (StringSupport.trim(text).length() > 0)
					ensureParagraph().getItems().add(new BookmarkStart(m_doc, StringSupport.trim(text)));
				break;
			case DEST_BKMKEND:
				if (StringSupport.trim(text).length() > 0)
					ensureParagraph().getItems().add(new BookmarkEnd(m_doc, StringSupport.trim(text)));
				break;
			case DEST_HEADERFOOTER:
			case DEST_FOOTNOTE:
			case DEST_ANNOTATION:
				// The body is ended only while this group's body is still the innermost one.
				if (state.body != null && currentBody() == state.body)
					endBody();
				if (state.destination == DEST_FOOTNOTE)
					m_currFootnote = null;
				break;
			case DEST_ATNID:
				m_commentInitials = StringSupport.trim(text);
				break;
			case DEST_ATNAUTHOR:
				m_commentAuthor = StringSupport.trim(text);
				break;
			case DEST_ATNREF:
				m_commentRef = StringSupport.trim(text);
				break;
			case DEST_ATRFSTART:
			case DEST_ATRFEND:
				addCommentMark(StringSupport.trim(text), state.destination == DEST_ATRFSTART);
				break;
		}
	}

	private void endStyle(GroupState state) throws Exception
	{
		StyleDef style = state.style;
		if (style == null)
			return;
		style.name = StringSupport.trim(state.text.toString());
		style.chp = state.chp;
		style.pap = state.pap;
		// Entries without a name are dropped, so their number maps to no style.
		if (style.name.length() > 0)
			m_styleDefs.add(style);
	}

	/** Adds the stylesheet entries to the document styles, reusing styles of the same name. */
	private void createStyles() throws Exception
	{
		// Two passes: the first creates or reuses every style and maps numbers to names, and the
		// second links styles, which needs every name known. styles keeps a null slot for \ds and
		// \ts entries so both loops stay aligned by index.
		ListSupport<Style> styles = new ListSupport<Style>(Style.class);
		for (int i = 0; i < m_styleDefs.getCount(); i++)
		{
			StyleDef def = m_styleDefs.get(i);
			Style style = null;
			if (!def.isOtherStyle)
			{
				StyleType type = def.isCharacterStyle ? StyleType.CharacterStyle : StyleType.ParagraphStyle;
				// A style of the same name and type already in the document is reused, and the
				// entry's properties are written over its format.
				style = ObjectSupport.instanceOf(m_doc.getStyles().findByName(def.name, type), Style.class);
				if (style == null)
				{
					if (def.isCharacterStyle)
						style = ObjectSupport.instanceOf(m_doc.addCharacterStyle(def.name), Style.class);
					else
						style = ObjectSupport.instanceOf(m_doc.addParagraphStyle(def.name), Style.class);
				}
			}
			styles.add(style);
			if (style == null)
				continue;
			if (def.isCharacterStyle)
				m_charStyleNames.set(def.index, style.getName());
			else
				m_paraStyleNames.set(def.index, style.getName());
			applyCharProps(def.chp, style.getCharacterFormat());
			if (style instanceof WParagraphStyle)
				applyParaProps(def.pap, ((WParagraphStyle)style).getParagraphFormat());
		}
		for (int i = 0; i < m_styleDefs.getCount(); i++)
		{
			StyleDef def = m_styleDefs.get(i);
			Style style = styles.get(i);
			if (style == null)
				continue;
			DictionarySupport<Integer, String> names = def.isCharacterStyle ? m_charStyleNames : m_paraStyleNames;
			// A style based on itself is ignored, and the base is looked up among styles of the
			// same kind.
			if (def.basedOn != null && def.basedOn.intValue() != def.index && names.containsKey(def.basedOn))
				style.applyBaseStyle(names.get(def.basedOn));
			// \snext always names a paragraph style, while \slink below names a style of the other
			// kind.
			if (def.next != null && m_paraStyleNames.containsKey(def.next))
				style.setNextStyle(m_paraStyleNames.get(def.next));
			if (def.link != null)
			{
				DictionarySupport<Integer, String> linkNames = def.isCharacterStyle ? m_paraStyleNames : m_charStyleNames;
				if (linkNames.containsKey(def.link))
					style.setLinkStyle(linkNames.get(def.link));
			}
			//The list table follows the stylesheet, so the style lists are applied with the lists.
			if (style instanceof WParagraphStyle && def.pap.listId != null)
			{
				m_listStyles.add((WParagraphStyle)style);
				m_listStyleIds.add(def.pap.listId);
			}
		}
	}

	/** Adds the list table entries to the document list styles. */
	private void createLists() throws Exception
	{
		if (m_listsCreated)
			return;
		m_listsCreated = true;
		for (int i = 0; i < m_listDefs.getCount(); i++)
		{
			ListDef def = m_listDefs.get(i);
			ListStyle listStyle = new ListStyle(m_doc);
			// createEmptyListLevels is told whether the list has one level. Only the levels
			// present in both the entry and the style are filled.
			listStyle.createEmptyListLevels(def.levels.getCount() == 1);
			int count = Math.min(def.levels.getCount(), listStyle.getLevels().getCount());
			for (int j = 0; j < count; j++)
				applyLevel(def.levels.get(j), listStyle.getLevels().get(j), j);
			listStyle.setIsSimple(def.simple);
			listStyle.setIsHybrid(def.hybrid);
			// A list is bulleted when its first level uses pattern 23.
			boolean isBullet = def.levels.getCount() > 0 && def.levels.get(0).patternType == 23;
			listStyle.setListType(isBullet ? ListType.Bulleted : ListType.Numbered);
			String name = def.name;
			if (StringSupport.isNullOrEmpty(name))
				name = "List" + def.id;
			String uniqueName = name;
			// A name already used in this read or in the document gets a suffix: "List5" becomes
			// "List5_1", then "List5_2".
			for (int k = 1; m_listNames.values().contains(uniqueName) || m_doc.getListStyles().findByName(uniqueName) != null; k++)
				uniqueName = name + "_" + k;
			listStyle.setName(uniqueName);
			m_doc.getListStyles().add(listStyle);
			m_listNames.set(def.id, uniqueName);
		}
		// Overrides need the list names, so they come after every list exists. Overrides with no
		// levels or an unknown list are left out.
		for (int i = 0; i < m_overrideDefs.getCount(); i++)
		{
			OverrideDef def = m_overrideDefs.get(i);
			String listName = getListName(def.ls);
			if (def.levels.getCount() == 0 || listName == null)
				continue;
			ListOverrideStyle overrideStyle = new ListOverrideStyle(m_doc);
			overrideStyle.setName("LfoStyle_" + def.ls);
			overrideStyle.listStyleName = listName;
			m_doc.getListOverrides().add(overrideStyle);
			// At most nine levels are taken, and each level overrides only what its flags say.
			for (int j = 0; j < def.levels.getCount() && j < 9; j++)
			{
				LevelDef levelDef = def.levels.get(j);
				OverrideLevelFormat levelFormat = new OverrideLevelFormat(m_doc);
				overrideStyle.getOverrideLevels().add(j, levelFormat);
				if (levelDef.overrideStartAt)
				{
					levelFormat.setOverrideStartAtValue(true);
					levelFormat.setStartAt(levelDef.startAt);
				}
				if (levelDef.overrideFormat)
				{
					levelFormat.setOverrideFormatting(true);
					applyLevel(levelDef, levelFormat.getOverrideListLevel(), j);
				}
			}
			m_lfoNames.set(def.ls, overrideStyle.getName());
		}
		// The paragraph styles that named a list get its list style now that the names exist.
		for (int i = 0; i < m_listStyles.getCount(); i++)
		{
			String listName = getListName(m_listStyleIds.get(i));
			if (listName != null)
				m_listStyles.get(i).getListFormat().applyStyle(listName);
		}
	}

	private void applyLevel(LevelDef def, WListLevel level, int levelNumber) throws Exception
	{
		level.setPatternType(getPatternType(def.patternType));
		// Alignment 1 is centre, 2 right and anything else left. Follow 0 is a tab, 1 a space and
		// anything else nothing.
		level.setNumberAlignment(def.alignment == 1 ? ListNumberAlignment.Center : def.alignment == 2 ? ListNumberAlignment.Right : ListNumberAlignment.Left);
		level.setFollowCharacter(def.follow == 0 ? FollowCharacterType.Tab : def.follow == 1 ? FollowCharacterType.Space : FollowCharacterType.Nothing);
		level.setStartAt(def.startAt);
		level.setIsLegalStyleNumbering(def.legal);
		level.setNoRestartByHigher(def.noRestart);
		level.setWord6Legacy(def.legacy);
		//The level text starts with its length; the codes 0 to 8 stand for the level numbers.
		String text = def.levelText;
		if (text.length() > 0)
		{
			// Example: codes 2, 0, '.', ';' give a length of 2, so the text is code 0 then '.'.
			// For level 0 the placeholder is at index 0, so the prefix is empty and the suffix is
			// ".".
			int length = Math.min(text.charAt(0), text.length() - 1);
			text = text.substring(1, 1 + length);
		}
		if (def.patternType == 23)
		{
			if (text.length() > 0)
				level.setBulletCharacter(text);
		}
		else
		{
			// The placeholder of this level is looked for first. Without it, the last code below 9
			// in the text splits prefix from suffix.
			int index = text.indexOf((char)levelNumber);
			if (index < 0)
			{
				for (int i = text.length() - 1; i >= 0 && index < 0; i--)
					if (text.charAt(i) < 9)
						index = i;
			}
			if (index >= 0)
			{
				level.setNumberPrefix(text.substring(0, index));
				level.setNumberSuffix(text.substring(index + 1));
			}
		}
		if (def.pap != null)
			applyParaProps(def.pap, level.getParagraphFormat());
		if (def.chp != null)
			applyCharProps(def.chp, level.getCharacterFormat());
	}

	private static ListPatternType getPatternType(int nfc)
	{
		// Codes not listed fall back to Arabic.
		switch (nfc)
		{
			case 0: return ListPatternType.Arabic;
			case 1: return ListPatternType.UpRoman;
			case 2: return ListPatternType.LowRoman;
			case 3: return ListPatternType.UpLetter;
			case 4: return ListPatternType.LowLetter;
			case 5: return ListPatternType.Ordinal;
			case 6: return ListPatternType.Number;
			case 7: return ListPatternType.OrdinalText;
			case 22: return ListPatternType.LeadingZero;
			case 23: return ListPatternType.Bullet;
			case 255: return ListPatternType.None;
			default: return ListPatternType.Arabic;
		}
	}

	private String getListName(int ls) throws Exception
	{
		// Two steps: the \ls number gives a \listid through the override table, and the \listid
		// gives the created list name. A gap at either step gives null.
		long listId = m_listOverrides.containsKey(ls) ? m_listOverrides.get(ls).longValue() : -1;
		if (listId >= 0 && m_listNames.containsKey(listId))
			return m_listNames.get(listId);
		return null;
	}

	private void setInfo(String name, String value) throws Exception
	{
		// Empty values and unknown names leave the properties untouched. \operator sets the last
		// author.
		if (name == null || value.length() == 0)
			return;
		BuiltinDocumentProperties properties = m_doc.getBuiltinDocumentProperties();
		switch (name)
		{
			case "title":
				properties.setTitle(value);
				break;
			case "subject":
				properties.setSubject(value);
				break;
			case "author":
				properties.setAuthor(value);
				break;
			case "keywords":
				properties.setKeywords(value);
				break;
			case "doccomm":
				properties.setComments(value);
				break;
			case "operator":
				properties.setLastAuthor(value);
				break;
			case "category":
				properties.setCategory(value);
				break;
			case "company":
				properties.setCompany(value);
				break;
			case "manager":
				properties.setManager(value);
				break;
		}
	}

	//#endregion

	//#region Fields, pictures, notes and comments

	private void startField() throws Exception
	{
		setDestination(DEST_FIELD);
		WParagraph paragraph = ensureParagraph();
		WField field = new WField(m_doc);
		field.setFieldType(FieldType.FieldUnknown);
		paragraph.getItems().add(field);
		// The field start joins the open paragraph with the group's character format, and the code
		// and result follow as ordinary items.
		applyCharProps(m_state.chp, field.getCharacterFormat());
		FieldContext context = new FieldContext();
		context.field = field;
		// The context is kept both in the group and on the stack, so endField can tell whether the
		// group's field is the innermost open one.
		m_state.field = context;
		m_fieldStack.add(context);
	}

	private void startFieldResult() throws Exception
	{
		setDestination(DEST_FLDRSLT);
		FieldContext context = currentField();
		// The separator goes in before the result text, once per field.
		if (context != null && !context.hasSeparator)
			addFieldSeparator(context);
	}

	private FieldContext currentField() throws Exception
	{
		return m_fieldStack.getCount() > 0 ? m_fieldStack.get(m_fieldStack.getCount() - 1) : null;
	}

	private void addFieldSeparator(FieldContext context) throws Exception
	{
		WFieldMark separator = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
		ensureParagraph().getItems().add(separator);
		context.field.setFieldSeparator(separator);
		context.hasSeparator = true;
	}

	/** Ends the field with its end mark and resolves its type from the field code. */
	private void endField(GroupState state) throws Exception
	{
		FieldContext context = state.field;
		// A group whose field is not the innermost open one leaves it open.
		if (context == null || currentField() != context)
			return;
		m_fieldStack.removeAt(m_fieldStack.getCount() - 1);
		// A field with no \fldrslt gets its separator just before the end mark.
		if (!context.hasSeparator)
			addFieldSeparator(context);
		WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
		ensureParagraph().getItems().add(fieldEnd);
		WField field = context.field;
		field.setFieldEnd(fieldEnd);
		// The type is still FieldUnknown here unless set elsewhere, and setUnknownFieldType is
		// called to set it from what was read. TOC fields go through replaceAsTOCField. IF, merge
		// and form fields are replaced by the object replaceValidField returns before their code
		// is updated.
		if (field.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue())
			field.setUnknownFieldType();
		if (field.getFieldType().getEnumValue() == FieldType.FieldTOC.getEnumValue())
			field.replaceAsTOCField();
		else
		{
			if (field.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue()
				|| field.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()
				|| field.isFormField())
				field = field.replaceValidField();
			field.updateFieldCode(field.getFieldCodeForUnknownFieldType());
		}
	}

	/** Adds the picture of a \pict group, sized by its goal size and scale. */
	private void addPicture(PictDef pict) throws Exception
	{
		if (pict == null)
			return;
		// The buffer is sized from the text length. Non-hex characters such as line ends are
		// skipped, so fewer bytes may result, and a lone last digit is dropped.
		byte[] bytes = new byte[pict.hex.length() / 2];
		int count = 0;
		int high = -1;
		for (int i = 0; i < pict.hex.length(); i++)
		{
			int digit = Character.digit(pict.hex.charAt(i), 16);
			if (digit < 0)
				continue;
			if (high < 0)
				high = digit;
			else
			{
				bytes[count++] = (byte)(high * 16 + digit);
				high = -1;
			}
		}
		if (count == 0)
			return;
		// The array is cut to the decoded count before loading.
		if (count < bytes.length)
		{
			byte[] data = new byte[count];
			System.arraycopy(bytes, 0, data, 0, count);
			bytes = data;
		}
		WPicture picture = new WPicture(m_doc);
		if (pict.isMetafile)
			picture.loadImage(bytes, true);
		else
			picture.loadImage(bytes);
		ensureParagraph().getItems().add(picture);
		applyCharProps(m_state.chp, picture.getCharacterFormat());
		// Sizes are in twips: the goal size if given, else \picw converted from hundredths of a
		// millimetre. \picw5080 gives 5080 × 1440 / 2540 = 2880 twips.
		int width = pict.widthGoal > 0 ? pict.widthGoal : pict.width * 20 * 72 / 2540;
		int height = pict.heightGoal > 0 ? pict.heightGoal : pict.height * 20 * 72 / 2540;
		// Example: \picwgoal2880 with \picscalex50 gives 2880 / 20 × 50 / 100 = 72 pt. When either
		// size is 0, the picture keeps its loaded size.
		if (width > 0 && height > 0)
		{
			picture.setWidth(width / 20f * pict.scaleX / 100f);
			picture.setHeight(height / 20f * pict.scaleY / 100f);
		}
	}

	private void startHeaderFooter(String word) throws Exception
	{
		setDestination(DEST_HEADERFOOTER);
		WHeadersFooters headersFooters = m_currSection.getHeadersFooters();
		HeaderFooter headerFooter;
		// \header and \headerr fall to the odd header, and \footer and \footerr give the odd
		// footer. The l and f forms choose even and first page.
		switch (word)
		{
			case "headerl":
				headerFooter = headersFooters.getEvenHeader();
				break;
			case "headerf":
				headerFooter = headersFooters.getFirstPageHeader();
				break;
			case "footer":
			case "footerr":
				headerFooter = headersFooters.getOddFooter();
				break;
			case "footerl":
				headerFooter = headersFooters.getEvenFooter();
				break;
			case "footerf":
				headerFooter = headersFooters.getFirstPageFooter();
				break;
			default:
				headerFooter = headersFooters.getOddHeader();
				break;
		}
		// Headers and footers belong to the current section, so one read before \sect fills that
		// section.
		startBody(headerFooter);
	}

	private void startFootnote() throws Exception
	{
		setDestination(DEST_FOOTNOTE);
		// The footnote sits in the open paragraph at the reference point, and its text body
		// becomes the innermost body until the group ends.
		WParagraph paragraph = ensureParagraph();
		WFootnote footnote = new WFootnote(m_doc);
		footnote.setFootnoteType(FootnoteType.Footnote);
		// The flag is consumed, so only the note right after \chftn is auto-numbered.
		footnote.setIsAutoNumbered(m_isAutoFootnote);
		m_isAutoFootnote = false;
		paragraph.getItems().add(footnote);
		m_currFootnote = footnote;
		startBody(footnote.getTextBody());
	}

	private void startAnnotation() throws Exception
	{
		setDestination(DEST_ANNOTATION);
		WParagraph paragraph = ensureParagraph();
		WComment comment = new WComment(m_doc);
		// Author and initials read before the annotation group are applied here.
		if (!StringSupport.isNullOrEmpty(m_commentAuthor))
			comment.getFormat().setUser(m_commentAuthor);
		if (!StringSupport.isNullOrEmpty(m_commentInitials))
			comment.getFormat().setUserInitials(m_commentInitials);
		// All three are cleared, so the next comment cannot reuse them, and m_commentRef must come
		// from inside this annotation.
		m_commentAuthor = null;
		m_commentInitials = null;
		m_commentRef = null;
		paragraph.getItems().add(comment);
		startBody(comment.getTextBody());
		// endBody links the comment once its body ends.
		m_state.body.comment = comment;
	}

	private void addCommentMark(String id, boolean isStart) throws Exception
	{
		// Marks go into the open paragraph and are indexed by id. A repeated id replaces the
		// earlier entry in the map, while both marks stay in the paragraph.
		if (id.length() == 0)
			return;
		WCommentMark mark = new WCommentMark(m_doc, id, isStart ? CommentMarkType.CommentStart : CommentMarkType.CommentEnd);
		ensureParagraph().getItems().add(mark);
		if (isStart)
			m_commentStarts.set(id, mark);
		else
			m_commentEnds.set(id, mark);
	}

	/** Links a comment to its range marks through the id of its \\atnref. */
	private void linkComment(WComment comment) throws Exception
	{
		String id = m_commentRef;
		if (id == null || comment == null)
			return;
		// The reference id becomes the comment's tag, and the matching range marks are attached
		// when present.
		comment.getFormat().setTagBkmk(id);
		if (m_commentStarts.containsKey(id))
			comment.setCommentRangeStart(m_commentStarts.get(id));
		if (m_commentEnds.containsKey(id))
			comment.setCommentRangeEnd(m_commentEnds.get(id));
		// Cleared once used, so it links one comment only.
		m_commentRef = null;
	}

	//#endregion

	//#region Text bodies, paragraphs and tables

	private BodyContext currentBody() throws Exception
	{
		// Index 0, the main body, is removed by nothing, so the stack is never empty while tokens
		// are read.
		return m_bodyStack.get(m_bodyStack.getCount() - 1);
	}

	private void startBody(WTextBody body) throws Exception
	{
		BodyContext context = new BodyContext();
		context.body = body;
		m_bodyStack.add(context);
		m_state.body = context;
		//A text body starts with fresh paragraph properties.
		m_state.pap = new ParaProps();
	}

	private void endBody() throws Exception
	{
		// The body's last text, paragraph and tables are finished before it is popped, so nothing
		// stays open inside it.
		flushText();
		BodyContext context = currentBody();
		if (context.paragraph != null)
			finishParagraph(context);
		closeTables(context, 0);
		if (context.comment != null)
			linkComment(context.comment);
		m_bodyStack.removeAt(m_bodyStack.getCount() - 1);
	}

	/** Returns the open paragraph, creating it in the body or table cell its properties name. */
	private WParagraph ensureParagraph() throws Exception
	{
		BodyContext context = currentBody();
		if (context.paragraph != null)
			return context.paragraph;
		ParaProps pap = m_state.pap;
		// The table depth comes from the properties at the moment the first item arrives: 0
		// outside tables, otherwise \itap, at least 1.
		return createParagraph(context, pap.inTable ? Math.max(1, pap.nestLevel) : 0);
	}

	private WParagraph createParagraph(BodyContext context, int level) throws Exception
	{
		// Opening the paragraph may close deeper tables or open tables, rows and cells on the way.
		WTextBody owner = getTableBody(context, level);
		WParagraph paragraph = new WParagraph(m_doc);
		owner.getItems().add(paragraph);
		context.paragraph = paragraph;
		return paragraph;
	}

	/** Returns the text body of the given table level, opening the tables, rows and cells needed. */
	private WTextBody getTableBody(BodyContext context, int level) throws Exception
	{
		// Tables deeper than the requested level are closed first. Example: depth 2 in an empty
		// body adds a table with a row and cell, then a second table inside that cell with its own
		// row and cell.
		closeTables(context, level);
		WTextBody owner = context.body;
		for (int i = 0; i < level; i++)
		{
			TableContext table;
			if (i < context.tables.getCount())
				table = context.tables.get(i);
			else
			{
				table = new TableContext();
				table.table = new WTable(m_doc);
				owner.getItems().add(table.table);
				context.tables.add(table);
			}
			// A row or cell cleared by \row or \cell is replaced by a new one here.
			if (table.row == null)
				table.row = table.table.addRow(false, false);
			if (table.cell == null)
				table.cell = table.row.addCell(false);
			owner = table.cell;
		}
		return owner;
	}

	/** Ends the tables nested deeper than the given level. */
	private void closeTables(BodyContext context, int level) throws Exception
	{
		// The argument is the number of levels to keep, so 0 closes all of them.
		while (context.tables.getCount() > level)
		{
			TableContext table = context.tables.get(context.tables.getCount() - 1);
			//A row that \row never ended keeps the cells it has.
			if (table.row != null && table.row.getCells().getCount() > 0)
				applyRowDef(table, m_rowDefs[Math.min(context.tables.getCount(), m_rowDefs.length - 1)]);
			// The table stays in the document, and only its context is dropped.
			context.tables.removeAt(context.tables.getCount() - 1);
		}
	}

	/** Applies the paragraph properties and list of the group to the open paragraph and closes it. */
	private void finishParagraph(BodyContext context) throws Exception
	{
		WParagraph paragraph = context.paragraph;
		// Detached first, so items added from here on go into a new paragraph.
		context.paragraph = null;
		ParaProps pap = m_state.pap;
		// The style goes on before the group's direct properties.
		if (pap.style != null && m_paraStyleNames.containsKey(pap.style))
			paragraph.applyStyle(m_paraStyleNames.get(pap.style), false);
		applyParaProps(pap, paragraph.getParagraphFormat());
		if (pap.listId != null)
		{
			// createLists does nothing when it has already run.
			createLists();
			String listName = getListName(pap.listId);
			if (listName != null)
			{
				paragraph.getListFormat().applyStyle(listName);
				// The level defaults to 0 without \ilvl. An LFO style name is set only for
				// overrides that had levels.
				paragraph.getListFormat().setListLevelNumber(pap.listLevel != null ? pap.listLevel : 0);
				if (m_lfoNames.containsKey(pap.listId))
					paragraph.getListFormat().setLFOStyleName(m_lfoNames.get(pap.listId));
			}
		}
	}

	private void endCell(int level) throws Exception
	{
		BodyContext context = currentBody();
		// An empty cell still gets a paragraph, so the cell exists at the right level.
		if (context.paragraph == null)
			createParagraph(context, level);
		finishParagraph(context);
		// Clearing the cell makes the next paragraph open the next cell of the same row.
		if (level <= context.tables.getCount())
			context.tables.get(level - 1).cell = null;
	}

	private void endRow(int level) throws Exception
	{
		BodyContext context = currentBody();
		if (context.paragraph != null)
			finishParagraph(context);
		// A \row deeper than the open tables only finishes the paragraph.
		if (level > context.tables.getCount())
			return;
		// Tables nested inside the row's cells are closed first.
		closeTables(context, level);
		TableContext table = context.tables.get(level - 1);
		// A \row with no content still adds a row, which applyRowDef fills with the defined cells.
		if (table.row == null)
			table.row = table.table.addRow(false, false);
		applyRowDef(table, m_rowDefs[Math.min(level, m_rowDefs.length - 1)]);
		// The next paragraph at this level opens a new row and cell.
		table.row = null;
		table.cell = null;
	}

	/** Gives the row its cells, widths, borders, shading and merges from the row definition. */
	private void applyRowDef(TableContext table, RowDef def) throws Exception
	{
		WTableRow row = table.row;
		// With no definition the row keeps the cells it has and gets no format.
		if (def == null)
			def = new RowDef();
		// Cells are added up to the defined count, and every cell gets at least one paragraph.
		while (row.getCells().getCount() < def.cells.getCount())
			row.addCell(false);
		for (int i = 0; i < row.getCells().getCount(); i++)
		{
			WTableCell cell = row.getCells().get(i);
			if (cell.getItems().getCount() == 0)
				cell.getItems().add(new WParagraph(m_doc));
		}
		RowFormat rowFormat = row.getRowFormat();
		// The first row's definition also sets the table format.
		boolean isFirstRow = table.table.getRows().getCount() == 1;
		applyRowFormat(def, rowFormat);
		if (isFirstRow)
			applyRowFormat(def, table.table.getTableFormat());
		// Example: \trrh-400 gives an exact 20 pt row, and \trrh400 at least 20 pt.
		if (def.height != null)
		{
			row.setHeight(Math.abs(def.height) / 20f);
			row.setHeightType(def.height < 0 ? TableRowHeightType.Exactly : TableRowHeightType.AtLeast);
		}
		if (def.header)
			row.setIsHeader(true);
		int previous = def.left != null ? def.left : 0;
		for (int i = 0; i < def.cells.getCount() && i < row.getCells().getCount(); i++)
		{
			CellDef cellDef = def.cells.get(i);
			WTableCell cell = row.getCells().get(i);
			CellFormat format = cell.getCellFormat();
			// A boundary not to the right of the previous one leaves the width unchanged, yet
			// still becomes the new origin.
			if (cellDef.rightBoundary > previous)
				cell.setWidth((cellDef.rightBoundary - previous) / 20f);
			previous = cellDef.rightBoundary;
			applyBorder(cellDef.top, format.getBorders().getTop());
			applyBorder(cellDef.left, format.getBorders().getLeft());
			applyBorder(cellDef.bottom, format.getBorders().getBottom());
			applyBorder(cellDef.right, format.getBorders().getRight());
			if (cellDef.backColor != null)
				format.setBackColor(getColor(cellDef.backColor));
			if (cellDef.verticalAlignment != null)
				format.setVerticalAlignment(cellDef.verticalAlignment);
			if (cellDef.verticalMerge != null)
				format.setVerticalMerge(cellDef.verticalMerge);
			if (cellDef.horizontalMerge != null)
				format.setHorizontalMerge(cellDef.horizontalMerge);
			if (cellDef.textDirection != null)
				format.setTextDirection(cellDef.textDirection);
			if (cellDef.noWrap)
				format.setTextWrap(false);
			applyPreferredWidth(cellDef.preferredWidthType, cellDef.preferredWidth, format.getPreferredWidth());
			if (cellDef.paddingLeft != null || cellDef.paddingTop != null || cellDef.paddingRight != null || cellDef.paddingBottom != null)
			{
				format.setSamePaddingsAsTable(false);
				if (cellDef.paddingLeft != null)
					format.getPaddings().setLeft(cellDef.paddingLeft / 20f);
				if (cellDef.paddingTop != null)
					format.getPaddings().setTop(cellDef.paddingTop / 20f);
				if (cellDef.paddingRight != null)
					format.getPaddings().setRight(cellDef.paddingRight / 20f);
				if (cellDef.paddingBottom != null)
					format.getPaddings().setBottom(cellDef.paddingBottom / 20f);
			}
		}
	}

	/** Applies a \clftsWidth/\clwWidth or \trftsWidth/\trwWidth pair (2 percent in fiftieths, 3 twips, 1 auto). */
	private void applyPreferredWidth(Integer type, Integer width, PreferredWidthInfo info) throws Exception
	{
		if (type == null || width == null)
			return;
		// Example: type 2 with 2500 gives 50 percent, and type 3 with 1440 gives 72 pt. Type 1
		// sets auto and keeps the width, and other types change nothing.
		switch (type)
		{
			case 2:
				info.setWidthType(FtsWidth.Percentage);
				info.setWidth(width / 50f);
				break;
			case 3:
				info.setWidthType(FtsWidth.Point);
				info.setWidth(width / 20f);
				break;
			case 1:
				info.setWidthType(FtsWidth.Auto);
				break;
		}
	}

	private void applyRowFormat(RowDef def, RowFormat format) throws Exception
	{
		// Serves both the row format and, for the first row, the table format.
		applyPreferredWidth(def.preferredWidthType, def.preferredWidth, format.getPreferredWidth());
		if (def.alignment != null)
			format.setHorizontalAlignment(def.alignment);
		if (def.indent != null)
			format.setLeftIndent(def.indent / 20f);
		// \trkeep turns off breaking the row across pages.
		if (def.keep)
			format.setIsBreakAcrossPages(false);
		if (def.header)
			format.setIsHeaderRow(true);
		if (def.cellSpacing != null)
			format.setCellSpacing(def.cellSpacing / 20f);
		if (def.paddingLeft != null)
			format.getPaddings().setLeft(def.paddingLeft / 20f);
		if (def.paddingTop != null)
			format.getPaddings().setTop(def.paddingTop / 20f);
		if (def.paddingRight != null)
			format.getPaddings().setRight(def.paddingRight / 20f);
		if (def.paddingBottom != null)
			format.getPaddings().setBottom(def.paddingBottom / 20f);
		applyBorder(def.top, format.getBorders().getTop());
		applyBorder(def.left2, format.getBorders().getLeft());
		applyBorder(def.bottom, format.getBorders().getBottom());
		applyBorder(def.right, format.getBorders().getRight());
		applyBorder(def.horizontal, format.getBorders().getHorizontal());
		applyBorder(def.vertical, format.getBorders().getVertical());
	}

	/** Applies the section properties to the current section and, unless last, opens the next one. */
	private void endSection(boolean isLast) throws Exception
	{
		WSection section = m_currSection;
		SectProps props = m_sectProps;
		WPageSetup pageSetup = section.getPageSetup();
		// A size given in one dimension keeps the other from the current setup.
		if (props.pageWidth != null || props.pageHeight != null)
		{
			float width = props.pageWidth != null ? props.pageWidth / 20f : pageSetup.getPageSize().getWidth();
			float height = props.pageHeight != null ? props.pageHeight / 20f : pageSetup.getPageSize().getHeight();
			pageSetup.setPageSize(new SizeFSupport(width, height));
		}
		if (props.marginLeft != null)
			pageSetup.getMargins().setLeft(props.marginLeft / 20f);
		if (props.marginRight != null)
			pageSetup.getMargins().setRight(props.marginRight / 20f);
		if (props.marginTop != null)
			pageSetup.getMargins().setTop(props.marginTop / 20f);
		if (props.marginBottom != null)
			pageSetup.getMargins().setBottom(props.marginBottom / 20f);
		if (props.gutter != null)
			pageSetup.getMargins().setGutter(props.gutter / 20f);
		if (props.headerDistance != null)
			pageSetup.setHeaderDistance(props.headerDistance / 20f);
		if (props.footerDistance != null)
			pageSetup.setFooterDistance(props.footerDistance / 20f);
		if (props.landscape)
			pageSetup.setOrientation(PageOrientation.Landscape);
		if (props.titlePage)
			pageSetup.setDifferentFirstPage(true);
		if (props.rightToLeft)
			section.setTextDirection(DocTextDirection.RightToLeft);
		if (props.verticalAlignment != null)
			pageSetup.setVerticalAlignment(props.verticalAlignment);
		if (props.pageNumberStyle != null)
			pageSetup.setPageNumberStyle(props.pageNumberStyle);
		if (props.restartPageNumbering)
			pageSetup.setRestartPageNumbering(true);
		if (props.pageStartingNumber != null)
			pageSetup.setPageStartingNumber(props.pageStartingNumber);
		if (props.lineBetweenColumns)
			pageSetup.setDrawLinesBetweenCols(true);
		applyBorder(props.pageTop, pageSetup.getBorders().getTop());
		applyBorder(props.pageLeft, pageSetup.getBorders().getLeft());
		applyBorder(props.pageBottom, pageSetup.getBorders().getBottom());
		applyBorder(props.pageRight, pageSetup.getBorders().getRight());
		if (props.breakCode != null)
			section.setBreakCode(props.breakCode);
		// Columns are added only to a section that has none. \colw and \colsr sizes are used when
		// they match the count, and equal widths otherwise.
		if (props.columns > 1 && section.getColumns().getCount() == 0)
		{
			float space = (props.columnSpace != null ? props.columnSpace : 720f) / 20f;
			float left = pageSetup.getMargins().getLeft();
			float right = pageSetup.getMargins().getRight();
			// Example: a 612 pt page, 90 pt side margins, two columns and the default 720-twip
			// space give (612 - 180 - 36) / 2 = 198 pt per column.
			float width = (pageSetup.getPageSize().getWidth() - left - right - space * (props.columns - 1)) / props.columns;
			for (int i = 0; i < props.columns; i++)
				if (props.columnSizes != null && props.columnSizes[0].length == props.columns)
					section.addColumn(props.columnSizes[0][i] / 20f, props.columnSizes[1][i] / 20f, true);
				else
					section.addColumn(width, i < props.columns - 1 ? space : 0, true);
		}
		// A section that is empty or ends with a table gets a closing paragraph.
		if (section.getBody().getItems().getCount() == 0 || section.getBody().getItems().getLastItem() instanceof WTable)
			section.getBody().addParagraph();
		// The last section is not followed by a new one.
		if (isLast)
			return;
		m_currSection = (WSection)m_doc.addSection();
		// \sect is acted on only in the main body, so the main body context now fills the new
		// section.
		currentBody().body = m_currSection.getBody();
	}

	//#endregion

	//#region Formats

	private ColorSupport getColor(int index) throws Exception
	{
		// Indexes outside the colour table give ColorSupport.Empty.
		if (index >= 0 && index < m_colors.getCount())
			return m_colors.get(index);
		return ColorSupport.Empty;
	}

	/** Sets the character format members that the properties name. */
	private void applyCharProps(CharProps chp, WCharacterFormat format) throws Exception
	{
		if (chp == null || format == null)
			return;
		// A character style number counts only when it names a style from the stylesheet.
		if (chp.charStyle != null && m_charStyleNames.containsKey(chp.charStyle))
			format.setCharStyleName(m_charStyleNames.get(chp.charStyle));
		// The font name is set when the group names a font or a \deff exists. An unknown font or
		// an empty name leaves it.
		if (chp.font != null || m_defaultFont >= 0)
		{
			FontDef font = getFont(chp.font);
			if (font != null && font.name.length() > 0)
				format.setFontName(font.name.toString());
		}
		// Sizes are halved from half-points, so \fs21 gives 10.5 pt.
		if (chp.fontSize != null)
			format.setFontSize(chp.fontSize / 2f);
		if (chp.fontSizeBidi != null)
			format.setFontSizeBidi(chp.fontSizeBidi / 2f);
		if (chp.bold != null)
			format.setBold(chp.bold);
		if (chp.italic != null)
			format.setItalic(chp.italic);
		if (chp.underline != null)
			format.setUnderlineStyle(chp.underline);
		if (chp.strike != null)
			format.setStrikeout(chp.strike);
		if (chp.doubleStrike != null)
			format.setDoubleStrike(chp.doubleStrike);
		if (chp.allCaps != null)
			format.setAllCaps(chp.allCaps);
		if (chp.smallCaps != null)
			format.setSmallCaps(chp.smallCaps);
		if (chp.hidden != null)
			format.setHidden(chp.hidden);
		if (chp.shadow != null)
			format.setShadow(chp.shadow);
		if (chp.emboss != null)
			format.setEmboss(chp.emboss);
		if (chp.engrave != null)
			format.setEngrave(chp.engrave);
		if (chp.outline != null)
			format.setOutLine(chp.outline);
		if (chp.subSuperScript != null)
			format.setSubSuperScript(chp.subSuperScript);
		if (chp.color != null)
			format.setTextColor(getColor(chp.color));
		if (chp.highlight != null)
			format.setHighlightColor(getColor(chp.highlight));
		if (chp.background != null)
			format.setTextBackgroundColor(getColor(chp.background));
		if (chp.foreColor != null)
			format.setForeColor(getColor(chp.foreColor));
		applyBorder(chp.border, format.getBorder());
		if (chp.spacing != null)
			format.setCharacterSpacing(chp.spacing / 20f);
		// The position is halved from half-points.
		if (chp.position != null)
			format.setPosition(chp.position / 2f);
		if (chp.scaling != null)
			format.setScaling(chp.scaling);
		if (chp.lang != null)
			format.setLocaleIdASCII((short)chp.lang.intValue());
	}

	/** Sets the paragraph format members that the properties name. */
	private void applyParaProps(ParaProps pap, WParagraphFormat format) throws Exception
	{
		if (pap == null || format == null)
			return;
		if (pap.alignment != null)
			format.setHorizontalAlignment(pap.alignment);
		if (pap.leftIndent != null)
			format.setLeftIndent(pap.leftIndent / 20f);
		if (pap.rightIndent != null)
			format.setRightIndent(pap.rightIndent / 20f);
		if (pap.firstLineIndent != null)
			format.setFirstLineIndent(pap.firstLineIndent / 20f);
		if (pap.before != null)
			format.setBeforeSpacing(pap.before / 20f);
		if (pap.after != null)
			format.setAfterSpacing(pap.after / 20f);
		if (pap.beforeAuto != null)
			format.setSpaceBeforeAuto(pap.beforeAuto);
		if (pap.afterAuto != null)
			format.setSpaceAfterAuto(pap.afterAuto);
		if (pap.lineSpacing != null && pap.lineSpacing != 0)
		{
			//A negative \sl is an exact spacing; \slmult1 makes it a multiple of single spacing.
			if (pap.lineSpacing < 0)
				format.setLineSpacingRule(LineSpacingRule.Exactly);
			else if (pap.lineMultiple != null && pap.lineMultiple == 1)
				format.setLineSpacingRule(LineSpacingRule.Multiple);
			else
				format.setLineSpacingRule(LineSpacingRule.AtLeast);
			// Example: \sl-240 gives exactly 12 pt, and \sl360\slmult1 gives 18 with the Multiple
			// rule. \sl0 or no \sl leaves the spacing unchanged.
			format.setLineSpacing(Math.abs(pap.lineSpacing) / 20f);
		}
		if (pap.keep != null)
			format.setKeep(pap.keep);
		if (pap.keepFollow != null)
			format.setKeepFollow(pap.keepFollow);
		if (pap.pageBreakBefore != null)
			format.setPageBreakBefore(pap.pageBreakBefore);
		if (pap.widowControl != null)
			format.setWidowControl(pap.widowControl);
		if (pap.contextualSpacing != null)
			format.setContextualSpacing(pap.contextualSpacing);
		if (pap.bidi != null)
			format.setBidi(pap.bidi);
		// Only outline levels 0 to 9 are applied, and other values are ignored.
		if (pap.outlineLevel != null && pap.outlineLevel >= 0 && pap.outlineLevel <= 9)
			format.setOutlineLevel(OutlineLevel.valueOf(pap.outlineLevel.intValue()));
		if (pap.backColor != null)
			format.setBackColor(getColor(pap.backColor));
		if (pap.texture != null)
			format.setTextureStyle(pap.texture);
		if (pap.foreColor != null)
			format.setForeColor(getColor(pap.foreColor));
		applyBorder(pap.top, format.getBorders().getTop());
		applyBorder(pap.left, format.getBorders().getLeft());
		applyBorder(pap.bottom, format.getBorders().getBottom());
		applyBorder(pap.right, format.getBorders().getRight());
		// Each stop is added with its position converted from twips to points.
		for (int i = 0; i < pap.tabs.getCount(); i++)
		{
			TabDef tab = pap.tabs.get(i);
			format.getTabs().addTab(tab.position / 20f, tab.justification, tab.leader);
		}
	}

	private void applyBorder(BorderDef def, Border border) throws Exception
	{
		//A border without a style word stays undefined.
		if (def == null || def.style == null || border == null)
			return;
		// Example: \brdrs\brdrw15\brsp40 gives a single 0.75 pt line with 2 pt spacing.
		border.setBorderType(def.style);
		if (def.width != null)
			border.setLineWidth(def.width / 20f);
		if (def.color != null)
			border.setColor(getColor(def.color));
		if (def.space != null)
			border.setSpace(def.space / 20f);
		if (def.shadow)
			border.setShadow(true);
	}

	//#endregion
}
