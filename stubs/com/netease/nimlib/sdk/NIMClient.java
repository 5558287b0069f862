// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served): only the members the app calls;
// it works as a client of the IM relay in the backend stand-in (see standin.im.ImRelayClient).
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

/** Service registry: one instance of each service, made on first request. */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                // interfaces are served by the stand-in implementation standin.im.<Name minus V2NIM>StandIn
                Class<?> impl = clazz.isInterface()
                    ? Class.forName("standin.im." + clazz.getSimpleName().replace("V2NIM", "") + "StandIn") : clazz;
                service = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }
}
