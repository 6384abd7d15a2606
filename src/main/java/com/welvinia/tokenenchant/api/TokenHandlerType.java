package com.welvinia.tokenenchant.api;

/**
 * The source of a token change.
 * 
 */
public enum TokenHandlerType {
}
