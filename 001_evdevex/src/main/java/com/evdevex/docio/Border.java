/*
 * Models one side of a table or paragraph border. Colour, border type, line width, spacing, shadow
 * and a none-style marker are kept as keyed properties in the inherited FormatBase store and read
 * or written as XML attributes. The width and type setters keep each other consistent: a nonzero
 * width turns a None type into Single, None or Cleared zero the width, and leaving None supplies a
 * 0.5 width and black colour. Outside read mode, width and shadow changes are copied into the
 * facing border of the neighbouring table cell. The static isSkipBorder settles a conflict between
 * two borders using getLineWeight, getStylePriority and colour.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.text.StringBuilderSupport;

import java.lang.reflect.Array;

/**
 * Each instance belongs to a parent format under a base key; its position and two bit flags are
 * plain fields rather than stored properties.
 */
public class Border extends FormatBase {

    /**
     * Property keys 1 to 6 used with get, set, hasKey and getFullKey; getDefValue has a default
     * for each of them and throws for any other key.
     */
    public final static int ColorKey = 1;
    final static int BorderTypeKey = 2;
    final static int LineWidthKey = 3;
    protected final static int SpaceKey = 4;
    protected final static int ShadowKey = 5;
    protected final static int HasNoneStyleKey = 6;
    
    /**
     * Enum-like class with an integer code per side. Code 4 is not used, so Left to Bottom are 0
     * to 3 and Vertical to DiagonalUp are 5 to 8.
     */
    static class BorderPositions implements Comparable<Object>
	{
		//BorderPositions that defines Left inside border 
	
		public static final BorderPositions Left = new BorderPositions(0);
		  
		
		//BorderPositions that defines Top inside border 
	
		public static final BorderPositions Top = new BorderPositions(1);
		  
		
		//BorderPositions that defines Right inside border 
	
		public static final BorderPositions Right = new BorderPositions(2);
		  
		
		//BorderPositions that defines Bottom inside border 
	
		public static final BorderPositions Bottom = new BorderPositions(3);
		  

		
		//BorderPositions that defines Vertical inside border    	
			
		public static final BorderPositions Vertical = new BorderPositions(5); 
		  
	
		
		//BorderPositions that defines Horizontal inside border 
			
		public static final BorderPositions Horizontal = new BorderPositions(6); 
		  	
		
		//BorderPositions that defines Diagonal down inside border 
	
		public static final BorderPositions DiagonalDown = new BorderPositions(7);
		  
		
		//BorderPositions that defines Diagonal up inside border 
	
		public static final BorderPositions DiagonalUp = new BorderPositions(8);
		
		/**
		 * The numeric code. toString, compareTo and Border.compare test this number, not instance
		 * identity, because valueOf(int) can build new instances.
		 */
		int enumValue;
		
		public int getEnumValue()
		{
			return enumValue;
		}
			
		private BorderPositions(int value)
	    {
	        enumValue = value;
	    }
	    
	    /**
	     * Leaves enumValue at 0, the same code as Left.
	     */
	    private BorderPositions() { }
	
		
		/**
		 * Builds a fresh 8-element array in declaration order. From Vertical on, the array index
		 * is one less than the code, e.g. Vertical sits at index 4 but has code 5.
		 */
		public static BorderPositions[] values()
		{
			BorderPositions[] enumValues = new BorderPositions[8];
			enumValues[0] = Left;
			enumValues[1] = Top;
			enumValues[2] = Right;
			enumValues[3] = Bottom;
			enumValues[4] = Vertical;
			enumValues[5] = Horizontal;
			enumValues[6] = DiagonalDown;
			enumValues[7] = DiagonalUp;
			return enumValues;
		}
		
		/**
		 * Known codes return the shared constants. Any other code, including 4, returns a new
		 * instance holding that number, whose toString prints the number, e.g. valueOf(4) prints
		 * "4".
		 */
		public static BorderPositions valueOf(int value)
		{
			if (value == 0) return Left;
			if (value == 1) return Top;
			if (value == 2) return Right;
			if (value == 3) return Bottom;
			if (value == 5) return Vertical;
			if (value == 6) return Horizontal;
			if (value == 7) return DiagonalDown;
			if (value == 8) return DiagonalUp;
			BorderPositions invalidType = new BorderPositions(value);
			return (invalidType);        
		}
	
		/**
		 * These names are the switch labels in updateAroundCell and the other position switches,
		 * so changing a string changes which branch runs.
		 */
		public String toString(){
			if (this.getEnumValue() == BorderPositions.Left.getEnumValue())
				return ("Left");
			else if (this.getEnumValue() == BorderPositions.Top.getEnumValue())
				return ("Top");
			else if (this.getEnumValue() == BorderPositions.Right.getEnumValue())
				return ("Right");
			else if (this.getEnumValue() == BorderPositions.Bottom.getEnumValue())
				return ("Bottom");
			else if (this.getEnumValue() == BorderPositions.Vertical.getEnumValue())
				return ("Vertical");
			else if (this.getEnumValue() == BorderPositions.Horizontal.getEnumValue())
				return ("Horizontal");
			else if (this.getEnumValue() == BorderPositions.DiagonalDown.getEnumValue())
				return ("DiagonalDown");
			else if (this.getEnumValue() == BorderPositions.DiagonalUp.getEnumValue())
				return ("DiagonalUp");
			return (String.valueOf(this.getEnumValue()));
			}
	
