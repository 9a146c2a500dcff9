/*
 * Base class for shapes, holding identity and size data: id, name, alternative and title text,
 * width and height, and the scale factors. It also holds two maps: docx property streams keyed by
 * string and a general property hash keyed by int that ShapeBase uses for edge extents. The
 * property hash is created on first write, while the docx map is created in the constructor. For a
 * Shape that is a horizontal rule, width scale is also kept in the hash under key 0. Cloning
 * copies both maps and close empties them.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.io.StreamSupport;

import java.util.Map;

public abstract class ShapeCommon extends ParagraphItem
{
    //#region Fields

    private long m_ID;
    private String m_Name;
    private String m_AlternateText;
    private String m_Title;
    private float m_Height;
    private float m_Width;
    private float m_widthScale;
    private float m_heightScale;
    /**
     * Package-private because ShapeBase closes and nulls it in its own close.
     */
    DictionarySupport<String, StreamSupport> m_docxProps;
    /**
     * Created by getPropertiesHash on demand. hasKey reads the field directly, so checking a key
     * never creates the map.
     */
    private DictionarySupport<Integer, Object> m_propertiesHash;
    //#endregion

    //#region Private Constants

    static final byte WidthScaleKey = 0;

    //#endregion

    //#region Properties

    long getShapeID()  throws Exception
    {
        return m_ID;
    }
    long setShapeID(long value)  throws Exception
    {
            m_ID = value;
        return value;
    }

    public float getHeight()  throws Exception
    {
        return m_Height;
    }
    public float setHeight(float value)  throws Exception
    {
            m_Height = value;
        return value;
    }

    public float getWidth()  throws Exception
    {
        return m_Width;
    }
    public float setWidth(float value)  throws Exception
    {
            m_Width = value;
        return value;
    }

    public float getHeightScale()  throws Exception
    {
        return m_heightScale;
    }
    public float setHeightScale(float value)  throws Exception
    {
        // Zero and negative factors are rejected, so 0 throws while 0.5 is stored.
        if (value <= 0)
            throw new ArgumentOutOfRangeException("Scale factor must be greater than 0");

            m_heightScale = value;
        return value;
    }

    public float getWidthScale()  throws Exception
    {
        // Only a horizontal-rule Shape with key 0 present reads from the hash; every other case
        // returns the field, which starts at 100.
        if (this instanceof Shape && ((Shape)ObjectSupport.instanceOf(this, Shape.class)).getIsHorizontalRule() && hasKey(WidthScaleKey & 0xFF))
            return ((Float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get(WidthScaleKey & 0xFF), "float"));
        else
            return m_widthScale;
    }
    public float setWidthScale(float value)  throws Exception
    {
        // Horizontal rules accept zero or negative factors, other Shape instances reject them, and
        // subclasses that are not Shape skip the check entirely.
        if (this instanceof Shape && !((Shape)ObjectSupport.instanceOf(this, Shape.class)).getIsHorizontalRule() && value <= 0)
            throw new ArgumentOutOfRangeException("Scale factor must be greater than 0");

        m_widthScale = value;
        // For horizontal rules the value is written both to the field and to hash key 0, which is
        // what the getter prefers.
        if (this instanceof Shape && ((Shape)ObjectSupport.instanceOf(this, Shape.class)).getIsHorizontalRule())
            setKeyValue(WidthScaleKey & 0xFF, value);

       return value;
    }
    DictionarySupport<Integer, Object> getPropertiesHash()  throws Exception
    {
        if (this.m_propertiesHash == null)
            this.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
        return this.m_propertiesHash;
    }

    void setKeyValue(int propKey, Object value)  throws Exception
    {
            set(propKey, value);
    }


    /**
     * Returns the key argument as given and does not consult the map; the extent getters read
     * getPropertiesHash directly instead.
     */
    protected Object get(int key) throws Exception
    {
        return key;
    }
    protected void set(int key, Object value) throws Exception
    {
        // Writes through getPropertiesHash, so the first write creates the map.
        getPropertiesHash().set(key, value);
    }

    boolean hasKey(int Key) throws Exception
    {
        // Reports false while the map is null, without creating it.
        if ((m_propertiesHash != null)&& m_propertiesHash.containsKey(Key))
            return true;
        return false;
    }
    public String getAlternativeText()  throws Exception
    {
        return m_AlternateText;
    }
    public String setAlternativeText(String value)  throws Exception
    {
        m_AlternateText = value;
        return value;
    }
    public String getName()  throws Exception
    {
        return m_Name;
    }
    public String setName(String value)  throws Exception
    {
        m_Name = value;
        return value;
    }
    public String getTitle()  throws Exception
    {
        return m_Title;
    }
    public String setTitle(String value)  throws Exception
    {
        m_Title = value;
        return value;
    }

    DictionarySupport<String, StreamSupport> getDocxProps()  throws Exception
    {
        // Recreates an empty map if the field is null, for example after close or
        // setDocxProps(null).
        if (this.m_docxProps == null)
            this.m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        return this.m_docxProps;
    }
    DictionarySupport<String, StreamSupport> setDocxProps(DictionarySupport<String, StreamSupport> value)  throws Exception
    {
        m_docxProps = value;
        return value;
    }
    //#endregion

    //#region Override Methods


    @Override
    protected Object cloneImpl()  throws Exception
    {
        ShapeCommon shape =(ShapeCommon) super.cloneImpl();

        //Clones the doc properties
        if (m_docxProps != null && m_docxProps.getCount() > 0)
        {
            // RefSupport lets cloneProperties hand back the map it fills, which is then stored on
            // the copy. This only runs when the source has entries; otherwise the copy keeps
            // whatever the superclass clone left in the field.
            RefSupport<DictionarySupport<String, StreamSupport>> docxPropsRef = new RefSupport<DictionarySupport<String, StreamSupport>>(shape.m_docxProps);
            shape.m_doc.cloneProperties(this.getDocxProps(), docxPropsRef);
            shape.m_docxProps = docxPropsRef.getValue();
        }

        //Clones the shape's properites hash.
        if (m_propertiesHash != null && m_propertiesHash.getCount() > 0)
        {

            // The copy gets its own map, but each value object is added as the same reference, so
            // mutable values would be shared between both shapes.
            shape.m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
            for (Map.Entry<Integer, Object> keyValue : this.m_propertiesHash)
            {
                shape.getPropertiesHash().add(keyValue.getKey(), keyValue.getValue());
            }
        }
        return shape;
    }

    //#endregion
    ShapeCommon(WordDocument doc)  throws Exception
    {
        super(doc);
        try {
            // A failure building the map is swallowed and leaves the field null; getDocxProps will
            // create one later.
            m_docxProps = new DictionarySupport<String, StreamSupport>(String.class, StreamSupport.class);
        } catch (Exception e) {
        }

        // Scales start at 100 rather than 0, which also satisfies setHeightScale's rule that a
        // factor must be greater than 0.
        m_widthScale = 100.0f;
        m_heightScale = 100.0f;
    }

    //#region Closing

    /// <summary>
    /// Closes all objects.
    /// </summary>
    @Override
    void close()  throws Exception
    {
        if (m_propertiesHash != null)
        {
            m_propertiesHash.clear();
            m_propertiesHash = null;
        }

        // Each stream is closed before the map is cleared and dropped. When called through
        // ShapeBase.close this field is already null, so the loop is skipped.
        if (m_docxProps != null)
        {
            for(StreamSupport stream : m_docxProps.getValues())
            {
                stream.close();
            }
            m_docxProps.clear();
            m_docxProps = null;
        }

        super.close();
    }
}
