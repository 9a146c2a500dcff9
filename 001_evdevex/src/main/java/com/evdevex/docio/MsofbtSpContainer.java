/*
 * Builds, reads, edits and writes one Escher shape container of a Word document. Its records live
 * in the inherited children list and are reached by type (shape, option table, tertiary position,
 * client anchor, client data and client textbox), while the blip store entry sits in m_bse beside
 * that list; writeContainer emits it right after the container, which is the layout
 * readInlineImageContainers reads back. The create methods fill an empty container with records in
 * a fixed order and set the option header's instance to the property count after the last property
 * is added. Fill getters decode option properties, treating 4294967295 as the absent marker, and
 * the update and add methods write the same properties back through setShapeOption and
 * setBoolShapeOption. The option table must already be a child before writePictureOptions,
 * writeTextBoxOptions or updateBackground run, because each of them fetches it through
 * getShapeOptions.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.BitConverterSupport;
import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.drawing.SizeSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.EncodingSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.UUID;

/**
 * Child records are found by type, so each getter below returns whatever findContainerByType
 * locates for that class. Two pieces of state are kept outside the children list: the blip store
 * entry in m_bse and a flag byte whose bit 0 marks a watermark.
 */
class MsofbtSpContainer extends BaseContainer {

    public static final int DEF_TXID_INCREMENT = 65536;

    /**
     * Prefix of the shape name written by createPictWatermarkContainer; the watermark number and a
     * NUL are appended, so number 1 gives WordPictureWatermark1 followed by NUL.
     */
    public static final String DEF_PICTMARK_STRING = "WordPictureWatermark";
    /**
     * Prefix of the shape name written by createTextWatermarkContainer, completed the same way
     * with the number and a NUL.
     */
    public static final String DEF_TEXTMARK_STRING = "PowerPlusWaterMarkObject";
    /**
     * A single NUL character, appended as a terminator before names, texts and font names are
     * encoded as UTF-16LE, so each such complex property ends in two zero bytes.
     */
    public static final String DEF_NULL_STRING = String.valueOf((char) 0);

    private static final long DEF_NOTALLOWINCELL = 0x80000000L;

    MsofbtBSE getBse() throws Exception {
        return m_bse;
    }

    MsofbtBSE setBse(MsofbtBSE value) throws Exception {
        m_bse = value;
        return value;
    }

    /**
     * Blip store entry for this shape. It is not in the children list, so writeContainer writes it
     * separately, clone copies it separately and cloneRelationsTo rebinds it separately.
     */
    private MsofbtBSE m_bse;

    /**
     * Reads the pib property as an int and returns -1 when the option table has no pib entry. The
     * stored value is an unsigned 32-bit number, so anything above Integer.MAX_VALUE comes back
     * negative after the cast.
     */
    int getPib() throws Exception {
        if (getShapeOptions().getPib() != null) {
            return (int) getShapeOptions().getPib().getValue();
        }

        return -1;
    }

    /**
     * Masks to 32 bits, so a negative int is stored in its unsigned form; -2 becomes 4294967294.
     * The pib entry must already exist.
     */
    int setPib(int value) throws Exception {
        getShapeOptions().getPib().setValue(value & 0xFFFFFFFFL);
        return value;
    }

    /**
     * Shape record looked up by type among the children; getShapeAsString and the id assignments
     * in the create methods depend on it being present.
     */
    MsofbtSp getShape() throws Exception {
        return ObjectSupport.instanceOf(findContainerByType(MsofbtSp.class),
                MsofbtSp.class);
    }

    MsofbtSp setShape(MsofbtSp value) throws Exception {
        MsofbtSp shape = (MsofbtSp) findContainerByType(MsofbtSp.class);
        shape = value;
        return value;
    }

    /**
     * Option table child. Most fill, line and text methods below read and write its properties
     * map, which is keyed by property id.
     */
    MsofbtOPT getShapeOptions() throws Exception {
        return ObjectSupport.instanceOf(findContainerByType(MsofbtOPT.class),
                MsofbtOPT.class);
    }

    /**
     * Returns -1 when property 128 is absent. A stored value of 4294967295 also reads back as -1
     * after the int cast, so the two cases look the same to a caller.
     */
    int getTxid() throws Exception {
        if (getShapeOptions().getTxid() != null) {
            return (int) getShapeOptions().getTxid().getValue();
        }
        return -1;
    }

    /**
     * Unlike setPib, this fails with explicit exceptions. It throws NullPointerException when
     * there is no option table and ArgumentException when property 128 is not found as a simple
     * entry; otherwise it stores the value masked to 32 bits.
     */
    int setTxid(int value) throws Exception {
        if (getShapeOptions() == null) {
            throw new NullPointerException("Shape options are null.");
        }

        // Property 128 holds the txid; writeTextBoxOptions writes the same key.
        FOPTEBid fopteBid = ObjectSupport.instanceOf(getShapeOptions().getProperties().get(Integer.valueOf(128)), FOPTEBid.class);
        if (fopteBid == null) {
            throw new ArgumentException("Txid property does not exist.");
        }
        fopteBid.setValue(value & 0xffffffffL);
        return value;
    }

    /**
     * Tertiary option record holding alignment, the relative-to origins and the allow-in-cell and
     * overlap settings that the create methods fill in.
     */
    MsofbtTertiaryFOPT getShapePosition() throws Exception {
        return ObjectSupport.instanceOf(findContainerByType(MsofbtTertiaryFOPT.class), MsofbtTertiaryFOPT.class);
    }

    /**
     * Only bit 0 of m_bFlags is tested; the other seven bits play no part here.
     */
    boolean getIsWatermark() throws Exception {
        return ((Byte.toUnsignedInt(m_bFlags)) & 1) != 0;
    }

    boolean setIsWatermark(boolean value) throws Exception {
        // Clears only bit 0 with 0xFE and then ORs in the new value. For flags 0x06, setting true
        // gives 0x07 and setting false keeps 0x06.
        m_bFlags = (byte) ((((Byte.toUnsignedInt(m_bFlags)) & 0xFE) | (value ? 1 : 0)));
        return value;
    }

    /**
     * Flag byte; this class reads and writes only its bit 0.
     */
    private byte m_bFlags;

    /**
     * Creates an empty container. Its records come later, either from one of the create methods or
     * from reading.
     */
    MsofbtSpContainer(WordDocument doc) throws Exception {
        super(MSOFBT.msofbtSpContainer, doc);
    }

    /**
     * Compares the shape type and flags, the watermark flag, the option properties and the
     * shape position with those of the given container. Shape ids are not compared.
     */
    boolean compare(MsofbtSpContainer container) throws Exception {
        MsofbtSp shape = getShape();
        MsofbtSp otherShape = container.getShape();
        // A part present on one side and missing on the other ends the comparison at once. After
        // this check, a non-null part on this side guarantees the same part on the other side, so
        // the dereferences below cannot fail on null.
        if ((shape == null) != (otherShape == null) || getIsWatermark() != container.getIsWatermark()
                || (getShapeOptions() == null) != (container.getShapeOptions() == null)
                || (getShapePosition() == null) != (container.getShapePosition() == null))
            return false;
        // Compares the strings from getShapeAsString, which hold only the type and nine flag
        // digits.
        if (shape != null && !ObjectSupport.equals(getShapeAsString(shape), getShapeAsString(otherShape)))
            return false;
        // Property tables match only when the same entries appear in the same iteration order,
        // because their strings are concatenated in that order.
        if (getShapeOptions() != null && !ObjectSupport.equals(getPropertiesAsString(getShapeOptions().getProperties()),
                getPropertiesAsString(container.getShapeOptions().getProperties())))
            return false;
        // Position comparison is handed to the tertiary record's own compare.
        return getShapePosition() == null || getShapePosition().compare(container.getShapePosition());
    }

    /**
     * The shape type and flags, the watermark flag, each option property as "id=value;" and the
     * shape position.
     */
    StringBuilderSupport getAsString() throws Exception {
        // Sections are appended back to back; the only separators are the semicolons each section
        // ends with.
        StringBuilderSupport builder = new StringBuilderSupport();
        if (getShape() != null)
            builder.append(getShapeAsString(getShape()));
        // The watermark digit is always written, even when there is no shape child.
        builder.append(StringSupport.concat(getIsWatermark() ? "1" : "0", ";"));
        if (getShapeOptions() != null)
            builder.append(getPropertiesAsString(getShapeOptions().getProperties()));
        if (getShapePosition() != null)
            builder.append(getShapePosition().getAsString());
        return builder;
    }

    /**
     * Produces the shape type value, a semicolon, nine 0/1 digits and a final semicolon. The
     * digits are, in order: group, child, patriarch, OLE, horizontal flip, vertical flip,
     * connector, anchor and background. A plain shape with only an anchor therefore gives its type
     * followed by ;000000010;.
     */
    private static String getShapeAsString(MsofbtSp shape) throws Exception {
        return StringSupport.concat(shape.getShapeType().getEnumValue(), ";", shape.getIsGroup() ? "1" : "0",
                shape.getIsChild() ? "1" : "0", shape.getIsPatriarch() ? "1" : "0", shape.getIsOle() ? "1" : "0",
                shape.getIsFlippedHor() ? "1" : "0", shape.getIsFlippedVert() ? "1" : "0",
                shape.getIsConnector() ? "1" : "0", shape.getHasAnchor() ? "1" : "0",
                shape.getIsBackground() ? "1" : "0", ";");
    }

    /**
     * Writes each complex entry as its id, "=", the text from BitConverterSupport.toString of its
     * bytes and ";". Each simple entry is written as id=value; instead, so a txid of 65536 gives
     * 128=65536;. Entries of any other kind are skipped.
     */
    private static String getPropertiesAsString(msofbtRGFOPTE properties) throws Exception {
        StringBuilderSupport builder = new StringBuilderSupport();
        // A null table yields an empty string, so compare treats it the same as an empty table.
        if (properties == null)
            return "";
        for (FOPTEBase fopte : properties.getValues()) {
            if (fopte instanceof FOPTEComplex)
                builder.append(StringSupport.concat(fopte.getId(), "=", BitConverterSupport.toString(((FOPTEComplex) fopte).getValue()), ";"));
            else if (fopte instanceof FOPTEBid)
                builder.append(StringSupport.concat(fopte.getId(), "=", ((FOPTEBid) fopte).getValue(), ";"));
        }
        return builder.toString();
    }

    /**
     * Returns the value of the specified property in the current shape container.
     * 
     * @param propId
     *            Id of the shape property.
     * @return Property value.
     * @throws Exception
     */
    public long getPropertyValue(int propId) throws Exception {
        // When options exist, the value comes from MsofbtOPT.getPropertyValue. Otherwise the
        // method returns 4294967295 (all 32 bits set), the value every fill getter below compares
        // against to mean "property absent".
        MsofbtOPT containerOptions = getShapeOptions();
        if (containerOptions != null) {
            return containerOptions.getPropertyValue(propId);
        }
        return 4294967295L;
    }

