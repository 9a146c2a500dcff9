/*
 * Emulates an enum of the text streams of a Word document as a class, with one shared instance for
 * each code 0 to 6, running from the main text through footnotes, headers and footers, endnotes,
 * annotations and both textbox kinds. Codes come in through the valueOf overloads, which return
 * the shared instances for known numbers. They go out through getEnumValue, toString and
 * compareTo, all of which go by number rather than by identity, so that an unknown code made by
 * valueOf still compares consistently.
 */
package com.evdevex.docio;

public class WordSubdocument implements Comparable<Object>
{

	/**
	 * Specifies the main document text.
	 */
	public static final WordSubdocument Main = new WordSubdocument(0);


	/**
	 * Specifies the text of footnotes.
	 */
	public static final WordSubdocument Footnote = new WordSubdocument(1);


	/**
	 * Specifies the text in body of headers and footers.
	 */
	public static final WordSubdocument HeaderFooter = new WordSubdocument(2);


	/**
	 * Specifies the text of the endnotes.
	 */
	public static final WordSubdocument Endnote = new WordSubdocument(3);


	/**
	 * Specifies the text of the annotations.
	 */
	public static final WordSubdocument Annotation = new WordSubdocument(4);

	/**
	 * Specifies the textbox paragraph text.
	 */
	public static final WordSubdocument TextBox = new WordSubdocument(5);

	/**
	 * Specifies the header textbox paragraph text.
	 */
	public static final WordSubdocument HeaderTextBox = new WordSubdocument(6);

	int enumValue;
	private WordSubdocument(int value)
	{
		this.enumValue = value;
	}
	private WordSubdocument()
	{
	}
	public int getEnumValue(){
		return enumValue;
	}

	/**
	 * The array index equals the code, so values()[i].getEnumValue() is i for each i from 0 to 6.
	 */
	public static WordSubdocument[] values()
	{
		WordSubdocument[] enumValues = new WordSubdocument[7];
		enumValues[0] = Main;
		enumValues[1] = Footnote;
		enumValues[2] = HeaderFooter;
		enumValues[3] = Endnote;
		enumValues[4] = Annotation;
		enumValues[5] = TextBox;
		enumValues[6] = HeaderTextBox;
		return enumValues;
	}

	public String toString()
	{
		if (this.getEnumValue() == Main.getEnumValue())
		{
			return "Main";
		}
		else if (this.getEnumValue() == Footnote.getEnumValue())
		{
			return "Footnote";
		}
		else if (this.getEnumValue() == HeaderFooter.getEnumValue())
		{
			return "HeaderFooter";
		}
		else if (this.getEnumValue() == Endnote.getEnumValue())
		{
			return "Endnote";
		}
		else if (this.getEnumValue() == Annotation.getEnumValue())
		{
			return "Annotation";
		}
		else if (this.getEnumValue() == TextBox.getEnumValue())
		{
			return "TextBox";
		}
		else if (this.getEnumValue() == HeaderTextBox.getEnumValue())
		{
			return "HeaderTextBox";
		}
		// An unknown code prints as its number; for example, valueOf(9).toString() gives "9".
		return String.valueOf(getEnumValue());
	}


	public static int[] getValues()
	{
		return  new int[]{0, 1, 2, 3, 4, 5, 6};
	}


	public static WordSubdocument valueOf(int value)
	{
		if (value == 0)
			return Main;
		else if (value == 1)
			return Footnote;
		else if (value == 2)
			return HeaderFooter;
		else if (value == 3)
			return Endnote;
		else if (value == 4)
			return Annotation;
		else if (value == 5)
			return TextBox;
		else if (value == 6)
			return HeaderTextBox;
		else
		{
			// A new instance is made for each unknown code, so equal unknown codes are not the
			// same object and must be compared by number.
			WordSubdocument invalidType = new WordSubdocument(value);
			return invalidType;
		}
	}


	public static WordSubdocument valueOf(String value)
	{
		if (value.equals("Main"))
		{
			return Main;
		}
		else if (value.equals("Footnote"))
		{
			return Footnote;
		}
		else if (value.equals("HeaderFooter"))
		{
			return HeaderFooter;
		}
		else if (value.equals("Endnote"))
		{
			return Endnote;
		}
		else if (value.equals("Annotation"))
		{
			return Annotation;
		}
		else if (value.equals("TextBox"))
		{
			return TextBox;
		}
		else if (value.equals("HeaderTextBox"))
		{
			return HeaderTextBox;
		}            
		else
		{
			// Names match exactly and are case-sensitive; a null name throws NullPointerException
			// from equals.
			throw new IllegalArgumentException("Unknown WordSubdocument name.");
		}
	}
	public static WordSubdocument valueOf(Object value)
	{
		if (value != null)
		{
			if (value.getClass() == WordSubdocument.class)
			{
				return (WordSubdocument)value;
			}
			else if (value.getClass() == Integer.class)
			{
				return valueOf((int)value);
			}
			else if (value.getClass() == Short.class)
			{
				return valueOf((short)value);
			}
			else if (value.getClass() == Long.class)
			{
				// A Long is cut to its low 32 bits, so 4294967296L becomes 0 and maps to Main.
				return valueOf((int)(long)value);
			}
			else if (value.getClass() == Byte.class)
			{
				// Bytes are read unsigned, so (byte)-1 becomes 255, which is an unknown code,
				// while a Short of -1 stays -1.
				return valueOf(Byte.toUnsignedInt((byte)value));
			}
			else
			{
				try
				{
					// A getEnumValue declared on the argument's own class converts by number, so
					// WordStyleType.CharacterStyle, whose code is 2, becomes HeaderFooter; an
					// inherited method is not found, and the result is then null.
					java.lang.reflect.Method method = value.getClass().getDeclaredMethod("getEnumValue");
					return valueOf((int)method.invoke(value));
				}
				catch (Exception ex)
				{
					return null;
				}
			}
		}
		else
		{
			return null;
		}
	}

	public int compareTo(Object obj) {
		if (obj instanceof WordSubdocument)
		{
			if (this.getEnumValue() == ((WordSubdocument)obj).getEnumValue())
			{
				return 0;
			}
			else
			{
				if (this.getEnumValue() < ((WordSubdocument)obj).getEnumValue())
				{
					return -1;
				}
				else
				{
					return 1;
				}
			}
		}
		else
		{
			// A null or foreign argument prints a stack trace and then returns 0, as if the two
			// were equal, so sorting mixed types does not throw.
			try
			{
				throw (new Exception(" Object should not be null and it must be the same type as the enum "));
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return 0;
			}
		}
	}

	

}
