/*
 * Holds the tab stops for laying out paragraph text and answers how far the next tab reaches from
 * a given horizontal position. sortParagraphTabsCollection walks a paragraph format and its base
 * formats, and updateTabs merges their tab collections into m_list by position. When it merges, a
 * tab from a format nearer the paragraph overrides one from a farther base format, and it also
 * applies deletions. getNextTabPosition then reads m_list, falls back to multiples of
 * m_defaultTabWidth, and records the matched stop in m_currTab, which getCurrTabLeader and
 * getCurrTabJustification report.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.MathSupport;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.collections.generic.DictionarySupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

public class TabsLayoutInfo extends LayoutInfo
{
    /**
     * Spacing of the implicit default stops used by getNextTabPosition when no explicit stop
     * applies; it has no setter here, so it is assigned by subclasses or the package.
     */
    protected double m_defaultTabWidth;

    protected double m_pageMarginLeft;

    protected double m_pageMarginRight;

    /**
     * Explicit tab stops. getNextTabPosition scans it from the end and expects ascending
     * positions; addTab appends without sorting.
     */
    ListSupport<LayoutTab> m_list;

    /**
     * Stop chosen by the last getNextTabPosition call, or a fresh default LayoutTab when a default
     * stop was used.
     */
    LayoutTab m_currTab;

    private float m_tabWidth;

    private boolean m_isTabWidthUpdatedBasedOnIndent;

    public double getDefaultTabWidth() throws Exception
    {
        return m_defaultTabWidth;
    }

    double getPageMarginLeft() throws Exception
    {
        return m_pageMarginLeft;
    }

    double setPageMarginLeft(double value) throws Exception
    {
        m_pageMarginLeft = value;
        return value;
    }

    double getPageMarginRight() throws Exception
    {
        return m_pageMarginRight;
    }

    double setPageMarginRight(double value) throws Exception
    {
        m_pageMarginRight = value;
        return value;
    }

    boolean getIsTabWidthUpdatedBasedOnIndent() throws Exception
    {
        return m_isTabWidthUpdatedBasedOnIndent;
    }

    boolean setIsTabWidthUpdatedBasedOnIndent(boolean value) throws Exception
    {
        m_isTabWidthUpdatedBasedOnIndent = value;
        return value;
    }

    float getTabWidth() throws Exception
    {
        return m_tabWidth;
    }

    float setTabWidth(float value) throws Exception
    {
        m_tabWidth = value;
        return value;
    }

    public TabLeader getCurrTabLeader() throws Exception
    {
        return m_currTab.getTabLeader();
    }

    public TabJustification getCurrTabJustification() throws Exception
    {
        return m_currTab.getJustification();
    }

    public ListSupport < LayoutTab > getLayoutTabList() throws Exception
    {
        return m_list;
    }

    /**
     * Both objects are created up front so getCurrTabLeader and getLayoutTabList can be called
     * before any tab lookup.
     */
    public TabsLayoutInfo(ChildrenLayoutDirection childLayoutDirection) throws Exception
    {
        super(childLayoutDirection);
        try
        {
            m_list = new ListSupport < LayoutTab >(LayoutTab.class);
        }
        catch (Exception e)
        {
        }
        try
        {
            m_currTab = new LayoutTab();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Returns a distance from position, not an absolute position. Example with stops at 20 and 60
     * and position 30: the scan stops at index 0 (20 <= 30), takes stop 60 and returns 30.
     */
    public double getNextTabPosition(double position) throws Exception
    {
        double fPosition = position;
        boolean breaked = false;
        if (m_list.getCount() > 0)
        {
            // Walks backwards to the last stop at or before position (compared to two decimals),
            // whose successor is then the next stop.
            for (int i = m_list.getCount() - 1; i > -1; i--)
            {
                if (MathSupport.round(m_list.get(i).getPosition(), 2) > MathSupport.round(position, 2)
                        || (i > 0 && m_list.get(i - 1).getPosition() > MathSupport.round(position, 2)))
                {
                    continue;
                }
                // If the matched stop is the last one, fPosition stays equal to position and the
                // default-stop branch below takes over.
                if (i != m_list.getCount() - 1)
                {
                    if (m_list.get(i + 1).getJustification().getEnumValue() != TabJustification.Bar.getEnumValue())
                    {
                        fPosition = m_list.get(i + 1).getPosition();
                        m_currTab = m_list.get(i + 1);
                    }
                    else
                    {
                        // Keep the given position when the next tab stop is a bar tab.
                        fPosition = position;
                    }
                }
                breaked = true;
                break;
            }

            // No stop lies at or before position, so the first stop is next, unless it is a bar
            // tab.
            if (!breaked && m_list.get(0).getJustification().getEnumValue() != TabJustification.Bar.getEnumValue())
            {
                fPosition = m_list.get(0).getPosition();
                m_currTab = m_list.get(0);
            }
        }
        boolean isNullTabStopPosition = false;
        // Falls back to the next multiple of the default width. Example: position 50, width 36
        // gives diff 14, cnt 1 and fPosition 72.
        if (fPosition == position)
        {
            m_currTab = new LayoutTab();
            isNullTabStopPosition = true;
            if (getDefaultTabWidth() > 0.0)
            {
                // Works in hundredths so the remainder is taken on scaled values, then rounded
                // back to two decimals.
                float diff = (float)MathSupport.round(position * 100 % (getDefaultTabWidth() * 100) / 100, 2);
                double cnt = (position - diff) / getDefaultTabWidth();
                fPosition = (cnt + 1.0) * getDefaultTabWidth();
            }
        }

        // If position already sits on the stop (within 0.01), a full default step is returned so
        // the cursor always advances.
        if (MathSupport.round(fPosition, 1) == MathSupport.round(position, 1)
                && MathSupport.round(fPosition - position, 2) <= 0.01)
        {
            return getDefaultTabWidth();
        }
        else if (MathSupport.round(fPosition - position, 1) > MathSupport.round(getDefaultTabWidth(), 1)
                && isNullTabStopPosition)
        {
            // A default-stop gap wider than one step is reduced modulo the width.
            return (fPosition - position) % getDefaultTabWidth();
        }
        else
        {
            return fPosition - position;
        }
    }

    /**
     * Appends a stop with no ordering or duplicate check.
     */
    public void addTab(float position, TabJustification justification, TabLeader leader) throws Exception
    {
        m_list.add(new LayoutTab(position, justification, leader));
    }

    /**
     * Collect cumulative sorted paragraph tabs
     */
    public void sortParagraphTabsCollection(WParagraphFormat paragraphFormat, TabCollection listTabCollection,
            int tabLevelIndex) throws Exception
    {
        int i = 0;
        int count = 0;
        boolean isCurrentParagraphFormat = true;
        DictionarySupport < Integer, TabCollection > tabCollection = new DictionarySupport < Integer, TabCollection >(
                Integer.class, TabCollection.class);
        // Keys in tabCollection count up from 0 for the nearest format with tabs, then one more
        // for each base format that has tabs. A lower key has higher priority in the merge.
        WParagraphFormat baseFormat = paragraphFormat;
        while (baseFormat != null)
        {
            if (baseFormat.getTabs().getCount() > 0)
            {
                if (count < baseFormat.getTabs().getCount())
                    count = baseFormat.getTabs().getCount();
                tabCollection.add(i, baseFormat.getTabs());
                i++;
            }
            // The list-level tabs are inserted once, when the number of collections added so far
            // equals tabLevelIndex. If it never equals it, they are skipped.
            if (listTabCollection != null && isCurrentParagraphFormat && i == tabLevelIndex
                    && listTabCollection.getCount() > 0)
            {
                if (count < listTabCollection.getCount())
                    count = listTabCollection.getCount();
                tabCollection.add(i, listTabCollection);
                isCurrentParagraphFormat = false;
                i++;
            }
            baseFormat = ObjectSupport.instanceOf(baseFormat.getBaseFormat(),
                    WParagraphFormat.class);
        }
        // count is the largest collection size, so the merge visits every index of every level.
        updateTabs(tabCollection, count);
        tabCollection.clear();
    }

    /**
     * To update the tab collection by adding to the list
     */
    private void updateTabs(DictionarySupport < Integer, TabCollection > tabCollection, int count) throws Exception
    {
        // levelIndexes[i] is a cursor: the number of tabs already taken from level i.
        int[] levelIndexes = new int[tabCollection.getCount()];
        int currLevelIndex = 0;
        DictionarySupport < Float, Integer > delPosition = new DictionarySupport < Float, Integer >(Float.class,
                Integer.class);
        ListSupport < Integer > tabLevels = new ListSupport < Integer >(Integer.class);

        // At each index, the tabs from other levels that lie before that level's largest tab are
        // emitted first, in ascending order, and then the largest tab itself, which gives a
        // position-ordered merge.
        for (int index = 0; index < count; index++)
        {
            Tab maxTab = null;
            int maxLvl = 0;
            for (int i = 0; i < tabCollection.getCount(); i++)
            {
                // Picks the largest position at this index among levels whose cursor has not
                // passed it. A strict comparison means the lower level wins a tie.
                if (index < tabCollection.get(i).getCount() && levelIndexes[i] <= index
                        && (maxTab == null || maxTab.getPosition() < tabCollection.get(i).get(index).getPosition()))
                {
                    maxTab = tabCollection.get(i).get(index);
                    maxLvl = i;
                }
            }

            boolean isMaxTabAdded = false;
            while (!isMaxTabAdded && maxTab != null && levelIndexes[maxLvl] <= index)
            {
                boolean isTabAdded = false;
                Tab tab = null;
                ListSupport < Tab > tabs = new ListSupport < Tab >(Tab.class);
                ListSupport < Integer > tabLevel = new ListSupport < Integer >(Integer.class);
                // Gathers the current tab of every other level that lies before the max tab.
                for (int i = 0; i < tabCollection.getCount(); i++)
                {
                    TabCollection nextTabs = tabCollection.get(i);
                    if (i != maxLvl && (levelIndexes[i] < nextTabs.getCount())
                            && tabCollection.get(maxLvl).get(index).getPosition() > nextTabs.get(levelIndexes[i])
                                    .getPosition())
                    {
                        tabs.add(nextTabs.get(levelIndexes[i]));
                        tabLevel.add(i);
                        isTabAdded = true;
                    }
                }

                if (tabs.getCount() > 0)
                {
                    // Keeps a running minimum in slot 0, so slot 0 ends up holding the smallest
                    // gathered tab and its level.
                    for (int m = 1; m < tabs.getCount(); m++)
                    {
                        if (tabs.get(0).getPosition() > tabs.get(m).getPosition())
                        {
                            tabs.set(0, tabs.get(m));
                            tabLevel.set(0, tabLevel.get(m));
                        }
                    }
                    tab = tabs.get(0);
                    levelIndexes[tabLevel.get(0)]++;
                    currLevelIndex = tabLevel.get(0);
                }
                // Nothing smaller remains, so the max tab is emitted and its level's cursor moves
                // to index + 1, which ends the while loop.
                if (!isTabAdded)
                {
                    tab = tabCollection.get(maxLvl).get(index);
                    while (levelIndexes[maxLvl] < index + 1)
                    {
                        levelIndexes[maxLvl]++;
                    }
                    isMaxTabAdded = true;
                    currLevelIndex = maxLvl;
                }
                if (tab != null)
                {
                    updateTabsCollection(tab, currLevelIndex, levelIndexes, delPosition, tabLevels, tabCollection);
                }
            }
        }
        // Deletions are applied only after all additions, so a deletion can remove a tab that came
        // from any farther level.
        clearDeleteTabPositions(delPosition, tabLevels);
        delPosition.clear();
        tabLevels.clear();
    }

    private void clearDeleteTabPositions(DictionarySupport < Float, Integer > delPosition,
            ListSupport < Integer > tabLevels) throws Exception
    {
        // Removes each tab whose truncated position matches a recorded deletion made at a lower
        // (nearer) level. Each deletion key removes at most one tab.
        if (m_list.getCount() > 0 && delPosition.getCount() > 0)
        {
            ListSupport < Float > delPositionKeys = new ListSupport < Float >(Float.class, delPosition.getKeys());
            for (int k = 0; k < m_list.getCount(); k++)
            {
                if (delPositionKeys.contains((float)MathSupport.truncate(m_list.get(k).getPosition()))
                        && delPosition.get((float)MathSupport.truncate(m_list.get(k).getPosition())) < tabLevels.get(k))
                {
                    delPositionKeys.remove((float)MathSupport.truncate(m_list.get(k).getPosition()));
                    m_list.removeAt(k);
                    tabLevels.removeAt(k);
                    // Steps back because removeAt shifts the later entries left; tabLevels is
                    // shifted in step, since it is indexed by the same k.
                    k--;
                    if (delPositionKeys.getCount() == 0)
                        break;
                }
            }
        }
    }

    private void updateTabsCollection(Tab tab, int currLevelIndex, int[] levelIndexes,
            DictionarySupport < Float, Integer > delPosition, ListSupport < Integer > tabLevels,
            DictionarySupport < Integer, TabCollection > tabCollection) throws Exception
    {
        boolean isTabExist = false;
        int index = 0;
        // Looks for an m_list entry from another level whose tab at this cursor slot truncates to
        // the same position as the current level's tab.
        if (m_list.getCount() != 0)
        {
            for (int k = 0; k < m_list.getCount(); k++)
            {
                // The cursor was already advanced for this tab, so subtracting 1 gives its index
                // within its level.
                int currTabIndex = levelIndexes[currLevelIndex] - 1;
                if (currTabIndex < tabCollection.get(tabLevels.get(k)).getCount() && currLevelIndex != tabLevels.get(k)
                        && MathSupport.truncate(tabCollection.get(tabLevels.get(k)).get(currTabIndex).getPosition()) == MathSupport
                                .truncate(tabCollection.get(currLevelIndex).get(currTabIndex).getPosition()))
                {
                    isTabExist = true;
                    index = k;
                    break;
                }
            }
        }
        // A tab with only a delete position, or one whose position already exists, is not
        // appended. If it carries a delete position, that position is recorded with the first
        // level that deleted it.
        if (tab.getPosition() == 0 && tab.getDeletePosition() != 0 || isTabExist)
        {
            if (tab.getDeletePosition() != 0
                    && !delPosition.containsKey((float)MathSupport.truncate(tab.getDeletePosition() / 20)))
            {
                // The delete position is divided by 20 before truncation to put it on the same
                // scale as tab positions.
                delPosition.add((float)MathSupport.truncate(tab.getDeletePosition() / 20), currLevelIndex);
            }

        }
        else
        {
            // A zero position falls back to the scaled delete position. The enums are converted by
            // numeric value, and the level is recorded at the matching index in tabLevels.
            addTab((tab.getPosition() != 0 ? tab.getPosition() : tab.getDeletePosition() / 20),
                    TabJustification.valueOf(tab.getJustification().getEnumValue()),
                    TabLeader.valueOf(tab.getTabLeader().getEnumValue()));
            tabLevels.add(currLevelIndex);
        }
        // A match that came from a farther level is overwritten with this nearer level's
        // justification, position and leader.
        if (isTabExist && tabLevels.get(index) > currLevelIndex)
        {
            m_list.get(index).setJustification(TabJustification.valueOf(tab.getJustification().getEnumValue()));
            m_list.get(index).setPosition((tab.getPosition() != 0 ? tab.getPosition() : tab.getDeletePosition() / 20));
            m_list.get(index).setTabLeader(TabLeader.valueOf(tab.getTabLeader().getEnumValue()));
        }
    }

    /**
     * @recommendation To store tab properties
     */
    public class LayoutTab
    {

        //FIELDS
        private TabJustification m_jc = TabJustification.valueOf(0);

        /**
         * The constructors overwrite these initial values.
         */
        private TabLeader m_tlc = TabLeader.valueOf(0);

        private float m_tabPosition;

        //PROPERTIES
        public TabJustification getJustification() throws Exception
        {
            return m_jc;
        }

        public TabJustification setJustification(TabJustification value) throws Exception
        {
            // Reading value.getEnumValue() means a null argument throws.
            if (value.getEnumValue() != m_jc.getEnumValue())
            {
                m_jc = value;
            }
            return value;
        }

        public TabLeader getTabLeader() throws Exception
        {
            return m_tlc;
        }

        public TabLeader setTabLeader(TabLeader value) throws Exception
        {
            if (value.getEnumValue() != m_tlc.getEnumValue())
            {
                m_tlc = value;
            }
            return value;
        }

        public float getPosition() throws Exception
        {
            return m_tabPosition;
        }

        public float setPosition(float value) throws Exception
        {
            if (value != m_tabPosition)
            {
                m_tabPosition = value;
            }
            return value;
        }

        //CONSTRUCTOR
        LayoutTab() throws Exception
        {
            // Default stop: position 0, left-justified, no leader, used when getNextTabPosition
            // falls back to default stops.
            this(0, TabJustification.Left, TabLeader.NoLeader);
        }

        LayoutTab(float position, TabJustification justification, TabLeader leader) throws Exception
        {
            this.m_tabPosition = position;
            this.m_jc = justification;
            this.m_tlc = leader;
        }
    }
}