    /**
     * Returns the value of the specified complex property in the current shape.
     * 
     * @param propId
     *            Id of the shape property.
     * @return Property value.
     * @throws Exception
     */
    public byte[] getComplexPropValue(int propId) throws Exception {
        // Stays null when the shape has no option table.
        byte[] result = null;
        MsofbtOPT containerOptions = getShapeOptions();
        if (containerOptions != null) {
            result = containerOptions.getComplexPropValue(propId);
        }
        return result;
    }

    /**
     * Gets whether the current escher shape container is filled.
     * 
     * @return True if the shape container is filled, false otherwise.
     * @throws Exception
     */
    boolean hasFillEffect() throws Exception {
        // No option table gives false. An option table without an fNoFillHitTest entry gives true.
        // Otherwise bit 0x10 of that entry decides.
        boolean isFilled = false;
        if (getShapeOptions() == null) {
            return false;
        }
        // For example, 0x100010 has the 0x10 bit set and counts as filled, while 0x100000 does
        // not.
        if (!getShapeOptions().getProperties().containsKey(FOPTEFillStyle.fNoFillHitTest.getEnumValue())) {
            return true;
        }
        // If the entry's value reads back as the 4294967295 marker, isFilled stays false.
        long prop = getPropertyValue(FOPTEFillStyle.fNoFillHitTest.getEnumValue());
        if (prop != 4294967295L) {
            isFilled = (prop & 0x00000010) == 0x00000010;
        }
        return isFilled;
    }

    /**
     * Gets background fill type of the current escher shape container.
     * 
     * @return Fill type.
     * @throws Exception
     */
    BackgroundFillType getBackgroundFillType() throws Exception {
        BackgroundFillType fillType;
        // An absent fillType defaults to solid fill. A present value is mapped back through
        // BackgroundFillType.valueOf on its int form.
        long fillValue = getPropertyValue(FOPTEFillStyle.fillType.getEnumValue());
        if (fillValue != 4294967295L) {
            fillType = BackgroundFillType.valueOf((int) fillValue);
        } else {
            fillType = BackgroundFillType.msofillSolid;
        }
        return fillType;
    }

    BackgroundType getBackgroundType() throws Exception {
        // Texture and picture fill types map to their own background kinds, pattern maps to
        // NoBackground, and every other present fill type maps to Gradient. A missing fillType
        // also gives NoBackground.
        long fillValue = getPropertyValue(FOPTEFillStyle.fillType.getEnumValue());
        if (fillValue != 4294967295L) {
            BackgroundFillType fillType = BackgroundFillType.valueOf((int) fillValue);
            switch (fillType.toString()) {
            case "msofillTexture":
                return BackgroundType.Texture;
            case "msofillPicture":
                return BackgroundType.Picture;
            case "msofillPattern":
                return BackgroundType.NoBackground;
            default:
                return BackgroundType.Gradient;
            }
        }
        return BackgroundType.NoBackground;
    }

