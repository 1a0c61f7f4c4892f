package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Twenty-nine slots: slot 0 holds the recorder, slots 1 to 24 hold four entries for each
        // of the six health routes (route, alias, handler, alias), and slots 25 to 28 hold two
        // entries for each REST route.
        deploy_0(context, new Object[29]);
    }

    public void deploy_0(StartupContext context, Object[] constants) {
        // One recorder instance serves both router creations and every addRoute call. The two
        // routers are told apart only by the context key each is stored under.
        constants[0] = new VertxHttpRecorder();
        // Main router
        context.putValue("proxykey130",
                ((VertxHttpRecorder) constants[0]).initializeRouter((Supplier) context.getValue("proxykey64")));
        // Framework router, used for the health endpoints
        context.putValue("proxykey131",
                ((VertxHttpRecorder) constants[0]).initializeRouter((Supplier) context.getValue("proxykey64")));

        // Each health block follows the same steps: set the path, pass the BasicRoute as
        // addRoute's Function argument, and pass a new handler. The target is the router under
        // "proxykey131", which finalizeRouter hands to mountFrameworkRouter together with "/q/".
        constants[1] = new BasicRoute();
        ((BasicRoute) constants[1]).setPath("/health");
        constants[2] = constants[1];
        // Every health handler is registered as BLOCKING, unlike the NORMAL type used for the two
        // REST routes at the end.
        constants[3] = new SmallRyeHealthHandler();
        constants[4] = constants[3];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey131"),
                (Function) constants[2],
                (Handler) constants[4],
                HandlerType.valueOf("BLOCKING"));

        constants[5] = new BasicRoute();
        ((BasicRoute) constants[5]).setPath("/health/live");
        constants[6] = constants[5];
        constants[7] = new SmallRyeLivenessHandler();
        constants[8] = constants[7];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey131"),
                (Function) constants[6],
                (Handler) constants[8],
                HandlerType.valueOf("BLOCKING"));

        constants[9] = new BasicRoute();
        ((BasicRoute) constants[9]).setPath("/health/ready");
        constants[10] = constants[9];
        constants[11] = new SmallRyeReadinessHandler();
        constants[12] = constants[11];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey131"),
                (Function) constants[10],
                (Handler) constants[12],
                HandlerType.valueOf("BLOCKING"));

        constants[13] = new BasicRoute();
        ((BasicRoute) constants[13]).setPath("/health/group");
        constants[14] = constants[13];
        constants[15] = new SmallRyeHealthGroupHandler();
        constants[16] = constants[15];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey131"),
                (Function) constants[14],
                (Handler) constants[16],
                HandlerType.valueOf("BLOCKING"));

        constants[17] = new BasicRoute();
        ((BasicRoute) constants[17]).setPath("/health/well");
        constants[18] = constants[17];
        constants[19] = new SmallRyeWellnessHandler();
        constants[20] = constants[19];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey131"),
                (Function) constants[18],
                (Handler) constants[20],
                HandlerType.valueOf("BLOCKING"));

        constants[21] = new BasicRoute();
        ((BasicRoute) constants[21]).setPath("/health/started");
        constants[22] = constants[21];
        constants[23] = new SmallRyeStartupHandler();
        constants[24] = constants[23];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey131"),
                (Function) constants[22],
                (Handler) constants[24],
                HandlerType.valueOf("BLOCKING"));

        // The bare path and the wildcard path are registered as separate routes that share the
        // handler under "proxykey126". An earlier task must store that handler before this lookup.
        constants[25] = new BasicRoute();
        ((BasicRoute) constants[25]).setPath("/rest");
        ((BasicRoute) constants[25]).setOrder(10001);
        constants[26] = constants[25];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey130"),
                (Function) constants[26],
                (Handler) context.getValue("proxykey126"),
                HandlerType.valueOf("NORMAL"));

        // Uses the same order and the same handler as the "/rest" route; only the wildcard path
        // differs.
        constants[27] = new BasicRoute();
        ((BasicRoute) constants[27]).setPath("/rest/*");
        ((BasicRoute) constants[27]).setOrder(10001);
        constants[28] = constants[27];
        ((VertxHttpRecorder) constants[0]).addRoute((RuntimeValue) context.getValue("proxykey130"),
                (Function) constants[28],
                (Handler) context.getValue("proxykey126"),
                HandlerType.valueOf("NORMAL"));
    }
}
