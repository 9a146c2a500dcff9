package com.evdevex.docio;

import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.OutSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;
import com.evdevex.javahelper.system.xml.XmlConvert;
import com.evdevex.javahelper.system.xml.XmlNodeType;
import com.evdevex.javahelper.system.xml.XmlReaderSupport;
import java.lang.reflect.Array;

/**
 * Reads WordprocessingML parts (transitional, strict and WordML 2003) into the WordDocument,
 * including styles and picture bullets.
 */
class DocxParser {
    /**
     * Attribute lookups pick this namespace or the strict one below according to getIsStrict.
     */
    private String m_nameSpace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";
    private String m_strictNameSpace = "http://purl.oclc.org/ooxml/wordprocessingml/main";
    private WordDocument m_doc;
    private DictionarySupport<String, String> m_linkStyleNames;
    private DictionarySupport<String, String> m_baseStyleNames;

    private void parsePictureBullet(XmlReaderSupport reader) throws Exception {
        String id = (this.getIsWord2003ML()) ? "listPicBulletId" : "numPicBulletId";
        String picBullet = (this.getIsWord2003ML()) ? "listPicBullet" : "numPicBullet";

        // The attribute holding the bullet id is named differently in WordML 2003 and OOXML.
        String pictureId = reader.getAttribute(id, this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
        byte[] imageBytes = null;
        while (!ObjectSupport.equals(reader.getLocalName(), "shape")) {
            reader.read();
            if (ObjectSupport.equals(reader.getLocalName(), "binData") && (this.getIsWord2003ML())) {
                String imageName = reader.getAttribute("name", "http://schemas.microsoft.com/office/word/2003/wordml");
                if (StringSupport.isNullOrEmpty(imageName)) {
                    continue;
                }
                // Compressed metafiles are not loaded as bullet images
                if (imageName.toLowerCase().contains(".wmz") || imageName.toLowerCase().contains(".emz")) {
                    continue;
                }
                try {
                    String base64 = read2003ImageBase64String(reader);
                    imageBytes = ConvertSupport.fromBase64String(base64);
                } catch (Exception e) {
                    // Base64 data that fails to decode drops the whole bullet rather than failing
                    // the document.
                    return;
                }
            }

            // Reaching the bullet element again before any shape means the bullet has no shape, so
            // nothing is registered.
            if (ObjectSupport.equals(reader.getLocalName(), picBullet)) {
                return;
            }
        }
        String style = parsePictureBulletStyle(reader);
        if (!reader.getIsEmptyElement()) {
            // Stop at the image data or at the end of the shape, whichever comes first.
            while (!ObjectSupport.equals(reader.getLocalName(), "imagedata") && (!ObjectSupport.equals(reader.getLocalName(), "shape") || reader.getNodeType().getEnumValue() != XmlNodeType.EndElement.getEnumValue())) {
                reader.read();
            }

            if (ObjectSupport.equals(reader.getLocalName(), "imagedata")) {
                String parsedPictureId = parsePictureId(reader);
                // Outside WordML 2003 the image can only come from the relationship id, so without
                // one there is nothing to load. In 2003 the embedded binData bytes can stand in.
                if ((parsedPictureId == null || parsedPictureId.length() == 0) && !this.getIsWord2003ML()) {
                    return;
                }
                WPicture picture = new WPicture(m_doc);
                if ((this.getIsWord2003ML()) && imageBytes != null) {
                    picture.loadImage(imageBytes);
                } else {
                    loadImage(picture, parsedPictureId, false, true);
                }

                processPictureStyle(picture, style);
                // A picture is registered only under a non-empty bullet id and only if it holds
                // image data.
                if (ObjectSupport.equals(pictureId, "") || picture.getImageRecord() == null) {
                    return;
                }
                getPictureBullet().add(pictureId, picture);
            }
        }

        // Leave the reader on the closing bullet element so the caller resumes after this bullet.
        // The early returns above skip this step.
        while (!ObjectSupport.equals(reader.getLocalName(), picBullet)) {
            reader.read();
        }
    }

    private void processPictureStyle(WPicture picture, String style) throws Exception {
        // Splitting with a limit of -1 keeps trailing empty entries. Only width and height entries
        // are applied and all others are ignored.
        String[] parts = style.split(StringSupport.charAltsToRegex(new char[]{';'}), -1);
        int len = Array.getLength(parts);
        for (int i = 0; i < len; i++) {
            String part = parts[i];
            if (startsWithExt(part, "width:")) {
                part = StringSupport.replace(part, "width:", "");
                float totalSize = getPointValue(part);
                picture.setWidth(totalSize);
            } else if (startsWithExt(part, "height:")) {
                part = StringSupport.replace(part, "height:", "");
                float totalSize = getPointValue(part);
                picture.setHeight(totalSize);
            }
        }
    }

    private float parseSize(String part) throws Exception {
        // The inch figure is read as an integer and converted to points. For example, "2in" gives
        // 2 inches in points, while "12pt" gives 12.
        if (part.endsWith("in")) {
            int value = 0;
            OutSupport<Integer> outparam = new OutSupport<>(Integer.class);
            Int32Support.tryParse(StringSupport.replace(part, "in", ""), NumberStyles.Number, CultureInfoSupport.getInvariantCulture(), outparam);
            value = outparam.getValue().intValue();
            return (float) UnitsConvertor.getInstance().convertUnits(value, PrintUnits.Inch, PrintUnits.Point);
        }
        part = StringSupport.replace(part, "pt", "");
        return parseFloatVal(part);
    }

    private String parsePictureId(XmlReaderSupport reader) throws Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "imagedata")) {
            throw new Exception("imagedata - relationship id of shape");
        }
        // Relationship ids use the strict or transitional relationship namespace to match the
        // document.
        String relationshipNamespace = (this.getIsStrict()) ? "http://purl.oclc.org/ooxml/officeDocument/relationships" : "http://schemas.openxmlformats.org/officeDocument/2006/relationships";
        String id = reader.getAttribute("id", relationshipNamespace);
        return id;
    }

    private String parsePictureBulletStyle(XmlReaderSupport reader) throws Exception {
        if (!ObjectSupport.equals(reader.getLocalName(), "shape")) {
            throw new Exception("shape - Picture bullet");
        }
        String style = reader.getAttribute("style");
        return style;
    }

    private void parseStyles(XmlReaderSupport reader) throws Exception {
        if (reader == null) {
            throw new NullPointerException("reader");
        }

        // Leading declarations and whitespace are passed over, and the first element must be the
        // styles root.
        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(), "styles")) {
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        }

        // An empty styles element returns before any base, link or list references are resolved.
        if (reader.getIsEmptyElement()) {
            return;
        }
        reader.read();
        boolean skip = false;
        skipWhitespaces(reader);

        DictionarySupport<Integer, String> linkStyleNamesReferByCharacterStyle = new DictionarySupport<>(Integer.class, String.class);
        ListSupport<Integer> paraLinkStyleIndex = new ListSupport<>(Integer.class);
        while (!ObjectSupport.equals(reader.getLocalName(), "styles")) {
            skip = false;

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName()) {
                    case "docDefaults":
                        // Document defaults are ignored for WordML 2003 input on this path.
                        // parse2003XmlStyles parses them unconditionally.
                        if (this.getIsWord2003ML()) {
                            break;
                        }
                        parseDocDefaults(reader);
                        break;
                    case "style":
                        skip = parseStyle(reader, linkStyleNamesReferByCharacterStyle, paraLinkStyleIndex);
                        break;
                    case "latentStyles":
                        parseLatentStyles(reader);
                        // parseLatentStyles leaves the reader past its content, so the extra read
                        // is skipped here.
                        skip = true;
                        break;
                    default:
                        break;
                }
                if (!skip) {
                    reader.read();
                }
            } else {

                // Non-element nodes are skipped whole, without switch dispatch.
                reader.skip();
            }
            skipWhitespaces(reader);

        }

        // Styles may refer to styles defined later in the file. Base, link and list references are
        // therefore resolved only after every style has been added.
        updateBaseStyles();
        updateLinkName(linkStyleNamesReferByCharacterStyle, paraLinkStyleIndex);
        linkStyleNamesReferByCharacterStyle.clear();
        updateListInStyles();
    }


    private void parse2003XmlStyles(XmlReaderSupport reader) throws Exception {
        if (reader == null) {
            throw new NullPointerException("reader");
        }

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(), "styles")) {
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        }

        if (reader.getIsEmptyElement()) {
            return;
        }
        boolean skip = false;
        reader.read();
        skipWhitespaces(reader);

        DictionarySupport<Integer, String> linkStyleNamesReferByCharacterStyle = new DictionarySupport<>(Integer.class, String.class);
        ListSupport<Integer> paraLinkStyleIndex = new ListSupport<>(Integer.class);
        while (!ObjectSupport.equals(reader.getLocalName(), "styles")) {
            skip = false;

            if (reader.getNodeType().getEnumValue() == XmlNodeType.Element.getEnumValue()) {

                switch ((reader.getLocalName() == null) ? "string_null_value" : reader.getLocalName()) {
                    case "docDefaults":
                        parseDocDefaults(reader);
                        break;
                    case "style":
                        skip = parseStyle(reader, linkStyleNamesReferByCharacterStyle, paraLinkStyleIndex);
                        break;
                    case "latentStyles":
                        parseLatentStyles(reader);
                        skip = true;
                        break;
                    default:
                        break;
                }
                if (!skip) {
                    reader.read();
                }
            } else {

                reader.skip();
            }
            skipWhitespaces(reader);

        }

        updateBaseStyles();
        updateLinkName(linkStyleNamesReferByCharacterStyle, paraLinkStyleIndex);
        linkStyleNamesReferByCharacterStyle.clear();
        updateListInStyles();
    }

    private void updateBaseStyles() throws Exception {
        if (m_baseStyleNames == null)
            return;

        Style curStyle = null;

        for (Object keyObj : m_baseStyleNames.getKeys()) {
            String key = (String) keyObj;
            curStyle = (Style) ObjectSupport.instanceOf(m_doc.getStyles().findByName(getStyleNameId().get(key)), Style.class);
            // The base style is applied only when its name resolves through getStyleNameId.
            // Unknown base names are left unset.
            if (curStyle != null && getStyleNameId().containsKey(m_baseStyleNames.get(key))) {
                curStyle.applyBaseStyle(getStyleNameId().get(m_baseStyleNames.get(key)));
            }
        }
    }

    private void updateListInStyles() throws Exception {
        for (Object styleObj : m_doc.getStyles()) {
            IStyle curstyle = (IStyle) styleObj;
            if (curstyle instanceof WParagraphStyle) {
                String linkStyleName = null;
                ListStyle curListStyle = ((WParagraphStyle) curstyle).getListFormat().getCurrentListStyle();
                RefSupport<String> ref = new RefSupport<String>(linkStyleName);
                getListFormatBaseStyleName(curListStyle, ref);
                linkStyleName = ref.getValue();
                // A paragraph style is given a list style only when its current list style yields
                // a link name.
                if (linkStyleName != null)
                    ((WParagraphStyle) curstyle).getListFormat().applyStyle(linkStyleName);
            }
        }
    }

    // Link styles are kept only where the linked name is referred to once; duplicates are unlinked
    private void updateLinkName(DictionarySupport<Integer, String> linkStyleNamesReferByCharacterStyle, ListSupport<Integer> paraLinkStyleIndex) throws Exception {
        ListSupport<String> linkNames = null;
        DictionarySupport<String, Integer> elementsCount = null;
        String linkStyleName = null;
        Style curStyle = null;
        if (m_linkStyleNames != null) {
            linkNames = new ListSupport<>(String.class);
            linkNames.addRange(m_linkStyleNames.getValues());
            elementsCount = countOccurrencesOfValue(linkNames);
            linkNames.clear();
            // Position i in paraLinkStyleIndex must match the i-th key of m_linkStyleNames in
            // iteration order. Both are filled style by style, so this pass relies on the two
            // keeping the same order.
            int i = 0;
            linkStyleName = null;
            for (Object keyObj : m_linkStyleNames.getKeys()) {
                String key = (String) keyObj;
                if (elementsCount.get(m_linkStyleNames.get(key)).intValue() == 1) {
                    curStyle = (Style) ObjectSupport.instanceOf(m_doc.getStyles().get(paraLinkStyleIndex.get(i).intValue()), Style.class);
                    linkStyleName = m_linkStyleNames.get(key);
                    if (getStyleNameId().containsKey(linkStyleName))
                        curStyle.setLinkStyle(getStyleNameId().get(linkStyleName));
                } else {
                    // Character styles whose link points at this key lose their link before the
                    // paragraph style is unlinked.
                    if (linkStyleNamesReferByCharacterStyle.containsValue(key)) {
                        for (Object charStyleKeyObj : linkStyleNamesReferByCharacterStyle.getKeys()) {
                            int charStyleKey = (Integer) charStyleKeyObj;
                            if (ObjectSupport.equals(linkStyleNamesReferByCharacterStyle.get(Integer.valueOf(charStyleKey)), key)) {
                                curStyle = (Style) ObjectSupport.instanceOf(m_doc.getStyles().get(charStyleKey), Style.class);
                                curStyle.setLinkStyle(null);
                            }
                        }
                    }
                    // Once any duplicate link name is met, the character-style map is emptied, so
                    // the character-style pass below then has nothing to process.
                    linkStyleNamesReferByCharacterStyle.clear();
                    curStyle = (Style) ObjectSupport.instanceOf(m_doc.getStyles().get(paraLinkStyleIndex.get(i).intValue()), Style.class);
                    curStyle.setLinkStyle(null);
                    // Each duplicate seen is unlinked and its count lowered, so only the last
                    // style naming that link keeps it. For example, three styles linking to "X"
                    // start with a count of 3: the first two are unlinked (3 to 2, then 2 to 1)
                    // and the third keeps its link.
                    int val = elementsCount.get(m_linkStyleNames.get(key)).intValue();
                    elementsCount.set(m_linkStyleNames.get(key), val - 1);
                }
                i++;
            }
        }
        DictionarySupport<String, Integer> elementsCountForCharacterStyle = null;
        if (linkStyleNamesReferByCharacterStyle != null) {
            linkNames = new ListSupport<>(String.class);
            linkNames.addRange(linkStyleNamesReferByCharacterStyle.getValues());
            elementsCountForCharacterStyle = countOccurrencesOfValue(linkNames);
            linkNames.clear();
            for (Object keyObj : linkStyleNamesReferByCharacterStyle.getKeys()) {
                int key = (Integer) keyObj;
                // The same last-one-wins rule applies among character styles. If two link to "Y",
                // the first is unlinked and the second keeps the link.
                if (elementsCountForCharacterStyle.get(linkStyleNamesReferByCharacterStyle.get(key)).intValue() > 1) {
                    curStyle = (Style) ObjectSupport.instanceOf(m_doc.getStyles().get(key), Style.class);
                    curStyle.setLinkStyle(null);
                    int val = elementsCountForCharacterStyle.get(linkStyleNamesReferByCharacterStyle.get(key)).intValue();
                    elementsCountForCharacterStyle.set(linkStyleNamesReferByCharacterStyle.get(key), val - 1);
                }
            }

        }
        linkStyleNamesReferByCharacterStyle.clear();
    }



    /**
     * Counts each distinct value. For example, ["A","B","A"] gives {A:2, B:1}.
     */
    private DictionarySupport<String, Integer> countOccurrencesOfValue(ListSupport<String> list) throws Exception {
        DictionarySupport<String, Integer> elementsCount = new DictionarySupport<>(String.class, Integer.class);
        for (Object itemObj : list) {
            String i = (String) itemObj;
            if (elementsCount.containsKey(i)) {
                int value = elementsCount.get(i).intValue();
                elementsCount.set(i, value + 1);
            } else
                elementsCount.set(i, 1);
        }
        return elementsCount;
    }

    private boolean parseStyle(XmlReaderSupport reader, DictionarySupport<Integer, String> linkStyleNamesReferByCharacterStyle, ListSupport<Integer> paraLinkStyleIndex) throws Exception {
        String id = "";
        if (ObjectSupport.equals(reader.getNamespaceURI(), m_strictNameSpace)) {
            // Meeting the strict namespace switches the parser to strict mode. Every later
            // attribute lookup then uses the strict namespaces.
            this.setIsStrict(true);
        }
        if (reader == null) {
            throw new NullPointerException("reader");
        }

        while (reader.getNodeType().getEnumValue() != XmlNodeType.Element.getEnumValue()) {
            reader.read();
        }

        if (!ObjectSupport.equals(reader.getLocalName(), "style")) {
            throw new Exception(StringSupport.concat("Unexpected xml tag ", reader.getLocalName()));
        }
        if (reader.getIsEmptyElement()) {
            return false;
        }
        // A style element without attributes has no type or id. It is stepped past and no style is
        // created.
        if (!reader.getHasAttributes()) {
            reader.read();
            return false;
        }

        String styleType = reader.getAttribute("type", this.getIsStrict() ? m_strictNameSpace : m_nameSpace).toLowerCase();

        if (styleType.equals("character") || styleType.equals("paragraph") || styleType.equals("table") || styleType.equals("numbering") ||
                ((styleType.equals("list")) && this.getIsWord2003ML())) {
            Style docStyle = createStyle(styleType);
            String name = reader.getAttribute("styleId", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
            if (!StringSupport.isNullOrEmpty(name)) {
                id = docStyle.setName(name);
            }
            String isCustom = reader.getAttribute("customStyle", this.getIsStrict() ? m_strictNameSpace : m_nameSpace);
            // customStyle is not applied for WordML 2003 input.
            if (!StringSupport.isNullOrEmpty(isCustom) && !this.getIsWord2003ML()) {
                docStyle.setIsCustom(XmlConvert.toBoolean(isCustom));
            }
            // Return from the attributes to the element itself before reading the style's
            // properties.
            reader.moveToElement();
            parseStyleProperties(reader, docStyle, linkStyleNamesReferByCharacterStyle, paraLinkStyleIndex, id);

            m_doc.getStyles().add(docStyle);
        }
        // Always false, so the caller always reads one node after a style.
        return false;
    }

}
