package com.evdevex.docio;
import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.FloatSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.DictionaryEntrySupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.ColorTranslatorSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import com.evdevex.javahelper.system.xml.XmlWriterSupport;
import java.lang.reflect.Array;
import java.text.ParseException;

/**
 * 
 * Represents the class which parses docx package to DocIO object model.
 */
class DocxParser {
    private WordDocument m_doc;
    private DictionarySupport<String, DictionaryEntrySupport> m_docRelations;
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private DictionarySupport<String, Boolean> m_isExternalHyperlink;

    private void loadImage(WPicture picture, String id, boolean isHeaderFooter, boolean isPicBullet)
            throws Exception {
        // Resolve path to image in relations dictionary.
        boolean isImageRelation = true;
        RefSupport<Boolean> isImageRelation_ref = new RefSupport<Boolean>(isImageRelation);
        String imageName = this.getImageName(id, isHeaderFooter, isPicBullet, isImageRelation_ref);
        isImageRelation = isImageRelation_ref.getValue();

        // When the relation is not an image relation, nothing is loaded and only the caller's flag
        // tells it apart.
        if (isImageRelation) {
            picture.setOPictureHRef(imageName);

            // An image already loaded under this name is shared instead of read again. Its
            // occurrence count goes up once per extra picture that refers to it.
            if (this.getImageIds().containsKey(imageName)) {
                picture.loadImage(m_doc.getImages().get((this.getImageIds().get(imageName))));

                if (picture.getImageRecord() != null) {
                    picture.getImageRecord().setOccurenceCount(picture.getImageRecord().getOccurenceCount() + 1);
                }
            } else {
                byte[] imageBytes = this.getImageBytes(imageName);

                // A zero-length byte array loads nothing and registers no id. Being non-null, it
                // also skips the external-link handling below.
                if (imageBytes != null && Array.getLength(imageBytes) > 0) {
                    picture.loadImage(imageBytes);

                    if (picture.getImageRecord() != null) {
                        this.getImageIds().add(imageName, picture.getImageRecord().getImageId());
                    }
                }

                if (imageBytes == null) {
                    Image image = null;
                    // Reached only when no part exists for the name. An external relation keeps
                    // its target as a link instead of embedded data, and a target whose file name
                    // is "null" gets an empty image so the picture still has one.
                    boolean externalMode = false;

                    if (id != null && m_isExternalHyperlink != null && m_docRelations.containsKey(id)) {
                        externalMode = this.getIsExternalHyperlink().containsKey(id)
                                ? this.getIsExternalHyperlink().get(id)
                                : false;
                        if (externalMode)
                            picture.setExternalLink(imageName);
                    }

                    if (image != null)
                        picture.loadImage(image);

                    // Load empty image if it's null.
                    int index = imageName.lastIndexOf('/');
                    String imgName = StringSupport.subString(imageName, index + 1, imageName.length() - (index + 1));

                    if (image == null && ObjectSupport.equals(imgName.toLowerCase(), "null")) {
                        byte[] imageByte = new byte[] {};
                        image = picture.getImage(imageByte, false);
                        picture.loadImage(image);
                    }
                }
            }
        }
    }

    /**
     * Gets image bytes from relations.
     */
    private byte[] getImageBytes(String imageName) throws Exception {
        RefSupport<String> imageName_ref = new RefSupport<String>(imageName);
        String partName = this.getPartName(imageName_ref);
        imageName = imageName_ref.getValue();
        Part part = this.findPart(partName, imageName);
        byte[] imageBytes = null;

        if (part != null) {
            imageBytes = this.getBytesFrom(part);

            // Removing already obtained picture part.
            this.clearParsedImage(imageName, partName);
        }

        return imageBytes;
    }

    private byte[] getBytesFrom(Part part) throws Exception {

        if (part != null) {
            int dataLen = (int) part.getDataStream().getLength();
            byte[] bytes = new byte[dataLen];
            // Rewinds before reading, since the stream may already have been read. The length is
            // cast to int, so a part is read only in full up to that size.
            part.getDataStream().setPosition(0);
            part.getDataStream().read(bytes, 0, dataLen);
            return bytes;
        }

        return null;
    }

