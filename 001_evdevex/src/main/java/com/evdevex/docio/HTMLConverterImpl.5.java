package com.evdevex.docio;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;

import java.lang.reflect.Array;
import java.util.Iterator;

class HTMLConverterImpl implements IHtmlConverter
{
	private BodyItemCollection m_bodyItems;

    private WParagraph m_currParagraph;

    private boolean m_bIsInBlockquote;

    private int m_blockquoteLevel;

    private int m_divCount;

    private ColorSupport m_hyperlinkcolor;

	private void onDivEnd() throws Exception
	{
		// The div is left only when the count drops to zero, so nested divs keep the flag set.
		m_divCount--;
		m_bIsInDiv = m_divCount != 0;
		if (m_styleStack.size() > 0)
		    m_styleStack.pop();

		// Outside any div no format is inherited, even if styles remain on the stack.
		if (m_styleStack.size() > 0 && m_bIsInDiv)
		    currDivFormat = m_styleStack.peek();
		else
		    currDivFormat = null;

		m_currParagraph = null;
	}

	private void onTableBegin() throws Exception
	{
		// Five stacks save the enclosing table context. onTableEnd pops them, so every begin needs
		// exactly one end.
		m_nestedBodyItems.push(m_bodyItems);
		m_nestedTable.push(m_currTable);
		m_stackCellStyle.push(getIsCellStyle());
		m_stackRowStyle.push(getIsRowStyle());
		m_stackTableStyle.push(getIsTableStyle());
	}

	private StackSupport<TextFormat> m_styleStack;

	private void applyHyperlinkStyle(WField field) throws Exception {
		WParagraph ownerPara = field.getOwnerParagraph();
		int fieldIndex = ownerPara.getItems().indexOf(field);
		boolean isTextRangeStart = false;
		ParagraphItem item;

		// Only text ranges after the field separator and before the field end are styled. The loop
		// stops at the first field end.
		for (int i = fieldIndex; i < ownerPara.getItems().getCount(); i++) {

		    item = ownerPara.getItems().get(i);
		    if (item.getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue()
		        && ((WFieldMark)ObjectSupport.instanceOf(item, WFieldMark.class)).getType()
		            .getEnumValue() == FieldMarkType.FieldSeparator.getEnumValue())
		        isTextRangeStart = true;
		    else if (item.getEntityType().getEnumValue() == EntityType.TextRange.getEnumValue() && isTextRangeStart) {
		        // The stored hyperlink color is applied only when one was set.
		        if (ColorSupport.opInequality(m_hyperlinkcolor, ColorSupport.Empty))
		            ((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class)).getCharacterFormat()
		                .setTextColor(m_hyperlinkcolor.clone());
		        // The built-in Hyperlink character style is added to the document the first time
		        // it is needed.
		        if (m_bodyItems.getDocument().getStyles().findByName(BuiltinStyle.Hyperlink.toString()) == null) {
		            IStyle style = Style.createBuiltinStyle(BuiltinStyle.Hyperlink,
		                StyleType.CharacterStyle,
		                m_bodyItems.getDocument());

		            m_bodyItems.getDocument().getStyles().add(style);

		        }
				
		        ((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class)).getCharacterFormat()
		            .setCharStyleName(BuiltinStyle.Hyperlink.toString());
				
		        this.applyTextFormatting(
		            ((WTextRange)ObjectSupport.instanceOf(item, WTextRange.class)).getCharacterFormat());
		    }
			
		    else if (item.getEntityType().getEnumValue() == EntityType.FieldMark.getEnumValue()
		        && ((WFieldMark)ObjectSupport.instanceOf(item, WFieldMark.class)).getType()
		            .getEnumValue() == FieldMarkType.FieldEnd.getEnumValue()) {
		        isTextRangeStart = false;
		        break;

		    }


		}

	}

	private StackSupport<BodyItemCollection> m_nestedBodyItems;

	private StackSupport<Boolean> m_stackTableStyle;

