package com.evdevex.docio;

/**
 * Enum-style class: each named constant is one shared instance keyed by a property code.
 * valueOf(int) builds a fresh instance for any other code, so compare instances with
 * getEnumValue() or compareTo, not by reference.
 */
public class FOPTE3dObject implements Comparable
{
    //Specular Amount
    public static final FOPTE3dObject c3DSpecularAmt= new FOPTE3dObject(0x0280);
    public static final FOPTE3dObject c3DDiffuseAmt= new FOPTE3dObject(0x0281);
    public static final FOPTE3dObject c3DShininess= new FOPTE3dObject(0x0282);
    
    //Line thickness parallel to the screen
    public static final FOPTE3dObject c3DEdgeThickness= new FOPTE3dObject(0x0283);
    
    //Depth of front extrusion plane measured in points
    public static final FOPTE3dObject c3DExtrudeForward= new FOPTE3dObject(0x0284);
    
    
    //Depth of rear extrusion plane measured in points
    public static final FOPTE3dObject c3DExtrudeBackward= new FOPTE3dObject(0x0285);
    
    //Distance of extrusion plane from the shape
    public static final FOPTE3dObject c3DExtrudePlane= new FOPTE3dObject(0x0286);
    
    //RGB color for extrusion
    public static final FOPTE3dObject c3DExtrusionColor= new FOPTE3dObject(0x0287);
    
    //Flags dealing with rendering extrusions
    public static final FOPTE3dObject c3DCrMod= new FOPTE3dObject(0x0288);
    
    //Boolean properties for extrusion-related numeric and RGB values
    public static final FOPTE3dObject f3D= new FOPTE3dObject(0x02BC);
    
    //use metalic material properties
    public static final FOPTE3dObject fc3DMetallic= new FOPTE3dObject(0x02BD);
    
    //Use RGB extrusion color; if false, automatically saturate the shape color
    public static final FOPTE3dObject fc3DUseExtrusionColor= new FOPTE3dObject(0x02BE);
    
    //Light Face; if false, render outside; if true, render inside
    public static final FOPTE3dObject fc3DLightFace= new FOPTE3dObject(0x02BF);
	
	/**
	 * Codes sit in two runs, 0x0280 to 0x0288 and 0x02BC to 0x02BF. The lookups, toString,
	 * values() and getValues() must all list this same set.
	 */
	int enumValue;
     
    /**
     *  Private constructor
     */
    private FOPTE3dObject(int enumValue) 
    {
		this.enumValue = enumValue;
    }
    
    /**
     * Leaves enumValue at 0, which matches no named code, so toString on such an instance gives
     * "0".
     */
    private FOPTE3dObject()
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
    public static FOPTE3dObject[] values()
    {
    	// A new array is built on every call, so a caller that changes it does not affect later
    	// calls. Entries are in ascending code order, the same order as getValues().
    	FOPTE3dObject[] values =
    	{
    		c3DSpecularAmt,
    		c3DDiffuseAmt,
    		c3DShininess,
    		c3DEdgeThickness,
    		c3DExtrudeForward,
    		c3DExtrudeBackward,
    		c3DExtrudePlane,
    		c3DExtrusionColor,
    		c3DCrMod,
    		f3D,
    		fc3DMetallic,
    		fc3DUseExtrusionColor,
    		fc3DLightFace,
    	};
    	return values;
    }
    
    /**
     *  Returns an enumeration value by its overridden integer value.
     *  
     *  @param enumValue Int value of the enumeration object.
     *  @return The enumeration value or a new enumeration object for the undefined (unknown) value.
     */
    public static FOPTE3dObject valueOf(int enumValue)
    {
    	// Unknown codes are not cached, so two calls with the same unknown code return two
    	// distinct objects.
    	if (enumValue == c3DSpecularAmt.getEnumValue())
		    return c3DSpecularAmt;
	    if (enumValue == c3DDiffuseAmt.getEnumValue())
		    return c3DDiffuseAmt;
	    if (enumValue == c3DShininess.getEnumValue())
		    return c3DShininess;
	    if (enumValue == c3DEdgeThickness.getEnumValue())
		    return c3DEdgeThickness;
	    if (enumValue == c3DExtrudeForward.getEnumValue())
		    return c3DExtrudeForward;
	    if (enumValue == c3DExtrudeBackward.getEnumValue())
		    return c3DExtrudeBackward;
	    if (enumValue == c3DExtrudePlane.getEnumValue())
		    return c3DExtrudePlane;
	    if (enumValue == c3DExtrusionColor.getEnumValue())
		    return c3DExtrusionColor;
	    if (enumValue == c3DCrMod.getEnumValue())
		    return c3DCrMod;
	    if (enumValue == f3D.getEnumValue())
		    return f3D;
	    if (enumValue == fc3DMetallic.getEnumValue())
		    return fc3DMetallic;
	    if (enumValue == fc3DUseExtrusionColor.getEnumValue())
		    return fc3DUseExtrusionColor;
	    if (enumValue == fc3DLightFace.getEnumValue())
		    return fc3DLightFace;
	    return new FOPTE3dObject(enumValue);
    }
    
