package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;

/**
 * Represents the view options of the word document. 
 */
public class ViewSetup extends XDLSSerializableBase
{

    //#region Constants
    /**
     * Default value of the zoom factor.
     */
    public final static int DEF_ZOOMING = 100;
    //#endregion Constants

    //#region Fields
    private ZoomType m_zoomType = ZoomType.valueOf(0);
    /**
     * Kept within 10..500. The constructor starts it at DEF_ZOOMING (100).
     */
    private int m_zoomPercent;
    private DocumentViewType m_docViewType = DocumentViewType.valueOf(0);
    //#endregion

    //#region Properties
    /**
     * Gets or sets the zoom percentage.
     * @throws Exception 
     */
    public int getZoomPercent() throws Exception
    {
        return m_zoomPercent;
    }
    
    public int setZoomPercent(int value) throws Exception
    {
        // Out-of-range input throws here. Because readXmlAttributes calls this, a stored
        // ZoomPercent outside 10..500 aborts reading.
        if (value < 10 || value > 500)
        {
            throw new ArgumentOutOfRangeException("Zoom percentage must be between 10 and 500 percent.");
        }

        m_zoomPercent = value;
        return value;
    }

    /**
     * Gets or sets the type of zooming applied to the document.
     * @throws Exception 
     */
    public ZoomType getZoomType() throws Exception
    {
        return m_zoomType;   
    }
    
    public ZoomType setZoomType(ZoomType value) throws Exception
    {
        m_zoomType = value;
        return value;
    }

    /**
     * Gets or sets a document view type.
     * @throws Exception 
     */
    public DocumentViewType getDocumentViewType() throws Exception
    {
        return m_docViewType;
    }
    
    public DocumentViewType setDocumentViewType(DocumentViewType value) throws Exception
    {
        m_docViewType = value;
        return value;
    }
    //#endregion

    //#region Constructors
    public ViewSetup(IWordDocument doc) throws Exception
    {
        super((WordDocument)doc, null);
        m_zoomType = ZoomType.None;
        m_docViewType = DocumentViewType.PrintLayout;
        m_zoomPercent = DEF_ZOOMING;
    }
    //#endregion
    
     ViewSetup clone(WordDocument doc) throws Exception
    {
        // The copy is rebound to the target document so it does not keep the source owner.
        ViewSetup vs = (ViewSetup)cloneImpl();
        vs.setOwner(doc);
        return vs;
    }

    // Sets the zoom percentage, treating 0 as default and clamping to 10..500.
     void setZoomPercentValue(int value) throws Exception
    {
        // Lenient path: 0 means default, and other values are clamped. For example 0 gives 100, 5
        // gives 10, 900 gives 500, and 150 stays 150.
        if (value == 0)
            value = DEF_ZOOMING;
        else if (value < 10)
            value = 10;
        else if (value > 500)
            value = 500;

        if (value < 10 || value > 500)
            return;

        m_zoomPercent = value;
    }

    //#region Methods
    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);

        // Default values are omitted on write. On read, a missing attribute leaves the constructor
        // default, so a round trip restores the same state.
        if (getZoomPercent() != DEF_ZOOMING)
            writer.writeValue("ZoomPercent", getZoomPercent());
        
        if (getZoomType().getEnumValue() != ZoomType.None.getEnumValue())
            writer.writeValue("ZoomType", getZoomType());
        
        if (getDocumentViewType().getEnumValue() != DocumentViewType.PrintLayout.getEnumValue())
            writer.writeValue("ViewType", getDocumentViewType());
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);

        if (reader.hasAttribute("ZoomPercent"))
            setZoomPercent(reader.readInt("ZoomPercent"));

        // A ZoomType number without a named constant still yields an instance, as shown by the
        // enum classes above.
        if (reader.hasAttribute("ZoomType"))
            setZoomType(ZoomType.valueOf(reader.readEnum("ZoomType", ZoomType.class)));

        if (reader.hasAttribute("ViewType"))
            setDocumentViewType(DocumentViewType.valueOf(reader.readEnum("ViewType", DocumentViewType.class)));
    }
    //#endregion
}
