/*
 * Represents five revision kinds as shared constant instances, each holding an int code from 0
 * (None) to 4 (MoveTo), with lookup by code, by name and by arbitrary object. Known codes map back
 * to the same shared instance, while unknown codes produce a new instance that carries the number.
 * Names, ordering and array positions all derive from the int code, and those numbers are written
 * out again in values(), getValues(), valueOf and toString, so adding a kind means changing each
 * of them.
 */
package com.evdevex.ej2.wordprocessor;

class RevisionType implements Comparable<Object>
{
	public static final RevisionType None = new RevisionType(0);
    public static final RevisionType Insertion = new RevisionType(1);
    public static final RevisionType Deletion = new RevisionType(2);
    public static final RevisionType MoveFrom = new RevisionType(3);
    public static final RevisionType MoveTo = new RevisionType(4);
    /**
     * Read by every conversion and comparison; the constants set it once through the private
     * constructor.
     */
    int enumValue;

    private RevisionType(int value) 
    {
        enumValue = value;
    }

    /**
     * Creates an instance whose code stays at the int default 0, which toString reports as "None".
     */
    private RevisionType() 
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    public static RevisionType[] values() 
    {
        RevisionType[] enumValues = new RevisionType[5];
        enumValues[0] = None;
        enumValues[1] = Insertion;
        enumValues[2] = Deletion;
        enumValues[3] = MoveFrom;
        enumValues[4] = MoveTo;
        return enumValues;
    }

    /**
     * e.g. valueOf(3) returns the shared MoveFrom, while valueOf(7) returns a new instance whose
     * toString is "7".
     */
    public static RevisionType valueOf(int value) 
    {
        if (value == 0) 
        {
          return None;
        } 
        else if (value == 1) 
        {
          return Insertion;
        } 
        else if (value == 2) 
        {
          return Deletion;
        }
        else if (value == 3) 
        {
          return MoveFrom;
        }
        else if (value == 4) 
        {
          return MoveTo;
        }
        else
        {
          RevisionType invalidType = new RevisionType(value);
          return invalidType;
        } 
    }

    @Override
    public String toString()
    {
        if (this.getEnumValue() == None.getEnumValue())
        {
            return "None";
        }
        else if (this.getEnumValue() == Insertion.getEnumValue())
        {
            return "Insertion";
        }
        else if (this.getEnumValue() == Deletion.getEnumValue())
        {
            return "Deletion";
        }
        else if (this.getEnumValue() == MoveFrom.getEnumValue())
        {
            return "MoveFrom";
        }
        else if (this.getEnumValue() == MoveTo.getEnumValue())
        {
            return "MoveTo";
        }
        else 
        {
            return (String.valueOf(this.getEnumValue()));
        }
    }

    public static int[] getValues()
    {
        // Same codes, in the same order, as values().
        return new int[]{ 0, 1, 2, 3, 4 };
    }

    public static RevisionType valueOf(String value)
    {
        // Case-sensitive exact match; an unknown name throws IllegalArgumentException and a null
        // one throws NullPointerException.
        if (value.equals("None"))
        {
            return None;
        }
        else if (value.equals("Insertion"))
        {
            return Insertion;
        }
        else if (value.equals("Deletion"))
        {
            return Deletion;
        }
        else if (value.equals("MoveFrom"))
        {
            return MoveFrom;
        }
        else if (value.equals("MoveTo"))
        {
            return MoveTo;
        }
        else 
        {
            throw new IllegalArgumentException("Unknown RevisionType name.");
        }
    }

    public static RevisionType valueOf(Object value)
    {
      if (value != null)
      {
        // Numbers are narrowed to int: a Long of 4294967297 keeps only its low 32 bits, which is
        // 1, giving Insertion; a Byte is read unsigned.
        if (value.getClass() == RevisionType.class)
          return (RevisionType)value;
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
            // Fallback for other objects: invokes getEnumValue declared on the object's own class
            // and expects an Integer back; any failure is swallowed and null is returned.
            return valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
          }
          catch (Exception ex)
          {
          }
        }
      }
      return null;
    }

    @Override
    public int compareTo(Object obj)
    {
        // Orders by code, so Deletion (2) sorts before MoveFrom (3).
        if (obj instanceof RevisionType)
        {
            if (this.getEnumValue() == ((RevisionType) obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue()<((RevisionType) obj).getEnumValue())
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
                // Anything that is not a RevisionType, null included, prints a stack trace and
                // compares as 0.
                e.printStackTrace();
                return 0;
            }
        }
    }
}
