/*
 * Emulates an enum of fill pattern kinds as a class with a fixed set of shared constants, each
 * carrying an integer code. The int, String and Object forms of valueOf map codes, names or boxed
 * values onto those constants. toString, values and getValues expose the constants in one fixed
 * declaration order that is not sorted by code. Codes without a constant still yield a fresh
 * instance rather than an error, so callers may meet objects outside the named set. Comparison by
 * code goes through compareTo, since equals is not overridden and only known codes give shared
 * instances.
 */
package com.evdevex.docio;

/**
 * Implements Comparable<Object> rather than Comparable<PatternType>, so compareTo accepts any
 * argument and must handle foreign types itself; see compareTo for the result in that case.
 */
public  class PatternType implements Comparable<Object>
{
    /**
     * Integer code of this pattern; it is package-private and not final, so code in the same
     * package can reassign it after construction, and that would change the shared constant for
     * every holder of it.
     */
    int enumValue;

    /**
     * Private, so new instances come only from the static constants and from the fallback branch
     * of valueOf(int).
     */
    private PatternType(int value)
    {
        this.enumValue = value;
    }
    /**
     * Leaves enumValue at the Java default of 0; no constant here has code 0, so toString on such
     * an instance gives "0".
     */
    private PatternType()
    {
    }

    /**
     * Returns the raw code; toString, compareTo and the Object form of valueOf all work from this
     * number rather than from object identity.
     */
    public int getEnumValue()
    {
        return this.enumValue;
    }
    /**
     * Constants are not declared in code order, and values() and getValues() keep this declaration
     * order, so index and code differ, e.g. index 0 holds code 2.
     */
    public static final PatternType Pattern10Percent =  new PatternType(2); //10% pattern.
    public static final PatternType Pattern20Percent =  new PatternType(3); //20% pattern.
    public static final PatternType Pattern25Percent =  new PatternType(4); //25% pattern.
    public static final PatternType Pattern30Percent =  new PatternType(5); //30% pattern.
    public static final PatternType Pattern40Percent =  new PatternType(6); //40% pattern.
    public static final PatternType Pattern50Percent =  new PatternType(7); //50% pattern.
    /**
     * Code 1 is the lowest positive code, yet this constant sits seventh, after the 50 percent
     * entry, so a loop over values() does not meet the codes in rising order.
     */
    public static final PatternType Pattern5Percent =  new PatternType(1); //5% pattern.
    public static final PatternType Pattern60Percent =  new PatternType(8); //60% pattern.
    public static final PatternType Pattern70Percent =  new PatternType(9); //70% pattern.
    public static final PatternType Pattern75Percent =  new PatternType(10); //75% pattern.
    public static final PatternType Pattern80Percent =  new PatternType(11); //80% pattern.
    public static final PatternType Pattern90Percent =  new PatternType(12); //90% pattern.
    /**
     * The named codes cover every integer from 1 to 54 exactly once, plus Mixed at -2, which gives
     * 55 constants; Cross is 51, so codes are not grouped by visual family.
     */
    public static final PatternType Cross =  new PatternType(51); //Cross pattern.
    public static final PatternType DarkDownwardDiagonal =  new PatternType(15); //Dark downward diagonal pattern.
    public static final PatternType DarkHorizontal =  new PatternType(13); //Dark horizontal pattern.
    public static final PatternType DarkUpwardDiagonal =  new PatternType(16); //Dark upward diagonal pattern.
    public static final PatternType DarkVertical =  new PatternType(14); //Dark vertical pattern.
    public static final PatternType DashedDownwardDiagonal =  new PatternType(28); //Dashed downward diagonal pattern.
    public static final PatternType DashedHorizontal =  new PatternType(32); //Dashed horizontal pattern.
    public static final PatternType DashedUpwardDiagonal =  new PatternType(27); //Dashed upward diagonal pattern.
    public static final PatternType DashedVertical =  new PatternType(31); //Dashed vertical pattern.
    public static final PatternType DiagonalBrick =  new PatternType(40); //Diagonal brick pattern.
    public static final PatternType DiagonalCross =  new PatternType(54); //Diagonal cross pattern.
    public static final PatternType Divot =  new PatternType(46); //Divot pattern.
    public static final PatternType DottedDiamond =  new PatternType(24); //Dotted diamond pattern.
    public static final PatternType DottedGrid =  new PatternType(45); //Dotted grid pattern.
    public static final PatternType DownwardDiagonal =  new PatternType(52); //Downward diagonal pattern.
    public static final PatternType Horizontal =  new PatternType(49); //Horizontal pattern.
    public static final PatternType HorizontalBrick =  new PatternType(35); //Horizontal brick pattern.
    public static final PatternType LargeCheckerBoard =  new PatternType(36); //Large checker board pattern.
    public static final PatternType LargeConfetti =  new PatternType(33); //Large confetti pattern.
    public static final PatternType LargeGrid =  new PatternType(34); //Large grid pattern.
    public static final PatternType LightDownwardDiagonal =  new PatternType(21); //Light downward diagonal pattern.
    public static final PatternType LightHorizontal =  new PatternType(19); //Light horizontal pattern.
    public static final PatternType LightUpwardDiagonal =  new PatternType(22); //Light upward diagonal pattern.
    public static final PatternType LightVertical =  new PatternType(20); //Light vertical pattern.
    /**
     * The only negative code; as a signed value it survives the Integer, Short and Long paths of
     * valueOf(Object) but not the Byte path, which reads bytes unsigned.
     */
    public static final PatternType Mixed =  new PatternType(- 2); //A mixture of the patterns is used.
    public static final PatternType NarrowHorizontal =  new PatternType(30); //Narrow horizontal pattern.
    public static final PatternType NarrowVertical =  new PatternType(29); //Narrow vertical pattern.
    public static final PatternType OutlinedDiamond =  new PatternType(41); //Outlined diamond pattern.
    public static final PatternType Plaid =  new PatternType(42); //Plaid pattern.
    public static final PatternType Shingle =  new PatternType(47); //Shingle pattern.
    public static final PatternType SmallCheckerBoard =  new PatternType(17); //Small checker board pattern.
    public static final PatternType SmallConfetti =  new PatternType(37); //Small confetti pattern.
    public static final PatternType SmallGrid =  new PatternType(23); //Small grid pattern.
    public static final PatternType SolidDiamond =  new PatternType(39); //Solid diamond pattern.
    public static final PatternType Sphere =  new PatternType(43); //Sphere pattern.
    public static final PatternType Trellis =  new PatternType(18); //Trellis pattern.
    public static final PatternType UpwardDiagonal =  new PatternType(53); //Upward diagonal pattern.
    public static final PatternType Vertical =  new PatternType(50); //Vertical pattern.
    public static final PatternType Wave =  new PatternType(48); //Wave pattern.
    public static final PatternType Weave =  new PatternType(44); //Weave pattern.
    public static final PatternType WideDownwardDiagonal =  new PatternType(25); //Wide downward diagonal pattern.
    public static final PatternType WideUpwardDiagonal =  new PatternType(26); //Wide upward diagonal pattern.
    public static final PatternType ZigZag =  new PatternType(38); //ZigZag pattern.


