/*
 * Defines a Charset named "us-ascii" with alias "ascii" whose containment test, decoder and
 * encoder all come from the JDK's StandardCharsets.US_ASCII.
 */
package com.evdevex.docio;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The 7-bit ASCII encoding. A byte above 0x7F decodes to '?', and a character outside ASCII
 * encodes to '?'.
 */
class ASCIIEncoding extends Charset
{
	ASCIIEncoding()
	{
		super("us-ascii", new String[] { "ascii" });
	}

	@Override
	public boolean contains(Charset cs)
	{
		return StandardCharsets.US_ASCII.contains(cs);
	}

	@Override
	public CharsetDecoder newDecoder()
	{
		// replaceWith sets only the text used when the decoder's error action is REPLACE; the
		// error actions stay as US_ASCII creates them.
		return StandardCharsets.US_ASCII.newDecoder().replaceWith("?");
	}

	@Override
	public CharsetEncoder newEncoder()
	{
		return StandardCharsets.US_ASCII.newEncoder();
	}
}
