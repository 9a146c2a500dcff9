package com.evdevex.docio;

/** 
 * Factory class to create HTML converter.
 */
public class HtmlConverterFactory 
{
	
	/**
	 * Each thread holds its own converter, starting as null.
	 */
	private static ThreadLocal<IHtmlConverter> s_htmlConverter = new ThreadLocal<IHtmlConverter>()
	   {protected IHtmlConverter initialValue() {
			return null;
		}};
 
   
	 
    /** 
	 * If not already created, create a HTML converter instance.
	 * @return Returns instance of IHtmlConverter.
	 */	
	public static IHtmlConverter getInstance()  throws Exception
    {
        // The default converter is created lazily, once per thread, unless one was registered on
        // that thread.
        if (s_htmlConverter.get() == null)
            s_htmlConverter.set(new HTMLConverterImpl());
        return s_htmlConverter.get();
    }

    /** 
	 * Registers user implementation of HTML converter instance.
	 * @param converter Instance implements IHtmlConverter.
	 */	
    public static void register(IHtmlConverter converter)  throws Exception
    {
        // Registration affects only the calling thread.
        if (converter == null)
            throw (NullPointerException)((Exception)(new NullPointerException("convertor")));
        s_htmlConverter.set(converter);
    }
}
