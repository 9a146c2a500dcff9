/*
 * Converts a WCharacterFormat into a Gson JsonObject that holds only the properties that are set,
 * keyed by the WCharacterFormat name constants. Callers get a sparse object, or null when nothing
 * is set or a getter throws.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.docio.BiDirectionalOverride;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WCharacterFormatSerializer implements JsonSerializer<WCharacterFormat> {

	@Override
	public JsonElement serialize(WCharacterFormat src, Type typeOfSrc,
			JsonSerializationContext context) {
		try{
		// hasValue also counts revision ids, so a format with only revision ids still yields an
		// object holding just the revisionIds array.
		if(!src.hasValue()) return null;		
		JsonObject obj = new JsonObject();
		if(src.bold.getHasValue())
			obj.addProperty(WCharacterFormat.BoldProperty, src.getBold());
		if(src.italic.getHasValue())
			obj.addProperty(WCharacterFormat.ItalicProperty, src.getItalic());
		// Underline, strikethrough, baseline alignment and highlight color are written as their
		// toString text. Booleans and font sizes are written as JSON primitives.
		if(src.underline.getHasValue())
			obj.addProperty(WCharacterFormat.UnderlineProperty, src.getUnderline().toString());
		if(src.strikethrough.getHasValue())
			obj.addProperty(WCharacterFormat.StrikethroughProperty, src.getStrikethrough().toString());
		if(src.baselineAlignment.getHasValue())
			obj.addProperty(WCharacterFormat.BaselineAlignmentProperty, src.getBaselineAlignment().toString());
		if(src.highlightColor.getHasValue())
			obj.addProperty(WCharacterFormat.HighlightColorProperty, src.getHighlightColor().toString());
		if(src.fontSize.getHasValue())
			obj.addProperty(WCharacterFormat.FontSizeProperty, src.getFontSize());
		// Text properties are read straight from the fields and skipped when null or empty, which
		// matches how hasValue treats them.
		if(!StringSupport.isNullOrEmpty(src.fontFamily))
			obj.addProperty(WCharacterFormat.FontFamilyProperty, src.getFontFamily());
		if(!StringSupport.isNullOrEmpty(src.fontColor))
			obj.addProperty(WCharacterFormat.FontColorProperty, src.getFontColor());
		if(!StringSupport.isNullOrEmpty(src.styleName))
			obj.addProperty(WCharacterFormat.StyleNameProperty, src.getStyleName());
		if(src.bidi.getHasValue())
			obj.addProperty(WCharacterFormat.BidiProperty, src.getBidi());
		// A set bdo equal to None is left out.
		if(src.bdo.getHasValue() && src.getBdo().getEnumValue()!= BiDirectionalOverride.None.getEnumValue())
			obj.addProperty(WCharacterFormat.BdoProperty, src.bdo.toString());
		if(src.boldBidi.getHasValue())
			obj.addProperty(WCharacterFormat.BoldBidiProperty, src.getBoldBidi());
		if(src.italicBidi.getHasValue())
			obj.addProperty(WCharacterFormat.ItalicBidiProperty, src.getItalicBidi());
		if(src.fontSizeBidi.getHasValue())
			obj.addProperty(WCharacterFormat.FontSizeBidiProperty, src.getFontSizeBidi());
		if(!StringSupport.isNullOrEmpty(src.fontFamilyBidi))
			obj.addProperty(WCharacterFormat.FontFamilyBidiProperty, src.getFontFamilyBidi());
		if(src.allCaps.getHasValue())
			obj.addProperty(WCharacterFormat.AllCapsProperty, src.getAllCaps());
		if(src.getRevisionIds().size()>0)
		{
			JsonArray revisionArray = new JsonArray();
			// Ids are copied in list order as JSON strings.
			for(int i=0;i<src.getRevisionIds().size();i++)
			{
				revisionArray.add(src.getRevisionIds().get(i));
			}
			obj.add("revisionIds", revisionArray);
		}
		return obj;
		}
		catch(Exception e){}
		return null;
	}
}
