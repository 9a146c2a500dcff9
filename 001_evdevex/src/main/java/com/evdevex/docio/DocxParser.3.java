package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.LoadOptions;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XDocumentSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import java.util.Iterator;
import java.util.Map;

class DocxParser
{
    private WordDocument m_doc;

    void mapContentControl(PartContainer partContainer) throws Exception {
		DictionarySupport<String,ListSupport<InlineContentControl>> resultInlineControls = new DictionarySupport<String, ListSupport<InlineContentControl>>(String.class, ListSupport.class);
		DictionarySupport<String,ListSupport<BlockContentControl>> resultBlockControls = new DictionarySupport<String, ListSupport<BlockContentControl>>(String.class, ListSupport.class);
		DictionarySupport<String,ListSupport<WTableCell>> resultCellControls = new DictionarySupport<String, ListSupport<WTableCell>>(String.class, ListSupport.class);
		// Exactly zero or exactly two custom XML parts send every control through resetControls as
		// one group; any other count matches controls to each props part by the root's item ID.
		if (partContainer.getXmlParts().getCount() == 0 || partContainer.getXmlParts().getCount() == 2)
		{
			resetControls(partContainer, resultInlineControls, resultBlockControls, resultCellControls);
		}
		else
		{
			for (Map.Entry<String, Part> xmlPart : partContainer.getXmlParts())
			{
				String xmlPartsPath = xmlPart.getKey();
				if (xmlPartsPath.contains("Props"))
				{
					ListSupport<InlineContentControl> listInline = new ListSupport<InlineContentControl>(InlineContentControl.class);
					ListSupport<BlockContentControl> listBlock = new ListSupport<BlockContentControl>(BlockContentControl.class);
					ListSupport<WTableCell> listCell = new ListSupport<WTableCell>(WTableCell.class);

					// The XML is parsed from the stream returned by cloneStream, not from the
					// part's data stream itself.
					StreamSupport propsStream = UtilityMethods.cloneStream(partContainer.getXmlParts().get(xmlPart.getKey()).getDataStream());
					XDocumentSupport doc = new XDocumentSupport();
					// The reader is closed once the document has loaded, even if loading throws.
					try (XmlReaderSupport textReader = XmlReaderSupport.create(propsStream)) {
						//Loads the xml and parses its content into an XDocumentSupport.
						doc = XDocumentSupport.load(textReader, LoadOptions.None);

					}
					
					XElementSupport root = doc.getRoot();
					// A document without a root adds no entries for this part.
					if (root != null)
					{
						//Get the all attributes from the XML file.
						Iterable<? extends XAttributeSupport> attributes = root.attributes();

						for (XAttributeSupport attribute : attributes)
						{
							//Check if attribute contains itemID
							if (String.valueOf(attribute.getName()).contains("itemID"))
							{
								for (InlineContentControl inlineControl : getInlineContentControls())
								{
									if (attribute.getValue().equals(inlineControl.getContentControlProperties().getXmlMapping().getStoreItemID()))
									{
										listInline.add(inlineControl);
									}
									else if (!StringSupport.isNullOrEmpty(inlineControl.getContentControlProperties().getXmlMapping().getXPath()) && (StringSupport.isNullOrEmpty(inlineControl.getContentControlProperties().getXmlMapping().getStoreItemID()) ||(m_doc!=null && m_doc.m_AltChunkOwner!=null)))
                                    {
                                        listInline.add(inlineControl);
                                    }
								}
								for (BlockContentControl blockControl : getBlockContentControls())
								{
									if (attribute.getValue().equals(blockControl.getContentControlProperties().getXmlMapping().getStoreItemID()))
									{
										listBlock.add(blockControl);
									}
									else if ((!StringSupport.isNullOrEmpty(blockControl.getContentControlProperties().getXmlMapping().getXPath()) && StringSupport.isNullOrEmpty(blockControl.getContentControlProperties().getXmlMapping().getStoreItemID())) || (m_doc!=null && m_doc.m_AltChunkOwner!=null))
                                    {
                                        listBlock.add(blockControl);
                                    }

								}
								for (WTableCell cellControl : getCellContentControls())
								{
									if (attribute.getValue().equals(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getStoreItemID()))
									{
										listCell.add(cellControl);
									}
									else if (!StringSupport.isNullOrEmpty(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getXPath()) && StringSupport.isNullOrEmpty(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getStoreItemID()) || (m_doc!=null && m_doc.m_AltChunkOwner!=null))
                                    {
                                        listCell.add(cellControl);
                                    }

								}
							}
						}
					}
					// Only non-empty lists are stored, so a props part that matched nothing adds
					// no entry.
					if (listInline.getCount() > 0)
					{
						resultInlineControls.add(xmlPartsPath, listInline);
					}
					if (listBlock.getCount() > 0)
					{
						resultBlockControls.add(xmlPartsPath, listBlock);
					}
					if (listCell.getCount() > 0)
					{
						resultCellControls.add(xmlPartsPath, listCell);
					}
				}
			}
			// Controls that have both an XPath and a store item ID but matched no props part's
			// item ID are grouped under the "" key, which the reset step applies against every XML
			// part.
			ListSupport<BlockContentControl> blockContentControls = (getIdMisMatchedContentControl(resultBlockControls));
			if (blockContentControls.getCount() > 0)
			{
                resultBlockControls.add("", blockContentControls);
            }
			if (resultBlockControls.getCount() > 0)
			{
				resetBlockControlWithMappedItem(partContainer, resultBlockControls);
			}
			// Cleared only after the reset, because the "" entry in resultBlockControls refers to
			// this same list; clearing it earlier would leave that entry empty when it is
			// processed.
			blockContentControls.clear();

			ListSupport<InlineContentControl> inlineContentControls = (getIdMisMatchedContentControlInlineContentControl(resultInlineControls));
			if (inlineContentControls.getCount() > 0)
			{
                resultInlineControls.add("", inlineContentControls);
            }
			if (resultInlineControls.getCount() > 0)
			{
				resetInlineControlWithMappedItem(partContainer, resultInlineControls);
			}
			inlineContentControls.clear();

			ListSupport<WTableCell> cellContentControls = (getIdMisMatchedContentControlWTableCell(resultCellControls));
			if (cellContentControls.getCount() > 0)
			{
                resultCellControls.add("", cellContentControls);
            }
			if (resultCellControls.getCount() > 0)
			{
				resetCellControlWithMappedItem(partContainer, resultCellControls);
			}
			cellContentControls.clear();
		}
	}

