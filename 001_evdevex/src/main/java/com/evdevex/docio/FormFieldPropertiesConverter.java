/*
 * Copies form-field settings in both directions between a FormField and a WFormField, then
 * branches on field type to copy the drop-down, check-box or text-input settings.
 * readFormFieldProperties fills a WFormField from a FormField, and writeFormFieldProperties does
 * the reverse. Text case styles and number formats are turned into and out of fixed format strings
 * by the private helpers. formatText applies a case style to a default text before it is written.
 * The number helpers parse text with a comma as the decimal mark and format it with the invariant
 * culture.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ArgumentException;
import com.evdevex.javahelper.system.ConvertSupport;
import com.evdevex.javahelper.system.DoubleSupport;
import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.globalization.CultureInfoSupport;

import java.lang.reflect.Array;

/** 
 Converts form field properties between FormField and WFormField.
 */
class FormFieldPropertiesConverter
{
	/** 
	 Reads form field properties from the FormField into the WFormField.
	 * @param formField 
	 * @param frmField 
	*/
	public static void readFormFieldProperties(WFormField formField, FormField frmField) throws Exception
	{
		formField.setName(frmField.getTitle());
		// The name is always copied, but with a null title nothing else is read, so help, macros,
		// value and all type-specific settings stay as they were.
		if (frmField.getTitle() != null)
		{
			formField.setHelp(frmField.getHelp());
			formField.setMacroOnEnd(frmField.getMacroOnEnd());
			formField.setMacroOnStart(frmField.getMacroOnStart());
			formField.setStatusBarHelp(frmField.getTooltip());
			formField.setValue(frmField.getValue());
			formField.setParams(frmField.getParams());
			if (frmField.getFieldType().getEnumValue() == FieldType.FieldFormDropDown.getEnumValue())
			{
				// The target is cast by the source's field type, so the WFormField must already be
				// the matching subclass.
				WDropDownFormField dropDown = (WDropDownFormField)(((formField instanceof WDropDownFormField) ? formField : null));
				dropDown.setDefaultDropDownValue(frmField.getDefaultDropDownValue());
				dropDown.setDropDownSelectedIndex(frmField.getDropDownIndex());
				// Items are appended, not replaced, so reading into a field that already has items
				// adds to them.
				for (int i = 0; i < frmField.getDropDownItems().getCount(); i++)
				{
					dropDown.getDropDownItems().add(frmField.getDropDownItems().get(i));
				}
				// The drop-down value is only set when there is at least one item to take it from.
				if (frmField.getDropDownItems().getCount() > 0)
				{
					dropDown.setDropDownValue(frmField.getDropDownValue());
				}
			}
			else if (frmField.getFieldType().getEnumValue() == FieldType.FieldFormCheckBox.getEnumValue())
			{
				WCheckBox checkBoxField = (WCheckBox)(((formField instanceof WCheckBox) ? formField : null));
				// The check-box size is halved here and doubled in writeFormFieldProperties, so a
				// stored 20 reads as 10 and writes back as 20.
				checkBoxField.setCheckBoxSizeValue(frmField.getCheckBoxSize() / 2);
				checkBoxField.setDefaultCheckBoxValue(frmField.getDefaultCheckBoxValue());
			}
			else if (frmField.getFieldType().getEnumValue() == FieldType.FieldFormTextInput.getEnumValue())
			{
				WTextFormField textFormField = (WTextFormField)(((formField instanceof WTextFormField) ? formField : null));
				textFormField.setMaximumLength(frmField.getMaxLength());
				textFormField.setStringFormat(frmField.getFormat());
				textFormField.setTextFormFieldType(frmField.getTextFormFieldType());
				textFormField.setDefaultText(frmField.getDefaultTextInputValue());
				// The case style is only derived from the format string for regular text; other
				// text types keep the format as a plain string set just above.
				if (textFormField.getType().getEnumValue() == TextFormFieldType.RegularText.getEnumValue())
					textFormField.setTextFormat(getTextFormat(frmField.getFormat()));
			}
		}
	}

