package com.evdevex.docio;

import com.evdevex.javahelper.system.ArraySupport;
import com.evdevex.javahelper.system.Int32Support;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

class RtfLexer
{
	private static final char c_groupStart = '{';

	private static final char c_groupEnd = '}';

	private static final char c_controlStart = '\\';

	private static final char c_space = ' ';

	private static final char c_whiteSpace = '\r';

	private static final char c_newLine = '\n';

	private static final char c_semiColon = ';';
	
	private static final char c_doubleQuotes = '"';
	
	private static final char c_backQuote = '`';
	
	private static final char c_openParenthesis='(';
	
	private static final char c_closeParenthesis=')';
	
	private static final char c_ambersion = '&';
	
	private static final char c_percentage = '%';
	
	private static final char c_dollarSign = '$';
	
	private static final char c_hash = '#';
	
	private static final char c_atsymbol = '@';
	
	private static final char c_exclamation = '!';
	
	private static final char c_plus = '+';
	
	private static final char c_caret = '^';
	
	private static final char c_openBracket = '[';
	
	private static final char c_closeBracket = ']';
	
	private static final char c_forwardSlash = '/';
	
	private static final char c_questionmark = '?';
	
	private static final char c_greaterthan = '>';
	
	private static final char c_lesserthan = '<';
	
	private static final char c_comma = ',';
	
	private static final char c_verticalBar = '|';
	
	private static final char c_colon = ':';
	
	private RtfTableType m_currRtfTableType = RtfTableType.valueOf(0);
	
	RtfReader m_rtfReader;

	private String m_token;

	char m_prevChar = '\0';

	private boolean m_bIsImageBytes = false;

	boolean m_bIsReadNewChar = true;

	private RtfTokenType m_rtfTokenType = RtfTokenType.valueOf(0);
	
	private char m_newChar = '\0';

	
	private ListSupport<String> m_commentStartRange;

	
	private int m_commentCount = 2;
	
	private String m_prevToken = "";
	
	private String m_commStartRangeTokenKey = "";
	
	
	boolean getIsImageBytes() throws Exception
	{
		return m_bIsImageBytes;
	}

	boolean setIsImageBytes(boolean value) throws Exception
	{
		m_bIsImageBytes = value;
		return value;
	}

	
	ListSupport<String> getCommentRangeStartId() throws Exception
	{
		if (m_commentStartRange == null)
			m_commentStartRange = new ListSupport<String>(String.class);
		return m_commentStartRange;
	}
	
	ListSupport<String> setCommentRangeStartId(ListSupport<String> value) throws Exception
	{
		m_commentStartRange = value;
		return value;
	}
	

	RtfTableType getCurrRtfTableType() throws Exception
	{
		return m_currRtfTableType;
	}

	RtfTableType setCurrRtfTableType(RtfTableType value) throws Exception
	{
		m_currRtfTableType = value;
		return value;
	}

	RtfTokenType getCurrRtfTokenType() throws Exception
	{
		return m_rtfTokenType;
	}

	RtfTokenType setCurrRtfTokenType(RtfTokenType value) throws Exception
	{
		m_rtfTokenType = value;
		return value;
	}

	char[] m_delimeters;


	RtfLexer(RtfReader rtfReader)  throws Exception
	{
		try
		{
			m_delimeters = new char[]{c_groupStart, c_groupEnd, c_controlStart, c_space, c_whiteSpace, c_newLine, c_semiColon, c_doubleQuotes, c_backQuote, c_openParenthesis, c_closeParenthesis,c_openBracket,c_closeBracket,
										c_ambersion,c_percentage,c_dollarSign,c_hash,c_atsymbol,c_exclamation,c_plus,c_caret,c_forwardSlash,c_questionmark,c_greaterthan,c_lesserthan,c_comma,c_verticalBar,c_colon};
			
		}
		catch (Exception e)
		{
		}
		m_rtfReader = rtfReader;
	}

	String readNextToken(String prevTokenKey) throws Exception
	{
		return readNextToken(prevTokenKey, false);
	}

