/*
 * Stands in for a Migration entity by routing each overridden member through
 * ProxyConfiguration.InterceptorDispatcher.intercept instead of running Migration's own body. This
 * covers Migration's getters and setters, the lifecycle calls start, fail, complete and cancel,
 * and the PanacheEntityBase calls persist, persistAndFlush, delete and isPersistent. It also
 * covers equals, hashCode, toString, canEqual, clone, writeReplace and
 * getHibernateLazyInitializer. Each call passes a Method resolved once in the static block, its
 * arguments, a fallback value and the hibernateInterceptor field to the dispatcher. That field is
 * the only per-instance state, installed through $$_hibernate_set_interceptor.
 */
package org.kie.processmigration.model;

import io.quarkus.hibernate.orm.panache.PanacheEntityBase;

import java.time.Instant;
import java.util.List;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;

public class MigrationHibernateProxy extends org.kie.processmigration.model.Migration implements HibernateProxy, ProxyConfiguration {

  /**
   * Shared by all the forwarding methods of one instance; null until $$_hibernate_set_interceptor
   * stores a value, since neither constructor sets it.
   */
  private ProxyConfiguration.Interceptor hibernateInterceptor;
  /**
   * Class-wide Method handles, one per forwarded member, looked up once so each call reuses the
   * same object instead of reflecting again.
   */
  private static final java.lang.reflect.Method persistMethod;
  private static final java.lang.reflect.Method setReportsMethod;
  private static final java.lang.reflect.Method hashCodeMethod;
  private static final java.lang.reflect.Method isPersistentMethod;
  private static final java.lang.reflect.Method setCancelledAtMethod;
  private static final java.lang.reflect.Method equalsMethod;
  private static final java.lang.reflect.Method getDefinitionMethod;
  private static final java.lang.reflect.Method getFinishedAtMethod;
  private static final java.lang.reflect.Method persistAndFlushMethod;
  private static final java.lang.reflect.Method setStatusMethod;
  private static final java.lang.reflect.Method canEqualMethod;
  private static final java.lang.reflect.Method writeReplaceMethod;
  private static final java.lang.reflect.Method getErrorMessageMethod;
  private static final java.lang.reflect.Method setDefinitionMethod;
  private static final java.lang.reflect.Method getIdMethod;
  private static final java.lang.reflect.Method getStartedAtMethod;
  private static final java.lang.reflect.Method getHibernateLazyInitializerMethod;
  private static final java.lang.reflect.Method getReportsMethod;
  private static final java.lang.reflect.Method completeMethod;
  private static final java.lang.reflect.Method setFinishedAtMethod;
  private static final java.lang.reflect.Method getCancelledAtMethod;
  private static final java.lang.reflect.Method startMethod;
  private static final java.lang.reflect.Method setIdMethod;
  private static final java.lang.reflect.Method cloneMethod;
  private static final java.lang.reflect.Method setStartedAtMethod;
  private static final java.lang.reflect.Method getCreatedAtMethod;
  private static final java.lang.reflect.Method toStringMethod;
  private static final java.lang.reflect.Method failMethod;
  private static final java.lang.reflect.Method setErrorMessageMethod;
  private static final java.lang.reflect.Method setCreatedAtMethod;
  private static final java.lang.reflect.Method cancelMethod;
  private static final java.lang.reflect.Method getStatusMethod;
  private static final java.lang.reflect.Method deleteMethod;