    /**
     * Builds a new array on every call, one slot per constant, so a caller that changes the array
     * leaves the constants in place; slot i pairs with getValues()[i].
     */
    public static PatternType[] values(){
             // The size must equal the number of constants; a new constant needs both a larger
             // size and its own slot, or a trailing null is left or the last assignment overflows.
             PatternType[] arr=new PatternType[55];
            arr[0]=Pattern10Percent;
            arr[1]=Pattern20Percent;
            arr[2]=Pattern25Percent;
            arr[3]=Pattern30Percent;
            arr[4]=Pattern40Percent;
            arr[5]=Pattern50Percent;
            arr[6]=Pattern5Percent;
            arr[7]=Pattern60Percent;
            arr[8]=Pattern70Percent;
            arr[9]=Pattern75Percent;
            arr[10]=Pattern80Percent;
            arr[11]=Pattern90Percent;
            arr[12]=Cross;
            arr[13]=DarkDownwardDiagonal;
            arr[14]=DarkHorizontal;
            arr[15]=DarkUpwardDiagonal;
            arr[16]=DarkVertical;
            arr[17]=DashedDownwardDiagonal;
            arr[18]=DashedHorizontal;
            arr[19]=DashedUpwardDiagonal;
            arr[20]=DashedVertical;
            arr[21]=DiagonalBrick;
            arr[22]=DiagonalCross;
            arr[23]=Divot;
            arr[24]=DottedDiamond;
            arr[25]=DottedGrid;
            arr[26]=DownwardDiagonal;
            arr[27]=Horizontal;
            arr[28]=HorizontalBrick;
            arr[29]=LargeCheckerBoard;
            arr[30]=LargeConfetti;
            arr[31]=LargeGrid;
            arr[32]=LightDownwardDiagonal;
            arr[33]=LightHorizontal;
            arr[34]=LightUpwardDiagonal;
            arr[35]=LightVertical;
            arr[36]=Mixed;
            arr[37]=NarrowHorizontal;
            arr[38]=NarrowVertical;
            arr[39]=OutlinedDiamond;
            arr[40]=Plaid;
            arr[41]=Shingle;
            arr[42]=SmallCheckerBoard;
            arr[43]=SmallConfetti;
            arr[44]=SmallGrid;
            arr[45]=SolidDiamond;
            arr[46]=Sphere;
            arr[47]=Trellis;
            arr[48]=UpwardDiagonal;
            arr[49]=Vertical;
            arr[50]=Wave;
            arr[51]=Weave;
            arr[52]=WideDownwardDiagonal;
            arr[53]=WideUpwardDiagonal;
            arr[54]=ZigZag;
        return arr;
    }
    /**
     * Maps a code to its shared constant through a linear chain of comparisons, so a known code
     * always returns the same instance and == holds between two results for it; for example
     * valueOf(7) returns Pattern50Percent itself.
     */
    public static PatternType valueOf(int value) 
    {
        if (value == 2)
            return Pattern10Percent;
        else if (value == 3)
            return Pattern20Percent;
        else if (value == 4)
            return Pattern25Percent;
        else if (value == 5)
            return Pattern30Percent;
        else if (value == 6)
            return Pattern40Percent;
        else if (value == 7)
            return Pattern50Percent;
        else if (value == 1)
            return Pattern5Percent;
        else if (value == 8)
            return Pattern60Percent;
        else if (value == 9)
            return Pattern70Percent;
        else if (value == 10)
            return Pattern75Percent;
        else if (value == 11)
            return Pattern80Percent;
        else if (value == 12)
            return Pattern90Percent;
        else if (value == 51)
            return Cross;
        else if (value == 15)
            return DarkDownwardDiagonal;
        else if (value == 13)
            return DarkHorizontal;
        else if (value == 16)
            return DarkUpwardDiagonal;
        else if (value == 14)
            return DarkVertical;
        else if (value == 28)
            return DashedDownwardDiagonal;
        else if (value == 32)
            return DashedHorizontal;
        else if (value == 27)
            return DashedUpwardDiagonal;
        else if (value == 31)
            return DashedVertical;
        else if (value == 40)
            return DiagonalBrick;
        else if (value == 54)
            return DiagonalCross;
        else if (value == 46)
            return Divot;
        else if (value == 24)
            return DottedDiamond;
        else if (value == 45)
            return DottedGrid;
        else if (value == 52)
            return DownwardDiagonal;
        else if (value == 49)
            return Horizontal;
        else if (value == 35)
            return HorizontalBrick;
        else if (value == 36)
            return LargeCheckerBoard;
        else if (value == 33)
            return LargeConfetti;
        else if (value == 34)
            return LargeGrid;
        else if (value == 21)
            return LightDownwardDiagonal;
        else if (value == 19)
            return LightHorizontal;
        else if (value == 22)
            return LightUpwardDiagonal;
        else if (value == 20)
            return LightVertical;
        else if (value == - 2)
            return Mixed;
        else if (value == 30)
            return NarrowHorizontal;
        else if (value == 29)
            return NarrowVertical;
        else if (value == 41)
            return OutlinedDiamond;
        else if (value == 42)
            return Plaid;
        else if (value == 47)
            return Shingle;
        else if (value == 17)
            return SmallCheckerBoard;
        else if (value == 37)
            return SmallConfetti;
        else if (value == 23)
            return SmallGrid;
        else if (value == 39)
            return SolidDiamond;
        else if (value == 43)
            return Sphere;
        else if (value == 18)
            return Trellis;
        else if (value == 53)
            return UpwardDiagonal;
        else if (value == 50)
            return Vertical;
        else if (value == 48)
            return Wave;
        else if (value == 44)
            return Weave;
        else if (value == 25)
            return WideDownwardDiagonal;
        else if (value == 26)
            return WideUpwardDiagonal;
        else if (value == 38)
            return ZigZag;
        else 
        {
            // An unknown code is wrapped in a new instance instead of rejected, so valueOf(99)
            // gives an object whose toString is "99". Each such call makes a distinct object, so
            // two results for 99 are not ==, and, with equals not overridden, not equal either,
            // though compareTo reports 0 for them.
            PatternType invalidType = new PatternType(value);
            return invalidType;
        }
    }

