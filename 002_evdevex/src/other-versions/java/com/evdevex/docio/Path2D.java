/*
 * Holds one drawing path: a command type name with its points, a width and height, a stroke flag
 * that starts true, and a list of path element names made on first use. The nested Path2DElements
 * class is an int-backed enumeration of path commands, with lookups by number, name or boxed
 * value. clone gives the copy its own element list, and close empties and drops both lists.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;

class Path2D implements Cloneable {
    private String m_pathCommandType;
    private ListSupport<PointFSupport> m_pathPoints;
    private double m_width;
    private double m_height;
    /**
     * Starts true, so a path is stroked unless setIsStroke(false) is called.
     */
    private boolean m_isStroke = true;
    /**
     * Stays null until getPathElements or clone creates it.
     */
    private ListSupport<String> m_pathElementList;

    /**
     * Keeps the given list itself rather than a copy, so later changes by the caller show here and
     * close empties the caller's list.
     */
    Path2D(String pathCommandType, ListSupport<PointFSupport> pathPoints) throws Exception
    {
        m_pathCommandType = pathCommandType;
        m_pathPoints = pathPoints;
    }

    Path2D()throws Exception
    {
    }

    String getPathCommandType() throws Exception
    {
        return m_pathCommandType;
    }

    ListSupport<PointFSupport> getPathPoints() throws Exception
    {
        return m_pathPoints;
    }

    /**
     * Returns the live list, so items added to it become part of this path.
     */
    ListSupport<String> getPathElements() throws Exception
    {
        if (m_pathElementList == null)
            m_pathElementList = new ListSupport<String>(String.class);

        return m_pathElementList;
    }

    double getWidth() throws Exception
    {
        return m_width;
    }
    double setWidth(double value) throws Exception
    {
        m_width = value;
        return value;
    }

    double getHeight() throws Exception
    {
        return m_height;
    }
    double setHeight(double value) throws Exception
    {
        m_height = value;
        return value;
    }
    boolean getIsStroke() throws Exception
    {
        return m_isStroke;
    }
    boolean setIsStroke(boolean value) throws Exception
    {
        m_isStroke = value;
        return value;
    }

    /**
     * Object.clone copies field references, so the points list stays shared with the source while
     * the element list is rebuilt for the copy. A source with no element list yields a clone with
     * an empty one; any exception gives null.
     */
    @Override
    protected Path2D clone()
    {
        try
        {
            Path2D path2D = (Path2D)super.clone();
            ListSupport<String> result = new ListSupport<String>(String.class);
            if (m_pathElementList != null)
            for (Object itemObj : m_pathElementList)
            {
                String item = (String)itemObj;
                result.add(item);
            }
    
            path2D.m_pathElementList = result;
            return path2D;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Each command is a fixed instance numbered 1 to 6; valueOf(int) makes a new instance for any
     * other number, so compare by getEnumValue or compareTo rather than ==.
     */
    static class Path2DElements implements Comparable<Object>
    {
        public static final Path2DElements Close = new Path2DElements(1);
        public static final Path2DElements MoveTo = new Path2DElements(2);
        public static final Path2DElements LineTo = new Path2DElements(3);
        public static final Path2DElements ArcTo = new Path2DElements(4);
        public static final Path2DElements QuadBezTo = new Path2DElements(5);
        public static final Path2DElements CubicBezTo = new Path2DElements(6);

        int enumValue;
        private Path2DElements(int value)
        {
            enumValue = value;
        }

        /**
         * Leaves enumValue at 0, which toString shows as "0".
         */
        private Path2DElements()
        {

        }

        public int getEnumValue()
        {
            return enumValue;
        }

        /**
         * Returns a new array on each call, in numeric order, so callers may change it freely.
         */
        @SuppressWarnings("unused")
        public static Path2DElements[] values()
        {
            return new Path2DElements[]{
                    Close,
                    MoveTo,
                    LineTo,
                    ArcTo,
                    QuadBezTo,
                    CubicBezTo};
        }

        /**
         * Out-of-range numbers do not fail: valueOf(9) returns a fresh instance whose toString is
         * "9".
         */
        @SuppressWarnings("unused")
        public static Path2DElements valueOf(int value)
        {
            if (value ==1)
                return Close;
            else if (value ==2)
                return MoveTo;
            else if (value ==3)
                return LineTo;
            else if (value ==4)
                return ArcTo;
            else if (value ==5)
                return QuadBezTo;
            else if (value ==6)
                return CubicBezTo;
            else
            {
                Path2DElements invalidType = new Path2DElements(value);
                return invalidType;
            }
        }

        /**
         * Known values give their constant name, which valueOf(String) accepts back; other numbers
         * give their digits.
         */
        @SuppressWarnings("unused")
        @Override
        public String toString()
        {
            if (this.getEnumValue() == Close.getEnumValue()) return "Close";
            else if (this.getEnumValue() == MoveTo.getEnumValue()) return "MoveTo";
            else if (this.getEnumValue() == LineTo.getEnumValue()) return "LineTo";
            else if (this.getEnumValue() == ArcTo.getEnumValue()) return "ArcTo";
            else if (this.getEnumValue() == QuadBezTo.getEnumValue()) return "QuadBezTo";
            else if (this.getEnumValue() == CubicBezTo.getEnumValue()) return "CubicBezTo";
            else return String.valueOf(this.getEnumValue());
        }


        /**
         * The same numbers as the constants, in the same order as values().
         */
        public static int[] getValues()
        {
            return new int[]{1,2,3,4,5,6};
        }

        /**
         * Matching is exact and case-sensitive; any other name, such as "lineto", throws
         * IllegalArgumentException, and null throws from the equals call.
         */
        @SuppressWarnings("unused")
        public static Path2DElements valueOf(String value)
        {
           if (value.equals("Close"))
            return Close;
           else if (value.equals("MoveTo"))
            return MoveTo;
           else if (value.equals("LineTo"))
            return LineTo;
           else if (value.equals("ArcTo"))
            return ArcTo;
           else if (value.equals("QuadBezTo"))
            return QuadBezTo;
           else if (value.equals("CubicBezTo"))
            return CubicBezTo;
           else
               throw new IllegalArgumentException("Unknown Path2DElements name.");
        }

        /**
         * Accepts the enum itself, boxed integer types, or an object whose class declares
         * getEnumValue returning an int; null or a failed call gives null. A Long is narrowed to
         * int and a Byte read as unsigned, so (byte)-1 maps to 255, a fresh out-of-range instance.
         */
        public static Path2DElements valueOf(Object value)
        {
            if (value != null)
            {
                if (value.getClass() == Path2DElements.class)
                    return (Path2DElements)value;
                else if (value.getClass() == Integer.class)
                    return valueOf((int)((Integer)value).intValue());
                else if (value.getClass() == Short.class)
                    return valueOf((int)((Short)value).shortValue());
                else if (value.getClass() == Long.class)
                    return valueOf((int)((Long)value).longValue());
                else if (value.getClass() == Byte.class)
                    return valueOf((int)Byte.toUnsignedInt(((Byte)value).byteValue()));
                else
                {
                    try
                    {
                        return valueOf((int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value));
                    }
                    catch (Exception ex)
                    {
                        return null;
                    }
                }
            }
            return null;
        }

        /**
         * Orders by number; comparing with anything that is not a Path2DElements, null included,
         * prints a stack trace and returns 0 instead of throwing.
         */
        @Override
        public int compareTo(Object obj)
        {
            if (obj instanceof Path2DElements)
            {
                if (getEnumValue() == ((Path2DElements)obj).getEnumValue())
                    return 0;

                if (getEnumValue() < ((Path2DElements)obj).getEnumValue())
                    return -1;
                else
                    return 1;
            }
            else
            {
                try
                {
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

    /**
     * The points list is the one the constructor received, so any holder of that list, clones
     * included, sees it emptied.
     */
    void close() throws Exception
    {
        if (m_pathPoints != null)
        {
            m_pathPoints.clear();
            m_pathPoints = null;
        }

        if (m_pathElementList != null)
        {
            m_pathElementList.clear();
            m_pathElementList = null;
        }
    }
}
