package com.welvinia.tokenenchant.api;

/**
 * The token enchant plugin.
 * 
 */
public interface ITokenEnchant {
}
