package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Serializes the document as RTF byte chunks appended to m_mainBodyBytesList, each chunk encoded
 * with m_encoding. Chunks are appended in the order they must appear in the output.
 */
class RtfWriter extends RtfNavigator
{

    //#region Fields
	private WordDocument m_doc;
	
	/**
	 * Prefix for every RTF control word written here, for example "sect" and "par".
	 */
	private String c_slashSymbol;
	
	ListSupport<byte[]> m_mainBodyBytesList;
	
	private Charset m_encoding;
	//#endregion
    
	/// <summary>
	/// Build background.
	/// </summary>
	private void buildBackground() throws Exception
	{
		if ((m_doc.getBackground().getType().getEnumValue() != BackgroundType.NoBackground.getEnumValue()))
		{
			MemoryStreamSupport memStream = new MemoryStreamSupport();
			
			byte[] byteArr = null;
			
			// The background is only emitted when its type is not NoBackground. The
			// background-view flag goes out ahead of the background group.
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "viewbksp1"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "background"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "shp"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "shpinst"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			byteArr = EncodingSupport.getBytes(m_encoding, buildShapeFill(m_doc.getBackground(), true));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			// Closes the three groups opened above: background, shp and shpinst. Opening or
			// dropping a group in between means changing this count.
			byteArr = EncodingSupport.getBytes(m_encoding, "}}}");
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			
			// Uses the platform line separator, so the output bytes differ between operating
			// systems.
			byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
			memStream.write(byteArr, 0, Array.getLength(byteArr));
			
			m_mainBodyBytesList.add(memStream.toArray());
		}
	}
	
