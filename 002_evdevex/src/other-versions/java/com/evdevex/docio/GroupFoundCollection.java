/*
 * Keeps group-found handlers in a list, paired by index with the method names they were registered
 * under, and invokes them all in list order with one row enumerator.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.collections.generic.ListSupport;

class GroupFoundCollection {
	ListSupport<GroupFound> _list = new ListSupport<GroupFound>(GroupFound.class);
	
	ListSupport<String> methodNameList = new ListSupport<String>(String.class);
	

	/**
	 * Each handler gets the same enumerator; an exception from one handler stops the rest.
	 */
	void invoke(IRowsEnumerator rowsEnum) throws Exception {
		if (_list.getCount() > 0) {
			for (GroupFound log : _list) {
				log.invoke(rowsEnum);
			}
		}
	}

	/**
	 * Both lists are appended together, so index i names handler i.
	 */
	void add(String methodName, GroupFound handler) throws Exception {
		methodNameList.add(methodName);
		_list.add(handler);
		
	}


	/**
	 * Matches only by name, removing the first entry with that name from both lists; the handler
	 * argument is not compared, and an unknown name changes nothing.
	 */
	void remove(String methodName, GroupFound handler) throws Exception {
		  int i = 0;
		  for(String currentMethodName : methodNameList)
		  {
			  if(methodName.equals(currentMethodName))
			  {
				  _list.removeAt(i);
				  methodNameList.removeAt(i);
				  break;
			  }
			  i++;
		  }
		
	}
	
 
	 /**
	  * True when no handler is registered.
	  */
	 boolean isNull() throws Exception
	 {
		 if (_list.getCount() > 0)
         return false;
		 else
			 return true;

     }

}
