package com.bribevel.core.web.util;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.core.Application;

/**
 * Base path for all JAX-RS resources. With no overrides, annotated resources and providers are
 * discovered.
 */
@ApplicationPath("/resources")
public class JaxRsActivator extends Application {
    /* this class need no code */
}
