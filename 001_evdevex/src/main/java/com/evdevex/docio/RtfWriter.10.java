package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.SizeFSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;
import java.lang.reflect.Array;
import java.nio.charset.Charset;

class RtfWriter extends RtfNavigator {

    private String c_slashSymbol;
    private Charset m_encoding;

    private byte[] insertLineBreak(Break brk) throws Exception {
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;

        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, buildCharacterFormat(brk.getCharacterFormat()));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        switch (brk.getBreakType().toString()) {
            case "LineBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "line"));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
                break;
            case "PageBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "page"));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
                break;
            case "ColumnBreak":
                byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(c_slashSymbol, "column"));
                memStream.write(byteArr, 0, Array.getLength(byteArr));
                break;
            default:
                break;
        }

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        return memStream.toArray();
    }

    private String buildTextRange(WTextRange textRange) throws Exception {

        textRange.setText(StringSupport.replace(textRange.getText(), String.valueOf('\u0002'), ""));
        if (ObjectSupport.equals(textRange.getText(), "")) {
            return "";
        }
        String text = textRange.getText();

        StringBuilderSupport strBuilder = new StringBuilderSupport();
        final char symbol = (char) Byte.toUnsignedInt((byte) 13);
        strBuilder.append(buildTextRangeStr(textRange.getCharacterFormat(), prepareText(text)));

        return strBuilder.toString();
    }

    private byte[] insertBkmkEnd(BookmarkEnd bkmkEnd) throws Exception {
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;
        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "*"),
                c_slashSymbol),
                "bkmkend "));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, bkmkEnd.getName());
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        return memStream.toArray();
    }

    private byte[] insertBkmkStart(BookmarkStart bkmkStart) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        MemoryStreamSupport memStream = new MemoryStreamSupport();
        byte[] byteArr;
        byteArr = EncodingSupport.getBytes(m_encoding, "{");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(StringSupport.concat(c_slashSymbol, "*"),
                c_slashSymbol),
                "bkmkstart "));
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, bkmkStart.getName());
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        if (bkmkStart.getColumnFirst() >= 0) {
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(
                                c_slashSymbol,
                                "bkmkcolf"), Short.valueOf(bkmkStart.getColumnFirst())));
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        if (bkmkStart.getColumnLast() >= 0) {
            byteArr = EncodingSupport.getBytes(m_encoding, StringSupport.concat(StringSupport.concat(
                                c_slashSymbol,
                                "bkmkcoll"), Integer.valueOf(bkmkStart.getColumnLast() + 1)));
            memStream.write(byteArr, 0, Array.getLength(byteArr));
        }

        byteArr = EncodingSupport.getBytes(m_encoding, "}");
        memStream.write(byteArr, 0, Array.getLength(byteArr));

        byteArr = EncodingSupport.getBytes(m_encoding, System.getProperty("line.separator"));
        memStream.write(byteArr, 0, Array.getLength(byteArr));
        return memStream.toArray();
    }

    private byte[] buildTocField(TableOfContent toc) throws Exception {
        getCurrentField().push(toc.getTOCField());
        return EncodingSupport.getBytes(m_encoding, buildField(toc.getTOCField()));
    }

    private String buildPicture(WPicture pic) throws Exception {
        if (pic.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
            return buildInLineImage(pic);
        } else {
            return buildShapeImage(pic);
        }
    }

    private String buildShapeImage(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append("{");
        strBuilder.append(buildCharacterFormat(pic.getCharacterFormat()));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "shp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "shpinst"));
        int width = (int) MathSupport.round(pic.getWidth() * 20);
        int height = (int) MathSupport.round(pic.getHeight() * 20);
        strBuilder.append(buildShapePosition(pic.getHorizontalPosition(), pic.getVerticalPosition(), width, height));

        if (pic.getIsHeaderPicture()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpfhdr1"));
        } else {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpfhdr0"));
        }
        if (pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Page.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbxpage"));
        } else if (pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Margin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue()
                || pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbxmargin"));
        } else if (pic.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.Column.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbxcolumn"));
        }

        if (pic.getVerticalOrigin().getEnumValue() == VerticalOrigin.Page.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbypage"));
        } else if (pic.getVerticalOrigin().getEnumValue() == VerticalOrigin.Margin.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbymargin"));
        } else if (pic.getVerticalOrigin().getEnumValue() == VerticalOrigin.Paragraph.getEnumValue()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "shpbypara"));
        }

        strBuilder.append(buildWrappingStyle(pic.getTextWrappingStyle(), pic.getTextWrappingType()));
        strBuilder.append(buildShapeProp("shapeType", "75"));

        if (!StringSupport.isNullOrEmpty(pic.getExternalLink())) {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
            strBuilder.append("pibName");
            strBuilder.append("}");

            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
            strBuilder.append(pic.getExternalLink());
            strBuilder.append("}}");
        }
        if (!StringSupport.isNullOrEmpty(pic.getLinkType())) {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
            strBuilder.append("pibFlags");
            strBuilder.append("}");

            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
            strBuilder.append(pic.getLinkType());
            strBuilder.append("}}");
        }

        if (!StringSupport.isNullOrEmpty(pic.getHref())) {
            strBuilder.append(buildShapeProp("pihlShape", buildPictureLink(pic)));
        }
        strBuilder.append(buildShapeProp("pib", buildPictureProp(pic)));
        if (pic.getPictureShape().getPictureDescriptor().getBorderTop().getIsDefault()
                && pic.getPictureShape().getPictureDescriptor().getBorderLeft().getIsDefault()
                && pic.getPictureShape().getPictureDescriptor().getBorderRight().getIsDefault()
                && pic.getPictureShape().getPictureDescriptor().getBorderBottom().getIsDefault()) {
            strBuilder.append(buildShapeProp("fLine", "0"));
        } else {
            strBuilder.append(buildShapeProp("fLine", "1"));
        }
        strBuilder.append(buildHorAlignm(pic.getHorizontalAlignment()));
        strBuilder.append(buildHorPos(pic.getHorizontalOrigin()));
        strBuilder.append(buildVertAlignm(pic.getVerticalAlignment()));
        strBuilder.append(buildVertPos(pic.getVerticalOrigin()));
        strBuilder.append(buildLayoutInCell(pic.getLayoutInCell()));
        strBuilder.append("}}}");
        strBuilder.append(System.getProperty("line.separator"));

        return strBuilder.toString();
    }

    private String buildInLineImage(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append("{");
        strBuilder.append(buildCharacterFormat(pic.getCharacterFormat()));

        if (pic.getIsMetaFile() && isWmfImage(pic)) {
            strBuilder.append(buildMetafileProp(pic));

        } else {
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "shppict"));

            // Oversized pictures are written at half size with doubled scale
            if (pic.getSize().getHeight() > 1638 || (pic.getSize().getWidth() > 1638)) {
                WPicture picture = (WPicture) ObjectSupport.instanceOf(pic.clone(), WPicture.class);
                picture.setWidthScale(2 * picture.getWidthScale());
                picture.setHeightScale(2 * picture.getHeightScale());
                picture.setSize(new SizeFSupport(picture.getSize().getWidth() / 2, picture.getSize().getHeight() / 2));
                strBuilder.append(buildPictureProp(picture));
            } else {
                strBuilder.append(buildPictureProp(pic));
            }
            strBuilder.append("}");
            strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "nonshppict"));
            strBuilder.append(buildMetafileProp(pic));
            strBuilder.append("}");
        }

        strBuilder.append("}");
        return strBuilder.toString();
    }

    private boolean isWmfImage(WPicture picture) throws Exception {
        if (WordDocument.getEnablePartialTrustCode()) {
            return (picture.getImageForPartialTrustMode().getFormat().getEnumValue() == ImageFormat.Wmf.getEnumValue())
                    || ((picture.getPictureShape()) != null
                    && picture.getPictureShape().getShapeContainer() != null
                    && picture.getPictureShape().getShapeContainer().getBse() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader().getType().getEnumValue() == MSOFBT.msofbtBlipWMF.getEnumValue());
        } else {
            return picture.getImageRecord().getImageFormat().getEnumValue()
                    == ImageFormat.Wmf.getEnumValue()
                    || ((picture.getPictureShape()) != null
                    && picture.getPictureShape().getShapeContainer() != null
                    && picture.getPictureShape().getShapeContainer().getBse() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader() != null
                    && picture.getPictureShape().getShapeContainer().getBse().getBlip().getHeader().getType().getEnumValue() == (MSOFBT.msofbtBlipWMF.getEnumValue()));
        }
    }

    private String buildPictureProp(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "pict"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscalex"));
        strBuilder.append(MathSupport.round(pic.getWidthScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscaley"));
        strBuilder.append(MathSupport.round(pic.getHeightScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picwgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pichgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picw"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 35.5f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pich"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 35.5f));
        if (pic.getIsMetaFile()) {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "wmetafile8"));
        } else {
            strBuilder.append(StringSupport.concat(c_slashSymbol, "jpegblip"));
        }

        strBuilder.append(" ");
        byte[] imageBytes = pic.getImageBytes();
        // Drop the 22-byte metafile header before writing the picture data
        if (pic.getImageRecord() != null && pic.getIsMetaFile() && isWmfImage(pic)
                && pic.getImageRecord().isMetafileHeaderPresent(pic.getImageBytes())) {
            byte[] newbytes = new byte[pic.getImageBytes().length - 22];
            ArraySupport.blockCopy(pic.getImageBytes(), 22, newbytes, 0, pic.getImageBytes().length - 22);
            imageBytes = newbytes;
        }
        StringBuilderSupport imageData = new StringBuilderSupport(BitConverterSupport.toString(imageBytes));
        imageData.replace("-", "");
        strBuilder.append(imageData);
        strBuilder.append("}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    private String buildPictureLink(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "*"), c_slashSymbol), "hl"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "hlfr "));
        strBuilder.append(pic.getHref());
        strBuilder.append("}");
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "hlsrc "));
        strBuilder.append(pic.getHref());
        strBuilder.append("}}");
        return strBuilder.toString();
    }

    private String buildMetafileProp(WPicture pic) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "pict"));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscalex"));
        strBuilder.append(MathSupport.round(pic.getWidthScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picscaley"));
        strBuilder.append(MathSupport.round(pic.getHeightScale()));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picwgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pichgoal"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 20));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "picw"));
        strBuilder.append(MathSupport.round(pic.getSize().getWidth() * 35.5f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "pich"));
        strBuilder.append(MathSupport.round(pic.getSize().getHeight() * 35.5f));
        strBuilder.append(StringSupport.concat(c_slashSymbol, "wmetafile8"));

        strBuilder.append(" ");
        byte[] bytes = null;

        if (pic.getIsMetaFile() && isWmfImage(pic)) {
            bytes = pic.getImageBytes();
            // Drop the 22-byte metafile header before writing the picture data
            if (pic.getImageRecord().isMetafileHeaderPresent(pic.getImageBytes())) {
                byte[] newbytes = new byte[pic.getImageBytes().length - 22];
                ArraySupport.blockCopy(pic.getImageBytes(), 22, newbytes, 0, pic.getImageBytes().length - 22);
                bytes = newbytes;
            }
        }
        if (bytes != null) {
            StringBuilderSupport imageData = new StringBuilderSupport(BitConverterSupport.toString(bytes));
            imageData.replace("-", "");
            strBuilder.append(imageData);
        }
        strBuilder.append("}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    private String buildWrappingStyle(TextWrappingStyle style, TextWrappingType type) throws Exception {
        switch (style.toString()) {
            case "Square":
                return StringSupport.concat(StringSupport.concat(c_slashSymbol, "shpwr2"), buildWrappingType(type));
            case "Through":
                return StringSupport.concat(c_slashSymbol, "shpwr5");
            case "Tight":
                return StringSupport.concat(StringSupport.concat(c_slashSymbol, "shpwr4"), buildWrappingType(type));
            case "TopAndBottom":
                return StringSupport.concat(c_slashSymbol, "shpwr1");
            case "InFrontOfText":
                return StringSupport.concat(c_slashSymbol, "shpfblwtxt0");
            case "Behind":
                return StringSupport.concat(c_slashSymbol, "shpfblwtxt1");
            default:
                return "";
        }
    }

    private String buildWrappingType(TextWrappingType type) throws Exception {
        switch (type.toString()) {
            case "Both":
                return StringSupport.concat(c_slashSymbol, "shpwrk0");
            case "Largest":
                return StringSupport.concat(c_slashSymbol, "shpwrk3");
            case "Left":
                return StringSupport.concat(c_slashSymbol, "shpwrk1");
            case "Right":
                return StringSupport.concat(c_slashSymbol, "shpwrk2");
            default:
                return "";
        }
    }

    private String buildShapeProp(String propName, String propValue) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
        strBuilder.append(propName);
        strBuilder.append("}");

        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
        strBuilder.append(propValue);
        strBuilder.append("}}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }

    private String buildLayoutInCell(boolean isLayoutInCell) throws Exception {
        StringBuilderSupport strBuilder = new StringBuilderSupport();
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sp"));
        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sn "));
        strBuilder.append("fLayoutInCell");
        strBuilder.append("}");

        strBuilder.append(StringSupport.concat(StringSupport.concat("{", c_slashSymbol), "sv "));
        strBuilder.append(isLayoutInCell ? "1" : "0");
        strBuilder.append("}}");
        strBuilder.append(System.getProperty("line.separator"));
        return strBuilder.toString();
    }
}
