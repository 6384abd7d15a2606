/*
 * Tests the potion handler base through Haste, a minimal subclass with a null alias, so its alias
 * falls back to the class name. The first test captures the plugin logger's messages while
 * building Haste with a given configuration. The second writes a YAML file into the plugin's data
 * folder and builds Haste without a configuration. The third passes an ITokenEnchant that is not a
 * Bukkit plugin.
 */
package com.welvinia.tokenenchant.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welvinia.tokenenchant.TokenEnchant;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class PotionHandlerTest {
    /**
     * The data folder plugins/TokenEnchant and the logger named TokenEnchant depend only on the
     * class name, so every test shares them.
     */
    private final TokenEnchant plugin = new TokenEnchant();

    static class Haste extends PotionHandler {
        Haste(ITokenEnchant plugin, FileConfiguration config) throws InvalidTokenEnchantException {
            super(plugin, null, config);
        }
    }

    @Test
    void warnsWithItsAliasAndKeepsACustomConfig() throws Exception {
        List<String> warnings = new ArrayList<>();
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        FileConfiguration config = new YamlConfiguration();
        Haste handler = new Haste(plugin, config);
        // Exactly one message is logged while Haste is built, and it contains the class-name alias
        // Haste.
        assertEquals(List.of("nullHastenull"), warnings);
        // A configuration passed in is kept as the same object and is not replaced by a loaded
        // one.
        assertSame(config, handler.config);
        assertFalse(handler.isInstant());
    }

    @Test
    void loadsItsConfigFromTheDataFolderWhenNoneIsGiven() throws Exception {
        // getConfigInstance names the file key + ".yml", and building this handler reads null.yml
        // from the data folder.
        File file = new File(plugin.getDataFolder(), "null.yml");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "duration: 20\n");
        try {
            // The YAML integer 20 comes back as "20" because getString calls toString on the
            // stored value.
            assertEquals("20", new Haste(plugin, null).config.getString("duration"));
        } finally {
            // Deleting in finally stops later tests, which share the data folder, from picking up
            // this file.
            file.delete();
        }
    }

    @Test
    void refusesAnObjectThatIsNotAPlugin() {
        // An anonymous ITokenEnchant is not a Plugin, so the constructor throws before any
        // configuration is set.
        assertThrows(InvalidTokenEnchantException.class, () -> new Haste(new ITokenEnchant() {
        }, null));
    }
}
