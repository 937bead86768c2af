package ui.button;

public final class ShapeCorners {

    public static final I5.a_2 ZERO_CORNER = new I5.a_2(0.0f);
    public final I5.c_2 topLeft;
    public final I5.c_2 topRight;
    public final I5.c_2 bottomLeft;
    public final I5.c_2 bottomRight;

    /**
     * Parameter order differs from field order (topLeft, bottomRight, topRight, bottomLeft), so
     * callers must pass corners in that order.
     */
    public ShapeCorners(I5.c_2 topLeft, I5.c_2 bottomRight, I5.c_2 topRight, I5.c_2 bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
