/*
 * Turns one inline element into a Gson JsonObject by testing its runtime type against a chain of
 * subtypes and writing only the properties that subtype carries. Nested content is handed to other
 * serializers: character formats to WCharacterFormatSerializer, comment blocks to
 * WBlockSerializer, and reply comments and an editable range's start to fresh instances of this
 * serializer. A type that matches no branch yields an empty object. Any exception is rethrown as a
 * JsonParseException that holds the cause.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;
import java.time.format.DateTimeFormatter;

@SuppressWarnings("rawtypes")
class WInlineSerializer implements JsonSerializer<WInline> {
    @SuppressWarnings("null")
    @Override
    public JsonElement serialize(WInline src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            JsonObject obj = new JsonObject();
            if (src instanceof WSpan) {
                WSpan span = (WSpan) src;
                obj.addProperty("text", span.getText());
                // The character format is added only when it reports a set value, so a span with
                // no formatting produces just the text property.
                if (span.getCharacterFormat().hasValue()) {
                    WCharacterFormatSerializer characterFormat = new WCharacterFormatSerializer();
                    obj.add("characterFormat", characterFormat.serialize(span.getCharacterFormat(), WCharacterFormat.class, context));
                }
            } else if (src instanceof WImage) {
                WImage image = (WImage) src;
                obj.addProperty("imageString", ((WImage) src).getImageString());
                // length is fixed at 1 for every image.
                obj.addProperty("length", Integer.valueOf(1));
                // String.valueOf(NaN) yields "NaN", so a NaN width is written as a JSON string
                // while a finite width stays a JSON number; height follows the same rule below.
                if(Double.isNaN(image.getWidth())){
                    obj.addProperty("width", String.valueOf(image.getWidth()));
                }
                else{
                    obj.addProperty("width", image.getWidth());
                }
                if(Double.isNaN(image.getHeight())){
                    obj.addProperty("height", String.valueOf(image.getHeight()));
                }
                else{
                    obj.addProperty("height", image.getHeight());
                }
                obj.addProperty("isInlineImage", image.getIsInlineImage());
                obj.addProperty("isMetaFile", image.getIsMetaFile());
            } else if (src instanceof WFieldCharacter) {
                WFieldCharacter field = (WFieldCharacter)src;
                // hasFieldEnd is written only for field begins, while fieldType is written for
                // every field character.
                if(field instanceof WFieldBegin)
                {
                    WFieldBegin fieldBegin = (WFieldBegin)ObjectSupport.instanceOf(field, WFieldBegin.class);
                    obj.addProperty("hasFieldEnd", (Boolean)fieldBegin.hasFieldEnd);
                }
                obj.addProperty("fieldType", (Byte)field.fieldCharacterType );
            }else if (src instanceof WCommentCharacter) {
                WCommentCharacter comment = (WCommentCharacter)src;
                obj.addProperty("commentId",  ( String)comment.getCommentId() );
                obj.addProperty("commentCharacterType", (Integer) comment.getCommentCharacterType().getEnumValue() );
            }else if (src instanceof WComment) {
                WComment comment = (WComment)src;
                obj.addProperty("commentId",  ( String)comment.getCommentId() );
                // Author and initial are left out when null or empty rather than written as empty
                // strings.
                if(!StringSupport.isNullOrEmpty(comment.getAuthor()))
                    obj.addProperty("author",  ( String)comment.getAuthor() );
                if(!StringSupport.isNullOrEmpty(comment.getInitial()))
                    obj.addProperty("initial",  (String)comment.getInitial() );
                // The date must be non-null. Otherwise serialization fails with an exception.
                obj.addProperty("date", (String) comment.getDate().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
                WBlockSerializer block = new WBlockSerializer();
                JsonArray elements = new JsonArray();
                // Blocks keep their document order in the blocks array.
                for (int i = 0; i < comment.getBlocks().size(); i++) { 
                    elements.add(block.serialize(comment.getBlocks().get(i), WBlock.class, context));
                } 
                obj.add("blocks", elements);
                obj.addProperty("done", (Boolean)comment.getDone() );
                // Each reply goes through a new instance of this serializer, so it takes whichever
                // branch matches its own type, and replies to replies nest the same way.
                WInlineSerializer replyComment = new WInlineSerializer();
                JsonArray replyArray = new JsonArray();
                for (int j = 0; j < comment.getReplyComments().size(); j++) { 
                    replyArray.add(replyComment.serialize(comment.getReplyComments().get(j), WInline.class, context));
                } 
                obj.add("replyComments", replyArray);

            }else if (src instanceof WBookmark) {
                WBookmark bookmark = (WBookmark)src;
                obj.addProperty("name",  ( String)bookmark.getName() );
                obj.addProperty("bookmarkType",  ( Byte)bookmark.type );
            }else if (src instanceof WEditableRangeStart) {
                WEditableRangeStart start = (WEditableRangeStart)src;
                obj.addProperty("editRangeId",  ( String)start.getId() );
                // A column bound of -1 is treated as unset and left out of the output.
                if(start.getColumnFirst()!= -1)
                    obj.addProperty("columnFirst",  ( Integer)start.getColumnFirst() );
                if(start.getColumnLast() != -1)
                    obj.addProperty("columnLast",  ( Integer)start.getColumnLast() );
                if(!StringSupport.isNullOrEmpty(start.getEd()))
                    obj.addProperty("user",  (  String)start.getEd());
                if(!StringSupport.isNullOrEmpty(start.getEdGrp()))
                    obj.addProperty("group",  ( String)start.getEdGrp() );
            }
            else if (src instanceof WEditableRangeEnd) {
                WEditableRangeEnd end = (WEditableRangeEnd)src;
                obj.addProperty("editRangeId",  ( String)end.getId() );
                WInlineSerializer ser = new WInlineSerializer();
                // The linked start is embedded as a full object through the WEditableRangeStart
                // branch. If it is null, no instanceof check matches and an empty object is
                // embedded.
                JsonElement editstart = ser.serialize(end.getEditableRangeStart(), WEditableRangeStart.class, context);
                obj.add("editableRangeStart", editstart);
            }
            return obj;
        } catch (Exception e) {
            // The getters declare checked exceptions that JsonSerializer.serialize cannot throw,
            // so they are wrapped here and Gson callers see a JsonParseException.
            throw new JsonParseException("Failed to serialize inline", e);
        }
    }
}
