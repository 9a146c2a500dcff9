/*
 * Serializes a table cell: its blocks always go into a "blocks" array, even when there are none,
 * while cellFormat and contentControlProperties are added only when they report values.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCellSerializer implements JsonSerializer<WCell>
{
	@Override
	/**
	 * Serialize method 
	 */
	public JsonElement serialize(WCell src, Type typeOfSrc, JsonSerializationContext context)
	{
		try
		{
			JsonObject obj = new JsonObject();
			WBlockSerializer blocks = new WBlockSerializer();
			JsonArray blockArray = new JsonArray();
			// One WBlockSerializer serves every block, and the array keeps the cell's block order.
			for(WBlock block :src.getBlocks())
			{
				blockArray.add(blocks.serialize(block, WBlock.class, context));
			}
			obj.add("blocks", blockArray);
			if (src.getCellFormat().hasValue())
			{
				WCellFormatSerializer cellformat = new WCellFormatSerializer();
				obj.add("cellFormat", cellformat.serialize(src.getCellFormat(), WCellFormat.class, context));
			}
			if (src.getContentControlProperties().hasValue())
			{
				WContentControlPropertiesSerializer serializer = new WContentControlPropertiesSerializer();
				obj.add("contentControlProperties", serializer.serialize(src.getContentControlProperties(), typeOfSrc, context));
			}
			return obj;
		}
		catch(Exception e)
		{
			// Any exception thrown here makes the whole cell null rather than a partial object.
			return null;
		}
	}
}
