package app.themes;

public class GridMath {

    public static int getGridSize() {
        // Scales linearly with the size factor, e.g. factor 3 gives 150.
        return com.ronald.cracked.red.and.blue.iconpack.applications.IconPackApplication.getInstance().getSizeFactor() * 50;
    }
}
