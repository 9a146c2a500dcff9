/*
 * Pairs two streams for one parsed metafile picture: the metafile stream is fixed at construction,
 * while the image stream may be replaced through its setter, which returns what it stored. dispose
 * closes whichever streams are present and clears both fields.
 */
package com.evdevex.ej2.wordprocessor;

import com.evdevex.javahelper.system.io.StreamSupport;

/**
 * Carries a metafile picture's bytes and, when one was made, the raster image to show in its
 * place. Without an image stream DocxImporting falls back to the picture's own image data.
 */
class MetafileImageParsedEventArgs {
    private StreamSupport metafileStream;
    private StreamSupport imageStream;

    MetafileImageParsedEventArgs(StreamSupport metafileStream, StreamSupport imageStream) throws Exception {
        this.metafileStream = metafileStream;
        this.imageStream = imageStream;
    }

    StreamSupport getMetafileStream() throws Exception {
        return metafileStream;
    }

    StreamSupport getImageStream() throws Exception {
        return imageStream;
    }

    /**
     * Replaces the reference only; a stream already held is not closed here.
     */
    StreamSupport setImageStream(StreamSupport value) throws Exception {
        imageStream = value;
        return value;
    }

    /**
     * Closes both streams; afterwards both getters return null.
     */
    void dispose() throws Exception {
        if (metafileStream != null)
            metafileStream.close();
        if (imageStream != null)
            imageStream.close();
        // Clearing after closing makes a second dispose close nothing.
        metafileStream = null;
        imageStream = null;
    }
}
