// Stand-in for the server's API: keeps the enabled plug-ins and delivers events to their listeners.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

public class PluginManager {
    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    /**
     * Unlike Bukkit, this stub does not refuse a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (!method.isAnnotationPresent(EventHandler.class) || method.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                continue;
            }
            method.setAccessible(true);
            handlerListOf(method.getParameterTypes()[0]).register(event -> {
                try {
                    method.invoke(listener, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // Listener exceptions reach the caller here, while Bukkit's callEvent logs
                    // them and goes on to the next listener.
                    throw new IllegalStateException("Could not pass event to " + plugin.getName(), e);
                }
            });
        }
    }

    public void callEvent(Event event) {
        event.getHandlers().getRegisteredListeners().forEach(listener -> listener.accept(event));
    }

    private static HandlerList handlerListOf(Class<?> eventType) {
        try {
            Method getHandlerList = eventType.getDeclaredMethod("getHandlerList");
            getHandlerList.setAccessible(true);
            return (HandlerList) getHandlerList.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No static getHandlerList method in " + eventType.getName(), e);
        }
    }
}
