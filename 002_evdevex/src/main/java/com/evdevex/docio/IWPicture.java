package com.evdevex.docio;

import java.io.InputStream;

/**
 * Inline or floating picture. Size, scale, rotation, flip, wrapping and position are each separate
 * properties.
 */
public interface IWPicture extends IParagraphItem {
    // / Gets or sets the actual height of the picture.
    float getHeight() throws Exception;

    /**
     * Height in the picture's units, distinct from the height scale below.
     */
    float setHeight(float value) throws Exception;

    // / Gets or sets the actual width of the picture.
    float getWidth() throws Exception;

    /**
     * Width counterpart of setHeight.
     */
    float setWidth(float value) throws Exception;

    // / Gets or sets the height of the picture after the scaling.
    float getHeightScale() throws Exception;

    /**
     * Scale is a separate value from the actual height.
     */
    float setHeightScale(float value) throws Exception;

    // / Gets or sets the width of the picture after the scaling.
    float getWidthScale() throws Exception;

    /**
     * Width counterpart of setHeightScale.
     */
    float setWidthScale(float value) throws Exception;

    // / Gets value in degrees the picture is rotated clockwise around its center
    // point.
    float getRotation() throws Exception;

    /**
     * Degrees clockwise around the centre.
     */
    float setRotation(float value) throws Exception;

    // / Returns or Sets the horizontal flip of the specified picture.
    boolean getFlipHorizontal() throws Exception;

    /**
     * Horizontal and vertical flips are independent booleans.
     */
    boolean setFlipHorizontal(boolean value) throws Exception;

    // / Returns or Sets the vertical flip of the specified picture.
    boolean getFlipVertical() throws Exception;

    /**
     * Vertical counterpart of setFlipHorizontal.
     */
    boolean setFlipVertical(boolean value) throws Exception;

    // / <summary>
    // / Loads the image.
    // / </summary>
    void loadImage(InputStream imageStream) throws Exception;

    /**
     * Byte-array form of loadImage.
     */
    void loadImage(byte[] image) throws Exception;

    /**
     * Loads raster and SVG data together; getSvgData returns the second array.
     */
    void loadImage(byte[] image, byte[] svg) throws Exception;

    /**
     * SVG bytes supplied with the image, if any.
     */
    byte[] getSvgData() throws Exception;

    /**
     * Raster image bytes.
     */
    byte[] getImageBytes() throws Exception;

    // / <summary>
    // / Add a <see cref="IWParagraph"/> with the specified text and label type
    // as the caption of the picture.
    // / </summary>
    // / <param name="text">The text of the caption.</param>
    // / <param name="labelType">The label type.</param>
    // / <param name="labelPosition">The label position.</param>
    IWParagraph addCaption(String text, CaptionNumberingFormat labelType, CaptionPosition labelPosition)
            throws Exception;

    // / Gets horizontal origin.
    HorizontalOrigin getHorizontalOrigin() throws Exception;

    /**
     * Reference frame for getHorizontalPosition.
     */
    HorizontalOrigin setHorizontalOrigin(HorizontalOrigin value) throws Exception;

    // / Gets vertical origin.
    VerticalOrigin getVerticalOrigin() throws Exception;

    /**
     * Reference frame for getVerticalPosition.
     */
    VerticalOrigin setVerticalOrigin(VerticalOrigin value) throws Exception;

    // / <summary>
    // / Specifies horizontal position (position for top-left corner of shape
    // bounding box) in pt.
    // / </summary>
    float getHorizontalPosition() throws Exception;

    /**
     * Measured in points from the horizontal origin, for the top-left corner of the bounding box.
     */
    float setHorizontalPosition(float value) throws Exception;

    // / Specifies vertical position in pt.
    float getVerticalPosition() throws Exception;

    /**
     * Points from the vertical origin.
     */
    float setVerticalPosition(float value) throws Exception;

    // / <summary>
    // / Gets Text wrapping style of the picture.
    // / </summary>
    // / <value>Text Wrapping Style of the picture, The default value is inline.</value>
    TextWrappingStyle getTextWrappingStyle() throws Exception;

    /**
     * Defaults to inline, per the getter's documentation.
     */
    TextWrappingStyle setTextWrappingStyle(TextWrappingStyle value) throws Exception;

    // / <summary>
    // / Gets or sets Text wrapping type of the picture.
    // / </summary>
    // / <value>The text wrapping type of the picture, The default value is Both.</value>
    TextWrappingType getTextWrappingType() throws Exception;

    /**
     * Defaults to Both, per the getter's documentation.
     */
    TextWrappingType setTextWrappingType(TextWrappingType value) throws Exception;

    // / <summary>
    // / Gets or sets a value indicating whether this <see
    // cref="WPicture"/> is below the text.
    // / </summary>
    // / <value><c>true</c> if below the text; otherwise, <c>false</c>.</value>
    boolean getIsBelowText() throws Exception;

    /**
     * Chooses whether the picture sits below the text.
     */
    boolean setIsBelowText(boolean value) throws Exception;

    // / <summary>
    // / Gets or sets the horizontal alignment.
    // / </summary>
    // / <value>The horizontal alignment.</value>
    ShapeHorizontalAlignment getHorizontalAlignment() throws Exception;

    /**
     * Horizontal alignment, kept as its own property beside the horizontal position.
     */
    ShapeHorizontalAlignment setHorizontalAlignment(ShapeHorizontalAlignment value) throws Exception;

    // / <summary>
    // / Gets or sets the vertical alignment of the picture.
    // / </summary>
    // / <value>The vertical alignment.</value>
    ShapeVerticalAlignment getVerticalAlignment() throws Exception;

    /**
     * Vertical counterpart of setHorizontalAlignment.
     */
    ShapeVerticalAlignment setVerticalAlignment(ShapeVerticalAlignment value) throws Exception;

    // / <summary>
    // / Gets or sets the alternative text.
    // / </summary>
    // / <value>The alternative text.</value>
    String getAlternativeText() throws Exception;

    /**
     * Alternative text, separate from the name and the title.
     */
    String setAlternativeText(String value) throws Exception;

    // / <summary>
    // / Gets or sets the name of the picture.
    // / </summary>
    // / <value>The name.</value>
    String getName() throws Exception;

    /**
     * Name of the picture.
     */
    String setName(String value) throws Exception;

    // / <summary>
    // / Gets or sets the title of the picture.
    // / </summary>
    // / <value>The title.</value>
    String getTitle() throws Exception;

    /**
     * Title, kept separately from the name and the alternative text.
     */
    String setTitle(String value) throws Exception;

    // / <summary>
    // / Gets or sets a value indicating whether this <see cref="IWPicture"/> is visible.
    // / </summary>
    // / <value><c>true</c> if visible; otherwise, <c>false</c>.</value>
    boolean getVisible() throws Exception;

    /**
     * Visibility flag.
     */
    boolean setVisible(boolean value) throws Exception;

    // / <summary>
    // / Gets the character format of the picture.
    // / </summary>
    // / <value>The character format.</value>
    WCharacterFormat getCharacterFormat() throws Exception;

}