    /**
     * Resolves the name by comparing codes, not references, so any instance whose code matches a
     * constant prints that constant's name; the names are the ones valueOf(String) accepts.
     */
    @Override
    public String toString()
    {
        // When no code matches it falls through to the decimal code, e.g. "99" or "254";
        // valueOf(String) rejects such text, so the name round trip holds only for the named
        // codes.
        if (this.getEnumValue() == Pattern10Percent.getEnumValue())
            return "Pattern10Percent";
        else if (this.getEnumValue() == Pattern20Percent.getEnumValue())
            return "Pattern20Percent";
        else if (this.getEnumValue() == Pattern25Percent.getEnumValue())
            return "Pattern25Percent";
        else if (this.getEnumValue() == Pattern30Percent.getEnumValue())
            return "Pattern30Percent";
        else if (this.getEnumValue() == Pattern40Percent.getEnumValue())
            return "Pattern40Percent";
        else if (this.getEnumValue() == Pattern50Percent.getEnumValue())
            return "Pattern50Percent";
        else if (this.getEnumValue() == Pattern5Percent.getEnumValue())
            return "Pattern5Percent";
        else if (this.getEnumValue() == Pattern60Percent.getEnumValue())
            return "Pattern60Percent";
        else if (this.getEnumValue() == Pattern70Percent.getEnumValue())
            return "Pattern70Percent";
        else if (this.getEnumValue() == Pattern75Percent.getEnumValue())
            return "Pattern75Percent";
        else if (this.getEnumValue() == Pattern80Percent.getEnumValue())
            return "Pattern80Percent";
        else if (this.getEnumValue() == Pattern90Percent.getEnumValue())
            return "Pattern90Percent";
        else if (this.getEnumValue() == Cross.getEnumValue())
            return "Cross";
        else if (this.getEnumValue() == DarkDownwardDiagonal.getEnumValue())
            return "DarkDownwardDiagonal";
        else if (this.getEnumValue() == DarkHorizontal.getEnumValue())
            return "DarkHorizontal";
        else if (this.getEnumValue() == DarkUpwardDiagonal.getEnumValue())
            return "DarkUpwardDiagonal";
        else if (this.getEnumValue() == DarkVertical.getEnumValue())
            return "DarkVertical";
        else if (this.getEnumValue() == DashedDownwardDiagonal.getEnumValue())
            return "DashedDownwardDiagonal";
        else if (this.getEnumValue() == DashedHorizontal.getEnumValue())
            return "DashedHorizontal";
        else if (this.getEnumValue() == DashedUpwardDiagonal.getEnumValue())
            return "DashedUpwardDiagonal";
        else if (this.getEnumValue() == DashedVertical.getEnumValue())
            return "DashedVertical";
        else if (this.getEnumValue() == DiagonalBrick.getEnumValue())
            return "DiagonalBrick";
        else if (this.getEnumValue() == DiagonalCross.getEnumValue())
            return "DiagonalCross";
        else if (this.getEnumValue() == Divot.getEnumValue())
            return "Divot";
        else if (this.getEnumValue() == DottedDiamond.getEnumValue())
            return "DottedDiamond";
        else if (this.getEnumValue() == DottedGrid.getEnumValue())
            return "DottedGrid";
        else if (this.getEnumValue() == DownwardDiagonal.getEnumValue())
            return "DownwardDiagonal";
        else if (this.getEnumValue() == Horizontal.getEnumValue())
            return "Horizontal";
        else if (this.getEnumValue() == HorizontalBrick.getEnumValue())
            return "HorizontalBrick";
        else if (this.getEnumValue() == LargeCheckerBoard.getEnumValue())
            return "LargeCheckerBoard";
        else if (this.getEnumValue() == LargeConfetti.getEnumValue())
            return "LargeConfetti";
        else if (this.getEnumValue() == LargeGrid.getEnumValue())
            return "LargeGrid";
        else if (this.getEnumValue() == LightDownwardDiagonal.getEnumValue())
            return "LightDownwardDiagonal";
        else if (this.getEnumValue() == LightHorizontal.getEnumValue())
            return "LightHorizontal";
        else if (this.getEnumValue() == LightUpwardDiagonal.getEnumValue())
            return "LightUpwardDiagonal";
        else if (this.getEnumValue() == LightVertical.getEnumValue())
            return "LightVertical";
        else if (this.getEnumValue() == Mixed.getEnumValue())
            return "Mixed";
        else if (this.getEnumValue() == NarrowHorizontal.getEnumValue())
            return "NarrowHorizontal";
        else if (this.getEnumValue() == NarrowVertical.getEnumValue())
            return "NarrowVertical";
        else if (this.getEnumValue() == OutlinedDiamond.getEnumValue())
            return "OutlinedDiamond";
        else if (this.getEnumValue() == Plaid.getEnumValue())
            return "Plaid";
        else if (this.getEnumValue() == Shingle.getEnumValue())
            return "Shingle";
        else if (this.getEnumValue() == SmallCheckerBoard.getEnumValue())
            return "SmallCheckerBoard";
        else if (this.getEnumValue() == SmallConfetti.getEnumValue())
            return "SmallConfetti";
        else if (this.getEnumValue() == SmallGrid.getEnumValue())
            return "SmallGrid";
        else if (this.getEnumValue() == SolidDiamond.getEnumValue())
            return "SolidDiamond";
        else if (this.getEnumValue() == Sphere.getEnumValue())
            return "Sphere";
        else if (this.getEnumValue() == Trellis.getEnumValue())
            return "Trellis";
        else if (this.getEnumValue() == UpwardDiagonal.getEnumValue())
            return "UpwardDiagonal";
        else if (this.getEnumValue() == Vertical.getEnumValue())
            return "Vertical";
        else if (this.getEnumValue() == Wave.getEnumValue())
            return "Wave";
        else if (this.getEnumValue() == Weave.getEnumValue())
            return "Weave";
        else if (this.getEnumValue() == WideDownwardDiagonal.getEnumValue())
            return "WideDownwardDiagonal";
        else if (this.getEnumValue() == WideUpwardDiagonal.getEnumValue())
            return "WideUpwardDiagonal";
        else if (this.getEnumValue() == ZigZag.getEnumValue())
            return "ZigZag";
 else return String.valueOf(this.getEnumValue());
    }

