/*
 * Holds one font-scheme entry as a mutable record: name, typeface, character-set byte, panose
 * string and pitch-family byte. Instances are created in bulk as arrays, copied with clone, or
 * overwritten from another instance with set.
 */
package com.evdevex.docio;

public class FontSchemeStruct
{
    private String m_name;
    private String m_typeface;
    private byte m_charSet;
    private String m_panose;
    private byte m_pitchFamily;

    /**
     * Fills every slot with a fresh default instance. A col of 0 gives a one-dimensional array of
     * length row; any other col gives a row×col grid, so row 2, col 3 creates six objects. The
     * return type is Object, so callers must cast to the array shape that matches the col they
     * passed. A negative size throws NegativeArraySizeException.
     */
    static Object intializeStructArray(int row,int col)throws Exception
    {
        if( col != 0)
        {
            FontSchemeStruct[][] fontSchemeStruct = new FontSchemeStruct[row][col];
            for (int i = 0; i < row; i++)
            {
                for (int j = 0; j < col; j++)
                    fontSchemeStruct[i][j] = new FontSchemeStruct();
            }
            return fontSchemeStruct;
        }
        else
        {
            FontSchemeStruct[] fontSchemeStruct = new FontSchemeStruct[row];
            for (int i = 0; i < row; i++)
            {
                fontSchemeStruct[i] = new FontSchemeStruct();
            }
            return fontSchemeStruct;
        }
    }

    /**
     * Copies each field into a new instance, and the strings are shared by reference. The return
     * inside finally replaces any exception, so this method never throws.
     */
    @SuppressWarnings("finally")
    public FontSchemeStruct clone() {
        FontSchemeStruct fontSchemeStruct_clone = null;
        try {
            fontSchemeStruct_clone =new FontSchemeStruct();
            fontSchemeStruct_clone.m_name = m_name;
            fontSchemeStruct_clone.m_typeface = m_typeface;
            fontSchemeStruct_clone.m_charSet = m_charSet;
            fontSchemeStruct_clone.m_panose = m_panose;
            fontSchemeStruct_clone.m_pitchFamily = m_pitchFamily;

            return fontSchemeStruct_clone;
        } catch (Exception e1) {

        }
        finally {
            return fontSchemeStruct_clone;
        }

    }

    /**
     * Overwrites this object's fields from the argument and returns this for chaining. A null
     * argument throws on the first field read, before anything is assigned. The catch then returns
     * null and this object is left unchanged.
     */
    public FontSchemeStruct set(FontSchemeStruct _fontSchemeStruct) {
        try {
            m_name= _fontSchemeStruct.m_name;
            m_typeface= _fontSchemeStruct.m_typeface;
            m_charSet= _fontSchemeStruct.m_charSet;
            m_panose= _fontSchemeStruct.m_panose;
            m_pitchFamily=_fontSchemeStruct.m_pitchFamily;
            return this;
        }

        catch (Exception ex) {
            return null;
        }
    }


    public String getName()throws Exception {
        return m_name;
    }

    String setName(String value)throws Exception {
        m_name = value;
        return value;
    }

    public String getTypeface()throws Exception{
        return m_typeface;
    }

    String setTypeface(String value)throws  Exception {
        m_typeface = value;
        return value;
    }

    byte getCharset()throws Exception {
        return m_charSet;
    }

    byte setCharset(byte value)throws Exception {
        m_charSet = value;
        return value;
    }

    public String getPanose()throws  Exception {
        return m_panose;
    }

    String setPanose(String value)throws Exception {
        m_panose = value;
        return value;
    }

    byte getPitchFamily()throws Exception {
        return m_pitchFamily;
    }

    byte setPitchFamily(byte value)throws Exception {

        m_pitchFamily = value;
        return value;
    }
}
