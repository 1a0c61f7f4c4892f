/*
 * Startup task that hands a fixed multi-line banner text and the banner runtime configuration to a
 * BannerRecorder and stores the returned supplier under proxykey58.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class BannerProcessor$recordBanner_1279842229 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        // Two slots suffice: index 0 holds the recorder and index 1 the config.
        deploy_0(startupContext, new Object[2]);
    }

    /**
     * Records the banner supplier and stores it under its proxy key.
     */
    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        parameters[1] = Config.BannerRuntimeConfig;
        parameters[0] = new BannerRecorder();
        Object bannerConfig = parameters[1];
        // The banner is passed as one string of four lines, each ending with a newline character,
        // the last one included.
        startupContext.putValue("proxykey58", ((BannerRecorder) parameters[0]).provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n", (BannerRuntimeConfig) bannerConfig));
    }

}
