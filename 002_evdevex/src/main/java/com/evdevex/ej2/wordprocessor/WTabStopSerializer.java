/*
 * Turns a tab stop into a Gson JSON object with four properties, using two lookup switches to
 * rename the justification and leader enum names to the strings the output expects. Any exception,
 * such as a null justification or leader on which toString fails, makes serialize return null
 * instead of a partial object.
 */
package com.evdevex.ej2.wordprocessor;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

class WTabStopSerializer implements JsonSerializer<WTabStop> {

    @Override
    public JsonElement serialize(WTabStop src, java.lang.reflect.Type typeOfSrc, JsonSerializationContext context) {

        try {
            JsonObject obj = new JsonObject();

            obj.addProperty("tabJustification", getTabJustification(src._tabJustification.toString()));
            obj.addProperty("position", src._position);
            obj.addProperty("tabLeader", getTabLeader(src._tabLeader.toString()));
            obj.addProperty("deletePosition", src._deletePosition);

            return obj;

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Matches case-sensitively: "Centered" becomes "Center"; Right, Decimal, Bar and List pass
     * through unchanged; any other name falls back to "Left".
     */
    String getTabJustification(String value) {
        switch (value) {

        case "Centered":
            return "Center";

        case "Right":
            return "Right";

        case "Decimal":
            return "Decimal";

        case "Bar":
            return "Bar";

        case "List":
            return "List";

        default:
            return "Left";
        }
    }

    /**
     * Dotted becomes Dot, Hyphenated becomes Hyphen and Heavy becomes Underscore; Single stays as
     * it is, and any other name yields None.
     */
    String getTabLeader(String value) {
        switch (value) {

        case "Dotted":
            return "Dot";

        case "Hyphenated":
            return "Hyphen";

        case "Heavy":
            return "Underscore";

        case "Single":
            return "Single";

        default:
            return "None";
        }
    }
}
