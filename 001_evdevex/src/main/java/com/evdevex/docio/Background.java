/*
 * Models a document or shape background: an effect type, the colour, picture, gradient or pattern
 * data that type uses, and an Escher fill type alongside. The constructors either take a type
 * directly or pull fill data from an Escher shape container through getBackgroundData, which
 * chooses the effect type and fills the matching field. Public setters switch the effect type to
 * match the data they store and, unless the owning document is still opening, turn on background
 * display in its settings. Pictures go through loadImage into the document's image collection, and
 * XDLS reading and writing carry the type, colours, image bytes and gradient.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.MemoryStreamSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/** 
 Represents the background on the <see cref="WordDocument">Word document</see>.
*
 <seealso cref="WordDocument.Background" />
*/
public class Background extends XDLSSerializableBase
{
    //region Fields

    private BackgroundType m_effectType = BackgroundType.valueOf(0);
    /**
     * Starts as a copy of white; writeXmlAttributes skips FillColor while it still equals white.
     */
    private ColorSupport m_color = ColorSupport.getWhite().clone();
    /**
     * Second colour read with getBackgroundColor(true) for picture and texture fills; exposed by
     * getPictureBackColor and written only when not white.
     */
    private ColorSupport m_backColor = ColorSupport.getWhite().clone();
    /**
     * Record held in the document's image collection; setters that replace it first lower its
     * occurrence count.
     */
    private ImageRecord m_imageRecord;
    private BackgroundGradient m_gradient;
    private BackgroundFillType m_fillType;
    /**
     * Set from doc.getEscher() by the two Escher-reading constructors; the type-only constructor
     * leaves it null.
     */
    private EscherClass m_escher;
    /**
     * setPatternFill also switches the type to Texture, while setPatternFillValue only stores the
     * stream.
     */
    private StreamSupport m_patternFill;
    private byte[] m_patternImage;

    //endregion


    //region properties

    /** 
     Gets the type of the background.

     <value>A <see cref="BackgroundType">BackgroundType</see> value defining the 
type of the background.</value>
    */
    public BackgroundType getType() throws Exception
    {
        return m_effectType;
    }
    public BackgroundType setType(BackgroundType value) throws Exception
    {
        m_effectType = value;

        // While the document is opening, its settings stay as loaded; any later change of type
        // turns background display on. An owning document is required here.
        if (getDocument().getIsOpening() == false)
            getDocument().getSettings().setDisplayBackgrounds(true);

        return value;
    }

    /** 
     Gets the picture of the background.

     <value>A binary array containing the picture of the background.</value>
     This value should be specified when <paramref name="Type">Type</paramref> equals to <see cref="BackgroundType.BackgroundType.Picture">Picture</see>.
    */
    public byte[] getPicture() throws Exception
    {
        if (m_imageRecord == null)
            return null;
        return m_imageRecord.getImageBytes();
    }
    public byte[] setPicture(byte[] value) throws Exception
    {
        // The old record's count is lowered and both types are set to picture before loadImage
        // runs, so these changes have already happened if the bytes are null or fail to decode.
        if (m_imageRecord != null)
            m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
        m_fillType = BackgroundFillType.msofillPicture;
        m_effectType = BackgroundType.Picture;
        loadImage(value);

        if (getDocument().getIsOpening() == false)
            getDocument().getSettings().setDisplayBackgrounds(true);

        return value;
    }

    Image getImage() throws Exception
    {
        return getImageValue();
    }

    /** 
     Gets the color if the type of background equals
    <see cref="BackgroundType.BackgroundType.Color">Color</see>. 

     <value>A <see cref="Color">Color</see> if the type of background equals
    <see cref="BackgroundType.BackgroundType.Color">Color</see>.</value>
    Default value equals to <see cref="Color.GetWhite()">Color.GetWhite()</see>.
    */
    public ColorSupport getColor() throws Exception
    {
        return m_color;
    }
    public ColorSupport setColor(ColorSupport value) throws Exception
    {
        // Setting a colour always makes the type Color; the object is stored as given, not copied.
        m_effectType = BackgroundType.Color;
        m_color = value;

        if (getDocument().getIsOpening() == false)
            getDocument().getSettings().setDisplayBackgrounds(true);

        return value;
    }

    /** 
     Gets the gradient of the background.

     <value>A <see cref="BackgroundGradient">BackgroundGradient</see> that represents the gradient of the background.</value>
     This value should be specified when <paramref name="Type">Type</paramref> is
    <see cref="BackgroundType.BackgroundType.Gradient">Gradient</see>.
    */
    public BackgroundGradient getGradient() throws Exception
    {
        return m_gradient;
    }
    public BackgroundGradient setGradient(BackgroundGradient value) throws Exception
    {
        // value must not be null, since setOwner is called on it at once to tie it to this
        // background's document.
        m_gradient = value;
        m_effectType = BackgroundType.Gradient;
        m_gradient.setOwner(getDocument());

        if (getDocument().getIsOpening() == false)
            getDocument().getSettings().setDisplayBackgrounds(true);

        return value;
    }

