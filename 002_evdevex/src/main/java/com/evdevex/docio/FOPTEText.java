/*
 * Models a closed set of named integer codes as a class that keeps one shared static instance per
 * code. It works like an enum, but an instance can also carry a number outside the set. Lookups by
 * boxed number, or by any object whose class declares getEnumValue, reduce to valueOf(int). That
 * method returns the shared constant when the number matches and otherwise builds a fresh unnamed
 * instance. toString and compareTo work only on the stored number, so named and unnamed instances
 * mix freely when printed or sorted.
 */
package com.evdevex.docio;

public class FOPTEText implements Comparable<Object>{

    /**
     * The codes form two ascending runs, 128 to 139 and 187 to 191. valueOf(int), valueOf(String),
     * toString, values and getValues each repeat the list of constants, so a new constant must be
     * added to every one of them as well as declared here.
     */
    public static final FOPTEText lTxid = new FOPTEText(128);
    public static final FOPTEText dxTextLeft = new FOPTEText(129);
    public static final FOPTEText dyTextTop = new FOPTEText(130);
    public static final FOPTEText dxTextRight = new FOPTEText(131);
    public static final FOPTEText dyTextBottom = new FOPTEText(132);
    public static final FOPTEText WrapText = new FOPTEText(133);
    public static final FOPTEText scaleText = new FOPTEText(134);
    public static final FOPTEText anchorText = new FOPTEText(135);
    public static final FOPTEText txflTextFlow = new FOPTEText(136);
    public static final FOPTEText cdirFont = new FOPTEText(137);
    public static final FOPTEText hspNext = new FOPTEText(138);
    public static final FOPTEText txdir = new FOPTEText(139);
    public static final FOPTEText fSelectText = new FOPTEText(187);
    public static final FOPTEText fAutoTextMargin = new FOPTEText(188);
    public static final FOPTEText fRotateText = new FOPTEText(189);
    public static final FOPTEText fFitShapeToText = new FOPTEText(
            190);
    public static final FOPTEText fFitTextToShape = new FOPTEText(
            191);

    
    /**
     * Holds the numeric code. It is package-private and not final, and every lookup, print and
     * comparison reads it directly rather than keeping a copy.
     */
    int enumValue;

    /**
     * Private, so the only instances are these constants and the unnamed ones that valueOf(int)
     * builds for unmatched numbers.
     */
    private  FOPTEText(int enumValue)
    {
        this.enumValue = enumValue;
    }

    /**
     * Leaves enumValue at the int default of 0, which matches none of the named codes here, so
     * toString would print "0".
     */
    private  FOPTEText()
    {
        //DO Nothing
    }

    public int getEnumValue()
    {
        return enumValue;
    }
    
    /**
     * Builds a new array on each call in declaration order, which is also ascending code order, so
     * a caller may overwrite it without affecting later calls.
     */
    public static FOPTEText[] values() {
		return new FOPTEText[] { lTxid, dxTextLeft, dyTextTop, dxTextRight,
				dyTextBottom, WrapText, scaleText, anchorText, txflTextFlow,
				cdirFont, hspNext, txdir, fSelectText, fAutoTextMargin,
				fRotateText, fFitShapeToText, fFitTextToShape };
	}
	
	
    /**
     * Tests the constants in declaration order and returns the shared instance on the first equal
     * code, so for known codes the result can be compared with == against the constants.
     */
    public static FOPTEText valueOf(int enumValue) 
    {

        if (enumValue == lTxid.getEnumValue())
        {
            return lTxid;
        }
        else if (enumValue == dxTextLeft.getEnumValue())
        {
            return dxTextLeft;
        }
        else if (enumValue == dyTextTop.getEnumValue())
        {
            return dyTextTop;
        }
        else if (enumValue == dxTextRight.getEnumValue())
        {
            return dxTextRight;
        }
        else if (enumValue == dyTextBottom.getEnumValue())
        {
            return dyTextBottom;
        }
        else if (enumValue == WrapText.getEnumValue())
        {
            return WrapText;
        }
        else if (enumValue == scaleText.getEnumValue())
        {
            return scaleText;
        }
        else if (enumValue == anchorText.getEnumValue())
        {
            return anchorText;
        }
        else if (enumValue == txflTextFlow.getEnumValue())
        {
            return txflTextFlow;
        }
        else if (enumValue == cdirFont.getEnumValue())
        {
            return cdirFont;
        }
        else if (enumValue == hspNext.getEnumValue())
        {
            return hspNext;
        }
        else if (enumValue == txdir.getEnumValue())
        {
            return txdir;
        }
        else if (enumValue == fSelectText.getEnumValue())
        {
            return fSelectText;
        }
        else if (enumValue == fAutoTextMargin.getEnumValue())
        {
            return fAutoTextMargin;
        }
        else if (enumValue == fRotateText.getEnumValue())
        {
            return fRotateText;
        }
        else if (enumValue == fFitShapeToText.getEnumValue())
        {
            return fFitShapeToText;
        }
        else if (enumValue == fFitTextToShape.getEnumValue())
        {
            return fFitTextToShape;
        }
        else 
        {
            // An unmatched code such as 140 yields a new object on each call, so two lookups of
            // the same unknown code give distinct objects that agree only through getEnumValue or
            // compareTo.
            FOPTEText invalidType = new FOPTEText(enumValue);
            return invalidType;
        }
        
    }

