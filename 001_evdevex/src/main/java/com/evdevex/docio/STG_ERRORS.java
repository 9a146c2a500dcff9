/*
 * Models a fixed set of compound-file return codes as singleton objects wrapping a long, in the
 * style of a Java enum. The static block builds the eighteen constants once. The three valueOf
 * methods map raw numbers, exact names or boxed values back to those singletons, while toString
 * and getValues map the other way. The numbers in the static block, values, getValues,
 * valueOf(long), valueOf(String) and toString are kept in step by hand, so a new code needs an
 * entry in each of them.
 */
package com.evdevex.docio;

/** 
 Specifies the return codes for various compound file functions.
*/
class STG_ERRORS implements Comparable 
{
	/** 
	 The operation was successful.
	*/
	public static final STG_ERRORS S_OK;
	/** 
	 An unspecified error occurred.
	*/
	public static final STG_ERRORS S_FAIL;
	/** 
	 Access denied.
	*/
	public static final STG_ERRORS STG_E_ACCESSDENIED;
	/** 
	 An object with the same name already exists.
	*/
	public static final STG_ERRORS STG_E_FILEALREADYEXISTS;
	/** 
	 The file cannot be found.
	*/
	public static final STG_ERRORS STG_E_FILENOTFOUND;
	/** 
	 Insufficient memory.
	*/
	public static final STG_ERRORS STG_E_INSUFFICIENTMEMORY;
	/** 
	 Invalid flag values.
	*/
	public static final STG_ERRORS STG_E_INVALIDFLAG;
	/** 
	 Invalid function.
	*/
	public static final STG_ERRORS STG_E_INVALIDFUNCTION;
	/** 
	 Invalid handle.
	*/
	public static final STG_ERRORS STG_E_INVALIDHANDLE;
	/** 
	 Invalid filename.
	*/
	public static final STG_ERRORS STG_E_INVALIDNAME;
	/** 
	 Invalid pointer.
	*/
	public static final STG_ERRORS STG_E_INVALIDPOINTER;
	/** 
	 Access to the object is denied because of a lock conflict.
	*/
	public static final STG_ERRORS STG_E_LOCKVIOLATION;
	/** 
	 The file is not in the compound file format. 
	*/
	public static final STG_ERRORS STG_E_NOTSIMPLEFORMAT;
	/** 
	 The compound file is an old version of DLL.
	*/
	public static final STG_ERRORS STG_E_OLDDLL;
	/** 
	 The compound file is an old format.
	*/
	public static final STG_ERRORS STG_E_OLDFORMAT;
	/** 
	 The path cannot be found.
	*/
	public static final STG_ERRORS STG_E_PATHNOTFOUND;
	/** 
	 A sharing violation occurs.
	*/
	public static final STG_ERRORS STG_E_SHAREVIOLATION;
	/** 
	 There are too many open files.
	*/
	public static final STG_ERRORS STG_E_TOOMANYOPENFILES;
	
	/**
	 * The final constants get their numbers here when the class is first initialised. For each
	 * known number, valueOf(long) returns that same instance, so known codes can be compared by
	 * reference.
	 */
	static
	{
		S_OK = new STG_ERRORS(0L);
		S_FAIL = new STG_ERRORS(1L);
		// From here on the codes are above Integer.MAX_VALUE (2147483647), for example 2147680261,
		// which is why the code is held in a long rather than an int.
		STG_E_ACCESSDENIED = new STG_ERRORS(2147680261L);
		STG_E_FILEALREADYEXISTS = new STG_ERRORS(2147680336L);
		STG_E_FILENOTFOUND = new STG_ERRORS(2147680258L);
		STG_E_INSUFFICIENTMEMORY = new STG_ERRORS(2147680264L);
		STG_E_INVALIDFLAG = new STG_ERRORS(2147680511L);
		STG_E_INVALIDFUNCTION = new STG_ERRORS(2147680257L);
		STG_E_INVALIDHANDLE = new STG_ERRORS(2147680262L);
		STG_E_INVALIDNAME = new STG_ERRORS(2147680508L);
		STG_E_INVALIDPOINTER = new STG_ERRORS(2147680265L);
		STG_E_LOCKVIOLATION = new STG_ERRORS(2147680289L);
		STG_E_NOTSIMPLEFORMAT = new STG_ERRORS(2147680530L);
		STG_E_OLDDLL = new STG_ERRORS(2147680517L);
		STG_E_OLDFORMAT = new STG_ERRORS(2147680516L);
		STG_E_PATHNOTFOUND = new STG_ERRORS(2147680259L);
		STG_E_SHAREVIOLATION = new STG_ERRORS(2147680288L);
		STG_E_TOOMANYOPENFILES = new STG_ERRORS(2147680260L);
	}
	
