package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;
import com.evdevex.javahelper.system.drawing.ColorSupport;
import com.evdevex.javahelper.system.io.StreamSupport;
import com.evdevex.javahelper.system.reflection.AssemblySupport;

/**
 * Fills built-in table styles with fixed default values and locates the packaged
 * builtin-styles.xml resource. Every value in the loaders is a literal, so changing one changes
 * the default for every document that uses that style.
 */
public class BuiltinStyleLoader
{
	/**
	 * Loads the defaults for the first web table style. The argument is cast to both Style and
	 * WTableStyle, so it must be a table style. The style gets outset borders 0.75 wide on all six
	 * edges (outer and inner), cell spacing 1.0, and left and right padding 5.4. It differs from
	 * loadStyleTableWeb2 only in the border type and from loadStyleTableWeb3 only in the outer
	 * border widths, so keep the three in step when editing shared values.
	 */
	private static void loadStyleTableWeb1(IStyle style) throws Exception
	{
		((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setCellSpacing((float)1.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getRowProperties().setCellSpacing((float)1.0);
		// The first-row conditional format is fetched through conditionalFormat, and the settings
		// below apply only to that row's override, not to the whole table.
		ConditionalFormattingStyle firstRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		// The first row's text colour is set to ColorSupport.Empty rather than a concrete colour,
		// so this override does not pin a text colour for that row.
		firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		// Both diagonals get type None with width 0. Their colour and spacing are still written,
		// so every field of the diagonal borders holds a fixed value rather than whatever the
		// border object started with.
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0.0);
	}


	/**
	 * Loads the defaults for the second web table style. It matches loadStyleTableWeb1 value for
	 * value except that every border uses BorderStyle.Inset instead of Outset.
	 */
	private static void loadStyleTableWeb2(IStyle style) throws Exception
	{
		((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setCellSpacing((float)1.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Inset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Inset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Inset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Inset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Inset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Inset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getRowProperties().setCellSpacing((float)1.0);
		// Same first-row override as in loadStyleTableWeb1: Empty text colour and no diagonal
		// borders.
		ConditionalFormattingStyle firstRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0.0);
	}


	/**
	 * Loads the defaults for the third web table style. The outer edges (top, bottom, left, right)
	 * are outset borders 3.0 wide, while the inner horizontal and vertical borders stay at 0.75.
	 * This gives a heavy frame with thin gridlines. Everything else matches loadStyleTableWeb1.
	 */
	private static void loadStyleTableWeb3(IStyle style) throws Exception
	{
		((Style)ObjectSupport.instanceOf(style, Style.class)).setUnhideWhenUsed(true);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setCellSpacing((float)1.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().setLeftIndent((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setTop((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setBottom((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setLeft((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getPaddings().setRight((float)5.4);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setLineWidth((float)3.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getTop().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setLineWidth((float)3.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getBottom().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setLineWidth((float)3.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getLeft().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setLineWidth((float)3.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getRight().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getHorizontal().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setBorderType(BorderStyle.Outset);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setLineWidth((float)0.75);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setColor(ColorSupport.getBlack().clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getTableProperties().getBorders().getVertical().setSpace((float)0.0);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setBackColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setForeColor(ColorSupport.fromArgb(0, 255, 255, 255).clone());
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getCellProperties().setTextureStyle(TextureStyle.TextureNone);
		((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).getRowProperties().setCellSpacing((float)1.0);
		// Same first-row override as in loadStyleTableWeb1: Empty text colour and no diagonal
		// borders.
		ConditionalFormattingStyle firstRowStyle = ((WTableStyle)ObjectSupport.instanceOf(style, WTableStyle.class)).conditionalFormat(ConditionalFormattingType.FirstRow);
		firstRowStyle.getCharacterFormat().setTextColor(ColorSupport.Empty.clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalDown().setLineWidth((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setBorderType(BorderStyle.None);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setColor(ColorSupport.getBlack().clone());
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setSpace((float)0.0);
		firstRowStyle.getCellProperties().getBorders().getDiagonalUp().setLineWidth((float)0.0);
	}

	/**
	 * Returns the stream for the builtin-styles.xml resource. It never returns null: a missing
	 * resource raises an exception here instead of failing later when the stream is read.
	 */
	private static StreamSupport updateXMLResAndReader() throws Exception
	{
		// The resource is looked up by its bare file name, so renaming or moving
		// builtin-styles.xml in the package breaks this lookup.
		StreamSupport xmlStream = getManifestResourceStream("builtin-styles.xml");
		// getManifestResourceStream can yield null when no resource has that name, and this check
		// turns that case into an exception with a readable message.
		if (xmlStream == null)
		{
			throw new Exception("Resource file builtin-styles.xml not found.");
		}
		return xmlStream;
	}

	/**
	 * Looks up a named resource in the executing assembly and returns null when none matches.
	 * Callers must check the result, as updateXMLResAndReader does.
	 */
	private static StreamSupport getManifestResourceStream(String fileName) throws Exception
	{
		AssemblySupport execAssembly = AssemblySupport.getExecutingAssembly();
		return execAssembly.getManifestResourceStream(fileName);
	}

	// A style counts as a list style when its name matches one of the first ten built-in list styles.
	static boolean isListStyle(BuiltinStyle bstyle) throws Exception
	{
		boolean isListStyle = false;
		// Only indices 0 through 9 are checked. A list style at index 10 or above would not be
		// recognised unless this bound is raised.
		for (int i = 0; i < 10; i++)
		{
			// The two values are compared by their string names, because BuiltinStyle and
			// BuiltinListStyle are different types. A list style therefore matches only when a
			// BuiltinStyle constant has exactly the same name.
			if (ObjectSupport.equals(bstyle.toString(), BuiltinListStyle.valueOf(i).toString()))
			{
				isListStyle = true;
				// Stops at the first match, since one matching name is enough to answer true.
				break;
			}
		}
		return isListStyle;
	}
}
