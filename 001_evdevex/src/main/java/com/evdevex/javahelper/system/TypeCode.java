/*
 * Models a fixed set of named integer codes as a class with one shared constant instance per code,
 * in the style of an enum. The constants map names to the numbers 0 through 16 and 18, and 17 has
 * no constant. valueOf(int), valueOf(String) and valueOf(Object) turn a number, a name or another
 * object back into an instance, while toString and compareTo go by the stored number alone.
 * valueOf(int) builds a fresh instance for an unlisted number, so compare TypeCodes through
 * getEnumValue or compareTo rather than with ==.
 */
package com.evdevex.javahelper.system;

/**
 * Implements the raw Comparable, so compareTo accepts any Object and has to check the type itself.
 */
public class TypeCode  implements Comparable
{

            
    
/** Empty *//** Empty **/
public static final TypeCode Empty = new TypeCode(0);
      
    
/** Object *//** Object **/
public static final TypeCode Object = new TypeCode(1);
      
    
/** DBNull *//** DBNull **/
public static final TypeCode DBNull = new TypeCode(2);
      
    
/** Boolean *//** Boolean **/
public static final TypeCode Boolean = new TypeCode(3);
      
    
/** Char *//** Char **/
public static final TypeCode Char = new TypeCode(4);
      
    
/** SByte *//** SByte **/
public static final TypeCode SByte = new TypeCode(5);
      
    
/** Byte *//** Byte **/
public static final TypeCode Byte = new TypeCode(6);
      
    
/** Int16 *//** Int16 **/
public static final TypeCode Int16 = new TypeCode(7);
      
    
/** UInt16 *//** UInt16 **/
public static final TypeCode UInt16 = new TypeCode(8);
      
    
/** Int32 *//** Int32 **/
public static final TypeCode Int32 = new TypeCode(9);
      
    
/** UInt32 *//** UInt32 **/
public static final TypeCode UInt32 = new TypeCode(10);
      
    
/** Int64 *//** Int64 **/
public static final TypeCode Int64 = new TypeCode(11);
      
    
/** UInt64 *//** UInt64 **/
public static final TypeCode UInt64 = new TypeCode(12);
      
    
/** Single *//** Single **/
public static final TypeCode Single = new TypeCode(13);
      
    
/** Double *//** Double **/
public static final TypeCode Double = new TypeCode(14);
      
    
/** Decimal *//** Decimal **/
public static final TypeCode Decimal = new TypeCode(15);
      
    
/** DateTime *//** DateTime **/
public static final TypeCode DateTime = new TypeCode(16);
      
    
/** String *//** String **/
public static final TypeCode String = new TypeCode(18);
      
    
    // private constructor
/**
 * Constructor 
 */
    private TypeCode(int value)
            {
        // Private, so the only instances are the constants and those that valueOf(int) creates for
        // unlisted numbers.
        enumValue = value;
    }

    // private constructor
    private TypeCode()
            {
    }

