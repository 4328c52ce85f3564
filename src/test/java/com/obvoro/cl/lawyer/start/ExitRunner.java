/*
 * Lets tests observe a System.exit call without the test JVM ending. ExitRunner adds
 * ExitInterceptor to Robolectric's interceptors and widens instrumentation to MainActivity's
 * nested classes, so their calls to System.exit are rewritten. Both interception paths, the
 * Function from handle and the MethodHandle from getMethodHandle, lead to the static exit(int).
 * That method only stores the status in the "exit.status" system property. Tests clear that
 * property before acting and read it afterwards.
 */
package com.obvoro.cl.lawyer.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Robolectric with System.exit intercepted in MainActivity's listeners: the status is kept in the system property
 * "exit.status" instead of ending the test JVM.
 */
public class ExitRunner extends RobolectricTestRunner {
    public ExitRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /**
     * Target of both interception paths, so its signature must stay static void with an int
     * parameter to match the lookup in getMethodHandle.
     */
    public static void exit(int status) {
        System.setProperty("exit.status", String.valueOf(status));
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        // The default interceptors are kept and this one is added to them, so Robolectric's own
        // interception keeps working.
        List<Interceptor> all = new ArrayList<>(super.findInterceptors());
        all.add(new ExitInterceptor());
        return all;
    }

    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            // Matches calls to System.exit in instrumented classes.
            super(new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // Used when the call is routed through a Function. The first argument is the exit
            // status, unboxed from Integer, and null stands for the void result.
            return (cls, self, args) -> {
                exit((Integer) args[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // Used when the call site binds to a MethodHandle. It points to exit(int), so the
            // status still only reaches the property.
            return MethodHandles.lookup().findStatic(ExitRunner.class, "exit", MethodType.methodType(void.class, int.class));
        }
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // The prefix ends with a dollar sign, so it covers MainActivity's nested and anonymous
        // classes, such as its listeners, and not MainActivity itself.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("com.obvoro.cl.lawyer.ui.main.MainActivity$").build();
    }
}
