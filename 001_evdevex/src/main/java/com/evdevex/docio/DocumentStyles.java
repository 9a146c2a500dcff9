/*
 * Holds a document's font face declarations, common styles, automatic styles and master pages.
 * Each getter creates an empty container on first access, so a getter never returns null. A setter
 * replaces the field and returns the value it was given. If a setter stores null, the next call to
 * that getter builds a fresh empty instance.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class DocumentStyles
{
	 private ListSupport<FontFace> m_fontFaceDecls;

	 private CommonStyles m_commmonStyles;

	 private AutomaticStyles m_autoStyles;

	 private MasterPageCollection m_masterStyles;

	 /**
	  * Repeated calls return the same list object until setFontFaceDecls replaces it, so changes
	  * to the returned list stay in this object.
	  */
	 ListSupport<FontFace> getFontFaceDecls() throws Exception
	 {
	  if (m_fontFaceDecls == null)
	  {
	   m_fontFaceDecls = new ListSupport<FontFace>(FontFace.class);
	  }

	  return m_fontFaceDecls;
	 }

	 ListSupport<FontFace> setFontFaceDecls(ListSupport<FontFace> value)throws Exception
	 {
	  m_fontFaceDecls = value;

	return value;
	 }

	 CommonStyles getCommmonStyles()throws Exception
	 {
	  if (m_commmonStyles == null)
	  {
	   m_commmonStyles = new CommonStyles();
	  }

	  return m_commmonStyles;
	 }

	 CommonStyles setCommmonStyles(CommonStyles value)throws Exception
	 {
	  m_commmonStyles = value;

	return value;
	 }

	 AutomaticStyles getAutoStyles() throws Exception
	 {
	  if (m_autoStyles == null)
	  {
	   m_autoStyles = new AutomaticStyles();
	  }

	  return m_autoStyles;
	 }

	 AutomaticStyles setAutoStyles(AutomaticStyles value)throws Exception
	 {
	  m_autoStyles = value;

	return value;
	 }

	 MasterPageCollection getMasterStyles() throws Exception
	 {
	  if (m_masterStyles == null)
	  {
	   m_masterStyles = new MasterPageCollection();
	  }

	  return m_masterStyles;
	 }

	 MasterPageCollection setMasterStyles(MasterPageCollection value)throws Exception
	 {
	  m_masterStyles = value;

	return value;
	 }
}
