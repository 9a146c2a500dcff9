/*
 * Holds a text form field's settings: its TextFormFieldType, a maximum length, a default value, a
 * DocIOTextFormat case format and a string format. TextFormFieldSerializer writes its format key
 * from Format when that is non-null and otherwise from StringFormat, so setting Format hides
 * StringFormat in the JSON output.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.docio.DocIOTextFormat;
import com.evdevex.docio.TextFormFieldType;

class TextFormField extends FormField
{
	private TextFormFieldType type;
	
    /**
     * Stored as given, with no range check.
     */
    private int MaxLength;
    
    private String DefaultValue;
    
    private DocIOTextFormat Format;
    /**
     * The number or date format of a text field that is not regular text.
     */
    private String StringFormat;
    
    public TextFormField() throws Exception 
    {
    }
    
    TextFormFieldType getType()
    {
    	return type;
    }
    
    /**
     * Each setter here stores the value and returns the argument it was given, not the previous
     * value.
     */
    TextFormFieldType setType(TextFormFieldType type)
    {
    	this.type = type;
    	return type;
    }
    
    int getMaxLength()
    {
    	return MaxLength;
    }
    
    int setMaxLength(int maxLength)
    {
    	MaxLength = maxLength;
    	return maxLength;
    }
    
    String getDefaultValue()
    {
    	return DefaultValue;
    }
    
    String setDefaultValue(String defaultValue)
    {
    	DefaultValue = defaultValue;
    	return defaultValue;
    }
    
    DocIOTextFormat getFormat()
    {
    	return Format;
    }
    
    DocIOTextFormat setFormat(DocIOTextFormat format)
    {
    	Format = format;
    	return format;
    }
    String getStringFormat()
    {
    	return StringFormat;
    }
    String setStringFormat(String stringFormat)
    {
    	StringFormat = stringFormat;
    	return stringFormat;
    }
    
}
