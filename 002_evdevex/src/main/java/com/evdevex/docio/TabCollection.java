/*
 * Holds an ordered list of Tab stops and reports each change to its owner. Every add, remove,
 * clear and sort ends in onChange, which passes the whole collection to changeTabs when the owner
 * is a WParagraphFormat, unless bit 0 of m_bFlags suppresses it. Positions are held in points, and
 * updateSourceFormatting writes 20 times a position as a delete position. Other helpers compare
 * two collections index by index, copy tabs into another collection, test for a position, and sort
 * by position.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/**
     * Collection of tabs.
     * 
*/
public class TabCollection extends CollectionImpl implements Iterable{
    /**
     * Gets the tab object at the specified index.
     * 
     * Tab
     * 
     * @param index
     *            Tab index.
     * @return Instance of Tab.
     * @throws Exception
     */
    public Tab get(int index) throws Exception {
        return (Tab) getInnerList().get(index);
    }

    boolean getCancelOnChangeEvent() throws Exception {
        // Reads bit 0 of m_bFlags; while it is set, onChange returns without notifying the owner.
        return ((Byte.toUnsignedInt(m_bFlags) & 0x01) != 0);
    }

    boolean setCancelOnChangeEvent(boolean value) throws Exception {
        // Masking with 0xFE keeps the other seven bits and replaces only bit 0, e.g. flags 0x06
        // with true gives 0x07.
        m_bFlags = (byte) ((Byte.toUnsignedInt(m_bFlags) & 0xFE) | (value ? 1 : 0));

        return value;
    }

    private byte m_bFlags;

    public TabCollection(WordDocument document) throws Exception {
        super(document, null);
    }

    TabCollection(WordDocument document, FormatBase owner) throws Exception {
        this(document);
        // The owner is set after the base constructor, which received a null owner; onChange only
        // notifies when this owner is a WParagraphFormat.
        setOwner(owner);
    }

    public Tab addTab() throws Exception {
        // Defaults to position 0, left justification and no leader.
        return addTab(0, TabJustification.Left, TabLeader.NoLeader);
    }

    /**
     * Method to add tab stop.
     * 
     * Tab
     * 
     * @param position
     *            Tab position in points.
     * @param textAlign
     *            Tab justification value.
     * @param leader
     *            Tab leader value.
     * @return The added TAB entry object.
     * 
     *         <b>Note:</b>Actually stored as position multiplied by 20.
     * @throws Exception
     */
    public Tab addTab(float position, TabJustification textAlign, TabLeader leader) throws Exception {
        Tab tab = new Tab(getDocument(), position, textAlign, leader);
        getInnerList().add(tab);
        tab.setOwner(this);
        onChange();
        return tab;
    }

    /**
     * Method to Add Tab with Specified Position.
     * @param position Tab Position in Points.When saved, it is actually stored as Position multiplied by 20.
     * @return Instance of Tab.
     * @throws Exception
     */

    public Tab addTab(float position) throws Exception {
        return addTab(position, TabJustification.Left, TabLeader.NoLeader);
    }

    public void clear() throws Exception {
        getInnerList().clear();
        onChange();
    }

    public void removeAt(int index) throws Exception {
        getInnerList().removeAt(index);
        onChange();
    }

    /**
     * Removes tab in the specified position.
     * 
     * @param position Tab position in points.
     * @throws Exception
     */
    public void removeByTabPosition(double position) throws Exception {
        // The index advances only when nothing was removed, so the tab that shifts into slot i is
        // checked too, e.g. positions [36, 36, 72] removing 36 checks index 0 twice and leaves
        // [72]. The float position must equal the double argument exactly.
        for (int i = 0; i < getCount(); ) {
            if (get(i).getPosition() == position) {
                getInnerList().remove(get(i));
                continue;
            }
            i++;
        }
        // Notifies once after the loop, even when no tab matched.
        onChange();
    }

    public void addTab(Tab tab)  throws Exception {
          getInnerList().add(tab);
          tab.setOwner(this);
          onChange();
    }

    void onChange()  throws Exception {
        if(getCancelOnChangeEvent())
            return;

        if(getOwnerBase() != null && getOwnerBase() instanceof WParagraphFormat)
        {
            WParagraphFormat paraFormat  = ObjectSupport.instanceOf(getOwnerBase(), WParagraphFormat.class);

            paraFormat.changeTabs(this);
        }
    }

    boolean compare(TabCollection tabs)  throws Exception {
        // Collections of different length never match; otherwise tabs are paired by index and each
        // pair must pass Tab.compare.
        if(getCount()!=tabs.getCount())
            return false;
        int i=0;
        for (Object object : this) {
            Tab tab= (Tab)object;
            Tab tab2 = tabs.get(i);
            if(tab != null && tab2 != null){
                if(tab.compare(tab2)){
                    i++;
                    continue;
                }
                return false;
            }
            if((tab != null && tab2 == null)||(tab == null && tab2 != null))
                return false;
        }
        return true;
    }

    void updateSourceFormatting(TabCollection tabs)  throws Exception {
        int i;
        for(i=0;i<getCount();i++) {
            Tab tab = get(i);
            // For each tab here, inserts into the target at the same index a tab at position 0
            // whose delete position is this tab's position times 20, e.g. 36 pt gives 720. The
            // target's existing tabs shift right past the inserted entries.
            Tab clearTab = new Tab(tabs.getDocument());
            clearTab.setPosition(0);
            clearTab.setDeletePosition(tab.getPosition() * 20);
            tabs.getInnerList().insert(i, clearTab);
        }
    }
    void updateTabs(TabCollection tabs) throws Exception {
        if(tabs == null) {
          tabs = new TabCollection(getDocument());
        }
        int i;
        for(i=0;i<getCount();i++) {
            Tab t = get(i);
            // Goes through addTab, so the target sets itself as owner and fires onChange once per
            // copied tab.
            tabs.addTab(t.clone());
        }
    }

    boolean hasTabPosition(float tabPosition) throws Exception{
        if (getCount() == 0) {
            return false;
        }
        for (int i = 0; i < getCount(); i++) {
            // Exact float equality, so 36.0 and 36.0001 are different positions.
            if (get(i).getPosition() == tabPosition) {
                return true;
            }
        }
        return false;
    }
    void sortTabs() throws Exception
    {
        float cur_position,next_position;
        // Bubble sort on a key: the position, or the delete position when the position is 0, or 0
        // when both are 0. Each pass swaps adjacent tabs whose keys are in descending order, e.g.
        // [72, 36] becomes [36, 72].
        for(int x = 1;x<getCount();x++)
        {
            for(int y=0;y<getCount()-1;y++)
            {
                Tab cur_tab = get(y);
                Tab next_tab = get(y + 1);
                cur_position = (cur_tab.getPosition()!= 0)?cur_tab.getPosition():((cur_tab.getDeletePosition() != 0)?cur_tab.getDeletePosition():0);
                next_position = (next_tab.getPosition()!= 0)?next_tab.getPosition():((next_tab.getDeletePosition() != 0)?next_tab.getDeletePosition():0);
                if (cur_position > next_position)
                {
                    Tab temp = get(y);
                    getInnerList().set(y, get(y + 1));
                    getInnerList().set(y + 1, temp);
                }
            }
        }
        onChange();
    }
}
