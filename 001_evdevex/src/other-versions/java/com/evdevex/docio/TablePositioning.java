/*
 * Exposes floating-table position settings of a table row: horizontal and vertical position, what
 * each is measured from, four distances and whether overlap is allowed. It stores nothing of its
 * own; every getter and setter goes through getPropertyValue and setPropertyValue, which forward
 * to the owning RowFormat under keys 62 to 70, and defaults also come from that owner. The Abs
 * properties share storage with the numeric positions, reading the float back as a named position.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 The class contains methods and properties that allow for positioning of the table on the page.

*/
public class TablePositioning extends FormatBase
{

	/**
	 * These values are the keys passed to the owner's store, so changing one changes which stored
	 * value each property reads.
	 */
	static final int HorizPosKey = 62;
	static final int VertPosKey = 63;
	static final int HorizRelKey = 64;
	static final int VertRelKey = 65;
	static final int DistanceFromTopKey = 66;
	static final int DistanceFromBottomKey = 67;
	static final int DistanceFromLeftKey = 68;
	static final int DistanceFromRightKey = 69;
	static final int AllowOverlapKey = 70;
	static final float DEF_HORIZ_DISTANCE = 0f;
	RowFormat m_ownerRowFormat;
	/** 
	Allow table to float horizontally over other Floaring Table Elements
	
	*/
	boolean getAllowOverlap() throws Exception
	{
		return (Boolean)ObjectSupport.ObjectToPrimitive(getPropertyValue(AllowOverlapKey),"boolean");
	}
	boolean setAllowOverlap(boolean value) throws Exception
	{
		setPropertyValue(AllowOverlapKey, (boolean)value);
		return value;
	}

/** 
	Parameter to calculate Table Horizontal Position
	alignment.

*/
	public HorizontalPosition getHorizPositionAbs() throws Exception
	{
		// The stored float is compared exactly with each named position's code, promoted to float.
		// setHorizPositionAbs(Center) stores that same code and so reads back as Center, while a
		// float equal to none of the checked codes, such as a measured offset, reads as Left.
		if (getHorizPosition() == HorizontalPosition.Center.getEnumValue())
		{
			return HorizontalPosition.Center;
		}
		if (getHorizPosition() == HorizontalPosition.Right.getEnumValue())
		{
			return HorizontalPosition.Right;
		}
		if (getHorizPosition() == HorizontalPosition.Inside.getEnumValue())
		{
			return HorizontalPosition.Inside;
		}
		if (getHorizPosition() == HorizontalPosition.Outside.getEnumValue())
		{
			return HorizontalPosition.Outside;
		}
		return HorizontalPosition.Left;
	}
	public HorizontalPosition setHorizPositionAbs(HorizontalPosition value) throws Exception
	{
		// Writes the enum's code into the same key as setHorizPosition, replacing any numeric
		// position.
		setHorizPosition((float)value.getEnumValue());
		return value;
	}

/** 
	Parameter to calculate Table Vertical Position
	alignment.

*/
	public VerticalPosition getVertPositionAbs() throws Exception
	{
		// Same lookup, checking Top first and falling back to None when nothing matches.
		if (getVertPosition() == VerticalPosition.Top.getEnumValue())
		{
			return VerticalPosition.Top;
		}
		if (getVertPosition() == VerticalPosition.Center.getEnumValue())
		{
			return VerticalPosition.Center;
		}
		if (getVertPosition() == VerticalPosition.Bottom.getEnumValue())
		{
			return VerticalPosition.Bottom;
		}
		if (getVertPosition() == VerticalPosition.Inside.getEnumValue())
		{
			return VerticalPosition.Inside;
		}
		if (getVertPosition() == VerticalPosition.Outside.getEnumValue())
		{
			return VerticalPosition.Outside;
		}
		return VerticalPosition.None;
	}
	public VerticalPosition setVertPositionAbs(VerticalPosition value) throws Exception
	{
		setVertPosition((float)value.getEnumValue());
		return value;
	}

/** 
	Horizontal position of Table

*/
	public float getHorizPosition() throws Exception
	{
		// Converts the owner's stored object with ObjectToPrimitive; the Abs setters put a float
		// here too, so this also returns their codes.
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(HorizPosKey),"float");
	}
	public float setHorizPosition(float value) throws Exception
	{
		setPropertyValue(HorizPosKey, (float)value);
		return value;
	}

