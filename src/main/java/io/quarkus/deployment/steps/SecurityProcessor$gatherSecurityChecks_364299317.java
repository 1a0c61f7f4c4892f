/*
 * Registers security checks for the constructors and intercept methods of four interceptor
 * classes. It first creates one check per interceptor method and stores each under its own context
 * key. It then creates a builder under proxykey101, adds each class, method name, parameter types
 * and check to that builder, and finally calls create on it. Every addMethod reads its check back
 * from the context, so each putValue must come before the addMethod that uses it, and create must
 * come last.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.spi.runtime.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Eleven slots hold the recorder at index 0 and ten string arrays at indexes 1 to 10.
        deploy_0(context, new Object[11]);
    }

    public void deploy_0(StartupContext context, final Object[] values) {
        // This role array feeds the roles-allowed check for the RolesAllowedInterceptor
        // constructor; a separate array in slot 2 feeds the check for its intercept method.
        values[1] = /*rolesKey*/new String[] { "" };
        values[0] = new SecurityCheckRecorder();
        context.putValue("proxykey92",
                ((SecurityCheckRecorder) values[/*recorder*/0]).rolesAllowed((String[]) values[/*rolesKey*/1]));
        values[2] = /*rolesKey*/new String[] { "" };
        context.putValue("proxykey93",
                ((SecurityCheckRecorder) values[/*recorder*/0]).rolesAllowed((String[]) values[/*rolesKey*/2]));
        // Each kind of check is created twice under two keys, so a constructor and the intercept
        // method of the same interceptor get separate check objects: proxykey94 goes to the
        // PermitAllInterceptor constructor and proxykey95 to its intercept method.
        context.putValue("proxykey94", ((SecurityCheckRecorder) values[/*recorder*/0]).permitAll());
        context.putValue("proxykey95", ((SecurityCheckRecorder) values[/*recorder*/0]).permitAll());
        context.putValue("proxykey96", ((SecurityCheckRecorder) values[/*recorder*/0]).authenticated());
        context.putValue("proxykey97", ((SecurityCheckRecorder) values[/*recorder*/0]).authenticated());
        context.putValue("proxykey98", ((SecurityCheckRecorder) values[/*recorder*/0]).denyAll());
        context.putValue("proxykey99", ((SecurityCheckRecorder) values[/*recorder*/0]).denyAll());
        // addMethod and create below all read this builder back from the context, so every
        // registration goes into this one builder.
        context.putValue("proxykey101", ((SecurityCheckRecorder) values[/*recorder*/0]).newBuilder());
        // An empty parameter-type array describes the no-argument constructor, which is named
        // "<init>".
        values[3] = new String[] {};
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.PermitAllInterceptor", /*methodName*/"<init>",
                (String[]) values[3], (SecurityCheck) context.getValue("proxykey94"));
        // The intercept method is identified by its single parameter type, given as the
        // InvocationContext class name.
        values[4] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.PermitAllInterceptor", /*methodName*/"intercept",
                (String[]) values[4], (SecurityCheck) context.getValue("proxykey95"));
        // The RolesAllowedInterceptor constructor gets the check in proxykey92, built from the
        // roles in slot 1; its intercept method gets proxykey93, built from slot 2.
        values[5] = new String[] {};
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", /*methodName*/"<init>",
                (String[]) values[5], (SecurityCheck) context.getValue("proxykey92"));
        values[6] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", /*methodName*/"intercept",
                (String[]) values[6], (SecurityCheck) context.getValue("proxykey93"));
        // AuthenticatedInterceptor uses the two authenticated checks: proxykey96 for the
        // constructor and proxykey97 for intercept.
        values[7] = new String[] {};
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", /*methodName*/"<init>",
                (String[]) values[7], (SecurityCheck) context.getValue("proxykey96"));
        values[8] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor",
                /*methodName*/"intercept", (String[]) values[8], (SecurityCheck) context.getValue("proxykey97"));
        // DenyAllInterceptor uses the deny-all checks: proxykey98 for the constructor and
        // proxykey99 for intercept. The final create call comes after these registrations.
        values[9] = new String[] {};
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.DenyAllInterceptor", /*methodName*/"<init>",
                (String[]) values[9], (SecurityCheck) context.getValue("proxykey98"));
        values[10] = new String[] { "javax.interceptor.InvocationContext" };
        ((SecurityCheckRecorder) values[/*recorder*/0]).addMethod(
                (RuntimeValue) context.getValue("proxykey101"),
                /*className*/"io.quarkus.security.runtime.interceptor.DenyAllInterceptor", /*methodName*/"intercept",
                (String[]) values[10], (SecurityCheck) context.getValue("proxykey99"));
        ((SecurityCheckRecorder) values[/*recorder*/0]).create((RuntimeValue) context.getValue("proxykey101"));
    }

}
