/*
 * Extends Groups with one token name string, stored and returned as given by its accessors.
 */
package com.evdevex.docio;

class Tokens extends Groups
{
    private String tokenName;

    String getTokenName()throws Exception
    {
        return tokenName;
    }

    String setTokenName(String value)throws Exception
    {
        tokenName = value;
        return value;
    }
}
