/*
 * Holds a named font scheme with a major and a minor MajorMinorFontScheme, each created empty
 * along with the object. Each setter stores its argument and returns it unchanged. close() closes
 * the parts and drops them, so the getters return null afterwards.
 */
package com.evdevex.docio;

public class FontScheme
	{
		private String m_fontSchemeName;
		private MajorMinorFontScheme m_majorFontScheme = new MajorMinorFontScheme();
		private MajorMinorFontScheme m_minorFontScheme= new MajorMinorFontScheme();

		public String getFontSchemeName()throws Exception
		{
			return this.m_fontSchemeName;
		}

		public String setFontSchemeName(String value)throws Exception
		{
			this.m_fontSchemeName = value;
			return value;
		}

		public MajorMinorFontScheme getMajorFontScheme()throws Exception
		{
			return this.m_majorFontScheme;
		}

		/**
		 * A null value is accepted; close() then skips that part.
		 */
		public MajorMinorFontScheme setMajorFontScheme(MajorMinorFontScheme value)throws Exception
		{
			this.m_majorFontScheme = value;
			return value;
		}

		public MajorMinorFontScheme getMinorFontScheme()throws Exception
		{
			return this.m_minorFontScheme;
		}

		public MajorMinorFontScheme setMinorFontScheme(MajorMinorFontScheme value)throws Exception
		{
			this.m_minorFontScheme = value;
			return value;
		}
		
		public FontScheme()throws Exception
		{
		}

		void close()throws Exception
		{
			if (this.m_majorFontScheme != null)
			{
				this.m_majorFontScheme.close();
				// Clearing the field makes a second close() call skip this part.
				this.m_majorFontScheme = null;
			}
			if (this.m_minorFontScheme != null)
			{
				this.m_minorFontScheme.close();
				this.m_minorFontScheme = null;
			}
		}
	}