		/**
		 * Same codes as values(), in the same order.
		 */
		public static int[] getValues()
		{
			return new int[]{0, 1, 2, 3, 5, 6, 7, 8};
		}
		
	
		/**
		 * Exact, case-sensitive match against the toString names. Any other string throws
		 * IllegalArgumentException, and a null argument fails on value.equals.
		 */
		public static BorderPositions valueOf(String value)
		{
			if (value.equals("Left"))
				return BorderPositions.Left;
			else if (value.equals("Top"))
				return BorderPositions.Top;
			else if (value.equals("Right"))
				return BorderPositions.Right;
			else if (value.equals("Bottom"))
				return BorderPositions.Bottom;
			else if (value.equals("Vertical"))
				return BorderPositions.Vertical;
			else if (value.equals("Horizontal"))
				return BorderPositions.Horizontal;
			else if (value.equals("DiagonalDown"))
				return BorderPositions.DiagonalDown;
			else if (value.equals("DiagonalUp"))
				return BorderPositions.DiagonalUp;
			else
				throw new IllegalArgumentException("Unknown BorderPositions name.");
		}
		
		/**
		 * Dispatches on the exact runtime class. Long is narrowed with intValue, and Byte is read
		 * unsigned, so byte -1 becomes 255 and yields a new unnamed instance. Any other type is
		 * asked reflectively for its own declared getEnumValue. Any exception from that lookup or
		 * call, like a null argument, yields null.
		 */
		public static BorderPositions valueOf(Object value)
		{
		    if (value != null)
		    {
		        if (value.getClass() == BorderPositions.class)
		            return (BorderPositions)value;
		        if (value.getClass() == Integer.class)
		            return BorderPositions.valueOf(((Integer)value).intValue());
		        if (value.getClass() == Short.class)
		            return BorderPositions.valueOf(((Short)value).intValue());
		        if (value.getClass() == Long.class)
		            return BorderPositions.valueOf(((Long)value).intValue());
		        if (value.getClass() == Byte.class)
		            return BorderPositions.valueOf(Byte.toUnsignedInt(((Byte)value).byteValue()));
		        else
		        {
		            try
		            {
		                return BorderPositions.valueOf(((Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue());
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
		 * Orders by code. An argument that is not a BorderPositions, null included, prints a stack
		 * trace and returns 0, as if equal.
		 */
		public int compareTo(Object obj) {

			if (obj instanceof BorderPositions) {
	
				// if both the object have same values, then 0 to be returned.
				if (this.getEnumValue() == ((BorderPositions)obj).getEnumValue()) {
					return 0;
				}
	
				// if this object have low value than the given object, then -1 to be
				// returned
				else if ((this.getEnumValue()) < ((BorderPositions)obj).getEnumValue()) {
					return -1;
				}
	
				// if this object have high value than the given object, then 1 to be
				// returned
				else {
					return 1;
				}
			} else {
				try {
					throw new Exception(" Object should not be null and it must be the same type as the enum ");
				} catch (Exception e) {
					e.printStackTrace();
					return 0;
				}
			}
		}
	}

    /**
     * New borders start as Left (code 0) until setBorderPosition is called.
     */
    private BorderPositions m_borderPosition = BorderPositions.valueOf(0);
    /**
     * The flags live outside the property store, so compare, getAsString and XML output ignore
     * them; updateSourceFormatting copies IsRead explicitly.
     */
    private byte m_bFlags;    
    //Bit flags: bit 0 is IsRead, bit 1 is IsHTMLRead.
    boolean getIsRead() throws Exception
    {
        return ((Byte.toUnsignedInt(m_bFlags) & 0x1) != 0 ? true : false);
    }

    boolean setIsRead(boolean value) throws Exception
    {
        // Clears bit 0 with 0xFE and ORs in the new bit, leaving bit 1 alone; e.g. flags 0b10 with
        // true become 0b11.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (byte)
        (value == true ? 0x1 : 0x0));
        return value;
    }

    boolean getIsHTMLRead() throws Exception
    {
        return (((Byte.toUnsignedInt(m_bFlags) & 0x2) >> 1) != 0 ? true : false);
    }

    boolean setIsHTMLRead(boolean value) throws Exception
    {
        // Clears bit 1 with 0xFD and ORs in the new bit shifted left by one; e.g. flags 0b01 with
        // true become 0b11.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | ((byte)
        (value == true ? 0x1 : 0x0) << 1));
        return value;
    }

    BorderPositions getBorderPosition() throws Exception
    {
        return m_borderPosition;
    }

    BorderPositions setBorderPosition(BorderPositions value) throws Exception
    {
        m_borderPosition = value;
        return value;
    }
	
	public ColorSupport getColor() throws Exception
	{
	    return (ColorSupport)get(ColorKey);
	}
	
	public ColorSupport setColor(ColorSupport value) throws Exception
	{
	    set(ColorKey, value);
	    return value;
	}
	    
	public float getLineWidth() throws Exception
	{
	    // The stored object is converted to a float by ObjectSupport, then unboxed through the
	    // Float cast.
	    return (Float)ObjectSupport.ObjectToPrimitive(get(LineWidthKey), "float");
	}
	
	/**
	 * The width is stored before the type is reconciled, so setBorderType(None) below re-enters
	 * setBorderStyle, finds the width already zero and does not call back here. Promotion from
	 * None to Single also lets setBorderStyle fill in black for an empty colour.
	 */
	public float setLineWidth(float value) throws Exception
	{	
	    set(LineWidthKey, value);
	    // In read mode a zero width still takes this first branch, and the inner test then fails,
	    // so read mode never changes the type here. Outside read mode, width 0 on a Single border
	    // turns it into None.
	    if (value != 0 || getIsRead() != false)
        {
            if (!getIsRead() && this.getBorderType().getEnumValue() == BorderStyle.None.getEnumValue() && getIsHTMLRead() != true)
            this.setBorderType(BorderStyle.Single);
        }
        else if (getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() && getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
        this.setBorderType(BorderStyle.None);
        // Neighbouring cells are updated only after the width and type have settled, so they
        // receive the final values.
        if (getIsRead() == false)
        {
            updateTableCells();
        }
        return value;
    }
	
	public BorderStyle getBorderType() throws Exception
	{
	    // Conversion goes through BorderStyle.valueOf on the stored object.
	    return BorderStyle.valueOf(get(BorderTypeKey));
	}
	
	public BorderStyle setBorderType(BorderStyle value) throws Exception
	{
	    // Routed through setBorderStyle so width, colour and none-style are adjusted before the
	    // new type is stored.
	    setBorderStyle(value);
	    return value;
	}
    
	public float getSpace() throws Exception
	{
	    return (Float)ObjectSupport.ObjectToPrimitive(get(SpaceKey), "float");
	}
	
	public float setSpace(float value) throws Exception
	{
	    // The value is rounded, narrowed to a byte and masked to its low five bits, so the stored
	    // space is a whole number from 0 to 31. For example, 40 is stored as 8 and -1 as 31 (0xFF
	    // masked). The unadjusted argument is returned.
	    byte val = (byte)(int)MathSupport.round(value);
	    val = (byte)(Byte.toUnsignedInt(val) & 0x1F);
	    set(SpaceKey, (float)val);
	    return value;
	}
	
	public boolean getShadow() throws Exception
	{
	    return (Boolean)ObjectSupport.ObjectToPrimitive(get(ShadowKey), "boolean");
	}
	
	public boolean setShadow(boolean value) throws Exception
	{
	    set(ShadowKey, value);
	    // Like setLineWidth, shadow changes reach neighbouring cells only outside read mode.
	    if (getIsRead() == false)
            updateTableCells();
    	return value;
    }
	
	public boolean getHasNoneStyle() throws Exception {
	    return (Boolean)ObjectSupport.ObjectToPrimitive(get(HasNoneStyleKey), "boolean");
	}
	
	/**
	 * Stores the marker only; no reconciliation or table update follows.
	 */
	public boolean setHasNoneStyle(boolean value) throws Exception
	{
	    set(HasNoneStyleKey, value);
		return value;
	}
	
	/**
	 * True for any type other than None. A None border counts only when HasNoneStyle is true and
	 * hasKey reports that key for this format.
	 */
	public boolean getIsBorderDefined() throws Exception {
        return (this.getBorderType().getEnumValue() != BorderStyle.None.getEnumValue() ||
            (this.getHasNoneStyle() && this.hasKey(HasNoneStyleKey)));
	}
	
	public Border(FormatBase parent, int baseKey) throws Exception {
	    super(parent, baseKey);
	}
	
	//Decides between two conflicting borders by line weight, then style priority, then colour brightness.
	public static boolean isSkipBorder(Border value1, Border value2, boolean isFirstRead) throws Exception
	{
        // Returns true when value1 is the one to skip: it has the lighter line, or equal weight
        // and lower style priority. With both equal, the brighter colour is skipped, judged first
        // by R+B+2G, then B+2G, then G. A full tie returns isFirstRead. For example, red (255,0,0)
        // against blue (0,0,255) ties at 255, then B+2G gives 0 against 255, so red is kept
        // (false).
        float lineWeight1 = value1.getLineWeight();
        float lineWeight2 = value2.getLineWeight();
        boolean result = false;
        if (lineWeight1 == lineWeight2)
        {
            int priority1 = value1.getStylePriority();
            int priority2 = value2.getStylePriority();
            if (priority1 == priority2)
            {
                int R1, R2, G1, G2, B1, B2;
                R1 = value1.getColor().getR();
                G1 = value1.getColor().getG();
                B1 = value1.getColor().getB();
                R2 = value2.getColor().getR();
                G2 = value2.getColor().getG();
                B2 = value2.getColor().getB();
                if (R1 + B1 + 2 * G1 == R2 + B2 + 2 * G2)
                {
                    if (B1 + 2 * G1 == B2 + 2 * G2)
                    {
                        if (G1 == G2)
                            result = isFirstRead;
                        else if (G1 > G2)
                            result = true;
                        else
                            result = false;
                    }
                    else if (B1 + 2 * G1 > B2 + 2 * G2)
                        result = true;
                    else
                        result = false;
                }
                else if (R1 + B1 + 2 * G1 > R2 + B2 + 2 * G2)
                    result = true;
                else
                    result = false;
            }
            else if (priority1 > priority2)
                result = false;
            else
                result = true;
        }
        else if (lineWeight1 > lineWeight2)
            result = false;
        else
            result = true;

        return result;
	}
	
	private Border ownerBorder() throws Exception
	{
        Borders borders = ObjectSupport.instanceOf(getOwnerBase(), Borders.class);
        if (borders != null && borders.getCurrentRow() != null)
        {
            RowFormat rFormat = borders.getCurrentRow().getRowFormat();
            Borders rowBorders = rFormat.getBorders() ;
			switch (this.getBorderPosition().toString())
			{			
                case "Left":
                    return rowBorders.getLeft();
                case "Right":
                    return rowBorders.getRight();
                case "Top":
                    return rowBorders.getTop();
                case "Bottom":
                    return rowBorders.getBottom();
                default:
                    break;
            }
        }
        return null;		
	}
	
	/**
	 * Writes the stored properties with set rather than the setters, so the target's width/type
	 * reconciliation and its own table update do not run. HasNoneStyle is copied unless the source
	 * is Cleared, in which case the target keeps its marker.
	 */
	void copyBorderFormatting(Border sourceBorder) throws Exception
	{
        this.set(BorderTypeKey, sourceBorder.getBorderType());
        this.set(LineWidthKey, sourceBorder.getLineWidth());
        this.set(ColorKey, sourceBorder.getColor().clone());
        this.set(ShadowKey, sourceBorder.getShadow());
        if (sourceBorder.getBorderType().getEnumValue() != BorderStyle.Cleared.getEnumValue())
	        this.set(HasNoneStyleKey, sourceBorder.getHasNoneStyle());		
	}
	
	/**
	 * Works only when the owner is a Borders object whose current row belongs to a table. Without
	 * a current cell the row path is taken. With a cell, neighbours are touched only if this
	 * border has none-style set or a type other than None.
	 */
	private void updateTableCells() throws Exception
	{
        if (getOwnerBase() != null && (getOwnerBase() instanceof Borders))
        {
            Borders borders = ObjectSupport.instanceOf(getOwnerBase(), Borders.class);
            if (borders.getCurrentRow() == null)
                return;
            WTable currTable = borders.getCurrentRow().getOwnerTable();
            if (currTable == null)
                return;

            // May be -1; updateAroundCell returns at once for that value.
            int currRowIndex = borders.getCurrentRow().getRowIndex();

            if (borders.getCurrentCell() == null)
            {
                updateAruondRow(currTable, currRowIndex);

            }
            else
            {
                int currCellIndex = borders.getCurrentCell().getCellFormat().getCurCellIndex();
                if (getHasNoneStyle() || getBorderType().getEnumValue() != BorderStyle.None.getEnumValue())
                    updateAroundCell(currTable, borders, currRowIndex, currCellIndex);
            }
        }				
	}
	
	/**
	 * Total drawn width. None, Cleared and Hairline give 0. Multi-line styles sum
	 * getBorderLineWidthArray, e.g. Double at width 0.75 gives 0.75 × 3 = 2.25, and
	 * ThinThickSmallGap at width 2 gives 2 + 0.75 + 0.75 = 3.5. Wave gives 3 at width 1.5 and 2.5
	 * otherwise, DoubleWave a fixed 6.75, and every other style the plain line width.
	 */
	float getLineWidthValue() throws Exception
	{
			switch(getBorderType().toString())
			{
			case "None":
		    case "Cleared":
		    case "Hairline":
		        return 0f;
		    case "Triple":
		    case "Double":
		    case "ThinThickSmallGap":
		    case "ThinThinSmallGap":
		    case "ThinThickThinSmallGap":
		    case "ThinThickMediumGap":
		    case "ThickThinMediumGap":
		    case "ThickThickThinMediumGap":
		    case "ThinThickLargeGap":
		    case "ThickThinLargeGap":
		    case "ThinThickThinLargeGap":
		    case "Emboss3D":
		    case "Engrave3D":
		        float width = 0;
		    	float[] LineArray = getBorderLineWidthArray(getBorderType(), getLineWidth());
		       	for(float b : LineArray )
		    	width += b;
		        return width;
		    case "Wave":
		            return getLineWidth() == 1.5f ? (float)3 : (float)2.5;
		    case "DoubleWave":
		            return (float)6.75;
		    case "Outset":
		    case "Single":
		   	case "DashDotStroker":
		   	case "Thick":
		    case "Dot":
		    case "DotDash":
		    case "DotDotDash":
		    case "DashSmallGap":
		    case "DashLargeGap":
		       	return getLineWidth();
		    default:
		    	return getLineWidth();
		}
	}
	
    /**
     * Weight used by isSkipBorder. The listed styles multiply the width by the getLineNumber code,
     * so Thick at width 1 (1 × 2 = 2) outweighs Single at width 1.5 (1.5 × 1). Dot and
     * DashLargeGap are fixed at 1, and None, Cleared, Hairline and any unlisted style keep the
     * initial 1.0.
     */
    float getLineWeight() throws Exception
    {
        float value = 1.0f;
        int lineNo = getLineNumber();
        //Calculate the line weight based on the border type.
		switch (getBorderType().toString())
		{
	        case "Emboss3D":
	        case "Engrave3D":
	        case "Single":
	        case "Outset":
	        case "Inset":
	        case "DashDotStroker":
	        case "Thick":
	        case "Double":
	        case "DotDash":
	        case "DotDotDash":
	        case "Triple":
	        case "ThinThickSmallGap":
	        case "ThinThinSmallGap":
	        case "ThinThickThinSmallGap":
	        case "ThinThickMediumGap":
	        case "ThickThinMediumGap":
	        case "ThickThickThinMediumGap":
	        case "ThinThickLargeGap":
	        case "ThickThinLargeGap":
	        case "ThinThickThinLargeGap":
	        case "Wave":
	        case "DoubleWave":
	        case "DashSmallGap":
	            value = this.getLineWidth() * lineNo;
	            break;
	        case "Dot":
	        case "DashLargeGap":
	            value = 1;
	            break;
	     }
	     return value;
    }
    
    /**
     * Fixed number per style name, used only as a multiplier in getLineWeight. Any unlisted style
     * gives 0.
     */
    private int getLineNumber() throws Exception
    {
        int value = 0;
		switch (getBorderType().toString())
		{			
	        case "Single":
	            value = 1;
	            break;
	        case "Thick":
	            value = 2;
	            break;
	        case "Double":
	            value = 3;
	            break;
	        case "DotDash":
	            value = 8;
	            break;
	        case "DotDotDash":
	            value = 9;
	            break;
	        case "Triple":
	            value = 10;
	            break;
	        case "ThinThickSmallGap":
	            value = 11;
	            break;
	        case "ThinThinSmallGap":
	            value = 12;
	            break;
	        case "ThinThickThinSmallGap":
	            value = 13;
	            break;
	        case "ThinThickMediumGap":
	            value = 14;
	            break;
	        case "ThickThinMediumGap":
	            value = 15;
	            break;
	        case "ThickThickThinMediumGap":
	            value = 16;
	            break;
	        case "ThinThickLargeGap":
	            value = 17;
	            break;
	        case "ThickThinLargeGap":
	            value = 18;
	            break;
	        case "ThinThickThinLargeGap":
	            value = 19;
	            break;
	        case "Wave":
	            value = 20;
	            break;
	        case "DoubleWave":
	            value = 21;
	            break;
	        case "DashSmallGap":
	            value = 22;
	            break;
	        case "DashDotStroker":
	            value = 23;
	            break;
	        case "Emboss3D":
	            value = 24;
	            break;
	        case "Engrave3D":
	            value = 25;
	            break;
	        case "Outset":
	            value = 26;
	            break;
	        case "Inset":
	            value = 27;
	            break;
	     }

	    return value;
    }
    /**
     * Rank used to break equal-weight ties in isSkipBorder; the higher rank wins. None, Cleared,
     * Hairline and other unlisted styles get 0, the lowest.
     */
    int getStylePriority() throws Exception
    {
        int value =0;
		switch (getBorderType().toString())
		{
	        case "Dot":
	            value = 1;
	            break;
	        case "DashLargeGap":
	            value = 2;
	            break;
	        case "Single":
	            value = 3;
	            break;
	        case "Thick":
	            value = 4;
	            break;
	        case "Double":
	            value = 5;
	            break;
	        case "DotDash":
	            value = 6;
	            break;
	        case "DotDotDash":
	            value = 7;
	            break;
	        case "Triple":
	            value = 8;
	            break;
	        case "ThinThickSmallGap":
	            value = 9;
	            break;
	        case "ThinThinSmallGap":
	            value = 10;
	            break;
	        case "ThinThickThinSmallGap":
	            value = 11;
	            break;
	        case "ThinThickMediumGap":
	            value = 12;
	            break;
	        case "ThickThinMediumGap":
	            value = 13;
	            break;
	        case "ThickThickThinMediumGap":
	            value = 14;
	            break;
	        case "ThinThickLargeGap":
	            value = 15;
	            break;
	        case "ThickThinLargeGap":
	            value = 16;
	            break;
	        case "ThinThickThinLargeGap":
	            value = 17;
	            break;
	        case "Wave":
	            value = 18;
	            break;
	        case "DoubleWave":
	            value = 19;
	            break;
	        case "DashSmallGap":
	            value = 20;
	            break;
	        case "DashDotStroker":
	            value = 21;
	            break;
	        case "Emboss3D":
	            value = 22;
	            break;
	        case "Engrave3D":
	            value = 23;
	            break;
	        case "Outset":
	            value = 24;
	            break;
	        case "Inset":
	            value = 25;
	            break;
	     }
	     return value;
    }
	
	/**
	 * Builds the line and gap pattern for a style. Non-negative entries are multipliers of
	 * lineWidth, and negative entries are fixed gap widths that become their absolute values. For
	 * example, ThinThickLargeGap at width 2 turns {-1.5, 1, -0.75} into {1.5, 2, 0.75}. Zero
	 * entries, as in the 3D styles, stay zero.
	 */
	private float[] getBorderLineWidthArray(BorderStyle borderType, float lineWidth) throws Exception
    {
        float[] borderLineArray =  new float[]{lineWidth};
		switch (borderType.toString())
		{
	        case "Double":
	            borderLineArray = new float[]{1, 1, 1};
	            break;
	            /// Thick thin or thin thick.
	        case "ThinThickSmallGap":
	            borderLineArray = new float[]{1, -0.75f, -0.75f};
	            break;
	        case "ThinThinSmallGap":
	            borderLineArray = new float[]{-0.75f, -0.75f, 1};
	            break;
	        case "ThinThickMediumGap":
	            borderLineArray = new float[]{1, .5f, .5f};
	            break;
	        case "ThickThinMediumGap":
	            borderLineArray = new float[]{.5f, .5f, 1};
	            break;
	        case "ThinThickLargeGap":
	            borderLineArray = new float[]{-1.5f, 1, -0.75f};
	            break;
	        case "ThickThinLargeGap":
	            borderLineArray = new float[]{-0.75f, 1, -1.5f};
	            break;
	        case "Triple":
	            borderLineArray = new float[]{1, 1, 1, 1, 1};
	            break;
	        case "ThinThickThinSmallGap":
	            borderLineArray = new float[]{-0.75f, -0.75f, 1, -0.75f, -0.75f};
	            break;
	        case "ThickThickThinMediumGap":
	            borderLineArray = new float[]{.5f, .5f, 1, .5f, .5f};
	            break;
	        case "ThinThickThinLargeGap":
	            borderLineArray = new float[]{-0.75f, 1, -1.5f, 1, -0.75f};
	            break;
	        case "Emboss3D":
	        case "Engrave3D":
	            borderLineArray = new float[]{.25f, 0f, 1, 0f, .25f};
	            break;
	            // For all other line widths.
	     }
        int length = Array.getLength(borderLineArray);
            // Styles without a pattern keep the one-element default, and the width is returned
            // unscaled.
            if (length == 1)
            return new float[] { lineWidth };
            for (int i = 0; i < Array.getLength(borderLineArray); i++)
            {
                // The line width multiplied with the line weight which gives the actual line width assigned to the border.
                if (borderLineArray[i] >= 0)
                borderLineArray[i] *= lineWidth;
                else
                {
                    // Set the line width for the gap between the lines.
                    borderLineArray[i] = Math.abs(borderLineArray[i]);
                }
            }
            return borderLineArray;
        }
	
	/**
	 * Finds the cell across this border's edge and copies this formatting into that cell's facing
	 * border, but only if that border has none-style set. For example, the Top border of row 2,
	 * cell 3 updates the Bottom of row 1, cell 3 when row 1 has at least four cells. Positions
	 * other than the four sides do nothing.
	 */
	private void updateAroundCell(WTable table, Borders borders, int rowIndex, int cellIndex) throws Exception
	{
        if (rowIndex == -1)
            return;
		switch (m_borderPosition.toString())
		{			
			case "Left":			
                // The bound is checked against the current row's cell count.
                if (cellIndex > 0 && cellIndex - 1 < table.getRows().get(rowIndex).getCells().getCount())
                {
                    WTableCell cell = table.get(rowIndex, cellIndex - 1);
                    if (cell.getCellFormat().getBorders().getRight().getHasNoneStyle())
                        cell.getCellFormat().getBorders().getRight().copyBorderFormatting(this);
                }
                break;
			case "Top":			
                if (rowIndex > 0 && table.getRows().get(rowIndex - 1).getCells().getCount() > cellIndex)
                {
                    WTableCell cell = table.get(rowIndex - 1, cellIndex);
                    if (cell.getCellFormat().getBorders().getBottom().getHasNoneStyle())
                        cell.getCellFormat().getBorders().getBottom().copyBorderFormatting(this);
                }
                break;
			case "Right":			
                if (cellIndex + 1 < table.getRows().get(rowIndex).getCells().getCount())
                {
                    WTableCell cell = table.get(rowIndex, cellIndex + 1);
                    if (cell.getCellFormat().getBorders().getLeft().getHasNoneStyle())
                        cell.getCellFormat().getBorders().getLeft().copyBorderFormatting(this);
                }
                break;
			case "Bottom":			
                // Both the next row's existence and its cell count are checked, since rows may
                // hold different numbers of cells.
                if (rowIndex + 1 < table.getRows().getCount() && table.getRows().get(rowIndex + 1).getCells().getCount() > cellIndex)
                {
                    WTableCell cell = table.get(rowIndex + 1, cellIndex);
                    if (cell.getCellFormat().getBorders().getTop().getHasNoneStyle())
                        cell.getCellFormat().getBorders().getTop().copyBorderFormatting(this);
                }
                break;
		}
	}
	
	private void updateAruondRow(WTable table, int rowIndex) throws Exception
	{
    	switch (m_borderPosition.toString())
        {
                case "Top":
                    break;
                case "Bottom":
        	    if (rowIndex != table.getRows().getCount() - 1)
        	    {
        	    }	
        	    break;
        }
	}
	
	/**
	 * Works in stages against the type stored before the call. None or Cleared zero the width and
	 * set HasNoneStyle true for None or false for Cleared. Leaving None for a visible style
	 * outside HTML read fills a zero width with 0.5, an empty colour with black, and clears the
	 * marker. For example, Single to Cleared first runs setLineWidth(0), which stores None and
	 * sets the marker true by recursion; then this call sets the marker false and stores Cleared.
	 */
	private void setBorderStyle(BorderStyle value) throws Exception
    {
        if (value.getEnumValue() == BorderStyle.None.getEnumValue() || value.getEnumValue() == BorderStyle.Cleared.getEnumValue())
        {
            if (this.getLineWidth() != 0f)
                this.setLineWidth(0f);
            if (value.getEnumValue() == BorderStyle.None.getEnumValue())
                this.setHasNoneStyle(true);
            else
                this.setHasNoneStyle(false);
        }
        else if ((BorderStyle.valueOf(get(BorderTypeKey)).getEnumValue()
            == BorderStyle.None.getEnumValue()) && value.getEnumValue() !=
            BorderStyle.Cleared.getEnumValue() && getIsHTMLRead() != true)
        {
            if (this.getLineWidth() == 0)
                this.setLineWidth(0.5f);
            if (ColorSupport.opEquality(this.getColor(), ColorSupport.Empty))
                this.setColor(ColorSupport.getBlack().clone());
            this.setHasNoneStyle(false);
        }
        // Also covers a change from Cleared to a visible style, which the branch above skips. Here
        // a white colour, or one named "ffffff", is replaced with black as well.
        if (getIsHTMLRead() != true && (BorderStyle.valueOf(get(BorderTypeKey)).getEnumValue()
               == BorderStyle.None.getEnumValue() ||
               BorderStyle.valueOf(get(BorderTypeKey)).getEnumValue()== BorderStyle.Cleared.getEnumValue())
               && (value.getEnumValue() != BorderStyle.Cleared.getEnumValue()) &&
               (value.getEnumValue() != BorderStyle.None.getEnumValue()))
        {
            if (this.getLineWidth() == 0)
                this.setLineWidth(0.5f);


            if (ColorSupport.opEquality(this.getColor(), ColorSupport.Empty) || ColorSupport.opEquality(this.getColor(), ColorSupport.getWhite()) ||
                    ObjectSupport.equals(this.getColor().getName().toLowerCase(), "ffffff"))
                this.setColor(ColorSupport.getBlack().clone());
        }
        // The type is stored last so every check above sees the previous type.
        this.set(BorderTypeKey, value);
    }
	
    /**
     * HasNoneStyle is not added here and falls under getDefValue.
     */
    void setDefaultProperties() throws Exception
    {
        getPropertiesHash().add(getFullKey(LineWidthKey), (float)0);
        getPropertiesHash().add(getFullKey(BorderTypeKey), BorderStyle.None);
        getPropertiesHash().add(getFullKey(ShadowKey), false);
        getPropertiesHash().add(getFullKey(ColorKey), ColorSupport.Empty.clone());
        getPropertiesHash().add(getFullKey(SpaceKey), (float)0);
    }	
	
    /**
     * Compares position by code, then each stored property through the inherited key comparison.
     * The first mismatch returns false; the bit flags are not compared.
     */
    boolean compare(Border border) throws Exception
    {
        if(getBorderPosition().getEnumValue() != border.getBorderPosition().getEnumValue())
            return false;
        if (!compare(getFullKey(BorderTypeKey),border))
            return false;
        if (!compare(getFullKey(ColorKey), border))
            return false;
        if(!compare(getFullKey(LineWidthKey), border))
            return false;
        if(!compare(getFullKey(ShadowKey), border))
            return false;
        if(!compare(getFullKey(SpaceKey),  border))
            return false;
        if(!compare(getFullKey(HasNoneStyleKey), border))
            return false;
        return true;
    } 
    
    /**
     * Eight fields, each ending with ';', in fixed order: ARGB colour, shadow, none-style, defined
     * (1 or 0 for the three flags), position code, width, type code, space.
     */
    StringBuilderSupport getAsString() throws Exception
    {
        StringBuilderSupport borderString= new StringBuilderSupport();
        borderString.append(StringSupport.concat(getColor().toArgb(), ";"));
        String boolvalue = getShadow() ? "1" : "0";
        borderString.append(StringSupport.concat(boolvalue, ";"));
        boolvalue = getHasNoneStyle() ? "1" : "0";
        borderString.append(StringSupport.concat(boolvalue, ";"));
        boolvalue = getIsBorderDefined() ? "1" : "0";
        borderString.append(StringSupport.concat(boolvalue, ";"));
        borderString.append(StringSupport.concat(getBorderPosition().getEnumValue(), ";"));
        borderString.append(StringSupport.concat(getLineWidth(), ";"));
        borderString.append(StringSupport.concat(getBorderType().getEnumValue(), ";"));
        borderString.append(StringSupport.concat(getSpace(), ";"));
        return borderString;
    }
    
	/**
	 * Stores the values directly, skipping the setters' reconciliation and table updates.
	 * HasNoneStyle is true only for None, so Cleared gets false.
	 */
	public void initFormatting(ColorSupport color,float width, BorderStyle style, boolean shadow) throws Exception
    {
            set(ColorKey, color.clone());
            set(LineWidthKey,(width));
            set(BorderTypeKey, style);
            set(ShadowKey, shadow);
            if (style.getEnumValue() == BorderStyle.None.getEnumValue())
                set(HasNoneStyleKey, true);
            else
                set(HasNoneStyleKey, false);
    }

    @Override
    protected Object getDefValue(int key) throws Exception
    {
        switch (key)
        {
            case ColorKey:
                return ColorSupport.Empty;
            case BorderTypeKey:
                return BorderStyle.None;
            case LineWidthKey:
                return (float)(0);
            case SpaceKey:
            	return (float)(0);
            case ShadowKey:
                return false;
            case HasNoneStyleKey:
                return false;
        }
        // Any key outside 1 to 6 ends here.
        throw new ArgumentException("key has invalid value");
    }

    @Override
    public void writeXmlAttributes(IXDLSAttributeWriter writer) throws Exception {
        super.writeXmlAttributes(writer);
        // Only keys present in this format are written; an empty colour and HasNoneStyle are never
        // written.
        if (hasKey(ColorKey) && !getColor().getIsEmpty())
            writer.writeValue("Color", getColor().clone());
        if (hasKey(LineWidthKey))
            writer.writeValue("LineWidth", getLineWidth());
        if (hasKey(BorderTypeKey))
            writer.writeValue("BorderType", getBorderType());
        if (hasKey(SpaceKey))
            writer.writeValue("Space", getSpace());
        if (hasKey(ShadowKey))
            writer.writeValue("Shadow", getShadow());
    }

    @Override
    public void readXmlAttributes(IXDLSAttributeReader reader) throws Exception {
        // The setters run in the order Color, LineWidth, BorderType, Space, Shadow, so their side
        // effects apply. For example, LineWidth 1 followed by BorderType None ends with width 0,
        // because setBorderStyle zeroes the width for None even in read mode.
        super.readXmlAttributes(reader);

        if (reader.hasAttribute("Color"))
            setColor(reader.readColor("Color").clone());
        if (reader.hasAttribute("LineWidth"))
            setLineWidth(reader.readFloat("LineWidth"));
        if (reader.hasAttribute("BorderType"))
            setBorderType(BorderStyle.valueOf(reader.readEnum("BorderType", BorderStyle.class)));
        if (reader.hasAttribute("Space"))
            setSpace(reader.readFloat("Space"));
        if (reader.hasAttribute("Shadow"))
            setShadow(reader.readBoolean("Shadow"));
    }

    @Override
    protected void initXDLSHolder() throws Exception {
        // A border still at its defaults is marked to be skipped when written.
        if (getIsDefault())
            getXDLSHolder().setSkipMe(true);
    }

    @Override
    protected void onChange(FormatBase format, int propertyKey) throws Exception {
        super.onChange(format, propertyKey);
    }

    @Override
    void applyBase(FormatBase baseFormat) throws Exception {
        super.applyBase(baseFormat);
    }

    /**
     * Copies each differing value from this border onto the target through its setters. The type
     * is copied before the width, so setBorderType may change the target's width and colour before
     * the width is copied. IsRead is copied before width and shadow, so the target's copied flag
     * decides whether those setters update neighbouring table cells.
     */
    void updateSourceFormatting(Border border) throws Exception
    {
        // border position is copied from this border to the given one
        if (border.getBorderPosition().getEnumValue() != this.getBorderPosition().getEnumValue())
            border.setBorderPosition(this.getBorderPosition());

        if (border.getBorderType().getEnumValue() != this.getBorderType().getEnumValue())
        {
            border.setBorderType(this.getBorderType());
        }
        if (ColorSupport.opInequality(border.getColor(), this.getColor()))
        {
            border.setColor(this.getColor().clone());
        }

        if (border.getHasNoneStyle() != this.getHasNoneStyle())
        {
            border.setHasNoneStyle(this.getHasNoneStyle());
        }
        if (border.getIsRead() != this.getIsRead())
        {
            border.setIsRead(this.getIsRead());
        }
        if (border.getLineWidth() != this.getLineWidth())
        {
            border.setLineWidth(this.getLineWidth());
        }
        if (border.getShadow() != this.getShadow())
        {
            border.setShadow(this.getShadow());
        }
        if (border.getSpace() != this.getSpace())
        {
            border.setSpace(this.getSpace());
        }
    }

}
