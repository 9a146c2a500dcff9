package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.StackSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

class DocxParser {

    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";

    private WordDocument m_doc;

    private WCharacterFormat m_currentRunFormat;

    private StackSupport<WField> m_fieldStack;

    private void updateTextBoxFormat(ChildShapeCollection choiceCollection, ChildShapeCollection fallbackCollection)
            throws Exception {
        // Matches fallback text boxes to choice text boxes by element type and name. Every choice
        // entry with that name is updated, and choice text boxes with an empty text body are left
        // untouched.
        for (Object fallbackObject : fallbackCollection) {
            ChildShape textbox = (ChildShape) fallbackObject;
            if (textbox.getElementType().getEnumValue() == EntityType.TextBox.getEnumValue()) {
                for (int x = 0; x < choiceCollection.getCount(); x++) {
                    ChildShape choiceTextbox = choiceCollection.get(x);
                    if (choiceTextbox.getElementType().getEnumValue() == EntityType.TextBox.getEnumValue()
                            && ObjectSupport.equals(choiceTextbox.getName(), textbox.getName())
                            && choiceTextbox.getTextBody().getCount() > 0) {
                        choiceTextbox.getFillFormat().setFill(textbox.getFillFormat().getFill());
                        choiceTextbox.getFillFormat().setIsDefaultFill(textbox.getFillFormat().getIsDefaultFill());
                        choiceTextbox.getLineFormat().setLine(textbox.getLineFormat().getLine());
                        choiceTextbox.setFontRefColor(textbox.getFontRefColor().clone());
                        // Internal margins are taken from the fallback only outside Word 2007
                        // compatibility mode.
                        if (m_doc.getSettings().getCompatibilityMode().getEnumValue()
                                != CompatibilityMode.Word2007.getEnumValue()) {
                            InternalMargin choiceInternalMargin = choiceTextbox.getTextFrame().getInternalMargin();
                            InternalMargin fallbackInternalMargin = textbox.getTextFrame().getInternalMargin();
                            // Copy only the margins explicitly set on the fallback text box
                            if (fallbackInternalMargin.getPropertiesHash().containsKey(Byte.toUnsignedInt((byte) 0))) {
                                choiceInternalMargin.setLeft(fallbackInternalMargin.getLeft());
                            }
                            if (fallbackInternalMargin.getPropertiesHash().containsKey(Byte.toUnsignedInt((byte) 1))) {
                                choiceInternalMargin.setRight(fallbackInternalMargin.getRight());
                            }
                            if (fallbackInternalMargin.getPropertiesHash().containsKey(Byte.toUnsignedInt((byte) 2))) {
                                choiceInternalMargin.setTop(fallbackInternalMargin.getTop());
                            }
                            if (fallbackInternalMargin.getPropertiesHash().containsKey(Byte.toUnsignedInt((byte) 3))) {
                                choiceInternalMargin.setBottom(fallbackInternalMargin.getBottom());
                            }
                        }
                    }
                }
            } else if (textbox.getElementType().getEnumValue() == EntityType.ChildGroupShape.getEnumValue()) {
                for (int x = 0; x < choiceCollection.getCount(); x++) {
                    ChildShape choiceTextbox = choiceCollection.get(x);
                    if (choiceTextbox.getElementType().getEnumValue() == EntityType.ChildGroupShape.getEnumValue()
                            && ObjectSupport.equals(choiceTextbox.getName(), textbox.getName())) {
                        // Group shapes with matching names are walked recursively so text boxes
                        // nested at any depth get the fallback formats.
                        updateTextBoxFormat(
                                ((ChildGroupShape) ObjectSupport.instanceOf(choiceTextbox, ChildGroupShape.class))
                                        .getChildShapes(),
                                ((ChildGroupShape) ObjectSupport.instanceOf(textbox, ChildGroupShape.class))
                                        .getChildShapes());
                    }
                }
            }
        }
    }

    private boolean isChoiceItemNotAdded(ParagraphItem item) throws Exception {
        // Any item that is not a Shape counts as true; a Shape counts only when it is a rectangle
        // with a text body.
        return item instanceof Shape
                ? ((Shape) ObjectSupport.instanceOf(item, Shape.class)).getAutoShapeType().getEnumValue()
                        == AutoShapeType.Rectangle.getEnumValue()
                        && ((Shape) ObjectSupport.instanceOf(item, Shape.class)).getTextBody().getCount() > 0
                : true;
    }