    /**
     * Splits a relation target into a container path under "word/" and a bare file name, returned
     * through the reference. For example, "../media/image1.png" first drops everything before
     * "media", then gives "word/media/" and "image1.png". "/word/media/a.png" gives "word/media/"
     * and "a.png", and "header1.xml" gives "word/".
     */
    private String getPartName(RefSupport<String> fileName) throws Exception {
        if (fileName.getValue().contains("media") && !startsWithExt(fileName.getValue(), "/"))
            fileName.setValue(StringSupport.remove(fileName.getValue(), 0, fileName.getValue().indexOf("media")));

        int index = fileName.getValue().lastIndexOf('/');
        String partName = "";
        if (index > 0
                && StringSupport.subString(fileName.getValue(), index + 1, fileName.getValue().length() - (index + 1))
                        .length() > 0) {
            partName = StringSupport.remove(fileName.getValue(), (index + 1));
        } else if (startsWithExt(fileName.getValue(), "/")) {
            fileName.setValue(StringSupport.remove(fileName.getValue(), 0, 1));
        }

        if (!StringSupport.isNullOrEmpty(partName)) {
            fileName.setValue(StringSupport.replace(fileName.getValue(), partName, null));
        }

        // A leading slash marks a path from the package root, so only the slash is dropped. Any
        // other container is taken as relative to "word/".
        if (startsWithExt(partName, "/"))
            partName = StringSupport.remove(partName, 0, 1);
        else if (!startsWithExt(partName, "word/"))
            partName = StringSupport.concat("word/" , partName);
        return partName;
    }

    /**
     * Finds part in package.
     */
    private Part findPart(String partContainer, String partName) throws Exception {
        // Parts are keyed by name relative to their container, so the container path is taken out
        // of the name first.
        partName = StringSupport.replace(partName, partContainer, "");
        PartContainer container = m_doc.getDocxPackage().findPartContainer(partContainer);

        if (container.getXmlParts().containsKey(partName))
            return container.getXmlParts().get(partName);

        return null;
    }

    /**
     * Gets relations from image path.
     */
    private DictionarySupport<String, DictionaryEntrySupport> getFileRelations(String name) throws Exception {
        RefSupport<String> name_ref = new RefSupport<String>(name);
        String partName = this.getPartName(name_ref);
        name = name_ref.getValue();

        if (!StringSupport.isNullOrEmpty(partName))
            partName = StringSupport.replace(partName, "word/", null);
        name = StringSupport.concat(partName, name);

        // Getting relations for headers/footers/footnotes/etc.
        if (!this.getHFRelations().containsKey(name)) {
            PartContainer wordContainer = m_doc.getDocxPackage().findPartContainer("word/");

            Relations hfRels;

            if (wordContainer.getRelations().containsKey(StringSupport.concat("word/_rels/" , name)) && (wordContainer.getRelations()
                    .get(StringSupport.concat("word/_rels/" , name))).getDataStream() != null) {
                hfRels = wordContainer.getRelations().get(StringSupport.concat("word/_rels/" , name));

                // The stream is rewound because it may already have been read.
                hfRels.getDataStream().setPosition(0);
                XmlReaderSupport hfRelReader = UtilityMethods.createReader(hfRels.getDataStream());
                DictionarySupport<String, DictionaryEntrySupport> hfRelation = new DictionarySupport<String, DictionaryEntrySupport>(
                        String.class, DictionaryEntrySupport.class);

                this.parseRelations(hfRelReader, hfRelation);

                this.getHFRelations().add(name, hfRelation);

                return this.getHFRelations().get(name);
            } else {
                return null;
            }
        } else {
            return this.getHFRelations().get(name);
        }

    }

    private DictionarySupport<String, DictionaryEntrySupport> getDiagramFileRelations(String name) throws Exception {
        RefSupport<String> name_ref = new RefSupport<String>(name);
        String partName = this.getPartName(name_ref);
        name = name_ref.getValue();

        if (!StringSupport.isNullOrEmpty(partName))
            partName = StringSupport.replace(partName, "word/diagrams/", null);
        name = StringSupport.concat(partName, name);

        // Getting relations for diagram parts.
        if (!this.getHFRelations().containsKey(name)) {
            PartContainer wordContainer = m_doc.getDocxPackage().findPartContainer("word/diagrams/");

            Relations hfRels;

            if (wordContainer.getRelations().containsKey(StringSupport.concat("word/diagrams/_rels/" , name))
                    && (wordContainer.getRelations().get(StringSupport.concat("word/diagrams/_rels/" , name)))
                            .getDataStream() != null) {
                hfRels = wordContainer.getRelations().get(StringSupport.concat("word/diagrams/_rels/" , name));

                hfRels.getDataStream().setPosition(0);
                XmlReaderSupport hfRelReader = UtilityMethods.createReader(hfRels.getDataStream());
                DictionarySupport<String, DictionaryEntrySupport> hfRelation = new DictionarySupport<String, DictionaryEntrySupport>(
                        String.class, DictionaryEntrySupport.class);

                this.parseRelations(hfRelReader, hfRelation);

                this.getHFRelations().add(name, hfRelation);

                return this.getHFRelations().get(name);
            } else {
                return null;
            }
        } else {
            return this.getHFRelations().get(name);
        }

    }

