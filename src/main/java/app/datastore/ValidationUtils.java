/*
 * Checks user input against phone and email patterns; null or empty input is always rejected.
 */
package app.datastore;

/**
 * 验证
 */
public final class ValidationUtils {

    /**
     * Only the phone check applies, so an email address fails here.
     */
    public static final boolean validateInput(String input) {
        return isPhone(input);
    }

    public static final boolean isEmail(String input) {
        boolean isEmpty;
        if (input == null || input.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            return false;
        }
        return new kotlin.text.Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$").matches(input);
    }

    public static final boolean isPhone(String input) {
        boolean isEmpty;
        if (input == null || input.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            return false;
        }
        // Eleven digits starting with 1 and a second digit from 3 to 9: 13800138000 passes,
        // 12800138000 fails.
        return new kotlin.text.Regex("^1[3-9]\\d{9}$").matches(input);
    }
}
