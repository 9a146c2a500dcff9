/*
 * Carries the image stream and URI that are handed to image-node-visited handlers. The
 * package-private constructor sets both, and the setters can replace them, each returning the
 * value it stores.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

/** 
     * 
     * Represents the arguments of <b>ImageNodeVisited</b> event. The <b>ImageNodeVisited</b> receives the args as
     * parameter.
     */
    public class ImageNodeVisitedEventArgs  extends EventArgsSupport
    {

        private StreamSupport m_imageStream = null;

        public StreamSupport getImageStream()throws Exception {return m_imageStream;}

        public StreamSupport setImageStream(StreamSupport value)throws Exception {return m_imageStream=value;}

        /**
         * Starts as an empty string, but the constructor overwrites it with whatever uri it
         * receives, including null.
         */
        private String m_uri = "";

        public String getUri()throws Exception {return m_uri;}

        public String setUri(String value)throws Exception {return m_uri=value;}

         private Image m_image = null;

        ImageNodeVisitedEventArgs(StreamSupport imageStream, String uri)throws Exception {
            m_uri = uri;
            m_imageStream = imageStream;
        }
}
