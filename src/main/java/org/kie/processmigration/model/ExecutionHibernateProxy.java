/*
 * Stands in for an Execution entity by routing each overridden member through
 * InterceptorDispatcher.intercept instead of running Execution's own body. The overridden members
 * are the type, callback URL and scheduled start time accessors, equals, hashCode, toString,
 * canEqual, clone, writeReplace and getHibernateLazyInitializer. Each call hands the dispatcher a
 * Method resolved once in the static block, the call's arguments, a fallback value and the
 * hibernateInterceptor field. That field is the only per-instance state and is installed through
 * $$_hibernate_set_interceptor, so calls made before it is set reach the dispatcher with a null
 * interceptor.
 */
package org.kie.processmigration.model;

import java.lang.reflect.Method;
import java.net.URI;
import java.time.Instant;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.hibernate.proxy.ProxyConfiguration.InterceptorDispatcher;

public class ExecutionHibernateProxy extends org.kie.processmigration.model.Execution implements HibernateProxy, ProxyConfiguration {

  /**
   * Read by every forwarding method on each call and written only by $$_hibernate_set_interceptor;
   * replacing it redirects all methods at once.
   */
  private Interceptor hibernateInterceptor;
  /**
   * Resolved once when the class initializes and shared by all instances, so no reflective lookup
   * happens per call; each field pairs with the override of the same name.
   */
  private static final Method canEqualMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method getCallbackUrlMethod;
  private static final Method toStringMethod;
  private static final Method getTypeMethod;
  private static final Method cloneMethod;
  private static final Method setCallbackUrlMethod;
  private static final Method setScheduledStartTimeMethod;
  private static final Method hashCodeMethod;
  private static final Method setTypeMethod;
  private static final Method writeReplaceMethod;
  private static final Method getScheduledStartTimeMethod;
  private static final Method equalsMethod;

  protected Object clone() throws CloneNotSupportedException {
      // The Method comes from Object, where clone is declared protected, so the dispatcher
      // receives that declaration rather than one from Execution.
      return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, hibernateInterceptor);
  }

  public boolean equals(final Object o) {
    // false is the fallback here so the Boolean cast and its unboxing to boolean have a non-null
    // value to fall back on; canEqual does the same.
    return (Boolean) InterceptorDispatcher.intercept(this, equalsMethod, new Object[] {o}, false, hibernateInterceptor);
  }

  public String toString() {
    return (String) InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, hibernateInterceptor);
  }

  public int hashCode() {
    // 0 is the fallback for the same reason: the Integer result is unboxed to the primitive int
    // return type.
    return (Integer) InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, hibernateInterceptor);
  }

  public Execution.ExecutionType getType() {
    return (Execution.ExecutionType) InterceptorDispatcher.intercept(this, getTypeMethod, new Object[0], null, hibernateInterceptor);
  }

  /**
   * canEqual is protected, so the static block finds it with getDeclaredMethod, since getMethod
   * returns only public members.
   */
  protected boolean canEqual(final Object other) {
    return (Boolean) InterceptorDispatcher.intercept(this, canEqualMethod, new Object[] {other}, false, hibernateInterceptor);
  }

  public URI getCallbackUrl() {
    return (URI) InterceptorDispatcher.intercept(this, getCallbackUrlMethod, new Object[0], null, hibernateInterceptor);
  }

  public Instant getScheduledStartTime() {
    return (Instant) InterceptorDispatcher.intercept(this, getScheduledStartTimeMethod, new Object[0], null, hibernateInterceptor);
  }

  public Execution setCallbackUrl(final URI callbackUrl) {
    // The setters return the dispatcher's result cast to Execution, so chaining works only if the
    // interceptor hands back an Execution; anything else fails the cast.
    return (Execution) InterceptorDispatcher.intercept(this, setCallbackUrlMethod, new Object[] {callbackUrl}, null, hibernateInterceptor);
  }

  public Execution setScheduledStartTime(final Instant scheduledStartTime) {
    return (Execution) InterceptorDispatcher.intercept(this, setScheduledStartTimeMethod, new Object[] {scheduledStartTime}, null, hibernateInterceptor);
  }

  public Execution setType(final Execution.ExecutionType type) {
    return (Execution) InterceptorDispatcher.intercept(this, setTypeMethod, new Object[] {type}, null, hibernateInterceptor);
  }

  public Object writeReplace() {
    return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, hibernateInterceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return  (LazyInitializer) InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, hibernateInterceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // No null check: passing null clears the interceptor for every method of this instance.
    this.hibernateInterceptor = interceptor;
  }

  static {
    // Lookups name the declaring type: Execution for its own members, HibernateProxy for
    // writeReplace and getHibernateLazyInitializer, Object for clone. Parameter types must match
    // exactly, so renaming or retyping one of these members in Execution makes its lookup throw
    // here and class initialization fail.
    try {
      canEqualMethod = org.kie.processmigration.model.Execution.class.getDeclaredMethod("canEqual", Object.class);
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      getCallbackUrlMethod = org.kie.processmigration.model.Execution.class.getMethod("getCallbackUrl");
      toStringMethod = org.kie.processmigration.model.Execution.class.getMethod("toString");
      getTypeMethod = org.kie.processmigration.model.Execution.class.getMethod("getType");
      cloneMethod = Object.class.getDeclaredMethod("clone");
      setCallbackUrlMethod = org.kie.processmigration.model.Execution.class.getMethod("setCallbackUrl", new Class[]{URI.class});
      setScheduledStartTimeMethod = org.kie.processmigration.model.Execution.class.getMethod("setScheduledStartTime", new Class[]{Instant.class});
      hashCodeMethod = org.kie.processmigration.model.Execution.class.getMethod("hashCode");
      setTypeMethod = org.kie.processmigration.model.Execution.class.getMethod("setType", new Class[]{Execution.ExecutionType.class});
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getScheduledStartTimeMethod = org.kie.processmigration.model.Execution.class.getMethod("getScheduledStartTime");
      equalsMethod = org.kie.processmigration.model.Execution.class.getMethod("equals", new Class[]{Object.class});
    } catch (Throwable undeclared) {
      // rethrow throws the original Throwable unwrapped, and its RuntimeException return type lets
      // this throw end the block so every final field counts as assigned. The JVM then reports any
      // non-Error thrown from static initialization as ExceptionInInitializerError.
      throw rethrow(undeclared);
    }
  }

/**
 * T is inferred as RuntimeException at the call site, so a checked NoSuchMethodException can leave
 * without a throws clause; the cast to T is erased and checks nothing.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
