package utils;

import constants.GoalType;
import constants.ShapeType;

/**
 * Picks the body-composition algorithm for a user.
 */
public final class AlgorithmUtils {
    /** The algorithm athletes (athlete type 1) are measured with. */
    private static final int ATHLETE_ALGORITHM = 2;

    private AlgorithmUtils() {
    }

    /** 0 (none chosen, the device's own applies) for no shape and no goal; -1 for a pair with no algorithm. */
    public static int getAlgorithm(ShapeType shape, GoalType goal) {
        if (shape == ShapeType.SHAPE_NONE && goal == GoalType.GOAL_NONE) {
            return 0;
        }
        return -1;
    }

    public static int getAthleteAlgorithm(int athleteType, int algorithm) {
        return athleteType == 1 ? ATHLETE_ALGORITHM : algorithm;
    }
}
