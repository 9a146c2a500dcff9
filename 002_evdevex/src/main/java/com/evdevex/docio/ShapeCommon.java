/*
 * Holds the data shared by every shape kind: identity, size, scale factors, text labels,
 * coordinate settings, and two side tables. One side table maps small integer keys to property
 * values, and subclasses store extra settings there as well as the width scale of horizontal
 * rules. The other maps string keys to streams that the shape owns. Both tables are created lazily
 * by their getters. Cloning gives the copy its own tables, and close() closes every owned stream
 * and drops both tables before the parent's close runs.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ValueIterator;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Iterator;
import java.util.Map;

public abstract class ShapeCommon extends ParagraphItem
{

    /** 
     Gets shape identifier.
     return Shape id.

     {note This value can be used in order to identify the shape within current document}
    */
    public long getShapeID() throws Exception{
        return m_ID;
    }
    public long setShapeID(long value) throws Exception{
        m_ID = value;
        return value;
    }
    private long m_ID;
    /** 
     This field store a height of the shape.
    */
    public float getHeight() throws Exception{
        return m_Height;
    }
    public float setHeight(float value) throws Exception{
        m_Height = value;
        return value;
    }
    private float m_Height;
    /** 
     This field store a width of a shape.
    */
    public float getWidth() throws Exception{
        return m_Width;
    }
    public float setWidth(float value) throws Exception{
        m_Width = value;
        return value;
    }
    private float m_Width;
    /** 
     Gets or sets scale factor by height.
    */
    public float getHeightScale() throws Exception{
        return m_heightScale;
    }
    /**
     * A zero or negative height scale is rejected. The default of 100 suggests a percentage.
     */
    public float setHeightScale(float value) throws Exception{
        if (value <= 0)
            throw new ArgumentOutOfRangeException("Scale factor must be greater than 0");
        m_heightScale = value;
        return value;
    }
    private float m_heightScale = 100;
    /** 
     Gets or sets scale factor by width.
    */
    public float getWidthScale() throws Exception{
        // For a horizontal-rule Shape, a width scale stored in the property table takes priority
        // over the field. Every other shape, and a rule with no stored entry, reads the field.
        if(this instanceof Shape && (((Shape)this instanceof Shape) ? (Shape)this : null).getIsHorizontalRule() && hasKey(Byte.toUnsignedInt(WidthScaleKey)))
            return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(Byte.toUnsignedInt(WidthScaleKey)), "float");
        return m_widthScale;
    }
    public float setWidthScale(float value) throws Exception{
        // The greater-than-zero check is skipped for horizontal rules, so a rule may be given 0 or
        // a negative scale.
        if(this instanceof Shape && !(((Shape)this instanceof Shape) ? (Shape)this : null).getIsHorizontalRule() && value <= 0)
            throw new ArgumentOutOfRangeException("Scale factor must be greater than 0");
        m_widthScale = value;
        // Rules also copy the value into the property table, which is the copy that getWidthScale
        // reads for them.
        if (this instanceof Shape && (((Shape)this instanceof Shape) ? (Shape)this : null).getIsHorizontalRule())
        {
            setKeyValue(Byte.toUnsignedInt(ShapeCommon.WidthScaleKey), value);
        }
        return value;
    }
    private float m_widthScale = 100;

    private DictionarySupport<Integer, Object> m_propertiesHash;
    /**
     * Creates the table on first access; any caller that only needs to test for a key should use
     * hasKey so it does not allocate one.
     */
    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception{
        if (m_propertiesHash == null)
            m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        return m_propertiesHash;
    }
    void setKeyValue(int propKey, Object value) throws Exception  {
        set(propKey , value);
    }
    protected  Object get(int PropKey) throws Exception{
        return PropKey;
    }
    /**
     * Overwrites any existing entry for the same key.
     */
    protected  void set(int propKey, Object value) throws Exception {
        ((DictionarySupport) getPropertiesHash()).set(propKey, value);
    }
    /**
     * Reports false while the table has never been created, without creating it.
     */
    boolean hasKey(int Key) throws Exception{
        if(m_propertiesHash != null && m_propertiesHash.containsKey(Key)) return true;
        return false;
    }
    /**
     * Key 0 is reserved for the width scale. ShapeBase uses keys 1 to 4 for its edge extents in
     * the same table, so new keys must avoid 0–4.
     */
    static final byte WidthScaleKey = 0;

    /** 
     This field store alternate text.
    */
    public String getAlternativeText() throws Exception{
        return m_AlternateText;
    }
    public String setAlternativeText(String value) throws Exception{
        m_AlternateText = value;
        return value;
    }
    private String m_AlternateText;
    /** 
     This field store a name of the shape.
    */
    public String getName() throws Exception{
        return m_Name;
    }
    public String setName(String value) throws Exception{
        m_Name = value;
        return value;
    }
    private String m_Name;
    /** 
     Gets or sets a title of the shape
    */
    public String getTitle() throws Exception{
        return m_Title;
    }
    public String setTitle(String value) throws Exception{
        m_Title = value;
        return value;
    }
    private String m_Title;
        /**
         * Streams held here belong to the shape: close() closes each one, so callers must not
         * close them separately.
         */
        DictionarySupport<String, StreamSupport> m_docxProps;

     /**
      * Recreates an empty table if close() or setDocxProps(null) cleared it.
      */
     DictionarySupport<String, StreamSupport> getDocxProps() throws Exception{
        if(m_docxProps == null)
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
        return m_docxProps;
    }
     DictionarySupport<String, StreamSupport> setDocxProps(DictionarySupport<String, StreamSupport> value) throws Exception{
        m_docxProps = value;
        return value;
    }
    private String m_path;
    String getPath() throws Exception{
        return m_path;
    }
    String setPath(String value) throws Exception{
        m_path = value;
        return value;
    }
    private float m_coordinateXOrigin;
    private float m_coordinateYOrigin;
    /**
     * Kept as text, unlike the two numeric origin values.
     */
    private String m_coordinateSize;
     float getCoordinateXOrigin() throws Exception{
        return m_coordinateXOrigin;
    }
     float setCoordinateXOrigin(float value) throws Exception{
        m_coordinateXOrigin = value;
        return value;
    }
     float getCoordinateYOrigin() throws Exception{
        return m_coordinateYOrigin;
    }
     float setCoordinateYOrigin(float value) throws Exception{
        m_coordinateYOrigin = value;
        return value;
    }

     String getCoordinateSize() throws Exception{
        return m_coordinateSize;
    }
     String setCoordinateSize(String value) throws Exception{
        m_coordinateSize = value;
        return value;
    }

    /** 
     Clones this instance.
     return The cloned item.
    */
    @Override
    protected Object cloneImpl() throws Exception {
        ShapeCommon shape = (ShapeCommon)super.cloneImpl();
        // Only a non-empty stream table is cloned; otherwise the clone keeps whatever the parent
        // class's cloneImpl left in that field.
        if (m_docxProps != null && m_docxProps.getCount() > 0)
        {
            RefSupport<DictionarySupport<String, StreamSupport>> tempRef_m_docxProps = new RefSupport<DictionarySupport<String, StreamSupport>>(shape.m_docxProps);
            // The document's cloneProperties fills the ref; its result replaces the clone's field.
            shape.m_doc.cloneProperties(getDocxProps(), tempRef_m_docxProps);
            shape.m_docxProps = tempRef_m_docxProps.getValue();
        }
        if (m_propertiesHash != null && m_propertiesHash.getCount() > 0)
        {
            // The clone gets its own table holding copies of this shape's entries.
            shape.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
            Iterator iterator = m_propertiesHash.iterator();
            while (iterator.hasNext())
            {
                // Each entry is added with the same value reference, so mutable values stay shared
                // between the original and the clone.
                Map.Entry<Integer, Object> keyValue = (Map.Entry) iterator.next();
                ((DictionarySupport) shape.getPropertiesHash()).add(keyValue.getKey(), keyValue.getValue());
            }
        }
        return shape;
    }
    ShapeCommon(WordDocument doc) throws Exception {

            super(doc);

        try {
            // The stream table is created up front, and a failure here is ignored because
            // getDocxProps creates the table again on demand.
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class,StreamSupport.class);
        }
        catch (Exception e){

        }
    }
    /** 
     Close and clean all resources used by object.
    */
    @Override
    void close() throws Exception  {
        // Both tables are set to null after clearing, so a later getter call starts with a new
        // empty table.
        if(m_propertiesHash != null){
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }
        if(m_docxProps != null)
        {
            // Every stream is closed before the table is cleared; clearing first would lose the
            // references needed to close them.
            ValueIterator iterator = m_docxProps.getValues().iterator();
            while (iterator.hasNext()) {
                StreamSupport stream = (StreamSupport) iterator.next();
                stream.close();
            }
            m_docxProps.clear();
            m_docxProps = null;
        }
        // Runs last, after this class has released its own tables and streams.
        super.close();
    }
}
