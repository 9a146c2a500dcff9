package com.evdevex.ej2.wordprocessor;

/**
 * An inline image. Width and height default to 0. imageString is stored as given without any
 * check. All setters except setWidth return the value they set.
 */
public class WImage extends WInline{

    /// <summary>
    /// Gets or sets a value of image width for this field.
    /// </summary>
    private double width;


    /// <summary>
    /// Gets or sets a value of image height for this field.
    /// </summary>
    private double height;


    /// <summary>
    /// Indicates whether this image is an inline.
    /// </summary>
    private boolean isInlineImage ;

    /// <summary>
    /// Indicates whether this image is an meta file image.
    /// </summary>
    private boolean isMetaFile;

    private String imageString;

    public WImage()  throws Exception
    {
        super();
    }
    String getImageString()  throws Exception {
        return this.imageString;
    }

    String setImageString(String value)  throws Exception {
        this.imageString = value;
        return value;
    }


    double getHeight()  throws Exception {
        return this.height;
    }

    /**
     * Unlike the other accessors, the width getter and setter declare no exception, and setWidth
     * returns nothing.
     */
    double getWidth(){
        return width;
    }

    void setWidth(double width){
        this.width  = width;
    }
    double setHeight(double value)  throws Exception {
        this.height = value;
        return value;
    }


    boolean getIsInlineImage()  throws Exception {
        return this.isInlineImage;
    }

    boolean setIsInlineImage(boolean value)  throws Exception  {
        this.isInlineImage = value;
        return value;
    }


    boolean getIsMetaFile()  throws Exception {
        return this.isMetaFile;
    }

    boolean setIsMetaFile(boolean value)  throws Exception {
        this.isMetaFile = value;
        return value;
    }
}
