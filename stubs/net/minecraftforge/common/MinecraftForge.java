// Stand-in for Forge's MinecraftForge, which is also its event bus here.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final Map<Method, Object> handlers = new LinkedHashMap<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) handlers.put(method, target);
        }
    }
    public void post(Object event) {
        try {
            for (Method method : handlers.keySet()) {
                // Every matching handler runs in registration order, with no priorities or
                // cancellation checks, unlike Forge's bus.
                if (method.getParameterTypes()[0].isInstance(event)) method.invoke(handlers.get(method), event);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
