package com.evdevex.docio;

/**
 * Enum-style class: each named constant is one shared instance keyed by a 3-D style property code.
 * valueOf(int) builds a fresh instance for any other code, so compare with getEnumValue() or
 * compareTo, not by reference. Several codes carry angles that their comments give in 16.16 fixed
 * point, where 0x00018000 stands for 1.5. This class holds only the codes, not those values.
 */
public class FOPTE3dStyle implements Comparable
{
    //rotation around Y axis, in 16.16 fixed point format. Relative to origin instruction.
    public static final FOPTE3dStyle c3DYRotationAngle= new FOPTE3dStyle(0x02C0);
    
    //rotation around X axis in 16.16 fixed point format
    public static final FOPTE3dStyle c3DXRotationAngle= new FOPTE3dStyle(0x02C1);

    //Rotation axis X coordinate
    public static final FOPTE3dStyle c3DRotationAxisX= new FOPTE3dStyle(0x02C2);

    //Rotation axis Y coordinate
    public static final FOPTE3dStyle c3DRotationAxisY= new FOPTE3dStyle(0x02C3);

    //Rotation axis Z coordinate
    public static final FOPTE3dStyle c3DRotationAxisZ= new FOPTE3dStyle(0x02C4);

    //Rotation angle in radians in 16.16 fixed point format 
    public static final FOPTE3dStyle c3DRotationAngle= new FOPTE3dStyle(0x02C5);

    //Rotation center X coordinate
    public static final FOPTE3dStyle c3DRotationCenterX= new FOPTE3dStyle(0x02c6);

    //Rotation center Y coordinate
    public static final FOPTE3dStyle c3DRotationCenterY= new FOPTE3dStyle(0x02c7);

    //Rotation center Z coordinate
    public static final FOPTE3dStyle c3DRotationCenterZ= new FOPTE3dStyle(0x02c8);

    //Rendering mode for 3D shape
    public static final FOPTE3dStyle c3DRenderMode= new FOPTE3dStyle(0x02c9);

    //Curve level of subdivision
    public static final FOPTE3dStyle c3DTolerance= new FOPTE3dStyle(0x02Ca);

    //The X-viewpoint (distance from object to viewer).
    public static final FOPTE3dStyle c3DXViewpoint= new FOPTE3dStyle(0x02Cb);

    //The Y-viewpoint (distance from object to viewer)
    public static final FOPTE3dStyle c3DYViewpoint= new FOPTE3dStyle(0x02Cc);

    //The Z-viewpoint (distance from object to viewer)
    public static final FOPTE3dStyle c3DZViewpoint= new FOPTE3dStyle(0x02Cd);

    //X-origin of view 
    public static final FOPTE3dStyle c3DOriginX= new FOPTE3dStyle(0x02Ce);

    //Y origin of view 
    public static final FOPTE3dStyle c3DOriginY= new FOPTE3dStyle(0x02Cf);

    //Skew Angle
    public static final FOPTE3dStyle c3DSkewAngle= new FOPTE3dStyle(0x02D0);

    //Skew amount
    public static final FOPTE3dStyle c3DSkewAmount= new FOPTE3dStyle(0x02D1);

    //Ambient Intensity
    public static final FOPTE3dStyle c3DAmbientIntensity= new FOPTE3dStyle(0x02D2);

    //X direction of Key light source
    public static final FOPTE3dStyle c3DKeyX= new FOPTE3dStyle(0x02D3);

    //Y direction of Key light source
    public static final FOPTE3dStyle c3DKeyY= new FOPTE3dStyle(0x02D4);

    //Z direction of Key light source
    public static final FOPTE3dStyle c3DKeyZ= new FOPTE3dStyle(0x02D5);

    //Intensity of Key light source
    public static final FOPTE3dStyle c3DKeyIntensity= new FOPTE3dStyle(0x02D6);

    //X direction of Fill light source
    public static final FOPTE3dStyle c3DFillX= new FOPTE3dStyle(0x02D7);

    //Y direction of Fill light source
    public static final FOPTE3dStyle c3DFillY= new FOPTE3dStyle(0x02D8);

    //Z direction of Fill light source
    public static final FOPTE3dStyle c3DFillZ= new FOPTE3dStyle(0x02D9);

    //Intensity of Fill light source
    public static final FOPTE3dStyle c3DFillIntensity= new FOPTE3dStyle(0x02DA);

    //Constrain rotation to preset increments
    public static final FOPTE3dStyle fc3DConstrainRotation= new FOPTE3dStyle(0x02FB);

