/*
 * Holds a section's page setup: header and footer distances, page size, margins, first-page and
 * odd/even flags, bidi, page numbering and footnote/endnote numbering. Each of these is kept in a
 * NullableSupport wrapper so an unset value can be told apart from a set one. Setters box the
 * argument and store a fresh wrapper; getters unwrap without checking presence, which is why
 * WSectionFormatSerializer tests getHasValue on each field before calling a getter. Columns live
 * in a separate WColumns object that the column setters create on first use. hasValue reports
 * whether any wrapped field is set and never looks at columns or the three plain fields near the
 * end.
 */
package com.evdevex.ej2.wordprocessor;

import java.util.List;

import com.evdevex.javahelper.system.NullableSupport;

class WSectionFormat {
	/**
	 * Every wrapped field starts as a wrapper built from null. The fields are protected, so
	 * WSectionFormatSerializer, in the same package, can call getHasValue on them directly.
	 */
	protected NullableSupport<Double> headerDistance = NullableSupport.valueOf(Double.class, null);

	/**
	 * Unboxes the wrapped Double with no presence check. Call it only once
	 * headerDistance.getHasValue() is true, as the serializer does; every getter in this class
	 * follows the same pattern.
	 */
	double getHeaderDistance() throws Exception {
		return this.headerDistance.getValue();
	}

