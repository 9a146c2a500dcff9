/*
 * Wraps java.net.URI to check a string against a UriKind, read an absolute URI's text and
 * percent-escape text. TryCreate parses first and only then applies the kind's rule, writing
 * result only on success.
 */
package com.evdevex.javahelper.system;

import java.net.URI;
import java.net.URISyntaxException;

/**
* Uri support class
*/
public class UriSupport
{
 
    
    
    
/**TryCreate
 * @param uriString <br>*@param uriKind </br><br>*@param result</br> */
public static boolean TryCreate( String uriString,  UriKind uriKind, OutSupport<URI> result) throws URISyntaxException
            {
                // A malformed string throws URISyntaxException out of the method rather than
                // returning false, and a null string throws NullPointerException. On a false
                // return, result is not written.
                URI uri = (new URI(uriString));
                    if (uriKind.getEnumValue() == UriKind.RelativeOrAbsolute.getEnumValue() && (uri != null))
                    {
                        result.setValue( uri);            
                        return true;
                    }
                else if (uriKind.getEnumValue() == UriKind.Absolute.getEnumValue() && (uri != null && uri.isAbsolute()))
                    {
                result.setValue(uri);
                        return true;
                    }
                else if (uriKind.getEnumValue() == UriKind.Relative.getEnumValue() && (uri != null && !uri.isAbsolute()))
                    {
                result.setValue(uri);
                        return true;
                    }
                else 
                        return false;
    }

    
    
    
/**GetAbsoluteUri
 * @param uri */
    public static String getAbsoluteUri(URI uri) throws Exception
            {  
                  
        // A URI without a scheme, such as "a/b", throws a plain Exception.
        if(uri.isAbsolute())
            return uri.toString();            
        else
            throw new Exception("This instance represents a relative URI") ;            
    }

    /**
     * The text with each character outside the URI's unreserved and reserved characters
     * percent-encoded from its UTF-8 bytes, e.g. "a b" gives "a%20b".
     */
    public static String escapeUriString(String stringToEscape) {
        if (stringToEscape == null)
            throw new ArgumentNullException("stringToEscape");
        StringBuilder sb = new StringBuilder();
        // Works on UTF-8 bytes, so "é" becomes "%C3%A9". A literal "%" becomes "%25", because % is
        // not in the kept set.
        for (byte b : stringToEscape.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xFF);
            // Kept characters are ASCII letters, digits and the listed marks. The 0x80 bound works
            // because every byte of a multi-byte UTF-8 sequence is at least 0x80, so each such
            // byte is escaped.
            if (c < 0x80 && (Character.isLetterOrDigit(c) || "-_.~:/?#[]@!$&'()*+,;=".indexOf(c) >= 0))
                sb.append(c);
            else
                sb.append(String.format("%%%02X", b & 0xFF));
        }
        return sb.toString();
    }

            
    

}
