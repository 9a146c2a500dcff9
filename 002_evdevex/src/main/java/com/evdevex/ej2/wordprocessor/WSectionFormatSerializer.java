/*
 * Turns a WSectionFormat into a Gson JsonObject that holds only the fields whose wrapper reports a
 * value, keyed by WSectionFormat's property constants. Numbers and booleans become JSON
 * primitives, enums their toString text, and columns a nested object from WColumnsSerializer. Any
 * exception from a getter or the nested serializer is caught, and null is returned in place of the
 * whole object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WSectionFormatSerializer implements JsonSerializer<WSectionFormat> {
	@Override
	public JsonElement serialize(WSectionFormat src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			// A format with nothing set still yields an empty object rather than null, unlike
			// WShadingSerializer.
			JsonObject obj = new JsonObject();
			if (src.headerDistance.getHasValue())
				obj.addProperty(WSectionFormat.HeaderDistanceProperty, src.getHeaderDistance());
			if (src.footerDistance.getHasValue())
				obj.addProperty(WSectionFormat.FooterDistanceProperty, src.getFooterDistance());
			if (src.pageWidth.getHasValue())
				obj.addProperty(WSectionFormat.PageWidthProperty, src.getPageWidth());
			if (src.pageHeight.getHasValue())
				obj.addProperty(WSectionFormat.PageHeightProperty, src.getPageHeight());
			if (src.leftMargin.getHasValue())
				obj.addProperty(WSectionFormat.LeftMarginProperty, src.getLeftMargin());
			if (src.rightMargin.getHasValue())
				obj.addProperty(WSectionFormat.RightMarginProperty, src.getRightMargin());
			if (src.topMargin.getHasValue())
				obj.addProperty(WSectionFormat.TopMarginProperty, src.getTopMargin());
			if (src.bottomMargin.getHasValue())
				obj.addProperty(WSectionFormat.BottomMarginProperty, src.getBottomMargin());
			if (src.differentFirstPage.getHasValue())
				obj.addProperty(WSectionFormat.DifferentFirstPageProperty, src.getDifferentFirstPage());
			if (src.differentOddAndEvenPages.getHasValue())
				obj.addProperty(WSectionFormat.DifferentOddAndEvenPagesProperty, src.getDifferentOddAndEvenPages());
			if (src.bidi.getHasValue())
				obj.addProperty(WSectionFormat.BidiProperty, src.getBidi());
			// restartPageNumbering and pageStartingNumber are written as a pair. If
			// restartPageNumbering is set but pageStartingNumber is not, its getter runs anyway,
			// and anything it throws ends in the catch below.
			if (src.restartPageNumbering.getHasValue()) {
				obj.addProperty(WSectionFormat.RestartPageNumberingProperty, src.getRestartPageNumbering());
				obj.addProperty(WSectionFormat.PageStartingNumberProperty, src.getPageStartingNumber());
			}
			// Four enum fields follow, written as their toString text; each getter runs only after
			// its presence check.
			if (src.endnoteNumberFormat.getHasValue())
				obj.addProperty(WSectionFormat.endnoteNumberFormatProperty, src.getEndnoteNumberFormat().toString());
			if (src.footNoteNumberFormat.getHasValue())
				obj.addProperty(WSectionFormat.footNoteNumberFormatProperty, src.getFootNoteNumberFormat().toString());
			if (src.restartIndexForFootnotes.getHasValue())
				obj.addProperty(WSectionFormat.restartIndexForFootnotesProperty, src.getRestartIndexForFootnotes().toString());
			if (src.restartIndexForEndnotes.getHasValue())
				obj.addProperty(WSectionFormat.restartIndexForEndnotesProperty, src.getRestartIndexForEndnotes().toString());
			if (src.initialFootNoteNumber.getHasValue())
				obj.addProperty(WSectionFormat.initialFootNoteNumberProperty, src.getInitialFootNoteNumber());
			if (src.initialEndNoteNumber.getHasValue())
				obj.addProperty(WSectionFormat.initialEndNoteNumberProperty, src.getInitialEndNoteNumber());
			// Columns are emitted only when the object exists and reports a value. They are nested
			// under the "columns" key using the same context, with WColumns.class as the declared
			// type.
			if(src.getColumns() != null && src.getColumns().hasValue()){
				WColumnsSerializer wColumns = new WColumnsSerializer();
				obj.add(WSectionFormat.columnsProperty, wColumns.serialize(src.getColumns(), WColumns.class, context));
			}
			return obj;
		} catch (Exception e) {
		}
		// Reached only when the try block threw. The exception is dropped, and the caller gets
		// null rather than a partial object.
		return null;
	}
}
