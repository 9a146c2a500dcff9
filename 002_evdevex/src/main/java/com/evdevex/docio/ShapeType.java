/*
 * Enumerates ten shape kinds, from Text to Polygon, as constant instances carrying codes 0 to 9 in
 * declaration order. Conversion runs through valueOf for ints, names and boxed values, and back
 * through getEnumValue and toString. The values() and getValues() methods return the constants and
 * codes in the same order. An unknown code still produces an instance, new on each call, so
 * equality against it holds only by code, through getEnumValue or compareTo, and not through ==.
 */
package com.evdevex.docio;

/** 
 Specifies the type of the shape.
*/
public class ShapeType implements Comparable<Object>
{
	/** 
	 The object is a Textbox.
	*/
	public static final ShapeType Text = new ShapeType(0);

	/** 
	 The object is a Rectangle.
	*/
	public static final ShapeType Rectangle = new ShapeType(1);

	/** 
	 The object is an Image .
	*/
	public static final ShapeType Image = new ShapeType(2);

	/** 
	 The object is an Arc.
	*/
	public static final ShapeType Arc = new ShapeType(3);

	/** 
	 The object is an Ellipse.
	*/
	public static final ShapeType Ellipse = new ShapeType(4);

	/** 
	 The object is a Line.
	*/
	public static final ShapeType Line = new ShapeType(5);

	/** 
	 The object is a Path.
	*/
	public static final ShapeType Path = new ShapeType(6);

	/** 
	 The object is a Bezier.
	*/
	public static final ShapeType Bezier = new ShapeType(7);

	/** 
	 The object is a Pie.
	*/
	public static final ShapeType Pie = new ShapeType(8);

	/** 
	 The object is a Polygon.
	*/
	public static final ShapeType Polygon = new ShapeType(9);

	/**
	 * The code is the only state and is package-visible.
	 */
	int enumValue; private ShapeType (int value) { enumValue= value; }

	/**
	 * Leaves the code at 0, the same code as Text.
	 */
	private ShapeType()
	{
	}

	public int getEnumValue() { return enumValue; }

	/**
	 * Returns a fresh array on each call, with array index equal to code; for example, index 6
	 * holds Path.
	 */
	public static ShapeType[] values()
	{
		ShapeType[] enumValues = new ShapeType[10];
		enumValues[0] = Text;
		enumValues[1] = Rectangle;
		enumValues[2] = Image;
		enumValues[3] = Arc;
		enumValues[4] = Ellipse;
		enumValues[5] = Line;
		enumValues[6] = Path;
		enumValues[7] = Bezier;
		enumValues[8] = Pie;
		enumValues[9] = Polygon;
		return enumValues;
	}

	/**
	 * Tests the constants one by one. For 12 no test matches, so a new instance with code 12 is
	 * returned.
	 */
	public static ShapeType valueOf(int value)
	{
		if (value == Text.getEnumValue())
			return Text;
		if (value == Rectangle.getEnumValue())
			return Rectangle;
		if (value == Image.getEnumValue())
			return Image;
		if (value == Arc.getEnumValue())
			return Arc;
		if (value == Ellipse.getEnumValue())
			return Ellipse;
		if (value == Line.getEnumValue())
			return Line;
		if (value == Path.getEnumValue())
			return Path;
		if (value == Bezier.getEnumValue())
			return Bezier;
		if (value == Pie.getEnumValue())
			return Pie;
		if (value == Polygon.getEnumValue())
			return Polygon;
		ShapeType invalidType = new ShapeType(value);
		return invalidType;
	}

	/**
	 * Out-of-range instances print as their number, for example "12".
	 */
	@Override
	 public String toString()
	{
		if (getEnumValue() == Text.getEnumValue())
			return "Text";
		if(getEnumValue() == Rectangle.getEnumValue())
			return "Rectangle";
		if(getEnumValue() == Image.getEnumValue())
			return "Image";
		if(getEnumValue() == Arc.getEnumValue())
			return "Arc";
		if(getEnumValue() == Ellipse.getEnumValue())
			return "Ellipse";
		if(getEnumValue() == Line.getEnumValue())
			return "Line";
		if(getEnumValue() == Path.getEnumValue())
			return "Path";
		if(getEnumValue() == Bezier.getEnumValue())
			return "Bezier";
		if(getEnumValue() == Pie.getEnumValue())
			return "Pie";
		if(getEnumValue() == Polygon.getEnumValue())
			return "Polygon";
		return String.valueOf(getEnumValue());
	}

	 public static int[] getValues()
	{
						return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

	}

	 /**
	  * Requires an exact, case-sensitive name match. Anything else, such as "Circle", throws
	  * IllegalArgumentException, and null throws NullPointerException.
	  */
	 public static ShapeType valueOf(String value)
	  {
		if (value.equals("Text"))
			return Text;
		if(value.equals("Rectangle"))
			return Rectangle;
		if(value.equals("Image"))
			return Image;
		if(value.equals("Arc"))
			return Arc;
		if(value.equals("Ellipse"))
			return Ellipse;
		if(value.equals("Line"))
			return Line;
		if(value.equals("Path"))
			return Path;
		if(value.equals("Bezier"))
			return Bezier;
		if(value.equals("Pie"))
			return Pie;
		if(value.equals("Polygon"))
			return Polygon;
		throw new IllegalArgumentException("Unknown ShapeType name.");
	}

	/**
	 * Uses exact class tests, so subclasses of the number types skip to reflection. Byte is
	 * widened as unsigned, so (byte)0x85 gives 133, and Long is narrowed by intValue.
	 */
	public static ShapeType valueOf(Object obj)
	{
		if (obj != null)
		{
			if (obj.getClass() == ShapeType.class)
				return (ShapeType)obj;
			else if (obj.getClass() == Integer.class)
				return valueOf(((Integer)obj).intValue());
			else if (obj.getClass() == Short.class)
				return valueOf(((Short)obj).intValue());
			else if (obj.getClass() == Long.class)
				return valueOf(((Long)obj).intValue());
			else if (obj.getClass() == Byte.class)
				return valueOf(Byte.toUnsignedInt((Byte)obj));
			else
			{
				// Reads the code from any other class that declares getEnumValue returning an int;
				// any failure returns null.
				try
                {
                    return valueOf((int)obj.getClass().getDeclaredMethod("getEnumValue").invoke(obj));
                }
                catch (Exception e)
                {
                    return null;
                }
			}
		}
		else
			return null;
	}

	/**
	 * Compares codes; for example, Image (2) against Arc (3) gives -1.
	 */
	public int compareTo(Object obj) {

		if (obj instanceof ShapeType)
		{
			if(this.getEnumValue() == ((ShapeType)obj).getEnumValue())
            {
                return 0;
            }
            else if (this.getEnumValue() < ((ShapeType)obj).getEnumValue())
            {
                return -1;
            }
            else
            {
                return 1;
            }
		} else
		{
			  // For null or any other type, a stack trace is printed and 0 is returned, so the two
			  // compare as equal.
			  try
              {
                  throw new Exception(" Object should not be null and it must be the same type as the enum " );
              }
              catch (Exception e)
              {
                  e.printStackTrace();
              }
		}
		return 0;
	}

}
