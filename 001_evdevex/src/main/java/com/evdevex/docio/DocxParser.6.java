package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.linq.XAttributeSupport;
import com.evdevex.javahelper.system.xml.linq.XElementSupport;
import com.evdevex.javahelper.system.xml.linq.XNodeSupport;
import java.util.Map;

/**
 * Maps XML data into content controls and reads theme parts of a DOCX package.
 */
class DocxParser
{
	/**
	 * Namespace of DrawingML in Strict Open XML.
	 */
	private String m_strictANameSpace = "http://purl.oclc.org/ooxml/drawingml/main";
	private WordDocument m_doc;
	/**
	 * Walks xPathList through childNodes and writes the value found into a block content control,
	 * as text, WordML or a picture.
	 */
	private void processChildNodes(ListSupport<String> xPathList, Iterable<? extends XNodeSupport> childNodes, BlockContentControl contentControl) throws Exception
	{
		XNodeSupport currentNode = null;
		int i = 0;
		int nodeIndex = 0;
		int toIterate = 0;
		String tempPath = "";
		OutSupport<Integer> nodeIndexOut = new OutSupport<Integer>(Integer.class);
		
		// The first entry of xPathList is never matched; only entries after it walk down from
		// childNodes.
		for(String path : xPathList){
			if (i > 0)
			{
				int startIndex = 0;
				int endIndex = 0;
				RefSupport<Integer> startIndexRef = new RefSupport<Integer>(startIndex);
				RefSupport<Integer> endIndexRef = new RefSupport<Integer>(endIndex);
				tempPath = getPathIndex(path, startIndexRef, endIndexRef);
				startIndex = startIndexRef.getValue();
				endIndex = endIndexRef.getValue();
				// A step where only one of the two indexes is -1 is ignored, so currentNode and
				// childNodes carry over unchanged to the next step.
				if ((startIndex != -1 && endIndex != -1) || (startIndex == -1 && endIndex == -1))
				{
					if (startIndex != -1 && endIndex != -1)
					{
						// The digits lie strictly between startIndex and endIndex. For example,
						// startIndex 8 and endIndex 10 give count 1, the single character at 9 is
						// parsed, and the step name keeps its first 8 characters.
						int count = endIndex - (startIndex + 1);
						startIndex = startIndex + 1;
						if (startIndex + count <= endIndex)
						{
							Int32Support.tryParse(StringSupport.subString(tempPath, startIndex, count), NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), nodeIndexOut);
							nodeIndex = nodeIndexOut.getValue();
						}
						tempPath = StringSupport.subString(tempPath, 0, (startIndex - 1));
					}
					else
					{
						// A step without an index selects the first matching node.
						nodeIndex = 1;
					}
					toIterate = 0;
					if (childNodes != null)
					{
						RefSupport<Integer> toIterateRef = new RefSupport<Integer>(toIterate);
						currentNode = getCurrentNode(childNodes, currentNode, toIterateRef, nodeIndex, tempPath);
						toIterate = toIterateRef.getValue();
						if (currentNode != null)
							childNodes = ((XElementSupport)currentNode).elements();
					}
				}
			}
			i++;
		}
		if(currentNode!=null){
			String resultText = getResultText(tempPath, xPathList, contentControl);
			XElementSupport currentElement = (XElementSupport)currentNode;
			// Element text is used only when the last step names this element itself; otherwise
			// only its attributes are tried.
			if (currentElement.getName().toString().equals(tempPath)&& currentNode.getNodeType().getEnumValue()== XmlNodeType.Element.getEnumValue())
			{
				// Text is rewritten only when it differs from what the control already shows.
				// Picture controls never take text.
				if (!resultText.equals(currentElement.getValue()) && contentControl.getContentControlProperties().getType().getEnumValue() != ContentControlType.Picture.getEnumValue())
				{
					String text;
					if(contentControl.getContentControlProperties().getMultiline())
						text = replaceAsSoftBreaks(currentElement.getValue());
					else
						text = replaceBreakChars(currentElement.getValue());
					text = convertTextToDateFormat(contentControl.getContentControlProperties(),text);
					// A rich text control with WordML mapping parses the value as WordML; all
					// others receive it as plain text.
					if (contentControl.getContentControlProperties().getXmlMapping().getIsWordML() && contentControl.getContentControlProperties().getType().getEnumValue()== ContentControlType.RichText.getEnumValue())
					{
						convertWordMLToText(contentControl,text);
					}
					else
					{
						setMappedParagraph(contentControl,text);
					}
				}
				else
				{
					// A picture is mapped only from a non-empty value.
					if (contentControl.getContentControlProperties().getType().getEnumValue()== ContentControlType.Picture.getEnumValue() && !ObjectSupport.equals(currentElement.getValue(),""))
					{
						setMappedPicture(contentControl,currentElement.getValue());
					}
				}
			}
			Iterable<? extends XAttributeSupport> currAttributes = currentElement.attributes();
			if(currAttributes!=null){
				for(XAttributeSupport currAttribute : currAttributes){
					// The last path step may name an attribute of the current element
					if(String.valueOf(currAttribute.getName()).contains(tempPath.substring(1)))
					{
						if (!resultText.equals(currAttribute.getValue()) && contentControl.getContentControlProperties().getType().getEnumValue() != ContentControlType.Picture.getEnumValue())
						{
							setMappedParagraph(contentControl,currAttribute.getValue());
							return;
						}
						if (contentControl.getContentControlProperties().getType().getEnumValue()== ContentControlType.Picture.getEnumValue() && !ObjectSupport.equals(currAttribute.getValue(),""))
						{
							setMappedPicture(contentControl,currAttribute.getValue());
							return;
						}
					}
				}
				// Once the attributes have been scanned, the method returns whether or not any
				// attribute matched.
				return;
			}
		}
	}
	/**
	 * Puts text into the control's last paragraph and marks its XML mapping as mapped. Null text
	 * or a missing body does nothing.
	 */
	private void setMappedParagraph(BlockContentControl contentControl, String text) throws Exception
	{
		if (contentControl != null && text != null && contentControl.getTextBody() != null)
		{
			if (contentControl.getTextBody().getLastParagraph() == null)
			{
				// A body with no paragraph gets a new one holding the text.
				WParagraph paragraph = new WParagraph(m_doc);
				paragraph.appendText(text);
				contentControl.getTextBody().getChildEntities().add(paragraph);
				paragraph.setOwner(contentControl.getTextBody());
			}
			else
			{
				// A lone text range keeps its run and formatting; only its text changes.
				if(contentControl.getTextBody().getLastParagraph().getItems().getCount()==1 && contentControl.getTextBody().getLastParagraph().getItems().get(0) instanceof WTextRange){
					((WTextRange)ObjectSupport.instanceOf(contentControl.getTextBody().getLastParagraph().getItems().get(0),WTextRange.class)).setText(text);
				}
				else
				{
					// Paragraph text is reset only when it differs, leaving an unchanged paragraph
					// untouched.
					if(!ObjectSupport.equals(contentControl.getTextBody().getLastParagraph().getText(),text)){
						contentControl.getTextBody().getLastParagraph().setText(text);
					}
				}
			}
			// Control formatting fills in only properties the first text range lacks.
			if(contentControl.getTextBody().getLastParagraph().getItems().getCount()>0 && contentControl.getTextBody().getLastParagraph().getItems().get(0) instanceof WTextRange){
				WCharacterFormat textFormat = ((WTextRange)ObjectSupport.instanceOf(contentControl.getTextBody().getLastParagraph().getItems().get(0),WTextRange.class)).getCharacterFormat();
				updateFormatting(contentControl.getContentControlProperties().getCharacterFormat(),textFormat);
			}
			contentControl.getContentControlProperties().getXmlMapping().setIsMapped(true);
		}
	}
	@SuppressWarnings("unchecked")
	private void updateFormatting(WCharacterFormat source, WCharacterFormat dest) throws Exception
	{
		// Entries are keyed by integer property keys; keys already in dest keep their values.
		for(Object propertyObj : source.getPropertiesHash()){
			Map.Entry<Integer, Object> property = (Map.Entry<Integer, Object>) propertyObj;
			if (!dest.getPropertiesHash().containsKey(property.getKey()))
			{
				dest.getPropertiesHash().add(property.getKey(),property.getValue());
			}
		}
	}
	/**
	 * Inline counterpart of the block version; writes into the control's paragraph items instead
	 * of its text body.
	 */
	private void processChildNodes(ListSupport<String> xPathList, Iterable<? extends XNodeSupport> childNodes, InlineContentControl contentControl) throws Exception
	{
		XNodeSupport currentNode = null;
		int i = 0;
		int toIterate = 0;
		int nodeIndex = 0;
		String tempPath = "";
		OutSupport<Integer> nodeIndexOut = new OutSupport<Integer>(Integer.class);
		
		for(String path : xPathList){
			if (i > 0)
			{
				int startIndex = 0;
				int endIndex = 0;
				RefSupport<Integer> startIndexRef = new RefSupport<Integer>(startIndex);
				RefSupport<Integer> endIndexRef = new RefSupport<Integer>(endIndex);
				tempPath = getPathIndex(path, startIndexRef, endIndexRef);
				startIndex = startIndexRef.getValue();
				endIndex = endIndexRef.getValue();
				if ((startIndex != -1 && endIndex != -1) || (startIndex == -1 && endIndex == -1))
				{
					if (startIndex != -1 && endIndex != -1)
					{
						int count = endIndex - (startIndex + 1);
						startIndex = startIndex + 1;
						if (startIndex + count <= endIndex)
						{
							Int32Support.tryParse(StringSupport.subString(tempPath, startIndex, count), NumberStyles.Integer, CultureInfoSupport.getInvariantCulture(), nodeIndexOut);
							nodeIndex = nodeIndexOut.getValue();
						}
						tempPath = StringSupport.subString(tempPath, 0, (startIndex - 1));
					}
					else
					{
						nodeIndex = 1;
					}
					toIterate = 0;
					if (childNodes != null)
					{
						RefSupport<Integer> toIterateRef = new RefSupport<Integer>(toIterate);
						currentNode = getCurrentNode(childNodes, currentNode, toIterateRef, nodeIndex, tempPath);
						toIterate = toIterateRef.getValue();
						if (currentNode != null)
							childNodes = ((XElementSupport)currentNode).elements();
					}
				}
			}
			i++;
		}
		if(currentNode!=null){
			String resultText = "";
			XElementSupport currentElement = (XElementSupport)currentNode;
			if (currentElement.getName().toString().equals(tempPath) && currentNode.getNodeType().getEnumValue()== XmlNodeType.Element.getEnumValue())
			{
				// The inline control's current text is the concatenation of its text ranges. Other
				// item types add nothing.
				for(Object itemObj : contentControl.getParagraphItems()){
					ParagraphItem item = (ParagraphItem)itemObj;
					if(item instanceof WTextRange){
						resultText = StringSupport.concat(resultText,((WTextRange)ObjectSupport.instanceOf(item,WTextRange.class)).getText());
					}
				}
				if (!resultText.equals(currentElement.getValue()) && contentControl.getContentControlProperties().getType().getEnumValue() != ContentControlType.Picture.getEnumValue())
				{
					String text;
					if(contentControl.getContentControlProperties().getMultiline())
						text = replaceAsSoftBreaks(currentElement.getValue());
					else
						text = replaceBreakChars(currentElement.getValue());
					text = convertTextToDateFormat(contentControl.getContentControlProperties(),text);
					if (contentControl.getContentControlProperties().getXmlMapping().getIsWordML() && contentControl.getContentControlProperties().getType().getEnumValue()== ContentControlType.RichText.getEnumValue())
					{
						convertWordMLToText(contentControl,text);
					}
					else
					{
						setMappedItem(contentControl,text);
					}
					
				}
				else
				{
					if (contentControl.getContentControlProperties().getType().getEnumValue()== ContentControlType.Picture.getEnumValue() && !ObjectSupport.equals(currentElement.getValue(), ""))
						setMappedPicture(contentControl,currentElement.getValue());
				}
			}
			Iterable<? extends XAttributeSupport> currAttributes = currentElement.attributes();
			if(currAttributes!=null){
				for(XAttributeSupport currAttribute : currAttributes){
					// The last path step may name an attribute of the current element
					if(String.valueOf(currAttribute.getName()).contains(tempPath.substring(1)))
					{
						if (!resultText.equals(currAttribute.getValue()) && contentControl.getContentControlProperties().getType().getEnumValue() != ContentControlType.Picture.getEnumValue())
						{
							setMappedItem(contentControl,currAttribute.getValue());
							return;
						}
						if (contentControl.getContentControlProperties().getType().getEnumValue()== ContentControlType.Picture.getEnumValue() && !ObjectSupport.equals(currAttribute.getValue(),""))
						{
							setMappedPicture(contentControl,currAttribute.getValue());
							return;
						}
					}
				}
				return;
			}
		}
	}
	/**
	 * Rebuilds the control's content as one formatted text range and marks it mapped. Null text
	 * does nothing.
	 */
	private void setMappedItem(InlineContentControl contentControl, String text) throws Exception
	{
		if (contentControl != null && text != null)
		{
			if (contentControl.getParagraphItems().getCount() > 0)
			{
				// All existing items are replaced by a single text range.
				contentControl.getParagraphItems().clear();
			}
			WTextRange textRange = new WTextRange(m_doc);
			contentControl.getParagraphItems().add(textRange);
			textRange.setText(text);
			textRange.applyCharacterFormat(contentControl.getContentControlProperties().getCharacterFormat());
			// Formatting is applied first and the paragraph style is only set as a base, so
			// explicit control formatting outranks the style.
			if(contentControl.getOwner() instanceof WParagraph && contentControl.getOwnerParagraph().getParaStyle()!=null){
				textRange.getCharacterFormat().applyBase(contentControl.getOwnerParagraph().getParaStyle().getCharacterFormat());
			}
			InlineContentControl inlineContentControl = contentControl;
			BlockContentControl blockContentControl = null;
			// Climb through enclosing inline controls that show placeholder text
			while (inlineContentControl.getOwner() instanceof InlineContentControl && ((InlineContentControl)ObjectSupport.instanceOf(inlineContentControl.getOwner(),InlineContentControl.class)).getContentControlProperties().getHasPlaceHolderText())
			{
				inlineContentControl = (InlineContentControl)ObjectSupport.instanceOf(inlineContentControl.getOwner(),InlineContentControl.class);
			}
			// If the outermost inline control sits in a paragraph inside a block control's body, a
			// block control with placeholder text supplies the formatting instead of the inline
			// control.
			if (inlineContentControl.getOwner() instanceof WParagraph && ((WParagraph)ObjectSupport.instanceOf(inlineContentControl.getOwner(),WParagraph.class)).getOwner() instanceof WTextBody && ((WTextBody)ObjectSupport.instanceOf(((WParagraph)ObjectSupport.instanceOf(inlineContentControl.getOwner(),WParagraph.class)).getOwner(),WTextBody.class)).getOwner() instanceof BlockContentControl)
			{
				blockContentControl = (BlockContentControl)ObjectSupport.instanceOf(((WTextBody)ObjectSupport.instanceOf(((WParagraph)ObjectSupport.instanceOf(inlineContentControl.getOwner(),WParagraph.class)).getOwner(),WTextBody.class)).getOwner(),BlockContentControl.class);
				if (blockContentControl.getContentControlProperties().getHasPlaceHolderText())
					textRange.applyCharacterFormat(blockContentControl.getContentControlProperties().getCharacterFormat());
				else
					textRange.applyCharacterFormat(inlineContentControl.getContentControlProperties().getCharacterFormat());
			}
			if(blockContentControl==null){
				textRange.applyCharacterFormat(inlineContentControl.getContentControlProperties().getCharacterFormat());
			}
			if(inlineContentControl.getOwnerParagraph().getParaStyle()!=null){
				textRange.getCharacterFormat().applyBase(inlineContentControl.getOwnerParagraph().getParaStyle().getCharacterFormat());
			}
			// A clone, not the range held in the items list, is stored as the mapped item.
			contentControl.setMappedItem((ParagraphItem)ObjectSupport.instanceOf(textRange.clone(),ParagraphItem.class));
			contentControl.getContentControlProperties().getXmlMapping().setIsMapped(true);
		}
	}
	private String replaceBreakChars(String text) throws Exception
	{
		// CrLf is replaced before its single characters, so a pair is handled as one unit.
		// Single-line controls lose all breaks.
		text = StringSupport.replace(text, ControlChar.CrLf, "");
		text = StringSupport.replace(text, ControlChar.ParagraphBreak, "");
		text = StringSupport.replace(text, ControlChar.LineFeed, "");
		return text;
	}
	private String replaceAsSoftBreaks(String text) throws Exception
	{
		// Multiline controls keep breaks as soft line breaks in the same paragraph.
		text = StringSupport.replace(text, ControlChar.CrLf,ControlChar.LineBreak);
		text = StringSupport.replace(text, ControlChar.ParagraphBreak,ControlChar.LineBreak);
		text = StringSupport.replace(text, ControlChar.LineFeed,ControlChar.LineBreak);
		return text;
	}
	private void clearParsedImage(String imageName, String containerName) throws Exception
	{
		PartContainer container = m_doc.getDocxPackage().findPartContainer(containerName);
		// An image not in the container is left alone. A removed part also has its data stream
		// closed.
		if (container.getXmlParts().containsKey(imageName))
		{
			Part part = (Part) container.getXmlParts().get(imageName);
			container.getXmlParts().remove(imageName);
			part.getDataStream().close();
			part = null;
		}
	}
	private void parseThemes(StreamSupport stream) throws Exception
	{
		XmlReaderSupport reader = UtilityMethods.createReader(stream);
		// A theme in the DrawingML namespace of Strict Open XML marks the document as strict.
		if (ObjectSupport.equals(reader.getNamespaceURI(), m_strictANameSpace))
		{
			setIsStrict(true);
		}
		if (reader == null)
			throw new Exception("reader");
		// Comments, declarations and whitespace before the root are passed over.
		while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue())
			reader.read();
		if (!ObjectSupport.equals(reader.getLocalName(), "theme"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		// An empty theme element leaves the themes as they were.
		if (reader.getIsEmptyElement())
			return;
		boolean skip = false;
		reader.read();
		skipWhitespaces(reader);
		// Each case handler must leave the reader past the element it handled. The loop advances
		// itself only for skipped elements and non-element nodes.
		while (!ObjectSupport.equals(reader.getLocalName(), "theme") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				// A switch on a null String throws NullPointerException, so a null local name is
				// mapped to a label no case matches.
				switch (reader.getLocalName()==null?"string_null_value":reader.getLocalName())
				{
					case "themeElements":
						parseThemeElements(reader);
						break;
					case "objectDefaults":
						// These parts are kept as raw node streams under their element names.
						m_doc.getThemes().getDocxProps().add("objectDefaults", readSingleNodeIntoStream(reader));
						break;
					case "extLst":
						m_doc.getThemes().getDocxProps().add("extLst", readSingleNodeIntoStream(reader));
						break;
					case "extraClrSchemeLst":
						m_doc.getThemes().getDocxProps().add("extraClrSchemeLst", readSingleNodeIntoStream(reader));
						break;
					default:
						skip = true;
						break;
				}
				// An unknown element is stepped into one node at a time, so its children pass
				// through this same loop.
				if (skip)
					reader.read();
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
	private void parseThemeElements(XmlReaderSupport reader) throws Exception
	{
		if (reader.getIsEmptyElement())
			return;
		if (!ObjectSupport.equals(reader.getLocalName(), "themeElements"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		boolean skip = true;
		reader.read();
		skipWhitespaces(reader);
		while (!ObjectSupport.equals(reader.getLocalName(), "themeElements") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName()==null?"string_null_value":reader.getLocalName())
				{
					case "clrScheme":
						// The name attribute is read before the scheme parser moves the reader off
						// this element.
						if(reader.getHasAttributes()){
							m_doc.getThemes().setColorSchemeName(reader.getAttribute("name"));
						}
						parseSchemeColor(reader);
						break;
					case "fmtScheme":
						if(reader.getHasAttributes()){
							m_doc.getThemes().getFmtScheme().setFmtName(reader.getAttribute("name"));
						}
						parseFormatScheme(reader);
						break;
					case "fontScheme":
						if(reader.getHasAttributes()){
							m_doc.getThemes().getFontScheme().setFontSchemeName(reader.getAttribute("name"));
						}
						parseFontScheme(reader);
						break;
					default:
						skip = true;
						break;
				}
				if (skip)
					reader.read();
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
	private void parseFormatScheme(XmlReaderSupport reader) throws Exception
	{
		if (reader.getIsEmptyElement())
			return;
		if (!ObjectSupport.equals(reader.getLocalName(), "fmtScheme"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		boolean skip = false;
		reader.read();
		skipWhitespaces(reader);
		while (!ObjectSupport.equals(reader.getLocalName(), "fmtScheme") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName()==null?"string_null_value":reader.getLocalName())
				{
					// The fill and background fill lists share one parser; the element name tells
					// them apart.
					case "fillStyleLst":
						parseFillStyleList(reader,reader.getLocalName());
						break;
					case "lnStyleLst":
						parseLineStyleScheme(reader);
						break;
					case "effectStyleLst":
						parseEffectStyleScheme(reader);
						break;
					case "bgFillStyleLst":
						parseFillStyleList(reader,reader.getLocalName());
						break;
					default:
						skip = true;
						break;
				}
				if (skip)
					reader.read();
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
	private void parseEffectStyleScheme(XmlReaderSupport reader) throws Exception
	{
		if (reader.getIsEmptyElement())
			return;
		if (!ObjectSupport.equals(reader.getLocalName(), "effectStyleLst"))
			throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
		reader.read();
		skipWhitespaces(reader);
		boolean skip = false;
		while (!ObjectSupport.equals(reader.getLocalName(), "effectStyleLst") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())
		{
			skip = false;
			if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue())
			{
				switch (reader.getLocalName()==null?"string_null_value":reader.getLocalName())
				{
					case "effectStyle":
						EffectFormat effectFormat  = parseEffectList(reader);
						// A null result adds no effect style.
						if(effectFormat!=null){
							m_doc.getThemes().getFmtScheme().getEffectStyles().add(effectFormat);
						}
						break;
					default:
						skip = true;
						break;
				}
				if (skip)
					reader.read();
			}
			else
				reader.read();
			skipWhitespaces(reader);
		}
	}
}
