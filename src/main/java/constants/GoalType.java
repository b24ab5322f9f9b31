package constants;

/**
 * The user's goal, one input of the algorithm choice.
 */
public enum GoalType {
    GOAL_NONE(0);

    private final int value;

    GoalType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