	/** 
	 Writes form field properties from the WFormField into the FormField.
	 * @param frmField 
	 * @param formField 
	*/
	public static void writeFormFieldProperties(FormField frmField, WFormField formField) throws Exception
	{
		frmField.setHelp(formField.getHelp());
		frmField.setMacroOnEnd(formField.getMacroOnEnd());
		frmField.setMacroOnStart(formField.getMacroOnStart());
		frmField.setParams((short)formField.getParams());
		frmField.setTitle(formField.getName());
		frmField.setTooltip(formField.getStatusBarHelp());
		frmField.setValue(formField.getValue());
		// The branch is chosen by the WFormField's own type, while reading branches on the
		// FormField's field type.
		if (formField.getFormFieldType().getEnumValue() == FormFieldType.DropDown.getEnumValue())
		{
			WDropDownFormField dropDown = (WDropDownFormField)(((formField instanceof WDropDownFormField) ? formField : null));
			for (int i = 0; i < dropDown.getDropDownItems().getCount(); i++)
			{
				frmField.getDropDownItems().add(dropDown.getDropDownItems().get(i).getText());
			}
			frmField.setDefaultDropDownValue(dropDown.getDefaultDropDownValue());
			frmField.setDropDownIndex(dropDown.getDropDownSelectedIndex());
			if (dropDown.getDropDownItems().getCount() > 0)
			{
				// An out-of-range selection is only rejected when the list has items: with 3 items
				// an index of 3 throws, while an empty list skips the check.
				if (dropDown.getDropDownItems().getCount() <= dropDown.getDropDownSelectedIndex())
					throw new ArgumentException(StringSupport.concat(StringSupport.concat("DropDownItem with index ", Integer.valueOf(dropDown.getDropDownSelectedIndex())), " doesn't exist"));
				frmField.setDropDownValue(dropDown.getDropDownValue());
			}
		}
		else if (formField.getFormFieldType().getEnumValue() == FormFieldType.CheckBox.getEnumValue())
		{
			WCheckBox checkBox = (WCheckBox)(((formField instanceof WCheckBox) ? formField : null));
			frmField.setCheckBoxSize(checkBox.getCheckBoxSize() * 2);
			frmField.setDefaultCheckBoxValue(checkBox.getDefaultCheckBoxValue());
		}
		else if (formField.getFormFieldType().getEnumValue() == FormFieldType.TextInput.getEnumValue())
		{
			WTextFormField textFormField = (WTextFormField)(((formField instanceof WTextFormField) ? formField : null));
			frmField.setMaxLength(textFormField.getMaximumLength());
			frmField.setTextFormFieldType(textFormField.getType());
			// For regular text the format string comes from the case style, and the default text
			// is stored already converted, so "abc" under Uppercase is written as "ABC". Other
			// text types copy both values unchanged.
			if (textFormField.getType().getEnumValue() == TextFormFieldType.RegularText.getEnumValue())
			{
				frmField.setFormat(getStringTextFormat(textFormField));
				frmField.setDefaultTextInputValue(formatText(textFormField.getTextFormat(), textFormField.getDefaultText()));
			}
			else
			{
				frmField.setFormat(textFormField.getStringFormat());
				frmField.setDefaultTextInputValue(textFormField.getDefaultText());
			}
		}
	}

	/** 
	 Gets the text format.
	 * @param formFieldFormat
	 * @return 
	*/
	private static DocIOTextFormat getTextFormat(String formFieldFormat) throws Exception
	{
		// Null is mapped to a sentinel because a switch on a null string would throw, and it ends
		// as None, like any unrecognised format.
		switch ((formFieldFormat == null ? "string_null_value" : formFieldFormat))
		{
			case "string_null_value":
				return DocIOTextFormat.None;
			case "UPPERCASE":
				return DocIOTextFormat.Uppercase;
			case "LOWERCASE":
				return DocIOTextFormat.Lowercase;
			case "FIRST CAPITAL":
				return DocIOTextFormat.FirstCapital;
			case "TITLE CASE":
				return DocIOTextFormat.Titlecase;
			default:
				return DocIOTextFormat.None;
		}
	}

	/** 
	 Gets the form field string text format.
	 * @param formField
	 * @return 
	*/
	private static String getStringTextFormat(WTextFormField formField) throws Exception
	{
		// Depends on the enum's toString matching these names, and None or any other value yields
		// "", which getTextFormat maps back to None.
		switch (formField.getTextFormat().toString())
		{
			case "Uppercase":
				return "UPPERCASE";
			case "Lowercase":
				return "LOWERCASE";
			case "FirstCapital":
				return "FIRST CAPITAL";
			case "Titlecase":
				return "TITLE CASE";
			default:
				return "";
		}
	}

