/*
 * Converts a block to Gson JSON, branching on whether it is a paragraph or a table. A paragraph
 * writes its formats only when they carry values, and always writes an "inlines" array, even an
 * empty one. A table always writes "rows", "title" and "description", with explicit JSON null for
 * a missing title or description, and writes "tableFormat" only when it has a value. Any other
 * block type yields an empty object, and any exception yields null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WBlockSerializer implements JsonSerializer<WBlock>{

	@Override
	public JsonElement serialize(WBlock src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			JsonObject obj = new JsonObject();
			if (src instanceof WParagraph) {
				WParagraph pargarpah = (com.evdevex.ej2.wordprocessor.WParagraph) src;

				if (pargarpah.getCharacterFormat().hasValue()) {
					com.evdevex.ej2.wordprocessor.WCharacterFormatSerializer characterFormat = new com.evdevex.ej2.wordprocessor.WCharacterFormatSerializer();
					obj.add("characterFormat",characterFormat.serialize(pargarpah.getCharacterFormat(),
							com.evdevex.ej2.wordprocessor.WCharacterFormat.class, context));
				}
				if (pargarpah.getParagraphFormat().hasValue()) {
					WParagraphFormatSerializer pargaraphFormat = new WParagraphFormatSerializer();
					obj.add("paragraphFormat",pargaraphFormat.serialize(pargarpah.getParagraphFormat(), typeOfSrc, context));
				}
				// "inlines" is added even when the paragraph has no inlines, giving an empty array
				// rather than a missing key.
				JsonArray inlineArray = new JsonArray();

				for (com.evdevex.ej2.wordprocessor.WInline inline : pargarpah.getInlines()) {
					WInlineSerializer inlines = new com.evdevex.ej2.wordprocessor.WInlineSerializer();
					inlineArray.add(inlines
							.serialize(inline, com.evdevex.ej2.wordprocessor.WInline.class, context));
				}
				obj.add("inlines",inlineArray);
			}

			else if (src instanceof com.evdevex.ej2.wordprocessor.WTable) {
				WTable table = (WTable) src;
				JsonArray rowArray = new JsonArray();
				WRowSerializer serializer = new WRowSerializer();
				// Rows are written in table order, each through WRowSerializer.
				for (WRow row : table.getRows()) {
					rowArray.add(serializer
							.serialize(row, WRow.class, context));
				}
				obj.add("rows",rowArray);
				if(table.getTitle() != null) {
					obj.addProperty("title", table.getTitle());
				} else {
					obj.add("title", JsonNull.INSTANCE);
				}
				if(table.getDescription() != null) {
					obj.addProperty("description", table.getDescription());
				} else {
					obj.add("description", JsonNull.INSTANCE);
				}
				if (table.getTableFormat().hasValue()) {
					WTableFormatSerializer tableFormat = new WTableFormatSerializer();
					obj.add("tableFormat",tableFormat
							.serialize(table.getTableFormat(), WTableFormat.class, context));
				}
			}

			return obj;

		} catch (Exception e) {

			// An exception in any nested serializer drops the entire block as null.
			return null;
		}
	}

}
