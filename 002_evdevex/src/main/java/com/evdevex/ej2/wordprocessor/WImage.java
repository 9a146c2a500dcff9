/*
 * Holds an image inline's data on top of the shape properties inherited from WShapeBase. These are
 * the encoded image string, an optional metafile image string, inline and metafile flags, four
 * edge values and a separate pair of stored image dimensions. Most fields are plain values with a
 * getter and a setter that returns what it stores. WInlineSerializer reads them to build the
 * image's JSON.
 */
package com.evdevex.ej2.wordprocessor;

class WImage extends WShapeBase {
    private String _imageString;

    String getImageString() throws Exception { return  _imageString; }
    String setImageString(String value) throws Exception {
        _imageString = value;
        return value; }
    /**
     * Always 1, whatever the image holds; the serializer writes the same literal 1 under "length".
     */
    int getLength() throws Exception { return 1; }

    private boolean _isCompressed;

    private boolean _isInlineImage;
    boolean getIsInlineImage() throws Exception { return  _isInlineImage; }
    boolean setIsInlineImage(boolean value) throws Exception {
        _isInlineImage = value;
        return value; }
    private boolean _isMetaFile;
    boolean getIsMetaFile() throws Exception { return  _isMetaFile; }
    boolean setIsMetaFile(boolean value) throws Exception {
        _isMetaFile = value;
        return value; }

    /**
     * The four edge values default to 0.0 and are always written to JSON, so unset edges appear as
     * zeros.
     */
    private double _top;

    double getTop() throws Exception { return  _top; }

    double setTop(double value) throws Exception {
        _top = value;
        return value; }
    private double _bottom;

    double getBottom() throws Exception { return  _bottom; }

    double setBottom(double value) throws Exception {
        _bottom = value;
        return value; }
    private double _right;

    double getRight() throws Exception { return  _right; }

    double setRight(double value) throws Exception {
        _right = value;
        return value; }
    private double _left;

    double getLeft() throws Exception { return  _left; }

    double setLeft(double value) throws Exception {
        _left = value;
        return value; }

    /**
     * Stored apart from the width inherited from WShapeBase. The serializer writes this one under
     * "getimagewidth" and the inherited one under "width".
     */
    private double _getImageWidth;

    double getGetImageWidth() throws Exception {
        return _getImageWidth;
    }

    double setGetImageWidth(double value) throws Exception {
        _getImageWidth = value;
        return value;
    }

    private double _getImageHeight;

    double getGetImageHeight() throws Exception { return  _getImageHeight; }

    double setGetImageHeight(double value) throws Exception {
        _getImageHeight = value;
        return value; }

    private String _metaFileImageString;
    String getMetaFileImageString() throws Exception { return  _metaFileImageString; }
    String setMetaFileImageString(String value) throws Exception {
        _metaFileImageString = value;
        return value; }


    WImage() throws Exception {
        super();
    }
}
