package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
 * Represents table positioning properties.
 * 
*/
public class TablePositioning extends FormatBase
{
    /**
     * These keys address values stored in the owning RowFormat. This class keeps no property
     * values of its own.
     */
    static final int HorizPosKey= 62;
    static final int VertPosKey= 63;
    static final int HorizRelKey= 64;
    static final int VertRelKey= 65;
    static final int DistanceFromTopKey = 66;
    static final int DistanceFromBottomKey = 67;
    static final int DistanceFromLeftKey = 68;
    static final int DistanceFromRightKey = 69;
    static final int AllowOverlapKey = 70;
    static final float DEF_HORIZ_DISTANCE = (float)(0);
    RowFormat m_ownerRowFormat;
    /**
     * gets the Table Overlap property if table can overlap another table
     * @throws Exception 
     */

    public boolean getAllowOverlap() throws Exception{
        Object obj =  getPropertyValue(AllowOverlapKey);
        // The stored object is converted to a primitive boolean through ObjectSupport.
        return (boolean) ObjectSupport.ObjectToPrimitive(obj,"boolean");   
    }

    /**
     * sets the Table Overlap property if a table can overlap another table.
     * @throws Exception 
     */

    public boolean setAllowOverlap(boolean value) throws Exception{
        setPropertyValue(AllowOverlapKey, value);
        return value;
    }

         /**
     * Table horizontal position as a predefined position value.
     * 
     * @throws Exception 
     */

   public HorizontalPosition getHorizPositionAbs() throws Exception{
       // One stored float serves both as a distance and as a predefined position code. A value
       // equal to the Center, Right, Inside or Outside code is reported as that position, and
       // every other value, including plain distances, is reported as Left.
       if(getHorizPosition() == HorizontalPosition.Center.getEnumValue())
      return HorizontalPosition.Center;
       else if(getHorizPosition() == HorizontalPosition.Right.getEnumValue())
      return  HorizontalPosition.Right;
       else if(getHorizPosition() == HorizontalPosition.Inside.getEnumValue())
      return  HorizontalPosition.Inside;
       else if(getHorizPosition() == HorizontalPosition.Outside.getEnumValue())
      return  HorizontalPosition.Outside;
       else
       return HorizontalPosition.Left;
   }

   /**
    * Table horizontal position as a predefined position value.
    * <b>Note:</b>HorizontalPositionAbs
     * @throws Exception 
    */
   public HorizontalPosition setHorizPositionAbs(HorizontalPosition value) throws Exception{
       // The enum code is written into the same float as the distance, so getHorizPosition
       // afterwards returns that code.
       setHorizPosition(value.getEnumValue());
       return value;   
   }


    /**
     * Table vertical position as a predefined position value.
     * @throws Exception 
     */
    public VerticalPosition getVertPositionAbs() throws Exception{
       // Same shared float as the horizontal case, but any value that matches no code is reported
       // as None.
       if(getVertPosition() == VerticalPosition.Top.getEnumValue())
           return VerticalPosition.Top;
       if(getVertPosition() == VerticalPosition.Center.getEnumValue())
           return VerticalPosition.Center;
       if(getVertPosition() == VerticalPosition.Bottom.getEnumValue())
           return VerticalPosition.Bottom;
       if(getVertPosition() == VerticalPosition.Inside.getEnumValue())
           return VerticalPosition.Inside;
       if(getVertPosition() == VerticalPosition.Outside.getEnumValue())
           return VerticalPosition.Outside;
       else
           return VerticalPosition.None;
   }

    /**
     * Table vertical position as a predefined position value.
     * <b>Note:</b>VerticalPositionAbs
     * @throws Exception 
     */
   public VerticalPosition setVertPositionAbs(VerticalPosition value) throws Exception{
       // The code is stored as a float in the same slot that getVertPosition reads.
       setVertPosition((float)value.getEnumValue());
       return value;
   }
    /**
     * Table horizontal position.
     * @throws Exception 
     */
   public float getHorizPosition()throws Exception
   {
       Object obj =  getPropertyValue(HorizPosKey);
       return (float)ObjectSupport.ObjectToPrimitive(obj,"float");
   }
   /**
    * Table horizontal position.
    * @throws Exception 
    */
   public float setHorizPosition(float value) throws Exception{
       setPropertyValue(HorizPosKey, value);
       return value;
   }

   /**
    * Table vertical position.
    * @throws Exception 
    */
   public float getVertPosition()throws Exception{
       Object obj=getPropertyValue(VertPosKey);
       return (float)ObjectSupport.ObjectToPrimitive(obj,"float");
   }

