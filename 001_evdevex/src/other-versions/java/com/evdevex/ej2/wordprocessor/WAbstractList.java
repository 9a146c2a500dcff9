/*
 * Represents an abstract numbered list: an optional integer id, a name, and an ordered list of
 * WListLevel entries. The id is kept nullable so that "unset" differs from 0, and
 * hasValue(AbstractListIdProperty) exposes that difference. addListLevel appends levels in order,
 * and dispose releases the name and every level.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.GuidSupport;
import com.evdevex.javahelper.system.NullableSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.util.ArrayList;
import java.util.List;

class WAbstractList {
	protected NullableSupport<Integer> abstractListId = NullableSupport.valueOf(Integer.class, null);
	private String name;
	String getName() throws Exception{
		// The name is created on first read as "Numbered" followed by a random UUID, then kept.
		// After setName(null), for example through dispose, the next read creates a different
		// name.
		if (name == null) {
			name = StringSupport.concat("Numbered", GuidSupport.newUuid().toString());
		}

		return name;
	}
	String setName(String value)throws Exception {  name = value;
	return value;}
	/**
	 * Returns 0 when the id is unset, the same result as an explicit 0, so use hasValue to tell
	 * the two apart.
	 */
	int getAbstractListId()throws Exception{ return (abstractListId.getHasValue()) ? abstractListId.getValue() : 0;}

	int setAbstractListId(int value)throws Exception {  abstractListId.setValue(NullableSupport.valueOf(Integer.class, value));
	return value;}

	private List<WListLevel> _levels;
	List<WListLevel> getLevels()throws Exception{ return _levels;}

	List<WListLevel> setLevels(List<WListLevel> value)throws Exception {  _levels = value;
	return value;}

	WAbstractList() throws Exception{
		setLevels(new ArrayList<WListLevel>());
	}

	/**
	 * A new level always goes to the end, so levels keep the order in which they were added.
	 */
	WListLevel addListLevel() throws Exception {
		WListLevel listLevel = new WListLevel();
		getLevels().add(listLevel);
		return listLevel;
	}

	boolean hasValue(String property) throws Exception{
		if (StringSupport.isNullOrEmpty(property)) {
			return false;
		}

		// Only the abstractListId key is recognised; any other key returns false.
		switch (property) {
		case AbstractListIdProperty:
			return abstractListId.getHasValue();

		default:
			return false;
		}
	}
	final static String AbstractListIdProperty = "abstractListId";

	void dispose() throws Exception {
		setName(null);

		if (getLevels() != null) {
			// remove(i) followed by i-- keeps i at 0, so levels are taken from the front one at a
			// time and each is disposed only after it leaves the list.
			for (int i = 0; i < getLevels().size(); i++) {
				WListLevel listLevel = getLevels().get(i);
				getLevels().remove(i);
				i--;
				listLevel.dispose();
			}
			setLevels(null);
		}
	}

}