    /**
     * Returns the codes in the same order as values(), as a fresh array on each call; entry 6 is 1
     * for Pattern5Percent and entry 36 is -2 for Mixed.
     */
    public static int[] getValues(){
          // This list is kept in step with values() by hand, since neither list is derived from
          // the other; a reordered or added constant must change both.
          int[] arr=new int[]{
                 2,3,4,5,6,7,1,8,9,10,11,12,51,15,13,16,14,28,32,27,31,40,54,46,24,45,52,49,35,36,33,34,21,19,22,20,- 2,30,29,41,42,47,17,37,23,
                 39,43,18,53,50,48,44,25,26,38

            };
          return arr;
    }

   /**
    * Matches the exact, case-sensitive constant names, e.g. "ZigZag" but not "zigzag". Unlike the
    * int form it throws IllegalArgumentException for an unknown name rather than making a new
    * instance, and a null name throws NullPointerException at the first equals call.
    */
   public static PatternType valueOf(String value) 
   {
        if(value.equals("Pattern10Percent"))
            return Pattern10Percent;
        else if(value.equals("Pattern20Percent"))
            return Pattern20Percent;
        else if(value.equals("Pattern25Percent"))
            return Pattern25Percent;
        else if(value.equals("Pattern30Percent"))
            return Pattern30Percent;
        else if(value.equals("Pattern40Percent"))
            return Pattern40Percent;
        else if(value.equals("Pattern50Percent"))
            return Pattern50Percent;
        else if(value.equals("Pattern5Percent"))
            return Pattern5Percent;
        else if(value.equals("Pattern60Percent"))
            return Pattern60Percent;
        else if(value.equals("Pattern70Percent"))
            return Pattern70Percent;
        else if(value.equals("Pattern75Percent"))
            return Pattern75Percent;
        else if(value.equals("Pattern80Percent"))
            return Pattern80Percent;
        else if(value.equals("Pattern90Percent"))
            return Pattern90Percent;
        else if(value.equals("Cross"))
            return Cross;
        else if(value.equals("DarkDownwardDiagonal"))
            return DarkDownwardDiagonal;
        else if(value.equals("DarkHorizontal"))
            return DarkHorizontal;
        else if(value.equals("DarkUpwardDiagonal"))
            return DarkUpwardDiagonal;
        else if(value.equals("DarkVertical"))
            return DarkVertical;
        else if(value.equals("DashedDownwardDiagonal"))
            return DashedDownwardDiagonal;
        else if(value.equals("DashedHorizontal"))
            return DashedHorizontal;
        else if(value.equals("DashedUpwardDiagonal"))
            return DashedUpwardDiagonal;
        else if(value.equals("DashedVertical"))
            return DashedVertical;
        else if(value.equals("DiagonalBrick"))
            return DiagonalBrick;
        else if(value.equals("DiagonalCross"))
            return DiagonalCross;
        else if(value.equals("Divot"))
            return Divot;
        else if(value.equals("DottedDiamond"))
            return DottedDiamond;
        else if(value.equals("DottedGrid"))
            return DottedGrid;
        else if(value.equals("DownwardDiagonal"))
            return DownwardDiagonal;
        else if(value.equals("Horizontal"))
            return Horizontal;
        else if(value.equals("HorizontalBrick"))
            return HorizontalBrick;
        else if(value.equals("LargeCheckerBoard"))
            return LargeCheckerBoard;
        else if(value.equals("LargeConfetti"))
            return LargeConfetti;
        else if(value.equals("LargeGrid"))
            return LargeGrid;
        else if(value.equals("LightDownwardDiagonal"))
            return LightDownwardDiagonal;
        else if(value.equals("LightHorizontal"))
            return LightHorizontal;
        else if(value.equals("LightUpwardDiagonal"))
            return LightUpwardDiagonal;
        else if(value.equals("LightVertical"))
            return LightVertical;
        else if(value.equals("Mixed"))
            return Mixed;
        else if(value.equals("NarrowHorizontal"))
            return NarrowHorizontal;
        else if(value.equals("NarrowVertical"))
            return NarrowVertical;
        else if(value.equals("OutlinedDiamond"))
            return OutlinedDiamond;
        else if(value.equals("Plaid"))
            return Plaid;
        else if(value.equals("Shingle"))
            return Shingle;
        else if(value.equals("SmallCheckerBoard"))
            return SmallCheckerBoard;
        else if(value.equals("SmallConfetti"))
            return SmallConfetti;
        else if(value.equals("SmallGrid"))
            return SmallGrid;
        else if(value.equals("SolidDiamond"))
            return SolidDiamond;
        else if(value.equals("Sphere"))
            return Sphere;
        else if(value.equals("Trellis"))
            return Trellis;
        else if(value.equals("UpwardDiagonal"))
            return UpwardDiagonal;
        else if(value.equals("Vertical"))
            return Vertical;
        else if(value.equals("Wave"))
            return Wave;
        else if(value.equals("Weave"))
            return Weave;
        else if(value.equals("WideDownwardDiagonal"))
            return WideDownwardDiagonal;
        else if(value.equals("WideUpwardDiagonal"))
            return WideUpwardDiagonal;
        else if(value.equals("ZigZag"))
            return ZigZag;else throw new IllegalArgumentException("Unknown PatternType name.");
   }

