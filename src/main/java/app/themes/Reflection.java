package app.themes;

import java.lang.reflect.Method;

/**
 * Plain wrapper over java.lang.reflect; exceptions propagate to the caller.
 */
public class Reflection {

    private final Class<?> type;

    private Reflection(Class<?> type) {
        this.type = type;
    }

    /**
     * Class.forName loads and initializes the class; ClassNotFoundException reaches the caller.
     */
    public static Reflection forName(String className) throws Exception {
        return new Reflection(Class.forName(className));
    }

    public Invoker getMethod(String name, Reflection... paramTypes) throws Exception {
        Class<?>[] types = new Class<?>[paramTypes.length];
        for (int i = 0; i < paramTypes.length; i++) {
            types[i] = paramTypes[i].type;
        }
        // Finds public methods only, inherited ones included, with exactly these parameter types.
        return new Invoker(type.getMethod(name, types));
    }

    public static class Invoker {

        private final Method method;

        private Invoker(Method method) {
            this.method = method;
        }

        public Object invoke(Object target, Object... args) throws Exception {
            // target is null for static methods; exceptions from the method arrive wrapped in
            // InvocationTargetException.
            return method.invoke(target, args);
        }
    }
}
