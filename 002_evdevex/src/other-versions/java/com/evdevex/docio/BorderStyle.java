/*
 * Represents a fixed set of border line styles as shared constants, each wrapping a numeric code.
 * Code is converted in by valueOf(int) and valueOf(String), and out by getEnumValue and toString.
 * valueOf(Object) routes boxed numbers, and other objects that declare getEnumValue, into the
 * integer path. values() and getValues() list the known styles in ascending code order. A code
 * outside the known set still produces an instance, which carries the raw number through toString
 * and compareTo.
 */
package com.evdevex.docio;

import java.lang.reflect.Method;

/**
 * The 29 codes are listed by hand in several places: the constants, values(), getValues(), both
 * valueOf lookups and toString. Adding or renumbering a style means editing all of them together.
 */
public class BorderStyle implements Comparable<Object> {
   public static final BorderStyle None = new BorderStyle(0);
   public static final BorderStyle Single = new BorderStyle(1);
   public static final BorderStyle Thick = new BorderStyle(2);
   public static final BorderStyle Double = new BorderStyle(3);
   /**
    * Code 4 has no constant, so valueOf(4) yields a fresh instance that toString prints as 4.
    */
   public static final BorderStyle Hairline = new BorderStyle(5);
   public static final BorderStyle Dot = new BorderStyle(6);
   public static final BorderStyle DashLargeGap = new BorderStyle(7);
   public static final BorderStyle DotDash = new BorderStyle(8);
   public static final BorderStyle DotDotDash = new BorderStyle(9);
   public static final BorderStyle Triple = new BorderStyle(10);
   public static final BorderStyle ThinThickSmallGap = new BorderStyle(11);
   public static final BorderStyle ThinThinSmallGap = new BorderStyle(12);
   public static final BorderStyle ThinThickThinSmallGap = new BorderStyle(13);
   public static final BorderStyle ThinThickMediumGap = new BorderStyle(14);
   public static final BorderStyle ThickThinMediumGap = new BorderStyle(15);
   public static final BorderStyle ThickThickThinMediumGap = new BorderStyle(16);
   public static final BorderStyle ThinThickLargeGap = new BorderStyle(17);
   public static final BorderStyle ThickThinLargeGap = new BorderStyle(18);
   public static final BorderStyle ThinThickThinLargeGap = new BorderStyle(19);
   public static final BorderStyle Wave = new BorderStyle(20);
   public static final BorderStyle DoubleWave = new BorderStyle(21);
   public static final BorderStyle DashSmallGap = new BorderStyle(22);
   public static final BorderStyle DashDotStroker = new BorderStyle(23);
   public static final BorderStyle Emboss3D = new BorderStyle(24);
   public static final BorderStyle Engrave3D = new BorderStyle(25);
   public static final BorderStyle Outset = new BorderStyle(26);
   public static final BorderStyle Inset = new BorderStyle(27);
   /**
    * The codes jump from 27 to 214 and then to 255, and nothing between them is named.
    */
   public static final BorderStyle TwistedLines1 = new BorderStyle(214);
   public static final BorderStyle Cleared = new BorderStyle(255);
   /**
    * Numeric code identifying the style. toString and compareTo both go through this number rather
    * than object identity.
    */
   int enumValue;

   /**
    * Both constructors are private, so instances come only from the constants above and from
    * valueOf(int)'s fallback for unknown codes.
    */
   private BorderStyle(int value) {
      this.enumValue = value;
   }

   private BorderStyle() {
   }

   public int getEnumValue() {
      return this.enumValue;
   }

   /**
    * Builds a new array on every call, in ascending code order and matching getValues index for
    * index. A caller may reorder or overwrite it without touching the constants or any other
    * caller's array.
    */
   public static BorderStyle[] values() {
      BorderStyle[] enumValues = new BorderStyle[]{None, Single, Thick, Double, Hairline, Dot, DashLargeGap, DotDash, DotDotDash, Triple, ThinThickSmallGap, ThinThinSmallGap, ThinThickThinSmallGap, ThinThickMediumGap, ThickThinMediumGap, ThickThickThinMediumGap, ThinThickLargeGap, ThickThinLargeGap, ThinThickThinLargeGap, Wave, DoubleWave, DashSmallGap, DashDotStroker, Emboss3D, Engrave3D, Outset, Inset, TwistedLines1, Cleared};
      return enumValues;
   }