	private ListSupport<BlockContentControl> getIdMisMatchedContentControl(DictionarySupport<String,ListSupport<BlockContentControl>> resultBlockControls) throws Exception {
		ListSupport<BlockContentControl> blockContentControls = new ListSupport<BlockContentControl>(BlockContentControl.class);
		for (BlockContentControl docBlockControl : getBlockContentControls())
		{
			// Controls without a store item ID are skipped here, because the props loop already
			// collected them whenever they had an XPath.
			if (!StringSupport.isNullOrEmpty(docBlockControl.getContentControlProperties().getXmlMapping().getXPath()) && !StringSupport.isNullOrEmpty(docBlockControl.getContentControlProperties().getXmlMapping().getStoreItemID()))
			{
				boolean isAdded = false;

				for (Map.Entry<String, ListSupport<BlockContentControl>> results : resultBlockControls)
				{
					for (BlockContentControl contenControl : results.getValue())
					{
						// Membership is checked by reference, not by equals. The scan keeps going
						// after a hit, so its cost grows with the total number of grouped
						// controls.
						if (contenControl == docBlockControl)
						{
							isAdded = true;
						}
					}
				}
				if (!isAdded)
				{
                    blockContentControls.add(docBlockControl);
                }
			}
		}
		return blockContentControls;
	}

