package com.evdevex.docio;

/**
 * Static helpers that convert centimetres, inches and pixels to points through the shared
 * UnitsConvertor instance. Each result is cast to float.
 */
public class PointsConverter
{

//#region Public Static Methods
    /** 
     Converts the Centimeters to Points.
     
     @param centimeter Parameter to be converted from Centimeter to Points.
     
    */
    public static float fromCm(float centimeter) throws Exception
    {
        return (float)UnitsConvertor.getInstance().convertUnits(centimeter, PrintUnits.Centimeter, PrintUnits.Point);
    }

    /** 
     Converts the Inches to Points.
     
     @param inch Parameter to be converted from Inches to Points.
     
    */
    public static float fromInch(float inch) throws Exception
    {
        return (float)UnitsConvertor.getInstance().convertUnits(inch, PrintUnits.Inch, PrintUnits.Point);
    }

    /** 
     Converts the Pixels to Points.
     
     @param px Parameter to be converted from Pixels to Points.
     
    */
    public static float fromPixel(float px) throws Exception
    {
        return (float)UnitsConvertor.getInstance().convertUnits(px, PrintUnits.Pixel, PrintUnits.Point);
    }
//#endregion

}
