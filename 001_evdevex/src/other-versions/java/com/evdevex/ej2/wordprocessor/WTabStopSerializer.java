/*
 * Turns a WTabStop into a JSON object with four properties and renames its justification and
 * leader enum names to the strings the output uses. Any exception, such as from calling toString
 * on a null enum field, makes the tab stop serialize as null instead.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WTabStopSerializer  implements JsonSerializer<WTabStop> {

	@Override
	public JsonElement serialize(WTabStop src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();
			obj.addProperty("tabJustification", getTabJustification(src._tabJustification.toString()));
			obj.addProperty("position", src._position);
			obj.addProperty("tabLeader", getTabLeader(src._tabLeader.toString()));
			obj.addProperty("deletePosition", src._deletePosition);
			return obj;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Centered becomes Center, and the other five known names pass through unchanged. An unlisted
	 * name gives null, which addProperty stores as a JSON null.
	 */
	String getTabJustification(String value) {
		switch (value) {
		case "Left":return "Left";
		case "Centered":return "Center";
		case "Right": return "Right";
		case "Decimal":return "Decimal";
		case "Bar":return "Bar";
		case "List":return "List";
		default:return null;
		}
	}

	/**
	 * Heavy and Single both map to Underscore, and any name not listed falls through to MiddleDot
	 * rather than null.
	 */
	String getTabLeader(String value) {
		switch (value) {
		case "NoLeader":return "None";
		case "Dotted": return "Dot";
		case "Heavy": return "Underscore";
		case "Hyphenated": return "Hyphen";
		case "Single":return "Underscore";
		default: return "MiddleDot";
	  }
    }
}