	/**
	 * The constructor is private, so instances come only from the static block and from the
	 * fallback branch of valueOf(long).
	 */
	private STG_ERRORS(long value)	{
		this.enumValue = value;
	}
	
	private STG_ERRORS()
	{}
	
	/**
	 * This is the raw return code; toString and compareTo work from this number, not from object
	 * identity.
	 */
	long enumValue;
	
	public long getEnumValue()
	{
		return this.enumValue;
	}

	/**
	 * Builds a new 18-element array on each call, in declaration order, so a caller that changes
	 * the array does not affect later calls or the constants.
	 */
	public static STG_ERRORS [] values() {
		STG_ERRORS [] enumValues = new STG_ERRORS[18];
		enumValues[0] = S_OK;
		enumValues[1] = S_FAIL;
		enumValues[2] = STG_E_ACCESSDENIED;
		enumValues[3] = STG_E_FILEALREADYEXISTS;
		enumValues[4] = STG_E_FILENOTFOUND;
		enumValues[5] = STG_E_INSUFFICIENTMEMORY;
		enumValues[6] = STG_E_INVALIDFLAG;
		enumValues[7] = STG_E_INVALIDFUNCTION;
		enumValues[8] = STG_E_INVALIDHANDLE;
		enumValues[9] = STG_E_INVALIDNAME;
		enumValues[10] = STG_E_INVALIDPOINTER;
		enumValues[11] = STG_E_LOCKVIOLATION;
		enumValues[12] = STG_E_NOTSIMPLEFORMAT;
		enumValues[13] = STG_E_OLDDLL;
		enumValues[14] = STG_E_OLDFORMAT;
		enumValues[15] = STG_E_PATHNOTFOUND;
		enumValues[16] = STG_E_SHAREVIOLATION;
		enumValues[17] = STG_E_TOOMANYOPENFILES;
		return enumValues;
	}
	
	/**
	 * Scans the known codes one by one. An unknown number is not rejected but wrapped in a fresh
	 * instance: valueOf(5L) returns a new object whose toString is "5", and two such calls give
	 * two distinct objects.
	 */
	public static STG_ERRORS valueOf(long value) {
		if (value == 0L) {
			return S_OK;
		}
		else if (value == 1L) {
			return S_FAIL;
		}
		else if (value == 2147680261L) {
			return STG_E_ACCESSDENIED;
		}
		else if (value == 2147680336L) {
			return STG_E_FILEALREADYEXISTS;
		}
		else if (value == 2147680258L) {
			return STG_E_FILENOTFOUND;
		}
		else if (value == 2147680264L) {
			return STG_E_INSUFFICIENTMEMORY;
		}
		else if (value == 2147680511L) {
			return STG_E_INVALIDFLAG;
		}
		else if (value == 2147680257L) {
			return STG_E_INVALIDFUNCTION;
		}
		else if (value == 2147680262L) {
			return STG_E_INVALIDHANDLE;
		}
		else if (value == 2147680508L) {
			return STG_E_INVALIDNAME;
		}
		else if (value == 2147680265L) {
			return STG_E_INVALIDPOINTER;
		}
		else if (value == 2147680289L) {
			return STG_E_LOCKVIOLATION;
		}
		else if (value == 2147680530L) {
			return STG_E_NOTSIMPLEFORMAT;
		}
		else if (value == 2147680517L) {
			return STG_E_OLDDLL;
		}
		else if (value == 2147680516L) {
			return STG_E_OLDFORMAT;
		}
		else if (value == 2147680259L) {
			return STG_E_PATHNOTFOUND;
		}
		else if (value == 2147680288L) {
			return STG_E_SHAREVIOLATION;
		}
		else if (value == 2147680260L) {
			return STG_E_TOOMANYOPENFILES;
		}
		else {
			STG_ERRORS invalidType = new STG_ERRORS(value);
			return invalidType;
		}
	}
	
