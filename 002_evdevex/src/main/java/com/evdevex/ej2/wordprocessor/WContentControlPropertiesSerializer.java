/*
 * Converts WContentControlProperties into a JSON object that holds only set values. Nullable flags
 * are written when they have a value and strings when they are non-empty. Checkbox states, list
 * items, the XML mapping and the character format become nested objects through their own
 * serializers, each added only when its hasValue or count shows there is something. An exception
 * anywhere returns null instead of a partial object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListIterator;

import java.lang.reflect.Type;

class WContentControlPropertiesSerializer implements
		JsonSerializer<WContentControlProperties> {

	@Override
	public JsonElement serialize(WContentControlProperties src, Type typeOfSrc,
			JsonSerializationContext context) {	
		try{
			JsonObject obj = new JsonObject();
			if(src.lockContentControl.getHasValue())
				obj.addProperty("lockContentControl", src.getLockContentControl());
			if(src.lockContents.getHasValue())
				obj.addProperty("lockContents", src.getLockContents());	
			if(!StringSupport.isNullOrEmpty(src.getTag()))
				obj.addProperty("tag", src.getTag());	
			if(!StringSupport.isNullOrEmpty(src.getColor()))
				obj.addProperty("color", src.getColor());		
			if(!StringSupport.isNullOrEmpty(src.getTitle()))
				obj.addProperty("title", src.getTitle());		
			if(!StringSupport.isNullOrEmpty(src.getAppearance()))	
				obj.addProperty("appearance", src.getAppearance());		
			if(!StringSupport.isNullOrEmpty(src.getType()))
				obj.addProperty("type", src.getType());	
			if(src.hasPlaceHolderText.getHasValue())
				obj.addProperty("hasPlaceHolderText", src.getHasPlaceHolderText());	
			if(src.multiline.getHasValue())
				obj.addProperty("multiline", src.getMultiline());		
			if(src.isTemporary.getHasValue())	
				obj.addProperty("isTemporary", src.getIsTemporary());		
			if(!StringSupport.isNullOrEmpty(src.getDateCalendarType()))
				obj.addProperty("dateCalendarType", src.getDateCalendarType());		
			if(!StringSupport.isNullOrEmpty(src.getDateStorageFormat()))
				obj.addProperty("dateStorageFormat", src.getDateStorageFormat());		
			// A date display locale of "0" is treated like an empty one and left out.
			if(!StringSupport.isNullOrEmpty(src.getDateDisplayLocale()) && !ObjectSupport.equals(src.getDateDisplayLocale(), "0"))
				obj.addProperty("dateDisplayLocale", src.getDateDisplayLocale());		
			if(!StringSupport.isNullOrEmpty(src.getDateDisplayFormat()))
				obj.addProperty("dateDisplayFormat", src.getDateDisplayFormat());		
			if(src.isChecked.getHasValue())
				obj.addProperty("isChecked", src.getIsChecked());	
			// The parent's typeOfSrc is passed on. WCheckBoxStateSerializer and
			// WCharacterFormatSerializer do not read it.
			if(src.getUncheckedState().hasValue())
			{
				WCheckBoxStateSerializer serializer = new WCheckBoxStateSerializer();
				obj.add("uncheckedState", serializer.serialize(src.getUncheckedState(), typeOfSrc, context));
			} 
			if(src.getCheckedState().hasValue())
			{
				WCheckBoxStateSerializer serializer = new WCheckBoxStateSerializer();
				obj.add("checkedState", serializer.serialize(src.getCheckedState(), typeOfSrc, context));
			}
			// The array is built every time but attached only when the list has at least one item,
			// so an empty list adds no key.
			JsonArray contentControlArray = new JsonArray();
			if(src.getContentControlListItems().getCount() > 0)
			{
				ListIterator iterator = src.getContentControlListItems().iterator();
				while(iterator.hasNext())
				{
					// The iterator yields untyped objects, hence the cast. Each item gets a new
					// serializer, which holds no state.
					WContentControlListItems contentControl = (WContentControlListItems) iterator.next();
					WContentControlListItemsSerializer serializer = new WContentControlListItemsSerializer();
					contentControlArray.add(serializer.serialize(contentControl, WContentControlListItems.class, context));
				} 
				obj.add("contentControlListItems", contentControlArray);
			}
			if(src.getXmlMapping().hasValue())
			{
				XmlMappingSerializer serializer = new XmlMappingSerializer();
				obj.add("xmlMapping", serializer.serialize(src.getXmlMapping(), typeOfSrc, context));
			}
			// Checking hasValue first means the character format serializer's null return for an
			// empty format never reaches this object.
			if(src.getCharacterFormat().hasValue())
			{
				WCharacterFormatSerializer serializer = new WCharacterFormatSerializer();
				obj.add("characterFormat", serializer.serialize(src.getCharacterFormat(), typeOfSrc, context));
			}
			return obj;
		}
		catch(Exception e){}
		return null;
	}

}
