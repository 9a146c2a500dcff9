package com.evdevex.ej2.wordprocessor;
import com.evdevex.docio.AutoShapeType;
import com.evdevex.docio.BookmarkEnd;
import com.evdevex.docio.BookmarkStart;
import com.evdevex.docio.Break;
import com.evdevex.docio.BreakClearType;
import com.evdevex.docio.BreakType;
import com.evdevex.docio.CommentMarkType;
import com.evdevex.docio.EditableRangeEnd;
import com.evdevex.docio.EditableRangeStart;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.FieldMarkType;
import com.evdevex.docio.FillType;
import com.evdevex.docio.FormFieldType;
import com.evdevex.docio.GradientStop;
import com.evdevex.docio.InlineContentControl;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.Shape;
import com.evdevex.docio.TableOfContent;
import com.evdevex.docio.TextFormFieldType;
import com.evdevex.docio.WCheckBox;
import com.evdevex.docio.WCommentMark;
import com.evdevex.docio.WDropDownFormField;
import com.evdevex.docio.WField;
import com.evdevex.docio.WFieldMark;
import com.evdevex.docio.WFormField;
import com.evdevex.docio.WPicture;
import com.evdevex.docio.WSymbol;
import com.evdevex.docio.WTextBox;
import com.evdevex.docio.WTextFormField;
import com.evdevex.docio.WTextRange;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import java.util.HashMap;
import java.util.List;

class DocxImporting {
    private static ThreadLocal<ListSupport<String>> StartTagName = new ThreadLocal<ListSupport<String>>() {
        protected ListSupport<String> initialValue() {
            return null;
        }
    };
    private static ThreadLocal<ListSupport<String>> EndTagName = new ThreadLocal<ListSupport<String>>() {
        protected ListSupport<String> initialValue() {
            return null;
        }
    };
    private static ThreadLocal<HashMap<String, WEditableRangeStart>> editableRanges = new ThreadLocal<HashMap<String, WEditableRangeStart>>() {
        protected HashMap<String, WEditableRangeStart> initialValue() {
            return null;
        }
    };
    private static ThreadLocal<HashMap<String, WComment>> comments=new ThreadLocal<HashMap<String, WComment>>() {
        protected HashMap<String, WComment> initialValue() {
            return null;
        }
    };

