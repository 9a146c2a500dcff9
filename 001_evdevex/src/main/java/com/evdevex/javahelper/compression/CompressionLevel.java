/*
 * Emulates an enum of compression levels 0, 1, 3, 5, 7 and 9 with six shared constants, lookups by
 * number, name or arbitrary object, and ordering by numeric value. Numbers outside the six get
 * fresh instances, so comparing by reference only matches the constants, while toString and
 * compareTo compare the numbers.
 */
package com.evdevex.javahelper.compression;

public class CompressionLevel implements Comparable {	
	public final static CompressionLevel NoCompression = new CompressionLevel(0);
	public final static CompressionLevel BestSpeed = new CompressionLevel(1);
	public final static CompressionLevel BelowNormal = new CompressionLevel(3);
	public final static CompressionLevel Normal = new CompressionLevel(5);
	public final static CompressionLevel AboveNormal = new CompressionLevel(7);
	public final static CompressionLevel Best = new CompressionLevel(9);

	int enumValue;
	private CompressionLevel(int value){
		this.enumValue = value;
	}
	private CompressionLevel(){
	}
	public int getEnumValue() {
		return enumValue;
	}
	
	public static CompressionLevel[] values()
	{
		int len = 6;
		CompressionLevel[] enumValues = new CompressionLevel[len];
		enumValues[0] = NoCompression;
		enumValues[1] = BestSpeed;
		enumValues[2] = BelowNormal;
		enumValues[3] = Normal;
		enumValues[4] = AboveNormal;
		enumValues[5] = Best;
		return enumValues;
	}
	
	/**
	 * Unlisted numbers are not rejected: valueOf(4) returns a new instance holding 4 that is
	 * distinct from every constant and whose toString is "4".
	 */
	public static CompressionLevel valueOf(int value)
	{
		if(value==0)
			return NoCompression;
		if(value==1)
			return BestSpeed;
		if(value==3)
			return BelowNormal;
		if(value==5)
			return Normal;
		if(value==7)
			return AboveNormal;
		if(value==9)
			return Best;
		CompressionLevel invalidType= new CompressionLevel(value);
		return invalidType;
	}
		
	public String toString(){
		if(this.getEnumValue() == NoCompression.getEnumValue())
			   return "NoCompression";
		if(this.getEnumValue() == BestSpeed.getEnumValue())
			   return "BestSpeed";
		if(this.getEnumValue() == BelowNormal.getEnumValue())
			   return "BelowNormal";
		if(this.getEnumValue() == Normal.getEnumValue())
			   return "Normal";
		if(this.getEnumValue() == AboveNormal.getEnumValue())
			   return "AboveNormal";
		if(this.getEnumValue() == Best.getEnumValue())
			   return "Best";
		return String.valueOf(this.getEnumValue());
	}
	
	/**
	 * Same numbers as values(), in the same order.
	 */
	public static int[] getValues() {
		int[] result = {0,1,3,5,7,9};
		return result;
	}
	
	/**
	 * Names must match exactly, case included; any other string throws IllegalArgumentException,
	 * and a null argument fails on the equals call.
	 */
	public static CompressionLevel valueOf(String value){
		if(value.equals("NoCompression"))
			return NoCompression;
		if(value.equals("BestSpeed"))
			return BestSpeed;
		if(value.equals("BelowNormal"))
			return BelowNormal;
		if(value.equals("Normal"))
			return Normal;
		if(value.equals("AboveNormal"))
			return AboveNormal;
		if(value.equals("Best"))
			return Best;
		throw new IllegalArgumentException("Unknown CompressionLevel name.");
	}
	
	/**
	 * Accepts a CompressionLevel as is, and an Integer, Byte, Short or Long by its int value.
	 * Otherwise it tries any object with a declared getEnumValue method returning Integer. A null
	 * argument or a failed reflective call gives null.
	 */
	public static CompressionLevel valueOf(Object t){
		if(t!=null){
			if(t.getClass()==CompressionLevel.class)
				return (CompressionLevel)t;
			else if(t.getClass()==Integer.class || t.getClass()==Byte.class || t.getClass()==Short.class|| t.getClass()==Long.class)
				return valueOf(((Number)t).intValue());
			else{
				try{
			        return valueOf(((Integer)t.getClass().getDeclaredMethod("getEnumValue").invoke(t)).intValue());
			    }catch (Exception ex)    {
			       return null;
			    }
			}	
		}else
	        return null;			
	}
	
	/**
	 * Orders by numeric value, so Normal (5) compared with Best (9) gives -1; an argument that is
	 * not a CompressionLevel prints a stack trace and yields 0.
	 */
	public int compareTo(Object obj)
	{
	    if (obj instanceof CompressionLevel)
		{
			if( this.getEnumValue() == ((CompressionLevel)obj).getEnumValue()) 
				return 0;
			else
				if( this.getEnumValue() < ((CompressionLevel)obj).getEnumValue())
					return -1;
				else
				return 1;
		}
		else
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
			} catch (Exception e) {
				e.printStackTrace();
			}
	    return 0;
	}
}
