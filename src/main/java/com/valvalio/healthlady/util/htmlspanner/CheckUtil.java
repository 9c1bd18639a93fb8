package com.valvalio.healthlady.util.htmlspanner;

public class CheckUtil {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * A mainland China mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String s) {
        return s.matches("1[3-9]\\d{9}");
    }

    /**
     * An 18-character resident ID whose last character matches the ISO 7064 check code.
     */
    public static boolean checkIdcard(String s) {
        if (!s.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(s.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
