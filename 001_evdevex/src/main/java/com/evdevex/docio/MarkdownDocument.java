/*
 * Holds the document as an ordered list of Markdown blocks, created lazily on first access. Each
 * add method builds one block type, appends it after the existing blocks and returns it for
 * further filling. dispose closes the blocks in list order, then clears and drops the list.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class MarkdownDocument {
	ListSupport<IMdBlock> getBlocks() throws Exception {
		if (m_blocks == null)
			m_blocks = new ListSupport<IMdBlock>(IMdBlock.class);
		return m_blocks;
	}
	ListSupport<IMdBlock> setBlocks(ListSupport<IMdBlock> value) throws Exception {
		m_blocks = value;
		return value;
	}
	private ListSupport<IMdBlock> m_blocks;

	MdParagraph addMdParagraph() throws Exception {
		MdParagraph mdParagraph = new MdParagraph();
		getBlocks().add(mdParagraph);
		return mdParagraph;
	}

	MdThematicBreak addMdThematicBreak() throws Exception {
		MdThematicBreak thematicBreak = new MdThematicBreak();
		getBlocks().add(thematicBreak);
		return thematicBreak;
	}

	MdCodeBlock addMdCodeBlock() throws Exception {
		MdCodeBlock codeBlock = new MdCodeBlock();
		getBlocks().add(codeBlock);
		return codeBlock;
	}

	MdTable addMdTable() throws Exception {
		MdTable table = new MdTable();
		getBlocks().add(table);
		return table;
	}

	void dispose() throws Exception {
		// getBlocks creates an empty list when none exists, so this loop never runs over null.
		for (IMdBlock block : getBlocks()) {
			block.close();
		}
		if (m_blocks != null) {
			m_blocks.clear();
			m_blocks = null;
		}
	}
}
