/*
 * Models the SummaryInformation property ids as a class-based enumeration in which eighteen shared
 * constants each wrap an int. The three valueOf overloads convert an int, a name or an object into
 * those constants when the input matches one. toString and compareTo work only from the wrapped
 * int. An int with no named constant still produces an instance, so the type can carry ids outside
 * the list. The only shared state is the set of static constants, created once when the class
 * initializes.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/** 
 * Specifies one of the property id for SummaryInformation.
 */
class PIDSI implements Comparable<Object>
{
    /** 
     * Title property.
     */
    public static final PIDSI Title = new PIDSI(2);
    /** 
     * Subject property.
     */
    public static final PIDSI Subject = new PIDSI(3);
    /** 
     * Author property.
     */
    public static final PIDSI Author = new PIDSI(4);
    /** 
     * Keywords property.
     */
    public static final PIDSI Keywords = new PIDSI(5);
    /** 
     * Comments property.
     */
    public static final PIDSI Comments = new PIDSI(6);
    /** 
     * Template property.
     */
    public static final PIDSI Template = new PIDSI(7);
    /** 
     * LastAuthor property.
     */
    public static final PIDSI LastAuthor = new PIDSI(8);
    /** 
     * Revnumber property.
     */
    public static final PIDSI Revnumber = new PIDSI(9);
    /** 
     * EditTime property.
     */
    public static final PIDSI EditTime = new PIDSI(10);
    /** 
     * LastPrinted property.
     */
    public static final PIDSI LastPrinted = new PIDSI(11);
    /** 
     * Create_dtm property.
     */
    public static final PIDSI Create_dtm = new PIDSI(12);
    /** 
     * LastSave_dtm property.
     */
    public static final PIDSI LastSave_dtm = new PIDSI(13);
    /** 
     * Pagecount property.
     */
    public static final PIDSI Pagecount = new PIDSI(14);
    /** 
     * Wordcount property.
     */
    public static final PIDSI Wordcount = new PIDSI(15);
    /** 
     * Char count property.
     */
    public static final PIDSI Charcount = new PIDSI(16);
    /** 
     * Thumbnail property.
     */
    public static final PIDSI Thumbnail = new PIDSI(17);
    /** 
     * AppName property.
     */
    public static final PIDSI Appname = new PIDSI(18);
    /** 
     * Doc_security property.
     */
    public static final PIDSI Doc_security = new PIDSI(19);
    /**
     * Numeric property id that every lookup, name conversion and comparison in this class reads.
     * The class does not override equals, so two instances with the same id are equal only when
     * their getEnumValue results are compared.
     */
    int enumValue;

    private PIDSI(int enumVal)
    {
        this.enumValue = enumVal;
    }

    /**
     * Leaves enumValue at its default of 0, which matches none of the named constants, so toString
     * on such an instance yields "0".
     */
    private PIDSI()
    {
    }

    public int getEnumValue()
    {
        return enumValue;
    }

    /**
     * Builds a fresh 18-element array on each call, in declaration order, so callers may change
     * the returned array without affecting the constants. Index i holds the constant whose id is i
     * + 2: index 0 is Title (2) and index 17 is Doc_security (19).
     */
    public static PIDSI[] values()
    {
        PIDSI[] enumValues = new PIDSI[18];
        enumValues[0] = Title;
        enumValues[1] = Subject;
        enumValues[2] = Author;
        enumValues[3] = Keywords;
        enumValues[4] = Comments;
        enumValues[5] = Template;
        enumValues[6] = LastAuthor;
        enumValues[7] = Revnumber;
        enumValues[8] = EditTime;
        enumValues[9] = LastPrinted;
        enumValues[10] = Create_dtm;
        enumValues[11] = LastSave_dtm;
        enumValues[12] = Pagecount;
        enumValues[13] = Wordcount;
        enumValues[14] = Charcount;
        enumValues[15] = Thumbnail;
        enumValues[16] = Appname;
        enumValues[17] = Doc_security;
        return enumValues;
    }

