package com.evdevex.docio;

import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.drawing.PointFSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

/**
 * Holds one path: a command type with its points, a width and height, a stroke flag and a list of
 * element strings. Only the element strings, width and height take part in compare and
 * getAsString.
 */
class Path2D implements Cloneable {
	/** Represents the types of path segments. */
	static class Path2DElements implements Comparable<Object> {

		public static final Path2DElements Close = new Path2DElements(1);
		public static final Path2DElements MoveTo = new Path2DElements(2);
		public static final Path2DElements LineTo = new Path2DElements(3);
		public static final Path2DElements ArcTo = new Path2DElements(4);
		public static final Path2DElements QuadBezTo = new Path2DElements(5);
		public static final Path2DElements CubicBezTo = new Path2DElements(6);

		/** The value of this instance. */
		int enumValue;
		
		private Path2DElements(int value) {
			enumValue = value;
		}
		
		/** Initializes an empty Path2DElements instance.*/
		private Path2DElements() {
		};


		/** Gets the value  of this instance. */
		public int getEnumValue() {
			return enumValue;
		}

		/** Gets all the enum members.
		@return Returns the array of enum members. */
		public static Path2DElements[] values() {
			Path2DElements[] enumValues = new Path2DElements[6];
			enumValues[0] = Close;
			enumValues[1] = MoveTo;
			enumValues[2] = LineTo;
			enumValues[3] = ArcTo;
			enumValues[4] = QuadBezTo;
			enumValues[5] = CubicBezTo;
			return enumValues;
		}

		/**
		 * Gets an instance of the {@link Path2DElements Path2DElements} class
		 *
		 * @param enumValue The enum value.
		 * @return Path2DElements value of given integer.
		 */
		public static Path2DElements valueOf(int enumValue){
			if (enumValue == Close.getEnumValue()) {
				return Close;
			} else if(enumValue == MoveTo.getEnumValue()) {
				return MoveTo;
			} else if(enumValue == LineTo.getEnumValue()) {
				return LineTo;
			} else if(enumValue == ArcTo.getEnumValue()) {
				return ArcTo;
			} else if(enumValue == QuadBezTo.getEnumValue()) {
				return QuadBezTo;
			} else if(enumValue == CubicBezTo.getEnumValue()) {
				return CubicBezTo;
			} else {
				// An unknown number does not fail. It yields a new instance carrying the raw
				// value, which toString prints as digits, so compare members by getEnumValue and
				// never by reference.
				Path2DElements invalidType = new Path2DElements(enumValue);
				return invalidType;
			}
		}

		// Overrides toString() for enum-equivalent strings.
	    @Override
		public String toString() {
			if (getEnumValue() == Close.getEnumValue()) {
				return "Close";
			} else if (getEnumValue() == MoveTo.getEnumValue()) {
				return "MoveTo";
			} else if (getEnumValue() == LineTo.getEnumValue()) {
				return "LineTo";
			} else if (getEnumValue() == ArcTo.getEnumValue()) {
				return "ArcTo";
			} else if (getEnumValue() == QuadBezTo.getEnumValue()) {
				return "QuadBezTo";
			} else if (getEnumValue() == CubicBezTo.getEnumValue()) {
				return "CubicBezTo";
			} else {
				return java.lang.String.valueOf(getEnumValue());
			}
		}

	    /** Gets all the enum values in integer.
		@return Returns the array of enum values. */
		public static int[] getValues() {
			int[] enumArray = { 1, 2, 3, 4, 5, 6 };
			return enumArray;
		}

		/** Converts the name to the equivalent enum member.
		@param value Name of the enum member.
		@return Return the equivalent enum to the name.*/
		public static Path2DElements valueOf(String value) {
			if (value.equals("Close")) {
				return Close;
			} else if (value.equals("MoveTo")) {
				return MoveTo;
			} else if (value.equals("LineTo")) {
				return LineTo;
			} else if (value.equals("ArcTo")) {
				return ArcTo;
			} else if (value.equals("QuadBezTo")) {
				return QuadBezTo;
			} else if (value.equals("CubicBezTo")) {
				return CubicBezTo;
			} else {
				throw new IllegalArgumentException("Unknown Path2DElements name.");
			}
		}

