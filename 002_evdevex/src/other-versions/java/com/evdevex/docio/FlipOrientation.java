/*
 * Represents flip orientation as four shared constants with ids 0 to 3, in the style of an
 * int-backed enum. The valueOf overloads map ids, names, boxed numbers or objects exposing
 * getEnumValue to instances, and toString, getValues and compareTo all work from the id. Known ids
 * map back to their shared constants, while any other id yields a new instance, so identity holds
 * only for the four constants.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

class FlipOrientation implements Comparable<Object>
{
    public static final FlipOrientation None = new FlipOrientation(0);
    public static final FlipOrientation Horizontal = new FlipOrientation(1);
    public static final FlipOrientation Vertical = new FlipOrientation(2);
    public static final FlipOrientation Both = new FlipOrientation(3);

    int enumValue;
    
    private FlipOrientation(int enumValue)
    {
        this.enumValue = enumValue;
    }
    
    private FlipOrientation()
    {
    }
    
    public int getEnumValue()
    {
        return enumValue;
    }
    
    public static FlipOrientation[] values()
    {
        // Listed in id order, 0 through 3, matching getValues() index for index.
        return new FlipOrientation[]{None,Horizontal,Vertical,Both};
    }
    
    public static FlipOrientation valueOf(int enumValueId)
    {
        if(enumValueId == 0)
        {
            return None;
        }
        if(enumValueId == 1)
        {
            return Horizontal;
        }
        if(enumValueId == 2)
        {
            return Vertical;
        }
        if(enumValueId == 3)
        {
            return Both;
        }
        
        // An unrecognised id such as 5 produces a new instance on each call, and toString then
        // prints "5".
        return new FlipOrientation(enumValueId);
    }
    
    public String toString()
    {
      if(getEnumValue() == None.getEnumValue())
        return "None";
      if(getEnumValue() == Horizontal.getEnumValue())
        return "Horizontal";
      if(getEnumValue() == Vertical.getEnumValue())
        return "Vertical";
      if(getEnumValue() == Both.getEnumValue())
        return "Both";
      
        return String.valueOf(getEnumValue());
    }
    
    public static int[] getValues()
    {
        return new int[]{0,1,2,3};
    }
    
    public static FlipOrientation valueOf(String name)
    {
      if(name.equals("None"))
        return FlipOrientation.None;
      if(name.equals("Horizontal"))
        return FlipOrientation.Horizontal;
      if(name.equals("Vertical"))
        return FlipOrientation.Vertical;
      if(name.equals("Both"))
        return FlipOrientation.Both;
      // Names are exact and case-sensitive, so "horizontal" ends up throwing here.
      throw new IllegalArgumentException("Unknown FlipOrientation name.");
    }
    
    public static FlipOrientation valueOf(Object enumObj)
    {
      if(enumObj == null)
        return null;
      if(enumObj.getClass() == FlipOrientation.class)
        return (FlipOrientation)enumObj;
      if(enumObj.getClass() == Integer.class)
        return valueOf(((Integer)enumObj).intValue());
      if(enumObj.getClass() == Short.class)
        return valueOf(((Short)enumObj).intValue());
      if(enumObj.getClass() == Long.class)
        return valueOf(((Long)enumObj).intValue());
      if(enumObj.getClass() == Byte.class)
        return valueOf(Byte.toUnsignedInt((Byte)enumObj));
      try{
      // Other objects must declare getEnumValue on their own class; if it is missing or the call
      // fails, null is returned instead of an exception.
      Method mtd = enumObj.getClass().getDeclaredMethod("getEnumValue");
      int value = (int)mtd.invoke(enumObj);
      return valueOf(value);
      }catch(Exception ex){return null;}
      
    }

    /**
     * Orders by id, so Horizontal (1) sorts before Both (3).
     */
    public int compareTo(Object obj)
    {
      if(obj instanceof FlipOrientation)
      {
        if(this.getEnumValue() == ((FlipOrientation)obj).getEnumValue())
          return 0;
        if(this.getEnumValue() < ((FlipOrientation)obj).getEnumValue())
          return -1;
        
        return 1;
      }
      try
      {
        throw new Exception(" Object should not be null and it must be the same type as the enum ");
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
      return 0;
            
    }
    
}