    private float parseFloatVal(String value) throws Exception {
        float val = 0.0f;

        // A value such as ".5" is made "0.5" before parsing.
        if (startsWithExt(value, "."))
            value = StringSupport.concat("0" , value);

        float inchVal = 0.0f;
        OutSupport<Float> inchVal_out = new OutSupport<Float>(Float.class);
        // Inch values are converted to points, so "1.5in" gives 108 at 72 points per inch.
        if (value.endsWith("in")) {
            FloatSupport.tryParse(StringSupport.replace(value, "in", ""), NumberStyles.Number,
                    CultureInfoSupport.getInvariantCulture(), inchVal_out);
            inchVal = inchVal_out.getValue();
            val = (float) UnitsConvertor.getInstance().convertUnits(inchVal, PrintUnits.Inch, PrintUnits.Point);
        } else {
            // The invariant-culture parse is the fallback when the default conversion throws.
            try {
                val = ConvertSupport.toSingle(value);
            } catch (Exception ex) {
                OutSupport<Float> val_out = new OutSupport<Float>(Float.class);
                FloatSupport.tryParse(value,  NumberStyles.Number,
                        CultureInfoSupport.getInvariantCulture(), val_out);
                val = val_out.getValue();
            }
        }

        return val;
    }

    /**
     * No attributes means the toggle is on. Only "0", "false" and "off" turn it off, so a missing
     * val attribute also gives true. Column settings carry the flag in "equalWidth" rather than
     * "val".
     */
    private boolean getBooleanValue(XmlReaderSupport reader) throws Exception {
        boolean value = true;
        if (reader.getAttributeCount() > 0) {
            String attributename = ObjectSupport.equals(reader.getLocalName(), "cols") ? "equalWidth" : "val";
            // Strict documents use a different namespace URI for the same attributes.
            String val = reader.getAttribute(attributename, this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
            value = !(ObjectSupport.equals(val, "0") || ObjectSupport.equals(val, "false")
                    || ObjectSupport.equals(val, "off"));

        }
        return value;
    }

    private CompatibilityMode getCompatibilityMode(XmlReaderSupport reader) throws Exception {
        // Word2007 stays the result when there is no attribute or the value is not 11, 12, 14 or
        // 15.
        CompatibilityMode value = CompatibilityMode.Word2007;
        String val;
        if (reader.getAttributeCount() > 0) {

            val = reader.getAttribute("val",
                    this.getIsStrict() ? "http://purl.oclc.org/ooxml/wordprocessingml/main"
                            : "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
            if (ObjectSupport.equals(val, "11"))
                value = CompatibilityMode.Word2003;
            else if (ObjectSupport.equals(val, "12"))
                value = CompatibilityMode.Word2007;
            else if (ObjectSupport.equals(val, "14"))
                value = CompatibilityMode.Word2010;
            else if (ObjectSupport.equals(val, "15"))
                value = CompatibilityMode.Word2013;

        }
        return value;
    }

    // Returns bool value from [nsVal:val] attribute.
    private boolean getBooleanValue(XmlReaderSupport reader, String nameSpace) throws Exception {
        boolean value = true;

        if (reader.getAttributeCount() > 0) {
            String val = reader.getAttribute("val", nameSpace);
            value = !(ObjectSupport.equals(val, "0") || ObjectSupport.equals(val, "false")
                    || ObjectSupport.equals(val, "off"));
        }

        return value;
    }

    /**
     * Returns string value that is contained in the current reader's element. For
     * example: <a>LevelsPart</a> Current reader's position before calling method:
     * on the '<a>' element. After calling method: on the node following the '</a>'
     * element.
     */
    private String getReaderElementValue(XmlReaderSupport reader) throws Exception {

        String strResult;

        // A self-closing element has no end element, so one read moves past it.
        if (reader.getIsEmptyElement()) {
            reader.read();
            return "";
        }

        // Moving from '<namespace:element>' to its value;
        reader.read();

        // If element is empty, we will get '</namespace:element>' node and will not
        // move.
        if (reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue()) {
            // Getting value of '<namespace:element>'.
            strResult = reader.getValue();

            // Moving from element value to the next node.
            reader.skip();
        } else {
            strResult = "";
        }

        // Moving from '</namespace:element>' element to the next node.
        reader.skip();

        return strResult;
    }

    private ColorSupport getColorValue(String color) throws Exception {
        ColorSupport colorVal;

        // Null and "auto" both mean no explicit color.
        if (color == null || ObjectSupport.equals(color, "auto"))
            return ColorSupport.Empty;

        // Including "fill lighten"/"fill darken" attribute for shapes
        if (startsWithExt(color, "fill darken") || startsWithExt(color, "fill lighten")) {
            colorVal = this.getGradientColor(color);
        } else {
            colorVal = this.getHexColor(color).clone();

            if (ColorSupport.opEquality(colorVal , ColorSupport.Empty))
                colorVal = this.getHtmlColor(color).clone();
        }

        return colorVal;
    }

    /**
     * Returns gradient color for shades. Gets the value from a string like
     * "fill darken(N)" or "fill lighten(N)".
     */
    private ColorSupport getGradientColor(String color) throws Exception {
        // For "fill darken(N)" red is zeroed and green and blue take N: "fill darken(128)" gives
        // (0, 128, 128). For "fill lighten(N)" red is 255 - N and the rest stay 255: "fill
        // lighten(51)" gives (204, 255, 255).
        int startIndex = color.indexOf("(") + 1;
        int endIndex = color.indexOf(")");
        if (startIndex == -1 || endIndex == -1) {
            return ColorSupport.getWhite();
        }

        int colVal = 0;
        OutSupport<Integer> colVal_out = new OutSupport<Integer>(Integer.class);
        Int32Support.tryParse(StringSupport.subString(color, startIndex, (endIndex - startIndex)), NumberStyles.Number,
                CultureInfoSupport.getInvariantCulture(), colVal_out);
        colVal = colVal_out.getValue();

        int r = 255;
        int g = 255;
        int b = 255;

        if (startsWithExt(color, "fill darken")) {
            g = b = colVal;
            r = 0;
        } else {
            r = 255 - colVal;
            g = b = 255;
        }

        return ColorSupport.fromArgb(r, g, b);
    }

    /**
     * Parses HEX value to color.
     */
    private ColorSupport getHexColor(String color) throws ParseException, Exception {
        color = StringSupport.replace(color, "#", "");

        int symbToAdd;
        char ch;
        // A three-digit form doubles each digit: "abc" becomes "aabc", then "aabbc", then
        // "aabbcc". Shorter values are left-padded with zeros, so "ff" becomes "0000ff".
        if (color.length() == 3) {
            color = StringSupport.insert(color, 0, String.valueOf(color.charAt(0)));
            color = StringSupport.insert(color, 2, String.valueOf(color.charAt(2)));
            color = StringSupport.insert(color, 4, String.valueOf(color.charAt(4)));
        } else if (color.length() < 6) {
            symbToAdd = 6 - (color.length());
            for (int i = 0; i < symbToAdd; i++) {
                color = StringSupport.insert(color, 0, "0");
            }
        }

        // Only the first six characters are checked and used. Any non-hex character returns Empty
        // so that getColorValue falls back to named HTML colors.
        for (int i = 0; i < 6; i++) {
            ch = color.charAt(i);
            if (!((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f'))) {
                return ColorSupport.Empty;
            }
        }

        String strR = StringSupport.subString(color, 0, 2);
        String strG = StringSupport.subString(color, 2, 2);
        String strB = StringSupport.subString(color, 4, 2);

        int r = Int32Support.parse(strR, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
        int g = Int32Support.parse(strG, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());
        int b = Int32Support.parse(strB, NumberStyles.HexNumber, CultureInfoSupport.getInvariantCulture());

        return ColorSupport.fromArgb(r, g, b);
    }

    /**
     * Parses HTML value to color.
     */
    private ColorSupport getHtmlColor(String color) throws Exception {
        // Drops a bracketed suffix such as "red [2]" down to "red". A value the translator rejects
        // gives Empty instead of an exception.
        int bracketIndex = color.indexOf("[");
        if (bracketIndex != -1) {
            color = StringSupport.remove(color, bracketIndex, (color.length() - bracketIndex));
            color = StringSupport.trim(color);
        }
        try {
            return ColorTranslatorSupport.fromHtml(color);
        } catch (Exception e) {
            return ColorSupport.Empty;
        }
    }

    private ColorSupport getHighLightColor(String color) throws Exception {
        ColorSupport highLightColor = ColorSupport.Empty.clone();

        // A Java switch on a null string throws, so null is mapped to a label that matches no
        // case. Unknown names stay Empty. The case order must match the order of
        // WordColor.ColorsArray.
        switch (color == null ? "string_null_value" : color) {
        case "empty":
            highLightColor = WordColor.ColorsArray[0].clone();
            break;
        case "black":
            highLightColor = WordColor.ColorsArray[1].clone();
            break;
        case "blue":
            highLightColor = WordColor.ColorsArray[2].clone();
            break;
        case "cyan":
            highLightColor = WordColor.ColorsArray[3].clone();
            break;
        case "green":
            highLightColor = WordColor.ColorsArray[4].clone();
            break;
        case "magenta":
            highLightColor = WordColor.ColorsArray[5].clone();
            break;
        case "red":
            highLightColor = WordColor.ColorsArray[6].clone();
            break;
        case "yellow":
            highLightColor = WordColor.ColorsArray[7].clone();
            break;
        case "white":
            highLightColor = WordColor.ColorsArray[8].clone();
            break;
        case "darkBlue":
            highLightColor = WordColor.ColorsArray[9].clone();
            break;
        case "darkCyan":
            highLightColor = WordColor.ColorsArray[10].clone();
            break;
        case "darkGreen":
            highLightColor = WordColor.ColorsArray[11].clone();
            break;
        case "darkMagenta":
            highLightColor = WordColor.ColorsArray[12].clone();
            break;
        case "darkRed":
            highLightColor = WordColor.ColorsArray[13].clone();
            break;
        case "darkYellow":
            highLightColor = WordColor.ColorsArray[14].clone();
            break;
        case "darkGray":
            highLightColor = WordColor.ColorsArray[15].clone();
            break;
        case "lightGray":
            highLightColor = WordColor.ColorsArray[16].clone();
            break;

        }

        return highLightColor;

    }

    /**
     * Reads the attribute as a float value: "beforeLines"/"afterLines" are divided
     * by 100, other values by 20. Returns 'MaxValue' if string is null or empty.
     */
    private float getFloatValue(XmlReaderSupport reader, String attrName, String attrNS) throws Exception {
        if ((attrName == null) || (attrName.length() == 0))
            throw new ArgumentException("Attribute name must not be null or empty");

        String value;

        if (attrNS == null)
            value = reader.getAttribute(attrName);
        else
            value = reader.getAttribute(attrName, attrNS);

        if (!StringSupport.isNullOrEmpty(value)) {
            // Line spacing attributes are in hundredths of a line, and the value is truncated
            // toward zero to a short before dividing: "150" gives 1.5. Other values are in
            // twentieths of a point: "240" gives 12.
            if (ObjectSupport.equals(attrName, "beforeLines") || ObjectSupport.equals(attrName, "afterLines")) {
                float lines = (short) FloatSupport.parse(value, NumberStyles.Number,
                        CultureInfoSupport.getInvariantCulture());

                return lines / 100;
            }

            return (FloatSupport.parse(value, NumberStyles.Number, CultureInfoSupport.getInvariantCulture()) / 20);
        }

        // Float.MAX_VALUE tells the caller the attribute was absent.
        return Float.MAX_VALUE;
    }

    /**
     * Writes the current node into a memory stream.
     */
    private MemoryStreamSupport readSingleNodeIntoStream(XmlReaderSupport reader) throws Exception {
        // The node is copied with its subtree, and flush makes sure the buffered output reaches
        // the stream before it is returned.
        MemoryStreamSupport result = new MemoryStreamSupport();
        XmlWriterSupport writer = UtilityMethods.createWriter(result, EncodingSupport.getCharset("UTF-8"));
        writer.writeNode(reader, false);
        writer.flush();
        return result;
    }

    /**
     * Skips whitespace nodes unless the reader is on an element.
     */
    private void skipWhitespaces(XmlReaderSupport reader) throws Exception {
        // Only whitespace nodes are skipped. Reading stops at any other node type, not only at
        // elements.
        if (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            while (reader.getNodeType().getEnumValue() == XmlNodeType.Whitespace.getEnumValue()) {
                reader.read();
            }
        }
    }
}
