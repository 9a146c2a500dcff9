/*
 * Holds one section's page layout: page size, orientation, margins, header and footer distances,
 * line and page numbering, borders, and footnote and endnote settings. The constructor fills in
 * defaults. initializeDocxPageSetup replaces the size, margins and distances with another set.
 * Setters apply range checks and keep orientation in step with the page size, except while the
 * owning document is opening or cloning. writeXmlAttributes writes only values that differ from
 * the defaults, and readXmlAttributes restores them. readXmlAttributes sometimes goes through
 * setPageSetupProperty, which skips the public setters' range checks. The tab width and the
 * odd/even page flag live on the document, not on this object.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;

@SuppressWarnings("deprecation")
public class WPageSetup extends XDLSSerializableBase
{

	//#region Fields

	private static final float DEF_PAGE_WIDTH = 595.3f;

	private static final float DEF_PAGE_HEIGHT = 841.9f;

	/**
	 * Applied to all four margins by the constructor, after which the left margin is overwritten
	 * with DEF_PAGE_MARGIN_LEFT.
	 */
	private static final float DEF_PAGE_MARGINS = 20.0f;

	private static final float DEF_PAGE_MARGIN_LEFT = 50.0f;

	/**
	 * 0.50 * 72 = 36 points, half an inch at 72 points per inch; the same 36 is the fallback in
	 * getDefaultTabWidth and the value writeXmlAttributes omits.
	 */
	final static float DEF_AUTO_TAB_LENGHT = (0.50f * 72);

	private static final float DEF_AR_TO_LETTER_LIMIT = 26;

	private static final int DEF_A_ASCII_INDEX = 64;

	private SizeFSupport m_pageSize = new SizeFSupport();

	private PageOrientation m_orientation = PageOrientation.valueOf(0);

	private MarginsF m_margins;

	protected float m_fHeaderDistance;

	protected float m_fFooterDistance;

	private PageAlignment m_vertAlignment = PageAlignment.valueOf(0);

	/**
	 * Bit 0 holds the different-first-page flag; the other bits are preserved by its setter.
	 */
	private byte m_bFlags;

	private float m_fDefaultTabWidth = DEF_AUTO_TAB_LENGHT;

	private LineNumberingMode m_lineNumberingMode = LineNumberingMode.None;

	/**
	 * Zero until a line-numbering setter or setPageSetupProperty assigns it. The mode, start-value
	 * and distance setters change a zero here to 1, while setLineNumberingStep itself accepts only
	 * 1 to 100.
	 */
	private int m_lineNumberingMod = 0;

	private int m_lineNumberingStartValue = 0;

	private float m_distanceFromText = 18;

	private PageBordersApplyType m_pageBorderApply = PageBordersApplyType.AllPages;

	private PageBorderOffsetFrom m_pageBorderOffsetFrom = PageBorderOffsetFrom.Text;

	private boolean m_pageBorderIsInFront = true;

	private Borders m_borders;

	private boolean m_isBidi;

	private boolean m_equalColWidth;

	private PageNumberStyle m_pageNumberStyle;

	private int m_pageNumberStartAt;

	private boolean m_pageNumberRestart;

	private float m_linePitch;

	private GridPitchType m_pitchType;

	private boolean m_drawLinesBetwCols;

	private boolean m_hasLineNum;

	boolean m_isUpdated;

	private PageNumbers m_pageNumbers;

	private FootEndNoteNumberFormat m_endnoteNumberFormat;

	private FootEndNoteNumberFormat m_footnoteNumberFormat;

	private EndnoteRestartIndex m_restartIndexForEndnote;

	private EndnotePosition m_endnotePosition;

	private FootnoteRestartIndex m_restartIndexForFootnotes;

	private FootnotePosition m_footnotePosition;

	private int m_initialEndnoteNumber;

	private int m_initialFootnoteNumber;

	private int m_firstPageTray;

	private int m_otherPagesTray;

	//#endregion

	//#region Properties

	public FootEndNoteNumberFormat getEndnoteNumberFormat() throws Exception {
		// Rebuilds the constant from its numeric value rather than returning the stored reference;
		// the restart-index and footnote-position getters do the same.
		return FootEndNoteNumberFormat.valueOf(m_endnoteNumberFormat.getEnumValue());
	}

	public FootEndNoteNumberFormat setEndnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
		return m_endnoteNumberFormat = value;
	}

	public FootEndNoteNumberFormat getFootnoteNumberFormat() throws Exception {
		return m_footnoteNumberFormat;
	}

	public FootEndNoteNumberFormat setFootnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
		return m_footnoteNumberFormat = value;
	}

	public EndnoteRestartIndex getRestartIndexForEndnote() throws Exception {
		return EndnoteRestartIndex.valueOf(m_restartIndexForEndnote.getEnumValue());
	}

	public EndnoteRestartIndex setRestartIndexForEndnote(EndnoteRestartIndex value) throws Exception {
		return m_restartIndexForEndnote = value;
	}

	public FootnoteRestartIndex getRestartIndexForFootnotes() throws Exception {
		return FootnoteRestartIndex.valueOf(m_restartIndexForFootnotes.getEnumValue());
	}

	public FootnoteRestartIndex setRestartIndexForFootnotes(FootnoteRestartIndex value) throws Exception {
		return m_restartIndexForFootnotes = value;
	}

	FootnotePosition getFootnotePosition() throws Exception {
		return FootnotePosition.valueOf(m_footnotePosition.getEnumValue());
	}

	FootnotePosition setFootnotePosition(FootnotePosition value) throws Exception {
		return m_footnotePosition = value;
	}

	EndnotePosition getEndnotePosition() throws Exception {
		return m_endnotePosition;
	}

	EndnotePosition setEndnotePosition(EndnotePosition value) throws Exception {
		return m_endnotePosition = value;
	}

	public int getInitialFootnoteNumber() throws Exception {
		return m_initialFootnoteNumber;
	}

	public int setInitialFootnoteNumber(int value) throws Exception {
		return m_initialFootnoteNumber = value;
	}

	public int getInitialEndnoteNumber() throws Exception {
		return m_initialEndnoteNumber;
	}

	public int setInitialEndnoteNumber(int value) throws Exception {
		return m_initialEndnoteNumber = value;
	}

	/**
	 * Reads the tab width from the owning document; with no document it reports 36 points.
	 */
	public float getDefaultTabWidth() throws Exception
	{
		if (getDocument() == null) {
			return 36.0f;
		}
		return getDocument().getDefaultTabWidth();
	}

	/**
	 * Without an owning document the value is only echoed back and not stored anywhere.
	 */
	public float setDefaultTabWidth(float value) throws Exception
	{
		if (getDocument() != null) {
			getDocument().setDefaultTabWidth(value);
		}

		return value;
	}

	/// <summary>
	/// Gets page width and height
	/// </summary>
	public SizeFSupport getPageSize() throws Exception
	{
		return m_pageSize;
	}

	/**
	 * Outside document opening and cloning, orientation is recomputed from the new size: height >=
	 * width gives Portrait, otherwise Landscape, so a square page counts as Portrait. During
	 * opening the stored orientation is left alone, so a file's explicit orientation survives.
	 */
	public SizeFSupport setPageSize(SizeFSupport value) throws Exception
	{
		m_pageSize = value;
		if (!getDocument().getIsOpening() && !getDocument().getIsCloning()) {
			if (m_pageSize.getHeight() >= m_pageSize.getWidth()) {
				m_orientation = PageOrientation.Portrait;
			}
			else {
				m_orientation = PageOrientation.Landscape;
			}
		}

		return value;
	}

	/// <summary>
	/// Gets page orientation
	/// </summary>
	public PageOrientation getOrientation() throws Exception
	{
		return m_orientation;
	}

	/**
	 * Only a change of enum value has any effect. When not opening or cloning, the page is rotated
	 * by swapping width and height, and orientation is derived from the swapped size rather than
	 * taken from value. For example, 595.3 x 841.9 (Portrait) set to Landscape becomes 841.9 x
	 * 595.3, height < width, so Landscape. A square page stays Portrait after the swap.
	 */
	public PageOrientation setOrientation(PageOrientation value) throws Exception
	{
		if (getOrientation().getEnumValue() != value.getEnumValue()) {

			if (getDocument().getIsOpening() || getDocument().getIsCloning()) //Sets the new page orientation
			{
				m_orientation = value;
			}
			else {
				// Swap width and height, then derive the orientation from the new size
				setPageSize(new SizeFSupport(getPageSize().getHeight(), getPageSize().getWidth()));
				if (getPageSize().getHeight() >= getPageSize().getWidth()) {
					m_orientation = PageOrientation.Portrait;
				}
				else {
					m_orientation = PageOrientation.Landscape;
				}
			}
		}

		return value;
	}

	/// <summary>
	/// Get page vertical page alignment
	/// </summary>
	public PageAlignment getVerticalAlignment() throws Exception
	{
		return m_vertAlignment;
	}

	public PageAlignment setVerticalAlignment(PageAlignment value) throws Exception
	{
		m_vertAlignment = value;
		return value;
	}

	/// <summary>
	/// Gets page margins
	/// </summary>
	public MarginsF getMargins() throws Exception
	{
		// Created on first access so callers never receive null, even after setMargins(null).
		if (m_margins == null) {
			m_margins = new MarginsF();
		}

		return m_margins;
	}

	public MarginsF setMargins(MarginsF value) throws Exception
	{
		m_margins = value;
		return value;
	}

	/// <summary>
	/// Gets header distance from the top edge (in points)
	/// </summary>
	/// <remarks>
	/// Must be not negative.
	/// </remarks>
	public float getHeaderDistance() throws Exception
	{
		// The constructor stores -0.05, which these setters would reject; writeXmlAttributes
		// treats any negative distance as unset and omits it.
		return m_fHeaderDistance;
	}

	public float  setHeaderDistance(float value) throws Exception
	{
		// Accepts 0 through 1584 points inclusive; anything outside throws before the field
		// changes.
		if (value < 0 || value > 1584) {
			throw new ArgumentException("HeaderDistance must be between 0 pt and 1584 pt.");
		}
		else {
			m_fHeaderDistance = value;
		}

		return value;
	}

	/// <summary>
	/// Gets footer distance from the bottom edge in points(1/72)
	/// </summary>
	/// <remarks>
	/// Must be not negative.
	/// </remarks>
	public float getFooterDistance() throws Exception
	{
		return m_fFooterDistance;
	}

	public float  setFooterDistance(float value) throws Exception
	{
		if (value < 0 || value > 1584) {
			throw new ArgumentException("FooterDistance must be between 0 pt and 1584 pt.");
		}
		else {
			m_fFooterDistance = value;
		}
		return value;
	}

	/// <summary>
	/// Gets width of usable page area in points(1/72)
	/// </summary>
	public float getClientWidth() throws Exception
	{
		// Page width minus left and right margins. With constructor defaults this is 595.3 - 50 -
		// 20 = 525.3 points; the result can go negative if the margins exceed the width.
		return getPageSize().getWidth() - getMargins().getLeft() - getMargins().getRight();
	}

	/// <summary>
	///Gets boolean value which determines whether different text can be defined for the first page header and footer or page number or not
	/// </summary>
	public boolean getDifferentFirstPage() throws Exception
	{
		// Tests bit 0 of the flag byte after widening it to an unsigned int.
		return 0 != (Byte.toUnsignedInt(m_bFlags) & 1);
	}

	public boolean  setDifferentFirstPage(boolean value) throws Exception
	{
		// Masking with 0xfe clears bit 0 and keeps the other seven bits, then ORs in the new
		// value. For example, flags 0b0110 set true become 0b0111, and set false stay 0b0110.
		m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xfe) | (value ? 1 : 0));
		return value;
	}

	/// <summary>
	/// Gets boolean value which determines whether different text defined for the odd and even pages headers and footers or page numbers or not
	/// </summary>
	public boolean getDifferentOddAndEvenPages() throws Exception
	{
		// The odd/even setting is held by the document, so every section of one document reports
		// the same value; with no document it is false.
		if (getDocument() == null) {
			return false;
		}

		return getDocument().getDifferentOddAndEvenPages();
	}

	public boolean setDifferentOddAndEvenPages(boolean value) throws Exception
	{
		if (getDocument() != null) {
			getDocument().setDifferentOddAndEvenPages(value);
		}

		return value;
	}

	/// <summary>
	/// Gets line numbering mode.
	/// </summary>
	public LineNumberingMode getLineNumberingMode() throws Exception
	{
		return m_lineNumberingMode;
	}

	public LineNumberingMode setLineNumberingMode(LineNumberingMode value) throws Exception
	{
		m_lineNumberingMode = value;

		// Setting any mode while the step is still 0 makes the step 1, so numbering never starts
		// with a zero step.
		if (m_lineNumberingMod == 0) {
			m_lineNumberingMod = 1;
		}
		return value;
	}

	/// <summary>
	/// Gets number of lines selected for display when line numbering is enabled.
	/// </summary>
	public int getLineNumberingStep() throws Exception
	{
		return m_lineNumberingMod;
	}

	public int setLineNumberingStep(int value) throws Exception
	{
		// Range 1 to 100 inclusive; values outside throw and leave the step unchanged.
		if (value < 1 || value > 100) {
			throw new ArgumentException("LineNumberingStep must be between 1 and 100");
		}
		else {
			m_lineNumberingMod = value;
		}
		return value;
	}

	/// <summary>
	/// Gets line numbering progression starting value
	/// </summary>
	public int getLineNumberingStartValue() throws Exception
	{
		return m_lineNumberingStartValue;
	}

	public int setLineNumberingStartValue(int value) throws Exception
	{
		// Range 1 to 32767 inclusive, although the field itself starts at 0 and
		// setPageSetupProperty can store any int.
		if (value < 1 || value > 32767) {
			throw new ArgumentException("LineNumberingStartValue must be between 1 and 32767");
		}
		else {
			m_lineNumberingStartValue = value;
		}

		if (m_lineNumberingMod == 0) {
			m_lineNumberingMod = 1;
		}
		return value;
	}

	/// <summary>
	/// Gets distance from the left edge of the text frame to the line number labels
	/// </summary>
	public float getLineNumberingDistanceFromText() throws Exception
	{
		return m_distanceFromText;
	}

	public float setLineNumberingDistanceFromText(float value) throws Exception
	{
		// Accepts 0 through 1584 points, the same upper bound as the header and footer distances.
		if (value < 0 || value > 1584) {
			throw new ArgumentException("LineNumberingDistanceFromText must be between 1 pt and 1584 pt.");
		}
		else {
			m_distanceFromText = value;
		}

		if (m_lineNumberingMod == 0) {
			m_lineNumberingMod = 1;
		}
		return value;
	}

	/// <summary>
	/// Gets a value specifying which pages for the current section have border applied to them.
	/// </summary>
	public PageBordersApplyType getPageBordersApplyType() throws Exception
	{
		return m_pageBorderApply;
	}

	public PageBordersApplyType setPageBordersApplyType(PageBordersApplyType value) throws Exception
	{
		m_pageBorderApply = value;
		return value;
	}

	/// <summary>
	/// Gets location of pages borders
	/// </summary>
	public PageBorderOffsetFrom getPageBorderOffsetFrom() throws Exception
	{
		return m_pageBorderOffsetFrom;
	}

	public PageBorderOffsetFrom setPageBorderOffsetFrom(PageBorderOffsetFrom value) throws Exception
	{
		m_pageBorderOffsetFrom = value;
		return value;
	}

	/// <summary>
	/// Defines whether page border appears in front of or behind page content. Default value is True.
	/// </summary>
	public boolean getIsFrontPageBorder() throws Exception
	{
		return m_pageBorderIsInFront;
	}

	public boolean setIsFrontPageBorder(boolean value) throws Exception
	{
		m_pageBorderIsInFront = value;
		return value;
	}

	/// <summary>
	/// Gets collection of borders that applied to WPageSetup.
	/// </summary>
	public Borders getBorders() throws Exception
	{
		return m_borders;
	}

	/// <summary>
	/// Gets whether the section is laid out right-to-left.
	/// </summary>
	public boolean getBidi() throws Exception
	{
		return m_isBidi;
	}

	public boolean setBidi(boolean value) throws Exception
	{
		m_isBidi = value;
		return value;
	}

	public boolean getEqualColumnWidth() throws Exception
	{
		return m_equalColWidth;
	}

	public boolean setEqualColumnWidth(boolean value) throws Exception
	{
		m_equalColWidth = value;
		return value;
	}

	/// <summary>
	/// Specifies the format of page numbering for the current section.
	/// </summary>
	public PageNumberStyle getPageNumberStyle() throws Exception
	{
		return m_pageNumberStyle;
	}

	public PageNumberStyle setPageNumberStyle(PageNumberStyle value) throws Exception
	{
		m_pageNumberStyle = value;
		return value;
	}

	/// <summary>
	/// Gets page starting number.
	/// </summary>
	public int getPageStartingNumber() throws Exception
	{
		return m_pageNumberStartAt;
	}

	public int setPageStartingNumber(int value) throws Exception
	{
		m_pageNumberStartAt = value;
		return value;
	}

	/// <summary>
	/// Gets type of document page numbering restarts for the selected section.
	/// </summary>
	public boolean getRestartPageNumbering() throws Exception
	{
		return m_pageNumberRestart;
	}

	public boolean setRestartPageNumbering(boolean value) throws Exception
	{
		m_pageNumberRestart = value;
		return value;
	}

	/// <summary>
	/// Specifies the line pitch to use with the current document grid
	/// </summary>
	float getLinePitch() throws Exception
	{
		return m_linePitch;
	}

	float setLinePitch(float value) throws Exception
	{
		m_linePitch = value;
		return value;
	}

	/// <summary>
	/// Specifies the line and character pitch to apply to the current document grid
	/// </summary>
	GridPitchType getPitchType() throws Exception
	{
		return m_pitchType;
	}

	GridPitchType setPitchType(GridPitchType value) throws Exception
	{
		m_pitchType = value;
		return value;
	}

	/// <summary>
	/// Specifies whether or not lines are drawn between each of the text columns
	/// in this section.
	/// </summary>
	public boolean getDrawLinesBetweenCols() throws Exception
	{
		return m_drawLinesBetwCols;
	}

	boolean setDrawLinesBetweenCols(boolean value) throws Exception
	{
		m_drawLinesBetwCols = value;
		return value;
	}

	/// <summary>
	/// Gets the <see cref="T:Evdevex.DocIO.DLS.PageNumbers" /> that defines the properties for page number.
	/// </summary>
	public PageNumbers getPageNumbers() throws Exception
	{
		// Created lazily on first access, so compare may create a PageNumbers on both objects it
		// inspects.
		if (m_pageNumbers == null) {
			m_pageNumbers = new PageNumbers();
		}

		return m_pageNumbers;
	}

	/// <summary>
	/// Gets or sets the current printer tray from which the firts page will be printed.
	/// </summary>
	int getFirstPageTray() throws Exception
	{
		return m_firstPageTray;
	}

	int setFirstPageTray(int value) throws Exception
	{
		m_firstPageTray = value;
		return value;
	}

	/// <summary>
	/// Gets or sets the current printer tray from which the all pages except for the first one will be printed.
	/// </summary>
	int getOtherPagesTray() throws Exception
	{
		return m_otherPagesTray;
	}

	int setOtherPagesTray(int value) throws Exception
	{
		m_otherPagesTray = value;
		return value;
	}

	//#endregion

	//#region Constructors

	/// <summary>
	/// Ctor
	/// </summary>
	WPageSetup(WSection sec) throws Exception
	{
		// The section supplies both the owning document and the owner passed to the base class, so
		// getDocument and getOwnerBase refer back to that section's document and section.
		super(sec.getDocument(), sec);
		try
		{
			// If building Borders throws, the exception is swallowed and m_borders stays null,
			// which close guards against with its null check.
			m_borders = new Borders();
		}
		catch (Exception e) 
		{
		}

		m_isBidi = false;
		m_equalColWidth = true;
		m_pageNumberStyle = PageNumberStyle.valueOf(0);
		m_pageNumberStartAt = 0;
		m_pageNumberRestart = false;
		m_pitchType = GridPitchType.valueOf(0);
		m_endnoteNumberFormat = FootEndNoteNumberFormat.LowerCaseRoman;
		m_footnoteNumberFormat = FootEndNoteNumberFormat.Arabic;
		m_restartIndexForEndnote = EndnoteRestartIndex.valueOf(0);
		m_endnotePosition = EndnotePosition.DisplayEndOfDocument;
		m_restartIndexForFootnotes = FootnoteRestartIndex.valueOf(0);
		m_footnotePosition = FootnotePosition.PrintAtBottomOfPage;
		m_initialEndnoteNumber = 1;
		m_initialFootnoteNumber = 1;

		// Replaces the empty size from the field initializer with the default page dimensions.
		m_pageSize = new SizeFSupport(DEF_PAGE_WIDTH, DEF_PAGE_HEIGHT);

		m_margins = new MarginsF();
		m_margins.setAll(DEF_PAGE_MARGINS);
		m_margins.setLeft(DEF_PAGE_MARGIN_LEFT);

		// Negative distances mark the header and footer distance as not set, so writeXmlAttributes
		// skips them until a real value is assigned.
		m_fHeaderDistance = -0.05f;
		m_fFooterDistance = -0.05f;
	}

	/**
	 * Assigns fields directly, so none of the public setters' range checks or zero-step defaulting
	 * apply; readXmlAttributes relies on this to restore stored values as they are.
	 */
	void setPageSetupProperty(String propertyName, Object propertyValue) throws Exception
	{
		// A null name is mapped to a placeholder because switching on a null String throws
		// NullPointerException; names not listed here are silently ignored.
		switch (propertyName == null ? "string_null_value" : propertyName) {
		case "HeaderDistance":
			m_fHeaderDistance = (Float)ObjectSupport.ObjectToPrimitive(propertyValue, "float");
			break;
		case "FooterDistance":
			m_fFooterDistance = (Float)ObjectSupport.ObjectToPrimitive(propertyValue, "float");
			break;
		case "LineNumberingStep":
			m_lineNumberingMod = (Integer)ObjectSupport.ObjectToPrimitive(propertyValue, "int");
			break;
		case "LineNumberingStartValue":
			m_lineNumberingStartValue = (Integer)ObjectSupport.ObjectToPrimitive(propertyValue, "int");
			break;
		case "LineNumberingDistanceFromText":
			m_distanceFromText = (Float)ObjectSupport.ObjectToPrimitive(propertyValue, "float");
			break;
		case "LineNumberingMode":
				m_lineNumberingMode = LineNumberingMode.valueOf(propertyValue);
			break;
		}
	}

	/**
	 * Overwrites the constructor defaults with a 612 x 792 point page, 72-point margins with no
	 * gutter, and 36-point header and footer distances; orientation is not recalculated here.
	 */
	void initializeDocxPageSetup() throws Exception
	{
		m_pageSize = new SizeFSupport(612.0f, 792.0f);
		m_margins.setAll(72.0f);
		m_margins.setGutter(0.0f);
		m_fHeaderDistance = 36.0f;
		m_fFooterDistance = 36.0f;
	}

	//#endregion

	//#region Methods

	//#region Public Methods

	/// <summary>
	/// Inserts page numbers on every page
	/// </summary>
	/// <param name="topOfPage">top or bottom position</param>
	/// <param name="horizontalAlignment">horizontal alignment</param>
	public void insertPageNumbers(boolean topOfPage, PageNumberAlignment horizontalAlignment) throws Exception
	{
		// Chooses the header or the footer of the owning section.
		HeaderFooter hf = (topOfPage) ? ObjectSupport.instanceOf(getOwnerBase(), WSection.class).getHeadersFooters().getHeader() : ObjectSupport.instanceOf(getOwnerBase(), WSection.class).getHeadersFooters().getFooter();
		IWParagraph pnPara = null;
		IWField pnField = null;

		// Finds the first page-number field in the header or footer. The inner break stops at the
		// first match in a paragraph, and the outer break stops once one is found, leaving pnPara
		// on the paragraph that holds it.
		for (int i = 0, len = hf.getParagraphs().getCount(); i < len; i++)
		{
			pnPara = hf.getParagraphs().get(i);

			for (int j = 0, lenj = pnPara.getItems().getCount(); j < lenj; j++)
			{
				if(pnPara.getItems().get(j).getEntityType().getEnumValue() == EntityType.Field.getEnumValue()) {
					WField field = (WField)pnPara.getItems().get(j);
					if(field.getFieldType().getEnumValue() == FieldType.FieldPage.getEnumValue()) {
						pnField = field;
						break;
					}
				}
			}

			if (pnField != null) {
				break;
			}
		}

		// With no existing page field, a new paragraph is appended holding an empty-code page
		// field, so repeated calls reuse the first field instead of adding more.
		if (pnField == null)
		{
			pnPara = hf.addParagraph();

			pnField = pnPara.appendField("", FieldType.FieldPage);
		}

		// Frame settings go on whichever paragraph holds the field; the horizontal alignment's
		// numeric value is used directly as the frame X position.
		pnPara.getParagraphFormat().setWrapFrameAround(FrameWrapMode.Around);
		pnPara.getParagraphFormat().setFrameX((short)horizontalAlignment.getEnumValue());
		pnPara.getParagraphFormat().setFrameVerticalPos((byte)FrameVertAnchor.Text.getEnumValue());
	}

	//#endregion

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);

		// Each attribute is written only when it differs from its default, so a freshly
		// constructed setup produces few attributes.
		if (getDefaultTabWidth() != 36f) {
			writer.writeValue("AutoTabWidth", getDefaultTabWidth());
		}

		if ((getPageSize().getHeight() != (float)0)) {
			writer.writeValue("PageHeight", getPageSize().getHeight());
		}

		if ((getPageSize().getWidth() != (float)0)) {
			writer.writeValue("PageWidth", getPageSize().getWidth());
		}

		if(getVerticalAlignment().getEnumValue() != 0) {
			writer.writeValue("Alignment", getVerticalAlignment());
		}
		// Negative distances are the not-set marker from the constructor and are skipped.
		if(getFooterDistance() >= 0)
		{
			writer.writeValue("FooterDistance", getFooterDistance());
		}
		if(getHeaderDistance() >= 0)
		{
			writer.writeValue("HeaderDistance", getHeaderDistance());
		}
		if(getOrientation().getEnumValue() != 0) {
			writer.writeValue("Orientation", getOrientation());
		}

		if(getMargins().getBottom() >= 0)
		{
			writer.writeValue("BottomMargin", getMargins().getBottom());
		}
		if(getMargins().getTop() >= 0)
		{
			writer.writeValue("TopMargin", getMargins().getTop());
		}
		if(getMargins().getLeft() >= 0)
		{
			writer.writeValue("LeftMargin", getMargins().getLeft());
		}
		if(getMargins().getRight() >= 0)
		{
			writer.writeValue("RightMargin", getMargins().getRight());
		}
		if(getDifferentFirstPage()) {
			writer.writeValue("DifferentFirstPage", getDifferentFirstPage());
		}
		if(getDifferentOddAndEvenPages()) {
			writer.writeValue("DifferentOddEvenPage", getDifferentOddAndEvenPages());
		}
		// Step, distance and start value are written only when numbering is on; the start value is
		// written even if it is still 0.
		if(getLineNumberingMode().getEnumValue() != LineNumberingMode.None.getEnumValue())
		{
			writer.writeValue("PageSetupLineNumMode", getLineNumberingMode());
			if(getLineNumberingStep() != 0) {
				writer.writeValue("PageSetupLineNumStep", getLineNumberingStep());
			}
			if(getLineNumberingDistanceFromText() != 0) {
				writer.writeValue("PageSetupLineNumDistance", getLineNumberingDistanceFromText());
			}
			writer.writeValue("PageSetupLineNumStartValue", getLineNumberingStartValue());
		}
		if(getPageBordersApplyType().getEnumValue() != PageBordersApplyType.AllPages.getEnumValue()) {
			writer.writeValue("PageSetupBorderApply", getPageBordersApplyType());
		}
		if(!getIsFrontPageBorder()) {
			writer.writeValue("PageSetupBorderIsInFront", getIsFrontPageBorder());
		}
		if(getPageBorderOffsetFrom().getEnumValue() != PageBorderOffsetFrom.Text.getEnumValue()) {
			writer.writeValue("PageSetupBorderOffsetFrom", getPageBorderOffsetFrom());
		}

		// Written only when false, since true is the constructor default.
		if(!m_equalColWidth) {
			writer.writeValue("EqualColWidth", m_equalColWidth);
		}
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);

		// Page height is read before width, and each call keeps the other current dimension.
		// During opening orientation is not recomputed, so the later Orientation attribute is what
		// sets it.
		if(reader.hasAttribute("AutoTabWidth")) {
			setDefaultTabWidth(reader.readFloat("AutoTabWidth"));
		}

		if(reader.hasAttribute("PageHeight"))
		{
			setPageSize(new SizeFSupport(getPageSize().getWidth(), reader.readFloat("PageHeight")));
		}
		if(reader.hasAttribute("PageWidth"))
		{
			setPageSize(new SizeFSupport(reader.readFloat("PageWidth"), getPageSize().getHeight()));
		}
		if(reader.hasAttribute("Alignment"))
		{
			setVerticalAlignment(PageAlignment.valueOf(reader.readEnum("Alignment", PageAlignment.class)));
		}
		if(reader.hasAttribute("FooterDistance"))
		{
			// Distances go through setPageSetupProperty, so stored values outside 0 to 1584 load
			// without throwing.
			setPageSetupProperty("FooterDistance", reader.readFloat("FooterDistance"));
		}
		if(reader.hasAttribute("HeaderDistance"))
		{
			setPageSetupProperty("HeaderDistance", reader.readFloat("HeaderDistance"));
		}
		if(reader.hasAttribute("Orientation"))
		{
			// Read after the page size. While the document is opening, setOrientation only stores
			// the value and does not swap the dimensions that were just loaded.
			setOrientation(PageOrientation.valueOf(reader.readEnum("Orientation", PageOrientation.class)));
		}
		if(reader.hasAttribute("BottomMargin"))
		{
			getMargins().setBottom(reader.readFloat("BottomMargin"));
		}
		if(reader.hasAttribute("TopMargin"))
		{
			getMargins().setTop(reader.readFloat("TopMargin"));
		}
		if(reader.hasAttribute("LeftMargin"))
		{
			getMargins().setLeft(reader.readFloat("LeftMargin"));
		}
		if(reader.hasAttribute("RightMargin"))
		{
			getMargins().setRight(reader.readFloat("RightMargin"));
		}
		if(reader.hasAttribute("DifferentFirstPage"))
		{
			setDifferentFirstPage(reader.readBoolean("DifferentFirstPage"));
		}
		if(reader.hasAttribute("DifferentOddEvenPage"))
		{
			setDifferentOddAndEvenPages(reader.readBoolean("DifferentOddEvenPage"));
		}
		// Step, distance and mode go through setPageSetupProperty, so loading the mode does not
		// turn a stored step of 0 into 1 as setLineNumberingMode would.
		if(reader.hasAttribute("PageSetupLineNumStep"))
		{
			setPageSetupProperty("LineNumberingStep", reader.readInt("PageSetupLineNumStep"));
		}
		if(reader.hasAttribute("PageSetupLineNumDistance"))
		{
			setPageSetupProperty("LineNumberingDistanceFromText", reader.readFloat("PageSetupLineNumDistance"));
		}
		if(reader.hasAttribute("PageSetupLineNumMode"))
		{
			setPageSetupProperty("LineNumberingMode", LineNumberingMode.valueOf(reader.readEnum("PageSetupLineNumMode", LineNumberingMode.class)));
		}
		if(reader.hasAttribute("PageSetupLineNumStartValue"))
		{
			setPageSetupProperty("LineNumberingStartValue", reader.readInt("PageSetupLineNumStartValue"));
		}
		if(reader.hasAttribute("PageSetupBorderApply"))
		{
			setPageBordersApplyType(PageBordersApplyType.valueOf(reader.readEnum("PageSetupBorderApply", PageBordersApplyType.class)));
		}
		if(reader.hasAttribute("PageSetupBorderIsInFront"))
		{
			setIsFrontPageBorder(reader.readBoolean("PageSetupBorderIsInFront"));
		}
		if(reader.hasAttribute("PageSetupBorderOffsetFrom"))
		{
			setPageBorderOffsetFrom(PageBorderOffsetFrom.valueOf(reader.readEnum("PageSetupBorderOffsetFrom", PageBorderOffsetFrom.class)));
		}
		if(reader.hasAttribute("EqualColWidth"))
		{
			// Assigned directly because there is no setter for the column-width flag in this
			// class.
			m_equalColWidth = reader.readBoolean("EqualColWidth");
		}

	}

	@Override
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();

		// Registers the borders as a nested "borders" element, so they are serialized as a child
		// element rather than as attributes.
		getXDLSHolder().addElement("borders", getBorders());
	}

	//#endregion

	//#region ICloneable Impelmentation

	@Override
	public String toString()
	{
		try {
			// Builds four lines, Width, Height, Orientation and ClientWidth, each preceded by the
			// platform line separator; any exception yields null instead of text.
			String str = StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat(System.getProperty("line.separator"), "Width : "), FloatSupport.toString(getPageSize().getWidth())), System.getProperty("line.separator")), "Height : "), FloatSupport.toString(getPageSize().getHeight())), System.getProperty("line.separator")), "Orientation : "), getOrientation().toString()), System.getProperty("line.separator")), "ClientWidth : "), FloatSupport.toString(getClientWidth()));
			return str;
		}
		catch (Exception e) {
			return null;
		}
	}

	@Override
	public WPageSetup clone()
	{
		try {
			// After the base copy, the clone is given its own Borders from getBorders().clone(),
			// so edits to one setup's borders go through a different Borders reference. On any
			// exception the method returns null.
			WPageSetup pSett = (WPageSetup)super.cloneImpl();
			pSett.m_borders = getBorders().clone();
			return pSett;
		}
		catch (Exception e) {
			return null;
		}
	}


	//#endregion
	@Override
	void close() throws Exception {
		// Borders may be null if their creation failed in the constructor, hence the check before
		// closing them.
		if(getBorders() != null) {
			getBorders().close();
		}

		super.close();
	}

	/**
	 * Compares the page size, orientation, alignment, margins, header and footer distances, the
	 * first and odd/even page settings, line numbering, page numbering and borders.
	 */
	boolean compare(WPageSetup pageSetup) throws Exception {
		// Float values are compared with exact equality, so sizes or distances that differ by any
		// amount count as different. Equal column width, border apply type, border offset and
		// front-or-behind placement, and the footnote and endnote settings are not compared. The
		// odd/even check reads each object's document.
		if (getPageSize().getWidth() != pageSetup.getPageSize().getWidth()
				|| getPageSize().getHeight() != pageSetup.getPageSize().getHeight()
				|| getOrientation().getEnumValue() != pageSetup.getOrientation().getEnumValue()
				|| getVerticalAlignment().getEnumValue() != pageSetup.getVerticalAlignment().getEnumValue()
				|| getHeaderDistance() != pageSetup.getHeaderDistance() || getFooterDistance() != pageSetup.getFooterDistance()
				|| getDifferentFirstPage() != pageSetup.getDifferentFirstPage()
				|| getDifferentOddAndEvenPages() != pageSetup.getDifferentOddAndEvenPages()
				|| getLineNumberingMode().getEnumValue() != pageSetup.getLineNumberingMode().getEnumValue()
				|| getLineNumberingStep() != pageSetup.getLineNumberingStep()
				|| getLineNumberingStartValue() != pageSetup.getLineNumberingStartValue()
				|| getLineNumberingDistanceFromText() != pageSetup.getLineNumberingDistanceFromText()
				|| getPageNumberStyle().getEnumValue() != pageSetup.getPageNumberStyle().getEnumValue()
				|| getPageStartingNumber() != pageSetup.getPageStartingNumber()
				|| getRestartPageNumbering() != pageSetup.getRestartPageNumbering()
				|| getBidi() != pageSetup.getBidi())
			return false;
		// Margins, page numbers and borders are compared last, through their own compare methods;
		// getMargins and getPageNumbers create empty instances on either side if missing.
		return getMargins().compare(pageSetup.getMargins()) && getPageNumbers().compare(pageSetup.getPageNumbers())
				&& getBorders().compare(pageSetup.getBorders());
	}
}
