package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ObjectSupport;

/** 
 Structure that contains information about indenting (left, right, top, bottom) 
 margins and cell paddings. Allows to define indentations of the paragraph from
 different sides: before text, after text, at the top and at the bottom respectively. 
*/
public class Paddings extends FormatBase
{
    /** 
     Left indentation in points. This property determines indentation of the 
     paragraph before the main text flow direction.
     <example>
        This code example shows the work with indentations:
        <code>
        Paddings  paragraph; 
        paragraph.setLeft(72f);
        </code>
        This paragraph is shifted from the left side of paper to 72 points.
     </example>
     
    */
    public float getLeft() throws Exception
    {
        return (float) ObjectSupport.ObjectToPrimitive(get(LeftKey), "float");
    }

    /**
     * Returns the value it stored so calls can be nested, as setAll does.
     */
    public float setLeft(float value) throws Exception
    {
        set(LeftKey, value);
        return value;
    }

    /**
     * Key ids are Left 1, Top 2, Bottom 3, Right 4. importPaddings, compare and writeXmlAttributes
     * use these numbers as literals, so changing a constant means changing those too.
     */
    public static final int LeftKey = 1;
    /** 
     Top indentation in points.
     <example>
        This code example shows the work with indentations:
        <code>
        Paddings  paragraph; 
        paragraph.setTop(24f);
        </code>
        This paragraph is shifted down from the top of paper to 24 points.
     </example>
     
    */
    public float getTop() throws Exception
    {
        return (float) ObjectSupport.ObjectToPrimitive(get(TopKey), "float");
    }

    public float setTop(float value) throws Exception
    {
        set(TopKey, value);
        return value;
    }

    public static final int TopKey = 2;
    /** 
     Right indentation in points. This property determines indentation
     after the main text flow direction.    
     <example>
        This code example shows the work with indentations:
        <code>
        Paddings  paragraph; 
        paragraph.setRight(72f);
        </code>
        This paragraph is shifted from the right side of paper to 72 points.
     </example>
     
    */
    public float getRight() throws Exception
    {
        return (float) ObjectSupport.ObjectToPrimitive(get(RightKey), "float");
    }

    public float setRight(float value) throws Exception
    {
        set(RightKey, value);
        return value;
    }

    public static final int RightKey = 4;
    /** 
     Bottom indentation in points.    
     <example>
        This code example shows the work with indentations:
        <code>
        Paddings  paragraph; 
        paragraph.setBottom(24f);
        </code>
        This paragraph is shifted from the bottom of paper to 24 points.
     </example>
     
    */
    public float getBottom() throws Exception
    {
        return (float) ObjectSupport.ObjectToPrimitive(get(BottomKey), "float");
    }

    public float setBottom(float value) throws Exception
    {
        set(BottomKey, value);
        return value;
    }

    public static final int BottomKey = 3;
    /** 
    Sets Left, Right, Top, Bottom indentation.
     <example>
        This code example shows the work with indentations:
        <code>
        Paddings  paragraph; 
        paragraph.setAll(72f);
        </code>
        This paragraph is shifted from all sides of paper to 72 points.
     </example>
     
    */
    public float setAll(float value) throws Exception
    {
        // Each setter returns its argument, so this nesting applies the same value to all four
        // sides in the order bottom, top, right, left.
        setLeft(setRight(setTop(setBottom(value))));
        return value;
    }

    /** 
    This property is necessary to check whether all four (Left, Right, Top, Bottom) 
    properties are equal to zero
    
     @return True - if all four values are zero; False - otherwise.
    */
    boolean getIsEmpty() throws Exception
    {
        // Exact float comparison with zero. -0f also counts as zero, but any tiny nonzero value
        // such as 0.0001f does not.
        return (this.getLeft() == 0) && (this.getRight() == 0) && (this.getTop() == 0) && (this.getBottom() == 0);
    }

    Paddings(FormatBase parent, int key) throws Exception
    {
        super(parent, key);
    }

    Paddings() throws Exception
    {
    }

