package com.evdevex.docio;

/**
 * Control characters.
 */
class ControlCharacters {
	/**
	 * Carriage return control character.
	 */
	final static String CarriegeReturn = "\r";

	/**
	 * Carriage return and line feed control characters.
	 */
	final static String CrLf = "\r\n";

	/**
	 * Line feed control character.
	 */
	final static String LineFeed = "\n";

	/**
	 * Space delimiter character.
	 */
	final static char SpaceChar = ' ';

	/**
	 * Backtick character.
	 */
	final static char BacktickChar = '`';

	/**
	 * Tilde character.
	 */
	final static char TildeChar = '~';

	/**
	 * Hash character.
	 */
	final static char HashChar = '#';

	/**
	 * Minus character.
	 */
	final static char MinusChar = '-';

	/**
	 * Plus character.
	 */
	final static char PlusChar = '+';

	/**
	 * Star Character.
	 */
	final static char StarChar = '*';

	/**
	 * Period Character.
	 */
	final static char PeriodChar = '.';
	
	/**
	 * Open square bracket character.
	 */
	static final char OpenSquareBracket = '[';
	
	/**
	 * Close square bracket character.
	 */
	static final char CloseSquareBracket = ']';
	
	/**
	 * Open round bracket character.
	 */
	static final char OpenParenthesis = '(';
	
	/**
	 * Close round bracket character.
	 */
	static final char CloseParenthesis = ')';
	
	/**
	 * Double inverted comma character.
	 */
	static final char DoubleQuote = '\"';
	
	/**
	 * Comma delimiter character.
	 */
	static final char Comma = ',';

	/**
	 * Exclamation character.
	 */
	static final char Exclamatory = '!';

	/**
	 * BackSlash character.
	 */
	static final char BackSlash = '\\';

	/**
	 * Less than sign.
	 */
	static final char LesserThanSign = '<';

	
}
