package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;

public class WFootnote extends ParagraphItem {
	private FootnoteType m_footnoteType = FootnoteType.Footnote;
	private WTextBody m_textBody;
	private byte m_symbolCode = 0;
	private String m_strSymbolFontName = "Symbol";
	@Override
	public EntityType getEntityType() throws Exception {
		return EntityType.Footnote;
	}

	public FootnoteType getFootnoteType() throws Exception {
		return m_footnoteType;
	}

	public FootnoteType setFootnoteType(FootnoteType value) throws Exception {
		m_footnoteType = value;
		return value;
	}
	public boolean getIsAutoNumbered() throws Exception {
		return (m_bFlags & 0x1) != 0 ? true : false;
	}

	public boolean setIsAutoNumbered(boolean value) throws Exception {
		if (this.getIsAutoNumbered() != value) {
			if (!this.getDocument().getIsOpening()) {
				this.updateChangeFlag(true);
				this.updateAutoMarker(value);
			}
			m_bFlags = (byte) ((m_bFlags & 0xFE) | (value ? 1 : 0));
		}
		return value;
	}
	public WTextBody getTextBody() throws Exception {
		return m_textBody;
	}
	public WCharacterFormat getMarkerCharacterFormat() throws Exception {
		return m_charFormat;
	}
	public byte getSymbolCode() throws Exception {
		return m_symbolCode;
	}
	public byte setSymbolCode(byte value) throws Exception {
		if (value != m_symbolCode && !this.getDocument().getIsOpening()) {
			this.updateChangeFlag(true);
			this.updateSymbolMarker(value);
		}
		m_symbolCode = value;
		return value;
	}
	public String getSymbolFontName() throws Exception {
		return m_strSymbolFontName;
	}
	public String setSymbolFontName(String value) throws Exception {
		if (!ObjectSupport.equals(value, m_strSymbolFontName)
				&& !this.getDocument().getIsOpening()) {
			this.updateChangeFlag(true);
		}
		m_strSymbolFontName = value;
		return value;
	}
	String m_strCustomMarker = "";
	private short m_changesCount;
	// Bit 0: auto numbered, bit 1: layouted.
	private byte m_bFlags = 1;

