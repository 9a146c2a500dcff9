package com.evdevex.ej2.wordprocessor;
import com.evdevex.docio.Borders;
import com.evdevex.docio.EntityType;
import com.evdevex.docio.HorizontalAlignment;
import com.evdevex.docio.InlineContentControl;
import com.evdevex.docio.ListType;
import com.evdevex.docio.ParagraphItem;
import com.evdevex.docio.Tab;
import com.evdevex.docio.TextWrappingStyle;
import com.evdevex.docio.WField;
import com.evdevex.docio.WPicture;
import com.evdevex.docio.WSymbol;
import com.evdevex.javahelper.system.CharSupport;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class DocxImporting {

    static void parseSymbol(WSymbol symbol, List<WInline> inlines) throws Exception {
        WSpan span = new WSpan();
        // The code is read as an unsigned byte before conversion to a code point, so codes 128 to
        // 255 stay positive. For example, a byte of -16 becomes 240.
        span.setText(CharSupport.convertFromUtf32(Byte.toUnsignedInt(symbol.getCharacterCode())));
        parseCharacterFormat(symbol.getCharacterFormat(), span.getCharacterFormat());
        // These four font settings come after parseCharacterFormat, so the symbol's own font
        // overrides any font the character format supplied.
        span.getCharacterFormat().setFontFamily(symbol.getFontName());
        span.getCharacterFormat().setFontFamilyAscii(symbol.getFontName());
        span.getCharacterFormat().setFontFamilyFarEast(symbol.getFontName());
        span.getCharacterFormat().setFontFamilyNonFarEast(symbol.getFontName());
        parseRevisionForInLine(symbol, span);
        inlines.add(span);
    }

    static void parsePicture(ParagraphItem paraItem, List<WInline> inlines, WordProcessorHelper document) throws Exception {
        WImage image = new WImage();
        if (paraItem.getEntityType().getEnumValue() == EntityType.Picture.getEnumValue()) {
            WPicture picture = (WPicture) ObjectSupport.instanceOf(paraItem, WPicture.class);
            // A hidden picture that is followed by a field is dropped, and nothing is added to
            // inlines.
            if (!picture.getVisible() && (picture.getNextSibling() instanceof WField)) {
                return;
            }
            image.setWidth(picture.getWidth());
            image.setHeight(picture.getHeight());
            // Crop offsets are copied only when at least one of them is non-zero. With no image
            // bytes, the image string is cleared to "".
            if (picture.getFillRectangle().getLeftOffset() != 0.0F || picture.getFillRectangle().getTopOffset() != 0.0F || picture.getFillRectangle().getRightOffset() != 0.0F || picture.getFillRectangle().getBottomOffset() != 0.0F) {
                image.setLeft(picture.getFillRectangle().getLeftOffset());
                image.setTop(picture.getFillRectangle().getTopOffset());
                image.setRight(picture.getFillRectangle().getRightOffset());
                image.setBottom(picture.getFillRectangle().getBottomOffset());
                if (picture.getImageBytes() != null) {
                    image.setGetImageWidth(picture.getImage(picture.getImageBytes(), false).getWidth());
                    image.setGetImageHeight(picture.getImage(picture.getImageBytes(), false).getHeight());
                } else {
                    image.setImageString("");
                }
            }
            image.setIsMetaFile(picture.getIsMetaFile());
            if (picture.getImage() != null) {
                String imageformat = getImageFormat(picture);
                byte[] byteArr = picture.getImageBytes();
                if (picture.getIsMetaFile()) {
                    MemoryStreamSupport stream = new MemoryStreamSupport(picture.getImageBytes());
                    MetafileImageParsedEventArgs args = document.executeMetafileImageEvent(stream, null);
                    if (args.getImageStream() != null) {
                        byte[] imageBytes = new byte[(int)args.getImageStream().getLength()];
                        // The position is reset so the read starts at the beginning, wherever the
                        // event handler left the stream.
                        args.getImageStream().setPosition(0L);
                        args.getImageStream().read(imageBytes, 0, imageBytes.length);
                        byteArr = imageBytes;
                    }
                    else
                    {
                        byteArr = picture.getImage().getImageData();
                    }
                    // The original picture bytes are kept under an "x-" prefixed type. The main
                    // image string is then labelled png, whether its bytes came from the handler
                    // or from the fallback image data.
                    image.setMetaFileImageString(StringSupport.concat(new Object[]{"data:image/x-", imageformat, ";base64,", ConvertSupport.toBase64String(picture.getImageBytes())}));
                    imageformat = "png";
                    image.setIsMetaFile(true);
                    args.dispose();
                }
                String basestr = ConvertSupport.toBase64String(byteArr);

                String imageString = StringSupport.concat(new Object[]{"data:image/", imageformat, ";base64,", basestr});
                image.setImageString(imageString);
                // An image with SVG data is not registered here. The SVG branch below registers it
                // once, with the metafile flag set.
                if (picture.getSvgData() == null) {
                    parseImageAsExternalReference(image, imageString);
                }
            } else if (!StringSupport.isNullOrEmpty(picture.getExternalLink())) {
                parseImageAsExternalReference(image, picture.getExternalLink());
            }
            if (picture.getSvgData() != null) {
                byte[] byteArr = picture.getSvgData();
                String basestr = ConvertSupport.toBase64String(byteArr);
                image.setMetaFileImageString(StringSupport.concat(new Object[]{"data:image/svg+xml;base64,", basestr}));
                image.setIsMetaFile(true);
                // The raster data URI set above is stored beside the SVG string, and both strings
                // on the image become the shared key.
                parseImageAsExternalReference(image, image.getImageString());
            }
            image.setIsInlineImage(picture.getTextWrappingStyle().getEnumValue()== TextWrappingStyle.Inline.getEnumValue());
            image.setName(picture.getName());
            image.setAlternativeText(picture.getAlternativeText());
            image.setTitle(picture.getTitle());
            image.setVisible(picture.getVisible());
            image.setWidthScale(picture.getWidthScale());
            image.setHeightScale(picture.getHeightScale());
            image.setVerticalPosition(picture.getVerticalPosition());
            image.setVerticalOrigin(getVerticalOrigin(picture.getVerticalOrigin()));
            image.setVerticalAlignment(getShapeVerticalAlignment(picture.getVerticalAlignment()));
            image.setHorizontalPosition(picture.getHorizontalPosition());
            image.setHorizontalOrigin(getHorizontalOrigin(picture.getHorizontalOrigin()));
            image.setHorizontalAlignment(getShapeHorizontalAlignment(picture.getHorizontalAlignment()));
            image.setAllowOverlap(picture.getAllowOverlap());
            image.setTextWrappingStyle(picture.getTextWrappingStyle());
            image.setTextWrappingType(picture.getTextWrappingType());
            image.setLayoutInCell(picture.getLayoutInCell());
            image.setZOrderPosition(picture.getZOrder());
            image.setDistanceBottom(picture.getDistanceFromBottom());
            image.setDistanceTop(picture.getDistanceFromTop());
            image.setDistanceLeft(picture.getDistanceFromLeft());
            image.setDistanceRight(picture.getDistanceFromRight());
            image.setBelowText(picture.getIsBelowText());
            parseRevisionForInLine(picture, image);
            inlines.add(image);
        }
    }

    static void parseImageAsExternalReference(WImage image, String imageString) throws Exception {
        boolean addToCollection = true;
        int key;
        /*
         * Every image string is stored once in the dictionary and the image
         * object keeps only its key, so identical images share one entry.
         */
        if (Images.get().getKeys().getCount() == 0) {
            Images.set(new DictionarySupport<Integer, List<String>>());
        }
        // Keys are dense, running from 0 to count - 1, so the next free key equals the current
        // count. The lookup by index i below depends on that.
        key = Images.get().getKeys().getCount();
        for (int i = 0; i < Images.get().getKeys().getCount(); i++) {
            List<String> imagesValues = Images.get().get(i);
            if (image.getIsMetaFile()) {
                // Metafile entries store the metafile string first, so only that string is
                // compared. The length test is a cheap filter before the full string comparison.
                if (imagesValues.get(0).length() == image.getMetaFileImageString().length() && imagesValues.get(0).equals(image.getMetaFileImageString())) {
                    key = i;
                    addToCollection = false;
                    break;
                }
            } else {
                if (imagesValues.get(0).length() == imageString.length()) {
                        if (imagesValues.get(0).equals(imageString)) {
                        key = i;
                        addToCollection = false;
                        break;
                    }
                }

            }
        }

        // From here on the image carries only the dictionary key as text, such as "0", in place of
        // the data URI. Identical images therefore share one stored entry.
        image.setImageString(String.valueOf(key));
        if (addToCollection) {
            // Metafile entries hold two strings: the metafile data URI, then the raster image
            // string. Other entries hold the image string alone.
            List<String> list = new ArrayList<String>();
            if (image.getIsMetaFile()) {
                list.add(image.getMetaFileImageString());
                list.add(imageString);
                image.setMetaFileImageString(String.valueOf(key));
            } else {
                list.add(imageString);
            }
            Images.get().add(key, list);
        } else if (image.getIsMetaFile()) {
            image.setMetaFileImageString(String.valueOf(key));
        }
    }

    static void parseInlineContentControl(InlineContentControl wInlineContentControl, List<WInline> inlines, WordProcessorHelper document) throws Exception {
        WInlineContentControl inlineContentControl = new WInlineContentControl();
        for ( int i = 0;  i < wInlineContentControl.getParagraphItems().getCount(); i++) {
            RefSupport<Integer> iRef = new RefSupport<Integer>(i);
            // The callee may move the index forward. The value read back becomes the loop
            // position, and i++ then steps past it.
            parsePargraphItems(wInlineContentControl.getParagraphItems().get(i), inlineContentControl.getInlines(), iRef, document);
            i = iRef.getValue();
        }
        parseContentControlProperties(wInlineContentControl.getContentControlProperties(), inlineContentControl.getContentControlProperties());
        inlines.add(inlineContentControl);
    }

    private static void parseParagraphFormat(com.evdevex.docio.WParagraphFormat wparagraphFormat, WParagraphFormat paragraphFormat) throws Exception {
        // With no source format, the destination is left unchanged.
        if (wparagraphFormat == null) {
            return;
        }
        // Each key guards the property copied beneath it. A property that is not set on the source
        // leaves the destination value untouched.
        if (wparagraphFormat.hasKey(2)) {
            paragraphFormat.setLeftIndent(wparagraphFormat.getLeftIndent());
        }
        if (wparagraphFormat.hasKey(3)) {
            paragraphFormat.setRightIndent(wparagraphFormat.getRightIndent());
        }
        if (wparagraphFormat.hasKey(5)) {
            paragraphFormat.setFirstLineIndent(wparagraphFormat.getFirstLineIndent());
        }
        if (wparagraphFormat.hasKey(52)) {
            parseLineSpace(wparagraphFormat, paragraphFormat);
        }
        if (wparagraphFormat.hasKey(8)) {
            paragraphFormat.setBeforeSpacing(wparagraphFormat.getBeforeSpacing());
        }
        if (wparagraphFormat.hasKey(9)) {
            paragraphFormat.setAfterSpacing(wparagraphFormat.getAfterSpacing());
        }
        if (wparagraphFormat.hasKey(55)) {
            paragraphFormat.setSpaceAfterAuto(wparagraphFormat.getSpaceAfterAuto());
        }
        if (wparagraphFormat.hasKey(54)) {
            paragraphFormat.setSpaceBeforeAuto(wparagraphFormat.getSpaceBeforeAuto());
        }
        if (wparagraphFormat.hasKey(0)) {
            paragraphFormat.setTextAlignment(getParagraphAlignment(wparagraphFormat.getLogicalJustification()));
        }
        if (wparagraphFormat.hasKey(56)) {
            paragraphFormat.setOutlineLevel(getOutlineLevel(wparagraphFormat.getOutlineLevel()));
        }
        if (wparagraphFormat.hasKey(30)) {
            parseTabs(wparagraphFormat, paragraphFormat);
        }
        if (wparagraphFormat.hasKey(31)) {
            paragraphFormat.setBidi(wparagraphFormat.getBidi());
        }
        if (wparagraphFormat.hasKey(10)) {
            paragraphFormat.setKeepWithNext(wparagraphFormat.getKeepFollow());
        }
        if (wparagraphFormat.hasKey(6)) {
            paragraphFormat.setKeepLinesTogether(wparagraphFormat.getKeep());
        }
        if (wparagraphFormat.hasKey(11)) {
            paragraphFormat.setWidowControl(wparagraphFormat.getWidowControl());
        }
        if (wparagraphFormat.hasKey(92)) {
            paragraphFormat.setContextualSpacing(wparagraphFormat.getContextualSpacing());
        }
        if (wparagraphFormat.getBorders() != null) {
            parseParaBorders(wparagraphFormat, paragraphFormat);
        }
    }

    static void parseParaBorders(com.evdevex.docio.WParagraphFormat wparagraphFormat, WParagraphFormat paragraphFormat) throws Exception {
        Borders wborders = wparagraphFormat.getBorders();
        // A side is copied when either of its two property values is present, or when the source
        // border is defined and not default. Otherwise the destination side is kept.
        if (wparagraphFormat.hasValue(57) || wparagraphFormat.hasValue(61) || (wparagraphFormat.getBorders().getLeft().getIsBorderDefined() && !wparagraphFormat.getBorders().getLeft().getIsDefault())) {
            paragraphFormat.getBorders().setLeft(convertBorder(wborders.getLeft()));
        }
        if (wparagraphFormat.hasValue(58) || wparagraphFormat.hasValue(62) || (wparagraphFormat.getBorders().getRight().getIsBorderDefined() && !wparagraphFormat.getBorders().getRight().getIsDefault())) {
            paragraphFormat.getBorders().setRight(convertBorder(wborders.getRight()));
        }
        if (wparagraphFormat.hasValue(59) || wparagraphFormat.hasValue(63) || (wparagraphFormat.getBorders().getTop().getIsBorderDefined() && !wparagraphFormat.getBorders().getTop().getIsDefault())) {
            paragraphFormat.getBorders().setTop(convertBorder(wborders.getTop()));
        }
        if (wparagraphFormat.hasValue(60) || wparagraphFormat.hasValue(64) || (wparagraphFormat.getBorders().getBottom().getIsBorderDefined() && !wparagraphFormat.getBorders().getBottom().getIsDefault())) {
            paragraphFormat.getBorders().setBottom(convertBorder(wborders.getBottom()));
        }
        if (wparagraphFormat.hasValue(66) || wparagraphFormat.hasValue(93) || (wparagraphFormat.getBorders().getHorizontal().getIsBorderDefined() && !wparagraphFormat.getBorders().getHorizontal().getIsDefault())) {
            paragraphFormat.getBorders().setHorizontal(convertBorder(wborders.getHorizontal()));
        }
        if (wparagraphFormat.hasValue(67) || wparagraphFormat.hasValue(94) || (wparagraphFormat.getBorders().getVertical().getIsBorderDefined() && !wparagraphFormat.getBorders().getVertical().getIsDefault())) {
            paragraphFormat.getBorders().setVertical(convertBorder(wborders.getVertical()));
        }
    }

    static void parseTabs(com.evdevex.docio.WParagraphFormat srcFormat, WParagraphFormat destFormat) throws Exception {
        for (int i = 0; i < srcFormat.getTabs().getCount(); i++) {
            WTabStop tab = new WTabStop();
            Tab srcTab = srcFormat.getTabs().get(i);
            tab.setPosition(srcTab.getPosition());
            tab.setTabLeader(srcTab.getTabLeader());
            tab.setTabJustification(srcTab.getJustification());
            //converted to point from twips
            tab.setDeletePosition(MathSupport.round((srcTab.getDeletePosition() / 20.0F), 2));
            // Tabs are appended, so parsing the same format twice duplicates them.
            destFormat.getTabs().add(tab);
        }
    }

    static void parseListFormat(com.evdevex.docio.WListFormat wListFormat, WListFormat listFormat) throws Exception {
        if (wListFormat.getListType() != ListType.NoList && wListFormat.getCurrentListStyle() != null) {
            WList listAdv = null;
            // Without an explicit level, the level is resolved through the owning paragraph. It
            // stays unchanged when the owner is not a paragraph.
            if (!wListFormat.hasKey(0)) {
                if ((Object) wListFormat.getOwnerBase() instanceof com.evdevex.docio.WParagraph) {
                    com.evdevex.docio.WParagraph ownerBase = (com.evdevex.docio.WParagraph) (Object) wListFormat.getOwnerBase();
                    listFormat.setListLevelNumber(ownerBase.getListLevel(wListFormat).getLevelNumber());
                }
            } else {
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            }
            if (!StringSupport.isNullOrEmpty(wListFormat.getLFOStyleName()) && lists.get().containsKey(wListFormat.getLFOStyleName())) {
                listAdv = lists.get().get(wListFormat.getLFOStyleName());
                // An abstract list id of -1 means none is set, so the id is borrowed from the list
                // registered under the custom style name, if one exists.
                if (listAdv.getAbstractListId() == -1) {
                    if (!StringSupport.isNullOrEmpty(wListFormat.getCustomStyleName()) && lists.get().containsKey(wListFormat.getCustomStyleName())) {
                        listAdv.setAbstractListId(lists.get().get(wListFormat.getCustomStyleName()).getAbstractListId());
                    }
                }
                listFormat.setListId(listAdv.getListId());
                updateListReferenceCount(listAdv);
            } else {
                parseListID(wListFormat.getCustomStyleName(), listFormat);
            }
        } else if (!wListFormat.getIsEmptyList()) {
            if (wListFormat != null && wListFormat.hasKey(0)) {
                listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
                parseListID(wListFormat.getCustomStyleName(), listFormat);
                // A list format with no style name and a level of 0 or less is disposed.
                if (StringSupport.isNullOrEmpty(wListFormat.getCustomStyleName()) && wListFormat.getListLevelNumber() <= 0) {
                    listFormat.dispose();
                }
            }
        } else if (wListFormat.getIsEmptyList() && wListFormat.getListType() == ListType.NoList) {
            listFormat.setListLevelNumber(wListFormat.getListLevelNumber());
            // A listId of -1 marks an explicitly empty list, as distinct from one that was left
            // unset.
            listFormat.setListId(-1);
        }

    }

    static void parseListID(String styleName, WListFormat listFormat) throws Exception {
        WList listAdv = null;
        if (lists.get().containsKey(styleName)) {
            listAdv = lists.get().get(styleName);
            listFormat.setListId(listAdv.getListId());
        }
        // When the style is not registered, listAdv stays null. The reference list ignores it, and
        // listId is left as it was.
        updateListReferenceCount(listAdv);
    }

    static void updateListReferenceCount(WList list) {
        // Each list is recorded once. The contains check is a linear scan.
        if (list != null && !listReferenceCount.get().contains(list)) {
            listReferenceCount.get().add(list);
        }
    }

    static TextAlignment getParagraphAlignment(HorizontalAlignment horizontalalign) throws Exception {
        TextAlignment textalign = TextAlignment.Left;
        // The match is on the enum's name. Any name other than these three, Left included, gives
        // Left.
        switch (horizontalalign.toString()) {
            case "Center":
                textalign = TextAlignment.Center;
                break;
            case "Right":
                textalign = TextAlignment.Right;
                break;
            case "Justify":
                textalign = TextAlignment.Justify;
                break;
            default:
                break;
        }
        return textalign;
    }

    /**
     * Per-thread state starts as null and must be assigned before use. Imports running on
     * different threads do not share it.
     */
    private static ThreadLocal<List<WList>> listReferenceCount = new ThreadLocal<List<WList>>()

    {

        @Override

        protected List<WList> initialValue()

        {

            return null;

        }

    };

    /**
     * This per-thread map of style names to lists starts as null and must be filled before list
     * formats are parsed.
     */
    private static ThreadLocal<HashMap<String, WList>> lists = new ThreadLocal<HashMap<String, WList>>()

    {

        @Override

        protected HashMap<String, WList> initialValue()

        {

            return null;

        }

    };

    /**
     * This per-thread image dictionary starts as null and must be assigned before any image is
     * registered.
     */
    private static ThreadLocal<DictionarySupport<Integer, List<String>>> Images = new ThreadLocal<DictionarySupport<Integer, List<String>>>()

    {

        @Override

        protected DictionarySupport<Integer, List<String>> initialValue()

        {

            return null;

        }

    };

}
