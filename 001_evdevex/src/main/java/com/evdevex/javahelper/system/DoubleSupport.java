/*
 * Formats doubles to text and parses text back to doubles, using the JDK's NumberFormat,
 * DecimalFormat and String.format. The three-argument toString does the formatting work, and the
 * other toString overloads delegate to it with "G" or the current number-format info. It resolves
 * a NumberFormatInfoSupport from the provider and picks a branch from the first letter of the
 * format: C, D, E, F, G, N, P, R and X, each with an optional precision, or a custom digit
 * pattern. Most branches then drop a minus sign from a result that shows only zeros. Custom
 * patterns with literal characters pass through getUpdatedFormat, which reduces them to a pattern
 * DecimalFormat accepts, and then through getUpdatedResult, which puts the literals back around
 * the digits; both use the symbol set from getSupportedChars. The parse and tryParse overloads
 * apply the whitespace and leading-sign flags of NumberStyles, then parse with a locale's
 * NumberFormat.
 */
package com.evdevex.javahelper.system;

import com.evdevex.javahelper.system.collections.generic.ListSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberFormatInfoSupport;
import com.evdevex.javahelper.system.globalization.NumberStyles;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class for double support
*/

public class DoubleSupport {
   /**
    *    maximum value of double
   */
   public static double maxValue = Double.MAX_VALUE;
   /**
   *    minimum value of  double
   */
   public static double minValue = -1.7976931348623157E+308;
   /**
   *    Not a number
   */
   public static double naN = Double.NaN;
   /**
   *    nagative infinity
   */
   public static double nagativeInfinity = Double.NEGATIVE_INFINITY;
   /**
   *    postive infinity
   */
   public static double positiveInfinity = Double.POSITIVE_INFINITY;
   /**
   *    epsilon
   */
   public static double epsilon = Double.MIN_VALUE;
   /**
   *    zero
   */
   public static double zero = 0.0d;

   /**
    * The argument is ignored; the result is TypeCode.Double whatever is passed, including null.
    */
   public static TypeCode getTypeCode(Object value){
       return TypeCode.Double;
   }
   
   public static Boolean isNaN(double d){
       return Double.isNaN(d);
   }
   
   /**
    * The parameter is boxed, so a null d throws NullPointerException here rather than returning a
    * hash.
    */
   public static int getHashCode(Double d){
     return d.hashCode();
   }
   
   public static Class getType(Double d){
       return d.getClass();
   }
   
   /**
    * Double.equals compares bit patterns, so NaN equals NaN and 0.0 does not equal -0.0, unlike
    * the == operator.
    */
   public static Boolean equals(Double d,Double obj){
       return d.equals(obj);
   }
   
   /**
    * Returns false for any obj that is not a Double, for example an Integer holding the same
    * number.
    */
   public static boolean equals(Double d,Object obj){
       return d.equals(obj);
   }
   
   public static Boolean isInfinite(Double d){
       return d.isInfinite();
   }
   
   /**
   * @return true is DoubleNagativeInfinity otherwise false
   */
   public static Boolean IsNegativeInfinity(double d){
       // Only negative infinity lies below -Double.MAX_VALUE; NaN fails every comparison, so NaN
       // yields false.
       if(d < -Double.MAX_VALUE)
           return true;
       else
           return false;
   }
   
   /**
   * @return true is DoublePositiveInfinity otherwise false
   */
   public static Boolean IsPositiveInfinity(double d){
       // Only positive infinity exceeds Double.MAX_VALUE; NaN yields false here as well.
       if(d > Double.MAX_VALUE)
           return true;
       else
           return false;
   }
   
   /**
    * Double.compareTo orders -0.0 below 0.0 and places NaN above everything, positive infinity
    * included.
    */
   public static int compareTo(Double d,Double value){
      return d.compareTo(value);
   }

   public static int compareTo(Double d,Object value){
      // A value that is not a Double throws ClassCastException; a null value passes the cast and
      // then makes compareTo throw NullPointerException.
      Double val = (Double) value;
      return d.compareTo(val);
   }
   

   /**
     * Returns a string representation of this  object. 
     */

   /// Convert this double to string format by using format provider
   public static String toString(double value, IFormatProviderSupport provider) throws Exception {
      // "G" selects the general branch of the three-argument overload.
      return toString(value, "G", provider);
   }

   /**
     * Returns a string representation of this  object. 
     */

   /// Convert this double to string format by calling toString method 
   public static String toString(double value){
        // Tries the general format with the current thread's number-format info first.
        try {
            return toString(value, "G", NumberFormatInfoSupport.getCurrentInfo());
        } catch (Exception e) {
            // On any exception, a whole value falls back to %d and anything else to %f with its
            // default six decimals, e.g. 3.0 gives "3" and 2.5 gives "2.500000".
            if (value == (long)value){
                return String.format("%d", (long)value);
            }
            else{
                return String.format("%f", value);
            }
        }
   }

