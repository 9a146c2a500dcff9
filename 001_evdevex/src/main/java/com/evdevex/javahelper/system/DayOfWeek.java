package com.evdevex.javahelper.system;

/** 
    @summary:Represents the DayOfWeek value. 
*/
public class DayOfWeek implements Comparable {

    /** Represents the Sunday value. */
	public final static DayOfWeek Sunday= new DayOfWeek(0);

    /** Represents the Monday value. */
	public final static DayOfWeek Monday= new DayOfWeek(1);

    /** Represents the Tuesday value. */
	public final static DayOfWeek Tuesday= new DayOfWeek(2);

    /** Represents the Wednesday value. */
	public final static DayOfWeek Wednesday= new DayOfWeek(3);

    /** Represents the Thursday value. */
	public final static DayOfWeek Thursday= new DayOfWeek(4);

    /** Represents the Friday value. */
	public final static DayOfWeek Friday= new DayOfWeek(5);

    /** Represents the Saturday value. */
	public final static DayOfWeek Saturday= new DayOfWeek(6);

	/**
	 * Sunday is 0 through Saturday 6. Instances made by valueOf(int) for other numbers also carry
	 * their number here.
	 */
	int enumValue;

	/** 
	Creates a new instance of the <code>DayOfWeek</code> with the specified value.
	 * @param value The value of the DayOfWeek object.
	 * @remarks None.
	 */
	  private DayOfWeek (int value)
	  { 
		 enumValue = value;
	  }

	  /** 
	Creates a new instance of the <code>DayOfWeek</code>.
	 * @remarks None.
	 */
	  private DayOfWeek ()
	  { 
	  }

	  /** 
	Returns the int constant representing current <code>DayOfWeek</code> object.
	@return The int value of current object.
	@remarks None.
	 */
	  public int getEnumValue()
	  { 
		 return enumValue;
	  }

	 /** 
	Returns the <code>DayOfWeek</code> array.
	@return <code>DayOfWeek</code> array.
	@remarks None.
	 */
	  public static DayOfWeek[] values()
	  {
		 // Builds a new array on each call, so callers may change it without affecting the
		 // constants.
		 DayOfWeek[] enumValues = new DayOfWeek[7];
		 enumValues[0] = Sunday;
		 enumValues[1] = Monday;
		 enumValues[2] = Tuesday;
		 enumValues[3] = Wednesday;
		 enumValues[4] = Thursday;
		 enumValues[5] = Friday;
		 enumValues[6] = Saturday;
		 return enumValues;
	  } 
	  
	  /** 
	Returns the <code>DayOfWeek</code> with corresponding value.
	 * @param value The int value.
	@return <code>DayOfWeek</code>.
	@remarks None.
	 */
	  public static DayOfWeek valueOf(int value)
	  {
		 if (value == 0)
			return Sunday;
		 else if (value == 1)
			return Monday;
		 else if (value == 2)
			return Tuesday;
		 else if (value == 3)
			return Wednesday;
		 else if (value == 4)
			return Thursday;
		 else if (value == 5)
			return Friday;
		 else if (value == 6)
			return Saturday; 

		 // Numbers outside 0-6 give a fresh instance rather than a shared constant, so compare
		 // such values with getEnumValue, not ==.
		 DayOfWeek invalidType = new DayOfWeek(value); 
		 return invalidType;
	  }
	  
	/** 
	Returns the name of the constant that represents the current <code>DayOfWeek</code> object.
	@return The string which represents the current object's enum name.
	@remarks None.
	 */
	   public String toString()
	   {
		   if (getEnumValue()==Sunday.getEnumValue())
			  return "Sunday";
		   else if (getEnumValue()==Monday.getEnumValue())
			  return "Monday";
		   else if (getEnumValue()==Tuesday.getEnumValue())
			  return "Tuesday";
		   else if (getEnumValue()==Wednesday.getEnumValue())
			  return "Wednesday";
		   else if (getEnumValue()==Thursday.getEnumValue())
			  return "Thursday";
		   else if (getEnumValue()==Friday.getEnumValue())
			  return "Friday";
		   else if (getEnumValue()==Saturday.getEnumValue())
			  return "Saturday"; 

		   // Values outside 0-6 print as the number, so valueOf(9) prints "9".
		   return String.valueOf(getEnumValue());
	   } 

	  /** 
		Returns the array of <code>DayOfWeek</code> enum values.
		@return int[] array.
		@remarks None.
		*/
	  public static int[] getValues() {

		  return new int[] { Sunday.getEnumValue(), Monday.getEnumValue(), Tuesday.getEnumValue(), Wednesday.getEnumValue(),
			Thursday.getEnumValue(), Friday.getEnumValue(), Saturday.getEnumValue() };
	  }

	  /** 
		Returns the <code>DayOfWeek</code> with corresponding String.
		@param value String to be parsed.
		@return <code>DayOfWeek</code>.
		@remarks None.
		*/
	  public static DayOfWeek valueOf(String value) {
		  // Names must match exactly, case included. "sunday" throws IllegalArgumentException, and
		  // null throws NullPointerException.
		  if (value.equals("Sunday"))
			  return Sunday;
		  else if (value.equals("Monday"))
			  return Monday;
		  else if (value.equals("Tuesday"))
			  return Tuesday;
		  else if (value.equals("Wednesday"))
			  return Wednesday;
		  else if (value.equals("Thursday"))
			  return Thursday;
		  else if (value.equals("Friday"))
			  return Friday;
		  else if (value.equals("Saturday"))
			  return Saturday;

		  throw new IllegalArgumentException("Unknown DayOfWeek name.");
	  }
	  
	/** 
		Returns the <code>DayOfWeek</code> with corresponding Object.
		@param value Object to be parsed.
		@return <code>DayOfWeek</code>.
		@remarks None.
		*/
	  public static DayOfWeek valueOf(Object value) {
		  if (value != null) {
			  // These are exact class checks, so other Number types such as Double fall through to
			  // the reflective branch.
			  if (value.getClass() == DayOfWeek.class)
				  return (DayOfWeek) value;
			  else if (value.getClass() == Integer.class || value.getClass() == Byte.class
				  || value.getClass() == Short.class || value.getClass() == Long.class) {
				  // intValue keeps only the low 32 bits of a Long before the lookup.
				  return valueOf(((Number) value).intValue());
			  } else {
				  try {
					  // Works only for a type that declares its own getEnumValue returning an
					  // Integer. An inherited or missing method, a failed call or another return
					  // type gives null, so a String gives null.
					  return valueOf(((Integer) value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
				  } catch (Exception ex) {
					  return null;
				  }
			  }
		  }
		  return null;
	  }
	  
	  /** 
		Compares this object with the specified Object object to determine the order.
		@param obj Object to be compared.
		@return 0 if the two has the same DayOfWeek value. Less than 0 if this object is less than the specified object. Greater than 0 if this object is more than the specified object.
		@remarks None.
		 */
	 public int compareTo(Object obj) {
		 // Only DayOfWeek objects are ordered by value. Anything else, null included, prints a
		 // stack trace and compares as equal (0).
		 if (obj instanceof DayOfWeek) {
			 if (getEnumValue() == ((DayOfWeek) obj).getEnumValue())
				 return 0;
			 else if (getEnumValue() < ((DayOfWeek) obj).getEnumValue())
				 return -1;
			 else
				 return 1;
		 } else {
			 try {
				 throw new Exception(" Object should not be null and it must be the same type as the enum ");
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
		 return 0;
	 } 
}