    //Automatic rotation center
    public static final FOPTE3dStyle fc3DRotationCenterAuto= new FOPTE3dStyle(0x02FC);

    //parallel projection
    public static final FOPTE3dStyle fc3DParallel= new FOPTE3dStyle(0x02FD);

    //brightness of Key lighting
    public static final FOPTE3dStyle fc3DKeyHarsh= new FOPTE3dStyle(0x02FE);

    //brightness of Fill lighting
    public static final FOPTE3dStyle fc3DFillHarsh= new FOPTE3dStyle(0x02FF);
	
	/**
	 * Codes run without gaps from 0x02C0 to 0x02DA (27 codes), then from 0x02FB to 0x02FF (5
	 * codes), 32 in all. Codes 0x02DB to 0x02FA have no name. Mixed-case hex literals such as
	 * 0x02Ca equal their upper-case forms; 0x02CA is 714.
	 */
	int enumValue;
     
    /**
     *  private constructor
     */
    private FOPTE3dStyle(int enumValue) 
    {
		this.enumValue = enumValue;
    }
    
    /**
     * Leaves enumValue at 0, which matches no named code, so toString on such an instance gives
     * "0".
     */
    private FOPTE3dStyle()
    {
    }
    
    /**
     *  Returns the enumeration value.
     */
	public int getEnumValue()
	{
		return enumValue;
	}
	
	/**
     *  Returns an array of enumeration values
     *  
     *  @return The array of enumeration values
     */
    public static FOPTE3dStyle[] values()
    {
    	// A new array is built on every call, so a caller that changes it does not affect later
    	// calls. All 32 entries are in ascending code order, the same order as getValues().
    	FOPTE3dStyle[] values =
    	{
    		c3DYRotationAngle,
    		c3DXRotationAngle,
    		c3DRotationAxisX,
    		c3DRotationAxisY,
    		c3DRotationAxisZ,
    		c3DRotationAngle,
    		c3DRotationCenterX,
    		c3DRotationCenterY,
    		c3DRotationCenterZ,
    		c3DRenderMode,
    		c3DTolerance,
    		c3DXViewpoint,
    		c3DYViewpoint,
    		c3DZViewpoint,
    		c3DOriginX,
    		c3DOriginY,
    		c3DSkewAngle,
    		c3DSkewAmount,
    		c3DAmbientIntensity,
    		c3DKeyX,
    		c3DKeyY,
    		c3DKeyZ,
    		c3DKeyIntensity,
    		c3DFillX,
    		c3DFillY,
    		c3DFillZ,
    		c3DFillIntensity,
    		fc3DConstrainRotation,
    		fc3DRotationCenterAuto,
    		fc3DParallel,
    		fc3DKeyHarsh,
    		fc3DFillHarsh
    	};
        return values;
    }
    
