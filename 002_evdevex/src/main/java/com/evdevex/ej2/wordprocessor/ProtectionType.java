/*
 * Models five protection modes as shared constant instances that each carry an int code, and
 * converts between those instances, their codes and their names. The valueOf overloads return the
 * shared constants for known codes, so two lookups of code 2 give the same object, while an
 * unknown code gets a fresh instance that keeps the raw number. toString and compareTo work only
 * on the int code, not on object identity.
 */
package com.evdevex.ej2.wordprocessor;

/**
 * Enum-like class with fixed instances ReadOnly=0, NoProtection=1, FormFieldsOnly=2, CommentsOnly=3,
 * RevisionsOnly=4. These numbers
 * are repeated in values(), getValues(), both valueOf overloads and toString, which must change
 * together.
 */
class ProtectionType implements Comparable
{
	public static final ProtectionType ReadOnly = new ProtectionType(0);
    public static final ProtectionType NoProtection = new ProtectionType(1);
    public static final ProtectionType FormFieldsOnly = new ProtectionType(2);
    public static final ProtectionType CommentsOnly = new ProtectionType(3);
    public static final ProtectionType RevisionsOnly = new ProtectionType(4);
    /**
     * The code that every conversion and comparison reads; getEnumValue returns it unchanged.
     */
    int enumValue;

    private ProtectionType(int value) 
    {
        enumValue = value;
    }

    /**
     * Leaves enumValue at the int default of 0, the same code as ReadOnly.
     */
    private ProtectionType() 
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static ProtectionType[] values() 
    {
        // Array order follows the codes, so values()[n].getEnumValue() equals n for n from 0 to 4.
        ProtectionType[] enumValues = new ProtectionType[5];
        enumValues[0] = ReadOnly;
        enumValues[1] = NoProtection;
        enumValues[2] = FormFieldsOnly;
        enumValues[3] = CommentsOnly;
        enumValues[4] = RevisionsOnly;
        return enumValues;
    }

    public static ProtectionType valueOf(int value) 
    {
        if (value == 0) 
        {
          return ReadOnly;
        } 
        else if (value == 1) 
        {
          return NoProtection;
        } 
        else if (value == 2) 
        {
          return FormFieldsOnly;
        }
        else if (value == 3) 
        {
          return CommentsOnly;
        }
        else if (value == 4) 
        {
          return RevisionsOnly;
        }
        else
        {
          // Out-of-range input is not rejected: valueOf(9) returns a new instance whose toString
          // is "9", and each such call creates a separate object.
          ProtectionType invalidType = new ProtectionType(value);
          return invalidType;
        } 
    }

    @Override
    public String toString()
    {
        if (this.getEnumValue() == ReadOnly.getEnumValue())
        {
            return "ReadOnly";
        }
        else if (this.getEnumValue() == NoProtection.getEnumValue())
        {
            return "NoProtection";
        }
        else if (this.getEnumValue() == FormFieldsOnly.getEnumValue())
        {
            return "FormFieldsOnly";
        }
        else if (this.getEnumValue() == CommentsOnly.getEnumValue())
        {
            return "CommentsOnly";
        }
        else if (this.getEnumValue() == RevisionsOnly.getEnumValue())
        {
            return "RevisionsOnly";
        }
        else 
        {
            // Only instances built from unknown codes reach this branch.
            return (String.valueOf(this.getEnumValue()));
        }
    }

    public static int[] getValues()
    {
        return new int[]{ 0, 1, 2, 3, 4 };
    }

    public static ProtectionType valueOf(String value)
    {
        // Matching is exact and case-sensitive, so "readonly" throws; a null name throws
        // NullPointerException from the equals call.
        if (value.equals("ReadOnly"))
        {
            return ReadOnly;
        }
        else if (value.equals("NoProtection"))
        {
            return NoProtection;
        }
        else if (value.equals("FormFieldsOnly"))
        {
            return FormFieldsOnly;
        }
        else if (value.equals("CommentsOnly"))
        {
            return CommentsOnly;
        }
        else if (value.equals("RevisionsOnly"))
        {
            return RevisionsOnly;
        }
        else 
        {
            throw new IllegalArgumentException("Unknown ProtectionType name.");
        }
    }

    public static ProtectionType valueOf(Object value)
    {
      if (value != null)
      {
        // Boxed numbers are routed to valueOf(int); a Long keeps only its low 32 bits through
        // intValue, and a Byte is read unsigned, so byte -1 becomes 255 and yields an unknown-code
        // instance.
        if (value.getClass() == ProtectionType.class)
          return (ProtectionType)value;
        else if (value.getClass() == Integer.class)
          return valueOf(((Integer)value).intValue());
        else if (value.getClass() == Short.class)
          return valueOf(((Short)value).intValue());
        else if (value.getClass() == Long.class)
          return valueOf(((Long)value).intValue());
        else if (value.getClass() == Byte.class)
          return valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
        else
        {
          try
          {
            // Any other object is asked, by reflection, for a getEnumValue method declared on its
            // own class that returns an Integer; a missing method, a non-Integer result or any
            // other failure ends in null.
            return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
          }
          catch (Exception ex)
          {
          }
        }
      }
      // Null input, and any object the reflection path cannot read, returns null.
      return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Orders by code: ReadOnly (0) compared with RevisionsOnly (4) returns -1, and the reverse
        // returns 1.
        if (obj instanceof ProtectionType)
        {
            if (this.getEnumValue() == ((ProtectionType) obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue()<((ProtectionType) obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
        }
        else
        {
            try
            {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }
            catch (Exception e)
            {                
                // A null or foreign argument does not throw to the caller; the stack trace is
                // printed and the two are treated as equal.
                e.printStackTrace();
                return 0;
            }
        }
    }
}
