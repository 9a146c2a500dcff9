/*
 * Converts a WParagraphFormat into a JSON object that carries only the properties that are set,
 * and returns null when hasValue reports nothing set or when any step throws. Indents and spacings
 * are written as numbers; the line spacing type, outline level and text alignment as their
 * toString text; and the flags as JSON booleans. The list format goes through
 * WListFormatSerializer and tab stops become an array built with WTabStopSerializer.
 * WListLevelSerializer uses it for a list level's paragraph format.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Type;

class WParagraphFormatSerializer implements JsonSerializer<WParagraphFormat> {

    /**
     * Function to set JsonObject for WParagraphFormat
     *
     * @returns JsonObject contain WParagraphFormat properties
     */
    @Override
    public JsonElement serialize(WParagraphFormat src, Type typeOfSrc, JsonSerializationContext context) {
        try {
            // hasValue also counts the list format, style name, tabs and the boolean flags, so a
            // format holding only tab stops still gets past this check.
            if (!src.hasValue()) {
                return null;
            }
            JsonObject obj = new JsonObject();
            if (src.leftIndent.getHasValue()) {
                obj.addProperty(WParagraphFormat.LeftIndentProperty, src.getLeftIndent());
            }
            if (src.rightIndent.getHasValue()) {
                obj.addProperty(WParagraphFormat.RightIndentProperty, src.getRightIndent());
            }
            if (src.firstLineIndent.getHasValue()) {
                obj.addProperty(WParagraphFormat.FirstLineIndentProperty, src.getFirstLineIndent());
            }
            if (src.beforeSpacing.getHasValue()) {
                obj.addProperty(WParagraphFormat.BeforeSpacingProperty, src.getBeforeSpacing());
            }
            if (src.afterSpacing.getHasValue()) {
                obj.addProperty(WParagraphFormat.AfterSpacingProperty, src.getAfterSpacing());
            }
            if (src.lineSpacing.getHasValue()) {
                obj.addProperty(WParagraphFormat.LineSpacingProperty, src.getLineSpacing());
            }
            if (src.lineSpacingType.getHasValue()) {
                obj.addProperty(WParagraphFormat.LineSpacingTypeProperty, src.getLineSpacingType().toString());
            }
            if (src.outlineLevel.getHasValue()) {
                obj.addProperty(WParagraphFormat.OutlineLevelProperty, src.getOutlineLevel().toString());
            }
            if (src.textAlignment.getHasValue()) {
                obj.addProperty(WParagraphFormat.TextAlignmentProperty, src.getTextAlignment().toString());
            }
            // The style name is read from the field for the emptiness check; null and empty both
            // count as unset.
            if (!StringSupport.isNullOrEmpty(src._styleName)) {
                obj.addProperty(WParagraphFormat.StyleNameProperty, src.getStyleName());
            }
            // The list format is nested only when it has a value, and WListFormatSerializer
            // repeats that check itself. For example, level number 1 and id 3 nest as listFormat
            // {listLevelNumber: 1, listId: 3}.
            if (src._listFormat.hasValue()) {
                WListFormatSerializer listFormat = new WListFormatSerializer();
                obj.add(WParagraphFormat.ListFormatProperty, listFormat.serialize(src.getListFormat(), WListFormat.class, context));
            }
            // Reads the field directly rather than calling getTabs, so serializing never creates
            // the tab list. A null or empty list writes no key; otherwise each stop is added in
            // list order under "tabs".
            if (src.tabs != null && src.tabs.size() > 0) {
                WTabStopSerializer ser = new WTabStopSerializer();
                JsonArray tabs = new JsonArray();
                for (WTabStop tab : src.tabs) {
                    JsonElement ele = ser.serialize(tab, WTabStop.class, context);
                    tabs.add(ele);
                }
                obj.add("tabs", tabs);
            }
            if (src.keepWithNext.getHasValue()) {
                obj.addProperty(WParagraphFormat.KeepWithNextProperty, src.getKeepWithNext());
            }
            if (src.keepLinesTogether.getHasValue()) {
                obj.addProperty(WParagraphFormat.KeepLinesTogetherProperty, src.getKeepLinesTogether());
            }
            if (src.widowControl.getHasValue()) {
                obj.addProperty(WParagraphFormat.WidowControlProperty, src.getWidowControl());
            }
            if (src.bidi.getHasValue()) {
                obj.addProperty(WParagraphFormat.BidiProperty, src.getBidi());
            }
            if (src.contextualSpacing.getHasValue()) {
                obj.addProperty(WParagraphFormat.ContextualSpacingProperty, src.getContextualSpacing());
            }
            return obj;
        } catch (Exception e) {
            return null;
        }
    }
}
