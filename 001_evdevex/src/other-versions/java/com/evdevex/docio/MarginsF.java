package com.evdevex.docio;

/**
 * Represents margins
 */

public class MarginsF
{
    private float m_fLeft;

    private float m_fRight;

    private float m_fTop;

    private float m_fBottom;

    private float m_fGutter;

    /// <summary>
    /// Gets or sets margins of all four sides in points.
    /// </summary>
    public float getAll() throws Exception
    {
        //Returns the common margin only when all four sides are equal.
        return this.getIsAll() ? m_fLeft : 0;
    }

    /**
     * Writes left, right, top and bottom together; the gutter is never touched. NaN never equals
     * itself, so a NaN argument always takes the write path.
     */
    public float setAll(float value) throws Exception
    {
        //Set all four sides unless they already all have this value.
		if (m_fLeft != value || (!this.getIsAll()))
		{
			m_fBottom = m_fTop = m_fRight = m_fLeft = value;
		}
        return value;
    }

    /**
     * Gets the left side margin in points.
     */
    public float getLeft() throws Exception
    {
        return m_fLeft;
    }

    public float setLeft(float value) throws Exception
    {
        if (value != m_fLeft)
        {
            m_fLeft = value;
        }
        return value;
    }

    /**
     * Gets the right side margin in points.
     */
    public float getRight() throws Exception
    {
        return m_fRight;
    }

    public float setRight(float value) throws Exception
    {
        if (value != m_fRight)
        {
            m_fRight = value;
        }
        return value;
    }

    /**
     * Gets the top margin in points.
     */
    public float getTop() throws Exception
    {
        return m_fTop;
    }

    public float setTop(float value) throws Exception
    {
        if (value != m_fTop)
        {
            m_fTop = value;
        }
        return value;
    }

    /**
     * Gets the bottom margin in points.
     */
    public float getBottom() throws Exception
    {
        return m_fBottom;
    }

    public float setBottom(float value) throws Exception
    {
        if (value != m_fBottom)
        {
            m_fBottom = value;
        }
        return value;
    }

    /// <summary>
    /// Checks whether all four sides of the margin has the same margin measure or not.
    /// </summary>
    private boolean getIsAll() throws Exception
    {
        // Exact float comparison, so sides that differ only in the last bit count as unequal. The
        // gutter is not compared.
        return m_fLeft == m_fRight && m_fRight == m_fTop && m_fTop == m_fBottom;
    }

    /// <summary>
    /// Gets or sets the Gutter in point.
    /// </summary>
    float getGutter() throws Exception
    {
        return m_fGutter;
    }

    float setGutter(float value) throws Exception
    {
        if (value != m_fGutter)
            m_fGutter = value;
        return value;
    }

    /**
     * Initialize new instance
     */
    public MarginsF() throws Exception
    {

    }

    /**
     * Initialize with margins<br />
     * <param value="left">left margin</param><br />
     * <param value="top">top margin</param><br />
     * <param value="right">right margin</param><br />
     * <param value="bottom">bottom margin</param><br />
     */
    public MarginsF(float left, float top, float right, float bottom) throws Exception
    {
        // Argument order is left, top, right, bottom; the gutter stays 0.
        m_fLeft = left;
        m_fTop = top;
        m_fRight = right;
        m_fBottom = bottom;
    }

    @Override
    public MarginsF clone()
    {
        try
        {
            // Copies the four sides only; any exception yields null.
            return new MarginsF(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
        }
        catch(Exception e)
        {
            return null;
        }
    }
}
