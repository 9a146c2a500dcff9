package com.evdevex.javahelper.system.collections;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.Stack;

public class StackSupport
{

    /*
     * This method prints the items of a sample stack, clears it and prints its size
     */
    public void clear()
    {
        Stack<String> numbers = new Stack<>();
        numbers.push("one");
        numbers.push("two");
        numbers.push("three");
        numbers.push("four");
        numbers.push("five");
        // Iterates from bottom to top, so "one" prints first and "five" last. The size printed
        // after clearing is 0.
        for (String Number : numbers)
        {
            System.out.println("the value is =" + Number);
        }
        numbers.clear();
        System.out.println("The Clear items=" + numbers.size());
    }

    /*
     * This method pushes items onto a sample stack and prints it
     */
    public void push()
    {
        Stack<String> s = new Stack<String>();
        s.push("Java");
        s.push("Source");
        s.push("Code");
        // Prints bottom first: [Java, Source, Code].
        System.out.println("The push value is =" + s);
    }

    /*
     * This method pops the top of a sample stack and prints the removed object and the rest
     */
    public Object pop()
    {
        Stack<String> st = new Stack<String>();
        st.push("Java");
        st.push("Source");
        st.push("code");
        // Removes "code", the last pushed, leaving [Java, Source]; the method always returns null.
        System.out.println("Removed object is: " + st.pop());
        System.out.println("Elements after remove: " + st);
        return null;
    }

    /*
     * This method prints the object on the top of a sample stack
     */
    public Object peek()
    {
        Stack<String> s = new Stack<String>();
        s.push("Java");
        s.push("Source");
        s.push("Code");
        // Prints "Code" without removing it.
        System.out.println("The peek value is = " + s.peek());
        return null;
    }

    /*
     * This method prints whether an object is in a sample stack
     */
    public boolean contains()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("The");
        myStack.push("quick");
        myStack.push("brown");
        myStack.push("fox");
        System.out.println("The Contain value is ="
                + myStack.contains("brown"));
        return false;
    }

    /*
     * This method prints a sample stack as an array
     */
    public Object[] toArray()
    {
        Stack<Integer> myStack = new Stack<Integer>();
        myStack.push(1);
        myStack.push(2);
        myStack.push(3);
        myStack.push(4);

        // The array is in push order: 1, 2, 3, 4.
        Object arr[] = myStack.toArray();
        for (Object i : arr)
            System.out.println("(ToArray)\t\t" + i);
        return null;
    }

    /*
     * This method prints the hashcode of a sample stack
     */
    public int getHashCode()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("The");
        int i1 = myStack.hashCode();
        System.out.println("The Hash Code value is =" + i1);
        return 0;
    }

    /*
     * This method prints the class of a sample stack
     */
    public Type getType()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("The");
        // Prints "class java.util.Stack".
        Type t1 = myStack.getClass();
        System.out.println("The GetType is =" + t1);
        return null;
    }

    /*
     * This method prints the string form of a sample stack
     */
    @Override
    public String toString()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("The");
        String s1 = myStack.toString();
        System.out.println("The String is =" + s1);
        return null;
    }

    /*
     * This method prints the items of a sample stack through an iterator
     */
    public Iterator getEnumerator()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("The");
        myStack.push("quick");
        myStack.push("brown");
        myStack.push("fox");
        // The iterator is returned already exhausted, so hasNext() on it gives false.
        Iterator iterator = myStack.iterator();
        System.out.println("\n");
        while (iterator.hasNext())
        {
            System.out.println(" GetEnumerator is:" + iterator.next());
        }
        return iterator;
    }

    /*
     * This method prints a synchronized view of a sample stack
     */
    public Stack<?> synchronizedStack()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("The");
        myStack.push("quick");
        myStack.push("brown");
        myStack.push("fox");
        System.out.println("synchronized value is"
                + Collections.synchronizedCollection(myStack));
        return null;
    }

    /*
     * Prints and returns a shallow copy of a sample stack.
     */
    @Override
    public Object clone()
    {
        Stack<String> myStack = new Stack<String>();
        myStack.push("the");

        System.out.println(myStack.clone());
        // Each call makes a new shallow copy, so the returned stack is not the printed one.
        return myStack.clone();
    }
}