    /**
     * Copies all four sides only when the input reports itself as not default. A default input
     * leaves this object unchanged.
     */
    void updatePaddings(Paddings inputPaddings) throws Exception
    {
        if (inputPaddings.getIsDefault() == false)
        {
            this.setLeft(inputPaddings.getLeft());
            this.setRight(inputPaddings.getRight());
            this.setTop(inputPaddings.getTop());
            this.setBottom(inputPaddings.getBottom());
        }
    }

    /**
     * Copies only the sides explicitly set on the base, so sides it lacks keep this object's
     * current values.
     */
    void importPaddings(Paddings basePaddings) throws Exception
    {
        if (basePaddings.hasKey(LeftKey))
        {
            this.setLeft(basePaddings.getLeft());
        }
        if (basePaddings.hasKey(RightKey))
        {
            this.setRight(basePaddings.getRight());
        }
        if (basePaddings.hasKey(TopKey))
        {
            this.setTop(basePaddings.getTop());
        }
        if (basePaddings.hasKey(BottomKey))
        {
            this.setBottom(basePaddings.getBottom());
        }
    }

    /**
     * Checks left, right, top and bottom in that order and stops at the first mismatch.
     */
    boolean compare(Paddings paddings) throws Exception
    {
        if (!compare(this.getBaseKey(LeftKey), paddings))
        {
            return false;
        }
        if (!compare(this.getBaseKey(RightKey), paddings))
        {
            return false;
        }
        if (!compare(this.getBaseKey(TopKey), paddings))
        {
            return false;
        }
        if (!compare(this.getBaseKey(BottomKey), paddings))
        {
            return false;
        }
        return true;
    }

    /**
     * The copy is built without a parent and receives each side through the getters. Any exception
     * returns null.
     */
    protected Paddings clone()
    {
        Paddings paddings;
        try
        {
            paddings = new Paddings();
            paddings.setLeft(this.getLeft());
            paddings.setRight(this.getRight());
            paddings.setTop(this.getTop());
            paddings.setBottom(this.getBottom());
            return paddings;
        }
        catch (Exception e)
        {
        }
        return null;
    }

    /**
     * All four sides default to 0 points. Any other key throws ArgumentException.
     */
    protected Object getDefValue(int key) throws Exception
    {
        switch (key)
        {
            case LeftKey:
                return 0f;

            case RightKey:
                return 0f;

            case TopKey:
                return 0f;

            case BottomKey:
                return 0f;
        }
        throw new ArgumentException("key has invalid value");
    }

    protected void initXDLSHolder() throws Exception
    {

        // Default paddings are marked to be skipped when the XDLS holder is written.
        if (getIsDefault())
            getXDLSHolder().setSkipMe(true);
    }

    /**
     * Writes only sides that were explicitly set, in the order Left, Right, Bottom, Top.
     * readXmlAttributes reads the same names.
     */
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception
    {
        super.writeXmlAttributes(writer);
        if (this.hasKey(LeftKey))
        {
            writer.writeValue("Left", this.getLeft());
        }
        if (this.hasKey(RightKey))
        {
            writer.writeValue("Right", this.getRight());
        }
        if (this.hasKey(BottomKey))
        {
            writer.writeValue("Bottom", this.getBottom());
        }
        if (this.hasKey(TopKey))
        {
            writer.writeValue("Top", this.getTop());
        }
    }

    /**
     * Attributes absent from the reader leave the matching side untouched rather than resetting it
     * to 0.
     */
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception
    {
        super.readXmlAttributes(reader);
        if (reader.hasAttribute("Left"))
        {
            this.setLeft(reader.readFloat("Left"));
        }
        if (reader.hasAttribute("Right"))
        {
            this.setRight(reader.readFloat("Right"));
        }
        if (reader.hasAttribute("Bottom"))
        {
            this.setBottom(reader.readFloat("Bottom"));
        }
        if (reader.hasAttribute("Top"))
        {
            this.setTop(reader.readFloat("Top"));
        }
    }

    protected void onChange(FormatBase format, int key) throws Exception
    {
        super.onChange(format, key);
    }

}
