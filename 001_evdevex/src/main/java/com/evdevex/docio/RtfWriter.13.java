package com.evdevex.docio;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

/**
 * Writes <see cref="WordDocument"/> into RTF.
 */
class RtfWriter extends RtfNavigator
{    
    /**
     * Const string for slashSymbol
     */
    private String c_slashSymbol;   

    /**
     * Represent the encoding
     */
    private Charset m_encoding;

    /** Represent the comment Id's
     */
    private DictionarySupport<String, String> m_commentIds;
    
    /**
     * Builds the text watermark body.
     *
     */
	private String buildTextWtrmarkBody(TextWatermark textWatermark) throws Exception
    {
        // Builds the RTF shape group for a text watermark. Its position starts at 0,0, and its
        // right and bottom edges come from the watermark's width and height.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{",c_slashSymbol) , "shp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{",c_slashSymbol), "*" ), c_slashSymbol) , "shpinst"));

        strBuilder.append(StringSupport.concat(c_slashSymbol, "shpleft0"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "shptop0"));
        strBuilder.append(StringSupport.concat( c_slashSymbol, "shpright"));
        // Width and height are multiplied by 20 as floats. A width of 72 gives 1440.
        strBuilder.append((float) (textWatermark.getWidth() * 20f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbottom"));
        strBuilder.append((float)(textWatermark.getHeight() * 20f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "shpwr3"));

        strBuilder.append(System.getProperty("line.separator"));

        strBuilder.append(buildShapeProp("shapeType", "136"));
        // Rotation is written only for the Diagonal layout. Other layouts get no rotation
        // property.
        if (textWatermark.getLayout().getEnumValue() == WatermarkLayout.Diagonal.getEnumValue())
            strBuilder.append(buildShapeProp("rotation", "20643840"));
        
        // Every occurrence of the slash symbol followed by "0" is removed from the text before it
        // becomes a shape property. The same is done to the font name below.
        String text = StringSupport.replace(textWatermark.getText(), StringSupport.concat(c_slashSymbol, "0"), "");
        strBuilder.append(buildShapeProp("gtextUNICODE", text));

        // The size is scaled by 65536 and rounded before the cast, so fractions are not simply
        // truncated. A size of 36 gives 2359296.
        int size = (int)MathSupport.round(textWatermark.getSize() * 65536f);
        strBuilder.append(buildShapeProp("gtextSize", Int32Support.toString(size)));

        String fontName = StringSupport.replace(textWatermark.getFontName(), StringSupport.concat(c_slashSymbol, "0"), "");
        strBuilder.append(buildShapeProp("gtextFont", fontName));
        
        strBuilder.append(buildShapeProp("fillColor", getRtfShapeColor(textWatermark.getColor().clone())));
        
        if(textWatermark.getSemitransparent())
            strBuilder.append(buildShapeProp("fillOpacity", "32768"));
        
        // The fixed positioning properties are appended last, after all watermark-specific ones.
        strBuilder.append(buildDefWtrmarkProp());
        // Closes the shpinst group and then the shp group.
        strBuilder.append("}}");

        return strBuilder.toString();
    }
    
    /**
     * Builds the default watermark properties.
     *
     */
    private String buildDefWtrmarkProp() throws Exception
    {
        // Fixed properties shared by watermark shape bodies.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(buildShapeProp("fLine", "0"));
        strBuilder.append(buildShapeProp("posh", "2"));
        strBuilder.append(buildShapeProp("posrelh", "0"));
        strBuilder.append(buildShapeProp("posv", "2"));
        strBuilder.append(buildShapeProp("posrelv", "0"));
        return strBuilder.toString();
    }
    
    /**
     * Builds the Text Field.
     *
     */
    private String buildTextFormField(WTextFormField textField) throws Exception
    {
        // Builds the formfield group for a text form field. The name and default text groups are
        // written only when those values are non-empty.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "formfield"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fftype0"));
        
        // A type with no matching case writes no fftypetxt keyword.
        switch (textField.getType().toString())
        {
            case "RegularText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt0"));
                break;

            case "NumberText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt1"));
                break;

