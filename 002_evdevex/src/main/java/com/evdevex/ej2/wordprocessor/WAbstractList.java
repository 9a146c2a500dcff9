/*
 * Keeps a list style's identifier and its ordered list levels. The identifier is optional:
 * getAbstractListId reports 0 when none was set, while WAbstractListSerializer reads the holder
 * directly and leaves the key out. dispose removes and disposes every level, then drops the list
 * itself.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.NullableSupport;

import java.util.ArrayList;
import java.util.List;

class WAbstractList 
{
    /**
     * Starts with no value; it is protected so the serializer can test getHasValue instead of
     * relying on the getter's 0 default.
     */
    protected NullableSupport<Integer> abstractListId = NullableSupport.valueOf(Integer.class, null);
    /**
    * The property name of the abstract list identifier.
    */
    static final String AbstractListIdProperty = "abstractListId";
    
    private List<WListLevel> _levels;

    /**
    * The identifier of list style.
    */
    int getAbstractListId() throws Exception
    {
        // Returning 0 when unset means this getter cannot tell an unset id from an id of 0.
        return abstractListId.getHasValue() ? abstractListId.getValue() : 0  ;
    }

    int setAbstractListId(int value) throws Exception
    {
        // Writes into the existing holder rather than replacing the field.
        abstractListId.setValue(NullableSupport.valueOf(Integer.class, value));

        return value;
    }

    List<WListLevel> getLevels() throws Exception
    {
        return this._levels;
    }

    List<WListLevel> setLevels(List<WListLevel> value) throws Exception
    {
        this._levels = value;

        return value;
    }

    WAbstractList() throws Exception
    {
        // Starts with an empty list so addListLevel can append right away.
        setLevels(new ArrayList<WListLevel>());
    }

    WListLevel addListLevel() throws Exception
    {
        WListLevel listLevel = new WListLevel();

        // New levels go at the end, so a level's index equals the order of addListLevel calls.
        getLevels().add(listLevel);

        return listLevel;
    }

    void dispose() throws Exception
    {
        if(getLevels() != null)
        {
            // The index stays at 0; each pass removes the first remaining level.
            for (int i = 0;i < getLevels().size();++i, i--)
            {
                WListLevel listLevel = getLevels().get(i);

                getLevels().remove(i);

                // Each level is taken out of the list before its own dispose runs.
                listLevel.dispose();
            }

            // After this, getLevels returns null and addListLevel fails with NullPointerException,
            // so dispose has to be the last call.
            setLevels(null);
        }
    }

}