	@Override
	public String toString() {
		// Matches by numeric value against each constant in turn. If none matches, the decimal
		// digits of the value are returned, which is how unknown codes made by valueOf(long)
		// print.
		if (this.getEnumValue() == S_OK.getEnumValue()) {
			return "S_OK";
		}
		else if (this.getEnumValue() == S_FAIL.getEnumValue()) {
			return "S_FAIL";
		}
		else if (this.getEnumValue() == STG_E_ACCESSDENIED.getEnumValue()) {
			return "STG_E_ACCESSDENIED";
		}
		else if (this.getEnumValue() == STG_E_FILEALREADYEXISTS.getEnumValue()) {
			return "STG_E_FILEALREADYEXISTS";
		}
		else if (this.getEnumValue() == STG_E_FILENOTFOUND.getEnumValue()) {
			return "STG_E_FILENOTFOUND";
		}
		else if (this.getEnumValue() == STG_E_INSUFFICIENTMEMORY.getEnumValue()) {
			return "STG_E_INSUFFICIENTMEMORY";
		}
		else if (this.getEnumValue() == STG_E_INVALIDFLAG.getEnumValue()) {
			return "STG_E_INVALIDFLAG";
		}
		else if (this.getEnumValue() == STG_E_INVALIDFUNCTION.getEnumValue()) {
			return "STG_E_INVALIDFUNCTION";
		}
		else if (this.getEnumValue() == STG_E_INVALIDHANDLE.getEnumValue()) {
			return "STG_E_INVALIDHANDLE";
		}
		else if (this.getEnumValue() == STG_E_INVALIDNAME.getEnumValue()) {
			return "STG_E_INVALIDNAME";
		}
		else if (this.getEnumValue() == STG_E_INVALIDPOINTER.getEnumValue()) {
			return "STG_E_INVALIDPOINTER";
		}
		else if (this.getEnumValue() == STG_E_LOCKVIOLATION.getEnumValue()) {
			return "STG_E_LOCKVIOLATION";
		}
		else if (this.getEnumValue() == STG_E_NOTSIMPLEFORMAT.getEnumValue()) {
			return "STG_E_NOTSIMPLEFORMAT";
		}
		else if (this.getEnumValue() == STG_E_OLDDLL.getEnumValue()) {
			return "STG_E_OLDDLL";
		}
		else if (this.getEnumValue() == STG_E_OLDFORMAT.getEnumValue()) {
			return "STG_E_OLDFORMAT";
		}
		else if (this.getEnumValue() == STG_E_PATHNOTFOUND.getEnumValue()) {
			return "STG_E_PATHNOTFOUND";
		}
		else if (this.getEnumValue() == STG_E_SHAREVIOLATION.getEnumValue()) {
			return "STG_E_SHAREVIOLATION";
		}
		else if (this.getEnumValue() == STG_E_TOOMANYOPENFILES.getEnumValue()) {
			return "STG_E_TOOMANYOPENFILES";
		}
		else {
			return String.valueOf(this.getEnumValue());
		}
	}
	
	/**
	 * Holds the same numbers in the same order as values(), so index i of both arrays refers to
	 * the same code.
	 */
	public static long[] getValues() {
		return new long[] {0L, 1L, 2147680261L, 2147680336L, 2147680258L, 2147680264L, 2147680511L, 2147680257L, 2147680262L, 2147680508L, 2147680265L, 2147680289L, 2147680530L, 2147680517L, 2147680516L, 2147680259L, 2147680288L, 2147680260L};
	}
	
