package com.evdevex.docio;

/**
 * Represent the information about the column size.
 */
class ColumnSizeInfo {

    /**
     * Width measures paired with flags that tell whether each was set. The value setters raise the
     * flags, while the flag setters never touch the values.
     */
    private float minimumWordWidth = 0;
    private float maximumWordWidth = 0;
    private float minimumWidth = 0;
    private float maxParaWidth = 0;
    private boolean hasMinimumWidth;
    private boolean hasMinimumWordWidth;
    private boolean hasMaximumWordWidth;

    /**
     * Gets a value indicating whether this instance has minimum width.
     */
    boolean getHasMinimumWidth() throws Exception {
        return hasMinimumWidth;
    }

    boolean setHasMinimumWidth(boolean value) throws Exception {
        hasMinimumWidth = value;
        return value;
    }

    /**
     * Gets a value indicating whether this instance has minimum and maximum word width.
     */
    boolean getHasMinimumMaximumWordWidth() throws Exception {
        return hasMinimumWordWidth;
    }

    /**
     * This flag backs getHasMinimumMaximumWordWidth and is raised by both the minimum and maximum
     * word width setters.
     */
    boolean setHasMinimumMaximumWordWidth(boolean value) throws Exception {
        hasMinimumWordWidth = value;
        return value;
    }

    /**
     * Gets a value indicating whether this instance has maximum word width.
     */
    boolean getHasMaximumWordWidth() throws Exception {
        return hasMaximumWordWidth;
    }

    boolean setHasMaximumWordWidth(boolean value) throws Exception {
        hasMaximumWordWidth = value;
        return value;
    }

    /**
     * Gets or sets the minimum word width.
     */
    float getMinimumWordWidth() throws Exception {
        return minimumWordWidth;
    }

    /**
     * Setting either word width raises the combined flag. hasMaximumWordWidth changes only through
     * its own setter.
     */
    float setMinimumWordWidth(float value) throws Exception {
        minimumWordWidth = value;
        setHasMinimumMaximumWordWidth(true);
        return value;
    }

    /**
     * Gets or sets the maximum word width.
     */
    float getMaximumWordWidth() throws Exception {
        return maximumWordWidth;
    }

    float setMaximumWordWidth(float value) throws Exception {
        maximumWordWidth = value;
        setHasMinimumMaximumWordWidth(true);
        return value;
    }

    /**
     * Gets or sets the minimum width.
     */
    float getMinimumWidth() throws Exception {
        return minimumWidth;
    }

    float setMinimumWidth(float value) throws Exception {
        minimumWidth = value;
        setHasMinimumWidth(true);
        return value;
    }

    float getMaxParaWidth() throws Exception {
        return maxParaWidth;
    }

    /**
     * Unlike the other widths, this value has no flag. It starts at zero.
     */
    float setMaxParaWidth(float value) throws Exception {
        maxParaWidth = value;
        return value;
    }
}
