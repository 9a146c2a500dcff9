/*
 * Declares indexed access to text boxes and adding one.
 */
package com.evdevex.docio;

public interface IWTextBoxCollection
{
	WTextBox get(int index) throws Exception;
	int add(IWTextBox textBox) throws Exception;
}
