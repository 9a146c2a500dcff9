package com.evdevex.docio;

import com.evdevex.javahelper.system.ObjectSupport;

/** 
 List of Break Elements.
*/
  class OfficeMathBreaks extends MathCollectionImpl implements IOfficeMathBreaks
{
	/** 
	 Creates and adds a Break element to the current element.
	 
	 <returns>Creates and added new Break element.</returns>
	 <remarks>Adds a new Break element to the current collection of Break elements.</remarks>
	 <example>This code example shows how to add a new break element to the breaks collection.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();
	 
	 // Add new mathematics.
	 IOfficeMaths maths = document.getMaths();
	 
	 // Add new math equation.
	 IOfficeMath math = maths.add();
	 
	 // Add and get box formatting.
	 IOfficeMathBox mathBox = (IOfficeMathBox)math.addFunction(MathFunctionType.Box);
	 
	 // Add break element and specify alignment point for the subsequent paragraph
	 IOfficeMathBreak mathBreak = mathBox.getEquation().getBreaks().add();
	 
	 // Set AlignAt property
	 mathBreak.setAlignAt(1);
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Add new mathematics.
	 Dim maths As IOfficeMaths = document.Maths
	 
	 ' Add new math equation.
	 Dim math As IOfficeMath = maths.Add()
	 
	 ' Add and get box formatting.
	 Dim mathBox As IOfficeMathBox = CType(math.AddFunction(MathFunctionType.Box), IOfficeMathBox)
	 
	 ' Add break element and specify alignment point for the subsequent paragraph
	 Dim br As IOfficeMathBreak = mathBox.Equation.Breaks.Add()
	 
	 ' Set AlignAt property
	 br.AlignAt = 1
	 Try 
	     document.Save("Template.docx")
	
	 Finally
	    document.Close()
	 End Try
	 </code>
	 </example>
	*/
		@Override
	
	public IOfficeMathBreak add() throws Exception{
		// The new break is owned by the entity that owns this collection, not by the collection
		// itself.
		OfficeMathBreak mathBreak = new OfficeMathBreak(getOwnerMathEntity());

		// Appended at the end, so the new break has index getCount() - 1.
		m_innerList.add(mathBreak);

		return mathBreak;
	}
	
	/** 
	 Creates and adds Break element to the current element at the specified index.
	 
	 <param name="index">Position of added Break element.</param>
	 <returns>Created and added new Break element.</returns>
	*/
		@Override
	
	public IOfficeMathBreak add(int index) throws Exception{
		OfficeMathBreak mathBreak  = new OfficeMathBreak(getOwnerMathEntity());

		// Inserted at index. Breaks already at that position and after it move up by one.
		m_innerList.insert(index, mathBreak);

		return mathBreak;
	}

	/** 
	 Returns the Break element at the specified index.
	 
	 <param name="index">The index of the Break element.</param>
	 <returns>An IOfficeMathBreak.</returns>
	 <remarks>A IOfficeMathBreak object representing the at the specified index</remarks>
	 <example>This code example shows how to get a Break element from the breaks collection.
	 <code>
	 // Create a new document.
	 WordDocument document = new WordDocument();
	 
	 // Add new mathematics.
	 IOfficeMaths maths = document.getMaths();
	 
	 // Add new math equation.
	 IOfficeMath math = maths.add();
	 
	 // Add delimiter format.
	 IOfficeMathFormat mathFormat = math.addFormat("{ }");
	 
	 // Start equation tag.
	 mathFormat.start();
	 
	 // Add text to delimiter.
	 mathFormat.addText("a+b = c");
	 
	 // Start equation tag.
	 mathFormat.start();
	 
	 // Get break element
	 IOfficeMathBreak mathBreak = mathFormat.getEquation().getBreaks().get(0);
	 
	 // Stop math equation.
	 mathFormat.end();
	 
	 // Stop math equation.
	 mathFormat.end();
	 try {
	   document.save("Template.docx");
	 }
	 finally {
	 	document.close();
	 }
	 </code>
	 <code>
	 ' Create a new document.
	 Dim document As New WordDocument()
	 
	 ' Add new mathematics.
	 Dim maths As IOfficeMaths = document.Maths
	 
	 ' Add new math equation.
	 Dim math As IOfficeMath = maths.Add()
	 
	 ' Add delimiter format.
	 Dim mathFormat As IOfficeMathFormat = math.AddFormat("{ }")
	 
	 ' Start equation tag.
	 mathFormat.Start()
	 
	 ' Add text to delimiter.
	 mathFormat.AddText("a+b = c")
	 ' Start equation tag.
	 mathFormat.Start()
	 
	 ' Get break element.
	 Dim mathBreak As IOfficeMathBreak = mathFormat.Equation.Breaks(0)
	 
	 ' Stop equation tag.
	 mathFormat.[End]()
	 
	 ' Stop equation tag.
	 mathFormat.[End]()
	 Try 
	     document.Save("Template.docx")
	 Finally
	     document.Close()
	 End Try
	</code>
	 </example>
	*/
		@Override
	public IOfficeMathBreak get(int index) throws Exception{
		// Indexes follow the inner list, so the first break is at 0.
		return ObjectSupport.instanceOf(getInnerList().get(index), OfficeMathBreak.class);
	}

	/** 
	 Initializes a new instance with the specified owner.
	 <param name="owner">The owner of this collection.</param>
	*/
	OfficeMathBreaks(IOfficeMathEntity owner) throws Exception
	{
	super(owner);

	}

	/** 
	 Clones the mathematical break elements.
	 <param name="items">Mathematical break elements to specify.</param>
	*/
	void cloneItemsTo(OfficeMathBreaks items) throws Exception
	{
		// The count is read on every pass. items must be a different collection, or each add would
		// grow the list being walked.
		for (int i = 0; i < getCount(); i++)
		{
			OfficeMathBreak mathBreak = ObjectSupport.instanceOf(get(i), OfficeMathBreak.class);
			// The no-argument clone keeps the source's owner, so the owner is reset on the next
			// line.
			mathBreak = mathBreak.clone();
			// The copy must belong to the target collection's owning entity, or it would still
			// point at the source's parent.
			mathBreak.setOwner(items.getOwnerMathEntity());
			items.add(mathBreak);
		}
	}

	/** 
	  Closes this instance.
	*/
		@Override
	 
	void close() throws Exception
	{	
		if (m_innerList != null)
		{
			// Each break is closed before the base class releases the list itself.
			for (int i = 0; i < m_innerList.getCount(); i++)
			{
				OfficeMathBreak mathBreak = ObjectSupport.instanceOf(m_innerList.get(i), OfficeMathBreak.class);
				mathBreak.close();
				mathBreak = null;
			}
		}
		super.close();
	}
}