   /**
     * Returns a string representation of this  object. 
     */

   ///<summary>Convert this double to string format by using format and format provider</summary>
   public static String toString(double value, String format, IFormatProviderSupport provider) throws Exception
   {         
      try
      {
         // With neither a format nor a provider, the result is Java's own text, e.g. 1.0E10 for
         // ten billion.
         if (StringSupport.isNullOrEmpty(format) && provider == null)
            return String.valueOf(value);

         // An empty format with a provider still uses the current culture's plain number format;
         // the provider is not consulted on this path.
         if (StringSupport.isNullOrEmpty (format))
            return NumberFormat.getNumberInstance(CultureInfoSupport.getCurrentCulture().getFormatLocale()).format(value);

         // Only the first character picks the branch, and it is lowercased so "E" and "e" share
         // one; the original first character is read again later to choose the case of the
         // exponent letter.
         char formatspecifier = format.toLowerCase().charAt(0);
                

         // Every later branch reads its locale and symbols from this resolved info object.
         NumberFormatInfoSupport numberformat = NumberFormatInfoSupport.getInstance(provider);
         // A standard specifier is at most three characters, so its precision has at most two
         // digits; a longer string, or one starting with any other character, is treated as a
         // custom pattern.
         if (format.length() <= 3 &&
               (formatspecifier == 'c' ||
                formatspecifier == 'd' ||
                formatspecifier == 'e' ||
                formatspecifier == 'f' ||
                formatspecifier == 'g' ||
                formatspecifier == 'n' ||
                formatspecifier == 'p' ||
                formatspecifier == 'r' ||
                formatspecifier == 'x')
            )
         {
            // A bare specifier keeps precision "0", which the branches below read as "use the
            // default".
            String precisionspecifier = "0";

            if (format.length() > 1)
            {
               // The rest of the format is later read with Integer.parseInt, so text such as "Fx"
               // throws NumberFormatException.
               precisionspecifier = format.substring(1);
            }
            if (formatspecifier == 'c')
            {
               DecimalFormat nf;
               // Takes the culture's currency layout, then swaps in the provider's symbols; the
               // cast relies on the JDK returning a DecimalFormat for this locale.
               nf = (DecimalFormat) NumberFormat.getCurrencyInstance(numberformat.getCultureInfoSupport().getFormatLocale());
               nf.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
               // An explicit precision fixes both bounds, so "C3" on 1.5 always shows three
               // fraction digits.
               if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
               {
                  nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                  nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
               }
               
               return nf.format(value);
            }
            else if (formatspecifier == 'd')
            {
               String result = "";
               if (precisionspecifier != "" && (precisionspecifier != "0" || (format.length() != 1)))
               {
                  int width = Integer.parseInt(precisionspecifier);
                  // The width of a %0Nd conversion counts the minus sign, so it is widened by one
                  // for negative values.
                  if (value < 0) width++;
                  result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%0" + width + "d", value);
               }
               else result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%d", value);
               String temp = result.replace("0", "");
               temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
               temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
               temp = temp.replace(numberformat.getNegativeSign(), "");
               if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                  return result.substring(1);
               return result;
            }

            else if (formatspecifier == 'e')
            {
               String result = "";
               DecimalFormat df;
               // Scientific layout is built as "0", then ".0" plus further zeros up to the
               // precision, then "E000"; the default precision of 6 gives "0.000000E000".
               df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
               df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
               String pattern = "0";
               int precision = 6;
               // "E0" has length 2, so it takes this path and yields precision 0 and the pattern
               // "0E000".
               if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))

                  precision = Integer.parseInt(precisionspecifier);
               for (int i = 0; i < precision; i++)
                  pattern += (i == 0 ? ".0" : "0");
               pattern += "E000";
               df.applyPattern(pattern);
               result = df.format(value);
               // DecimalFormat marks only negative exponents, so a '+' is inserted after the
               // exponent symbol, e.g. 1234.5 gives "1.234500E003" and then "1.234500E+003".
               if (result.toLowerCase().contains("e"))
               {
                  int index = result.toLowerCase().indexOf("e");
                  char sign = result.charAt(index + 1);
                  result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                  // replace(char, char) swaps every occurrence of that symbol; an uppercase first
                  // letter of the format gives 'E' and a lowercase one gives 'e'.
                  result = (format.charAt(0) == 'E') ?
                     result.replace(result.charAt(index), 'E') :
                     result.replace(result.charAt(index), 'e');
               }
               return result;
            }
            else if (formatspecifier == 'f')
            {
               String result = "";
               if (precisionspecifier != "" && (precisionspecifier != "0" || (format.length() != 1)))
               {
                  int precision = Integer.parseInt(precisionspecifier);
                  // %.Nf rounds half-up in the culture's locale, e.g. "F2" on 2.345 gives "2.35".
                  result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + precision + "f", value);
               }
               else
               {
                  // A bare "F" uses the culture's default number of decimal digits instead of a
                  // fixed count.
                  result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%." + numberformat.getNumberDecimalDigits() + "f", value);
               }
               // Removes zeros, the currency separators and the minus sign; if nothing is left the
               // value showed as zero, so a leading minus is dropped, e.g. -0.001 with "F2" gives
               // "0.00", not "-0.00".
               String temp = result.replace("0", "");
               temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
               temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
               temp = temp.replace(numberformat.getNegativeSign(), "");
               if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                  return result.substring(1);
               return result;
            }