	/**
	 * Names must match exactly, case included: "STG_E_OLDFORMAT" works, but "stg_e_oldformat"
	 * throws IllegalArgumentException. A null argument throws NullPointerException from
	 * value.equals.
	 */
	public static STG_ERRORS valueOf(String value) {
		if (value.equals("S_OK") ) {
			return S_OK;
		}
		else if (value.equals("S_FAIL") ) {
			return S_FAIL;
		}
		else if (value.equals("STG_E_ACCESSDENIED") ) {
			return STG_E_ACCESSDENIED;
		}
		else if (value.equals("STG_E_FILEALREADYEXISTS") ) {
			return STG_E_FILEALREADYEXISTS;
		}
		else if (value.equals("STG_E_FILENOTFOUND") ) {
			return STG_E_FILENOTFOUND;
		}
		else if (value.equals("STG_E_INSUFFICIENTMEMORY") ) {
			return STG_E_INSUFFICIENTMEMORY;
		}
		else if (value.equals("STG_E_INVALIDFLAG") ) {
			return STG_E_INVALIDFLAG;
		}
		else if (value.equals("STG_E_INVALIDFUNCTION") ) {
			return STG_E_INVALIDFUNCTION;
		}
		else if (value.equals("STG_E_INVALIDHANDLE") ) {
			return STG_E_INVALIDHANDLE;
		}
		else if (value.equals("STG_E_INVALIDNAME") ) {
			return STG_E_INVALIDNAME;
		}
		else if (value.equals("STG_E_INVALIDPOINTER") ) {
			return STG_E_INVALIDPOINTER;
		}
		else if (value.equals("STG_E_LOCKVIOLATION") ) {
			return STG_E_LOCKVIOLATION;
		}
		else if (value.equals("STG_E_NOTSIMPLEFORMAT") ) {
			return STG_E_NOTSIMPLEFORMAT;
		}
		else if (value.equals("STG_E_OLDDLL") ) {
			return STG_E_OLDDLL;
		}
		else if (value.equals("STG_E_OLDFORMAT") ) {
			return STG_E_OLDFORMAT;
		}
		else if (value.equals("STG_E_PATHNOTFOUND") ) {
			return STG_E_PATHNOTFOUND;
		}
		else if (value.equals("STG_E_SHAREVIOLATION") ) {
			return STG_E_SHAREVIOLATION;
		}
		else if (value.equals("STG_E_TOOMANYOPENFILES") ) {
			return STG_E_TOOMANYOPENFILES;
		}
		else {
			/** Unknown STG_ERRORS name */
			throw new IllegalArgumentException("Unknown STG_ERRORS name.");
		}
	}
	
	/**
	 * Converts a boxed or foreign value. Null gives null, and an STG_ERRORS is returned as is.
	 * Integer, Short and Long are widened and passed to valueOf(long), so known numbers give the
	 * shared constants.
	 */
	public static STG_ERRORS valueOf(Object value) {
		if (value == null) {
			return null;
		}
		else if (value.getClass() == STG_ERRORS.class) {
			return (STG_ERRORS)value;
		}
		else if (value.getClass() == Integer.class) {
			return valueOf(((Integer)value).longValue());
		}
		else if (value.getClass() == Short.class) {
			return valueOf(((Short)value).longValue());
		}
		else if (value.getClass() == Long.class) {
			return valueOf(((Long)value).longValue());
		}
		else if (value.getClass() == Byte.class) {
			// Byte is read unsigned, so (byte)-1 becomes 255, which matches no code and yields a
			// new instance holding 255.
			return valueOf(Byte.toUnsignedInt((Byte)value));
		}
		else {
			// Any other class is accepted only if it declares its own getEnumValue
			// (getDeclaredMethod does not see inherited ones) returning long or Long. A missing
			// method, a result that is not a Long, or any failure in the call is caught and gives
			// null. For example, passing a STREAM_SEEK gives an Integer, the cast fails, and the
			// result is null.
			try {
				final java.lang.Class<?> enumClass = value.getClass();
				final java.lang.reflect.Method getNumTypeMethod = enumClass.getDeclaredMethod("getEnumValue");
				Long numericValue = (Long) getNumTypeMethod.invoke(value);
				return valueOf(numericValue.longValue());
			}
			catch(Exception ex) {
				return null;
			}
		}
	}
	
	/**
	 * Orders by the numeric code. STG_E_ACCESSDENIED (2147680261) against STG_E_FILENOTFOUND
	 * (2147680258) returns 1, and S_OK sorts before every other constant since its code is 0.
	 */
	@Override
	public int compareTo(Object obj) {
		
		if (obj instanceof STG_ERRORS) {
			if(this.getEnumValue() == ((STG_ERRORS)obj).getEnumValue()) {
				return 0; //equal
			}
			else if(this.getEnumValue() < ((STG_ERRORS)obj).getEnumValue()) {
				return -1; //less than
			}
			else {
				return 1; //greater than
			}
		}
		else
		{
			try {
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
				}
				catch(Exception e) {
					e.printStackTrace();
					return 0;
				}
		}
	}
}
