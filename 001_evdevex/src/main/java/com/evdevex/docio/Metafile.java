/*
 * Image subtype built from a stream; the constructor keeps nothing from it.
 */
package com.evdevex.docio;

import com.evdevex.javahelper.system.io.StreamSupport;

class Metafile extends Image
    {
        public Metafile(StreamSupport stream)throws Exception
        {
        }
    }