        /**
         * Accepts a PatternType, a boxed Integer, Short, Long or Byte, or an object declaring a
         * getEnumValue method; it returns null for null input or when the reflective path fails,
         * and numeric inputs go through valueOf(int), so unknown codes still yield fresh
         * instances.
         */
        public static PatternType valueOf(Object value) {
        if(value!=null){

        // Tests the exact runtime class with ==, so only the exact box types take the numeric
        // branches; an AtomicInteger or another Number falls to the reflection branch and, lacking
        // a declared getEnumValue, ends as null.
        if(value.getClass()== PatternType.class){
            return (PatternType)value;}else if(value.getClass()==Integer.class)
            {
               // The cast unboxes the Integer, and because the argument is now a primitive the int
               // overload is chosen rather than this one again.
               return valueOf((int)value);
        }else if(value.getClass()==Short.class)
            {
                return valueOf(((Short)value).intValue());
        }else if(value.getClass()==Long.class)
            {
                // intValue keeps only the low 32 bits, so 4294967298L, which is 2^32 + 2, resolves
                // to Pattern10Percent.
                return valueOf(((Long)value).intValue());
        }else if(value.getClass()==Byte.class)
            {
                // The byte is read unsigned, giving 0 to 255; (byte)-2 becomes 254, an unnamed
                // code that yields a fresh instance, rather than Mixed.
                return valueOf(Byte.toUnsignedInt((byte)value));
        }else
            {
          // Looks up getEnumValue declared directly on the argument's class, so another enum-like
          // type of the same shape converts by code. An inherited or missing method, one this
          // class may not access, a result that is not an Integer, or an exception thrown inside
          // it all land in the catch and give null.
          try{
              int em=(int)value.getClass().getDeclaredMethod("getEnumValue").invoke(value);
           // The foreign code then goes through valueOf(int), so a foreign value of 51 becomes
           // Cross and an unmatched one a fresh instance.
           PatternType ta=  valueOf(em);
            return ta;

          }
          catch(Exception ex) {
              return null;
          }

        }}
    // Reached only for null input, since every non-null path returns inside the branches above.
    return null;
    }

    /**
     * Orders by numeric code, not by declaration order, so Mixed (-2) sorts before every named
     * pattern and Pattern5Percent (1) before Pattern10Percent (2); sorting the result of values()
     * therefore reorders it.
     */
    @Override
    public int compareTo(Object obj) {
        // instanceof is false for null as well, so null and foreign objects both take the else
        // branch.
        if (obj instanceof PatternType) {
            if (this.getEnumValue() == ((PatternType) obj).getEnumValue())
                return 0;
            else
                return (this.getEnumValue() < ((PatternType) obj).getEnumValue()) ? -1 : 1;
        } else {
            // The exception is thrown and caught in place, so its only effect is a stack trace
            // printed to standard error; it never reaches the caller, who then gets 0 as if the
            // two objects were equal.
            try {
                throw new Exception(" Object should not be null and it must be the same type as the enum ");
            }catch(Exception e){
                e.printStackTrace();}
        }
        return 0;
    }
}
