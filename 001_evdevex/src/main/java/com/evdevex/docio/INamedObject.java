package com.evdevex.docio;

/**
 * Package-private contract; setName returns a String, like the setters in this package.
 */
interface INamedObject 
{
	/**
         * Gets name of the object.
         *
         */
        public String getName() throws Exception;
	/**
         * Sets name of the object.
         *
         */
        public String setName(String value) throws Exception
        ;
}