   /**
    * Checks the known codes one after another. A known code returns the shared constant, so two
    * lookups of 7 give the same DashLargeGap object.
    */
   public static BorderStyle valueOf(int value) {
      if (value == 0) {
         return None;
      } else if (value == 1) {
         return Single;
      } else if (value == 2) {
         return Thick;
      } else if (value == 3) {
         return Double;
      } else if (value == 5) {
         return Hairline;
      } else if (value == 6) {
         return Dot;
      } else if (value == 7) {
         return DashLargeGap;
      } else if (value == 8) {
         return DotDash;
      } else if (value == 9) {
         return DotDotDash;
      } else if (value == 10) {
         return Triple;
      } else if (value == 11) {
         return ThinThickSmallGap;
      } else if (value == 12) {
         return ThinThinSmallGap;
      } else if (value == 13) {
         return ThinThickThinSmallGap;
      } else if (value == 14) {
         return ThinThickMediumGap;
      } else if (value == 15) {
         return ThickThinMediumGap;
      } else if (value == 16) {
         return ThickThickThinMediumGap;
      } else if (value == 17) {
         return ThinThickLargeGap;
      } else if (value == 18) {
         return ThickThinLargeGap;
      } else if (value == 19) {
         return ThinThickThinLargeGap;
      } else if (value == 20) {
         return Wave;
      } else if (value == 21) {
         return DoubleWave;
      } else if (value == 22) {
         return DashSmallGap;
      } else if (value == 23) {
         return DashDotStroker;
      } else if (value == 24) {
         return Emboss3D;
      } else if (value == 25) {
         return Engrave3D;
      } else if (value == 26) {
         return Outset;
      } else if (value == 27) {
         return Inset;
      } else if (value == 214) {
         return TwistedLines1;
      } else if (value == 255) {
         return Cleared;
      } else {
         // An unknown code such as 4 or -1 is not rejected, and each call builds a separate
         // instance holding that number. Two lookups of 4 are therefore distinct objects, and only
         // compareTo, which goes by the code, sees them as equal.
         BorderStyle invalidType = new BorderStyle(value);
         return invalidType;
      }
   }

   /**
    * Matches on the numeric code, so an instance built for an unknown code still prints: the final
    * branch falls back to the decimal digits, and 4 gives "4". The names returned here are exactly
    * the strings valueOf(String) accepts, so every known style round-trips through toString and
    * back.
    */
   public String toString() {
      if (this.getEnumValue() == None.getEnumValue()) {
         return "None";
      } else if (this.getEnumValue() == Single.getEnumValue()) {
         return "Single";
      } else if (this.getEnumValue() == Thick.getEnumValue()) {
         return "Thick";
      } else if (this.getEnumValue() == Double.getEnumValue()) {
         return "Double";
      } else if (this.getEnumValue() == Hairline.getEnumValue()) {
         return "Hairline";
      } else if (this.getEnumValue() == Dot.getEnumValue()) {
         return "Dot";
      } else if (this.getEnumValue() == DashLargeGap.getEnumValue()) {
         return "DashLargeGap";
      } else if (this.getEnumValue() == DotDash.getEnumValue()) {
         return "DotDash";
      } else if (this.getEnumValue() == DotDotDash.getEnumValue()) {
         return "DotDotDash";
      } else if (this.getEnumValue() == Triple.getEnumValue()) {
         return "Triple";
      } else if (this.getEnumValue() == ThinThickSmallGap.getEnumValue()) {
         return "ThinThickSmallGap";
      } else if (this.getEnumValue() == ThinThinSmallGap.getEnumValue()) {
         return "ThinThinSmallGap";
      } else if (this.getEnumValue() == ThinThickThinSmallGap.getEnumValue()) {
         return "ThinThickThinSmallGap";
      } else if (this.getEnumValue() == ThinThickMediumGap.getEnumValue()) {
         return "ThinThickMediumGap";
      } else if (this.getEnumValue() == ThickThinMediumGap.getEnumValue()) {
         return "ThickThinMediumGap";
      } else if (this.getEnumValue() == ThickThickThinMediumGap.getEnumValue()) {
         return "ThickThickThinMediumGap";
      } else if (this.getEnumValue() == ThinThickLargeGap.getEnumValue()) {
         return "ThinThickLargeGap";
      } else if (this.getEnumValue() == ThickThinLargeGap.getEnumValue()) {
         return "ThickThinLargeGap";
      } else if (this.getEnumValue() == ThinThickThinLargeGap.getEnumValue()) {
         return "ThinThickThinLargeGap";
      } else if (this.getEnumValue() == Wave.getEnumValue()) {
         return "Wave";
      } else if (this.getEnumValue() == DoubleWave.getEnumValue()) {
         return "DoubleWave";
      } else if (this.getEnumValue() == DashSmallGap.getEnumValue()) {
         return "DashSmallGap";
      } else if (this.getEnumValue() == DashDotStroker.getEnumValue()) {
         return "DashDotStroker";
      } else if (this.getEnumValue() == Emboss3D.getEnumValue()) {
         return "Emboss3D";
      } else if (this.getEnumValue() == Engrave3D.getEnumValue()) {
         return "Engrave3D";
      } else if (this.getEnumValue() == Outset.getEnumValue()) {
         return "Outset";
      } else if (this.getEnumValue() == Inset.getEnumValue()) {
         return "Inset";
      } else if (this.getEnumValue() == TwistedLines1.getEnumValue()) {
         return "TwistedLines1";
      } else {
         return this.getEnumValue() == Cleared.getEnumValue() ? "Cleared" : String.valueOf(this.getEnumValue());
      }
   }