    /**
     *  Returns the name of the specified enumeration value.
     *  
     *  @return The name of the enumeration or a number if enumeration values are undefined
     */
    public String toString()
	{
		if (getEnumValue() == c3DSpecularAmt.getEnumValue())
			return "c3DSpecularAmt";
		if (getEnumValue() == c3DDiffuseAmt.getEnumValue())
			return "c3DDiffuseAmt";
		if (getEnumValue() == c3DShininess.getEnumValue())
			return "c3DShininess";
		if (getEnumValue() == c3DEdgeThickness.getEnumValue())
			return "c3DEdgeThickness";
		if (getEnumValue() == c3DExtrudeForward.getEnumValue())
			return "c3DExtrudeForward";
		if (getEnumValue() == c3DExtrudeBackward.getEnumValue())
			return "c3DExtrudeBackward";
		if (getEnumValue() == c3DExtrudePlane.getEnumValue())
			return "c3DExtrudePlane";
		if (getEnumValue() == c3DExtrusionColor.getEnumValue())
			return "c3DExtrusionColor";
		if (getEnumValue() == c3DCrMod.getEnumValue())
			return "c3DCrMod";
		if (getEnumValue() == f3D.getEnumValue())
			return "f3D";
		if (getEnumValue() == fc3DMetallic.getEnumValue())
			return "fc3DMetallic";
		if (getEnumValue() == fc3DUseExtrusionColor.getEnumValue())
			return "fc3DUseExtrusionColor";
		if (getEnumValue() == fc3DLightFace.getEnumValue())
			return "fc3DLightFace";
		// Unknown codes print in decimal, not hex, so 0x0290 prints as "656". valueOf(String)
		// rejects that text.
		return String.valueOf(getEnumValue());
	}
	
	/**
     *  Returns all values in an enumeration of unsigned short integer type.
     *  
     *  @return The int array of values in an enumeration
     */
    public static int[] getValues()
    {
        return new int[] { 0x0280, 0x0281, 0x0282, 0x0283, 0x0284, 0x0285, 0x0286, 0x0287, 0x0288, 0x02BC, 0x02BD, 0x02BE, 0x02BF };
    }
	
	/**
     *  Returns an enumeration value by its name.
     *  
     *  @param value The string representation of the enumeration object.
     *  @return The enumeration value
     */
    public static FOPTE3dObject valueOf(String value)
    {
    	// Only the exact, case-sensitive names that toString produces are accepted. A null name
    	// throws NullPointerException. An unknown name throws, where valueOf(int) would build an
    	// instance instead.
    	if (value.equals("c3DSpecularAmt"))
		    return c3DSpecularAmt;
	    if (value.equals("c3DDiffuseAmt"))
		    return c3DDiffuseAmt;
	    if (value.equals("c3DShininess"))
		    return c3DShininess;
	    if (value.equals("c3DEdgeThickness"))
		    return c3DEdgeThickness;
	    if (value.equals("c3DExtrudeForward"))
		    return c3DExtrudeForward;
	    if (value.equals("c3DExtrudeBackward"))
		    return c3DExtrudeBackward;
	    if (value.equals("c3DExtrudePlane"))
		    return c3DExtrudePlane;
	    if (value.equals("c3DExtrusionColor"))
		    return c3DExtrusionColor;
	    if (value.equals("c3DCrMod"))
		    return c3DCrMod;
	    if (value.equals("f3D"))
		    return f3D;
	    if (value.equals("fc3DMetallic"))
		    return fc3DMetallic;
	    if (value.equals("fc3DUseExtrusionColor"))
		    return fc3DUseExtrusionColor;
	    if (value.equals("fc3DLightFace"))
		    return fc3DLightFace;
	    throw new IllegalArgumentException("Unknown FOPTE3dObject name.");
    }
    
    /**
     *  Returns an enumeration value by its generic object.
     *  
     *  @param enumObj The object of enumeration.
     *  @return The enumeration value.
     */
    public static FOPTE3dObject valueOf(Object enumObj)
    {
        // Null maps to null rather than throwing.
        if (enumObj == null)
            return null;
        else if (enumObj.getClass() == FOPTE3dObject.class)
        {
            return (FOPTE3dObject) enumObj;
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
            // A Long is narrowed to its low 32 bits, so 0x100000280L becomes 0x0280, which is
            // c3DSpecularAmt.
            return valueOf(((Long)enumObj).intValue());
        }
        else if (enumObj.getClass() == Byte.class)
        {
        	// A byte is read unsigned, giving 0 to 255. That is below every named code (the lowest
        	// is 0x0280, or 640), so this branch always yields an unnamed instance.
        	return valueOf(Byte.toUnsignedInt((Byte) enumObj));
        }
        else 
        {
        	try 
            {
        		Class enumClass = enumObj.getClass();
                // getDeclaredMethod finds only a no-argument getEnumValue declared on the object's
                // own class, not an inherited one. A FOPTE3dStyle passes here and keeps its code,
                // so 0x02C0 becomes an unnamed FOPTE3dObject.
                java.lang.reflect.Method method = enumClass.getDeclaredMethod("getEnumValue");
                return valueOf((int)method.invoke(enumObj));
            }
            catch (Exception e)
            {
            	// A missing method, an access failure, or a null or non-Integer result all end
            	// here and give null, never an exception.
            	return null;
            }
        }
    }
    
    /**
     * Compares two enumeration values.
     */
    public int compareTo(Object o) 
    {
		// Orders by numeric code, the same order as values().
		if (o instanceof FOPTE3dObject)
		{
			if (this.getEnumValue() == ((FOPTE3dObject)o).getEnumValue())
				return 0;
			if (this.getEnumValue() < ((FOPTE3dObject)o).getEnumValue())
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
			return 0;
		}
    }
}
