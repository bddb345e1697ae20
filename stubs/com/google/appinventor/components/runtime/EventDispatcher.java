// Stands in for App Inventor's EventDispatcher: offers a component's event to the forms registered for it.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher {
  // Event name to the (form, component name) pairs registered for it.
  private static final Map<String, Set<Map.Entry<Form, String>>> registry = new HashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registry.computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(Map.entry(form, componentName));
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    for (Map.Entry<Form, String> entry : registry.getOrDefault(eventName, Set.of())) {
      if (entry.getKey().dispatchEvent(component, entry.getValue(), eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