	/**
	 * Boxes the argument, wraps it in a new NullableSupport, passes that to setValue and returns
	 * the argument unchanged; every wrapped setter here works this way.
	 */
	double setHeaderDistance(double value) throws Exception {
		this.headerDistance.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	protected NullableSupport<Double> footerDistance = NullableSupport.valueOf(Double.class, null);

	double getFooterDistance() throws Exception {
		return this.footerDistance.getValue();
	}

	double setFooterDistance(double value) throws Exception {
		this.footerDistance.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	protected NullableSupport<Boolean> differentFirstPage = NullableSupport.valueOf(Boolean.class, null);

	boolean getDifferentFirstPage() throws Exception {
		return this.differentFirstPage.getValue();
	}

	boolean setDifferentFirstPage(boolean value) throws Exception {
		this.differentFirstPage.setValue(NullableSupport.valueOf(Boolean.class, Boolean.valueOf(value)));
		return value;
	}

	protected NullableSupport<Boolean> differentOddAndEvenPages = NullableSupport.valueOf(Boolean.class, null);

	boolean getDifferentOddAndEvenPages() throws Exception {
		return this.differentOddAndEvenPages.getValue();
	}

	boolean setDifferentOddAndEvenPages(boolean value) throws Exception {
		this.differentOddAndEvenPages.setValue(NullableSupport.valueOf(Boolean.class, Boolean.valueOf(value)));
		return value;
	}

	protected NullableSupport<Double> pageWidth = NullableSupport.valueOf(Double.class, null);

	double getPageWidth() throws Exception {
		return this.pageWidth.getValue();
	}

	double setPageWidth(double value) throws Exception {
		this.pageWidth.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	protected NullableSupport<Double> pageHeight = NullableSupport.valueOf(Double.class, null);

	double getPageHeight() throws Exception {
		return this.pageHeight.getValue();
	}

	double setPageHeight(double value) throws Exception {
		this.pageHeight.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	protected NullableSupport<Double> leftMargin = NullableSupport.valueOf(Double.class, null);

	double getLeftMargin() throws Exception {
		return this.leftMargin.getValue();
	}

	double setLeftMargin(double value) throws Exception {
		this.leftMargin.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	/**
	 * rightMargin's accessors sit below topMargin's. The order of declarations has no effect on
	 * behaviour or on the JSON key order, which follows the serializer.
	 */
	protected NullableSupport<Double> rightMargin = NullableSupport.valueOf(Double.class, null);

	protected NullableSupport<Double> topMargin = NullableSupport.valueOf(Double.class, null);

	double getTopMargin() throws Exception {
		return this.topMargin.getValue();
	}

	double setTopMargin(double value) throws Exception {
		this.topMargin.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	double getRightMargin() throws Exception {
		return this.rightMargin.getValue();
	}

	double setRightMargin(double value) throws Exception {
		this.rightMargin.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	protected NullableSupport<Double> bottomMargin = NullableSupport.valueOf(Double.class, null);

	double getBottomMargin() throws Exception {
		return this.bottomMargin.getValue();
	}

	double setBottomMargin(double value) throws Exception {
		this.bottomMargin.setValue(NullableSupport.valueOf(Double.class, Double.valueOf(value)));
		return value;
	}

	protected NullableSupport<Boolean> bidi = NullableSupport.valueOf(Boolean.class, null);

	public boolean getBidi() throws Exception {
		return this.bidi.getValue();
	}

	public boolean setBidi(boolean value) throws Exception {
		this.bidi.setValue(NullableSupport.valueOf(Boolean.class, Boolean.valueOf(value)));
		return value;
	}

	protected NullableSupport<Boolean> restartPageNumbering = NullableSupport.valueOf(Boolean.class, null);

	boolean getRestartPageNumbering() throws Exception {
		return this.restartPageNumbering.getValue();
	}

	boolean setRestartPageNumbering(boolean value) throws Exception {
		this.restartPageNumbering.setValue(NullableSupport.valueOf(Boolean.class, Boolean.valueOf(value)));
		return value;
	}

	/**
	 * The serializer writes this only inside its restartPageNumbering branch, so setting it
	 * without restartPageNumbering leaves it out of the JSON, even though hasValue still counts
	 * it.
	 */
	protected NullableSupport<Integer> pageStartingNumber = NullableSupport.valueOf(Integer.class, null);

	int getPageStartingNumber() throws Exception {
		return this.pageStartingNumber.getValue();
	}

	int setPageStartingNumber(int value) throws Exception {
		this.pageStartingNumber.setValue(NullableSupport.valueOf(Integer.class, Integer.valueOf(value)));
		return value;
	}

	/**
	 * Enum-valued fields are serialized through toString, so the JSON text is whatever the
	 * constant's toString yields.
	 */
	protected NullableSupport<FootEndNoteNumberFormat> endnoteNumberFormat = NullableSupport
			.valueOf(FootEndNoteNumberFormat.class, null);

	FootEndNoteNumberFormat getEndnoteNumberFormat() throws Exception {
		return this.endnoteNumberFormat.getValue();
	}

	FootEndNoteNumberFormat setEndnoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
		this.endnoteNumberFormat.setValue(NullableSupport.valueOf(FootEndNoteNumberFormat.class, value));
		return value;
	}

	protected NullableSupport<FootEndNoteNumberFormat> footNoteNumberFormat = NullableSupport
			.valueOf(FootEndNoteNumberFormat.class, null);

	FootEndNoteNumberFormat getFootNoteNumberFormat() throws Exception {
		return this.footNoteNumberFormat.getValue();
	}

	FootEndNoteNumberFormat setFootNoteNumberFormat(FootEndNoteNumberFormat value) throws Exception {
		this.footNoteNumberFormat.setValue(NullableSupport.valueOf(FootEndNoteNumberFormat.class, value));
		return value;
	}

	protected NullableSupport<FootnoteRestartIndex> restartIndexForFootnotes = NullableSupport
			.valueOf(FootnoteRestartIndex.class, null);

	FootnoteRestartIndex getRestartIndexForFootnotes() throws Exception {
		return this.restartIndexForFootnotes.getValue();
	}

	FootnoteRestartIndex setRestartIndexForFootnotes(FootnoteRestartIndex value) throws Exception {
		this.restartIndexForFootnotes.setValue(NullableSupport.valueOf(FootnoteRestartIndex.class, value));
		return value;
	}

	protected NullableSupport<FootnoteRestartIndex> restartIndexForEndnotes = NullableSupport
			.valueOf(FootnoteRestartIndex.class, null);

	FootnoteRestartIndex getRestartIndexForEndnotes() throws Exception {
		return this.restartIndexForEndnotes.getValue();
	}

	FootnoteRestartIndex setRestartIndexForEndnotes(FootnoteRestartIndex value) throws Exception {
		this.restartIndexForEndnotes.setValue(NullableSupport.valueOf(FootnoteRestartIndex.class, value));
		return value;
	}

	/**
	 * These two starting numbers are written to JSON independently of the restart-index fields
	 * above.
	 */
	protected NullableSupport<Integer> initialFootNoteNumber = NullableSupport.valueOf(Integer.class, null);

	int getInitialFootNoteNumber() throws Exception {
		return this.initialFootNoteNumber.getValue();
	}

	int setInitialFootNoteNumber(int value) throws Exception {
		this.initialFootNoteNumber.setValue(NullableSupport.valueOf(Integer.class, Integer.valueOf(value)));
		return value;
	}

	protected NullableSupport<Integer> initialEndNoteNumber = NullableSupport.valueOf(Integer.class, null);

	int getInitialEndNoteNumber() throws Exception {
		return this.initialEndNoteNumber.getValue();
	}

	int setInitialEndNoteNumber(int value) throws Exception {
		this.initialEndNoteNumber.setValue(NullableSupport.valueOf(Integer.class, Integer.valueOf(value)));
		return value;
	}

	/**
	 * Not wrapped: null means no columns object exists yet. hasValue ignores it, and the
	 * serializer checks for null and calls WColumns.hasValue itself.
	 */
	private WColumns columns;

	WColumns getColumns() {return this.columns;}

	/**
	 * Replaces the whole object and accepts null; a later list, count or equal-width setter then
	 * builds a fresh WColumns. A literal null argument does not compile, because it matches both
	 * setColumns overloads.
	 */
	WColumns setColumns(WColumns value) {
		this.columns = value;
		return value;
	}

	/**
	 * Puts the column list into the columns, creating them when unset.
	 */
	List<WColumn> setColumns(List<WColumn> value) {
		// This check, repeated in the next two setters, means whichever column setter runs first
		// creates the WColumns. Later calls reuse it, so settings made through different setters
		// accumulate on one object.
		if (this.columns == null)
			this.columns = new WColumns();
		this.columns.setColumn(value);
		return value;
	}

	int setNumberOfColumns(int value) {
		if (this.columns == null)
			this.columns = new WColumns();
		// Returns the result of WColumns.setNumberOfColumns rather than echoing value as the other
		// setters do.
		return this.columns.setNumberOfColumns(value);
	}

	boolean setEqualWidth(boolean value) {
		if (this.columns == null)
			this.columns = new WColumns();
		return this.columns.setEqualWidth(value);
	}

	/**
	 * Whether a line is drawn between the columns, how the section starts ("NoBreak" or
	 * "NewPage") and the page number style.
	 */
	private boolean drawLinesBetweenCols;
	private String breakCode;
	private String pageNumberFormat;

	boolean setDrawLinesBetweenCols(boolean value) {
		drawLinesBetweenCols = value;
		return value;
	}

	String setBreakCode(String value) {
		breakCode = value;
		return value;
	}

	String setPageNumberFormat(String value) {
		pageNumberFormat = value;
		return value;
	}

	/**
	 * JSON key names read by WSectionFormatSerializer. The lower-camel constants from
	 * endnoteNumberFormatProperty on play the same role despite their naming.
	 */
	static final String HeaderDistanceProperty = "headerDistance";

	static final String FooterDistanceProperty = "footerDistance";

	static final String DifferentFirstPageProperty = "differentFirstPage";

	static final String DifferentOddAndEvenPagesProperty = "differentOddAndEvenPages";

	static final String PageWidthProperty = "pageWidth";

	static final String PageHeightProperty = "pageHeight";

	static final String LeftMarginProperty = "leftMargin";

	static final String RightMarginProperty = "rightMargin";

	static final String TopMarginProperty = "topMargin";

	static final String BottomMarginProperty = "bottomMargin";

	static final String BidiProperty = "bidi";

	static final String RestartPageNumberingProperty = "restartPageNumbering";

	static final String PageStartingNumberProperty = "pageStartingNumber";

	static final String endnoteNumberFormatProperty = "endnoteNumberFormat";

	static final String footNoteNumberFormatProperty = "footNoteNumberFormat";

	static final String restartIndexForFootnotesProperty = "restartIndexForFootnotes";

	static final String restartIndexForEndnotesProperty = "restartIndexForEndnotes";

	static final String initialFootNoteNumberProperty = "initialFootNoteNumber";

	static final String initialEndNoteNumberProperty = "initialEndNoteNumber";

	static final String columnsProperty = "columns";

	/**
	 * All state comes from the field initializers. The constructor adds nothing, but it declares
	 * Exception, so callers must handle it.
	 */
	WSectionFormat() throws Exception {

	}

	/**
	 * Checks presence through getHasValue, never the stored value, across all nineteen wrapped
	 * fields. A format whose only setting is its columns therefore returns false here, even though
	 * the serializer would still emit those columns.
	 */
	boolean hasValue() throws Exception {
		return this.headerDistance.getHasValue() || this.footerDistance.getHasValue()
				|| this.pageWidth.getHasValue() || this.pageHeight.getHasValue() || this.leftMargin.getHasValue()
				|| this.rightMargin.getHasValue() || this.topMargin.getHasValue() || this.bottomMargin.getHasValue()
				|| this.differentFirstPage.getHasValue() || this.differentOddAndEvenPages.getHasValue()
				|| this.bidi.getHasValue() || this.restartPageNumbering.getHasValue()
				|| this.pageStartingNumber.getHasValue() || this.endnoteNumberFormat.getHasValue()
				|| this.footNoteNumberFormat.getHasValue() || this.restartIndexForEndnotes.getHasValue()
				|| this.restartIndexForFootnotes.getHasValue() || this.initialEndNoteNumber.getHasValue()
				|| this.initialFootNoteNumber.getHasValue();
	}

}
