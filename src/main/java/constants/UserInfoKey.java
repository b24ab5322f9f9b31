package constants;

/**
 * Which user information a decision rests on. UserInfoHeight: a height scale's other indicators
 * use the height from the user's profile.
 */
public enum UserInfoKey {
    UserInfoHeight
}
