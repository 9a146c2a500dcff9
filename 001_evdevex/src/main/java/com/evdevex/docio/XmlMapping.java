package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;

/** 
	<summary>
 This class contains the properties related to a mapping between an XPath defined within a custom XML 
 * part and a content control in the document.
 </summary>
*/
public class XmlMapping
{

	//#region Fields
	private String m_prefixMapping;

	private String m_XPath;

	private String m_storeItemID;

	/**
	 * Bit flags: 0x01 is IsMapped and 0x02 is IsWordML.
	 */
	private byte m_bFlags;

	private CustomXMLPart m_customXMLPart;

	private CustomXMLNode m_customXMLNode;

	private Entity m_ownerControl;


	//#endregion

	//#region Properties

	/** 
	 Indicates that the mapping property has been applied to the parent content control.
	 </summary>
	*/
	public boolean getIsMapped() throws Exception
	{
		return ((m_bFlags & 0x01) != 0);
	}

	public boolean setIsMapped(boolean value) throws Exception
	{
		// 0xFE clears only bit 0, so bit 1 survives: flags 0x03 set to false become 0x02.
		m_bFlags = (byte) ((m_bFlags & 0xFE) | (byte)(value ? 1 : 0));
		return value;
	}

	/** 
	 Represents the namespace prefix mapping which is used in the parent content control.
	 </summary>
	*/
	public String getPrefixMapping() throws Exception
	{
		return m_prefixMapping;
	}

	public String setPrefixMapping(String value) throws Exception
	{
		m_prefixMapping = value;
		return value;
	}

	/** 
	 Represents the XPath, which is used in the parent content control for mapping.
	 </summary>
	*/
	public String getXPath() throws Exception
	{
		return m_XPath;
	}

	public String setXPath(String value) throws Exception
	{
		m_XPath = value;
		return value;
	}

	/** 
	 Represents the Item ID of custom xml part, which is used to map the parent content control.
	 </summary>
	*/
	public String getStoreItemID() throws Exception
	{
		return m_storeItemID;
	}

	public String setStoreItemID(String value) throws Exception
	{
		m_storeItemID = value;
		return value;
	}

	/** 
	 Represents the CustomXMLPart, which is used to map the parent content control.
	 </summary>
	*/
	public CustomXMLPart getCustomXmlPart() throws Exception
	{
		// Created lazily on first call, so this never returns null.
		if (m_customXMLPart == null)
			m_customXMLPart = new CustomXMLPart();

		return m_customXMLPart;
	}

	/** 
	 Represents the matched CustomXMLNode, which is used to map the parent content control.
	 </summary>
	*/
	public CustomXMLNode getCustomXmlNode() throws Exception
	{
		if (m_customXMLNode == null)
			m_customXMLNode = new CustomXMLNode();

		return m_customXMLNode;
	}
	//#endregion

	//#region Internal Properties
	public boolean getIsWordML() throws Exception
	{
		return ((m_bFlags & 0x02) >> 1) != 0;
	}

	public boolean setIsWordML(boolean value) throws Exception
	{

		// 0xFD clears only bit 1: flags 0x01 set to true become 0x03.
		m_bFlags = (byte)((m_bFlags & 0xFD) | ((byte)(value ? 1 : 0) << 1));
		return value;
	}
	//#endregion

	//#region Constructor
	public XmlMapping(Entity ownerControl) throws Exception
	{
		m_ownerControl = ownerControl;
	}
	//#endregion

	//#region Public
	/** 
	 Sets the mapping property to the parent content control. 
	 </summary>
	 
	 * <param name="xPath">xpath of a mapped control.</param>
	 * <param name="prefixMapping">prefixMapping of a mapped control.</param>
	 * <param name="customXmlPart">part of a mapped control.</param>
	*/
	public void setMapping(String xPath, String prefixMapping, CustomXMLPart customXmlPart) throws Exception
	{

		// The fields are set before parsing, so if parsing or the XPath lookup throws, the new
		// values remain. Content is copied only when the XPath selects a node, and that node must
		// be an element or the cast throws.
		setXPath(xPath);
		setPrefixMapping(prefixMapping);
		setStoreItemID(customXmlPart.getId());
		XNodeSupport CurrentNode = null;
		XDocumentSupport doc = XDocumentSupport.parse(customXmlPart.getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, xPath);

		if (CurrentNode != null)
		{
			this.mapItemsToControl(((XElementSupport)CurrentNode).getValue());
		}
	}


