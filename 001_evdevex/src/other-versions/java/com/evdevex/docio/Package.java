/*
 * Builds a tree of part containers from a zip archive. Each item name is split on '/', the
 * container for that path is obtained through ensurePartContainer, and the item is stored as
 * relations when its parent folder name ends with "_rels", otherwise as a part. findPart reverses
 * this by splitting a full name into a container path and a part name. clone copies parts,
 * relations and child containers through their own clone methods.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.compression.zip.ZipArchive;
import com.evdevex.javahelper.compression.zip.ZipArchiveItem;
import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.StringSupport;

import java.lang.reflect.Array;

class Package extends PartContainer {
	PartContainer findPartContainer(String sName) throws Exception {
		String[] arrName = StringSupport.split(sName, '/');
		return ensurePartContainer(arrName, 0);
	}

	Part findPart(String sFullName) throws Exception {
		// For "word/document.xml", lastPathIndex is 4, so the container name is "word/" (length 5)
		// and the part name is "document.xml"; with no '/', the index is -1, the container name is
		// empty and the whole string is the part name.
		int lastPathIndex = sFullName.lastIndexOf("/");
		String sContName = StringSupport.subString(sFullName, 0,
				lastPathIndex + 1);
		PartContainer cont = findPartContainer(sContName);
		if (cont != null) {
			String psName = StringSupport.subString(sFullName,
					lastPathIndex + 1, sFullName.length()
							- (lastPathIndex + 1));

			// Null is returned both when no container is found and when the container has no part
			// of that name.
			if (cont.getXmlParts().containsKey(psName))
				return (Part) cont.getXmlParts().get(psName);
		}

		return null;
	}

	void load(ZipArchive zipArc) throws Exception {
		int cnt = zipArc.getCount();
		ZipArchiveItem item;
		// Items are loaded in archive index order, from 0 to getCount() - 1.
		for (int i = 0; i < cnt; i++) {
			item = zipArc.get(i);
			loadPart(item);
		}
	}

	private void loadPart(ZipArchiveItem fileItem) throws Exception {
		String[] arrName = StringSupport.split(fileItem.getItemName(), '/');
		// For "a/_rels/b.rels", the last segment is "b.rels", and the segment before it, "_rels",
		// sends the item to loadRelations.
		String name = arrName[Array.getLength(arrName) - 1];
		PartContainer container = ensurePartContainer(arrName, 0);

		if (Array.getLength(arrName) > 1
				&& arrName[Array.getLength(arrName) - 2].endsWith("_rels"))
			container.loadRelations(fileItem);
		else {
			container.addPart(fileItem);
		}
	}

	void close() throws Exception {
		super.close();
	}

	/**
	 * Creates deep copy of the package.
	 */
	public Package clone() {
		// Any exception while copying a part, relation or container makes the whole clone return
		// null instead of a partial copy.
		try {
			Package newPackage = new Package();
			newPackage.setName(this.m_name);

			if (this.m_xmlParts != null && this.m_xmlParts.getCount() > 0) {
				for (String key : this.m_xmlParts.getKeys()) {
					newPackage.getXmlParts().add(key,
							((Part) (this.m_xmlParts.get(key))).clone());
				}
			}

			if (this.m_relations != null && this.m_relations.getCount() > 0) {
				for (String key : this.m_relations.getKeys()) {
					newPackage.getRelations().add(key,
							(Relations) ObjectSupport.instanceOf(this.m_relations
									.get(key).clone(), Relations.class));
				}
			}

			if (this.m_xmlPartContainers != null
					&& this.m_xmlPartContainers.getCount() > 0) {
				for (String key : this.m_xmlPartContainers.getKeys()) {
					newPackage.getXmlPartContainers().add(key,
							((PartContainer)(this.m_xmlPartContainers.get(key))).clone());
				}
			}

			return newPackage;
		} catch (Exception e) {
			return null;
		}
	}
}
