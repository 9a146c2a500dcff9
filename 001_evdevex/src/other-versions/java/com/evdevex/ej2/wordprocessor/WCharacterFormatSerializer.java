/*
 * Turns a character format into a flat JSON object holding only the properties that are set, keyed
 * by WCharacterFormat's property-name constants. Nullable fields are tested with getHasValue and
 * string fields with a null-or-empty check, and keys appear in the order of these checks. A format
 * with nothing set, or any exception, gives null.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class WCharacterFormatSerializer implements JsonSerializer<WCharacterFormat> {

    @Override
    public com.google.gson.JsonElement serialize(WCharacterFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            {
                // Returning null instead of an empty object lets callers drop the key;
                // WCharacterStyleSerializer checks hasValue first, so this path is not hit from
                // there.
                if (!src.hasValue())
                    return null;
                com.google.gson.JsonObject obj = new com.google.gson.JsonObject();
                // Boolean and Double values go out as JSON booleans and numbers.
                if (src.bold.getHasValue())
                    obj.addProperty(WCharacterFormat.BoldProperty, src.bold.getValue());
                if (src.italic.getHasValue())
                    obj.addProperty(WCharacterFormat.ItalicProperty,  src.italic.getValue());
                // Enum-valued fields take their text from the NullableSupport wrapper's own
                // toString, not from getValue.
                if (src.underline.getHasValue())
                    obj.addProperty(WCharacterFormat.UnderlineProperty,  src.underline.toString());
                if (src.strikethrough.getHasValue())
                    obj.addProperty(WCharacterFormat.StrikethroughProperty, src.strikethrough.toString());
                if (src.baselineAlignment.getHasValue())
                    obj.addProperty(WCharacterFormat.BaselineAlignmentProperty, src.baselineAlignment.toString());
                if (src.highlightColor.getHasValue())
                    obj.addProperty(WCharacterFormat.HighlightColorProperty, src.highlightColor.toString());
                if (src.fontSize.getHasValue())
                    obj.addProperty(WCharacterFormat.FontSizeProperty, src.fontSize.getValue());
                // String fields are skipped when null or empty, so a blank font family writes no
                // key.
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.fontFamily))
                    obj.addProperty(WCharacterFormat.FontFamilyProperty, src.fontFamily);
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.fontColor))
                    obj.addProperty(WCharacterFormat.FontColorProperty, src.fontColor);
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.styleName))
                    obj.addProperty(WCharacterFormat.StyleNameProperty, src.styleName);
                if (src.bidi.getHasValue())
                    obj.addProperty(WCharacterFormat.BidiProperty, src.bidi.getValue());
                if (src.bdo.getHasValue())
                    obj.addProperty(WCharacterFormat.BdoProperty, src.bdo.toString());
                if (src.boldBidi.getHasValue())
                    obj.addProperty(WCharacterFormat.BoldBidiProperty, src.boldBidi.getValue());
                if (src.italicBidi.getHasValue())
                    obj.addProperty(WCharacterFormat.ItalicBidiProperty,  src.italicBidi.getValue());
                if (src.fontSizeBidi.getHasValue())
                    obj.addProperty(WCharacterFormat.FontSizeBidiProperty,  src.fontSizeBidi.getValue());
                if (!com.evdevex.javahelper.system.StringSupport.isNullOrEmpty(src.fontFamilyBidi))
                    obj.addProperty(WCharacterFormat.FontFamilyBidiProperty, src.fontFamilyBidi);
                return obj;
            }
        } catch (Exception ex) {
            // Any exception returns null; WCharacterStyleSerializer then stores its
            // characterFormat key as JSON null.
            return null;
        }
    }
}
