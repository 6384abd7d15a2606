package com.welvinia.tokenenchant.api;

/**
 * Invalid TE!
 * 
 */
public class InvalidTokenEnchantException extends TokenEnchantException {
    
    /**
     * Generate me with a str .
     * 
     * @param str msg
     */
    public InvalidTokenEnchantException(String str) {
        super(str);
    }
}