	private ListSupport<WTableCell> getIdMisMatchedContentControlWTableCell(DictionarySupport<String,ListSupport<WTableCell>> resultCellControls) throws Exception {
		ListSupport<WTableCell> cellContentControls = new ListSupport<WTableCell>(WTableCell.class);
		for (WTableCell cellControl : getCellContentControls())
		{
			if (!StringSupport.isNullOrEmpty(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getXPath()) && !StringSupport.isNullOrEmpty(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getStoreItemID()))
			{
				boolean isAdded = false;

				for (Map.Entry<String, ListSupport<WTableCell>> results : resultCellControls)
				{
					for (WTableCell contenControl : results.getValue())
					{
						if (contenControl == cellControl)
						{
							isAdded = true;
						}
					}
				}
				if (!isAdded)
				{
                    cellContentControls.add(cellControl);
                }
			}
		}
		return cellContentControls;
	}

	private ListSupport<InlineContentControl> getIdMisMatchedContentControlInlineContentControl(DictionarySupport<String,ListSupport<InlineContentControl>> resultInlineControls) throws Exception {
		ListSupport<InlineContentControl> inlineContentControls = new ListSupport<InlineContentControl>(InlineContentControl.class);
		for (InlineContentControl docInlineControl : getInlineContentControls())
		{
			if (!StringSupport.isNullOrEmpty(docInlineControl.getContentControlProperties().getXmlMapping().getXPath()) && !StringSupport.isNullOrEmpty(docInlineControl.getContentControlProperties().getXmlMapping().getStoreItemID()))
			{
				boolean isAdded = false;
				for (Map.Entry<String, ListSupport<InlineContentControl>> results : resultInlineControls)
				{
					for (InlineContentControl contenControl : results.getValue())
					{
						if (contenControl == docInlineControl)
						{
							isAdded = true;
						}
					}
				}
				if (!isAdded)
				{
                    inlineContentControls.add(docInlineControl);
                }
			}
		}
		return inlineContentControls;
	}

	private void resetControls(PartContainer partContainer, DictionarySupport<String,ListSupport<InlineContentControl>> resultInlineControls, DictionarySupport<String,ListSupport<BlockContentControl>> resultBlockControls, DictionarySupport<String,ListSupport<WTableCell>> resultCellControls) throws Exception {
		String xmlPartsPath = "";
		// When several keys contain "Props", the last one iterated wins.
		for (Map.Entry<String, Part> xmlPart : partContainer.getXmlParts())
		{
			if (xmlPart.getKey().contains("Props"))
			{
                xmlPartsPath = xmlPart.getKey();
            }
		}
		// If parts exist but none has "Props" in its key, nothing is reset. With no parts, the
		// path stays "" and every control is reset with a null root.
		if (partContainer.getXmlParts().getCount() == 0 || !ObjectSupport.equals(xmlPartsPath, ""))
		{
			if (getBlockContentControls().getCount() > 0)
			{
				// This adds the document's whole control list under one key rather than a filtered
				// subset.
				resultBlockControls.add(xmlPartsPath, getBlockContentControls());
				resetBlockControlWithMappedItem(partContainer, resultBlockControls);
			}
			if (getInlineContentControls().getCount() > 0)
			{
				resultInlineControls.add(xmlPartsPath, getInlineContentControls());
				resetInlineControlWithMappedItem(partContainer, resultInlineControls);
			}
			if (getCellContentControls().getCount() > 0)
			{
				resultCellControls.add(xmlPartsPath, getCellContentControls());
				resetCellControlWithMappedItem(partContainer, resultCellControls);
			}
		}
	}

	private void resetCellControlWithMappedItem(PartContainer partContainer, DictionarySupport<String,ListSupport<WTableCell>> resultCellControls) throws Exception {
		for (Map.Entry<String, ListSupport<WTableCell>> control : resultCellControls)
		{
			// With no XML parts the root is null, so only XPaths flagged as document properties
			// can give a value.
			if (partContainer.getXmlParts().getCount() == 0)
				resetCellControls(control, (XElementSupport) null);
			else
			{
				for (String xmlPart : partContainer.getXmlParts().getKeys())
				{
					// An entry applies to a part when its key with "Props" removed equals the part
					// key (for example "customXml/itemProps1.xml" becomes "customXml/item1.xml"),
					// when the number of parts is odd, or when the key is "", which applies it to
					// every part.
					if (ObjectSupport.equals(StringSupport.replace(control.getKey(), "Props", ""), xmlPart) || partContainer.getXmlParts().getKeys().getCount() % 2 != 0 || ObjectSupport.equals(control.getKey(), ""))
						resetCellControls(control, getXmlElement(xmlPart, partContainer));
				}
			}
		}
	}