    /**
     * Ids 2 through 19 return the shared constant. Any other value, such as 0 or 25, gets a
     * brand-new instance on every call, so two calls with 25 return distinct objects that share
     * the same id.
     */
    public static PIDSI valueOf(int enumVal)
    {
        if (enumVal == 2)
        {
            return Title;
        }
        else if (enumVal == 3)
        {
            return Subject;
        }
        else if (enumVal == 4)
        {
            return Author;
        }
        else if (enumVal == 5)
        {
            return Keywords;
        }
        else if (enumVal == 6)
        {
            return Comments;
        }
        else if (enumVal == 7)
        {
            return Template;
        }
        else if (enumVal == 8)
        {
            return LastAuthor;
        }
        else if (enumVal == 9)
        {
            return Revnumber;
        }
        else if (enumVal == 10)
        {
            return EditTime;
        }
        else if (enumVal == 11)
        {
            return LastPrinted;
        }
        else if (enumVal == 12)
        {
            return Create_dtm;
        }
        else if (enumVal == 13)
        {
            return LastSave_dtm;
        }
        else if (enumVal == 14)
        {
            return Pagecount;
        }
        else if (enumVal == 15)
        {
            return Wordcount;
        }
        else if (enumVal == 16)
        {
            return Charcount;
        }
        else if (enumVal == 17)
        {
            return Thumbnail;
        }
        else if (enumVal == 18)
        {
            return Appname;
        }
        else if (enumVal == 19)
        {
            return Doc_security;
        }
        return new PIDSI(enumVal);
    }

    /**
     * Matches the id against each constant in turn and returns that constant's field name. An id
     * with no constant falls through to its decimal text, so valueOf(25).toString() gives "25".
     */
    public String toString()
    {
        if (getEnumValue() == this.Title.getEnumValue())
        {
            return "Title";
        }
        else if (getEnumValue() == this.Subject.getEnumValue())
        {
            return "Subject";
        }
        else if (getEnumValue() == this.Author.getEnumValue())
        {
            return "Author";
        }
        else if (getEnumValue() == this.Keywords.getEnumValue())
        {
            return "Keywords";
        }
        else if (getEnumValue() == this.Comments.getEnumValue())
        {
            return "Comments";
        }
        else if (getEnumValue() == this.Template.getEnumValue())
        {
            return "Template";
        }
        else if (getEnumValue() == this.LastAuthor.getEnumValue())
        {
            return "LastAuthor";
        }
        else if (getEnumValue() == this.Revnumber.getEnumValue())
        {
            return "Revnumber";
        }
        else if (getEnumValue() == this.EditTime.getEnumValue())
        {
            return "EditTime";
        }
        else if (getEnumValue() == this.LastPrinted.getEnumValue())
        {
            return "LastPrinted";
        }
        else if (getEnumValue() == this.Create_dtm.getEnumValue())
        {
            return "Create_dtm";
        }
        else if (getEnumValue() == this.LastSave_dtm.getEnumValue())
        {
            return "LastSave_dtm";
        }
        else if (getEnumValue() == this.Pagecount.getEnumValue())
        {
            return "Pagecount";
        }
        else if (getEnumValue() == this.Wordcount.getEnumValue())
        {
            return "Wordcount";
        }
        else if (getEnumValue() == this.Charcount.getEnumValue())
        {
            return "Charcount";
        }
        else if (getEnumValue() == this.Thumbnail.getEnumValue())
        {
            return "Thumbnail";
        }
        else if (getEnumValue() == this.Appname.getEnumValue())
        {
            return "Appname";
        }
        else if (getEnumValue() == this.Doc_security.getEnumValue())
        {
            return "Doc_security";
        }
        return String.valueOf(getEnumValue());

    }

    /**
     * Returns a new array holding the same ids in the same order as values(), so getValues()[i]
     * equals values()[i].getEnumValue() for every index.
     */
    public static int[] getValues()
    {
        return new int[]
        { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 };
    }

