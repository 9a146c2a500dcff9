/*
 * Holds the docx file entries; getFiles creates an empty list whenever the field is null, even
 * after setFiles(null), so it always returns a list.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

// Defines manifest file for the docx
class Manifest {
    private ListSupport<FileEntry> m_files;

    ListSupport<FileEntry> getFiles() throws Exception {
        if (m_files == null) {
            m_files = new ListSupport<FileEntry>(FileEntry.class);
        }

        return m_files;
    }

    ListSupport<FileEntry> setFiles(ListSupport<FileEntry> value) throws Exception {
        return m_files = value;
    }
}
