/*
 * Checks that the fixed build-time source, added to a builder that already holds system properties
 * and a map source of ordinal 500, wins for the names it defines, while other names fall through
 * to lower sources. System properties are set before building and cleared in finally so later
 * tests see none of them.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.quarkus.runtime.configuration.ConfigUtils;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BuildTimeRunTimeFixedConfigSourceBuilderTest {
    @Test
    void fixedValuesOutrankEveryOtherSource() {
        // The application name shows the fixed value beating a system property; the port shows
        // that a name the fixed source lacks still resolves from system properties.
        System.setProperty("quarkus.application.name", "other");
        System.setProperty("quarkus.http.port", "9090");
        try {
            final SmallRyeConfigBuilder builder = ConfigUtils.configBuilder()
                    .withSources(new PropertiesConfigSource(Map.of("quarkus.application.name", "lower", "quarkus.http.host", "lower"), "lower", 500));
            // configBuilder must return the very builder it was given, so callers can chain it.
            assertSame(builder, new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(builder));
            final SmallRyeConfig config = builder.build();

            assertEquals("cli", config.getValue("quarkus.application.name", String.class));
            assertEquals(3000, config.getValue("quarkus.analytics.timeout", Integer.class));
            assertEquals(Duration.ofSeconds(30), config.getValue("quarkus.live-reload.connect-timeout", Duration.class));
            assertEquals(true, config.getValue("quarkus.live-reload.enabled", Boolean.class));
            // The quoted segment keeps io.foo as one key part instead of splitting at its dot.
            assertEquals("inherit", config.getValue("quarkus.log.category.\"io.foo\".min-level", String.class));
            assertEquals("9090", config.getValue("quarkus.http.port", String.class));
            assertEquals("lower", config.getValue("quarkus.http.host", String.class));
            assertFalse(config.getOptionalValue("quarkus.nothing", String.class).isPresent());
            // The highest ordinal puts this source first in iteration order.
            assertSame(BuildTimeRunTimeFixedConfigSourceBuilder.source, config.getConfigSources().iterator().next());
            assertEquals(Integer.MAX_VALUE, BuildTimeRunTimeFixedConfigSourceBuilder.source.getOrdinal());
        } finally {
            System.clearProperty("quarkus.application.name");
            System.clearProperty("quarkus.http.port");
        }
    }
}
