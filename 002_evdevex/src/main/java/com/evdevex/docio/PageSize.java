package com.evdevex.docio;

import com.evdevex.javahelper.system.drawing.SizeFSupport;

/** 
 	 Provides size constants for the paper size property in page setup.
*/

public class PageSize {
    /** 
	 The default size of ISO A3 paper.
 	*/
    public static SizeFSupport A3;

    /** 
	 The default size of ISO A4 paper.
 	*/
    public static SizeFSupport A4;

    /** 
	 The default size of ISO A5 paper.
 	*/
    public static SizeFSupport A5;

    /** 
	 The default size of ISO A6 paper.
 	*/
    public static SizeFSupport A6;

    /** 
	 The default size of ISO B4 paper.
 	*/
    public static SizeFSupport B4;

    /** 
	 The default size of ISO B5 paper.
 	*/
    public static SizeFSupport B5;

    /** 
	 The default size of ISO B6 paper.
 	*/
    public static SizeFSupport B6;

    /** 
	 The default size of Letter paper.
 	*/
    public static SizeFSupport Letter;

    /** 
	 The default size of Half Letter paper.
 	*/
    public static SizeFSupport HalfLetter;

    /** 
	 The default size of Letter11x17 paper.
 	*/
    public static SizeFSupport Letter11x17;

    /** 
	 The default size of EnvelopeDL paper.
 	*/
    public static SizeFSupport EnvelopeDL;

    /** 
	 The default size of Quarto paper.
 	*/
    public static SizeFSupport Quarto;

    /**
     * These fields are public and not final, so any caller can replace a size for the whole
     * process.
     */
    public static SizeFSupport Statement;
    public static SizeFSupport Ledger;
    public static SizeFSupport Tabloid;
    public static SizeFSupport Note;
    public static SizeFSupport Legal;
    public static SizeFSupport Flsa;
    public static SizeFSupport Executive;

    static {
        // Each size is width by height in points at 72 per inch, for example Letter 612 x 792 is
        // 8.5 x 11 inches. A failed construction is swallowed and leaves that field null.
        try { A3=new SizeFSupport(842.00f, 1190.00f); } catch (Exception e1) {  }
        try { A4=new SizeFSupport(595.00f, 842.00f); } catch (Exception e1) {  }
        try { A5=new SizeFSupport(421.00f, 595.00f); } catch (Exception e1) {  }
        try { A6=new SizeFSupport(297.00f, 421.00f); } catch (Exception e1) {  }
        try { B4=new SizeFSupport(709.00f, 1002.00f); } catch (Exception e1) {  }
        try { B5=new SizeFSupport(501.00f, 709.00f); } catch (Exception e1) {  }
        try { B6=new SizeFSupport(354.00f, 501.00f); } catch (Exception e1) {  }
        try { Letter=new SizeFSupport(612.00f, 792.00f); } catch (Exception e1) {  }
        try { HalfLetter=new SizeFSupport(396.00f, 612.00f); } catch (Exception e1) {  }
        try { Letter11x17=new SizeFSupport(792.00f, 1224.00f); } catch (Exception e1) {  }
        try { EnvelopeDL=new SizeFSupport(312.00f, 624.00f); } catch (Exception e1) {  }
        try { Quarto=new SizeFSupport(610.00f, 780.00f); } catch (Exception e1) {  }
        try { Statement=new SizeFSupport(396.00f, 612.00f); } catch (Exception e1) {  }
        // Ledger is the Tabloid sheet with width and height swapped, and Statement equals
        // HalfLetter.
        try { Ledger=new SizeFSupport(1224.00f, 792.00f); } catch (Exception e1) {  }
        try { Tabloid=new SizeFSupport(792.00f, 1224.00f); } catch (Exception e1) {  }
        try { Note=new SizeFSupport(540.00f, 720.00f); } catch (Exception e1) {  }
        try { Legal=new SizeFSupport(612.00f, 1008.00f); } catch (Exception e1) {  }
        try { Flsa=new SizeFSupport(612.00f, 936.00f); } catch (Exception e1) {  }
        try { Executive=new SizeFSupport(522.00f, 756.00f); } catch (Exception e1) {  }
    }

    // Holds only constants; not meant to be instantiated.
    private PageSize() throws Exception {
        // Throws even when the constructor is reached by reflection.
        throw new UnsupportedOperationException();
    }

}
