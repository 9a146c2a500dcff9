package com.evdevex.docio;

/**
 * clone declares no checked exception, unlike every other member here.
 */
public interface IStyle 
{
	/**  
	 Gets name of the style.
	 */
	public String getName() throws Exception;
	/**
         * Sets name of the style.
         *
         */
        public String setName(String value) throws Exception;
	public StyleType getStyleType() throws Exception;
        /**Closes the resources in this class.  */
        public void close() throws Exception;
        public IStyle clone();
}