	/**
	 * Controls with an empty XPath are left unchanged. Document-property paths are filled from the
	 * built-in properties; other paths need a root element to walk.
	 */
	private void resetCellControls(Map.Entry<String, ListSupport<WTableCell>> control, XElementSupport rootElement) throws Exception {
		for (WTableCell cellControl : control.getValue())
		{
			if (!StringSupport.isNullOrEmpty(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getXPath()))
			{
				boolean isDocProperty = false;
				RefSupport<Boolean> isDocPropertyRef = new RefSupport<Boolean>(isDocProperty);
				// getListPath reports through the ref whether the XPath targets document
				// properties; the flag is read back right after the call.
				ListSupport<String> xPathList = getListPath(cellControl.getContentControl().getContentControlProperties().getXmlMapping().getXPath(), isDocPropertyRef);
				isDocProperty = isDocPropertyRef.getValue();
				if (isDocProperty)
                {
                    setCoreProperty(cellControl, xPathList);
                }
				else
				{
					if (rootElement != null)
                    {
                        processChildNodes(xPathList, rootElement.nodes(), cellControl);
                    }
				}

			}
		}
	}


	private void resetBlockControlWithMappedItem(PartContainer partContainer, DictionarySupport<String,ListSupport<BlockContentControl>> resultBlockControls) throws Exception {
		for (Map.Entry<String, ListSupport<BlockContentControl>> blockControl : resultBlockControls)
		{
			if (partContainer.getXmlParts().getCount() == 0)
            {
                resetBlockControls(blockControl, (XElementSupport) null);
            }
			else
			{
				for (String xmlPart : partContainer.getXmlParts().getKeys())
				{
					// Same matching rule as for cells: the "" key, the props key with "Props"
					// removed, or an odd part count.
					if (ObjectSupport.equals(blockControl.getKey(), "") || ObjectSupport.equals(StringSupport.replace(blockControl.getKey(), "Props", ""), xmlPart) || partContainer.getXmlParts().getKeys().getCount() % 2 != 0)
                    {
                        resetBlockControls(blockControl, getXmlElement(xmlPart, partContainer));
                    }
				}
			}
		}
	}

	private void resetBlockControls(Map.Entry<String, ListSupport<BlockContentControl>> blockControl, XElementSupport rootElement) throws Exception {
		for (BlockContentControl control : blockControl.getValue())
		{
			if (!StringSupport.isNullOrEmpty(control.getContentControlProperties().getXmlMapping().getXPath()))
			{
				boolean isDocProperty = false;
				RefSupport<Boolean> isDocPropertyRef = new RefSupport<Boolean>(isDocProperty);
				ListSupport<String> xPathList = getListPath(control.getContentControlProperties().getXmlMapping().getXPath(), isDocPropertyRef);
				isDocProperty = isDocPropertyRef.getValue();
				if (isDocProperty)
                {
                    setCoreProperty(control, xPathList);
                }
				else
				{
					if (rootElement != null)
                    {
                        processChildNodes(xPathList, rootElement.nodes(), control);
                    }
				}
			}
		}
	}