	/** 
	 Deletes the current mapped control.
	 </summary>
	*/
	public void delete() throws Exception
	{
		// Clears only the three strings. The flags and any content already added to the owner
		// stay.
		setXPath(null);
		setPrefixMapping(null);
		setStoreItemID(null);
	}

	/** 
	 Sets the mapping property to the parent content control. 
	 </summary>
	 
	 * <param name="customXmlNode">customXmlNode  of a mapped control.</param>
	*/
	public void setMappingByNode(CustomXMLNode customXmlNode) throws Exception
	{
		// Prefix mapping is not touched and keeps any earlier value.
		this.setXPath(customXmlNode.getXPath());
		this.setStoreItemID(customXmlNode.getOwnerPart().getId());
		XNodeSupport CurrentNode = null;
		XDocumentSupport doc = XDocumentSupport.parse(customXmlNode.getOwnerPart().getXML());
		CurrentNode = XDocumentExtension.selectSingleNode(doc, this.getXPath());
		if (CurrentNode != null)
		{
			this.mapItemsToControl(((XElementSupport)CurrentNode).getValue());
		}
	}

	/**
	 * Writes the text of a mapped control back into the custom XML part of the document that
	 * StoreItemID names, at the node that the XPath selects. Without such a part or node nothing
	 * changes.
	 */
	void updateMappedValue(InlineContentControl control, WordDocument doc, String value) throws Exception
	{
		CustomXMLPart part = getStoreItemID() != null && doc.getCustomXmlParts().containsKey(getStoreItemID()) ? doc.getCustomXmlParts().get(getStoreItemID()) : null;
		if (part == null || part.getXML() == null || getXPath() == null)
			return;
		XDocumentSupport xml = XDocumentSupport.parse(part.getXML());
		XNodeSupport node = XDocumentExtension.selectSingleNode(xml, getXPath());
		if (node instanceof XElementSupport)
		{
			((XElementSupport)node).setValue(value);
			part.setXML(xml.toString());
		}
	}

	/**
	 * Only inline, block and table-cell owners get content. Any other owner, or null, leaves the
	 * document unchanged. Each call adds new content rather than replacing the old.
	 */
	private void mapItemsToControl(String text) throws Exception
	{
		WordDocument document = null;
		// Inline owners get one more text range per call. IsMapped is not set on this path.
		if (m_ownerControl != null && (m_ownerControl instanceof InlineContentControl))
		{
			document = ObjectSupport.instanceOf(m_ownerControl, InlineContentControl.class).getDocument();
			WTextRange range = new WTextRange(document);
			range.setText(text);
			ObjectSupport.instanceOf(m_ownerControl, InlineContentControl.class).getParagraphItems().add(range);
		}
		else if (m_ownerControl != null && (m_ownerControl instanceof BlockContentControl))
		{
			// IsMapped is set through the control's own properties, not necessarily on this
			// object.
			document = ObjectSupport.instanceOf(m_ownerControl, BlockContentControl.class).getDocument();
			WParagraph paragraph = new WParagraph(document);
			paragraph.appendText(text);
			ObjectSupport.instanceOf(m_ownerControl, BlockContentControl.class).setMappedParagraph(paragraph);
			paragraph.setOwner(ObjectSupport.instanceOf(m_ownerControl, BlockContentControl.class));
			ObjectSupport.instanceOf(m_ownerControl, BlockContentControl.class).getContentControlProperties().getXmlMapping().setIsMapped(true);
		}
		else if (m_ownerControl != null && (m_ownerControl instanceof WTableCell))
		{
			// A new cell is built that points at the original cell's row and content control, and
			// is stored as that control's mapped cell. IsMapped is set through that shared control.
			WTableCell tableCell = ObjectSupport.instanceOf(m_ownerControl, WTableCell.class);
			WTableCell cell = new WTableCell((tableCell.getDocument()));
			cell.addParagraph().appendText(text);
			cell.setOwner(tableCell.getOwnerRow());
			cell.getOwnerRow().setOwner(tableCell.getOwnerRow().getOwnerTable());
			cell.setContentControl(tableCell.getContentControl());
			cell.getContentControl().setMappedCell(cell);
			cell.getContentControl().getContentControlProperties().getXmlMapping().setIsMapped(true);
		}
	}

	//#endregion


}
