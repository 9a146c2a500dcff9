/*
 * Serializes a WCell into a JSON object holding a blocks array, present even when the cell has no
 * blocks, and a cellFormat object added only when the format has a set value. Any exception, such
 * as a null block list after dispose, makes the result null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCellSerializer implements JsonSerializer<WCell> {

	public JsonElement serialize(WCell src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();

			WBlockSerializer blocks = new WBlockSerializer();
			JsonArray blockArray = new JsonArray();
			// Every block goes through one shared WBlockSerializer, and the array keeps the list's
			// order.
			for (WBlock block : src.getBlocks()) {
				blockArray.add(blocks.serialize(block, WBlock.class, context));
			}
			obj.add("blocks", blockArray);

			if (src.getCellFormat().hasValue()) {
				WCellFormatSerializer cellformat = new WCellFormatSerializer();
				obj.add("cellFormat", cellformat.serialize(src.getCellFormat(), WCellFormat.class, context));
			}

			return obj;

		} catch (Exception ex) {
			return null;
		}
	}

}
