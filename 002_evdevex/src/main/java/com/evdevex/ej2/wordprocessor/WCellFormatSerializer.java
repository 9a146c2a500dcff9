/*
 * Builds the JSON object for a cell format, writing each scalar field only when it holds a value
 * and handing the nested borders and shading to their own serializers when they report values.
 * With no outer hasValue check, an unset format gives an empty object; keys appear in statement
 * order, with cellWidth last.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCellFormatSerializer implements JsonSerializer<WCellFormat> {
	/**
	 * serialize method
	 */
	@Override
	public JsonElement serialize(WCellFormat src, Type typeOfSrc, JsonSerializationContext context)
	{
		try
		{
			JsonObject obj = new JsonObject();
			if (src.leftMargin.getHasValue())
			{
				obj.addProperty(WCellFormat.LeftMarginProperty, src.getLeftMargin());
			}
			if (src.rightMargin.getHasValue())
			{
				obj.addProperty(WCellFormat.RightMarginProperty, src.getRightMargin());
			}
			if (src.topMargin.getHasValue())
			{
				obj.addProperty(WCellFormat.TopMarginProperty, src.getTopMargin());
			}
			if (src.bottomMargin.getHasValue())
			{
				obj.addProperty(WCellFormat.BottomMarginProperty, src.getBottomMargin());
			}
			if (src.columnSpan.getHasValue())
			{
				obj.addProperty(WCellFormat.ColumnSpanProperty, src.getColumnSpan());
			}
			if (src.rowSpan.getHasValue())
			{
				obj.addProperty(WCellFormat.RowSpanProperty, src.getRowSpan());
			}
			if (src.preferredWidth.getHasValue())
			{
				obj.addProperty(WCellFormat.PreferredWidthProperty, src.getPreferredWidth());
			}
			if (src.preferredWidthType.getHasValue())
			{
				// Preferred width type and vertical alignment are written as their enum toString
				// text.
				obj.addProperty(WCellFormat.PreferredWidthTypeProperty, src.getPreferredWidthType().toString());
			}
			if (src.verticalAlignment.getHasValue())
			{
				obj.addProperty(WCellFormat.VerticalAlignmentProperty, src.getVerticalAlignment().toString());
			}
			// Borders and shading are read without a null check, so they must still be the objects
			// the constructor created; after dispose they are null and the catch returns null.
			if (src.getBorders().hasValue())
			{
				WBordersSerializer borderSerializer = new WBordersSerializer();
				JsonElement ele = borderSerializer.serialize(src.getBorders(), WBorders.class, context);
				obj.add(WCellFormat.BordersProperty, ele);
			}
			if(src.getShading().hasValue())
			{
				WShadingSerializer shadingsSerializer = new WShadingSerializer();
				JsonElement ele = shadingsSerializer.serialize(src.getShading(), WShading.class, context);
				obj.add(WCellFormat.ShadingProperty, ele);
			}
			if (src.cellWidth.getHasValue())
			{
				obj.addProperty(WCellFormat.CellWidthProperty, src.getCellWidth());
			}
			return obj;
		}
		catch(Exception e)
		{
			// Any exception drops the whole format to null.
			return null;
		}
	}
}
