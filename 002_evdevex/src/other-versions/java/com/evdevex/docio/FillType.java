/*
 * Models fill kinds as eight shared constants, each carrying an integer id, in the style of an
 * int-backed enum. The valueOf overloads turn ids, names, boxed numbers or other enum-like objects
 * into instances, and getEnumValue reads the id back. The object overload sends every numeric form
 * through valueOf(int). That method returns the shared constant for a known id and a new instance
 * otherwise, so compareTo and toString test ids rather than references.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
   	 Specifies the Fill type.
*/
public class FillType implements Comparable<Object>
{
    /** 
     	 Specifies the fill background type.
    */
    public static final FillType FillBackground = new FillType(5);
    /** 
     	 Specifies the fill gradient type.
    */
    public static final FillType FillGradient = new FillType(3);
    /** 
     	 Specifies the fill mixed type.
    */
    public static final FillType FillMixed = new FillType(-2);
    /** 
     	 Specifies the fill patterned type.
    */
    public static final FillType FillPatterned = new FillType(2);
    /** 
     	 Specifies the fill picture type.
    */
    public static final FillType FillPicture = new FillType(6);
    /** 
     	 Specifies the fill solid type.
    */
    public static final FillType FillSolid = new FillType(1);
    /** 
     	 Specifies the fill textured.
    */
    public static final FillType FillTextured = new FillType(4);
    /** 
     	 Specifies none.
    */
    public static final FillType None = new FillType(0);
    
    // Id of the enum entry.
    
    int enumValue;
    
    /**
     * Private, so apart from the eight constants, new instances arise only from valueOf(int) for
     * ids it doesn't recognise.
     */
    private FillType(int enumValue)
    {
        this.enumValue = enumValue;
    }
    
    private FillType()
    {
    }
    
    // Convenience method to retrieve the value of this enum.
    
    public int getEnumValue()
    {
        return enumValue;
    }
    
    // Returns array values of the enum FillType.
    
    public static FillType[] values()
    {
        // Builds a new array on each call, in declaration order rather than id order; for example
        // FillMixed (-2) is third, so the array is not sorted by id.
        return new FillType[]{FillBackground,FillGradient,FillMixed,FillPatterned,FillPicture,FillSolid,FillTextured,None};
    }
    
    // Returns enum of FillType corresponding the id.
    
    public static FillType valueOf(int enumValueId)
    {
        // Each known id yields its shared constant, so == against the constants works for these
        // ids; for example valueOf(-2) returns FillMixed itself.
        if(enumValueId == 5)
        {
            return FillBackground;
        }
        if(enumValueId == 3)
        {
            return FillGradient;
        }
        if(enumValueId == -2)
        {
            return FillMixed;
        }
        if(enumValueId == 2)
        {
            return FillPatterned;
        }
        if(enumValueId == 6)
        {
            return FillPicture;
        }
        if(enumValueId == 1)
        {
            return FillSolid;
        }
        if(enumValueId == 4)
        {
            return FillTextured;
        }
        if(enumValueId == 0)
        {
            return None;
        }
        
        // An unknown id such as 7 gets a fresh instance on each call, so two results for 7 are
        // different objects; compare them through getEnumValue or compareTo, not ==.
        return new FillType(enumValueId);
    }
    
    // Gives string representation of FillType enum.
    
    public String toString()
    {
      if(getEnumValue() == FillBackground.getEnumValue())
        return "FillBackground";
      if(getEnumValue() == FillGradient.getEnumValue())
        return "FillGradient";
      if(getEnumValue() == FillMixed.getEnumValue())
        return "FillMixed";
      if(getEnumValue() == FillPatterned.getEnumValue())
        return "FillPatterned";
      if(getEnumValue() == FillPicture.getEnumValue())
        return "FillPicture";
      if(getEnumValue() == FillSolid.getEnumValue())
        return "FillSolid";
      if(getEnumValue() == FillTextured.getEnumValue())
        return "FillTextured";
      if(getEnumValue() == None.getEnumValue())
        return "None";
      
        // Ids outside the eight known ones print as the bare number, so 7 prints "7", which
        // valueOf(String) cannot parse back.
        return String.valueOf(getEnumValue());
    }
    
    // Returns array of constants for enumerated type FillType.
    
    public static int[] getValues()
    {
        // Lists the ids in the same order as values(), so index k of both arrays describes the
        // same constant.
        return new int[]{5,3,-2,2,6,1,4,0};
    }

    // Returns enum of FillType corresponding the name.
    
    public static FillType valueOf(String name)
    {
      // Names are matched exactly and case-sensitively, and a null name throws
      // NullPointerException from name.equals.
      if(name.equals("FillBackground"))
        return FillType.FillBackground;
      if(name.equals("FillGradient"))
        return FillType.FillGradient;
      if(name.equals("FillMixed"))
        return FillType.FillMixed;
      if(name.equals("FillPatterned"))
        return FillType.FillPatterned;
      if(name.equals("FillPicture"))
        return FillType.FillPicture;
      if(name.equals("FillSolid"))
        return FillType.FillSolid;
      if(name.equals("FillTextured"))
        return FillType.FillTextured;
      if(name.equals("None"))
        return FillType.None;
      throw new IllegalArgumentException("Unknown FillType name.");
    }
    
    // Returns enum of FillType corresponding the id / instance.
    
    public static FillType valueOf(Object enumObj)
    {
      if(enumObj == null)
        return null;
      // Exact class checks rather than instanceof pick the branch, and each numeric wrapper is
      // narrowed to int and passed to valueOf(int).
      if(enumObj.getClass() == FillType.class)
        return (FillType)enumObj;
      if(enumObj.getClass() == Integer.class)
        return valueOf(((Integer)enumObj).intValue());
      if(enumObj.getClass() == Short.class)
        return valueOf(((Short)enumObj).intValue());
      if(enumObj.getClass() == Long.class)
        return valueOf(((Long)enumObj).intValue());
      if(enumObj.getClass() == Byte.class)
        return valueOf(Byte.toUnsignedInt((Byte)enumObj));
      try{
      // Any other object is handled reflectively: getDeclaredMethod only finds a no-argument
      // getEnumValue declared on the object's own class, not an inherited one, and a missing
      // method or any failure during the call yields null.
      Method mtd = enumObj.getClass().getDeclaredMethod("getEnumValue");
      int value = (int)mtd.invoke(enumObj);
      return valueOf(value);
      }catch(Exception ex){return null;}
      
    }
    
    // Compare the enum entries(Integers).
    
    public int compareTo(Object obj)
    {
      // Orders by id, so FillMixed (-2) sorts before None (0), and FillBackground (5) sorts after
      // FillGradient (3).
      if(obj instanceof FillType)
      {
        if(this.getEnumValue() == ((FillType)obj).getEnumValue())
          return 0;
        if(this.getEnumValue() < ((FillType)obj).getEnumValue())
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
