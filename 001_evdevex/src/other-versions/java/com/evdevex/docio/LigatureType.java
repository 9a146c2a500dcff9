/*
 * Models ligature settings as a class with sixteen shared constants numbered 0 to 15, in place of
 * a Java enum. The valueOf overloads turn numbers, names and boxed values into instances, toString
 * turns an instance back into its name, and compareTo orders instances by their number. Numbers
 * outside 0 to 15 are still accepted; each is wrapped in a new instance that prints as its digits.
 * The five lists of constants (values, valueOf(int), toString, getValues, valueOf(String)) are
 * kept in step by hand, so a new constant must be added to each of them.
 */
package com.evdevex.docio;

//Define and implementation for LigatureType enum class.
public class LigatureType implements Comparable
{
    
    /**
     * Standard 1, Contextual 2, Historical 4 and Discretional 8 name single kinds. Each combined
     * constant's value is the sum of the kinds in its name: StandardHistorical 5 = 1 + 4, and
     * ContextualHistoricalDiscretional 14 = 2 + 4 + 8. None is 0, and All is 15, the sum of all
     * four.
     */
    public static final LigatureType None = new LigatureType(0);
    public static final LigatureType Standard = new LigatureType(1);
    public static final LigatureType Contextual = new LigatureType(2);
    public static final LigatureType StandardContextual = new LigatureType(3);
    public static final LigatureType Historical = new LigatureType(4);
    public static final LigatureType StandardHistorical = new LigatureType(5);
    public static final LigatureType ContextualHistorical = new LigatureType(6);
    public static final LigatureType StandardContextualHistorical = new LigatureType(7);
    public static final LigatureType Discretional = new LigatureType(8);
    public static final LigatureType StandardDiscretional = new LigatureType(9);
    public static final LigatureType ContextualDiscretional = new LigatureType(10);
    public static final LigatureType StandardContextualDiscretional = new LigatureType(11);
    public static final LigatureType HistoricalDiscretional = new LigatureType(12);
    public static final LigatureType StandardHistoricalDiscretional = new LigatureType(13);
    public static final LigatureType ContextualHistoricalDiscretional = new LigatureType(14);
    public static final LigatureType All = new LigatureType(15);
    
    
    /**
     * The number behind an instance; equality, naming and ordering in this class all compare this
     * value, not references.
     */
    int enumValue;
    private LigatureType(int value)
    {
        enumValue=value;
    }
    
    private LigatureType()
    {
        
    }
    
    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Builds a new array on each call, indexed by number, so values()[n].getEnumValue() equals n
     * for every n from 0 to 15.
     */
    public static LigatureType[] values()
    {
        LigatureType[] enumValues = new LigatureType[16];
        enumValues[0] = None;
        enumValues[1] = Standard;
        enumValues[2] = Contextual;
        enumValues[3] = StandardContextual;
        enumValues[4] = Historical;
        enumValues[5] = StandardHistorical;
        enumValues[6] = ContextualHistorical;
        enumValues[7] = StandardContextualHistorical;
        enumValues[8] = Discretional;
        enumValues[9] = StandardDiscretional;
        enumValues[10] = ContextualDiscretional;
        enumValues[11] = StandardContextualDiscretional;
        enumValues[12] = HistoricalDiscretional;
        enumValues[13] = StandardHistoricalDiscretional;
        enumValues[14] = ContextualHistoricalDiscretional;
        enumValues[15] = All;
        return enumValues;
    }
    
    /**
     * Every number from 0 to 15 returns its shared constant, so results in that range can be
     * compared by reference. For example, valueOf(9) is StandardDiscretional, and valueOf(1 | 8)
     * gives the same object.
     */
    public static LigatureType valueOf(int value)
    {
        LigatureType enumObjects = null;
        switch(value)
        {
            case 0:
                enumObjects = None ;
              break;
            case 1:
                enumObjects = Standard ;
              break;
            case 2:
                enumObjects = Contextual ;
              break;
            case 3:
                enumObjects = StandardContextual ;
              break;
            case 4:
                enumObjects = Historical ;
              break;
            case 5:
                enumObjects = StandardHistorical ;
              break;
            case 6:
                enumObjects = ContextualHistorical ;
              break;
            case 7:
                enumObjects = StandardContextualHistorical ;
              break;
            case 8:
                enumObjects = Discretional ;
              break;
            case 9:
                enumObjects = StandardDiscretional ;
              break;
            case 10:
                enumObjects = ContextualDiscretional ;
              break;
            case 11:
                enumObjects = StandardContextualDiscretional ;
              break;
            case 12:
                enumObjects = HistoricalDiscretional ;
              break;
            case 13:
                enumObjects = StandardHistoricalDiscretional ;
              break;
            case 14:
                enumObjects = ContextualHistoricalDiscretional ;
              break;
            case 15:
                enumObjects = All ;
              break;
            default:
              // Numbers outside 0 to 15, such as 16 or -1, get a new object on every call; two
              // such objects holding the same number are distinct but compare as equal.
              enumObjects =  new LigatureType(value);
        }
        
        return enumObjects;
    }
    
