package weightscale;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The profile a scan is measured for, as JavaScript passes it: height in cm and the date of birth
 * as "yyyy-MM-dd", both as strings.
 */
public class UserProvider {
    private final int age;
    private final String height;
    private final String gender;
    private final String userId;
    private final String dateOfBirth;

    public UserProvider(int age, String height, String gender, String userId, String dateOfBirth) {
        this.age = age;
        this.height = height;
        this.gender = gender;
        this.userId = userId;
        this.dateOfBirth = dateOfBirth;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeight() {
        return height;
    }

    public String getGender() {
        return gender;
    }

    /** The date of birth, or null when it is empty or not a "yyyy-MM-dd" date. */
    public Date getBirthday() {
        if (dateOfBirth == null || dateOfBirth.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(dateOfBirth);
        } catch (ParseException e) {
            return null;
        }
    }
}
