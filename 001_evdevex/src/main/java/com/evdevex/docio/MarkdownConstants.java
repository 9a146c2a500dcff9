/*
 * Collects the literal Markdown syntax and inline HTML tags as package-private constants for code
 * in this package: rules, code fences, table characters, comments, emphasis, sub/superscript tags
 * and task-list markers.
 */
package com.evdevex.docio;

class MarkdownConstants {
	static final String HorizonalRuleSyntax = "---";
	/**
	 * Four spaces: the indentation that marks an indented code block.
	 */
	static final String IndentedCodeBlock = "    ";
	static final String FencedCodeBlock1 = "```";
	static final String FencedCodeBlock2 = "~~~";
	static final char TablePipeChar = '|';
	static final char TableHyphenChar = '-';
		
	//Comment start and end syntax
	static final String CommentStartSyntax = "<!--";
	static final String CommentEndSyntax = "-->";

	static final String BoldDelimiter = "**";
	static final char ItalicDelimiter = '*';
	static final char CodeSpanDelimiter = '`';
	static final String StrikethroughDelimiter = "~~";
	static final String SuperScriptOpenTag = "<sup>";
	static final String SubScriptOpenTag = "<sub>";
	static final String SuperScriptCloseTag = "</sup>";
	static final String SubScriptCloseTag = "</sub>";
	static final String CheckedTaskMarker = "- [x] ";
	static final String UncheckedTaskMarker = "- [ ] ";
}
