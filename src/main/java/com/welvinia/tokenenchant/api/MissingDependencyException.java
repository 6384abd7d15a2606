package com.welvinia.tokenenchant.api;

/**
 * Thrown when a dependency is missing.
 * 
 */
public class MissingDependencyException extends TokenEnchantException {
    
    /**
     * Create a new type.
     * 
     * @param name msg
     */
    public MissingDependencyException(String name) {
        super(name);
    }
}
