package constants;

/**
 * The user's body shape, one input of the algorithm choice.
 */
public enum ShapeType {
    SHAPE_NONE(0);

    private final int value;

    ShapeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
