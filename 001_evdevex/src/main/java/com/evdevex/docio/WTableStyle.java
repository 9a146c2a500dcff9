package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Represents table style.
*/
public class WTableStyle extends Style implements IWTableStyle
{
	/** 
	 For internal use. Formatting for paragraphs within table.
	*/
	@Override
	public WParagraphFormat getParagraphFormat() throws Exception {
		return m_paragraphFormat;
	}
	private WParagraphFormat m_paragraphFormat;
	WListFormat getListFormat() throws Exception {
		// Created on first access and owned by this style.
		if (m_listFormat == null) {
			m_listFormat = new WListFormat(getDocument(), this);
		}
		return m_listFormat;
	}
	private WListFormat m_listFormat;
	/** 
	 This property specifies formatting of cells within table rows.
	 without regard to any formatting applied to areas within the table or different table parts.
	 [Informative] Note: This generally means that the table has the lowest order of precedence in terms of what formatting to apply to a cell.
	*/
	public TableStyleCellProperties getCellProperties() throws Exception {
		return m_cellProperties;
	}
	private TableStyleCellProperties m_cellProperties;
	/** 
	 This property specifies table level row formatting for all trPr elements within the table.
	 [Informative] Note: This information corresponds to the previous row regions of a table within the previous WordprocessingML tableStylesheet type(typedef) formatting semantics.
	*/
	public TableStyleRowProperties getRowProperties() throws Exception {
		return m_rowProperties;
	}
	private TableStyleRowProperties m_rowProperties;
	/** 
	 This property specifies the table level properties applied to a table with the referenced style, without regard to any.
	 tblPr elements specifically applied to that table.
	 [Informative] Note: This effectively specifies the previous table regions of a table within the previous WordprocessingML tableStylesheet.
	 type(typedef) formatting semantics - i.e. every table using this style will ultimately have the properties.
	 specified as part of these associated table properties.
	*/
	public TableStyleTableProperties getTableProperties() throws Exception {
		return m_tableProperties;
	}
	private TableStyleTableProperties m_tableProperties;
	/** 
	 Gets base table style.
	*/
	@Override
	public WTableStyle getBaseStyle() throws Exception {
		return ObjectSupport.instanceOf(super.getBaseStyle(), WTableStyle.class);
	}
	/** 
	 Gets type of style defined by this object.
	*/
	@Override
	public StyleType getStyleType() throws Exception {
		return StyleType.TableStyle;
	}
	private ConditionalFormattingStyleCollection m_conditionalFormattingStyles;
	/** 
	 Get Conditional Formatting Styles.
	*/
	public ConditionalFormattingStyleCollection getConditionalFormattingStyles() throws Exception {
		return m_conditionalFormattingStyles;
	}
	/** 
	 Creates a table style for the given document.
	*/
	public WTableStyle(IWordDocument doc) throws Exception
{
		super((WordDocument)doc);
		m_paragraphFormat = new WParagraphFormat(getDocument());
		// Every part is created and owned here, so the getters return non-null until close().
		m_paragraphFormat.setOwner(this);
		m_cellProperties = new TableStyleCellProperties(getDocument());
		m_cellProperties.setOwner(this);
		m_rowProperties = new TableStyleRowProperties(getDocument());
		m_rowProperties.setOwner(this);
		m_tableProperties = new TableStyleTableProperties(getDocument());
		m_tableProperties.setOwner(this);
		m_conditionalFormattingStyles = new ConditionalFormattingStyleCollection(getDocument());
	}
	ConditionalFormattingStyle conditionalFormat(ConditionalFormattingType conditionCode) throws Exception
{
		// Adds an entry to the conditional collection for the condition code. The result is null
		// if the added item is not a ConditionalFormattingStyle.
		return ObjectSupport.instanceOf(m_conditionalFormattingStyles.add(conditionCode), ConditionalFormattingStyle.class);
	}
	/** 
	 Applies base table style identified by its name.
	 
	 @param styleName Case-sensitive name of base style.
	*/
	@Override
	public void applyBaseStyle(String styleName) throws Exception {
		super.applyBaseStyle(styleName);
		// Paragraph, cell, row and table properties all inherit from the resolved table base. A
		// non-table or missing base leaves them unchanged.
		if (getBaseStyle() != null) 
			{
				m_paragraphFormat.applyBase(getBaseStyle().getParagraphFormat());
				m_cellProperties.applyBase(getBaseStyle().getCellProperties());
				m_rowProperties.applyBase(getBaseStyle().getRowProperties());
				m_tableProperties.applyBase(getBaseStyle().getTableProperties());
			}
	}
	/** 
	 Applies the given built-in table style as base style.
	 
	 @param tableStyle Builtin table style
	*/
	public void applyBaseStyle(BuiltinTableStyle tableStyle) throws Exception {
		// The document's built-in style is looked up first, then applied by name. The lookup must
		// return a style, because its name is read straight away.
		IStyle tStyle = getDocument().getBuiltInTableStyle(tableStyle);
		applyBaseStyle(tStyle.getName());
	}
	/** 
	 Ensures the document has a "Normal Table" style, adding the built-in one if it is missing.
	*/
	private void checkNormalStyle() throws Exception {
		// The lookup uses the display name "Normal Table", while the name-id map is keyed
		// "TableNormal". Repeated calls add the style only once.
		WTableStyle tStyle = ObjectSupport.instanceOf(getDocument().getStyles().findByName("Normal Table", StyleType.TableStyle), WTableStyle.class);
		if (tStyle == null)
		{
			tStyle = (WTableStyle)Style.createBuiltinStyle(BuiltinTableStyle.TableNormal, getDocument());
			getDocument().getStyles().add(tStyle);
			getDocument().getStyleNameIds().add("TableNormal", tStyle.getName());
		}
	}
	/** 
	 Creates a full copy of this table style.
	 
	 @return Copy of this table style.
	*/
	@Override
	public IStyle clone() {
		try {
		return (WTableStyle)cloneImpl();
		}
		catch (Exception e){
			return null;
		}
	}
	/** 
	 Applies base table style.
	*/
	@Override
	void applyBaseStyle(Style baseStyle) throws Exception {
		super.applyBaseStyle(baseStyle);
		if (getBaseStyle() != null) 
			{
				m_paragraphFormat.applyBase(getBaseStyle().getParagraphFormat());
				m_cellProperties.applyBase(getBaseStyle().getCellProperties());
				m_rowProperties.applyBase(getBaseStyle().getRowProperties());
				m_tableProperties.applyBase(getBaseStyle().getTableProperties());
			}
	}
	/** 
	 Creates a full copy of this tablestyle.
	*/
	@Override
	protected Object cloneImpl() throws Exception {
		// Each property container is rebuilt for the copy from this style's values. Only the
		// paragraph format also gets copyFormat.
		WTableStyle ts = (WTableStyle)super.cloneImpl();
		ts.m_paragraphFormat = new WParagraphFormat(getDocument());
		ts.m_paragraphFormat.importContainer(m_paragraphFormat);
		ts.m_paragraphFormat.copyFormat(m_paragraphFormat);
		ts.m_paragraphFormat.setOwner(ts);
		ts.m_cellProperties = new TableStyleCellProperties(getDocument());
		ts.m_cellProperties.importContainer(m_cellProperties);
		ts.m_cellProperties.setOwner(ts);
		ts.m_rowProperties = new TableStyleRowProperties(getDocument());
		ts.m_rowProperties.importContainer(m_rowProperties);
		ts.m_rowProperties.setOwner(ts);
		ts.m_tableProperties = new TableStyleTableProperties(getDocument());
		ts.m_tableProperties.importContainer(m_tableProperties);
		ts.m_tableProperties.setOwner(ts);
		return ts;
	}
	/** 
	 Closes the WTableStyle and releases all of managed resources asociated with it.
	*/
	@Override
	public void close() throws Exception {
		super.close();
		// Fields are nulled so a second close() skips them.
		if (m_paragraphFormat != null)
		{
			m_paragraphFormat.close();
			m_paragraphFormat = null;
		}
		if (m_cellProperties != null) {
			m_cellProperties.close();
			m_cellProperties = null;
		}
		if (m_rowProperties != null) {
			m_rowProperties.close();
			m_rowProperties = null;
		}
		if (m_tableProperties != null) {
			m_tableProperties.close();
			m_tableProperties = null;
		}
	}
	/** 
	 compare the TableStyle.
	*/
	@Override
	boolean compareStyleBetweenDocuments(Style style) throws Exception {
		if (getStyleType().getEnumValue() != style.getStyleType().getEnumValue())
			return false;
		// The cast is valid because the type check above has passed.
		WTableStyle tableStyle = (WTableStyle)style;
		boolean isFormattingDiffer = false;
		if (tableStyle.getCellProperties() != null)
		{
			// A part missing on either side counts as equal. Checking stops at the first
			// difference: cell, then row, then table properties.
			if (getCellProperties() != null && !getCellProperties().compare(tableStyle.getCellProperties()))
			
				isFormattingDiffer = true;
		}
		if (!isFormattingDiffer)
		{
			if (tableStyle.getRowProperties() != null)
			{
				if (getRowProperties() != null && !getRowProperties().compare(tableStyle.getRowProperties()))
				
					isFormattingDiffer = true;
			}
		}
		if (!isFormattingDiffer)

		{
			if (tableStyle.getTableProperties() != null)
			{
				if (getTableProperties() != null && !getTableProperties().compare(tableStyle.getTableProperties()))
				
					isFormattingDiffer = true;
			}
		}
		// On a difference, all three property sets record the other style's values. The paragraph
		// format is never compared here.
		if (isFormattingDiffer)
		{
			this.getCellProperties().compareProperties(tableStyle.getCellProperties());
			this.getRowProperties().compareProperties(tableStyle.getRowProperties());
			this.getTableProperties().compareProperties(tableStyle.getTableProperties());
		}
		// Returns true whenever the style types match, whether or not the formatting differed.
		return true;
	}
}
