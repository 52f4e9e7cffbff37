package app.themes;

import java.util.Objects;

/** A row of the apply list; headers use negative types and a null icon. */
public class LauncherItem {

    private final String name;
    private final int type;
    private final Integer icon;

    public LauncherItem(String name, int type, Integer icon) {
        this.name = name;
        this.type = type;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public Integer getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LauncherItem)) {
            return false;
        }
        LauncherItem other = (LauncherItem) o;
        // The icon is left out, so items with the same name and type are equal whatever their
        // icon.
        return type == other.type && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Same fields as equals, keeping hash-based collections consistent.
        return Objects.hash(name, type);
    }
}