            else if (formatspecifier == 'g')
            {
               String result = "";
               DecimalFormat df;
               df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
               df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
               // A whole value with the default precision is printed with no fraction, e.g. 42.0
               // gives "42".
               if (value == (long)value && precisionspecifier == "0")
               {
                  df.applyPattern("#.#");
                  result = df.format((long)value);
               }
               else
               {

                  // %s gives Java's Double.toString text, which always uses '.' whatever the
                  // locale; the length count excludes only that dot, so a minus sign or exponent
                  // letters also count.
                  result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%s", value);
                  int count = (result.contains(".")) ? result.length() - 1 : result.length();
                  int precision = Integer.parseInt(precisionspecifier);
                  // More characters than the requested precision switch to a scientific pattern
                  // with precision significant digits, e.g. "G3" builds "0.##E00".
                  if (!precisionspecifier.equals("0") && count > precision)
                  {
                     String pattern = "0";
                     for (int i = 1; i < precision; i++)
                        pattern += (i == 1 ? ".#" : "#");
                     pattern += "E00";
                     df.applyPattern(pattern);
                     result = df.format(value);
                  }
               }
               if (result.toLowerCase().contains("e") && result.contains("."))
               {
                  // A bare "G" or a precision of 0 allows 15 digits before scientific notation is
                  // kept.
                  int precision = 15;
                  if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
                     precision = Integer.parseInt(precisionspecifier);
                  if (precision == 0) precision = 15;
                  int index = result.toLowerCase().indexOf('e');
                  String exponent = result.substring(index + 1);
                  String fraction = result.substring(result.indexOf(".") + 1, index);
                  int exp = Integer.parseInt(exponent);
                  // An exponent above -5 and below the precision becomes fixed notation, with
                  // fraction digits equal to the shown ones minus the exponent, e.g. 1.0E7 from %s
                  // gives fraction "0", exponent 7, pattern "#." and "10000000".
                  if (exp > -5 && exp < precision)
                  {
                     int fractioncount = fraction.length() - exp;
                     String pattern = "#.";
                     for (int i = 0; i < fractioncount; i++)
                        pattern += "0";
                     df.applyPattern(pattern);
                     result = df.format(value);
                  }
                  else
                  {
                     // Otherwise stays scientific, with optional fraction digits matching those
                     // shown, e.g. "G3" on 1234.5678 stays "1.23E03" and later becomes "1.23E+03".
                     String pattern = "0.";

                     for (int i = 0; i < fraction.length(); i++)
                        pattern += "#";
                     pattern += "E00";
                     df.applyPattern(pattern);
                     result = df.format(value);
                  }
               }
               else if (result.contains("."))
               {
                  // Plain decimal text keeps exactly its fraction digits as required zeros, and a
                  // leading "0." keeps the integer zero, e.g. "0.25" gives "0.00" and prints
                  // "0.25".
                  String fraction = result.substring(result.indexOf(".") + 1);
                  String pattern = "#.";
                  if (result.startsWith("0."))
                     pattern = "0.";
                  for (int i = 0; i < fraction.length(); i++)
                     pattern += "0";
                  df.applyPattern(pattern);
                  result = df.format(value);
               }
               // Same exponent sign and case rules as the E branch, with case taken from a 'G' or
               // 'g' first letter.
               if (result.toLowerCase().contains("e"))
               {
                  int index = result.toLowerCase().indexOf("e");
                  char sign = result.charAt(index + 1);
                  result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                  result = (format.charAt(0) == 'G') ? result.replace(result.charAt(index), 'E') :
                     result.replace(result.charAt(index), 'e');
               }
               String temp = result.replace("0", "");
               temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
               temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
               temp = temp.replace(numberformat.getNegativeSign(), "");
               if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                  return result.substring(1);
               return result;
            }
            else if (formatspecifier == 'n' || formatspecifier == 'r')
            {
               NumberFormat nf;
               // "N" and "R" use the culture locale's own symbols; unlike the C, E and G branches,
               // the provider's symbols are not applied.
               nf = NumberFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
               if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
               {
                  nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                  nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
               }

               if (formatspecifier == 'r')
               {
                  // "R" uses the number format with grouping separators turned off and no limit on
                  // fraction digits.
                  nf.setGroupingUsed(false);
                  nf.setMaximumFractionDigits(Integer.MAX_VALUE);
               }
               String result = nf.format(value);
               String temp = result.replace("0", "");
               temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
               temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
               temp = temp.replace(numberformat.getNegativeSign(), "");
               if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                  return result.substring(1);
               return result;
            }
            else if (formatspecifier == 'p')
            {
               NumberFormat nf;

               // The percent format multiplies by 100, e.g. 0.256 with "P1" gives "25.6%".
               nf = NumberFormat.getPercentInstance(numberformat.getCultureInfoSupport().getFormatLocale());
               if (precisionspecifier != "" && (precisionspecifier != "0" || format.length() != 1))
               {
                  nf.setMaximumFractionDigits(Integer.parseInt(precisionspecifier));
                  nf.setMinimumFractionDigits(Integer.parseInt(precisionspecifier));
               }
               else
               {
                  // With no precision, the fraction limits come from the locale's plain number
                  // format, not from the percent format's defaults.
                  NumberFormat nf_new = NumberFormat.getInstance(
                     numberformat.getCultureInfoSupport().getFormatLocale());
                  nf.setMaximumFractionDigits(nf_new.getMaximumFractionDigits());
                  nf.setMinimumFractionDigits(nf_new.getMinimumFractionDigits());
               }
               String result = nf.format(value);
               String temp = result.replace("0", "");
               temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
               temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
               temp = temp.replace(numberformat.getNegativeSign(), "");
               // The percent symbol and spaces are also removed before the zero test, since the
               // percent layout adds them around the digits.
               temp = temp.replace(numberformat.getPercentSymbol(), "");
               temp = temp.replace(" ", "");
               if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
                  return result.substring(1);
               return result;
            }
            else if (formatspecifier == 'x')
            {
               String result = "";
               if (precisionspecifier != ""
                  && (precisionspecifier != "0" || format.length() != 1))
               {
                  result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(),
                        "%0" + precisionspecifier + "x", value);
               }
               else
               {
                  result = String.format(numberformat.getCultureInfoSupport().getFormatLocale(), "%x", value);

               }
               if (format.charAt(0) == 'X')
                  result = result.toUpperCase();
               return result;

            }
            else throw new FormatException();
         }
         else
         {
            DecimalFormat df;
            // Custom patterns are applied to a DecimalFormat that carries the provider's symbols.
            df = (DecimalFormat) DecimalFormat.getInstance(numberformat.getCultureInfoSupport().getFormatLocale());
            df.setDecimalFormatSymbols(numberformat.getDecimalFormatSymbols());
            // applyPattern resets the grouping size from the pattern, so the culture's size is
            // kept here and restored whenever the pattern uses ','.
            int groupsize = df.getGroupingSize();
            // tempformat keeps the format as given so the exponent letter's case and any '+' can
            // be read after the format has been rewritten.
            String tempformat = format;
            // Each comma at the end of the format, or just before '.', divides the value by 1000
            // and is removed, e.g. "0.0," on 1234567 formats 1234.567 as "1234.6".
            if (format.endsWith(",") || format.contains(",."))
            {
               int count = 0;
               if (format.endsWith(","))
               {
                  while (format.endsWith(","))
                  {
                     format = format.substring(0, format.length() - 1);
                     count++;
                  }
               }
               else
               {
                  int index = format.indexOf(".");
                  String subStr = format.substring(0, index);
                  while (subStr.endsWith(","))
                  {
                     subStr = subStr.substring(0, subStr.length() - 1);
                     count++;
                  }
                  format = subStr + format.substring(index);
               }
               if (count > 0)
               {

                  for (int j = 0; j < count; j++)
                     value = value / 1000;
               }
            }

            String result = "";
            // Literal characters need the two-step path: strip them to a bare pattern, format,
            // then put them back around the digits.
            if (isContainsNonFormatChar(format))
            {
               String newformat = getUpdatedFormat(format);
               df.applyPattern(newformat);
               if (newformat.contains(","))
                  df.setGroupingSize(groupsize);

               result = df.format(value);
               // The sign picks the positive or negative section of a ';' pattern inside
               // getUpdatedResult.
               result = getUpdatedResult(format, result, value >= 0, numberformat.getCurrencyDecimalSeparator(), numberformat.getNegativeSign());
            }
            else
            {
               // DecimalFormat writes an exponent only as 'E' followed by zeros, so every signed
               // or lowercase form is rewritten to "E0" before applyPattern.
               if (format.contains("E+0"))
                  format = format.replace("E+0", "E0");
               if (format.contains("E-0"))
                  format = format.replace("E-0", "E0");
               if (format.contains("e0"))
                  format = format.replace("e0", "E0");
               if (format.contains("e+0"))
                  format = format.replace("e+0", "E0");
               if (format.contains("e-0"))
                  format = format.replace("e-0", "E0");

               df.applyPattern(format);
               if (format.contains(","))
                  df.setGroupingSize(groupsize);

               result = df.format(value);          

               // A '+' is added only when the format as given asked for one, and the exponent
               // letter takes its case from that format.
               if (result.toLowerCase().contains("e"))
               {
                  int index = result.toLowerCase().indexOf("e");
                  int expindex = tempformat.toLowerCase().indexOf('e');
                  if (tempformat.contains("E+") || tempformat.contains("e+"))
                  {
                     char sign = result.charAt(index + 1);
                     result = (sign == '+' || sign == '-') ? result :
                        result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
                  }
                  result = (tempformat.charAt(expindex) == 'E') ? result.replace(result.charAt(index), 'E') :
                     result.replace(result.charAt(index), 'e');

               }
            }

            // Same zero test as the standard branches, so a custom pattern that rounds a small
            // negative value to zero shows no minus sign.
            String temp = result.replace("0", "");
            temp = temp.replace(numberformat.getCurrencyDecimalSeparator(), "");
            temp = temp.replace(numberformat.getCurrencyGroupSeparator(), "");
            temp = temp.replace(numberformat.getNegativeSign(), "");
            if (temp.length() == 0 && result.startsWith(numberformat.getNegativeSign()))
               return result.substring(1);

            return result;
         }
      }
      catch (Exception ex)
      {
         // Rethrows unchanged, so callers see the original exception type from any branch.
         throw ex;
      }           
   }

   /**
    * Builds a new list on each call; these eight symbols count as pattern syntax, and every other
    * character, lowercase 'e' included, counts as a literal.
    */
   private static ListSupport<Character> getSupportedChars() throws Exception
   {
      ListSupport<Character> formatChars = new ListSupport<Character>();
      formatChars.add('0');
      formatChars.add('#');
      formatChars.add('.');
      formatChars.add(',');
      formatChars.add('E');
      formatChars.add(';');
      formatChars.add('‰');
      formatChars.add('%');
      return formatChars;
   }

   /**
    * Rewrites the exponent forms on its own copy of the string, then returns true at the first
    * character outside the pattern set, e.g. "#,##0 kg" is true because of the space, while
    * "0.00E+00" is false.
    */
   private static boolean isContainsNonFormatChar(String format) throws Exception
   {
      if (format.contains("E+0"))
         format = format.replace("E+0", "E0");
      if (format.contains("E-0"))
         format = format.replace("E-0", "E0");
      if (format.contains("e0"))
         format = format.replace("e0", "E0");
      if (format.contains("e+0"))
         format = format.replace("e+0", "E0");
      if (format.contains("e-0"))
         format = format.replace("e-0", "E0");
      ListSupport<Character> formatChars = getSupportedChars();

      for (int i = 0; i < format.length(); i++)
      {
         if (!(formatChars.contains(format.charAt(i))))
            return true;
      }
      return false;
   }

   // Strips literal and escaped characters so the remaining pattern can be applied to DecimalFormat
   private static String getUpdatedFormat(String format) throws Exception
   {
      // Walks the format left to right, keeps only pattern symbols and skips each backslash
      // together with the character it escapes; a second ';' ends the scan, so at most two
      // sections survive.
      String result = "";
      ListSupport<Character> formatChars = getSupportedChars();
      boolean isDigit = false;
      for (int i = 0; i < format.length(); i++)
      {
         if (format.charAt(i) == '\\')
            i++;
         else if (formatChars.contains(format.charAt(i)))
         {
            if (result.contains(";") && format.charAt(i) == ';')
               return result;

            // A '#' straight after a single leading "0" turns it into "00" and sets isDigit, so
            // later integer '#' symbols also become required '0'.
            if (result.equals("0") && format.charAt(i) == '#')
            {
               result = "00";
               isDigit = true;
            }
            else if (result.contains(".") && result.endsWith("#") && format.charAt(i) == '0')
            {
               String temp = "";
               while (result.endsWith("#"))
               {
                  temp += "0";
                  result = result.substring(0, result.length() - 1);
               }
               result = result + temp + format.charAt(i);
            }
            else
               result = result +
                  String.valueOf((format.charAt(i) == 'e') ? 'E' :
                     ((format.charAt(i) == '#' && !result.contains(".") && (result.endsWith("0") || isDigit)) ? '0' : format.charAt(i)));
         }
      }
      return result;
   }

   // Places the literal characters of the custom format back around the formatted digits
   private static String getUpdatedResult(String format, String result, boolean isPositive, String decimalSeparator,
      String minusSign) throws Exception
   {

      // Reuses the format as the output template: the number formatted from the stripped pattern
      // is put back in place of the span of pattern symbols.
      String finalResult = "";
      ListSupport<Character> formatChars = getSupportedChars();
      int startindex = -1;
      int endindex = -1;
      int separatorindex = -1;
      boolean isescape = false;
      boolean iscontainsdecimalseparator = false;

      if (format.contains(";"))
      {
         // When the format has an escaped ';', the first unescaped one is found by tracking
         // whether the previous character was a backslash.
         if (format.contains("\\;"))
         {
            for (int i = 0; i < format.length(); i++)
            {
               char c = format.charAt(i);
               if (c == ';' && !isescape)
               {
                  separatorindex = i;
                  break;
               }
               if (c == '\\')
                  isescape = true;
               else
                  isescape = false;
            }

         }
         else
         {
            separatorindex = format.indexOf(";");
         }
      }
      // A ';' pattern is cut to the section for the sign; the negative section also loses the
      // result's minus sign, so only that section's own text marks the value as negative.
      if (separatorindex != -1)
      {
         if (isPositive)
            format = format.substring(0, separatorindex);
         else
         {
            format = format.substring(separatorindex + 1);
            result = result.startsWith(minusSign) ? result.substring(1) : result;
         }
      }

      // Finds the first and last unescaped pattern symbols; the text between them is the numeric
      // span, e.g. "#,##0.00" within "Total: #,##0.00 USD".
      for (char c1 : formatChars)
      {
         if (c1 == 'E')
            continue;
         int i = getCharacterIndex(format, String.valueOf(c1));
         // An unescaped ';' only records its position and is not allowed to widen the span.
         if (c1 == ';')
         {
            if (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))
            {
               separatorindex = i;
               continue;
            }
         }
         if (i != -1 && c1 == '.')
            iscontainsdecimalseparator = true;
         if (startindex == -1 || startindex > i)
         {
            if (i == 0 || (i > 0 && format.charAt(i - 1) != '\\'))
               startindex = i;
         }
         i = getCharacterLastIndex(format, String.valueOf(c1));
         if ((endindex == -1 || endindex < i) && (i == 0 || (i > 0 && format.charAt(i - 1) != '\\')))
            endindex = i;
      }

      // Includes the last symbol; the text outside this span is copied through unchanged.
      String formatvalue = format.substring(startindex, endindex + 1);

      // Literals inside the span, such as the '-' in "00-00", have to be placed between the digits
      // one symbol at a time.
      if (isContainsNonFormatChar(formatvalue))
      {

         String formatIntegralpart = formatvalue;
         String resultIntegralpart = result;
         if (iscontainsdecimalseparator)
         {
            int dotindex = getCharacterIndex(formatvalue, ".");
            int decimalseparatorindex = result.indexOf(decimalSeparator);
            String formatdecimalpart = formatvalue.substring(dotindex + 1);
            String resultdecimalpart = result.substring(decimalseparatorindex + 1);
            formatIntegralpart = formatvalue.substring(0, dotindex);
            resultIntegralpart = result.substring(0, decimalseparatorindex);
            int index = 0;
            finalResult = "";

            // The fraction part is filled left to right, with one result digit for each pattern
            // symbol; an escaped character is copied as text and its backslash skipped.
            for (int i = 0; i < formatdecimalpart.length(); i++)
            {
               if (formatdecimalpart.charAt(i) == '\\' && i < formatdecimalpart.length())
               {
                  finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i + 1));
                  i++;
               }
               else if ((formatdecimalpart.charAt(i) == 'e' || formatdecimalpart.charAt(i) == 'E') &&
                  (i < format.length() - 1 && (formatdecimalpart.charAt(i + 1) == '+' ||
                     formatdecimalpart.charAt(i + 1) == '-' || formatdecimalpart.charAt(i + 1) == '0')) &&
                  result.charAt(index) == 'E')
               {
                  finalResult = finalResult + String.valueOf((format.charAt(i) == 'e') ? 'e' : 'E');
                  index++;
                  if (format.charAt(i + 1) == '+' && result.charAt(index) != '+')
                  {
                     finalResult = finalResult + String.valueOf('+');
                  }
               }
               else if (formatChars.contains(formatdecimalpart.charAt(i)) && index < resultdecimalpart.length())
               {
                  finalResult = finalResult + String.valueOf(resultdecimalpart.charAt(index));
                  index++;
               }
               else if (!formatChars.contains(formatdecimalpart.charAt(i)))
                  finalResult = finalResult + String.valueOf(formatdecimalpart.charAt(i));
            }
            result = result.replace(resultdecimalpart, finalResult);
         }
         // Leading '#' symbols are added until the integer part has a symbol for every result
         // digit, e.g. "0-0" on 1234 grows to "##0-0".
         int lengthonNonformatchars = getLengthOfNonFormatChar(formatIntegralpart);
         while ((formatIntegralpart.length() - lengthonNonformatchars) < resultIntegralpart.length())
            formatIntegralpart = "#" + formatIntegralpart;

         finalResult = "";
         int i = resultIntegralpart.length() - 1;
         // The integer part is filled right to left and reversed afterwards, so digits line up
         // from the units place, e.g. "##0-0" with "1234" builds "4-321", which becomes "123-4".
         for (int j = formatIntegralpart.length() - 1; j >= 0; j--)
         {
            // An escaped pattern symbol is written as text, and j is decremented again to step
            // past its backslash.
            if (formatChars.contains(formatIntegralpart.charAt(j)) && j != 0 && formatIntegralpart.charAt(j - 1) == '\\')
            {
               finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(j));
               j--;
            }
            else if (formatChars.contains(formatIntegralpart.charAt(j)) && i < resultIntegralpart.length() && i >= 0)
            {
               finalResult = finalResult + String.valueOf(resultIntegralpart.charAt(i));
               i--;
            }
            else if (!formatChars.contains(formatIntegralpart.charAt(j)))
               finalResult = finalResult + String.valueOf(formatIntegralpart.charAt(j));
         }
         StringBuilder sb = new StringBuilder();
         sb.append(finalResult);
         finalResult = sb.reverse().toString();
         result = result.replace(resultIntegralpart, finalResult);
      }
      else
      {

         // With no literals in the span, only an exponent placed away from both ends is adjusted:
         // a '+' is added to an unsigned exponent, and the letter's case follows the format.
         int expindex = getCharacterIndex(formatvalue, "e");
         if (expindex != -1 && (expindex > 0 && expindex < formatvalue.length() - 2) &&
            formatvalue.charAt(expindex - 1) != '\\')
         {
            int index = result.toLowerCase().indexOf('e');
            char sign = result.charAt(index + 1);
            result = (sign == '+' || sign == '-') ? result : result.replace(String.valueOf(result.charAt(index)), String.valueOf(result.charAt(index)) + "+");
            result = formatvalue.charAt(expindex) == 'E' ? result.replace(result.charAt(index), 'E') :
               result.replace(result.charAt(index), 'e');
         }
      }
      // Puts the formatted number back among the literals, e.g. "Total: #,##0.00 USD" on 1234.5
      // gives "Total: 1,234.50 USD".
      finalResult = format.replace(formatvalue, result);
      // A doubled backslash leaves one literal backslash and a single backslash is dropped;
      // without any doubled pair, every backslash is removed.
      if (finalResult.contains("\\\\"))
      {
         StringBuilder sb = new StringBuilder();
         for (int i = 0; i < finalResult.length(); i++)
         {
            if (finalResult.charAt(i) == '\\' && i < finalResult.length() - 1 && finalResult.charAt(i + 1) == '\\')
               i++;
            else if (finalResult.charAt(i) == '\\')
               continue;
            sb.append(finalResult.charAt(i));
         }
         finalResult = sb.toString();
      }
      else if (finalResult.contains("\\"))
         finalResult = finalResult.replace("\\", "");
      return finalResult;
   }

   /**
    * Counts the characters that are not pattern symbols, e.g. 1 for "00-00", so padding compares
    * only digit positions.
    */
   private static int getLengthOfNonFormatChar(String format) throws Exception
   {
      ListSupport<Character> formatChars = getSupportedChars();
      for (char c : formatChars)
         format = format.replace(String.valueOf(c), "");
      return format.length();
   }
   /**
    * Returns the first match not preceded by a backslash; the format is lowercased first, so a
    * lowercase value also matches uppercase letters.
    */
   private static int getCharacterIndex(String format, String value)
   {
      int index = -1;
      index = format.toLowerCase().indexOf(value);

      if (index == -1) return index;
      // An escaped match recurses on the text after it and adds the offset back, e.g. "#" in
      // "\#0#" is found at 3.
      if (index >= 0 && (index == 0 || (index > 0 && format.charAt(index - 1) != '\\')))
         return index;
      else if (index < format.length() - 2)
      {
         // An escaped match within the last two characters leaves nothing more to search, so the
         // result is -1.
         int subindex = getCharacterIndex(format.substring(index + 1), value);
         if (subindex != -1)
         {
            index = index + subindex + 1;
            return index;
         }
      }
      return -1;
   }

   private static int getCharacterLastIndex(String format, String value)
   {
      int index = -1;
      index = format.toLowerCase().lastIndexOf(value);
      if (index == -1)
         return index;
      if (index == 0 || (index > 0 && format.charAt(index - 1) != '\\'))
         return index;
      else
      {
         if (index > 0)
         {
            // Cutting at index-1 also drops the escaping backslash; the returned position needs no
            // offset because the prefix starts at 0.
            int subindex = getCharacterLastIndex(format.substring(0, index - 1), value);
            if (subindex != -1)
               return subindex;
         }
      }
      return -1;
   }

    /**
     * Returns a string representation of this  object. 
     */

   ///<summary>Convert this double to string format by using format</summary>
   public static String toString(double value, String format) throws Exception {
      // Uses the current thread's number-format info as the provider.
      return toString(value, format, NumberFormatInfoSupport.getCurrentInfo());
   }
   
  /**
  *  Parses double support
  */
  public static Double parse(String s){
     // Double.parseDouble accepts Java literal syntax and surrounding whitespace, but not culture
     // separators; bad text throws NumberFormatException, and null throws NullPointerException.
     return Double.parseDouble(s);
  }
   
   /**
    * Parses double
    */
   public static double parse(String s,CultureInfoSupport locale){
       NumberFormat format = NumberFormat.getInstance(locale.getLocale());
       Number number = null;
         try {
             // NumberFormat.parse reads the longest valid prefix and ignores what follows, e.g.
             // "12abc" gives 12.
             number = format.parse(s);
         } catch (ParseException e) {
             // ParseException is turned into the unchecked NumberFormatException, so callers need
             // no checked handling.
             throw new NumberFormatException("Unable to parse: " + s);
         }
       return number.doubleValue();
   }


    /**
     * Parses double
     */
   
   public static double parse(String s,NumberStyles style) {
    String toParse = s;
    
    // Each flag is tested as a bit of the style's value, so a combined style enables several steps
    // at once.
    if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
      toParse = StringSupport.trim(toParse, null,true,false);
    }
    
    if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
      toParse = StringSupport.trim(toParse,null,false,true);
    }
    
    // The first character is read here, so the string must not be empty after trimming.
    if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) { 
         throw new NumberFormatException("Signs not allowed: " + s);
    }
   
    // Throws NumberFormatException when the invariant-culture parse fails.
    double d = 0;
    try {
        // Always uses the invariant culture, so separators from other cultures are not read as
        // such.
        d = NumberFormat.getInstance(CultureInfoSupport.getInvariantCulture().getLocale()).parse(toParse).doubleValue();
    } catch (ParseException ex) {
         throw new NumberFormatException("Unable to parse: " + s);
    }
    return d;

    }
   
   /**
    * Parses double
    */
   
   public static double parse(String s,NumberStyles style,CultureInfoSupport loc) {
    String toParse = s;
    
    if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
      toParse = StringSupport.trim(toParse, null,true,false);
    }
    
    if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
      toParse = StringSupport.trim(toParse,null,false,true);
    }
    
    if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) { 
         throw new NumberFormatException("Signs not allowed: " + s);
    }
   
    double d = 0;
    try {
        // A null culture falls back to the invariant one.
        d = NumberFormat.getInstance((loc==null)? CultureInfoSupport.getInvariantCulture().getLocale():loc.getLocale()).parse(toParse).doubleValue();
    } catch (ParseException e) {
         throw new NumberFormatException("Unable to parse: " + s);
    }
    return d;
      
    }
   
    /**
    * Parses double
    */
    public static boolean tryParse(String value, NumberStyles style, CultureInfoSupport loc, OutSupport<Double> result) {
        String toParse = value;
        // The output is set to 0.0 first, so every false return leaves 0.0 in it.
        result.setValue(0.0);

        if (value == null || value.isEmpty()) {
            return false;
        }
      
        if ((style.getEnumValue() & NumberStyles.AllowLeadingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trimStart(toParse, null);
        }
      
        if ((style.getEnumValue() & NumberStyles.AllowTrailingWhite.getEnumValue()) > 0) {
            toParse = StringSupport.trimEnd(toParse, null);
        }
      
        // The empty check guards charAt, so a string trimmed down to nothing reaches the parse and
        // fails there.
        if ((style.getEnumValue() & NumberStyles.AllowLeadingSign.getEnumValue()) == 0 
                && !toParse.isEmpty() && (toParse.charAt(0) == '+' || toParse.charAt(0) == '-')) { 
            return false; 
        }
      
        // A string that is empty after trimming, or that is not consumed in full, gives false.
        ParsePosition pos = new ParsePosition(0);
        Number number = NumberFormat.getInstance((loc == null) ? CultureInfoSupport.getInvariantCulture().getLocale() : loc.getLocale()).parse(toParse, pos);
        // A null result or unread trailing text, such as "12abc", rejects the whole string.
        if (number == null || pos.getIndex() != toParse.length()) {
            return false;
        }
        result.setValue(number.doubleValue());
        return true;
    }
    
    
    public static boolean tryParse(String value, OutSupport<Double> result){
        // Uses Float combined with AllowThousands and the invariant culture.
        Boolean d = tryParse(value, NumberStyles.valueOf(NumberStyles.Float.getEnumValue() |
                NumberStyles.AllowThousands.getEnumValue()), null, result);
        return d;
    }
 }
