package com.welvinia.tokenenchant.api;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The base for all potion {@link CEHandler}s.
 */
@Deprecated
@SuppressWarnings({ "unused", "WeakerAccess" })
public abstract class PotionHandler extends EnchantHandler {
    private static final String[] strings;
    
    static {
        String[] decoded = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u001e';
        int offset = -1;
        while (offset + 1 < packedLength) {
            offset++;
            char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            // each character is xored with a repeating seven-value key
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 70;
                        break;
                    case 1:
                        key = 72;
                        break;
                    case 2:
                        key = 31;
                        break;
                    case 3:
                        key = 81;
                        break;
                    case 4:
                        key = 43;
                        break;
                    case 5:
                        key = 123;
                        break;
                    default:
                        key = 83;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < packedLength) {
                chunkLength = packed.charAt(offset);
                continue;
            }
            break;
        }
        strings = decoded;
    }
    
    /**
     * Construct ce with id
     *
     * @param plugin {@link ITokenEnchant} plugin
     * @throws InvalidTokenEnchantException if the token enchant throws an {@link InvalidTokenEnchantException}
     */
    public PotionHandler(ITokenEnchant plugin) throws InvalidTokenEnchantException {
        this(plugin, null, null);
    }
    
    /**
     * Construct ce with id
     *
     * @param plugin {@link ITokenEnchant} plugin
     * @param alias of the handler
     * @param config custom plugin configuration
     * @throws InvalidTokenEnchantException if the token enchant throws an {@link InvalidTokenEnchantException}
     */
    public PotionHandler(ITokenEnchant plugin, String alias, FileConfiguration config) throws InvalidTokenEnchantException {
        super(plugin, alias, config);
        ((Plugin) plugin).getLogger().warning(strings[1] + getAlias() + strings[0]);
    }
    
    @Override
    protected void setConfig() {
        KEY = strings[2];
        
        config = getConfigInstance(plugin, KEY, getClass());
    }
    
    @Override
    public boolean isInstant() {
        return false;
    }
    
}