    /**
     *  Returns an enumeration value by its overridden integer value.
     *  
     *  @param enumValue Int value of the enumeration object.
     *  @return The enumeration value or a new enumeration object for the undefined (unknown) value.
     */
    public static FOPTE3dStyle valueOf(int enumValue)
    {
    	// This is a linear scan of up to 32 comparisons. The first match wins, which is harmless
    	// because no two constants share a code.
    	if (enumValue == c3DYRotationAngle.getEnumValue())
		    return c3DYRotationAngle;
	    if (enumValue == c3DXRotationAngle.getEnumValue())
		    return c3DXRotationAngle;
	    if (enumValue == c3DRotationAxisX.getEnumValue())
		    return c3DRotationAxisX;
	    if (enumValue == c3DRotationAxisY.getEnumValue())
		    return c3DRotationAxisY;
	    if (enumValue == c3DRotationAxisZ.getEnumValue())
		    return c3DRotationAxisZ;
	    if (enumValue == c3DRotationAngle.getEnumValue())
		    return c3DRotationAngle;
	    if (enumValue == c3DRotationCenterX.getEnumValue())
		    return c3DRotationCenterX;
	    if (enumValue == c3DRotationCenterY.getEnumValue())
		    return c3DRotationCenterY;
	    if (enumValue == c3DRotationCenterZ.getEnumValue())
		    return c3DRotationCenterZ;
	    if (enumValue == c3DRenderMode.getEnumValue())
		    return c3DRenderMode;
	    if (enumValue == c3DTolerance.getEnumValue())
		    return c3DTolerance;
	    if (enumValue == c3DXViewpoint.getEnumValue())
		    return c3DXViewpoint;
	    if (enumValue == c3DYViewpoint.getEnumValue())
		    return c3DYViewpoint;
	    if (enumValue == c3DZViewpoint.getEnumValue())
		    return c3DZViewpoint;
	    if (enumValue == c3DOriginX.getEnumValue())
		    return c3DOriginX;
	    if (enumValue == c3DOriginY.getEnumValue())
		    return c3DOriginY;
	    if (enumValue == c3DSkewAngle.getEnumValue())
		    return c3DSkewAngle;
	    if (enumValue == c3DSkewAmount.getEnumValue())
		    return c3DSkewAmount;
	    if (enumValue == c3DAmbientIntensity.getEnumValue())
		    return c3DAmbientIntensity;
	    if (enumValue == c3DKeyX.getEnumValue())
		    return c3DKeyX;
	    if (enumValue == c3DKeyY.getEnumValue())
		    return c3DKeyY;
	    if (enumValue == c3DKeyZ.getEnumValue())
		    return c3DKeyZ;
	    if (enumValue == c3DKeyIntensity.getEnumValue())
		    return c3DKeyIntensity;
	    if (enumValue == c3DFillX.getEnumValue())
		    return c3DFillX;
	    if (enumValue == c3DFillY.getEnumValue())
		    return c3DFillY;
	    if (enumValue == c3DFillZ.getEnumValue())
		    return c3DFillZ;
	    if (enumValue == c3DFillIntensity.getEnumValue())
		    return c3DFillIntensity;
	    if (enumValue == fc3DConstrainRotation.getEnumValue())
		    return fc3DConstrainRotation;
	    if (enumValue == fc3DRotationCenterAuto.getEnumValue())
		    return fc3DRotationCenterAuto;
	    if (enumValue == fc3DParallel.getEnumValue())
		    return fc3DParallel;
	    if (enumValue == fc3DKeyHarsh.getEnumValue())
		    return fc3DKeyHarsh;
	    if (enumValue == fc3DFillHarsh.getEnumValue())
		    return fc3DFillHarsh;
	    // Unknown codes are not cached. valueOf(0x02DB) returns a new object on every call, and
	    // its toString is "731".
	    return new FOPTE3dStyle(enumValue);
    }
    
    /**
     *  Returns the name of the specified enumeration value.
     *  
     *  @return The name of the enumeration or a number if enumeration values are undefined
     */
    public String toString()
	{
		// Looks up the name by code. Any instance with a named code prints that name.
		if (getEnumValue() == c3DYRotationAngle.getEnumValue())
			return "c3DYRotationAngle";
		if (getEnumValue() == c3DXRotationAngle.getEnumValue())
			return "c3DXRotationAngle";
		if (getEnumValue() == c3DRotationAxisX.getEnumValue())
			return "c3DRotationAxisX";
		if (getEnumValue() == c3DRotationAxisY.getEnumValue())
			return "c3DRotationAxisY";
		if (getEnumValue() == c3DRotationAxisZ.getEnumValue())
			return "c3DRotationAxisZ";
		if (getEnumValue() == c3DRotationAngle.getEnumValue())
			return "c3DRotationAngle";
		if (getEnumValue() == c3DRotationCenterX.getEnumValue())
			return "c3DRotationCenterX";
		if (getEnumValue() == c3DRotationCenterY.getEnumValue())
			return "c3DRotationCenterY";
		if (getEnumValue() == c3DRotationCenterZ.getEnumValue())
			return "c3DRotationCenterZ";
		if (getEnumValue() == c3DRenderMode.getEnumValue())
			return "c3DRenderMode";
		if (getEnumValue() == c3DTolerance.getEnumValue())
			return "c3DTolerance";
		if (getEnumValue() == c3DXViewpoint.getEnumValue())
			return "c3DXViewpoint";
		if (getEnumValue() == c3DYViewpoint.getEnumValue())
			return "c3DYViewpoint";
		if (getEnumValue() == c3DZViewpoint.getEnumValue())
			return "c3DZViewpoint";
		if (getEnumValue() == c3DOriginX.getEnumValue())
			return "c3DOriginX";
		if (getEnumValue() == c3DOriginY.getEnumValue())
			return "c3DOriginY";
		if (getEnumValue() == c3DSkewAngle.getEnumValue())
			return "c3DSkewAngle";
		if (getEnumValue() == c3DSkewAmount.getEnumValue())
			return "c3DSkewAmount";
		if (getEnumValue() == c3DAmbientIntensity.getEnumValue())
			return "c3DAmbientIntensity";
		if (getEnumValue() == c3DKeyX.getEnumValue())
			return "c3DKeyX";
		if (getEnumValue() == c3DKeyY.getEnumValue())
			return "c3DKeyY";
		if (getEnumValue() == c3DKeyZ.getEnumValue())
			return "c3DKeyZ";
		if (getEnumValue() == c3DKeyIntensity.getEnumValue())
			return "c3DKeyIntensity";
		if (getEnumValue() == c3DFillX.getEnumValue())
			return "c3DFillX";
		if (getEnumValue() == c3DFillY.getEnumValue())
			return "c3DFillY";
		if (getEnumValue() == c3DFillZ.getEnumValue())
			return "c3DFillZ";
		if (getEnumValue() == c3DFillIntensity.getEnumValue())
			return "c3DFillIntensity";
		if (getEnumValue() == fc3DConstrainRotation.getEnumValue())
			return "fc3DConstrainRotation";
		if (getEnumValue() == fc3DRotationCenterAuto.getEnumValue())
			return "fc3DRotationCenterAuto";
		if (getEnumValue() == fc3DParallel.getEnumValue())
			return "fc3DParallel";
		if (getEnumValue() == fc3DKeyHarsh.getEnumValue())
			return "fc3DKeyHarsh";
		if (getEnumValue() == fc3DFillHarsh.getEnumValue())
			return "fc3DFillHarsh";
		// Unknown codes print in decimal, not hex, so 0x02DB prints as "731". valueOf(String) does
		// not accept that text back.
		return String.valueOf(getEnumValue());
	}
	
