/*
 * Holds a token's name and value as two strings on top of what Groups provides; each setter stores
 * its argument unchanged, with no null check, and returns it.
 */
package com.evdevex.docio;

class Tokens extends Groups
{

    private String tokenName;



	private String tokenValue;



    String getTokenName() throws Exception
    {
        return tokenName;
    }

    String setTokenName(String value) throws Exception
    {
        tokenName = value;
    return value;
    }

    String getTokenValue() throws Exception
    {
        return tokenValue;
    }

    String setTokenValue(String value) throws Exception
    {
        tokenValue = value;
    return value;
    }

}
