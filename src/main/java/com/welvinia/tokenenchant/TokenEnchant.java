package com.welvinia.tokenenchant;

import com.welvinia.tokenenchant.api.ITokenEnchant;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, loaded by the server.
 * 
 */
public class TokenEnchant extends JavaPlugin implements ITokenEnchant {
}