	/// <summary>
	/// build section.
	/// </summary>
	private void buildSection(WSection section) throws Exception	
	{
		// The last section gets no section break; the line separator below is written after every
		// section.
		boolean lastSection = (section.getNextSibling() == null) ? true : false;
		
		buildHeadersFooters(section.getHeadersFooters());
		buildSectionBodyItems(section.getBody().getItems());

		if (!lastSection)
		{
			m_mainBodyBytesList.add(EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "sect")));
		}
		m_mainBodyBytesList.add(EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator")));
	}
	
	/// <summary>
	/// build body items.
	/// </summary>
	private void buildSectionBodyItems(BodyItemCollection bodyItems) throws Exception
	{
		for (int i = 0; i < bodyItems.getCount(); i++)
		{
			// Dispatches on the entity type name. Entity types other than the three listed produce
			// no output.
			switch (bodyItems.get(i).getEntityType().toString())
			{
				case "Paragraph":
						WParagraph paragraph = (WParagraph)ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WParagraph.class);
						paragraph.splitTextRange();
						m_mainBodyBytesList.add(buildParagraph(paragraph));				
					break;
				case "Table":
						m_mainBodyBytesList.add(buildTable((WTable)ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WTable.class)));
					break;
				case "BlockContentControl" :
					{
						// Content controls are flattened: only the items of their text body are
						// written, through a recursive call.
						m_mainBodyBytesList.add(buildBodyItems(((BlockContentControl)ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.BlockContentControl.class)).getTextBody().getItems()));
					}
			        break;
			}
		}
		// When the collection ends with a table, an empty paragraph is written after it so the
		// output never ends on a table.
		if (bodyItems.getLastItem() instanceof WTable)
			m_mainBodyBytesList.add(buildParagraph(new WParagraph(bodyItems.getDocument())));	
	}
	
	/// <summary>
	/// build body items.
	/// </summary>
	private byte[] buildBodyItems(BodyItemCollection bodyItems) throws Exception
	{
		MemoryStreamSupport bodyItemStream = new MemoryStreamSupport();

		for (int i = 0; i < bodyItems.getCount(); i++)
		{
			switch (bodyItems.get(i).getEntityType().toString())
			{

			case "Paragraph":
					WParagraph paragraph = (WParagraph) ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WParagraph.class);
					paragraph.splitTextRange();
					
					byte[] byteArr = null;
					
					byteArr = buildParagraph(paragraph);
					bodyItemStream.write(byteArr, 0, Array.getLength(byteArr));
				break;
			
			case "Table":
					byte[] byteArr1 = null;
					
					byteArr1 = buildTable((WTable) ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.WTable.class));
					bodyItemStream.write(byteArr1, 0, Array.getLength(byteArr1));
				break;
				
			case "BlockContentControl":
				{
					byte[] byteArr2 = null;
					byteArr2 = buildBodyItems(((BlockContentControl) ObjectSupport.instanceOf(bodyItems.get(i), com.evdevex.docio.BlockContentControl.class)).getTextBody().getItems());
					bodyItemStream.write(byteArr2, 0, Array.getLength(byteArr2));
				}
				break;
			}
		}
		if (bodyItems.getLastItem() instanceof WTable)
		{
			byte[] byteArr = null;
			byteArr = buildParagraph(new WParagraph(bodyItems.getDocument()));
			bodyItemStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		return bodyItemStream.toArray();
	}
	
	/// <summary>
	/// build headers footers.
	/// </summary>
	private void buildHeadersFooters(WHeadersFooters headerFooters) throws Exception
	{
		// Skips output only when there are no header/footer collections and no document watermark.
		if ((headerFooters == null && m_doc.getWatermark() == null))
			return;
			
		// && binds tighter than ||. A header with items is written whatever WriteWatermark says,
		// but a header with only a watermark is written only when WriteWatermark is true. The same
		// applies to the odd and first-page headers.
		if ((headerFooters.getEvenHeader().getItems().getCount() > 0)
		    || (headerFooters.getEvenHeader().getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
		    && headerFooters.getEvenHeader().getWriteWatermark())
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "headerl"), headerFooters.getEvenHeader().getItems(),
			                  getWatermark(headerFooters.getEvenHeader().getWatermark()), headerFooters.getEvenHeader().getWriteWatermark());
		}
		if ((headerFooters.getOddHeader().getItems().getCount() > 0)
			|| (headerFooters.getOddHeader().getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
			&& headerFooters.getOddHeader().getWriteWatermark())
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "headerr"), headerFooters.getOddHeader().getItems(),
			                  getWatermark(headerFooters.getOddHeader().getWatermark()), headerFooters.getOddHeader().getWriteWatermark());
		}
		if (headerFooters.getEvenFooter().getItems().getCount() > 0)
		{
			// Footers never carry a watermark, so they pass an empty string and false.
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footerl"), headerFooters.getEvenFooter().getItems(), "",
			                  false);
		}
		if (headerFooters.getOddFooter().getItems().getCount() > 0)
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footerr"), headerFooters.getOddFooter().getItems(), "",
			                  false);
		}
		if ((headerFooters.getFirstPageHeader().getItems().getCount() > 0)
			|| (headerFooters.getFirstPageHeader().getWatermark().getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
			    && headerFooters.getFirstPageHeader().getWriteWatermark())
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "headerf"), headerFooters.getFirstPageHeader().getItems(),
			                  getWatermark(headerFooters.getFirstPageHeader().getWatermark()), headerFooters.getFirstPageHeader().getWriteWatermark());
		}
		if (headerFooters.getFirstPageFooter().getItems().getCount() > 0)
		{
			buildHeaderFooter(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "footerf"), headerFooters.getFirstPageFooter().getItems(), "",
			                  false);
		}
	}
	
	private String getWatermark(Watermark waterMark) throws Exception
	{
		// A picture watermark counts only when it has a picture. Any other case returns the empty
		// string.
		if ((waterMark != null && waterMark.getType().getEnumValue() != WatermarkType.NoWatermark.getEnumValue())
		    && (!(waterMark instanceof PictureWatermark) || (waterMark instanceof PictureWatermark && ((PictureWatermark)ObjectSupport.instanceOf(waterMark, PictureWatermark.class)).getPicture() != null)))
		{
			// Any watermark type other than text is treated as a picture watermark here.
			if (waterMark.getType().getEnumValue() == WatermarkType.TextWatermark.getEnumValue())
				return buildTextWtrmarkBody(((TextWatermark)ObjectSupport.instanceOf(waterMark, TextWatermark.class)));
			else
				return buildPictWtrmarkBody(((PictureWatermark)ObjectSupport.instanceOf(waterMark, PictureWatermark.class)));
		}
		return "";
	}
	
	/// <summary>
	/// build header or footer.
	/// </summary>
	private void buildHeaderFooter(String name, BodyItemCollection collect, String watermarkStr, boolean writeWaterMark) throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		byte[] byteArr = null;
		
		byteArr = EncodingSupport.getBytes(m_encoding, name);
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		
		// The watermark text goes between the group opener in name and the body items.
		if (writeWaterMark)
		{
			byteArr = EncodingSupport.getBytes(m_encoding, watermarkStr);
			memStream.write(byteArr, 0, Array.getLength(byteArr));
		}
		byteArr = buildBodyItems(collect);
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		// Closes the group opened by name, for example "{\headerl".
		byteArr = EncodingSupport.getBytes(m_encoding, "}");
		memStream.write(byteArr, 0, Array.getLength(byteArr));

		m_mainBodyBytesList.add(memStream.toArray());
	}
	
	/// <summary>
	/// build paragraph.
	/// </summary>
	private byte[] buildParagraph(WParagraph para) throws Exception
	{
		//section paragraph stack
		MemoryStreamSupport paraStream = new MemoryStreamSupport();
		byte[] byteArr = null;
		
		// List text goes first, ahead of the paragraph format.
		byteArr = EncodingSupport.getBytes(m_encoding, buildListText(para, para.getListFormatValue()));
		paraStream.write(byteArr, 0, Array.getLength(byteArr));

		//check implicated paragraph format.
		if (para.getPreviousSibling() == null ||
            !(para.getPreviousSibling() instanceof WParagraph) ||
            !para.getParagraphFormat().compare(((WParagraph)ObjectSupport.instanceOf(para.getPreviousSibling(), WParagraph.class)).getParagraphFormat()) ||
            !(compareListFormat(para)) ||
            (isPreviousParagraphHasFieldEnd(((WParagraph)ObjectSupport.instanceOf(para.getPreviousSibling(), WParagraph.class)))) ||
            para.getParaStyle() == null ||
            !((Style)ObjectSupport.instanceOf(para.getParaStyle(), Style.class)).compare(((Style)ObjectSupport.instanceOf(((WParagraph)ObjectSupport.instanceOf(para.getPreviousSibling(), WParagraph.class)).getParaStyle(), Style.class))))
        {
			byteArr = EncodingSupport.getBytes(m_encoding, buildParagraphFormat(para.getParagraphFormat(), para));
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
		ParagraphItem item = null;
        for (int i = 0; i < para.getItems().getCount(); i++)
        {
            item = para.getItems().get(i);
			byteArr = buildParagraphItem(item);
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        // Without a paragraph end, only the break character format is written and no \par is
        // emitted.
        if (hasParaEnd(para))
        {
			byteArr = buildParagraphEnd(para);
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        else
        {
			byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(para.getBreakCharacterFormat()));
			paraStream.write(byteArr, 0, Array.getLength(byteArr));
        }
		return paraStream.toArray();
	}
	
	/// <summary>
	/// Compare List format with previous Paragraph List format.
	/// </summary>
	private boolean compareListFormat(WParagraph paragraph) throws Exception
	{
		// Assumes the previous sibling is a WParagraph. The only caller checks this first.
		WListFormat listFormat = ((WParagraph)ObjectSupport.instanceOf(paragraph.getPreviousSibling(), WParagraph.class)).getListFormat();
		if ((paragraph.getListFormat().compare(listFormat)))
		{
			// List styles match when both are non-null and compare equal, or when both are null.
			// If only one is null, the result is false.
			if (paragraph.getListFormat().getCurrentListStyle() != null &&
                listFormat.getCurrentListStyle() != null &&
                 paragraph.getListFormat().getCurrentListStyle().compare(listFormat.getCurrentListStyle()) ||
				 paragraph.getListFormat().getCurrentListStyle() == null &&
                 listFormat.getCurrentListStyle() == null)
				return true;
		}
		return false;
	}
	
	/// <summary>
	/// Check weather the Paragraph contains field end.
	/// </summary>
	/// <param name="paragraph">paragraph</param>
	private boolean isPreviousParagraphHasFieldEnd(WParagraph paragraph) throws Exception
	{
		for (int i = 0; i < paragraph.getItems().getCount(); i++)
		{
			// Returns true if any item is a FieldEnd mark, wherever it sits in the paragraph.
			if (paragraph.getItems().get(i).getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue())
			{
				if (((WFieldMark)ObjectSupport.instanceOf(paragraph.getItems().get(i), WFieldMark.class)).getType().getEnumValue() == FieldMarkType.FieldEnd.getEnumValue())
					return true;
			}
		}
		return false;
	}
	
	/// <summary>
	/// build paragraph end.
	/// </summary>
	private byte[] buildParagraphEnd(WParagraph para) throws Exception
	{
		MemoryStreamSupport memStream = new MemoryStreamSupport();
		byte[] byteArr = null;
		
		// The braces scope the break character format to this \par, so it does not carry over into
		// the following text.
		byteArr = EncodingSupport.getBytes(m_encoding, "{");
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(para.getBreakCharacterFormat()));	
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "par"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		byteArr = EncodingSupport.getBytes(m_encoding, "}");
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		
		byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
		memStream.write(byteArr, 0, Array.getLength(byteArr));
		
		return memStream.toArray();
	}

}
