/*
 * Models image formats as a fixed set of shared instances, each carrying an integer code from 0 to
 * 10, in the manner of an enum. Lookups map a code, a name or an arbitrary object to one of those
 * instances, and toString and valueOf(String) convert between names and instances. A code outside
 * the range still produces an object, but it is a new one that is not among the constants. Every
 * other member reads the code through getEnumValue for ordering, printing and matching.
 */
package com.evdevex.docio;

/** 
     * 
     * Specifies the format of the image.
     *
     */
    public class ImageFormat implements Comparable
    {
        /** 
             * 
             * The image format is Unknown.
             *
             */
            public static final ImageFormat Unknown = new ImageFormat(0);
        /** 
             * 
             * Bit map (BMP) image format.
             *
             */
            public static final ImageFormat Bmp = new ImageFormat(1);
        /** 
             * 
             * Enhanced Windows metafile (EMF) image format.
             *
             */
            public static final ImageFormat Emf = new ImageFormat(2);
        /** 
             * 
             * Graphics Interchange Format (GIF) image format.
             *
             */
            public static final ImageFormat Gif = new ImageFormat(3);
        /** 
             * 
             * JPEG image format.
             *
             */
            public static final ImageFormat Jpeg = new ImageFormat(4);
        /** 
             * 
             * Portable Network Graphics (PNG) image format.
             *
             */
            public static final ImageFormat Png = new ImageFormat(5);
        /** 
             * 
             * Windows metafile (WMF) image format.
             *
             */
            public static final ImageFormat Wmf = new ImageFormat(6);
        /** 
             * 
             * Windows icon image format.
             *
             */
            public static final ImageFormat Icon = new ImageFormat(7);
        /** 
             * 
             * Tag Image File Format (TIFF) image format.
             *
             */
            public static final ImageFormat Tiff = new ImageFormat(8);
        /** 
             * 
             * Exchangeable Image File Format (EXIF) image format.
             *
             */
            public static final ImageFormat Exif = new ImageFormat(9);
        /** 
             * 
             * A memory bitmap image format.
             *
             */
            public static final ImageFormat MemoryBmp = new ImageFormat(10);

        /**
         * The code that identifies the format. It is package-visible, so classes in this package
         * can read it directly as well as through getEnumValue.
         */
        int enumValue;

        private ImageFormat(int value)
        {
            enumValue = value;
        }

        /**
         * Leaves the code at its default of 0, the same code as Unknown, although the instance is
         * a different object.
         */
        private ImageFormat(){}

        public int getEnumValue(){
            return enumValue;
        }

    /**
     * Builds a fresh array on each call, so callers may change it without touching the constants.
     * Each entry sits at the index equal to its code, matching the order of getValues.
     */
    public static ImageFormat[] values(){
        ImageFormat[] enumValues = new ImageFormat[11];
        enumValues[0] = Unknown;
        enumValues[1] = Bmp;
        enumValues[2] = Emf;
        enumValues[3] = Gif;
        enumValues[4] = Jpeg;
        enumValues[5] = Png;
        enumValues[6] = Wmf;
        enumValues[7] = Icon;
        enumValues[8] = Tiff;
        enumValues[9] = Exif;
        enumValues[10] = MemoryBmp;
        return enumValues;
    }

    /**
     * Returns the shared constant for codes 0 to 10, so those results can be compared with ==. Any
     * other code, such as 42, yields a new instance whose code is 42. That instance is never == to
     * a constant or to another such result, and its toString gives "42".
     */
    public static ImageFormat valueOf(int value){
        if(value == 0){
            return  Unknown;
        }
        else if(value == 1){
            return Bmp;
        }
        else if(value == 2){
            return Emf;
        }
        else if(value == 3){
            return Gif;
        }
        else if(value == 4){
            return Jpeg;
        }
        else if(value == 5){
            return Png;
        }
        else if(value == 6){
            return Wmf;
        }
        else if(value == 7){
            return Icon;
        }
        else if(value == 8){
            return Tiff;
        }
        else if(value == 9){
            return Exif;
        }
        else if(value == 10){
            return MemoryBmp;
        }
        else{
            ImageFormat invalidType = new ImageFormat(value);
            return invalidType;
        }
    }

    /**
     * Matches by code rather than by identity, so an out-of-range instance from valueOf(int) still
     * prints, falling back to its number.
     */
    @Override
    public String toString() {
        if(getEnumValue() == Unknown.getEnumValue())
            return "Unknown";
        else if(getEnumValue() == Bmp.getEnumValue())
            return "Bmp";
        else if(getEnumValue() == Emf.getEnumValue())
            return "Emf";
        else if(getEnumValue() == Gif.getEnumValue())
            return "Gif";
        else if(getEnumValue() == Jpeg.getEnumValue())
            return "Jpeg";
        else if(getEnumValue() == Png.getEnumValue())
            return "Png";
        else if(getEnumValue() == Wmf.getEnumValue())
            return "Wmf";
        else if(getEnumValue() == Icon.getEnumValue())
            return "Icon";
        else if(getEnumValue() == Tiff.getEnumValue())
            return "Tiff";
        else if(getEnumValue() == Exif.getEnumValue())
            return "Exif";
        else if(getEnumValue() == MemoryBmp.getEnumValue())
            return "MemoryBmp";
        else
            return String.valueOf(getEnumValue());
    }

    /**
     * Lists the codes in the same order as values().
     */
    public static int[] getValues(){
        return new int[]{0,1,2,3,4,5,6,7,8,9,10};
    }

    /**
     * Matching is exact and case-sensitive: "Png" succeeds, while "png" or "PNG" throws
     * IllegalArgumentException. A null name throws NullPointerException from the equals call.
     */
    public static ImageFormat valueOf(String value){
        if(value.equals("Unknown")){
            return Unknown;
        }
        else if(value.equals("Bmp")){
            return Bmp;
        }
        else if(value.equals("Emf")){
            return Emf;
        }
        else if(value.equals("Gif")){
            return Gif;
        }
        else if(value.equals("Jpeg")){
            return Jpeg;
        }
        else if(value.equals("Png")){
            return Png;
        }
        else if(value.equals("Wmf")){
            return Wmf;
        }
        else if(value.equals("Icon")){
            return Icon;
        }
        else if(value.equals("Tiff")){
            return Tiff;
        }
        else if(value.equals("Exif")){
            return Exif;
        }
        else if(value.equals("MemoryBmp")){
            return MemoryBmp;
        }
        else
            throw new IllegalArgumentException("Unknown ImageFormat name.");
    }
    /**
     * Returns null for null input. The class checks use getClass equality, so only these exact
     * types match. A Long is narrowed with intValue, which drops its upper bits. A Byte is read
     * unsigned, so (byte)-1 becomes 255 and yields an out-of-range instance.
     */
    public static ImageFormat valueOf(Object value)
    {
        if( value != null )
        {
            if(value.getClass() == ImageFormat.class )
            {
                return (ImageFormat) value;
            }
            else if(value.getClass() == Integer.class )
            {
                return valueOf( ((Integer)value).intValue() ); 
            }
            else if(value.getClass() == Short.class )
            {
                return valueOf( ((Short)value).intValue() );
            }
            else if(value.getClass() == Long.class )
            {
                return valueOf( ((Long)value).intValue() );
            } 
            else if(value.getClass() == Byte.class )
            {
                return valueOf( Byte.toUnsignedInt(((Byte)value).byteValue()));
            }
            else {
                // For any other type, calls a method named getEnumValue declared directly on the
                // object's class; getDeclaredMethod does not find inherited methods. A missing
                // method, a failed call or a non-Integer result all give null.
                try
                {
                    return valueOf( (
                            (Integer)value.getClass().getDeclaredMethod("getEnumValue").invoke(value)).intValue() );
                }
                catch (Exception ex)
                {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Orders by code, so Bmp (1) sorts before Png (5).
     */
    @Override
    public int compareTo(Object obj)
    {

        if (obj instanceof ImageFormat)
        {
            if (getEnumValue()==((ImageFormat) obj).getEnumValue())
                return 0;
            else if (getEnumValue() < ((ImageFormat) obj).getEnumValue())
                return -1;
            else
                return 1;
        }

        // A null or non-ImageFormat argument prints a stack trace and then compares as equal,
        // returning 0 rather than throwing.
        try
        {

            throw new Exception(" Object should not be null and it must be the same type as the enum ");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return 0;
    }


}