	/** 
	 Gets the number format.
	 * @param formFieldFormat
	 * @return 
	*/
	private static NumberFormat getNumberFormat(String formFieldFormat) throws Exception
	{
		// Matching is exact, and the number formats use a comma as the decimal mark and a no-break
		// space as the thousands separator.
		switch ((formFieldFormat == null ? "string_null_value" : formFieldFormat))
		{
			case "0":
				return NumberFormat.WholeNumber;
			case "0,00":
				return NumberFormat.FloatingPoint;
			case "0%":
				return NumberFormat.WholeNumberPercent;
			case "0,00%":
				return NumberFormat.FloatingPointPercent;
			case "#\u00A0##0":
				return NumberFormat.WholeNumberWithSpace;
			case "#\u00A0##0,00":
				return NumberFormat.FloatingPointWithSpace;
			default:
				// Any format starting with the spaced two-decimal pattern and a space, followed by
				// a currency symbol, counts as currency.
				if (StringSupport.startsWith(formFieldFormat, "#\u00A0##0,00 "))
					return NumberFormat.CurrencyFormat;
				return NumberFormat.None;
		}
	}

	/** 
	 Gets the string number format.
	 * @param numberFormat
	 * @return 
	*/
	private static String getStringNumberFormat(NumberFormat numberFormat) throws Exception
	{
		switch (numberFormat.toString())
		{
			case "None":
				return "";
			case "WholeNumber":
				return "0";
			case "FloatingPoint":
				return "0,00";
			case "WholeNumberPercent":
				return "0%";
			case "FloatingPointPercent":
				return "0,00%";
			case "WholeNumberWithSpace":
				return "#\u00A0##0";
			case "FloatingPointWithSpace":
				return "#\u00A0##0,00";
			case "CurrencyFormat":
				// Builds a positive and a bracketed negative section, each ending in the current
				// culture's currency symbol.
				return StringSupport.concat(StringSupport.concat(StringSupport.concat(StringSupport.concat("#\u00A0##0.00 ", CultureInfoSupport.getCurrentCulture().getNumberFormat().getCurrencySymbol()), ";(#\u00A0##0.00 "), CultureInfoSupport.getCurrentCulture().getNumberFormat().getCurrencySymbol()), ")");
			default:
				return "";
		}
	}

	/** 
	 Gets the default number value.
	 * @param numberFormat
	 * @return 
	*/
	private static String getDefaultNumberValue(NumberFormat numberFormat) throws Exception
	{
		// Gives the text shown when input can't be parsed. The spaced formats fall back to the
		// plain "0" and "0,00" without separators.
		switch (numberFormat.toString())
		{
			case "None":
				return "";
			case "WholeNumber":
				return "0";
			case "FloatingPoint":
				return "0,00";
			case "WholeNumberPercent":
				return "0%";
			case "FloatingPointPercent":
				return "0,00%";
			case "WholeNumberWithSpace":
				return "0";
			case "FloatingPointWithSpace":
				return "0,00";
			case "CurrencyFormat":
				return StringSupport.concat("0,00 ", CultureInfoSupport.getCurrentCulture().getNumberFormat().getCurrencySymbol());
			default:
				return "";
		}
	}

	/** 
	 Formats the text based on text format.
	 * @param textFormat
	 * @param text
	 * @return 
	*/
	static String formatText(DocIOTextFormat textFormat, String text) throws Exception
	{
		// Empty text is returned as given, which also avoids charAt(0) on an empty string in the
		// capitalising branches.
		if (!ObjectSupport.equals(text, ""))
		{
			if (textFormat.getEnumValue() == DocIOTextFormat.Uppercase.getEnumValue())
				return text.toUpperCase();
			if (textFormat.getEnumValue() == DocIOTextFormat.Lowercase.getEnumValue())
				return text.toLowerCase();
			if (textFormat.getEnumValue() == DocIOTextFormat.FirstCapital.getEnumValue())
			{
				// Only the first character is uppercased and the rest is kept as is, so "hELLO
				// world" becomes "HELLO world".
				return StringSupport.concat(String.valueOf(text.charAt(0)).toUpperCase(), StringSupport.remove(text, 0, 1));
			}
			if (textFormat.getEnumValue() == DocIOTextFormat.Titlecase.getEnumValue())
			{
				// Splits on single spaces with limit -1, so empty pieces are kept and runs of
				// spaces survive the rejoin: "a  b" gives "a", "", "b" and comes back as "A  B".
				String[] words = text.split(StringSupport.charAltsToRegex(new char[]{' '}), -1);
				for (int i = 0; i < Array.getLength(words); i++)
				{
					String word = words[i];
					if (word.length() > 0)
						word = StringSupport.concat(String.valueOf(word.charAt(0)).toUpperCase(), StringSupport.remove(word, 0, 1));
					words[i] = word;
				}
				text = "";
				int wordsCount = Array.getLength(words);
				for (int i = 0; i < wordsCount; i++)
				{
					text = StringSupport.concat(text, words[i]);
					if (i < wordsCount - 1)
						text = StringSupport.concat(text, " ");
				}
				return text;
			}
		}
		return text;
	}

