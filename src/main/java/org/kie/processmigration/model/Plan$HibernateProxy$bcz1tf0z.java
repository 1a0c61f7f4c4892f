/*
 * Stands in for a Plan entity as a Hibernate proxy: the Plan accessors, Panache persistence calls
 * and HibernateProxy methods overridden here forward to an interceptor instead of reading the
 * inherited fields. Each override packs its arguments into an Object array and passes
 * InterceptorDispatcher.intercept the matching Method (resolved once in the static block), a
 * fallback value and this instance's interceptor. It then casts the returned Object to its own
 * return type. The interceptor is stored per instance by $$_hibernate_set_interceptor, so it must
 * be set before forwarded calls can reach it.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.lang.reflect.Method;
import java.util.Map;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class Plan$HibernateProxy$bcz1tf0z extends Plan implements HibernateProxy, ProxyConfiguration {
    /**
     * This is the per-instance target of every forwarded call and the last argument of each
     * InterceptorDispatcher.intercept call below; it stays null until $$_hibernate_set_interceptor
     * runs.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * These are reflective handles for the intercepted methods, each resolved once in the static
     * block and shared by all proxy instances, so the dispatcher receives the same Method object
     * on every call.
     */
    private static final Method setNameMethod;
    private static final Method persistMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method canEqualMethod;
    private static final Method getSourceMethod;
    private static final Method toStringMethod;
    private static final Method setTargetMethod;
    private static final Method setDescriptionMethod;
    private static final Method setMappingsMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method cloneMethod;
    private static final Method hashCodeMethod;
    private static final Method getNameMethod;
    private static final Method isPersistentMethod;
    private static final Method setIdMethod;
    private static final Method persistAndFlushMethod;
    private static final Method getTargetMethod;
    private static final Method writeReplaceMethod;
    private static final Method deleteMethod;
    private static final Method copyMethod;
    private static final Method setSourceMethod;
    private static final Method getMappingsMethod;
    private static final Method getDescriptionMethod;

    static {
        // If a lookup fails, for instance because a method is renamed or removed on Plan, the
        // class fails to initialise rather than leaving a handle unset.
        try {
            setNameMethod = Plan.class.getMethod("setName", String.class);
            persistMethod = PanacheEntityBase.class.getMethod("persist");
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
            // canEqual is protected, and getMethod only finds public members, so getDeclaredMethod
            // is used; this requires Plan itself to declare canEqual.
            canEqualMethod = Plan.class.getDeclaredMethod("canEqual", Object.class);
            getSourceMethod = Plan.class.getMethod("getSource");
            toStringMethod = Plan.class.getMethod("toString");
            setTargetMethod = Plan.class.getMethod("setTarget", ProcessRef.class);
            setDescriptionMethod = Plan.class.getMethod("setDescription", String.class);
            setMappingsMethod = Plan.class.getMethod("setMappings", Map.class);
            getIdMethod = Plan.class.getMethod("getId");
            equalsMethod = Plan.class.getMethod("equals", Object.class);
            // clone is protected on Object, so it is fetched with getDeclaredMethod from Object
            // rather than from Plan.
            cloneMethod = Object.class.getDeclaredMethod("clone");
            hashCodeMethod = Plan.class.getMethod("hashCode");
            getNameMethod = Plan.class.getMethod("getName");
            isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
            setIdMethod = Plan.class.getMethod("setId", Long.class);
            persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
            getTargetMethod = Plan.class.getMethod("getTarget");
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
            deleteMethod = PanacheEntityBase.class.getMethod("delete");
            copyMethod = Plan.class.getMethod("copy", Plan.class);
            setSourceMethod = Plan.class.getMethod("setSource", ProcessRef.class);
            getMappingsMethod = Plan.class.getMethod("getMappings");
            getDescriptionMethod = Plan.class.getMethod("getDescription");
        } catch (Throwable exception) {
            // Writing throw tells the compiler the initialiser ends abruptly here, so the static
            // finals above count as definitely assigned; the caught throwable propagates
            // unwrapped.
            throw rethrowUnchecked(exception);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Zero-argument calls pass an empty array; null is the fallback because the result is an
        // arbitrary Object.
        return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    public void delete() {
        InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public void persistAndFlush() {
        InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    public boolean isPersistent() {
        // Boolean-returning calls pass false as the fallback, so that if the dispatcher returns
        // the fallback, the unboxing cast yields false instead of throwing on null.
        return (Boolean) InterceptorDispatcher.intercept(this, isPersistentMethod,
                new Object[0], false, $$_hibernate_interceptor);
    }

    public void persist() {
        InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null,
                $$_hibernate_interceptor);
    }

    @Override
    public boolean equals(final Object o) {
        // The argument o is wrapped in a one-element array, so equality, and with it use as a map
        // key or set member, is decided by the interceptor rather than by this instance's fields.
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
        // hashCode uses 0 as its fallback for the same unboxing reason, and it goes through the
        // interceptor just as equals does.
        return (Integer) InterceptorDispatcher.intercept(this, hashCodeMethod,
                new Object[0], 0, $$_hibernate_interceptor);
    }

    public String getName() {
        return (String) InterceptorDispatcher.intercept(this, getNameMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public Plan setName(final String name) {
        // Setters keep Plan's fluent signature: whatever the interceptor returns is cast to Plan,
        // so it must be a Plan or null, or a ClassCastException follows.
        return (Plan) InterceptorDispatcher.intercept(this, setNameMethod,
                new Object[]{name}, null, $$_hibernate_interceptor);
    }

    public Long getId() {
        return (Long) InterceptorDispatcher.intercept(this, getIdMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public Plan copy(Plan plan) {
        return (Plan) InterceptorDispatcher.intercept(this, copyMethod,
                new Object[]{plan}, null, $$_hibernate_interceptor);
    }

    public ProcessRef getTarget() {
        return (ProcessRef) InterceptorDispatcher.intercept(this, getTargetMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public Plan setTarget(final ProcessRef target) {
        return (Plan) InterceptorDispatcher.intercept(this, setTargetMethod,
                new Object[]{target}, null, $$_hibernate_interceptor);
    }

    public Map<String, String> getMappings() {
        // This raw Map cast is unchecked, so a map whose entries are not Strings would only fail
        // later, where a caller reads them as Strings.
        return (Map) InterceptorDispatcher.intercept(this, getMappingsMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    protected boolean canEqual(final Object other) {
        return (Boolean) InterceptorDispatcher.intercept(this, canEqualMethod,
                new Object[]{other}, false, $$_hibernate_interceptor);
    }

    public Plan setMappings(final Map<String, String> mappings) {
        return (Plan) InterceptorDispatcher.intercept(this, setMappingsMethod,
                new Object[]{mappings}, null, $$_hibernate_interceptor);
    }

    public String getDescription() {
        return (String) InterceptorDispatcher.intercept(this, getDescriptionMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public Plan setDescription(final String description) {
        return (Plan) InterceptorDispatcher.intercept(this, setDescriptionMethod,
                new Object[]{description}, null, $$_hibernate_interceptor);
    }

    public ProcessRef getSource() {
        return (ProcessRef) InterceptorDispatcher.intercept(this, getSourceMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public Plan setId(final Long id) {
        return (Plan) InterceptorDispatcher.intercept(this, setIdMethod,
                new Object[]{id}, null, $$_hibernate_interceptor);
    }

    public Plan setSource(final ProcessRef source) {
        return (Plan) InterceptorDispatcher.intercept(this, setSourceMethod,
                new Object[]{source}, null, $$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // writeReplace comes from HibernateProxy, which is Serializable, and decides what object
        // Java serialization writes in place of this proxy.
        return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0],
                null, $$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod,
                new Object[0], null, $$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // This is a plain assignment with no null check or synchronization, and calling it again
        // replaces the interceptor for all later forwarded calls on this instance.
        $$_hibernate_interceptor = interceptor;
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions such as
        // NoSuchMethodException pass through without being declared; the RuntimeException return
        // type exists only so callers can write throw.
        throw (T) thrown;
    }
}