  protected Object clone() throws CloneNotSupportedException {
      // As in the other proxy, clone's Method comes from Object because clone is protected there.
      return ProxyConfiguration.InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, hibernateInterceptor);
  }

  public void delete() {
    // delete, persistAndFlush and persist return void, so whatever the dispatcher returns is
    // discarded and the null fallback is never cast.
    ProxyConfiguration.InterceptorDispatcher.intercept(this, deleteMethod, new Object[0], null, hibernateInterceptor);
  }

  public void persistAndFlush() {
    ProxyConfiguration.InterceptorDispatcher.intercept(this, persistAndFlushMethod, new Object[0], null, hibernateInterceptor);
  }

  public boolean isPersistent() {
    // isPersistent gives false rather than null as fallback, keeping the unboxing to boolean free
    // of a null value.
    return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, isPersistentMethod, new Object[0], false, hibernateInterceptor);
  }

  public void persist() {
    ProxyConfiguration.InterceptorDispatcher.intercept(this, persistMethod, new Object[0], null, hibernateInterceptor);
  }

  public boolean equals(final Object o) {
    return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, equalsMethod, new Object[] {o}, false, hibernateInterceptor);
  }

  public String toString() {
    return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, hibernateInterceptor);
  }

  public int hashCode() {
    // The int return type is why 0 is passed: the dispatcher's Integer result is unboxed before
    // returning.
    return (Integer) ProxyConfiguration.InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, hibernateInterceptor);
  }

  public Migration start() {
    // start, fail, complete and cancel return the dispatcher's result cast to Migration, so fluent
    // chaining depends on the interceptor returning a Migration.
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, startMethod, new Object[0], null, hibernateInterceptor);
  }

  public Long getId() {
    return (Long) ProxyConfiguration.InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, hibernateInterceptor);
  }

  public Migration fail(Exception e) {
    // The exception is the single argument; the static block resolves fail by the exact parameter
    // type Exception, so an overload taking a subclass would not be the one matched.
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, failMethod, new Object[] {e}, null, hibernateInterceptor);
  }

  public MigrationDefinition getDefinition() {
    return (MigrationDefinition) ProxyConfiguration.InterceptorDispatcher.intercept(this, getDefinitionMethod, new Object[0], null, hibernateInterceptor);
  }

  public Migration complete(Boolean hasErrors) {
    // The boxed Boolean parameter matches the lookup with Boolean.class; a null hasErrors is
    // carried in the argument array unchanged.
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, completeMethod, new Object[] {hasErrors}, null, hibernateInterceptor);
  }

  public Migration cancel() {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, cancelMethod, new Object[0], null, hibernateInterceptor);
  }

  public String getErrorMessage() {
    return (String) ProxyConfiguration.InterceptorDispatcher.intercept(this, getErrorMessageMethod, new Object[0], null, hibernateInterceptor);
  }

  protected boolean canEqual(final Object other) {
    // Protected like in the other proxy, hence the getDeclaredMethod lookup, which searches
    // Migration itself and not its superclasses.
    return (Boolean) ProxyConfiguration.InterceptorDispatcher.intercept(this, canEqualMethod, new Object[] {other}, false, hibernateInterceptor);
  }

  public Instant getCreatedAt() {
    return (Instant) ProxyConfiguration.InterceptorDispatcher.intercept(this, getCreatedAtMethod, new Object[0], null, hibernateInterceptor);
  }

  public Instant getFinishedAt() {
    return (Instant) ProxyConfiguration.InterceptorDispatcher.intercept(this, getFinishedAtMethod, new Object[0], null, hibernateInterceptor);
  }

  public Instant getStartedAt() {
    return (Instant) ProxyConfiguration.InterceptorDispatcher.intercept(this, getStartedAtMethod, new Object[0], null, hibernateInterceptor);
  }

  public Instant getCancelledAt() {
    return (Instant) ProxyConfiguration.InterceptorDispatcher.intercept(this, getCancelledAtMethod, new Object[0], null, hibernateInterceptor);
  }

  public Migration setDefinition(final MigrationDefinition definition) {
    // Each setter packs its one argument into a new array and returns the result cast to
    // Migration, the same pattern for definition, timestamps, error message, id, reports and
    // status.
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setDefinitionMethod, new Object[] {definition}, null, hibernateInterceptor);
  }

  public Migration setCreatedAt(final Instant createdAt) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setCreatedAtMethod, new Object[] {createdAt}, null, hibernateInterceptor);
  }

  public Migration setFinishedAt(final Instant finishedAt) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setFinishedAtMethod, new Object[] {finishedAt}, null, hibernateInterceptor);
  }

  public Migration setStartedAt(final Instant startedAt) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setStartedAtMethod, new Object[] {startedAt}, null, hibernateInterceptor);
  }

  public Migration setCancelledAt(final Instant cancelledAt) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setCancelledAtMethod, new Object[] {cancelledAt}, null, hibernateInterceptor);
  }

  public Migration setErrorMessage(final String errorMessage) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setErrorMessageMethod, new Object[] {errorMessage}, null, hibernateInterceptor);
  }

  public Migration setId(final Long id) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setIdMethod, new Object[] {id}, null, hibernateInterceptor);
  }

  public List<MigrationReport> getReports() {
    // The result is cast to the raw List and assigned to List<MigrationReport> through an
    // unchecked conversion, so element types are not checked here; a wrong element type shows up
    // only when an element is read.
    return (List) ProxyConfiguration.InterceptorDispatcher.intercept(this, getReportsMethod, new Object[0], null, hibernateInterceptor);
  }

  public Execution.ExecutionStatus getStatus() {
    // The status type is the ExecutionStatus enum nested in Execution, so both entities share one
    // set of status values.
    return (Execution.ExecutionStatus) ProxyConfiguration.InterceptorDispatcher.intercept(this, getStatusMethod, new Object[0], null, hibernateInterceptor);
  }

  public Migration setReports(final List<MigrationReport> reports) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setReportsMethod, new Object[] {reports}, null, hibernateInterceptor);
  }

  public Migration setStatus(final Execution.ExecutionStatus status) {
    return (Migration) ProxyConfiguration.InterceptorDispatcher.intercept(this, setStatusMethod, new Object[] {status}, null, hibernateInterceptor);
  }

  public Object writeReplace() {
    return ProxyConfiguration.InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, hibernateInterceptor);
  }

  public LazyInitializer getHibernateLazyInitializer() {
    return  (LazyInitializer) ProxyConfiguration.InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, hibernateInterceptor);
  }

  public void $$_hibernate_set_interceptor(Interceptor interceptor) {
    // Stores the interceptor without a null check; a later call replaces it for every method of
    // this instance.
    this.hibernateInterceptor = interceptor;
  }

  /**
   * Runs Migration's no-argument constructor implicitly and leaves the interceptor null.
   */
  public MigrationHibernateProxy() {}

  public MigrationHibernateProxy(MigrationDefinition definition) {
        // Hands the definition to Migration's matching constructor; any state that constructor
        // sets up is created before an interceptor exists.
        super(definition);
    }

  static {
    // Lookups split by declaring type: PanacheEntityBase for persist, isPersistent,
    // persistAndFlush and delete; HibernateProxy for writeReplace and getHibernateLazyInitializer;
    // Object for clone; Migration for the rest. A missing member or a changed parameter type makes
    // its lookup throw and stops class initialization.
    try {
      persistMethod = PanacheEntityBase.class.getMethod("persist");
      setReportsMethod = org.kie.processmigration.model.Migration.class.getMethod("setReports", new Class[]{List.class});
      hashCodeMethod = org.kie.processmigration.model.Migration.class.getMethod("hashCode");
      isPersistentMethod = PanacheEntityBase.class.getMethod("isPersistent");
      setCancelledAtMethod = org.kie.processmigration.model.Migration.class.getMethod("setCancelledAt", new Class[]{Instant.class});
      equalsMethod = org.kie.processmigration.model.Migration.class.getMethod("equals", new Class[]{Object.class});
      getDefinitionMethod = org.kie.processmigration.model.Migration.class.getMethod("getDefinition");
      getFinishedAtMethod = org.kie.processmigration.model.Migration.class.getMethod("getFinishedAt");
      persistAndFlushMethod = PanacheEntityBase.class.getMethod("persistAndFlush");
      setStatusMethod = org.kie.processmigration.model.Migration.class.getMethod("setStatus", new Class[]{Execution.ExecutionStatus.class});
      // getDeclaredMethod sees only members declared in Migration itself, so this lookup throws if
      // canEqual is declared only in a superclass.
      canEqualMethod = org.kie.processmigration.model.Migration.class.getDeclaredMethod("canEqual", Object.class);
      writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace");
      getErrorMessageMethod = org.kie.processmigration.model.Migration.class.getMethod("getErrorMessage");
      setDefinitionMethod = org.kie.processmigration.model.Migration.class.getMethod("setDefinition", new Class[]{MigrationDefinition.class});
      getIdMethod = org.kie.processmigration.model.Migration.class.getMethod("getId");
      getStartedAtMethod = org.kie.processmigration.model.Migration.class.getMethod("getStartedAt");
      getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer");
      getReportsMethod = org.kie.processmigration.model.Migration.class.getMethod("getReports");
      completeMethod = org.kie.processmigration.model.Migration.class.getMethod("complete", new Class[]{Boolean.class});
      setFinishedAtMethod = org.kie.processmigration.model.Migration.class.getMethod("setFinishedAt", new Class[]{Instant.class});
      getCancelledAtMethod = org.kie.processmigration.model.Migration.class.getMethod("getCancelledAt");
      startMethod = org.kie.processmigration.model.Migration.class.getMethod("start");
      setIdMethod = org.kie.processmigration.model.Migration.class.getMethod("setId", new Class[]{Long.class});
      cloneMethod = Object.class.getDeclaredMethod("clone");
      setStartedAtMethod = org.kie.processmigration.model.Migration.class.getMethod("setStartedAt", new Class[]{Instant.class});
      getCreatedAtMethod = org.kie.processmigration.model.Migration.class.getMethod("getCreatedAt");
      toStringMethod = org.kie.processmigration.model.Migration.class.getMethod("toString");
      failMethod = org.kie.processmigration.model.Migration.class.getMethod("fail", new Class[]{Exception.class});
      setErrorMessageMethod = org.kie.processmigration.model.Migration.class.getMethod("setErrorMessage", new Class[]{String.class});
      setCreatedAtMethod = org.kie.processmigration.model.Migration.class.getMethod("setCreatedAt", new Class[]{Instant.class});
      cancelMethod = org.kie.processmigration.model.Migration.class.getMethod("cancel");
      getStatusMethod = org.kie.processmigration.model.Migration.class.getMethod("getStatus");
      deleteMethod = PanacheEntityBase.class.getMethod("delete");
    } catch (Throwable undeclared) {
      // Same unwrapped rethrow as in the other proxy; the JVM wraps the thrown checked exception
      // in ExceptionInInitializerError when this block fails.
      throw rethrow(undeclared);
    }
  }

/**
 * The generic T lets the caller throw a checked Throwable as if it were unchecked; the erased cast
 * performs no check.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; }
}