    static void parsePargraphItems(ParagraphItem paragraphitem, List<WInline> inlines, RefSupport<Integer> i_ref, WordProcessorHelper document) throws Exception {
        if(paragraphitem instanceof com.evdevex.docio.WComment){
            com.evdevex.docio.WComment doccomment=(com.evdevex.docio.WComment) paragraphitem;
            if(doccomment.getCommentRangeStart()==null && doccomment.getCommentRangeEnd() == null) {
                WComment cmt=null;
                if(comments.get().containsKey(doccomment.getFormat().getTagBkmk()))
                    cmt=comments.get().get(doccomment.getFormat().getTagBkmk());
                if(cmt!=null){
                    WCommentStart cmtStart=new WCommentStart();
                    cmtStart.setCommentId(cmt.getCommentId());
                    inlines.add((WInline) cmtStart);
                    WCommentEnd cmtEnd=new WCommentEnd();
                    cmtEnd.setCommentId(cmt.getCommentId());
                    inlines.add((WInline) cmtEnd);
                }
            }
        }
        switch(paragraphitem.getEntityType().toString()){
            case "FieldMark":
                WFieldMark fieldMark=(WFieldMark)paragraphitem;
                if(fieldMark.getType()== FieldMarkType.FieldSeparator) {
                    WFieldSeparator fieldSeparator=null;
                    fieldSeparator=new WFieldSeparator();
                    DocxImporting.parseCharacterFormat(fieldMark.getCharacterFormat(),fieldSeparator.getCharacterFormat());
                    DocxImporting.parseRevisionForInLine(fieldMark,fieldSeparator);
                    inlines.add((WInline)fieldSeparator);
                }else{
                    WFieldEnd fieldEnd=null;
                    fieldEnd=new WFieldEnd();
                    DocxImporting.parseCharacterFormat(fieldMark.getCharacterFormat(),fieldEnd.getCharacterFormat());
                    DocxImporting.parseRevisionForInLine(fieldMark,fieldEnd);
                    inlines.add((WInline)fieldEnd);
                }
                break;
            case "TOC":
                TableOfContent toc=(TableOfContent)paragraphitem;
                WFieldBegin begin=null;
                begin=new WFieldBegin();
                begin.hasFieldEnd = true;
                DocxImporting.parseRevisionForInLine(toc,begin);
                inlines.add((WInline)begin);
                break;
            case "Field":
            case "MergeField":
            case "SeqField":
            case "CheckBox":
            case "TextFormField":
            case "DropDownFormField":
            case "EmbededField":
            case "ControlField":
                WField field = (WField)paragraphitem;
                WFieldBegin fieldBegin=null;
                fieldBegin=new WFieldBegin();
                DocxImporting.parseRevisionForInLine(field,fieldBegin);
                DocxImporting.parseCharacterFormat(field.getCharacterFormat(),fieldBegin.getCharacterFormat());
                if(field.getFieldEnd()!=null)
                    fieldBegin.hasFieldEnd = true;
                inlines.add((WInline)fieldBegin);
                //Parses the form field data.
                FormFieldData ffData = null;
                if (field.isFormField()) {
                    switch(paragraphitem.getEntityType().toString()){
                        case "DropDownFormField":
                            WDropDownFormField wDropDownField = (WDropDownFormField) paragraphitem;
                            ffData = new FormFieldData(FormFieldType.DropDown);
                            DropDownFormField dropDownFormField = new DropDownFormField();
                            dropDownFormField.setDropDownItems(new String[wDropDownField.getDropDownItems().getCount()]);
                            for (int i=0; i < wDropDownField.getDropDownItems().getCount(); i++) {
                                dropDownFormField.setDropDownItems(wDropDownField.getDropDownItems().get(i).getText(), i);
                            }
                            dropDownFormField.setSelectedIndex(wDropDownField.getDropDownSelectedIndex());
                            ffData.setFieldInput(dropDownFormField);
                            fieldBegin.setFormFieldData(ffData);
                            break;
                        case "TextFormField":
                            WTextFormField wTextField = (WTextFormField) paragraphitem;
                            TextFormField textFormField = new TextFormField();
                            ffData = new FormFieldData(FormFieldType.TextInput);
                            textFormField.setType( wTextField.getType());
                            textFormField.setMaxLength( wTextField.getMaximumLength());
                            textFormField.setDefaultValue( wTextField.getDefaultText());
                            if(wTextField.getType().getEnumValue()==TextFormFieldType.RegularText.getEnumValue())
                                textFormField.setFormat( wTextField.getTextFormat());
                            else
                                textFormField.setStringFormat( wTextField.getStringFormat());

                            ffData.setFieldInput(textFormField);
                            fieldBegin.formFieldData = ffData;
                            break;
                        case "CheckBox":
                            WCheckBox wCheckBoxFormField = (WCheckBox) paragraphitem;
                            ffData = new FormFieldData(FormFieldType.CheckBox);
                            CheckboxFormField checkBoxForm = new CheckboxFormField();
                            checkBoxForm.setSizeType(wCheckBoxFormField.getSizeType());
                            checkBoxForm.setSize(wCheckBoxFormField.getCheckBoxSize());
                            checkBoxForm.setDefaultValue(wCheckBoxFormField.getDefaultCheckBoxValue());
                            checkBoxForm.setChecked(wCheckBoxFormField.getChecked());
                            ffData.setFieldInput(checkBoxForm);
                            fieldBegin.setFormFieldData(ffData);
                            break;
                    }
                    WFormField formField = (WFormField)field;
                    ffData.setName(formField.getName());
                    ffData.setEnabled(formField.getEnabled());
                    ffData.setHelpText(formField.getHelp());
                    ffData.setStatusText(formField.getStatusBarHelp());
                }
				break;
            case "TextRange":
                WTextRange textrange = (WTextRange)paragraphitem;
                WSpan spanAdv=new WSpan();
                spanAdv.setText(textrange.getText());
                DocxImporting.parseCharacterFormat(textrange.getCharacterFormat(),spanAdv.getCharacterFormat());
                DocxImporting.parseRevisionForInLine(textrange,spanAdv);
                inlines.add(spanAdv);
                break;
            case "Symbol":
                DocxImporting.parseSymbol((WSymbol)paragraphitem,inlines);
                break;
            case "Picture":
                DocxImporting.parsePicture(paragraphitem,inlines,document);
                break;
            case "Break":
                Break lineBreak = (Break)paragraphitem;
                if(lineBreak.getBreakType()== BreakType.LineBreak || lineBreak.getBreakType()==BreakType.PageBreak || lineBreak.getBreakType()==BreakType.ColumnBreak || lineBreak.getBreakType()==BreakType.TextWrappingBreak){
                    WSpan span = new WSpan();
                    WTextRange lineTextRange = lineBreak.getTextRange();
                    DocxImporting.parseCharacterFormat(lineTextRange.getCharacterFormat(),span.getCharacterFormat());
                    DocxImporting.parseRevisionForInLine(lineBreak,span);
                    if(lineBreak.getBreakType()==BreakType.LineBreak || lineBreak.getBreakType()==BreakType.TextWrappingBreak){
                        // A break with a clear type keeps that type instead of the line break character
                        if(lineTextRange.getCharacterFormat().hasKey(126))
                            span.setBreakClearType(BreakClearType.valueOf(lineTextRange.getCharacterFormat().getBreakClear().getEnumValue()));
                        else
                            span.setText("\u000b");
                    }else if(lineBreak.getBreakType()==BreakType.PageBreak){
                        span.setText("\f");
                    }else if(lineBreak.getBreakType()==BreakType.ColumnBreak){
                        span.setText("\u000e");
                    }
                    if(lineBreak.getBreakType()==BreakType.LineBreak){
                        if(lineTextRange.getText().equals("\r"))
                            span.setText("\r");
                    }
                    
                    inlines.add(span);
                }
                
                break;
            case "BookmarkStart":
                BookmarkStart wBookMarkStart = (BookmarkStart)paragraphitem;
                WBookmark bookMarkStart = new WBookmark((byte)0);
                bookMarkStart.setName(wBookMarkStart.getName());
                bookMarkStart.properties=new DictionarySupport();
                if(wBookMarkStart.getColumnFirst()>=0)
                    bookMarkStart.columnFirst=wBookMarkStart.getColumnFirst();
                if(wBookMarkStart.getColumnLast()>=0)
                    bookMarkStart.columnLast=wBookMarkStart.getColumnLast();
                inlines.add((WInline) bookMarkStart);
                break;
            case "BookmarkEnd":
                BookmarkEnd wBookMarkEnd = (BookmarkEnd)paragraphitem;
                WBookmark bookmarkEnd = new WBookmark((byte)1);
                bookmarkEnd.setName(wBookMarkEnd.getName());
                if(wBookMarkEnd.getIsAfterParagraphMark() || wBookMarkEnd.getIsAfterCellMark() ||wBookMarkEnd.getIsAfterRowMark() || wBookMarkEnd.getIsAfterTableMark()) {
                    bookmarkEnd.properties=new DictionarySupport();
                    if (wBookMarkEnd.getIsAfterParagraphMark())
                        bookmarkEnd.isAfterParagraphMark = wBookMarkEnd.getIsAfterParagraphMark();
                    if (wBookMarkEnd.getIsAfterTableMark())
                        bookmarkEnd.isAfterTableMark = wBookMarkEnd.getIsAfterTableMark();
                    if (wBookMarkEnd.getIsAfterRowMark())
                        bookmarkEnd.isAfterRowMark = wBookMarkEnd.getIsAfterRowMark();
                    if (wBookMarkEnd.getIsAfterCellMark())
                        bookmarkEnd.isAfterCellMark = wBookMarkEnd.getIsAfterCellMark();
                }
                inlines.add((WInline) bookmarkEnd);
                break;
            case "CommentMark":
                WCommentMark commentMark = (WCommentMark)paragraphitem;
                if(commentMark.getComment() != null){
                    WComment ownerComment = getCommentByID(commentMark.getComment().getFormat().getTagBkmk());
                    if(ownerComment != null){
                        if(commentMark.getType().getEnumValue()==CommentMarkType.CommentStart.getEnumValue()){
                            if(!StartTagName.get().contains(commentMark.getComment().getFormat().getTagBkmk())){
                                WCommentStart commentStart = new WCommentStart();
                                commentStart.setCommentId(ownerComment.getCommentId());
                                inlines.add((WInline) commentStart);
                                StartTagName.get().add(commentMark.getComment().getFormat().getTagBkmk());
                            }
                        }else{
                            if(!EndTagName.get().contains(commentMark.getComment().getFormat().getTagBkmk())){
                                WCommentEnd commentEnd = new WCommentEnd();
                                boolean invalidStart = false;
                                for (int i = 0;i < inlines.size();i++) {
                                    if (inlines.get(i) instanceof WCommentStart) {
                                        invalidStart = true;
                                    }
                                }
                                for (int j = 0; j<document.getComment().size(); j++) {
                                    if (((WComment) document.getComment().get(j)).getCommentId()==ownerComment.getCommentId()) {
                                        invalidStart = true;
                                        break;
                                    }
                                }
                                if (!invalidStart) {
                                    WCommentStart commentStart = new WCommentStart();
                                    commentStart.setCommentId(ownerComment.getCommentId());
                                    inlines.add((WInline) commentStart);
                                    StartTagName.get().add(commentMark.getComment().getFormat().getTagBkmk());
                                }
                                commentEnd.setCommentId(ownerComment.getCommentId());
                                inlines.add((WInline) commentEnd);
                                EndTagName.get().add(commentMark.getComment().getFormat().getTagBkmk());
                            }
                            else if (commentMark.getType().getEnumValue() == CommentMarkType.CommentEnd.getEnumValue()){
                                for (int i = 0; i < inlines.size(); i++){
                                    if (inlines.get(i) instanceof WCommentStart){
                                        WCommentEnd commentEnd = new WCommentEnd();
                                        commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                        inlines.add((WInline) commentEnd);
                                    }
                                }
                            }
                        }
                    }else{
                        if(commentMark.getType().getEnumValue()==CommentMarkType.CommentStart.getEnumValue()){
                            WCommentStart commentStart = new WCommentStart();
                            commentStart.setCommentId(GuidSupport.newUuid().toString());
                            inlines.add((WInline) commentStart);
                        }else if(commentMark.getType().getEnumValue()==CommentMarkType.CommentEnd.getEnumValue()){
                            boolean containStart = false;
                            for (int i = 0; i < inlines.size(); i++) {
                                if(inlines.get(i) instanceof WCommentStart){
                                    containStart = true;
                                    WCommentEnd commentEnd = new WCommentEnd();
                                    commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                    inlines.add((WInline) commentEnd);
                                }
                            }
                            if (!containStart) {
                                WCommentStart commentStart = new WCommentStart();
                                commentStart.setCommentId(GuidSupport.newUuid().toString());
                                inlines.add((WInline) commentStart);
                                WCommentEnd commentEnd = new WCommentEnd();
                                commentEnd.setCommentId(commentStart.getCommentId());
                                inlines.add((WInline) commentEnd);
                            }
                        }
                    }
                }else{
                    if(commentMark.getType().getEnumValue()==CommentMarkType.CommentEnd.getEnumValue()){
                        for (int i = 0; i < inlines.size(); i++) {
                            if(inlines.get(i) instanceof WCommentStart){
                                WCommentEnd commentEnd = new WCommentEnd();
                                commentEnd.setCommentId(((WCommentStart) inlines.get(i)).getCommentId());
                                inlines.add((WInline) commentEnd);
                            }
                        }
                    }
                }
                break;
            case "EditableRangeStart":
                if(editableRanges.get()==null)
                     editableRanges.set(new HashMap<String, WEditableRangeStart>());
                EditableRangeStart wEditableRangeStart = (EditableRangeStart)paragraphitem;
                WEditableRangeStart editableRangeStart = new WEditableRangeStart();
                editableRangeStart.setId(wEditableRangeStart.getId());
                editableRangeStart.setEd(wEditableRangeStart.getEd());
                editableRangeStart.setEdGrp(wEditableRangeStart.getEdGrp());
                editableRangeStart.setColumnFirst(wEditableRangeStart.getColumnFirst());
                editableRangeStart.setColumnLast(wEditableRangeStart.getColumnLast());
                editableRanges.get().put(wEditableRangeStart.getId(),editableRangeStart);
                inlines.add((WInline) editableRangeStart);
                break;
            case "EditableRangeEnd":
                EditableRangeEnd wEditableRangeEnd = (EditableRangeEnd)paragraphitem;
                WEditableRangeEnd editableRangeEnd = new WEditableRangeEnd();
                editableRangeEnd.setId(wEditableRangeEnd.getId());

                if(editableRanges.get().containsKey(wEditableRangeEnd.getId())) {
                    editableRangeEnd.setEditableRangeStart(editableRanges.get().get(wEditableRangeEnd.getId()));
                    editableRanges.get().remove(wEditableRangeEnd.getId());
                }
                inlines.add((WInline) editableRangeEnd);
                break;
            case "TextBox":
            case "AutoShape":
                if(paragraphitem.getEntityType().getEnumValue()==EntityType.TextBox.getEnumValue() && !(((WTextBox)ObjectSupport.instanceOf(paragraphitem,WTextBox.class)).getIsShape())) {
                    WTextBox wTextBox = (WTextBox)ObjectSupport.instanceOf(paragraphitem,WTextBox.class);
                    if (paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue()) {
                        WShape textBox = new WShape();
                        textBox.setShapeID(wTextBox.getTextBoxFormat().getTextBoxShapeID());
                        textBox.setAutoShapeType("Rectangle");
                        textBox.setName(wTextBox.getName());
                        textBox.setVisible(wTextBox.getVisible());
                        textBox.setWidth(wTextBox.getTextBoxFormat().getWidth());
                        textBox.setHeight(wTextBox.getTextBoxFormat().getHeight());
                        textBox.setWidthScale(100);
                        textBox.setHeightScale(100);
                        textBox.setLockAnchor(false);

                        textBox.setZOrderPosition(wTextBox.getZOrder());
                        textBox.setVerticalPosition(wTextBox.getTextBoxFormat().getVerticalPosition());
                        textBox.setVerticalOrigin(getVerticalOrigin(wTextBox.getTextBoxFormat().getVerticalOrigin()));
                        textBox.setVerticalAlignment(getShapeVerticalAlignment(wTextBox.getTextBoxFormat().getVerticalAlignment()));
                        textBox.setVerticalRelativePercent(wTextBox.getTextBoxFormat().getVerticalRelativePercent());
                        textBox.setHorizontalPosition(wTextBox.getTextBoxFormat().getHorizontalPosition());
                        textBox.setHorizontalOrigin(getHorizontalOrigin(wTextBox.getTextBoxFormat().getHorizontalOrigin()));
                        textBox.setHorizontalAlignment(getShapeHorizontalAlignment(wTextBox.getTextBoxFormat().getHorizontalAlignment()));
                        textBox.setHorizontalRelativePercent(wTextBox.getTextBoxFormat().getHorizontalRelativePercent());
                        textBox.setAllowOverlap(wTextBox.getTextBoxFormat().getAllowOverlap());
                        textBox.setTextWrappingStyle(wTextBox.getTextBoxFormat().getTextWrappingStyle());
                        textBox.setTextWrappingType(wTextBox.getTextBoxFormat().getTextWrappingType());
                        textBox.setDistanceBottom(wTextBox.getTextBoxFormat().getWrapDistanceBottom());
                        textBox.setDistanceLeft(wTextBox.getTextBoxFormat().getWrapDistanceLeft());
                        textBox.setDistanceRight(wTextBox.getTextBoxFormat().getWrapDistanceRight());
                        textBox.setDistanceTop(wTextBox.getTextBoxFormat().getWrapDistanceTop());
                        textBox.setBelowText(false);

                        textBox.getLineFormat().setLineFormatType(wTextBox.getTextBoxFormat().getNoLine() ? "None" : "Solid");
                        textBox.getLineFormat().setLine(!wTextBox.getTextBoxFormat().getNoLine());
                        textBox.getLineFormat().setColor(getStringForColor((ColorSupport) wTextBox.getTextBoxFormat().getLineColor().clone()));
                        textBox.getLineFormat().setWeight(wTextBox.getTextBoxFormat().getLineWidth());
                        textBox.getLineFormat().setLineDashing(getLineDashStyle(wTextBox.getTextBoxFormat().getLineDashing()));

                        textBox.getFillFormat().setColor(getStringForColor((ColorSupport) wTextBox.getTextBoxFormat().getFillColor().clone()));
                        if (!wTextBox.getTextBoxFormat().getFillColor().getIsEmpty()) {
                            textBox.getFillFormat().setFill(true);
                        }
                        else {
                            textBox.getFillFormat().setFill(false);
                        }
                        //Mapping the properties from the textframe
                        textBox.getTextFrame().setTextVerticalAlignment(getTextVerticalAlignment(wTextBox.getTextBoxFormat().getTextVerticalAlignment()));
                        textBox.getTextFrame().setLeftMargin(wTextBox.getTextBoxFormat().getInternalMargin().getLeft());
                        textBox.getTextFrame().setRightMargin(wTextBox.getTextBoxFormat().getInternalMargin().getRight());
                        textBox.getTextFrame().setTopMargin(wTextBox.getTextBoxFormat().getInternalMargin().getTop());
                        textBox.getTextFrame().setBottomMargin(wTextBox.getTextBoxFormat().getInternalMargin().getBottom());
                        DocxImporting.parseTextBody(wTextBox.getTextBoxBody(), textBox.getTextFrame().getTextBody(), null, true);
                        inlines.add((WInline) textBox);
                    }
                }else {
                    WTextBox wTextBox = (WTextBox) ObjectSupport.instanceOf(paragraphitem, WTextBox.class);
                    Shape wShape = (paragraphitem.getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue()) ? (Shape)ObjectSupport.instanceOf(paragraphitem, Shape.class) :
                            ((Shape) ObjectSupport.instanceOf(((WTextBox) ObjectSupport.instanceOf(paragraphitem, WTextBox.class)).getShape(), Shape.class));
                    if (wShape != null) {
                        if (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.Line.getEnumValue()) {
                            wShape.setAutoShapeType(AutoShapeType.StraightConnector); }
                        if ((paragraphitem.getEntityType().getEnumValue() == EntityType.AutoShape.getEnumValue()) && (wShape.getAutoShapeType().getEnumValue() == AutoShapeType.StraightConnector.getEnumValue() ||
                                wShape.getAutoShapeType().getEnumValue() == AutoShapeType.RoundedRectangle.getEnumValue() || wShape.getAutoShapeType().getEnumValue() == AutoShapeType.Rectangle.getEnumValue()) || ((paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue()))) {
                            WShape shape = new WShape();
                            shape.setShapeID(wShape.getShapeID());
                            shape.setName(wShape.getName());
                            shape.setAlternativeText(wShape.getAlternativeText());
                            shape.setTitle(wShape.getTitle());
                            shape.setVisible(wShape.getVisible());
                            shape.setWidth(wShape.getWidth());
                            shape.setHeight(wShape.getHeight());
                            shape.setWidthScale(wShape.getWidthScale());
                            shape.setHeightScale(wShape.getHeightScale());
                            shape.setVerticalPosition(wShape.getVerticalPosition());
                            shape.setVerticalOrigin(getVerticalOrigin(wShape.getVerticalOrigin()));
                            shape.setVerticalAlignment(getShapeVerticalAlignment(wShape.getVerticalAlignment()));
                            shape.setVerticalRelativePercent(wShape.getTextFrame().getVerticalRelativePercent());
                            shape.setHorizontalPosition(wShape.getHorizontalPosition());
                            shape.setHorizontalOrigin(getHorizontalOrigin(wShape.getHorizontalOrigin()));
                            if (wTextBox != null && wTextBox.getTextBoxFormat().getHeightRelativePercent() > 0 && wTextBox.getTextBoxFormat().getWidthRelativePercent() > 0) {
                                shape.setHeightRelativePercent(wTextBox.getTextBoxFormat().getHeightRelativePercent());
                                shape.setWidthRelativePercent(wTextBox.getTextBoxFormat().getWidthRelativePercent());
                            } else {
                                shape.setHeightRelativePercent(wShape.getTextFrame().getHeightRelativePercent());
                                shape.setWidthRelativePercent(wShape.getTextFrame().getWidthRelativePercent());
                            }
                            if (wTextBox != null && wTextBox.getTextBoxFormat().getHorizontalAlignment().getEnumValue() != wShape.getHorizontalAlignment().getEnumValue()
                            && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                shape.setHorizontalAlignment(getShapeHorizontalAlignment(wTextBox.getTextBoxFormat().getHorizontalAlignment()));
                            else
                                shape.setHorizontalAlignment( getShapeHorizontalAlignment(wShape.getHorizontalAlignment()));
                            shape.setHorizontalRelativePercent(wShape.getTextFrame().getHorizontalRelativePercent());
                            shape.setZOrderPosition(wShape.getZOrderPosition());
                            shape.setAllowOverlap(wShape.getWrapFormat().getAllowOverlap());
                            shape.setTextWrappingStyle(wShape.getWrapFormat().getTextWrappingStyle());
                            shape.setTextWrappingType(wShape.getWrapFormat().getTextWrappingType());
                            shape.setDistanceBottom(wShape.getWrapFormat().getDistanceBottom());
                            shape.setDistanceLeft(wShape.getWrapFormat().getDistanceLeft());
                            shape.setDistanceRight(wShape.getWrapFormat().getDistanceRight());
                            shape.setDistanceTop(wShape.getWrapFormat().getDistanceTop());
                            shape.setBelowText(wShape.getIsBelowText());
                            shape.setLayoutInCell(wShape.getLayoutInCell());
                            shape.setLockAnchor(wShape.getLockAnchor());
                            shape.setAutoShapeType( getAutoShapeType(wShape.getAutoShapeType()));
                            shape.getLineFormat().setLineFormatType(getLineFormatType(wShape.getLineFormat().getLineFormatType()));
                            shape.getLineFormat().setLine(wShape.getLineFormat().getLine());
                            ColorSupport lineColor = !(wShape.getLineFormat().getColor()).getIsEmpty() ? wShape.getLineFormat().getColor() : (!wShape.getLineFormat().getForeColor().getIsEmpty() ? wShape.getLineFormat().getForeColor() : ColorSupport.getBlack());
                            shape.getLineFormat().setColor( DocxImporting.getStringForColor(lineColor));
                            shape.getLineFormat().setWeight(wShape.getLineFormat().getWeight());
                            shape.getLineFormat().setLineDashing(getLineDashStyle(wShape.getLineFormat().getDashStyle()));
                            shape.getFillFormat().setColor( DocxImporting.getStringForColor((ColorSupport) wShape.getFillFormat().getColor().clone()));
                            shape.getFillFormat().setFill(wShape.getFillFormat().getFill());
                            // A gradient fill takes the color of its middle stop
                            if (wShape.getFillFormat().getFillType().getEnumValue() == FillType.FillGradient.getEnumValue() &&
                                    wShape.getFillFormat().getGradientFill().getGradientStops().getCount() > 0)
                                shape.getFillFormat().setColor( DocxImporting.getStringForColor(((GradientStop) wShape.getFillFormat().getGradientFill().getGradientStops().get(wShape.getFillFormat().getGradientFill().getGradientStops().getCount() / 2)).getColor()));
                            shape.getTextFrame().setTextVerticalAlignment(getTextVerticalAlignment(wShape.getTextFrame().getTextVerticalAlignment()));
                            shape.getTextFrame().setLeftMargin(wShape.getTextFrame().getInternalMargin().getLeft());
                            shape.getTextFrame().setRightMargin(wShape.getTextFrame().getInternalMargin().getRight());
                            shape.getTextFrame().setTopMargin(wShape.getTextFrame().getInternalMargin().getTop());
                            shape.getTextFrame().setBottomMargin(wShape.getTextFrame().getInternalMargin().getBottom());
                            if (wTextBox != null && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                DocxImporting.parseTextBody(wTextBox.getTextBoxBody(), shape.getTextFrame().getTextBody(), document, true);
                            else
                                DocxImporting.parseTextBody(wShape.getTextBody(), shape.getTextFrame().getTextBody(), document, true);
                            if (wTextBox != null && paragraphitem.getEntityType().getEnumValue() == EntityType.TextBox.getEnumValue())
                                DocxImporting.parseRevisionForInLine(wTextBox, shape);
                            else
                                DocxImporting.parseRevisionForInLine(wShape, shape);
                            inlines.add((WInline) shape);
                        } else {
                            DocxImporting.parsePicture(paragraphitem, inlines, document);
                        }
                    }
                }
                break;
            case "InlineContentControl":
                DocxImporting.parseInlineContentControl((InlineContentControl)ObjectSupport.instanceOf(paragraphitem,InlineContentControl.class), inlines, document);
                break;
            case "Footnote":
                com.evdevex.docio.WFootnote docFootnote = (com.evdevex.docio.WFootnote)ObjectSupport.instanceOf(paragraphitem,com.evdevex.docio.WFootnote.class);
                WFootnote wFootNote = new WFootnote();
                wFootNote.setFootnoteType(getFootnoteType(docFootnote.getFootnoteType()));
                DocxImporting.parseCharacterFormat(docFootnote.getMarkerCharacterFormat(),wFootNote.getMarkerCharacterFormat());
                DocxImporting.parseTextBody(docFootnote.getTextBody(),wFootNote.getBlocks(),null,false);
                wFootNote.SymbolCode = docFootnote.getSymbolCode();
                wFootNote.setSymbolFontName(docFootnote.getSymbolFontName());
                if (!docFootnote.getIsAutoNumbered())
                    wFootNote.setCustomMarker(docFootnote.getCustomMarker());
                DocxImporting.parseRevisionForInLine(docFootnote,wFootNote);
                inlines.add((WInline) wFootNote);
                break;
            case "OleObject":
                // The OLE object's picture is the fourth item from here; all four items are skipped
                if(paragraphitem.getOwnerParagraph().getItems().getCount()>i_ref.getValue()+3)
                {
                    ParagraphItem paraitem = (ParagraphItem)paragraphitem.getOwnerParagraph().getItems().get(i_ref.getValue() +3);
                    if(paraitem.getEntityType().getEnumValue()==EntityType.Picture.getEnumValue())    
                    {
                        DocxImporting.parsePicture((WPicture)paraitem,inlines,document);
                    }
                }
                i_ref.setValue(i_ref.getValue().intValue() +4);
                break;
            case "Chart":
                break;
        }
    }
}