    //region Internals

    ImageRecord getImageRecord() throws Exception
    {
        return m_imageRecord;
    }
    ImageRecord setImageRecord(ImageRecord value) throws Exception
    {
        // Moves one occurrence from the old record to the new one; value must not be null because
        // its count is read and raised.
        if (m_imageRecord != null)
            m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
        m_imageRecord = value;
        m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() + 1);
        return value;
    }

    byte[] getImageBytes() throws Exception
    {
        if (m_imageRecord == null)
            return null;
        return m_imageRecord.getImageBytes();
    }
    byte[] setImageBytes(byte[] value) throws Exception
    {
        // Unlike setPicture, this leaves the effect type, fill type and display setting unchanged.
        if (m_imageRecord != null)
            m_imageRecord.setOccurenceCount(m_imageRecord.getOccurenceCount() - 1);
        loadImage(value);
        return value;
    }

    BackgroundFillType getFillType() throws Exception
    {
        return m_fillType;
    }
    BackgroundFillType setFillType(BackgroundFillType value) throws Exception
    {
        // Only stores the fill type; the effect type is not changed to match.
        m_fillType = value;
        return value;
    }

    ColorSupport getPictureBackColor() throws Exception
    {
        return m_backColor;
    }

    StreamSupport getPatternFill() throws Exception
    {
        return m_patternFill;
    }
    StreamSupport setPatternFill(StreamSupport value) throws Exception
    {
        // Storing a pattern switches the effect type to Texture but leaves the fill type and
        // display setting alone.
        m_effectType = BackgroundType.Texture;
        m_patternFill = value;
        return value;
    }

    byte[] getPatternImageBytes() throws Exception
    {
        return m_patternImage;
    }
    byte[] setPatternImageBytes(byte[] value) throws Exception
    {
        m_patternImage = value;
        return value;
    }

    //endregion

    //endregion


    //region Constructor

    Background(WordDocument doc, BackgroundType type) throws Exception
    {
        // No Escher lookup here: the given type is kept, and the image record, Escher reference
        // and pattern stay null.
        super(doc, null);
        
        try {
            // If BackgroundGradient construction throws, the exception is dropped and m_gradient
            // stays null, so code that uses it must allow null.
            m_gradient = new BackgroundGradient();
        } catch (Exception e) {
        }
        // Fill type starts at value 0, msofillSolid, until container data replaces it.
        m_fillType = BackgroundFillType.valueOf(0);
        m_effectType = type;
    }

    Background(WordDocument doc) throws Exception
    {
        super(doc, null);

        try {
            m_gradient = new BackgroundGradient();
        } catch (Exception e) {
        }
        m_fillType = BackgroundFillType.valueOf(0);
        m_escher = doc.getEscher();
        // isDocBackground is true, so a document-level fill typed NoBackground is first read as a
        // colour; with no fill effect, the type stays at BackgroundType.valueOf(0).
        getBackgroundData(m_escher.getBackgroundContainer(), true);
    }

    //Summary:
    //For Escher
    Background(WordDocument doc, MsofbtSpContainer container) throws Exception
    {
        super(doc, null);

        try {
            m_gradient = new BackgroundGradient();
        } catch (Exception e) {
        }
        m_fillType = BackgroundFillType.valueOf(0);
        m_escher = doc.getEscher();
        // Reads the given shape container as a non-document background, so a NoBackground type is
        // kept as it is.
        getBackgroundData(container, false);
    }

    //endregion


    //region Methods

    public Background clone()
    {
        try {
            // Builds the copy through the type-only constructor, then copies the image record
            // through ImageRecord's copy constructor and clones the gradient and both colours; any
            // exception returns null instead of a copy.
            Background background = new Background(getDocument(), getType());
            if (m_imageRecord != null)
                background.m_imageRecord = new ImageRecord(getDocument(), m_imageRecord);
            if (m_gradient != null)
            {
                background.m_gradient = getGradient().clone();
                background.m_gradient.setOwner(getDocument());
            }
            background.m_color = getColor().clone();
            background.m_backColor = m_backColor.clone();
            background.m_fillType = m_fillType;
            return background;
        } catch (Exception e) { }
        return null;
    }

    void updateImageRecord(WordDocument doc) throws Exception
    {
        if (m_imageRecord != null)
        {
            ImageRecord image = m_imageRecord;
            // Re-registers the picture in doc's image collection, metafiles through
            // loadMetaFileImage with true, then copies size, format and length from the old record
            // before closing it.
            if (image.getIsMetafile())
            {
                m_imageRecord = doc.getImages().loadMetaFileImage(image.m_imageBytes, true);
            }
            else
            {
                m_imageRecord = doc.getImages().loadImage(image.getImageBytes());
            }
            m_imageRecord.setSize(image.getSize().clone());
            m_imageRecord.setImageFormat(image.getImageFormat());
            m_imageRecord.setLength(image.getLength());
            image.close();
            image = null;
        }
    }

    //endregion


    //region XDLS serialization

    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);
        // Each attribute replaces the current value only when present, so missing ones keep the
        // defaults or what the constructor read.
        if (reader.hasAttribute("Type"))
            m_effectType = BackgroundType.valueOf(reader.readEnum("Type", BackgroundType.class));

        if (reader.hasAttribute("FillColor"))
            m_color = reader.readColor("FillColor").clone();

        if (reader.hasAttribute("FillBackgroundColor"))
            m_backColor = reader.readColor("FillBackgroundColor").clone();
    }

    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);
        
        // Type is always written, IsMetafile only when true, and the two colours only when they
        // differ from white, so a white colour comes back through the field default.
        writer.writeValue("Type", m_effectType);

        if (m_imageRecord != null &&  m_imageRecord.getIsMetafile())
            writer.writeValue("IsMetafile", m_imageRecord.getIsMetafile());

        if (ColorSupport.opInequality(m_color,ColorSupport.getWhite()))
            writer.writeValue("FillColor", m_color.clone());

        if (ColorSupport.opInequality(m_backColor,ColorSupport.getWhite()))
            writer.writeValue("FillBackgroundColor", m_backColor.clone());
    }

    public void writeXmlContent(IXDLSContentWriter writer) throws Exception
    {
        super.writeXmlContent(writer);
        // Image bytes, when present, become an image child element; otherwise the writer is
        // treated as an XDLSWriter and given getImage().
        if (getImageBytes() != null)
            writer.writeChildBinaryElement("image", getImageBytes());
        else
        {
            ObjectSupport.instanceOf(writer, XDLSWriter.class).writeImage(getImage());
        }
    }

    public boolean readXmlContent(IXDLSContentReader reader) throws Exception
    {
        boolean retVal = super.readXmlContent(reader);

        // Only a child tagged image is handled here; its bytes go through loadImage, so an
        // undecodable image throws ArgumentException.
        if (ObjectSupport.equals(reader.getTagName(),"image"))
            loadImage(reader.readChildBinaryElement());

        return retVal;
    }

    protected void initXDLSHolder() throws Exception
    {
        super.initXDLSHolder();

        // Registers the gradient object held at this moment under the element name gradient.
        getXDLSHolder().addElement("gradient", m_gradient);
    }

    //#endregion

    //#region IDisposable Members

    void close() throws Exception
    {
        // Base cleanup runs first; then the image record, gradient and pattern stream are closed
        // and their fields nulled. The Escher object came from doc.getEscher(), so it is only
        // dereferenced.
        super.close();

        if (m_imageRecord != null)
        {
            m_imageRecord.close();
            m_imageRecord = null;
        }
        if (m_gradient != null)
        {
            m_gradient.close();
            m_gradient = null;
        }
        if (m_escher != null)
        {
            m_escher = null;
        }
        if (m_patternFill != null)
        {
            m_patternFill.close();
            m_patternFill = null;
        }
        if (m_patternImage != null)
            m_patternImage = null;
    }
    
    /**
     * Two backgrounds are equal when type, fill type, colour, gradient and picture agree.
     */
    boolean compare(Background background) throws Exception
    {
        // Checks type, then fill type (two nulls match, one null does not), fill colour by ARGB,
        // and picture bytes with Arrays.equals, where two missing pictures count as equal. The
        // picture back colour and pattern data take no part.
        if (getType().getEnumValue() != background.getType().getEnumValue()
                || (m_fillType == null ? background.m_fillType != null : background.m_fillType == null || m_fillType.getEnumValue() != background.m_fillType.getEnumValue())
                || m_color.toArgb() != background.m_color.toArgb()
                || !java.util.Arrays.equals(getPicture(), background.getPicture()))
            return false;
        // Two missing gradients match and one missing does not; otherwise both colours, the
        // shading style and the variant must all agree.
        if (m_gradient == null || background.m_gradient == null)
            return m_gradient == background.m_gradient;
        return m_gradient.getColor1().toArgb() == background.m_gradient.getColor1().toArgb()
                && m_gradient.getColor2().toArgb() == background.m_gradient.getColor2().toArgb()
                && m_gradient.getShadingStyle().getEnumValue() == background.m_gradient.getShadingStyle().getEnumValue()
                && m_gradient.getShadingVariant().getEnumValue() == background.m_gradient.getShadingVariant().getEnumValue();
    }

    /**
     * Type, fill type and colour, then the gradient and the picture size, each followed by ';'.
     */
    StringBuilderSupport getAsString() throws Exception
    {
        // For example, type value 2, no fill type, colour ARGB c, no gradient and a 500-byte
        // picture give "2;;c;500;"; a gradient adds its two colours, style and variant joined by
        // commas before the picture field.
        StringBuilderSupport backgroundString = new StringBuilderSupport();
        backgroundString.append(getType().getEnumValue() + ";");
        backgroundString.append((m_fillType == null ? "" : String.valueOf(m_fillType.getEnumValue())) + ";");
        backgroundString.append(m_color.toArgb() + ";");
        if (m_gradient != null)
            backgroundString.append(m_gradient.getColor1().toArgb() + "," + m_gradient.getColor2().toArgb() + ","
                    + m_gradient.getShadingStyle().getEnumValue() + "," + m_gradient.getShadingVariant().getEnumValue() + ";");
        if (getPicture() != null)
            backgroundString.append(getPicture().length + ";");
        return backgroundString;
    }

    void setBackgroundColor(ColorSupport color) throws Exception
    {
        // Stores a copy and, unlike setColor, leaves the type and display setting untouched.
        m_color = color.clone();
    }
    
    void setPatternFillValue(StreamSupport stream) throws Exception
    {
        // Unlike setPatternFill, keeps the current effect type.
        m_patternFill = stream;
    }
    
    ///Summary:
    ///Gets the background data.
    ///Parameter:
    //container">Escher Container
    private void getBackgroundData(MsofbtSpContainer container, boolean isDocBackground) throws Exception
    {
        // A null container or one without a fill effect leaves every field as the constructor set
        // it.
        if (container == null || container.hasFillEffect() == false)
            return;
        m_fillType = container.getBackgroundFillType();
        m_effectType = container.getBackgroundType();
        
        // A document background read as NoBackground is retried as Color; the Color branch then
        // turns a white fill back into NoBackground, so only a non-white document colour keeps
        // type Color.
        if (m_effectType.getEnumValue() == BackgroundType.NoBackground.getEnumValue() && isDocBackground)
            m_effectType = BackgroundType.Color;

        if (m_effectType.getEnumValue() == BackgroundType.NoBackground.getEnumValue())
            return;

        // Branches on the type's name; any other type keeps only the fill and effect types just
        // read.
        switch(m_effectType.toString())
        {
            case "Color":
                m_color = container.getBackgroundColor(false).clone();
                if (m_effectType.getEnumValue() == BackgroundType.Color.getEnumValue())
                    if (ColorSupport.opEquality(m_color, ColorSupport.getWhite()) == true)
                        m_effectType = BackgroundType.NoBackground;
                break;
            case "Texture":
            case "Picture":
                // Texture and picture fills share one path: the image comes through the Escher
                // object and the back colour from getBackgroundColor(true).
                m_imageRecord = container.getBackgroundImage(m_escher);
                m_backColor = container.getBackgroundColor(true).clone();
                break;
            case "Gradient":
                // The gradient reads its own data from the container and is owned by this
                // document.
                m_gradient = new BackgroundGradient(getDocument(), container);
                m_gradient.setOwner(getDocument());
                break;
        }
    }

    private Image getImageValue() throws Exception
    {
        Image image = null;
        // Decodes the stored bytes on each call; no bytes gives null, and bytes that
        // Image.fromStream rejects are reported as ArgumentException.
        if (getImageBytes() != null)
        {
            try 
            {
                image = Image.fromStream(new MemoryStreamSupport(getImageBytes()));
            } catch (Exception e) 
            {
                throw new ArgumentException("Argument is not image byte array");
            }
        }
        return image;
    }

    private Image getImage(byte[] imageBytes) throws Exception
    {
        Image image = null;
        if (imageBytes != null)
        {
            try 
            {
                image = Image.fromStream(new MemoryStreamSupport(imageBytes));
                imageBytes = null;
            } catch (Exception e) 
            {
                throw new ArgumentException("Argument is not image byte array");
            }
        }
        return image;
    }

    private void loadImage(byte[] imageBytes) throws Exception
    {
        // A null array is refused with NullPointerException("image") before anything is decoded.
        if (imageBytes == null)
            throw new NullPointerException("image");

        // Decodes once only to tell metafile from bitmap; the document's image collection then
        // stores the bytes, metafiles with the false flag, and the result replaces m_imageRecord.
        Image image = getImage(imageBytes);
        if (image.getIsMetafile())
            m_imageRecord = getDocument().getImages().loadMetaFileImage(imageBytes, false);
        else
            m_imageRecord = getDocument().getImages().loadImage(imageBytes);
    }

    //#endregion
}
