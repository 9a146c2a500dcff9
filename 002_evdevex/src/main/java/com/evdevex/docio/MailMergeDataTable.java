package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;
import com.evdevex.javahelper.system.collections.generic.IDictionarySupport;
import com.evdevex.javahelper.system.collections.generic.IEnumeratorSupport;
import com.evdevex.javahelper.system.collections.generic.ListSupport;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * A named group of rows read through a single Iterator. Rows are consumed as they are read, so a
 * second pass needs the iterator to be reset.
 */
public class MailMergeDataTable {
    private String m_groupName;
    private Iterator m_sourceData;
    private int m_matchingRecordsCount = 0;
    private String m_command;

    /**
     * Gets the name of the group.
     *
     * @return The name of the group.
     */
    public String getGroupName() throws Exception {
        return m_groupName;
    }

    /**
     * Gets the source data.
     *
     * @return The source data.
     */
    public Iterator getSourceData() throws Exception {
        return m_sourceData;
    }

    /**
     * Gets the matching records count.
     *
     * @return The matching records count.
     */
    int getMatchingRecordsCount() throws Exception {
        return m_matchingRecordsCount;
    }

    /**
     * Sets the matching records count.
     *
     * @return The matching records count.
     */
    int setMatchingRecordsCount(int value) throws Exception {
        m_matchingRecordsCount = value;
        return value;
    }

    /**
     * Gets the command.
     *
     * @return The command.
     */
    String getCommand() throws Exception {
        return m_command;
    }

    /**
     * Sets the command.
     *
     * @return The command.
     */
    String setCommand(String value) throws Exception {
        m_command = value;
        return value;
    }

    /**
     * Initializes a new instance of the {@link MailMergeDataTable} class.
     *
     * @param groupName  Name of the group.
     * @param enumerable The data source.
     */
    public MailMergeDataTable(String groupName, Iterable enumerable) throws Exception {
        m_groupName = groupName;
        // Only the iterator is kept, not the Iterable. The readers rewind it (IEnumeratorSupport),
        // so the rows of any other Iterable are first copied into a ListSupport.
        m_sourceData = enumerable.iterator();
        if (!(m_sourceData instanceof IEnumeratorSupport))
            m_sourceData = new ListSupport<Object>(Object.class, enumerable).iterator();
    }

    /**
     * Initializes a new instance of the {@link MailMergeDataTable} class.
     *
     * @param groupName  Name of the group.
     * @param enumerator The data source.
     */
    MailMergeDataTable(String groupName, Iterator enumerator) throws Exception {
        m_groupName = groupName;
        m_sourceData = enumerator;
    }

    /**
     * Selects the specified command in data source.
     *
     * @param command The command.
     * @return Selected command
     */
    MailMergeDataTable select(String command) throws Exception {
        // The command is split on single spaces as "Property Operator Value". "City = London"
        // gives City, =, London. Fewer than three parts throws. Because of the -1 limit, "City  =
        // London" yields an empty second part and the value "=".
        String[] subStr = command.split(StringSupport.charAltsToRegex(new char[]{' '}), -1);
        String propertyName = subStr[0];
        String propertyValue = subStr[2];
        ListSupport<Object> rowList = new ListSupport<Object>(Object.class);
        ((IEnumeratorSupport) m_sourceData).reset();
        while (m_sourceData.hasNext()) {
            Object row = m_sourceData.next();
            // Only the first row decides the mode. If it is a String-to-Object dictionary, the
            // source is rewound and every row is read as a dictionary.
            if (row instanceof IDictionarySupport && ((IDictionarySupport) row).getTKeyType() == String.class && ((IDictionarySupport) row).getTValueType() == Object.class) {
                ((IEnumeratorSupport) m_sourceData).reset();
                while (m_sourceData.hasNext()) {
                    IDictionarySupport dictionary = ObjectSupport.instanceOf(m_sourceData.next(), IDictionarySupport.class);
                    // A row counts when its text equals the value, or, with a "contains" operator
                    // in any case, when its text holds the value as a substring.
                    if (dictionary.containsKey(propertyName) && (ObjectSupport.equals(propertyValue, dictionary.get(propertyName).toString()) || ObjectSupport.equals(subStr[1].toLowerCase(), "contains") && dictionary.get(propertyName).toString().contains(propertyValue))) {
                        // The count adds to any earlier total on this instance; select never
                        // resets it.
                        setMatchingRecordsCount(getMatchingRecordsCount() + 1);
                        rowList.add(dictionary);
                    }

                }
                return new MailMergeDataTable(getGroupName(), rowList.iterator());
            } else

            // Use reflection to get the property.
            {
                // Object rows need a public "get" + property getter. They match only on exact text
                // equality, whatever the operator says.
                Method info = row.getClass().getMethod(("get" + propertyName));
                Object value = info.invoke(row, (Object[]) null);

                //If property value is not equal.
                // - Skip the row.
                if (!ObjectSupport.equals(propertyValue, value.toString()))
                    continue;
                // Rows whose text differs are skipped by the continue above, so only equal rows
                // reach this count.
                setMatchingRecordsCount(getMatchingRecordsCount() + 1);
                rowList.add(row);
            }
        }
        return new MailMergeDataTable(getGroupName(), rowList.iterator());
    }
}