    private boolean getShapeLineFillType(Shape shape) throws Exception {
        // Compares against the enum constant's name as a string, so renaming those constants
        // changes the result. Any other line format type returns false.
        switch (shape.getLineFormat().getLineFormatType().toString()) {
        case "Gradient":
        case "Patterned":
        case "Solid":
            return true;
        default:
            return false;
        }
    }

    private void importDocxPropsAndXMLRelation(Shape shape, ParagraphItem item, StreamSupport shapeStream)
            throws Exception {

        // The raw shape markup is kept under the "pict" key alongside the parsed shape.
        shape.getDocxProps().add("pict", shapeStream);

        if (item instanceof Shape) {
            Shape fallback = (Shape) ObjectSupport.instanceOf(item, Shape.class);

            shape.setDocx2007Props(fallback.getDocx2007Props());

            // Colors are taken from the fallback only when the shape's own color is empty and the
            // fallback's is not, and a clone is stored rather than the fallback's instance.
            if (shape.getLineFormat().getColor().getIsEmpty() && !fallback.getLineFormat().getColor().getIsEmpty())
                shape.getLineFormat().setColor(fallback.getLineFormat().getColor().clone());

            if (shape.getFillFormat().getColor().getIsEmpty() && !fallback.getFillFormat().getColor().getIsEmpty())
                shape.getFillFormat().setColor(fallback.getFillFormat().getColor().clone());

            if (shape.getFillFormat().getForeColor().getIsEmpty()
                    && !fallback.getFillFormat().getForeColor().getIsEmpty())
                shape.getFillFormat().setForeColor(fallback.getFillFormat().getForeColor().clone());

            /* Add the fallback's image relations that the shape lacks */
            String[] keys = new String[fallback.getImageRelations().getCount()];
            ((Shape) ObjectSupport.instanceOf(item, Shape.class)).getImageRelations().getKeys().copyTo(keys, 0);
            // Keys are copied to an array first and only missing keys are added, so the shape's
            // own relations win on duplicates.
            for (int i = 0; i < Array.getLength(keys); i++) {
                if (!shape.getImageRelations().containsKey(keys[i])) {
                    shape.getImageRelations().add(keys[i], fallback.getImageRelations().get(keys[i]));
                }
            }

            /* Add the fallback's relations that the shape lacks */
            keys = new String[fallback.getRelations().getCount()];
            fallback.getRelations().getKeys().copyTo(keys, 0);
            for (int i = 0; i < Array.getLength(keys); i++) {
                if (!shape.getRelations().containsKey(keys[i])) {
                    shape.getRelations().add(keys[i], fallback.getRelations().get(keys[i]));
                }
            }
        }
    }

    /**
     * Same merge as the Shape overload, except Docx2007Props are not taken from the fallback.
     */
    private void importDocxPropsAndXMLRelation(GroupShape shape, ParagraphItem item, StreamSupport shapeStream)
            throws Exception {
        shape.getDocxProps().add("pict", shapeStream);

        if (item instanceof GroupShape) {
            GroupShape fallback = (GroupShape) ObjectSupport.instanceOf(item, GroupShape.class);

            if (shape.getLineFormat().getColor().getIsEmpty() && !fallback.getLineFormat().getColor().getIsEmpty())
                shape.getLineFormat().setColor(fallback.getLineFormat().getColor().clone());

            if (shape.getFillFormat().getColor().getIsEmpty() && !fallback.getFillFormat().getColor().getIsEmpty())
                shape.getFillFormat().setColor(fallback.getFillFormat().getColor().clone());

            if (shape.getFillFormat().getForeColor().getIsEmpty()
                    && !fallback.getFillFormat().getForeColor().getIsEmpty())
                shape.getFillFormat().setForeColor(fallback.getFillFormat().getForeColor().clone());

            String[] keys = new String[fallback.getImageRelations().getCount()];
            ((GroupShape) ObjectSupport.instanceOf(item, GroupShape.class)).getImageRelations().getKeys()
                    .copyTo(keys, 0);
            for (int i = 0; i < Array.getLength(keys); i++) {
                if (!shape.getImageRelations().containsKey(keys[i])) {
                    shape.getImageRelations().add(keys[i], fallback.getImageRelations().get(keys[i]));
                }
            }

            keys = new String[fallback.getRelations().getCount()];
            fallback.getRelations().getKeys().copyTo(keys, 0);
            for (int i = 0; i < Array.getLength(keys); i++) {
                if (!shape.getRelations().containsKey(keys[i])) {
                    shape.getRelations().add(keys[i], fallback.getRelations().get(keys[i]));
                }
            }
        }
    }

