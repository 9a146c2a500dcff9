/*
 * Holds the four inner margins of its owner, each with a default in a field and an optional entry
 * in a lazily created dictionary. Getters return the dictionary entry when one exists and fall
 * back to the field otherwise. Setters reject negative values, store the value in both places, and
 * first copy it to the shape text frame margin of an owning WTextBox that is a shape. Cloning
 * copies the side entries into a separate dictionary.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentOutOfRangeException;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;

public class InternalMargin extends OwnerHolder implements Cloneable
{
    /**
     * default value for the left and right margin.
    */
    static final float DEF_HORIZMARGIN = 7.087F;
    /**
     * default value for the top and bottom margin.
    */
    static final float DEF_VERTMARGIN = 3.685F;
    
    /**
     * The four side keys, 0 to 3, used as the Integer keys of the properties dictionary; clone
     * walks them in this numeric range.
     */
    static final byte LeftKey = 0;
    static final byte RightKey = 1;
    static final byte TopKey = 2;
    static final byte BottomKey = 3;

    /**
     * Returned by the getters only while no dictionary entry exists for that side; each setter
     * overwrites both the field and the entry.
     */
    private float m_intLeftMarg = DEF_HORIZMARGIN;
    private float m_intRightMarg = DEF_HORIZMARGIN;
    private float m_intTopMarg = DEF_VERTMARGIN;
    private float m_intBottomMarg = DEF_VERTMARGIN;
    /**
     * Stays null until the first write through getPropertiesHash; hasKey checks for null first, so
     * reads never create it.
     */
    protected DictionarySupport<Integer, Object> m_propertiesHash;

    public float getLeft() throws Exception
    {
        // Prefers the stored entry, converted back to float, over the field; a new instance
        // returns the default 7.087F.
        if (hasKey((byte)LeftKey)){
            return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)LeftKey), "float");
        }else {
            return m_intLeftMarg; 
        }
    }

    public float setLeft(float value) throws Exception
    {
        // Zero is accepted and only negatives are refused, despite the wording of the exception
        // message; NaN also passes, because NaN < 0 is false.
        if (!(value < 0))
            {
                // The copy runs only when a document exists and is not being opened, and the owner
                // is a WTextBox that reports itself as a shape; otherwise only this object
                // changes.
                if (getDocument() != null && !getDocument().getIsOpening() && getOwnerBase() instanceof WTextBox && ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getIsShape())
                    ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getShape().getTextFrame().getInternalMargin().setLeft(value);
                // Both the field and the dictionary entry are written, so later getLeft calls read
                // the entry.
                m_intLeftMarg = value;
                setKeyValue(LeftKey,value);
                return value;
            } 
            else //error.
                throw new ArgumentOutOfRangeException("Left", "Internal left margin must be higher than 0");
    }

    public float getRight() throws Exception
    {
        if (hasKey((byte)RightKey)){
            return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)RightKey), "float");
        }else {
            return m_intRightMarg; 
        }
    }

    public float setRight(float value) throws Exception
    {
        if (!(value < 0))
            {
                if (getDocument() != null && !getDocument().getIsOpening() && getOwnerBase() instanceof WTextBox && ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getIsShape())
                    ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getShape().getTextFrame().getInternalMargin().setRight(value);
                m_intRightMarg = value;
                setKeyValue(RightKey,value);
                return value;
            } 
            else //error.
                throw new ArgumentOutOfRangeException("Right", "Internal right margin must be higher than 0");
    }

    public float getTop() throws Exception
    {
        if (hasKey((byte)TopKey)){
            return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)TopKey), "float");
        }else {
            return m_intTopMarg; 
        }
    }

    public float setTop(float value) throws Exception
    {
        if (!(value < 0))
            {
                if (getDocument() != null && !getDocument().getIsOpening() && getOwnerBase() instanceof WTextBox && ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getIsShape())
                    ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getShape().getTextFrame().getInternalMargin().setTop(value);
                m_intTopMarg = value;
                setKeyValue(TopKey,value);
                return value;
            } 
            else //error.
                throw new ArgumentOutOfRangeException("Top", "Internal top margin must be higher than 0");
    }

    public float getBottom() throws Exception
    {
        if (hasKey((byte)BottomKey)){
            return (float)ObjectSupport.ObjectToPrimitive(getPropertiesHash().get((int)BottomKey), "float");
        }else {
            return m_intBottomMarg; 
        }
    }

    public float setBottom(float value) throws Exception
    {
        if (!(value < 0))
            {
                if (getDocument() != null && !getDocument().getIsOpening() && getOwnerBase() instanceof WTextBox && ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getIsShape())
                    ((WTextBox)ObjectSupport.instanceOf(getOwnerBase(), WTextBox.class)).getShape().getTextFrame().getInternalMargin().setBottom(value);
                m_intBottomMarg = value;
                setKeyValue(BottomKey,value);
                return value;
            } 
            else //error.
                throw new ArgumentOutOfRangeException("Bottom", "Internal bottom margin must be higher than 0");
    }
    
    protected Object get(int key) throws Exception
    {
        return key;
    }

    protected void set(int key, Object value) throws Exception
    {
        getPropertiesHash().set(key,value);
    }
    
    public InternalMargin() throws Exception
    {
        //don't doing anything.
    }
    
    /**
     * Creates the dictionary on first use and returns the same instance afterwards.
     */
    DictionarySupport<Integer, Object> getPropertiesHash() throws Exception
    {
            if (m_propertiesHash == null){
                m_propertiesHash = new DictionarySupport<Integer, Object>(Integer.class, Object.class);
            }
        return m_propertiesHash;
    }
    
    /**
     * Reports false while the dictionary has never been created, with no allocation, so untouched
     * sides read their field defaults.
     */
    boolean hasKey(int Key) throws Exception
    {
        if ((m_propertiesHash != null) && (m_propertiesHash.containsKey(Key))){
            return true;
        }
        return false;
    }
    
    /**
     * Every setter stores through here; set puts the value into the dictionary.
     */
    void setKeyValue(int propKey, Object value) throws Exception
    {
        set(propKey, value);
    }

    /**
     * The copy gets its own dictionary holding the same side entries, so later sets through
     * either object are not seen by the other. Returns null if cloning throws.
     */
    @Override
    public InternalMargin clone()
    {
        try
        {
            InternalMargin margin = (InternalMargin) super.clone();
            // super.clone copies the reference to the dictionary, so it is dropped here; otherwise
            // writes through the copy would land in the original's dictionary.
            margin.m_propertiesHash = null;
            // Only sides that have an entry are copied; the others keep the field values that
            // super.clone already copied.
            for (int key = LeftKey; key <= BottomKey; key++)
                if (hasKey(key))
                    margin.getPropertiesHash().set(key, getPropertiesHash().get(key));
            return margin;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
