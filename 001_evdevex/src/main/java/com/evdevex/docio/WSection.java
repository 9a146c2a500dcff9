/*
 * WSection models one section of a Word document. The constructor creates a text body, a
 * header/footer set, page setup and a column collection, and makes this section the owner of each.
 * Content calls such as addParagraph and addTable forward to the body. The clone paths copy those
 * parts and point each copy's owner at the new section. Registration, tracked-change handling and
 * relation cloning visit the body first and then header/footer entries 0 to 5. One flag byte packs
 * form protection and fit-on-same-page. Raw section properties in m_internalData are rewritten
 * when tracked changes are accepted or rejected.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

/**
 * Represents a section in Word document. Includes Text body as well as page settings. 
 */
public class WSection extends WidgetContainer implements IWSection, IWidgetContainer
{
	/** Default distance between columns in .5 inch */
	private static final float DEF_DISTANCE_BETWEEN_COLUMNS = 36f;
	private WTextBody m_body;
	/**
	 * Indexed 0 to 5 by every loop in this class, which treats it as exactly six header/footer
	 * entries.
	 */
	WHeadersFooters m_headersFooters;
	private WPageSetup m_pageSetup;
	private ColumnCollection m_columns;
	private SectionBreakCode m_breakCode = SectionBreakCode.NewPage;
	private EntityCollection m_childEntities;
	/**
	 * Raw single-property-modifier bytes for the section; makeChanges parses and re-saves them,
	 * and XDLS content stores them as the "internal-data" element.
	 */
	protected byte[] m_internalData = null;        
	DocTextDirection m_textDirection = DocTextDirection.LeftToRight;
	private short m_previousHeaderCount;

	private short m_previousFooterCount;
	short getPreviousHeaderCount() throws Exception
	{
		return m_previousHeaderCount;
	}
	short setPreviousHeaderCount(short value) throws Exception
	{
		return m_previousHeaderCount = value;
	}

	short getPreviousFooterCount() throws Exception
	{
		return m_previousFooterCount;
	}
	short setPreviousFooterCount(short value) throws Exception
	{
		return m_previousFooterCount = value;
	}

	@Override
	public WTextBody getBody() throws Exception
	{
		return m_body;
	}

	@Override
	public WHeadersFooters getHeadersFooters() throws Exception
	{
		return m_headersFooters;
	}

	@Override
	public WPageSetup getPageSetup() throws Exception
	{
		return m_pageSetup; 
	}

	private WSectionFormat m_sectionFormat;

	/**
	 * The tracked formatting of the section: whether and by whom its properties were changed.
	 * Created on first use.
	 */
	WSectionFormat getSectionFormat() throws Exception
	{
		if (m_sectionFormat == null)
			m_sectionFormat = new WSectionFormat(this);
		return m_sectionFormat;
	}

	@Override
	public ColumnCollection getColumns() throws Exception
	{
		return m_columns;
	}

	@Override
	public SectionBreakCode getBreakCode() throws Exception
	{
		return m_breakCode;
	}
	@Override
	public SectionBreakCode setBreakCode(SectionBreakCode value) throws Exception
	{
		return m_breakCode = value;
	}

	byte[] getDataArray() throws Exception
	{
		return m_internalData;
	}
	byte[] setDataArray(byte[] value) throws Exception
	{
		return m_internalData = value;
	}

	@Override
	public EntityType getEntityType() throws Exception
	{
		return EntityType.Section;
	}

	@Override
	public EntityCollection getChildEntities() throws Exception
	{
		// The list is built only on first call and cached. It holds the body first and then the
		// six header/footer entries, and it sets their owner back to this section on the way.
		// Entries go in through addToInnerList because SectionChildEntities throws from
		// getTypesOfElement.
		if (m_childEntities == null)
		{
			m_childEntities = new SectionChildEntities();
			m_childEntities.addToInnerList(m_body);
			m_body.setOwner(this);

			for (int i = 0; i < 6; i++)
			{
				m_childEntities.addToInnerList(m_headersFooters.get(i));
				m_headersFooters.get(i).setOwner(this);
			}
		}
		return m_childEntities;
	}

	@Override
	public IWParagraphCollection getParagraphs() throws Exception
	{
		return getBody().getParagraphs();
	}

	@Override
	public IWTableCollection getTables() throws Exception
	{
		return getBody().getTables();
	}

	DocTextDirection getTextDirection() throws Exception
	{
		return m_textDirection;
	}
	DocTextDirection setTextDirection(DocTextDirection value) throws Exception
	{
		return m_textDirection = value;
	}