	@SuppressWarnings("fallthrough")
	String readNextToken(String prevTokenKey, boolean isLevelText) throws Exception
	{
		m_token = null;
		if (m_bIsReadNewChar)
		{
			m_newChar = m_rtfReader.readChar();
		}
		else
		{
			m_newChar = m_prevChar;
		}
		switch (m_newChar)
		{
			case c_groupStart:
				m_bIsReadNewChar = true;
				return String.valueOf(m_newChar);
			case c_groupEnd:
				m_bIsReadNewChar = true;
				return String.valueOf(m_newChar);
			case c_newLine:
			case c_whiteSpace:
				m_bIsReadNewChar = true;
				m_token=String.valueOf(m_newChar);
				return m_token;
			case c_controlStart:
				m_token = String.valueOf(m_newChar);
				m_token = readControlWord(m_token, prevTokenKey, isLevelText);
				return m_token;
			case c_space:
				m_token = String.valueOf(m_newChar);
				m_token = readDocumentElement(m_token, prevTokenKey);
				
				if (!m_prevToken.equals("") && !ObjectSupport.equals(m_token, m_prevToken) && !ObjectSupport.equals(m_token,"-"))
				{
					m_token = generateCommentInfo(m_prevToken, m_token);
					m_prevToken = "";
				}
				 
				return m_token;
			default:
				if (getIsImageBytes())
				{
					m_token = StringSupport.concat(m_newChar, m_rtfReader.readImageBytes());
					m_bIsReadNewChar = true;
				}
				else
				{
					m_bIsReadNewChar = true;
					if (!ObjectSupport.equals(m_commStartRangeTokenKey, ""))
					{
						m_token = StringSupport.concat(m_token, m_newChar);
						m_token = readDocumentElement(m_token, prevTokenKey);
						m_commStartRangeTokenKey = "";
					}else
					{
						return String.valueOf(m_newChar);
					}
				}
				
				return m_token;
		}
	}

	private String readControlWord(String token, String prevTokenKey, boolean isLevelText) throws Exception
	{
		m_newChar = m_rtfReader.readChar();
		if (m_newChar == c_controlStart || m_newChar == c_groupStart || m_newChar == c_groupEnd)
		{			
			m_bIsReadNewChar = true; 
			return StringSupport.concat(token, m_newChar);
		}

		m_bIsReadNewChar = false;
		while ((ArraySupport.indexOf(m_delimeters, m_newChar) == -1 || (isLevelText && (m_newChar == c_closeParenthesis || m_newChar == c_openParenthesis))) &&
			!(startsWithExt(token, "\\u") && token.length() > 2 && Character.isDigit(token.charAt(2)) && !Character.isDigit(m_newChar)))
		{
			token = StringSupport.concat(token, m_newChar);
			if (m_rtfReader.getPosition() >= m_rtfReader.getLength())
			{
				// The last character is in the token; none is left over for the next token.
				m_bIsReadNewChar = true;
				break;
			}
			m_newChar = m_rtfReader.readChar();
			
			//Remember annotation control words so the text that follows can be attached to them.
			if (token.equals("\\atrfstart") || token.equals("\\atrfend") || token.equals("\\atnref") || token.equals("\\atnid") || startsWithExt(token,"\\atndate") || token.equals("\\atnauthor") || token.equals("\\atnparent"))
			{
				m_prevToken = token;
			}

			if (token.equals("\\annotation"))
			{
				m_commentCount++;
				String id = Int32Support.toString(m_commentCount);
				token = StringSupport.concat(token, id);
			}

			if (startsWithExt(token, "\\bin") || ObjectSupport.equals(prevTokenKey, "bin"))
			{
				if (m_newChar == '\u0001')
				{					
					m_bIsReadNewChar = true; 
					break;
				}
			}
		}
		m_prevChar = m_newChar;
		if (token == null)
		{
			return String.valueOf(m_newChar);
		}
		return token;
	}

