// Stand-in for Forge's ForgeConfigSpec, loaded from a night-config CommentedConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Puts the default in place of each missing or refused value, sets the comments, and reads the values from config. */
    public void setConfig(CommentedConfig config) {
        // Keys that the spec does not define stay in the file here, whereas Forge's spec removes
        // them when it corrects a config.
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(config.get(value.path))) {
                config.set(value.path, value.def);
            }
            if (value.comment != null) {
                config.setComment(value.path, value.comment);
            }
            value.config = config;
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> path = new ArrayList<>();
        String comment;

        public Builder push(String section) { path.add(section); return this; }

        public Builder pop() { path.remove(path.size() - 1); return this; }

        public Builder comment(String text) { comment = text; return this; }

        public BooleanValue define(String name, boolean def) { return define(new BooleanValue(), name, def, o -> o instanceof Boolean); }

        public IntValue defineInRange(String name, int def, int min, int max) {
            // Only the given text becomes the comment. Forge's defineInRange also appends a Range
            // line to it.
            return define(new IntValue(), name, def, o -> o instanceof Integer && (Integer) o >= min && (Integer) o <= max);
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return define(new DoubleValue(), name, def, o -> o instanceof Number && ((Number) o).doubleValue() >= min && ((Number) o).doubleValue() <= max);
        }

        private <V extends ConfigValue<T>, T> V define(V value, String name, T def, Predicate<Object> valid) {
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.def = def;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T def;
        Predicate<Object> valid;
        String comment;
        CommentedConfig config;

        @SuppressWarnings("unchecked")
        public T get() {
            if (config == null) {
                throw new IllegalStateException("config not loaded");
            }
            Object raw = config.get(path);
            return def instanceof Double ? (T) (Double) ((Number) raw).doubleValue() : (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