	/**
     *  Returns all values in an enumeration of unsigned short integer type.
     *  
     *  @return The int array of values in an enumeration
     */
    public static int[] getValues()
    {
        // Must list the same codes in the same order as values(). Adding a constant means updating
        // this array, values(), both valueOf lookups and toString. The largest code, 0x02FF (767),
        // fits an unsigned 16-bit field.
        return new int[] { 0x02C0, 0x02C1, 0x02C2, 0x02C3, 0x02C4, 0x02C5, 0x02C6, 0x02C7, 0x02C8, 0x02C9, 0x02Ca, 0x02Cb, 0x02Cc, 0x02Cd, 0x02Ce, 0x02Cf, 0x02D0, 0x02D1, 0x02D2, 0x02D3, 0x02D4, 0x02D5, 0x02D6, 0x02D7, 0x02D8, 0x02D9, 0x02DA, 0x02FB, 0x02FC, 0x02FD, 0x02FE, 0x02FF };
    }
	
	/**
     *  Returns an enumeration value by its name.
     *  
     *  @param value The string representation of the enumeration object.
     *  @return The enumeration value
     */
    public static FOPTE3dStyle valueOf(String value)
    {
    	// Only the exact, case-sensitive names that toString produces are accepted. A null name
    	// throws NullPointerException.
    	if (value.equals("c3DYRotationAngle"))
		    return c3DYRotationAngle;
	    if (value.equals("c3DXRotationAngle"))
		    return c3DXRotationAngle;
	    if (value.equals("c3DRotationAxisX"))
		    return c3DRotationAxisX;
	    if (value.equals("c3DRotationAxisY"))
		    return c3DRotationAxisY;
	    if (value.equals("c3DRotationAxisZ"))
		    return c3DRotationAxisZ;
	    if (value.equals("c3DRotationAngle"))
		    return c3DRotationAngle;
	    if (value.equals("c3DRotationCenterX"))
		    return c3DRotationCenterX;
	    if (value.equals("c3DRotationCenterY"))
		    return c3DRotationCenterY;
	    if (value.equals("c3DRotationCenterZ"))
		    return c3DRotationCenterZ;
	    if (value.equals("c3DRenderMode"))
		    return c3DRenderMode;
	    if (value.equals("c3DTolerance"))
		    return c3DTolerance;
	    if (value.equals("c3DXViewpoint"))
		    return c3DXViewpoint;
	    if (value.equals("c3DYViewpoint"))
		    return c3DYViewpoint;
	    if (value.equals("c3DZViewpoint"))
		    return c3DZViewpoint;
	    if (value.equals("c3DOriginX"))
		    return c3DOriginX;
	    if (value.equals("c3DOriginY"))
		    return c3DOriginY;
	    if (value.equals("c3DSkewAngle"))
		    return c3DSkewAngle;
	    if (value.equals("c3DSkewAmount"))
		    return c3DSkewAmount;
	    if (value.equals("c3DAmbientIntensity"))
		    return c3DAmbientIntensity;
	    if (value.equals("c3DKeyX"))
		    return c3DKeyX;
	    if (value.equals("c3DKeyY"))
		    return c3DKeyY;
	    if (value.equals("c3DKeyZ"))
		    return c3DKeyZ;
	    if (value.equals("c3DKeyIntensity"))
		    return c3DKeyIntensity;
	    if (value.equals("c3DFillX"))
		    return c3DFillX;
	    if (value.equals("c3DFillY"))
		    return c3DFillY;
	    if (value.equals("c3DFillZ"))
		    return c3DFillZ;
	    if (value.equals("c3DFillIntensity"))
		    return c3DFillIntensity;
	    if (value.equals("fc3DConstrainRotation"))
		    return fc3DConstrainRotation;
	    if (value.equals("fc3DRotationCenterAuto"))
		    return fc3DRotationCenterAuto;
	    if (value.equals("fc3DParallel"))
		    return fc3DParallel;
	    if (value.equals("fc3DKeyHarsh"))
		    return fc3DKeyHarsh;
	    if (value.equals("fc3DFillHarsh"))
		    return fc3DFillHarsh;
	    // There is no fallback instance here, unlike valueOf(int). A decimal string printed for an
	    // unknown code also ends here.
	    throw new IllegalArgumentException("Unknown FOPTE3dStyle name.");
    }
    
