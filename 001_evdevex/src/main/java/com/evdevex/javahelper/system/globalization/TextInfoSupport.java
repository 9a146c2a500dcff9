package com.evdevex.javahelper.system.globalization;

/**
 * <p>The class to represent the basic behaviour of the culture
 */

public class TextInfoSupport {
    
    /**
     * <p>The raw string contains the value
     */
    private String tempString;

    /**
     * <p>The CultureInfo instance
     */
    private CultureInfoSupport _cultureInfo;

    /**
     * <p>The list separator by which the elements of the string are separated
     */
    private String _listSeparator = "";

    /**
       Construct a <code>TextInfo</code> instance initialized with the given string.
@param value
            The string which to be held by this <code>TextInfo</code> instance.
     */
    public TextInfoSupport(String value)
    {
        // tempString is held per instance; this constructor and setTempString set it for this
        // instance only. Instances built this way use the current culture.
        tempString = value;
        _cultureInfo = CultureInfoSupport.getCurrentCulture();

    }

    public TextInfoSupport(CultureInfoSupport cultureInfo)
    {
        _cultureInfo = cultureInfo;
    } 
    
    /**
       Construct a <code>TextInfo</code> instance initialized with <code>NULL</code> value.
     */

    public TextInfoSupport()
    {
        // Clears this instance's raw string value and uses the current culture.
        tempString = null;
        _cultureInfo = CultureInfoSupport.getCurrentCulture();
    }

    /**
       Returns the value of the raw string without any modifications.
@return <code>String</code>                                          
*/
    public String getTempString()
    {
        return tempString;
    }

    /**
     * Updates the value of the raw string with the given value.<br>
@param value
            The given string which is assigned to <code>tempString</code>
     */

    public void setTempString(String value)
    {
        tempString = value;
    }

    /**
     * Converts the string to lower case.
     *@return  The string converted to lower case.
     */
    public String toLower(String str) {
        String st = null;
        if (str != null) {
            // Uses the culture's locale, so results differ by culture; under Turkish, "I"
            // lowercases to dotless "ı". Null input returns null.
            st = str.toLowerCase(_cultureInfo.getLocale());
        }
        return st;
    }

    /**
     * Converts the string to upper case.
     *@return  The string converted to upper case.
     */
    public String toUpper(String str) {
        String st = null;
        if (str != null) {
            st = str.toUpperCase(_cultureInfo.getLocale());
        }
        return st;
    }
     public String getListSeparator() {
        // Computed lazily and cached once non-empty. An unknown tag leaves it "", so the lookup
        // runs again on every call. Setting "" forces a fresh lookup, and null makes isEmpty
        // throw.
        if (_listSeparator.isEmpty()) {
            
            // When a base culture is present, its tag takes precedence over the culture's own
            // locale.
            String languageTag =(_cultureInfo._baseCulture != null) ? _cultureInfo._baseCulture.toLanguageTag() : _cultureInfo.getLocale().toLanguageTag();  
            _listSeparator = UpdateListSeparator(languageTag);
        }

        return _listSeparator;
    }
    
    public void setListSeparator(String value) {
        _listSeparator = value;
    }
    