    /**
     * Matches on the numeric code rather than identity, so any instance holding a known code
     * prints that constant's name; an unnamed instance holding 140 prints "140".
     */
    public String toString() 
    {
        if (this.getEnumValue() == lTxid.getEnumValue())
        {
            return "lTxid";
        }
        else if (this.getEnumValue() == dxTextLeft.getEnumValue())
        {
            return "dxTextLeft";
        }
        else if (this.getEnumValue() == dyTextTop.getEnumValue())
        {
            return "dyTextTop";
        }
        else if (this.getEnumValue() == dxTextRight.getEnumValue())
        {
            return "dxTextRight";
        }
        else if (this.getEnumValue() == dyTextBottom.getEnumValue())
        {
            return "dyTextBottom";
        }
        else if (this.getEnumValue() == WrapText.getEnumValue())
        {
            return "WrapText";
        }
        else if (this.getEnumValue() == scaleText.getEnumValue())
        {
            return "scaleText";
        }
        else if (this.getEnumValue() == anchorText.getEnumValue())
        {
            return "anchorText";
        }
        else if (this.getEnumValue() == txflTextFlow.getEnumValue())
        {
            return "txflTextFlow";
        }
        else if (this.getEnumValue() == cdirFont.getEnumValue())
        {
            return "cdirFont";
        }
        else if (this.getEnumValue() == hspNext.getEnumValue())
        {
            return "hspNext";
        }
        else if (this.getEnumValue() == txdir.getEnumValue())
        {
            return "txdir";
        }
        else if (this.getEnumValue() == fSelectText.getEnumValue())
        {
            return "fSelectText";
        }
        else if (this.getEnumValue() == fAutoTextMargin.getEnumValue())
        {
            return "fAutoTextMargin";
        }
        else if (this.getEnumValue() == fRotateText.getEnumValue())
        {
            return "fRotateText";
        }
        else if (this.getEnumValue() == fFitShapeToText.getEnumValue())
        {
            return "fFitShapeToText";
        }
        else if (this.getEnumValue() == fFitTextToShape.getEnumValue())
        {
            return "fFitTextToShape";
        }
        else
        {
            return String.valueOf(this.getEnumValue());
        }
        
    }
	
	/**
	 * Returns the codes in the same order as values(), so index i of one array corresponds to
	 * index i of the other.
	 */
	public static int[] getValues()
	{
        return new int[] { lTxid.getEnumValue(), dxTextLeft.getEnumValue(), dyTextTop.getEnumValue(), dxTextRight.getEnumValue(), dyTextBottom.getEnumValue(),
                                        WrapText.getEnumValue(), scaleText.getEnumValue(), anchorText.getEnumValue(), txflTextFlow.getEnumValue(), cdirFont.getEnumValue(),
                                        hspNext.getEnumValue(), txdir.getEnumValue(), fSelectText.getEnumValue(), fAutoTextMargin.getEnumValue(), fRotateText.getEnumValue(),
                                        fFitShapeToText.getEnumValue(), fFitTextToShape.getEnumValue() };
	}
	
