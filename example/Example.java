/*
 * Builds one config from Quarkus's default builder plus the fixed build-time source, then prints
 * every property named in the arguments.
 */
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.generated.BuildTimeRunTimeFixedConfigSourceBuilder;
import io.smallrye.config.SmallRyeConfig;

/** Does the host's part: builds the config as Quarkus's config set-up does and prints the named properties. */
public class Example {
    public static void main(final String[] args) {
        final SmallRyeConfig config = new BuildTimeRunTimeFixedConfigSourceBuilder().configBuilder(ConfigUtils.configBuilder()).build();
        for (final String name : args) {
            // An optional lookup keeps an unset name from throwing.
            System.out.println(name + "=" + config.getOptionalValue(name, String.class).orElse("(not set)"));
        }
    }
}