    public String getCultureName() {
        return _cultureInfo.getLocale().toLanguageTag();
    }
    
    
    /**
     * Exact, case-sensitive match on the language tag: "de-DE" gives ";" and "en-US" gives ",". A
     * match also stores the result in _listSeparator. No match returns the current value
     * unchanged.
     */
    public String UpdateListSeparator(String languageTag) {
        
        switch (languageTag) {

            case "ar-DZ":  //Arabic
            case "ar-BH":
            case "ar-EG":
            case "ar-IQ":
            case "ar-JO":
            case "ar-KW":
            case "ar-LB":
            case "ar-LY":
            case "ar-MA":
            case "ar-OM":
            case "ar-QA":
            case "ar-SA":
            case "ar-SY":
            case "ar-TN":
            case "ar-AE":
            case "ar-YE":
            case "Cy-az-AZ":  //Azeri(Cyrillic)
            case "eu-ES":     //Basque
            case "be-BY":     //Belarusian
            case "bg-BG":     //Bulgarian
            case "ca-ES":     //Catalan
            case "zh-HK":     //Chinese
            case "zh-MO":
            case "hr-HR":     //Croatian
            case "cs-CZ":     //Czech
            case "da-DK":     //Danish
            case "nl-BE":     //Dutch
            case "nl-NL":
            case "et-EE":     //Estonian
            case "fo-FO":     //Faroese
            case "fi-FI":     //Finnish
            case "fr-BE":     //French
            case "fr-CA":
            case "fr-FR":
            case "fr-LU":
            case "fr-MC":
            case "fr-CH":
            case "gl-ES":     //Galician
            case "ka-GE":     //Georgian
            case "de-AT":     //German
            case "de-DE":
            case "de-LI":
            case "de-LU":
            case "de-CH":
            case "el-GR":     //Greek
            case "hu-HU":     //Hungarian
            case "is-IS":     //icelandic
            case "id-ID":     //Indonesian
            case "it-IT":     //Italian
            case "it-CH":
            case "kk-KZ":     //Kazakh
            case "ky-KZ":     //Kyrgyz
            case "lv-LV":     //Latvian
            case "lt-LT":     //Lithuanian
            case "mk-MK":     //Macedonian           
            case "ms-BN":     //Malay
            case "ms-MY":
            case "mn-MN":     //Mongolian
            case "nb-NO":     //Norwegian
            case "nn-NO":
            case "pl-PL":     //Polish
            case "pt-BR":     //Portuguese
            case "pt-PT":
            case "ro-RO":     //Romanian
            case "ru-RU":     //Russian
            case "Cy-sr-SP":  //Serbian(Cyrillic)
            case "Lt-sr-SP":  //Serbian(latin)
            case "sk-SK":     //Slovak
            case "sl-SI":     //Slovene
            case "es-AR":     //Spanish
            case "es-BO":
            case "es-CL":
            case "es-CO":
            case "es-CR":
            case "es-DO":
            case "es-EC":
            case "es-SV":
            case "es-GT":
            case "es-HN":
            case "es-NI":
            case "es-PA":
            case "es-PY":
            case "es-PE":
            case "es-PR":
            case "es-ES":
            case "es-UY":
            case "es-VE":
            case "sv-FI":     //Swedish
            case "sv-SE":
            case "tt-RU":     //Tatar
            case "tr-TR":     //Turkish
            case "uk-UA":     //Ukrainian
            case "ur-PK":     //Urdu
            case "Cy-uz-UZ":  //Uzbek(Cyrillic )
            case "Lt-uz-UZ":  //Uzbek(Latin)
                _listSeparator = ";";
                return ";";
                

            case "hy-AM": //Armenian
            case "Lt-az-AZ":  //Azeri(Latin)
            case "zh-CN":     //Chinese
            case "zh-SG":
            case "zh-TW":
            case "div-MV":    // Dhivehi
            case "en-AU":     //English
            case "en-BZ":
            case "en-CA":
            case "en-CB":
            case "en-IE":
            case "en-JM":
            case "en-NZ":
            case "en-PH":
            case "en-ZA":
            case "en-TT":
            case "en-GB":
            case "en-US":
            case "en-ZW":                    
            case "gu-IN":     //Gujarati
            case "he-IL":     //Hebrew   
            case "hi-IN":     //Hindi
            case "ja-JP":     //Japanese
            case "kn-IN":     //Kannada
            case "kok-IN":    //Konkani
            case "ko-KR":     //Korean
            case "mr-IN":     //Marathi
            case "pa-IN":     //Punjabi
            case "sa-IN":     //Sanskrit
            case "es-MX":     //Spanish
            case "syr-SY":    //Syriac
            case "ta-IN":     //Tamil
            case "te-IN":     //Telugu
            case "th-TH":     //Thai
            case "vi-VN":     //Vietnamese
                _listSeparator = ",";
                return ",";

            default:
                return _listSeparator;

        }
    }
}
