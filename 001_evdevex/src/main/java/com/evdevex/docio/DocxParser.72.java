package com.evdevex.docio;

import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
	private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
	private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
	private WordDocument m_doc;
	private float m_gutter;

	/**
	 * Parse columns
	 * 
	 * @param reader
	 *            Reader to read the column.
	 * @param section
	 *            WSection instance
	 * @throws Exception
	 */
	private void parseColumns(XmlReaderSupport reader, WSection section) throws Exception
	{
		String drawLinesBetween = reader.getAttribute("sep", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
		if (!StringSupport.isNullOrEmpty(drawLinesBetween) && ObjectSupport.equals(drawLinesBetween, "1"))
			section.getPageSetup().setDrawLinesBetweenCols(true);

		int num = 1;
		String value = reader.getAttribute("num", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
		OutSupport<Integer> num_out = new OutSupport<Integer>(Integer.class);
		if (!StringSupport.isNullOrEmpty(value))
		{
			Int32Support.tryParse(value, NumberStyles.Number,
					CultureInfoSupport.getInvariantCulture(), num_out);
			num = num_out.getValue();
		}

		if (section.getColumns().getCount() > 0)
			section.getColumns().getInnerList().clear();

		if (!getBooleanValue(reader))
		{
			section.getColumns().getOwnerSection().getPageSetup().setEqualColumnWidth(false);
			parseColumn(reader, section, num);
		}
		else
		{
			section.getColumns().getOwnerSection().getPageSetup().setEqualColumnWidth(true);
			parseEqualColumns(reader, section, num);
		}
	}


	/**
	 * Parse equal columns
	 * 
	 * @param reader
	 *            Reader to read the column.
	 * @param section
	 *            WSection instance
	 * @param num
	 *            Num attribute value
	 * @throws Exception
	 */
	private void parseEqualColumns(XmlReaderSupport reader, WSection section, int num) throws Exception
	{
		float pageWidth = 20 * section.getPageSetup().getPageSize().getWidth();
		float left = 20 * section.getPageSetup().getMargins().getLeft();
		float right = 20 * section.getPageSetup().getMargins().getRight();
		float space = 0;
		float width = 0;
		String value = reader.getAttribute("space", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
		OutSupport<Float> space_out = new OutSupport<Float>(Float.class);
		if (!StringSupport.isNullOrEmpty(value))
		{
			if (getIsStrict())
				space = parseFloatValue(value);
			else
			{
				FloatSupport.tryParse(value, NumberStyles.Number,
						CultureInfoSupport.getInvariantCulture(), space_out);
				space = space_out.getValue();
			}
		}

		width = (pageWidth - left - right - (space * (num - 1))) / num;
		for (int i = 0; i < num; i++)
		{
			Column col = new Column(m_doc);
			col.setSpace((float) space / 20);
			col.setWidth((float) width / 20);
			section.getColumns().add(col, true);
		}
	}

	
	/**
	 * Parse column
	 * 
	 * @param reader
	 *            Reader to read the column.
	 * @param section
	 *            WSection instance
	 * @param num
	 *            Num attribute value
	 * @throws Exception
	 */
	private void parseColumn(XmlReaderSupport reader, WSection section, int num) throws Exception
	{
		String end = reader.getLocalName();
		reader.read();

		skipWhitespaces(reader);

		// Stops at the end tag or at the first element that is not a column
		while (!ObjectSupport.equals(reader.getLocalName(), end) && ObjectSupport.equals(reader.getLocalName(), "col"))
		{
			switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName())
			{
				case "col":
				                      {
					Column col = new Column(m_doc);

					String width = reader.getAttribute("w", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
					String space = reader.getAttribute("space", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
					if (!StringSupport.isNullOrEmpty(space))
					{
						float colSpace = getFloatValue(space, reader.getLocalName());
						colSpace = ((colSpace < 0) || (colSpace > 1584)) ? 0 : colSpace;
						col.setSpace(colSpace);
					}

					if (!StringSupport.isNullOrEmpty(width))
					{
						float colWidth = getFloatValue(width, reader.getLocalName());
						colWidth = ((colWidth < 0) || (colWidth > 1584)) ? 0 : colWidth;
						col.setWidth(colWidth);
					}

					if (section.getColumns().getCount() < num)
						section.getColumns().add(col, true);
				}
				break;

				default:
					break;
			}

			endSelfTag(reader);
			skipWhitespaces(reader);
		}
	}
	
	
	/**
	 * End self tag
	 * 
	 * @param reader
	 *            Reader instance
	 * @throws Exception
	 */
	private void endSelfTag(XmlReaderSupport reader) throws Exception
	{
		String localName = reader.getLocalName();
		reader.read();
		while ((ObjectSupport.equals(localName, reader.getLocalName())) && (reader.getNodeType().getEnumValue() == XmlNodeType.EndElement.getEnumValue()))
		{
			reader.read();
		}
	}
	
	/**
	 * Parse pagemargins
	 * 
	 * @param reader
	 *            XmlReaderSupport
	 * @param section
	 *            WSection instance
	 * @throws Exception
	 */
	
	private void parsePageMargins(XmlReaderSupport reader, WSection section) throws Exception
	{
		float top = getMarginValue(reader, "top");
		float right = getMarginValue(reader, "right");
		float bottom = getMarginValue(reader, "bottom");
		float left = getMarginValue(reader, "left");
		float footer = getMarginValue(reader, "footer");
		float header = getMarginValue(reader, "header");
		float gutter = getMarginValue(reader, "gutter");
		section.getPageSetup().setMargins(new MarginsF(left, top, right, bottom));
		section.getPageSetup().getMargins().setGutter(gutter);

		if (footer != -1)
			section.getPageSetup().setPageSetupProperty("FooterDistance", footer);
		if (header != -1)
			section.getPageSetup().setPageSetupProperty("HeaderDistance", header);
		
		m_gutter = gutter;
	}
	
	
	/**
	 * Get margin values
	 * 
	 * @param reader
	 *            Xml reader.
	 * @param attributeName
	 *            Margin name
	 * @throws Exception
	 */
	private float getMarginValue(XmlReaderSupport reader, String attributeName) throws Exception
	{
		float value = (ObjectSupport.equals(attributeName, "footer") || ObjectSupport.equals(attributeName, "header")) ? 36F : (ObjectSupport.equals(attributeName, "gutter") ? 0F : 72F);
		String name = (getIsStrict()) ? m_strictNameSpace : m_nameSpace;
		String margVal = reader.getAttribute(attributeName, name);
		if (margVal != null)
			value = (ObjectSupport.equals(StringSupport.trim(margVal, ControlChar.SpaceChar), "")) ? 0F : getFloatValue(margVal, "pgMar");

		return value;
	}
	
	
	/**
	 * Parse page size
	 * 
	 * @param reader
	 *            Xml reader.
	 * @param section
	 *            WSection instance
	 * @throws Exception
	 */
	private void parsePageSize(XmlReaderSupport reader, WSection section) throws Exception
	{
		float pageHeight = 792F; //set letter page height by default
		float pageWidth = 612F; //set letter page width by default

		String height = reader.getAttribute("h", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
		if (height != null)
			pageHeight = (ObjectSupport.equals(StringSupport.trim(height, ControlChar.SpaceChar), "")) ? 0F : getFloatValue(height, "pgSz");

		String width = reader.getAttribute("w", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
		if (width != null)
			pageWidth = (ObjectSupport.equals(StringSupport.trim(width, ControlChar.SpaceChar), "")) ? 0F : getFloatValue(width, "pgSz");

		section.getPageSetup().setPageSize(new SizeFSupport(pageWidth, pageHeight));
		String pageOrient = reader.getAttribute("orient", (getIsStrict()) ? m_strictNameSpace : m_nameSpace);
		section.getPageSetup().setOrientation((ObjectSupport.equals(pageOrient, "landscape")) ? PageOrientation.Landscape : PageOrientation.Portrait);
	}
	
	/**
	 * Get page size
	 * 
	 * @param value
	 *            Size value, optionally with a cm, mm or pt unit.
	 * @throws Exception
	 */
	private float getPageSize(String value) throws Exception
	{
		float pageSize = 0F;

		if (value.endsWith("cm"))
			return (float)(getNumericValue(StringSupport.remove(value, value.indexOf("cm"), 2)) * 0.39);
		else if (value.endsWith("mm"))
			return (float)(getNumericValue(StringSupport.remove(value, value.indexOf("mm"), 2)) * 0.039);
		else if (value.endsWith("pt"))
			return (float)(getNumericValue(StringSupport.remove(value, value.indexOf("pt"), 2)) * 0.0139);
		else
			pageSize = (float)Math.floor(getNumericValue(value) / 2);

		return pageSize;
	}
	
	/**
	 * Parse section break type
	 * 
	 * @param section
	 *            WSection instance
	 * @param sectionBreakType
	 *            Section break type.
	 * @throws Exception
	 */

	private void parseSectionBreakType(WSection section, String sectionBreakType) throws Exception
	{
		switch (sectionBreakType == null ? "string_null_value" : sectionBreakType)
		{
			case "nextColumn":
			                   {
				section.setBreakCode(SectionBreakCode.NewColumn);
			}
			break;

			case "nextPage":
			                   {
				section.setBreakCode(SectionBreakCode.NewPage);
			}
			break;

			case "evenPage":
			                   {
				section.setBreakCode(SectionBreakCode.EvenPage);
			}
			break;

			case "oddPage":
			                   {
				section.setBreakCode(SectionBreakCode.Oddpage);
			}
			break;

			default:
			                   {
				section.setBreakCode(SectionBreakCode.NoBreak);
				break;
			}
		}
	}
	
	
	/**
	 * Parse Word 2003 section break type
	 * 
	 * @param section
	 *            WSection instance
	 * @param sectionBreakType
	 *            Section break type.
	 * @throws Exception
	 */

	private void parse2003SectionBreakType(WSection section, String sectionBreakType) throws Exception
	{
		switch (sectionBreakType == null ? "string_null_value" : sectionBreakType)
		{
			case "next-column":
			                     {
				section.setBreakCode(SectionBreakCode.NewColumn);
			}
			break;

			case "next-page":
			                     {
				section.setBreakCode(SectionBreakCode.NewPage);
			}
			break;

			case "even-page":
			                     {
				section.setBreakCode(SectionBreakCode.EvenPage);
			}
			break;

			case "odd-page":
			                     {
				section.setBreakCode(SectionBreakCode.Oddpage);
			}
			break;

			default:
			                     {
				section.setBreakCode(SectionBreakCode.NoBreak);
				break;
			}
		}
	}
	
	
	/**
	 * Parse settings.xml.rels
	 * 
	 * @param stream
	 *            Stream instance.
	 * @throws Exception
	 */

	private void parseSettingsRelations(StreamSupport stream) throws Exception
	{
		stream.setPosition(0L);
		XmlReaderSupport hfRelReader = UtilityMethods.createReader(stream);
		parseRelations(hfRelReader, getSettingsRelations());
	}
	
	/**
	 * Initialize compatibility options
	 * 
	 * @throws Exception
	 */

	private void initializeCompactSettings() throws Exception
	{
		if (ObjectSupport.equals(getAppVersion(), "Word2010") || ObjectSupport.equals(getAppVersion(), "Word2013") || ObjectSupport.equals(getAppVersion(), "WordLatest"))
		{
			m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.overrideTableStyleFontSizeAndJustification, false);
			m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.enableOpenTypeFeatures, false);
			m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.doNotFlipMirrorIndents, false);
		}
		if (ObjectSupport.equals(getAppVersion(), "Word2010") || ObjectSupport.equals(getAppVersion(), "Word2013") || ObjectSupport.equals(getAppVersion(), "WordLatest"))
			m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.differentiateMultirowTableHeader, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontUseIndentAsNumberingTabStop, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.UseNormalStyleForList, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.FELineBreak11, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.AllowSpaceOfSameStyleInTable, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.WW11IndentRules, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontAutofitConstrainedTables, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.AutofitLikeWW11, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.HangulWidthLikeWW11, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontVertAlignCellWithSp, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontBreakConstrainedForcedTables, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.DontVertAlignInTxbx, false);
		m_doc.getSettings().getCompatibilityOptions().set(CompatibilityOption.Word11KerningPairs, false);
	}
}
