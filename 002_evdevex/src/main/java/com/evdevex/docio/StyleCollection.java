/*
 * Keeps the ordered list of styles that belong to one WordDocument and looks styles up in it. add
 * ties each style to the collection's document, gives a blank-named style a generated name of "a"
 * plus a number not yet in use, and then appends it. Lookups walk the list linearly by name, by
 * name and type, or by numeric or string id, and all of them except findFirstStyleByName keep
 * scanning and return the last match. A flag byte and two name strings record whether, and under
 * what name, the fixed indexes 13 and 14 carry styles.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.RefSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.util.Iterator;

public class StyleCollection extends CollectionImpl implements Iterable,IStyleCollection {

    /**
     * Casts without checking, so an element that is not an IStyle raises ClassCastException.
     */
    public IStyle get(int index) throws Exception {

        return (IStyle)this.getInnerList().get(index);

    }

    /**
     * Reads bit 0 of m_bFlags; flags 0x03 give true both here and for index 14.
     */
    public boolean getFixedIndex13HasStyle() throws Exception {

        return (Byte.toUnsignedInt(m_bFlags) & 1) != 0;

    }

    public boolean setFixedIndex13HasStyle(boolean value) throws Exception {
        // Clears bit 0 with 0xFE and ORs in the new value, leaving bit 1 untouched; flags 0x03 set
        // to false become 0x02.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));

        return value;

    }

    public boolean getFixedIndex14HasStyle() throws Exception {

        // Bit 1 of m_bFlags is shifted down before the test.
        return (Byte.toUnsignedInt(m_bFlags) & 2) >> 1 != 0;
    }

    public boolean setFixedIndex14HasStyle(boolean value) throws Exception {
        // Clears bit 1 with 0xFD and ORs in the value shifted up to bit 1; flags 0x01 set to true
        // become 0x03.
        m_bFlags = (byte)((Byte.toUnsignedInt(m_bFlags) & 0xFD) | (value ? 1 : 0) << 1);

        return value;

    }

    public String getFixedIndex13StyleName() throws Exception {

        return m_FixedIndex13StyleName;

    }

    public String setFixedIndex13StyleName(String value) throws Exception {
        m_FixedIndex13StyleName = value;

        return value;

    }

    public String getFixedIndex14StyleName() throws Exception {

        return m_FixedIndex14StyleName;

    }

    public String setFixedIndex14StyleName(String value) throws Exception {
        m_FixedIndex14StyleName = value;

        return value;

    }

    /**
     * Both names start as empty strings rather than null.
     */
    String m_FixedIndex13StyleName = "";

    String m_FixedIndex14StyleName = "";

    StyleCollection(WordDocument doc) throws Exception {
        super(doc, doc);
    }

    /**
     * Returns the new style's index, which is the list count minus one after appending. A null
     * style raises NullPointerException, and a style that is not an XDLSSerializableBase raises
     * ClassCastException, both before the list changes.
     */
    public int add(IStyle style) throws Exception {
        if (style == null)
            throw new NullPointerException("style");

        XDLSSerializableBase serBase = (XDLSSerializableBase) style;
        // Relations are cloned and the owner set before the name check and the append, so the
        // style is tied to this collection's document by the time it joins the list.
        serBase.cloneRelationsTo(this.getDocument(), null);
        serBase.setOwner(this.getDocument());

        // A name that is empty, or only whitespace after trimming, is replaced; a non-blank name
        // is kept even if another style already uses it.
        if (StringSupport.isNullOrEmpty(StringSupport.trim(style.getName())))
            this.updateAlternateStyleName(style);

        this.getInnerList().add(style);

        return this.getInnerList().getCount() - 1;
    }

    public IStyle findByName(String name) throws Exception {

        return findStyleByName(this.getInnerList(), name);
    }
    public IStyle findByName(String name,StyleType styleType) throws Exception{
        return findStyleByName(this.getInnerList(),name,styleType);
    }

    IStyle findByName(String name, StyleType styleType,RefSupport<ListSupport<String>>  styelNames,RefSupport<Boolean> isDiffTypeStyleFound) throws Exception{
        return findStyleByName(this.getInnerList(),name,styleType,styelNames, isDiffTypeStyleFound);
    }
    public IStyle findById(int styleId) throws Exception {

        return findStyleById(this.getInnerList(), styleId);
    }

    /**
     * Adds a clone of every style through add, so each clone is re-owned by the target
     * collection's document and any blank name is regenerated there.
     */
    void cloneToImpl(CollectionImpl coll) throws Exception {
        StyleCollection stColl = ObjectSupport.instanceOf(coll, StyleCollection.class);
        IStyle item = null;
        int cnt = this.getInnerList().getCount();
        for (int i = 0; i < cnt; i++) {
            item = ObjectSupport.instanceOf(this.getInnerList().get(i), IStyle.class);
            stColl.add(item.clone());
        }
    }

    void remove(IStyle style) throws Exception {
        this.getInnerList().remove(style);
    }

    private void updateAlternateStyleName(IStyle style) throws Exception {
        // Numbering starts at the count before the append and climbs until the name is free; with
        // 3 styles where "a3" already exists, the name becomes "a4".
        int styleIndex = this.getInnerList().getCount();
        String styleName = StringSupport.concat(new Object[]{"a", styleIndex});
        while (isSameNameExists(styleName)) {
            styleIndex++;
            styleName = StringSupport.concat(new Object[]{"a", styleIndex});
        }

        //Alternate name should not be the empty string.
        style.setName(styleName);
    }

    private boolean isSameNameExists(String styleName) throws Exception {
        // Linear scan over every style, so each candidate name costs one pass over the list.
        Iterator iterator = this.getInnerList().iterator();
        while (iterator.hasNext()) {
            IStyle style = (IStyle) iterator.next();
            if (ObjectSupport.equals(style.getName(), styleName))
                return true;
        }

        return false;
    }

    /**
     * Bit 0 records the index-13 style and bit 1 the index-14 style; both setters leave the other
     * bits as they are.
     */
    private byte m_bFlags;

    static IStyle findStyleByName(ListSupport<Object> styles, String name) throws Exception {
        IStyle retStyle = null;
        // There is no break: with two styles named "Normal", the later one is returned.
        for (int i = 0; i < styles.getCount(); i++) {
            IStyle style = ObjectSupport.instanceOf(styles.get(i), IStyle.class);

            if (style != null && ObjectSupport.equals(style.getName(), name)) {
                retStyle = style;
            }
        }

        return retStyle;
    }

    /**
     * Stops at the first match whatever findFirstStyle holds, whereas the two-argument overload
     * returns the last match.
     */
    static IStyle findStyleByName(ListSupport<Object> styles, String name, boolean findFirstStyle) throws Exception {
        IStyle retStyle = null;
        for (int i = 0; i < styles.getCount(); i++) {
            IStyle style = ObjectSupport.instanceOf(styles.get(i), IStyle.class);

            if (style != null && ObjectSupport.equals(style.getName(), name)) {
                retStyle = style;
                break;
            }
        }

        return retStyle;
    }

    IStyle findFirstStyleByName(String name) throws Exception {
        return findStyleByName(this.getInnerList(), name, true);
    }

    /**
     * Matches on getStyleIDName rather than getName, and only for elements that are Style
     * instances; returns the last match, or null when none matches.
     */
    Style findStyleById(String name) throws Exception {
        ListSupport<Object> styles = this.getInnerList();
        Style retStyle = null;
        for (int i = 0; i < styles.getCount(); i++) {
            Style style = ObjectSupport.instanceOf(styles.get(i), Style.class);
            if (style != null && ObjectSupport.equals(style.getStyleIDName(), name)) {
                retStyle = style;
            }
        }

        return retStyle;
    }

    /**
     * A null name returns null at once; otherwise both the name and the type value must match, and
     * the last such Style wins.
     */
    static IStyle findStyleByName(ListSupport<Object> styles, String name, StyleType styleType) throws Exception {
        if (name == null)
            return null;

        IStyle retStyle = null;
        for (int i = 0; i < styles.getCount(); i++) {
            Style style = ObjectSupport.instanceOf(styles.get(i), Style.class);
            if (style != null && ObjectSupport.equals(style.getName(), name)
                    && (style.getStyleType().getEnumValue() == styleType.getEnumValue())) {
                retStyle = style;
            }
        }

        return retStyle;
    }

    /**
     * styleNames.getValue() must hold a list, because matching names are added to it. Every Style
     * named exactly name, or starting with name plus an underscore, is added; for "Heading", both
     * "Heading" and "Heading_1" are collected. A same-named style of another type sets
     * isDiffTypeStyleFound to true, which is never reset here, and only a same-type match is
     * returned.
     */
    IStyle findStyleByName(ListSupport<Object> styles, String name, StyleType styleType, RefSupport<ListSupport<String>> styleNames,RefSupport<Boolean> isDiffTypeStyleFound) throws Exception {
        if (name == null)
            return null;

        IStyle retStyle = null;
        for (int i = 0; i < styles.getCount(); i++) {

            Style style = ObjectSupport.instanceOf(styles.get(i), Style.class);
            if (style != null) {
                if (StringSupport.startsWith(style.getName(), StringSupport.concat(new Object[]{name, "_"})))
                    styleNames.getValue().add( style.getName());

                if (ObjectSupport.equals(style.getName(),name)) {
                    if(style.getStyleType().getEnumValue()==styleType.getEnumValue())
                        retStyle = style;
                    else
                        isDiffTypeStyleFound.setValue(true);
                    styleNames.getValue().add( style.getName());
                }
            }
        }

        return retStyle;
    }

    /**
     * Returns the last Style whose getStyleId equals styleId, or null.
     */
    static IStyle findStyleById(ListSupport<Object> styles, int styleId) throws Exception {
        IStyle retStyle = null;
        for (int i = 0; i < styles.getCount(); i++) {
            Style style = ObjectSupport.instanceOf(styles.get(i), Style.class);
            if (style != null && style.getStyleId() == styleId) {
                retStyle =  style;
            }
        }

        return retStyle;
    }
}
