/*
 * Supplies a fixed set of configuration property values to a SmallRye configuration builder. A
 * static initializer fills a map with property names and string values, wraps it in a
 * default-values source and then in a disableable wrapper, and stores the result in one static
 * field. Each call to configBuilder registers that same shared source on the builder it receives.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {
    /**
     * Assigned exactly once, in the static initializer, so it is ready before configBuilder can
     * run and is shared by every builder this class configures.
     */
    static final ConfigSource source;

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // The same source object is added on every call; returning the builder lets the caller
        // keep chaining further configuration.
        builder.withSources(source);
        return builder;
    }

    static {
        final Map<String, String> buildTimeValues = new HashMap<>();
        buildTimeValues.put("quarkus.analytics.timeout", "3000");
        buildTimeValues.put("quarkus.application.name", "cli");
        buildTimeValues.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        buildTimeValues.put("quarkus.application.version", "8.0.0-25");
        buildTimeValues.put("quarkus.hibernate-validator.fail-fast", "false");
        buildTimeValues.put("quarkus.hibernate-validator.method-validation.allow-multiple-cascaded-validation-on-return-values", "false");
        buildTimeValues.put("quarkus.hibernate-validator.method-validation.allow-overriding-parameter-constraints", "false");
        buildTimeValues.put("quarkus.hibernate-validator.method-validation.allow-parameter-constraints-on-parallel-methods", "false");
        buildTimeValues.put("quarkus.live-reload.connect-timeout", "30s");
        buildTimeValues.put("quarkus.live-reload.enabled", "true");
        buildTimeValues.put("quarkus.live-reload.instrumentation", "false");
        buildTimeValues.put("quarkus.live-reload.retry-interval", "2s");
        buildTimeValues.put("quarkus.live-reload.retry-max-attempts", "10");
        buildTimeValues.put("quarkus.locales", "en-US");
        buildTimeValues.put("quarkus.log.category.*.min-level", "inherit");
        buildTimeValues.put("quarkus.log.decorate-stacktraces", "true");
        buildTimeValues.put("quarkus.log.metrics.enabled", "false");
        buildTimeValues.put("quarkus.log.min-level", "DEBUG");
        // Integer.MAX_VALUE is the highest possible ordinal, so under MicroProfile Config ordering
        // these values win over any same-named property from a lower-ordinal source.
        final ConfigSource buildTimeSource = new DefaultValuesConfigSource(buildTimeValues, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        // Only the wrapped source is published in the field; the unwrapped one stays local.
        source = new DisableableConfigSource(buildTimeSource);
    }
}
