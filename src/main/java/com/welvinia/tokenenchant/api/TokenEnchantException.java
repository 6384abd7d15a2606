package com.welvinia.tokenenchant.api;

/**
 * Base of all tokenenchant exceptions
 * 
 */
public class TokenEnchantException extends Exception {
    
    /**
     * Generate me with a str .
     * 
     * @param str msg 
     */
    public TokenEnchantException(String str) {
        super(str);
    }
    
}