    /**
     * To get enum name.
     *
     * @return returns enum name.
     */
    public String toString()
    {
            // Each number from 0 to 15 matches exactly one check, so the order of the checks does
            // not change the result.
            if(getEnumValue() == None.getEnumValue())
                    return "None";
            if(getEnumValue() == Standard.getEnumValue())
                    return "Standard";
            if(getEnumValue() == Contextual.getEnumValue())
                    return "Contextual";
            if(getEnumValue() == StandardContextual.getEnumValue())
                    return "StandardContextual";
            if(getEnumValue() == Historical.getEnumValue())
                    return "Historical";
            if(getEnumValue() == StandardHistorical.getEnumValue())
                    return "StandardHistorical";
            if(getEnumValue() == ContextualHistorical.getEnumValue())
                    return "ContextualHistorical";
            if(getEnumValue() == StandardContextualHistorical.getEnumValue())
                    return "StandardContextualHistorical";
            if(getEnumValue() == Discretional.getEnumValue())
                    return "Discretional";
            if(getEnumValue() == StandardDiscretional.getEnumValue())
                    return "StandardDiscretional";
            if(getEnumValue() == ContextualDiscretional.getEnumValue())
                    return "ContextualDiscretional";
            if(getEnumValue() == StandardContextualDiscretional.getEnumValue())
                    return "StandardContextualDiscretional";
            if(getEnumValue() == HistoricalDiscretional.getEnumValue())
                    return "HistoricalDiscretional";
            if(getEnumValue() == StandardHistoricalDiscretional.getEnumValue())
                    return "StandardHistoricalDiscretional";
            if(getEnumValue() == ContextualHistoricalDiscretional.getEnumValue())
                    return "ContextualHistoricalDiscretional";
            if(getEnumValue() == All.getEnumValue())
                    return "All";

            // Only numbers outside 0 to 15 get here; an instance holding 16 prints "16".
            return String.valueOf(getEnumValue());
    }	

    /**
     * To get enum values.
     *
     * @return returns enum values as array.
     */
    public static int[] getValues()
    {
        // Lists the same numbers in the same order as values().
        return new int[]{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };
    }

    /**
     * Names must match exactly, case included, such as "StandardContextual"; a null argument
     * throws NullPointerException from the equals call.
     */
    public static LigatureType valueOf(String value)
    {
            if(value.equals("None"))
                    return None;
            if(value.equals("Standard"))
                    return Standard;
            if(value.equals("Contextual"))
                    return Contextual;
            if(value.equals("StandardContextual"))
                    return StandardContextual;
            if(value.equals("Historical"))
                    return Historical;
            if(value.equals("StandardHistorical"))
                    return StandardHistorical;
            if(value.equals("ContextualHistorical"))
                    return ContextualHistorical;
            if(value.equals("StandardContextualHistorical"))
                    return StandardContextualHistorical;
            if(value.equals("Discretional"))
                    return Discretional;
            if(value.equals("StandardDiscretional"))
                    return StandardDiscretional;
            if(value.equals("ContextualDiscretional"))
                    return ContextualDiscretional;
            if(value.equals("StandardContextualDiscretional"))
                    return StandardContextualDiscretional;
            if(value.equals("HistoricalDiscretional"))
                    return HistoricalDiscretional;
            if(value.equals("StandardHistoricalDiscretional"))
                    return StandardHistoricalDiscretional;
            if(value.equals("ContextualHistoricalDiscretional"))
                    return ContextualHistoricalDiscretional;
            if(value.equals("All"))
                    return All;
            throw new IllegalArgumentException("Unknown LigatureType name.");
    }

    public static LigatureType valueOf(Object value)
    {
        if(value != null)
        {
                if(value.getClass() == LigatureType.class)
                   return (LigatureType)value;

                if(value.getClass() == Integer.class)
                    return valueOf(((Integer)value).intValue());

                 if(value.getClass() == Short.class)
                    return valueOf(((Short)value).intValue());

                if(value.getClass() == Long.class){
                    long val = ((Long)value).longValue();
                    // The cast keeps only the low 32 bits, so 4294967299L becomes 3 and maps to
                    // StandardContextual.
                    return valueOf((int)val);
                }

                if(value.getClass() == Byte.class)
                    return valueOf(Byte.toUnsignedInt((((Byte)value).byteValue())));

                try
                {
                    // Other types are tried through a getEnumValue method declared directly on
                    // their own class; if it is missing, inaccessible or fails, the result is
                    // null.
                    return  valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
                } catch (Exception e)
                {
                        return null;
                }
        }
        return null;
    }

    public int compareTo(Object obj)
    {
        // Ordering follows the numbers, so None sorts first and All last.
        if(obj instanceof LigatureType)
        {
            if(this.getEnumValue() == ((LigatureType)obj).getEnumValue())
                return 0;
            if(this.getEnumValue() < ((LigatureType)obj).getEnumValue())
                    return -1;
            else return 1;
        }
        else
            {
                try
                {
                    // For null or a foreign type, the exception is caught at once, its trace
                    // printed, and 0 returned as if the objects were equal.
                    throw new Exception(" Object should not be null and it must be the same type as the enum ");
                }
                catch (Exception e)
                {
                {
                        e.printStackTrace();
                }
            }
        }

        return 0;
    }
}
