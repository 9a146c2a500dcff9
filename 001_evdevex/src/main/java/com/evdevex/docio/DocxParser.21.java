package com.evdevex.docio;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;

class DocxParser
{
	// Private Fields

	private WordDocument m_doc;

	private WCharacterFormat m_currentRunFormat;

	/**
	 * Builds an editable range start from the current element and adds it to the paragraph items,
	 * or to the document-level collection when there are none.
	 */
	private void parseEditableRangeStart(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception
	{
		
		
		// The id namespace depends on the strict flag, while the other attributes below depend on
		// the Word2003ML flag.
		String id = reader.getAttribute("id", getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
				: "http://schemas.openxmlformats.org/wordprocessingml/2006/main"); 
		
		EditableRangeStart editableRangeStart = new EditableRangeStart(m_doc, id);
		
		String colIndex = reader.getAttribute("colFirst", getIsWord2003ML() ? "http://schemas.microsoft.com/aml/2001/core" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"); 
		
		// An absent or empty attribute leaves the default column; parsed values are narrowed to
		// short, so anything outside the short range wraps.
		if (!StringSupport.isNullOrEmpty(colIndex))
			editableRangeStart.setColumnFirst((short)parseIntegerValue(colIndex));
		
		colIndex = reader.getAttribute("colLast", getIsWord2003ML() ? "http://schemas.microsoft.com/aml/2001/core" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
		
		if (!StringSupport.isNullOrEmpty(colIndex))
			editableRangeStart.setColumnLast((short)parseIntegerValue(colIndex));
		
		String ed = reader.getAttribute("ed", getIsWord2003ML() ? "http://schemas.microsoft.com/aml/2001/core" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"); 
		
		if (!StringSupport.isNullOrEmpty(ed))
			editableRangeStart.setEd(ed);
		
		String edGrp = reader.getAttribute("edGrp", getIsWord2003ML() ? "http://schemas.microsoft.com/aml/2001/core" : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"); 
		
		if (!StringSupport.isNullOrEmpty(edGrp))
            editableRangeStart.setEdGrp(edGrp);
		
		
        // A null item collection means the range starts outside a paragraph.
        if (paraItems == null)
        	getEditableRangeCollection().add(editableRangeStart);
        else
        	paraItems.add(editableRangeStart);
	}

	private void createRunFormat(ParagraphItemCollection paraItems) throws Exception
	{
		// The paragraph is the collection's owner only when that owner is a WParagraph; otherwise
		// it is null.
		WParagraph para = (WParagraph) (((paraItems.getOwnerBase() instanceof WParagraph)
                ? paraItems.getOwnerBase() : null) instanceof WParagraph
                ? (WParagraph)((paraItems.getOwnerBase() instanceof WParagraph)
                ? paraItems.getOwnerBase() : null): (WParagraph)null);

		// Items nested in a content control or XML element take their formatting base from the
		// enclosing paragraph.
		if ((paraItems.getOwner() instanceof InlineContentControl))
        {
			para = ((InlineContentControl)((InlineContentControl)((paraItems.getOwner() instanceof InlineContentControl)
                    ? paraItems.getOwner() : null))).getOwnerParagraphValue();
        }
		else if ((paraItems.getOwner() instanceof XmlParagraphItem))
        {
			para = ((XmlParagraphItem)((XmlParagraphItem)((paraItems.getOwner() instanceof XmlParagraphItem)
                    ? paraItems.getOwner() : null))).getOwnerParagraphValue();
        }
		else if ((paraItems.getOwner() instanceof XmlParagraphItem))
        {
			para = (WParagraph)(((XmlParagraphItem)((paraItems.getOwner() instanceof XmlParagraphItem)
                    ? paraItems.getOwner() : null)).getOwner() instanceof WParagraph
                    ? (WParagraph)((XmlParagraphItem)((paraItems.getOwner() instanceof XmlParagraphItem)
                    ? paraItems.getOwner() : null)).getOwner() : (WParagraph)null);
        }

		// Each call replaces the previous run format.
		m_currentRunFormat = new WCharacterFormat(m_doc);
		applyDirectionalOverride(m_currentRunFormat);

        if (para != null && para.getParaStyle() != null)
        {
        	m_currentRunFormat.applyBase(((IWParagraphStyle)((IWParagraphStyle)para.getParaStyle())).getCharacterFormat());
        }
        
	}

}