		/** Converts the Object valueOf equivalent enum member.
		@param obj Object which is to be converted to the equivalent enum value.
		@return Return the equivalent enum to the object value.*/
		public static Path2DElements valueOf(Object obj) {
			if (obj != null) {
				if (obj.getClass() == Path2DElements.class) {
					return (Path2DElements) obj;
				} else if (obj.getClass() == Integer.class) {
					return valueOf((int) obj);
				} else if (obj.getClass() == Short.class) {
					return valueOf((int) (short) obj);
				} else if (obj.getClass() == Long.class) {
					return valueOf((int) (long) obj);
				} else if (obj.getClass() == Byte.class) {
					// A Byte is read unsigned, so (byte) -1 maps to 255, not -1.
					return valueOf(java.lang.Byte.toUnsignedInt((byte) obj));
				} else {
					try {
						// Any other type works if it declares getEnumValue returning an int. A
						// missing method or a failed call returns null instead of throwing.
						return valueOf((int) obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
					} catch (Exception e) {
						return null;
					}
				}
			} else {
				return null;
			}
		}

		/**
		 * Orders by numeric value, so Close (1) sorts before CubicBezTo (6). An argument that is
		 * not a Path2DElements prints a stack trace and compares as equal (0).
		 */
		public int compareTo(Object obj) {  
			if(obj instanceof Path2DElements){
				if (getEnumValue() == ((Path2DElements)obj).getEnumValue())
					return 0;
				if (getEnumValue() < ((Path2DElements)obj).getEnumValue())
					return -1;
				else
					return 1;
			}
			else {
				try{
				throw new Exception(" Object should not be null and it must be the same type as the enum ");
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
			return 0;
		}

	}

	private String m_pathCommandType;
	private ListSupport<PointFSupport> m_pathPoints;
	/** Indicates width of the path. */
	private double m_width;
	/** Indicates height of the path. */
	private double m_height;
	/** Indicates whether this path should be stroked. */
	private boolean m_isStroke = true;
	/** The path elements, for example MoveTo, LineTo, Close and etc. */
	private ListSupport<String> m_pathElementList;

	/** Initialize an instance for Path2D class
	@param pathCommandType pathCommandType of a elements to whether moveTo,lineTo,curveTo and etc.
	@param pathPoints Corresponding values of this PathTypes.*/
	Path2D(String pathCommandType, ListSupport<PointFSupport> pathPoints) throws Exception {
		m_pathCommandType = pathCommandType;
		m_pathPoints = pathPoints;
	}
	Path2D() throws Exception {
	}
	String getPathCommandType() throws Exception{
		return m_pathCommandType;
	}
	ListSupport<PointFSupport> getPathPoints() throws Exception{
		return m_pathPoints;
	}
	ListSupport<String> getPathElements()	throws Exception
	{
		// The list is created on first use, so callers get an empty list rather than null,
		// including after close.
		if(m_pathElementList==null)
		{
			m_pathElementList = new ListSupport<String>(String.class);
		}
		return m_pathElementList;
	}

	double getWidth()throws Exception
	{
		return m_width;
	}	
	double setWidth(double value)throws Exception
	{
		m_width = value;
		return value;
	}	
	double getHeight()throws Exception
	{
		return m_height;
	}	
	double setHeight(double value)throws Exception
	{
		m_height = value;
		return value;
	}	
	boolean getIsStroke()throws Exception
	{
		return m_isStroke;
	}	
	boolean setIsStroke(boolean value)throws Exception
	{
		m_isStroke = value;
		return value;
	}
protected Path2D clone() {
		try {
			Path2D path2D;
			path2D = (Path2D)super.clone();
			ListSupport<String> result = new ListSupport<String>(String.class);
			 // super.clone shares m_pathPoints with the original. Only the element strings are
			 // copied into a new list.
			 for (String pathElement : getPathElements())
			 {
				 result.add(pathElement);
			 }
			 path2D.m_pathElementList = result;
			return path2D;
		}
		catch (Exception e) {
			return null;
		}
	}void close() throws Exception {
		// Clearing before dropping the reference also empties the points list for every other
		// holder of it, including a clone.
		if(m_pathPoints != null) {
			m_pathPoints.clear();
			m_pathPoints = null;
		}
		if(m_pathElementList != null)
		{
			m_pathElementList.clear();
			m_pathElementList = null;
		}
	}


	/**
	 * Width, height and element count are compared first. Elements are then matched by position over this path's
	 * element count. Command type, points and stroke flag are not compared.
	 */
	boolean compare(Path2D path2D) throws Exception {
		if (getWidth() != path2D.getWidth() || getHeight() != path2D.getHeight())
			return false;
		if (getPathElements().getCount() != path2D.getPathElements().getCount())
			return false;
		for(int i =0;i<getPathElements().getCount();i++)
		{
			if(!ObjectSupport.equals(getPathElements().get(i), path2D.getPathElements().get(i)))
				return false;
		}
		return true;
	}

	/**
	 * Produces "width;height;e1;e2;...;", with every field ending in ';'. Two elements "A" and "B"
	 * add "A;B;" after the two size fields.
	 */
	StringBuilderSupport getAsString() throws Exception {
		StringBuilderSupport propertyString = new StringBuilderSupport();
		propertyString.append(StringSupport.concat(new Object[]{DoubleSupport.toString(getWidth()), ";"}));
		propertyString.append(StringSupport.concat(new Object[]{DoubleSupport.toString(getHeight()), ";"}));
		for (String pathElements : getPathElements()) {
			propertyString.append(StringSupport.concat(new Object[]{String.valueOf(pathElements), ";"}));
		}
		return propertyString;
	}

}
