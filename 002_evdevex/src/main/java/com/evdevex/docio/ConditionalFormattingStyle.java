package com.evdevex.docio;

/*
 * <summary> Represents conditional formatting of table.
 * </summary>
 */
public class ConditionalFormattingStyle extends Style {
	//#region Fields

	/*
	 * <summary> Gets ParagraphFormat.
	 * </summary>
	 */
	private WParagraphFormat m_paragraphFormat;

	/*
	 * <summary> Gets a TableStyleCellProperties.
	 * </summary>
	 */
	private TableStyleCellProperties m_cellProperties;

	/*
	 * <summary> Gets a TableStyleRowProperties.
	 * </summary>
	 */
	private TableStyleRowProperties m_rowProperties;

	/*
	 * <summary> Gets a TableStyleTableProperties.
	 * </summary>
	 */
	private TableStyleTableProperties m_tableProperties;

	/*
	 * <summary> Gets a ConditionalFormattingType.
	 * </summary>
	 */
	private ConditionalFormattingType m_conditionalFormattingType = ConditionalFormattingType.valueOf(0); 

	//#endregion

	//#region Properties

	/*
	 * <summary> Gets paragraph format for the style.
	 * </summary>
	 */
	public WParagraphFormat getParagraphFormat() throws Exception {
		return m_paragraphFormat;
	}

	/*
	 * <summary> Gets properties of the cell used in table style.
	 * </summary>
	 */
	public TableStyleCellProperties getCellProperties() throws Exception {
		return m_cellProperties;
	}

	/*
	 * <summary> Gets properties of the row used in table style.
	 * </summary>
	 */
	public TableStyleRowProperties getRowProperties() throws Exception {
		return m_rowProperties;
	}

	/*
	 * <summary> Gets properties of the table used in table style.
	 * </summary>
	 */
	public TableStyleTableProperties getTableProperties() throws Exception {
		return m_tableProperties;
	}

	/*
	 * <summary> Gets the type of the conditional formatting.
	 * </summary>
	 */
	public ConditionalFormattingType getConditionalFormattingType() throws Exception {
		return m_conditionalFormattingType;
	}

	/*
	 * <summary> Gets the StyleType of the style.
	 * </summary>
	 */
	public StyleType getStyleType() throws Exception {
		// Always TableStyle, whatever the conditional formatting type.
		return StyleType.TableStyle;
	}

	//#endregion

	//#region Constructor

	/*
	 * <summary> Initializes a new instance of ConditionalFormattingStyle class.
	 * </summary>
	 * <param name="conditionCode">The type of the formatting.</param>
	 * <param name="doc">The document.</param>
	 */
	ConditionalFormattingStyle(ConditionalFormattingType conditionCode, IWordDocument doc) throws Exception {

		// The cast throws ClassCastException for an IWordDocument that is not a WordDocument.
		super((WordDocument) doc);
		m_conditionalFormattingType = conditionCode;
		// Each format container is created for this document and owned by this style, so the
		// getters return non-null values until close.
		this.m_paragraphFormat = new WParagraphFormat(getDocument());
		getParagraphFormat().setOwner(this);
		this.m_cellProperties = new TableStyleCellProperties(getDocument());
		getCellProperties().setOwner(this);
		this.m_rowProperties = new TableStyleRowProperties(getDocument());
		getRowProperties().setOwner(this);
		this.m_tableProperties = new TableStyleTableProperties(getDocument());
		getTableProperties().setOwner(this);
	}

	//#endregion

	//#region Methods

	/*
	 * <summary> Returns a copy of the current instance.
	 * </summary>
	 */
	public IStyle clone() 
	{
		try
		{
			// Any failure while copying yields null instead of an exception.
			return (ConditionalFormattingStyle) cloneImpl();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	//#endregion

	/*
	 * <summary> Returns a copy of the current instance.
	 * </summary>
	 */
	protected Object cloneImpl() throws Exception 
	{
		// Fresh containers are built and filled by importContainer, so the copy shares no format
		// objects with this style.
		ConditionalFormattingStyle cs = ((ConditionalFormattingStyle)super.cloneImpl());
		cs.m_paragraphFormat = new WParagraphFormat(getDocument());
		cs.m_paragraphFormat.importContainer(getParagraphFormat());
		cs.getParagraphFormat().setOwner(cs);

		cs.m_cellProperties = new TableStyleCellProperties(getDocument());
		cs.m_cellProperties.importContainer(getCellProperties());
		cs.getCellProperties().setOwner(cs);

		cs.m_rowProperties = new TableStyleRowProperties(getDocument());
		cs.m_rowProperties.importContainer(getRowProperties());
		cs.getRowProperties().setOwner(cs);

		cs.m_tableProperties = new TableStyleTableProperties(getDocument());
		cs.m_tableProperties.importContainer(getTableProperties());
		cs.getTableProperties().setOwner(cs);
		return cs;
	}

	/*
	 * <summary> Closes this instance.
	 * </summary>
	 */
	public void close() throws Exception 
	{
		// Base resources are released first. The null checks keep a second close from closing the
		// containers again, and the getters return null afterwards.
		super.close();

		if (m_paragraphFormat != null)
		{
			m_paragraphFormat.close();
			m_paragraphFormat = null;
		}
		if (m_cellProperties != null)
		{
			m_cellProperties.close();
			m_cellProperties = null;
		}
		if (m_rowProperties != null)
		{
			m_rowProperties.close();
			m_rowProperties = null;
		}
		if (m_tableProperties != null)
		{
			m_tableProperties.close();
			m_tableProperties = null;
		}
	}
};