    /**
     * Matches names exactly and case-sensitively against each constant's toString result; a null
     * name fails on the first equals call with a NullPointerException.
     */
    public static FOPTEText valueOf(String name) 
    {
        if (name.equals(lTxid.toString()))
        {
            return lTxid;
        }
        if (name.equals(dxTextLeft.toString()))
        {
            return dxTextLeft;
        }
        if (name.equals(dyTextTop.toString()))
        {
            return dyTextTop;
        }
        if (name.equals(dxTextRight.toString()))
        {
            return dxTextRight;
        }
        if (name.equals(dyTextBottom.toString()))
        {
            return dyTextBottom;
        }
        if (name.equals(WrapText.toString()))
        {
            return WrapText;
        }
        if (name.equals(scaleText.toString()))
        {
            return scaleText;
        }
        if (name.equals(anchorText.toString()))
        {
            return anchorText;
        }
        if (name.equals(txflTextFlow.toString()))
        {
            return txflTextFlow;
        }
        if (name.equals(cdirFont.toString()))
        {
            return cdirFont;
        }
        if (name.equals(hspNext.toString()))
        {
            return hspNext;
        }
        if (name.equals(txdir.toString()))
        {
            return txdir;
        }
        if (name.equals(fSelectText.toString()))
        {
            return fSelectText;
        }
        if (name.equals(fAutoTextMargin.toString()))
        {
            return fAutoTextMargin;
        }
        if (name.equals(fRotateText.toString()))
        {
            return fRotateText;
        }
        if (name.equals(fFitShapeToText.toString()))
        {
            return fFitShapeToText;
        }
        if (name.equals(fFitTextToShape.toString()))
        {
            return fFitTextToShape;
        }
        
        // Only named constants round-trip through toString and back; the digit strings printed by
        // unnamed instances, such as "140", are rejected here.
        throw new IllegalArgumentException("Unknown FOPTEText name.");
    }
	
	/**
	 * Accepts a FOPTEText, a boxed Integer, Short, Long or Byte, or any object whose own class
	 * declares getEnumValue. Class tests use exact equality, so each boxed type must match
	 * precisely.
	 */
	public static FOPTEText valueOf(Object enumConstantObject) 
	{
        FOPTEText result = null;
        // A null argument skips every lookup and comes back as null rather than throwing, unlike
        // valueOf(String).
        if (enumConstantObject != null)
        {
			Class<? extends Object> enumConstant = enumConstantObject.getClass();				
			if (enumConstant == FOPTEText.class)
			{
				// Returned as is, so an unnamed instance stays the same object.
				result = (FOPTEText)enumConstantObject;
			}
			else if (enumConstant == Integer.class)
			{
				result = FOPTEText.valueOf((int)((Integer)enumConstantObject));
			}
			else if (enumConstant == Short.class)
			{
				result = FOPTEText.valueOf((int)((Short)enumConstantObject));
			}
			else if (enumConstant == Long.class)
			{
				// intValue keeps only the low 32 bits, so 4294967424L, which is 2^32 plus 128,
				// maps to lTxid.
				result = FOPTEText.valueOf(((Long)enumConstantObject).intValue());
			}
			else if (enumConstant == Byte.class)
			{
                
                byte enumConstantByteValue = (Byte) enumConstantObject;
                // Masking reads the byte as unsigned: (byte) -128 becomes 128 and maps to lTxid,
                // and (byte) -65 becomes 191 and maps to fFitTextToShape. Without the mask no code
                // here could be reached from a Byte, since every code is above 127.
                int enumConstantIntValue = 0xff & enumConstantByteValue;
				result = FOPTEText.valueOf(enumConstantIntValue);        
			}
			else
			{
				try
				{
                    // getDeclaredMethod sees only methods declared by the object's own class, not
                    // inherited ones. Passing FieldCharType.End, whose getEnumValue returns 2,
                    // gives valueOf(2), which is a new unnamed instance printing "2".
                    java.lang.reflect.Method enumRefMethod = enumConstant.getDeclaredMethod("getEnumValue");
                    // The cast needs the call to return an Integer. Any other return type, a
                    // missing method or a call that throws lands in the catch below.
                    int tOrd = (int) enumRefMethod.invoke(enumConstantObject);
                    result = FOPTEText.valueOf(tOrd);
				}
				catch (Exception exe)
				{
					// Not an enum-like type; the result stays null.
				}
			}
        }
        return result;
	}
	
	/**
	 * Orders by numeric code, so dxTextLeft (129) against fSelectText (187) gives -1, and a named
	 * constant compares as 0 with an unnamed instance holding the same code.
	 */
	@Override
	public int compareTo(Object object) 
	{
		if (object instanceof FOPTEText)
        {
            // First compares to check the instance of the object,
            // because values are returned as 'Object' type.
            // Need to convert the object to the instance of this type.
            if (this.getEnumValue() == ((FOPTEText)object).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((FOPTEText)object).getEnumValue())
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
                e.printStackTrace();
            }
        }
		return 0;
	}	
};