    private ParagraphItem parseAbsoluteTab(XmlReaderSupport reader) throws Exception {
        // Attributes are looked up in the Strict or Transitional namespace depending on the
        // document.
        String relativeValue = reader.getAttribute("relativeTo",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        String alignmentValue = reader.getAttribute("alignment",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        String leaderValue = reader.getAttribute("leader",
                getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                        : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");

        WAbsoluteTab absoluteTab = new WAbsoluteTab(m_doc);

        // Values are compared in lower case; missing or unrecognized values leave the tab's
        // default relation or alignment.
        if (!StringSupport.isNullOrEmpty(relativeValue)) {
            switch (relativeValue.toLowerCase() == null ? "string_null_value" : relativeValue.toLowerCase()) {
            case "margin":
                absoluteTab.setRelation(AbsoluteTabRelation.Margin);
                break;
            case "indent":
                absoluteTab.setRelation(AbsoluteTabRelation.Indent);
                break;
            default:
                break;
            }
        }

        if (!StringSupport.isNullOrEmpty(alignmentValue)) {
            switch (alignmentValue.toLowerCase() == null ? "string_null_value" : alignmentValue.toLowerCase()) {
            case "left":
                absoluteTab.setAlignment(AbsoluteTabAlignment.Left);
                break;
            case "right":
                absoluteTab.setAlignment(AbsoluteTabAlignment.Right);
                break;
            case "center":
                absoluteTab.setAlignment(AbsoluteTabAlignment.Center);
                break;
            default:
                break;
            }
        }
        absoluteTab.setTabLeader(getTabLeader(leaderValue));
        absoluteTab.setCharacterFormat(m_currentRunFormat);
        applyDirectionalOverride(absoluteTab.getCharacterFormat());
        return absoluteTab;
    }

    private void parseFieldMark(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception {
        String type = reader.getAttribute("fldCharType",
                getIsStrict() ? m_strictNameSpace : m_nameSpace);

        // A fldChar without a fldCharType attribute adds nothing.
        if (type == null) {
            return;
        }

        StreamSupport fieldNode = readSingleNodeIntoStream(reader);
        // Form field data takes precedence over the plain begin, separate or end handling.
        if (hasFFData(fieldNode)) {
            XmlReaderSupport fldReader = UtilityMethods.createReader(fieldNode);
            parseFieldData(fldReader, paraItems);
        } else {
            switch (type == null ? "string_null_value" : type) {
            case "begin":
                initFieldMarkBegin(paraItems);
                break;
            case "separate":
                processFieldMarkSeperator(paraItems);
                break;
            case "end":
                processFieldMarkEnd(paraItems);
                break;
            default:
                break;
            }
        }
    }

    private boolean hasFFData(StreamSupport fieldNode) throws Exception {
        // Word 2003 XML is never treated as carrying form field data here.
        if (getIsWord2003ML()) {
            return false;
        }

        XmlReaderSupport reader = UtilityMethods.createReader(fieldNode);
        while (reader.read()) {
            // Matches by local name only, on any node in the stream, whatever its namespace.
            if (ObjectSupport.equals(reader.getLocalName(), "ffData")) {
                return true;
            }
        }

        return false;
    }

    private boolean hasOleObject(StreamSupport fieldNode) throws Exception {
        XmlReaderSupport reader = UtilityMethods.createReader(fieldNode);
        while (reader.read()) {
            if (ObjectSupport.equals(reader.getLocalName(), "OLEObject")) {
                return true;
            }
        }
        return false;
    }

    private void processFieldMarkSeperator(ParagraphItemCollection paraItems) throws Exception {
        // A separator with no open field is dropped.
        if (getCurrentField() == null)
            return;
        WFieldMark separator = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        addItem(separator, paraItems);

        WField parentField = getCurrentField();
        if (parentField != null) {
            parentField.setFieldSeparator(separator);
        }
    }

    private void processFieldMarkEnd(ParagraphItemCollection paraItems) throws Exception {
        if (getCurrentField() == null) {
            return;
        }
        WFieldMark endField = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        if (m_currentRunFormat != null) {
            endField.getCharacterFormat().importContainer(m_currentRunFormat);
            applyDirectionalOverride(endField.getCharacterFormat());
        }
        addItem(endField, paraItems);
        if (getCurrentField() != null) {
            WField parentField = getCurrentField();
            parentField.setFieldEnd(endField);

            // A field marked as having no separator loses a separator it picked up during parsing;
            // the end mark is passed as the point to remove up to.
            if (parentField.getIsFieldWithoutSeparator() && parentField.getFieldSeparator() != null) {
                parentField.removeFieldSeparator(endField);
                parentField.setFieldSeparator(null);
            }

            // The field type is resolved only at the end mark, once the whole field code text has
            // been read.
            if (parentField.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue()) {
                updateFieldType(parentField, endField);
            }
            // Each begin mark pushes one field and each end mark pops one, so nested fields close
            // innermost first; an end without an open field has already returned above.
            if (m_fieldStack != null && m_fieldStack.size() > 0) {
                WField field = m_fieldStack.pop();
                // TOC fields keep their code as parsed; every other field has its code rebuilt
                // through the unknown-field-type path.
                if (field.getFieldType().getEnumValue() != FieldType.FieldTOC.getEnumValue())
                    field.updateFieldCode(field.getFieldCodeForUnknownFieldType());
                // Date and time fields are evaluated right away, so their result text is filled at
                // load.
                if (field.getFieldType().getEnumValue() == FieldType.FieldDate.getEnumValue()
                        || field.getFieldType().getEnumValue() == FieldType.FieldTime.getEnumValue())
                    field.update();
            }
        }

        // The run format belongs to the run that held this mark; clearing it keeps it from being
        // applied to later items.
        m_currentRunFormat = null;
    }

    private void initFieldMarkBegin(ParagraphItemCollection paraItems) throws Exception {
        WField field = new WField(m_doc);
        field.setFieldType(FieldType.FieldUnknown);
        if (m_currentRunFormat != null) {
            field.applyCharacterFormat(m_currentRunFormat);
            applyDirectionalOverride(field.getCharacterFormat());
        }
        addToParagraph(field, paraItems);

        checkTrackChange(field);
        getFieldStack().push(field);
        // setTriggerElement works on a reference, so the flag is wrapped and the updated value
        // written back to the document.
        RefSupport<Integer> flag1Ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
        m_doc.setTriggerElement(flag1Ref, 18);
        m_doc.m_supportedElementFlag_1 = flag1Ref.getValue();
    }

    private void updateFieldType(WField parentField, WFieldMark fieldMark) throws Exception {
        parentField.setUnknownFieldType();
        if (parentField.getFieldType().getEnumValue() == FieldType.FieldUnknown.getEnumValue()) {
            return;
        } else if (parentField.getFieldType().getEnumValue() == FieldType.FieldTOC.getEnumValue()) {
            parentField.replaceAsTOCField();
        } else if (parentField.getFieldType().getEnumValue() == FieldType.FieldIf.getEnumValue()
                || parentField.getFieldType().getEnumValue() == FieldType.FieldMergeField.getEnumValue()
                || (parentField.isFormField())) {
            // replaceValidField returns a different field object, so the top of the field stack is
            // swapped for it; otherwise the pop in processFieldMarkEnd would finish the stale
            // unknown field instead of the replacement.
            parentField = parentField.replaceValidField();

            getFieldStack().pop();
            getFieldStack().push(parentField);
        }
    }

    /// <summary>
    /// Adds the field representation of PgNum in Pgnum field
    /// </summary>
    private void appendPageFieldForPgNum(ParagraphItemCollection paraItems) throws Exception {
        // Builds a complete PAGE field in one go: start, code text, separator, empty result range,
        // end.
        WField field = new WField(m_doc);
        field.setFieldTypeValue(FieldType.FieldPage);
        // The result value starts empty, matching the empty result range added below.
        field.m_fieldValue = "";

        paraItems.add(field);

        WTextRange range = new WTextRange(m_doc);
        range.setText(StringSupport.concat(FieldTypeDefiner.getFieldCode(FieldType.FieldPage), " "));
        paraItems.add(range);
        range.applyCharacterFormat(m_currentRunFormat);

        WFieldMark fieldSeparator = new WFieldMark(m_doc, FieldMarkType.FieldSeparator);
        paraItems.add(fieldSeparator);
        field.setFieldSeparator(fieldSeparator);

        range = new WTextRange(m_doc);
        paraItems.add(range);

        WFieldMark fieldEnd = new WFieldMark(m_doc, FieldMarkType.FieldEnd);
        paraItems.add(fieldEnd);
        field.setFieldEnd(fieldEnd);
        field.setIsPgNum(true);
        field.applyCharacterFormat(m_currentRunFormat);
    }

    private void parseFieldData(XmlReaderSupport reader, ParagraphItemCollection paraItems) throws Exception {
        // An empty element has no children to read.
        if (reader.getIsEmptyElement()) {
            return;
        }

        reader.moveToContent();
        String endNode = reader.getLocalName();

        reader.read();
        skipWhitespaces(reader);

        // Reads until the reader sits on a node with the starting element's local name, which is
        // its end tag.
        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "ffData":
                    // readSingleNodeIntoStream consumes a non-empty ffData element, so no extra
                    // read is needed; an empty one is skipped with a single read.
                    if (!reader.getIsEmptyElement()) {
                        StreamSupport ffDataStream = readSingleNodeIntoStream(reader);
                        WFormField formField = getFormField(ffDataStream);
                        if (formField != null) {
                            // The form field is always pushed on the field stack, even when it is
                            // not added to a paragraph below, so the matching end mark still pops
                            // it.
                            getFieldStack().push(formField);
                            // Rewind before building a second reader, so parsing starts at the
                            // ffData element wherever getFormField left the stream position.
                            ffDataStream.setPosition(0L);
                            XmlReaderSupport ffReader = UtilityMethods.createReader(ffDataStream);
                            parseFormField(ffReader, formField);
                            if (m_currentRunFormat != null) {
                                formField.applyCharacterFormat(m_currentRunFormat);
                                applyDirectionalOverride(formField.getCharacterFormat());
                            }
                            // Cleared for the same reason as at the field end, after the form
                            // field has taken the format.
                            m_currentRunFormat = null;
                            // The form field is added to the item list only when that list belongs
                            // to a paragraph.
                            if (paraItems.getOwnerBase() instanceof WParagraph) {
                                addToParagraph(formField, paraItems);
                            }
                        }
                    } else {
                        reader.read();
                    }
                    break;
                default:
                    reader.read();
                    break;
                }
            } else {
                reader.read();
            }
        }
    }

    private void parseFormField(XmlReaderSupport reader, WFormField formField) throws Exception {
        // An empty ffData element leaves the form field unchanged.
        if (reader.getIsEmptyElement()) {
            return;
        }

        reader.moveToContent();
        String endNode = reader.getLocalName();

        reader.read();
        skipWhitespaces(reader);

        while (!ObjectSupport.equals(reader.getLocalName(), endNode)) {
            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {
                switch (reader.getLocalName() == null ? "string_null_value" : reader.getLocalName()) {
                case "checkBox":
                    RefSupport<Integer> flag1Ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                    m_doc.setTriggerElement(flag1Ref, 9);
                    m_doc.m_supportedElementFlag_1 = flag1Ref.getValue();
                    parseCheckBox(reader, (WCheckBox) ObjectSupport.instanceOf(formField, WCheckBox.class));
                    break;
                case "textInput":
                    RefSupport<Integer> flag2Ref = new RefSupport<Integer>(m_doc.m_supportedElementFlag_2);
                    m_doc.setTriggerElement(flag2Ref, 14);
                    m_doc.m_supportedElementFlag_2 = flag2Ref.getValue();
                    parseTextInput(reader, (WTextFormField) ObjectSupport.instanceOf(formField, WTextFormField.class));
                    break;
                case "ddList":
                    RefSupport<Integer> flag1Ref1 = new RefSupport<Integer>(m_doc.m_supportedElementFlag_1);
                    m_doc.setTriggerElement(flag1Ref1, 15);
                    m_doc.m_supportedElementFlag_1 = flag1Ref1.getValue();
                    parseDropDown(reader,
                            (WDropDownFormField) ObjectSupport.instanceOf(formField, WDropDownFormField.class));
                    break;
                case "name":
                    formField.setName(reader.getAttribute("val",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                                    : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                    break;
                case "enabled":
                    formField.setEnabled(getBooleanValue(reader));
                    break;
                case "calcOnExit":
                    formField.setCalculateOnExit(getBooleanValue(reader));
                    break;
                case "helpText":
                    String helpText = reader.getAttribute("val",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                                    : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                    // Empty help and status text are ignored, so existing values stay; name and
                    // macro values are set whatever the attribute holds.
                    if (!StringSupport.isNullOrEmpty(helpText)) {
                        formField.setHelp(helpText);
                    }
                    break;
                case "statusText":
                    String statusText = reader.getAttribute("val",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                                    : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
                    if (!StringSupport.isNullOrEmpty(statusText)) {
                        formField.setStatusBarHelp(statusText);
                    }
                    break;
                case "entryMacro":
                    formField.setMacroOnStart(reader.getAttribute("val",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                                    : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                    break;
                case "exitMacro":
                    formField.setMacroOnEnd(reader.getAttribute("val",
                            getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                                    : "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
                    break;
                default:
                    break;
                }
                // Advances past the element just handled; unknown elements are skipped the same
                // way.
                reader.read();
            } else {
                reader.read();
            }

            // Keeps the loop condition checking element names rather than whitespace nodes.
            skipWhitespaces(reader);
        }
    }

}
