package com.evdevex.ej2.wordprocessor;

/**
 * The document's page background; BackgroundSerializer writes its color when it is set.
 */
class Background {
    private String color;

    String getColor() throws Exception {
        return color;
    }

    String setColor(String value) throws Exception {
        color = value;
        return value;
    }
}