    /** enumValue */
    int enumValue;

    
/**EnumValue */
    public int getEnumValue()
            {
        // The number that compareTo, toString and the reflective branch of valueOf(Object) go by.
        return enumValue;
    }

    
/**Values */    public static TypeCode[] values()
            {
        // Index and code part at the end: enumValues[17] holds String, whose code is 18, because
        // 17 has no constant. A new array is built on each call, so a caller can change it without
        // touching the constants.
        TypeCode[] enumValues = new TypeCode[18];
        enumValues [0] = Empty;
        enumValues [1] = Object;
        enumValues [2] = DBNull;
        enumValues [3] = Boolean;
        enumValues [4] = Char;
        enumValues [5] = SByte;
        enumValues [6] = Byte;
        enumValues [7] = Int16;
        enumValues [8] = UInt16;
        enumValues [9] = Int32;
        enumValues [10] = UInt32;
        enumValues [11] = Int64;
        enumValues [12] = UInt64;
        enumValues [13] = Single;
        enumValues [14] = Double;
        enumValues [15] = Decimal;
        enumValues [16] = DateTime;
        enumValues [17] = String;
        return enumValues;
    }

            
    
    
    
/**ValueOf
 * @param value */
    public static TypeCode valueOf(int value)
            { 
        // Each listed code returns its shared constant, so valueOf(9) == Int32 holds.
        if ( value  == 0 )
        {
            return Empty;
        }
        if ( value  == 1 )
        {
            return Object;
        }
        if ( value  == 2 )
        {
            return DBNull;
        }
        if ( value  == 3 )
        {
            return Boolean;
        }
        if ( value  == 4 )
        {
            return Char;
        }
        if ( value  == 5 )
        {
            return SByte;
        }
        if ( value  == 6 )
        {
            return Byte;
        }
        if ( value  == 7 )
        {
            return Int16;
        }
        if ( value  == 8 )
        {
            return UInt16;
        }
        if ( value  == 9 )
        {
            return Int32;
        }
        if ( value  == 10 )
        {
            return UInt32;
        }
        if ( value  == 11 )
        {
            return Int64;
        }
        if ( value  == 12 )
        {
            return UInt64;
        }
        if ( value  == 13 )
        {
            return Single;
        }
        if ( value  == 14 )
        {
            return Double;
        }
        if ( value  == 15 )
        {
            return Decimal;
        }
        if ( value  == 16 )
        {
            return DateTime;
        }
        if ( value  == 18 )
        {
            return String;
        }
        // Any other number, such as 17 or -1, gets a new instance that carries it. toString on
        // that instance gives the digits, e.g. "17", which valueOf(String) does not accept back.
        TypeCode invalidType = new TypeCode( value );
        return invalidType;
    }

                
    
    
    
/**
 * {@inheritDoc} 
 */
    public String toString()
            {
        // Compares numbers, not references, so the first constant whose code equals this one's
        // supplies the name.
        if ( getEnumValue() == Empty.getEnumValue() )
        {
            return "Empty";
        }
        if ( getEnumValue() == Object.getEnumValue() )
        {
            return "Object";
        }
        if ( getEnumValue() == DBNull.getEnumValue() )
        {
            return "DBNull";
        }
        if ( getEnumValue() == Boolean.getEnumValue() )
        {
            return "Boolean";
        }
        if ( getEnumValue() == Char.getEnumValue() )
        {
            return "Char";
        }
        if ( getEnumValue() == SByte.getEnumValue() )
        {
            return "SByte";
        }
        if ( getEnumValue() == Byte.getEnumValue() )
        {
            return "Byte";
        }
        if ( getEnumValue() == Int16.getEnumValue() )
        {
            return "Int16";
        }
        if ( getEnumValue() == UInt16.getEnumValue() )
        {
            return "UInt16";
        }
        if ( getEnumValue() == Int32.getEnumValue() )
        {
            return "Int32";
        }
        if ( getEnumValue() == UInt32.getEnumValue() )
        {
            return "UInt32";
        }
        if ( getEnumValue() == Int64.getEnumValue() )
        {
            return "Int64";
        }
        if ( getEnumValue() == UInt64.getEnumValue() )
        {
            return "UInt64";
        }
        if ( getEnumValue() == Single.getEnumValue() )
        {
            return "Single";
        }
        if ( getEnumValue() == Double.getEnumValue() )
        {
            return "Double";
        }
        if ( getEnumValue() == Decimal.getEnumValue() )
        {
            return "Decimal";
        }
        if ( getEnumValue() == DateTime.getEnumValue() )
        {
            return "DateTime";
        }
        if ( getEnumValue() == String.getEnumValue() )
        {
            return "String";
        }
        // Fully qualified because, inside this class, String in an expression names the String
        // constant field. String.valueOf would then resolve to this class's valueOf(int) and
        // return a TypeCode.
        return java.lang.String.valueOf(getEnumValue());
    }

            
    public static int[] getValues()
            {
        // Same order as values(), with 17 skipped, so getValues()[i] == values()[i].getEnumValue()
        // for each i.
        return new int[] { 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,18 };
    }

    
    
    
    
/**ValueOf
 * @param value */
    public static TypeCode valueOf(String value)
            {
        // Names match exactly and case-sensitively, so "int32" is rejected. A null name throws
        // NullPointerException from value.equals.
        if ( value.equals("Empty") )
        {
            return Empty;
        }
        if ( value.equals("Object") )
        {
            return Object;
        }
        if ( value.equals("DBNull") )
        {
            return DBNull;
        }
        if ( value.equals("Boolean") )
        {
            return Boolean;
        }
        if ( value.equals("Char") )
        {
            return Char;
        }
        if ( value.equals("SByte") )
        {
            return SByte;
        }
        if ( value.equals("Byte") )
        {
            return Byte;
        }
        if ( value.equals("Int16") )
        {
            return Int16;
        }
        if ( value.equals("UInt16") )
        {
            return UInt16;
        }
        if ( value.equals("Int32") )
        {
            return Int32;
        }
        if ( value.equals("UInt32") )
        {
            return UInt32;
        }
        if ( value.equals("Int64") )
        {
            return Int64;
        }
        if ( value.equals("UInt64") )
        {
            return UInt64;
        }
        if ( value.equals("Single") )
        {
            return Single;
        }
        if ( value.equals("Double") )
        {
            return Double;
        }
        if ( value.equals("Decimal") )
        {
            return Decimal;
        }
        if ( value.equals("DateTime") )
        {
            return DateTime;
        }
        if ( value.equals("String") )
        {
            return String;
        }
        throw new IllegalArgumentException( "Unknown TypeCode name." );
    }

            
    
    
    
/**ValueOf
 * @param value */
    public static TypeCode valueOf(Object value)
            {
        // A null argument returns null rather than a constant.
        if ( value != null )
        {
            // Exact class match, so a TypeCode comes back as the same instance, including one that
            // valueOf(int) made for an unlisted number.
            if ( value.getClass() == TypeCode.class )
            {
                return (TypeCode)value;
            }
            // Boxed whole numbers go through intValue, so a Long outside the int range keeps only
            // its low 32 bits before the lookup.
            if ( value.getClass() == Integer.class || value.getClass() == Byte.class || value.getClass() == Short.class || value.getClass() == Long.class )
            {
                return TypeCode.valueOf(((Number)value).intValue());
            }
            try {
                    // Any other object is asked for a getEnumValue method declared on its own
                    // class, so UriKind.Absolute, with code 1, maps to Object. A missing method, a
                    // non-Integer result or a failing call gives null.
                    return TypeCode.valueOf( ((Integer)(value.getClass().getDeclaredMethod("getEnumValue").invoke(value))).intValue());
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
        // Orders by code, e.g. Int32 (9) against String (18) gives -1.
        if(obj instanceof TypeCode)
        {
            if(getEnumValue() ==((TypeCode)obj).getEnumValue())
            {
              return 0;
            }
            else 
            {
                if(getEnumValue() <((TypeCode)obj).getEnumValue())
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
            // A null or non-TypeCode argument never throws to the caller. The exception is created
            // and caught here, its stack trace goes to standard error, and 0 is returned as if the
            // two were equal.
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
