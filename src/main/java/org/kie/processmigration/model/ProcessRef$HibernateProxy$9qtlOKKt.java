/*
 * Acts as a Hibernate proxy for ProcessRef: its container-id and process-id accessors, equality,
 * hashing, toString, clone and the HibernateProxy methods all forward through
 * InterceptorDispatcher.intercept to this instance's interceptor. Method handles are resolved once
 * when the class initialises. The interceptor must be installed with $$_hibernate_set_interceptor
 * before forwarded calls can reach it. No other state is read by these overrides.
 */
package org.kie.processmigration.model;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class ProcessRef$HibernateProxy$9qtlOKKt extends ProcessRef implements HibernateProxy, ProxyConfiguration {
    /**
     * This field stays null until $$_hibernate_set_interceptor is called and is passed to every
     * dispatch below.
     */
    private Interceptor $$_hibernate_interceptor;
    private static final Method equalsMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method setContainerIdMethod;
    private static final Method getContainerIdMethod;
    private static final Method toStringMethod;
    private static final Method canEqualMethod;
    private static final Method writeReplaceMethod;
    private static final Method setProcessIdMethod;
    private static final Method cloneMethod;
    private static final Method getProcessIdMethod;
    private static final Method hashCodeMethod;

    static {
        try {
            equalsMethod = ProcessRef.class.getMethod("equals", Object.class);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            setContainerIdMethod = ProcessRef.class.getMethod("setContainerId", String.class);
            getContainerIdMethod = ProcessRef.class.getMethod("getContainerId");
            toStringMethod = ProcessRef.class.getMethod("toString");
            // canEqual is protected, so only getDeclaredMethod finds it, and ProcessRef must
            // declare it directly.
            canEqualMethod = ProcessRef.class.getDeclaredMethod("canEqual", Object.class);
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            setProcessIdMethod = ProcessRef.class.getMethod("setProcessId", String.class);
            // clone is protected on Object, so it is looked up there instead of on ProcessRef.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            getProcessIdMethod = ProcessRef.class.getMethod("getProcessId");
            hashCodeMethod = ProcessRef.class.getMethod("hashCode");
        } catch (Throwable exception) {
            // A missing method makes class initialisation fail, so no handle is ever left
            // unassigned.
            throw rethrowUnchecked(exception);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(final Object o) {
        // Equality is decided by the interceptor, not by this instance's fields; false is the
        // fallback so the Boolean cast can unbox it.
        return (Boolean) InterceptorDispatcher.intercept(this, equalsMethod,
                new Object[]{o}, false, $$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String) InterceptorDispatcher.intercept(this, toStringMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // The fallback 0 keeps the Integer unboxing from failing on a fallback result, matching
        // the approach used for equals.
        return (Integer) InterceptorDispatcher.intercept(this, hashCodeMethod,
                new Object[0], 0, $$_hibernate_interceptor);
    }

    public String getProcessId() {
        return (String) InterceptorDispatcher.intercept(this, getProcessIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public ProcessRef setProcessId(final String processId) {
        // The fluent return is whatever the interceptor yields, cast to ProcessRef, so it must be
        // a ProcessRef or null.
        return (ProcessRef) InterceptorDispatcher.intercept(this, setProcessIdMethod,
                new Object[]{processId}, null, $$_hibernate_interceptor);
    }

    protected boolean canEqual(final Object other) {
        return (Boolean) InterceptorDispatcher.intercept(this, canEqualMethod,
                new Object[]{other}, false, $$_hibernate_interceptor);
    }

    public String getContainerId() {
        return (String) InterceptorDispatcher.intercept(this, getContainerIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public ProcessRef setContainerId(final String containerId) {
        return (ProcessRef) InterceptorDispatcher.intercept(this, setContainerIdMethod,
                new Object[]{containerId}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization writes the object returned here in place of the proxy.
        return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // A later call replaces the interceptor for all subsequent forwarded calls on this
        // instance.
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, which lets checked reflection
        // exceptions escape the static block undeclared.
        throw (T) thrown;
    }
}