	/**
	 * Each segment that resolves to a known property name writes its value into the control, so a
	 * later segment overwrites an earlier one. Segments containing "coreProperties" are skipped.
	 */
	private void setCoreProperty(Object control, ListSupport<String> xPathList) throws Exception {
		for (String xPath : xPathList)
		{
			if (!xPath.contains("coreProperties"))
            {
                int startIndex = 0;
				int endIndex = 0;
				RefSupport<Integer> startIndexRef = new RefSupport<Integer>(startIndex);
				RefSupport<Integer> endIndexRef = new RefSupport<Integer>(endIndex);
				String path = getPathIndex(xPath, startIndexRef, endIndexRef);
                startIndex = startIndexRef.getValue();
                endIndex = endIndexRef.getValue();
                // A segment is used only when both indices were found or neither was; a segment
                // with just one of them is ignored.
                if ((startIndex != -1 && endIndex != -1) || (startIndex == -1 && endIndex == -1))
				{
					if (startIndex != -1 && endIndex != -1)
                    {
                        // When both indices are found, only the text before startIndex is used as
                        // the property name.
                        path = StringSupport.subString(path, 0, startIndex);
                    }
					String propertyText = "";
					// A Java switch on a null String throws NullPointerException, so null is
					// mapped to a sentinel that matches no case.
					switch (path == null ? "string_null_value" : path)
                    {
                        case "title":
                            propertyText = m_doc.getBuiltinDocumentProperties().getTitle();
                            break;
                        case "creator":
                            propertyText = m_doc.getBuiltinDocumentProperties().getAuthor();
                            break;
                        case "category":
                            propertyText = m_doc.getBuiltinDocumentProperties().getCategory();
                            break;
                        case "created":
                            // Dates are formatted with the invariant culture, so the text does not
                            // depend on the default locale.
                            propertyText = ConvertSupport.toString(m_doc.getBuiltinDocumentProperties().getCreateDate(), CultureInfoSupport.getInvariantCulture());
                            break;
                        case "description":
                            propertyText = m_doc.getBuiltinDocumentProperties().getComments();
                            break;
                        case "keywords":
                            propertyText = m_doc.getBuiltinDocumentProperties().getKeywords();
                            break;
                        case "lastModifiedBy":
                            propertyText = m_doc.getBuiltinDocumentProperties().getLastAuthor();
                            break;
                        case "lastPrinted":
                            propertyText = ConvertSupport.toString(m_doc.getBuiltinDocumentProperties().getLastPrinted(), CultureInfoSupport.getInvariantCulture());
                            break;
                        case "modified":
                            propertyText = ConvertSupport.toString(m_doc.getBuiltinDocumentProperties().getLastSaveDate(), CultureInfoSupport.getInvariantCulture());
                            break;
                        case "subject":
                            propertyText = m_doc.getBuiltinDocumentProperties().getSubject();
                            break;
                        case "revision":
                            propertyText = m_doc.getBuiltinDocumentProperties().getRevisionNumber();
                            break;
                    }
					// Unknown names and empty property values leave the control unchanged.
					if (!StringSupport.isNullOrEmpty(propertyText))
					{
						// Dispatch is by runtime type; a control of any other type is ignored.
						if (control instanceof BlockContentControl)
                        {
                            setMappedParagraph((BlockContentControl) ObjectSupport.instanceOf(control, BlockContentControl.class), propertyText);
                        }
						else if (control instanceof InlineContentControl)
                        {
                            setMappedItem((InlineContentControl) ObjectSupport.instanceOf(control, InlineContentControl.class), propertyText);
                        }
						else if (control instanceof WTableCell)
                        {
                            setMappedCell((WTableCell) ObjectSupport.instanceOf(control, WTableCell.class), propertyText);
                        }
					}

				}
			}
		}
	}

	private void resetInlineControlWithMappedItem(PartContainer partContainer, DictionarySupport<String,ListSupport<InlineContentControl>> resultInlineControls) throws Exception {
		for (Map.Entry<String, ListSupport<InlineContentControl>> inlineControl : resultInlineControls)
		{
			if (partContainer.getXmlParts().getCount() == 0)
                resetInlineControls(inlineControl, (XElementSupport) null);
			else
			{
				for (String xmlPart : partContainer.getXmlParts().getKeys())
				{
					// Same matching rule as for blocks and cells.
					if (ObjectSupport.equals(StringSupport.replace(inlineControl.getKey(), "Props", ""), xmlPart) || partContainer.getXmlParts().getKeys().getCount() % 2 != 0 || ObjectSupport.equals(inlineControl.getKey(), ""))
						resetInlineControls(inlineControl, getXmlElement(xmlPart, partContainer));
				}
			}
		}
	}

}
