/*
 * Turns a WInline into a Gson JsonObject by testing its runtime type against a chain of instanceof
 * checks and filling in the keys for the first branch that matches. An input that matches no
 * branch, null included, yields an empty object. Nested parts go to their own serializers, created
 * fresh on each call, and comments, content controls and editable-range ends recurse through new
 * WInlineSerializer instances. Shapes and images share serializeBaseShapes for the common shape
 * keys. Any exception returns null instead of a partial object, and Gson stores that as a JSON
 * null wherever a parent adds it.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.DateTimeSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class WInlineSerializer implements JsonSerializer<WInline> {
	@Override
	public JsonElement serialize(WInline src, Type typeOfSrc, JsonSerializationContext context) {
		try
		{
			JsonObject obj = new JsonObject();
			
			// Branch order matters: an object is handled only by the first type it matches, so a
			// subclass placed after its parent's branch never reaches its own.
			if (src instanceof com.evdevex.ej2.wordprocessor.WSpan)
	        {
				WSpan span = (WSpan) src;
				
				obj.addProperty("text", span.getText());
				
				// characterFormat is added only when the format reports a value, so an unformatted
				// span has no such key.
				if (span.getCharacterFormat().hasValue())
	            {
					WCharacterFormatSerializer characterFormat = new WCharacterFormatSerializer();
					obj.add("characterFormat", characterFormat.serialize(span.getCharacterFormat(), WCharacterFormat.class, context));
	            }

	            // Revision ids are copied one by one into an array, and the key is left out when
	            // the list is empty. Only the span, image and field-character branches write
	            // revisions.
	            if (src.getRevisionIds().size() > 0)
	            {
	                JsonArray revisionArray = new JsonArray();
	                for (int i = 0; i < src.getRevisionIds().size(); i++)
	                    revisionArray.add(src.getRevisionIds().get(i));
	                obj.add("revisionIds", revisionArray);
	            }
	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WImage)
	        {
				WImage image = (WImage) src;
				// Base keys go first because the width and height written below replace the
				// numeric values serializeBaseShapes already put under the same keys.
				serializeBaseShapes(image, obj, typeOfSrc, context);
				
				obj.addProperty("imageString", image.getImageString());
				obj.addProperty("length", 1);

				// A NaN width becomes the string "NaN" through String.valueOf instead of a number.
				// For example, NaN gives "width": "NaN", while 120.5 stays numeric.
				if (Double.isNaN(image.getWidth()))
					obj.addProperty("width", String.valueOf(image.getWidth()));
				else
					obj.addProperty("width", image.getWidth());

				if (Double.isNaN(image.getHeight()))
					obj.addProperty("height", String.valueOf(image.getHeight()));
				else
					obj.addProperty("height", image.getHeight());

				obj.addProperty("isInlineImage", image.getIsInlineImage());
				obj.addProperty("isMetaFile", image.getIsMetaFile());
				obj.addProperty("top", image.getTop());
				obj.addProperty("bottom", image.getBottom());
				obj.addProperty("right", image.getRight());
				obj.addProperty("left", image.getLeft());
				// These come from the image's own stored dimensions, not from the inherited width
				// and height.
				obj.addProperty("getimageheight", image.getGetImageHeight());
				obj.addProperty("getimagewidth", image.getGetImageWidth());
				
				if (src.getRevisionIds().size() > 0)
	            {
	                JsonArray revisionArray = new JsonArray();
	                for (int i = 0; i < src.getRevisionIds().size(); i++)
	                    revisionArray.add(src.getRevisionIds().get(i));
	                obj.add("revisionIds", revisionArray);
	            }
	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WFieldCharacter)
	        {
				WFieldCharacter field = (WFieldCharacter) src;
				FormFieldDataSerializer formFieldData = new FormFieldDataSerializer();
				// Only a field begin carries hasFieldEnd, form-field data and a character format.
				// Other field characters get only fieldType and revisions.
				if (field instanceof WFieldBegin)
	            {
	                obj.addProperty("hasFieldEnd", ObjectSupport.instanceOf(field,WFieldBegin.class).hasFieldEnd);
	                if (((WFieldBegin)field).getFormFieldData() != null)
	                {
	                	obj.add("formFieldData", formFieldData.serialize(((WFieldBegin)field).getFormFieldData(), FormFieldData.class, context));
	                }
	                if (field.getCharacterFormat().hasValue())
	                {
	                	WCharacterFormatSerializer characterFormat = new WCharacterFormatSerializer();
	    				obj.add("characterFormat", characterFormat.serialize(field.getCharacterFormat(), WCharacterFormat.class, context));
	                }
	            }
				// Written for every field character, whether or not it is a begin.
				obj.addProperty("fieldType", field.fieldCharacterType);
				
				if (src.getRevisionIds().size() > 0)
	            {
	                JsonArray revisionArray = new JsonArray();
	                for (int i = 0; i < src.getRevisionIds().size(); i++)
	                    revisionArray.add(src.getRevisionIds().get(i));
	                obj.add("revisionIds", revisionArray);
	            }
	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WCommentCharacter)
			{
				WCommentCharacter comment = (WCommentCharacter) src;
				
				obj.addProperty("commentId", comment.getCommentId());
				// The type is written as its getEnumValue result. Comment characters carry no
				// revisions in this output.
				obj.addProperty("commentCharacterType", comment.getCommentCharacterType().getEnumValue());
				
			}
			else if (src instanceof com.evdevex.ej2.wordprocessor.WComment)
	        {
				WComment comment = (WComment) src;

				obj.addProperty("commentId", comment.getCommentId());

				// author and initial are left out when they are null or empty.
				if (!StringSupport.isNullOrEmpty(comment.getAuthor()))
					obj.addProperty("author", comment.getAuthor()); 
				
				if (!StringSupport.isNullOrEmpty(comment.getInitial()))
					obj.addProperty("initial", comment.getInitial()); 

				// A date equal to LocalDateTime.of(1, 1, 1, 0, 0) is formatted as it is, with no
				// zone suffix. Any other date is first converted by
				// DateTimeSupport.toUniversalTime and then gets a literal Z appended.
				obj.addProperty("date", ((comment.getDate()).equals(LocalDateTime.of(1, 1, 1, 0, 0))
						? comment.getDate().format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss"))
						: DateTimeSupport.toUniversalTime(comment.getDate()).format(DateTimeFormatter.ofPattern("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'")))); 

				WBlockSerializer block = new WBlockSerializer();
				JsonArray elements = new JsonArray();
				for (int i = 0; i < comment.getBlocks().size(); i++) {
					elements.add(block.serialize(comment.getBlocks().get(i), WBlock.class, context));
				}
				obj.add("blocks", elements);

				obj.addProperty("done", comment.getDone());

				// Each reply goes through the full type chain, so a reply that is a WComment
				// writes its own blocks and nested replies. A reply that fails lands in the array
				// as a JSON null.
				WInlineSerializer replyComment = new WInlineSerializer();
				JsonArray replyArray = new JsonArray();
				for (int j = 0; j < comment.getReplyComments().size(); j++) {
					replyArray.add(replyComment.serialize(comment.getReplyComments().get(j), WInline.class, context));
				}
				obj.add("replyComments", replyArray);
	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WBookmark)
			{
				WBookmark bookmark = (WBookmark) src;
				obj.addProperty("name", bookmark.getName());
				obj.addProperty("bookmarkType", bookmark.type);
			}
			else if (src instanceof com.evdevex.ej2.wordprocessor.WEditableRangeStart)
	        {
				WEditableRangeStart start = (WEditableRangeStart) src;
				obj.addProperty("editRangeId", start.getId());

				// A value of -1 means no column bound, so the key is left out; any other value, 0
				// included, is written.
				if (start.getColumnFirst() != -1)
					obj.addProperty("columnFirst", start.getColumnFirst());
				if (start.getColumnLast() != -1)
					obj.addProperty("columnLast", start.getColumnLast());
				// The editor name goes out as "user" and the editor group as "group", each only
				// when it is non-empty.
				if (!StringSupport.isNullOrEmpty(start.getEd()))
				{
					obj.addProperty("user", start.getEd());
				}
				if (!StringSupport.isNullOrEmpty(start.getEdGrp()))
				{
					obj.addProperty("group", start.getEdGrp());
				}

	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WEditableRangeEnd)
	        {
				WEditableRangeEnd end = (WEditableRangeEnd) src;
				obj.addProperty("editRangeId", end.getId());

				// The matching start is serialized in full inside the end. A null start matches no
				// branch and comes out as an empty object.
				WInlineSerializer ser = new WInlineSerializer();
				JsonElement editstart = ser.serialize(end.getEditableRangeStart(), WEditableRangeStart.class, context);
				obj.add("editableRangeStart", editstart);

	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WFootnote)
	        {
				WFootnote footNote = (WFootnote) src;
				// Fields are read directly. The format check calls hasValue on
				// _markerCharacterFormat, so once dispose has nulled it this throws and the whole
				// note serializes to null.
				if (footNote.footnoteType.getHasValue())
	            {
					obj.addProperty("footnoteType", footNote.getFootnoteType().toString());
	            }

	            if (footNote._markerCharacterFormat.hasValue())
	            {
	            	WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
	    			obj.add("characterFormat", serializer.serialize(footNote._markerCharacterFormat, WCharacterFormat.class, context));
	            }

	            WBlockSerializer blockSerializer = new WBlockSerializer();
	            JsonArray elements = new JsonArray();
	            for(WBlock block : footNote.getBlocks())
	    			elements.add(blockSerializer.serialize(block, WBlock.class, context));
	            obj.add("blocks", elements);

	            // symbolCode is written even when it is zero, unlike the two optional strings
	            // below.
	            obj.addProperty("symbolCode", footNote.SymbolCode);
	            if (!StringSupport.isNullOrEmpty(footNote.getSymbolFontName()))
	            {
	            	obj.addProperty("symbolFontName", footNote.getSymbolFontName());
	            }

	            if (!StringSupport.isNullOrEmpty(footNote.getCustomMarker()))
	            {
	            	obj.addProperty("customMarker", footNote.getCustomMarker());
	            }
	        }
			else if (src instanceof com.evdevex.ej2.wordprocessor.WInlineContentControl)
	        {
				WInlineContentControl inlineControl = (WInlineContentControl) src;
				
	            JsonArray inlineArray = new JsonArray();
	            // Child inlines recurse through the same chain in list order, and a child that
	            // fails becomes null in the array.
	            WInlineSerializer serializer = new WInlineSerializer();
	            for (WInline inline : inlineControl.getInlines())
					inlineArray.add(serializer.serialize(inline, WInline.class, context));
				obj.add("inlines", inlineArray);
	            if (inlineControl.getContentControlProperties().hasValue())
	            {
	            	WContentControlPropertiesSerializer contentSerializer = new WContentControlPropertiesSerializer();
					obj.add("contentControlProperties", contentSerializer.serialize(inlineControl.getContentControlProperties(), typeOfSrc, context));
	            }
	        }
	        else if (src instanceof com.evdevex.ej2.wordprocessor.WShape)
	        {
	        	WShape shape = (WShape) src;
	        	serializeBaseShapes(shape, obj, typeOfSrc, context);
	        	
	        	// autoShapeType is optional, but textFrame is always added.
	        	if (!StringSupport.isNullOrEmpty(shape.getAutoShapeType()))
	        		obj.addProperty("autoShapeType", shape.getAutoShapeType());
	        	
	        	WTextFrameSerializer serializer = new WTextFrameSerializer();
	        	obj.add("textFrame", serializer.serialize(shape.getTextFrame(), typeOfSrc, context));
	        }
			
			return obj;
		}
		catch(Exception e)
		{
			// Callers see null with no cause, and a parent that adds this result stores a JSON
			// null.
			return null;
		}
	}
	
	/**
	 * Writes the keys that every WShapeBase shares, and throws rather than catching, so failures
	 * reach serialize's catch block. Optional numeric fields are written only when their holder
	 * has a value, strings only when they are non-empty, and the remaining keys always.
	 */
	private void serializeBaseShapes(WShapeBase shape, JsonObject obj, Type typeOfSrc, JsonSerializationContext context) throws Exception
	{
		if (shape.shapeId.getHasValue())
			obj.addProperty("shapeId", shape.getShapeID());

		if (!StringSupport.isNullOrEmpty(shape.getName()))
			obj.addProperty("name", shape.getName());

		if (!StringSupport.isNullOrEmpty(shape.getAlternativeText()))
			obj.addProperty("alternativeText", shape.getAlternativeText());

		if (!StringSupport.isNullOrEmpty(shape.getTitle()))
			obj.addProperty("title", shape.getTitle());

		obj.addProperty("visible", shape.getVisible());
		obj.addProperty("width", shape.getWidth());
		obj.addProperty("height", shape.getHeight());
		obj.addProperty("widthScale", shape.getWidthScale());
		obj.addProperty("heightScale", shape.getHeightScale());

		// Line and fill formats are added only when they report a value; WLineFormatSerializer
		// returns null for a line format that has none.
		if (shape.getLineFormat().hasValue())
		{
			WLineFormatSerializer serializer = new WLineFormatSerializer();
			obj.add("lineFormat", serializer.serialize(shape.getLineFormat(), typeOfSrc, context));
		}

		if (shape.getFillFormat().hasValue())
		{
			WFillFormatSerializer serializer = new WFillFormatSerializer();
			obj.add("fillFormat", serializer.serialize(shape.getFillFormat(), typeOfSrc, context));
		}

		// Wrapping style and type go through the DocxImporting mappings instead of being written
		// raw.
		obj.addProperty("textWrappingStyle", DocxImporting.getTextWrappingStyle(shape.getTextWrappingStyle()));
		obj.addProperty("textWrappingType", DocxImporting.getTextWrappingType(shape.getTextWrappingType()));
		obj.addProperty("verticalPosition", shape.getVerticalPosition());
		obj.addProperty("verticalOrigin", shape.getVerticalOrigin());
		obj.addProperty("verticalAlignment", shape.getVerticalAlignment());
		obj.addProperty("verticalRelativePercent", shape.getVerticalRelativePercent());
		obj.addProperty("horizontalPosition", shape.getHorizontalPosition());
		obj.addProperty("horizontalOrigin", shape.getHorizontalOrigin());
		obj.addProperty("horizontalAlignment", shape.getHorizontalAlignment());
		obj.addProperty("horizontalRelativePercent", shape.getHorizontalRelativePercent());

		if (shape.zOrderPosition.getHasValue())
			obj.addProperty("zOrderPosition", shape.getZOrderPosition());

		obj.addProperty("allowOverlap", shape.getAllowOverlap());
		obj.addProperty("layoutInCell", shape.getLayoutInCell());

		if (shape.lockAnchor.getHasValue())
			obj.addProperty("lockAnchor", shape.getLockAnchor());

		if (shape.distanceBottom.getHasValue())
			obj.addProperty("distanceBottom", shape.getDistanceBottom());

		if (shape.distanceLeft.getHasValue())
			obj.addProperty("distanceLeft", shape.getDistanceLeft());
		
		if (shape.distanceRight.getHasValue())
			obj.addProperty("distanceRight", shape.getDistanceRight());

		if (shape.distanceTop.getHasValue())
			obj.addProperty("distanceTop", shape.getDistanceTop());
	}
}
