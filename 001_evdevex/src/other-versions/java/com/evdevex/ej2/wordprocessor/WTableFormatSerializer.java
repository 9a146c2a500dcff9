/*
 * Writes a WTableFormat as a JSON object that holds only the properties actually set. It reads
 * each NullableSupport holder directly instead of the getters, so defaults such as a 7.2 margin
 * are never written unless they were set. Borders and shading are written through their own
 * serializers, and only when they report a value. A format with nothing set, or one whose reading
 * throws, produces null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WTableFormatSerializer implements JsonSerializer<WTableFormat> {

	@Override
	public JsonElement serialize(WTableFormat src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			// A format with nothing set serializes as null rather than as an empty object.
			if (!src.hasValue()) return null;
			JsonObject obj = new JsonObject();
			if (src.allowAutoFit.getHasValue())
				obj.addProperty("allowAutoFit", (boolean) src.allowAutoFit.getValue());
			if (src.cellSpacing.getHasValue())
				obj.addProperty("cellSpacing", (double) src.cellSpacing.getValue());
			if (src.leftMargin.getHasValue())
				obj.addProperty("leftMargin", (double) src.leftMargin.getValue());
			if (src.rightMargin.getHasValue())
				obj.addProperty("rightMargin", (double) src.rightMargin.getValue());
			if (src.topMargin.getHasValue())
				obj.addProperty("topMargin", (double) src.topMargin.getValue());
			if (src.bottomMargin.getHasValue())
				obj.addProperty("bottomMargin", (double) src.bottomMargin.getValue());
			if (src.leftIndent.getHasValue())
				obj.addProperty("leftIndent", (double) src.leftIndent.getValue());
			if (src.tableAlignment.getHasValue())
				obj.addProperty("tableAlignment", src.tableAlignment.toString());
			if (src.preferredWidth.getHasValue())
				obj.addProperty("preferredWidth", (double) src.preferredWidth.getValue());
			if (src.preferredWidthType.getHasValue())
				obj.addProperty("preferredWidthType", src.preferredWidthType.toString());
			// Borders and shading go straight to new instances of their serializers with the same
			// context. Because each is added only when it reports a value, a table with untouched
			// borders carries no borders key.
			if (src._borders.hasValue()) {
				WBordersSerializer borderSerializer = new WBordersSerializer();
				JsonElement ele = borderSerializer.serialize(src._borders, WBorders.class, context);
				obj.add("borders", ele);
			}
			if (src._shading.hasValue()) {
				WShadingSerializer shadingsSerializer = new WShadingSerializer();
				JsonElement ele = shadingsSerializer.serialize(src._shading, WShading.class, context);
				obj.add("shading", ele);
			}
			if (src.bidi.getHasValue())
				obj.addProperty("bidi", (boolean) src.bidi.getValue());
			return obj;
		} catch (Exception e) {
			return null;
		}
	}
}
