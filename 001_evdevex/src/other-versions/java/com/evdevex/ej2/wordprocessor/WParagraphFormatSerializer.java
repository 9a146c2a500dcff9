/*
 * Writes a WParagraphFormat as a JsonObject containing only the properties that are set, keyed by
 * WParagraphFormat's name constants. It reads the format's protected fields directly, since both
 * classes share the package. The list format and each tab stop are written by new
 * WListFormatSerializer and WTabStopSerializer instances.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WParagraphFormatSerializer implements JsonSerializer<WParagraphFormat> {

	@Override
    public JsonElement serialize(WParagraphFormat src, Type typeOfSrc, JsonSerializationContext context) {
    	try {
    		// A fully unset format yields null rather than an empty object; the style serializer
    		// also checks hasValue before calling this.
    		if (!src.hasValue()) {
    			return null;
    		}
    		JsonObject obj = new JsonObject();
    		if (src.leftIndent.getHasValue()) {
    			obj.addProperty(WParagraphFormat.LeftIndentProperty, src.leftIndent.getValue());
    		}
    		if (src.rightIndent.getHasValue()) {
    			obj.addProperty(WParagraphFormat.RightIndentProperty, src.rightIndent.getValue());
    		}
    		if (src.firstLineIndent.getHasValue()) {
    			obj.addProperty(WParagraphFormat.FirstLineIndentProperty, src.firstLineIndent.getValue());
    		}
    		
    		if (src.beforeSpacing.getHasValue()) {
    			obj.addProperty(WParagraphFormat.BeforeSpacingProperty, src.beforeSpacing.getValue());
    		}
    		if (src.afterSpacing.getHasValue()) {
    			obj.addProperty(WParagraphFormat.AfterSpacingProperty, src.afterSpacing.getValue());
    		}
    		if (src.lineSpacing.getHasValue()) {
    			obj.addProperty(WParagraphFormat.LineSpacingProperty, src.lineSpacing.getValue());
    		}
    		if (src.lineSpacingType.getHasValue()) {
    			// Enum-valued wrappers are written as the text of the wrapper's toString, not as
    			// numbers.
    			obj.addProperty(WParagraphFormat.LineSpacingTypeProperty, src.lineSpacingType.toString());
    		}
    		if (src.outlineLevel.getHasValue()) {
    			obj.addProperty(WParagraphFormat.OutlineLevelProperty, src.outlineLevel.toString());
    		}
    		if (src.textAlignment.getHasValue()) {
    			obj.addProperty(WParagraphFormat.TextAlignmentProperty, src.textAlignment.toString());
    		}
    		// Null and empty style names are both omitted.
    		if (!StringSupport.isNullOrEmpty(src._styleName)) {
    			obj.addProperty(WParagraphFormat.StyleNameProperty, src._styleName);
    		}
			if (src._listFormat.hasValue()) {
				WListFormatSerializer listFormat = new WListFormatSerializer();
    			obj.add(WParagraphFormat.ListFormatProperty, listFormat.serialize(src._listFormat, WListFormat.class, context));
    		}
			// Tabs are written in list order as a JSON array under the literal key "tabs", which
			// has no name constant; a null or empty list writes no key.
			if (src.tabs != null && src.tabs.size() > 0) {
				WTabStopSerializer ser = new WTabStopSerializer();
				JsonArray tabs = new JsonArray();
				for (WTabStop tab : src.tabs) {
					JsonElement ele = ser.serialize(tab, WTabStop.class, context);
					tabs.add(ele);
				}
				
				obj.add("tabs", tabs);
			}
			if (src.bidi.getHasValue()) {
				obj.addProperty(WParagraphFormat.BidiProperty, src.bidi.getValue());				
			}
			
			if (src.contextualSpacing.getHasValue()) {
				obj.addProperty(WParagraphFormat.ContextualSpacingProperty, src.contextualSpacing.getValue());
			}

    		return obj;
    	}
    	catch (Exception e) {
    	}
    	// Reached only when an exception was thrown above, so any failure while reading the source
    	// gives null instead of a partial object.
    	return null;
    }
}
