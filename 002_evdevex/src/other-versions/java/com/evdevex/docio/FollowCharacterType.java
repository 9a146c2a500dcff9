package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
   	 Specifies that follows after character
*/
public class FollowCharacterType implements Comparable<Object>
{
    /** 
     	 Represents Tab character
    */
    public static final FollowCharacterType Tab = new FollowCharacterType(0);
    /** 
     	 Represents space character
    */
    public static final FollowCharacterType Space = new FollowCharacterType(1);
    /** 
     	 Represents nothing
    */
    public static final FollowCharacterType Nothing = new FollowCharacterType(2);
    
    // Id of the enum entry.
    
    int enumValue;
    
    private FollowCharacterType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    
    private FollowCharacterType()
    {
    }
    
    // Convenience method to retrieve the value of this enum.
    
    public int getEnumValue()
    {
        return enumValue;
    }
    
    // Returns array values of the enum FollowCharacterType.
    
    public static FollowCharacterType[] values()
    {
        return new FollowCharacterType[]{Tab,Space,Nothing};
    }
    
    // Returns enum of FollowCharacterType corresponding the id.
    
    public static FollowCharacterType valueOf(int enumValueId)
    {
        if(enumValueId == 0)
        {
            return Tab;
        }
        if(enumValueId == 1)
        {
            return Space;
        }
        if(enumValueId == 2)
        {
            return Nothing;
        }
        
        // Ids other than 0 to 2 get a new instance on every call, so identity checks against the
        // constants fail. Compare getEnumValue() instead.
        return new FollowCharacterType(enumValueId);
    }
    
    // Gives string representation of FollowCharacterType enum.
    
    public String toString()
    {
      if(getEnumValue() == Tab.getEnumValue())
        return "Tab";
      if(getEnumValue() == Space.getEnumValue())
        return "Space";
      if(getEnumValue() == Nothing.getEnumValue())
        return "Nothing";
      
        // Unlisted ids print as the number, e.g. valueOf(5).toString() gives "5".
        return String.valueOf(getEnumValue());
    }
    
    // Returns array of constants for enumerated type FollowCharacterType.
    
    public static int[] getValues()
    {
        // The order must match values(): Tab 0, Space 1, Nothing 2.
        return new int[]{0,1,2};
    }

    // Returns enum of FollowCharacterType corresponding the name.
    
    public static FollowCharacterType valueOf(String name)
    {
      // Matching is exact and case-sensitive, and a null name throws NullPointerException.
      if(name.equals("Tab"))
        return FollowCharacterType.Tab;
      if(name.equals("Space"))
        return FollowCharacterType.Space;
      if(name.equals("Nothing"))
        return FollowCharacterType.Nothing;
      throw new IllegalArgumentException("Unknown FollowCharacterType name.");
    }
    
    // Returns enum of FollowCharacterType corresponding the id / instance.
    
    public static FollowCharacterType valueOf(Object enumObj)
    {
      if(enumObj == null)
        return null;
      if(enumObj.getClass() == FollowCharacterType.class)
        return (FollowCharacterType)enumObj;
      if(enumObj.getClass() == Integer.class)
        return valueOf(((Integer)enumObj).intValue());
      if(enumObj.getClass() == Short.class)
        return valueOf(((Short)enumObj).intValue());
      // Longs are narrowed to int before lookup.
      if(enumObj.getClass() == Long.class)
        return valueOf(((Long)enumObj).intValue());
      // Bytes are read unsigned, so (byte)-1 maps to 255 and gives a new instance.
      if(enumObj.getClass() == Byte.class)
        return valueOf(Byte.toUnsignedInt((Byte)enumObj));
      try{
      // Other types need their own declared getEnumValue returning int. Any failure gives null.
      Method mtd = enumObj.getClass().getDeclaredMethod("getEnumValue");
      int value = (int)mtd.invoke(enumObj);
      return valueOf(value);
      }catch(Exception ex){return null;}
      
    }
    
    // Compare the enum entries(Integers).
    
    public int compareTo(Object obj)
    {
      if(obj instanceof FollowCharacterType)
      {
        if(this.getEnumValue() == ((FollowCharacterType)obj).getEnumValue())
          return 0;
        // Ordering follows the numeric id: Tab < Space < Nothing.
        if(this.getEnumValue() < ((FollowCharacterType)obj).getEnumValue())
          return -1;
        
        return 1;
      }
      try
      {
        // A null or foreign argument only prints a stack trace and compares as equal (0).
        throw new Exception(" Object should not be null and it must be the same type as the enum ");
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
      return 0;
            
    }
    
}