	public String getCustomMarker() throws Exception {
		return this.getCustomMarkerValue();
	}
	public String setCustomMarker(String value) throws Exception {
		String curCustomMarker = this.getCustomMarkerValue();
		String newCustomMarker = value;
		if (newCustomMarker.length() > 10) {
			newCustomMarker = StringSupport.subString(newCustomMarker, 0,
					10);
		}
		if (!ObjectSupport.equals(newCustomMarker, curCustomMarker)
				&& !this.getIsAutoNumbered()
				&& !this.getDocument().getIsOpening()
				&& m_symbolCode == 0) {
			this.updateChangeFlag(true);
			this.updateCustomMarker(curCustomMarker, newCustomMarker);
		}
		this.clearPreviousCustomMarker();
		m_strCustomMarker = newCustomMarker;
		return value;
	}
	boolean getCustomMarkerIsSymbol() throws Exception {
		return Byte.toUnsignedInt(m_symbolCode) > 0;
	}
	boolean getIsLayouted() throws Exception {
		return (m_bFlags & 0x2) >> 1 != 0;
	}
	boolean setIsLayouted(boolean value) throws Exception {
		m_bFlags = (byte)((m_bFlags & 0xFD) | ((value ? 1 : 0) << 1));
		return value;
	}
	/**
	 * Initializes a new instance of the <see cref="WFootnote"/> class.
	 *
	 * @param doc
	 *            The document.
	 * @throws Exception 
	 */
	public WFootnote(IWordDocument doc) throws Exception {
		super((WordDocument) doc);
		m_textBody = new WTextBody(this.getDocument(), this);
		m_charFormat = new WCharacterFormat(this.getDocument(), this);
	}
	WFootnote(IWordDocument doc, String marker) throws Exception{
		this(doc);
		m_strCustomMarker = marker;
		this.setIsAutoNumbered(false);
	}
	@Override
	void addSelf() throws Exception {
		if (m_textBody != null) {
			m_textBody.addSelf();
		}
	}
	/** 
	Attach the footnote to a paragraph
	 */ 
	@Override
	void attachToParagraph(WParagraph owner, int itemPos) throws Exception
	{
		super.attachToParagraph(owner, itemPos);

		if (m_textBody != null)
			m_textBody.attachToDocument();
	}
	@Override
	protected Object cloneImpl() throws Exception {
		WFootnote foot = (WFootnote) super.cloneImpl();
		foot.m_textBody = (WTextBody) this.m_textBody.clone();
		foot.m_textBody.setOwner(foot);
		return foot;
	}
	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner)
			throws Exception {
		if (this.m_textBody != null)
			m_textBody.cloneRelationsTo(doc, nextOwner);
		super.cloneRelationsTo(doc, nextOwner);
		m_doc = doc;
	}
	/**
	 * Called when [state change].
	 *
	 * @param sender
	 *            The sender.
	 * @throws Exception 
	 */
	@Override
	void onStateChange(Object sender) throws Exception {
		if (sender instanceof WCharacterFormat) {
			this.updateChangeFlag(true);
		}
	}
	/** 
	Free resources associated with this object.
	 */ 
	@Override
	void close() throws Exception
	{
		if (m_textBody != null)
		{
			m_textBody.close();
			m_textBody = null;
		}
		if (m_strCustomMarker != null) {
			m_strCustomMarker = "";
		}
		if (m_strSymbolFontName != null) {
			m_strSymbolFontName = "";
		}
		super.close();
	}
	@Override
	protected void initXDLSHolder() throws Exception
	{
		this.getXDLSHolder().addElement("body", m_textBody);
		this.getXDLSHolder().addElement("marker-character-format",
				m_charFormat);
	}
	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("type",
				FootnoteType.Footnote);
		writer.writeValue("AutoNumbered", this
				.getIsAutoNumbered());
		if (m_footnoteType.getEnumValue() == FootnoteType.Endnote.getEnumValue()) {
			writer.writeValue("IsEndnoteAttr", true);
		}
		if (!ObjectSupport.equals(m_strCustomMarker, "")) {
			writer.writeValue("CustomMarker",
					m_strCustomMarker);
		}
		if (this.getCustomMarkerIsSymbol())
		{
			writer.writeValue("SymbolCode", Byte.toUnsignedInt(m_symbolCode));
			writer.writeValue("SymbolFontName", m_strSymbolFontName);
		}
	}
	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{

		super.readXmlAttributes(reader);

		if (reader.hasAttribute("AutoNumbered"))
			this.setIsAutoNumbered(reader
				.readBoolean("AutoNumbered"));
		if (reader.hasAttribute("CustomMarker"))
			m_strCustomMarker = reader
				.readString("CustomMarker");
		if (reader.hasAttribute("IsEndnoteAttr")){
			m_footnoteType = reader.readBoolean("IsEndnoteAttr")? FootnoteType.Endnote: FootnoteType.Footnote;
		}
		
		if (reader.hasAttribute("SymbolCode"))
		{
			m_symbolCode = reader.readByte("SymbolCode");
		}
		if (reader.hasAttribute("SymbolFontName"))
		{
			m_strSymbolFontName = reader.readString("SymbolFontName");
		}
	}
	private void updateAutoMarker(boolean isAuto) throws Exception {
		if (this.getDocument().getIsOpening() || !this.getIsAutoNumbered()
				&& StringSupport.isNullOrEmpty(m_strCustomMarker)) {
			return;
		}
		String destMarker = "";
		String curMarker = "";
		if (!isAuto) {
			curMarker = String.valueOf('\u0002');
			destMarker = m_strCustomMarker;

		} else {
			curMarker = m_strCustomMarker;
			destMarker = String.valueOf('\u0002');
		}
		this.updateFtnMarker(curMarker, destMarker);
	}

	private void updateCustomMarker(String curMarker, String destMarker)
			throws Exception {
		if (this.getDocument().getIsOpening()
				|| StringSupport.isNullOrEmpty(curMarker)) {
			return;
		}
		this.updateFtnMarker(curMarker, destMarker);
	}
	private void updateSymbolMarker(byte symbolCode) throws Exception
	{
		if (this.getDocument().getIsOpening() || m_textBody.getItems().getCount() == 0)
		{
			return;
		}

		if (this.getIsAutoNumbered() || Byte.toUnsignedInt(symbolCode) == 0 || StringSupport.isNullOrEmpty(m_strCustomMarker))
		{
			return;
		}

		//Gets the marker paragraph.
		WParagraph para = ObjectSupport.instanceOf(m_textBody.getItems().get(0), WParagraph.class);

		//Looks for custom marker.
		TextSelection selection = para.find(m_strCustomMarker, true, true);

		//Gets marker symbol.
		WTextRange symbol = generateSymbol(symbolCode);

		//Replaces marker symbol.
		replaceSelection(symbol, para, selection);

		//Updates font name.
		m_charFormat.setFontName(m_strSymbolFontName);

		this.updateChangeFlag(false);
	}

	private void clearPreviousCustomMarker() throws Exception {
		if (!(this.getOwner() instanceof WParagraph))
			return;
		WParagraph paraFootnote = ObjectSupport.instanceOf(this.getOwnerParagraph(), WParagraph.class);
		int curIndex = this.getOwnerParagraph().getChildEntities().indexOf(this);
		String cusMarker = m_strCustomMarker;
		int cusMarkerLength = cusMarker.length();
		if (cusMarkerLength >= 10)
			return;

		for (int i = curIndex + 1; i < paraFootnote.getItems().getCount() && paraFootnote.getItems().get(i).getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue(); i++)
		{
			WTextRange textRange = ObjectSupport.instanceOf(paraFootnote.getItems().get(i), WTextRange.class);
			boolean checkCustomMarker = compareCharacterFormat(textRange.getCharacterFormat());
			if (textRange.getText().contains(" "))
			{
				if (checkCustomMarker)
				{
					int spaceIndex = textRange.getText().indexOf(' ');
					if (cusMarkerLength + spaceIndex > 10)
					{
						textRange.setText(StringSupport.remove(textRange.getText(), 0, 10 - cusMarkerLength));
					}
					else
						textRange.setText(StringSupport.remove(textRange.getText(),0, spaceIndex));
				}
				return;
			}

			if (checkCustomMarker)
			{
				if ((cusMarkerLength + textRange.getText().length()) > 10)
				{
					textRange.setText(StringSupport.remove(textRange.getText(), 0, 10 - cusMarkerLength));
					return;
				}
				paraFootnote.getItems().remove(textRange);
				cusMarkerLength += textRange.getText().length();
				if (cusMarkerLength == 10)
					return;
				i--;
			}
		}
	}

	private String getCustomMarkerValue() throws Exception {
		if (!(this.getOwner() instanceof WParagraph))
			return m_strCustomMarker;
		int index;
		String cusMarker = m_strCustomMarker;
		if (cusMarker.length() == 10)
		{
			if (cusMarker.contains(" "))
				cusMarker = StringSupport.subString(cusMarker, 0, cusMarker.indexOf(" "));
			return cusMarker;
		}
		if (cusMarker.length() > 10)
		{
			if (cusMarker.contains(" "))
			{
				index = cusMarker.indexOf(" ");
				if (index > 10)
					index = 10;
				return StringSupport.subString(cusMarker, 0, index);
			}
			return StringSupport.subString(cusMarker, 0, 10);
		}
		return cusMarker;
	}

	boolean compareCharacterFormat(WCharacterFormat textRangeFormat) throws Exception
	{
		if (!ObjectSupport.equals(this.getMarkerCharacterFormat().getFontName(), textRangeFormat.getFontName()))
			return false;
		if (this.getMarkerCharacterFormat().getFontSize() != textRangeFormat.getFontSize())
			return false;
		if (this.getMarkerCharacterFormat().getComplexScript() != textRangeFormat.getComplexScript())
			return false;
		if (this.getMarkerCharacterFormat().getBold() != textRangeFormat.getBold())
			return false;
		if (this.getMarkerCharacterFormat().getItalic() != textRangeFormat.getItalic())
			return false;
		if (this.getMarkerCharacterFormat().getStrikeout() != textRangeFormat.getStrikeout())
			return false;
		if (this.getMarkerCharacterFormat().getAllCaps() != textRangeFormat.getAllCaps())
			return false;
		if (ColorSupport.opInequality(this.getMarkerCharacterFormat().getTextColor(), textRangeFormat.getTextColor()))
			return false;
		if (this.getMarkerCharacterFormat().getDoubleStrike() != textRangeFormat.getDoubleStrike())
			return false;
		if (!ObjectSupport.equals(this.getMarkerCharacterFormat().getFontNameFarEast(), textRangeFormat.getFontNameFarEast()))
			return false;
		if (ColorSupport.opInequality(this.getMarkerCharacterFormat().getTextBackgroundColor(),textRangeFormat.getTextBackgroundColor()))
			return false;
		if (this.getMarkerCharacterFormat().getEmboss() != textRangeFormat.getEmboss())
			return false;
		if (this.getMarkerCharacterFormat().getEngrave() != textRangeFormat.getEngrave())
			return false;
		if (ColorSupport.opInequality(this.getMarkerCharacterFormat().getHighlightColor(), textRangeFormat.getHighlightColor()))
			return false;
		if (!ObjectSupport.equals(this.getMarkerCharacterFormat().getFontNameAscii(), textRangeFormat.getFontNameAscii()))
			return false;
		if (!ObjectSupport.equals(this.getMarkerCharacterFormat().getFontNameBidi(), textRangeFormat.getFontNameBidi()))
			return false;
		if (this.getMarkerCharacterFormat().getOutLine() != textRangeFormat.getOutLine())
			return false;
		if (this.getMarkerCharacterFormat().getPosition() != textRangeFormat.getPosition())
			return false;
		if (this.getMarkerCharacterFormat().getFontSizeBidi() != textRangeFormat.getFontSizeBidi())
			return false;
		if (!ObjectSupport.equals(this.getMarkerCharacterFormat().getCharStyleName(), textRangeFormat.getCharStyleName()))
			return false;
		if (this.getMarkerCharacterFormat().getShadow() != textRangeFormat.getShadow())
			return false;
		if (this.getMarkerCharacterFormat().getSubSuperScript().getEnumValue() != textRangeFormat.getSubSuperScript().getEnumValue())
			return false;
		if (this.getMarkerCharacterFormat().getSmallCaps() != textRangeFormat.getSmallCaps())
			return false;
		if (this.getMarkerCharacterFormat().getSpecial() != textRangeFormat.getSpecial())
			return false;
		if (this.getMarkerCharacterFormat().getCharacterSpacing() != textRangeFormat.getCharacterSpacing())
			return false;
		if (this.getMarkerCharacterFormat().getFieldVanish() != textRangeFormat.getFieldVanish())
			return false;
		if (!ObjectSupport.equals(this.getMarkerCharacterFormat().getFontNameNonFarEast(), textRangeFormat.getFontNameNonFarEast()))
			return false;
		if (this.getMarkerCharacterFormat().getHidden() != textRangeFormat.getHidden())
			return false;
		if (this.getMarkerCharacterFormat().getItalicBidi() != textRangeFormat.getItalicBidi())
			return false;
		if (this.getMarkerCharacterFormat().getLidBi() != textRangeFormat.getLidBi())
			return false;
		if (this.getMarkerCharacterFormat().getNumberSpacing().getEnumValue() != textRangeFormat.getNumberSpacing().getEnumValue())
			return false;
		if (this.getMarkerCharacterFormat().getUnderlineStyle().getEnumValue() != textRangeFormat.getUnderlineStyle().getEnumValue())
			return false;
		if (this.getMarkerCharacterFormat().getBoldBidi() != textRangeFormat.getBoldBidi())
			return false;
		if (this.getMarkerCharacterFormat().getTextureStyle().getEnumValue() != textRangeFormat.getTextureStyle().getEnumValue())
			return false;
		if (this.getMarkerCharacterFormat().getBorder() != null && (textRangeFormat.getBorder() != null))
		{
			if (!this.compareBorderProperty(textRangeFormat.getBorder()))
				return false;
		}
		return true;
	}
	private boolean compareBorderProperty(Border textRangeBorder) throws Exception
	{
		if (this.getMarkerCharacterFormat().getBorder().getBorderPosition().getEnumValue() != textRangeBorder.getBorderPosition().getEnumValue())
			return false;
		if (this.getMarkerCharacterFormat().getBorder().getBorderType().getEnumValue() != textRangeBorder.getBorderType().getEnumValue())
			return false;
		if (ColorSupport.opInequality(this.getMarkerCharacterFormat().getBorder().getColor(), textRangeBorder.getColor()))
			return false;
		if (this.getMarkerCharacterFormat().getBorder().getLineWidth() != textRangeBorder.getLineWidth())
			return false;
		if (this.getMarkerCharacterFormat().getBorder().getShadow() != textRangeBorder.getShadow())
			return false;
		if (this.getMarkerCharacterFormat().getBorder().getSpace() != textRangeBorder.getSpace())
			return false;
		return true;
	}
	void updateFtnMarker(String curMarker, String destMarker)
			throws Exception {
		//Checks if marker paragraph is empty,return
		if (m_textBody.getItems().getCount() == 0) {
			return;
		}

		//Gets marker paragraph.
		WParagraph para = ObjectSupport.instanceOf(
				m_textBody.getItems().get(0), WParagraph.class);

		if (!StringSupport.isNullOrEmpty(curMarker)) {
			// Looks for marker string.
			TextSelection selection = para.find(curMarker, true, false);

			// Replaces current marker.
			this.replaceMarker(selection, destMarker);
		} else {
			// Append marker.
			this.appendMarker(destMarker, para);
		}
		this.updateChangeFlag(false);
	}

	/**
	 * Ensures the Footnote marker.
	 * @throws Exception 
	 */
	void ensureFtnMarker() throws Exception {
		if (m_changesCount <= 0) {
			return;
		}
		if (!this.getIsAutoNumbered() && Byte.toUnsignedInt(m_symbolCode) > 0) {
			this.appendFtnSymbol();
			this.updateChangeFlag(false);
			return;
		}

		// Generates auto marker text.
		String marker = this.getIsAutoNumbered() ? String.valueOf('\u0002')
				: this.getCustomMarker();
		// Drops leading spaces unless the marker consists of spaces only.
		if (!ObjectSupport.equals(StringSupport.trimStart(marker, new char[]{' '}), ""))
		{
			marker = StringSupport.trimStart(marker, new char[]{' '});
		}
		// Gets marker paragraph.
		WParagraph para = new WParagraph(m_doc);
		// Checks, the footnote contains elements.

		if (m_textBody.getItems().getCount() != 0) {
			TextSelection selection = null;
			
			for (Object paraT : m_textBody.getParagraphs()) {
				WParagraph paragraph = (WParagraph) paraT;
				selection = paragraph.find(marker, true, false);
				if (selection != null) {
					para = paragraph;
					break; 
				}
			}

			// If marker doesn't exist, appends.
			if (selection == null) {
				if (m_textBody.getParagraphs().getCount() > 0)
					para = m_textBody.getParagraphs().get(0);
				else
					m_textBody.getItems().insert(0, para);
				this.appendMarker(marker, para);
			} else {
				// Replaces marker.
				this.replaceMarker(selection, marker);
			}
		}

		else {
			// Appends marker paragraph.
			this.appendMarker(marker, para);
			m_textBody.getItems().insert(0, para);
		}
		this.updateChangeFlag(false);
	}
	
	private void appendFtnSymbol() throws Exception
	{
		WTextRange symbol = generateSymbol(m_symbolCode);
		//Updates symbol character format.
		m_charFormat.setFontName(m_strSymbolFontName);

		if (m_textBody.getItems().getCount() == 0)
		{
			WParagraph para = new WParagraph(m_doc);
			para.getItems().add(symbol);
			//Appends separate white space.
			para.appendText(" ");
			m_textBody.getItems().insert(0, para);
			return;
		}

		String marker = this.getIsAutoNumbered() ? String.valueOf('\u0002'): this.getCustomMarker();
		//Gets the marker paragraph.
		WParagraph para = ObjectSupport.instanceOf(m_textBody.getItems().get(0), WParagraph.class);
		TextSelection selection = null;
		//Looks for custom marker.
		if (!ObjectSupport.equals(marker, "")) {
			selection = para.find(marker, true, true);
		}
		//Replaces marker symbol.
		replaceSelection(symbol, para, selection);
	}

	private WTextRange generateSymbol(byte symbolCode) throws Exception
	{
		WTextRange symbol = new WTextRange(this.getDocument());
		symbol.setText(String.valueOf((char)Byte.toUnsignedInt(symbolCode)));
		//Updates symbol character format.
		symbol.getCharacterFormat().importContainer(m_charFormat);
		symbol.getCharacterFormat().setFontName(m_strSymbolFontName);
		return symbol;
	}

	private void replaceSelection(WTextRange symbol, WParagraph para, TextSelection selection) throws Exception
	{
		if (selection == null)
		{
			para.getItems().insert(0, symbol);

			//Appends separate white space.
			WTextRange tr = new WTextRange(para.getDocument());
			tr.setText(" ");
			para.getItems().insert(1, tr);
		}
		else
		{
			WTextRange selRange = selection.getAsOneRange();
			int index = selRange.getIndexInOwnerCollection();
			para.getItems().remove(selRange);
			para.getItems().insert(index, symbol);
		}
	}
	
	/**
	 * Ensures the Footnote style.
	 * @throws Exception 
	 */
	void ensureFtnStyle() throws Exception
	{
		if (this.getDocument().getIsOpening())
			return;

		// Gets if footnote anchor reference style set.
		
		String charStyleName = m_charFormat.getCharStyleName();

		Style charStyle = null;

		if (!StringSupport.isNullOrEmpty(charStyleName)) {
			charStyle = ObjectSupport.instanceOf(this
					.getDocument().getStyles().findByName(charStyleName),
					Style.class);
		}

		if (charStyle != null
				&& (charStyle.getStyleId() == DEF_FTNSTYLE_REF_ID || charStyle
						.getStyleId() == DEF_EDNSTYLE_REF_ID))
			return;

		// Creates footnote anchor reference style.
		WCharacterStyle ftnStyle = null;
		if (m_footnoteType.getEnumValue() == FootnoteType.Footnote.getEnumValue()) {
			ftnStyle = (WCharacterStyle) Style.createBuiltinStyle(
					BuiltinStyle.FootnoteReference, StyleType.CharacterStyle,
					this.getDocument());
		} else if (m_footnoteType.getEnumValue() == FootnoteType.Endnote.getEnumValue()) {
			ftnStyle = (WCharacterStyle) Style.createBuiltinStyle(
					BuiltinStyle.EndnoteReference, StyleType.CharacterStyle,
					this.getDocument());
		}

		if (ftnStyle != null) {
			// Applies footnote character style to footnote reference text
			// range.
			m_charFormat.setCharStyleName(ftnStyle.getName());
			// Adds the footnote character style into document.
			this.getDocument().getStyles().add(ftnStyle);
		}
	}

	private void updateChangeFlag(boolean value) throws Exception {
		if (this.getDocument().getIsOpening()) {
			return;
		}

		if (value) {
			m_changesCount++;
		} else {
			m_changesCount--;
		}
	}

	private void replaceMarker(TextSelection selection, String replaceText) throws Exception {
		if(selection != null){
			WTextRange range = selection.getAsOneRange();
			range.setText(replaceText);
		}
	}
	private void appendMarker(String marker, WParagraph para) throws Exception {
		// Gets footnote reference text range.
		WTextRange textRange = generateText(marker);

		para.getItems().insert(0, textRange);

		// Inserts white space between marker and the footnote text.
		WTextRange spaceRange = new WTextRange(m_textBody.getDocument());
		spaceRange.setText(" ");
		para.getItems().insert(1, spaceRange);
	}

	WTextRange generateText(String marker) throws Exception {
		WTextRange textRange = new WTextRange(m_doc);
		textRange.setText(marker);
		// Updates character format.
		textRange.getCharacterFormat()
				.importContainer(m_charFormat);

		return textRange;
	}
	static final int DEF_FTNSTYLE_REF_ID = 38;
	static final int DEF_EDNSTYLE_REF_ID = 39;

}