	private boolean m_bIsInDiv;

	private TextFormat currDivFormat;

	private WTable m_currTable;

	private StackSupport<WTable> m_nestedTable;

	private boolean isPreTag;

	private StackSupport<Boolean> m_stackCellStyle;

	private StackSupport<Boolean> m_stackRowStyle;

	private void writeImage(XNode node) throws Exception {
		// A new paragraph is started only with no current paragraph inside a div, and only when
		// the image is the div's first child or sits in a span.
		if (m_currParagraph == null && m_bIsInDiv
		    && (StringSupport.equals(node.getParentNode().getLocalName(), "div", StringComparison.OrdinalIgnoreCase)
		    && isFirstNode(node)
		    || StringSupport.equals(node.getParentNode().getLocalName(), "span", StringComparison.OrdinalIgnoreCase)))
		    addNewParagraph(node);

		String src = getAttributeValue(node, "src");
		boolean isHeightSpecified = false;
		boolean isWidthSpecified = false;
		IWPicture pic = new WPicture(m_bodyItems.getDocument());

		getImage(src, pic);

		// Size attributes are read only when image bytes were loaded. Otherwise the picture is not
		// added and both flags stay false.
		if (pic.getImageBytes() != null) {
		    getCurrentPara().getItems().add(pic);

		    RefSupport<Boolean> heightSpecifiedRef = new RefSupport<Boolean>(Boolean.valueOf(isHeightSpecified));
		    RefSupport<Boolean> widthSpecifiedRef = new RefSupport<Boolean>(Boolean.valueOf(isWidthSpecified));
			
		    this.parseImageAttribute(node, pic, heightSpecifiedRef, widthSpecifiedRef);
		    isHeightSpecified = heightSpecifiedRef.getValue().booleanValue();
		    isWidthSpecified = widthSpecifiedRef.getValue().booleanValue();
		}

		updateHeightAndWidth((WPicture)ObjectSupport.instanceOf(pic, WPicture.class), isHeightSpecified,
		    isWidthSpecified);
		applyTextFormatting((
		        ((ParagraphItem)ObjectSupport.instanceOf(pic, ParagraphItem.class)).getParaItemCharFormat()));
	}

	private void onTableEnd() throws Exception {
		if (m_currTable != null)
		    m_currTable.updateGridSpan();

		if (m_currTable.getDocxTableFormat().getStyleName() == null)
		    m_currTable.getDocxTableFormat().setStyleName("");
		// Restores the enclosing table and body items, so content after the table goes back to the
		// outer container.
		m_currTable = m_nestedTable.pop();

		m_bodyItems = m_nestedBodyItems.pop();

		setIsCellStyle(m_stackCellStyle.pop().booleanValue());
		setIsRowStyle(m_stackRowStyle.pop().booleanValue());
		setIsTableStyle(m_stackTableStyle.pop().booleanValue());
		// Clearing the paragraph makes the next content start a new paragraph after the table.
		m_currParagraph = null;
	}

	private void parseParagraphTag(XNode node) throws Exception {
		if (isEmptyNode(node))
		    return;

		// No new paragraph is started for the first child of li or td, or inside pre.
		if (!(StringSupport.equals(node.getParentNode().getLocalName(), "li", StringComparison.OrdinalIgnoreCase)
		    && isFirstNode(node)) && !(
		        StringSupport.equals(node.getParentNode().getLocalName(), "td", StringComparison.OrdinalIgnoreCase)
		            && isFirstNode(node))
		    && !isPreTag) {
		    addNewParagraph(node);
		}

		boolean pres = parseStyle(node);
		traverseParagraphTag(node);
		leaveStyle(pres);
		// Clearing the paragraph makes the next sibling start its own paragraph.
		m_currParagraph = null;
	}