	@Override
	public boolean getProtectForm() throws Exception
	{
		// Bit 0 (mask 0x1) holds form protection; m_bFlags starts at 0x1, so a new section reports
		// true.
		return (m_bFlags & 0x1) != 0;
	}
	@Override
	public boolean setProtectForm(boolean value) throws Exception
	{
		 // Mask 0xFE clears bit 0 before OR-ing in the new value, e.g. flags 0x5 set to false
		 // become 0x4.
		 m_bFlags = (byte)((m_bFlags & 0xFE) | (value ? 0x1 : 0));
		 return value;
	}

	boolean getIsSectionFitInSamePage() throws Exception
	{
		// Bit 2 (mask 0x4) holds the fit-in-same-page option.
		return ((m_bFlags & 0x4) >> 2) != 0;
	}
	boolean setIsSectionFitInSamePage(boolean value) throws Exception
	{
		 // Mask 0xFB clears bit 2 and true shifts 1 into it, e.g. flags 0x1 set to true become
		 // 0x5.
		 m_bFlags = (byte)((m_bFlags & 0xFB) | ((value ? 0x1 : 0) << (byte)2));
		 return value;
	}
	private byte m_bFlags = 0x1;
	
	/** ctor 
	 *  @param doc - parent document
	 *  @throws Exception */
	public WSection(IWordDocument doc) throws Exception
	{
		// The cast means the document passed in must be a WordDocument; any other IWordDocument
		// fails here with a ClassCastException.
		super((WordDocument)doc, null);
		m_body = new WTextBody(this);
		m_columns = new ColumnCollection(this);
		m_headersFooters = new WHeadersFooters(this);
		m_headersFooters.setOwner(this);
		m_pageSetup = new WPageSetup(this);
		m_pageSetup.setOwner(this);
	}

	/** <p>Adds a new column to a specific section.</P>
	  *  @param width   The width of the column.
	  *  @param space   The space between current and previous columns.
	  *  @return returns Column object */
	@Override
	public Column addColumn(float width, float space) throws Exception
	{
		// Public callers always add with isOpening false; only package code passes true through
		// the three-argument overload.
		return this.addColumn(width, space, false);
	}

	Column addColumn(float width, float space, boolean isOpening) throws Exception
	{
		Column column = new Column(getDocument()); 
		column.setWidth(width);
		column.setSpace(space);
	
		// isOpening is handed to ColumnCollection.add unchanged.
		getColumns().add(column, isOpening);
		return column;
	}

	/** Make all the columns equal width in a section.
	  * If the section has no columns, it will return immediately. */
	@Override
	public void makeColumnsEqual() throws Exception
	{
		 if (getColumns().getCount() > 0)
		 {
			 // -0.05 marks a margin that is not set
			 float usingWidth = getPageSetup().getPageSize().getWidth() -
				 (getPageSetup().getMargins().getLeft() != -0.05F ? getPageSetup().getMargins().getLeft() : 0) -
				 (getPageSetup().getMargins().getRight() != -0.05F ? getPageSetup().getMargins().getRight() : 0);
	
			 // Worked example: page width 612, left and right margins 72 give usingWidth 468.
			 // Three columns then give (468 - 2*36)/3 = 132 each, so every column gets width 132
			 // and space 36.
			 float colWidth = (usingWidth - (getColumns().getCount() - 1) * DEF_DISTANCE_BETWEEN_COLUMNS)
									   / getColumns().getCount();
			 

			  for(Object columnObj : getColumns())
	          {
	            Column column = (Column)columnObj;
	            {
	                column.setWidth(colWidth);
	                column.setSpace(DEF_DISTANCE_BETWEEN_COLUMNS);
	            }
	       }
		 }
	}