/** 
	Vertical position of Table

*/
	public float getVertPosition() throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(VertPosKey),"float");
	}
	public float setVertPosition(float value) throws Exception
	{
		setPropertyValue(VertPosKey, (float)value);
		return value;
	}

/** 
	Relative Horizotal Position, so that calculate position based on this relation.

*/
	public HorizontalRelation getHorizRelationTo() throws Exception
	{
		// The stored object is converted through HorizontalRelation.valueOf, while the setter
		// stores the enum object itself.
		return HorizontalRelation.valueOf(getPropertyValue(HorizRelKey));
	}
	public HorizontalRelation setHorizRelationTo(HorizontalRelation value) throws Exception
	{
		setPropertyValue(HorizRelKey, value);
		return value;
	}

/** 
	Relative Vertical Position, so that calculate position based on this relation.

*/
	public VerticalRelation getVertRelationTo() throws Exception
	{
		return VerticalRelation.valueOf(getPropertyValue(VertRelKey));
	}
	public VerticalRelation setVertRelationTo(VerticalRelation value) throws Exception
	{
		setPropertyValue(VertRelKey, value);
		return value;
	}

/** 
	Distance from top of the document.

*/
	public float getDistanceFromTop() throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromTopKey),"float");
	}
	public float setDistanceFromTop(float value) throws Exception
	{
		setPropertyValue(DistanceFromTopKey, (float)value);
		return value;
	}

/** 
	Distance from Bottom of the document.

*/
	public float getDistanceFromBottom() throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromBottomKey),"float");
	}
	public float setDistanceFromBottom(float value) throws Exception
	{
		setPropertyValue(DistanceFromBottomKey, (float)value);
		return value;
	}

/** 
	Distance from left of the document.

*/
	public float getDistanceFromLeft() throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromLeftKey),"float");
	}
	public float setDistanceFromLeft(float value) throws Exception
	{
		setPropertyValue(DistanceFromLeftKey, (float)value);
		return value;
	}

/** 
	Distance from right of the document.

*/
	public float getDistanceFromRight() throws Exception
	{
		return (float)ObjectSupport.ObjectToPrimitive(getPropertyValue(DistanceFromRightKey),"float");
	}
	public float setDistanceFromRight(float value) throws Exception
	{
		setPropertyValue(DistanceFromRightKey, (float)value);
		return value;
	}

	/**
	 * Only FormatBase's no-argument constructor runs here, unlike the other constructor; all
	 * access goes through m_ownerRowFormat either way.
	 */
	TablePositioning(RowFormat ownerRowFormat) throws Exception
	{
		m_ownerRowFormat = ownerRowFormat;
	}
	/**
	 * The parent must be a RowFormat; any other FormatBase makes the cast throw
	 * ClassCastException.
	 */
	TablePositioning(FormatBase parent, int baseKey) throws Exception
	{
		super(parent, baseKey);
		m_ownerRowFormat = (RowFormat)parent;
	}

	Object getPropertyValue(int propertyKey) throws Exception
	{
		return m_ownerRowFormat.getPropertyValue(propertyKey);
	}
	private void setPropertyValue(int propertyKey, Object value) throws Exception
	{
		m_ownerRowFormat.setPropertyValue(propertyKey, value);
	}
	/**
	 * Defaults come from the owning RowFormat, so this class defines none of its own.
	 */
	protected Object getDefValue(int key) throws Exception
	{
		return m_ownerRowFormat.getDefValue(key);
	}
}
