// Stand-in for the Bukkit 1.8 server API, written from what the plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(EventPriority priority, Listener listener, Method method) {
	}

	private final List<Handler> handlers = new ArrayList<>();

	/** Registers each @EventHandler method of the listener for the event class it takes. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods here; Bukkit also registers the listener class's own non-public
		// handlers.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(annotation.priority(), listener, method));
			}
		}
	}

	/**
	 * Runs the handlers registered for the event's class, from LOWEST to MONITOR and in the order
	 * they were registered within one priority; a cancelled event still reaches the later ones.
	 */
	public void callEvent(Event event) {
		List<Handler> called = new ArrayList<>();
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0] == event.getClass()) {
				called.add(handler);
			}
		}
		called.sort(Comparator.comparing(Handler::priority));
		for (Handler handler : called) {
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException e) {
				Bukkit.getServer().log("Could not pass event " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName() + ": " + e.getCause());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