    /**
     *  Returns an enumeration value by its generic object.
     *  
     *  @param enumObj The object of enumeration.
     *  @return The enumeration value.
     */
    public static FOPTE3dStyle valueOf(Object enumObj)
    {
        // Null maps to null rather than throwing.
        if (enumObj == null)
            return null;
        else if (enumObj.getClass() == FOPTE3dStyle.class)
        {
            // The check is on the exact class, not instanceof, so only this class itself is passed
            // through unchanged.
            return (FOPTE3dStyle) enumObj;
        }
        else if (enumObj.getClass() == Integer.class)
        {
            return valueOf(((Integer)enumObj).intValue());
        }
        else if (enumObj.getClass() == Short.class)
        {
            // A Short keeps its sign, so a negative short matches nothing and yields a new unnamed
            // instance.
            return valueOf(((Short)enumObj).intValue());
        }
        else if (enumObj.getClass() == Long.class)
        {
            // A Long is narrowed to its low 32 bits, so 0x1000002C0L becomes 0x02C0, which is
            // c3DYRotationAngle.
            return valueOf(((Long)enumObj).intValue());
        }
        else if (enumObj.getClass() == Byte.class)
        {
        	// A byte is read unsigned, giving 0 to 255. That is below every named code (the lowest
        	// is 0x02C0, or 704), so this branch always yields an unnamed instance.
        	return valueOf(Byte.toUnsignedInt((Byte) enumObj));
        }
        else 
        {
        	try 
            {
        		Class enumClass = enumObj.getClass();
                // getDeclaredMethod finds only a no-argument getEnumValue declared on the object's
                // own class, not an inherited one. A FOPTE3dObject passes here and keeps its code,
                // so 0x0280 becomes an unnamed FOPTE3dStyle.
                java.lang.reflect.Method method = enumClass.getDeclaredMethod("getEnumValue");
                // The result must be an Integer, which the cast unboxes. A null result or another
                // type throws and falls into the catch.
                return valueOf((int)method.invoke(enumObj));
            }
            catch (Exception e)
            {
            	// A missing method, an access failure or a bad result all give null, never an
            	// exception.
            	return null;
            }
        }
    }
    
    /**
     * Compares two enumeration values.
     */
    public int compareTo(Object o) 
    {
		// Orders by numeric code, the same order as values(). Flag codes from 0x02FB upward
		// therefore sort after all the numeric codes.
		if (o instanceof FOPTE3dStyle)
		{
			if (this.getEnumValue() == ((FOPTE3dStyle)o).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((FOPTE3dStyle)o).getEnumValue())
				return -1;
			return 1;
		}
		else
		{
			try 
			{
				// The exception exists only to print a stack trace. The caller gets 0, so null or
				// a foreign object compares as equal and nothing is thrown.
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			// Because of this 0, a sorted collection treats a non-FOPTE3dStyle element as a
			// duplicate of whatever it is compared with.
			return 0;
		}
    }
}