	/**
	 * Returns the previous token by attaching annotation id info to previous token.
	 */
	private String generateCommentInfo(String prevToken, String token) throws Exception
	{
	
		if (prevToken.equals("\\atrfstart"))
		{			
			m_commStartRangeTokenKey = "atrfstart";
			m_commentCount++;
			getCommentRangeStartId().add(token);
			prevToken = StringSupport.concat(prevToken, StringSupport.trimStart(token, new char[0]));
		}
		if (prevToken.equals("\\atrfend"))
		{
			for (String commId: getCommentRangeStartId())
			{				
				if (commId.equals(token))
				{
					prevToken = StringSupport.concat(prevToken, StringSupport.trimStart(token, new char[0]));
				}
			}
		}
		if (prevToken.equals("\\atnref"))
		{
			for (String commId: getCommentRangeStartId())
			{					
				if (commId.equals(token))
				{
					prevToken = StringSupport.concat(prevToken, StringSupport.trimStart(token, new char[0]));
				}
			}
		}
		if (prevToken.equals("\\atndate"))
		{
			prevToken = StringSupport.concat(prevToken, StringSupport.trimStart(token, new char[0]));
		}

		if (prevToken.equals("\\atnid"))
		{
			prevToken = StringSupport.concat(prevToken, StringSupport.trimStart(token, new char[0]));
		}

		if (prevToken.equals("\\atnauthor"))
		{
			prevToken = StringSupport.concat(prevToken, StringSupport.trimStart(token, new char[0]));
		}

		if (prevToken.equals("\\atnparent"))
		{
			prevToken = StringSupport.concat(prevToken, token);
		}

		return prevToken;
	}

	private String readDocumentElement(String token, String prevTokenKey) throws Exception
	{
		if (getIsImageBytes())
		{
			m_newChar = m_rtfReader.readChar();
			if (m_newChar == c_controlStart || m_newChar == c_semiColon || m_newChar == c_groupStart || m_newChar == c_groupEnd ||
				m_newChar == c_whiteSpace || m_newChar == c_newLine)
			{
				m_bIsReadNewChar = false;
				m_prevChar = m_newChar;
				return token;
			}

			token = String.valueOf(m_newChar);
			if (!ObjectSupport.equals(prevTokenKey, "bin") || m_newChar != '\u0001')
			{
				token = StringSupport.concat(token, m_rtfReader.readImageBytes());
			}
			m_bIsReadNewChar = true; 
			return token;
		}

		m_newChar = m_rtfReader.readChar();
		boolean atEnd = false;
		while (m_newChar != c_controlStart && m_newChar != c_semiColon && m_newChar != c_groupStart && m_newChar != c_groupEnd && m_newChar != c_whiteSpace && m_newChar != c_newLine)
		{
			token = StringSupport.concat(token, m_newChar);
			if (m_rtfReader.getPosition() >= m_rtfReader.getLength())
			{
				atEnd = true;
				break;
			}
			m_newChar = m_rtfReader.readChar();
			/* A group delimiter ({ or }) that follows the special character 0x84 is taken as text. */
			if ((m_newChar == c_groupStart || m_newChar == c_groupEnd) && m_prevChar == 0x84)
			{
			   token = StringSupport.concat(token, m_newChar);
            if (m_rtfReader.getPosition() >= m_rtfReader.getLength())
            {
               atEnd = true;
               break;
            }
            m_newChar = m_rtfReader.readChar();
			}
			m_prevChar = m_newChar;
		}
		m_prevChar = m_newChar;
		// At the end of the stream the last character is in the token; none is left over.
		m_bIsReadNewChar = atEnd;
		if (token == null)
		{
			if (m_prevChar != c_controlStart)
			{
				m_bIsReadNewChar = true;
			}
			return String.valueOf(m_newChar);
		}
		return token;
	}

	void close() throws Exception
	{
		m_rtfReader.close();
	}

	boolean startsWithExt(String text, String value) throws Exception
	{
		return StringSupport.startsWith(text, value);
	}
}
