// Stand-in for the server's API: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private final Logger logger = Logger.getLogger(getName());

    @Override
    public String getName() {
        return getClass().getSimpleName();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public File getDataFolder() {
        return new File("plugins", getName());
    }

    @Override
    public void onEnable() {
    }
}
