/*
 * Serializes a document block to JSON by checking its runtime class and writing the fields of that
 * kind: paragraph, table, footnote or block content control. Nested content goes to the matching
 * serializer, and the footnote and content-control branches call WBlockSerializer again for their
 * child blocks, so blocks nest to any depth. A block of any other kind produces an empty object,
 * and an exception at any depth makes that block null inside its parent.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WBlockSerializer implements JsonSerializer<WBlock>
{
	@Override
	public JsonElement serialize(WBlock src, Type typeOfSrc, JsonSerializationContext context)
    {
        try
        {
        	JsonObject obj = new JsonObject();
        	// The first matching instanceof wins, so the order of these checks decides which
        	// branch a block takes.
        	if(src instanceof WParagraph)
        	{
                WParagraph pargarpah = (WParagraph) src;
                // Formats are written only when hasValue reports content, so an unset format adds
                // no key.
                if (pargarpah.getCharacterFormat().hasValue())
            	{
                    WCharacterFormatSerializer characterFormat = new WCharacterFormatSerializer();
                    obj.add("characterFormat", characterFormat.serialize(pargarpah.getCharacterFormat(), WCharacterFormat.class, context));
            	}
                if (pargarpah.getParagraphFormat().hasValue())
                {
                    WParagraphFormatSerializer pargaraphFormat = new WParagraphFormatSerializer();
                    // The paragraph format serializer receives the block's own typeOfSrc rather
                    // than a format class.
                    obj.add("paragraphFormat", pargaraphFormat.serialize(pargarpah.getParagraphFormat(), typeOfSrc, context));
                }
                // inlines is always written, as [] for a paragraph with no inlines; a new
                // WInlineSerializer is made for each inline.
                JsonArray inlineArray = new JsonArray();
                for(WInline inline : pargarpah.getInlines())
                {
                    WInlineSerializer inlines = new WInlineSerializer();
                    inlineArray.add(inlines.serialize(inline, WInline.class, context));
                }
                obj.add("inlines", inlineArray);
        	}
        	else if (src instanceof WTable)
        	{
        		WTable table = (WTable) src;
        		
        		JsonArray rowArray = new JsonArray();
        		
                WRowSerializer serializer = new WRowSerializer();
        		// Rows keep table order, and rows is present even for a table with none.
        		for (WRow row : table.getRows())
        		{
        			rowArray.add(serializer.serialize(row,  WRow.class, context));
                }
                
        		obj.add("rows", rowArray);

                // Unlike the other optional keys in this method, title and description are written
                // as explicit JSON null when absent.
                if (table.getTitle() != null)
                {
                    obj.addProperty("title", table.getTitle()); 
                }
                else
                {
                    obj.add("title", JsonNull.INSTANCE); 
                }

                if (table.getDescription() != null)
                {
                    obj.addProperty("description", table.getDescription()); 
                }
                else
                {
                    obj.add("description", JsonNull.INSTANCE); 
                }
                // wrapTextAround appears only when true, and positioning is added with it; a
                // non-wrapping table has neither key.
                if (table.getWrapTextAround())
                {
                    obj.addProperty("wrapTextAround", table.getWrapTextAround());
                    TablePositionSerializer tblPositionSerializer = new TablePositionSerializer();
                    obj.add("positioning", tblPositionSerializer.serialize(table.getPositioning(), typeOfSrc, context));
                }
                if (table.getTableFormat().hasValue())
            	{
            		WTableFormatSerializer tableFormat = new WTableFormatSerializer();
                	obj.add("tableFormat", tableFormat.serialize(table.getTableFormat(), WTableFormat.class, context));	
            	}
        	}
        	else if (src instanceof Footnote)
        	{
        		Footnote footNote = (Footnote) src;
        		
        		// Each of the three separator lists is written only when non-null and non-empty,
        		// each child going back through WBlockSerializer; a footnote with none of them
        		// serializes as {}.
        		if (footNote.getSeparator() != null && footNote.getSeparator().size() > 0)
            	{
            		JsonArray blockArray = new JsonArray();
	        		WBlockSerializer serializer = new WBlockSerializer();
	        		for (WBlock row: footNote.getSeparator())
	        		{
	        			blockArray.add(serializer.serialize(row,  WBlock.class, context));
	        		}
	        		obj.add("separator",blockArray);
            	}
        		
        		if (footNote.getContinuationSeparator() != null && footNote.getContinuationSeparator().size() > 0)
            	{
            		JsonArray blockArray = new JsonArray();
	        		WBlockSerializer serializer = new WBlockSerializer();
	        		for (WBlock row: footNote.getContinuationSeparator())
	        		{
	        			blockArray.add(serializer.serialize(row,  WBlock.class, context));
	        		}
	        		obj.add("continuationSeparator",blockArray);
            	}
        		
        		if (footNote.getContinuationNotice() != null && footNote.getContinuationNotice().size() > 0)
            	{
            		JsonArray blockArray = new JsonArray();
	        		WBlockSerializer serializer = new WBlockSerializer();
	        		for (WBlock row: footNote.getContinuationNotice())
	        		{
	        			blockArray.add(serializer.serialize(row,  WBlock.class, context));
	        		}
	        		obj.add("continuationNotice",blockArray);
            	}  
        	}
        	else if (src instanceof WBlockContentControl)
        	{
        		WBlockContentControl blockControl = (WBlockContentControl) src;
        		
        		// blocks is always written, even as [], and each child goes back through
        		// WBlockSerializer.
        		JsonArray blockArray = new JsonArray();
        		
        		WBlockSerializer serializer = new WBlockSerializer();
        		for (WBlock block: blockControl.getBlocks())
        		{
        			blockArray.add(serializer.serialize(block,  WBlock.class, context));
                }
                
                obj.add("blocks",blockArray);
                
                if (blockControl.getContentControlProperties().hasValue())
        		{
                    WContentControlPropertiesSerializer contentSerializer = new WContentControlPropertiesSerializer();
                    // Reads the properties through a fresh cast of src, which is the same object
                    // as blockControl.
                    obj.add("contentControlProperties", contentSerializer.serialize(((WBlockContentControl)src).getContentControlProperties(),  typeOfSrc, context));
        		}
        	}
            // A block of an unhandled kind reaches this point with no keys and returns {}.
            return obj;
        }
        catch (Exception e)
        {            
            // The exception is not rethrown; the parent receives null for this block.
            return null;
        }
    }
}
