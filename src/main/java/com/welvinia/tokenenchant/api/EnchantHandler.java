package com.welvinia.tokenenchant.api;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The base for all {@link CEHandler}s.
 */
public abstract class EnchantHandler implements CEHandler {
    
    protected final ITokenEnchant plugin;
    protected String KEY;
    protected FileConfiguration config;
    
    private final String alias;
    
    /**
     * Construct handler
     *
     * @param plugin {@link ITokenEnchant} plugin
     * @param alias of the handler, or null for the class name
     * @param config custom plugin configuration, or null to load it with {@link #setConfig()}
     * @throws InvalidTokenEnchantException if the plugin is not a Bukkit plugin
     */
    public EnchantHandler(ITokenEnchant plugin, String alias, FileConfiguration config) throws InvalidTokenEnchantException {
        if (!(plugin instanceof Plugin)) {
            throw new InvalidTokenEnchantException("Not a Bukkit plugin: " + plugin);
        }
        this.plugin = plugin;
        this.alias = alias;
        
        if (config != null) {
            this.config = config;
        } else {
            setConfig();
        }
    }
    
    /**
     * Sets the {@link #KEY} and loads the {@link #config} of the handler.
     */
    protected abstract void setConfig();
    
    @Override
    public String getAlias() {
        return alias != null ? alias : getClass().getSimpleName();
    }
    
    @Override
    public boolean isInstant() {
        return true;
    }
    
    /**
     * Loads the configuration file {@code <key>.yml} from the plugin's data folder.
     *
     * @param plugin {@link ITokenEnchant} plugin
     * @param key of the handler
     * @param handlerClass class of the handler
     * @return the configuration, empty when the file is absent
     */
    protected static FileConfiguration getConfigInstance(ITokenEnchant plugin, String key, Class<?> handlerClass) {
        return YamlConfiguration.loadConfiguration(new File(((Plugin) plugin).getDataFolder(), key + ".yml"));
    }
}
