package com.evdevex.docio;

/**
 * Provides methods to invoke events dynamically.
 */
interface EncryptionMethod {
    /**
     * Invokes the method with the given buffers.
     */
    void invoke(byte[] arg1, byte[] arg2) throws Exception;

    /**
     * Variadic counterpart of invoke; what the arguments mean is left to each implementation.
     */
    void dynamicInvoke(Object... args) throws Exception;

    void add(EncryptionMethod obj) throws Exception;

    void remove(EncryptionMethod obj) throws Exception;
    
}
