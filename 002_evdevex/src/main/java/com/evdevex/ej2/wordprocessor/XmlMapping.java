/*
 * Records how a content control maps to custom XML. It holds two flags that can be left unset,
 * three strings and a nested custom XML part. The getters read unset flags as false. hasValue()
 * also asks the nested part's hasValue(), so a mapping counts as set if anything anywhere in it
 * was set.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

/**
 * The XML mapping of a content control. The two flags track whether they were set, so the
 * serializer writes only those that were.
 */
class XmlMapping {
    /**
     * Both holders start without a value; a flag explicitly set to false still makes hasValue()
     * true, which a plain boolean could not show.
     */
    protected NullableSupport<Boolean> isMapped = NullableSupport.valueOf(Boolean.class, null);
    protected NullableSupport<Boolean> isWordMl = NullableSupport.valueOf(Boolean.class, null);
    private String prefixMapping;
    private String xPath;
    private String storeItemID;
    /**
     * Created with the mapping and never replaced, so it is filled through getCustomXmlPart().
     */
    private CustomXMLPart customXmlPart = new CustomXMLPart();

    boolean getIsMapped() throws Exception {
        return isMapped.getHasValue() ? isMapped.getValue().booleanValue() : false;
    }

    boolean setIsMapped(boolean value) throws Exception {
        isMapped.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    boolean getIsWordML() throws Exception {
        return isWordMl.getHasValue() ? isWordMl.getValue().booleanValue() : false;
    }

    boolean setIsWordML(boolean value) throws Exception {
        isWordMl.setValue(NullableSupport.valueOf(Boolean.class, value));
        return value;
    }

    String getPrefixMapping() throws Exception {
        return prefixMapping;
    }

    String setPrefixMapping(String value) throws Exception {
        prefixMapping = value;
        return value;
    }

    String getXPath() throws Exception {
        return xPath;
    }

    String setXPath(String value) throws Exception {
        xPath = value;
        return value;
    }

    String getStoreItemID() throws Exception {
        return storeItemID;
    }

    String setStoreItemID(String value) throws Exception {
        storeItemID = value;
        return value;
    }

    CustomXMLPart getCustomXmlPart() throws Exception {
        return customXmlPart;
    }

    /**
     * True once any flag, text or the custom XML part is set.
     */
    boolean hasValue() throws Exception {
        // Empty strings count as unset, like null.
        return isMapped.getHasValue() || isWordMl.getHasValue() || !StringSupport.isNullOrEmpty(prefixMapping)
                || !StringSupport.isNullOrEmpty(xPath) || !StringSupport.isNullOrEmpty(storeItemID) || customXmlPart.hasValue();
    }
}