	/** 
	 Format number to string.
	 * @param format 
	 * @param numberFormat 
	 * @param inputData 
	 * @return 
	*/
	private static String formatNumberText(String format, NumberFormat numberFormat, String inputData) throws Exception
	{
		// Text with no number format is returned untouched, with no parsing.
		if (numberFormat.getEnumValue() == NumberFormat.None.getEnumValue())
			return inputData;
		// Dots become commas before parsing, so "3.5" and "3,5" are read as the same value.
		inputData = StringSupport.replace(inputData, '.', ',');
		double dValue = 0.0;
		String numberStr = "";
		try
		{
			dValue = ConvertSupport.toDouble(inputData);
		}
		catch (Exception e)
		{
			// Input that can't be parsed gives the format's default text instead of an exception.
			return getDefaultNumberValue(numberFormat);
		}

		switch (numberFormat.toString())
		{
			case "WholeNumber":
			case "WholeNumberPercent":
				// For whole-number percent the value is truncated at two decimals, so that the
				// later scaling by 100 yields a whole percentage: 0.257 becomes 25.7, then 25,
				// then 0.25.
				if (numberFormat.getEnumValue() == NumberFormat.WholeNumberPercent.getEnumValue())
				{
					dValue *= 100;
					dValue = Math.floor(dValue);
					dValue /= 100;
				}
				else
					dValue = Math.floor(dValue);
				return convertNumberToString(format, dValue);
			case "FloatingPoint":
			case "FloatingPointPercent":
				return convertNumberToString(format, dValue);
			case "WholeNumberWithSpace":
			case "FloatingPointWithSpace":
			case "CurrencyFormat":
				if (numberFormat.getEnumValue() == NumberFormat.WholeNumberWithSpace.getEnumValue())
					dValue = Math.floor(dValue);
				numberStr = convertNumberToString(format, dValue);
				// Values below 1000 have their first character dropped by subString from index 1.
				if (dValue < 1000)
					numberStr = StringSupport.subString(numberStr, 1, numberStr.length() - 1);
				return numberStr;
			default:
				if (!ObjectSupport.equals(format, ""))
					return convertNumberToString(format, dValue);
				break;
		}
		return "";
	}

	/** 
	 Converts the number to string
	 * @param format 
	 * @param dValue 
	 * @return 
	*/
	private static String convertNumberToString(String format, double dValue) throws Exception
	{
		double roundedVal = 0;
		// A percent format scales by 100 before rounding and scales back afterwards, so the
		// two-decimal limit applies to the percentage. For example, 0.12346 becomes 12.346.
		if (format.charAt(format.length() - 1) == '%')
		{
			dValue *= 100;
			roundedVal = MathSupport.round(dValue, 2);
			// If rounding went up, 0.01 is subtracted, so the result never exceeds the input:
			// 12.346 rounds to 12.35, drops to 12.34, and becomes 0.1234.
			if (roundedVal > dValue)
				roundedVal -= 0.01;
			roundedVal /= 100;
		}
		else
		{
			roundedVal = MathSupport.round(dValue, 2);
			// The same rule without scaling: 2.678 rounds to 2.68, which is above the input, so
			// 2.67 is formatted.
			if (roundedVal > dValue)
				roundedVal -= 0.01;
		}
		String spaceString = DoubleSupport.toString(roundedVal, format, CultureInfoSupport.getInvariantCulture());
		return spaceString;
	}
}
