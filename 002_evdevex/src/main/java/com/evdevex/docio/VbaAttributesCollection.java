/*
 * Keeps a module's attributes in a typed collection tied to an owning module. Attributes are
 * appended through addAttribute, found by name with get, and copied for another owner with clone.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.StringComparison;
import com.evdevex.javahelper.system.StringSupport;

//	<summary>Colection of module attributes</summary>
class VbaAttributesCollection extends CollectionBase<VbaAttribute>
{
	private VbaModule m_module;

	VbaAttributesCollection(VbaModule module) throws Exception
	{
		super(VbaAttribute.class);
		m_module = module;
	}

	VbaAttribute get(String name) throws Exception
	{
		for(Object attributeObject : this)
		{
			VbaAttribute attribute = (VbaAttribute)attributeObject;
			// Names match ordinally and without regard to case, and the first match in order wins;
			// addAttribute does not check for an existing name, so duplicates can exist, and the
			// later ones are then never returned here.
			if(StringSupport.equals(name, attribute.getName(), StringComparison.OrdinalIgnoreCase))
			{
				return attribute;
			}
		}
		return null;
	}

	VbaAttribute addAttribute(String name, String value, boolean isText) throws Exception
	{
		VbaAttribute attribute = new VbaAttribute();
		attribute.setName(name);
		attribute.setValue(value);
		attribute.setIsText(isText);
		this.add(attribute);
		return attribute;
	}

	VbaAttributesCollection clone(VbaModule parent) throws Exception
	{
		VbaAttributesCollection attributes = (VbaAttributesCollection)super.clone();
		// The copy is attached to the given parent, and each item of this collection is cloned and
		// appended to it.
		attributes.m_module = parent;
		for (int i = 0; i < this.getInnerList().getCount(); i++)
		{
			VbaAttribute item = this.getInnerList().get(i);
			attributes.add(item.clone());
		}
		return attributes;
	}
}
