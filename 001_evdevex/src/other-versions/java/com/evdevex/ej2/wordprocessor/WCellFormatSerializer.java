/*
 * Builds a Gson JSON object from a WCellFormat, writing only the properties whose holders are set,
 * and nesting borders and shading through their own serializers when they hold a value. There is
 * no top-level hasValue check, so WCellSerializer tests the format before calling; any exception
 * makes the result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCellFormatSerializer implements JsonSerializer<WCellFormat> {

	public JsonElement serialize(WCellFormat src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			// With only rowSpan set to 2 the result is {"rowSpan":2}; with nothing set it is an
			// empty object.
			JsonObject obj = new JsonObject();

			if (src.leftMargin.getHasValue())
				obj.addProperty("leftMargin", src.leftMargin.getValue());
			if (src.rightMargin.getHasValue())
				obj.addProperty("rightMargin", src.rightMargin.getValue());
			if (src.topMargin.getHasValue())
				obj.addProperty("topMargin", src.topMargin.getValue());
			if (src.bottomMargin.getHasValue())
				obj.addProperty("bottomMargin", src.bottomMargin.getValue());
			if (src.columnSpan.getHasValue())
				obj.addProperty("columnSpan", src.columnSpan.getValue());
			if (src.rowSpan.getHasValue())
				obj.addProperty("rowSpan", src.rowSpan.getValue());
			if (src.preferredWidth.getHasValue())
				obj.addProperty("preferredWidth", src.preferredWidth.getValue());
			if (src.preferredWidthType.getHasValue())
				obj.addProperty("preferredWidthType", src.preferredWidthType.toString());
			if (src.verticalAlignment.getHasValue())
				obj.addProperty("verticalAlignment", src.verticalAlignment.toString());
			if (src.isSamePaddingAsTable.getHasValue())
				obj.addProperty("isSamePaddingAsTable", src.isSamePaddingAsTable.getValue());

			// Borders are serialized only when at least one side has a value, so
			// WBordersSerializer's null return for an empty set is not reached from here.
			if (src.getBorders().hasValue()) {
				WBordersSerializer borderSerializer = new WBordersSerializer();
				JsonElement ele = borderSerializer.serialize(src.getBorders(), WBorders.class, context);
				obj.add("borders", ele);
			}

			if (src.getShading().hasValue()) {
				WShadingSerializer shadingsSerializer = new WShadingSerializer();
				JsonElement ele = shadingsSerializer.serialize(src.getShading(), WShading.class, context);
				obj.add("shading", ele);
			}
			return obj;

		} catch (Exception ex) {
			// Failures, such as getBorders() returning null after dispose, are swallowed and
			// returned as null.
			return null;
		}
	}
}