	// img, br and a are never empty; other nodes are empty when they hold only whitespace
	private boolean isEmptyNode(XNode node) throws Exception {
		boolean isEmpty = true;
		if (!StringSupport.equals(node.getLocalName(), "img", StringComparison.OrdinalIgnoreCase)
		    && !StringSupport.equals(node.getLocalName(), "br", StringComparison.OrdinalIgnoreCase)
		    && !StringSupport.equals(node.getLocalName(), "a", StringComparison.OrdinalIgnoreCase)) {
		    Iterator iterator = node.getChildNodes().iterator();
		    while (iterator.hasNext()) {
		        XNode childNode = (XNode)iterator.next();
		        if (childNode.getNodeType().getEnumValue() != XmlNodeType.Whitespace.getEnumValue()
		            && childNode.getNodeType().getEnumValue() != XmlNodeType.SignificantWhitespace.getEnumValue()) {
		            isEmpty = false;
		            break;
		        }
		    }
		    return isEmpty;
		}
		return false;
	}

	private void parseHeadingTag(TextFormat tf, XNode node) throws Exception {
		switch (node.getLocalName().toLowerCase() == null ? "string_null_value" : node.getLocalName().toLowerCase()) {
		    case "h1":
		        tf.Style = BuiltinStyle.Heading1;
		        // Each default applies only when tf has no entry under that key.
		        if (!tf.hasKey(0))
		            tf.setFontSize(24.0F);
		        if (!tf.hasKey(1))
		            tf.setFontFamily(isPreTag ? "Courier New" : "Times New Roman");
		        break;
		    case "h2":
		        tf.Style = BuiltinStyle.Heading2;
		        if (!tf.hasKey(0))
		            tf.setFontSize(18.0F);
		        if (!tf.hasKey(1))
		            tf.setFontFamily(isPreTag ? "Courier New" : "Times New Roman");
		        break;
		    case "h3":
		        tf.Style = BuiltinStyle.Heading3;
		        if (!tf.hasKey(0))
		            tf.setFontSize(13.0F);
		        if (!tf.hasKey(1))
		            tf.setFontFamily(isPreTag ? "Courier New" : "Times New Roman");
		        break;
		    case "h4":
		        tf.Style = BuiltinStyle.Heading4;
		        if (!tf.hasKey(0))
		            tf.setFontSize(12.0F);
		        // h4 to h7 get a default font family only inside pre.
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    case "h5":
		        tf.Style = BuiltinStyle.Heading5;
		        if (!tf.hasKey(0))
		            tf.setFontSize(10.0F);
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    case "h6":
		        tf.Style = BuiltinStyle.Heading6;
		        if (!tf.hasKey(0))
		            tf.setFontSize(7.0F);
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    case "h7":
		        tf.Style = BuiltinStyle.Heading7;
		        if (!tf.hasKey(0))
		            tf.setFontSize(12.0F);
		        if (!tf.hasKey(1) && isPreTag)
		            tf.setFontFamily("Courier New");
		        break;
		    default:
		        break;
		}
		writeParagraph(node);
		leaveStyle(true);
		m_currParagraph = null;
	}

	private void onBlockquoteBegin(XNode node) throws Exception {
		m_currParagraph = null;
		m_bIsInBlockquote = true;
		// The level counts nesting. The blockquote flag stays set until the outermost blockquote
		// closes.
		m_blockquoteLevel++;
		onDivBegin(node);
	}

	private void onBlockquoteEnd() throws Exception {

		m_blockquoteLevel--;
		if (m_blockquoteLevel == 0)
		    m_bIsInBlockquote = false;
		onDivEnd();
		m_currParagraph = null;
	}