	@Override
	public WSection clone()
	{
		try
		{
			// Any exception is swallowed and null is returned, so callers must check for null.
			return (WSection)super.clone();
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/** <p>Adds a new paragraph to the document body.</P> 
	 * @return Returns IWParagraph object
	 * @throws Exception */
	@Override
	public IWParagraph addParagraph() throws Exception
	{
		return getBody().addParagraph();
	}

	/** <p>Adds a new table to the document body.</P>
	 * @return returns IWTable object
	 * @throws Exception */
	@Override
	public IWTable addTable() throws Exception
	{
		return getBody().addTable();
	}

	IBlockContentControl addStructureDocumentTag() throws Exception
	{
		return getBody().addStructureDocumentTag();
	}

	AlternateChunk addAlternateChunk() throws Exception
	{
		return getBody().addAlternateChunk();
	}

	@Override
	void addSelf() throws Exception
	{
		// Same order as getChildEntities: body first, then header/footer entries 0 to 5.
		getBody().addSelf();

		for (int i = 0; i < 6; i++)
		{
			getHeadersFooters().get(i).addSelf();
		}
	}

	String getText(WParagraph lastParagraph) throws Exception
	{
		String text = "";
		// Concatenates paragraph and table text from the body in order; the paragraph that equals
		// lastParagraph is told so through getParagraphText's flag.
		for (int i = 0; i < getBody().getChildEntities().getCount(); i++)
		{
			Entity entity = getBody().getChildEntities().get(i);

			if (entity instanceof WParagraph)
				text += ((WParagraph)entity instanceof WParagraph ? (WParagraph)entity : null).getParagraphText(lastParagraph == entity);
			else if (entity instanceof WTable)
			{
				text = StringSupport.concat(text, ((WTable)entity instanceof WTable ? (WTable)entity : null).getTableText());
			} if (getDocument().m_prevClonedEntity != null)
			{
				i = getDocument().m_prevClonedEntity.getIndexInOwnerCollection();
				getDocument().m_prevClonedEntity = null;
			}
		}
		return text;
	}

	void addEmptyParagraph() throws Exception
	{
		// A section that is not the last gets one paragraph when its body is empty. Any section
		// whose body ends in a table gets a trailing paragraph after it.
		boolean isLastSection = false;

		if(getNextSibling() == null)
			isLastSection = true;	

		if (getBody().getChildEntities().getCount() == 0 && !isLastSection)
			addParagraph();

		if (getBody().getChildEntities().getLastItem() instanceof WTable)
			addParagraph();
	}

	boolean lineNumbersEnabled() throws Exception
	{
		// All three must hold: a line numbering mode other than None, a positive left margin, and
		// a positive step. An unset margin of -0.05 therefore disables numbering.
		return getPageSetup().getLineNumberingMode().getEnumValue() != LineNumberingMode.None.getEnumValue() && getPageSetup().getMargins().getLeft() > 0 && getPageSetup().getLineNumberingStep() > 0;
	}
	
	WSection cloneWithoutBodyItems() throws Exception
	{
	    // The document's IsCloning flag is saved, forced on while parts are copied, then restored
	    // to its previous value rather than simply cleared.
	    boolean prevStatus = getDocument().getIsCloning();
		getDocument().setIsCloning(true);

		// The new section starts with the empty body its constructor makes; only page setup,
		// columns and headers/footers are copied over.
		WSection section = new WSection(getDocument());
		section.m_pageSetup = getPageSetup().clone();
		section.m_pageSetup.setOwner(section);

		section.m_columns = new ColumnCollection(section);
		m_columns.cloneTo(section.m_columns);

		section.m_headersFooters = m_headersFooters.clone();
		section.m_headersFooters.setOwner(section);

		// Each copied header/footer entry is re-owned so it points at the new section.
		for (int i = 0; i < 6; i++)
			section.m_headersFooters.get(i).setOwner(section);
			
		getDocument().setIsCloning(prevStatus);
		return section;
	}

	@Override
	void cloneRelationsTo(WordDocument doc, OwnerHolder nextOwner) throws Exception
	{
		// The base relations and the body are cloned under the caller's import options.
		super.cloneRelationsTo(doc, nextOwner);
		getBody().cloneRelationsTo(doc, nextOwner);
		ImportOptions importOption = doc.getImportOptions();
		boolean importStyles = doc.getImportStyles();
		// If UseDestinationStyles is not set, header/footer relations are cloned with that option
		// forced and style import turned off. Both settings are put back afterwards; when the
		// option was already set, nothing changes and nothing is restored.
		if ((doc.getImportOptions().getEnumValue() & ImportOptions.UseDestinationStyles.getEnumValue()) == 0)
		{
			doc.setImportOptions(ImportOptions.UseDestinationStyles);
			doc.setImportStyles(false);
		}

		for (int i = 0; i <= 5; i++)
		{
			m_headersFooters.get(i).cloneRelationsTo(doc, nextOwner);
		}
		if (doc.getImportOptions().getEnumValue() != importOption.getEnumValue())
		{
			doc.setImportOptions(importOption);
			doc.setImportStyles(importStyles);
		}
	}
	@Override
	protected Object cloneImpl() throws Exception
	{
		boolean prevStatus = getDocument().getIsCloning();
		getDocument().setIsCloning(true);

		WSection sec = (WSection)super.cloneImpl();

		// The cached child list is dropped so that getChildEntities on the copy rebuilds it from
		// the copy's own body and headers/footers.
		sec.m_childEntities = null;
		sec.m_body = (WTextBody)m_body.clone();
		sec.m_body.setOwner(sec);

		sec.m_pageSetup = getPageSetup().clone();
		sec.m_pageSetup.setOwner(sec);

		sec.m_columns = new ColumnCollection(sec);
		m_columns.cloneTo(sec.m_columns);

		sec.m_headersFooters = m_headersFooters.clone();
		sec.m_headersFooters.setOwner(sec);

		for(int i = 0; i < 6; i++)
		{
			sec.m_headersFooters.get(i).setOwner(sec);
			// A watermark is copied only when one exists and its type is not NoWatermark; the copy
			// is owned by the matching copied header/footer entry.
			if (m_headersFooters.get(i).getWatermark() != null && m_headersFooters.get(i).getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
			{
				sec.m_headersFooters.get(i).setWatermark((Watermark)m_headersFooters.get(i).getWatermark().clone());
				sec.m_headersFooters.get(i).getWatermark().setOwner(sec.m_headersFooters.get(i));
			}
		}
		getDocument().setIsCloning(prevStatus);
		return sec;
	}

	void makeChanges(boolean acceptChanges) throws Exception
	{
		// The body is processed first, then the section properties, then header/footer entries 0
		// to 5.
		m_body.makeChanges(acceptChanges);

		// Only property data of 1 to 299 bytes is parsed; null, empty or longer data is left as it
		// is.
		if (m_internalData != null && m_internalData.length < 300 && m_internalData.length > 0)
		{
			SinglePropertyModifierArray modifierArray = new SinglePropertyModifierArray(m_internalData, 0);

			SinglePropertyModifierRecord sprm = modifierArray.tryGetSprm(WordSprmOptions.sprmSWall);

			if(sprm != null)
			{
				// Example: modifiers [A, SWall, B, C] give startIndex 2, so B and C are each
				// removed by their options and added again. SWall itself is removed afterwards.
				int startIndex = modifierArray.getModifiers().indexOf(sprm) + 1;
				
				ListSupport<SinglePropertyModifierRecord> sprms = null;

				if(startIndex < modifierArray.getCount())
				{
					// The trailing modifiers are copied to a separate list first, so removing and
					// re-adding them in modifierArray does not disturb the index loop.
					sprms = new ListSupport<SinglePropertyModifierRecord>(SinglePropertyModifierRecord.class);

					int cnt = modifierArray.getCount();
					for(int i = startIndex; i < cnt; i++)
					{
						sprms.add(modifierArray.getSprmByIndex(i));
					}

					 for(Object modifierObj : sprms)
			          {
		           		SinglePropertyModifierRecord modifier = (SinglePropertyModifierRecord)modifierObj;
						modifierArray.removeValue(modifier.getOptions());
						modifierArray.add(modifier);
					}
				}
				modifierArray.removeValue(WordSprmOptions.sprmSWall);
			}

			// The new buffer keeps the old length and save writes from offset 0; any bytes past
			// the saved data stay zero.
			m_internalData = new byte[m_internalData.length];
			modifierArray.save(m_internalData, 0);
		}

		for (int i = 0; i < 6; i++)
		{
			getHeadersFooters().get(i).makeChanges(acceptChanges);
		}
	}

	boolean hasTrackedChanges() throws Exception
	{
		// Returns on the first story with tracked changes, checking the body before the
		// headers/footers.
		if (m_body.hasTrackedChanges())
			return true;

		for (int i = 0; i < 6; i++)
		{
			if (getHeadersFooters().get(i).hasTrackedChanges())
				return true;
		}

		return false;
	}

	@Override
	void close() throws Exception
	{
		// Each part is closed and then nulled, so after close the getters for body,
		// headers/footers, page setup and columns return null.
		if (m_body != null)
		{
			m_body.close();
			m_body = null;
		}
		if (m_headersFooters != null)
		{
			m_headersFooters.close();
			m_headersFooters = null;
		}
		if (m_pageSetup != null)
		{
			m_pageSetup.close();
			m_pageSetup = null;
		}
		if (m_columns != null)
		{
			m_columns.close();
			m_columns = null;
		}
		if (m_internalData != null)
			m_internalData = null;
		super.close();
	}
	
	WParagraph getFirstParagraph() throws Exception
	{
		// An empty body yields null. A leading block content control yields its first child if
		// that is a paragraph, and null when it has no children.
		IEntity entity = getBody().getChildEntities().getCount() > 0 ? getBody().getChildEntities().get(0) : null; 
		if (entity == null)
		   return null;
		if (entity instanceof WParagraph)
		  return ObjectSupport.instanceOf(getBody().getChildEntities().get(0), WParagraph.class);
		else if (entity instanceof BlockContentControl)
        {   
		   return ObjectSupport.instanceOf(entity, BlockContentControl.class).getChildEntities().getCount() > 0 ?
               ObjectSupport.instanceOf(ObjectSupport.instanceOf(entity, BlockContentControl.class).getChildEntities().get(0), WParagraph.class) : null;
		}
		else
		  return ObjectSupport.instanceOf(entity, WParagraph.class);
	}

	@Override
	protected void initXDLSHolder() throws Exception
	{
		super.initXDLSHolder();

		// Element names used to serialize the four owned parts in XDLS.
		getXDLSHolder().addElement("body", m_body);
		getXDLSHolder().addElement("page-setup", m_pageSetup);
		getXDLSHolder().addElement("columns", m_columns);
		getXDLSHolder().addElement("headers-footers", m_headersFooters);
	}

	@Override
	public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
	{
		super.writeXmlAttributes(writer);
		writer.writeValue("BreakCode", getBreakCode());
	}

	@Override
	public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
	{
		super.readXmlAttributes(reader);
		// When the attribute is absent, the break code keeps its current value, which is NewPage
		// for a new section.
		if (reader.hasAttribute("BreakCode"))
			setBreakCode(SectionBreakCode.valueOf(reader.readEnum("BreakCode", SectionBreakCode.class)));
	}

	@Override
	public void writeXmlContent(IXDLSContentWriter writer) throws Exception
	{
		super.writeXmlContent(writer);

		// The element is written only when property data exists.
		if (getDataArray() != null)
			writer.writeChildBinaryElement("internal-data", getDataArray());
	}

	@Override
	public boolean readXmlContent(IXDLSContentReader reader) throws Exception
	{
		boolean retValue = super.readXmlContent(reader);

		// Reports the element as handled when the tag is "internal-data", even if the base reader
		// did not handle it.
		if (ObjectSupport.equals(reader.getTagName(), "internal-data"))
		{
			setDataArray(reader.readChildBinaryElement());
			retValue = true;
		}
		return retValue;
	}

	@Override
	protected IEntityCollectionBase getWidgetCollection() throws Exception
	{
		IEntity prevsibling = null;
		// A trailing paragraph is ensured first, so a body ending in a table has a paragraph as
		// its last item.
		addEmptyParagraph();
		// When the last item is a section-end paragraph and the paragraph before it ends in a page
		// break, a reduced list is returned. This happens only while SplitPgBreakAndParaMark is
		// off; the returned list is the body items without that final paragraph.
		if (m_body.getItems().getCount() > 0 && m_body.getItems().getLastItem() instanceof WParagraph && 
			((WParagraph)m_body.getItems().getLastItem() instanceof WParagraph ? (WParagraph)m_body.getItems().getLastItem() : null).getSectionEndMark())
		{
			if ((prevsibling = ((WParagraph)m_body.getItems().getLastItem() instanceof WParagraph ? (WParagraph)m_body.getItems().getLastItem() : null).getPreviousSibling()) instanceof WParagraph && 
				((WParagraph)prevsibling instanceof WParagraph ? (WParagraph)prevsibling : null).getChildEntities().getCount() > 0 && 
				((WParagraph)prevsibling instanceof WParagraph ? (WParagraph)prevsibling : null).getLastItem() instanceof Break && 
				((Break)((WParagraph)prevsibling instanceof WParagraph ? (WParagraph)prevsibling : null).getLastItem() instanceof Break ? (Break)((WParagraph)prevsibling instanceof WParagraph ? (WParagraph)prevsibling : null).getLastItem() : null).getBreakType().getEnumValue() == BreakType.PageBreak.getEnumValue() && 
				!getDocument().getSettings().getCompatibilityOptions().get(CompatibilityOption.SplitPgBreakAndParaMark))
			{
				// A separate BodyItemCollection is filled so that dropping the last item leaves
				// the body's own list unchanged.
				BodyItemCollection bodyItems = new BodyItemCollection(m_body);
				
				for (int i = 0; i < m_body.getItems().getCount(); i++)
					bodyItems.addToInnerList(m_body.getItems().get(i));
				bodyItems.removeFromInnerList(bodyItems.indexOf(bodyItems.getLastItem()));
				return bodyItems;
			}
		} 
		return m_body.getItems();
	}

	/**
	 * Child list with no owner document whose getTypesOfElement always throws; entries reach it
	 * only through addToInnerList.
	 */
	class SectionChildEntities extends EntityCollection
	{
		SectionChildEntities() throws Exception
		{
			super(null);
		}


		@Override
		protected Class<?>[] getTypesOfElement() throws Exception
		{
			throw new Exception("Cannot insert an object to SectionChildEntities collection.");
		}
	}
}