   /**
    * Raw codes in the same order as values(), returned as a new array on each call.
    */
   public static int[] getValues() {
      return new int[]{0, 1, 2, 3, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 214, 255};
   }

   /**
    * Requires an exact, case-sensitive match against the names toString produces, so "single" or "
    * Single" throws IllegalArgumentException. A null argument fails with NullPointerException at
    * the first equals call. Unlike valueOf(int), there is no fallback instance for an unrecognised
    * name.
    */
   public static BorderStyle valueOf(String value) {
      if (value.equals("None")) {
         return None;
      } else if (value.equals("Single")) {
         return Single;
      } else if (value.equals("Thick")) {
         return Thick;
      } else if (value.equals("Double")) {
         return Double;
      } else if (value.equals("Hairline")) {
         return Hairline;
      } else if (value.equals("Dot")) {
         return Dot;
      } else if (value.equals("DashLargeGap")) {
         return DashLargeGap;
      } else if (value.equals("DotDash")) {
         return DotDash;
      } else if (value.equals("DotDotDash")) {
         return DotDotDash;
      } else if (value.equals("Triple")) {
         return Triple;
      } else if (value.equals("ThinThickSmallGap")) {
         return ThinThickSmallGap;
      } else if (value.equals("ThinThinSmallGap")) {
         return ThinThinSmallGap;
      } else if (value.equals("ThinThickThinSmallGap")) {
         return ThinThickThinSmallGap;
      } else if (value.equals("ThinThickMediumGap")) {
         return ThinThickMediumGap;
      } else if (value.equals("ThickThinMediumGap")) {
         return ThickThinMediumGap;
      } else if (value.equals("ThickThickThinMediumGap")) {
         return ThickThickThinMediumGap;
      } else if (value.equals("ThinThickLargeGap")) {
         return ThinThickLargeGap;
      } else if (value.equals("ThickThinLargeGap")) {
         return ThickThinLargeGap;
      } else if (value.equals("ThinThickThinLargeGap")) {
         return ThinThickThinLargeGap;
      } else if (value.equals("Wave")) {
         return Wave;
      } else if (value.equals("DoubleWave")) {
         return DoubleWave;
      } else if (value.equals("DashSmallGap")) {
         return DashSmallGap;
      } else if (value.equals("DashDotStroker")) {
         return DashDotStroker;
      } else if (value.equals("Emboss3D")) {
         return Emboss3D;
      } else if (value.equals("Engrave3D")) {
         return Engrave3D;
      } else if (value.equals("Outset")) {
         return Outset;
      } else if (value.equals("Inset")) {
         return Inset;
      } else if (value.equals("TwistedLines1")) {
         return TwistedLines1;
      } else if (value.equals("Cleared")) {
         return Cleared;
      } else {
         throw new IllegalArgumentException("Unknown BorderStyle name.");
      }
   }

   /**
    * Returns null for a null argument, and also for any object it cannot map to an integer code.
    */
   public static BorderStyle valueOf(Object value) {
      if (value != null) {
         // An existing BorderStyle, including one made for an unknown code, comes back as the same
         // object without a lookup.
         if (value.getClass() == BorderStyle.class) {
            return (BorderStyle)value;
         } else if (value.getClass() == Integer.class) {
            return valueOf(((Integer)value).intValue());
         } else if (value.getClass() == Short.class) {
            return valueOf(((Short)value).intValue());
         } else if (value.getClass() == Long.class) {
            return valueOf(((Long)value).intValue());
         } else {
            // A Byte is read as unsigned, so a byte of -1 becomes 255 and maps to Cleared, and -42
            // becomes 214 and maps to TwistedLines1.
            if (value.getClass() == Byte.class) {
               return valueOf(Byte.toUnsignedInt((Byte)value));
            }

            // Other enum-like types are mapped through their getEnumValue method
            try {
               // getDeclaredMethod finds only a method declared directly on the argument's class,
               // not one it inherits, and the result must box to Integer. A missing method, an
               // inaccessible one, a short or long return type, or a call that throws all land in
               // the catch and produce null. Types such as Character or Double take this path too
               // and end in null.
               Method method = value.getClass().getDeclaredMethod("getEnumValue");
               int enumValue = (Integer)method.invoke(value);
               return valueOf(enumValue);
            } catch (Exception ex) {
               return null;
            }
         }
      } else {
         return null;
      }
   }

   /**
    * Orders by numeric code. Single (1) against Hairline (5) gives -1, Cleared (255) against
    * TwistedLines1 (214) gives 1, and two instances with the same code give 0 even when they are
    * different objects.
    */
   public int compareTo(Object obj) {
      if (obj instanceof BorderStyle) {
         if (this.getEnumValue() == ((BorderStyle)obj).getEnumValue()) {
            return 0;
         } else {
            return this.getEnumValue() < ((BorderStyle)obj).getEnumValue() ? -1 : 1;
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