	private void onDivBegin(XNode node) throws Exception {
		currDivFormat = null;
		this.m_divCount++;
		// A div nested in another div always begins a new paragraph.
		if (m_bIsInDiv) {
		    m_currParagraph = null;
		}

		m_bIsInDiv = true;

		HorizontalAlignment align = getHorizontalAlignment(getAttributeValue(node, "align"));
		boolean pres = false;
		pres = parseStyle(node);
		if (pres) {
		    currDivFormat = m_styleStack.peek();
		} else if (m_bIsInDiv && m_styleStack.size() > 0) {
		    // A copy of the enclosing format is pushed so changes for this div do not alter the
		    // parent's format.
		    TextFormat format = m_styleStack.peek().clone();
		    m_styleStack.push(format);
		    currDivFormat = m_styleStack.peek();
		}

		// An alignment already present in the format is kept over the align attribute.
		if (currDivFormat != null && !currDivFormat
		    .hasKey(10))
		    currDivFormat.setTextAlign(align);
		else if (currDivFormat == null && align.getEnumValue() != HorizontalAlignment.Left.getEnumValue()) {
		    currDivFormat = new TextFormat();
		    if (!currDivFormat.hasKey(10))
		        currDivFormat.setTextAlign(align);

		}

	}

	private void parseImageAttribute(XNode node, IWPicture pic, RefSupport<Boolean> isHeightSpecified,
	    RefSupport<Boolean> isWidthSpecified) throws Exception {
		for (Object attrObj : node.getAttributes()) {
		    XAttribute attr = (XAttribute)attrObj;

		    switch (attr.getName().toLowerCase() == null ? "string_null_value" : attr.getName().toLowerCase()) {
		        case "height":
		            // These keyword values leave the size unset and the flag false. Unlike the
		            // style path, the value is not lowercased before the check.
		            if (!ObjectSupport.equals(attr.getValue(), "auto")
		                && !ObjectSupport.equals(attr.getValue(), "inherit")
		                && !ObjectSupport.equals(attr.getValue(), "initial")) {
		                pic.setHeight(ConvertSupport.toSingle(extractValue(attr.getValue())));
		                isHeightSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		        case "width":
		            if (!ObjectSupport.equals(attr.getValue(), "auto")
		                && !ObjectSupport.equals(attr.getValue(), "inherit")
		                && !ObjectSupport.equals(attr.getValue(), "initial")) {
		                pic.setWidth(ConvertSupport.toSingle(extractValue(attr.getValue())));
		                isWidthSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		        case "style":
		            parseImageStyleAttribute(attr, pic, isHeightSpecified, isWidthSpecified);

		            break;
		        case "align":
		            switch (attr.getValue() == null ? "string_null_value" : attr.getValue()) {
		                // "middle" maps to horizontal centering. "right" also switches the picture
		                // to square wrapping.
		                case "middle":
		                    pic.setHorizontalAlignment(ShapeHorizontalAlignment.Center);

		                    break;
		                case "left":
		                    pic.setHorizontalAlignment(ShapeHorizontalAlignment.Left);

		                    break;
		                case "right":
		                    pic.setHorizontalAlignment(ShapeHorizontalAlignment.Right);
		                    ((WPicture)ObjectSupport.instanceOf(pic, WPicture.class))
		                        .setTextWrappingStyleValue(TextWrappingStyle.Square);

		                    break;
		                case "top":
		                    pic.setVerticalAlignment(ShapeVerticalAlignment.Top);

		                    break;
		                case "bottom":
		                    pic.setVerticalAlignment(ShapeVerticalAlignment.Bottom);

		                    break;
		            }

		            break;
		        case "alt":
		            if (attr.getValue() != null && !ObjectSupport.equals(attr.getValue(), "")) {
		                pic.setAlternativeText(StringSupport.trim(attr.getValue()));
		            }

		            break;
		    }
		}
	}

	private void parseImageStyleAttribute(XAttribute attr, IWPicture pic, RefSupport<Boolean> isHeightSpecified,
	    RefSupport<Boolean> isWidthSpecified) throws Exception {
		boolean equals = StringSupport.equals(attr.getName(), "style", StringComparison.OrdinalIgnoreCase);

		if (!equals)
		    return;

		String paramName = null;
		String paramValue = null;

		// Splitting on both ';' and ':' yields alternating names and values, e.g.
		// "width:10px;height:20px" gives width, 10px, height, 20px. A declaration without ':' or a
		// value holding ':' shifts the pairing of every later entry.
		String[] styleParams = StringSupport.split(attr.getValue(), new char[] { ';', ':' });
		int len = Array.getLength(styleParams);
		// Stopping at len - 1 keeps i + 1 in range when the split gives an odd count.
		for (int i = 0; i < len - 1; i += 2) {
		    paramName = StringSupport.trim(styleParams[i].toLowerCase());
		    paramValue = StringSupport.trim(styleParams[i + 1].toLowerCase());

		    switch (paramName == null ? "string_null_value" : paramName) {
		        case "height":
		            if (!ObjectSupport.equals(paramValue, "auto")
		                && !ObjectSupport.equals(paramValue, "inherit")
		                && !ObjectSupport.equals(paramValue, "initial")) {
		                pic.setHeight(ConvertSupport.toSingle(extractValue(paramValue)));
		                isHeightSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		        case "width":
		            if (!ObjectSupport.equals(paramValue, "auto")
		                && !ObjectSupport.equals(paramValue, "inherit")
		                && !ObjectSupport.equals(paramValue, "initial")) {
		                pic.setWidth(ConvertSupport.toSingle(extractValue(paramValue)));
		                isWidthSpecified.setValue(Boolean.valueOf(true));
		            }

		            break;
		    }
		}
	}

	private void writeHyperlink(XNode node) throws Exception {
		boolean IsImageLink = false;
		HyperlinkType type = HyperlinkType.None;
		String src = null;
		String link = getAttributeValue(node, "href");
		// The field and its child content are built before the link type is known. Only the
		// Hyperlink wrapper is typed afterwards.
		IWField field = traverseHyperlinkField(node);
		// The '#' prefix marks a bookmark. Every '#' is removed to get the bookmark name.
		if (startsWithExt(link, "#")) {
		    type = HyperlinkType.Bookmark;
		    link = StringSupport.replace(link, "#", "");
		} else if (startsWithExt(link, "mailto:")) {
		    type = HyperlinkType.EMailLink;
		} else if (!startsWithExt(link, "http") && !startsWithExt(link, "www")) {
		    type = HyperlinkType.FileLink;
		} else {
		    type = HyperlinkType.WebLink;
		}

		Hyperlink hl = new Hyperlink((WField)ObjectSupport.instanceOf(field, WField.class));
		hl.setType(type);
		if (type.getEnumValue() != HyperlinkType.WebLink.getEnumValue()
		    && type.getEnumValue() != HyperlinkType.EMailLink.getEnumValue()) {
		    if (hl.getType().getEnumValue() == HyperlinkType.Bookmark.getEnumValue())
		        hl.setBookmarkName(link);
		    else if (hl.getType().getEnumValue() == HyperlinkType.FileLink.getEnumValue())
		        hl.setFilePath(link);
		} else {
		    hl.setUri(link);
		}

		applyHyperlinkStyle((WField)ObjectSupport.instanceOf(field, WField.class));
	}

	/**
	 * Builds field start, an empty text range, a separator, the child content, then the field end.
	 * applyHyperlinkStyle relies on this order.
	 */
	private IWField traverseHyperlinkField(XNode node) throws Exception {
		WField fieldStart = new WField(getCurrentPara().getDocument());
		fieldStart.setFieldType(FieldType.FieldHyperlink);
		getCurrentPara().getItems().add(fieldStart);
		getCurrentPara().appendText("");
		getCurrentPara().appendFieldMark(FieldMarkType.FieldSeparator);
		fieldStart.setFieldSeparator((WFieldMark)ObjectSupport.instanceOf(getCurrentPara().getLastItem(),
		    WFieldMark.class));

		traverseChildNodes(node.getChildNodes());

		WFieldMark end = new WFieldMark(getCurrentPara().getDocument(), FieldMarkType.FieldEnd);
		getCurrentPara().getItems().add(end);
		fieldStart.setFieldEnd(end);
		return fieldStart;
	}

	void onInsertFormField(WFormField formField) throws Exception
    {
        // The switch keys on the enum's toString(), so these labels must match the FormFieldType
        // constant names exactly.
        switch (formField.getFormFieldType().toString())
        {
            case "CheckBox":
                WCheckBox checkBox = (WCheckBox)ObjectSupport.instanceOf(formField,
                    WCheckBox.class);
                if (checkBox.getName() == null || ObjectSupport.equals(checkBox.getName(), ""))
                {
                    // Generated names are cut to 20 characters: the 5 or 6 character prefix plus
                    // the start of a UUID whose '-' are turned into '_', e.g. "Check_" + 14 UUID
                    // characters.
                    String titleName = StringSupport.concat("Check_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
                    checkBox.setName(StringSupport.subString(titleName, 0, 20));
                }
                break;
            case "DropDown":
                WDropDownFormField dropDownField = (WDropDownFormField)ObjectSupport.instanceOf(
                    formField, WDropDownFormField.class);
                if (dropDownField.getName() == null || ObjectSupport.equals(dropDownField.getName(), ""))
                {
                    String titleName = StringSupport.concat("Drop_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
                    dropDownField.setName(StringSupport.subString(titleName, 0, 20));
                }
                break;
            case "TextInput":
                WTextFormField textFormField = (WTextFormField)ObjectSupport.instanceOf(formField,
                    WTextFormField.class);
                if (textFormField.getName() == null || ObjectSupport.equals(textFormField.getName(), ""))
                {
                    String titleName = StringSupport.concat("Text_", StringSupport.replace(GuidSupport.newUuid().toString(), "-", "_"));
                    textFormField.setName(StringSupport.subString(titleName, 0, 20));
                }
                if (textFormField.getDefaultText() == null || ObjectSupport.equals(textFormField.getDefaultText(), ""))
                    textFormField.setDefaultText("\u2002\u2002\u2002\u2002\u2002");
                break;

        }
        if (getCurrentPara().getDocument() != null)
        {// Insert Bookmark Start to the Word document
            // The bookmark named after the form field goes just before the paragraph's last child
            // entity.
            getCurrentPara().getItems().insert(getCurrentPara().getChildEntities().getCount() - 1, new BookmarkStart(getCurrentPara().getDocument(), formField.getName()));
        }
    }

    private void parseDropDownField(XNode node, WDropDownFormField dropDownFormField) throws Exception
    {
        for (Object childObj : node.getChildNodes())
        {
            XNode childNode = (XNode)childObj;
            switch (childNode.getName().toLowerCase() == null
                ? "string_null_value"
                : childNode.getName().toLowerCase())
            {
                case "option":
                    // An option with empty text is stored as a single space. Other text is kept as
                    // is, without trimming.
                    if (ObjectSupport.equals(childNode.getInnerText(), ""))
                        dropDownFormField.getDropDownItems().add(" ");
                    else
                    dropDownFormField.getDropDownItems().add(childNode.getInnerText());
                    // Only the attribute's presence counts, so selected="false" also selects. With
                    // several selected options, the last one wins.
                    if (isNodeContainAttribute(childNode, "selected"))
                        dropDownFormField.setDropDownSelectedIndex(dropDownFormField.getDropDownItems().getCount() - 1);
                    break;

                // Any other child, such as an optgroup, is searched recursively for options.
                default:
                    parseDropDownField(childNode, dropDownFormField);
                    continue;
            }
        }
    }

    private boolean isNodeContainAttribute(XNode node, String attrName) throws Exception {
        // Matching is case-insensitive on the local name.
        attrName = attrName.toLowerCase();
        XAttribute attr = null;
        for (int i = 0;i< node.getAttributes().getCount(); i++){
            attr = (XAttribute)node.getAttributes().get(i);
            if (StringSupport.equals(attr.getLocalName(), attrName, StringComparison.OrdinalIgnoreCase))
                return true;
        }
        return false;
	}
}