   /**
    * Table vertical position.
    * @throws Exception 
    */
   public float setVertPosition(float value) throws Exception{
       setPropertyValue(VertPosKey, value);
       return value;
   }
   /**
    * Table horizontal positioning enumeration defined by relation to columns, margin or page or edge.
    * @throws Exception 
    */
   public HorizontalRelation getHorizRelationTo()throws Exception
   {
       // The raw property object is passed to the Object overload of valueOf for conversion.
       return HorizontalRelation.valueOf(getPropertyValue(HorizRelKey));
   }

   /**
    * Table horizontal positioning enumeration defined by relation to columns, margin or page or edge.
    * @throws Exception 
    */
   public HorizontalRelation setHorizRelationTo(HorizontalRelation value) throws Exception{
       // The enum instance itself is stored, not its int code.
       setPropertyValue(HorizRelKey, value);
       return value;
   }
   
   /**
    * Table vertical positioning enumeration defined by relation to paragraph, margin or page.
    * @throws Exception 
    */
   public VerticalRelation getVertRelationTo() throws Exception{
       return VerticalRelation.valueOf(getPropertyValue(VertRelKey));
   }

    /**
    * Table vertical positioning enumeration defined by relation to paragraph, margin or page.
     * @throws Exception 
    */
   public VerticalRelation setVertRelationTo(VerticalRelation value) throws Exception{
       setPropertyValue(VertRelKey, value);
       return  value;
   }

   /**
    * Distance from top to surrounding content in points.
    * @throws Exception 
    */
   public float getDistanceFromTop() throws Exception {
       return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromTopKey),"float");
   }
   /**
    * Distance from top to surrounding content in points.
    * @throws Exception 
    */

   public float setDistanceFromTop(float value) throws Exception {
       setPropertyValue(DistanceFromTopKey, value);
       return value;
   }
   /**
    * Distance from bottom to surrounding content in points.
    * @throws Exception 
    */
   public float getDistanceFromBottom() throws Exception {
       return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromBottomKey),"float");
   }

   /**
    * Distance from bottom to surrounding content in points.
    * @throws Exception 
    */
   public float setDistanceFromBottom(float value) throws Exception {
       setPropertyValue(DistanceFromBottomKey, value);
       return value;
   }

   /**
    * Distance from left edge to surrounding content in points.
    * @throws Exception 
    */
   public float getDistanceFromLeft() throws Exception {
       return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromLeftKey),"float");
   }

   /**
    * Distance from left edge to surrounding content in points.
    * @throws Exception 
    */
   public float setDistanceFromLeft(float value) throws Exception {
       setPropertyValue(DistanceFromLeftKey, value);
       return value;
   }
   
   /**
    * Distance from right edge to surrounding content in points.
    * @throws Exception 
    */

   public float getDistanceFromRight() throws Exception {
       return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromRightKey),"float");
   }

   /**
    * Distance from right edge to surrounding content in points.
    * @throws Exception 
    */

   public float setDistanceFromRight(float value) throws Exception {
       setPropertyValue(DistanceFromRightKey, value);
       return value;
   }

    /**
     * The owner must not be null, because every property read and write is forwarded to it.
     */
    TablePositioning(RowFormat ownerRowFormat)  throws Exception{
        m_ownerRowFormat = ownerRowFormat;
    }

    TablePositioning(FormatBase parent, int baseKey)  throws Exception 
    {
        super(parent, baseKey);
        // The parent must be a RowFormat; any other FormatBase throws ClassCastException.
        m_ownerRowFormat = (RowFormat)parent;
    }

    /**
     * Reads and writes go to the owner row format, so positioning values share storage with that
     * row's other properties.
     */
    Object getPropertyValue(int propertyKey) throws Exception{
        return m_ownerRowFormat.getPropertyValue(propertyKey);
    }

    private void setPropertyValue(int propertyKey, Object value) throws Exception{
        m_ownerRowFormat.setPropertyValue(propertyKey, value);
    }


    /**
     * Defaults come from the owner row format, so they match the values that row reports for the
     * same keys.
     */
    @Override
    protected Object getDefValue(int key) throws Exception {
        return m_ownerRowFormat.getDefValue(key);
    }

    /**
     * Compares the position, relation, distance and overlap keys of the owning row formats, which
     * hold the values, and stops at the first difference.
     */
    boolean compare(TablePositioning positioning) throws Exception
    {
        int[] keys = { HorizPosKey, VertPosKey, HorizRelKey, VertRelKey, DistanceFromTopKey, DistanceFromBottomKey,
                DistanceFromLeftKey, DistanceFromRightKey, AllowOverlapKey };
        for (int key : keys)
        {
            if (!m_ownerRowFormat.compare(key, positioning.m_ownerRowFormat))
                return false;
        }
        return true;
    }
}
