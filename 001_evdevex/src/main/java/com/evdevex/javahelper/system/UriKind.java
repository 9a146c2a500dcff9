/*
 * Three named URI kinds, held as shared constant instances of a class in the same enum style as
 * TypeCode, with codes 0, 1 and 2. UriSupport.TryCreate picks its rule by comparing a kind's code
 * with these constants. valueOf(int), valueOf(String) and valueOf(Object) map back to an instance,
 * and an unlisted number gets a new instance that carries it.
 */
package com.evdevex.javahelper.system;

public class UriKind  implements Comparable
{

            
    
/** RelativeOrAbsolute *//** RelativeOrAbsolute **/
public static final UriKind RelativeOrAbsolute = new UriKind(0);
      
    
/** Absolute *//** Absolute **/
public static final UriKind Absolute = new UriKind(1);
      
    
/** Relative *//** Relative **/
public static final UriKind Relative = new UriKind(2);
      
    
    // private constructor
/**
 * Constructor 
 */
    private UriKind(int value)
            {
        enumValue = value;
    }

    // private constructor
    private UriKind()
            {
    }

    /** enumValue */
    int enumValue;

    
/**EnumValue */
    public int getEnumValue()
            {
        return enumValue;
    }

    
/**Values */    public static UriKind[] values()
            {
        // Index equals code here, so values()[i].getEnumValue() == i. A fresh array is returned on
        // each call.
        UriKind[] enumValues = new UriKind[3];
        enumValues [0] = RelativeOrAbsolute;
        enumValues [1] = Absolute;
        enumValues [2] = Relative;
        return enumValues;
    }

            
    
    
    
/**ValueOf
 * @param value */
    public static UriKind valueOf(int value)
            { 
        if ( value  == 0 )
        {
            return RelativeOrAbsolute;
        }
        if ( value  == 1 )
        {
            return Absolute;
        }
        if ( value  == 2 )
        {
            return Relative;
        }
        // An unlisted number such as 5 gets a new instance whose toString is "5". TryCreate
        // matches none of its branches for such a kind and returns false.
        UriKind invalidType = new UriKind( value );
        return invalidType;
    }

                
    
    
    
/**
 * {@inheritDoc} 
 */
    public String toString()
            {
        if ( getEnumValue() == RelativeOrAbsolute.getEnumValue() )
        {
            return "RelativeOrAbsolute";
        }
        if ( getEnumValue() == Absolute.getEnumValue() )
        {
            return "Absolute";
        }
        if ( getEnumValue() == Relative.getEnumValue() )
        {
            return "Relative";
        }
        // No field here is named String, so the plain String.valueOf is java.lang.String's.
        return String.valueOf(getEnumValue());
    }

            
    public static int[] getValues()
            {
        return new int[] { 0,1,2 };
    }

    
    
    
    
/**ValueOf
 * @param value */
    public static UriKind valueOf(String value)
            {
        // Exact, case-sensitive match: "absolute" throws IllegalArgumentException, and null throws
        // NullPointerException.
        if ( value.equals("RelativeOrAbsolute") )
        {
            return RelativeOrAbsolute;
        }
        if ( value.equals("Absolute") )
        {
            return Absolute;
        }
        if ( value.equals("Relative") )
        {
            return Relative;
        }
        throw new IllegalArgumentException( "Unknown UriKind name." );
    }

            
    
    
    
/**ValueOf
 * @param value */
    public static UriKind valueOf(Object value)
            {
        if ( value != null )
        {
            if ( value.getClass() == UriKind.class )
            {
                return (UriKind)value;
            }
            // Boxed whole numbers go through intValue, so Long.valueOf(2) gives Relative.
            if ( value.getClass() == Integer.class || value.getClass() == Byte.class || value.getClass() == Short.class || value.getClass() == Long.class )
            {
                return UriKind.valueOf(((Number)value).intValue());
            }
            try {
                    // Other objects are read through a getEnumValue method declared on their own
                    // class, so TypeCode.Object, with code 1, maps to Absolute. Any failure gives
                    // null.
                    return UriKind.valueOf( ((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
            }catch(Exception ex){
                return null ;
            }
        }
        return null;
    }

            
    
    
    
/**CompareTo
 * @param obj */
    public int compareTo( Object obj)
            {
        // Orders by code: RelativeOrAbsolute < Absolute < Relative.
        if(obj instanceof UriKind)
        {
            if(getEnumValue() ==((UriKind)obj).getEnumValue())
            {
              return 0;
            }
            else 
            {
                if(getEnumValue() <((UriKind)obj).getEnumValue())
                {
                   return -1;
                }
                else
                {
                    return 1;
                }
            }
          }
        else 
        {
            // A null or foreign argument prints a stack trace and compares as equal, returning 0.
            try{
               throw new Exception(" Object should not be null and it must be the same type as the enum ");
              }
            catch (Exception e)
            {
                e.printStackTrace(); 
                return 0;
            }
            }
          }

            
    
    

}