    /**
     * Matching is exact and case-sensitive against the names toString produces, so
     * valueOf(x.toString()) returns x for every named constant. "title" or a numeric string such
     * as "25" throws IllegalArgumentException, and a null argument throws NullPointerException
     * from str.equals.
     */
    public static PIDSI valueOf(String str)
    {
        if (str.equals("Title"))
        {
            return PIDSI.Title;
        }
        else if (str.equals("Subject"))
        {
            return PIDSI.Subject;
        }
        else if (str.equals("Author"))
        {
            return PIDSI.Author;
        }
        else if (str.equals("Keywords"))
        {
            return PIDSI.Keywords;
        }
        else if (str.equals("Comments"))
        {
            return PIDSI.Comments;
        }
        else if (str.equals("Template"))
        {
            return PIDSI.Template;
        }
        else if (str.equals("LastAuthor"))
        {
            return PIDSI.LastAuthor;
        }
        else if (str.equals("Revnumber"))
        {
            return PIDSI.Revnumber;
        }
        else if (str.equals("EditTime"))
        {
            return PIDSI.EditTime;
        }
        else if (str.equals("LastPrinted"))
        {
            return PIDSI.LastPrinted;
        }
        else if (str.equals("Create_dtm"))
        {
            return PIDSI.Create_dtm;
        }
        else if (str.equals("LastSave_dtm"))
        {
            return PIDSI.LastSave_dtm;
        }
        else if (str.equals("Pagecount"))
        {
            return PIDSI.Pagecount;
        }
        else if (str.equals("Wordcount"))
        {
            return PIDSI.Wordcount;
        }
        else if (str.equals("Charcount"))
        {
            return PIDSI.Charcount;
        }
        else if (str.equals("Thumbnail"))
        {
            return PIDSI.Thumbnail;
        }
        else if (str.equals("Appname"))
        {
            return PIDSI.Appname;
        }
        else if (str.equals("Doc_security"))
        {
            return PIDSI.Doc_security;
        }
        else
        {
            throw new IllegalArgumentException("Unknown PIDSI name.");

        }
    }

    /**
     * Uses getClass() equality rather than instanceof, so only these exact classes match. A Long
     * is narrowed with intValue, which drops its high 32 bits. A Byte is read as unsigned, so
     * (byte) -1 becomes 255 and lands in the new-instance branch of valueOf(int). Null or an
     * unconvertible type yields null rather than an exception.
     */
    public static PIDSI valueOf(Object value)
    {
        if (value != null)
        {
            if (value.getClass() == PIDSI.class)
            {
                return (PIDSI) value;
            }
            else if (value.getClass() == Integer.class)
            {
                return valueOf(((Integer) value).intValue());
            }
            else if (value.getClass() == Short.class)
            {
                return valueOf(((Short) value).intValue());
            }
            else if (value.getClass() == Long.class)
            {
                return valueOf(((Long) value).intValue());
            }
            else if (value.getClass() == Byte.class)
            {
                return valueOf(Byte.toUnsignedInt((Byte) value));
            }
            else
            {
                try
                {
                    // getDeclaredMethod finds only a getEnumValue declared directly on the value's
                    // own class, not an inherited one. For example, PageAlignment.Middle yields 1,
                    // which becomes a new PIDSI with id 1. A missing method, a failed call or a
                    // non-Integer result is swallowed and ends at the null return.
                    Method method = value.getClass().getDeclaredMethod("getEnumValue");
                    return valueOf(((Integer) method.invoke(value)).intValue());
                }
                catch (Exception e)
                {
                }
            }
        }
        return null;

    }

    /**
     * Orders instances by id, so Title sorts before Subject and an unnamed id 25 sorts after
     * Doc_security. An argument that is null or not a PIDSI makes the method print a stack trace
     * and return 0, reporting the two as equal rather than throwing.
     */
    public int compareTo(Object obj)
    {
        if (obj instanceof PIDSI)
        {
            if (this.getEnumValue() == ((PIDSI) obj).getEnumValue())
                return 0;
            if (this.getEnumValue() < ((PIDSI) obj).getEnumValue())
                return -1;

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
            }
        }
        return 0;
    }
}
