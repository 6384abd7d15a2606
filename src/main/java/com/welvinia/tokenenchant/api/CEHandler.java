package com.welvinia.tokenenchant.api;

/**
 * A handler of an enchant.
 * 
 */
public interface CEHandler {
    
    /**
     * The alias of the handler.
     * 
     * @return alias
     */
    String getAlias();
    
    /**
     * Whether the handler acts at once.
     * 
     * @return instant
     */
    boolean isInstant();
}