    /**
     * Gets fill image record.
     * 
     * @param escher
     *            Escher of the document.
     * @return Image record or null if fill image is not found.
     * @throws Exception
     */
    ImageRecord getBackgroundImage(EscherClass escher) throws Exception {
        // fillBlip holds a 1-based position in the document's blip store: a value of 3 selects
        // child index 2. The value must not exceed the child count.
        long prop = getPropertyValue(FOPTEFillStyle.fillBlip.getEnumValue());
        if (prop != 4294967295L && (prop - 1) < escher.m_msofbtDggContainer.getBstoreContainer()
                .getChildren().getCount()) {
            MsofbtBSE bse = (MsofbtBSE) escher.m_msofbtDggContainer.getBstoreContainer().getChildren()
                    .get((int) prop - 1);
            // Any exception while fetching the image record is swallowed and reported as null, the
            // same result as a missing blip.
            if (bse.getBlip() != null) {
                try {
                    return bse.getBlip().getImageRecord();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    byte[] getBackgroundImBytes(EscherClass escher) throws Exception {
        // Same 1-based blip store lookup as getBackgroundImage, but returns the blip's raw bytes
        // instead of an image record.
        long prop = getPropertyValue(FOPTEFillStyle.fillBlip.getEnumValue());
        if (prop != 4294967295L && (prop - 1) < escher.m_msofbtDggContainer.getBstoreContainer()
                .getChildren().getCount()) {
            MsofbtBSE bse = (MsofbtBSE) escher.m_msofbtDggContainer.getBstoreContainer().getChildren()
                    .get((int)prop - 1);
            if (bse.getBlip() != null) {
                try {
                    return bse.getBlip().getImageBytes();
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Gets background color.
     * 
     * @param isPictureBackground
     *            True to get the background picture color, false to get base color.
     * @return Background color.
     * @throws Exception
     */
    ColorSupport getBackgroundColor(boolean isPictureBackground) throws Exception {
        // White is returned when the chosen color property is absent.
        ColorSupport backColor = ColorSupport.getWhite().clone();
        // Picture backgrounds read fillBackColor, which updateFillPicture writes; all other
        // backgrounds read fillColor.
        int propId = isPictureBackground ? FOPTEFillStyle.fillBackColor.getEnumValue()
                : FOPTEFillStyle.fillColor.getEnumValue();
        long prop = getPropertyValue(propId);
        if (prop != 4294967295L) {
            backColor = WordColor.convertRGBToColor(prop).clone();
        }
        return backColor;
    }

    /**
     * Returns gradient shading style of the current escher shape container.
     * 
     * @param fillType
     *            Fill type of the escher shape container.
     * @return Gradient shading style.
     * @throws Exception
     */
    GradientShadingStyle getGradientShadingStyle(BackgroundFillType fillType) throws Exception {
        // The fill type decides the two center-based styles before the angle is looked at. These
        // two checks are the inverse of addGradientFillType.
        if (fillType.getEnumValue() == BackgroundFillType.msofillShadeCenter.getEnumValue())
        {
            return GradientShadingStyle.FromCorner;
        }
        if (fillType.getEnumValue() == BackgroundFillType.msofillShadeShape.getEnumValue())
        {
            return GradientShadingStyle.FromCenter;
        }

        // The three angle values are the ones addGradientFillAngle writes. Horizontal writes no
        // angle, so an absent or unrecognized angle reads back as Horizontal.
        long fillAngle = getPropertyValue(FOPTEFillStyle.fillAngle.getEnumValue());
        if (fillAngle != 4294967295L) {
            if (fillAngle == 4289069056L)
                return GradientShadingStyle.Vertical;
            if (fillAngle == 4286119936L)
                return GradientShadingStyle.DiagonalUp;
            if (fillAngle == 4292018176L)
                return GradientShadingStyle.DiagonalDown;
        }

        return GradientShadingStyle.Horizontal;
    }

    /**
     * Returns gradient shading variant for the current escher shape container.
     * 
     * @param shadingStyle
     *            Gradient shading style.
     * @return Shading variant.
     * @throws Exception
     */
    GradientShadingVariant getGradientShadingVariant(GradientShadingStyle shadingStyle) throws Exception {
        // For styles other than FromCorner, the variant comes from fillFocus using the values
        // addGradientFocusFopte writes. 4294967246 gives ShadingOut, 50 gives ShadingMiddle and
        // any other present value (100 is what gets written) gives ShadingUp. An absent focus,
        // which ShadingDown leaves unwritten, gives ShadingDown.
        if (shadingStyle.getEnumValue() != GradientShadingStyle.FromCorner.getEnumValue())
        {
            long fillFocus = getPropertyValue(FOPTEFillStyle.fillFocus.getEnumValue());
            if (fillFocus != 4294967295L) {
                if (fillFocus == 4294967246L)
                    return GradientShadingVariant.ShadingOut;
                if (fillFocus == 50L)
                    return GradientShadingVariant.ShadingMiddle;

                return GradientShadingVariant.ShadingUp;
            }

            return GradientShadingVariant.ShadingDown;
        } else {
            // FromCorner always writes focus 100, so its variant is recovered from which fillTo
            // properties exist instead.
            return getCornerStyleVariant();
        }
    }

    /**
     * Creates new elements for rectangle watermark.
     * 
     * @return Object from this container's list for chaining.
     * @throws Exception
     */
    MsofbtSpContainer createRectangleContainer() throws Exception {
        // Builds a background rectangle. The shape id is fixed at 1025, and the background flag is
        // set on the shape while an fBackground entry is also added to the options.
        MsofbtSp msofbtSpRect = new MsofbtSp(m_doc);
        msofbtSpRect.setShapeType(EscherShapeType.msosptRectangle);
        msofbtSpRect.setHasAnchor(true);
        msofbtSpRect.setHasShapeTypeProperty(true);
        msofbtSpRect.setIsBackground(true);
        msofbtSpRect.setShapeId(1025);

        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        // Each of the six options is added once to a brand-new table, so none can collide with an
        // existing key.
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEFillStyle.fNoFillHitTest.getEnumValue(), false, 1048576));
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTELineStyle.lineWidth.getEnumValue(), false, 0));
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), false, 524288));

        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEShape.bWMode.getEnumValue(), false, 9));
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEShape.fBackground.getEnumValue(), false, 65537));

        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEText.fFitTextToShape.getEnumValue(), false, 131072));

        // The header instance must equal the number of properties. It is set after the last add,
        // which gives 6 here.
        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());

        MsofbtClientData clientData = new MsofbtClientData(m_doc);
        clientData.setData((new byte[] { 1, 0, 0, 0 }));

        MsofbtTertiaryFOPT msofbtShapePosition = new MsofbtTertiaryFOPT(m_doc);
        msofbtShapePosition.setUnknown1(6291520);

        // Order is shape, options, position, client data. Unlike the watermark containers, the
        // rectangle gets no client anchor.
        getChildren().add(msofbtSpRect);
        getChildren().add(msofbtOPT);
        getChildren().add(msofbtShapePosition);
        getChildren().add(clientData);

        // Returns this so a caller can create and fill the container in one expression.
        return this;
    }

    /**
     * Updates the background of a current escher shape container.
     * 
     * @param doc
     *            Word document.
     * @param background
     *            Background settings.
     * @throws Exception
     */
    void updateBackground(WordDocument doc, Background background) throws Exception {
        // A NoBackground setting changes nothing, not even the document's drawing structures.
        if (background.getType().getEnumValue() == BackgroundType.NoBackground.getEnumValue()) {
            return;
        }

        // Runs before any fill is written, so the document has drawing containers and a blip store
        // that a picture can be appended to.
        checkEscher(doc);

        EscherClass escher = doc.getEscher();
        switch (background.getType().toString()) {
        case "Picture":
        case "Texture":
            // A picture or texture without image bytes leaves the fill properties as they are, but
            // still gets the fNoFillHitTest update at the end.
            if (background.getImageRecord() != null && background.getImageRecord().m_imageBytes != null) {
                m_bse = new MsofbtBSE(m_doc);
                m_bse.initialize(background.getImageRecord());
                // The old fillBlip and fillType entries are removed first, so updateFillPicture
                // adds them again with its own isBid flag; setShapeOption applies isBid only when
                // adding. getShapeOptions must be non-null here.
                getShapeOptions().getProperties().remove(Integer.valueOf(FOPTEFillStyle.fillBlip.getEnumValue()));
                getShapeOptions().getProperties().remove(Integer.valueOf(FOPTEFillStyle.fillType.getEnumValue()));
                escher.m_msofbtDggContainer.getBstoreContainer().getChildren().add(m_bse);
                // The count is read after the add, so it is the 1-based position of the new entry.
                // With two entries already stored, the index is 3, which getBackgroundImage later
                // maps back to child index 2.
                int imageIndex = escher.m_msofbtDggContainer.getBstoreContainer().getChildren().getCount();
                updateFillPicture(background, imageIndex);
            }

            break;
        case "Color":
            updateFillColor(background.getColor().clone());
            break;
        case "Gradient":
            updateFillGradient(background.getGradient());
            break;
        default:// NoBackground case
            break;
        }

        // Every type except Color, including a picture that had no bytes, sets fNoFillHitTest to
        // 1310740 (0x140014). Its 0x10 bit is set, so hasFillEffect then reports the shape as
        // filled.
        if (background.getType().getEnumValue() != BackgroundType.Color.getEnumValue()) {
            setShapeOption(getShapeOptions().getProperties(), 1310740, FOPTEFillStyle.fNoFillHitTest.getEnumValue(),
                    false);
        }
    }

    void updateFillGradient(BackgroundGradient gradient) throws Exception {
        // A white stop is not written at all. An existing fillColor then stays in place, and an
        // absent one reads back as white through getBackgroundColor's default.
        if (ColorSupport.opInequality(gradient.getColor1(), ColorSupport.getWhite())) {
            long fillColor = WordColor.convertColorToRGB(gradient.getColor1().clone());
            setShapeOption(getShapeOptions().getProperties(), fillColor, FOPTEFillStyle.fillColor.getEnumValue(), false);
        }

        if (ColorSupport.opInequality(gradient.getColor2(), ColorSupport.getWhite())) {
            long fillbackColor = WordColor.convertColorToRGB(gradient.getColor2().clone());
            setShapeOption(getShapeOptions().getProperties(), fillbackColor, FOPTEFillStyle.fillBackColor.getEnumValue(),
                    false);
        }

        // Angle, fill type, fillTo properties and focus are written in this order.
        // getGradientShadingStyle and getGradientShadingVariant read the same properties back.
        addGradientFillAngle(gradient.getShadingStyle());

        addGradientFillType(gradient.getShadingStyle());

        addFillProperties(gradient.getShadingStyle(), gradient.getShadingVariant());

        addGradientFocusFopte(gradient.getShadingStyle(), gradient.getShadingVariant());
    }

    void updateFillPicture(Background background, int fillBlipIndex) throws Exception {
        // fillType records picture versus texture, so getBackgroundType can tell the two apart
        // when reading.
        if (background.getType().getEnumValue() == BackgroundType.Picture.getEnumValue())
        {
            setShapeOption(getShapeOptions().getProperties(),
                    (long) BackgroundFillType.msofillPicture.getEnumValue() & 0xffffffffL,
                    FOPTEFillStyle.fillType.getEnumValue(), false);
        } else {
            setShapeOption(getShapeOptions().getProperties(),
                    (long) BackgroundFillType.msofillTexture.getEnumValue() & 0xffffffffL,
                    FOPTEFillStyle.fillType.getEnumValue(), false);
        }

        if (ColorSupport.opInequality(background.getPictureBackColor(), ColorSupport.getWhite())) {
            long backColor = WordColor.convertColorToRGB(background.getPictureBackColor().clone());
            setShapeOption(getShapeOptions().getProperties(), backColor,
                    FOPTEFillStyle.fillBackColor.getEnumValue(), false);
        }

        // The blip index is written with the isBid flag set. That flag only takes effect because
        // updateBackground removed any earlier fillBlip entry.
        setShapeOption(getShapeOptions().getProperties(), fillBlipIndex & 0xffffffffL,
                FOPTEFillStyle.fillBlip.getEnumValue(), true);
        setShapeOption(getShapeOptions().getProperties(), 2, FOPTEFillStyle.fillBlipFlags.getEnumValue(), false);

    }

    void updateFillColor(ColorSupport color) throws Exception {
        // A converted value of 0xFF000000 takes the first branch: bit 0x10 of fNoFillHitTest is
        // cleared, or 0x100000 is added when the entry is missing. In that branch no color and no
        // opacity are written.
        long fillColor = WordColor.convertColorToRGB(color.clone());
        if (fillColor == 0xFF000000L) {
            setBoolShapeOption(getShapeOptions().getProperties(),
                    FOPTEFillStyle.fNoFillHitTest.getEnumValue(), 0x10, 4, 0, 0x100000);
        } else {
            // The white reference uses the two-argument conversion, while fillColor uses the
            // one-argument form. fillColor is written only when the two values differ.
            long defColor = WordColor.convertColorToRGB(ColorSupport.getWhite().clone(),true);

            setBoolShapeOption(getShapeOptions().getProperties(),
                    FOPTEFillStyle.fNoFillHitTest.getEnumValue(), 0x10, 4, 1, 0x100010);

            if (fillColor != defColor) {
                setShapeOption(getShapeOptions().getProperties(), fillColor,
                        FOPTEFillStyle.fillColor.getEnumValue(), false);
            }

            // Opacity is written only when getOpacity returns something other than the 4294967295
            // marker; an alpha of 0 writes an opacity of 0.
            long opacity = getOpacity(color.getA());
            if (opacity != 4294967295L) {
                setShapeOption(getShapeOptions().getProperties(), opacity,
                        FOPTEFillStyle.fillOpacity.getEnumValue(), false);
            }
        }
    }

    /**
     * Create empty text watermark shape container.
     * 
     * @param watermarkNum
     *            Watermark number.
     * @param textWatermark
     *            Text watermark.
     * @throws Exception
     */
    void createTextWatermarkContainer(int watermarkNum, TextWatermark textWatermark) throws Exception {
        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeType(EscherShapeType.msosptTextPlainText);
        msofbtSp.setHasShapeTypeProperty(true);
        msofbtSp.setHasAnchor(true);

        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        // Diagonal layout adds one fixed rotation entry; other layouts add no rotation property.
        if (textWatermark.getLayout().getEnumValue() == WatermarkLayout.Diagonal.getEnumValue()) {
            msofbtOPT.getProperties().add(new FOPTEBid(FOPTETransform.rotation.getEnumValue(), false, 0x13B0000));
        }
        // A null text is replaced with an empty string on the watermark object itself, so the
        // caller sees that change.
        textWatermark.setText(textWatermark.getText() == null ? "" : textWatermark.getText());
        // The text gets a NUL appended unless it already ends in one, and is then encoded as
        // UTF-16LE. "ABC" becomes 8 bytes, and that byte count is also the length given to the
        // complex property.
        byte[] textData = EncodingSupport.getBytes(
                Charset.forName("UTF-16LE"),
                textWatermark.getText().endsWith(DEF_NULL_STRING) ? textWatermark.getText() : StringSupport.concat(textWatermark.getText(), (DEF_NULL_STRING)));
        FOPTEComplex textValue = new FOPTEComplex(FOPTEGeoText.gtextUNICODE.getEnumValue(), false,
                Array.getLength(textData));
        textValue.setValue(textData);
        msofbtOPT.getProperties().add(textValue);

        // The size is truncated to int and shifted into the upper 16 bits, so size 36 gives 36 *
        // 65536 = 2359296. Any fractional part is lost.
        long textSize = (((int) (textWatermark.getSize())) << 16) & 0xffffffffL;
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEGeoText.gtextSize.getEnumValue(), false, textSize));

        // The font name gets the same NUL handling and UTF-16LE encoding as the text.
        byte[] fontData = EncodingSupport.getBytes(
                Charset.forName("UTF-16LE"),
                textWatermark.getFontName().endsWith(DEF_NULL_STRING) ? textWatermark.getFontName() : (StringSupport.concat(textWatermark.getFontName(), DEF_NULL_STRING)));

        FOPTEComplex fontValue = new FOPTEComplex(FOPTEGeoText.gtextFont.getEnumValue(), false,
                Array.getLength(fontData));
        fontValue.setValue(fontData);
        msofbtOPT.getProperties().add(fontValue);

        long textColor = WordColor.convertColorToRGB(textWatermark.getColor().clone());
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEFillStyle.fillColor.getEnumValue(), false, textColor));

        // Semitransparent watermarks get a fixed fillOpacity of 0x8000; opaque ones get no opacity
        // entry.
        if (textWatermark.getSemitransparent()) {
            msofbtOPT.getProperties().add(new FOPTEBid(FOPTEFillStyle.fillOpacity.getEnumValue(), false, 0x8000));
        }

        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEFillStyle.fNoFillHitTest.getEnumValue(), false, 1048529));

        msofbtOPT.getProperties().add(new FOPTEBid(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), false, 524288));

        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEGroupShape.fPrint.getEnumValue(), false, 2097184));

        // The name is the prefix, the decimal watermark number and a NUL. Number 2 gives
        // PowerPlusWaterMarkObject2 plus NUL, which is 26 characters or 52 bytes in UTF-16LE.
        String spName = StringSupport.concat(StringSupport.concat(DEF_TEXTMARK_STRING, Int32Support.toString(watermarkNum)), (DEF_NULL_STRING));
        byte[] shapeNameData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), spName);
        FOPTEComplex shapeName = new FOPTEComplex(FOPTEGroupShape.wzName.getEnumValue(), false,
                Array.getLength(shapeNameData));
        shapeName.setValue(shapeNameData);
        msofbtOPT.getProperties().add(shapeName);
        // Set after the last property, so the count includes the rotation and opacity entries only
        // when they were added.
        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());

        MsofbtTertiaryFOPT msofbtShapePosition = new MsofbtTertiaryFOPT(m_doc);
        // Each enum value is masked to unsigned 32-bit before it is stored in the position record.
        msofbtShapePosition.setXAlign(textWatermark.getHorizontalAlignment().getEnumValue() & 0xffffffffL);
        msofbtShapePosition.setYAlign(textWatermark.getVerticalAlignment().getEnumValue() & 0xffffffffL);
        msofbtShapePosition.setXRelTo(textWatermark.getHorizontalOrigin().getEnumValue() & 0xffffffffL);
        msofbtShapePosition.setYRelTo(textWatermark.getVerticalOrigin().getEnumValue() & 0xffffffffL);
        // Text watermarks are always kept out of table cells.
        msofbtShapePosition.setAllowInTableCell(false);

        MsofbtClientAnchor clientAnchor = new MsofbtClientAnchor(m_doc);
        // Client anchor data differs by container: 2 for watermarks, 0 for floating images and
        // text boxes, and 0x80 in the last byte for inline images.
        clientAnchor.setData((new byte[] { 2, 0, 0, 0 }));

        MsofbtClientData clientData = new MsofbtClientData(m_doc);
        clientData.setData((new byte[] { 1, 0, 0, 0 }));

        // Order here is shape, options, position, anchor, data; createPictWatermarkContainer
        // instead adds the position record last.
        getChildren().add(msofbtSp);
        getChildren().add(msofbtOPT);
        getChildren().add(msofbtShapePosition);
        getChildren().add(clientAnchor);
        getChildren().add(clientData);
    }

    /**
     * Create empty picture watermark shape container.
     * 
     * @param watermarkNum
     *            Watermark number.
     */
    void createPictWatermarkContainer(int watermarkNum, PictureWatermark pictWatermark) throws Exception {
        _Blip blip = null;
        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeType(EscherShapeType.msosptPictureFrame);
        msofbtSp.setHasShapeTypeProperty(true);
        msofbtSp.setHasAnchor(true);

        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        // The pib entry is fixed at 1 and flagged as a blip id; pibFlags is fixed at 2.
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEBlip.pib.getEnumValue(), true, 1));
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEBlip.pibFlags.getEnumValue(), false, 2));

        // Washout adds fixed contrast and brightness values; without washout neither entry exists.
        if (pictWatermark.getWashout()) {
            msofbtOPT.getProperties().add(new FOPTEBid(FOPTEBlip.pictureContrast.getEnumValue(), false, 0x4CCD));
            msofbtOPT.getProperties().add(new FOPTEBid(FOPTEBlip.pictureBrightness.getEnumValue(), false, 0x599A));
        }

        msofbtOPT.getProperties().add(new FOPTEBid(FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), false, 524288));
        msofbtOPT.getProperties().add(new FOPTEBid(FOPTEGroupShape.fPrint.getEnumValue(), false, 2097184));
        String spName = StringSupport.concat(StringSupport.concat(DEF_PICTMARK_STRING, Int32Support.toString(watermarkNum)), (DEF_NULL_STRING));
        byte[] shapeNameData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"), spName);
        FOPTEComplex shapeName = new FOPTEComplex(FOPTEGroupShape.wzName.getEnumValue(), false,
                Array.getLength(shapeNameData));
        shapeName.setValue(shapeNameData);
        msofbtOPT.getProperties().add(shapeName);

        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());

        // A new blip and blip store entry are built only when the original pib is -1. Otherwise
        // nothing is created here and m_bse keeps its current value.
        if (pictWatermark.getOriginalPib() == -1) {
            if (pictWatermark.getWordPicture().getIsMetaFile()) {
                blip = new MsofbtMetaFile(pictWatermark.getWordPicture().getImageRecord(), m_doc);
            } else {
                // PNG, BMP and memory BMP count as bitmaps; every other raw format does not.
                boolean isBitmap = isBitmap(pictWatermark.getPicture().getRawFormat());

                if (pictWatermark.getWordPicture().getImageRecord() != null) {
                    blip = new MsofbtImage(pictWatermark.getWordPicture().getImageRecord(), isBitmap, m_doc);
                }
            }

            // The blip's uid goes into the entry's uid bytes, and its type goes into the header
            // instance and both platform type fields. The tag 0xFF and a reference count of 1 are
            // fixed values.
            UUID guid = blip.getUid();
            MsofbtBSE msofbtBSE = new MsofbtBSE(m_doc);
            msofbtBSE.getHeader().setInstance(blip.getType().getEnumValue());

            msofbtBSE.getFbse().m_btWin32 = blip.getType().getEnumValue();
            msofbtBSE.getFbse().m_btMacOS = blip.getType().getEnumValue();
            msofbtBSE.getFbse().m_rgbUid = GuidSupport.toByteArray(guid);
            msofbtBSE.getFbse().m_tag = 0xFF;
            msofbtBSE.getFbse().m_cRef = 1;
            msofbtBSE.setBlip(blip);
            // The entry is kept in m_bse rather than in the children, and writeContainer emits it
            // after the container.
            setBse(msofbtBSE);
        }

        MsofbtTertiaryFOPT msofbtShapePosition = new MsofbtTertiaryFOPT(m_doc);
        // Position values come from the watermark's WPicture.
        applyPictureProperties(msofbtShapePosition, pictWatermark.getWordPicture());
        msofbtShapePosition.setAllowInTableCell(false);

        MsofbtClientAnchor clientAnchor = new MsofbtClientAnchor(m_doc);
        clientAnchor.setData((new byte[] { 2, 0, 0, 0 }));

        MsofbtClientData clientData = new MsofbtClientData(m_doc);
        clientData.setData((new byte[] { 1, 0, 0, 0 }));

        getChildren().add(msofbtSp);
        getChildren().add(msofbtOPT);
        getChildren().add(clientAnchor);
        getChildren().add(clientData);
        getChildren().add(msofbtShapePosition);
    }

    /**
     * Alignments equal to None are not written, so the record keeps its defaults for them. The
     * four margin-type horizontal origins are all written as Margin, and the vertical origin is
     * copied as is.
     */
    private void applyPictureProperties(MsofbtTertiaryFOPT msofbtShapePosition, WPicture picture) throws Exception {
        if (picture.getHorizontalAlignment().getEnumValue() != ShapeHorizontalAlignment.None.getEnumValue()) {
            msofbtShapePosition.setXAlign((long) picture.getHorizontalAlignment().getEnumValue() & 0xffffffffL);
        }

        if (picture.getVerticalAlignment().getEnumValue() != ShapeVerticalAlignment.None.getEnumValue()) {
            msofbtShapePosition.setYAlign((long) picture.getVerticalAlignment().getEnumValue() & 0xffffffffL);
        }

        if (picture.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue()
                || picture.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue()
                || picture.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue()
                || picture.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue()) {
            msofbtShapePosition.setXRelTo((long) HorizontalOrigin.Margin.getEnumValue() & 0xffffffffL);
        } else {
            msofbtShapePosition.setXRelTo((long) picture.getHorizontalOrigin().getEnumValue() & 0xffffffffL);
        }

        msofbtShapePosition.setYRelTo((long) picture.getVerticalOrigin().getEnumValue() & 0xffffffffL);
    }

    /**
     * Create empty image container.
     * 
     * @param pict
     *            Picture.
     * @return Image container.
     * @throws Exception
     */
    public MsofbtSpContainer createImageContainer(WPicture pict, PictureShapeProps pictProps) throws Exception {
        _Blip blip;
        // A metafile image record gives a metafile blip. Otherwise an image blip is built, with
        // the bitmap test applied to the partial-trust image's format or to the regular image's
        // raw format.
        if ((pict.getImageRecord() != null) && (pict.getImageRecord().getIsMetafile())) {
            blip = new MsofbtMetaFile(pict.getImageRecord(), m_doc);
        } else {
            boolean isBitmap = false;
            if (WordDocument.getEnablePartialTrustCode())
                isBitmap = isBitmapForPartialTrustMode(pict.getImageForPartialTrustMode().getFormat());
            else
                isBitmap = isBitmap(pict.getImage().getRawFormat());
            blip = new MsofbtImage(pict.getImageRecord(), isBitmap, m_doc);
        }

        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeType(EscherShapeType.msosptPictureFrame);
        msofbtSp.setHasShapeTypeProperty(true);
        msofbtSp.setHasAnchor(true);

        // The shape is added first so that getShape can find it further down when the id is set.
        getChildren().add(msofbtSp);

        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        // If the picture's shape already has options, a clone of them is used so its existing
        // properties carry over.
        if (pict.getPictureShape().getShapeContainer() != null && pict.getPictureShape().getShapeContainer().getShapeOptions() != null)
            msofbtOPT = ObjectSupport.instanceOf(pict.getPictureShape().getShapeContainer().getShapeOptions().clone(), MsofbtOPT.class);

        // Must be a child before writePictureOptions runs, because that method fetches the table
        // through getShapeOptions and would otherwise not find it.
        getChildren().add(msofbtOPT);

        writePictureOptions(pictProps, pict);

        // Counted after writePictureOptions so that the properties it added are included.
        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());

        MsofbtBSE msofbtBSE = new MsofbtBSE(m_doc);
        msofbtBSE.getHeader().setInstance(blip.getType().getEnumValue());

        msofbtBSE.getFbse().m_btWin32 = blip.getType().getEnumValue();
        msofbtBSE.getFbse().m_btMacOS = blip.getType().getEnumValue();
        msofbtBSE.getFbse().m_rgbUid = GuidSupport.toByteArray(blip.getUid());
        msofbtBSE.getFbse().m_tag = 0xFF;
        msofbtBSE.getFbse().m_cRef = 1;
        msofbtBSE.setBlip(blip);
        setBse(msofbtBSE);

        MsofbtClientAnchor clientAnchor = new MsofbtClientAnchor(m_doc);
        clientAnchor.setData((new byte[] { 0, 0, 0, 0 }));

        MsofbtClientData clientData = new MsofbtClientData(m_doc);
        clientData.setData((new byte[] { 1, 0, 0, 0 }));

        getChildren().add(clientAnchor);
        getChildren().add(clientData);

        // The shape id comes from the picture properties; getShape finds the MsofbtSp added
        // earlier.
        getShape().setShapeId(pictProps.getSpid());

        MsofbtTertiaryFOPT msofbtShapePosition = new MsofbtTertiaryFOPT(m_doc);
        // The position record is added before the getShapePosition calls below, which find it by
        // type.
        getChildren().add(msofbtShapePosition);

        getShapePosition().setXAlign((long) pictProps.getHorizontalAlignment().getEnumValue() & 0xffffffffL);
        getShapePosition().setXRelTo((long) pictProps.getRelHrzPos().getEnumValue() & 0xffffffffL);
        getShapePosition().setYAlign((long) pictProps.getVerticalAlignment().getEnumValue() & 0xffffffffL);
        getShapePosition().setYRelTo((long) pictProps.getRelVrtPos().getEnumValue() & 0xffffffffL);

        return this;
    }

    /**
     * Create the empty inline image container.
     * 
     * @param pict
     *            Picture
     * @return Inline image container.
     */
    public MsofbtSpContainer createInlineImageContainer(WPicture pict) throws Exception {
        // Starts from a new option table, unlike createImageContainer, which carries over the
        // picture's existing options.
        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeType(EscherShapeType.msosptPictureFrame);
        msofbtSp.setHasShapeTypeProperty(true);
        msofbtSp.setHasAnchor(true);

        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        // Adds 0x0104 as a blip id with value 1 and 0x0106 with value 2, the same pair that
        // checkOptContainer and writePictureOptions supply.
        msofbtOPT.getProperties().add(new FOPTEBid(0x0104, true, 1));
        msofbtOPT.getProperties().add(new FOPTEBid(0x0106, false, 2));

        // Alternative text and name are written only when non-empty, each as NUL-terminated
        // UTF-16LE. Any entry with the same id is removed first, so only one remains.
        if (!StringSupport.isNullOrEmpty(pict.getAlternativeText())) {
            if (msofbtOPT.getProperties().containsKey(FOPTEGroupShape.wzDescription.getEnumValue())) {
                msofbtOPT.getProperties().remove(Integer.valueOf(FOPTEGroupShape.wzDescription.getEnumValue()));
            }

            byte[] textData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"),
                    StringSupport.concat(pict.getAlternativeText(), (DEF_NULL_STRING)));

            FOPTEComplex textValue = new FOPTEComplex(FOPTEGroupShape.wzDescription.getEnumValue(), false,
                    Array.getLength(textData));
            textValue.setValue(textData);
            msofbtOPT.getProperties().add(textValue);
        }

        if (!StringSupport.isNullOrEmpty(pict.getName())) {
            if (msofbtOPT.getProperties().containsKey(FOPTEGroupShape.wzName.getEnumValue())) {
                msofbtOPT.getProperties().remove(Integer.valueOf(FOPTEGroupShape.wzName.getEnumValue()));
            }

            byte[] textData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"),(StringSupport.concat(pict.getName(), (DEF_NULL_STRING))));

            FOPTEComplex textValue = new FOPTEComplex(FOPTEGroupShape.wzName.getEnumValue(), false, Array.getLength(textData));
            textValue.setValue(textData);
            msofbtOPT.getProperties().add(textValue);
        }

        // Each non-zero crop offset becomes its own entry scaled by setPictureCropValue: bottom
        // uses 0x0101, right 0x0103, left 0x0102 and top 0x0100.
        if (pict.getFillRectangle().getBottomOffset() != 0) {
            msofbtOPT.getProperties().add(new FOPTEBid(0x0101, false,
                    setPictureCropValue(pict.getFillRectangle().getBottomOffset())));
        }

        if (pict.getFillRectangle().getRightOffset() != 0) {
            msofbtOPT.getProperties().add(new FOPTEBid(0x0103, false,
                    setPictureCropValue(pict.getFillRectangle().getRightOffset())));
        }

        if (pict.getFillRectangle().getLeftOffset() != 0) {
            msofbtOPT.getProperties().add(
                    new FOPTEBid(0x0102, false, setPictureCropValue(pict.getFillRectangle().getLeftOffset())));
        }

        if (pict.getFillRectangle().getTopOffset() != 0) {
            msofbtOPT.getProperties().add(
                    new FOPTEBid(0x0100, false, setPictureCropValue(pict.getFillRectangle().getTopOffset())));
        }

        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());

        _Blip blip;
        if ((pict.getImageRecord() != null) && (pict.getImageRecord().getIsMetafile())) {
            blip = new MsofbtMetaFile(pict, m_doc);
        } else {
            // For non-metafiles, the bitmap test uses the image record's own format rather than a
            // loaded image.
            boolean isBitmap = isBitmap(pict.getImageRecord().getImageFormat());
            blip = new MsofbtImage(pict.getImageRecord(), isBitmap, m_doc);
        }

        UUID guid = blip.getUid();
        MsofbtBSE msofbtBSE = new MsofbtBSE(m_doc);
        msofbtBSE.getHeader().setInstance(blip.getType().getEnumValue());

        msofbtBSE.getFbse().m_btWin32 = blip.getType().getEnumValue();
        msofbtBSE.getFbse().m_btMacOS = blip.getType().getEnumValue();
        msofbtBSE.getFbse().m_rgbUid = GuidSupport.toByteArray(guid);
        msofbtBSE.getFbse().m_tag = 0xFF;
        msofbtBSE.getFbse().m_cRef = 1;
        // The inline flag is set only here; the other create methods build their entries without
        // it.
        msofbtBSE.setIsInlineBlip(true);
        msofbtBSE.setBlip(blip);

        MsofbtClientAnchor clientAnchor = new MsofbtClientAnchor(m_doc);
        clientAnchor.setData((new byte[] { 0, 0, 0, (byte)0x80 }));

        getChildren().add(msofbtSp);
        getChildren().add(msofbtOPT);
        getChildren().add(clientAnchor);

        // No new position record is created. The picture's existing one is added when present, so
        // an inline image can end up with no position child.
        if (pict.getPictureShape().getShapeContainer() != null &&
         pict.getPictureShape().getShapeContainer().getShapePosition() != null)
            getChildren().add(pict.getPictureShape().getShapeContainer().getShapePosition());
        setBse(msofbtBSE);

        return this;
    }

    /**
     * Create the textbox empty image container.
     * 
     * @param visible
     *            Visibility of the textbox shape.
     * @param txbxFormat
     *            Textbox properties.
     * @return Textbox container.
     */
    public MsofbtSpContainer createTextBoxContainer(boolean visible, WTextBoxFormat txbxFormat) throws Exception {
        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeType(EscherShapeType.msosptTextBox);
        msofbtSp.setHasShapeTypeProperty(true);
        msofbtSp.setHasAnchor(true);
        getChildren().add(msofbtSp);

        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        getChildren().add(msofbtOPT);

        // Shape and options were added above because this call reads the table through
        // getShapeOptions. The position record is not a child yet, so the overlap setting inside
        // writeTextBoxOptions goes to the option table; it is set again on the position record
        // below.
        writeTextBoxOptions(visible, txbxFormat);

        if (!StringSupport.isNullOrEmpty(txbxFormat.getName())) {
            if (msofbtOPT.getProperties().containsKey(FOPTEGroupShape.wzName.getEnumValue())) {
                msofbtOPT.getProperties().remove(Integer.valueOf(FOPTEGroupShape.wzName.getEnumValue()));
            }

            byte[] textData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"),
                    (StringSupport.concat(txbxFormat.getName(), (DEF_NULL_STRING))));

            FOPTEComplex textValue = new FOPTEComplex(FOPTEGroupShape.wzName.getEnumValue(), false,
                    Array.getLength(textData));
            textValue.setValue(textData);
            msofbtOPT.getProperties().add(textValue);
        }

        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());

        MsofbtClientAnchor clientAnchor = new MsofbtClientAnchor(m_doc);
        clientAnchor.setData((new byte[] { 0, 0, 0, 0 }));

        MsofbtClientData clientData = new MsofbtClientData(m_doc);
        clientData.setData((new byte[] { 1, 0, 0, 0 }));

        MsofbtClientTextbox clientTextbox = new MsofbtClientTextbox(m_doc);
        // The client textbox carries the textbox identifier cast to int, the same identifier that
        // writeTextBoxOptions stores in property 128.
        clientTextbox.setTxid((int) txbxFormat.getTextBoxIdentificator());

        getChildren().add(clientAnchor);
        getChildren().add(clientData);
        getChildren().add(clientTextbox);

        MsofbtTertiaryFOPT msofbtShapePosition = new MsofbtTertiaryFOPT(m_doc);
        // Added before the getShapePosition calls that follow, which find it by type.
        getChildren().add(msofbtShapePosition);

        getShapePosition().setXAlign((long) txbxFormat.getHorizontalAlignment().getEnumValue() & 0xffffffffL);
        getShapePosition().setYAlign((long) txbxFormat.getVerticalAlignment().getEnumValue() & 0xffffffffL);

        // Inline text boxes are placed relative to character and line, with two fixed values in
        // the position record. Other wrapping styles use the format's own origins.
        if (txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
            getShapePosition().setXRelTo((long) HorizontalOrigin.Character.getEnumValue() & 0xffffffffL);
            getShapePosition().setYRelTo((long) VerticalOrigin.Line.getEnumValue() & 0xffffffffL);
            getShapePosition().setUnknown1(6291456);
            getShapePosition().setUnknown2(65537);
        } else {
            // The four margin-type horizontal origins collapse to Margin, and the four margin-type
            // vertical origins collapse to Page; any other origin is copied unchanged.
            if (txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.LeftMargin.getEnumValue()
                    || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.RightMargin.getEnumValue()
                    || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.InsideMargin.getEnumValue()
                    || txbxFormat.getHorizontalOrigin().getEnumValue() == HorizontalOrigin.OutsideMargin.getEnumValue()) {
                getShapePosition().setXRelTo((long) HorizontalOrigin.Margin.getEnumValue() & 0xffffffffL);
            } else {
                getShapePosition().setXRelTo((long) txbxFormat.getHorizontalOrigin().getEnumValue() & 0xffffffffL);
            }

            if (txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.TopMargin.getEnumValue()
                    || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.BottomMargin.getEnumValue()
                    || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.InsideMargin.getEnumValue()
                    || txbxFormat.getVerticalOrigin().getEnumValue() == VerticalOrigin.OutsideMargin.getEnumValue()) {
                getShapePosition().setYRelTo((long) VerticalOrigin.Page.getEnumValue() & 0xffffffffL);
            } else {
                getShapePosition().setYRelTo((long) txbxFormat.getVerticalOrigin().getEnumValue() & 0xffffffffL);
            }
        }

        getShapePosition().setAllowInTableCell(txbxFormat.getAllowInCell());
        // The position record was added above, so this branch sets overlap on it rather than on
        // the options.
        if (getShapePosition() != null) {
            getShapePosition().setAllowOverlap(txbxFormat.getAllowOverlap());
        } else if (getShapeOptions() != null) {
            getShapeOptions().setAllowOverlap(txbxFormat.getAllowOverlap());
        }
        // The shape id is the text box shape id, the same value writeTextBoxOptions uses for
        // hspNext when that entry exists.
        getShape().setShapeId(txbxFormat.getTextBoxShapeID());

        // Wrap distances are multiplied by 12700, truncated and masked to 32 bits, so a distance
        // of 9 gives 114300.
        getShapeOptions().setDistanceFromTop((long) (txbxFormat.getWrapDistanceTop() * 12700) & 0xffffffffL);
        getShapeOptions().setDistanceFromBottom((long) (txbxFormat.getWrapDistanceBottom() * 12700) & 0xffffffffL);
        getShapeOptions().setDistanceFromLeft((long) (txbxFormat.getWrapDistanceLeft() * 12700) & 0xffffffffL);
        getShapeOptions().setDistanceFromRight((long) (txbxFormat.getWrapDistanceRight() * 12700) & 0xffffffffL);

        return this;
    }

    /**
     * Gets whether image format is metafile.
     * 
     * @param imageFormat
     *            Image format.
     * @return True if format is metafile, false otherwise.
     */
    public boolean isMetafile(ImageFormat imageFormat) throws Exception {
        // Only EMF and WMF count as metafiles.
        return (imageFormat.equals(ImageFormat.Emf) || imageFormat.equals(ImageFormat.Wmf));
    }

    private boolean isBitmap(ImageFormat imageFormat) throws Exception {
        return ((imageFormat.equals(ImageFormat.Png)) || (imageFormat.equals(ImageFormat.Bmp))
                || (imageFormat.equals(ImageFormat.MemoryBmp)));
    }

    /**
     * Applies the same three-format test as isBitmap and is called on the partial-trust path of
     * createImageContainer.
     */
    private boolean isBitmapForPartialTrustMode(ImageFormat imageFormat) throws Exception {
        return ((imageFormat.equals(ImageFormat.Png)) || (imageFormat.equals(ImageFormat.Bmp))
                || (imageFormat.equals(ImageFormat.MemoryBmp)));
    }

    /**
     * Writes the container and its children, then the blip store entry, if any, directly after it.
     * readInlineImageContainers expects exactly this layout and takes the second record it reads
     * as the entry.
     */
    public void writeContainer(StreamSupport stream) throws Exception {
        writeMsofbhWithRecord(stream);

        if (getBse() != null) {
            getBse().writeMsofbhWithRecord(stream);
        }
    }

    /**
     * Produces a picture-frame shape with a single option 0x7f set to 0x1400140, a position record
     * whose second unknown field is 65537, and an anchor with 0x80 in its last byte. It adds no
     * client data and no blip store entry.
     */
    MsofbtSpContainer createInlineTxbxImageCont() throws Exception {
        MsofbtSp msofbtSp = new MsofbtSp(m_doc);
        msofbtSp.setShapeType(EscherShapeType.msosptPictureFrame);
        msofbtSp.setHasShapeTypeProperty(true);
        msofbtSp.setHasAnchor(true);
        MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
        msofbtOPT.getProperties().add(new FOPTEBid(0x7f, false, 0x1400140));
        msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());
        MsofbtClientAnchor clientAnchor = new MsofbtClientAnchor(m_doc);
        clientAnchor.setData((new byte[] { 0, 0, 0, (byte)0x80 }));
        MsofbtTertiaryFOPT msofbtShapePosition = new MsofbtTertiaryFOPT(m_doc);
        msofbtShapePosition.setUnknown2(65537);

        getChildren().add(msofbtSp);
        getChildren().add(msofbtOPT);
        getChildren().add(msofbtShapePosition);
        getChildren().add(clientAnchor);

        return this;
    }

    /**
     * Adds a default option table with the 0x0104 and 0x0106 entries only when none exists, so
     * repeated calls add nothing.
     */
    void checkOptContainer() throws Exception {
        if (getShapeOptions() == null) {
            MsofbtOPT msofbtOPT = new MsofbtOPT(m_doc);
            msofbtOPT.getProperties().add(new FOPTEBid(0x0104, true, 1));
            msofbtOPT.getProperties().add(new FOPTEBid(0x0106, false, 2));

            msofbtOPT.getHeader().setInstance(msofbtOPT.getProperties().getCount());
            getChildren().add(msofbtOPT);
        }
    }

    /**
     * Reads length bytes of records from the stream. The first record must be a shape container
     * for the result to be non-null, and a second record, when present, is attached as its blip
     * store entry, matching the layout writeContainer produces.
     */
    public static MsofbtSpContainer readInlineImageContainers(int length, StreamSupport stream, WordDocument doc)
            throws Exception {
        ContainerCollection containerCollection = new ContainerCollection(doc);
        containerCollection.read(stream, length);

        MsofbtSpContainer spContainer = ObjectSupport.instanceOf(containerCollection.get(0),
                MsofbtSpContainer.class);
        if (spContainer != null && containerCollection.getCount() > 1) {
            spContainer.setBse(ObjectSupport.instanceOf(containerCollection.get(1), MsofbtBSE.class));
        }

        return spContainer;
    }

    /**
     * Gets blip from shape container.
     * 
     * @param escherRecord
     *            Shape container of the image.
     * @return Blip.
     * @throws Exception
     */
    public static _Blip getBlipFromShapeContainer(BaseEscherRecord escherRecord) throws Exception {
        if (escherRecord == null) {
            throw new NullPointerException("Container is null");
        }

        MsofbtSpContainer msofbtSpContainer = ObjectSupport.instanceOf(escherRecord, MsofbtSpContainer.class);
        if (msofbtSpContainer == null) {
            throw new ArgumentException("Container is not a shape container.");
        }

        // Only picture-frame shapes that have a blip store entry yield a blip; other shape types
        // and frames without an entry give null.
        MsofbtSp msofbtSp = (msofbtSpContainer.getShape());
        if (msofbtSp.getShapeType().getEnumValue() == EscherShapeType.msosptPictureFrame.getEnumValue()) {
            if (msofbtSpContainer.getBse() != null) {
                return msofbtSpContainer.getBse().getBlip();
            }
        }

        return null;
    }

    @Override
    public BaseEscherRecord clone() {
        try {
            // The blip store entry is not a child, so it is cloned here separately from the copy
            // super.clone makes. Any exception makes the method return null, so callers must check
            // the result.
            MsofbtSpContainer spContainer = (MsofbtSpContainer) super.clone();

            if (m_bse != null) {
                spContainer.setBse((MsofbtBSE) m_bse.clone());
            }
            // The clone keeps the same document; cloneRelationsTo rebinds it when the shape moves
            // to another document.
            spContainer.m_doc = m_doc;
            return spContainer;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    void cloneRelationsTo(WordDocument doc) throws Exception {
        // Rebinds this record, its header, and each direct child and child header to the target
        // document. Records nested below the direct children are not visited here.
        m_doc = doc;
        getHeader().m_doc = doc;
        Iterator iterator = getChildren().iterator();
        while (iterator.hasNext()) {
            BaseEscherRecord record = (BaseEscherRecord) iterator.next();
            record.m_doc = doc;
            record.getHeader().m_doc = doc;
        }

        if (getBse() != null) {
            getBse().m_doc = doc;
            getBse().getHeader().m_doc = doc;

            // The blip's image record is rebuilt through the target document's image collection.
            // Metafiles load from the raw bytes field and other images from getImageBytes. Size
            // and format are captured first because the loader's fresh record replaces the old
            // one; they are restored on it afterwards.
            if (getBse().getBlip() != null) {
                getBse().getBlip().m_doc = doc;
                getBse().getBlip().getHeader().m_doc = doc;

                SizeSupport size = getBse().getBlip().getImageRecord().getSize().clone();
                ImageFormat imageFormat = getBse().getBlip().getImageRecord().getImageFormat();

                if (getBse().getBlip() instanceof MsofbtMetaFile)
                    ObjectSupport.instanceOf(getBse().getBlip(), MsofbtMetaFile.class)
                            .setImageRecord(doc.getImages().loadMetaFileImage(
                                    getBse().getBlip().getImageRecord().m_imageBytes, true));
                else
                    getBse().getBlip()
                            .setImageRecord(doc.getImages().loadImage(getBse().getBlip().getImageRecord().getImageBytes()));

                getBse().getBlip().getImageRecord().setSize(size.clone());
                getBse().getBlip().getImageRecord().setImageFormat(imageFormat);
            }
        }
    }

    /**
     * Removes the OLE flag and the OLE picture properties of the shape.
     * 
     * @throws Exception
     */
    void removeSpContainerOle() throws Exception {
        // Requires both the shape and the option children to exist. The pictureId entry is removed
        // when present, and the pictureActive entry, if any, is rewritten through setBitsByMask
        // with mask 1, start bit 1 and value 0.
        getShape().setIsOle(false);
        if (getShapeOptions().getProperties().containsKey(FOPTEBlip.pictureId.getEnumValue())) {
            getShapeOptions().getProperties().remove(Integer.valueOf(FOPTEBlip.pictureId.getEnumValue()));
        }

        FOPTEBid fopteBid = (FOPTEBid) getShapeOptions().getProperties().get(Integer.valueOf(FOPTEBlip.pictureActive.getEnumValue()));
        if (fopteBid != null) {
            fopteBid.setValue(BaseWordRecord.setBitsByMask((int) fopteBid.getValue(), 1, 1, 0) & 0xffffffffL);
        }
    }

    /**
     * Edits the option table found by type, so that table must already be a child. Entries are
     * updated or added; the table is never rebuilt.
     */
    void writeTextBoxOptions(boolean visible, WTextBoxFormat txbxFormat) throws Exception {
        msofbtRGFOPTE shapeProps = getShapeOptions().getProperties();
        // Inline text boxes clear bit 6 (mask 0x40) of fLockAgainstGrouping, or get 0x1400140 when
        // that entry is missing.
        if (txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
            setBoolShapeOption(shapeProps, FOPTEProtection.fLockAgainstGrouping.getEnumValue(), 0x40, 6, 0, 0x1400140);
        }

        if (txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Through.getEnumValue()
                || txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Tight.getEnumValue()) {
            // The wrap polygon is serialized as a 6-byte header followed by the points. The header
            // holds the element count, the same count again and the element size 8, each as a
            // short. Each vertex then adds its x and y truncated to int, so four vertices give 6 +
            // 4 * 8 = 38 bytes.
            PointFSupport[] data = txbxFormat.getWrapPolygon().getVertices().toArray(new PointFSupport[0]);
            byte[] bytearray;
            byte[] array = new byte[6 + (Array.getLength(data) * 8)];
            bytearray = array;
            byte[] nElems = BitConverterSupport.getBytes((short) Array.getLength(data));
            byte[] nElemsAlloc = nElems;
            byte[] cbElem = BitConverterSupport.getBytes((short) 8);
            int offset = 0;
            ArraySupport.copy(nElems, 0, bytearray, offset, 2);
            offset += 2;
            ArraySupport.copy(nElemsAlloc, 0, bytearray, offset, 2);
            offset += 2;
            ArraySupport.copy(cbElem, 0, bytearray, offset, 2);
            offset += 2;

            for (int i = 0; i < Array.getLength(data); i++) {
                byte[] xBytes = BitConverterSupport.getBytes((int) data[i].getX());
                ArraySupport.copy(xBytes, 0, bytearray, offset, Array.getLength(xBytes));
                offset += Array.getLength(xBytes);

                byte[] yBytes = BitConverterSupport.getBytes((int) data[i].getY());
                ArraySupport.copy(yBytes, 0, bytearray, offset, Array.getLength(yBytes));
                offset += Array.getLength(yBytes);
            }
            array = bytearray;
            // Any previous polygon is removed, so the new complex entry replaces it instead of
            // adding a duplicate key.
            if (shapeProps.containsKey(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue())) {
                shapeProps.remove(Integer.valueOf(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue()));
            }

            FOPTEComplex wrapPolygon = new FOPTEComplex(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue(), false,
                    Array.getLength(array));
            wrapPolygon.setValue(array);
            shapeProps.add(wrapPolygon);
        }

        // 128 is the txid property
        if (shapeProps.containsKey(128)) {
            // Replaced by a fresh simple entry holding the textbox identifier masked to 32 bits.
            shapeProps.remove(Integer.valueOf(128));
        }

        shapeProps.add(new FOPTEBid(128, false,
                (long) txbxFormat.getTextBoxIdentificator() & 0xffffffffL));

        // hspNext is refreshed only when it already exists; a text box without it gets none.
        if (shapeProps.containsKey(FOPTEText.hspNext.getEnumValue())) {
            shapeProps.remove(Integer.valueOf(FOPTEText.hspNext.getEnumValue()));
            shapeProps.add(new FOPTEBid(FOPTEText.hspNext.getEnumValue(), false,
                    (long) txbxFormat.getTextBoxShapeID() & 0xffffffffL));
        }

        // Widths other than 0.75 are written multiplied by 12700 and truncated, so 1.5 gives
        // 19050. A width of 0.75 leaves any existing entry untouched.
        float lineWidth = txbxFormat.getLineWidth() * 12700;
        if (txbxFormat.getLineWidth() != 0.75f) {
            setShapeOption(shapeProps, (long) lineWidth & 0xffffffffL, FOPTELineStyle.lineWidth.getEnumValue(),
                    false);
        }

        // Solid dashing and the simple line style are not written, so existing values for them
        // stay in place.
        if (txbxFormat.getLineDashing().getEnumValue() != LineDashing.Solid.getEnumValue()) {
            setShapeOption(shapeProps, (long) txbxFormat.getLineDashing().getEnumValue() & 0xffffffffL,
                    FOPTELineStyle.lineDashing.getEnumValue(), false);
        }

        if (txbxFormat.getLineStyle().getEnumValue() != TextBoxLineStyle.Simple.getEnumValue()) {
            setShapeOption(shapeProps, (long) txbxFormat.getLineStyle().getEnumValue() & 0xffffffffL,
                    FOPTELineStyle.lineStyle.getEnumValue(), false);
        }

        // Text directions map to flow values 1 to 5 in the order listed below; any other
        // non-horizontal direction writes 0. The old entry is removed first so the new one is
        // added fresh.
        if (txbxFormat.getTextDirection().getEnumValue() != TextDirection.Horizontal.getEnumValue()) {
            if (shapeProps.containsKey(FOPTEText.txflTextFlow.getEnumValue())) {
                shapeProps.remove(Integer.valueOf(FOPTEText.txflTextFlow.getEnumValue()));
            }

            long textflow = 0;
            switch (txbxFormat.getTextDirection().toString()) {
            case "VerticalFarEast":
                textflow = 1L;
                break;
            case "VerticalBottomToTop":
                textflow = 2L;
                break;
            case "VerticalTopToBottom":
                textflow = 3L;
                break;
            case "HorizontalFarEast":
                textflow = 4;
                break;
            case "Vertical":
                textflow = 5L;
                break;
            default:
                textflow = 0L;
                break;
            }
            shapeProps.add(new FOPTEBid(FOPTEText.txflTextFlow.getEnumValue(), false, textflow));
        }

        // The line color is compared with black using the one-argument conversion. Only a
        // differing color is written, this time converted with the extra true argument, together
        // with an opacity when getOpacity gives one.
        long curColor = WordColor.convertColorToRGB(txbxFormat.getLineColor().clone());
        long defColor = WordColor.convertColorToRGB(ColorSupport.getBlack().clone());
        if (curColor != defColor) {
            curColor = WordColor.convertColorToRGB(txbxFormat.getLineColor().clone(),true);
            setShapeOption(shapeProps, curColor, FOPTELineStyle.lineColor.getEnumValue(), false);

            long lineOpacity = getOpacity(txbxFormat.getLineColor().getA());
            if (lineOpacity != 4294967295L) {
                setShapeOption(shapeProps, lineOpacity, FOPTELineStyle.lineOpacity.getEnumValue(), false);
            }
        }

        // No line clears bit 3 (mask 0x08), or adds 0x80000 when the entry is missing.
        if (txbxFormat.getNoLine()) {
            setBoolShapeOption(shapeProps, FOPTELineStyle.lineStyleBooleanProperties.getEnumValue(), 0x08, 3, 0,
                    0x80000);
        }

        // Auto fit sets bit 1 (mask 0x02), or adds 0x20002 when the entry is missing.
        if (txbxFormat.getAutoFit()) {
            setBoolShapeOption(shapeProps, FOPTEText.fFitTextToShape.getEnumValue(), 0x02, 1, 1, 0x20002);
        }

        // Text boxes not allowed in cells set bit 31 of fPrint, or get 0x80000000 when the entry
        // is missing.
        if (!txbxFormat.getAllowInCell()) {
            setBoolShapeOption(shapeProps, FOPTEGroupShape.fPrint.getEnumValue(), 0x80000000, 31, 1, 0x80000000L);
        }

        // When called from createTextBoxContainer the position record is not a child yet, so this
        // branch sets overlap on the option table.
        if (getShapePosition() != null) {
            getShapePosition().setAllowOverlap(txbxFormat.getAllowOverlap());
        } else if (getShapeOptions() != null) {
            getShapeOptions().setAllowOverlap(txbxFormat.getAllowOverlap());
        }

        // Inline clears bit 0 of fPrint, with 0x200000 as the default. Floating text boxes that
        // sit below text set bit 5 instead, with 0x200020 as the default.
        if (txbxFormat.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Inline.getEnumValue()) {
            setBoolShapeOption(shapeProps, FOPTEGroupShape.fPrint.getEnumValue(), 0x01, 0, 0, 0x200000);
        } else {
            if (txbxFormat.getIsBelowText()) {
                setBoolShapeOption(shapeProps, FOPTEGroupShape.fPrint.getEnumValue(), 0x20, 5, 1, 0x200020);
            }
        }

        // Margins other than 7.087 (left and right) or 3.685 (top and bottom) are written scaled
        // by 12700 and rounded, so a left margin of 7.2 gives 91440. The comparison is an exact
        // float inequality.
        long margin = 0;
        if (txbxFormat.getInternalMargin().getLeft() != 7.087f) {
            margin = (long) (MathSupport.round(txbxFormat.getInternalMargin().getLeft() * 12700)) & 0xffffffffL;
            setShapeOption(shapeProps, margin, FOPTEText.dxTextLeft.getEnumValue(), false);
        }

        if (txbxFormat.getInternalMargin().getRight() != 7.087f) {
            margin = (long) (MathSupport.round(txbxFormat.getInternalMargin().getRight() * 12700)) & 0xffffffffL;
            setShapeOption(shapeProps, margin, FOPTEText.dxTextRight.getEnumValue(), false);
        }

        if (txbxFormat.getInternalMargin().getTop() != 3.685f) {
            margin = (long) (MathSupport.round(txbxFormat.getInternalMargin().getTop() * 12700)) & 0xffffffffL;
            setShapeOption(shapeProps, margin, FOPTEText.dyTextTop.getEnumValue(), false);
        }

        if (txbxFormat.getInternalMargin().getBottom() != 3.685f) {
            margin = (long) (MathSupport.round(txbxFormat.getInternalMargin().getBottom() * 12700)) & 0xffffffffL;
            setShapeOption(shapeProps, margin, FOPTEText.dyTextBottom.getEnumValue(), false);
        }

        // Fill effects are applied only when the format knows its document, because
        // updateBackground uses that document's blip store.
        if (txbxFormat.getDocument() != null) {
            updateBackground(txbxFormat.getDocument(), txbxFormat.getFillEfects());
        }

        // Visibility is applied last, after all the properties above are in the table.
        getShapeOptions().setVisible(visible);
    }

    /**
     * Edits the option table found by type, so that table must already be a child. Values cloned
     * from an earlier table are updated in place.
     */
    void writePictureOptions(PictureShapeProps pictProps, WPicture pic) throws Exception {
        msofbtRGFOPTE shapeProps = getShapeOptions().getProperties();
        // Wrap distances apply only to non-inline pictures and are scaled by 12700 and truncated,
        // as in createTextBoxContainer.
        if (pic.getTextWrappingStyle().getEnumValue() != TextWrappingStyle.Inline.getEnumValue()) {
            getShapeOptions().setDistanceFromBottom((long) (pic.getDistanceFromBottom() * 12700) & 0xffffffffL);
            getShapeOptions().setDistanceFromLeft((long) (pic.getDistanceFromLeft() * 12700) & 0xffffffffL);
            getShapeOptions().setDistanceFromRight((long) (pic.getDistanceFromRight() * 12700) & 0xffffffffL);
            getShapeOptions().setDistanceFromTop((long) (pic.getDistanceFromTop() * 12700) & 0xffffffffL);
        }

        // Non-zero crop offsets go to the named crop properties through setPictureCropValue; zero
        // offsets leave any existing entry alone.
        if (pic.getFillRectangle().getBottomOffset() != 0) {
            setShapeOption(shapeProps, setPictureCropValue(pic.getFillRectangle().getBottomOffset()),
                    FOPTEBlip.cropFromBottom.getEnumValue(), false);
        }

        if (pic.getFillRectangle().getRightOffset() != 0) {
            setShapeOption(shapeProps, setPictureCropValue(pic.getFillRectangle().getRightOffset()),
                    FOPTEBlip.cropFromRight.getEnumValue(), false);
        }

        if (pic.getFillRectangle().getLeftOffset() != 0) {
            setShapeOption(shapeProps, setPictureCropValue(pic.getFillRectangle().getLeftOffset()),
                    FOPTEBlip.cropFromLeft.getEnumValue(), false);
        }

        if (pic.getFillRectangle().getTopOffset() != 0) {
            setShapeOption(shapeProps, setPictureCropValue(pic.getFillRectangle().getTopOffset()),
                    FOPTEBlip.cropFromTop.getEnumValue(), false);
        }

        // The chroma key color replaces an existing pictureTransparent value but is never added
        // when that entry is missing.
        if (shapeProps.containsKey(FOPTEBlip.pictureTransparent.getEnumValue())) {
            (getShapeOptions()).setPropertyValue(FOPTEBlip.pictureTransparent.getEnumValue(), WordColor.convertColorToRGB(pic.getChromaKeyColor().clone()));
        }

        // Same polygon layout as writeTextBoxOptions: a 6-byte header, then 8 bytes per vertex.
        if (pic.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Through.getEnumValue()
                || pic.getTextWrappingStyle().getEnumValue() == TextWrappingStyle.Tight.getEnumValue()) {
            PointFSupport[] data = pic.getWrapPolygon().getVertices().toArray(new PointFSupport[0]);
            byte[] bytearray;
            byte[] array = new byte[6 + (Array.getLength(data) * 8)];
            bytearray = array;
            byte[] nElems = BitConverterSupport.getBytes((short) Array.getLength(data));
            byte[] nElemsAlloc = nElems;
            byte[] cbElem = BitConverterSupport.getBytes((short) 8);
            int offset = 0;
            ArraySupport.copy(nElems, 0, bytearray, offset, 2);
            offset += 2;
            ArraySupport.copy(nElemsAlloc, 0, bytearray, offset, 2);
            offset += 2;
            ArraySupport.copy(cbElem, 0, bytearray, offset, 2);
            offset += 2;

            for (int i = 0; i < Array.getLength(data); i++) {
                byte[] xBytes = BitConverterSupport.getBytes((int) data[i].getX());
                ArraySupport.copy(xBytes, 0, bytearray, offset, Array.getLength(xBytes));
                offset += Array.getLength(xBytes);

                byte[] yBytes = BitConverterSupport.getBytes((int) data[i].getY());
                ArraySupport.copy(yBytes, 0, bytearray, offset, Array.getLength(yBytes));
                offset += Array.getLength(yBytes);
            }
            array = bytearray;

            if (shapeProps.containsKey(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue())) {
                shapeProps.remove(Integer.valueOf(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue()));
            }

            FOPTEComplex wrapPolygon = new FOPTEComplex(FOPTEGroupShape.pWrapPolygonVertices.getEnumValue(), false,
                    Array.getLength(array));
            wrapPolygon.setValue(array);
            shapeProps.add(wrapPolygon);
        }

        // Adds the 0x0104 (blip id, value 1) and 0x0106 (value 2) entries only when missing, so
        // values carried over from an earlier table are not overwritten.
        if (!shapeProps.containsKey(0x0104)) {
            setShapeOption(shapeProps, 1, 0x0104, true);
        }
        if (!shapeProps.containsKey(0x0106)) {
            setShapeOption(shapeProps, 2, 0x0106, false);
        }

        // Alternative text and name replace any earlier entry with the same id, encoded as
        // NUL-terminated UTF-16LE.
        if (!StringSupport.isNullOrEmpty(pictProps.getAlternativeText())) {
            if (shapeProps.containsKey(FOPTEGroupShape.wzDescription.getEnumValue())) {
                shapeProps.remove(Integer.valueOf(FOPTEGroupShape.wzDescription.getEnumValue()));
            }

            byte[] textData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"),
                    StringSupport.concat(pictProps.getAlternativeText(), (DEF_NULL_STRING)));

            FOPTEComplex textValue = new FOPTEComplex(FOPTEGroupShape.wzDescription.getEnumValue(), false,
                    Array.getLength(textData));
            textValue.setValue(textData);
            shapeProps.add(textValue);
        }

        if (!StringSupport.isNullOrEmpty(pictProps.getName())) {
            if (shapeProps.containsKey(FOPTEGroupShape.wzName.getEnumValue())) {
                shapeProps.remove(Integer.valueOf(FOPTEGroupShape.wzName.getEnumValue()));
            }

            byte[] textData = EncodingSupport.getBytes(Charset.forName("UTF-16LE"),
                    StringSupport.concat(pictProps.getName(), (DEF_NULL_STRING)));

            FOPTEComplex textValue = new FOPTEComplex(FOPTEGroupShape.wzName.getEnumValue(), false,
                    Array.getLength(textData));
            textValue.setValue(textData);
            shapeProps.add(textValue);
        }

        // Pictures below text set bit 5 of fPrint, or get 0x200020 when that entry is missing.
        if (pictProps.getIsBelowText()) {
            setBoolShapeOption(shapeProps, FOPTEGroupShape.fPrint.getEnumValue(), 0x20, 5, 1, 0x200020);
        }

        getShapeOptions().setVisible(pic.getVisible());
    }

    /**
     * Divides the offset by 1.5259, multiplies by 1000, truncates and masks to 32 bits. An offset
     * of 10 gives 6553, and -10 gives -6553, which is stored as 4294960743.
     */
    private long setPictureCropValue(float offset) throws Exception {
        long value = (((long) ((offset / 1.5259) * 1000)) & 0xffffffffL);
        return value;
    }

    /**
     * Updates the entry with this key or adds a new simple entry, masking the value to 32 bits on
     * both paths. isBid is used only when adding, and an existing entry must be a FOPTEBid or the
     * cast throws ClassCastException.
     */
    private void setShapeOption(msofbtRGFOPTE shapeProps, long curValue, int fopteKey, boolean isBid)
            throws Exception {
        if (shapeProps.containsKey(fopteKey)) {
            FOPTEBid fopteBid = (FOPTEBid) shapeProps.get(Integer.valueOf(fopteKey));
            if (fopteBid.getValue() != (curValue & 0xffffffffL)) {
                fopteBid.setValue(curValue & 0xffffffffL);
            }
        } else {
            shapeProps.add(new FOPTEBid(fopteKey, isBid, curValue & 0xffffffffL));
        }
    }

    /**
     * Changes one bit field of an existing entry: getBitsByMask reads the field given by bitMask
     * and startBit, and setBitsByMask writes it only if it differs from value. A missing entry is
     * added with defValue exactly as passed, so defValue must already carry the wanted bit.
     */
    private void setBoolShapeOption(msofbtRGFOPTE shapeProps, int fopteKey, int bitMask, int startBit, int value,
            long defValue) throws Exception {
        if (shapeProps.containsKey(fopteKey)) {
            FOPTEBid fopteBid = (FOPTEBid) shapeProps.get(Integer.valueOf(fopteKey));

            int bitValue = (int) BaseWordRecord.getBitsByMask(fopteBid.getValue(), bitMask, startBit);
            if (bitValue != value) {
                fopteBid.setValue(
                        BaseWordRecord.setBitsByMask((int)fopteBid.getValue(), bitMask, startBit, value) & 0xffffffffL);
            }
        } else {
            shapeProps.add(new FOPTEBid(fopteKey, false, defValue));
        }
    }

    /**
     * Converts the alpha byte to a transparency percentage with 100 - alpha / 2.55, then scales
     * the remaining opacity percentage by 655.35 and rounds. Alpha 128 gives about 49.8 percent
     * transparency and 32896; alpha 0 gives 0. The marker 4294967295 is returned only when the
     * computed percentage is exactly 0.
     */
    private long getOpacity(byte opacity) throws Exception {
        float alphaPercents = (float) (100 - (float) Byte.toUnsignedInt(opacity) / 2.55);

        if (alphaPercents != 0) {
            if (alphaPercents != 0) {
                return (long) MathSupport.round((100 - alphaPercents) * 655.35) & 0xffffffffL;
            }
            return 0;
        }

        return 4294967295L;
    }

    /**
     * A null document is ignored. A document with no drawing data, or with zero drawing
     * containers, gets a new structure with drawing containers for its subdocuments. Otherwise a
     * blip store is added only when the group container lacks one.
     */
    private void checkEscher(WordDocument doc) throws Exception {
        if (doc == null) {
            return;
        }

        EscherClass escher = doc.getEscher();
        if ((escher != null && escher.m_dgContainers.getCount() == 0) || escher == null) {
            escher = new EscherClass(doc);
            (escher).createDgForSubDocuments();
            doc.setEscher(escher);
        } else if ((escher.m_msofbtDggContainer.getBstoreContainer()) == null) {
            (escher.m_msofbtDggContainer.getChildren())
                    .add(new MsofbtBstoreContainer(m_doc));
        }
    }

    /**
     * Maps the presence of fillToLeft and fillToBottom, the pair addFillProperties writes for
     * FromCorner. Neither gives ShadingUp, both give ShadingMiddle, only fillToLeft gives
     * ShadingDown and only fillToBottom gives ShadingOut.
     */
    private GradientShadingVariant getCornerStyleVariant() throws Exception {
        long fillToLeft = getPropertyValue(FOPTEFillStyle.fillToLeft.getEnumValue());
        long fillToBottom = getPropertyValue(FOPTEFillStyle.fillToBottom.getEnumValue());

        if (fillToLeft == 4294967295L && fillToBottom == 4294967295L) {
            return GradientShadingVariant.ShadingUp;
        }

        if (fillToLeft != 4294967295L && fillToBottom != 4294967295L) {
            return GradientShadingVariant.ShadingMiddle;
        }

        if (fillToLeft != 4294967295L) {
            return GradientShadingVariant.ShadingDown;
        }

        return GradientShadingVariant.ShadingOut;
    }

    /**
     * Horizontal writes no angle. Vertical and DiagonalUp get their own values, and every other
     * style, including DiagonalDown, FromCorner and FromCenter, gets 4292018176.
     */
    private void addGradientFillAngle(GradientShadingStyle shadingStyle) throws Exception {
        if (shadingStyle.getEnumValue() != GradientShadingStyle.Horizontal.getEnumValue()) {
            long angle = 0;
            switch (shadingStyle.toString()) {
            case "Vertical":
                angle = 4289069056L;
                break;
            case "DiagonalUp":
                angle = 4286119936L;
                break;
            default:
                angle = 4292018176L;
                break;
            }

            setShapeOption(getShapeOptions().getProperties(), angle, (FOPTEFillStyle.fillAngle.getEnumValue()),
                    false);
        }
    }

    /**
     * Non-corner variants map ShadingUp to 100, ShadingOut to 4294967246, ShadingMiddle to 50 and
     * ShadingDown to 0. FromCorner always gets 100.
     */
    private void addGradientFocusFopte(GradientShadingStyle shadingStyle, GradientShadingVariant shadingVariant)
            throws Exception {
        long focus = 0;
        if (shadingStyle.getEnumValue() != GradientShadingStyle.FromCorner.getEnumValue()) {
            switch (shadingVariant.toString()) {
            case "ShadingUp":
                focus = (long) 100.0;
                break;
            case "ShadingOut":
                focus = 4294967246L;
                break;
            case "ShadingMiddle":
                focus = 50L;
                break;
            default:
                break;
            }
        } else {
            focus = (long) 100.0;
        }

        // A focus of 0, which comes from ShadingDown, is not written; getGradientShadingVariant
        // reads that absence back as ShadingDown.
        if (focus != 0.0) {
            setShapeOption(getShapeOptions().getProperties(), focus, (FOPTEFillStyle.fillFocus.getEnumValue()),
                    false);
        }
    }

    /**
     * FromCorner and FromCenter get their own center fill types, and every other style gets the
     * scale fill type. This value is always written, replacing any earlier fillType.
     */
    private void addGradientFillType(GradientShadingStyle shadingStyle) throws Exception {
        long shadeStyle = 0;
        switch (shadingStyle.toString()) {
        case "FromCorner":
            shadeStyle = (long) BackgroundFillType.msofillShadeCenter.getEnumValue() & 0xffffffffL;
            break;
        case "FromCenter":
            shadeStyle = (long) BackgroundFillType.msofillShadeShape.getEnumValue() & 0xffffffffL;
            break;
        default:
            shadeStyle = (long) BackgroundFillType.msofillShadeScale.getEnumValue() & 0xffffffffL;
            break;
        }

        setShapeOption(getShapeOptions().getProperties(), shadeStyle, FOPTEFillStyle.fillType.getEnumValue(),
                false);
    }

    /**
     * FromCorner writes pairs at 65536 depending on the variant: ShadingDown writes left and
     * right, ShadingOut writes top and bottom, ShadingMiddle writes all four and ShadingUp writes
     * none. Every other style writes all four at 32768.
     */
    private void addFillProperties(GradientShadingStyle shadingStyle, GradientShadingVariant shadingVariant)
            throws Exception {
        long fillToLeft = 0;
        long fillToRight = 0;
        long fillToTop = 0;
        long fillToBottom = 0;

        switch (shadingStyle.toString()) {
        case "FromCorner":
            if (shadingVariant.getEnumValue() == GradientShadingVariant.ShadingDown.getEnumValue()) {
                fillToRight = 65536L;
                fillToLeft = 65536L;
            }

            if (shadingVariant.getEnumValue() == GradientShadingVariant.ShadingOut.getEnumValue()) {
                fillToBottom = 65536L;
                fillToTop = 65536L;
            }

            if (shadingVariant.getEnumValue() == GradientShadingVariant.ShadingMiddle.getEnumValue()) {
                fillToRight = 65536L;
                fillToLeft = 65536L;
                fillToBottom = 65536L;
                fillToTop = 65536L;
            }
            break;
        default:
            fillToRight = 32768L;
            fillToLeft = 32768L;
            fillToBottom = 32768L;
            fillToTop = 32768L;
            break;
        }

        // Zero values are skipped, so any fillTo property a variant does not need keeps whatever
        // value it had before.
        if (fillToLeft != 0) {
            setShapeOption(getShapeOptions().getProperties(), fillToLeft,
                    FOPTEFillStyle.fillToLeft.getEnumValue(), false);
        }

        if (fillToRight != 0) {
            setShapeOption(getShapeOptions().getProperties(), fillToRight,
                    FOPTEFillStyle.fillToRight.getEnumValue(), false);
        }

        if (fillToTop != 0) {
            setShapeOption(getShapeOptions().getProperties(), fillToTop, FOPTEFillStyle.fillToTop.getEnumValue(),
                    false);
        }

        if (fillToBottom != 0) {
            setShapeOption(getShapeOptions().getProperties(), fillToBottom,
                    FOPTEFillStyle.fillToBottom.getEnumValue(), false);
        }
    }
}