            case "DateText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt2"));
                break;

            case "CurrentDateText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt3"));
                break;

            case "CurrentTimeText":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt4"));
                break;

            case "Calculation":
                strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt5"));
                break;
        }
        
        if (textField.getCalculateOnExit())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ffrecalc"));
        
        // A maximum length of 0 writes no ffmaxlen keyword.
        if (textField.getMaximumLength()!=0)
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "ffmaxlen"), Int32Support.toString(textField.getMaximumLength())));
        
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffhps20"));
        
        if (!StringSupport.isNullOrEmpty(textField.getName()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffname "));
            strBuilder.append(StringSupport.concat(textField.getName(), "}"));
        }
        
        if (!StringSupport.isNullOrEmpty(textField.getDefaultText()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffdeftext "));
            strBuilder.append(StringSupport.concat(textField.getDefaultText(), "}"));
        }
        
        // A format other than None always opens an ffformat group. A value with no matching case
        // leaves that group empty.
        if (textField.getTextFormat().getEnumValue() != DocIOTextFormat.None.getEnumValue())
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffformat "));
                
            switch (textField.getTextFormat().toString())
            {
                case "Uppercase":
                    strBuilder.append("Uppercase");
                    break;

                case "Lowercase":
                    strBuilder.append("Lowercase");
                    break;

                case "Titlecase":
                    strBuilder.append("Titlecase");
                    break;

                case "FirstCapital":
                    strBuilder.append("FirstCapital");
                    break;
            }
            
            strBuilder.append("}");
        }
        // Closes the fftype0 group and the formfield group.
        strBuilder.append("}}");

        return strBuilder.toString();
    }
    
    /**
     * Writes CheckBox.
     *
     */
    private String buildCheckBox(WCheckBox checkBox) throws Exception
    {
        // Builds the formfield group for a check box. The name group is written only when the name
        // is non-empty.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append( StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "formfield"));
        strBuilder.append( StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fftype1"));
        strBuilder.append( StringSupport.concat(c_slashSymbol, "ffres25"));
        // Auto sizing writes ffsize0. Every other size type writes ffsize1.
        if (checkBox.getSizeType().getEnumValue() == CheckBoxSizeType.Auto.getEnumValue())
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffsize0"));
        else
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffsize1"));
        strBuilder.append( StringSupport.concat(c_slashSymbol, "fftypetxt0"));
        
        if (checkBox.getCalculateOnExit())
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffrecalc"));
        
        // The field size is doubled. A check box size of 10 writes ffhps20.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffhps")+ Int32Support.toString(checkBox.getCheckBoxSize() * 2));
        
        if(!StringSupport.isNullOrEmpty(checkBox.getName()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffname "));
            strBuilder.append(StringSupport.concat(checkBox.getName(), "}"));
        }
        
        // The default result follows the checked state: 1 when checked, 0 otherwise.
        if (checkBox.getChecked())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ffdefres1"));
        else
            strBuilder.append( StringSupport.concat(c_slashSymbol, "ffdefres0"));
        strBuilder.append("}}");

        return strBuilder.toString();
    }

    /**
     * Writes DropDownField.
     *
     */
    private String buildDropDownField(WDropDownFormField dropDownField) throws Exception
    {
        // Builds the formfield group for a drop-down field, with one list group per item.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "formfield"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "fftype2"));
        
        // A negative selected index writes no ffres keyword.
        if(dropDownField.getDropDownSelectedIndex() >= 0 )
            strBuilder.append(StringSupport.concat(StringSupport.concat(c_slashSymbol, "ffres"), Int32Support.toString(dropDownField.getDropDownSelectedIndex())));
        
        strBuilder.append(StringSupport.concat(c_slashSymbol, "fftypetxt0"));
        if (dropDownField.getCalculateOnExit())
            strBuilder.append(StringSupport.concat(c_slashSymbol, "ffrecalc"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffhaslistbox"));
        strBuilder.append( StringSupport.concat(c_slashSymbol, "ffhps20"));
        
        if(!StringSupport.isNullOrEmpty(dropDownField.getName()))
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffname "));
            strBuilder.append(StringSupport.concat(dropDownField.getName(), "}"));
        }

        // The default result is always 0, independent of the current selection.
        strBuilder.append(StringSupport.concat(c_slashSymbol, "ffdefres0"));
        int count = dropDownField.getDropDownItems().getCount();
        // Each entry gets its own ffl group, in list order. An empty list writes none.
        for(int i = 0; i < count; i++)
        {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "ffl "));
            strBuilder.append(dropDownField.getDropDownItems().get(i).getText());
            strBuilder.append("}");
        }
        strBuilder.append("}}");

        return strBuilder.toString();
    }

    /**
     * Build the formfield//fldinst values.
     *
     */
    private String buildFormField(WFormField formField) throws Exception
    {
        // Leaves formField on the current-field stack for the code that writes the rest of the
        // field.
        this.getCurrentField().push(formField);

        StringBuilderSupport strBuilder = new StringBuilderSupport();
        // Opens the field and fldinst groups without closing them. Whoever writes the rest of the
        // field must supply both closing braces.
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "field"));
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*" ), c_slashSymbol) , "fldinst"));
        
        return strBuilder.toString();
    }


    /**
     * Builds the comment mark.
     *
     */
    private byte[] buildCommentMark(WCommentMark cMark) throws Exception
    {
        // Returns the encoded atrfstart or atrfend group for a comment mark.
        byte[] byteArr;
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        // A comment id of "-1" produces no output at all, only an empty byte array.
        if (!ObjectSupport.equals(cMark.getCommentId(), "-1"))
        {
            if (cMark.getType().getEnumValue() == CommentMarkType.CommentStart.getEnumValue())
            {
                byte[] byteArr1 = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atrfstart "));
                memStream.write(byteArr1, 0, Array.getLength(byteArr1));

                String id = Int32Support.toString(this.getNextId());
                byteArr1 = EncodingSupport.getBytes(m_encoding, String.valueOf(id));
                memStream.write(byteArr1, 0, Array.getLength(byteArr1));

                // Records which generated id this comment id received, so the later CommentEnd
                // mark can write the same number.
                this.getCommentIds().add(cMark.getCommentId(), id);
            }
            else
            {	
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atrfend "));
                memStream.write(byteArr, 0, Array.getLength(byteArr));

                // The id written here is the one the matching CommentStart mark registered under
                // the same comment id. That start mark must therefore be built before this end
                // mark.
                String id = this.getCommentIds().get(cMark.getCommentId());
                byteArr = EncodingSupport.getBytes(m_encoding, String.valueOf(id));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
            }
            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            memStream.write(byteArr, 0, Array.getLength(byteArr));
            return memStream.toArray();
        }
        return memStream.toArray();
    }

    /**
     * Builds the comment.
     *
     */
    private byte[] buildComment(WComment comment) throws Exception
    {
        // Returns the encoded annotation for a comment. When getAppendItems() is set, the marked
        // range is written ahead of it.
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        MemoryStreamSupport commentStream = new MemoryStreamSupport();
		String commentId = null;
		
        // An id registered earlier for this comment's bookmark tag is reused, so the annotation
        // reference matches marks already written. The field is checked before the getter is
        // called.
        if (this.m_commentIds != null && this.getCommentIds().containsKey(comment.getFormat().getTagBkmk()))
		{
			commentId = String.valueOf(this.getCommentIds().get(comment.getFormat().getTagBkmk()));
		}	

        // A new id is drawn only when nothing was registered and the comment has commented items.
        // Otherwise commentId stays null and no atnref group is written.
        if (commentId == null && comment.getCommentedItems().getCount() != 0)
		{
			commentId = Int32Support.toString(this.getNextId());
		}	

        byte[] byteArr;    
        // The commented range goes ahead of the annotation group's opening brace, so the range
        // comes before the annotation in the stream.
        if (comment.getAppendItems())
		{
            byteArr = this.buildComItems(comment, commentId);
			commentStream.write(byteArr, 0, Array.getLength(byteArr));
		}

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        commentStream.write(byteArr, 0, Array.getLength(byteArr));

        if (!StringSupport.isNullOrEmpty(comment.getFormat().getUserInitials()))
		{
            // The character format is written only together with the initials group. A comment
            // without initials gets neither.
            byteArr = EncodingSupport.getBytes(m_encoding, this.buildCharacterFormat(comment.getParaItemCharFormat()));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atnid "));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, comment.getFormat().getUserInitials());
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            commentStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        if (!StringSupport.isNullOrEmpty(comment.getFormat().getUser()))
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atnauthor "));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, comment.getFormat().getUser());
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            commentStream.write(byteArr, 0, Array.getLength(byteArr));
        }
        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "chatn "));
        commentStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "annotation"));
        commentStream.write(byteArr, 0, Array.getLength(byteArr));

        // A "-1" bookmark tag suppresses the reference even when an id exists.
        if (commentId != null && (!ObjectSupport.equals(comment.getFormat().getTagBkmk(), "-1")))
		{
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "atnref "));
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, commentId);
            commentStream.write(byteArr, 0, Array.getLength(byteArr));

            byteArr = EncodingSupport.getBytes(m_encoding, "}");
            commentStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = this.buildBodyItems(comment.getTextBody().getItems());
		commentStream.write(byteArr, 0, Array.getLength(byteArr));
        
        // Closes the annotation group and the group opened before the initials.
        byteArr = EncodingSupport.getBytes(m_encoding, "}}");
        commentStream.write(byteArr, 0, Array.getLength(byteArr));
        return commentStream.toArray();
    }
    
    /**
     * Builds the document comment items.
     *
     */
    private byte[] buildComItems(WComment comment, String id) throws Exception
    {
        // Wraps the commented items in a start and an end comment mark that share the given id.
        MemoryStreamSupport comItemsStream = new MemoryStreamSupport();
        WCommentMark comStart = new WCommentMark(comment.getDocument(), id, CommentMarkType.CommentStart);
        WCommentMark comEnd = new WCommentMark(comment.getDocument(), id, CommentMarkType.CommentEnd);        
        byte[] byteArr;
        
        // Both marks carry the same id. The start mark must be built first, because it stores the
        // mapping that the end mark reads.
        byteArr = this.buildCommentMark(comStart);
        comItemsStream.write(byteArr, 0, Array.getLength(byteArr));

        // Every commented item is cast to ParagraphItem. Items are written between the start and
        // end marks in collection order.
        for (Object obj : comment.getCommentedItems())
        {
            ParagraphItem item = (ParagraphItem)obj;
            byteArr = this.buildParagraphItem(item);
            comItemsStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = this.buildCommentMark(comEnd);
        comItemsStream.write(byteArr, 0, Array.getLength(byteArr));

        return comItemsStream.toArray();
    }
    
    /**
     * Builds the Color Value.
     */
    private String buildColorValue(WCharacterFormat cFormat, ColorSupport cFormatColor, WCharacterFormat baseCFormat, ColorSupport baseCFormatColor, int optionKey, String value) throws Exception
    {       
       // Option key 63 is the highlight color
       if (optionKey == 63 && !(cFormatColor.getIsEmpty()))
       {
           // The highlight option (key 63) first snaps a non-empty colour to an entry of
           // WordColor.ColorsArray. The id is read as an unsigned byte so that ids above 127 still
           // index forward: an id of 200 stays 200 instead of becoming -56. Only cFormatColor is
           // snapped this way; the base colour is used as given.
           cFormatColor = WordColor.ColorsArray[Byte.toUnsignedInt((byte) WordColor.convertColorToId(cFormatColor.clone()))].clone();
       }

       // The format's own value wins. The base format is consulted only when the own format has no
       // value for optionKey or its colour is empty. When neither applies, the method returns an
       // empty string and nothing is written.
       if (cFormat.hasValue(optionKey) && !cFormatColor.getIsEmpty())
       {
            if (cFormatColor.getIsNamedColor() && cFormatColor.getIsKnownColor())
            {                
                if (63 == optionKey)                
                    return buildHighlightNamedColor(cFormatColor.clone(), value);   

                return buildNamedColor(cFormatColor.clone(), value);               
            }
            return buildColor(cFormatColor.clone(), value);  
       }

       else if (baseCFormat != null && baseCFormat.hasValue(optionKey) && !baseCFormatColor.getIsEmpty())
       {
            if (baseCFormatColor.getIsNamedColor() && baseCFormatColor.getIsKnownColor())
            {    
                if (63 == optionKey)                
                    return buildHighlightNamedColor(baseCFormatColor.clone(), value);                                          

                return buildNamedColor(baseCFormatColor.clone(), value);
            }
            return buildColor(baseCFormatColor.clone(), value);            
       }
       return "";
    }

    /**
     * Build Color When RTF is Highlighted.
     */    
    private String buildHighlightNamedColor(ColorSupport color, String value) throws Exception
    {
        // This highlight table is kept apart from buildNamedColor's. The two give different RGB
        // values for several names, so a change to one does not carry over to the other.
        ColorSupport newColor = new ColorSupport();    
        // A switch on a null String throws NullPointerException, so a null name is mapped to a
        // placeholder that matches no case.
        switch(color.getName() == null ? "string_null_value" : color.getName())
        {
           case "Maroon" :
                newColor = ColorSupport.fromArgb(255, 0, 0).clone();
                break;

           case "Green" :
                newColor = ColorSupport.fromArgb(0, 255, 0).clone();
                break;

           case "Olive" :
                newColor = ColorSupport.fromArgb(128, 128, 0).clone();
                break;

           case "Navy" :
                newColor = ColorSupport.fromArgb(0, 0, 128).clone();
                break;

           case "Purple" :
                newColor = ColorSupport.fromArgb(255, 0, 255).clone();
                break;

           case "Teal" :
                newColor = ColorSupport.fromArgb(0, 255, 255).clone();
                break;

           case "Red" :
                newColor = ColorSupport.fromArgb(255, 0, 0).clone();
                break;

           case "Lime" :
                newColor = ColorSupport.fromArgb(0, 128, 0).clone();
                break;
               
           case "Yellow" :
                newColor = ColorSupport.fromArgb(255, 255, 0).clone();
                break;

           case "Blue" :
                newColor = ColorSupport.fromArgb(0, 0, 255).clone();
                break;

           case "Fuchsia" :
                newColor = ColorSupport.fromArgb(128, 0, 128).clone();
                break;

           case "Aqua" :
                newColor = ColorSupport.fromArgb(0, 128, 128).clone();
                break;

           case "Gold" :
                newColor = ColorSupport.fromArgb(128, 100, 0).clone();
                break;
        }
           
        // Names not listed leave newColor empty, and the incoming colour is written unchanged.
        if (!(newColor.getIsEmpty()))
            return buildColor(newColor.clone(), value);                                          

        return buildColor(color.clone(), value);    
    }
    
    /**
     * Builds the color for a known named color.
     */    
    private String buildNamedColor(ColorSupport color, String value) throws Exception
    {
        ColorSupport newColor = new ColorSupport(); 
        // Same null guard as in the highlight table. An unlisted or null name falls through to the
        // original colour.
        switch (color.getName() == null ? "string_null_value" : color.getName())
        {
            case "Maroon":
                newColor = ColorSupport.fromArgb(128, 0, 0).clone();
                break;

            case "Green":
                newColor = ColorSupport.fromArgb(0, 128, 0).clone();
                break;

            case "Olive":
                newColor = ColorSupport.fromArgb(128, 128, 0).clone();
                break;

            case "Navy":
                newColor = ColorSupport.fromArgb(0, 0, 128).clone();
                break;

            case "Purple":
                newColor = ColorSupport.fromArgb(128, 0, 128).clone();
                break;

            case "Teal":
                newColor = ColorSupport.fromArgb(0, 128, 128).clone();
                break;

            case "Red":
                newColor = ColorSupport.fromArgb(255, 0, 0).clone();
                break;

            case "Lime":
                newColor = ColorSupport.fromArgb(0, 255, 0).clone();
                break;
                
            case "Yellow":
                newColor = ColorSupport.fromArgb(255, 255, 0).clone();
                break;

            case "Blue":
                newColor = ColorSupport.fromArgb(0, 0, 255).clone();
                break;
                
            case "Fuchsia":
                newColor = ColorSupport.fromArgb(255, 0, 255).clone();
                break;

            case "Aqua":
                newColor = ColorSupport.fromArgb(0, 255, 255).clone();
                break;

            case "Gold":
                newColor = ColorSupport.fromArgb(255, 215, 0).clone();
                break;
        }
        
        if (!(newColor.getIsEmpty()))
            return buildColor(newColor.clone(), value);  

        return buildColor(color.clone(), value);  
        
    }

}
